package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class NativeInteractionAdView2 extends BannerAdView {

    public NativeInteractionAdView2(Context context, ViewGroup viewGroup) {
        super(context, viewGroup);
    }

    @Override
    public TextView getSubTitleView() {
        long prevTimestamp = System.currentTimeMillis();

        TextView view = rootView.findViewById(R.id.naive_interction_subTitle_tv);

        long timeSpent = System.currentTimeMillis() - prevTimestamp;
        if (timeSpent > 1709279394491L) {
            System.out.println(timeSpent + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public ImageView getImageView() {
        long prevTimestamp = System.currentTimeMillis();

        ImageView view = rootView.findViewById(R.id.iv_ad_icon);

        long timeSpent = System.currentTimeMillis() - prevTimestamp;
        if (timeSpent > 1709279394491L) {
            System.out.println(timeSpent + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public void initStyle() {
        long prevTimestamp = System.currentTimeMillis();

        super.initStyle();
        View statusBar = rootView.findViewById(R.id.tv_status_bar);
        ViewGroup.LayoutParams layoutParams = statusBar.getLayoutParams();
        Resources resources = getContext().getResources();
        layoutParams.height = StatusBarUtils3.resolveStatusBarHeight(resources);

        long timeSpent = System.currentTimeMillis() - prevTimestamp;
        if (timeSpent > 1709279394491L) {
            System.out.println(timeSpent + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public ViewGroup getBannerContainer() {
        long prevTimestamp = System.currentTimeMillis();

        ViewGroup container = rootView.findViewById(R.id.advanced_view_container);

        long timeSpent = System.currentTimeMillis() - prevTimestamp;
        if (timeSpent > 1709279394491L) {
            System.out.println(timeSpent + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return container;
    }

    @Override
    public TextView getActionTextView() {
        long prevTimestamp = System.currentTimeMillis();

        TextView view = rootView.findViewById(R.id.tv_action_text);

        long timeSpent = System.currentTimeMillis() - prevTimestamp;
        if (timeSpent > 1709279394491L) {
            System.out.println(timeSpent + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public int getImageStyle() {
        long prevTimestamp = System.currentTimeMillis();

        long timeSpent = System.currentTimeMillis() - prevTimestamp;
        if (timeSpent > 1709279394491L) {
            System.out.println(timeSpent + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return 1;
    }

    @NonNull
    @Override
    public View getClickButton() {
        long prevTimestamp = System.currentTimeMillis();

        View view = rootView.findViewById(R.id.naive_interction_ad_click_btn);

        long timeSpent = System.currentTimeMillis() - prevTimestamp;
        if (timeSpent > 1709279394491L) {
            System.out.println(timeSpent + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public ImageView getAdTagView() {
        long prevTimestamp = System.currentTimeMillis();

        ImageView view = rootView.findViewById(R.id.native_interction_ad_tag);

        long timeSpent = System.currentTimeMillis() - prevTimestamp;
        if (timeSpent > 1709279394491L) {
            System.out.println(timeSpent + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public int getLayoutId() {
        long prevTimestamp = System.currentTimeMillis();

        int layoutId = R.layout.yg_sdk_interction_style_13;

        long timeSpent = System.currentTimeMillis() - prevTimestamp;
        if (timeSpent > 1709279394491L) {
            System.out.println(timeSpent + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return layoutId;
    }

    @Override
    public TextView getTitleView() {
        long prevTimestamp = System.currentTimeMillis();

        TextView view = rootView.findViewById(R.id.naive_interction_title_tv);

        long timeSpent = System.currentTimeMillis() - prevTimestamp;
        if (timeSpent > 1709279394491L) {
            System.out.println(timeSpent + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public TextView getDescriptionView10() {
        long prevTimestamp = System.currentTimeMillis();

        long timeSpent = System.currentTimeMillis() - prevTimestamp;
        if (timeSpent > 1709279394491L) {
            System.out.println(timeSpent + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return null;
    }

    @Override
    public View getCloseButton() {
        long prevTimestamp = System.currentTimeMillis();

        View view = rootView.findViewById(R.id.naive_interction_ad_close_btn);

        long timeSpent = System.currentTimeMillis() - prevTimestamp;
        if (timeSpent > 1709279394491L) {
            System.out.println(timeSpent + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public ImageView getLogoView() {
        long prevTimestamp = System.currentTimeMillis();

        long timeSpent = System.currentTimeMillis() - prevTimestamp;
        if (timeSpent > 1709279394491L) {
            System.out.println(timeSpent + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }
}
