/*
 * Binds a news-style native ad layout that shows only a title and a single image container,
 * leaving subtitle, button, ad tag, close button and main image as null. Each getter searches
 * rootView by id on every call. The image container doubles as the click target, and initStyle
 * attaches a listener built around that container.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class NewsBannerAdView extends NativeAdView4 {

    public NewsBannerAdView(@NonNull Context context, ViewGroup viewGroup) {
        super(context, viewGroup);
    }

    @Override
    public int getLayoutId() {
        return R.layout.yg_sdk_native_ad_style_13;
    }

    @Override
    public TextView getSubtitleView() {
        return null;
    }

    @Override
    public TextView getButtonView() {
        return null;
    }

    @NonNull
    @Override
    public View getClickTarget() {
        // Declared @NonNull, so the layout must contain the news_single_img view or callers
        // receive null despite the annotation.
        return getBannerContainer();
    }

    @Override
    public ViewGroup getBannerContainer() {
        return (ViewGroup) rootView.findViewById(R.id.news_single_img);
    }

    @Override
    public ImageView getAdTagView() {
        return null;
    }

    @Override
    public TextView getTitleView() {
        return (TextView) rootView.findViewById(R.id.news_title);
    }

    @Override
    public View getCloseButton() {
        return null;
    }

    @Override
    public void initStyle() {
        // Each call builds a fresh AdViewHolder around the container found at that moment.
        this.setListener(new AdViewHolder(getBannerContainer()));
    }

    @Override
    public ImageView getMainImageView() {
        return null;
    }
}
