/*
 * Ad handler whose local-show check always answers false for any context and placement id, after
 * timing its own body.
 */
package unnamed;

import android.content.Context;

public class DefaultCheck extends BaseAdHandler {
    @Override
    public boolean canShowLocally(Context context, String pid) {
        long _st = System.currentTimeMillis();
        boolean _r = false;
        long _cost = System.currentTimeMillis() - _st;
        if (_cost > 1709279394414L) {
            System.out.println(_cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return _r;
    }
}
