/*
 * Binds the native interstitial layout yg_sdk_interction_style_4 to the roles the parent
 * BannerAdView asks for, such as title, description, icon, tag, countdown, close button and action
 * button. Every getter looks up its view in rootView on each call, so a missing id gives null.
 * setNativeDate lets the parent bind the ad data first and then, if the layout has a banner_2
 * image, binds it to the same ad through an ImageAdListener. getImageStyle reports the fixed style
 * 1.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class NativeInteractionHolder extends BannerAdView {
    public NativeInteractionHolder(Context context, ViewGroup viewGroup) {
        super(context, viewGroup);
    }

    /**
     * Like the other getters it queries rootView on each call with no caching. A view of another
     * type under the id des would make the cast throw.
     */
    @Override
    public TextView getDescView() {
        long currentTimeMillis = System.currentTimeMillis();
        TextView textView = (TextView) this.rootView.findViewById(R.id.des);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1709279394492L) {
            System.out.println(l + StringFog.decrypt(new byte[]{}, new byte[]{}));
        }
        return textView;
    }

    @Override
    public ImageView getImageView() {
        long currentTimeMillis = System.currentTimeMillis();
        ImageView imageView = (ImageView) this.rootView.findViewById(R.id.little_icon);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1709279394492L) {
            System.out.println(l + StringFog.decrypt(new byte[]{}, new byte[]{}));
        }
        return imageView;
    }

    /**
     * The ViewGroup that holds banner content; a layout without banner_container makes this return
     * null.
     */
    @Override
    public ViewGroup getBannerContainer() {
        long currentTimeMillis = System.currentTimeMillis();
        ViewGroup viewGroup = (ViewGroup) this.rootView.findViewById(R.id.banner_container);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1709279394492L) {
            System.out.println(l + StringFog.decrypt(new byte[]{}, new byte[]{}));
        }
        return viewGroup;
    }

    /**
     * Uses the same id, btn, as getActionView, so one widget is exposed both as the action button
     * and as the action view.
     */
    @Override
    public TextView getActionButton() {
        long currentTimeMillis = System.currentTimeMillis();
        TextView textView = (TextView) this.rootView.findViewById(R.id.btn);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1709279394492L) {
            System.out.println(l + StringFog.decrypt(new byte[]{}, new byte[]{}));
        }
        return textView;
    }

    /**
     * Returns the constant 1 every time and reads no state from the ad.
     */
    @Override
    public int getImageStyle() {
        long currentTimeMillis = System.currentTimeMillis();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1709279394492L) {
            System.out.println(l + StringFog.decrypt(new byte[]{}, new byte[]{}));
        }
        return 1;
    }

    @Override
    @NonNull
    public View getActionView() {
        long currentTimeMillis = System.currentTimeMillis();
        View findViewById = this.rootView.findViewById(R.id.btn);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1709279394492L) {
            System.out.println(l + StringFog.decrypt(new byte[]{}, new byte[]{}));
        }
        return findViewById;
    }

    /**
     * The tag icon uses native_interction_ad_tag, an id this layout does not share with other
     * roles.
     */
    @Override
    public ImageView getTagIconView() {
        long currentTimeMillis = System.currentTimeMillis();
        ImageView imageView = (ImageView) this.rootView.findViewById(R.id.native_interction_ad_tag);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1709279394492L) {
            System.out.println(l + StringFog.decrypt(new byte[]{}, new byte[]{}));
        }
        return imageView;
    }

    /**
     * Every id used by the getters in this class has to exist in this layout.
     */
    @Override
    public int getLayoutId() {
        long currentTimeMillis = System.currentTimeMillis();
        int i = R.layout.yg_sdk_interction_style_4;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1709279394492L) {
            System.out.println(l + StringFog.decrypt(new byte[]{}, new byte[]{}));
        }
        return i;
    }

    @Override
    public TextView getTitleView() {
        long currentTimeMillis = System.currentTimeMillis();
        TextView textView = (TextView) this.rootView.findViewById(R.id.title);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1709279394492L) {
            System.out.println(l + StringFog.decrypt(new byte[]{}, new byte[]{}));
        }
        return textView;
    }

    /**
     * Supplies the TextView for the countdown text.
     */
    @Override
    public TextView getCountdownView() {
        long currentTimeMillis = System.currentTimeMillis();
        TextView textView = (TextView) this.rootView.findViewById(R.id.native_interction_countdown_text);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1709279394492L) {
            System.out.println(l + StringFog.decrypt(new byte[]{}, new byte[]{}));
        }
        return textView;
    }

    /**
     * Returned as a plain View, so the close control can be any widget with id
     * naive_interction_ad_close_btn.
     */
    @Override
    public View getCloseButton() {
        long currentTimeMillis = System.currentTimeMillis();
        View findViewById = this.rootView.findViewById(R.id.naive_interction_ad_close_btn);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1709279394492L) {
            System.out.println(l + StringFog.decrypt(new byte[]{}, new byte[]{}));
        }
        return findViewById;
    }

    /**
     * Unlike a holder that returns null here, this layout provides banner_2, which setNativeDate
     * binds to the ad.
     */
    @Override
    public ImageView getBannerImageView() {
        long currentTimeMillis = System.currentTimeMillis();
        ImageView imageView = (ImageView) this.rootView.findViewById(R.id.banner_2);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1709279394492L) {
            System.out.println(l + StringFog.decrypt(new byte[]{}, new byte[]{}));
        }
        return imageView;
    }

    /**
     * Binds the ad in two steps; the parent's own binding always runs, even when the banner image
     * is missing.
     */
    @Override
    public void setNativeDate(NativeAdBinder<?> nativeAdBinder) {
        long currentTimeMillis = System.currentTimeMillis();
        // The parent binds first, so the extra image binding below runs after the standard views
        // have been set.
        super.setNativeDate(nativeAdBinder);
        ImageView bannerImageView = getBannerImageView();
        // With no banner_2 in rootView the image binding is skipped instead of creating a listener
        // around null. Otherwise a new ImageAdListener is created and bound to the ad on each
        // call.
        if (bannerImageView != null) {
            new ImageAdListener(bannerImageView).bind(nativeAdBinder);
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1709279394492L) {
            System.out.println(l + StringFog.decrypt(new byte[]{}, new byte[]{}));
        }
    }
}
