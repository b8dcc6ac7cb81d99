package unnamed;

/** Hears the value a request succeeded with. */
public interface ResultCallback2<T> {
    void onSuccess(T result);
}
