/*
 * Describes a news-style native ad with a single image to NativeAdView4. It names the layout,
 * treats the whole rootView as the action view, and reports title, description, button, close,
 * icon and ad tag as absent by returning null. initStyle sets an AdViewHolder image renderer on
 * the news_single_img container, using a corner size from resources. Each method times its step
 * and prints the elapsed milliseconds only when they exceed maxCallTime.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class NewsAdViewHolder extends NativeAdView4 {

    public NewsAdViewHolder(Context context, ViewGroup parent) {
        super(context, parent);
    }

    @Override
    public int getLayoutResId() {
        long callTime = System.currentTimeMillis();
        // This layout must contain news_single_img for getBannerContainer and initStyle to find a
        // container view.
        int result = R.layout.yg_sdk_native_ad_style_26;
        long costTime = System.currentTimeMillis() - callTime;

        long maxCallTime = 1709279394499L;
        if (costTime > maxCallTime) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}
                    , new byte[]{}));
        }

        return result;
    }

    @NonNull
    @Override
    public View getActionView() {
        long callTime = System.currentTimeMillis();
        // Returning rootView itself makes the entire ad area the action target, which fits
        // getButtonView returning null.
        View result = rootView;
        long costTime = System.currentTimeMillis() - callTime;

        long maxCallTime = 1709279394499L;
        if (costTime > maxCallTime) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}
                    , new byte[]{}));
        }

        return result;
    }

    @Override
    public void initStyle() {
        long callTime = System.currentTimeMillis();
        // getBannerContainer runs a fresh lookup here, so if news_single_img is missing from
        // rootView, AdViewHolder receives null. The corner size comes from getDimensionPixelSize,
        // which rounds the dimension to whole pixels, for example 8dp at density 2.0 gives 16.
        setImageRenderer(new AdViewHolder(getBannerContainer(),
                rootView.getResources()
                        .getDimensionPixelSize(R.dimen.yg_sdk_ad_style_15_corner)));
        long costTime = System.currentTimeMillis() - callTime;

        long maxCallTime = 1709279394499L;
        if (costTime > maxCallTime) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}
                    , new byte[]{}));
        }
    }

    @Override
    public ViewGroup getBannerContainer() {
        long callTime = System.currentTimeMillis();
        ViewGroup result = rootView.findViewById(R.id.news_single_img);
        long costTime = System.currentTimeMillis() - callTime;

        long maxCallTime = 1709279394499L;
        if (costTime > maxCallTime) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}
                    , new byte[]{}));
        }

        return result;
    }

    @Override
    public TextView getButtonView() {
        long callTime = System.currentTimeMillis();
        // This style shows no text fields, so the button, description and title getters all return
        // null and callers must skip them.
        TextView result = null;
        long costTime = System.currentTimeMillis() - callTime;

        long maxCallTime = 1709279394499L;
        if (costTime > maxCallTime) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}
                    , new byte[]{}));
        }

        return result;
    }

    @Override
    public TextView getDescriptionView() {
        long callTime = System.currentTimeMillis();
        TextView result = null;
        long costTime = System.currentTimeMillis() - callTime;

        long maxCallTime = 1709279394499L;
        if (costTime > maxCallTime) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}
                    , new byte[]{}));
        }

        return result;
    }

    @Override
    public TextView getTitleView() {
        long callTime = System.currentTimeMillis();
        TextView result = null;
        long costTime = System.currentTimeMillis() - callTime;

        long maxCallTime = 1709279394499L;
        if (costTime > maxCallTime) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}
                    , new byte[]{}));
        }

        return result;
    }

    @Override
    public View getCloseView() {
        long callTime = System.currentTimeMillis();
        // No close control exists in this layout, and null tells callers there is no close view to
        // use.
        View result = null;
        long costTime = System.currentTimeMillis() - callTime;

        long maxCallTime = 1709279394499L;
        if (costTime > maxCallTime) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}
                    , new byte[]{}));
        }

        return result;
    }

    @Override
    public ImageView getIconView() {
        long callTime = System.currentTimeMillis();
        // Icon and ad tag are likewise absent, so only the banner container and rootView are real
        // views in this holder.
        ImageView result = null;
        long costTime = System.currentTimeMillis() - callTime;

        long maxCallTime = 1709279394499L;
        if (costTime > maxCallTime) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}
                    , new byte[]{}));
        }

        return result;
    }

    @Override
    public ImageView getAdTagView() {
        long callTime = System.currentTimeMillis();
        ImageView result = null;
        long costTime = System.currentTimeMillis() - callTime;

        long maxCallTime = 1709279394499L;
        if (costTime > maxCallTime) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}
                    , new byte[]{}));
        }

        return result;
    }

}
