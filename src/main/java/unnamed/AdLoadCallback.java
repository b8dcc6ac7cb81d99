package unnamed;

/** Told whether a load (of an ad source) succeeded, with its message. */
public interface AdLoadCallback {
    void onResult(boolean success, String message);
}
