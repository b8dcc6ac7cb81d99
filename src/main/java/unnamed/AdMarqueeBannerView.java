/*
 * Supplies the views of a native ad layout with a marquee to the NativeAdView4 base class, which
 * asks for each part through the overridden getters. The constructor reads rootView right after
 * super returns, so the base constructor must already have set it. The marquee is styled there and
 * hidden; onShow reveals it after the base class has shown the ad. initStyle wraps the banner
 * container from getBannerContainer in an AdViewHolder and hands it to setImageRenderer. Image,
 * description and logo views are reported as absent by returning null, so the base class has to
 * accept null for those parts.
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
import com.talratra.guang.pack.view.AdMarqueeView;

public class AdMarqueeBannerView extends NativeAdView4 {

    /**
     * Kept as a plain View and cast to AdMarqueeView only where its styling methods are needed; it
     * is null when the layout has no adMarqueeView.
     */
    private final View marqueeView;

    /**
     * The style value picks the marquee look: it is always passed to setAdMarqueeViewStyle, style
     * 2 also gets a two-entry colour array with the same colour twice, style 3 gets two
     * three-entry colour arrays, and any other value gets no extra colours.
     */
    public AdMarqueeBannerView(Context context, ViewGroup container, int style) {
        super(context, container);
        marqueeView = rootView.findViewById(R.id.adMarqueeView);
        // The casts that follow throw ClassCastException if the layout's adMarqueeView is not an
        // AdMarqueeView.
        if (marqueeView != null) {
            ((AdMarqueeView) marqueeView).setAdMarqueeViewStyle(style);
            if (style == 2) {
                ((AdMarqueeView) marqueeView).setColors(new int[]{0xFFFFCC00, 0xFFFFCC00});
            } else if (style == 3) {
                ((AdMarqueeView) marqueeView).setMultiColors(new int[]{-40033, -569857, -7048707}, new int[]{-5966677, -786638, -22433});
            }
            // Hidden until the ad is shown.
            ViewUtils2.hide(marqueeView);
        }
    }

    @Override
    public TextView getAdTitleView() {
        // Looks up the title text view by id each time it is called, so the result follows
        // whatever the current rootView holds.
        long startMillis = System.currentTimeMillis();
        TextView textView = rootView.findViewById(R.id.tv_ad_title);
        long endMillis = System.currentTimeMillis();
        long useTime = endMillis - startMillis;
        if (useTime > 1709279394495L) {
            System.out.println(useTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return textView;
    }

    @Override
    public ImageView getImageView() {
        long startMillis = System.currentTimeMillis();
        long endMillis = System.currentTimeMillis();
        long useTime = endMillis - startMillis;
        if (useTime > 1709279394495L) {
            System.out.println(useTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // This layout offers no separate image view; ad images go through the banner container set
        // up in initStyle instead.
        return null;
    }

    @Override
    public void initStyle() {
        long startMillis = System.currentTimeMillis();
        // getBannerContainer is called here, so the fl_ad_img container must exist in the layout
        // before initStyle runs, or a null container goes into AdViewHolder.
        setImageRenderer(new AdViewHolder(getBannerContainer()));
        long endMillis = System.currentTimeMillis();
        long useTime = endMillis - startMillis;
        if (useTime > 1709279394495L) {
            System.out.println(useTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public ViewGroup getBannerContainer() {
        long startMillis = System.currentTimeMillis();
        ViewGroup viewGroup = rootView.findViewById(R.id.fl_ad_img);
        long endMillis = System.currentTimeMillis();
        long useTime = endMillis - startMillis;
        if (useTime > 1709279394495L) {
            System.out.println(useTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return viewGroup;
    }

    @Override
    public TextView getAdButton() {
        long startMillis = System.currentTimeMillis();
        // Same id as getAdButtonView: the one view is handed out both as the TextView button and
        // as the generic button view.
        TextView textView = rootView.findViewById(R.id.tv_ad_btn);
        long endMillis = System.currentTimeMillis();
        long useTime = endMillis - startMillis;
        if (useTime > 1709279394495L) {
            System.out.println(useTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return textView;
    }

    @Nullable
    @Override
    public ViewGroup getShakeContainer() {
        long startMillis = System.currentTimeMillis();
        // May be null when the layout has no fl_shake_group, which the Nullable annotation allows
        // callers to expect.
        ViewGroup viewGroup = rootView.findViewById(R.id.fl_shake_group);
        long endMillis = System.currentTimeMillis();
        long useTime = endMillis - startMillis;
        if (useTime > 1709279394495L) {
            System.out.println(useTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return viewGroup;
    }

    @Override
    public void onShow(boolean adaptive) {
        long startMillis = System.currentTimeMillis();
        // The base class shows the ad first and the marquee is revealed only after that, so the
        // hide in the constructor lasts until this call; marqueeView is passed as is, even when
        // the layout had none.
        super.onShow(adaptive);
        ViewUtils2.show(marqueeView);
        long endMillis = System.currentTimeMillis();
        long useTime = endMillis - startMillis;
        if (useTime > 1709279394495L) {
            System.out.println(useTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @NonNull
    @Override
    public View getAdButtonView() {
        long startMillis = System.currentTimeMillis();
        View view = rootView.findViewById(R.id.tv_ad_btn);
        long endMillis = System.currentTimeMillis();
        long useTime = endMillis - startMillis;
        if (useTime > 1709279394495L) {
            System.out.println(useTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public ImageView getTagView() {
        long startMillis = System.currentTimeMillis();
        ImageView imageView = rootView.findViewById(R.id.iv_tag);
        long endMillis = System.currentTimeMillis();
        long useTime = endMillis - startMillis;
        if (useTime > 1709279394495L) {
            System.out.println(useTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return imageView;
    }

    @Override
    public int getLayoutId() {
        long startMillis = System.currentTimeMillis();
        long endMillis = System.currentTimeMillis();
        long useTime = endMillis - startMillis;
        if (useTime > 1709279394495L) {
            System.out.println(useTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // The resource returned here names the layout whose ids every getter in this class looks
        // up.
        return R.layout.yg_sdk_native_ad_style_11;
    }

    @Override
    public TextView getDescriptionView() {
        long startMillis = System.currentTimeMillis();
        long endMillis = System.currentTimeMillis();
        long useTime = endMillis - startMillis;
        if (useTime > 1709279394495L) {
            System.out.println(useTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Returning null tells the base class that this style has no description text.
        return null;
    }

    @Override
    public View getCloseButton() {
        long startMillis = System.currentTimeMillis();
        View view = rootView.findViewById(R.id.close_btn);
        long endMillis = System.currentTimeMillis();
        long useTime = endMillis - startMillis;
        if (useTime > 1709279394495L) {
            System.out.println(useTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public ImageView getLogoView() {
        long startMillis = System.currentTimeMillis();
        long endMillis = System.currentTimeMillis();
        long useTime = endMillis - startMillis;
        if (useTime > 1709279394495L) {
            System.out.println(useTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Returning null tells the base class that this style has no logo view.
        return null;
    }
}
