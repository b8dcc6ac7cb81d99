package unnamed;

/** Answer of an account-info request. */
public interface UserInfoCallback {
    void onSuccess(UserInfo3 userInfo);

    void onError(String msg);
}
