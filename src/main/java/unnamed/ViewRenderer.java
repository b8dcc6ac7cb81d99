/*
 * Abstract NativeAdBinder for a native ad of type T whose onBind leaves the container and content
 * view untouched unless a subclass overrides it.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class ViewRenderer<T> extends NativeAdBinder<T> {

    /**
     * Passes the ad and the possibly null listener straight to NativeAdBinder.
     */
    public ViewRenderer(T ad, @Nullable AdListener2 adListener) {
        super(ad, adListener);
    }

    @Override
    public void onBind(@NonNull ViewGroup container, @NonNull View contentView) {
        long t1 = System.currentTimeMillis();
        long t2 = System.currentTimeMillis() - t1;
        if (t2 > 1709279394305L) {
            System.out.println(t2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
