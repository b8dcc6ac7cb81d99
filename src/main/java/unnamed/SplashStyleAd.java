/*
 * Lays out a full-screen, splash-like native ad on top of NativeAdView4. Views are looked up in
 * rootView, which is built from the layout that getLayoutId names. setNativeDate ties a circular
 * progress ring to a three-second ValueAnimator, and when that animator ends it clicks the close
 * button. showOtherLayout reveals the secondary layout and posts updateImageAndStart to the image
 * container, so the countdown starts and the blurred background is shown or hidden only once sizes
 * are measured. initStyle installs an image renderer that also blurs the ad bitmap into the
 * background view, and cancelAnimator stops the countdown for good.
 */
package unnamed;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.talratra.guang.R;
import com.talratra.guang.pack.view.CircleProgressView2;

import java.util.concurrent.TimeUnit;

public class SplashStyleAd extends NativeAdView4 {
    /**
     * Assigned in setNativeDate, so it stays null until binding; the countdown's end triggers a
     * click on this view.
     */
    private View closeButton;
    /**
     * Ring whose progress is driven by the animator's update listener, from 0 at start to 1 at the
     * end of the countdown.
     */
    private CircleProgressView2 progressView;
    /**
     * Background view that receives the blurred copy of the ad image; updateImageAndStart and the
     * renderer each show or hide it.
     */
    private ImageView bgImageView;
    /**
     * Created in setNativeDate and set back to null by cancelAnimator, which is why the methods
     * that use it check for null first.
     */
    private ValueAnimator animator;

    public SplashStyleAd(Context context, ViewGroup parent) {
        super(context, parent);
    }

    /**
     * Container for the main ad image; initStyle hands it to the renderer, and showOtherLayout
     * posts the countdown start to it.
     */
    @Override
    public ViewGroup getBannerContainer() {
        long current = System.currentTimeMillis();
        ViewGroup viewGroup = rootView.findViewById(R.id.fl_ad_img);
        long cost = System.currentTimeMillis() - current;
        if (cost > 1709279394504L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return viewGroup;
    }

    @Override
    public ImageView getImageView() {
        long current = System.currentTimeMillis();
        ImageView imageView = (ImageView) rootView.findViewById(R.id.ad_icon);
        long cost = System.currentTimeMillis() - current;
        if (cost > 1709279394504L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return imageView;
    }

    @Override
    public ImageView getAdTagView() {
        long current = System.currentTimeMillis();
        ImageView imageView = (ImageView) rootView.findViewById(R.id.ad_tag);
        long cost = System.currentTimeMillis() - current;
        if (cost > 1709279394504L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return imageView;
    }

    @Override
    public TextView getTitleView() {
        long current = System.currentTimeMillis();
        TextView textView = (TextView) rootView.findViewById(R.id.sceneadsdk_default_ad_title);
        long cost = System.currentTimeMillis() - current;
        if (cost > 1709279394504L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return textView;
    }

    @Override
    public TextView getSubtitleView() {
        long current = System.currentTimeMillis();
        TextView textView = (TextView) rootView.findViewById(R.id.ad_subtitle);
        long cost = System.currentTimeMillis() - current;
        if (cost > 1709279394504L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return textView;
    }

    @Override
    public TextView getDefaultButton() {
        long current = System.currentTimeMillis();
        TextView textView = (TextView) rootView.findViewById(R.id.default_btn);
        long cost = System.currentTimeMillis() - current;
        if (cost > 1709279394504L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return textView;
    }

    /**
     * Returns the cached field rather than doing a lookup, so this is null until setNativeDate has
     * run.
     */
    @Override
    public View getCloseView() {
        long current = System.currentTimeMillis();
        View view = this.closeButton;
        long cost = System.currentTimeMillis() - current;
        if (cost > 1709279394504L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    /**
     * Looks up the same view that showOtherLayout makes visible.
     */
    @NonNull
    @Override
    public View getOtherLayout() {
        long current = System.currentTimeMillis();
        View findViewById = rootView.findViewById(R.id.sceneadsdk_splash_ad_layout_other);
        long cost = System.currentTimeMillis() - current;
        if (cost > 1709279394504L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return findViewById;
    }

    /**
     * Returns null, so this style supplies no logo view.
     */
    @Override
    public ImageView getLogoView() {
        long current = System.currentTimeMillis();
        long cost = System.currentTimeMillis() - current;
        if (cost > 1709279394504L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * The layout must contain every id looked up in this class; setNativeDate dereferences the
     * progress ring and close button without checks.
     */
    @Override
    public int getLayoutId() {
        long current = System.currentTimeMillis();
        int layout = R.layout.yg_sdk_splash_style_layout_1;
        long cost = System.currentTimeMillis() - current;
        if (cost > 1709279394504L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return layout;
    }

    /**
     * Finds the extra views and builds the animator before delegating to the base binding; the
     * animator is handed to the ring and the countdown scheduled only after super.setNativeDate
     * returns.
     */
    @Override
    public void setNativeDate(NativeAdBinder<?> binder) {
        long current = System.currentTimeMillis();
        this.progressView = rootView.findViewById(R.id.sceneadsdk_splash_ad_close_progress);
        this.closeButton = rootView.findViewById(R.id.close_btn);
        this.bgImageView = rootView.findViewById(R.id.sceneadsdk_splash_ad_iv_bg);
        // Takes its context from the ring, so a layout without that id fails here with a
        // NullPointerException.
        Context context = progressView.getContext();
        int strokeWidth = context.getResources().getDimensionPixelOffset(R.dimen.yg_sdk_splash_style_close_progress_width);
        progressView.setProcessColor(ContextCompat.getColor(context, R.color.yg_sdk_splash_style_close_progress_color));
        progressView.setProcessWidth(strokeWidth);
        ViewGroup.LayoutParams params = closeButton.getLayoutParams();
        // The margin is applied only when the parent gives margin-capable params; other params
        // leave the button unchanged. The cast truncates, so a 6 px stroke gives 3 px on each side
        // and a 5 px stroke gives 2 px.
        if (params instanceof ViewGroup.MarginLayoutParams) {
            // keep the close button inside the progress ring
            int margin = (int) (strokeWidth / 2f);
            ((ViewGroup.MarginLayoutParams) params).setMargins(margin, margin, margin, margin);
            closeButton.setLayoutParams(params);
        }
        // Animates a fraction from 0 to 1 over the duration set below, and the ring reads it
        // directly as its progress.
        animator = ValueAnimator.ofFloat(0, 1f);
        animator.addUpdateListener(animation -> {
            long c = System.currentTimeMillis();
            // With the default interpolator the value is eased, so halfway through the three
            // seconds the ring is not exactly half full.
            float progress = (float) animation.getAnimatedValue();
            SplashStyleAd.getProgressView(this).updateProcess(progress);
            long cu = System.currentTimeMillis() - c;
            if (cu > 1709279394503L) {
                System.out.println(cu + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                long c = System.currentTimeMillis();
                long cu = System.currentTimeMillis() - c;
                if (cu > 1709279394504L) {
                    System.out.println(cu + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                long c = System.currentTimeMillis();
                // countdown finished: close the ad
                SplashStyleAd.getCloseButton(SplashStyleAd.this).performClick();
                long cu = System.currentTimeMillis() - c;
                if (cu > 1709279394504L) {
                    System.out.println(cu + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                long c = System.currentTimeMillis();
                long cu = System.currentTimeMillis() - c;
                if (cu > 1709279394504L) {
                    System.out.println(cu + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
                long c = System.currentTimeMillis();
                long cu = System.currentTimeMillis() - c;
                if (cu > 1709279394504L) {
                    System.out.println(cu + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        // Three seconds is 3000 ms; the animator is not started here but later, in
        // updateImageAndStart.
        animator.setDuration(TimeUnit.SECONDS.toMillis(3));
        super.setNativeDate(binder);
        progressView.setAnimator(animator);
        // Runs only after the base binding, so the secondary layout is revealed and the countdown
        // queued once the ad data is in place.
        showOtherLayout();
        long cost = System.currentTimeMillis() - current;
        if (cost > 1709279394504L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Static accessor used from the animator's update listener; it returns whatever the field
     * holds, including null before binding.
     */
    public static CircleProgressView2 getProgressView(SplashStyleAd splashStyleAd) {
        long current = System.currentTimeMillis();
        CircleProgressView2 progressView = splashStyleAd.progressView;
        long cost = System.currentTimeMillis() - current;
        if (cost > 1709279394504L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return progressView;
    }

    /**
     * Used by the end listener to reach the close button from inside the anonymous class.
     */
    public static View getCloseButton(SplashStyleAd splashStyleAd) {
        long current = System.currentTimeMillis();
        View closeButton = splashStyleAd.closeButton;
        long cost = System.currentTimeMillis() - current;
        if (cost > 1709279394504L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return closeButton;
    }

    /**
     * Used by the renderer in initStyle to reach the background view.
     */
    public static ImageView getBgImageView(SplashStyleAd splashStyleAd) {
        long current = System.currentTimeMillis();
        ImageView bgImageView = splashStyleAd.bgImageView;
        long cost = System.currentTimeMillis() - current;
        if (cost > 1709279394504L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bgImageView;
    }

    /**
     * Getting the container first matters, because the posted runnable is queued on that
     * container.
     */
    public void showOtherLayout() {
        long current = System.currentTimeMillis();
        ViewGroup fl_ad_img = getBannerContainer();
        rootView.findViewById(R.id.sceneadsdk_splash_ad_layout_other).setVisibility(View.VISIBLE);
        // wait for layout so measured sizes are available
        fl_ad_img.post(() -> {
            long c = System.currentTimeMillis();
            updateImageAndStart();
            long cu = System.currentTimeMillis() - c;
            if (cu > 1709279394504L) {
                System.out.println(cu + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
        long cost = System.currentTimeMillis() - current;
        if (cost > 1709279394504L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Replaces the default image renderer with one that also fills the blurred background.
     */
    @Override
    public void initStyle() {
        long current = System.currentTimeMillis();
        AdViewHolder imageRender = new AdViewHolder(getBannerContainer()) {
            @Override
            public void applyBitmap(Bitmap bitmap, ImageView view) {
                long c = System.currentTimeMillis();
                // Calls super first so the ad image is placed before the slower blur runs on the
                // same bitmap.
                super.applyBitmap(bitmap, view);
                Bitmap blur = blurBitmap(view.getContext(), bitmap);
                // A null blur means blurBitmap caught an exception, so the background is hidden
                // rather than left stale.
                if (blur != null) {
                    getBgImageView(SplashStyleAd.this).setScaleType(ImageView.ScaleType.CENTER_CROP);
                    getBgImageView(SplashStyleAd.this).setImageBitmap(blur);
                } else {
                    ViewUtils2.hide(getBgImageView(SplashStyleAd.this));
                }
                long cu = System.currentTimeMillis() - c;
                if (cu > 1709279394503L) {
                    System.out.println(cu + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        };
        imageRender.setImageStyle(1);
        setImageRenderer(imageRender);
        long cost = System.currentTimeMillis() - current;
        if (cost > 1709279394504L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Decides whether the background is visible, then starts the countdown; it is reached through
     * the post in showOtherLayout.
     */
    public void updateImageAndStart() {
        long current = System.currentTimeMillis();
        if (rootView != null) {
            // show the blurred background only on screens taller than 16:9
            float ratio = rootView.getMeasuredHeight() * 1f / rootView.getMeasuredWidth();
            if (ratio > 16f / 9f) {
                ViewUtils2.show(bgImageView);
            } else {
                ViewUtils2.hide(bgImageView);
            }
        }
        // After cancelAnimator the field is null, so a late post does not restart anything.
        if (animator != null) animator.start();
        long cost = System.currentTimeMillis() - current;
        if (cost > 1709279394504L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Stops the countdown for good; a later setNativeDate is the only way to build a new animator.
     */
    public void cancelAnimator() {
        long current = System.currentTimeMillis();
        if (animator != null) {
            // Listeners are removed before cancel because ValueAnimator reports onAnimationEnd
            // after a cancel, which would otherwise click the close button.
            animator.removeAllUpdateListeners();
            animator.removeAllListeners();
            animator.cancel();
            animator = null;
        }
        long cost = System.currentTimeMillis() - current;
        if (cost > 1709279394504L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns a new, blurred and tinted bitmap the same size as the source, or null if any step
     * throws; the source itself is not written to.
     */
    public Bitmap blurBitmap(Context context, Bitmap source) {
        long current = System.currentTimeMillis();
        Bitmap bitmap;
        RenderScript rs = null;
        try {
            // Output is allocated as ARGB_8888 to match the four-byte U8_4 element used by the
            // blur script.
            bitmap = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
            // Uses the application context so the RenderScript instance does not hold on to the
            // view's context.
            rs = RenderScript.create(context.getApplicationContext());

            Allocation input = Allocation.createFromBitmap(rs, source);
            Allocation output = Allocation.createFromBitmap(rs, bitmap);

            ScriptIntrinsicBlur scriptIntrinsicBlur = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs));
            float radius = 5f;
            // A 5 px radius sits inside the range of 0 to 25 that ScriptIntrinsicBlur accepts; a
            // larger value would throw and end up in the catch below.
            scriptIntrinsicBlur.setRadius(radius);
            scriptIntrinsicBlur.setInput(input);
            scriptIntrinsicBlur.forEach(output);
            // Copies the blurred pixels out of the output allocation into the bitmap, so the
            // Canvas below draws onto the blurred result.
            output.copyTo(bitmap);
            // tint overlay on the blurred image
            Canvas canvas = new Canvas(bitmap);
            // drawColor uses SRC_OVER by default, so a translucent colour blends over the blur
            // instead of replacing it; an unparsable colour string throws here and makes the
            // result null.
            canvas.drawColor(Color.parseColor(StringDecoder.decode(new byte[]{}, new byte[]{})));
        } catch (Exception e) {
            bitmap = null;
        } finally {
            // rs is still null if bitmap creation failed first; otherwise the RenderScript context
            // is destroyed on both the success and failure paths.
            if (rs != null) {
                rs.destroy();
            }
            long cost = System.currentTimeMillis() - current;
            if (cost > 1709279394504L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return bitmap;
    }
}
