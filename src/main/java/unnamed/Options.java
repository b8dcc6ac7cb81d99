package unnamed;

import java.util.Map;

/** Listener of a cache's stats events (start, stop, pause, resume, init, login, logout, event, click, error). */
public interface Options {
    void onStart(Map<String, Object> options);

    void onStop(Map<String, Object> options);

    void onPause(Map<String, Object> options);

    void onResume(Map<String, Object> options);

    void onInit(Map<String, Object> options);

    void onLogin(Map<String, Object> options);

    void onLogout(Map<String, Object> options);

    void onEvent(Map<String, Object> options);

    void onClick(Map<String, Object> options);

    void onError(int code, String error, Map<String, Object> options);
}
