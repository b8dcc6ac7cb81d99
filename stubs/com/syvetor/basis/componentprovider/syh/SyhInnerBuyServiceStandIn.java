// Stand-in for the "syh" module's in-app purchase service (ISyhInnerBuyService; the module is not part of this
// program): it hands the purchase to the SDK's own purchase service (SdkManager.getInnerBuy), which orders it from
// its server and pays with WeChat or Alipay, and hands on its answer: the order ("orderId") to the success callback,
// or the error ("code", "message") to the failure callback. There is no store or wallet here, so every purchase ends
// unpaid and the failure callback hears it.
package com.syvetor.basis.componentprovider.syh;

import android.app.Activity;

import com.talratra.guang.base.services.function.FunctionInnerBuy;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

import unnamed.ResultCallback;
import unnamed.SdkManager;

public class SyhInnerBuyServiceStandIn implements ISyhInnerBuyService {

    @Override
    public void pay(Activity activity, PayRequest request, int payMode,
                    ResultCallback<JSONObject> onSuccess, ResultCallback<JSONObject> onFailure) {
        FunctionInnerBuy.OrderInfo order = new FunctionInnerBuy.OrderInfo();
        order.setProductId(request.getCommodityId());
        order.setPayParam(request.getCount());
        SdkManager.getInnerBuy().launchPurchase(activity, payMode, order,
                result -> {
                    Map<String, Object> answer = new HashMap<>();
                    answer.put("orderId", result.getOrderId());
                    onSuccess.onResult(new JSONObject(answer));
                }, error -> {
                    Map<String, Object> answer = new HashMap<>();
                    answer.put("code", error.getErrorCode2());
                    answer.put("message", error.getMessage());
                    onFailure.onResult(new JSONObject(answer));
                });
    }
}
