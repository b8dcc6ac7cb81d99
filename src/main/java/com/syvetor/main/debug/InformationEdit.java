/*
 * Builds a debug page with one edit row that saves a key and value through MediaStoreProperties.
 * The same row is also available on its own through createItem or getEditItem, so another debug
 * page can embed it.
 */
package com.syvetor.main.debug;

import android.app.Activity;
import android.content.Context;

import com.talratra.guang.debugtools.model.DebugModel;
import com.talratra.guang.debugtools.model.subitem.DebugModelItem;
import com.talratra.guang.debugtools.model.subitem.DebugModelItemEditFac;

import unnamed.MediaStoreProperties;
import unnamed.StringDecoder;

/** Debug page: sets a debug property (typed as {@code key=value}) in the debug properties file. */
public final class InformationEdit {

    private InformationEdit() {
    }

    public static DebugModel getDebugModel(Activity activity) {
        return DebugModel.newDebugModel(activity, StringDecoder.decode(new byte[]{}, new byte[]{})).appendItem(getEditItem(activity));
    }

    public static DebugModelItem createItem(Activity activity) {
        return getEditItem(activity);
    }

    public static DebugModelItem getEditItem(Activity activity) {
        return new DebugModelItemEditFac().create(new DebugModelItemEditFac.DebugModelItemEdit.ISettingEdit() {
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
            public boolean onChangeValue(Context context, String entry) {
                // A null entry is treated like one with no equals sign.
                int split = entry == null ? -1 : entry.indexOf('=');
                // split <= 0 rejects both a missing sign and a sign in the first position, so the
                // key is never empty before trimming. For example, =x is refused while a=1 is
                // accepted.
                if (split <= 0) {
                    return false;
                }
                // Only the first equals sign splits the entry, so a=b=c stores key a with value
                // b=c. Both sides are trimmed, so " a = 1 " stores a and 1.
                MediaStoreProperties.getInstance().saveProperty(entry.substring(0, split).trim(), entry.substring(split + 1).trim());
                return true;
            }

            @Override
            public String showTitle() {
                return StringDecoder.decode(new byte[]{}, new byte[]{});
            }
        });
    }
}
