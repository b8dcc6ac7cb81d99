package unnamed;

/**
 * Success/failure callback of an asynchronous step (config fetch, strategy load, bidding). The failure arrives under
 * several names; each hands on to onFailure, and onFailure to onError, so a caller overrides the one it uses.
 */
public abstract class ResultCallback8<T> {
    public void onSuccess(T result) {
    }

    public void onFailure(String message) {
        onError(message);
    }

    public void onError(String message) {
    }

    public void onFail(String message) {
        onFailure(message);
    }

    public void error(String message) {
        onFailure(message);
    }

    public void onResult(String message) {
    }
}
