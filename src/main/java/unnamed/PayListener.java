package unnamed;

/** Receives the end of a WeChat payment: 0 paid, 1 cancelled, 2 failed, 3 not possible, with the message. */
public interface PayListener {
    void onPayResult(int code, String message);
}
