/*
 * A lazily created singleton that enqueues file downloads with the system DownloadManager into the
 * app's external files area, opens each finished file, and launches selected packages once a
 * matching package broadcast arrives. Two receivers registered in the constructor drive the
 * bookkeeping: the completion receiver removes a package from successPackages, and the package
 * receiver launches and removes it from pendingPackages. When both lists are empty, release
 * unregisters the receivers, clears all state and nulls the instance, so the next getInstance
 * builds a fresh helper. Each download request runs on its own new thread, and a failure is
 * reported by a toast on the main thread.
 */
package unnamed;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

public class DownloadHelper {
    private static final String DOWNLOAD_DIR = Environment.DIRECTORY_DOWNLOADS + File.separator + StringDecoder.decode(new byte[]{}, new byte[]{});
    private static volatile DownloadHelper instance;
    private DownloadManager downloadManager;
    /**
     * Packages whose download has been enqueued and whose completion broadcast has not yet
     * arrived.
     */
    private List<String> successPackages;
    /**
     * Packages to launch once a package broadcast names them; filled only when checkInstall is
     * true.
     */
    private List<String> pendingPackages;
    /**
     * The completion broadcast carries only the download id, so this map recovers which package it
     * belongs to.
     */
    private ConcurrentHashMap<Long, String> downloadIdToPackage;
    private BroadcastReceiver packageReceiver;
    private BroadcastReceiver completeReceiver;
    private Context context;
    private DownloadHelper(Context context) {
        // Stores the application context so the singleton holds no Activity. Both receivers are
        // registered on it and must be unregistered from it.
        this.context = context.getApplicationContext();
        successPackages = Collections.synchronizedList(new ArrayList<>());
        pendingPackages = Collections.synchronizedList(new ArrayList<>());
        downloadIdToPackage = new ConcurrentHashMap<>();
        registerReceivers();
    }

    /**
     * Double-checked locking on the volatile field. Only the first caller's context is used; later
     * contexts are ignored until release clears the instance.
     */
    public static DownloadHelper getInstance(Context context) {
        if (instance == null) {
            synchronized (DownloadHelper.class) {
                if (instance == null) {
                    instance = new DownloadHelper(context);
                }
            }
        }
        return instance;
    }

    private void registerReceivers() {
        packageReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
                if (intent.getAction().equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    // The package name is the scheme-specific part of the broadcast's data URI. It
                    // is acted on only if it was queued with checkInstall.
                    String packageName = intent.getData().getSchemeSpecificPart();
                    if (pendingPackages.contains(packageName)) {
                        AppUtils3.launchApp(context, packageName);
                        pendingPackages.remove(packageName);
                        checkAndRelease();
                    }
                }
            }
        };
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(StringDecoder.decode(new byte[]{}, new byte[]{}));
        intentFilter.addDataScheme(StringDecoder.decode(new byte[]{}, new byte[]{}));
        context.registerReceiver(packageReceiver, intentFilter);

        completeReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
                if (intent.getAction().equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    long downloadId = intent.getLongExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), -1L);
                    DownloadManager.Query query = new DownloadManager.Query();
                    query.setFilterById(downloadId);
                    String filePath = null;
                    Cursor cursor = null;
                    try {
                        // Any exception here is only printed, so the package bookkeeping below
                        // still runs. The cursor is closed in finally on both paths.
                        cursor = downloadManager.query(query);
                        if (cursor.moveToFirst()) {
                            filePath = cursor.getString(cursor.getColumnIndex(StringDecoder.decode(new byte[]{}, new byte[]{})));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    } finally {
                        if (cursor != null) {
                            cursor.close();
                        }
                    }
                    if (filePath != null) {
                        AppUtils2.openFile(filePath, DownloadHelper.this.context);
                    }
                    // A download enqueued without a package name has no entry, and removing null
                    // leaves the list unchanged, yet checkAndRelease still runs and may release
                    // the helper.
                    String packageName = downloadIdToPackage.get(downloadId);
                    successPackages.remove(packageName);
                    checkAndRelease();
                }
            }
        };
        context.registerReceiver(completeReceiver, new IntentFilter(StringDecoder.decode(new byte[]{}, new byte[]{})));
    }

    // Releases the helper once no download or install is being tracked.
    private void checkAndRelease() {
        if (successPackages.isEmpty() && pendingPackages.isEmpty()) {
            release();
        }
    }


    private void release() {
        // Called only from checkAndRelease or releaseInstance. After instance is set to null, this
        // object's receivers are gone, and a new getInstance registers fresh ones.
        context.unregisterReceiver(packageReceiver);
        context.unregisterReceiver(completeReceiver);
        successPackages.clear();
        pendingPackages.clear();
        downloadIdToPackage.clear();
        instance = null;
    }

    private static boolean isInsideDir(File dir, File file) throws IOException {
        // Canonical paths resolve ".." and links. Appending the separator keeps a sibling such as
        // ".../dl2" from matching a base of ".../dl".
        String base = dir.getCanonicalPath() + File.separator;
        return file.getCanonicalPath().startsWith(base);
    }

    public static void releaseInstance() {
        if (instance != null) {
            instance.release();
        }
    }

    /**
     * Each call starts a separate thread, so concurrent requests have no ordering among them.
     */
    public void downloadInBackground(final String fileName, final String url, final String packageName, final boolean checkInstall) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                enqueueDownload(fileName, url, packageName, checkInstall);
            }
        }).start();
    }

    private void enqueueDownload(final String fileName, final String url, final String packageName, final boolean checkInstall) {
        if (downloadManager == null) {
            // Fetched on first use rather than in the constructor.
            downloadManager = (DownloadManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        try {
            Uri downloadUri = Uri.parse(url);
            DownloadManager.Request request = new DownloadManager.Request(downloadUri);
            String targetName;
            if (fileName == null) {
                // A null name falls back to the current time in milliseconds.
                targetName = String.valueOf(System.currentTimeMillis());
            } else {
                targetName = fileName;
            }
            // The suffix is appended only when it is missing, so it is never doubled.
            if (!targetName.endsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                targetName += StringDecoder.decode(new byte[]{}, new byte[]{});
            }
            File baseDir = context.getExternalFilesDir(DOWNLOAD_DIR);
            // Names that escape the download directory, such as "../x", are rejected. The
            // exception lands in the catch below and shows the toast. The check is skipped when
            // external storage is unavailable and baseDir is null.
            if (baseDir != null && !isInsideDir(baseDir, new File(baseDir, targetName))) {
                throw new IllegalArgumentException(targetName);
            }
            File destFile = context.getExternalFilesDir(DOWNLOAD_DIR + File.separator + targetName);
            // Clears whatever already sits at the target path before DownloadManager writes there.
            if (destFile.exists()) {
                destFile.delete();
            }
            request.setDestinationInExternalFilesDir(context, DOWNLOAD_DIR, targetName);
            request.setDescription((fileName == null ? "" : fileName) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
            request.setMimeType(StringDecoder.decode(new byte[]{}, new byte[]{}));
            request.allowScanningByMediaScanner();
            request.setVisibleInDownloadsUi(true);

            long downloadId = downloadManager.enqueue(request);
            // Tracking starts only after enqueue succeeds, and only for a non-empty package name.
            // A package appears in pendingPackages only alongside an entry in successPackages.
            if (!TextUtils.isEmpty(packageName)) {
                downloadIdToPackage.put(downloadId, packageName);
                successPackages.add(packageName);
                if (checkInstall) {
                    pendingPackages.add(packageName);
                }
            }
        } catch (Exception e) {
            // This code runs on the worker thread, so the toast is posted to the main looper.
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    Toaster.makeText(context, fileName + StringDecoder.decode(new byte[]{}, new byte[]{}), 0).show();
                }
            });
        }
    }


}
