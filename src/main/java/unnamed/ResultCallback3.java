package unnamed;

/** Callback with one result value. */
public interface ResultCallback3<T> {
    void onResult(T result);
}
