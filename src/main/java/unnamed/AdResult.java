/*
 * Describes the views of a rendered ad through default methods, so an implementer overrides only
 * what its layout has. Only getBannerContainer, getContext and setNativeDate must be implemented,
 * as AdViewFactory2 does. Every other getter returns null, or 0 for the layout and slot index,
 * unless it forwards to a sibling: getLayoutId to getLayoutRes to getLayoutResId, getAdContainer
 * to getRootView, getCloseView to getCloseButton, and getInfoLayout to getInfoView. The boolean
 * and int state setters do nothing by default, so calling one on a view that ignores it is
 * harmless.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * A rendered ad view: its layout, the views an ad is bound into, and its state setters.
 * Every view slot is optional (null when a layout has none), except the banner container.
 */
public interface AdResult {

    /**
     * AdViewFactory2 returns the slot's container here when it has one, else the parent it was
     * built with.
     */
    ViewGroup getBannerContainer();

    Context getContext();

    /**
     * Hands the ad data to the view; AdViewFactory2's view only stores it in a field.
     */
    void setNativeDate(NativeAdBinder<?> data);

    /** The layout to inflate; a view names it under one of getLayoutId, getLayoutRes or getLayoutResId. */
    default int getLayoutId() {
        // Override only the deepest method of this chain: a view that overrides getLayoutResId
        // returns that id from all three, while overriding getLayoutId alone leaves getLayoutRes
        // and getLayoutResId at 0.
        return getLayoutRes();
    }

    default int getLayoutRes() {
        return getLayoutResId();
    }

    default int getLayoutResId() {
        // Android never assigns resource id 0, so 0 here means no layout was given.
        return 0;
    }

    default int getSlotIndex() {
        return 0;
    }

    default <T extends ViewGroup> T getRootView() {
        // T is inferred at each call site, so a root that is not of the type the caller assigns it
        // to fails with ClassCastException there, not here.
        return null;
    }

    /** The outermost view of the ad: its root view. */
    default <T extends ViewGroup> T getAdContainer() {
        // Overriding getRootView is enough; a view that overrides only getAdContainer leaves
        // getRootView null.
        return getRootView();
    }

    /**
     * Every slot from here on defaults to null, so callers must null-check each one before binding
     * into it.
     */
    default TextView getActionButton() {
        return null;
    }

    default TextView getActionTextView() {
        return null;
    }

    default View getActionView() {
        return null;
    }

    default TextView getAdButton() {
        return null;
    }

    default View getAdButtonView() {
        return null;
    }

    default ImageView getAdImageView() {
        return null;
    }

    default ImageView getAdLogo() {
        return null;
    }

    default ImageView getAdLogoView() {
        return null;
    }

    default ImageView getAdTag() {
        return null;
    }

    default ImageView getAdTagView() {
        return null;
    }

    default TextView getAdTitleView() {
        return null;
    }

    default View getAdView() {
        return null;
    }

    default ImageView getAppIconView() {
        return null;
    }

    default ImageView getBadgeView() {
        return null;
    }

    default ImageView getBannerImageView() {
        return null;
    }

    default View getBottomButton() {
        return null;
    }

    default TextView getBottomButtonView() {
        return null;
    }

    default View getButton() {
        return null;
    }

    default View getButtonView() {
        return null;
    }

    default View getClickButton() {
        return null;
    }

    default View getClickTarget() {
        return null;
    }

    default View getClickView() {
        return null;
    }

    default View getClickableView() {
        return null;
    }

    default View getCloseButton() {
        return null;
    }

    /** The close button; views name it getCloseView or getCloseButton. */
    default View getCloseView() {
        // A view that overrides only getCloseView leaves getCloseButton null for callers that ask
        // for it by that name.
        return getCloseButton();
    }

    default View getContainer() {
        return null;
    }

    default View getContentView() {
        return null;
    }

    default ImageView getCoverView() {
        return null;
    }

    default View getCtaView() {
        return null;
    }

    default TextView getDefaultButton() {
        return null;
    }

    default ImageView getDefaultIconView() {
        return null;
    }

    default TextView getDefaultTitleView() {
        return null;
    }

    default TextView getDesc() {
        return null;
    }

    default TextView getDescView() {
        return null;
    }

    default TextView getDescription() {
        return null;
    }

    default TextView getDescriptionView3() {
        return null;
    }

    default TextView getDescriptionView6() {
        return null;
    }

    default TextView getDescriptionView7() {
        return null;
    }

    default TextView getDescriptionView10() {
        return null;
    }

    default TextView getDescriptionView11() {
        return null;
    }

    default ImageView getExtraImageView() {
        return null;
    }

    default View getExtraView() {
        return null;
    }

    default TextView getHeadlineView() {
        return null;
    }

    default TextView getIconNameView() {
        return null;
    }

    default ImageView getIconPlaceholder() {
        return null;
    }

    default ImageView getIconView() {
        return null;
    }

    default ImageView getImageView() {
        return null;
    }

    default TextView getInfoView() {
        return null;
    }

    default ImageView getLogo() {
        return null;
    }

    default ImageView getLogoView() {
        return null;
    }

    default ImageView getMainImageView() {
        return null;
    }

    default ImageView getMediaView() {
        return null;
    }

    default View getOtherLayout() {
        return null;
    }

    default TextView getPlaceholder() {
        return null;
    }

    default ImageView getPlaceholderIcon() {
        return null;
    }

    default View getRatingView() {
        return null;
    }

    default View getRootView4() {
        return null;
    }

    default View getRootView5() {
        return null;
    }

    default View getRootView6() {
        return null;
    }

    default TextView getSubTitle() {
        return null;
    }

    default TextView getSubTitleView() {
        return null;
    }

    default TextView getSubtitleView() {
        return null;
    }

    default ImageView getTagIcon() {
        return null;
    }

    default ImageView getTagIconView() {
        return null;
    }

    default View getTagView() {
        return null;
    }

    default TextView getTextView() {
        return null;
    }

    default TextView getTitle() {
        return null;
    }

    default View getTitleImageView() {
        return null;
    }

    default TextView getTitleView() {
        return null;
    }

    default View getView() {
        return null;
    }

    default View getBottomView() {
        return null;
    }

    default View getInfoLayout() {
        // Returns the same TextView as getInfoView, widened to View, unless a view overrides this
        // one directly.
        return getInfoView();
    }

    default TextView getDescriptionView15() {
        return null;
    }

    default View getRootView7() {
        return null;
    }

    /** Told when the ad is shown (adaptive: the view fits its content). */
    default void onShow(boolean adaptive) {
    }

    /**
     * The hooks from here to the end have empty bodies, so a view reacts only to those it
     * overrides.
     */
    default void onAdShown(boolean isVideo) {
    }

    default void refreshViews(boolean flag) {
    }

    default void setDetailVisible(boolean visible) {
    }

    default void setInteractive(boolean interactive) {
    }

    default void setHasVideo(boolean hasVideo) {
    }

    default void setMuted(boolean muted) {
    }

    default void setVisible(boolean visible) {
    }

    default void setLoading(boolean loading) {
    }

    /**
     * The int state is passed through unchecked; its meaning is left to the implementer.
     */
    default void setDisplayState(int state) {
    }
}
