/*
 * Supplies the layout and view lookups for a small-image ad style, with a title, subtitle, button,
 * ad tag, close button and icon, each found in rootView by id on every call. The root view itself
 * serves as the banner container, the button is the click target, and no main image is provided.
 * initStyle adds no extra setup.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

/**
 * 小图加标题的无banner展示布局
 */
public class NoBannerAdView extends NativeAdView4 {

    public NoBannerAdView(@NonNull Context context, ViewGroup viewGroup) {
        super(context, viewGroup);
    }

    @Override
    public int getLayoutId() {
        return R.layout.yg_sdk_native_ad_style_no_banner;
    }

    @Override
    public TextView getSubtitleView() {
        return (TextView) rootView.findViewById(R.id.sub_title);
    }

    @Override
    public TextView getButtonView() {
        return (TextView) rootView.findViewById(R.id.btn);
    }

    @NonNull
    @Override
    public View getClickTarget() {
        // The button is the click target, so taps elsewhere in this layout are not routed through
        // it; the @NonNull contract requires the btn view to exist.
        return getButtonView();
    }

    @Override
    public ViewGroup getBannerContainer() {
        // Returns the whole root because this style has no separate banner area.
        return rootView;
    }

    @Override
    public ImageView getAdTagView() {
        return (ImageView) rootView.findViewById(R.id.ad_tag);
    }

    @Override
    public TextView getTitleView() {
        return (TextView) rootView.findViewById(R.id.title);
    }

    @Override
    public View getCloseButton() {
        return rootView.findViewById(R.id.close_btn);
    }

    @Override
    public void initStyle() {

    }

    @Override
    public ImageView getMainImageView() {
        return null;
    }

    @Override
    public void setNativeDate(NativeAdBinder<?> adData) {
        // Delegates unchanged to the superclass; no style-specific binding happens here.
        super.setNativeDate(adData);
    }

    @Override
    public ImageView getImageView() {
        // The small image in this layout comes from the icon view, which fills the image slot
        // while getMainImageView stays null.
        return (ImageView) rootView.findViewById(R.id.icon);
    }
}
