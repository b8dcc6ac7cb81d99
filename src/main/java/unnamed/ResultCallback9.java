package unnamed;

/** Receives the progress, messages and end of a long-running task (e.g. a download). */
public interface ResultCallback9 {
    void onProgress(int progress);

    void onFailure(String error);

    void onMessage(String message);

    void onComplete();
}
