package unnamed;

/** A callback parked in {@link NavigationState} until the next screen takes it. */
public interface PendingCallback {
}
