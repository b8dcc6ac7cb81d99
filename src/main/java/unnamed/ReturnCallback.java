package unnamed;

/** What the main activity runs when the user comes back to it after a back press was taken over. */
public interface ReturnCallback {
    void onReturn();
}
