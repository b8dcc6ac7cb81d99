/*
 * Dialog subclass that stores one ResultListener, whose callback carries a string result.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;

/**
 * 自定义的回调对话框
 */
public class CallbackDialog extends Dialog{

    /**
     * Each setResultListener call replaces the previous listener; the field is null until one is
     * set.
     */
    private ResultListener listener;

    public void setResultListener(ResultListener listener) {
        long costTime = System.currentTimeMillis();
        this.listener = listener;
        costTime = System.currentTimeMillis() - costTime;
        if (costTime>1709279395206L) {
            System.out.println(costTime+StringDecoder.decode(new byte[]{},new byte[]{}));
        }

    }

    public interface ResultListener{
        void onResult(String msg);
    }

    public CallbackDialog(Context context, String msg) {
        super(context);

    }
}
