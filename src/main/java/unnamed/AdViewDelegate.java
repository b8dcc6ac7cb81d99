/*
 * Wraps an AdView2, handing it to the AdContainerWrapper superclass and also forwarding
 * setDisplayState and getTitleView2 straight to it.
 */
package unnamed;

import android.widget.TextView;

public class AdViewDelegate extends AdContainerWrapper implements AdView2 {

    /**
     * The same object passed to super, kept under its AdView2 type so the two AdView2 methods can
     * be forwarded.
     */
    public final AdView2 delegate2;

    public AdViewDelegate(AdView2 delegate2) {
        super(delegate2);
        this.delegate2 = delegate2;
    }

    @Override
    public void setDisplayState(int state) {
        long startTimeMillis = java.lang.System.currentTimeMillis();
        // No state is kept here; whatever the wrapped view does with the state is the whole
        // effect.
        delegate2.setDisplayState(state);
        long intervalMillis = java.lang.System.currentTimeMillis() - startTimeMillis;
        if (intervalMillis > 1709279393913L) {
            System.out.println(intervalMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public TextView getTitleView2() {
        long startTimeMillis = java.lang.System.currentTimeMillis();
        // Returns the wrapped view's title view unchanged, including null if it returns null.
        final TextView titleView2 = delegate2.getTitleView2();
        long intervalMillis = java.lang.System.currentTimeMillis() - startTimeMillis;
        if (intervalMillis > 1709279393912L) {
            System.out.println(intervalMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return titleView2;
    }
}
