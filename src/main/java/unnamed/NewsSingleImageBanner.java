/*
 * Binds the news single-image ad style to its layout by returning the views its base class asks
 * for. Title, banner container, ad tag and close button are looked up by id inside rootView.
 * Subtitle, description and icon return null because this style has none of them. initStyle gives
 * the banner container an AdViewHolder renderer with rounded corners.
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
 * 新闻单图广告
 */
public class NewsSingleImageBanner extends NativeAdView4 {

    /**
     * Hands the context and parent to NativeAdView4; nothing is set up here beyond what the base
     * class does.
     */
    public NewsSingleImageBanner(Context context, ViewGroup parent) {
        super(context, parent);
    }

    /**
     * findViewById returns null if rootView holds no news_title view, so callers must expect null
     * when the layout differs.
     */
    @Override
    public TextView getTitleView() {
        long currentTimeMillis = System.currentTimeMillis();
        TextView textView = rootView.findViewById(R.id.news_title);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709279394499L){
            System.out.println(elapsed + StringCipher.decode(new byte[] {}, new byte[] {}));
        }
        return textView;
    }

    /**
     * The corner radius comes from a dimension resource in pixels, so it scales with screen
     * density. getBannerContainer must find its view before this runs, or the renderer gets a null
     * container.
     */
    @Override
    public void initStyle() {
        long currentTimeMillis = System.currentTimeMillis();
        setRenderer(new AdViewHolder(getBannerContainer(), rootView.getResources().getDimensionPixelSize(R.dimen.yg_sdk_ad_style_15_corner)));
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709279394499L){
            System.out.println(elapsed + StringCipher.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * The cast assumes news_single_img is a ViewGroup in the layout; any other view type throws
     * ClassCastException here.
     */
    @Override
    public ViewGroup getBannerContainer() {
        long currentTimeMillis = System.currentTimeMillis();
        ViewGroup viewGroup = (ViewGroup) rootView.findViewById(R.id.news_single_img);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709279394499L){
            System.out.println(elapsed + StringCipher.decode(new byte[] {}, new byte[] {}));
        }
        return viewGroup;
    }

    /**
     * This style has no subtitle, so any base-class code that calls this must handle null.
     */
    @Override
    public TextView getSubtitleView() {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709279394499L){
            System.out.println(elapsed + StringCipher.decode(new byte[] {}, new byte[] {}));
        }
        return null;
    }

    /**
     * Returns the whole rootView as the ad's container, unlike the other getters, which return
     * children of it.
     */
    @NonNull
    @Override
    public View getContainer() {
        long currentTimeMillis = System.currentTimeMillis();
        ViewGroup viewGroup = rootView;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709279394499L){
            System.out.println(elapsed + StringCipher.decode(new byte[] {}, new byte[] {}));
        }
        return viewGroup;
    }

    /**
     * The cast requires ad_tag to be an ImageView in layout style 25.
     */
    @Override
    public ImageView getAdTagView() {
        long currentTimeMillis = System.currentTimeMillis();
        ImageView imageView = (ImageView) rootView.findViewById(R.id.ad_tag);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709279394499L){
            System.out.println(elapsed + StringCipher.decode(new byte[] {}, new byte[] {}));
        }
        return imageView;
    }

    /**
     * Every id looked up in this class must exist in this layout; switching layouts means checking
     * each lookup.
     */
    @Override
    public int getLayoutId() {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709279394499L){
            System.out.println(elapsed + StringCipher.decode(new byte[] {}, new byte[] {}));
        }
        return R.layout.yg_sdk_native_ad_style_25;
    }

    /**
     * No description view exists in this style, so null is returned.
     */
    @Override
    public TextView getDescriptionView() {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709279394499L){
            System.out.println(elapsed + StringCipher.decode(new byte[] {}, new byte[] {}));
        }
        return null;
    }

    /**
     * Returned as a plain View, so iv_btn may be any view type in the layout.
     */
    @Override
    public View getCloseButton() {
        long currentTimeMillis = System.currentTimeMillis();
        View view = rootView.findViewById(R.id.iv_btn);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709279394499L){
            System.out.println(elapsed + StringCipher.decode(new byte[] {}, new byte[] {}));
        }
        return view;
    }

    /**
     * The single-image news style shows no icon, so this returns null.
     */
    @Override
    public ImageView getIconView() {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709279394499L){
            System.out.println(elapsed + StringCipher.decode(new byte[] {}, new byte[] {}));
        }
        return null;
    }
}
