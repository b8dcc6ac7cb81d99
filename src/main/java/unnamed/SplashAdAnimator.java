/*
 * Shrinks a splash ad view out of its current place, flies it to a bottom corner of a target
 * container, and then leaves it parked there inside a new FrameLayout wrapper. A lazily created
 * singleton holds the layout settings: pixel margins, right alignment and a 300 ms duration are
 * set in the constructor. Target and default sizes are public fields that the caller sets, and the
 * scale and destination are derived from them. animateIntoContainer re-parents the view into the
 * container and starts a view property animation. When the animation ends, it moves the view into
 * the wrapper and reports through AnimationCallback.
 */
package unnamed;

import android.animation.Animator;
import android.app.Application;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.OvershootInterpolator;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.CSJSplashAd;

import java.lang.ref.SoftReference;

/**
 * 启动广告动画管理器
 */
public class SplashAdAnimator {

    /**
     * volatile lets the double-checked locking in getInstance publish a fully constructed
     * instance.
     */
    public static volatile SplashAdAnimator instance;

    /**
     * Held through a SoftReference, so this field alone does not keep the ad object reachable.
     */
    public SoftReference<CSJSplashAd> splashAdRef;
    public View splashView;
    /**
     * defaultWidth and defaultHeight replace the container size when the container reports 0, for
     * example before it has been laid out.
     */
    public int defaultWidth;
    public int defaultHeight;
    /**
     * Final on-screen size of the shrunken view in pixels. The scale factors are targetWidth and
     * targetHeight divided by the view's original size, so leaving these at 0 scales the view to
     * nothing.
     */
    public int targetWidth;
    public int targetHeight;
    public int horizontalMargin;
    public int bottomMargin;

    public int[] location = new int[2];

    /**
     * In animateIntoContainer only 0 selects left alignment, and every other value aligns right.
     */
    public int alignment;      // 0 左对齐   1右对齐
    public int animationDuration;

    public boolean isAnimating = false;

    public static SplashAdAnimator getInstance() {
    long start = System.currentTimeMillis();
        if (instance == null) {
            synchronized (SplashAdAnimator.class) {
                try {
                    if (instance == null) {
                        instance = new SplashAdAnimator();
                    }
                } catch (Throwable e) {
                long begin;
                long end;
                long elapsed;
                begin = start;
                end = System.currentTimeMillis();
                elapsed = end - begin;
                if (elapsed > 1709279394172L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
                }

                    throw e;
                }
            }
        }
    long begin;
    long end;
    long elapsed;
    SplashAdAnimator result = instance;
    begin = start;
    end = System.currentTimeMillis();
    elapsed = end - begin;
    if (elapsed > 1709279394172L) {
        System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }

    return result;
    }

    /**
     * Margins are converted from dp to pixels once, using the application taken from SdkManager
     * when the first instance is created.
     */
    public SplashAdAnimator() {
        Application application = SdkManager.getApplication();
        horizontalMargin        = ViewUtils.dpToPx(application, 16F);
        bottomMargin            = ViewUtils.dpToPx(application, 100F);
        alignment               = 1;
        animationDuration       = 300;
    }

    /**
     * Only drops the references held here. The singleton, its sizes and any wrapper already
     * returned keep their state.
     */
    public void release() {
    long start = System.currentTimeMillis();
        splashAdRef    = null;
        splashView     = null;
    long begin;
    long end;
    long elapsed;
    begin = start;
    end = System.currentTimeMillis();
    elapsed = end - begin;
    if (elapsed > 1709279394172L) {
        System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }

    }

    /**
     * Returns null when either argument is null. Otherwise it returns the wrapper at once, which
     * stays empty and detached until the animation ends.
     */
    public ViewGroup animateIntoContainer(View splashView, ViewGroup toGroup, AnimationCallback callback) {
    long start = System.currentTimeMillis();
        if (null == splashView || null == toGroup) {
            long begin;
            long end;
            long elapsed;
            begin = start;
            end = System.currentTimeMillis();
            elapsed = end - begin;
            if (elapsed > 1709279394172L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }

            return null;
        }
        int[] orgLocation = new int[2];
        // The original screen position is captured before re-parenting, because the end handler
        // uses it to place the wrapper.
        splashView.getLocationOnScreen(orgLocation);
        Context context = toGroup.getContext();
        int orgWidth    = splashView.getWidth();
        int orgHeight   = splashView.getHeight();
        int dstWidth    = toGroup.getWidth();
        int dstHeight   = toGroup.getHeight();

        dstWidth    = dstWidth == 0 ? defaultWidth : dstWidth;
        dstHeight   = dstHeight == 0 ? defaultHeight : dstHeight;

        // Example: an original width of 1080 px and targetWidth 270 give scaleX 0.25. A view with
        // width 0 yields an infinite float scale rather than an exception.
        float scaleX = (float) targetWidth / orgWidth;
        float scaleY = (float) targetHeight / orgHeight;

        // Example, right-aligned: dstWidth 1080, margin 48 and targetWidth 270 give dstTx 1080 -
        // 48 - 270 = 762. dstTy follows the same pattern with the bottom margin, so dstHeight
        // 1920, bottomMargin 300 and targetHeight 480 give 1140.
        float dstTx = alignment == 0 ? horizontalMargin : dstWidth - horizontalMargin - targetWidth;  // 左对齐、右对齐
        float dstTy = dstHeight - bottomMargin - targetHeight;

        // The view must leave its old parent first, because Android's addView throws when a child
        // already has a parent.
        ViewUtils.removeFromParent(splashView);

        // The view is added at its original size so that the animated scale shrinks exactly those
        // pixels.
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(orgWidth, orgHeight);
        toGroup.addView(splashView, lp);


        final FrameLayout wrapper = new FrameLayout(context);
        // With the pivot at the top-left corner, scaling keeps that corner fixed, so x and y place
        // the shrunken view's corner exactly at dstTx and dstTy.
        splashView.setPivotX(0F);
        splashView.setPivotY(0F);
        // OvershootInterpolator with tension 0 produces no overshoot, only a decelerating curve.
        splashView.animate().scaleX(scaleX).scaleY(scaleY).x(dstTx).y(dstTy)
                .setInterpolator(new OvershootInterpolator(0F))
                .setDuration(animationDuration)
                .setListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                long start = System.currentTimeMillis();
                        if (null != callback) {
                            // The duration is passed along so the caller can run its own animation
                            // in step.
                            callback.onStart(animationDuration);
                        }
                long begin;
                long end;
                long elapsed;
                begin = start;
                end = System.currentTimeMillis();
                elapsed = end - begin;
                if (elapsed > 1709279394116L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
                }

                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                long start = System.currentTimeMillis();
                        ViewUtils.removeFromParent(splashView);

                        // Scale and position are reset because the wrapper, sized to the target,
                        // now provides the small size and the offset.
                        splashView.setScaleX(1F);
                        splashView.setScaleY(1F);
                        splashView.setX(0F);
                        splashView.setY(0F);

                        int[] fromGroupLocation = new int[2];
                        toGroup.getLocationOnScreen(fromGroupLocation);
                        // Worked example: dstTx 762, container at screen x 0 and original view at
                        // screen x 0 give tx 762. A container offset of 20 would give 742.
                        float tx = dstTx - fromGroupLocation[0] + orgLocation[0];
                        float ty = dstTy - fromGroupLocation[1] + orgLocation[1];

                        // -1 and -1 are MATCH_PARENT, so the view fills the wrapper.
                        wrapper.addView(splashView, -1, -1);
                        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(targetWidth, targetHeight);
                        toGroup.addView(wrapper, lp);
                        wrapper.setTranslationX(tx);
                        wrapper.setTranslationY(ty);
                        if (null != callback) {
                            // onEnd runs only after the wrapper is attached and positioned.
                            callback.onEnd();
                        }
                long begin;
                long end;
                long elapsed;
                begin = start;
                end = System.currentTimeMillis();
                elapsed = end - begin;
                if (elapsed > 1709279394116L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
                }

                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {
                long start = System.currentTimeMillis();
                long begin;
                long end;
                long elapsed;
                begin = start;
                end = System.currentTimeMillis();
                elapsed = end - begin;
                if (elapsed > 1709279394116L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
                }

                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {
                long start = System.currentTimeMillis();
                long begin;
                long end;
                long elapsed;
                begin = start;
                end = System.currentTimeMillis();
                elapsed = end - begin;
                if (elapsed > 1709279394116L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
                }

                    }
                });

        long begin;
        long end;
        long elapsed;
        begin = start;
        end = System.currentTimeMillis();
        elapsed = end - begin;
        if (elapsed > 1709279394172L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }

        // The returned wrapper is the same object that the end handler later fills and attaches,
        // so callers can keep it right away.
        return wrapper;
    }

    /**
     * onStart receives the animation duration in milliseconds. onEnd fires once the view sits in
     * the attached wrapper.
     */
    public interface AnimationCallback {
        void onStart(int duration);
        void onEnd();
    }
}
