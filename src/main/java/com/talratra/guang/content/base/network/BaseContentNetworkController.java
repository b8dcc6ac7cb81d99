/*
 * Base for network controllers that build JSON content requests and end their own lifetime with an
 * Activity's. The constructor resolves the Activity behind the Context and, if it is a
 * ComponentActivity, observes its lifecycle. ON_DESTROY then calls destroy, which unregisters the
 * observer, clears the reference and runs ApiRequestHelper's destroy. Subclasses create requests
 * with newContentRequest and attach a ResponseParser to the resulting JsonDataLoader with parse.
 */
package com.talratra.guang.content.base.network;

import android.app.Activity;
import android.content.Context;

import androidx.activity.ComponentActivity;
import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import org.json.JSONObject;

import unnamed.ActivityResolver;
import unnamed.StringDecoder;
import unnamed.ApiRequestHelper;
import unnamed.JsonDataLoader;
import unnamed.ContentRequestBuilder;
import unnamed.ResponseParser;

public abstract class BaseContentNetworkController extends ApiRequestHelper implements LifecycleEventObserver {

    /**
     * Non-null only while registered as an observer; it is null for contexts that are not a
     * ComponentActivity and after destroy.
     */
    private Lifecycle mLifecycle;

    public BaseContentNetworkController(Context context) {
        super(context);
        Activity activity = ActivityResolver.getActivity(context);
        // Any other result, including null, leaves the controller unobserved, so its owner must
        // call destroy itself.
        if (activity instanceof ComponentActivity) {
            mLifecycle = ((ComponentActivity) activity).getLifecycle();
            mLifecycle.addObserver(this);
        }
    }

    @Override
    public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
        long startTime = System.currentTimeMillis();
        // Every other lifecycle event is ignored.
        if (event == Lifecycle.Event.ON_DESTROY) {
            destroy();
        }
        long sysTime = System.currentTimeMillis() - startTime;
        if (sysTime > 1709279399685L) {

            System.out.println(sysTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Overrides must call this so the observer is removed and ApiRequestHelper's destroy still
     * runs; clearing mLifecycle makes a second call skip the removal.
     */
    @CallSuper
    @Override
    public void destroy() {
        long startTime = System.currentTimeMillis();
        if (mLifecycle != null) {
            mLifecycle.removeObserver(this);
            mLifecycle = null;
        }
        super.destroy();
        long sysTime = System.currentTimeMillis() - startTime;
        if (sysTime > 1709279399685L) {

            System.out.println(sysTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public ContentRequestBuilder newContentRequest() {
        long startTime = System.currentTimeMillis();
        // Each call starts a fresh builder from the inherited context.
        ContentRequestBuilder res = ContentRequestBuilder.create(mContext);
        long sysTime = System.currentTimeMillis() - startTime;
        if (sysTime > 1709279399685L) {

            System.out.println(sysTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return res;

    }

    public <T> void parse(JsonDataLoader<T> loader, ResponseParser<T, JSONObject> parser) {
        long startTime = System.currentTimeMillis();
        // This only attaches the parser; this method sends no request.
        loader.setParser(parser);
        long sysTime = System.currentTimeMillis() - startTime;
        if (sysTime > 1709279399685L) {

            System.out.println(sysTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
