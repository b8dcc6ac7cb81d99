package unnamed;

/** Whether analytics may collect data: only once the user agreed to the privacy policy (PrivacyAgreementStore). */
public final class DataCollectPolicy {
    private static final DataCollectPolicy INSTANCE = new DataCollectPolicy();

    private DataCollectPolicy() {
    }

    public static DataCollectPolicy getInstance() {
        return INSTANCE;
    }

    public boolean isCollectAllowed() {
        return PrivacyAgreementStore.getInstance().isAgreed();
    }
}
