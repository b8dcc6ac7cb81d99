package unnamed;

/** The id this device is known by when no other id is set. */
public final class IdProvider {
    private static final IdProvider INSTANCE = new IdProvider();

    private IdProvider() {
    }

    public static IdProvider getInstance() {
        return INSTANCE;
    }

    public String getId() {
        return DeviceInfoUtils2.getComponentInfo(AppHolder.getInstance().getApplication());
    }
}
