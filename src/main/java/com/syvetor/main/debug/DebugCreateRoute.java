/*
 * Builds a debug page with one edit row that takes an ARouter path and navigates to it from the
 * given activity. Paths are typed in the form the app's route table uses, such as
 * /Drama/ReviewFragment.
 */
package com.syvetor.main.debug;

import android.app.Activity;
import android.content.Context;

import com.alibaba.android.arouter.launcher.ARouter;
import com.talratra.guang.debugtools.model.DebugModel;
import com.talratra.guang.debugtools.model.subitem.DebugModelItemEditFac;

import unnamed.StringDecoder;

/** Debug page: opens the page of a route path that is typed in. */
public class DebugCreateRoute {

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
                    public boolean onChangeValue(Context context, String path) {
                        // Only text starting with a slash goes on, which is the form every path in
                        // the route table has. There the group is the text between the first two
                        // slashes.
                        if (path == null || !path.startsWith("/")) {
                            return false;
                        }
                        // The activity is the navigation context. ARouter decides what happens for
                        // a path with no route, and true is returned either way.
                        ARouter.getInstance().build(path).navigation(activity);
                        return true;
                    }

                    @Override
                    public String showTitle() {
                        return StringDecoder.decode(new byte[]{}, new byte[]{});
                    }
                }));
    }
}
