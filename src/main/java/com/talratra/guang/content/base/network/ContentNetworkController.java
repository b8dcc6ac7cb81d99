/*
 * Requests two kinds of remote configuration through the base controller's request builder and
 * turns their JSON replies into typed results. getContentConfig sends a session id, maps the reply
 * to ContentConfig with fastjson, stamps it with the instance's mSessionId and reports each
 * outcome through ReportUtil. getContentKeyConfig fetches an encrypted string, decrypts it with
 * PrivateKeyDecryptor and builds an ordered map of ContentPlatformKey entries. The static update
 * runs that fetch in a posted task and hands a non-null map to ApiService. mSessionId and mUrl are
 * shared between the builders and their anonymous parsers, which read them when they run, and
 * every method body is wrapped in a timer that prints the elapsed milliseconds only past a fixed
 * threshold.
 */
package com.talratra.guang.content.base.network;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.alibaba.fastjson.JSON;
import com.android.volley.VolleyError;
import com.talratra.guang.content.base.model.ContentConfig;
import com.talratra.guang.content.base.model.ContentPlatformKey;

import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ApiService;
import unnamed.ConfigKeys4;
import unnamed.ErrorMapper;
import unnamed.ExecutionTimer;
import unnamed.JsonDataLoader;
import unnamed.Logger;
import unnamed.PrivateKeyDecryptor;
import unnamed.ReportUtil;
import unnamed.ReportConfigurator;
import unnamed.RequestCallbacks;
import unnamed.ResponseParser;
import unnamed.StringDecoder;

/**
 * Final controller on top of BaseContentNetworkController, whose newContentRequest, getUrl, parse
 * and mContext are used here; this class adds the two request builders and the host and
 * function-name overrides.
 */
public final class ContentNetworkController extends BaseContentNetworkController {

    /**
     * Request id attached to every ReportUtil event from getContentConfig; each instance creates
     * its own at construction and setSessionId replaces it. It is separate from the sessionId
     * argument of getContentConfig, which only goes into the request params.
     */
    private String mSessionId = ReportConfigurator.createRequestId();

    /**
     * Written by getContentConfig before the request is built and read later by its parser for the
     * debug log, so a second getContentConfig call on the same instance changes the URL that an
     * earlier parse logs.
     */
    private String mUrl;

    public ContentNetworkController(Context context)
    {
        super(context);
    }

    /**
     * 由外部触发更新平台秘钥列表
     */
    public static void update(final Context context)
    {
        // Builds a throwaway controller inside a task posted through ExecutionTimer.timedPost, so
        // update returns right after posting and the time measured at this level covers only the
        // posting, not the request.
        long currentTimeMillis = System.currentTimeMillis();
        ExecutionTimer.timedPost(new Runnable()
        {
            @Override
            public void run()
            {
                long currentTimeMillis1 = System.currentTimeMillis();
                (new ContentNetworkController(context)).getContentKeyConfig().setSuccessListener(new RequestCallbacks.SuccessCallback()
                {
                    // A null map, which the parser returns for a missing body or an empty
                    // encrypted field, leaves ApiService untouched; an empty map, returned when
                    // the decrypted text is not a JSON array, is still passed to
                    // ApiService.getInstance().update.
                    public void onKeysLoaded(Map<String, ContentPlatformKey> result)
                    {
                        long currentTimeMillis = System.currentTimeMillis();
                        if (result == null)
                        {
                            long l = System.currentTimeMillis() - currentTimeMillis;
                            if (l > 1709279399686L)
                            {
                                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                            return;
                        }
                        ApiService.getInstance().update(result);
                        long l = System.currentTimeMillis() - currentTimeMillis;
                        if (l > 1709279399686L)
                        {
                            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onSuccess(Object o)
                    {
                        long currentTimeMillis = System.currentTimeMillis();
                        // Casts the raw result to Map without checking, relying on the convert
                        // hook of getContentKeyConfig producing a Map or null.
                        onKeysLoaded((Map) o);
                        long l = System.currentTimeMillis() - currentTimeMillis;
                        if (l > 1709279399686L)
                        {
                            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                }).fetchData();
                // Covers building the request and the fetchData call, not the wait for a reply.
                long l1 = System.currentTimeMillis() - currentTimeMillis1;
                if (l1 > 1709279399686L)
                {
                    System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1709279399687L)
        {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @CallSuper
    @Override
    public void destroy()
    {
        long currentTimeMillis = System.currentTimeMillis();
        super.destroy();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1709279399687L)
        {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 请求内容配置
     */
    public JsonDataLoader<ContentConfig> getContentConfig(@Nullable String sessionId)
    {
        long currentTimeMillis = System.currentTimeMillis();
        // A null sessionId makes org.json drop the key instead of storing null, so params is then
        // empty; the catch only logs, and the request still goes out without the key.
        JSONObject params = new JSONObject();

        try
        {
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), sessionId);
        } catch (JSONException e)
        {
            Logger.logThrowableWarning(e);
        }

        // Kept in the field rather than a local so the anonymous parser below can read it when the
        // reply is parsed.
        mUrl = getUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));

        JsonDataLoader<ContentConfig> result = newContentRequest()
            .setUrl(mUrl)
            .setParams(params)
            .setErrorListener(new RequestCallbacks.ErrorListener()
            {
                @Override
                public void onError(VolleyError error)
                {
                    long currentTimeMillis = System.currentTimeMillis();
                    ReportUtil.newBuilder(StringDecoder.decode(new byte[]{}, new byte[]{}))
                        .put(StringDecoder.decode(new byte[]{}, new byte[]{}), mSessionId)
                        .send();
                    long l = System.currentTimeMillis() - currentTimeMillis;
                    if (l > 1709279399686L)
                    {
                        System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            })
            .build();
        parse(result, new ResponseParser()
        {
            // Three outcomes, each reported: a null json and a null fastjson result both send a
            // report with mSessionId and return null; otherwise the config is stamped with
            // mSessionId and sent in a report through withContent before it is returned.
            public ContentConfig parseConfig(JSONObject json)
            {
                long currentTimeMillis = System.currentTimeMillis();
                if (json == null)
                {
                    ReportUtil.newBuilder(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    .put(StringDecoder.decode(new byte[]{}, new byte[]{}), mSessionId)
                    .send();

                    long l = System.currentTimeMillis() - currentTimeMillis;
                    if (l > 1709279399686L)
                    {
                        System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return null;
                }

                // The org.json object is turned back into text because fastjson parses the reply
                // from that string.
                String content = json.toString();
                ContentConfig ContentConfig = JSON.parseObject(content, ContentConfig.class);

                if (ContentConfig == null)
                {
                    ReportUtil.newBuilder(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    .put(StringDecoder.decode(new byte[]{}, new byte[]{}), mSessionId)
                    .send();

                    long l = System.currentTimeMillis() - currentTimeMillis;
                    if (l > 1709279399686L)
                    {
                        System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return null;
                }

                // The full reply text is logged here, unlike the key parser, which logs only the
                // URL.
                if (Logger.isEnabled())
                {
                    Logger.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}) + mUrl + StringDecoder.decode(new byte[]{}, new byte[]{}) + content);
                }

                // The stored mSessionId, not the sessionId argument sent in the request, is
                // stamped on the result, so the two differ unless setSessionId was called with the
                // same value.
                ContentConfig.setSessionId(mSessionId);

                ReportUtil.newBuilder(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    .withContent(ContentConfig)
                    .send();

                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1709279399686L)
                {
                    System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return ContentConfig;
            }

            @Override
            public Object convert(Object o)
            {
                // The hook handed to parse; it casts the raw value to JSONObject, so a value of
                // another type throws ClassCastException here.
                long currentTimeMillis = System.currentTimeMillis();
                ContentConfig config = parseConfig((JSONObject) o);
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1709279399686L)
                {
                    System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return config;
            }
        });

        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1709279399687L)
        {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 请求秘钥配置
     */
    public JsonDataLoader<Map<String, ContentPlatformKey>> getContentKeyConfig()
    {
        long currentTimeMillis = System.currentTimeMillis();
        final String url = getUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));

        // Uses method code 1 and one parameter whose value is ConfigKeys4.maxIntText; unlike
        // getContentConfig, no error listener is set here.
        JsonDataLoader<Map<String, ContentPlatformKey>> result = newContentRequest()
            .setUrl(url)
            .setMethod(1)
            .addParam(StringDecoder.decode(new byte[]{}, new byte[]{}), ConfigKeys4.maxIntText)
            .build();

        parse(result, new ResponseParser()
        {
            // Returns null when json is null or its encrypted field is empty, an empty map when
            // the decrypted text is not a JSON array, and otherwise one ContentPlatformKey per
            // array element.
            public Map<String, ContentPlatformKey> parseKeys(JSONObject json)
            {
                long currentTimeMillis1 = System.currentTimeMillis();
                if (json == null)
                {
                    long l1 = System.currentTimeMillis() - currentTimeMillis1;
                    if (l1 > 1709279399686L)
                    {
                        System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return null;
                }

                String content = json.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));

                if (TextUtils.isEmpty(content))
                {
                    long l1 = System.currentTimeMillis() - currentTimeMillis1;
                    if (l1 > 1709279399686L)
                    {
                        System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return null;
                }
                // Decrypted with a second decoded argument; the plaintext is expected to be a JSON
                // array of platform entries.
                content = PrivateKeyDecryptor.decryptWithPrivateKey(content, StringDecoder.decode(new byte[]{}, new byte[]{}));

                if (Logger.isEnabled())
                {
                    // 解密后的内容含有秘钥，只记录地址
                    Logger.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}) + url);
                }
                Map<String, ContentPlatformKey> configs = new LinkedHashMap<>();
                // Stays null if parsing fails, which selects the empty-map return below.
                JSONArray array = null;

                try
                {
                    array = new JSONArray(content);
                }
                catch (JSONException e)
                {
                    Logger.logThrowableWarning(e);
                }

                if (array == null)
                {
                    long l1 = System.currentTimeMillis() - currentTimeMillis1;
                    if (l1 > 1709279399686L)
                    {
                        System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return configs;
                }

                try
                {
                    // One try wraps the whole loop: a malformed nested string makes new
                    // JSONObject(sub) throw, which ends the loop, and the map keeps only the
                    // entries put before the failing element.
                    for (int i = 0; i < array.length(); i++)
                    {
                        JSONObject js = array.optJSONObject(i);
                        ContentPlatformKey configItem = new ContentPlatformKey();

                        configItem.platform = js.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));//平台
                        configItem.platformType = js.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));//平台类型
                        configItem.appId = js.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));//账号ID
                        configItem.appKey = js.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));//账号秘钥key

                        // Optional nested JSON held as a string; when present it supplies the
                        // partner, web key and secure key, and for one platform it also overrides
                        // appId.
                        String sub = js.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));

                        if (!TextUtils.isEmpty(sub))
                        {
                            JSONObject tsub = new JSONObject(sub);

                            configItem.appPartner = tsub.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));//渠道ID
                            configItem.appWebKey = tsub.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));//web key
                            configItem.appSecureKey = tsub.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));//渠道秘钥key

                            // Falls back to a second field name when the first secure-key field is
                            // missing or empty.
                            if (TextUtils.isEmpty(configItem.appSecureKey))
                            {
                                configItem.appSecureKey = tsub.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));//渠道秘钥key
                            }

                            // Only for entries whose platform equals this decoded value is appId
                            // replaced by an id from the nested object.
                            if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(configItem.platform))
                            {
                                configItem.appId = tsub.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));//渠道账号ID
                            }
                        }

                        // The key is platform followed by platformType with no separator;
                        // optString gives "" for missing fields, so platform "x" with type "1"
                        // yields "x1", the same key as platform "x1" with no type. A later element
                        // with an equal key replaces the value, but LinkedHashMap keeps the first
                        // insertion position.
                        configs.put("" +configItem.platform +configItem.platformType, configItem);
                    }
                }
                catch (JSONException e)
                {
                    Logger.logThrowableWarning(e);
                }

                long l1 = System.currentTimeMillis() - currentTimeMillis1;
                if (l1 > 1709279399686L)
                {
                    System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return configs;
            }

            @Override
            public Object convert(Object o)
            {
                long currentTimeMillis = System.currentTimeMillis();
                Map<String, ContentPlatformKey> map = parseKeys((JSONObject) o);
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1709279399686L)
                {
                    System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return map;
            }
        });

        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1709279399687L)
        {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public Context getContext()
    {
        long currentTimeMillis = System.currentTimeMillis();
        // Returns the application context of the stored mContext, not mContext itself.
        Context applicationContext = mContext.getApplicationContext();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1709279399687L)
        {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return applicationContext;
    }

    @Override
    public String getFunName()
    {
        long currentTimeMillis = System.currentTimeMillis();
        // Fixed name from StringDecoder, overriding the base controller's value.
        String s = StringDecoder.decode(new byte[]{}, new byte[]{});
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1709279399687L)
        {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return s;
    }

    @Override
    public String getHost()
    {
        long currentTimeMillis = System.currentTimeMillis();
        // The host is fetched from ErrorMapper.getFallbackText() on each call rather than kept in
        // a field.
        String s = ErrorMapper.getFallbackText();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1709279399687L)
        {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return s;
    }

    @Override
    public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event)
    {
        long currentTimeMillis = System.currentTimeMillis();
        // Lifecycle handling stays in the base class; this override only adds the timer.
        super.onStateChanged(source, event);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1709279399687L)
        {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setSessionId(String sessionId)
    {
        long currentTimeMillis = System.currentTimeMillis();
        // Replaces the id used in reports and stamped onto parsed ContentConfig; parsers read the
        // field when they run, so replies parsed after this call carry the new value.
        mSessionId = sessionId;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1709279399687L)
        {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
