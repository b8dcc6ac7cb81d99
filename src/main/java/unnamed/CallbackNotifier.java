/*
 * Delivers a success result or a failure message to a ResultCallback8 on the main thread through
 * ThreadUtils2.postToMain. Does nothing when the callback is null.
 */
package unnamed;

/**
 * 回调通知工具类
 */
public class CallbackNotifier {

    public static <T> void notifySuccess(ResultCallback8<T> callback, T result) {
if (callback != null) {
    ThreadUtils2.postToMain(new Runnable() {
        @Override
        public void run() {
            callback.onSuccess(result);
            
        }
    });
}
        
    }

    /**
     * Takes the raw callback type, so a ResultCallback8 of any type can receive the message.
     */
    public static void notifyFailure(ResultCallback8 callback, String message) {
if (callback != null) {
    ThreadUtils2.postToMain(new Runnable() {
        @Override
        public void run() {
            callback.onFail(message);
            
        }
    });
}
        
    }
}
