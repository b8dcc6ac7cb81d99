/*
 * Places a native ad in a container view and sizes the container or ad to fit it. If the ad binder
 * supplies a ready view, that view is moved into the container and resized after layout, following
 * videoMode. Otherwise the first image URL is loaded through the shared ImageLoader into a new
 * ImageView, which may have round corners, and the bitmap's aspect ratio sets the container
 * height. imageUrl is set before any fetch, loadAttempts caps retries, and layoutListenerAdded and
 * loadCounter let a deferred sizing run only once. setImageStyle and setVideoMode take effect only
 * if called before bindResult and the layout passes that read them.
 */
package unnamed;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.talratra.guang.pack.view.RoundImageView;
import com.talratra.guang.pack.view.banner_render.ImageStyle;
import com.talratra.guang.pack.view.banner_render.VideoMode;
import com.talratra.guang.pack.view.media.MediaViewLayout;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public class AdViewHolder extends AspectRatioBase<NativeAdBinder<?>> {
    public static final int DEFAULT_STYLE = 1;
    public static final String TAG = StringDecoder.decode(new byte[] {}, new byte[] {});
    public ViewGroup container;
    private String imageUrl;
    private boolean circleImage;
    /**
     * A value of -1 or less means no uniform radius, because createImageView checks for
     * cornerRadius > 0.
     */
    private int cornerRadius;
    private boolean cornerCustom;
    private int cornerTopLeft;
    private int cornerTopRight;
    private int cornerBottomRight;
    private int cornerBottomLeft;
    @ImageStyle
    private int imageStyle = DEFAULT_STYLE;
    @VideoMode
    private int videoMode = 0;
    /**
     * Counts only retries started through startLoad; the first fetch from bindResult calls
     * fetchImage directly and does not increment it.
     */
    private int loadAttempts;

    /**
     * Set once the deferred layout listener is attached, so a second applyBitmap with an
     * unmeasured container adds no second listener.
     */
    private boolean layoutListenerAdded = false;
    /**
     * Shared by every deferred layout callback of this holder and never reset, so at most one
     * callback re-applies the bitmap in the holder's lifetime.
     */
    private final AtomicInteger loadCounter = new AtomicInteger(0);

    public AdViewHolder(ViewGroup container) {
        this(container, false);
    }

    public AdViewHolder(ViewGroup con, boolean cir) {
        this(con, cir, -1);
    }

    public AdViewHolder(ViewGroup con, int cor) {
        this(con, false, cor);
    }

    /**
     * Passing cor = -1, as the shorter constructors do, leaves plain square corners unless cir is
     * true.
     */
    public AdViewHolder(final ViewGroup container, final boolean cir, final int cor) {
        this.container = container;
        circleImage = cir;
        cornerRadius = cor;
        loadAttempts = 0;
    }

    /**
     * The parameter order (top-left, bottom-right, bottom-left, top-right) differs from the
     * clockwise order later handed to setCusCorner, so callers must follow this signature.
     */
    public AdViewHolder(final ViewGroup container, int topLeft, int bottomRight, int bottomLeft, int topRight) {
        this.container = container;
        circleImage = false;
        cornerCustom = true;
        cornerRadius = -1;

        cornerTopLeft = topLeft;
        cornerTopRight = topRight;
        cornerBottomRight = bottomRight;
        cornerBottomLeft = bottomLeft;
        loadAttempts = 0;
    }

    /**
     * Does nothing for a null or empty URL, so the listener is then never called and no retry
     * follows.
     */
    private void fetchImage(ImageLoadingListener imageListener) {
        {
            if (!TextUtils.isEmpty(imageUrl))
                ImageLoader.getInstance().loadImage(imageUrl, ImageLoaderHelper.getConfig(), imageListener);
        }

    }

    /**
     * Trace: the first failure raises loadAttempts to 1 and fetches again; a second failure raises
     * it to 2 and stops with no further callbacks.
     */
    private void startLoad(SimpleImageLoadingListener listener) {
        {
            loadAttempts++;
            Logger.info(TAG, StringDecoder.decode(new byte[] {}, new byte[] {}) + loadAttempts);
            // only a single retry is allowed
            if (loadAttempts > 1) {
                Logger.error(TAG, StringDecoder.decode(new byte[] {}, new byte[] {}));
                return;
            }

            Logger.info(TAG, StringDecoder.decode(new byte[] {}, new byte[] {}));
            fetchImage(listener);
        }

    }

    /**
     * Sets the container height from the bitmap's shape and shows the bitmap. If the container has
     * no width yet, sizing waits for the image view's next layout.
     */
    public void applyBitmap(final Bitmap bitmap, final ImageView iv) {
        {
            Logger.info(TAG, StringDecoder.decode(new byte[] {}, new byte[] {}));
            final int bmpWidth = bitmap.getWidth();
            final int bmpHeight = bitmap.getHeight();

            int contWidth = container.getWidth();
            if (contWidth != 0) {

                int width = contWidth;
                // 16:9 height for the container width
                int defaultHeight = (int) (width / 1.7777778F);
                int height = defaultHeight;

                // Example: a 1200x600 bitmap gives 2.0, so a 1080-wide container gets height 540;
                // a 600x900 bitmap gives about 0.67.
                final double ctrlRatio = bmpWidth * 1.0 / bmpHeight;

                // With the default style, tall bitmaps (ratio at most 0.8) keep the 16:9 height
                // and the CENTER_CROP scale set in createImageView, so they are cropped rather
                // than stretched.
                if (imageStyle == DEFAULT_STYLE && ctrlRatio <= 0.8) {
                    Logger.info(TAG, StringDecoder.decode(new byte[] {}, new byte[] {}) + height);

                } else {
                    height = (int) (width / ctrlRatio);
                    iv.setScaleType(ImageView.ScaleType.FIT_XY);
                    Logger.info(TAG, StringDecoder.decode(new byte[] {}, new byte[] {}) + height);
                }

                Logger.info(TAG, StringDecoder.decode(new byte[] {}, new byte[] {}) + bmpWidth + StringDecoder.decode(new byte[] {}, new byte[] {}) + bmpHeight + StringDecoder.decode(new byte[] {}, new byte[] {}) + width + StringDecoder.decode(new byte[] {}, new byte[] {}) + height);
                // The height is written every time, but a layout is requested only when it differs
                // from the 16:9 value.
                container.getLayoutParams().height = height;

                if (defaultHeight != height) {
                    Logger.info(TAG, StringDecoder.decode(new byte[] {}, new byte[] {}) + defaultHeight + StringDecoder.decode(new byte[] {}, new byte[] {}) + height);
                    container.requestLayout();
                }
            } else if (!layoutListenerAdded) {
                // container not measured yet: retry once after the first layout pass
                Logger.info(TAG, StringDecoder.decode(new byte[] {}, new byte[] {}));
                layoutListenerAdded = true;
                // Listens on the image view rather than the container, which gets laid out after
                // the view is added in bindResult.
                iv.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                    @Override
                    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                        {
                            Logger.info(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}) + left + StringDecoder.decode(new byte[] {}, new byte[] {}) + top + StringDecoder.decode(new byte[] {}, new byte[] {}) + right + StringDecoder.decode(new byte[] {}, new byte[] {}) + bottom);
                            iv.removeOnLayoutChangeListener(this);

                            // getAndIncrement returns 0 only for the first caller, so repeated
                            // layout changes cannot re-run applyBitmap.
                            int currentCount = getLoadCounter(AdViewHolder.this).getAndIncrement();

                            if (currentCount == 0) {

                                applyBitmap(bitmap, iv);
                            }
                        }

                    }
                });
            }

            // Runs on both paths, so the bitmap shows at once even while sizing waits for layout.
            iv.setImageBitmap(bitmap);
        }

    }

    @Override
    public void bindResult(NativeAdBinder<?> nativeAdBinder) {
        {
            // A null container or binder makes this a silent no-op; nothing is added.
            if (container == null || nativeAdBinder == null)
                return;

            final View adRealView = nativeAdBinder.getAdView();

            // With no ready ad view, the ad is shown as a plain image; with no URLs nothing is
            // shown at all.
            if (adRealView == null) {
                final List<String> urls = nativeAdBinder.getImageUrls();
                if (urls == null || urls.size() == 0)
                    return;

                final ImageView iv = createImageView();
                // Only the first URL is used; any others are ignored.
                this.imageUrl = urls.get(0);
                Logger.info(TAG, StringDecoder.decode(new byte[] {}, new byte[] {}) + this.imageUrl);

                // The loader is given no target view; the bitmap reaches the ImageView created
                // above through the completion callback.
                fetchImage(new SimpleImageLoadingListener() {
                    private void onImageReady(Bitmap bitmap, ImageView iv) {
                        {
                            applyBitmap(bitmap, iv);
                        }

                    }

                    @Override
                    public void onLoadingFailed(String s, View view, FailReason failReason) {
                        {
                            // Passes this same listener back, so a retry reports to the same
                            // callbacks and the same ImageView.
                            restartLoad(AdViewHolder.this, this);
                        }

                    }

                    @Override
                    public void onLoadingComplete(String s, View view, final Bitmap bitmap) {
                        {
                            Logger.info(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}));
                            // post queues the sizing on the container's UI thread, where view
                            // sizes and layout params may be changed.
                            container.post(() -> onImageReady(bitmap, iv));
                        }

                    }
                });

                // The view is added before its bitmap arrives, so the container shows an empty
                // image until loading completes.
                container.addView(iv, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                return;
            }

            // Android refuses to add a view that already has a parent, so any old parent is
            // detached first.
            ViewUtils2.removeFromParent(adRealView);
            container.addView(adRealView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

            // Modes other than 0 and 1 add the view without any resizing.
            switch (videoMode) {
            case 0:
                applyHeightOnLayout(adRealView);
                break;

            case 1:
                applyAspectRatio(adRealView);
                break;

            }
        }

    }

    /**
     * Resizes the ad's media view to a width-derived box on each global layout until sizes are
     * known and differ; the container height is not set here.
     */
    public void applyAspectRatio(final View adRealView) {
        {
            adRealView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    {
                        View realAdView = adRealView;
                        // For a MediaViewLayout the inner media view is measured and resized, not
                        // the wrapper.
                        if (realAdView instanceof MediaViewLayout) {
                            realAdView = ((MediaViewLayout) realAdView).getMediaView();
                        }

                        int videoWidth = realAdView.getWidth();
                        int videoHeight = realAdView.getHeight();

                        // Returns without removing the listener, so the check repeats on later
                        // layout passes until the view has a size.
                        if (videoWidth == 0 || videoHeight == 0) {

                            return;
                        }

                        double ctrlRatio = videoWidth * 1.0 / videoHeight;
                        double guessedRatio;
                        int horizontal;

                        // Example with a 1080-wide container: 1280x720 video keeps ratio 1.78,
                        // giving 607x1079; 720x1280 video uses 16:9 for the height, giving
                        // 607x341, narrower than the container.
                        if (videoHeight < videoWidth) {
                            guessedRatio = ctrlRatio;
                            horizontal = 1;
                        } else {
                            guessedRatio = 16f / 9;
                            horizontal = 0;
                        }

                        int contWidth = container.getWidth();
                        int contHeight = container.getHeight();
                        int newHeight = (int) (contWidth / guessedRatio);
                        int newWidth = (int) (newHeight * ctrlRatio);

                        Logger.info(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}) + videoWidth + StringDecoder.decode(new byte[] {}, new byte[] {}) + videoHeight);
                        Logger.info(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}) + contWidth + StringDecoder.decode(new byte[] {}, new byte[] {}) + contHeight);

                        // Already at the target size: returns and leaves the listener in place.
                        if (newHeight == contHeight && newWidth == contWidth) {

                            return;
                        }

                        Logger.info(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}) + contHeight + StringDecoder.decode(new byte[] {}, new byte[] {}) + newHeight);
                        realAdView.getLayoutParams().height = newHeight;

                        // A width that truncates to 0 is not applied, and the view keeps its
                        // current width.
                        if (newWidth != 0) {

                            realAdView.getLayoutParams().width = newWidth;
                        }

                        // portrait video is letterboxed, so fill the rest with a background
                        if (horizontal == 0)
                            adRealView.setBackgroundColor(Color.parseColor(StringDecoder.decode(new byte[] {}, new byte[] {})));

                        container.requestLayout();
                        // The listener is removed only after a resize is applied, so later layouts
                        // do not resize again.
                        adRealView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    }

                }
            });
        }

    }

    /**
     * Sets the container height once, from the ad view's measured shape and the image style, on
     * the first global layout.
     */
    public void applyHeightOnLayout(final View adView) {
        {
            adView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    {
                        // Removed first, so this runs exactly once, even if the view has not
                        // reached its final size.
                        adView.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                        int videoWidth = adView.getWidth();
                        int videoHeight = adView.getHeight();

                        double ratio = videoWidth * 1.0 / videoHeight;
                        boolean defaultStyle = getImageStyle(AdViewHolder.this) == DEFAULT_STYLE;
                        // Default style keeps a landscape ad's own ratio and gives a portrait one
                        // 16:9; any other style gives a landscape ad 9:16 and keeps a portrait
                        // one's own ratio. With width 1080, a landscape ad in a non-default style
                        // gets height 1920.
                        if (videoHeight < videoWidth) {
                            ratio = defaultStyle ? ratio : 9 * 1.0 / 16;
                        } else {
                            ratio = defaultStyle ? 16f / 9 : ratio;
                        }

                        int contWidth = container.getWidth();
                        int contHeight = container.getHeight();
                        int newHeight = (int) (contWidth / ratio);

                        Logger.info(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}) + videoWidth + StringDecoder.decode(new byte[] {}, new byte[] {}) + videoHeight);
                        Logger.info(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}) + contWidth + StringDecoder.decode(new byte[] {}, new byte[] {}) + contHeight);

                        // Only the container's height changes; its width and the ad view's params
                        // stay as they are.
                        if (newHeight != contHeight) {

                            Logger.info(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}) + contHeight + StringDecoder.decode(new byte[] {}, new byte[] {}) + newHeight);
                            container.getLayoutParams().height = newHeight;

                            container.requestLayout();
                        }
                    }

                }
            });
        }

    }

    public void setVideoMode(@VideoMode int mode) {
        {
            videoMode = mode;
        }

    }

    public void setImageStyle(@ImageStyle int style) {
        {
            imageStyle = style;
        }

    }

    /**
     * Static accessors let the anonymous listeners read this holder's state through
     * AdViewHolder.this.
     */
    public static int getImageStyle(AdViewHolder holder) {
        return holder.imageStyle;
    }

    /**
     * Called from onLoadingFailed; the attempt cap is applied in startLoad.
     */
    public static void restartLoad(AdViewHolder h, SimpleImageLoadingListener listener) {
        h.startLoad(listener);
    }

    /**
     * Gives the deferred layout callback in applyBitmap the holder's shared counter.
     */
    public static AtomicInteger getLoadCounter(AdViewHolder h) {
        return h.loadCounter;
    }

    public ImageView createImageView() {
        {
            ImageView iv;

            // The circle setting wins over a uniform radius, which wins over per-corner radii;
            // only the five-corner constructor sets cornerCustom, and it also sets cornerRadius to
            // -1.
            if (circleImage) {
                RoundImageView r = new RoundImageView(container.getContext());
                r.setAutoCircle(true);
                iv = r;
            } else if (cornerRadius > 0) {
                RoundImageView r = new RoundImageView(container.getContext());
                r.setCusCorner(cornerRadius);
                iv = r;
            } else if (cornerCustom) {
                RoundImageView r = new RoundImageView(container.getContext());
                r.setCusCorner(cornerTopLeft, cornerTopRight, cornerBottomRight, cornerBottomLeft);

                iv = r;
            } else {
                iv = new ImageView(container.getContext());
            }

            // Every variant starts with CENTER_CROP; applyBitmap may later switch it to FIT_XY.
            iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
            return iv;
        }

    }
}
