/*
 * Starts an activity chosen by the device manufacturer, using one Intent. Each manufacturer branch
 * sets either an explicit component or an action on that Intent. An unmatched manufacturer gets an
 * action plus a Uri built from this app's package name. Any exception raised while building or
 * starting that Intent leads to a second, fixed activity start.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

/**
 * 打开自动启动页面
 **/

public class AutoStartHelper {

    public static void openAutoStartSettings(Context context){
        Intent intent = new Intent();
        try {
            // Starting an activity from a Context that is not an Activity requires
            // FLAG_ACTIVITY_NEW_TASK, so the flag is set before any branch.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            Log.e(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + getManufacturer());
            // Branches are tested in order, with getManufacturer re-read for each, so the first
            // equal string wins. equals is case-sensitive, so a name that differs only in case
            // falls through to the final else.
            if (getManufacturer().equals(StringDecoder.decode(new byte[]{}, new byte[]{}))){
                ComponentName componentName = new ComponentName(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                intent.setComponent(componentName);
            }else if (getManufacturer().equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                intent.setAction(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (getManufacturer().equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                // unflattenFromString expects a package/class pair separated by a slash and
                // returns null otherwise, and setComponent(null) leaves the Intent with no
                // explicit target.
                ComponentName componentName = ComponentName.unflattenFromString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                intent.setComponent(componentName);
            } else if (getManufacturer().equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                ComponentName componentName = ComponentName.unflattenFromString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                intent.setComponent(componentName);
            } else if (getManufacturer().equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                ComponentName componentName = ComponentName.unflattenFromString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                intent.setComponent(componentName);
            } else if (getManufacturer().equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                ComponentName componentName = ComponentName.unflattenFromString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                intent.setComponent(componentName);
            } else if (getManufacturer().equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                ComponentName componentName = ComponentName.unflattenFromString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                intent.setComponent(componentName);
            } else if (getManufacturer().equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                ComponentName componentName = new ComponentName(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                intent.setComponent(componentName);
            } else {
                // For any other manufacturer the Intent gets an action and a Uri from
                // Uri.fromParts(scheme, this app's package name, null), so it names this app by
                // package rather than by component.
                Log.e(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                intent.setAction(StringDecoder.decode(new byte[]{}, new byte[]{}));
                Uri uri = Uri.fromParts(StringDecoder.decode(new byte[]{}, new byte[]{}), context.getPackageName(), null);
                intent.setData(uri);
            }
            // startActivity throws when nothing can handle the Intent, which jumps to the catch.
            // The toast appears only after a start that did not throw.
            context.startActivity(intent);
            Toaster.show(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
        } catch (Exception e) {
            Log.e(StringDecoder.decode(new byte[]{}, new byte[]{}), e.getLocalizedMessage());
            // This fallback start has no try of its own, so if it also throws, the exception
            // reaches the caller.
            context.startActivity(new Intent(StringDecoder.decode(new byte[]{}, new byte[]{})).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }

    /**
     * Returns Build.MANUFACTURER unchanged, so the comparisons above depend on its exact spelling
     * and case.
     */
    public static String getManufacturer(){
        String manufacturer = Build.MANUFACTURER;
        return manufacturer;
    }
}
