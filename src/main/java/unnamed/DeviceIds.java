/*
 * Supplies the application Context and a per-device id that persists. getDeviceId builds a
 * SharedPrefsStore on getContext() and writes a new id when the stored one is empty. Both methods
 * time themselves and print the elapsed milliseconds only when it exceeds a fixed constant.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import java.util.UUID;

public final class DeviceIds {

    /**
     * Throws on construction, so the class is reached only through its static methods.
     */
    private DeviceIds() {
        throw new RuntimeException(DeviceIds.class.getSimpleName() + StringDecoder.decode(new byte[]{}, new byte[]{}));

    }

    public static Context getContext() {
        long startTime = System.currentTimeMillis();
        // The factory is looked up again on every call, and nothing is cached here.
        ContentLoaderFactory factory = ModuleRegistry2.getModule(ContentLoaderFactory.class);
        Context applicationContent = factory.getApplicationContent();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709279399711L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return applicationContent;
    }

    // Returns the stored id, generating and saving a random 16-character one on first use.
    public static String getDeviceId() {
        long startTime = System.currentTimeMillis();
        SharedPrefsStore pref = new SharedPrefsStore(getContext(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        String id = pref.getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (TextUtils.isEmpty(id)) {
            // Keeps the first 16 characters of a random UUID string after the replace. substring
            // throws if fewer remain.
            id = UUID.randomUUID().toString().replace(StringDecoder.decode(new byte[]{}, new byte[]{}), "").substring(0, 16);
            pref.saveString(StringDecoder.decode(new byte[]{}, new byte[]{}), id);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709279399711L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return id;
    }


}
