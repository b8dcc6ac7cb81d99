/*
 * Supplies the layout and view lookups for an interstitial-style native ad, plus a nested renderer
 * that fills that layout with the ad's images. initStyle finds the banner container and the
 * small-image container in rootView, wraps them in an ImageStripRenderer and hands it to the base
 * class through setListener. The renderer's bindData then picks one of two paths: a row of up to
 * three images loaded through Universal Image Loader, or a single large image drawn by an
 * AdViewHolder. Every getter looks its view up in rootView on each call instead of caching it, and
 * getImageView and getAdLogoView return null.
 */
package unnamed;

import com.nostra13.universalimageloader.core.ImageLoader;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

import java.util.List;

public class NativeInteractionAd extends BannerAdView {

    /**
     * Upper bound on images in the strip; an ad with five URLs shows at most the first three.
     */
    private static final int MAX_IMAGES = 3;

    /**
     * Shows a strip of small images when the ad has several, otherwise a single large image.
     */
    public static class ImageStripRenderer extends AspectRatioBase {
        /**
         * Fetched once per renderer and reused for every image this renderer loads.
         */
        private com.nostra13.universalimageloader.core.DisplayImageOptions imageOptions = ImageLoaderHelper.getConfig();
        /**
         * Target of the single-image path; it is made visible only after an AdViewHolder has been
         * bound to it.
         */
        private ViewGroup bannerContainer;
        /**
         * Target of the multi-image path; may be null when the layout lacks the container id,
         * which renderImageStrip checks for.
         */
        private LinearLayout imageContainer;

        public ImageStripRenderer(ViewGroup bannerContainer, LinearLayout imageContainer) {
            this.bannerContainer = bannerContainer;
            this.imageContainer = imageContainer;
        }
        /**
         * Clears the strip, then appends one ImageView per non-empty URL among the first
         * MAX_IMAGES and shows the strip. Empty URLs still count toward the limit: for ["a", "",
         * "b", "c"] the loop size is min(4, 3) = 3, so only "a" and "b" get views.
         */
        private void renderImageStrip(NativeAdBinder<?> nativeAdBinder) {
            long startTime = System.currentTimeMillis();
            // With no container there is nothing to fill, so the method returns without showing
            // anything.
            if (imageContainer == null) {
                long endTime = System.currentTimeMillis();
                if (endTime-startTime > 1709279394489L) {System.out.println(endTime-startTime+StringDecoder.decode(new byte[]{}, new byte[]{}));}
                return;
            }
            // Clearing first keeps views from an earlier bind from piling up when bindData runs
            // again on the same renderer.
            imageContainer.removeAllViews();
            List<String> imageUrls = nativeAdBinder.getImageUrls();
            for (int i = 0, size = Math.min(imageUrls.size(), MAX_IMAGES); i < size; i++) {
                String imgUrl = imageUrls.get(i);
                if (TextUtils.isEmpty(imgUrl)) {
                    continue;
                }
                ImageView view = new ImageView(imageContainer.getContext());
                view.setScaleType(ImageView.ScaleType.CENTER_CROP);
                view.setBackgroundColor(imageContainer.getContext().getResources().getColor(R.color.yg_sdk_naive_interction_ad_img_bg));
                // The view must be added before its layout params are read. addView gives it the
                // container's default LinearLayout.LayoutParams, and without that getLayoutParams
                // would return null and the next line would fail.
                imageContainer.addView(view);
                LinearLayout.LayoutParams imgLP = (LinearLayout.LayoutParams) view.getLayoutParams();
                imgLP.height = LinearLayout.LayoutParams.MATCH_PARENT;
                // The height fills the strip, and the width and side margins are fixed values
                // passed through TimedFloatConverter.truncateTimed.
                imgLP.width = TimedFloatConverter.truncateTimed(104f);
                imgLP.setMargins(TimedFloatConverter.truncateTimed(2.5f), 0, TimedFloatConverter.truncateTimed(2f), 0);
                view.setLayoutParams(imgLP);
                // The load goes through the shared ImageLoader singleton with this renderer's
                // display options.
                ImageLoader.getInstance().displayImage(imgUrl, view, imageOptions);
            }
            // The strip is shown even when every URL was empty, leaving it visible with no
            // children.
            ViewUtils2.show(imageContainer);
            long endTime = System.currentTimeMillis();
            if (endTime-startTime > 1709279394489L) {System.out.println(endTime-startTime+StringDecoder.decode(new byte[]{}, new byte[]{}));}
        }

        /**
         * Builds a new AdViewHolder on the banner container for each bind, sets image style 1
         * before binding so the style is in place for bindResult, and then shows the container.
         */
        private void renderSingleImage(NativeAdBinder<?> nativeAdBinder) {
            long startTime = System.currentTimeMillis();
            AdViewHolder imageRenderer = new AdViewHolder(bannerContainer);
            imageRenderer.setImageStyle(1);
            imageRenderer.bindResult(nativeAdBinder);
            ViewUtils2.show(bannerContainer);
            long endTime = System.currentTimeMillis();
            if (endTime-startTime > 1709279394489L) {System.out.println(endTime-startTime+StringDecoder.decode(new byte[]{}, new byte[]{}));}
        }

        @Override
        public void bindData(NativeAdBinder<?> binder) {
            long startTime = System.currentTimeMillis();
            if (binder != null) {
                List<String> imageUrls = binder.getImageUrls();
                if (imageUrls != null && imageUrls.size() > 1) {
                    renderImageStrip(binder);
                } else {
                    renderSingleImage(binder);
                }
            }
            long endTime = System.currentTimeMillis();
            if (endTime-startTime > 1709279394489L) {System.out.println(endTime-startTime+StringDecoder.decode(new byte[]{}, new byte[]{}));}
        }
    }

    public NativeInteractionAd(Context context, ViewGroup viewGroup) {
        super(context, viewGroup);
    }

    @Override
    public TextView getSubTitleView() {
        long startTime = System.currentTimeMillis();
        TextView textView =rootView.findViewById(R.id.naive_interction_subTitle_tv);
        long endTime = System.currentTimeMillis();
        if (endTime-startTime > 1709279394489L) {System.out.println(endTime-startTime+StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return textView;
    }

    @Override
    public ImageView getImageView() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        if (endTime-startTime > 1709279394489L) {System.out.println(endTime-startTime+StringDecoder.decode(new byte[]{}, new byte[]{}));}
        // This layout exposes no separate image view; the ad's images reach the screen through the
        // renderer set up in initStyle.
        return null;
    }

    @Override
    public void initStyle() {
        long startTime = System.currentTimeMillis();
        // Relies on rootView already holding the inflated layout, because both containers are
        // looked up from it here. A new renderer is built on each call.
        ImageStripRenderer imgVideoRenderer = new ImageStripRenderer(getBannerContainer(), rootView.findViewById(R.id.naive_interction_little_img_container));
        setListener(imgVideoRenderer);
        long endTime = System.currentTimeMillis();
        if (endTime-startTime > 1709279394489L) {System.out.println(endTime-startTime+StringDecoder.decode(new byte[]{}, new byte[]{}));}
    }

    @Override
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();
        // Looked up fresh on every call, so initStyle and any other caller get the view currently
        // in rootView.
        ViewGroup viewGroup =rootView.findViewById(R.id.naive_interction_bigimg_iv);
        long endTime = System.currentTimeMillis();
        if (endTime-startTime > 1709279394489L) {System.out.println(endTime-startTime+StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return viewGroup;
    }
    @Override
    public TextView getClickButton(){
        long startTime = System.currentTimeMillis();
        TextView textView =rootView.findViewById(R.id.naive_interction_ad_click_btn);
        long endTime = System.currentTimeMillis();
        if (endTime-startTime > 1709279394489L) {System.out.println(endTime-startTime+StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return textView;
    }

    @NonNull
    @Override
    public View getTitleImageView() {
        long startTime = System.currentTimeMillis();
        View view = rootView.findViewById(R.id.interction_title_img);
        long endTime = System.currentTimeMillis();
        if (endTime-startTime > 1709279394489L) {System.out.println(endTime-startTime+StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return view;
    }

    @Override
    public ImageView getAdTagView() {
        long startTime = System.currentTimeMillis();
        ImageView view= rootView.findViewById(R.id.native_interction_ad_tag);
        long endTime = System.currentTimeMillis();
        if (endTime-startTime > 1709279394489L) {System.out.println(endTime-startTime+StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return view;
    }

    @Override
    public int getLayoutResId() {
        long startTime = System.currentTimeMillis();
        int layoutResId=R.layout.yg_sdk_interction_style_1;
        long endTime = System.currentTimeMillis();
        if (endTime-startTime > 1709279394489L) {System.out.println(endTime-startTime+StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return layoutResId;
    }

    @Override
    public TextView getTitleView() {
        long startTime = System.currentTimeMillis();
        TextView view =rootView.findViewById(R.id.naive_interction_title_tv);
        long endTime = System.currentTimeMillis();
        if (endTime-startTime > 1709279394489L) {System.out.println(endTime-startTime+StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return view;
    }

    @Override
    public TextView getCountdownView() {
        long startTime = System.currentTimeMillis();
        TextView view = rootView.findViewById(R.id.native_interction_countdown_text);
        long endTime = System.currentTimeMillis();
        if (endTime-startTime > 1709279394489L) {System.out.println(endTime-startTime+StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return view;
    }

    @Override
    public View getCloseButton() {
        long startTime = System.currentTimeMillis();
        View view =rootView.findViewById(R.id.naive_interction_ad_close_btn);
        long endTime = System.currentTimeMillis();
        if (endTime-startTime > 1709279394489L) {System.out.println(endTime-startTime+StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return view;
    }

    @Override
    public ImageView getAdLogoView() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        if (endTime-startTime > 1709279394489L) {System.out.println(endTime-startTime+StringDecoder.decode(new byte[]{}, new byte[]{}));}
        // This layout exposes no ad logo view, so callers must handle null.
        return null;
    }
}
