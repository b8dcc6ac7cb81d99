package unnamed;

/** Constructor marker of the builder-made classes. */
public final class Marker {

    private Marker() {
    }
}
