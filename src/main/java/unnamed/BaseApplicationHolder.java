/*
 * Holds the Application object for an ActionListener implementation and returns it both as the
 * Application and as its Context. The field stays null until setApplication is called, so both
 * getters return null before then. Each method also prints its elapsed time when it exceeds a
 * fixed limit.
 */
package unnamed;

import android.app.Application;
import android.content.Context;

import androidx.annotation.CallSuper;

public abstract class BaseApplicationHolder extends AdConfig4 implements ActionListener {
    public Application application;

    @Override // unnamed.ActionListener
    public final Application getApplication() {
        long start = System.currentTimeMillis();
        Application application = this.application;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709279394793L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return application;
    }

    @Override // unnamed.ActionListener
    public final Context getApplicationContext() {
        // Returns the same Application instance as getApplication. This works because Application
        // is a Context, so no separate context is stored.
        long start = System.currentTimeMillis();
        Application application = this.application;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709279394793L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return application;
    }

    @Override // unnamed.ActionListener
    @CallSuper
    public void setApplication(Application application) {
        long start = System.currentTimeMillis();
        // Subclasses that override this method must call super (enforced by @CallSuper). Otherwise
        // the field stays unset and both final getters keep returning null.
        this.application = application;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709279394793L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
