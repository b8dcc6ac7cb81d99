package unnamed;

/** Listener of the activity that shows the unusable/logout notice. */
public interface AdShowListener {
}
