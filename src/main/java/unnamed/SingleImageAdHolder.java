/*
 * Supplies the views that BannerAdView asks for, for a single-image ad layout. Each getter looks
 * up one view by id in rootView, which must already hold the layout named by getLayoutId.
 * initStyle builds an AdViewHolder over the banner container with a density-scaled corner radius
 * and passes it to bindImage. The description, creative description and logo slots return null, so
 * this layout has none of them.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

/**
 * 单图广告视图类，继承自BannerAdView，用于展示单张图片的广告
 */
public class SingleImageAdHolder extends BannerAdView {
    
    /**
     * 构造方法，初始化单图广告视图
     * @param context 上下文
     * @param parent 父视图，单图广告视图的父容器
     */
    public SingleImageAdHolder(Context context, ViewGroup parent) {
        super(context, parent);
    }
    
    /**
     * 获取信息视图（文本视图）
     * @return 返回信息的TextView
     */
    @Override
    public TextView getInfoView() {
        return rootView.findViewById(R.id.news_info);
    }
    
    /**
     * 获取广告图片视图
     * @return 返回广告图片的ImageView
     */
    @Override
    public ImageView getImageView() {
        return rootView.findViewById(R.id.iv_ad_icon);
    }
    
    /**
     * 初始化广告样式，设置图片的圆角大小和样式
     */
    @Override
    public void initStyle() {
        // The radius is read in pixels from a dimension resource, so it scales with screen
        // density. It fills the first two corner arguments, and the last two stay 0.
        int cornerRadius = rootView.getResources().getDimensionPixelSize(R.dimen.yg_sdk_ad_style_15_corner);
        AdViewHolder renderer = new AdViewHolder(getBannerContainer(), cornerRadius, cornerRadius, 0, 0);
        renderer.setImageStyle(1);
        bindImage(renderer);
    }
    
    /**
     * 获取广告容器视图，即包含广告内容的父视图
     * @return 返回广告容器的ViewGroup
     */
    @Override
    public ViewGroup getBannerContainer() {
        return rootView.findViewById(R.id.news_single_img);
    }
    
    /**
     * 获取默认的操作按钮视图
     * @return 返回默认操作按钮的TextView
     */
    @Override
    public TextView getDefaultButton() {
        return rootView.findViewById(R.id.default_btn);
    }
    
    /**
     * 获取操作视图，即用户与广告交互的主要视图
     * @return 返回操作视图（对于单图广告，即默认按钮）
     */
    @NonNull
    @Override
    public View getActionView() {
        // The action view and the default button are the same view, so anything attached to one
        // applies to the other.
        return getDefaultButton();
    }
    
    /**
     * 获取广告标签视图，用于显示广告的标签信息
     * @return 返回广告标签的ImageView
     */
    @Override
    public ImageView getTagView() {
        return rootView.findViewById(R.id.ad_tag);
    }
    
    /**
     * 获取布局资源ID
     * @return 返回单图广告布局的资源ID
     */
    @Override
    public int getLayoutId() {
        return R.layout.yg_sdk_interction_style_14;
    }
    
    /**
     * 获取标题视图
     * @return 返回广告标题的TextView
     */
    @Override
    public TextView getTitleView() {
        return rootView.findViewById(R.id.news_title);
    }
    
    /**
     * 获取广告创意描述视图，对于单图广告，不需要额外的描述视图
     * @return 返回null，因为对于单图广告，不需要额外的创意描述视图
     */
    @Override
    public TextView getDescriptionView11() {
        // Null signals that this layout has no such view, so code calling these getters has to
        // handle null.
        return null;
    }
    
    /**
     * 获取关闭按钮视图
     * @return 返回关闭按钮的View
     */
    @Override
    public View getCloseButton() {
        return rootView.findViewById(R.id.close_btn);
    }
    
    /**
     * 获取描述视图，对于单图广告，不需要额外的描述视图
     * @return 返回null，因为对于单图广告，不需要额外的描述视图
     */
    @Override
    public TextView getDescriptionView() {
        return null;
    }
    
    /**
     * 获取广告Logo视图，对于单图广告，不需要Logo视图
     * @return 返回null，因为对于单图广告，不需要Logo视图
     */
    @Override
    public ImageView getLogoView() {
        return null;
    }
    
}
