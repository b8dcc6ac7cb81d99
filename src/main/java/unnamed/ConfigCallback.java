package unnamed;

/** Answer of the app-config request (AccountManager.getConfig). */
public interface ConfigCallback {
    void onSuccess(AppConfig2 config);

    void onError(String msg);
}
