/*
 * Supplies the views of an interstitial ad layout to the BannerAdView base, looking each one up in
 * rootView by id, and pulses the bottom button with a looping scale animation.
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

/**
 * 插屏样式 8 的视图，底部按钮带循环缩放动画
 */
public class InteractionAdView2 extends BannerAdView {

    private final TextView bottomButton;

    public InteractionAdView2(Context context, ViewGroup adContainer) {
        super(context, adContainer);
        // rootView is read right after the base constructor returns, so it must already hold the
        // layout's views by then.
        bottomButton = (TextView) rootView.findViewById(R.id.bottom_btn);
        // Scales between 90% and 105% around the button's centre; with 200 ms per pass and REVERSE
        // repeat, one grow-and-shrink cycle takes 400 ms.
        ScaleAnimation scaleAnimation = new ScaleAnimation(
                0.9f, 1.05f, 0.9f, 1.05f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f
        );
        scaleAnimation.setRepeatMode(Animation.REVERSE);
        // -1 equals Animation.INFINITE, so the pulse keeps running until the animation is cleared
        // from the view.
        scaleAnimation.setRepeatCount(-1);
        scaleAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
        scaleAnimation.setDuration(200);
        bottomButton.setAnimation(scaleAnimation);
        scaleAnimation.start();
    }

    @Override
    public int getImageStyle() {
        return 1;
    }

    @Override
    public ImageView getImageView() {
        return null;
    }

    /**
     * Unlike bottomButton, the other views are looked up again on every getter call.
     */
    @Override
    public TextView getCountdownView() {

        return (TextView) rootView.findViewById(R.id.native_interction_countdown_text);
    }

    @Override
    public View getCloseView() {

        return rootView.findViewById(R.id.close_btn);
    }

    @Override
    public ImageView getAdTagView() {

        return (ImageView) rootView.findViewById(R.id.ad_tag);
    }

    @Override
    public ImageView getIconView() {

        return (ImageView) rootView.findViewById(R.id.icon);
    }


    @Override
    public TextView getTitleView() {

        return (TextView) rootView.findViewById(R.id.title);
    }


    @Override
    public TextView getSubTitleView() {

        return (TextView) rootView.findViewById(R.id.sub_title);
    }


    @Override
    public TextView getButtonView() {

        return bottomButton;
    }

    @NonNull
    @Override
    public View getClickView() {
        // The click target is the animated bottom button.
        return getButtonView();
    }

    @Override
    public ViewGroup getBannerContainer() {

        return (ViewGroup) rootView.findViewById(R.id.advanced_view_container);
    }

    @Override
    public int getLayoutId() {
        return R.layout.yg_sdk_interction_style_8;
    }

}
