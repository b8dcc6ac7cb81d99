/*
 * Supplies the layout and view lookups for an interstitial ad style on top of BannerAdView,
 * searching the inherited rootView by resource id. The constructor starts two endless animations,
 * a spinning background light and a pulsing action button, each only if its view exists. Title,
 * placeholder and logo getters return null because this style has none, and getImageStyle returns
 * 1. initViews installs a CountdownPresenter on the countdown text view; it renders the remaining
 * seconds and hides the view once the value goes negative.
 */
package unnamed;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

/**
 * 插屏广告样式
 */
public class InteractionAdView extends BannerAdView {

    /**
     * Looked up once in the constructor so getButton can return it without another search. It
     * stays null if R.id.ad_btn is absent from rootView.
     */
    private TextView adButton;

    public InteractionAdView(Context context, ViewGroup container) {
        // rootView is read right after super returns, so the base constructor must already have
        // populated it.
        super(context, container);
        View lightView = rootView.findViewById(R.id.light_bg);
        // Optional view: when R.id.light_bg is missing, the rotation is skipped.
        if (lightView != null) {
            //旋转的背景光
            RotateAnimation rotateAnimation = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF,
                    0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            // One full 0 to 360 degree turn every 3000 ms around the view's centre (0.5 relative
            // to itself). It repeats forever, and the linear interpolator keeps the speed constant
            // across laps.
            rotateAnimation.setDuration(3000);
            rotateAnimation.setRepeatCount(Animation.INFINITE);
            LinearInterpolator linearInterpolator = new LinearInterpolator();
            rotateAnimation.setInterpolator(linearInterpolator);
            lightView.startAnimation(rotateAnimation);
        }
        adButton = (TextView) rootView.findViewById(R.id.ad_btn);
        if (adButton != null) {
            //带有缩放的文字按钮
            ScaleAnimation scaleAnimation = new ScaleAnimation(0.7f, 1.05f, 0.7f, 1.05f,
                    Animation.RELATIVE_TO_SELF, 0.5f,
                    Animation.RELATIVE_TO_SELF, 0.5f);
            // REVERSE together with INFINITE makes the button grow from 0.7 to 1.05 in 200 ms,
            // then shrink back to 0.7, a 400 ms pulse cycle.
            scaleAnimation.setRepeatMode(Animation.REVERSE);
            scaleAnimation.setRepeatCount(Animation.INFINITE);
            AccelerateDecelerateInterpolator decelerateInterpolator = new AccelerateDecelerateInterpolator();
            scaleAnimation.setInterpolator(decelerateInterpolator);
            scaleAnimation.setDuration(200);
            // setAnimation followed by start() runs the animation when the view is next drawn,
            // unlike startAnimation, which the light view uses.
            adButton.setAnimation(scaleAnimation);
            scaleAnimation.start();
        }
    }

    @Override
    public TextView getDesc() {
        final long _startTime = System.currentTimeMillis();
        // Searched afresh on every call. Returns null if the id is not in the view tree.
        TextView instance = (TextView) rootView.findViewById(R.id.ad_des);
        final long _runTime = System.currentTimeMillis() - _startTime;
        if (_runTime > 1709279394493L) {
            System.out.println(_runTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return instance;
    }

    @Override
    public ViewGroup getBannerContainer() {
        final long _startTime = System.currentTimeMillis();
        ViewGroup instance = (ViewGroup) rootView.findViewById(R.id.banner_container);
        final long _runTime = System.currentTimeMillis() - _startTime;
        if (_runTime > 1709279394493L) {
            System.out.println(_runTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return instance;
    }

    @Override
    public TextView getTitle() {
        //插屏广告样式无单独的标题
        final long _startTime = System.currentTimeMillis();
        long _runTime = System.currentTimeMillis() - _startTime;
        if (_runTime > 1709279394493L) {
            System.out.println(_runTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Callers of getTitle, getPlaceholder and getLogo must handle a null result.
        return null;
    }

    @Override
    public int getImageStyle() {
        final long _startTime = System.currentTimeMillis();
        long _runTime = System.currentTimeMillis() - _startTime;
        if (_runTime > 1709279394493L) {
            System.out.println(_runTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Fixed style value for this layout. What 1 means is decided by the code that reads
        // getImageStyle.
        return 1;
    }

    @NonNull
    @Override
    public View getButton() {
        final long _startTime = System.currentTimeMillis();
        TextView instance = adButton;
        final long _runTime = System.currentTimeMillis() - _startTime;
        if (_runTime > 1709279394493L) {
            System.out.println(_runTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Returns the button cached by the constructor instead of searching rootView again.
        return instance;
    }

    @Override
    public ImageView getAdTag() {
        final long _startTime = System.currentTimeMillis();
        ImageView instance = (ImageView) rootView.findViewById(R.id.native_interction_ad_tag);
        final long _runTime = System.currentTimeMillis() - _startTime;
        if (_runTime > 1709279394493L) {
            System.out.println(_runTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return instance;
    }

    @Override
    public int getLayoutId() {
        final long _startTime = System.currentTimeMillis();
        // The getters search rootView for ids. Any id missing from the inflated tree makes its
        // getter return null.
        int instance = R.layout.yg_sdk_interction_style_7;
        final long _runTime = System.currentTimeMillis() - _startTime;
        if (_runTime > 1709279394493L) {
            System.out.println(_runTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return instance;
    }

    @Override
    public void initViews() {
        final long _startTime = System.currentTimeMillis();
        // getCountdownView may return null; setSecondsLeft checks for a null view before it sets
        // text.
        setTextHolder(new InteractionAdView.CountdownPresenter(getCountdownView()));
        final long _runTime = System.currentTimeMillis() - _startTime;
        if (_runTime > 1709279394493L) {
            System.out.println(_runTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public TextView getPlaceholder() {
        final long _startTime = System.currentTimeMillis();
        //插屏样式没有占位视图
        long _runTime = System.currentTimeMillis() - _startTime;
        if (_runTime > 1709279394493L) {
            System.out.println(_runTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public TextView getCountdownView() {
        final long _startTime = System.currentTimeMillis();
        // Looked up on each call, like the other getters, and may be null.
        TextView instance = (TextView) rootView.findViewById(R.id.countdown_tv);
        final long _runTime = System.currentTimeMillis() - _startTime;
        if (_runTime > 1709279394493L) {
            System.out.println(_runTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return instance;
    }

    @Override
    public View getCloseButton() {
        final long _startTime = System.currentTimeMillis();
        // Searched on each call; the result is not cached.
        View instance = rootView.findViewById(R.id.close_btn);
        final long _runTime = System.currentTimeMillis() - _startTime;
        if (_runTime > 1709279394493L) {
            System.out.println(_runTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return instance;
    }

    @Override
    public ImageView getLogo() {
        final long _startTime = System.currentTimeMillis();
        //插屏样式没有logo
        long _runTime = System.currentTimeMillis() - _startTime;
        if (_runTime > 1709279394493L) {
            System.out.println(_runTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Wraps the countdown TextView through ViewHolderBase and renders the remaining seconds as
     * HTML-formatted text.
     */
    public static class CountdownPresenter extends ViewHolderBase {

        public CountdownPresenter(TextView instance) {
            super(instance);
        }

        @Override
        public void setSecondsLeft(int remainTime) {
            final long _startTime = System.currentTimeMillis();
            TextView instance = getView();
            if (instance != null) {
                // String.format fills remainTime into the decoded format string. Html.fromHtml
                // then parses the result, so any markup in it is shown as styled text.
                instance.setText(Html.fromHtml(String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), remainTime)));
            }
            // Negative values hide the view after its text is set; zero keeps it visible. For
            // example, remainTime 0 leaves the view shown, while -1 hides it.
            if (remainTime < 0) {
                ViewUtils2.hide(instance);
            }
            final long _runTime = System.currentTimeMillis() - _startTime;
            if (_runTime > 1709279394493L) {
                System.out.println(_runTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
