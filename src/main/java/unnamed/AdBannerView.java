/*
 * Supplies a NativeAdView4 subclass with the views of one ad layout, finding each by id under
 * rootView on every call rather than caching it. getLayoutId names that layout. getLogoView and
 * getMediaView return null, so this layout offers neither view. getActionButton styles the button
 * every time it is called, using gradientColors and buttonTextColor, so the two setters must run
 * before it to change the result. initStyle wraps the banner container in an AdViewHolder, gives
 * it image style 2 and binds it.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;
import com.talratra.guang.pack.view.banner_render.ImageStyle;

public class AdBannerView extends NativeAdView4 {

    /**
     * Field initializers run only after super(context, rootView) returns. Any override called from
     * the superclass constructor therefore sees gradientColors as null and buttonTextColor as 0,
     * and the checks in getActionButton skip both.
     */
    public AdBannerView(Context context, ViewGroup rootView) {
        super(context, rootView);

    }

    /**
     * Default gradient stops in ARGB form. The 0xFF top byte makes each color fully opaque.
     * setGradientColors replaces this array.
     */
    private int[] gradientColors = {
            0xFFF5454D,
            0xFFC835F4,
    };

    /**
     * A value of 0 here means no color is set, and getActionButton then leaves the layout's own
     * text color.
     */
    private int buttonTextColor = Color.parseColor(StringDecoder.decode(new byte[]{}, new byte[]{}));

    @Override
    public TextView getTitleView() {
        long startTime = System.currentTimeMillis();
        // findViewById returns null when the id is not in rootView's tree, and this method passes
        // that null on unchanged.
        TextView view = rootView.findViewById(R.id.ad_title);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709279394505L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public TextView getDescView() {
        long startTime = System.currentTimeMillis();
        TextView view = rootView.findViewById(R.id.ad_des);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709279394505L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public ImageView getLogoView() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709279394505L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Always null, because this layout has no separate logo view.
        return null;
    }

    @Override
    public ImageView getTagView() {
        long startTime = System.currentTimeMillis();
        ImageView view = rootView.findViewById(R.id.ad_tag);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709279394505L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    @NonNull
    public View getClickView() {
        long startTime = System.currentTimeMillis();
        // This is looked up again on each call, so every caller gets the view currently in
        // rootView.
        View view = rootView.findViewById(R.id.click_view);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709279394505L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public TextView getActionButton() {
        long startTime = System.currentTimeMillis();
        // view is used below without a null check, so the layout must contain ad_btn.
        TextView view = rootView.findViewById(R.id.ad_btn);

        // A gradient needs at least two stops. setGradientColors never stores a shorter array, so
        // this test fails only while the field is still null.
        if (gradientColors != null && gradientColors.length > 1) {
            GradientDrawable drawable = new android.graphics.drawable.GradientDrawable(
                    GradientDrawable.Orientation.BL_TR, gradientColors);
            // setCornerRadius takes pixels, so the radius applied is whatever truncateTimed
            // returns for 22.0F.
            drawable.setCornerRadius(
                    TimedFloatConverter.truncateTimed(22.0F));
            drawable.setShape(GradientDrawable.RECTANGLE);
            view.setBackground(drawable);
        }

        // 0 is transparent black in ARGB, but here it means "unset", so passing 0 to
        // setButtonTextColor keeps the layout's color.
        if (buttonTextColor != 0) {
            view.setTextColor(buttonTextColor);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709279394505L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    /**
     * Null or empty input leaves the current colors unchanged. The array is kept by reference, so
     * later changes by the caller show up at the next getActionButton. For example, {0xFF00FF00}
     * becomes {0xFF00FF00, 0xFF00FF00}, which gives a flat green fill.
     */
    public void setGradientColors(int[] colors) {
        long startTime = System.currentTimeMillis();

        // A single color is doubled so the gradient still has two stops.
        if (colors != null && colors.length > 1) {
            this.gradientColors = colors;
        } else if (colors != null && colors.length == 1) {
            this.gradientColors = new int[]{colors[0], colors[0]};
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709279394504L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The new color takes effect only at the next getActionButton call, not on a button that is
     * already styled.
     */
    public void setButtonTextColor(int buttonTextColor) {
        long startTime = System.currentTimeMillis();
        this.buttonTextColor = buttonTextColor;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709279394504L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @ImageStyle
    public int getImageStyle() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709279394505L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // This is the fixed style value passed to the renderer in initStyle.
        return 2;
    }

    @Override
    public int getLayoutId() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709279394505L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return R.layout.yg_sdk_video_draw_style_layout;
    }

    @Override
    public void initStyle() {
        long startTime = System.currentTimeMillis();
        // The holder gets its image style before bindRenderer, so the style is already set when it
        // is bound.
        AdViewHolder renderer = new AdViewHolder(getBannerContainer());
        renderer.setImageStyle(getImageStyle());
        bindRenderer(renderer);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709279394504L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public ImageView getMediaView() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709279394505L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Always null. This layout shows its picture through getImageView instead.
        return null;
    }

    @Override
    public ImageView getImageView() {
        long startTime = System.currentTimeMillis();
        ImageView view = rootView.findViewById(R.id.ad_icon);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709279394505L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();
        ViewGroup container = rootView.findViewById(R.id.ad_view_container);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709279394505L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return container;
    }
}
