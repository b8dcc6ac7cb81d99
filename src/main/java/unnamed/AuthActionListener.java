package unnamed;

import android.app.Activity;
import android.content.Context;

/** The Alipay side of the in-app purchase: opens a redeem code and pays an order. */
public interface AuthActionListener {
    void applyCode(Context context, String code);

    void pay(Activity activity, String payData, String orderId, PayResultListener listener);
}
