/*
 * Holds one process-wide Application reference set through setApplication and hands out its
 * application context through getContext, so getContext works only after setApplication has run.
 * Each method times itself with currentTimeMillis and prints the elapsed milliseconds with a
 * decoded text only when that value exceeds a fixed threshold.
 */
package unnamed;

import android.app.Application;
import android.content.Context;

/**
 * Description：应用程序上下文持有者
 */
public class ApplicationHolder {
    
    /**
     * Static, so every caller shares one value; it stays null until setApplication assigns it.
     */
    private static Application application;
    
    public ApplicationHolder() {
    }
    
    public static Context getContext() {
        long startTime = System.currentTimeMillis();
        // If setApplication has not run, or was given null, getContext throws
        // IllegalStateException rather than returning null, so callers never receive a null
        // context from this path.
        if (application == null) {
            IllegalStateException exception = new IllegalStateException(
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709279394763L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            throw exception;
        }
        // Hands back the application-level context from the stored Application, not the
        // Application object itself.
        Context appContext = application.getApplicationContext();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709279394763L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return appContext;
    }
    
    /**
     * 初始化应用程序类的引用
     *
     * @param application 应用程序实例对象
     */
    public static void setApplication(Application application) {
        long startTime = System.currentTimeMillis();
        // The reference is stored before the path setup call that follows, so it is already in
        // place when that call runs.
        ApplicationHolder.application = application;
        // 调用的接收者为 null
        ((PathConstants.StoragePaths) null).initPaths(application);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709279394763L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    
}
