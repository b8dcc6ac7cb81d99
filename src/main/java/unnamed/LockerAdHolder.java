/*
 * Supplies NativeAdView4 with the lock-screen layout and the views inside it, each looked up by id
 * in rootView on every call rather than kept in a field. initStyle sets an AdViewHolder built
 * around the image container as the listener.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.talratra.guang.R;

/** The native ad style of the lock screen: a large image, the title, the ad tag and a close button. */
public class LockerAdHolder extends NativeAdView4 {

    public LockerAdHolder(Context context, ViewGroup container) {
        super(context, container);
    }

    @Override
    public void initStyle() {
        setListener(new AdViewHolder(getBannerContainer()));
    }

    @Override
    public int getLayoutId() {
        return R.layout.yg_sdk_native_ad_style_locker;
    }

    /**
     * initStyle hands this same container to AdViewHolder; findViewById returns null when the
     * layout has no view with this id.
     */
    @Override
    public ViewGroup getBannerContainer() {
        return rootView.findViewById(R.id.news_single_img);
    }

    @Override
    public TextView getTitleView() {
        return rootView.findViewById(R.id.news_title);
    }

    @Override
    public ImageView getAdTagView() {
        return rootView.findViewById(R.id.ad_tag);
    }

    @Override
    public View getCloseButton() {
        return rootView.findViewById(R.id.close_btn);
    }
}
