/*
 * Sends auto-strategy requests for the ads layer on top of ApiRequestHelper. Every request URL
 * comes from getNewUrl, which passes getHost, getFunName and a path from buildStrategyPath or
 * buildFilePath to DeviceInfoHelper2.buildSignature. fetchStrategyFile and fetchStrategy send
 * empty protobuf request messages through ProtoRequest. requestJson sends an empty JSONObject
 * through JsonApiRequest. Each method hands the caller's success and error listeners to the
 * request and returns nothing, so results reach the caller only through those listeners.
 */
package unnamed;

import com.android.volley.DefaultRetryPolicy;
import android.content.Context;

import com.talratra.guang.adcore.ad.data.pb.AdAutoStrategyFileProto;
import com.talratra.guang.adcore.ad.data.pb.AdAutoStrategyProto;

import org.json.JSONObject;

public class AutoStrategyApi extends ApiRequestHelper {

    /**
     * The context goes up to ApiRequestHelper, but the request methods build their requests with
     * SdkManager.getApplication() rather than this context.
     */
    public AutoStrategyApi(Context context) {
        super(context);
    }

    /**
     * Returns one of two decoded strings chosen by isProto, and the result becomes the belongs
     * argument of getNewUrl. Only fetchStrategy calls this, always with true.
     */
    private String buildStrategyPath(boolean isProto) {
        long time = System.currentTimeMillis();
        if (isProto) {
            String str0 = StringDecoder.decode(new byte[]{}, new byte[]{});
            long elapsedTime2 = (System.currentTimeMillis() - time);
            if (elapsedTime2 > 1709279394199L) {
                System.out.println(elapsedTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return str0;
        }
        String str1 = StringDecoder.decode(new byte[]{}, new byte[]{});
        long elapsedTime3 = (System.currentTimeMillis() - time);
        if (elapsedTime3 > 1709279394199L) {
            System.out.println(elapsedTime3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str1;
    }

    /**
     * Same shape as buildStrategyPath: fetchStrategyFile calls it with true and requestJson calls
     * it with false, so those two requests differ in path as well as in format.
     */
    private String buildFilePath(boolean isProto) {
        long time = System.currentTimeMillis();
        if (isProto) {
            String str0 = StringDecoder.decode(new byte[]{}, new byte[]{});
            long elapsedTime4 = (System.currentTimeMillis() - time);
            if (elapsedTime4 > 1709279394199L) {
                System.out.println(elapsedTime4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return str0;
        }
        String str1 = StringDecoder.decode(new byte[]{}, new byte[]{});
        long elapsedTime5 = (System.currentTimeMillis() - time);
        if (elapsedTime5 > 1709279394199L) {
            System.out.println(elapsedTime5 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str1;
    }

    /**
     * Supplies the function-name part that getNewUrl passes to DeviceInfoHelper2.buildSignature,
     * decoding the string anew on each call.
     */
    @Override
    public String getFunName() {
        long time = System.currentTimeMillis();
        String str0 = StringDecoder.decode(new byte[]{}, new byte[]{});
        long elapsedTime6 = (System.currentTimeMillis() - time);
        if (elapsedTime6 > 1709279394199L) {
            System.out.println(elapsedTime6 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str0;
    }

    /**
     * Chooses the host from the status of the AppInfoProvider module: status 0 selects the first
     * string and any other value selects the second. The module is looked up on every call, so a
     * status change applies to the next URL built.
     */
    @Override
    public String getHost() {
        long time = System.currentTimeMillis();
        if (ModuleRegistry.getModule(AppInfoProvider.class).getStatus() == 0) {
            String str0 = StringDecoder.decode(new byte[]{}, new byte[]{});
            long elapsedTime7 = (System.currentTimeMillis() - time);
            if (elapsedTime7 > 1709279394199L) {
                System.out.println(elapsedTime7 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return str0;
        }
        String str1 = StringDecoder.decode(new byte[]{}, new byte[]{});
        long elapsedTime8 = (System.currentTimeMillis() - time);
        if (elapsedTime8 > 1709279394199L) {
            System.out.println(elapsedTime8 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str1;
    }

    /**
     * Java evaluates arguments left to right, so getHost runs before getFunName on each call, and
     * neither value is cached between requests.
     */
    @Override
    public String getNewUrl(String belongs) {
        long time = System.currentTimeMillis();
        String newUrl = DeviceInfoHelper2.buildSignature(getHost(), getFunName(), belongs);
        long elapsedTime9 = (System.currentTimeMillis() - time);
        if (elapsedTime9 > 1709279394199L) {
            System.out.println(elapsedTime9 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return newUrl;
    }


    public void fetchStrategyFile(RequestCallbacks.SuccessCallback<AdAutoStrategyFileProto.AdAutoStrategyFileResponse> successListener, RequestCallbacks.ErrorListener errorListener) {
        long time = System.currentTimeMillis();
        String newUrl = getNewUrl(buildFilePath(true));
        // No fields are set on the builder, so the request message is sent empty.
        AdAutoStrategyFileProto.AdAutoStrategyFileRequest.Builder requestMessage = AdAutoStrategyFileProto.AdAutoStrategyFileRequest.newBuilder();
        ProtoRequest request = (ProtoRequest) ProtoRequest.newBuilder(
                        SdkManager.getApplication(),
                        AdAutoStrategyFileProto.AdAutoStrategyFileResponse.getDefaultInstance())
                .setRequestMessage(requestMessage.build())
                .setUrl(newUrl)
                .setRetryCount(1)
                .setListener(successListener)
                .setErrorListener(errorListener)
                .build();

        // Each call builds and sends a new request, so calling the method twice sends two separate
        // requests.
        request.send();
        long elapsedTime10 = (System.currentTimeMillis() - time);
        if (elapsedTime10 > 1709279394199L) {
            System.out.println(elapsedTime10 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Turns caching off for this request and uses the file path built with isProto false. The
     * DefaultRetryPolicy passed to the builder has a 30000 ms initial timeout, 3 retries and a
     * backoff multiplier of 1.0. Under Volley's rule, each retry adds the timeout times the
     * multiplier, giving 30, 60, 120 and 240 seconds. The builder also receives setRetryCount(1).
     */
    public void requestJson(RequestCallbacks.SuccessCallback<JSONObject> successListener, RequestCallbacks.ErrorListener errorListener) {
        long time = System.currentTimeMillis();
        String newUrl = getNewUrl(buildFilePath(false));
        JSONObject object = new JSONObject();
        JsonApiRequest request = (JsonApiRequest) JsonApiRequest.newBuilder(SdkManager.getApplication())
                .setUrl(newUrl)
                .setParams(object)
                .setListener(successListener)
                .setShouldCache(false)
                .setErrorListener(errorListener)
                .setRetryCount(1)
                .setResponseHandler(
                        new DefaultRetryPolicy(30000,
                                3,
                                1.0F))
                .build();
        request.send();
        long elapsedTime11 = (System.currentTimeMillis() - time);
        if (elapsedTime11 > 1709279394199L) {
            System.out.println(elapsedTime11 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Works like fetchStrategyFile but uses buildStrategyPath(true) and the AdAutoStrategyRequest
     * and AdAutoStrategyResponse pair. This request message is likewise built with no fields set.
     */
    public void fetchStrategy(RequestCallbacks.SuccessCallback<AdAutoStrategyProto.AdAutoStrategyResponse> successListener, RequestCallbacks.ErrorListener errorListener) {
        long time = System.currentTimeMillis();
        String newUrl = getNewUrl(buildStrategyPath(true));
        AdAutoStrategyProto.AdAutoStrategyRequest.Builder requestMessage = AdAutoStrategyProto.AdAutoStrategyRequest.newBuilder();
        ProtoRequest request = (ProtoRequest) ProtoRequest.newBuilder(
                        SdkManager.getApplication(),
                        AdAutoStrategyProto.AdAutoStrategyResponse.getDefaultInstance())
                .setRequestMessage(requestMessage.build())
                .setUrl(newUrl)
                .setRetryCount(1)
                .setListener(successListener)
                .setErrorListener(errorListener)
                .build();
        request.send();
        long elapsedTime12 = (System.currentTimeMillis() - time);
        if (elapsedTime12 > 1709279394199L) {
            System.out.println(elapsedTime12 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
