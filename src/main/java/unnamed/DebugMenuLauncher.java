/*
 * Asks for a runtime permission and, once it is granted, builds the debug menu by collecting debug
 * models from several providers and registering them with a shared manager. The rationale hook
 * always asks again, and the theme hook makes the permission request screen fullscreen. If
 * permission is denied, the user gets a toast, plus an alert dialog when the denial is permanent.
 * If permission is granted, the models are added in one chained sequence, an optional component
 * model is appended if one exists, and a single refresh is issued at the end.
 */
package unnamed;

import android.app.Activity;

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.main.debug.DebugCreateJump;
import com.syvetor.main.debug.DebugCreateJumpAd;
import com.syvetor.main.debug.DebugCreateRoute;
import com.syvetor.main.debug.FunctionSwitch;
import com.syvetor.main.debug.InformationDisplay;
import com.syvetor.main.debug.InformationEdit;
import com.talratra.guang.debugtools.model.DebugModel;

import java.util.List;

public class DebugMenuLauncher {

    public static void showDebugMenu(final Activity hostActivity) {
        // Passing true to again() re-issues the request whenever a rationale would be shown, so
        // the user is asked repeatedly instead of the flow stopping.
        PermissionUtils.permission(StringDecoder.decode(new byte[]{}, new byte[]{})).rationale((activity, shouldRequest) -> shouldRequest.again(true)).callback(new PermissionUtils.FullCallback() {
            @Override
            public void onDenied(List<String> list, List<String> list2) {
                // In this library's full callback, the first list holds permissions denied
                // forever, so the dialog appears only for permanent denial while the toast follows
                // every denial.
                if (!list.isEmpty()) {
                    AppUtils2.showAlertDialog(hostActivity, StringDecoder.decode(new byte[]{}, new byte[]{}), false);
                }
                Toaster.showToast(hostActivity, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onGranted(List<String> list) {
                DebugModel displayModel = InformationDisplay.getDebugModel(hostActivity);
                DebugModel debugModel = new DebugCreateRoute().getDebugModel(hostActivity);
                DebugModel jumpModel = new DebugCreateJump().getDebugModel(hostActivity);
                DebugModel jumpAdModel = new DebugCreateJumpAd().getDebugModel(hostActivity);
                DebugModel editModel = InformationEdit.getDebugModel(hostActivity);
                // Each addModel returns the manager, so the chain registers models in the written
                // order, starting with a newly built model that holds only the edit item.
                DebugModelManager addModel = ManagerProvider.getManager(AppUtils2.getApplication()).addModel(DebugModel.newDebugModel(AppUtils2.getApplication(), StringDecoder.decode(new byte[]{}, new byte[]{})).appendItem(InformationEdit.getEditItem(hostActivity)))
                        .addModel(jumpAdModel)
                        .addModel(displayModel)
                        .addModel(debugModel)
                        .addModel(jumpModel)
                        .addModel(editModel)
                        .addModel(FunctionSwitch.getDebugModel());

                // The main service may supply no debug model; a null result is skipped rather than
                // added.
                DebugModel componentModel = ComponentManager.Companion.getInstance().getMainService().getDebugModel();
                if (componentModel != null) {
                    addModel.addModel(componentModel);
                }
                // The refresh comes after every addition so the manager picks up the complete set
                // at once.
                addModel.refreshModels();
            }
        }).theme(activity -> ScreenUtils.setFullScreen(activity)).request();
    }
}
