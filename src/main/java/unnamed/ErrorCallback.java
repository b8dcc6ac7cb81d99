package unnamed;

/** Receives the error of a purchase or config request. */
public interface ErrorCallback {
    void onError(ServerErrorInfo error);
}
