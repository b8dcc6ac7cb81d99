/*
 * Binds one native ad layout to the NativeAdView4 slots. getLayoutId names the layout, and each
 * getter looks up one child of rootView by id. initStyle installs an AdViewHolder over the banner
 * container as the image renderer. No view is cached, so each getter searches the tree again on
 * every call. Any lookup gives null if its id is absent from the inflated layout, and
 * getPlaceholderIcon is always null.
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

public class NativeAdTemplate2 extends NativeAdView4 {

    /**
     * rootView is held by the superclass; every getter below searches it, so it should already
     * hold the layout from getLayoutId.
     */
    public NativeAdTemplate2(Context context, ViewGroup rootView) {
        super(context, rootView);
    }

    @Override
    public TextView getSubtitleView() {
        long startTimeMillis = java.lang.System.currentTimeMillis();
        // The cast throws ClassCastException if ad_subtitle in the layout is not a TextView.
        final TextView returnFindViewById = (TextView) rootView.findViewById(R.id.ad_subtitle);
        long intervalMillis = java.lang.System.currentTimeMillis() - startTimeMillis;
        if (intervalMillis > 1709279394495L) {
            System.out.println(intervalMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return returnFindViewById;
    }

    @Override
    public ImageView getImageView() {
        long startTimeMillis = java.lang.System.currentTimeMillis();
        // The icon slot is filled from ad_icon; getPlaceholderIcon gives no second image.
        final ImageView returnFindViewById = (ImageView) rootView.findViewById(R.id.ad_icon);
        long intervalMillis = java.lang.System.currentTimeMillis() - startTimeMillis;
        if (intervalMillis > 1709279394495L) {
            System.out.println(intervalMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return returnFindViewById;
    }

    @Override
    public void initStyle() {
        long startTimeMillis = java.lang.System.currentTimeMillis();
        // The renderer wraps the container found at this moment, so rootView must already hold
        // advanced_view_container or AdViewHolder is given null.
        setImageRenderer(new AdViewHolder(getBannerContainer()));
        long intervalMillis = java.lang.System.currentTimeMillis() - startTimeMillis;
        if (intervalMillis > 1709279394495L) {
            System.out.println(intervalMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public ViewGroup getBannerContainer() {
        long startTimeMillis = java.lang.System.currentTimeMillis();
        // Looked up fresh on each call; initStyle depends on this lookup for the image renderer.
        final ViewGroup returnFindViewById = (ViewGroup) rootView.findViewById(R.id.advanced_view_container);
        long intervalMillis = java.lang.System.currentTimeMillis() - startTimeMillis;
        if (intervalMillis > 1709279394495L) {
            System.out.println(intervalMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return returnFindViewById;
    }

    @Override
    public TextView getDefaultButton() {
        long startTimeMillis = java.lang.System.currentTimeMillis();
        // The same view also serves as the action view.
        final TextView returnFindViewById = (TextView) rootView.findViewById(R.id.default_btn);
        long intervalMillis = java.lang.System.currentTimeMillis() - startTimeMillis;
        if (intervalMillis > 1709279394495L) {
            System.out.println(intervalMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return returnFindViewById;
    }

    @Nullable
    @Override
    public ViewGroup getShakeContainer() {
        long startTimeMillis = java.lang.System.currentTimeMillis();
        // May be null; the annotation marks that callers must handle a layout without
        // fl_shake_group.
        final ViewGroup returnFindViewById = (ViewGroup) rootView.findViewById(R.id.fl_shake_group);
        long intervalMillis = java.lang.System.currentTimeMillis() - startTimeMillis;
        if (intervalMillis > 1709279394495L) {
            System.out.println(intervalMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return returnFindViewById;
    }

    @NonNull
    @Override
    public View getActionView() {
        long startTimeMillis = java.lang.System.currentTimeMillis();
        // Delegates to getDefaultButton, so the action view and default button are one object, and
        // a click wired to either applies to both. The NonNull contract holds only while
        // default_btn exists in the layout.
        final TextView returnGetDefaultButton = getDefaultButton();
        long intervalMillis = java.lang.System.currentTimeMillis() - startTimeMillis;
        if (intervalMillis > 1709279394495L) {
            System.out.println(intervalMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return returnGetDefaultButton;
    }

    @Override
    public ImageView getAdTagView() {
        long startTimeMillis = java.lang.System.currentTimeMillis();
        // The ad tag is an ImageView here, so the tag is shown as an image rather than text.
        final ImageView returnFindViewById = (ImageView) rootView.findViewById(R.id.ad_tag);
        long intervalMillis = java.lang.System.currentTimeMillis() - startTimeMillis;
        if (intervalMillis > 1709279394495L) {
            System.out.println(intervalMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return returnFindViewById;
    }

    @Override
    public int getLayoutId() {
        long startTimeMillis = java.lang.System.currentTimeMillis();
        // All the ids used by the getters are expected to exist in this layout; changing it
        // requires keeping those ids.
        final int returnYg_sdk_native_ad_style_1 = R.layout.yg_sdk_native_ad_style_1;
        long intervalMillis = java.lang.System.currentTimeMillis() - startTimeMillis;
        if (intervalMillis > 1709279394495L) {
            System.out.println(intervalMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return returnYg_sdk_native_ad_style_1;
    }

    @Override
    public TextView getTitleView() {
        long startTimeMillis = java.lang.System.currentTimeMillis();
        // The title comes from a view whose id differs in naming from the other ad_ ids, so
        // renaming ids needs care here.
        final TextView returnFindViewById = (TextView) rootView.findViewById(R.id.sceneadsdk_default_ad_title);
        long intervalMillis = java.lang.System.currentTimeMillis() - startTimeMillis;
        if (intervalMillis > 1709279394495L) {
            System.out.println(intervalMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return returnFindViewById;
    }

    @Override
    public View getCloseButton() {
        long startTimeMillis = java.lang.System.currentTimeMillis();
        // Returned as a plain View with no cast, so the close button may be any view type.
        final View returnFindViewById = rootView.findViewById(R.id.close_btn);
        long intervalMillis = java.lang.System.currentTimeMillis() - startTimeMillis;
        if (intervalMillis > 1709279394495L) {
            System.out.println(intervalMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return returnFindViewById;
    }

    @Override
    public TextView getDescriptionView() {
        long startTimeMillis = java.lang.System.currentTimeMillis();
        // The description slot is filled by the discount_tag view.
        final TextView returnFindViewById = (TextView) rootView.findViewById(R.id.discount_tag);
        long intervalMillis = java.lang.System.currentTimeMillis() - startTimeMillis;
        if (intervalMillis > 1709279394495L) {
            System.out.println(intervalMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return returnFindViewById;
    }

    @Override
    public ImageView getPlaceholderIcon() {
        long startTimeMillis = java.lang.System.currentTimeMillis();
        long intervalMillis = java.lang.System.currentTimeMillis() - startTimeMillis;
        if (intervalMillis > 1709279394495L) {
            System.out.println(intervalMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // No placeholder icon exists in this template; callers must accept null.
        return null;
    }
}
