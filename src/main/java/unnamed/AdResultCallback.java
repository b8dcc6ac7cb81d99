package unnamed;

/** Callback with the result of a strategy or candidate lookup (null when there is none). */
public interface AdResultCallback<T> {
    void onResult(T result);
}
