/*
 * Runs the runtime permission flow for a DramaCheckPermissionActivity over two permission sets,
 * STORAGE_PERMISSIONS and STORAGE_PHONE_STATE_PERMISSIONS. Each request method calls the granted
 * callback when the permissions are held, or hands the activity a PermissionRequest when a
 * rationale should be shown. Otherwise it asks the system through ActivityCompat with that set's
 * request code. onRequestPermissionsResult uses the code to choose the granted, never-ask-again or
 * denied callback.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import com.syvetor.drama.permission.DramaCheckPermissionActivity;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;

public final class StoragePermissionHelper2 {
    private static final String[] STORAGE_PERMISSIONS = {};

    /**
     * Request codes tie a system result back to its permission set, so the two codes must differ.
     */
    private static final int REQUEST_STORAGE = 0;

    private static final String[] STORAGE_PHONE_STATE_PERMISSIONS = {};

    private static final int REQUEST_STORAGE_PHONE_STATE = 1;

    private StoragePermissionHelper2() {}

    /**
     * Unknown request codes are ignored. A denial for which no rationale should be shown is
     * reported as never-ask-again; any other denial is a plain denial.
     */
    public static void onRequestPermissionsResult(@NonNull final DramaCheckPermissionActivity target, final int requestCode,
                                                  final int[] grantResults) {
        switch (requestCode) {
            case REQUEST_STORAGE:
                if (PermissionUtils2.verifyPermissions(grantResults)) {
                    target.checkStorageNeedPermission();
                } else if (!PermissionUtils2.shouldShowRequestPermissionRationale(target, STORAGE_PERMISSIONS)) {
                    target.onStorageNeverAskAgain();
                } else {
                    target.onStorageDenied();
                }
                break;
            case REQUEST_STORAGE_PHONE_STATE:
                if (PermissionUtils2.verifyPermissions(grantResults)) {
                    target.checkStorageNotPhoneStateNeedPermission();
                } else if (!PermissionUtils2.shouldShowRequestPermissionRationale(target, STORAGE_PHONE_STATE_PERMISSIONS)) {
                    target.onStorageNotPhoneStateNeverAskAgain();
                } else {
                    target.onStorageNotPhoneStateDenied();
                }
                break;
        }
    }

    public static String[] getStoragePhoneStatePermissions() {
        return STORAGE_PHONE_STATE_PERMISSIONS;
    }

    /**
     * The order matters: permissions already held skip any prompt, and the rationale is offered
     * before the system dialog.
     */
    public static void requestStoragePhoneStatePermissions(@NonNull final DramaCheckPermissionActivity target) {
        if (PermissionUtils2.hasSelfPermissions(target, STORAGE_PHONE_STATE_PERMISSIONS)) {
            target.checkStorageNotPhoneStateNeedPermission();
        } else if (PermissionUtils2.shouldShowRequestPermissionRationale(target, STORAGE_PHONE_STATE_PERMISSIONS)) {
            target.onStorageNotPhoneStateShowRationale(new NotPhoneStatePermissionRequest(target));
        } else {
            ActivityCompat.requestPermissions(target, STORAGE_PHONE_STATE_PERMISSIONS, REQUEST_STORAGE_PHONE_STATE);
        }
    }

    public static void requestStoragePermissions(@NonNull final DramaCheckPermissionActivity target) {
        if (PermissionUtils2.hasSelfPermissions(target, STORAGE_PERMISSIONS)) {
            target.checkStorageNeedPermission();
        } else if (PermissionUtils2.shouldShowRequestPermissionRationale(target, STORAGE_PERMISSIONS)) {
            target.onStorageShowRationale(new StoragePermissionRequest(target));
        } else {
            ActivityCompat.requestPermissions(target, STORAGE_PERMISSIONS, REQUEST_STORAGE);
        }
    }

    public static String[] getStoragePermissions() {
        return STORAGE_PERMISSIONS;
    }

    /**
     * Lets the activity resume or abandon the storage request after showing its rationale. The
     * activity is held weakly, so the request does not keep it alive, and both calls do nothing
     * once it has been collected.
     */
    public static final class StoragePermissionRequest implements PermissionRequest {
        private final WeakReference<DramaCheckPermissionActivity> activityRef;

        private StoragePermissionRequest(@NonNull final DramaCheckPermissionActivity activity) {
            super();
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void proceed() {
            final DramaCheckPermissionActivity activity = activityRef.get();
            if (activity == null) {
                return;
            }
            // Requests with the same code, so the result is routed through
            // onRequestPermissionsResult.
            ActivityCompat.requestPermissions(activity, getStoragePermissions(), REQUEST_STORAGE);
        }

        @Override
        public void cancel() {
            final DramaCheckPermissionActivity activity = activityRef.get();
            if (activity == null) {
                return;
            }
            // Cancelling after the rationale reports the same outcome as a plain denial.
            activity.onStorageDenied();
        }
    }

    /**
     * Same as StoragePermissionRequest, for STORAGE_PHONE_STATE_PERMISSIONS and its callbacks.
     */
    public static final class NotPhoneStatePermissionRequest implements PermissionRequest {
        private final WeakReference<DramaCheckPermissionActivity> activityRef;

        private NotPhoneStatePermissionRequest(@NonNull final DramaCheckPermissionActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void proceed() {
            final DramaCheckPermissionActivity activity = activityRef.get();
            if (activity == null) {
                return;
            }
            ActivityCompat.requestPermissions(activity, getStoragePhoneStatePermissions(), REQUEST_STORAGE_PHONE_STATE);
        }

        @Override
        public void cancel() {
            final DramaCheckPermissionActivity activity = activityRef.get();
            if (activity == null) {
                return;
            }
            activity.onStorageNotPhoneStateDenied();
        }
    }
}
