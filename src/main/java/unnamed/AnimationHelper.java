/*
 * Builds view animations. The create methods return new, unstarted view-animation sets (pop in,
 * pop out, slide up, slide down, scale up), and the caller applies them to a view. animateHeight,
 * playFlipAnimation and shake instead start their animations right away on the views passed in.
 * makeSceneTransitionBundle packs an optional shared view into activity-transition options. Every
 * method is static and the class cannot be instantiated; two interpolators kept in static fields
 * are reused by playFlipAnimation on every call.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.IntEvaluator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.BounceInterpolator;
import android.view.animation.OvershootInterpolator;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;

import androidx.core.app.ActivityOptionsCompat;
import androidx.core.util.Pair;

import java.util.ArrayList;
import java.util.List;

public class AnimationHelper {
    private static BounceInterpolator bounceInterpolator = new BounceInterpolator();
    private static AccelerateInterpolator accelerateInterpolator = new AccelerateInterpolator();
    /**
     * Tension 4 gives a stronger overshoot than the default. Both scale animators in
     * playFlipAnimation share this one instance, so changing it changes how every flip settles.
     */
    private static OvershootInterpolator overshootInterpolator = new OvershootInterpolator(4);

    /**
     * Throws on construction, so the helper is used only through its static methods.
     */
    public AnimationHelper() {
        throw new UnsupportedOperationException(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Returns a set in which alpha goes from 0 to 1 over 100 ms while scale goes from 80% to full
     * size around the view's centre over 150 ms. The bounce interpolator is set on the set as a
     * whole. Each call builds new objects, so a returned set is not shared between views.
     */
    public static AnimationSet createPopInAnimation(Context context) {

        long methodExecutionStartTimeMilles = System.currentTimeMillis();

        AnimationSet popIn = new AnimationSet(context, null);

        Animation grow = new AlphaAnimation(0.0f, 1);
        // RELATIVE_TO_SELF with 0.5 puts the pivot at the view's centre, so the view grows evenly
        // outward rather than from its top-left corner.
        Animation fadeIn = new ScaleAnimation(0.8f, 1.0f, 0.8f, 1.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);

        grow.setDuration(100);
        fadeIn.setDuration(150);
        popIn.addAnimation(grow);
        popIn.addAnimation(fadeIn);

        popIn.setInterpolator(new BounceInterpolator());

        long methodRunExecutionTime = System.currentTimeMillis() - methodExecutionStartTimeMilles;
        if (methodRunExecutionTime > 1709279394764L) {
            System.out.println(methodRunExecutionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return popIn;
    }

    /**
     * Slides the view up into place from one full view height below. Y moves from 1.0 times the
     * view's own height to 0 over 250 ms while X stays at 0. createSlideDownAnimation runs the
     * same translation the other way.
     */
    public static AnimationSet createSlideUpAnimation(Context context) {

        long methodExecutionStartTimeMilles = System.currentTimeMillis();

        AnimationSet slideUp = new AnimationSet(context, null);

        Animation fadeIn = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 1.0f, Animation.RELATIVE_TO_SELF, 0.0f);
        fadeIn.setDuration(250);
        slideUp.addAnimation(fadeIn);

        long methodRunExecutionTime = System.currentTimeMillis() - methodExecutionStartTimeMilles;
        if (methodRunExecutionTime > 1709279394764L) {
            System.out.println(methodRunExecutionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return slideUp;
    }

    /**
     * Reverses the pop-in: alpha goes from 1 to 0 over 100 ms and scale from 1.0 to 0.8 around the
     * centre over 150 ms, so the view is fully transparent before the shrink ends.
     */
    public static AnimationSet createPopOutAnimation(Context context) {

        long methodExecutionStartTimeMilles = System.currentTimeMillis();

        AnimationSet popOut = new AnimationSet(context, null);

        Animation fadeOut = new AlphaAnimation(1.0f, 0.0f);
        Animation scaleDown = new ScaleAnimation(1.0f, 0.8f, 1.0f, 0.8f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);

        fadeOut.setDuration(100);
        scaleDown.setDuration(150);
        popOut.addAnimation(fadeOut);
        popOut.addAnimation(scaleDown);

        // Uses the default overshoot tension, not the tension-4 instance held in the static field.
        popOut.setInterpolator(new OvershootInterpolator());

        long methodRunExecutionTime = System.currentTimeMillis() - methodExecutionStartTimeMilles;
        if (methodRunExecutionTime > 1709279394764L) {
            System.out.println(methodRunExecutionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return popOut;
    }

    /**
     * Only the scale child is added to the set. It grows the view from half size to full around
     * the centre over 3000 ms with a bounce.
     */
    public static AnimationSet createScaleUpAnimation(Context context) {

        long methodExecutionStartTimeMilles = System.currentTimeMillis();

        AnimationSet slider = new AnimationSet(context, null);

        Animation fadeOut = new AlphaAnimation(0.0f, 1);
        Animation scaleDown = new ScaleAnimation(0.5f, 1f, 0.5f, 1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scaleDown.setDuration(3000);
        // Fill-after keeps the final full-size frame applied once the animation ends instead of
        // snapping back.
        scaleDown.setFillAfter(true);
        // With fill-before off, the half-size transform is not applied before the animation
        // starts, for example during a start offset.
        scaleDown.setFillBefore(false);

        scaleDown.setInterpolator(new BounceInterpolator());
        slider.addAnimation(scaleDown);

        long methodRunExecutionTime = System.currentTimeMillis() - methodExecutionStartTimeMilles;
        if (methodRunExecutionTime > 1709279394764L) {
            System.out.println(methodRunExecutionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return slider;
    }

    /**
     * Animates the view's layout height from its current height to `to` pixels over `duration` ms,
     * starting at once. The start height is read once at call time, so a view that has not been
     * laid out yet reports 0 and grows from zero.
     */
    public static void animateHeight(final View view, final int to, long duration, Animator.AnimatorListener listener) {

        long methodExecutionStartTimeMilles = System.currentTimeMillis();

        final int from = view.getHeight();
        // The animator counts from 1 to 100, and each frame turns the count into a fraction. The
        // first frame uses progress 0.01 rather than 0, and the last frame reaches exactly 1.0, so
        // the view ends at `to`.
        ValueAnimator valueAnimator = ValueAnimator.ofInt(1, 100);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {

                long methodExecutionStartTimeMilles = System.currentTimeMillis();

                // Example: with from = 200, to = 400 and an animated value of 50, progress is 0.5
                // and the height becomes 200 + 0.5 × 200 = 300.
                float progress = (int) animation.getAnimatedValue() / (float) 100;
                IntEvaluator evaluator = new IntEvaluator();
                view.getLayoutParams().height = evaluator.evaluate(progress, from, to);
                // Changing the layout params does not re-measure the view by itself; requestLayout
                // makes the new height take effect on the next layout pass.
                view.requestLayout();

                long methodRunExecutionTime = System.currentTimeMillis() - methodExecutionStartTimeMilles;
                if (methodRunExecutionTime > 1709279394764L) {
                    System.out.println(methodRunExecutionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        // The optional listener receives the lifecycle callbacks of the whole height animation; a
        // null listener simply leaves none attached.
        if (listener != null) {
            valueAnimator.addListener(listener);
        }
        valueAnimator.setDuration(duration).start();

        long methodRunExecutionTime = System.currentTimeMillis() - methodExecutionStartTimeMilles;
        if (methodRunExecutionTime > 1709279394764L) {
            System.out.println(methodRunExecutionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static AnimationSet createSlideDownAnimation(Context context) {

        long methodExecutionStartTimeMilles = System.currentTimeMillis();

        AnimationSet slideUp = new AnimationSet(context, null);

        Animation fadeIn = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 1.0f);
        fadeIn.setDuration(250);
        slideUp.addAnimation(fadeIn);

        long methodRunExecutionTime = System.currentTimeMillis() - methodExecutionStartTimeMilles;
        if (methodRunExecutionTime > 1709279394764L) {
            System.out.println(methodRunExecutionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return slideUp;
    }

    /**
     * Builds activity options for a shared-element transition and returns them as a Bundle, to
     * pass when starting an activity. With a null sharedView the pair list stays empty, and a
     * bundle is still returned that carries no shared element.
     */
    public static Bundle makeSceneTransitionBundle(Activity activity, View sharedView, String transitionName) {

        long methodExecutionStartTimeMilles = System.currentTimeMillis();

        List<Pair<View, String>> sharedViewsPairs = new ArrayList<>();
        if (sharedView != null) {
            sharedViewsPairs.add(Pair.create(sharedView, transitionName));
        }

        Bundle b = ActivityOptionsCompat.makeSceneTransitionAnimation(
                activity, sharedViewsPairs.toArray(new Pair[sharedViewsPairs.size()])).toBundle();

        long methodRunExecutionTime = System.currentTimeMillis() - methodExecutionStartTimeMilles;
        if (methodRunExecutionTime > 1709279394764L) {
            System.out.println(methodRunExecutionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return b;
    }

    /**
     * Plays two phases on the text view. First, one animator moves a float property from 0 to 360
     * over 250 ms with the shared accelerate interpolator. Then the other two move their
     * properties from 0.2 to 1 together over 250 ms with the shared overshoot interpolator, about
     * 500 ms in all. The listener is attached only to the third animator, so its end callback
     * fires when the second phase finishes.
     */
    public static void playFlipAnimation(TextView tv, AnimatorListenerAdapter listenerAdapter) {

        long methodExecutionStartTimeMilles = System.currentTimeMillis();

        AnimatorSet set = new AnimatorSet();
        ObjectAnimator rotationYAnimator = ObjectAnimator.ofFloat(tv, StringDecoder.decode(new byte[]{}, new byte[]{}), 0f,
                360f);
        rotationYAnimator.setDuration(250);
        rotationYAnimator.setInterpolator(accelerateInterpolator);
        ObjectAnimator scaleXAnimator = ObjectAnimator.ofFloat(tv, StringDecoder.decode(new byte[]{}, new byte[]{}), 0.2f, 1f);
        scaleXAnimator.setDuration(250);
        scaleXAnimator.setInterpolator(overshootInterpolator);
        ObjectAnimator scaleYAnimator = ObjectAnimator.ofFloat(tv, StringDecoder.decode(new byte[]{}, new byte[]{}), 0.2f, 1f);
        scaleYAnimator.setDuration(250);
        scaleYAnimator.setInterpolator(overshootInterpolator);
        scaleYAnimator.addListener(listenerAdapter);
        // play(x).with(y) starts the two scale animators together, and after(rotationYAnimator)
        // holds that pair back until the first animator ends.
        set.play(scaleXAnimator).with(scaleYAnimator).after(rotationYAnimator);
        set.start();

        long methodRunExecutionTime = System.currentTimeMillis() - methodExecutionStartTimeMilles;
        if (methodRunExecutionTime > 1709279394764L) {
            System.out.println(methodRunExecutionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Moves the view horizontally between its place and 5 pixels to the left; these are absolute
     * pixels, not a fraction of the view's size. One run lasts 100 ms. A repeat count of 3 in
     * REVERSE mode gives four runs (out, back, out, back), about 400 ms, ending where the view
     * started.
     */
    public static void shake(View view) {

        long methodExecutionStartTimeMilles = System.currentTimeMillis();

        TranslateAnimation animation = new TranslateAnimation(0, -5, 0, 0);
        animation.setInterpolator(new OvershootInterpolator());
        animation.setDuration(100);
        animation.setRepeatCount(3);
        animation.setRepeatMode(Animation.REVERSE);

        view.startAnimation(animation);

        long methodRunExecutionTime = System.currentTimeMillis() - methodExecutionStartTimeMilles;
        if (methodRunExecutionTime > 1709279394764L) {
            System.out.println(methodRunExecutionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
