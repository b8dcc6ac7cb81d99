/*
 * Builds ready-made view animations and starts property animations through static methods only,
 * because the constructor throws. The create* methods return configured AnimationSet objects that
 * have not been started, and the caller attaches them to a view. animateHeight, playRotateAndFade
 * and shake start their animations at once. The interpolators in static fields are shared by every
 * playRotateAndFade call, while the other methods make fresh ones. makeSceneTransitionBundle turns
 * an optional shared view and its name into an options bundle for starting an activity.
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

public class AnimationHelper2
{
    private static BounceInterpolator bounceInterpolator = new BounceInterpolator();
    private static AccelerateInterpolator accelerateInterpolator = new AccelerateInterpolator();
    /**
     * A tension of 4 carries the overshoot further past the end value than the default tension
     * does before it settles.
     */
    private static OvershootInterpolator overshootInterpolator = new OvershootInterpolator(4f);

    /**
     * Throws on every call, so the class is only used through its static members.
     */
    public AnimationHelper2()
    {
        throw new UnsupportedOperationException(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static AnimationSet createPopInAnimation(Context context)
    {
        AnimationSet animationSet = new AnimationSet(context, null);

        AlphaAnimation alphaAnimation = new AlphaAnimation(0.0f, 1.0f);
        // Scales from 80% to full size around the view's centre, with both pivots at 0.5 of its
        // own width and height.
        ScaleAnimation scaleAnimation = new ScaleAnimation(0.8f, 1.0f, 0.8f, 1.0f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        // The fade ends at 100 ms and the scale at 150 ms, so the set lasts 150 ms overall.
        alphaAnimation.setDuration(100);
        scaleAnimation.setDuration(150);

        animationSet.addAnimation(alphaAnimation);
        animationSet.addAnimation(scaleAnimation);
        animationSet.setInterpolator(new BounceInterpolator());

        return animationSet;
    }

    public static AnimationSet createSlideUpAnimation(Context context)
    {
        AnimationSet animationSet = new AnimationSet(context, null);

        // Y starts one full view height below the view's place and ends at its place, so the view
        // rises into position.
        TranslateAnimation translateAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 1, Animation.RELATIVE_TO_SELF, 0);
        translateAnimation.setDuration(250);

        animationSet.addAnimation(translateAnimation);

        return animationSet;
    }


    public static AnimationSet createPopOutAnimation(Context context)
    {
        AnimationSet animationSet = new AnimationSet(context, null);

        AlphaAnimation alphaAnimation = new AlphaAnimation(1.0f, 0.0f);
        // Mirror of the pop-in: the view shrinks to 80% around its centre while it fades out.
        ScaleAnimation scaleAnimation = new ScaleAnimation(1.0f, 0.8f, 1.0f, 0.8f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        alphaAnimation.setDuration(100);
        scaleAnimation.setDuration(150);

        animationSet.addAnimation(alphaAnimation);
        animationSet.addAnimation(scaleAnimation);
        animationSet.setInterpolator(new OvershootInterpolator());

        return animationSet;
    }

    public static AnimationSet createSlowZoomAnimation(Context context){
		AnimationSet animationSet = new AnimationSet(context, null);
		AlphaAnimation alphaAnimation = new AlphaAnimation(0.0f, 1.0f);
		// Starts at half size from the centre and lasts 3 seconds; fill-after keeps the full-size
		// end state once the animation finishes.
		ScaleAnimation scaleAnimation = new ScaleAnimation(0.5f, 1.0f, 0.5f, 1.0f,
														   Animation.RELATIVE_TO_SELF, 0.5f,
														   Animation.RELATIVE_TO_SELF, 0.5f);
		scaleAnimation.setDuration(3000);
		scaleAnimation.setFillAfter(true);
		scaleAnimation.setFillBefore(false);
		scaleAnimation.setInterpolator(new BounceInterpolator());
		animationSet.addAnimation(scaleAnimation);
		return animationSet;
	}


	public static void animateHeight(final View view, final int targetHeight, long duration, Animator.AnimatorListener listener)
	{
		// Read once before starting, so layout changes during the animation do not move the start
		// point.
		final int startHeight = view.getHeight();

		// Steps through 1 to 100, and each update divides by 100 to get a fraction that
		// IntEvaluator maps onto the height range. For example, going from 200 to 400, the value
		// 50 gives 0.5, and 200 + 0.5 × 200 = 300. The first step is 0.01, not 0.
		ValueAnimator valueAnimator = ValueAnimator.ofInt(1, 100);
		valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener()
		{
			@Override
			public void onAnimationUpdate(ValueAnimator valueAnimator)
			{
				float value = (int) valueAnimator.getAnimatedValue() / (float) 100;
				IntEvaluator evaluator = new IntEvaluator();
				// Setting the layout param alone does not resize the view; requestLayout applies
				// the new height on the next layout pass.
				view.getLayoutParams().height = evaluator.evaluate(value, startHeight, targetHeight);
				view.requestLayout();
			}
		});
		// A null listener is skipped; a given one receives the animator's start, end and cancel
		// callbacks.
		if (listener != null)
		{
			valueAnimator.addListener(listener);
		}
		valueAnimator.setDuration(duration).start();
	}

    public static AnimationSet createSlideDownAnimation(Context context)
    {
        AnimationSet animationSet = new AnimationSet(context, null);

        // Reverse of the slide-up: Y moves from the view's place to one full view height below it.
        TranslateAnimation translateAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 1);
        translateAnimation.setDuration(250);

        animationSet.addAnimation(translateAnimation);

        return animationSet;
    }

    public static Bundle makeSceneTransitionBundle(Activity activity, View view, String string)
    {
        List<Pair<View, String>> list = new ArrayList<>();
        // With a null view the array is empty, so the bundle carries a scene transition with no
        // shared elements.
        if (view != null)
        {
            list.add(Pair.create(view, string));
        }

        return ActivityOptionsCompat.makeSceneTransitionAnimation(activity,
                list.toArray(new Pair[list.size()])).toBundle();
    }

    public static void playRotateAndFade(TextView textView, AnimatorListenerAdapter animatorListenerAdapter)
    {

        AnimatorSet animatorSet = new AnimatorSet();
        // Each of the three animators targets a property named by a decoded string; this one runs
        // from 0 to 360 over 250 ms and speeds up as it goes.
        ObjectAnimator animation = ObjectAnimator.ofFloat(textView, StringDecoder.decode(new byte[]{}, new byte[]{}), new float[]{0.0f, 360.0f});
        animation.setDuration(250);
        animation.setInterpolator(accelerateInterpolator);

        ObjectAnimator overshootAnimator = ObjectAnimator.ofFloat(textView, StringDecoder.decode(new byte[]{}, new byte[]{}), new float[]{0.2f, 1f});
        overshootAnimator.setDuration(250);
        overshootAnimator.setInterpolator(overshootInterpolator);

        ObjectAnimator listenedAnimator = ObjectAnimator.ofFloat(textView, StringDecoder.decode(new byte[]{}, new byte[]{}), new float[]{0.2f, 1f});
        listenedAnimator.setDuration(250);
        listenedAnimator.setInterpolator(overshootInterpolator);
        // Only the third animator carries the listener. Its callbacks therefore mark the second
        // phase, which starts at about 250 ms and ends at about 500 ms, rather than the start of
        // the whole set.
        listenedAnimator.addListener(animatorListenerAdapter);

        // The first animator runs alone, and the two 0.2-to-1 animators start together once it
        // ends.
        animatorSet.play(overshootAnimator).with(listenedAnimator).after(animation);

        animatorSet.start();
    }

    public static void shake(View target)
    {
        // Moves the view left by 5 pixels, using absolute values rather than values relative to
        // the view's size.
        TranslateAnimation translateAnimation = new TranslateAnimation(0.0F, -5.0F, 0.0F, 0.0F);
        translateAnimation.setInterpolator(new OvershootInterpolator());
        translateAnimation.setDuration(100L);
        // Three repeats in reverse give four 100 ms runs (out, back, out, back), so the view ends
        // where it started after about 400 ms.
        translateAnimation.setRepeatCount(3);
        translateAnimation.setRepeatMode(Animation.REVERSE);
        target.startAnimation(translateAnimation);
    }
}
