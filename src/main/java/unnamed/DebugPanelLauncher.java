/*
 * Requests a runtime permission through PermissionUtils before opening a debug panel. When it is
 * granted, two debug models are built and added to the manager obtained for the application, which
 * is then shown. When it is denied, a toast always appears, preceded by an alert if any permission
 * was denied forever.
 */
package unnamed;

import android.app.Activity;

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.syvetor.main.debug.InformationDisplay;
import com.syvetor.main.debug.SdkInformationDisplay;
import com.talratra.guang.debugtools.model.DebugModel;

import java.util.List;

public class DebugPanelLauncher {

    public static void showDebugPanel(Activity activity) {
        // The rationale handler always calls again(true), so the request is repeated whenever a
        // rationale would be shown. The theme puts the request screen in full screen.
        PermissionUtils.permission(StringDecoder.decode(new byte[]{}, new byte[]{})).rationale((activity1, shouldRequest) -> shouldRequest.again(true)).callback(new PermissionUtils.FullCallback() {
            @Override
            public void onGranted(List<String> permissionsGranted) {
                DebugModel informationModel = InformationDisplay.createDebugModel(activity);
                // A lambda is passed instead of a built display, so SdkInformationDisplay.create
                // runs whenever the model invokes it, not here.
                DebugModel sdkInformationModel = DebugModel.newDebugModel(activity, StringDecoder.decode(new byte[]{}, new byte[]{}), () -> SdkInformationDisplay.create(activity));
                ManagerProvider.getManager(AppUtils2.getApplication()).addDebugModel(informationModel).addDebugModel(sdkInformationModel).show();
            }

            @Override
            public void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied) {
                // The alert is limited to permanent denials, while the toast below follows every
                // denial.
                if (!permissionsDeniedForever.isEmpty()) {
                    AppUtils2.showAlertDialog(activity, StringDecoder.decode(new byte[]{}, new byte[]{}), false);
                }
                Toaster.show(activity, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }).theme(ScreenUtils::setFullScreen).request();
    }

}
