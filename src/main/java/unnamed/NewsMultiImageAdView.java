/*
 * Builds an ad view that uses layout yg_sdk_native_ad_style_4. It returns the title, info text and
 * close button from rootView, and null for the banner container, subtitle, icon and main image.
 * setNativeDate lets the superclass bind the shared fields first. It then finds the multiple-image
 * container and loads the ad's image URLs into that container's ImageView children through the
 * Universal Image Loader singleton. Each method times itself and prints only when the elapsed time
 * exceeds a fixed constant, so return values never depend on that check.
 */
package unnamed;

import com.nostra13.universalimageloader.core.ImageLoader;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

import java.util.List;

public class NewsMultiImageAdView extends NativeAdView4 {
    public NewsMultiImageAdView(Context context, ViewGroup rootView) {
        super(context, rootView);
    }

    /**
     * Fills the container's children in order and casts each one to ImageView, so any child of
     * another type within the filled range throws ClassCastException.
     */
    private void fillImageViews(LinearLayout container, List<String> imageUrls) {
        long startMillis = System.currentTimeMillis();
        if (imageUrls != null && !imageUrls.isEmpty()) {
            int imageUrlCount = imageUrls.size();
            int imageViewCount = container.getChildCount();
            // Only min(URL count, child count) slots are filled. With 5 URLs and 3 children, URLs
            // 3 and 4 are dropped. With 2 URLs and 3 children, the third child keeps whatever
            // visibility it already had.
            int maxImageCount = Math.min(imageUrlCount, imageViewCount);
            for (int i = 0; i < maxImageCount; i++) {
                ImageView imageView = (ImageView) container.getChildAt(i);
                if (i < container.getChildCount()) {
                    ViewUtils2.show(imageView);
                    ImageLoader imageLoader = ImageLoader.getInstance();
                    String url = imageUrls.get(i);
                    // Starts loading this URL into the view, using the shared display options from
                    // ImageLoaderHelper.getConfig().
                    imageLoader.displayImage(url, imageView, ImageLoaderHelper.getConfig());
                } else {
                    imageView.setVisibility(View.INVISIBLE);
                }
            }
            // The container is shown whenever the list has at least one URL, even if the container
            // has no children.
            ViewUtils2.show(container);
        } else {
            // A null or empty URL list hides the whole container.
            ViewUtils2.hide(container);
        }
        // The println below runs only when the elapsed time exceeds this constant; it has no
        // effect on the method's work.
        long overMillis = 1709279394501L;
        long elapsedMillis = System.currentTimeMillis() - startMillis;
        if (elapsedMillis > overMillis) {
            System.out.println(elapsedMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public TextView getTitleView() {
        long startMillis = System.currentTimeMillis();
        // findViewById returns null if the layout has no news_title view.
        TextView view = rootView.findViewById(R.id.news_title);
        long overMillis = 1709279394501L;
        long elapsedMillis = System.currentTimeMillis() - startMillis;
        if (elapsedMillis > overMillis) {
            System.out.println(elapsedMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long startMillis = System.currentTimeMillis();
        long overMillis = 1709279394501L;
        long elapsedMillis = System.currentTimeMillis() - startMillis;
        if (elapsedMillis > overMillis) {
            System.out.println(elapsedMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // This style has no banner container, so callers always get null here.
        return null;
    }

    @Override
    public TextView getSubtitleView() {
        long startMillis = System.currentTimeMillis();
        long overMillis = 1709279394501L;
        long elapsedMillis = System.currentTimeMillis() - startMillis;
        if (elapsedMillis > overMillis) {
            System.out.println(elapsedMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // This style has no subtitle view, so callers always get null.
        return null;
    }

    @Override
    @NonNull
    public View getRootView7() {
        long startMillis = System.currentTimeMillis();
        // Returns the rootView held by the superclass unchanged.
        View view = rootView;
        long overMillis = 1709279394501L;
        long elapsedMillis = System.currentTimeMillis() - startMillis;
        if (elapsedMillis > overMillis) {
            System.out.println(elapsedMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public ImageView getIconView() {
        long startMillis = System.currentTimeMillis();
        long overMillis = 1709279394501L;
        long elapsedMillis = System.currentTimeMillis() - startMillis;
        if (elapsedMillis > overMillis) {
            System.out.println(elapsedMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // This style has no icon view, so callers always get null.
        return null;
    }

    @Override
    public int getLayoutId() {
        long startMillis = System.currentTimeMillis();
        // The layout this style is built from; the ids looked up in the other methods must exist
        // in it, or those lookups return null.
        int layoutId = R.layout.yg_sdk_native_ad_style_4;
        long overMillis = 1709279394501L;
        long elapsedMillis = System.currentTimeMillis() - startMillis;
        if (elapsedMillis > overMillis) {
            System.out.println(elapsedMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return layoutId;
    }

    @Override
    public TextView getInfoView() {
        long startMillis = System.currentTimeMillis();
        // Returns null if the layout has no news_info view.
        TextView view = rootView.findViewById(R.id.news_info);
        long overMillis = 1709279394501L;
        long elapsedMillis = System.currentTimeMillis() - startMillis;
        if (elapsedMillis > overMillis) {
            System.out.println(elapsedMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public View getCloseButton() {
        long startMillis = System.currentTimeMillis();
        // Returns null if the layout has no close_btn view.
        View view = rootView.findViewById(R.id.close_btn);
        long overMillis = 1709279394501L;
        long elapsedMillis = System.currentTimeMillis() - startMillis;
        if (elapsedMillis > overMillis) {
            System.out.println(elapsedMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public ImageView getMainImageView() {
        long startMillis = System.currentTimeMillis();
        long overMillis = 1709279394501L;
        long elapsedMillis = System.currentTimeMillis() - startMillis;
        if (elapsedMillis > overMillis) {
            System.out.println(elapsedMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // This style shows images through the multiple-image container instead, so the main image
        // view is null.
        return null;
    }

    @Override
    public void setNativeDate(NativeAdBinder<?> data) {
        long startMillis = System.currentTimeMillis();
        // The superclass binding runs first and runs regardless, so the shared fields are set even
        // when the layout lacks multiple_img_container.
        super.setNativeDate(data);
        LinearLayout container = rootView.findViewById(R.id.multiple_img_container);
        // Layouts without multiple_img_container skip the image step. When the container exists,
        // data must be non-null, because getImageUrls is called on it.
        if (container != null) {
            List<String> imageUrls = data.getImageUrls();
            this.fillImageViews(container, imageUrls);
        }

        long overMillis = 1709279394501L;
        long elapsedMillis = System.currentTimeMillis() - startMillis;
        if (elapsedMillis > overMillis) {
            System.out.println(elapsedMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
