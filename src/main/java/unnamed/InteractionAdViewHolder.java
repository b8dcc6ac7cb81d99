/*
 * Overrides BannerAdView's view accessors so they point at views of the interaction ad layout
 * R.layout.yg_sdk_interction_style_3. Each view getter runs findViewById on rootView, so every
 * result depends on the inflated hierarchy holding that id. A missing id yields null, and a view
 * of another class makes the cast throw ClassCastException. getLogo has no view in this layout and
 * returns null, and getImageStyle is a fixed 1.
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
 * Holds no state of its own; every getter searches rootView again on each call, so nothing is
 * cached between calls.
 */
public class InteractionAdViewHolder extends BannerAdView {

    /**
     * Both arguments pass straight to BannerAdView; rootView must be the hierarchy that contains
     * every id looked up below.
     */
    public InteractionAdViewHolder(Context context, ViewGroup rootView) {
        super(context, rootView);
    }

    /**
     * Always returns the constant 1; the value is not derived from any view or from the layout.
     */
    @Override
    public int getImageStyle() {
        long startTime = System.currentTimeMillis();
        int imageStyle = 1;

        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1709279394492L) {
            System.out.println(endTime- startTime +StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return imageStyle;
    }

    /**
     * Reads R.id.title and casts it to TextView; the result is null when the layout has no such
     * id.
     */
    @Override
    public TextView getTitle() {
        long startTime = System.currentTimeMillis();
        TextView title = (TextView) this.rootView.findViewById(R.id.title);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1709279394492L) {
            System.out.println(endTime- startTime +StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return title;
    }

    @Override
    public TextView getDescription() {
        long startTime = System.currentTimeMillis();
        TextView des = (TextView) this.rootView.findViewById(R.id.des);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1709279394492L) {
            System.out.println(endTime- startTime +StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return des;
    }

    /**
     * The image slot maps to R.id.little_icon, a view separate from the banner container returned
     * further down.
     */
    @Override
    public ImageView getImageView() {
        long startTime = System.currentTimeMillis();
        ImageView icon = (ImageView) this.rootView.findViewById(R.id.little_icon);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1709279394492L) {
            System.out.println(endTime- startTime +StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return icon;
    }

    /**
     * The result is cast to ViewGroup, so banner_container must be declared as a ViewGroup in the
     * layout or the cast throws.
     */
    @Override
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();
        ViewGroup container = (ViewGroup) this.rootView.findViewById(R.id.banner_container);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1709279394492L) {
            System.out.println(endTime- startTime +StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return container;
    }

    /**
     * This layout has no logo view, so callers always receive null and must handle it.
     */
    @Override
    public ImageView getLogo() {
        long startTime = System.currentTimeMillis();

        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1709279394492L) {
            System.out.println(endTime- startTime +StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Uses the same id as getButtonView, but this variant requires the view to be a TextView,
     * while getButtonView accepts any View.
     */
    @Override
    public TextView getButton() {
        long startTime = System.currentTimeMillis();
        TextView btn = (TextView) this.rootView.findViewById(R.id.btn);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1709279394492L) {
            System.out.println(endTime- startTime +StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return btn;
    }

    @Override
    @NonNull
    public View getButtonView() {
        long startTime = System.currentTimeMillis();
        View btn = this.rootView.findViewById(R.id.btn);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1709279394492L) {
            System.out.println(endTime- startTime +StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return btn;
    }

    /**
     * The id must match the resource name exactly as spelled, native_interction_ad_tag, and the
     * view must be an ImageView.
     */
    @Override
    public ImageView getAdTagView() {
        long startTime = System.currentTimeMillis();
        ImageView tagView = (ImageView) this.rootView.findViewById(R.id.native_interction_ad_tag);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1709279394492L) {
            System.out.println(endTime- startTime +StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tagView;
    }

    /**
     * The local is named closeTextView, but it holds the countdown text view, not the close
     * control.
     */
    @Override
    public TextView getCountdownText() {
        long startTime = System.currentTimeMillis();
        TextView closeTextView = (TextView) this.rootView.findViewById(R.id.native_interction_countdown_text);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1709279394492L) {
            System.out.println(endTime- startTime +StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return closeTextView;
    }

    /**
     * Returned as a plain View, so the close control may be any widget; its id is spelled
     * naive_interction_ad_close_btn.
     */
    @Override
    public View getCloseButton() {
        long startTime = System.currentTimeMillis();
        View closeTextView = this.rootView.findViewById(R.id.naive_interction_ad_close_btn);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1709279394492L) {
            System.out.println(endTime- startTime +StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return closeTextView;
    }


    /**
     * Every id read above must exist in this layout, so swapping the layout means rechecking each
     * getter's id and view class.
     */
    @Override
    public int getLayoutId() {
        long startTime = System.currentTimeMillis();

        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1709279394492L) {
            System.out.println(endTime- startTime +StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return R.layout.yg_sdk_interction_style_3;
    }
}
