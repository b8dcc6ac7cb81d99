/*
 * Shows a native ad whose call-to-action button pulses without end, on top of the banner layout
 * the superclass builds. The subclass supplies its layout id and looks up each child view in
 * rootView by id, which the superclass sets up before this constructor runs. The pulsing button is
 * found once, kept in a field, and given the ad's button text whenever ad data is bound.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class AnimatedNativeAdView extends BannerAdView
{

    private final TextView bottomButton;

    public AnimatedNativeAdView(Context context, ViewGroup parent)
    {
        super(context, parent);
        this.bottomButton = (TextView) this.rootView.findViewById(R.id.bottom_btn);

        // Scales from 90% to 105% on both axes around the view's centre (pivot 0.5 relative to
        // itself), so the button grows and shrinks in place.
        ScaleAnimation scaleAnimation = new ScaleAnimation(0.9f, 1.05f, 0.90f, 1.05f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        // 设置循环
        scaleAnimation.setRepeatMode(Animation.REVERSE);
        // With REVERSE and INFINITE, each 200 ms pass runs forward and then back, so one full
        // pulse in and out takes 400 ms and repeats until the animation is cleared.
        scaleAnimation.setRepeatCount(Animation.INFINITE);
        scaleAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
        scaleAnimation.setDuration(200);

        // Attaching the animation to the button is what makes it draw scaled; start() below then
        // begins the animation from the next frame.
        bottomButton.setAnimation(scaleAnimation);

        scaleAnimation.start();
    }


    @Override
    public TextView getSubtitleView()
    {
        return (TextView) rootView.findViewById(R.id.ad_subtitle);
    }

    @Override
    public ImageView getImageView()
    {
        return (ImageView) rootView.findViewById(R.id.ad_icon);
    }

    @Override
    public ViewGroup getBannerContainer()
    {
        return rootView.findViewById(R.id.advanced_view_container);
    }

    @Override
    public TextView getDefaultButton()
    {
        return (TextView) rootView.findViewById(R.id.default_btn);
    }

    @Override
    public int getImageStyle()
    {
        return 1;
    }

    /**
     * Returns the view cached in the constructor rather than looking it up again, so callers get
     * the same view that carries the animation.
     */
    @NonNull
    @Override
    public View getBottomButton()
    {
        return bottomButton;
    }

    @Override
    public ImageView getAdTagView()
    {
        return (ImageView) rootView.findViewById(R.id.ad_tag);
    }

    @Override
    public int getLayoutId()
    {
        return R.layout.yg_sdk_interction_style_10;
    }

    @Override
    public TextView getDefaultTitleView()
    {
        return (TextView) rootView.findViewById(R.id.sceneadsdk_default_ad_title);
    }

    @Override
    public TextView getCountdownView()
    {
        return (TextView) rootView.findViewById(R.id.native_interction_countdown_text);
    }

    @Override
    public View getCloseButton()
    {
        return rootView.findViewById(R.id.close_btn);
    }

    /**
     * This layout has no placeholder icon, so null is returned.
     */
    @Override
    public ImageView getPlaceholderIcon()
    {
        return null;
    }

    @Override
    public void setNativeDate(NativeAdBinder<?> adData)
    {
        // The superclass binds its own views first; the button text is then set only for non-null
        // data, so null input leaves the previous text in place.
        super.setNativeDate(adData);
        if (adData != null)
        {
            bottomButton.setText(adData.getButtonText());
        }
    }
}
