package com.talratra.guang.pack.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import unnamed.ModuleRegistry;
import unnamed.WxAction;

/** WeChat's callback activity: hands WeChat's answer to the registered WxAction with the request's origin. */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
    /** The origin of the WeChat request in flight, set by WxApiHandler when it sends one. */
    public static int tempFrom;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WXAPIFactory.createWXAPI(this, null).handleIntent(getIntent(), this);
        finish();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        WXAPIFactory.createWXAPI(this, null).handleIntent(intent, this);
        finish();
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        WxAction action = ModuleRegistry.getModule(WxAction.class);
        if (action != null) {
            action.onWxResp(tempFrom, resp);
        }
    }
}
