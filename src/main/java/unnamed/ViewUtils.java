/*
 * Static helpers for views: detaching a view from its parent and converting density-independent
 * pixels to pixels. Each helper prints its elapsed time when it exceeds a fixed limit.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

public class ViewUtils {
    public static void removeFromParent(View view) {
        long start = System.currentTimeMillis();
        // A null view, or one whose parent is not a ViewGroup, is left alone without throwing.
        if (view != null) {
            ViewParent parent = view.getParent();
            if (parent instanceof ViewGroup) {
                ((ViewGroup) parent).removeView(view);
            }
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709279394146L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static int dpToPx(Context context, float dp) {
        long start = System.currentTimeMillis();
        // Adding 0.5 before truncating rounds positive results to the nearest pixel. For example,
        // density 2.75 and 10 dp give 27.5 + 0.5 = 28.0, so the result is 28.
        int dpToPx = (int) ((context.getResources().getDisplayMetrics().density * dp) + 0.5f);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709279394146L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return dpToPx;
    }
}
