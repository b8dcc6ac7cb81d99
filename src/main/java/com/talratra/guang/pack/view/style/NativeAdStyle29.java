/*
 * Binds native ad style 29 to its layout by returning, from rootView, the views for title,
 * description, button, icon, tag, close and image container. It also fills one app-info text
 * block. Each of the four app-detail setters stores its value and rebuilds the block at once, so
 * the setters can be called in any order and the block shows the latest values. rootView must
 * already hold the inflated layout when any of them is called.
 */
package com.talratra.guang.pack.view.style;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.talratra.guang.R;

import unnamed.NativeAdView4;

/** Native ad style 29: image, title, description, button, and the downloadable app's details (version, developer, privacy, permissions). */
public class NativeAdStyle29 extends NativeAdView4 {

    private String versionName;
    private String authorName;
    private String privacyAgreement;
    private String permissionsUrl;

    public NativeAdStyle29(Context context, ViewGroup container) {
        super(context, container);
    }

    @Override
    public int getLayoutId() {
        return R.layout.yg_sdk_native_ad_style_29;
    }

    @Override
    public ViewGroup getBannerContainer() {
        // Each getter looks its view up again on every call; nothing is cached.
        return rootView.findViewById(R.id.fl_ad_img);
    }

    @Override
    public TextView getTitleView() {
        return rootView.findViewById(R.id.tv_ad_title);
    }

    @Override
    public TextView getInfoView() {
        return rootView.findViewById(R.id.tv_ad_desc);
    }

    @Override
    public TextView getActionButton() {
        return rootView.findViewById(R.id.tv_ad_btn);
    }

    @Override
    public ImageView getImageView() {
        return rootView.findViewById(R.id.iv_ad_icon);
    }

    @Override
    public ImageView getAdTagView() {
        return rootView.findViewById(R.id.iv_tag);
    }

    @Override
    public View getCloseView() {
        return rootView.findViewById(R.id.close_btn);
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
        showAppInfo();
    }

    public void setAuthorName(String authorName) {
        this.authorName = authorName;
        showAppInfo();
    }

    public void setPrivacyAgreement(String privacyAgreement) {
        this.privacyAgreement = privacyAgreement;
        showAppInfo();
    }

    public void setPermissionsUrl(String permissionsUrl) {
        this.permissionsUrl = permissionsUrl;
        showAppInfo();
    }

    private void showAppInfo() {
        // The block is rebuilt from all four fields every time, not appended to, so calling a
        // setter twice leaves no duplicate lines.
        TextView appInfo = rootView.findViewById(R.id.tv_app_info);
        StringBuilder text = new StringBuilder();
        // The lines always come in the order author, version, privacy, permissions, whatever order
        // the setters ran in; null or empty parts are skipped.
        for (String part : new String[]{authorName, versionName, privacyAgreement, permissionsUrl}) {
            if (!TextUtils.isEmpty(part)) {
                // A newline goes only between parts, so setting just author and privacy gives
                // exactly two lines with no blank line between them.
                if (text.length() > 0) {
                    text.append('\n');
                }
                text.append(part);
            }
        }
        appInfo.setText(text);
        // When all four parts are empty, the view is hidden entirely instead of leaving a blank
        // gap.
        appInfo.setVisibility(text.length() > 0 ? View.VISIBLE : View.GONE);
    }
}
