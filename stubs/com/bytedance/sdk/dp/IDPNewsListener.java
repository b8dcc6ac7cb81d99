// Stand-in for Pangle's content SDK (DP; not served by any registry): a plain content service that lets the app's code run.
// Told about the news pages' events; the app overrides what it needs.
package com.bytedance.sdk.dp;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;
import java.util.Map;

public abstract class IDPNewsListener {

    public void onDPRefreshStart() {
    }

    public void onDPRefreshFinish() {
    }

    public void onDPNewsItemClick(Map<String, Object> params) {
    }

    public void onDPNewsDetailEnter(Map<String, Object> params) {
    }

    public void onDPNewsDetailLoad() {
    }

    public void onDPNewsDetailExit(Map<String, Object> params) {
    }

    public void onDPNewsDetailExitOnce(Map<String, Object> params) {
    }

    public void onDPNewsScrollTop(Map<String, Object> params) {
    }

    public void onDPRelatedNewsClick(Map<String, Object> params) {
    }

    public void onDPNewsVideoDetailOrientation(Map<String, Object> params) {
    }

    public void onDPVideoPlay(Map<String, Object> params) {
    }

    public void onDPVideoPause(Map<String, Object> params) {
    }

    public void onDPVideoContinue(Map<String, Object> params) {
    }

    public void onDPVideoOver(Map<String, Object> params) {
    }

    public void onDPNewsLike(Map<String, Object> params, IDPNativeData data) {
    }

    public void onDPNewsFavor(Map<String, Object> params, IDPNativeData data) {
    }

    public boolean onDPNewsClickShare(Map<String, Object> params) {
        return false;
    }

    public List<Long> onDPNewsFilter(List<Map<String, Object>> params) {
        return null;
    }

    public View onDPStickView(Context context, ViewGroup container) {
        return null;
    }

    public void onDPNewsOtherA(Map<String, Object> params) {
    }

    public void onDPNewsOtherB(Map<String, Object> params) {
    }

    public void onDPNewsOtherC(Map<String, Object> params) {
    }

    public void onDPNewsOtherD(Map<String, Object> params) {
    }

    public void onDPNewsOtherE(Map<String, Object> params) {
    }
}
