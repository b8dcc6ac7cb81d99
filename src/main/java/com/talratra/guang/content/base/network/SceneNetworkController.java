/*
 * Fetches scene configuration for the Xiaoman and JuXiangWan scenes. Each getter builds a
 * two-field JSON body carrying the scene id and resolves a URL with getUrl. It then builds a
 * JsonDataLoader through newContentRequest, with that URL as its tag and a max count of 1. Finally
 * it attaches a parser that copies five string fields of the response into a new SceneConfig
 * stamped with the requested sceneId. Lifecycle handling is inherited from
 * BaseContentNetworkController, and the overrides here only delegate to it.
 */
package com.talratra.guang.content.base.network;

import android.content.Context;
import android.util.Log;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.talratra.guang.content.base.model.SceneConfig;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.Logger;
import unnamed.StringDecoder;
import unnamed.JsonDataLoader;
import unnamed.ErrorMapper;
import unnamed.ResponseParser;

public final class SceneNetworkController extends BaseContentNetworkController {

    public SceneNetworkController(Context context) {
        super(context);
    }

    /**
     * The host is whatever ErrorMapper.getEmptyText() returns; it is not derived from the context
     * or the scene.
     */
    @Override
    public String getHost() {
        long startTime = System.currentTimeMillis();
        String res = ErrorMapper.getEmptyText();
        long sysTime = System.currentTimeMillis() - startTime;
        if (sysTime > 1709279399691L) {

            System.out.println(sysTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return res;

    }

    /**
     * Returns the same decoded constant on every call.
     */
    @Override
    public String getFunName() {
        long startTime = System.currentTimeMillis();
        String res = StringDecoder.decode(new byte[]{}, new byte[]{});
        long sysTime = System.currentTimeMillis() - startTime;
        if (sysTime > 1709279399691L) {

            System.out.println(sysTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return res;

    }

    /**
     * Adds nothing to the base handling, so ON_DESTROY still leads to destroy.
     */
    @Override
    public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
        long startTime = System.currentTimeMillis();
        super.onStateChanged(source, event);
        long sysTime = System.currentTimeMillis() - startTime;
        if (sysTime > 1709279399691L) {

            System.out.println(sysTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Only delegates to the base destroy, which unregisters the lifecycle observer.
     */
    @CallSuper
    @Override
    public void destroy() {
        long startTime = System.currentTimeMillis();
        super.destroy();
        long sysTime = System.currentTimeMillis() - startTime;
        if (sysTime > 1709279399691L) {

            System.out.println(sysTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 小满的场景
     *
     * @param sceneId 场景 id
     * @return 配置
     */
    public JsonDataLoader<SceneConfig> getXiaomanConfig(String sceneId) {
        // Both keys and the second value are fixed decoded constants; only sceneId varies between
        // calls.
        long startTime = System.currentTimeMillis();
        JSONObject jsonObject = new JSONObject();
        // A failing put is only logged, so the loader is still built with whatever fields were
        // already added, for example an empty body if the first put fails.
        try {
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), sceneId);
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        } catch (JSONException e) {
            Logger.logThrowableWarning(e);
        }
        // The URL becomes the loader's tag and is also captured by the parser for its debug log.
        String url = getUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));
        JsonDataLoader<SceneConfig> loader = newContentRequest()
                .setJsonObject(jsonObject)
                .setTag(url)
                .setMaxCount(1)
                .build();
        // The parser captures url and sceneId from this call, so each loader returns configs for
        // its own scene.
        parse(loader, new ResponseParser<SceneConfig, JSONObject>() {
            @Override
            public SceneConfig parse(JSONObject response) {
                long startTime = System.currentTimeMillis();
                SceneConfig sceneConfig = new SceneConfig();
                // A null response still yields a SceneConfig, but with default fields and no
                // sceneId, so a non-null result does not mean the request succeeded.
                if (response == null) {
                    long sysTime = System.currentTimeMillis() - startTime;
                    if (sysTime > 1709279399690L) {

                        System.out.println(sysTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return sceneConfig;
                }
                // The guard avoids building the response string when debug logging is off.
                if (Logger.isEnabled()) {
                    Logger.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}) + url + StringDecoder.decode(new byte[]{}, new byte[]{}) + response.toString());
                }
                // optString gives an empty string for a missing key and converts non-string values
                // to text, so these five fields are never null here.
                sceneConfig.adId = response.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                sceneConfig.adInsertId = response.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                sceneConfig.placeId = response.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                sceneConfig.id = response.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                sceneConfig.platformName = response.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                // This value is taken from the argument, not the response, so the config always
                // names the scene that was requested.
                sceneConfig.sceneId = sceneId;
                long sysTime = System.currentTimeMillis() - startTime;
                if (sysTime > 1709279399690L) {

                    System.out.println(sysTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return sceneConfig;
            }
        });
        long sysTime = System.currentTimeMillis() - startTime;
        if (sysTime > 1709279399691L) {

            System.out.println(sysTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loader;

    }

    /**
     * 聚享玩的配置
     *
     * @param sceneId 场景
     * @return 配置
     */
    public JsonDataLoader<SceneConfig> getJuXiangWanConfig(String sceneId) {
        // The request has the same shape as in getXiaomanConfig; only the decoded strings and the
        // extra error-level log differ.
        long startTime = System.currentTimeMillis();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), sceneId);
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        } catch (JSONException e) {
            Logger.logThrowableWarning(e);
        }
        String url = getUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));
        JsonDataLoader<SceneConfig> loader = newContentRequest().setJsonObject(jsonObject)
                .setTag(url)
                .setMaxCount(1)
                .build();
        parse(loader, new ResponseParser<SceneConfig, JSONObject>() {
            @Override
            public SceneConfig parse(JSONObject response) {
                long startTime = System.currentTimeMillis();
                SceneConfig sceneConfig = new SceneConfig();
                // As in the Xiaoman parser, a null response returns defaults without sceneId.
                if (response == null) {
                    long sysTime = System.currentTimeMillis() - startTime;
                    if (sysTime > 1709279399691L) {

                        System.out.println(sysTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return sceneConfig;
                }
                if (Logger.isEnabled()) {
                    Logger.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}) + url + StringDecoder.decode(new byte[]{}, new byte[]{}) + response.toString());
                }
                // Unlike the Xiaoman parser, this writes the full response to android.util.Log at
                // error level on every parsed response, whatever Logger.isEnabled() returns.
                Log.e(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + response.toString());
                sceneConfig.adId = response.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                sceneConfig.adInsertId = response.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                sceneConfig.placeId = response.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                sceneConfig.id = response.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                sceneConfig.platformName = response.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                sceneConfig.sceneId = sceneId;
                long sysTime = System.currentTimeMillis() - startTime;
                if (sysTime > 1709279399691L) {

                    System.out.println(sysTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return sceneConfig;
            }
        });
        long sysTime = System.currentTimeMillis() - startTime;
        if (sysTime > 1709279399691L) {

            System.out.println(sysTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loader;

    }
}
