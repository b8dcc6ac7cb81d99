package unnamed;

/** Hands one result back to the caller (a ResultCallback3); {@link #call} is the same call under the name some callers use. */
public interface ResultCallback<T> extends ResultCallback3<T> {
    void onResult(T result);

    default void call(T result) {
        onResult(result);
    }
}
