/*
 * Native ad view for the style-15 layout, which looks up its title, info text, button and banner
 * container by id in the inflated root. It has no cover, media or close view, so the base class's
 * cover and icon steps find nothing to fill. Its initStyle passes a rounded-corner AdViewHolder
 * built over the banner container to setListener.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class NewsStyle15AdView extends NativeAdView4 {

    public NewsStyle15AdView(Context context, ViewGroup container) {
        super(context, container);
    }

    @Override
    public TextView getInfoView() {
        return rootView.findViewById(R.id.news_info);
    }

    @Override
    public void initStyle() {
        // This runs from the base constructor, where getContext and rootView are already set;
        // getDimensionPixelSize rounds the corner size to whole pixels.
        int dimension = getContext().getResources().getDimensionPixelSize(R.dimen.yg_sdk_ad_style_15_corner);
        setListener(new AdViewHolder(getBannerContainer(),dimension));
    }

    @Override
    public ViewGroup getBannerContainer() {
        return rootView.findViewById(R.id.news_single_img);
    }

    @Override
    public TextView getActionButton() {
        return rootView.findViewById(R.id.tv_btn);
    }

    @NonNull
    @Override
    public View getCtaView() {
        // Because this returns the action button itself, collectClickableViews lists the button
        // twice, once as the action button and once as the CTA view.
        return getActionButton();
    }

    @Override
    public ImageView getCoverView() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.yg_sdk_native_ad_style_15;
    }

    @Override
    public TextView getTitleView() {
        return rootView.findViewById(R.id.news_title);
    }

    @Override
    public View getCloseView() {
        return null;
    }

    @Override
    public ImageView getMediaView() {
        return null;
    }

}
