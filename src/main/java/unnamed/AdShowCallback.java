package unnamed;

/** Told whether the privacy notice ad/page has data to show, and when it is dismissed. */
public interface AdShowCallback extends UsableCallback {
    void onResult(boolean dataAvailable);

    void onDismiss();

    /** AdDisplayController closes its notice through UsableCallback.onClose: that is this dismissal. */
    @Override
    default void onClose() {
        onDismiss();
    }
}
