/*
 * Maps the slots of NativeAdView4 to views of a native ad layout, looking each one up in the
 * inherited rootView on every call. initStyle attaches an AdViewHolder built around the container
 * returned by getBannerContainer, so fl_ad_img must be findable by the time initStyle runs. The
 * button doubles as the action view, and the app icon slot returns null. Each overriding method
 * measures its own run time and prints only past a fixed threshold.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class NativeAdHolder extends NativeAdView4 {
    public NativeAdHolder(Context context, ViewGroup parent) {
        super(context, parent);
    }

    @Override
    public TextView getSubTitleView() {
        long startTime = System.currentTimeMillis();
        // The subtitle slot reads from des_tv; the cast throws ClassCastException if that id is
        // bound to a view that is not a TextView.
        TextView imageView = (TextView) rootView.findViewById(R.id.des_tv);
        long elapsed = System.currentTimeMillis() - startTime;
        // The print runs only when this call took longer than the threshold, which a single lookup
        // does not normally reach.
        if (elapsed > 1709279394502L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return imageView;
    }

    @Override
    public ImageView getImageView() {
        long startTime = System.currentTimeMillis();
        // The main image slot is icon_img, which sits apart from fl_ad_img, the container handed
        // to the listener in initStyle.
        ImageView imageView = (ImageView) rootView.findViewById(R.id.icon_img);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709279394502L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return imageView;
    }

    @Override
    public void initStyle() {
        long startTime = System.currentTimeMillis();
        // The listener is an AdViewHolder wrapping fl_ad_img; if the layout lacks that id, the
        // holder is built with a null container.
        setListener(new AdViewHolder(getBannerContainer()));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709279394502L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();
        // fl_ad_img serves both as the banner slot and as the container passed to AdViewHolder in
        // initStyle.
        ViewGroup adContainer =  rootView.findViewById(R.id.fl_ad_img);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709279394502L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adContainer;
    }

    @Override
    public TextView getButtonView() {
        long startTime = System.currentTimeMillis();
        // The same btn view is returned by getActionView, so the button slot and the action slot
        // are one view.
        TextView imageView =  rootView.findViewById(R.id.btn);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709279394502L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return imageView;
    }

    @NonNull
    @Override
    public View getActionView() {
        long startTime = System.currentTimeMillis();
        // Delegating to getButtonView keeps the action slot identical to the button; the @NonNull
        // promise depends on the layout containing btn.
        TextView btnView = getButtonView();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709279394502L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return btnView;
    }

    @Override
    public ImageView getAdTagView() {
        long startTime = System.currentTimeMillis();
        // Unlike the interaction layout, this one provides an ad tag, read from ad_tag.
        ImageView imageView =  rootView.findViewById(R.id.ad_tag);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709279394502L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return imageView;
    }

    @Override
    public int getLayoutRes() {
        long startTime = System.currentTimeMillis();
        // The ids used by every getter here must exist in this layout for their lookups to return
        // a view.
        int layoutId = R.layout.yg_sdk_native_ad_style_6;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709279394502L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return layoutId;
    }

    @Override
    public TextView getTitleView() {
        long startTime = System.currentTimeMillis();
        TextView imageView =  rootView.findViewById(R.id.ad_title);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709279394502L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return imageView;
    }

    @Override
    public View getCloseView() {
        long startTime = System.currentTimeMillis();
        // The close control is close_btn and is returned as a plain View, so any view type is
        // accepted.
        View close =  rootView.findViewById(R.id.close_btn);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709279394502L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return close;
    }

    @Override
    public ImageView getAppIconView() {
        // No app icon exists in this layout, so callers receive null.
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709279394502L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }
}
