/*
 * Loads the first image URL of a native ad into the given ImageView through Universal Image
 * Loader, using the shared display config.
 */
package unnamed;

import com.nostra13.universalimageloader.core.ImageLoader;

import android.widget.ImageView;

import java.util.List;

/**
 * 把广告的第一张图片显示到 ImageView 上
 */
public class ImageAdListener extends AspectRatioBase {

    private ImageView imageView;

    public ImageAdListener(ImageView imageView) {
        this.imageView = imageView;
    }

    @Override
    public void render(NativeAdBinder<?> ad) {
        // Does nothing when no ImageView was given or the ad has no image URLs; any URLs after the
        // first are ignored.
        if (imageView != null) {
            List<String> urlList = ad.getImageUrls();
            if (urlList != null && !urlList.isEmpty()) {
                String url = urlList.get(0);
                ImageLoader.getInstance().displayImage(url, imageView, ImageLoaderHelper.getConfig());
            }
        }
    }
}
