/*
 * Keeps a small key/value store in java.util.Properties format and persists it in shared storage:
 * on Android Q and later inside one MediaStore image entry, on older versions in a plain file
 * under the public Documents directory. Callers use getProperty and saveProperty, which return the
 * default or do nothing unless DebugConfig is enabled and a permission is granted, and then
 * dispatch by SDK level. On the MediaStore path, ensureEntry runs first and creates a new entry
 * when the marker kept in MMKV no longer resolves, carrying over the contents of the last matching
 * entry. findFirstUri then picks the entry to read or write. Values are memoized in valueCache and
 * the chosen entry in cachedUri, and both are shared under the instance lock.
 */
package unnamed;

import android.app.RecoverableSecurityException;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;

import androidx.annotation.RequiresApi;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.syvetor.basis.saf.SAFTransActivity;
import com.tencent.mmkv.MMKV;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

public class MediaStoreProperties {

    private static final String mediaNameKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String uriKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final Uri externalImagesUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
    /**
     * Used as the prefix of the MediaStore entry names (followed by a timestamp) and as the base
     * name of the pre-Q properties file.
     */
    private static final String folderName = StringDecoder.decode(new byte[]{}, new byte[]{}) + ConfigConstants.configValue44;
    private static final String relativeDir = Environment.DIRECTORY_DOCUMENTS + File.separator + StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Pre-Q file location: the storage root, then the Documents-relative directory, then
     * folderName plus a suffix.
     */
    private static final String propsFilePath = PathConstants.StoragePaths.rootDir + File.separator + relativeDir + File.separator + folderName + StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Set once in getInstance through double-checked locking; volatile makes the fully constructed
     * object visible to threads that skip the lock.
     */
    private static volatile MediaStoreProperties instance;

    private final MMKV mmkv;
    /**
     * Per-key memo for the MediaStore path, filled by reads and writes. Nothing here removes keys,
     * so once a key is cached the entry is not read again for it.
     */
    private final Map<String, String> valueCache = new HashMap<>();
    /**
     * Set only when findFirstUri finds a row, so a failed lookup is retried on the next call; once
     * set, it is returned without querying.
     */
    private Uri cachedUri;

    private MediaStoreProperties() {
        // MMKV store whose uriKey value records the creation timestamp of the current MediaStore
        // entry.
        mmkv = MMKV.mmkvWithID(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    /**
     * Loads the whole file on every call. Any failure, including a file that does not exist yet,
     * yields defaultValue.
     */
    private synchronized String readPropertyFromFile(String key, String defaultValue) {
        Properties properties = new Properties();
        try (FileInputStream inputStream = new FileInputStream(propsFilePath)) {
            properties.load(inputStream);
            return properties.getProperty(key, defaultValue);
        } catch (Exception e) {
            return defaultValue;
        }
    }
    /**
     * Read-modify-write: the existing keys are loaded before the FileOutputStream is opened,
     * because opening it truncates the file and every other key would be lost.
     */
    private synchronized void writePropertyToFile(String key, String value) {
        // Repeats the gate of saveProperty, so callers that reach this method directly are held to
        // the same condition.
        if(!DebugConfig.isEnabled() || !PermissionUtils.isGranted(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            return;
        }

        // Creates the file and its parent directories so that the FileInputStream below does not
        // fail on the very first write.
        FileUtils.createOrExistsFile(propsFilePath);
        Properties properties = new Properties();
        FileInputStream fileInputStream = null;
        FileOutputStream fileOutputStream = null;
        try {
            fileInputStream = new FileInputStream(propsFilePath);
            properties.load(fileInputStream);

            fileOutputStream = new FileOutputStream(propsFilePath);
            properties.setProperty(key, value);
            // store rewrites all keys, not only the one set here, under a header comment built
            // around the key.
            properties.store(fileOutputStream, StringDecoder.decode(new byte[]{}, new byte[]{}) + key + StringDecoder.decode(new byte[]{}, new byte[]{}));
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if(fileInputStream != null) {
                    fileInputStream.close();
                }
                if(fileOutputStream != null) {
                    fileOutputStream.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.Q)
    private synchronized String readPropertyFromMediaStore(String key, String defaultValue) {
        // Runs before the cache check so that an entry exists even when every value is answered
        // from memory.
        ensureEntry();
        // A key cached as null, which happens when the key is missing and defaultValue was null,
        // falls through and the entry is read again.
        if (valueCache.containsKey(key)) {
            String cachedValue = valueCache.get(key);
            if (cachedValue != null) {
                return cachedValue;
            }
        }

        Uri uri = findFirstUri();
        if (uri != null) {
            ContentResolver contentResolver = AppUtils2.getApplication().getContentResolver();
            InputStream inputStream = null;

            try {
                inputStream = contentResolver.openInputStream(uri);
                Properties properties = new Properties();
                properties.load(inputStream);
                String value = properties.getProperty(key, defaultValue);
                // The default is cached as well. For example, getProperty("a", "x") on a missing
                // key caches "x", so a later getProperty("a", "y") returns "x".
                valueCache.put(key, value);
                return value;
            } catch (Exception e) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
            } finally {
                if (inputStream != null) {
                    try {
                        inputStream.close();
                    } catch (IOException ignored) {}
                }
            }
        }

        // Reached when there is no entry or reading fails; in that case nothing is cached.
        return defaultValue;
    }

    /**
     * Queries the images collection with the same kind of selection as findFirstUri but takes the
     * last row. ensureEntry uses that row as the source to copy from, and the result is null when
     * there are no rows or no cursor.
     */
    private Uri findLastUri() {
        ContentResolver contentResolver = AppUtils2.getApplication().getContentResolver();
        Uri uri = null;
        Uri externalUri = externalImagesUri;
        Cursor cursor = contentResolver.query(externalUri, new String[]{}, StringDecoder.decode(new byte[]{}, new byte[]{}), new String[]{}, null);
        if (cursor != null && cursor.moveToLast()) {
            // Column 0 of the projection is treated as the media id that is appended to the
            // collection URI.
            long id = cursor.getLong(0);
            uri = ContentUris.withAppendedId(externalUri, id);
            String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + uri;
        }
        if(cursor != null) {
            cursor.close();
        }
        return uri;
    }

    /**
     * Picks the first matching row as the working entry and remembers it in cachedUri.
     */
    private Uri findFirstUri() {
        if (cachedUri != null) return cachedUri;
        String encodeString = mmkv.decodeString(uriKey);
        ContentResolver contentResolver = AppUtils2.getApplication().getContentResolver();
        Uri uri = null;
        Uri externalUri = externalImagesUri;
        Cursor cursor = contentResolver.query(externalUri, new String[]{}, StringDecoder.decode(new byte[]{}, new byte[]{}), new String[]{}, null);
        if (cursor != null && cursor.moveToFirst()) {
            long id = cursor.getLong(0);
            uri = ContentUris.withAppendedId(externalUri, id);
            String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + uri;
        }
        if(cursor != null) {
            cursor.close();
        }
        if (uri != null) {
            cachedUri = uri;
        }
        return uri;
    }

    public static MediaStoreProperties getInstance() {
        if (instance == null) {
            synchronized (MediaStoreProperties.class) {
                if (instance == null) {
                    instance = new MediaStoreProperties();
                }
            }
        }
        return instance;
    }

    /**
     * Runs as the callback after the user grants a deletion. It deletes that entry and then
     * re-runs deleteOtherEntries to handle the rest; failures are dropped.
     */
    private void deleteUri(ContentResolver contentResolver, Uri uri) {
        try {
            contentResolver.delete(uri, null, null);
            deleteOtherEntries();
        } catch (Exception e) {
        }
    }

    @RequiresApi(Build.VERSION_CODES.Q)
    private void handleRecoverableException(RecoverableSecurityException e) {
    }

    @RequiresApi(Build.VERSION_CODES.Q)
    private synchronized void writePropertyToMediaStore(String key, String value) {
        ensureEntry();
        // The target is the first matching row, the same one readPropertyFromMediaStore reads.
        Uri uri = findFirstUri();
        if (uri != null) {
            ContentResolver contentResolver = AppUtils2.getApplication().getContentResolver();
            InputStream inputStream = null;
            OutputStream outputStream = null;

            try {
                try {
                    // If opening for read fails, properties stays empty and the entry is rewritten
                    // holding only this one key.
                    inputStream = contentResolver.openInputStream(uri);
                } catch (Exception e) {
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                }
                // Load the stored properties first: opening the entry for writing truncates it
                Properties properties = new Properties();
                if (inputStream != null) {
                    properties.load(inputStream);
                }
                try {
                    outputStream = contentResolver.openOutputStream(uri);
                } catch (Exception ignored) {}
                if (outputStream != null) {
                    // The cache changes only once the entry is open for writing, so a failed open
                    // leaves the cache as it was.
                    valueCache.put(key, value);
                    properties.setProperty(key, value);
                    properties.store(outputStream, StringDecoder.decode(new byte[]{}, new byte[]{}) + key + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            } catch (IOException e) {
            } finally {
                if (inputStream != null) {
                    try {
                        inputStream.close();
                    } catch (IOException ignored) {}
                }
                if (outputStream != null) {
                    try {
                        outputStream.close();
                    } catch (IOException ignored) {}
                }
            }
        }
    }

    /**
     * Without the debug switch or the permission, the call is silently ignored.
     */
    public synchronized void saveProperty(String key, String value) {
        if(!DebugConfig.isEnabled() || !PermissionUtils.isGranted(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            return;
        }
        // From Q on, the value goes into the MediaStore entry; on older versions it goes into the
        // file at propsFilePath.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            writePropertyToMediaStore(key, value);
        } else {
            writePropertyToFile(key, value);
        }
    }
    /**
     * Deletes matching rows other than the one findFirstUri picks, so that a single entry remains.
     */
    public synchronized void deleteOtherEntries() {
        Uri saveUri = findFirstUri();

        ContentResolver contentResolver = AppUtils2.getApplication().getContentResolver();
        Cursor cursor = contentResolver.query(externalImagesUri, new String[]{}, StringDecoder.decode(new byte[]{}, new byte[]{}), new String[]{}, null);

        if (cursor != null) {
            while (cursor.moveToNext()) {
                cursor.getString(cursor.getColumnIndex(StringDecoder.decode(new byte[]{}, new byte[]{})));
                long mediaId = cursor.getLong(0);
                Uri entryUri = ContentUris.withAppendedId(externalImagesUri, mediaId);

                // Both URIs are built with withAppendedId on the same base, so equal ids give
                // equal strings.
                if (saveUri.toString().equals(entryUri.toString())) {
                    continue;
                }

                try {
                    String str = StringDecoder.decode(new byte[]{}, new byte[]{}) + entryUri;
                    contentResolver.delete(entryUri, null, null);
                } catch (Exception e) {
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    // The user has to grant the deletion; it continues from the callback
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && e instanceof RecoverableSecurityException) {
                        SAFTransActivity.startIntentSenderForResult(AppUtils2.getApplication(), (RecoverableSecurityException) e,
                                () -> deleteUri(contentResolver, entryUri));
                        // Stops the scan while consent is pending. The rows left over are handled
                        // when the callback re-runs this method.
                        break;
                    }
                }
            }
            cursor.close();
        }
    }
    /**
     * Returns defaultValue without touching storage unless the debug switch is on and the
     * permission is granted.
     */
    public synchronized String getProperty(String key, String defaultValue) {
        if(!DebugConfig.isEnabled() || !PermissionUtils.isGranted(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            return defaultValue;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            return readPropertyFromMediaStore(key, defaultValue);
        } else {
            return readPropertyFromFile(key, defaultValue);
        }
    }
    // Makes sure a MediaStore image entry holding the properties exists
    public void ensureEntry() {
        // An empty value means no entry has been recorded by this app's MMKV data.
        String encodeString = mmkv.decodeString(uriKey, "");

        if (!TextUtils.isEmpty(encodeString)) {
            // Any matching row counts as the recorded entry. If none is found, the stale marker is
            // cleared and a new entry is created.
            Uri existingUri = findFirstUri();
            if (existingUri != null) {
                return;
            } else {
                mmkv.encode(uriKey, "");
            }
        }
        // Looked up before the insert, so the newly created row cannot be its own copy source.
        Uri propertiesUri = findLastUri();
        ContentValues values = new ContentValues();
        // The same timestamp is used for the entry's names and is stored as the marker. For
        // example, folderName + "12345" gives both names, and "12345" goes under uriKey.
        String timestamp = String.valueOf(System.currentTimeMillis());
        values.put(StringDecoder.decode(new byte[]{}, new byte[]{}), folderName + timestamp);
        values.put(StringDecoder.decode(new byte[]{}, new byte[]{}), folderName + timestamp);
        values.put(StringDecoder.decode(new byte[]{}, new byte[]{}), relativeDir);
        values.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));

        ContentResolver contentResolver = AppUtils2.getApplication().getContentResolver();
        // insert may return null. Then nothing is written and the marker stays empty, so the next
        // call tries again.
        Uri uri = contentResolver.insert(externalImagesUri, values);

        if (uri != null) {
            OutputStream outputStream = null;
            try {
                outputStream = contentResolver.openOutputStream(uri);
                if (outputStream != null) {
                    // First time storing, create and store an empty Properties object
                    if (propertiesUri == null) {
                        // First time storing, create and store an empty Properties object
                        Properties properties = new Properties();
                        properties.store(outputStream, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        StringDecoder.decode(new byte[]{}, new byte[]{});
                        // The marker is recorded only after the new entry has been written.
                        mmkv.encode(uriKey, timestamp);
                    } else {
                        // Copy data from file B to file A
                        StringDecoder.decode(new byte[]{}, new byte[]{});
                        InputStream inputStream = null;
                        try {
                            try {
                                inputStream = contentResolver.openInputStream(propertiesUri);
                            } catch (Exception e) {
                                StringDecoder.decode(new byte[]{}, new byte[]{});
                            }
                            Properties existingProperties = new Properties();
                            if (inputStream != null) {
                                existingProperties.load(inputStream);
                            }
                            String keys = StringDecoder.decode(new byte[]{}, new byte[]{})
                                    + existingProperties.stringPropertyNames();
                            StringDecoder.decode(new byte[]{}, new byte[]{});

                            // Copies every loaded key into the new entry; if the source could not
                            // be opened, an empty set is written.
                            existingProperties.store(outputStream, StringDecoder.decode(new byte[]{}, new byte[]{}));
                            mmkv.encode(MediaStoreProperties.uriKey, timestamp);
                        } catch (IOException e) {
                        } finally {
                            if (inputStream != null) {
                                try {
                                    inputStream.close();
                                } catch (IOException ignored) {}
                            }
                        }
                    }
                }
            } catch (Exception e) {
            } finally {
                // Closing the output stream finishes the write to the new entry; close errors are
                // ignored.
                if (outputStream != null) {
                    try {
                        outputStream.close();
                    } catch (IOException ignored) {}
                }
            }
        }
    }
}
