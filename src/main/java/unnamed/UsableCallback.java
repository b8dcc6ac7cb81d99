package unnamed;

/** Answers whether the app may be used (true: a notice was shown instead). */
public interface UsableCallback {

    void onResult(boolean blocked);

    default void onClose() {
    }
}
