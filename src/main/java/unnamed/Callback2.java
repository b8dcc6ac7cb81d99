package unnamed;

/** Receives one value: the request parameters to fill, or the outcome of a model request. */
public interface Callback2<T> {
    void accept(T value);
}
