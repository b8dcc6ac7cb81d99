package unnamed;

/** Version facts of this build. */
public final class AppInfo {
    private AppInfo() {
    }

    public static final class Version {
        public static final int VERSION_CODE = BuildConfig.VERSION_CODE;

        private Version() {
        }
    }
}
