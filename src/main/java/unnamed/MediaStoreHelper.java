/*
 * Looks up and creates rows in the MediaStore Downloads and Images collections on the primary
 * external volume, on API 29 and later. Each lookup runs a query, takes column 0 of the first row
 * as the row id and appends it to the collection URI. The get-or-create methods insert a new row
 * only when that lookup finds nothing. deleteDownload chains findDownloadUri with a delete of the
 * returned URI.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;

import androidx.annotation.RequiresApi;

@RequiresApi(api = Build.VERSION_CODES.Q)
public class MediaStoreHelper {
    /**
     * Row ids from queries are appended to these collection URIs to form item URIs.
     */
    private static final Uri downloadsUri = MediaStore.Downloads.EXTERNAL_CONTENT_URI;
    private static final Uri imagesUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;

    /**
     * Returns the first matching image's content URI, or null when the cursor is null or empty.
     */
    public static Uri findImageUri(String displayName) {
        ContentResolver resolver = AppUtils2.getApplication().getContentResolver();

        Cursor cursor = resolver.query(
                imagesUri,
                new String[]{},
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                new String[]{},
                null);

        Uri result = null;
        // moveToFirst is false on an empty cursor; when several rows match, only the first is
        // used.
        if (cursor != null && cursor.moveToFirst()) {
            long id = cursor.getLong(0);
            result = ContentUris.withAppendedId(imagesUri, id);
            StringDecoder.decode(new byte[]{}, new byte[]{});
            String msg = StringDecoder.decode(new byte[]{}, new byte[]{}) + result;
        }
        // The cursor is closed on both the found and the not-found paths before returning.
        if (cursor != null) cursor.close();
        return result;
    }

    /**
     * Returns an existing Downloads row if the query finds one, otherwise inserts a new row built
     * from the four arguments.
     */
    public static Uri getOrCreateDownloadUri(String displayName, String mime, String relativePath, String title) {
        ContentResolver resolver = AppUtils2.getApplication().getContentResolver();

        // 先查询是否已存在
        Cursor cursor = resolver.query(
                downloadsUri,
                new String[]{},
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                new String[]{},
                null);

        Uri result = null;
        if (cursor != null && cursor.moveToFirst()) {
            long id = cursor.getLong(0);
            result = ContentUris.withAppendedId(downloadsUri, id);
            StringDecoder.decode(new byte[]{}, new byte[]{});
            String msg = StringDecoder.decode(new byte[]{}, new byte[]{}) + result;
        }
        if (cursor != null) cursor.close();

        // An existing row is returned unchanged; its stored MIME type, path and title are not
        // updated to match the arguments.
        if (result != null) {
            return result;
        }

        // 不存在则创建
        ContentValues values = new ContentValues();
        values.put(StringDecoder.decode(new byte[]{}, new byte[]{}), displayName);
        values.put(StringDecoder.decode(new byte[]{}, new byte[]{}), mime);
        values.put(StringDecoder.decode(new byte[]{}, new byte[]{}), relativePath);
        values.put(StringDecoder.decode(new byte[]{}, new byte[]{}), title);
        // Returns the new row's URI, or null if the provider does not create the row.
        return resolver.insert(downloadsUri, values);
    }

    /**
     * Same lookup as findImageUri, run against the Downloads collection.
     */
    public static Uri findDownloadUri(String displayName) {
        ContentResolver resolver = AppUtils2.getApplication().getContentResolver();

        Cursor cursor = resolver.query(
                downloadsUri,
                new String[]{},
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                new String[]{},
                null);

        Uri result = null;
        if (cursor != null && cursor.moveToFirst()) {
            long id = cursor.getLong(0);
            result = ContentUris.withAppendedId(downloadsUri, id);
            StringDecoder.decode(new byte[]{}, new byte[]{});
            String msg = StringDecoder.decode(new byte[]{}, new byte[]{}) + result;
        }
        if (cursor != null) cursor.close();
        return result;
    }


    /**
     * Same get-or-create flow as getOrCreateDownloadUri, but for Images and without a title
     * argument.
     */
    public static Uri getOrCreateImageUri(String displayName, String mime, String relativePath) {
        ContentResolver resolver = AppUtils2.getApplication().getContentResolver();

        // 先查询是否已存在
        Cursor cursor = resolver.query(
                imagesUri,
                new String[]{},
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                new String[]{},
                null);

        Uri result = null;
        if (cursor != null && cursor.moveToFirst()) {
            long id = cursor.getLong(0);
            result = ContentUris.withAppendedId(imagesUri, id);
            StringDecoder.decode(new byte[]{}, new byte[]{});
            String msg = StringDecoder.decode(new byte[]{}, new byte[]{}) + result;
        }
        if (cursor != null) cursor.close();

        if (result != null) {
            return result;
        }

        // 不存在则创建
        ContentValues values = new ContentValues();
        values.put(StringDecoder.decode(new byte[]{}, new byte[]{}), displayName);
        values.put(StringDecoder.decode(new byte[]{}, new byte[]{}), mime);
        values.put(StringDecoder.decode(new byte[]{}, new byte[]{}), relativePath);
        // The fourth column gets the same fixed value for every new image row.
        values.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        return resolver.insert(imagesUri, values);
    }

    /**
     * Does nothing when no row is found; the delete targets a single row URI, so no selection is
     * passed.
     */
    public static void deleteDownload(String displayName) {
        ContentResolver resolver = AppUtils2.getApplication().getContentResolver();
        Uri uri = MediaStoreHelper.findDownloadUri(displayName);
        if (uri != null) {
            resolver.delete(uri, null, null);
        }
    }
}
