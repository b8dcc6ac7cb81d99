/*
 * Reuses the NativeAdView4 behaviour with a different layout and its own view mapping. The title
 * id serves as the subtitle, the default button also serves as the bottom button, and image, ad
 * tag, title, close and placeholder views return null. initStyle wires an AdViewHolder around the
 * banner container.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class BannerAdView2 extends NativeAdView4
{


    public BannerAdView2(Context context, ViewGroup parent)
    {
        super(context, parent);
    }


    @Override
    public TextView getSubtitleView()
    {
        return (TextView) rootView.findViewById(R.id.sceneadsdk_default_ad_title);
    }

    @Override
    public ImageView getImageView()
    {
        return null;
    }

    @Override
    public void initStyle()
    {
        // getBannerContainer looks the container up in rootView, so this must run only after the
        // layout has been inflated.
        setListener(new AdViewHolder(getBannerContainer()));
    }

    @Override
    public ViewGroup getBannerContainer()
    {
        return rootView.findViewById(R.id.news_single_img);
    }

    @Override
    public TextView getDefaultButton()
    {
        return rootView.findViewById(R.id.default_btn);
    }

    @NonNull
    @Override
    public View getBottomButton()
    {
        // Returns the same view as getDefaultButton, so both roles share one view; the @NonNull
        // promise holds only while the layout contains default_btn.
        return getDefaultButton();
    }

    @Override
    public ImageView getAdTagView()
    {
        return null;
    }


    @Override
    public int getLayoutId()
    {
        return R.layout.yg_sdk_native_ad_style_21;
    }


    @Override
    public TextView getDefaultTitleView()
    {
        return null;
    }

    @Override
    public View getCloseButton()
    {
        return null;
    }

    @Override
    public ImageView getPlaceholderIcon()
    {
        return null;
    }
}
