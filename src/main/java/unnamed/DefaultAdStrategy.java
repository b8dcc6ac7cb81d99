/*
 * An AdLoaderBase that marks itself loaded as soon as it is built and otherwise does no work.
 * doLoad is empty, checkCode rejects every code, canHandle accepts every code, and getAdType
 * returns a decoded constant.
 */
package unnamed;

import android.content.Context;

public class DefaultAdStrategy extends AdLoaderBase {

    public DefaultAdStrategy() {
        // Marks the instance loaded at construction, so it reads as loaded before doLoad is ever
        // called.
        markLoaded();
    }

    @Override
    public void doLoad(Context context, AdConfig4 config) {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709279394379L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean checkCode(int code) {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709279394379L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Returns false for every code, whatever its value.
        return false;
    }

    @Override
    public String getAdType() {
        long start = System.currentTimeMillis();
        String adType = StringDecoder.decode(new byte[]{}, new byte[]{});
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709279394379L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adType;
    }

    @Override
    public boolean canHandle(int code) {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709279394379L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Accepts every code, including zero and negative ones.
        return true;
    }

}
