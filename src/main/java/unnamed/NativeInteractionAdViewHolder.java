/*
 * Describes one native interaction ad layout to BannerAdView. It gives the layout resource, an
 * image style code of 1, and how to find each ad part inside the inherited rootView by id. Every
 * getter follows the same pattern: it reads the clock, computes its value, and measures the
 * elapsed milliseconds, printing them with a decoded suffix only when they exceed maxCallTime. No
 * lookup is cached, so each call searches rootView's tree again. A part whose id is absent from
 * the current rootView comes back null.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class NativeInteractionAdViewHolder extends BannerAdView {

    public NativeInteractionAdViewHolder(Context rootContent, ViewGroup parentView) {
        super(rootContent, parentView);
    }

    @Override
    public int getLayoutResId() {
        // costTime is the milliseconds spent on the one step between the two clock reads. For
        // example, reads of 1000 and 1002 give 2, and 2 > maxCallTime is false, so nothing prints
        // and result is returned unchanged.
        long callTime = System.currentTimeMillis();
        // The ids used by the getters below (btn, banner_container_inner, des, title, little_icon
        // and the countdown, close and ad tag ids) must exist in this layout, or those getters
        // return null.
        int result = R.layout.yg_sdk_interction_style_2;
        long costTime = System.currentTimeMillis() - callTime;

        long maxCallTime = 1709279394491L;
        if (costTime > maxCallTime) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}
                    , new byte[]{}));
        }

        return result;
    }

    @Override
    public int getImageStyle() {
        long callTime = System.currentTimeMillis();
        // Returns the same constant 1 on every call, and nothing in this class reads it.
        int result = 1;
        long costTime = System.currentTimeMillis() - callTime;

        long maxCallTime = 1709279394491L;
        if (costTime > maxCallTime) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}
                    , new byte[]{}));
        }

        return result;
    }

    @NonNull
    @Override
    public View getActionView() {
        long callTime = System.currentTimeMillis();
        // Uses the same id as getButtonView, so the action view and the button text are one
        // widget, and a change to btn in the layout affects both.
        View result = rootView.findViewById(R.id.btn);
        long costTime = System.currentTimeMillis() - callTime;

        long maxCallTime = 1709279394491L;
        if (costTime > maxCallTime) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}
                    , new byte[]{}));
        }

        return result;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long callTime = System.currentTimeMillis();
        // Searched within rootView by id, so the result is null if the layout lacks
        // banner_container_inner.
        ViewGroup result = rootView.findViewById(R.id.banner_container_inner);
        long costTime = System.currentTimeMillis() - callTime;

        long maxCallTime = 1709279394491L;
        if (costTime > maxCallTime) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}
                    , new byte[]{}));
        }

        return result;
    }

    @Override
    public TextView getButtonView() {
        long callTime = System.currentTimeMillis();
        // findViewById is generic, so the btn view is cast to TextView at this assignment, and a
        // non-TextView with that id would throw ClassCastException here.
        TextView result = rootView.findViewById(R.id.btn);
        long costTime = System.currentTimeMillis() - callTime;

        long maxCallTime = 1709279394491L;
        if (costTime > maxCallTime) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}
                    , new byte[]{}));
        }

        return result;
    }

    @Override
    public TextView getDescriptionView() {
        long callTime = System.currentTimeMillis();
        TextView result = rootView.findViewById(R.id.des);
        long costTime = System.currentTimeMillis() - callTime;

        long maxCallTime = 1709279394491L;
        if (costTime > maxCallTime) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}
                    , new byte[]{}));
        }

        return result;
    }

    @Override
    public TextView getTitleView() {
        long callTime = System.currentTimeMillis();
        TextView result = rootView.findViewById(R.id.title);
        long costTime = System.currentTimeMillis() - callTime;

        long maxCallTime = 1709279394491L;
        if (costTime > maxCallTime) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}
                    , new byte[]{}));
        }

        return result;
    }

    @Override
    public TextView getCountdownView() {
        long callTime = System.currentTimeMillis();
        TextView result = rootView.findViewById(R.id.native_interction_countdown_text);
        long costTime = System.currentTimeMillis() - callTime;

        long maxCallTime = 1709279394491L;
        if (costTime > maxCallTime) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}
                    , new byte[]{}));
        }

        return result;
    }

    @Override
    public View getCloseView() {
        long callTime = System.currentTimeMillis();
        // The close control is looked up as a plain View, so any view type can carry
        // naive_interction_ad_close_btn.
        View result = rootView.findViewById(R.id.naive_interction_ad_close_btn);
        long costTime = System.currentTimeMillis() - callTime;

        long maxCallTime = 1709279394491L;
        if (costTime > maxCallTime) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}
                    , new byte[]{}));
        }

        return result;
    }

    @Override
    public ImageView getAdTagView() {
        long callTime = System.currentTimeMillis();
        ImageView result = rootView.findViewById(R.id.native_interction_ad_tag);
        long costTime = System.currentTimeMillis() - callTime;

        long maxCallTime = 1709279394491L;
        if (costTime > maxCallTime) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}
                    , new byte[]{}));
        }

        return result;
    }

    @Override
    public ImageView getIconView() {
        long callTime = System.currentTimeMillis();
        // This layout has no icon view, so callers always get null here and must handle its
        // absence.
        ImageView result = null;
        long costTime = System.currentTimeMillis() - callTime;

        long maxCallTime = 1709279394491L;
        if (costTime > maxCallTime) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}
                    , new byte[]{}));
        }

        return result;
    }

    @Override
    public ImageView getImageView() {
        long callTime = System.currentTimeMillis();
        // The image slot is filled from little_icon, while getIconView stays null.
        ImageView result = rootView.findViewById(R.id.little_icon);
        long costTime = System.currentTimeMillis() - callTime;

        long maxCallTime = 1709279394491L;
        if (costTime > maxCallTime) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}
                    , new byte[]{}));
        }

        return result;
    }
}
