/*
 * Binds the native ad layout yg_sdk_native_ad_style_28 for a marquee-style ad by mapping each view
 * role the parent NativeAdView4 asks for to a view id in that layout. The marquee view is looked
 * up once and styled in the constructor, and refreshViews shows it after the parent refresh. The
 * other getters look up their views on each call and return null when the id is absent. This
 * holder has no banner image view.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;
import com.talratra.guang.pack.view.AdMarqueeView;

public class MarqueeAdViewHolder extends NativeAdView4 {
    /**
     * Resolved in the field initializer, which Java runs after the super constructor returns. The
     * lookup therefore relies on rootView having been inflated by then; if it is null at that
     * point, constructing the holder throws.
     */
    private final View adMarqueeView = this.rootView.findViewById(R.id.adMarqueeView);

    /**
     * The parent constructor has to run first because it provides the rootView that the marquee
     * field is looked up in.
     */
    public MarqueeAdViewHolder(Context context, ViewGroup viewGroup) {
        super(context, viewGroup);
        // A layout without adMarqueeView skips the styling instead of failing. When the id exists,
        // the view must be an AdMarqueeView or the casts throw ClassCastException. It gets style 3
        // and two arrays of three colour ints each.
        if (adMarqueeView != null) {
            ((AdMarqueeView) adMarqueeView).setAdMarqueeViewStyle(3);
            ((AdMarqueeView) adMarqueeView).setMultiColors(new int[]{-12919553, -569857, -11927743}, new int[]{-42663, -786638, -11796484});
        }
    }

    /**
     * Each getter looks up its view again on every call instead of caching it, so it sees the
     * current rootView. A view of a different type under the same id makes the cast throw.
     */
    @Override
    public TextView getDescView() {
        long currentTimeMillis = System.currentTimeMillis();
        TextView textView = (TextView) this.rootView.findViewById(R.id.tv_ad_desc);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1709279394500L) {
            System.out.println(l + StringFog.decrypt(new byte[]{}, new byte[]{}));
        }
        return textView;
    }

    @Override
    public ImageView getImageView() {
        long currentTimeMillis = System.currentTimeMillis();
        ImageView imageView = (ImageView) this.rootView.findViewById(R.id.tv_ad_icon);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1709279394500L) {
            System.out.println(l + StringFog.decrypt(new byte[]{}, new byte[]{}));
        }
        return imageView;
    }

    /**
     * Does no styling of its own; the marquee is styled once in the constructor.
     */
    @Override
    public void initStyle() {
        long currentTimeMillis = System.currentTimeMillis();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1709279394500L) {
            System.out.println(l + StringFog.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public ViewGroup getBannerContainer() {
        long currentTimeMillis = System.currentTimeMillis();
        ViewGroup viewGroup = (ViewGroup) this.rootView.findViewById(R.id.fl_ad_img);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1709279394500L) {
            System.out.println(l + StringFog.decrypt(new byte[]{}, new byte[]{}));
        }
        return viewGroup;
    }

    /**
     * Shares tv_ad_btn with getActionView, so the action button and the action view are the same
     * widget, seen here as a TextView.
     */
    @Override
    public TextView getActionButton() {
        long currentTimeMillis = System.currentTimeMillis();
        TextView textView = (TextView) this.rootView.findViewById(R.id.tv_ad_btn);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1709279394500L) {
            System.out.println(l + StringFog.decrypt(new byte[]{}, new byte[]{}));
        }
        return textView;
    }

    /**
     * The parent refresh runs first. The marquee is then shown whatever value flag has, so the
     * parent refresh cannot leave it hidden.
     */
    @Override
    public void refreshViews(boolean flag) {
        long currentTimeMillis = System.currentTimeMillis();
        super.refreshViews(flag);
        ViewUtils2.show(this.adMarqueeView);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1709279394500L) {
            System.out.println(l + StringFog.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    @NonNull
    public View getActionView() {
        long currentTimeMillis = System.currentTimeMillis();
        View findViewById = this.rootView.findViewById(R.id.tv_ad_btn);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1709279394500L) {
            System.out.println(l + StringFog.decrypt(new byte[]{}, new byte[]{}));
        }
        return findViewById;
    }

    @Override
    public ImageView getTagIconView() {
        long currentTimeMillis = System.currentTimeMillis();
        ImageView imageView = (ImageView) this.rootView.findViewById(R.id.iv_tag);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1709279394500L) {
            System.out.println(l + StringFog.decrypt(new byte[]{}, new byte[]{}));
        }
        return imageView;
    }

    /**
     * The layout that every id looked up in this class must exist in.
     */
    @Override
    public int getLayoutId() {
        long currentTimeMillis = System.currentTimeMillis();
        int i = R.layout.yg_sdk_native_ad_style_28;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1709279394500L) {
            System.out.println(l + StringFog.decrypt(new byte[]{}, new byte[]{}));
        }
        return i;
    }

    @Override
    public TextView getTitleView() {
        long currentTimeMillis = System.currentTimeMillis();
        TextView textView = (TextView) this.rootView.findViewById(R.id.tv_ad_title);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1709279394500L) {
            System.out.println(l + StringFog.decrypt(new byte[]{}, new byte[]{}));
        }
        return textView;
    }

    /**
     * Unlike the other getters, the close button is returned as a plain View, so any view type
     * with id close_btn is accepted.
     */
    @Override
    public View getCloseButton() {
        long currentTimeMillis = System.currentTimeMillis();
        View findViewById = this.rootView.findViewById(R.id.close_btn);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1709279394500L) {
            System.out.println(l + StringFog.decrypt(new byte[]{}, new byte[]{}));
        }
        return findViewById;
    }

    /**
     * Always returns null, so callers of this holder must handle a missing banner image.
     */
    @Override
    public ImageView getBannerImageView() {
        long currentTimeMillis = System.currentTimeMillis();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1709279394500L) {
            System.out.println(l + StringFog.decrypt(new byte[]{}, new byte[]{}));
        }
        return null;
    }
}
