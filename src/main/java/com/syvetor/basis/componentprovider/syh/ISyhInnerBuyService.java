package com.syvetor.basis.componentprovider.syh;

import android.app.Activity;

import org.json.JSONObject;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import unnamed.ResultCallback;

/** In-app purchase of a commodity (the VIP membership). */
public interface ISyhInnerBuyService {

    /** The payment channel (WeChat or Alipay) of a purchase. */
    @Retention(RetentionPolicy.SOURCE)
    @interface PayMode {
    }

    /** Pays for the request; the result (or the failure) comes back as the server's JSON answer. */
    void pay(Activity activity, PayRequest request, @PayMode int payMode,
             ResultCallback<JSONObject> onSuccess, ResultCallback<JSONObject> onFailure);

    class PayRequest {
        private String commodityId;
        private int count;

        public String getCommodityId() {
            return commodityId;
        }

        public void setCommodityId(String commodityId) {
            this.commodityId = commodityId;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }
    }
}
