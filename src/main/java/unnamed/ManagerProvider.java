/*
 * Fetches the DebugModelManager for a context, calls clearModels on it and returns what that call
 * returns, timing the whole step.
 */
package unnamed;

import android.content.Context;

public class ManagerProvider {


    /**
     * clearModels runs again on every call; the elapsed time prints only past the fixed threshold.
     */
    public static DebugModelManager getManager(Context context) {
        long startTime = System.currentTimeMillis();
        DebugModelManager result = DebugModelManager.getInstance(context).clearModels();
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1709279395206L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }


}
