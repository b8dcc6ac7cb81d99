/*
 * Binds a native ad layout to the view lookups of the BannerAdView base class, and adds two
 * looping animations. The constructor runs after the superclass has set rootView, so it can find
 * the light background and the ad button there and start their animations at once. Most getters
 * look up their view in rootView by id on each call. The button getters instead return the field
 * cached in the constructor, so setNativeDate and getClickableView act on the same animated view.
 * initViews registers a CountdownTextHolder around the countdown view through setTextHolder.
 */
package unnamed;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class AnimatedNativeAdView2 extends BannerAdView {
    /**
     * Looked up once in the constructor and reused by getAdButton, getClickableView and
     * setNativeDate. It is null if the layout lacks ad_btn, in which case the scale animation and
     * the text override are both skipped.
     */
    private TextView adButton;

    public AnimatedNativeAdView2(Context context, ViewGroup container) {
        super(context, container);

        // rootView is already set by the superclass constructor at this point. If light_bg is
        // absent, the spin is skipped.
        View view = this.rootView.findViewById(R.id.light_bg);
        if (view != null) {
            // Full turn about the view's own centre: pivot type 1 is relative-to-self and 0.5f
            // puts the pivot at half the width and height. With duration 3000 and repeat count -1
            // (infinite), it spins once every three seconds without end.
            RotateAnimation rotateAnimation = new RotateAnimation(0, 360, 1, 0.5f, 1, 0.5f);
            rotateAnimation.setDuration(3000);
            rotateAnimation.setRepeatCount(-1);
            rotateAnimation.setInterpolator(new LinearInterpolator());
            view.startAnimation(rotateAnimation);
        }

        this.adButton = (TextView) this.rootView.findViewById(R.id.ad_btn);
        if (adButton != null) {
            // Pulses between 70% and 105% of full size around the button's centre. Repeat mode 2
            // reverses each pass, so at 200 ms per pass one grow-and-shrink cycle takes 400 ms,
            // repeated without end.
            ScaleAnimation scaleAnimation = new ScaleAnimation(0.7f, 1.05f, 0.7f, 1.05f, 1, 0.5f, 1, 0.5f);
            scaleAnimation.setRepeatMode(2);
            scaleAnimation.setRepeatCount(-1);
            scaleAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
            scaleAnimation.setDuration(200);
            // setAnimation only attaches the animation to the view, so start is called to begin
            // running it.
            adButton.setAnimation(scaleAnimation);
            scaleAnimation.start();
        }
    }

    @Override
    public TextView getSubtitleView() {
        long start = System.currentTimeMillis();
        TextView view = (TextView) rootView.findViewById(R.id.ad_des);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709279394492L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return view;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long start = System.currentTimeMillis();
        ViewGroup view = (ViewGroup) rootView.findViewById(R.id.banner_container);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709279394492L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return view;
    }

    @Override
    public TextView getAdButton() {
        long start = System.currentTimeMillis();
        // Returns the cached field rather than doing a fresh lookup, so callers get the same view
        // that is being animated.
        TextView view = this.adButton;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709279394492L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return view;
    }

    @Override
    public int getImageStyle() {
        long start = System.currentTimeMillis();
        int num = 1;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709279394492L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return num;
    }

    @Override
    @NonNull
    public View getClickableView() {
        long start = System.currentTimeMillis();
        TextView view = this.adButton;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709279394492L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return view;
    }

    @Override
    public ImageView getAdTagView() {
        long start = System.currentTimeMillis();
        ImageView view = (ImageView) rootView.findViewById(R.id.native_interction_ad_tag);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709279394492L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return view;
    }

    @Override
    public int getLayoutId() {
        long start = System.currentTimeMillis();
        int num = R.layout.yg_sdk_interction_style_5;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709279394492L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return num;
    }

    @Override
    public void initViews() {
        long start = System.currentTimeMillis();
        // Wraps the countdown TextView so that later setSecondsLeft calls on the holder write into
        // it. getCountdownView returns null if countdown_tv is absent, and setSecondsLeft checks
        // for that.
        setTextHolder(new CountdownTextHolder(getCountdownView()));
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709279394492L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public TextView getTitleView() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709279394492L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        // This layout supplies no title view, so callers receive null here.
        return null;
    }

    @Override
    public TextView getCountdownView() {
        long start = System.currentTimeMillis();
        TextView view = (TextView) rootView.findViewById(R.id.countdown_tv);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709279394492L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return view;
    }

    @Override
    public View getCloseButton() {
        long start = System.currentTimeMillis();
        View view = rootView.findViewById(R.id.close_btn);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709279394492L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return view;
    }

    @Override
    public ImageView getIconPlaceholder() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709279394492L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        // No icon placeholder exists in this layout, so null is returned.
        return null;
    }

    @Override
    public void setNativeDate(NativeAdBinder<?> data) {
        long start = System.currentTimeMillis();
        // The base binding runs first, so the text set below on adButton is what remains on the
        // button.
        super.setNativeDate(data);
        String adContent = data.getButtonText();
        // Only button text longer than two characters is rewritten. A two-letter label, for
        // example, is left as the superclass set it.
        if (this.adButton != null && adContent != null && adContent.length() > 2) {
            // Reads the button text again and applies a pattern replacement before display.
            String title = data.getButtonText().replaceAll(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Strips a single trailing newline: for example, "Open\n" has length 5 and its last
            // newline at index 4, so it becomes "Open".
            if (title.lastIndexOf("\n") == title.length() - 1) {
                title = title.substring(0, title.length() - 1);
            }
            this.adButton.setText(title);
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709279394492L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Turns a seconds value into text on the countdown view. The view is passed in at construction
     * and read back through getView.
     */
    public static class CountdownTextHolder extends ViewHolderBase {
        public CountdownTextHolder(TextView view) {
            super(view);
        }

        @Override
        public void setSecondsLeft(int countdown) {
            long start = System.currentTimeMillis();
            // Update countdown text
            TextView countdownTextView = getView();
            if (countdownTextView != null) {
                // The countdown is inserted into a format string and rendered as HTML, so markup
                // in the format reaches the view as styled text.
                countdownTextView.setText(Html.fromHtml(String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), countdown)));
            }

            // Hide countdown view if countdown is finished
            if (countdown < 0) {
                // Hiding happens only below zero. At 0 the text is still shown; at -1 the text is
                // set first and the view is then hidden.
                ViewUtils2.hide(countdownTextView);
            }
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1709279394492L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
