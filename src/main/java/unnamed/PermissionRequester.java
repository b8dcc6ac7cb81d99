/*
 * Requests one permission through PermissionUtils for a stored activity. When it is granted, the
 * code builds a debug model holding an InformationEdit item, installs it on the manager and shows
 * it. On denial it always shows a toast, and it also shows an alert dialog when the denied list is
 * non-empty. The static resolveChannel separately maps the source id from DeviceInfoHelper to one
 * of four decoded names.
 */
package unnamed;

import android.app.Activity;

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.syvetor.main.debug.InformationEdit;
import com.talratra.guang.debugtools.model.DebugModel;

import java.util.List;

public class PermissionRequester {
    private Activity activity;

    public PermissionRequester(Activity activity) {
        this.activity = activity;
    }

    /**
     * Each candidate is compared as candidate.equals(source), so a null or unmatched source
     * returns an empty string.
     */
    public static String resolveChannel() {
        String source = DeviceInfoHelper.getSourceId(true);
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(source)) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (ConfigConstants.configValue48.equals(source)) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(source)) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(source)) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        return "";
    }

    /**
     * Static accessor that the anonymous callback uses to reach the stored activity.
     */
    public static Activity getActivity(PermissionRequester instance) {
        return instance.activity;
    }

    public void requestPermission() {
        // The rationale hook immediately calls again(true) to continue the request without an
        // explanation step, and the theme hook sets the permission screen to full screen.
        PermissionUtils.permission(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .rationale((activity, shouldRequest1) -> shouldRequest1.again(true))
                .callback(new PermissionUtils.FullCallback() { // 回调
                    @Override
                    public void onDenied(List<String> allDenied, List<String> deniedForever) {
                        // The alert dialog depends on allDenied being non-empty, while the toast
                        // below runs on every call to onDenied.
                        if (!allDenied.isEmpty()) {
                            AppUtils2.showAlertDialog(getActivity(PermissionRequester.this), StringDecoder.decode(new byte[]{}, new byte[]{}), false);
                        }
                        ToastHelper.showToast(getActivity(PermissionRequester.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                    /**
                     * @param permissionsGranted 授权成功的权限
                     */
                    @Override
                    public void onGranted(List<String> permissionsGranted) {
                        // 加载调试面板
                        ManagerProvider.getManager(AppUtils2.getApplication()).setModel(
                                DebugModel.newDebugModel(AppUtils2.getApplication(),  StringDecoder.decode(new byte[]{}, new byte[]{}))
                                        .appendItem(InformationEdit.createItem(getActivity(PermissionRequester.this)))
                        ).show();
                    }
                })
                .theme(ScreenUtils::setFullScreen)
                .request();
    }
}
