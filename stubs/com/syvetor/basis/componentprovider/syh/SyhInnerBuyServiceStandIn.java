// Stand-in for the "syh" module's in-app purchase service (ISyhInnerBuyService; the module is not part of this
// program): it hands the purchase to the SDK's own purchase service (SdkManager.getInnerBuy), which orders it from
// its server and pays with WeChat or Alipay. There is no store or wallet here, so every purchase ends unpaid and the
// failure callback hears it.
package com.syvetor.basis.componentprovider.syh;

import android.app.Activity;

import com.talratra.guang.base.services.function.FunctionInnerBuy;

import org.json.JSONObject;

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
                result -> onSuccess.onResult(new JSONObject()), error -> onFailure.onResult(new JSONObject()));
    }
}
