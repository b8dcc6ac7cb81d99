package unnamed;

/** Whether the debug tools of this build are on. */
public final class DebugMode {
    private DebugMode() {
    }

    public static boolean isEnabled() {
        return DebugConfig.isDebug();
    }
}
