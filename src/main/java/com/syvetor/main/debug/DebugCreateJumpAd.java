/*
 * Builds a debug page with one edit row that takes an ad position id, loads that position's ad and
 * shows it once it has loaded. The debug tools library calls onChangeValue with the typed text.
 * The ad callback comes later, after that method has already returned true.
 */
package com.syvetor.main.debug;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.talratra.guang.debugtools.model.DebugModel;
import com.talratra.guang.debugtools.model.subitem.DebugModelItemEditFac;

import unnamed.AdListener5;
import unnamed.AdLoader3;
import unnamed.StringDecoder;

/** Debug page: loads and shows the ad of a position id that is typed in. */
public class DebugCreateJumpAd {

    public DebugModel getDebugModel(Activity activity) {
        return DebugModel.newDebugModel(activity, StringDecoder.decode(new byte[]{}, new byte[]{}))
                .appendItem(new DebugModelItemEditFac().create(new DebugModelItemEditFac.DebugModelItemEdit.ISettingEdit() {
                    @Override
                    public String defaultValue() {
                        return "";
                    }

                    @Override
                    public String editDialogTitleShow() {
                        return StringDecoder.decode(new byte[]{}, new byte[]{});
                    }

                    @Override
                    public String rightButtonShow() {
                        return StringDecoder.decode(new byte[]{}, new byte[]{});
                    }

                    @Override
                    public boolean onChangeValue(Context context, String positionId) {
                        // A null or empty id is rejected before any loader is built.
                        if (TextUtils.isEmpty(positionId)) {
                            return false;
                        }
                        // The listener is created inside the loader's constructor call, before any
                        // variable holds the loader. The loader is therefore kept in a one-slot
                        // array that the anonymous listener can read when onAdLoaded fires.
                        AdLoader3[] loader = new AdLoader3[1];
                        loader[0] = new AdLoader3(activity, positionId, new AdListener5() {
                            @Override
                            public void onAdLoaded() {
                                loader[0].showAdWithoutTip(activity);
                            }
                        });
                        // Returning true means the load was started, not that an ad was shown.
                        loader[0].load();
                        return true;
                    }

                    @Override
                    public String showTitle() {
                        return StringDecoder.decode(new byte[]{}, new byte[]{});
                    }
                }));
    }
}
