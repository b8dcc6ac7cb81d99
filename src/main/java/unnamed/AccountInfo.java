package unnamed;

/** The account the analytics profile is tagged with: the user id the SDK keeps. */
public final class AccountInfo {
    private AccountInfo() {
    }

    public static String getAccountId() {
        return SdkManager.getStore().getSharedStore();
    }
}
