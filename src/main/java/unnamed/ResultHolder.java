package unnamed;

/** A value the business service holds for the main activity (e.g. a switch state). */
public class ResultHolder<T> {
    public T value;
}
