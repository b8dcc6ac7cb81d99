package unnamed;

/** Receives the loaded request/user config. */
public interface ConfigCallback3 {
    void onConfigLoaded(RequestOptions config);
}
