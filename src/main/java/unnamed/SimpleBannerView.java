/*
 * Supplies the views of a minimal banner ad layout to the NativeAdView4 base class through the
 * overridden getters. Only the image container, description text and close button are looked up by
 * id in rootView. The whole root view acts as the ad button view, so a tap anywhere on the banner
 * counts as a button tap if the base class binds clicks to it. Title, image, button, tag and logo
 * getters return null, so the base class must treat those parts as absent for this style.
 * initStyle feeds the image container from getBannerContainer into an AdViewHolder and passes it
 * to setImageRenderer.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class SimpleBannerView extends NativeAdView4 {

    public SimpleBannerView(Context context, ViewGroup container) {
        super(context, container);
    }

    @Override
    public TextView getAdTitleView() {
        long startMillis = System.currentTimeMillis();
        long endMillis = System.currentTimeMillis();
        long useTime = endMillis - startMillis;
        if (useTime > 1709279394502L) {
            System.out.println(useTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // This layout has no title view; the ad text is shown through getDescriptionView instead.
        return null;
    }

    @Override
    public ImageView getImageView() {
        long startMillis = System.currentTimeMillis();
        long endMillis = System.currentTimeMillis();
        long useTime = endMillis - startMillis;
        if (useTime > 1709279394502L) {
            System.out.println(useTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public void initStyle() {
        long startMillis = System.currentTimeMillis();
        // The container comes from getBannerContainer, so image_container must be present in the
        // layout before this runs.
        setImageRenderer(new AdViewHolder(getBannerContainer()));
        long endMillis = System.currentTimeMillis();
        long useTime = endMillis - startMillis;
        if (useTime > 1709279394502L) {
            System.out.println(useTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public ViewGroup getBannerContainer() {
        long startMillis = System.currentTimeMillis();
        // Ad images are drawn into this container by the AdViewHolder created in initStyle.
        ViewGroup viewGroup = rootView.findViewById(R.id.image_container);
        long endMillis = System.currentTimeMillis();
        long useTime = endMillis - startMillis;
        if (useTime > 1709279394502L) {
            System.out.println(useTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return viewGroup;
    }

    @Override
    public TextView getAdButton() {
        long startMillis = System.currentTimeMillis();
        long endMillis = System.currentTimeMillis();
        long useTime = endMillis - startMillis;
        if (useTime > 1709279394502L) {
            System.out.println(useTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // There is no dedicated button TextView; getAdButtonView supplies the clickable area
        // instead.
        return null;
    }

    @NonNull
    @Override
    public View getAdButtonView() {
        long startMillis = System.currentTimeMillis();
        long endMillis = System.currentTimeMillis();
        long useTime = endMillis - startMillis;
        if (useTime > 1709279394502L) {
            System.out.println(useTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Returning rootView satisfies the NonNull contract without any lookup and makes the
        // entire banner the button area.
        return rootView;
    }

    @Override
    public ImageView getTagView() {
        long startMillis = System.currentTimeMillis();
        long endMillis = System.currentTimeMillis();
        long useTime = endMillis - startMillis;
        if (useTime > 1709279394502L) {
            System.out.println(useTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // This style shows no ad tag image.
        return null;
    }

    @Override
    public int getLayoutId() {
        long startMillis = System.currentTimeMillis();
        long endMillis = System.currentTimeMillis();
        long useTime = endMillis - startMillis;
        if (useTime > 1709279394502L) {
            System.out.println(useTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // The resource returned here names the layout whose ids the getters here look up:
        // image_container, title and close_btn.
        return R.layout.yg_sdk_video_home_list_ad_item;
    }

    @Override
    public TextView getDescriptionView() {
        long startMillis = System.currentTimeMillis();
        // The view with id title is used as the description, so the base class writes the ad's
        // description text into it.
        TextView textView = rootView.findViewById(R.id.title);
        long endMillis = System.currentTimeMillis();
        long useTime = endMillis - startMillis;
        if (useTime > 1709279394502L) {
            System.out.println(useTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return textView;
    }

    @Override
    public View getCloseButton() {
        long startMillis = System.currentTimeMillis();
        // The close button is looked up like the others and is null if the layout lacks close_btn.
        View view = rootView.findViewById(R.id.close_btn);
        long endMillis = System.currentTimeMillis();
        long useTime = endMillis - startMillis;
        if (useTime > 1709279394502L) {
            System.out.println(useTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public ImageView getLogoView() {
        long startMillis = System.currentTimeMillis();
        long endMillis = System.currentTimeMillis();
        long useTime = endMillis - startMillis;
        if (useTime > 1709279394502L) {
            System.out.println(useTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Returning null means no logo is rendered for this banner style.
        return null;
    }
}
