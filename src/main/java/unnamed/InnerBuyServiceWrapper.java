/*
 * Forwards every in-app purchase operation (user id, order info, commodity and order queries,
 * purchase launch and confirmation, order status) to an InnerBuyService, timing each forwarded
 * call with System.currentTimeMillis. setApplication has to run first: it hands the Application to
 * the base holder and creates the delegate. Until then delegate is null, and every other method
 * throws NullPointerException. Results go back through the ResultCallback2 and ErrorCallback
 * objects, which pass through unchanged, except getUserId, which returns the delegate's value
 * directly. Each method prints the elapsed time with a decoded suffix only when it exceeds a fixed
 * constant.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;

import com.talratra.guang.base.services.function.FunctionInnerBuy;

import org.json.JSONArray;

public final class InnerBuyServiceWrapper extends BaseApplicationHolder
        implements InnerBuyService2 {

    /**
     * Set only by setApplication. Each call there replaces it with a new InnerBuyService, dropping
     * the previous instance and any state it held.
     */
    private InnerBuyService delegate;

    @Override
    public void setUserId(String str) {
        // The timestamp is taken before the forwarded call, so the measured span covers only the
        // delegate call.
        long startTime = System.currentTimeMillis();
        delegate.setUserId(str);
        long elapsed = System.currentTimeMillis() - startTime;
        // The print runs only when elapsed is larger than this constant. elapsed is a wall-clock
        // difference, so a backward clock change makes it negative, and then nothing is printed.
        if (elapsed > 1709279394723L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void fetchOrderInfo(String str, final ResultCallback2<String> resultCallback, final ErrorCallback errorCallback) {
        long startTime = System.currentTimeMillis();
        // The measured time ends when delegate.fetchOrderInfo returns. A callback the delegate
        // fires later is not part of elapsed.
        delegate.fetchOrderInfo(str, resultCallback, errorCallback);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709279394723L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    @Override
    public String getUserId() {
        long startTime = System.currentTimeMillis();
        // The result is held in a local so the timing check can run before it is returned.
        String result = delegate.getUserId();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709279394723L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public void queryCommodities(ResultCallback2<FunctionInnerBuy.MemberInfo> callback) {
        long startTime = System.currentTimeMillis();
        delegate.queryCommodities(callback);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709279394723L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void queryPurchaseRecords(final ResultCallback2<JSONArray> resultCallback, final ErrorCallback errorCallback) {
        long startTime = System.currentTimeMillis();
        delegate.queryPurchaseRecords(resultCallback, errorCallback);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709279394723L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void queryCommoditiesByType(@FunctionInnerBuy.CommodityType String str, final ResultCallback2<JSONArray> resultCallback, final ErrorCallback errorCallback) {
        long startTime = System.currentTimeMillis();
        delegate.queryCommoditiesByType(str, resultCallback, errorCallback);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709279394723L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void launchPurchase(Activity activity, int i, FunctionInnerBuy.OrderInfo request, ResultCallback2<FunctionInnerBuy.PayResult> resultCallback, ErrorCallback errorCallback) {
        long startTime = System.currentTimeMillis();
        // activity, the int and the order request are passed on untouched; this wrapper adds no
        // checks of its own.
        delegate.launchPurchase(activity, i, request, resultCallback, errorCallback);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709279394723L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void purchase(FunctionInnerBuy.OrderInfo request, ResultCallback2<FunctionInnerBuy.PayResult> resultCallback, ErrorCallback errorCallback) {
        long startTime = System.currentTimeMillis();
        delegate.purchase(request, resultCallback, errorCallback);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709279394723L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void queryOrders(final ResultCallback2<JSONArray> resultCallback, ErrorCallback errorCallback) {
        long startTime = System.currentTimeMillis();
        delegate.queryOrders(resultCallback, errorCallback);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709279394723L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void setApplication(Application application) {
        long startTime = System.currentTimeMillis();
        // The base holder receives the application before the delegate is built, and the same
        // Application is then given to the new InnerBuyService.
        super.setApplication(application);
        delegate = new InnerBuyService(application);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709279394723L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void confirmPurchase(FunctionInnerBuy.OrderInfo request, ResultCallback2<FunctionInnerBuy.PayResult> resultCallback, ErrorCallback errorCallback) {
        long startTime = System.currentTimeMillis();
        // The same pass-through pattern as purchase. Confirmation logic, if any, lives entirely in
        // the delegate.
        delegate.confirmPurchase(request, resultCallback, errorCallback);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709279394723L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void queryOrderStatus(String str, ResultCallback2<FunctionInnerBuy.OrderStatus> resultCallback, ErrorCallback errorCallback) {
        long startTime = System.currentTimeMillis();
        delegate.queryOrderStatus(str, resultCallback, errorCallback);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709279394723L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
