package unnamed;

/** EventBus event type named in the subscriber index; the index holds its subscriber method. */
public class DramaEventSubscriperE {
}
