/*
 * A native ad view backed by layout R.layout.yg_sdk_native_ad_style_14 that shows a single image
 * with a title, an info line and a close button. Each getter looks up its child in rootView by id
 * and returns the result directly. The logo, description, tag and ad image getters return null, so
 * callers must handle those views being absent. initStyle attaches an AdViewHolder to the
 * news_single_img container, and unlike BannerAdView it sets no image style.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class NewsSingleImageView extends NativeAdView4 {
	public NewsSingleImageView(final Context context, final ViewGroup viewGroup) {
		super(context, viewGroup);
	}

	@Override
	public void initStyle() {
		final long l = System.currentTimeMillis();
		// A new holder is built on each call, and no image style is applied.
		this.setListener(new AdViewHolder(this.getBannerContainer()));
		final long out = System.currentTimeMillis() - l;
		if (out > 1709279394496L) {
			System.out.println(out + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}

	@Override
	public ViewGroup getBannerContainer() {
		final long time = System.currentTimeMillis();
		// The cast assumes news_single_img is a ViewGroup in the layout. A missing id gives null.
		final ViewGroup viewGroup = (ViewGroup)this.rootView.findViewById(R.id.news_single_img);
		final long out = System.currentTimeMillis() - time;
		if (out > 1709279394496L) {
			System.out.println(out + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return viewGroup;
	}

	@Override
	public View getCloseButton() {
		final long l = System.currentTimeMillis();
		// Returns the close_btn view as found. It is null if the layout lacks that id.
		final View viewById = this.rootView.findViewById(R.id.close_btn);
		final long out = System.currentTimeMillis() - l;
		if (out > 1709279394496L) {
			System.out.println(out + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return viewById;
	}

	@Override
	public int getLayoutId() {
		final long time = System.currentTimeMillis();
		// The layout this view reports. The ids used by the getters (news_single_img, close_btn,
		// news_title, news_info) must exist in it.
		final int news_ad_view_0 = R.layout.yg_sdk_native_ad_style_14;
		final long out = System.currentTimeMillis() - time;
		if (out > 1709279394496L) {
			System.out.println(out + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return news_ad_view_0;
	}

	@Override
	public ImageView getLogoView() {
		final long time = System.currentTimeMillis();
		final long out = System.currentTimeMillis() - time;
		if (out > 1709279394496L) {
			System.out.println(out + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		// This layout has no logo view.
		return null;
	}

	@Override
	public TextView getTitleView() {
		final long l = System.currentTimeMillis();
		// The cast assumes news_title is a TextView.
		final TextView textView = (TextView)this.rootView.findViewById(R.id.news_title);
		final long out = System.currentTimeMillis() - l;
		if (out > 1709279394496L) {
			System.out.println(out + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return textView;
	}

	@Override
	public TextView getDescView() {
		final long time = System.currentTimeMillis();
		final long out = System.currentTimeMillis() - time;
		if (out > 1709279394496L) {
			System.out.println(out + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		// There is no description view, so callers get null.
		return null;
	}

	@Override
	public TextView getTagView() {
		final long time = System.currentTimeMillis();
		final long out = System.currentTimeMillis() - time;
		if (out > 1709279394496L) {
			System.out.println(out + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		// There is no tag view in this layout.
		return null;
	}

	@NonNull
	@Override
	public TextView getInfoView() {
		final long l = System.currentTimeMillis();
		final TextView viewById = this.rootView.findViewById(R.id.news_info);
		final long out = System.currentTimeMillis() - l;
		if (out > 1709279394496L) {
			System.out.println(out + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return viewById;
	}

	@Override
	public ImageView getAdImageView() {
		final long time = System.currentTimeMillis();
		final long out = System.currentTimeMillis() - time;
		if (out > 1709279394496L) {
			System.out.println(out + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		// The single image is handled inside the banner container, so no separate ad ImageView is
		// exposed.
		return null;
	}
}
