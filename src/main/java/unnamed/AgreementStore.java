package unnamed;

/** Where the user's privacy-agreement answer is kept (implementation: PrivacyAgreementStore). */
public interface AgreementStore {
    boolean isAgreed();

    boolean setAgreed(boolean agreed);
}
