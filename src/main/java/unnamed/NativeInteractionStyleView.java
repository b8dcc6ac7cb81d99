package unnamed;

import android.content.Context;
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

public class NativeInteractionStyleView extends BannerAdView {
    private final TextView bottomButton = rootView.findViewById(R.id.bottom_btn);

    public NativeInteractionStyleView(Context context, ViewGroup adContainer) {
        super(context, adContainer);
        View lightView = rootView.findViewById(R.id.fo_light);
        RotateAnimation rotate = new RotateAnimation(0f, 360f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotate.setDuration(6000L);
        rotate.setRepeatCount(Animation.INFINITE);
        rotate.setInterpolator(new LinearInterpolator());
        lightView.startAnimation(rotate);
        ScaleAnimation scale = new ScaleAnimation(0.9f, 1.05f, 0.9f, 1.05F, Animation.RELATIVE_TO_SELF,
                0.5f, Animation.RELATIVE_TO_SELF, 0.5F);
        scale.setRepeatMode(Animation.REVERSE);
        scale.setRepeatCount(Animation.INFINITE);
        scale.setInterpolator(new AccelerateDecelerateInterpolator());
        scale.setDuration(200L);
        bottomButton.setAnimation(scale);
        scale.start();
    }

    @Override
    public TextView getSubTitleView() {
        long start = System.currentTimeMillis();
        TextView subTitleView = rootView.findViewById(R.id.sub_title);
        long duration = System.currentTimeMillis() - start;
        if (duration > 1709279394494L) {
            System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return subTitleView;
    }

    @Override
    public ImageView getImageView() {
        long start = System.currentTimeMillis();
        ImageView icon = rootView.findViewById(R.id.icon);
        long duration = System.currentTimeMillis() - start;
        if (duration > 1709279394494L) {
            System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return icon;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long start = System.currentTimeMillis();
        ViewGroup container = rootView.findViewById(R.id.advanced_view_container);
        long duration = System.currentTimeMillis() - start;
        if (duration > 1709279394494L) {
            System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return container;
    }

    @Override
    public TextView getBottomButtonView() {
        long start = System.currentTimeMillis();
        long duration = System.currentTimeMillis() - start;
        if (duration > 1709279394494L) {
            System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return this.bottomButton;
    }

    @Override
    public int getImageStyle() {
        long start = System.currentTimeMillis();
        long duration = System.currentTimeMillis() - start;
        if (duration > 1709279394494L) {
            System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return 1;
    }

    @Override
    @NonNull
    public View getBottomView() {
        long start = System.currentTimeMillis();
        long duration = System.currentTimeMillis() - start;
        if (duration > 1709279394494L) {
            System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return this.bottomButton;
    }

    @Override
    public ImageView getAdTagView() {
        long start = System.currentTimeMillis();
        ImageView adTag = rootView.findViewById(R.id.ad_tag);
        long duration = System.currentTimeMillis() - start;
        if (duration > 1709279394494L) {
            System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return adTag;
    }

    @Override
    public int getLayoutResId() {
        long start = System.currentTimeMillis();
        int layout = R.layout.yg_sdk_interction_style_9;
        long duration = System.currentTimeMillis() - start;
        if (duration > 1709279394494L) {
            System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return layout;
    }

    @Override
    public void initViews() {
        long start = System.currentTimeMillis();
        setTextHolder(new CountdownTextUpdater(getCountdownTextView()));
        long duration = System.currentTimeMillis() - start;
        if (duration > 1709279394494L) {
            System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    @Override
    public TextView getTitleView() {
        long start = System.currentTimeMillis();
        long duration = System.currentTimeMillis() - start;
        if (duration > 1709279394494L) {
            System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return null;
    }

    @Override
    public TextView getCountdownTextView() {
        long start = System.currentTimeMillis();
        TextView countdownTextView = rootView.findViewById(R.id.native_interction_countdown_text);
        long duration = System.currentTimeMillis() - start;
        if (duration > 1709279394494L) {
            System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return countdownTextView;
    }

    @Override
    public View getCloseButton() {
        long start = System.currentTimeMillis();
        View closeButton = rootView.findViewById(R.id.close_btn);
        long duration = System.currentTimeMillis() - start;
        if (duration > 1709279394494L) {
            System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return closeButton;
    }

    @Override
    public ImageView getMediaView() {
        long start = System.currentTimeMillis();
        long duration = System.currentTimeMillis() - start;
        if (duration > 1709279394494L) {
            System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return null;
    }

    @Override
    public void setNativeDate(NativeAdBinder<?> adBinder) {
        long start = System.currentTimeMillis();
        super.setNativeDate(adBinder);
        String callToAction = adBinder.getCallToAction();
        if (this.bottomButton != null && callToAction != null && callToAction.length() > '\u0002') {
            String text = adBinder.getCallToAction().replaceAll(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}));
            if (text.lastIndexOf("\n") == text.length() - 1) {
                text = text.substring(0, text.length() - 1);
            }
            this.bottomButton.setText(text);
        }
        long duration = System.currentTimeMillis() - start;
        if (duration > 1709279394494L) {
            System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    public static class CountdownTextUpdater extends ViewHolderBase {
        public CountdownTextUpdater(TextView textView) {
            super(textView);
        }

        @Override
        public void setSecondsLeft(int seconds) {
            long start = System.currentTimeMillis();
            TextView textView = this.getView();
            if (textView != null) {
                if (seconds > 0) {
                    textView.setText(String.format(StringDecoder.decode(new byte[] {}, new byte[] {}), seconds));
                } else {
                    textView.setText(StringDecoder.decode(new byte[] {}, new byte[] {}));
                }
            }
            long duration = System.currentTimeMillis() - start;
            if (duration > 1709279394493L) {
                System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
        }
    }
}
