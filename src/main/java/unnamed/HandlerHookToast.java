/*
 * Uses reflection to replace the Handler held inside a Toast's inner object with a HandlerProxy
 * built around the original Handler. The static block resolves the two fields once for the whole
 * class; replaceHandler then reads the inner object from a given toast, reads its handler and
 * writes the proxy back in its place.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.widget.Toast;

import java.lang.reflect.Field;

public class HandlerHookToast extends Toast {

    private static Field innerObjectField;
    private static Field handlerField;

    static{
        // A failed lookup is swallowed here and leaves the fields null; replaceHandler then throws
        // on first use, and its own catch prints the exception.
        try {
            innerObjectField = Toast.class.getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
            innerObjectField.setAccessible(true);
            handlerField = innerObjectField.getType().getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
            handlerField.setAccessible(true);
        }catch (Exception e){}
    }

    public HandlerHookToast(Context context) {
        super(context);
    }

    public static void replaceHandler(Toast toast){
        long start = System.currentTimeMillis();
        try {
            Object inner = innerObjectField.get(toast);
            Handler mHandler = (Handler) handlerField.get(inner);
            handlerField.set(inner,new HandlerProxy(mHandler));//替换
        }catch (Exception e){
            e.printStackTrace();
        }
        long span = System.currentTimeMillis() - start;
        if(span > 1709279394806L){
            System.out.println(span + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
