package unnamed;

/** What a loader group tells its observers: the event name, the price (weight) and the group itself (extras). */
public class ObserverInfo {
    public final String name;
    public double weight;
    public Object extras;

    public ObserverInfo(String name) {
        this.name = name;
    }
}
