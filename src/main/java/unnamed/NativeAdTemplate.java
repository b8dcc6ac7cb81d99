/*
 * Supplies one fixed native ad layout to the NativeAdView4 base class. It names the layout
 * resource and maps the base class's view slots onto views found by id inside rootView, a field
 * the base class holds. Slots this layout does not provide, namely description, image, cover and
 * rating, return null. initStyle wraps the banner container in an AdViewHolder, so rootView must
 * already hold the inflated layout before it runs. Lookups repeat on every call, and nothing is
 * cached in this class.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talratra.guang.R;

public class NativeAdTemplate extends NativeAdView4 {

    /**
     * Both arguments go straight to the base constructor; this class adds no fields of its own.
     */
    public NativeAdTemplate(Context context, ViewGroup adRoot) {
        super(context, adRoot);
    }

    @Override
    public int getLayoutId() {
        long start = System.currentTimeMillis();
                        int yg_sdk_native_ad_style_17 = R.layout.yg_sdk_native_ad_style_17;
                        long cost = System.currentTimeMillis() - start;
                        if (cost > 1709279394497L) {
                            System.out.println(cost + ByteStrings.decodeString(new byte[]{}, new byte[]{}));
                        }
                        return yg_sdk_native_ad_style_17;
    }

    @Override
    public void initStyle() {
        long start = System.currentTimeMillis();
        // Calls getBannerContainer, which dereferences rootView, so a null rootView throws here.
        // If the container id is absent, the holder receives null.
        setViewHolder(new AdViewHolder(getBannerContainer()));
        long cost = System.currentTimeMillis() - start;
        if (cost > 1709279394497L) {
            System.out.println(cost + ByteStrings.decodeString(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public ViewGroup getBannerContainer() {
        long start = System.currentTimeMillis();
                        // findViewById searches the view tree on every call, and the result is not
                        // stored.
                        ViewGroup result = rootView.findViewById(R.id.advanced_view_container);
                        long cost = System.currentTimeMillis() - start;
                        if (cost > 1709279394497L) {
                            System.out.println(cost + ByteStrings.decodeString(new byte[]{}, new byte[]{}));
                        }
                        return result;
    }

    @NonNull
    @Override
    public View getRootView4() {
        long start = System.currentTimeMillis();
                        // Returns the inherited rootView field itself rather than a child found by
                        // id.
                        View result = this.rootView;
                        long cost = System.currentTimeMillis() - start;
                        if (cost > 1709279394497L) {
                            System.out.println(cost + ByteStrings.decodeString(new byte[]{}, new byte[]{}));
                        }
                        return result;
    }

    @Override
    public TextView getTitleView() {
        long start = System.currentTimeMillis();
                        TextView result = rootView.findViewById(R.id.sceneadsdk_default_ad_title);
                        long cost = System.currentTimeMillis() - start;
                        if (cost > 1709279394497L) {
                            System.out.println(cost + ByteStrings.decodeString(new byte[]{}, new byte[]{}));
                        }
                        return result;
    }

    /**
     * This layout has no description view, so null marks the slot as absent.
     */
    @Override
    public TextView getDescriptionView6() {
        long start = System.currentTimeMillis();
        long cost = System.currentTimeMillis() - start;
        if (cost > 1709279394497L) {
            System.out.println(cost + ByteStrings.decodeString(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public TextView getSubtitleView() {
        long start = System.currentTimeMillis();
                        TextView result = rootView.findViewById(R.id.ad_subtitle);
                        long cost = System.currentTimeMillis() - start;
                        if (cost > 1709279394497L) {
                            System.out.println(cost + ByteStrings.decodeString(new byte[]{}, new byte[]{}));
                        }
                        return result;
    }

    /**
     * Neither an image view nor a cover view exists in this layout, so both getters return null.
     */
    @Override
    public ImageView getImageView() {
        long start = System.currentTimeMillis();
        long cost = System.currentTimeMillis() - start;
        if (cost > 1709279394497L) {
            System.out.println(cost + ByteStrings.decodeString(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public ImageView getCoverView() {
        long start = System.currentTimeMillis();
        long cost = System.currentTimeMillis() - start;
        if (cost > 1709279394497L) {
            System.out.println(cost + ByteStrings.decodeString(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public ImageView getAdTagView() {
        long start = System.currentTimeMillis();
                        // findViewById infers its return type from the variable. A view of another
                        // type under this id would therefore throw ClassCastException.
                        ImageView result = rootView.findViewById(R.id.ad_tag);
                        long cost = System.currentTimeMillis() - start;
                        if (cost > 1709279394497L) {
                            System.out.println(cost + ByteStrings.decodeString(new byte[]{}, new byte[]{}));
                        }
                        return result;
    }

    /**
     * No rating view in this layout; null marks the slot as absent.
     */
    @Override
    public View getRatingView() {
        long start = System.currentTimeMillis();
        long cost = System.currentTimeMillis() - start;
        if (cost > 1709279394497L) {
            System.out.println(cost + ByteStrings.decodeString(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Nullable
    @Override
    public ViewGroup getShakeContainer() {
        long start = System.currentTimeMillis();
                        // Marked Nullable because findViewById returns null when the layout lacks
                        // this id, so callers must check.
                        ViewGroup result = rootView.findViewById(R.id.fl_shake_group);
                        long cost = System.currentTimeMillis() - start;
                        if (cost > 1709279394497L) {
                            System.out.println(cost + ByteStrings.decodeString(new byte[]{}, new byte[]{}));
                        }
                        return result;
    }
}
