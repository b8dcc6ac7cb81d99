package unnamed;

/** Told whether the privacy notice ad/page has data to show, and when it is dismissed. */
public interface AdShowCallback {
    void onResult(boolean dataAvailable);

    void onDismiss();
}
