/*
 * An abstract banner ad view built on BaseNativeAdView. During construction, initViews wraps the
 * countdown TextView, when there is one, in a CountdownTextHolder. setIndicatorLevel then passes
 * each progress value to that holder. initStyle wraps the banner container in an AdViewHolder,
 * applies getImageStyle() when it is not 0, and registers that holder as the listener.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import com.talratra.guang.pack.view.banner_render.ImageStyle;

public abstract class BannerAdView extends BaseNativeAdView implements AdView2 {
    /**
     * Receives setIndicatorLevel updates. It stays null when there is no countdown view and
     * setTextHolder is never called, and progress updates are then dropped.
     */
    private ViewHolderBase textHolder;

    public BannerAdView(final Context context, final ViewGroup group) {
        super(context, group);
        // This runs inside the constructor, so any override of initViews or getCountdownTextView
        // executes before a subclass's own field initializers.
        this.initViews();
    }

    @Override
    public void initStyle() {
        final long time = System.currentTimeMillis();
        final AdViewHolder setting = new AdViewHolder(this.getBannerContainer());
        final int imageStyle = this.getImageStyle();
        // A style of 0 is skipped, so setImageStyle is never called and the holder is left as
        // constructed.
        if (imageStyle != 0) {
            setting.setImageStyle(imageStyle);
        }
        // The freshly built holder becomes this view's listener, so each initStyle call installs a
        // new one.
        this.setListener(setting);
        final long out = System.currentTimeMillis() - time;
        if (out > 1709279394487L) {
            System.out.println(out + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @ImageStyle
    public int getImageStyle() {
		final long l = System.currentTimeMillis();
		final long out = System.currentTimeMillis() - l;
		if (out > 1709279394487L) {
			System.out.println(out + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
        return 0;
    }
    
    public void initViews() {
        final long time = System.currentTimeMillis();
        final TextView textView;
        // When getCountdownTextView returns null, textHolder is left as it was.
        if ((textView = this.getCountdownTextView()) != null) {
            this.setTextHolder(new CountdownTextHolder(textView));
        }
        final long out = System.currentTimeMillis() - time;
        if (out > 1709279394487L) {
            System.out.println(out + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    
    /**
     * Replaces any earlier holder. Passing null turns off countdown updates.
     */
    public void setTextHolder(final ViewHolderBase textHolder) {
		final long l = System.currentTimeMillis();
        this.textHolder = textHolder;
		final long out = System.currentTimeMillis() - l;
		if (out > 1709279394487L) {
			System.out.println(out + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
    }
    
    @Override
    public void setIndicatorLevel(final int currentProgress) {
		final long time = System.currentTimeMillis();
        if (this.textHolder != null) {
            // The progress value is passed on unchanged as seconds left, so setIndicatorLevel(5)
            // calls setSecondsLeft(5).
            this.textHolder.setSecondsLeft(currentProgress);
        }
		final long out = System.currentTimeMillis() - time;
		if (out > 1709279394487L) {
			System.out.println(out + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
    }
    
    @Override
    public void setHasVideo(final boolean hasVideo) {
		final long l = System.currentTimeMillis();
		final long out = System.currentTimeMillis() - l;
		if (out > 1709279394487L) {
			System.out.println(out + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
    }

    @Override
    public void setNativeDate(NativeAdBinder<?> binder) {
		final long time = System.currentTimeMillis();
        super.setNativeDate(binder);
		final long out = System.currentTimeMillis() - time;
		if (out > 1709279394487L) {
			System.out.println(out + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
    }
}
