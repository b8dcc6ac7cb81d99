package unnamed;

/** Told an event carrying a value. */
public interface Listener2<T> {
    void onEvent(T value);
}
