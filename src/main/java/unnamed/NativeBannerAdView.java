/*
 * Supplies the view slots of a native ad style by looking each one up by ID in the inherited
 * rootView, using the layout resource returned by getLayoutResId. Each getter searches rootView,
 * so rootView must already hold that layout or the getters return null. initStyle builds an
 * AdViewHolder around the banner container and sets it as the image renderer, so it depends on
 * getBannerContainer finding its view. The button and the click area resolve to the same view, and
 * this style has no default icon view.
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

/**
 * 自渲染信息流广告样式，使用布局 yg_sdk_native_ad_style_5
 */
public class NativeBannerAdView extends NativeAdView4 {

    /**
     * Both arguments go unchanged to the superclass; this class adds no state of its own.
     */
    public NativeBannerAdView(Context context, ViewGroup rootView) {
        super(context, rootView);
    }

    @Override
    public TextView getTitleView() {
        long start = System.currentTimeMillis();
        // findViewById returns null when the ID is absent from the hierarchy, so this and the
        // other lookups return null if rootView was not built from yg_sdk_native_ad_style_5.
        TextView view = rootView.findViewById(R.id.tv_ad_title);
        long duration = System.currentTimeMillis() - start;
        if (duration > 1709279394501L) System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return view;
    }

    @Override
    public ImageView getImageView() {
        long start = System.currentTimeMillis();
        ImageView view = rootView.findViewById(R.id.iv_ad_icon);
        long duration = System.currentTimeMillis() - start;
        if (duration > 1709279394501L) System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return view;
    }

    @Override
    public void initStyle() {
        long start = System.currentTimeMillis();
        // getBannerContainer is called at this point, so fl_ad_img must already be in rootView;
        // otherwise AdViewHolder receives a null container.
        setImageRenderer(new AdViewHolder(getBannerContainer()));
        long duration = System.currentTimeMillis() - start;
        if (duration > 1709279394501L) System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public ViewGroup getBannerContainer() {
        long start = System.currentTimeMillis();
        // This same container is what initStyle wraps for image rendering, so the ad image is
        // drawn inside fl_ad_img.
        ViewGroup group = rootView.findViewById(R.id.fl_ad_img);
        long duration = System.currentTimeMillis() - start;
        if (duration > 1709279394501L) System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return group;
    }

    @Override
    public TextView getButtonView() {
        long start = System.currentTimeMillis();
        TextView view = rootView.findViewById(R.id.tv_ad_btn);
        long duration = System.currentTimeMillis() - start;
        if (duration > 1709279394501L) System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return view;
    }

    @Nullable
    @Override
    public ViewGroup getShakeContainer() {
        long start = System.currentTimeMillis();
        ViewGroup group = rootView.findViewById(R.id.fl_shake_group);
        long duration = System.currentTimeMillis() - start;
        if (duration > 1709279394501L) System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return group;
    }

    @NonNull
    @Override
    public View getClickView() {
        long start = System.currentTimeMillis();
        View view = rootView.findViewById(R.id.tv_ad_btn);
        long duration = System.currentTimeMillis() - start;
        if (duration > 1709279394501L) System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return view;
    }

    @Override
    public ImageView getTagView() {
        long start = System.currentTimeMillis();
        ImageView view = rootView.findViewById(R.id.iv_tag);
        long duration = System.currentTimeMillis() - start;
        if (duration > 1709279394501L) System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return view;
    }

    @Override
    public int getLayoutResId() {
        long start = System.currentTimeMillis();
        // Other getters search rootView for IDs from this layout, so changing it means every ID
        // looked up here must exist in the new layout.
        int layoutResId = R.layout.yg_sdk_native_ad_style_5;
        long duration = System.currentTimeMillis() - start;
        if (duration > 1709279394501L) System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return layoutResId;
    }

    @Override
    public TextView getIconNameView() {
        long start = System.currentTimeMillis();
        TextView view = rootView.findViewById(R.id.tv_ad_icon_name);
        long duration = System.currentTimeMillis() - start;
        if (duration > 1709279394501L) System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return view;
    }

    @Override
    public View getCloseButton() {
        long start = System.currentTimeMillis();
        View view = rootView.findViewById(R.id.close_btn);
        long duration = System.currentTimeMillis() - start;
        if (duration > 1709279394501L) System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return view;
    }

    @Override
    public ImageView getDefaultIconView() {
        long start = System.currentTimeMillis();
        long duration = System.currentTimeMillis() - start;
        if (duration > 1709279394501L) System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return null;
    }
}
