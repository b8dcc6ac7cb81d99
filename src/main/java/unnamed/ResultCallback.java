package unnamed;

/** Hands one result back to the caller; {@link #call} is the same call under the name some callers use. */
public interface ResultCallback<T> {
    void onResult(T result);

    default void call(T result) {
        onResult(result);
    }
}
