/*
 * Drives two runtime-permission flows, storage and phone state, for a
 * DramaCheckPermissionActivity. Each request method first checks whether the permissions are
 * already held and then whether a rationale is due. Only otherwise does it ask the system with its
 * own request code. handlePermissionResult later routes the answer by that code to the matching
 * activity callbacks. The two rationale callbacks let the activity either re-request or report
 * denial, holding the activity only weakly.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import com.syvetor.drama.permission.DramaCheckPermissionActivity;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;

/**
 * 存储权限帮助类
 *
 */
public final class StoragePermissionHelper {

    /**
     * 获取存储权限的请求码
     */
    private static final int STORAGE_REQUEST_CODE = 0;

    /**
     * 获取设备信息权限的请求码
     */
    private static final int PHONE_STATE_REQUEST_CODE = 1;

    /**
     * 存储权限
     */
    private static final String[] STORAGE_PERMISSIONS = {};

    /**
     * 获取手机设备信息权限
     */
    private static final String[] PHONE_STATE_PERMISSIONS = {};

    /**
     * 私有的构造函数
     */
    private StoragePermissionHelper() {
    }

    /**
     * 处理权限回调结果
     *
     * @param activity     {@link DramaCheckPermissionActivity}
     * @param requestCode  请求码
     * @param grantResults 授权结果
     */
    public static void handlePermissionResult(@NonNull final DramaCheckPermissionActivity activity, int requestCode, int[] grantResults) {
        // Only the two request codes used in this class are handled; any other code reaches
        // default and is ignored, so a new request code needs its own case here.
        switch (requestCode) {
            case STORAGE_REQUEST_CODE:
                // On grant this calls checkStorageNeedPermission, the same callback
                // requestStoragePermission uses when the permissions are already held.
                if (PermissionUtils2.allGranted(grantResults)) {
                    // 授权成功之后的回调
                    activity.checkStorageNeedPermission();
                } else {
                    // After a denial, no rationale due is treated as never-ask-again and goes to
                    // onStorageNeverAskAgain; otherwise it is an ordinary denial.
                    if (!PermissionUtils2.shouldShowRationale(activity, STORAGE_PERMISSIONS)) {
                        activity.onStorageNeverAskAgain();
                    } else {
                        activity.onStorageDenied();
                    }
                }
                break;
            case PHONE_STATE_REQUEST_CODE:
                // Mirrors the storage case with the phone-state permissions and callbacks,
                // matching what requestPhoneStatePermission calls when already granted.
                if (PermissionUtils2.allGranted(grantResults)) {
                    activity.checkStorageNotPhoneStateNeedPermission();
                } else {
                    if (!PermissionUtils2.shouldShowRationale(activity, PHONE_STATE_PERMISSIONS)) {
                        // 用户勾选了不再提示
                        activity.onStorageNotPhoneStateNeverAskAgain();
                    } else {
                        // 用户拒绝了授权
                        activity.onStorageNotPhoneStateDenied();
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Returns the static array itself, so changing its elements changes what later requests ask
     * for.
     */
    public static String[] getPhoneStatePermissions() {
        return PHONE_STATE_PERMISSIONS;
    }

    /**
     * 请求设备信息权限
     *
     * @param activity {@link DramaCheckPermissionActivity}
     */
    public static void requestPhoneStatePermission(@NonNull final DramaCheckPermissionActivity activity) {
        String[] permissions = getPhoneStatePermissions();
        // The order matters: rationale is considered only when the permissions are missing, and
        // the system dialog only when no rationale is due. The answer arrives later with
        // PHONE_STATE_REQUEST_CODE.
        if (PermissionUtils2.hasPermissions(activity, permissions)) {
            // 已拥有权限
            activity.checkStorageNotPhoneStateNeedPermission();
        } else if (PermissionUtils2.shouldShowRationale(activity, permissions)) {
            // 显示拒绝提示
            activity.onStorageNotPhoneStateShowRationale(new PhoneStateRationaleCallback(activity));
        } else {
            // 请求授权
            ActivityCompat.requestPermissions(activity, permissions, PHONE_STATE_REQUEST_CODE);
        }
    }

    /**
     * 请求存储权限
     *
     * @param activity {@link DramaCheckPermissionActivity}
     */
    public static void requestStoragePermission(@NonNull final DramaCheckPermissionActivity activity) {
        // Same three-way decision as requestPhoneStatePermission, but using STORAGE_REQUEST_CODE
        // so handlePermissionResult can tell the two flows apart.
        String[] permissions = getStoragePermissions();
        if (PermissionUtils2.hasPermissions(activity, permissions)) {
            // 已拥有权限
            activity.checkStorageNeedPermission();
        } else if (PermissionUtils2.shouldShowRationale(activity, permissions)) {
            // 显示拒绝提示
            activity.onStorageShowRationale(new StorageRationaleCallback(activity));
        } else {
            // 请求授权
            ActivityCompat.requestPermissions(activity, permissions, STORAGE_REQUEST_CODE);
        }
    }

    public static String[] getStoragePermissions() {
        return STORAGE_PERMISSIONS;
    }

    /**
     * 弹出存储权限拒绝的回调
     *
     */
    public static final class StorageRationaleCallback implements PermissionRequest {

        /**
         * Weak so a pending rationale callback does not keep the activity reachable; once the
         * activity is collected, proceed and cancel do nothing.
         */
        private final WeakReference<DramaCheckPermissionActivity> activityRef;

        /**
         * 构造函数
         *
         * @param activity {@link DramaCheckPermissionActivity}
         */
        private StorageRationaleCallback(@NonNull DramaCheckPermissionActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        /**
         * 重新申请存储权限
         */
        @Override
        public void proceed() {
            DramaCheckPermissionActivity activity = activityRef.get();
            if (activity == null) {
                return;
            }
            // Asks the system directly without rechecking rationale; the answer again arrives with
            // STORAGE_REQUEST_CODE.
            ActivityCompat.requestPermissions(activity, StoragePermissionHelper.getStoragePermissions(), STORAGE_REQUEST_CODE);
        }

        /**
         * 取消存储权限
         */
        @Override
        public void cancel() {
            DramaCheckPermissionActivity activity = activityRef.get();
            if (activity == null) {
                return;
            }
            // Cancelling is reported as an ordinary denial, not as never-ask-again.
            activity.onStorageDenied();
        }
    }

    /**
     * 弹出获取设备信息权限拒绝的回调
     *
     */
    public static final class PhoneStateRationaleCallback implements PermissionRequest {

        /**
         * Held weakly for the same reason as in StorageRationaleCallback.
         */
        private final WeakReference<DramaCheckPermissionActivity> activityRef;

        /**
         * 构造函数
         *
         * @param activity {@link DramaCheckPermissionActivity}
         */
        private PhoneStateRationaleCallback(@NonNull DramaCheckPermissionActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        /**
         * 重新申请设备信息权限
         */
        @Override
        public void proceed() {
            DramaCheckPermissionActivity activity = activityRef.get();
            if (activity == null) {
                return;
            }
            // Re-requests with PHONE_STATE_REQUEST_CODE so the answer reaches the phone-state case
            // of handlePermissionResult.
            ActivityCompat.requestPermissions(activity, StoragePermissionHelper.getPhoneStatePermissions(), PHONE_STATE_REQUEST_CODE);
        }

        /**
         * 取消设备信息权限
         */
        @Override
        public void cancel() {
            DramaCheckPermissionActivity activity = activityRef.get();
            if (activity == null) {
                return;
            }
            // Uses the same denial callback that handlePermissionResult uses when a rationale is
            // still due.
            activity.onStorageNotPhoneStateDenied();
        }
    }
}
