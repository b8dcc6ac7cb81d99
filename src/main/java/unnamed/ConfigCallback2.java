package unnamed;

/** Receives the session config event once the config request ends. */
public interface ConfigCallback2 {
    void onResult(AdEvent event);
}
