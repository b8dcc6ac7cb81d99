/*
 * Shows a permission statement screen, asks for storage and, depending on device state,
 * phone-state runtime permissions, and reports the outcome to a caller-supplied callback. Callers
 * check needRequestPermission, then call requestPermission, which stores the callback in a static
 * field and starts this activity. onCreate rejects at once if a denial was recorded within the
 * last day; otherwise it fills in the explanation text and starts the request through
 * StoragePermissionHelper2. The PermissionsDispatcher-annotated methods are the outcomes: each
 * sends analytics and ends through allowAndFinish or rejectAndFinish. Plain denials store a
 * timestamp that drives the one-day block.
 */
package com.syvetor.drama.permission;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.syvetor.drama.R;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.OnShowRationale;
import permissions.dispatcher.RuntimePermissions;

import unnamed.ActivityInitializer;
import unnamed.AnalyticsReporter;
import unnamed.AppUtils2;
import unnamed.PreferenceStore;
import permissions.dispatcher.PermissionRequest;
import unnamed.StoragePermissionHelper2;
import unnamed.AppPrefs;
import unnamed.StringDecoder;

@RuntimePermissions
public class DramaCheckPermissionActivity extends AppCompatActivity {

    /**
     * Static, so it links the static entry point to the activity instance; each requestPermission
     * call overwrites it, and nothing here resets it after use.
     */
    public static PermissionCallback mDramaPermissionCallback;

    public interface PermissionCallback {
        void onAllowed();
        void onRejected();
    }

    /**
     * True when the device runs API 29 or later or AppPrefs reports no non-default value; on API
     * 30 it is true whatever the preference holds. The two decode results are discarded.
     */
    private static boolean isNotNeedImeiPermission() {
        boolean z = (Build.VERSION.SDK_INT >= 29 || !AppPrefs.getInstance().hasNonDefaultValue()) ;
        if (z) {
            StringDecoder.decode(new byte[0], new byte[0]);
            StringDecoder.decode(new byte[0], new byte[0]);
        }
        return z;
    }

    /**
     * PermissionUtils.isGranted is true only when every permission passed to it is granted.
     */
    public static boolean hasStoragePermission() {
        return PermissionUtils.isGranted(StringDecoder.decode(new byte[0], new byte[0]), StringDecoder.decode(new byte[0], new byte[0]));
    }

    public static boolean hasPhoneStatePermission() {
        boolean granted = PermissionUtils.isGranted(StringDecoder.decode(new byte[0], new byte[0]));
        StringDecoder.decode(new byte[0], new byte[0]);
        String s1 = StringDecoder.decode(new byte[0], new byte[0]) + granted;
        return granted;
    }

    /**
     * Checks two decoded permission names when isNotNeedImeiPermission holds and three otherwise;
     * context is not used.
     */
    public static boolean hasPermission(Context context) {
        if (isNotNeedImeiPermission()) {
            return PermissionUtils.isGranted(StringDecoder.decode(new byte[0], new byte[0]), StringDecoder.decode(new byte[0], new byte[0]));
        } else {
            return PermissionUtils.isGranted(StringDecoder.decode(new byte[0], new byte[0]), StringDecoder.decode(new byte[0], new byte[0]), StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    // A denial blocks new requests for one day
    private static boolean hasDenied() {
        // The default of 0 makes elapsed time huge when nothing is stored, so the result is false.
        // A denial stored 10 hours ago gives 36,000,000 ms, below the 86,400,000 ms window, so the
        // result is true.
        long lr = PreferenceStore.openSessionStore(AppUtils2.getApplication()).getLong(StringDecoder.decode(new byte[0], new byte[0]), 0L);
        boolean lock = System.currentTimeMillis() - lr < 24 * 3600 * 1000;
        return lock;
    }

    public static boolean needRequestPermission(Context context) {
        boolean hasPermission = hasPermission(context);
        // A request is due only when permissions are missing and no denial falls inside the last
        // day.
        boolean request = !hasPermission && !hasDenied();
        return request;
    }

    public static void requestPermission(PermissionCallback callback) {
        mDramaPermissionCallback = callback;
        // Uses the application context because this is static and has no activity to start from.
        Intent intent = new Intent(AppUtils2.getApplication(), DramaCheckPermissionActivity.class);
        ActivityUtils.startActivity(intent);
    }

    private static void saveDenied() {
        PreferenceStore editor = PreferenceStore.openSessionStore(AppUtils2.getApplication());
        // Called with the same decode arguments that hasDenied reads, and the timestamp written
        // here starts the one-day block.
        editor.putLong(StringDecoder.decode(new byte[0], new byte[0]), System.currentTimeMillis());
        editor.applyAsync();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        ActivityInitializer.beforeCreate(this);
        super.onCreate(savedInstanceState);
        // Exits before setContentView, so no layout is shown and the callback gets onRejected.
        if (hasDenied()) {
            rejectAndFinish();
            return;
        }
        setContentView(R.layout.gz_drama_permission_statement);

        TextView tvTitle = (TextView) findViewById(R.id.tv_title);
        tvTitle.setText(StringDecoder.decode(new byte[0], new byte[0]));

        TextView tvStorage = (TextView) findViewById(R.id.permission_storage);
        SpannableString ss1 = new SpannableString(StringDecoder.decode(new byte[0], new byte[0]));
        // setSpan throws if the decoded text is shorter than 5 characters, so that text must be at
        // least that long.
        ss1.setSpan(new StyleSpan(Typeface.BOLD), 0, 5, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        tvStorage.setText(ss1);

        TextView tvPhoneState = (TextView) findViewById(R.id.permission_phonestate);
        SpannableString ss2 = new SpannableString(StringDecoder.decode(new byte[0], new byte[0]));
        // Bolds the first 8 characters, so this text must be at least 8 characters long.
        ss2.setSpan(new StyleSpan(Typeface.BOLD), 0, 8, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        tvPhoneState.setText(ss2);

        // When the check holds, the phone-state row is hidden and the storage-plus-phone-state
        // request is started; otherwise the storage-only request is used.
        if (isNotNeedImeiPermission()) {
            tvPhoneState.setVisibility(View.GONE);
            StoragePermissionHelper2.requestStoragePhoneStatePermissions(this);
            AnalyticsReporter.reportCode2Star0A();
        } else {
            StoragePermissionHelper2.requestStoragePermissions(this);
            AnalyticsReporter.reportCode2Star0A();
            AnalyticsReporter.reportCode2Star0E();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The grant results go to the helper together with the request code, so the outcome
        // handling happens there.
        StoragePermissionHelper2.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    public void rejectAndFinish() {
        // The activity finishes before the callback runs, so the callback must not depend on this
        // screen still being shown.
        finish();
        if (mDramaPermissionCallback != null) {
            mDramaPermissionCallback.onRejected();
        }
    }

    public void allowAndFinish() {
        finish();
        if (mDramaPermissionCallback != null) {
            mDramaPermissionCallback.onAllowed();
        }
    }

    @Override
    public void finish() {
        // Every finish, whether allow or reject, sends this report. The zero transition afterwards
        // suppresses the close animation.
        AnalyticsReporter.reportCode3A(true);
        super.finish();
        overridePendingTransition(0, 0);
    }

    /**
     * Runs once all three permissions are granted.
     */
    @NeedsPermission(
            {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE}
    )
    public void checkStorageNeedPermission() {
        AnalyticsReporter.reportCode2Star1E(true);
        AnalyticsReporter.reportCode2Star1A(true);
        allowAndFinish();
    }

    /**
     * 拒绝授权
     */
    @OnPermissionDenied({Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE})
    public void onStorageDenied() {
        // Only plain denials record the timestamp. Never-ask-again does not, so later calls may
        // open this screen again.
        saveDenied();
        AnalyticsReporter.reportCode2Star1E(hasStoragePermission());
        AnalyticsReporter.reportCode2Star1A(hasPhoneStatePermission());
        rejectAndFinish();
    }

    /**
     * 拒绝授权并勾选不再询问
     */
    @OnNeverAskAgain({Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE})
    public void onStorageNeverAskAgain() {
        // Reports the actual grant state of each group, since the user may have granted some
        // permissions and not others.
        AnalyticsReporter.reportCode2Star1E(hasStoragePermission());
        AnalyticsReporter.reportCode2Star1A(hasPhoneStatePermission());
        rejectAndFinish();
    }

    @OnShowRationale({Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE})
    public void onStorageShowRationale(final PermissionRequest request) {
        // Proceeds at once without showing any rationale UI.
        request.proceed();
    }

    /**
     * Storage-only variant: runs when both storage permissions are granted.
     */
    @NeedsPermission(
            {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}
    )
    public void checkStorageNotPhoneStateNeedPermission() {
        AnalyticsReporter.reportCode2Star1E(true);
        allowAndFinish();
    }

    /**
     * 拒绝授权
     */
    @OnPermissionDenied({Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    public void onStorageNotPhoneStateDenied() {
        saveDenied();
        // Reports false directly instead of re-checking the grant state, unlike the
        // three-permission handler.
        AnalyticsReporter.reportCode2Star1E(false);
        rejectAndFinish();
    }

    /**
     * 拒绝授权并勾选不再询问
     */
    @OnNeverAskAgain({Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    public void onStorageNotPhoneStateNeverAskAgain() {
        AnalyticsReporter.reportCode2Star1E(false);
        rejectAndFinish();
    }

    @OnShowRationale({Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    public void onStorageNotPhoneStateShowRationale(final PermissionRequest request) {
        // Same immediate proceed as the three-permission rationale handler.
        request.proceed();
    }

}
