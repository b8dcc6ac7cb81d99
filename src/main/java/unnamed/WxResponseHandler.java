/*
 * Static handler for a WeChat open-SDK BaseResp paired with a ResultCallback7. onResponse only
 * measures its own elapsed time; it neither reads the response nor invokes the callback.
 */
package unnamed;

import com.tencent.mm.opensdk.modelbase.BaseResp;

public final class WxResponseHandler {
    public static void onResponse(final ResultCallback7 resultCallback7, final BaseResp baseResp) {
        long t = System.currentTimeMillis();
        long time = System.currentTimeMillis() - t;
        if (time > 1709279394766L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
