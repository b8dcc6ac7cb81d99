// Stand-in for the "syh" module's in-app purchase service (ISyhInnerBuyService; the module is not part of this
// program): there is no store or wallet here, so every purchase ends unpaid and the failure callback hears it.
package com.syvetor.basis.componentprovider.syh;

import android.app.Activity;

import org.json.JSONObject;

import unnamed.ResultCallback;

public class SyhInnerBuyServiceStandIn implements ISyhInnerBuyService {

    @Override
    public void pay(Activity activity, PayRequest request, int payMode,
                    ResultCallback<JSONObject> onSuccess, ResultCallback<JSONObject> onFailure) {
        onFailure.onResult(new JSONObject());
    }
}
