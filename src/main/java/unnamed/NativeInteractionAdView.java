/*
 * Renders an interaction-style native ad whose bottom button pulses and is the only click target.
 * The constructor finds the button once, keeps it in bottomButton and starts an endless scale
 * animation on it. Later, setNativeDate copies the ad's call-to-action text onto that same button
 * after the base class has bound its data. Other getters look up their views in rootView by id on
 * each call, while the image, description and extra image views are reported as null.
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

public class NativeInteractionAdView extends BannerAdView {

    /**
     * Cached in the constructor and reused by getClickableView and setNativeDate; getActionButton
     * looks up the same id again instead of reading this field.
     */
    private final TextView bottomButton;
    public NativeInteractionAdView(Context context, ViewGroup group) {
        super(context, group);
        // super must already have filled rootView with a layout containing bottom_btn, because the
        // button is used on the next lines without a null check.
        bottomButton = rootView.findViewById(R.id.bottom_btn);
        // Scales from 90% to 100% on both axes about the button's centre (pivots 0.5, 0.5 relative
        // to itself); a 200-pixel-wide button, for example, shrinks to 180 pixels, losing 10 on
        // each side.
        ScaleAnimation scaleAnimation = new ScaleAnimation(0.9f, 1f, 0.9f, 1f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        // REVERSE with INFINITE repeats makes the button grow for 200 ms, then shrink for 200 ms,
        // and so on: a 400 ms pulse that never stops on its own.
        scaleAnimation.setRepeatMode(ScaleAnimation.REVERSE);
        scaleAnimation.setRepeatCount(ScaleAnimation.INFINITE);
        scaleAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
        scaleAnimation.setDuration(200);
        // Attached and started here, so the pulse begins as soon as the view is built, before any
        // ad data is set.
        bottomButton.setAnimation(scaleAnimation);
        scaleAnimation.start();
    }

    @Override
    public TextView getSubTitleView() {
        long startTimeMillis = System.currentTimeMillis();
        String costLog = "";

        // Unlike the other native style, this layout has a subtitle view, looked up on every call.
        TextView view = rootView.findViewById(R.id.sceneadsdk_sub_title);

        long costMillis = System.currentTimeMillis() - startTimeMillis;
        if (costMillis > 1709279394490L) {
            costLog += costMillis + StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(costLog);
        }
        return view;
    }

    @Override
    public ImageView getImageView() {
        long startTimeMillis = System.currentTimeMillis();
        String costLog = "";

        long costMillis = System.currentTimeMillis() - startTimeMillis;
        if (costMillis > 1709279394490L) {
            costLog += costMillis + StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(costLog);
        }
        return null;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long startTimeMillis = System.currentTimeMillis();
        String costLog = "";

        // The container is the child advanced_view_container, not the root itself.
        ViewGroup container = rootView.findViewById(R.id.advanced_view_container);

        long costMillis = System.currentTimeMillis() - startTimeMillis;
        if (costMillis > 1709279394490L) {
            costLog += costMillis + StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(costLog);
        }
        return container;
    }

    @Override
    public TextView getActionButton() {
        long startTimeMillis = System.currentTimeMillis();
        String costLog = "";

        // Resolves to the same view as bottomButton, since both use bottom_btn.
        TextView view = rootView.findViewById(R.id.bottom_btn);

        long costMillis = System.currentTimeMillis() - startTimeMillis;
        if (costMillis > 1709279394490L) {
            costLog += costMillis + StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(costLog);
        }
        return view;
    }

    @Override
    public int getImageStyle() {
        long startTimeMillis = System.currentTimeMillis();
        String costLog = "";

        long costMillis = System.currentTimeMillis() - startTimeMillis;
        if (costMillis > 1709279394490L) {
            costLog += costMillis + StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(costLog);
        }
        return 1;
    }

    /**
     * Only the pulsing bottom button is the click target, not the whole root; it cannot be null
     * here, because the constructor would already have thrown when animating a null button.
     */
    @NonNull
    @Override
    public View getClickableView() {
        long startTimeMillis = System.currentTimeMillis();
        String costLog = "";

        TextView view = bottomButton;

        long costMillis = System.currentTimeMillis() - startTimeMillis;
        if (costMillis > 1709279394490L) {
            costLog += costMillis + StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(costLog);
        }
        return view;
    }

    @Override
    public ImageView getAdTagView() {
        long startTimeMillis = System.currentTimeMillis();
        String costLog = "";

        ImageView view = rootView.findViewById(R.id.ad_tag);

        long costMillis = System.currentTimeMillis() - startTimeMillis;
        if (costMillis > 1709279394490L) {
            costLog += costMillis + StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(costLog);
        }
        return view;
    }

    @Override
    public int getLayoutId() {
        long startTimeMillis = System.currentTimeMillis();
        String costLog = "";

        // getSubTitleView, getBannerContainer, getAdTagView, getCountdownView and getCloseView
        // expect their ids in this layout; a missing id makes that getter return null.
        int layoutId = R.layout.yg_sdk_interction_style_11;

        long costMillis = System.currentTimeMillis() - startTimeMillis;
        if (costMillis > 1709279394490L) {
            costLog += costMillis + StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(costLog);
        }
        return layoutId;
    }

    @Override
    public TextView getDescriptionView() {
        long startTimeMillis = System.currentTimeMillis();
        String costLog = "";

        long costMillis = System.currentTimeMillis() - startTimeMillis;
        if (costMillis > 1709279394490L) {
            costLog += costMillis + StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(costLog);
        }
        return null;
    }

    /**
     * Only looks the countdown text up; this class never writes to it.
     */
    @Override
    public TextView getCountdownView() {
        long startTimeMillis = System.currentTimeMillis();
        String costLog = "";

        TextView view = rootView.findViewById(R.id.native_interction_countdown_text);

        long costMillis = System.currentTimeMillis() - startTimeMillis;
        if (costMillis > 1709279394490L) {
            costLog += costMillis + StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(costLog);
        }
        return view;
    }

    @Override
    public View getCloseView() {
        long startTimeMillis = System.currentTimeMillis();
        String costLog = "";

        View view = rootView.findViewById(R.id.close_btn);

        long costMillis = System.currentTimeMillis() - startTimeMillis;
        if (costMillis > 1709279394490L) {
            costLog += costMillis + StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(costLog);
        }
        return view;
    }

    @Override
    public ImageView getExtraImageView() {
        long startTimeMillis = System.currentTimeMillis();
        String costLog = "";

        long costMillis = System.currentTimeMillis() - startTimeMillis;
        if (costMillis > 1709279394490L) {
            costLog += costMillis + StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(costLog);
        }
        return null;
    }

    /**
     * The base binding runs first, even with a null adBinder, so the button text set next is
     * written after anything the base binding does.
     */
    @Override
    public void setNativeDate(NativeAdBinder<?> adBinder) {
        long startTimeMillis = System.currentTimeMillis();
        String costLog = "";

        super.setNativeDate(adBinder);
        // With a null binder only the base call happens, and the button keeps its current text.
        if (adBinder != null) {
            bottomButton.setText(adBinder.getCallToAction());
        }

        long costMillis = System.currentTimeMillis() - startTimeMillis;
        if (costMillis > 1709279394490L) {
            costLog += costMillis + StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(costLog);
        }
    }
}
