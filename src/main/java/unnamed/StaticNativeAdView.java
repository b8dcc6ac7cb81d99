/*
 * Maps a static native ad layout onto the view lookups that the NativeAdView4 base class calls.
 * Every getter looks up its view in rootView by id on each call, with nothing cached. initStyle
 * registers an AdViewHolder built around the advanced view container as the image renderer. The
 * click target is the same default button that getAdButton returns. Title, subtitle, description,
 * image and ad tag each come from their own id, and the icon placeholder is always null.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talratra.guang.R;

public class StaticNativeAdView extends NativeAdView4 {
    public StaticNativeAdView(Context context, ViewGroup container) {
        super(context, container);
    }

    @Override
    public TextView getSubtitleView() {
        long start = System.currentTimeMillis();
        TextView view = (TextView) this.rootView.findViewById(R.id.ad_subtitle);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709279394498L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return view;
    }

    @Override
    public ImageView getImageView() {
        long start = System.currentTimeMillis();
        // The ad image slot is filled by the ad_icon view in this layout.
        ImageView view = (ImageView) rootView.findViewById(R.id.ad_icon);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709279394498L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return view;
    }

    @Override
    public void initStyle() {
        long start = System.currentTimeMillis();
        // Calls getBannerContainer, so the holder receives the container found in rootView when
        // initStyle runs, or null if it is missing.
        setImageRenderer(new AdViewHolder(getBannerContainer()));
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709279394498L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public ViewGroup getBannerContainer() {
        long start = System.currentTimeMillis();
        // Banner content in this layout goes into advanced_view_container, the same view that
        // initStyle hands to the AdViewHolder.
        ViewGroup view = (ViewGroup) rootView.findViewById(R.id.advanced_view_container);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709279394498L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return view;
    }

    @Override
    public TextView getAdButton() {
        long start = System.currentTimeMillis();
        TextView view = (TextView) rootView.findViewById(R.id.default_btn);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709279394498L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return view;
    }

    @Override
    @Nullable
    public ViewGroup getShakeContainer() {
        long start = System.currentTimeMillis();
        // Marked nullable because a layout without fl_shake_group yields null here.
        ViewGroup view = (ViewGroup) rootView.findViewById(R.id.fl_shake_group);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709279394498L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return view;
    }

    @Override
    @NonNull
    public View getClickableView() {
        long start = System.currentTimeMillis();
        // Delegates to getAdButton, so clicks register on default_btn and each call repeats that
        // lookup.
        TextView view = getAdButton();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709279394498L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return view;
    }

    @Override
    public ImageView getAdTagView() {
        long start = System.currentTimeMillis();
        ImageView view = (ImageView) rootView.findViewById(R.id.ad_tag);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709279394498L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return view;
    }

    @Override
    public int getLayoutId() {
        long start = System.currentTimeMillis();
        // Layout inflated for this style. Any id that a getter looks up and that is missing from
        // this layout makes findViewById return null.
        int num = R.layout.yg_sdk_native_ad_style_2;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709279394498L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return num;
    }

    @Override
    public TextView getTitleView() {
        long start = System.currentTimeMillis();
        // The title comes from sceneadsdk_default_ad_title, not a style-specific id.
        TextView view = (TextView) rootView.findViewById(R.id.sceneadsdk_default_ad_title);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709279394498L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return view;
    }

    @Override
    public View getCloseButton() {
        long start = System.currentTimeMillis();
        View view = rootView.findViewById(R.id.close_btn);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709279394498L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return view;
    }

    @Override
    public TextView getDescriptionView() {
        long start = System.currentTimeMillis();
        // The description slot is filled by the discount_tag view in this layout.
        TextView view = (TextView) rootView.findViewById(R.id.discount_tag);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709279394498L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return view;
    }

    @Override
    public ImageView getIconPlaceholder() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709279394498L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        // No icon placeholder exists in this layout, so null is returned.
        return null;
    }
}
