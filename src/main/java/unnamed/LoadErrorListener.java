package unnamed;

/** Told when the content configuration can't be loaded. */
public interface LoadErrorListener {

    void onLoadedError(String message);
}
