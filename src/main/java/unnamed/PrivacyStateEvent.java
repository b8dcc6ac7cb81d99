package unnamed;

/** Sticky EventBus event: the privacy agreement was accepted (true) or withdrawn. */
public class PrivacyStateEvent {
    public final boolean agreed;

    public PrivacyStateEvent(boolean agreed) {
        this.agreed = agreed;
    }
}
