/*
 * Supplies the layout and view lookups for a news-feed ad with a single image, an icon and a close
 * button. initStyle wraps the banner container in an AdViewHolder with a corner size taken from
 * resources and registers it with the base class through setListener. The subtitle, title, click
 * button, ad tag and ad logo getters return null, and getTitleImageView returns the whole root
 * view. The other getters find their views in rootView on each call.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class NewsSingleImageAd extends NativeAdView4 {
    public NewsSingleImageAd(Context context, ViewGroup viewGroup) {
        super(context, viewGroup);
    }

    @Override
    public TextView getSubTitleView() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        if (endTime-startTime > 1709279394498L) {System.out.println(endTime-startTime+StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return null;
    }

    @Override
    public ImageView getImageView() {
        long startTime = System.currentTimeMillis();
        // The icon slot is the only ImageView this style exposes.
        ImageView iv =rootView.findViewById(R.id.iv_ad_icon);
        long endTime = System.currentTimeMillis();
        if (endTime-startTime > 1709279394498L) {System.out.println(endTime-startTime+StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return iv;
    }

    @Override
    public void initStyle() {
        long startTime = System.currentTimeMillis();
        // getDimensionPixelSize turns the dimen resource into a whole number of pixels before it
        // reaches AdViewHolder, and a new holder is created each time initStyle runs.
        AdViewHolder imgStyle = new AdViewHolder(getBannerContainer(), getContext().getResources().getDimensionPixelSize(R.dimen.yg_sdk_ad_style_15_corner));
        setListener(imgStyle);
        long endTime = System.currentTimeMillis();
        if (endTime-startTime > 1709279394498L) {System.out.println(endTime-startTime+StringDecoder.decode(new byte[]{}, new byte[]{}));}
    }

    @Override
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();
        // Looked up on every call rather than cached, so initStyle gets whatever view rootView
        // holds at that moment.
        ViewGroup viewGroup =rootView.findViewById(R.id.news_single_img);
        long endTime = System.currentTimeMillis();
        if (endTime-startTime > 1709279394498L) {System.out.println(endTime-startTime+StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return viewGroup;
    }

    @Override
    public TextView getClickButton() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        if (endTime-startTime > 1709279394498L) {System.out.println(endTime-startTime+StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return null;
    }

    @NonNull
    @Override
    public View getTitleImageView() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        if (endTime-startTime > 1709279394498L) {System.out.println(endTime-startTime+StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return rootView;
    }

    @Override
    public ImageView getAdTagView() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        if (endTime-startTime > 1709279394498L) {System.out.println(endTime-startTime+StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return null;
    }

    @Override
    public int getLayoutResId() {
        long startTime = System.currentTimeMillis();
        int layoutResId=R.layout.yg_sdk_native_ad_style_20;
        long endTime = System.currentTimeMillis();
        if (endTime-startTime > 1709279394498L) {System.out.println(endTime-startTime+StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return layoutResId;
    }

    @Override
    public TextView getTitleView() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        if (endTime-startTime > 1709279394498L) {System.out.println(endTime-startTime+StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return null;
    }

    @Override
    public View getCloseButton() {
        long startTime = System.currentTimeMillis();
        // The only control looked up besides the icon and the banner container.
        View closeBtn=rootView.findViewById(R.id.close_btn);
        long endTime = System.currentTimeMillis();
        if (endTime-startTime > 1709279394498L) {System.out.println(endTime-startTime+StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return closeBtn;
    }

    @Override
    public ImageView getAdLogoView() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        if (endTime-startTime > 1709279394498L) {System.out.println(endTime-startTime+StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return null;
    }
}
