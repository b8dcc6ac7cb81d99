package unnamed;

/** Receives the end of a payment: success, or the failure code and message. */
public interface PayResultListener {
    void onSuccess();

    void onFail(int code, String message);
}
