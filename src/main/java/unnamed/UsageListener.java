package unnamed;

/** Times the app's use while it is in front (implementation: UsageTimer). */
public interface UsageListener {
    void startTimer();

    void stopTimer();

    void onResume();

    void onPause();
}
