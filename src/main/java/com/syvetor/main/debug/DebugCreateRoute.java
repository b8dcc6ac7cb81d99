package com.syvetor.main.debug;

import android.app.Activity;
import android.content.Context;

import com.alibaba.android.arouter.launcher.ARouter;
import com.talratra.guang.debugtools.model.DebugModel;
import com.talratra.guang.debugtools.model.subitem.DebugModelItemEditFac;

/** Debug page: opens the page of a route path that is typed in. */
public class DebugCreateRoute {

    public DebugModel getDebugModel(Activity activity) {
        return DebugModel.newDebugModel(activity, "Open a route")
                .appendItem(new DebugModelItemEditFac().create(new DebugModelItemEditFac.DebugModelItemEdit.ISettingEdit() {
                    @Override
                    public String defaultValue() {
                        return "";
                    }

                    @Override
                    public String editDialogTitleShow() {
                        return "Route path";
                    }

                    @Override
                    public String rightButtonShow() {
                        return "Open";
                    }

                    @Override
                    public boolean onChangeValue(Context context, String path) {
                        if (path == null || !path.startsWith("/")) {
                            return false;
                        }
                        ARouter.getInstance().build(path).navigation(activity);
                        return true;
                    }

                    @Override
                    public String showTitle() {
                        return "Route";
                    }
                }));
    }
}
