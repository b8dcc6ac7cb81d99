package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talratra.guang.R;
import com.talratra.guang.pack.view.AdMarqueeView;

public class NativeAdView2 extends NativeAdView4 {

    private final View adMarqueeView;

    public NativeAdView2(Context context, ViewGroup parent, int adStyle) {
        super(context, parent);
        adMarqueeView = rootView.findViewById(R.id.adMarqueeView);
        if (adMarqueeView != null) {
            ((AdMarqueeView) adMarqueeView).setAdMarqueeViewStyle(adStyle);
            if (adStyle == 2) {
                ((AdMarqueeView) adMarqueeView).setColors(new int[]{-25423, -25423});
            } else if (adStyle == 3) {
                ((AdMarqueeView) adMarqueeView).setMultiColors(new int[]{-12919553, -569857, -11927743}, new int[]{-42663, -786638, -11796484});
            }
            // Marquee stays hidden until the ad is shown
            ViewUtils2.hide(adMarqueeView);
        }
    }

    @Override
    public TextView getTitleView() {
        long j1 = System.currentTimeMillis();
        TextView textView = (TextView) rootView.findViewById(R.id.tv_ad_title);
        long l = System.currentTimeMillis();
        long j2 = l - j1;
        if (j2 > 1709279394495l) {
            System.out.println(l - j1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return textView;
    }

    @Override
    public ImageView getImageView() {
        long j1 = System.currentTimeMillis();
        long l = System.currentTimeMillis();
        long j2 = l - j1;
        if (j2 > 1709279394495l) {
            System.out.println(l - j1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public void initStyle() {
        long j1 = System.currentTimeMillis();
        setListener(new AdViewHolder(getBannerContainer()));
        long l = System.currentTimeMillis();
        long j2 = l - j1;
        if (j2 > 1709279394495l) {
            System.out.println(l - j1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public ViewGroup getBannerContainer() {
        long j1 = System.currentTimeMillis();
        ViewGroup viewGroup = (ViewGroup) rootView.findViewById(R.id.fl_ad_img);
        long l = System.currentTimeMillis();
        long j2 = l - j1;
        if (j2 > 1709279394495l) {
            System.out.println(l - j1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return viewGroup;
    }

    @Override
    public TextView getActionButton() {
        long j1 = System.currentTimeMillis();
        TextView textView = (TextView) rootView.findViewById(R.id.tv_ad_btn);
        long l = System.currentTimeMillis();
        long j2 = l - j1;
        if (j2 > 1709279394495l) {
            System.out.println(l - j1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return textView;
    }

    @Override
    @Nullable
    public ViewGroup getShakeContainer() {
        long j1 = System.currentTimeMillis();
        ViewGroup viewGroup = (ViewGroup) (rootView.findViewById(R.id.fl_shake_group));
        long l = System.currentTimeMillis();
        long j2 = l - j1;
        if (j2 > 1709279394495l) {
            System.out.println(l - j1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return viewGroup;
    }

    @Override
    public void onAdShown(boolean isVideo) {
        long j1 = System.currentTimeMillis();
        super.onAdShown(isVideo);
        ViewUtils2.show(adMarqueeView);
        long l = System.currentTimeMillis();
        long j2 = l - j1;
        if (j2 > 1709279394495l) {
            System.out.println(l - j1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @NonNull
    @Override
    public View getClickView() {
        long j1 = System.currentTimeMillis();
        View view = rootView.findViewById(R.id.tv_ad_btn);
        long l = System.currentTimeMillis();
        long j2 = l - j1;
        if (j2 > 1709279394495l) {
            System.out.println(l - j1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public ImageView getTagView() {
        long j1 = System.currentTimeMillis();
        ImageView imageView = (ImageView) rootView.findViewById(R.id.iv_tag);
        long l = System.currentTimeMillis();
        long j2 = l - j1;
        if (j2 > 1709279394495l) {
            System.out.println(
                    l - j1 + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
        }
        return imageView;
    }

    @Override
    public int getLayoutId() {
        long j1 = System.currentTimeMillis();
        int j = R.layout.yg_sdk_native_ad_style_10;
        long l = System.currentTimeMillis();
        long j2 = l - j1;
        if (j2 > 1709279394495l) {
            System.out.println(
                    l - j1 + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
        }
        return j;
    }

    @Override
    public TextView getDescriptionView3() {
        long j1 = System.currentTimeMillis();
        long l = System.currentTimeMillis();
        long j2 = l - j1;
        if (j2 > 1709279394495l) {
            System.out.println(l - j1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public View getCloseView() {
        long j1 = System.currentTimeMillis();
        View view = rootView.findViewById(R.id.close_btn);
        long l = System.currentTimeMillis();
        long j2 = l - j1;
        if (j2 > 1709279394495l) {
            System.out.println(
                    l - j1 + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
        }
        return view;
    }

    @Override
    public ImageView getCoverView() {
        long j1 = System.currentTimeMillis();
        long l = System.currentTimeMillis();
        long j2 = l - j1;
        if (j2 > 1709279394495l) {
            System.out.println(
                    l - j1 + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
        }
        return null;
    }
}
