package com.talratra.guang.base.services.function;

import android.app.Activity;

import androidx.annotation.StringDef;

import org.json.JSONArray;

import unnamed.ErrorCallback;
import unnamed.ResultCallback2;

/** The in-app purchase service: membership, products, orders and payment (implementation: InnerBuyService). */
public interface FunctionInnerBuy {
    String getUserId();

    void setUserId(String userId);

    void queryCommodities(ResultCallback2<MemberInfo> callback);

    void fetchOrderInfo(String token, ResultCallback2<String> callback, ErrorCallback errorCallback);

    void queryCommoditiesByType(@CommodityType String type, ResultCallback2<JSONArray> callback, ErrorCallback errorCallback);

    void queryPurchaseRecords(ResultCallback2<JSONArray> callback, ErrorCallback errorCallback);

    void launchPurchase(Activity activity, int payWay, OrderInfo order, ResultCallback2<PayResult> callback,
                        ErrorCallback errorCallback);

    void purchase(OrderInfo order, ResultCallback2<PayResult> callback, ErrorCallback errorCallback);

    void confirmPurchase(OrderInfo order, ResultCallback2<PayResult> callback, ErrorCallback errorCallback);

    void queryOrders(ResultCallback2<JSONArray> callback, ErrorCallback errorCallback);

    void queryOrderStatus(String orderId, ResultCallback2<OrderStatus> callback, ErrorCallback errorCallback);

    /** The product category a product query asks for. */
    @StringDef
    @interface CommodityType {
    }

    /** The user's membership: its token and when it expires. */
    class MemberInfo {
        private String token;
        private long expireTime;

        public void setToken(String token) {
            this.token = token;
        }

        public void setExpireTime(long expireTime) {
            this.expireTime = expireTime;
        }
    }

    /** What to buy: the product, its pay parameters and extra data. */
    class OrderInfo {
        private String productId;
        private int payParam;
        private String extra;

        public String getProductId() {
            return productId;
        }

        public void setProductId(String productId) {
            this.productId = productId;
        }

        public void setPayParam(int payParam) {
            this.payParam = payParam;
        }

        public int getPayParam() {
            return payParam;
        }

        public String getExtra() {
            return extra;
        }
    }

    /** The result of a payment: its order id. */
    class PayResult {
        private String orderId;

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public String getOrderId() {
            return orderId;
        }
    }

    /** An order's state as the server reports it (parsed with fastjson). */
    class OrderStatus {
    }
}
