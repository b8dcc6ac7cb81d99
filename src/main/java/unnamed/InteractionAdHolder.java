/*
 * Binds an interaction-style ad layout by mapping each view slot that BannerAdView asks for to a
 * view id inside the inherited rootView. Each getter looks its view up again on every call, so
 * nothing is cached and a view missing from the layout comes back as null. The ad tag and app icon
 * slots return null outright. setNativeDate lets the parent bind the shared slots first, then
 * fills a second small icon, title and subtitle from the same binder. Every overriding method
 * wraps its work in a timing check that prints only when the measured duration exceeds a fixed
 * threshold.
 */
package unnamed;

import com.nostra13.universalimageloader.core.ImageLoader;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class InteractionAdHolder extends BannerAdView {

    public InteractionAdHolder(Context context, ViewGroup parent) {
        super(context, parent);
    }

    @Override
    public TextView getSubTitleView() {
        // startTime and elapsed bracket only the lookup below, so elapsed is the cost of one
        // findViewById call within this method.
        long startTime = System.currentTimeMillis();
        TextView imageView = rootView.findViewById(R.id.sub_title);
        long elapsed = System.currentTimeMillis() - startTime;
        // The print runs only when the measured duration is above this threshold; a single view
        // lookup normally measures a few milliseconds at most, so this branch is normally skipped.
        if (elapsed > 1709279394494L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return imageView;
    }

    @Override
    public ImageView getImageView() {
        // The slot is filled from the view with id icon; the smaller app icon is a separate view
        // bound in setNativeDate.
        long startTime = System.currentTimeMillis();
        ImageView imageView = rootView.findViewById(R.id.icon);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709279394494L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return imageView;
    }

    @Override
    public void initStyle() {
        // No styling is applied for this layout; the method only performs the timing check.
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709279394494L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();
        // The banner slot maps to fl_empty_ad_container, so ad content placed through this slot
        // goes into that container.
        ViewGroup adContainer =  rootView.findViewById(R.id.fl_empty_ad_container);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709279394494L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adContainer;
    }

    @Override
    public TextView getButtonView() {
        long startTime = System.currentTimeMillis();
        // The button slot maps to tv_view rather than a dedicated button view.
        TextView adContainer =  rootView.findViewById(R.id.tv_view);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709279394494L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adContainer;
    }

    @NonNull
    @Override
    public View getActionView() {
        // The action area is the whole bottom_container; the @NonNull promise holds only while the
        // layout keeps a view with that id.
        long startTime = System.currentTimeMillis();
        View bottomContainer = rootView.findViewById(R.id.bottom_container);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709279394494L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bottomContainer;
    }

    @Override
    public ImageView getAdTagView() {
        // No ad tag exists in this layout, so callers of getAdTagView receive null and must handle
        // it.
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709279394494L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public int getLayoutRes() {
        long startTime = System.currentTimeMillis();
        // Only the resource id is returned here; the choice of this layout decides which of the
        // ids looked up by the getters can be found.
        int layoutId = R.layout.yg_sdk_interction_style_6;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709279394494L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return layoutId;
    }

    @Override
    public TextView getTitleView() {
        long startTime = System.currentTimeMillis();
        TextView imageView =  rootView.findViewById(R.id.title);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709279394494L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return imageView;
    }

    @Override
    public TextView getCountDownView() {
        long startTime = System.currentTimeMillis();
        // The explicit cast throws ClassCastException if sceneAdSdk_count_down_close is bound to a
        // view that is not a TextView.
        TextView close = (TextView) rootView.findViewById(R.id.sceneAdSdk_count_down_close);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709279394494L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return close;
    }

    @Override
    public View getCloseView() {
        long startTime = System.currentTimeMillis();
        View close =  rootView.findViewById(R.id.iv_close);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709279394494L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return close;
    }

    @Override
    public ImageView getAppIconView() {
        // Returns null because the app icon is loaded directly into iv_app_icon_small by
        // setNativeDate instead of through this slot.
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709279394494L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }


    @Override
    public void setNativeDate(NativeAdBinder<?> binder) {
        long startTime = System.currentTimeMillis();
        // The parent binds the standard slots first; the extra views below are filled afterwards
        // from the same binder.
        super.setNativeDate(binder);
        // With a null binder only the parent call and the timing check run, leaving the extra
        // views untouched.
        if (binder != null) {
            // The icon URL is loaded into iv_app_icon_small through the shared ImageLoader with
            // the display options from ImageLoaderHelper.getConfig, and the image appears once
            // loading completes; the binder's body text goes into title_2 and its headline into
            // sub_title_2.
            ImageLoader.getInstance()
                    .displayImage(binder.getIconUrl(), (ImageView) rootView.findViewById(R.id.iv_app_icon_small), ImageLoaderHelper.getConfig());
            ((TextView) rootView.findViewById(R.id.title_2)).setText(binder.getBody());
            ((TextView) rootView.findViewById(R.id.sub_title_2)).setText(binder.getHeadline());
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709279394494L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
