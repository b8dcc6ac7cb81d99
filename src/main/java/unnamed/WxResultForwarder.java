/*
 * Relays WeChat SDK callbacks to the one listener set through setListener. onResult and onResp
 * pass their argument straight through, while onUserInfo does nothing with its argument. Before
 * setListener is called, or after it is given null, forwarded events are silently dropped.
 */
package unnamed;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.talratra.guang.base.beans.UserInfo;

public class WxResultForwarder implements ResultCallback7 {
    /**
     * Only one listener is held; each setListener call replaces the previous one.
     */
    private ResultCallback7 listener;

    @Override
    public void onResult(ConnectionSettings wxToken) {
        long startMillis = System.currentTimeMillis();
        // Reads the field once into a local, so the null check and the call use the same reference
        // even if setListener runs between them.
        ResultCallback7 callback = listener;
        if (callback != null) {
            callback.onResult(wxToken);
        }

        long overMillis = 1709279394727L;
        long elapsedMillis = System.currentTimeMillis() - startMillis;
        if (elapsedMillis > overMillis) {
            System.out.println(elapsedMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setListener(ResultCallback7 listener) {
        long startMillis = System.currentTimeMillis();
        this.listener = listener;
        long overMillis = 1709279394727L;
        long elapsedMillis = System.currentTimeMillis() - startMillis;
        if (elapsedMillis > overMillis) {
            System.out.println(elapsedMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onUserInfo(UserInfo userInfo) {
        // Unlike onResult and onResp, this callback is not passed on to the listener.
        long startMillis = System.currentTimeMillis();
        long overMillis = 1709279394727L;
        long elapsedMillis = System.currentTimeMillis() - startMillis;
        if (elapsedMillis > overMillis) {
            System.out.println(elapsedMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onResp(BaseResp info) {
        long startMillis = System.currentTimeMillis();
        // Uses the same single-read null guard as onResult, so a response arriving with no
        // listener is dropped.
        ResultCallback7 callback = listener;
        if (callback != null) {
            callback.onResp(info);
        }

        long overMillis = 1709279394727L;
        long elapsedMillis = System.currentTimeMillis() - startMillis;
        if (elapsedMillis > overMillis) {
            System.out.println(elapsedMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
