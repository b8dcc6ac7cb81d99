package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class NativeAdStyleView2 extends NativeAdView4 {

    public NativeAdStyleView2(Context context, ViewGroup viewGroup) {
        super(context, viewGroup);
    }

    @Override
    public TextView getSubTitleView() {
        long prevTimestamp = System.currentTimeMillis();

        long timeSpent = System.currentTimeMillis() - prevTimestamp;
        if (timeSpent > 1709279394499L) {
            System.out.println(timeSpent + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return null;
    }

    @Override
    public ImageView getImageView() {
        long prevTimestamp = System.currentTimeMillis();

        ImageView view = rootView.findViewById(R.id.iv_ad_icon);

        long timeSpent = System.currentTimeMillis() - prevTimestamp;
        if (timeSpent > 1709279394499L) {
            System.out.println(timeSpent + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public void initStyle() {
        long prevTimestamp = System.currentTimeMillis();

        long timeSpent = System.currentTimeMillis() - prevTimestamp;
        if (timeSpent > 1709279394499L) {
            System.out.println(timeSpent + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public ViewGroup getBannerContainer() {
        long prevTimestamp = System.currentTimeMillis();

        long timeSpent = System.currentTimeMillis() - prevTimestamp;
        if (timeSpent > 1709279394499L) {
            System.out.println(timeSpent + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return null;
    }

    @Override
    public TextView getActionTextView() {
        long prevTimestamp = System.currentTimeMillis();

        long timeSpent = System.currentTimeMillis() - prevTimestamp;
        if (timeSpent > 1709279394499L) {
            System.out.println(timeSpent + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return null;
    }

    @NonNull
    @Override
    public View getClickButton() {
        long prevTimestamp = System.currentTimeMillis();

        long timeSpent = System.currentTimeMillis() - prevTimestamp;
        if (timeSpent > 1709279394499L) {
            System.out.println(timeSpent + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return rootView;
    }

    @Override
    public ImageView getAdTagView() {
        long prevTimestamp = System.currentTimeMillis();

        long timeSpent = System.currentTimeMillis() - prevTimestamp;
        if (timeSpent > 1709279394499L) {
            System.out.println(timeSpent + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public int getLayoutId() {
        long prevTimestamp = System.currentTimeMillis();

        int layoutId = R.layout.yg_sdk_native_ad_style_24;

        long timeSpent = System.currentTimeMillis() - prevTimestamp;
        if (timeSpent > 1709279394499L) {
            System.out.println(timeSpent + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return layoutId;
    }

    @Override
    public TextView getTitleView() {
        long prevTimestamp = System.currentTimeMillis();

        long timeSpent = System.currentTimeMillis() - prevTimestamp;
        if (timeSpent > 1709279394499L) {
            System.out.println(timeSpent + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return null;
    }

    @Override
    public View getCloseButton() {
        long prevTimestamp = System.currentTimeMillis();

        long timeSpent = System.currentTimeMillis() - prevTimestamp;
        if (timeSpent > 1709279394499L) {
            System.out.println(timeSpent + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return null;
    }

    @Override
    public ImageView getLogoView() {
        long prevTimestamp = System.currentTimeMillis();

        long timeSpent = System.currentTimeMillis() - prevTimestamp;
        if (timeSpent > 1709279394499L) {
            System.out.println(timeSpent + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }
}
