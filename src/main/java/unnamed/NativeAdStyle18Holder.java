/*
 * Binds one native-ad layout to the NativeAdView4 base: getLayoutId picks the layout and each
 * getter finds a child of rootView by ID. Image, badge and extra views return null, and the
 * headline reuses the title view.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class NativeAdStyle18Holder extends NativeAdView4{

    public NativeAdStyle18Holder(Context context, ViewGroup parentView) {
        super(context, parentView);
    }

    @Override
    public int getLayoutId() {
        return R.layout.yg_sdk_native_ad_style_18;
    }

    @Override
    public void initStyle() {

        // The AdViewHolder is built on the banner container, so fl_ad_img must exist in this
        // layout for the listener to get a container.
        setListener(new AdViewHolder(getBannerContainer()));

    }

    @Override
    public TextView getTitleView() {
        // Looked up on every call rather than cached.
        return rootView.findViewById(R.id.tv_ad_title);
    }

    @Override
    public TextView getHeadlineView() {
        return getTitleView();
    }

    @Override
    public ImageView getTagView() {
        return rootView.findViewById(R.id.iv_tag);
    }

    @Override
    public ImageView getImageView() {
        return null;
    }

    @Override
    public ViewGroup getBannerContainer() {
        return rootView.findViewById(R.id.fl_ad_img);
    }

    @Override
    public ImageView getBadgeView() {
        return null;
    }

    @Override
    public View getExtraView() {
        return null;
    }

    @NonNull
    @Override
    public View getRootView5() {
        return rootView;
    }

    @Override
    public TextView getIconNameView() {
        return rootView.findViewById(R.id.tv_ad_icon_name);
    }
}
