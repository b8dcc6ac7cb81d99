package unnamed;

/** Playback events of a video page. */
public interface Handler2 {
    void onStart();

    void onPlay();

    void onPause();

    void onCompletion();

    void onError(int code, String message);

    void onPageClose();
}
