package unnamed;

/** An extra action handed to the Xiaoman scene fragment. */
public interface ExtraFunction {
}
