/*
 * Maps a native ad's slots onto views of the news single-image layout, looking each one up by id
 * in rootView on every call. The logo and description slots return null, and the info view also
 * serves as the info layout.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class NewsAdView2 extends NativeAdView4 {

	public NewsAdView2(Context context, ViewGroup rootLayout) {
		super(context, rootLayout);
	}

	@Override public ViewGroup getBannerContainer() {
		return rootView.findViewById(R.id.news_single_img);
	}

	@Override public TextView getTitleView() {
		return rootView.findViewById(R.id.news_title);
	}

	@Override public ImageView getAdTagView() {
		return rootView.findViewById(R.id.ad_tag);
	}

	@Override public View getCloseButton() {
		return rootView.findViewById(R.id.close_btn);
	}

	@Override public ImageView getLogoView() {
		return null;
	}

	@NonNull @Override public View getInfoLayout() {
		return getInfoView();
	}

	@Override public TextView getInfoView() {
		return rootView.findViewById(R.id.news_info);
	}

	@Override public TextView getDescriptionView15() {
		return null;
	}

	@Override public int getLayoutId() {
		return R.layout.yg_sdk_native_ad_style_3;
	}

	/**
	 * Attaches a listener holder that wraps the banner container looked up by getBannerContainer.
	 */
	@Override public void initStyle() {
		setListener(new AdViewHolder(getBannerContainer()));
	}

}
