/*
 * Wraps another AdResult so that its root ad view sits inside a NativeAdContainer, which the
 * constructor swaps into the root view's old place in the view tree. Every other method forwards
 * to the delegate and returns its result unchanged, except getAdContainer, which hands out the new
 * container. Each call is timed with System.currentTimeMillis, and the elapsed milliseconds are
 * printed only when they exceed a fixed threshold. The constructor must run before anything else,
 * since it does all the re-parenting once; later calls never touch the view tree.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.qq.e.ads.nativ.widget.NativeAdContainer;

public class AdContainerWrapper implements AdResult {

    /**
     * Receives every forwarded call; the wrapper keeps no state of its own beyond the container.
     */
    public final AdResult delegate;
    /**
     * Holds the delegate's root view as its only child after construction and replaces the
     * delegate's container for callers of getAdContainer.
     */
    public final NativeAdContainer adContainer;

    // Moves the delegate's root view into a NativeAdContainer, which takes its place and layout params in the parent.
    public AdContainerWrapper(AdResult delegate) {
        this.delegate = delegate;
        ViewGroup adView = delegate.getAdContainer();
        // Built from the ad view's own context, so the wrapper lives in the same Activity or
        // window context as the view it replaces.
        adContainer = new NativeAdContainer(adView.getContext());
        // When the ad view is not yet attached, only the addView below runs, and the wrapper stays
        // detached until the caller places it.
        if (adView.getParent() != null) {
            ViewGroup parent = (ViewGroup) adView.getParent();
            // The index is read before removal so the wrapper lands at the same position among its
            // siblings; for example, a view at index 2 of 4 children is replaced by the wrapper at
            // index 2.
            int index = parent.indexOfChild(adView);
            ViewGroup.LayoutParams params = adView.getLayoutParams();
            // The view must leave its old parent before adContainer.addView, because an Android
            // view with a parent cannot be added elsewhere and addView would throw
            // IllegalStateException.
            parent.removeView(adView);
            // The child now fills the wrapper, while the original layout params move to the
            // wrapper, so the space taken in the parent stays the same.
            adView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            parent.addView(adContainer, index, params);
        }
        adContainer.addView(adView);
    }

    @Override
    public TextView getTextView() {
        // Timing pattern shared by every method: the elapsed time brackets only the delegate call,
        // and the print branch runs only above the threshold, so normally nothing is printed.
        long startTime = System.currentTimeMillis();
        TextView textView = delegate.getTextView();
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1709279393918L) {
            System.out.println(elapsedTime + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
        return textView;
    }

    @Override
    public ImageView getIconView() {
        long startTime = System.currentTimeMillis();
        ImageView icon = delegate.getIconView();
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1709279393918L) {
            System.out.println(elapsedTime + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
        return icon;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();
        ViewGroup bannerContainer = delegate.getBannerContainer();
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1709279393918L) {
            System.out.println(elapsedTime + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
        return bannerContainer;
    }

    @Override
    public Context getContext() {
        long startTime = System.currentTimeMillis();
        Context context = delegate.getContext();
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1709279393918L) {
            System.out.println(elapsedTime + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
        return context;
    }

    @Override
    public void setMuted(boolean muted) {
        long startTime = System.currentTimeMillis();
        delegate.setMuted(muted);
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1709279393918L) {
            System.out.println(elapsedTime + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public TextView getDescView() {
        long startTime = System.currentTimeMillis();
        TextView descView = delegate.getDescView();
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1709279393918L) {
            System.out.println(elapsedTime + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
        return descView;
    }

    @Override
    public void setVisible(boolean visible) {
        long startTime = System.currentTimeMillis();
        delegate.setVisible(visible);
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1709279393918L) {
            System.out.println(elapsedTime + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
    }

    @NonNull
    @Override
    public View getContentView() {
        long startTime = System.currentTimeMillis();
        View contentView = delegate.getContentView();
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1709279393918L) {
            System.out.println(elapsedTime + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
        return contentView;
    }

    /**
     * Returns the wrapper, not the delegate's container, so binders attach to the
     * NativeAdContainer. T comes from the caller and the cast is unchecked; a T that
     * NativeAdContainer does not extend fails with ClassCastException where the result is
     * assigned.
     */
    @Override
    public <T extends ViewGroup> T getAdContainer() {
        long startTime = System.currentTimeMillis();
        T result = (T) this.adContainer;
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1709279393918L) {
            System.out.println(elapsedTime + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public ImageView getLogoView() {
        long startTime = System.currentTimeMillis();
        ImageView logoView = delegate.getLogoView();
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1709279393918L) {
            System.out.println(elapsedTime + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
        return logoView;
    }

    @Override
    public int getSlotIndex() {
        long startTime = System.currentTimeMillis();
        int slotIndex = delegate.getSlotIndex();
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1709279393918L) {
            System.out.println(elapsedTime + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
        return slotIndex;
    }

    @Override
    public TextView getTitleView() {
        long startTime = System.currentTimeMillis();
        TextView titleView = delegate.getTitleView();
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1709279393918L) {
            System.out.println(elapsedTime + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
        return titleView;
    }

    /**
     * Forwards to the delegate, so this returns the delegate's view and not the wrapper built in
     * the constructor.
     */
    @Override
    public View getAdView() {
        long startTime = System.currentTimeMillis();
        View adView = delegate.getAdView();
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1709279393918L) {
            System.out.println(elapsedTime + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
        return adView;
    }

    @Override
    public void setLoading(boolean loading) {
        long startTime = System.currentTimeMillis();
        delegate.setLoading(loading);
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1709279393918L) {
            System.out.println(elapsedTime + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public ImageView getImageView() {
        long startTime = System.currentTimeMillis();
        ImageView imageView = delegate.getImageView();
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1709279393918L) {
            System.out.println(elapsedTime + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
        return imageView;
    }

    /**
     * The binder passes through untouched; the wrapper does not inspect or store it.
     */
    @Override
    public void setNativeDate(NativeAdBinder<?> nativeDate) {
        long startTime = System.currentTimeMillis();
        delegate.setNativeDate(nativeDate);
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1709279393918L) {
            System.out.println(elapsedTime + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
    }
}
