package unnamed;

/** Listener the main activity may hand to the business service. */
public interface BusinessListener {
}
