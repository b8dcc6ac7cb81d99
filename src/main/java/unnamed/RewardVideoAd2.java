/*
 * A reward-video adapter that passes all constructor arguments to RewardVideoAdapter and reports
 * its ad source type as REWARD_VIDEO.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

public class RewardVideoAd2 extends RewardVideoAdapter {

	/**
	 * Keeps no state of its own; all six arguments go to the superclass unchanged.
	 */
	public RewardVideoAd2(Context context, AdLoaderBase request,
			PositionConfigBean.PositionConfigItem item, AdListener2 listener, ViewState callback, String placementId) {
		super(context, request, item, listener, callback, placementId);
	}

	@Override
	public AdSourceType getAdSourceType() {
		long currentTimeMillis = System.currentTimeMillis();
		// The same constant is returned on every call.
		AdSourceType type = AdSourceType.REWARD_VIDEO;
		long l = System.currentTimeMillis() - currentTimeMillis;
		if (l > 1709279393932L) {
			System.out.println(l
					+ StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return type;
	}
}
