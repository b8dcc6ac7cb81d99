/*
 * Stores one app-wide flag that records whether the privacy agreement was accepted. The flag lives
 * in the config preference store and reads as false until it is set.
 */
package unnamed;

public class PrivacyAgreementStore implements AgreementStore {

    /**
     * Holder idiom: INSTANCE is created only when this class is first used, and JVM class
     * initialization makes that lazy creation thread-safe without locking.
     */
    private static class InstanceHolder {

        private static final PrivacyAgreementStore INSTANCE = new PrivacyAgreementStore();

        private InstanceHolder() {
        }

        public static PrivacyAgreementStore getInstance() {
            return INSTANCE;
        }
    }

    public static PrivacyAgreementStore getInstance() {
        return PrivacyAgreementStore.InstanceHolder.getInstance();
    }

    @Override
    public boolean isAgreed() {
        return PreferenceStore.openConfigStore(AppUtils2.getApplication()).getBoolean(
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                false
        );
    }

    @Override
    public boolean setAgreed(boolean agreed) {
        PreferenceStore config = PreferenceStore.openConfigStore(AppUtils2.getApplication());
        config.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), agreed);
        return config.commit2();
    }

}
