package unnamed;

/** Receives whether a config fetch succeeded, with its message. */
public interface ResultCallback6 {
    void onResult(boolean success, String message);
}
