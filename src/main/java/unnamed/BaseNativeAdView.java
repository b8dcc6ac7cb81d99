/*
 * Base class for native ad views that inflates a layout chosen by the subclass and fills its text,
 * cover, icon and banner views from a NativeAdBinder. The constructor stores the application
 * context and root view, then calls initStyle, so subclass overrides of getLayoutId and initStyle
 * run before the subclass's own fields are set. bindExtras, the renderer setters and
 * setShakeEnabled must be called before setNativeDate, which reads the fallback texts, renderer,
 * listener and shake flag while binding. Binding ends by handing the banner container, root view
 * and clickable views back to the binder.
 */
package unnamed;

import com.nostra13.universalimageloader.core.ImageLoader;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.talratra.guang.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public abstract class BaseNativeAdView implements AdResult {
    public ViewGroup rootView;
    private int styleId;
    private String titleText;
    private String fallbackText;
    private Context appContext;
    public NativeAdListener listener;
    private RatioSettable imageRenderer;
    public boolean hasVideo;
    public boolean detailVisible = false;
    public boolean interactive = false;
    private boolean shakeEnabled;
    public static final boolean DEBUG_ENABLED = true;
    public static final boolean DEBUG_DISABLED = false;

    /**
     * rootView is assigned before initStyle runs, so initStyle overrides can already look up child
     * views with findViewById.
     */
    public BaseNativeAdView(Context context, ViewGroup container) {
        this.appContext = context.getApplicationContext();
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        int layoutId = getLayoutId();
        // Inflating with the container but attachToRoot false takes layout params from the
        // container without adding the view to it; the caller decides where the root goes.
        ViewGroup ad = (ViewGroup) layoutInflater.inflate(layoutId, container, false);
        this.rootView = ad;
        initStyle();
    }

    /**
     * The info text comes from the binder's headline, and the body is used for the title, each
     * falling back to the extras text when empty.
     */
    private String resolveDescription(NativeAdBinder<?> adBinder) {

        String description = adBinder.getHeadline();
        if (TextUtils.isEmpty(description)) {
            description = resolveDefaultText();
        }
        return description;
    }

    private String resolveTitle(NativeAdBinder<?> adBinder) {

        String title = adBinder.getBody();
        if (TextUtils.isEmpty(title)) {
            title = resolveDefaultText();
        }
        return title;
    }

    /**
     * titleText wins when non-empty, otherwise fallbackText is returned as is, so the result is
     * null when neither extra was supplied; for example, a null titleText and a fallbackText of
     * "X" give "X".
     */
    private String resolveDefaultText() {

        String result;
        if (!TextUtils.isEmpty(this.titleText)) {
            result = this.titleText;
        } else {
            result = this.fallbackText;
        }
        return result;
    }

    /**
     * The overlay needs the banner container's measured size, so it is added on the first global
     * layout pass rather than immediately.
     */
    private void showShakeLayer() {

        Logger.debugChunked(null, StringDecoder.decode(new byte[]{},
                new byte[]{
                }));
        final ViewGroup container = getBannerContainer();
        container.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removing the listener first makes the overlay get added once, not on every later
                // layout pass.
                container.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                // The container must already sit inside a ViewGroup parent by then; the overlay
                // becomes a sibling sized to the container's measured width and height.
                ViewGroup parent = (ViewGroup) container.getParent();
                View shakeLayout = LayoutInflater.from(container.getContext()).inflate(R.layout.yg_sdk_layout_shake_layer, parent, false);
                ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(container.getMeasuredWidth(), container.getMeasuredHeight());
                parent.addView(shakeLayout, layoutParams);
                // Copying the container's x and y places the overlay exactly over the container
                // within the shared parent.
                shakeLayout.setX(container.getX());
                shakeLayout.setY(container.getY());
            }
        });
    }

    /**
     * A null or empty map leaves earlier values in place; a non-empty map overwrites both texts,
     * with null for any key the map lacks.
     */
    public void bindExtras(Map<String, String> extras) {
        if (extras == null) {
            return;
        }
        if (extras.size() > 0) {
            this.titleText = extras.get(StringDecoder.decode(new byte[]{},
                    new byte[]{

                    }));
            this.fallbackText = extras.get(StringDecoder.decode(new byte[]{},
                    new byte[]{

                    }));
            Logger.debugChunked(StringDecoder.decode(new byte[]{},
                    new byte[]{

                    }), StringDecoder.decode(new byte[]{},
                    new byte[]{

                    }) + this.titleText + StringDecoder.decode(new byte[]{},
                    new byte[]{

                    }) + this.fallbackText);
        }
    }

    @Override
    public ImageView getImageView() {
        return null;
    }

    public void setImageRenderer(RatioSettable imageRenderer) {
        this.imageRenderer = imageRenderer;
    }

    /**
     * These overloads all store into the same imageRenderer field, so whichever is called last
     * decides the renderer bound in setNativeDate.
     */
    public void setRenderer(RatioSettable imageRenderer) {
        setImageRenderer(imageRenderer);
    }

    public void setViewHolder(RatioSettable imageRenderer) {
        setImageRenderer(imageRenderer);
    }

    public void setListener(RatioSettable imageRenderer) {
        setImageRenderer(imageRenderer);
    }

    public void bindRenderer(RatioSettable imageRenderer) {
        setImageRenderer(imageRenderer);
    }

    public void bindImage(RatioSettable imageRenderer) {
        setImageRenderer(imageRenderer);
    }

    public void setListener(NativeAdListener listener) {
        this.listener = listener;
    }

    public void setShakeEnabled(boolean shakeEnabled) {
        this.shakeEnabled = shakeEnabled;
    }

    /**
     * Wraps the media view in an ImageAdListener and passes it to setListener; with no media view
     * nothing is set here.
     */
    public void initStyle() {
        ImageView mediaView = getMediaView();
        if (mediaView != null) {
            setListener(new ImageAdListener(mediaView));
        }
    }

    public void addIfNotNull(List<View> views, View view) {

        if (view != null) {
            views.add(view);
        }
    }

    @Override
    public Context getContext() {
        return this.appContext;
    }

    @Override
    public void setDetailVisible(boolean visible) {
        this.detailVisible = visible;
    }

    public void setStyleId(int styleId) {
        this.styleId = styleId;
    }

    @Nullable
    public ViewGroup getShakeContainer() {
        return null;
    }

    @Override
    public void setInteractive(boolean interactive) {
        this.interactive = interactive;
    }

    @Override
    public <T extends ViewGroup> T getRootView() {
        return (T) this.rootView;
    }

    /**
     * Views are gathered in a fixed order and nulls are skipped, but a view returned by two
     * getters is added twice.
     */
    public List<View> collectClickableViews() {

        List<View> clickableViews = new ArrayList<>();
        addIfNotNull(clickableViews, this.getActionButton());
        addIfNotNull(clickableViews, this.getBannerContainer());
        addIfNotNull(clickableViews, this.getImageView());
        addIfNotNull(clickableViews, this.getTitleView());
        addIfNotNull(clickableViews, this.getInfoView());
        addIfNotNull(clickableViews, this.getCtaView());
        return clickableViews;
    }

    @Override
    public void setHasVideo(boolean hasVideo) {
        this.hasVideo = hasVideo;
    }

    public TextView getDescriptionView() {
        return null;
    }

    public NativeAdListener getListener() {
        return this.listener;
    }

    @Override
    public void setNativeDate(@Nullable NativeAdBinder<?> data) {
        Logger.info(null, StringDecoder.decode(new byte[]{},
                new byte[]{

                }));
        if (data == null) {
        } else {
            TextView titleView = this.getTitleView();
            if (titleView != null) {
                String title = this.resolveTitle(data);
                titleView.setText(title);
            }

            TextView descriptionView = this.getDescriptionView();
            if (descriptionView != null) {
                // The description view shows the binder's ad id and is hidden with GONE when that
                // id is empty, so it takes no layout space.
                String adId = data.getAdId();
                boolean descriptionEmpty = TextUtils.isEmpty(adId);
                if (descriptionEmpty) {
                    descriptionView.setVisibility(View.GONE);
                } else {
                    descriptionView.setVisibility(View.VISIBLE);
                    descriptionView.setText(adId);
                }
            }

            // A non-zero logo resource takes precedence; otherwise the ad unit id is loaded as an
            // image URI, and with neither the cover view is hidden.
            int layoutRes = data.getAdLogoRes();
            if (layoutRes != 0) {
                ImageView coverView = this.getCoverView();
                if (coverView != null) {
                    coverView.setImageResource(layoutRes);
                }

                ViewUtils2.show(coverView);
            } else if (!TextUtils.isEmpty(data.getAdUnitId())) {
                ImageView coverView = getCoverView();
                if (coverView != null) {
                    String uri = data.getAdUnitId();
                    ImageLoader.getInstance().displayImage(uri, coverView, ImageLoaderHelper.getConfig());
                }

                ViewUtils2.show(coverView);
            } else {
                ViewUtils2.hide(getCoverView());
            }

            TextView actionButton = getActionButton();
            if (actionButton != null) {
                String callToAction = data.getCallToAction();
                actionButton.setText(callToAction);
            }

            TextView infoView = getInfoView();
            if (infoView != null) {
                String description = this.resolveDescription(data);
                infoView.setText(description);
            }

            NativeAdListener listener = this.listener;
            if (listener != null) {
                listener.onDataBound(data);
            }

            // A shake container, when present, receives the shake layout attached directly;
            // without one the layer is only shown as an overlay for one style.
            if (this.shakeEnabled) {
                ViewGroup container = this.getShakeContainer();
                if (container != null) {
                    int layoutId = R.layout.yg_sdk_layout_shake_layer;
                    Context context = container.getContext();
                    LayoutInflater layoutInflater = LayoutInflater.from(context);
                    layoutInflater.inflate(layoutId, container, true);
                } else {
                    int styleId = this.styleId;
                    // only style 51 gets the shake layer over the banner container
                    if (styleId == 51) {
                        this.showShakeLayer();
                    }
                }
            }

            ImageView imageView = this.getImageView();
            if (imageView != null) {
                // The icon URL is preferred; when it is empty the first image URL is used instead.
                // If that list is null or empty, an empty icon string stays "" and the view is
                // still made visible, while only a null icon gives INVISIBLE.
                String imageUrl = data.getIconUrl();
                boolean isEmpty = TextUtils.isEmpty(imageUrl);
                if (isEmpty) {
                    List<String> imageUrls = data.getImageUrls();
                    if (imageUrls != null) {
                        int i = imageUrls.size();
                        if (i > 0) {
                            imageUrl = imageUrls.get(0);
                        }
                    }
                }

                if (imageUrl != null) {
                    imageView.setVisibility(View.VISIBLE);
                    ImageLoader.getInstance().displayImage(imageUrl, imageView, ImageLoaderHelper.getConfig());
                } else {
                    imageView.setVisibility(View.INVISIBLE);
                }
            }

            ViewGroup bannerContainer = getBannerContainer();
            int layoutId = this.getLayoutId();
            // getBannerContainer must not return null here, since both tags are set on it
            // unconditionally. They record the layout id and this view object for later lookup
            // from the container.
            bannerContainer.setTag(R.id.tag_layout_id, layoutId);
            bannerContainer.setTag(R.id.tag_native_render, this);

            List<View> clickableViews = this.collectClickableViews();
            ViewGroup rootView = getRootView();

            // The renderer is bound before the binder attaches views, so any layout changes it
            // makes are in place when the binder registers the container and clickable views.
            if (imageRenderer != null) {
                imageRenderer.bind(data);
            }

            data.setPlacement(this);
            data.bindView(bannerContainer, rootView);
            data.attachViewsOnce(bannerContainer, clickableViews);
        }
    }
}
