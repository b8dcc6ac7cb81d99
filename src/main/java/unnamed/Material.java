package unnamed;

/** A material (creative) handed to the Xiaoman scene entrance. */
public interface Material {
}
