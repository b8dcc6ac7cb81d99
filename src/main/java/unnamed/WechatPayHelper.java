/*
 * Drives payment through the WeChat Open SDK. startPay checks the installed app's API level,
 * registers the caller's listener on the shared PayResultHolder and sends a PayReq built from the
 * order. parsePayResult maps an SDK response to a code and message pair: 0 for success, 1 for user
 * cancel, 2 for a general error and 3 for anything else. postPayResult publishes such a pair as a
 * PayResultEvent on the default EventBus.
 */
package unnamed;

import android.app.Activity;
import android.util.Pair;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

public class WechatPayHelper {

    public static Pair<Integer, String> parsePayResult(BaseResp resp) {
        int code;
        // This initial message survives only for a response that is not a payment response,
        // because every switch branch replaces it.
        String message = StringDecoder.decode(new byte[]{}, new byte[]{});
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            switch (resp.errCode) {
                case BaseResp.ErrCode.ERR_OK:
                    code = 0;
                    message = StringDecoder.decode(new byte[]{}, new byte[]{});
                    break;

                case BaseResp.ErrCode.ERR_COMM:
                    code = 2;
                    message = StringDecoder.decode(new byte[]{}, new byte[]{});
                    break;

                case BaseResp.ErrCode.ERR_USER_CANCEL:
                    code = 1;
                    message = StringDecoder.decode(new byte[]{}, new byte[]{});
                    break;

                default:
                    code = 3;
                    // Uses a fixed message when the SDK gives no error text and passes errStr
                    // through otherwise; codes such as ERR_AUTH_DENIED end up here with code 3.
                    if (resp.errStr == null || "".equals(resp.errStr)) {
                        message = StringDecoder.decode(new byte[]{}, new byte[]{});
                    } else {
                        message = resp.errStr;
                    }
                    break;
            }
        } else {
            // A response to any other command type is treated as failure code 3.
            code = 3;
        }
        return Pair.create(code, message);
    }

    public static void postPayResult(int code, String message) {
        PayResultEvent event = new PayResultEvent();
        event.code = code;
        event.message = message;
        EventBus.getDefault().post(event);
    }

    public static void startPay(Activity activity, PayOrder order, PayListener listener) {
        IWXAPI api = WXAPIFactory.createWXAPI(activity, order.appId, false);
        // minimum WeChat API level that supports payment
        if (api.getWXAppSupportAPI() < 570425345) {
            // For an app below the required level, failure code 3 is written directly to the
            // holder's result and the listener is cleared. A toast then tells the user, and the
            // method returns without sending anything.
            PayResultHolder.getInstance().getResult().setValue(Pair.create(3, StringDecoder.decode(new byte[]{}, new byte[]{})));
            PayResultHolder.getInstance().setListener(null);
            Toaster.show(activity, StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }

        // The listener is registered before sendReq, so it is already in place when the result
        // comes back.
        PayResultHolder.getInstance().setListener(listener);

        PayReq request = new PayReq();
        request.appId = order.appId;
        request.partnerId = order.partnerId;
        request.prepayId = order.prepayId;
        request.packageValue = order.packageValue;
        request.nonceStr = order.nonceStr;
        request.timeStamp = order.timeStamp;
        request.sign = order.sign;
        boolean ok = api.sendReq(request);
        // When sendReq reports that the request was not sent, failure code 3 is recorded and the
        // listener is cleared, as in the version check above.
        if (!ok) {
            PayResultHolder.getInstance().getResult().setValue(Pair.create(3, StringDecoder.decode(new byte[]{}, new byte[]{})));
            PayResultHolder.getInstance().setListener(null);
        }
    }

}
