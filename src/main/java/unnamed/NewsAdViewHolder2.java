/*
 * Adapts NativeAdView4 to the single-image news layout R.layout.yg_sdk_native_ad_style_27,
 * exposing only a description, an image container and an ad tag found by id in rootView. initStyle
 * installs an AdViewHolder built over the image container as the image renderer, so that container
 * must be findable when initStyle runs. The whole root view serves as the button view. Title,
 * logo, text button and close button are absent and returned as null.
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
 * 信息流广告  单图
 */
public class NewsAdViewHolder2 extends NativeAdView4 {

    /**
     * Passes both arguments up unchanged; this class adds no fields.
     */
    public NewsAdViewHolder2(Context context, ViewGroup rootView) {
        super(context, rootView);
    }

    /**
     * getBannerContainer is evaluated at the moment of this call, so if news_single_img is not yet
     * in rootView, AdViewHolder is given null.
     */
    @Override
    public void initStyle() {
        long startTime = System.currentTimeMillis();
        setImageRenderer(new AdViewHolder(getBannerContainer()));
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1709279394499L) {
            System.out.println(endTime- startTime +StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    
    /**
     * Description text comes from the view with id news_title; getTitle returns null, so this is
     * the only text slot.
     */
    @Override
    public TextView getDescription() {
        long startTime = System.currentTimeMillis();
        TextView textView = (TextView) this.rootView.findViewById(R.id.news_title);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1709279394499L) {
            System.out.println(endTime- startTime +StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return textView;
    }

    /**
     * news_single_img must be a ViewGroup for the cast; it is both the banner container and the
     * view the image renderer wraps.
     */
    @Override
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();
        ViewGroup container = (ViewGroup) this.rootView.findViewById(R.id.news_single_img);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1709279394499L) {
            System.out.println(endTime- startTime +StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return container;
    }


    /**
     * No logo in this layout; callers always receive null.
     */
    @Override
    public ImageView getLogo() {
        long startTime = System.currentTimeMillis();

        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1709279394499L) {
            System.out.println(endTime- startTime +StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * No text button in this layout; the clickable area is supplied by getButtonView instead.
     */
    @Override
    public TextView getButton() {
        long startTime = System.currentTimeMillis();

        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1709279394499L) {
            System.out.println(endTime- startTime +StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    @NonNull
    public View getButtonView() {
        long startTime = System.currentTimeMillis();
        ViewGroup viewGroup = this.rootView;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1709279394499L) {
            System.out.println(endTime- startTime +StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return viewGroup;
    }

    /**
     * The result is cast to ImageView, so ad_tag must be an ImageView in style 27.
     */
    @Override
    public ImageView getAdTagView() {
        long startTime = System.currentTimeMillis();
        ImageView tagView = (ImageView) this.rootView.findViewById(R.id.ad_tag);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1709279394499L) {
            System.out.println(endTime- startTime +StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tagView;
    }

    /**
     * Always null; the headline is shown through the news_title view returned by getDescription.
     */
    @Override
    public TextView getTitle() {
        long startTime = System.currentTimeMillis();

        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1709279394499L) {
            System.out.println(endTime- startTime +StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * This layout has no close control, so callers always receive null.
     */
    @Override
    public View getCloseButton() {
        long startTime = System.currentTimeMillis();

        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1709279394500L) {
            System.out.println(endTime- startTime +StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * The ids read above (news_title, news_single_img, ad_tag) must all exist in this layout.
     */
    @Override
    public int getLayoutId() {
        long startTime = System.currentTimeMillis();

        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1709279394499L) {
            System.out.println(endTime- startTime +StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return R.layout.yg_sdk_native_ad_style_27;
    }
}
