package unnamed;

import android.util.Pair;

import androidx.lifecycle.MutableLiveData;

/** Holds the result of the WeChat payment in progress and hands each result to the waiting PayListener. */
public final class PayResultHolder {
    private static final PayResultHolder INSTANCE = new PayResultHolder();
    private final MutableLiveData<Pair<Integer, String>> result = new MutableLiveData<>();
    private PayListener listener;

    private PayResultHolder() {
        result.observeForever(value -> {
            if (listener != null && value != null) {
                listener.onPayResult(value.first, value.second);
            }
        });
    }

    public static PayResultHolder getInstance() {
        return INSTANCE;
    }

    public MutableLiveData<Pair<Integer, String>> getResult() {
        return result;
    }

    public void setListener(PayListener listener) {
        this.listener = listener;
    }
}
