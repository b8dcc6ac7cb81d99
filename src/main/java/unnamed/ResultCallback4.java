package unnamed;

/** Hands one result back to the caller. */
public interface ResultCallback4<T> {
    void onResult(T result);
}
