/*
 * Describes a native ad layout in which the whole inflated root acts as both the banner container
 * and the click target. Of the views the base class asks for, only the icon image and the close
 * button are looked up in rootView by id. Subtitle, action button, ad tag, description and extra
 * image are reported as null. getLayoutId names the layout, and initStyle adds no styling.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class NativeAdStyleView extends NativeAdView4 {

    /**
     * Passes both arguments straight to NativeAdView4; this class adds no fields or setup of its
     * own.
     */
    public NativeAdStyleView(Context context, ViewGroup group) {
        super(context, group);
    }

    /**
     * Returns null because this layout exposes no subtitle view.
     */
    @Override
    public TextView getSubTitleView() {
        long startTimeMillis = System.currentTimeMillis();
        String costLog = "";

        long costMillis = System.currentTimeMillis() - startTimeMillis;
        if (costMillis > 1709279394498L) {
            costLog += costMillis + StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(costLog);
        }
        return null;
    }

    @Override
    public ImageView getImageView() {
        long startTimeMillis = System.currentTimeMillis();
        String costLog = "";

        // Looked up on each call, not cached; findViewById returns null if the layout has no
        // iv_ad_icon.
        ImageView view = rootView.findViewById(R.id.iv_ad_icon);

        long costMillis = System.currentTimeMillis() - startTimeMillis;
        if (costMillis > 1709279394498L) {
            costLog += costMillis + StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(costLog);
        }
        return view;
    }

    /**
     * Applies no styling of its own to any view.
     */
    @Override
    public void initStyle() {
        long startTimeMillis = System.currentTimeMillis();
        String costLog = "";

        long costMillis = System.currentTimeMillis() - startTimeMillis;
        if (costMillis > 1709279394498L) {
            costLog += costMillis + StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(costLog);
        }

    }

    @Override
    public ViewGroup getBannerContainer() {
        long startTimeMillis = System.currentTimeMillis();
        String costLog = "";

        // Returns the root itself rather than a child, so the container and the view from
        // getClickableView are the same object.
        ViewGroup container = rootView;

        long costMillis = System.currentTimeMillis() - startTimeMillis;
        if (costMillis > 1709279394498L) {
            costLog += costMillis + StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(costLog);
        }
        return container;
    }

    /**
     * No separate call-to-action view exists in this style; the root returned by getClickableView
     * is the click target instead.
     */
    @Override
    public TextView getActionButton() {
        long startTimeMillis = System.currentTimeMillis();
        String costLog = "";

        long costMillis = System.currentTimeMillis() - startTimeMillis;
        if (costMillis > 1709279394498L) {
            costLog += costMillis + StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(costLog);
        }
        return null;
    }

    /**
     * Declared non-null, so rootView must be set before this is called; the whole root is handed
     * back as the click target.
     */
    @NonNull
    @Override
    public View getClickableView() {
        long startTimeMillis = System.currentTimeMillis();
        String costLog = "";

        ViewGroup view = rootView;

        long costMillis = System.currentTimeMillis() - startTimeMillis;
        if (costMillis > 1709279394498L) {
            costLog += costMillis + StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(costLog);
        }
        return view;
    }

    @Override
    public ImageView getAdTagView() {
        long startTimeMillis = System.currentTimeMillis();
        String costLog = "";

        long costMillis = System.currentTimeMillis() - startTimeMillis;
        if (costMillis > 1709279394498L) {
            costLog += costMillis + StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(costLog);
        }
        return null;
    }


    @Override
    public int getLayoutId() {
        long startTimeMillis = System.currentTimeMillis();
        String costLog = "";

        // The ids iv_ad_icon and close_btn used by the other getters must be in this layout, or
        // those lookups return null.
        int layoutId = R.layout.yg_sdk_native_ad_style_22;

        long costMillis = System.currentTimeMillis() - startTimeMillis;
        if (costMillis > 1709279394498L) {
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
        if (costMillis > 1709279394498L) {
            costLog += costMillis + StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(costLog);
        }
        return null;
    }

    @Override
    public View getCloseView() {
        long startTimeMillis = System.currentTimeMillis();
        String costLog = "";

        // Looked up on each call; null if close_btn is not in the layout.
        View view = rootView.findViewById(R.id.close_btn);

        long costMillis = System.currentTimeMillis() - startTimeMillis;
        if (costMillis > 1709279394498L) {
            costLog += costMillis + StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(costLog);
        }
        return view;
    }

    /**
     * Null, like the subtitle, action button, tag and description views: this style binds only the
     * icon and the close button.
     */
    @Override
    public ImageView getExtraImageView() {
        long startTimeMillis = System.currentTimeMillis();
        String costLog = "";

        long costMillis = System.currentTimeMillis() - startTimeMillis;
        if (costMillis > 1709279394498L) {
            costLog += costMillis + StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(costLog);
        }
        return null;
    }
}
