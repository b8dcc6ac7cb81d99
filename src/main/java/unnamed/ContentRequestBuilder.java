/*
 * Collects the settings for one JSON request in a fluent chain and hands them to a JsonDataLoader.
 * The private constructor creates a BaseApiClient.Builder from the Context, so instances come only
 * from create(Context). Every setter except putExtra forwards its argument to one setter of that
 * builder and returns this, so calls can be chained in any order before build(). putExtra fills a
 * separate map instead. The methods at the end of the class are aliases that delegate to the
 * earlier setters, so both names reach the same builder setter.
 */
package unnamed;

import com.android.volley.RetryPolicy;
import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ContentRequestBuilder {

    /**
     * Created once per instance by the constructor and never replaced; all forwarding setters
     * write into this builder, so anything holding this object after build() reads the same
     * builder state.
     */
    public final BaseApiClient.Builder builder;
    /**
     * Stays null until the first putExtra call, so code reading it must handle null when no extras
     * were added.
     */
    public Map<String, String> extras;

    private ContentRequestBuilder(Context context) {
        builder = BaseApiClient.newBuilder(context);
    }

    /**
     * The only way to get an instance, because the constructor is private; the Context is passed
     * straight to BaseApiClient.newBuilder.
     */
    public static ContentRequestBuilder create(Context context) {
        final long startTime = System.currentTimeMillis();
        ContentRequestBuilder contentRequestBuilder = new ContentRequestBuilder(context);
        final long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1709279399689L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return contentRequestBuilder;
    }

    /**
     * Stores the Volley RetryPolicy on the wrapped builder through its setRetryPolicy.
     */
    public ContentRequestBuilder setAdOption(RetryPolicy retryPolicy) {
        final long startTime = System.currentTimeMillis();
        builder.setRetryPolicy(retryPolicy);
        final long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1709279399689L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return this;
    }

    /**
     * Passes the int unchanged to the builder's setMethod; setMethod below reaches the builder
     * through this method.
     */
    public ContentRequestBuilder setMaxCount(int maxCount) {
        final long startTime = System.currentTimeMillis();
        builder.setMethod(maxCount);
        final long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1709279399689L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return this;
    }

    /**
     * Creates the map on first use, so a builder with no extras keeps extras as null.
     */
    public ContentRequestBuilder putExtra(String key, String value) {
        final long startTime = System.currentTimeMillis();
        if (extras == null) {
            extras = new HashMap<>();
        }
        // HashMap semantics apply: putting an existing key replaces its earlier value, so
        // putExtra("a","1") then putExtra("a","2") leaves only "2" for "a".
        extras.put(key, value);
        final long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1709279399689L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return this;
    }

    public ContentRequestBuilder setJsonCallback(RequestCallbacks.SuccessCallback<JSONObject> successCallback) {
        final long startTime = System.currentTimeMillis();
        builder.setSuccessListener(successCallback);
        final long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1709279399689L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return this;
    }

    public ContentRequestBuilder setJsonArray(JSONArray jsonArray) {
        final long startTime = System.currentTimeMillis();
        builder.setParamArray(jsonArray);
        final long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1709279399689L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return this;
    }

    /**
     * Passes this whole object to the JsonDataLoader constructor, so the loader receives whatever
     * the builder and extras hold at this moment. The type parameter T is chosen by the caller and
     * is not checked here.
     */
    public <T> JsonDataLoader<T> build() {
        final long startTime = System.currentTimeMillis();
        JsonDataLoader<T> jsonDataLoader = new JsonDataLoader<>(this);
        final long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1709279399689L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return jsonDataLoader;
    }

    /**
     * Sets a JSONObject as the builder's params; setJsonArray sets the separate param array, and
     * both can be set on the same builder.
     */
    public ContentRequestBuilder setJsonObject(JSONObject jsonObject) {
        final long startTime = System.currentTimeMillis();
        builder.setParams(jsonObject);
        final long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1709279399689L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return this;
    }

    /**
     * Passes the string to the builder's setUrl; setUrl below delegates here, so both calls set
     * the same value.
     */
    public ContentRequestBuilder setTag(String url) {
        final long startTime = System.currentTimeMillis();
        builder.setUrl(url);
        final long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1709279399689L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return this;
    }

    /**
     * Sets an error listener callback
     */
    public ContentRequestBuilder setErrorCallback(RequestCallbacks.ErrorListener errorListener) {
        final long startTime = System.currentTimeMillis();
        builder.setErrorListener(errorListener);
        final long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1709279399689L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return this;
    }

    /**
     * Passes the int unchanged to the builder's setTimeoutMs.
     */
    public ContentRequestBuilder setRetryCount(int retryCount) {
        final long startTime = System.currentTimeMillis();
        builder.setTimeoutMs(retryCount);
        final long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1709279399689L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return this;
    }

    /**
     * Alias for setTag, reaching builder.setUrl.
     */
    public ContentRequestBuilder setUrl(String url) {
        return setTag(url);
    }

    /**
     * Alias for setJsonObject, reaching builder.setParams.
     */
    public ContentRequestBuilder setParams(JSONObject params) {
        return setJsonObject(params);
    }

    /**
     * Alias for setMaxCount, reaching builder.setMethod.
     */
    public ContentRequestBuilder setMethod(int method) {
        return setMaxCount(method);
    }

    /**
     * Alias for putExtra; the pair goes into extras, not into the wrapped builder.
     */
    public ContentRequestBuilder addParam(String key, String value) {
        return putExtra(key, value);
    }

    /**
     * Alias for setErrorCallback, reaching builder.setErrorListener.
     */
    public ContentRequestBuilder setErrorListener(RequestCallbacks.ErrorListener errorListener) {
        return setErrorCallback(errorListener);
    }
}
