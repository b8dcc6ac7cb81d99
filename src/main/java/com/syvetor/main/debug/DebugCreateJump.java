/*
 * Builds a debug page with one edit row. The row takes a typed link and hands it to the system as
 * a view intent, started from the given activity. The debug tools library drives the row: it reads
 * the title, dialog title and button text from the callbacks, starts the field empty, and calls
 * onChangeValue with the entered text.
 */
package com.syvetor.main.debug;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.talratra.guang.debugtools.model.DebugModel;
import com.talratra.guang.debugtools.model.subitem.DebugModelItemEditFac;

import unnamed.StringDecoder;

/** Debug page: follows a link (a web address or a deep link) that is typed in. */
public class DebugCreateJump {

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
                    public boolean onChangeValue(Context context, String link) {
                        // Uri.parse accepts any text, so an unknown scheme or a plain word still
                        // reaches startActivity. When no installed app handles the intent, the
                        // exception is caught and false is returned instead of crashing.
                        try {
                            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
                            return true;
                        } catch (ActivityNotFoundException e) {
                            return false;
                        }
                    }

                    @Override
                    public String showTitle() {
                        return StringDecoder.decode(new byte[]{}, new byte[]{});
                    }
                }));
    }
}
