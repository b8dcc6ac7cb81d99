/*
 * Stores the Application and settings handed to init and uses them to compute an initialized flag
 * lazily in checkInit. init must come first, because checkInit passes the stored fields straight
 * to nativeInit. The base nativeInit returns false, so checkInit keeps calling it on every call
 * until a subclass overrides it and it succeeds. getApplicationContent returns the stored
 * Application, which is null before init.
 */
package unnamed;

import android.app.Application;
import android.content.Context;

import androidx.annotation.CallSuper;

/**
 * 内容初始化器基类
 *
 */
public abstract class BaseContentInitializer implements AdInitializer {
    public Application mApplication;

    public Settings3 mContentParams;

    /**
     * Set only by checkInit; once it is true, nativeInit is not called again.
     */
    public boolean mInit = false;

    /**
     * A cached true returns without further work; otherwise the nativeInit result is stored, so a
     * false result means the next call tries again.
     */
    public boolean checkInit() {
        long _st = System.currentTimeMillis();
        long _et;
        if (mInit) {
            _et = System.currentTimeMillis() - _st;
            if(_et> 1709279399682L){
                System.out.println(_et + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            {return true;}
        } else {
            mInit = nativeInit(mApplication, mContentParams);
            {
                _et = System.currentTimeMillis() - _st;
                if(_et> 1709279399682L){
                    System.out.println(_et + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return mInit;
            }
        }
    }

    /**
     * The base version does nothing and reports failure; subclasses override it to do the real
     * setup and return true on success.
     */
    public boolean nativeInit(Application application, Settings3 contentParams) {
        long _st = System.currentTimeMillis();
        long _et;
        {
            _et = System.currentTimeMillis() - _st;
            if(_et> 1709279399682L){
                System.out.println(_et + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
    }

    @Override
    public Context getApplicationContent() {
        long _st = System.currentTimeMillis();
        long _et;
        {
            _et = System.currentTimeMillis() - _st;
            if(_et> 1709279399682L){
                System.out.println(_et + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return mApplication;
        }
    }

    /**
     * Overrides must call super, or the fields stay unset and checkInit passes nulls to
     * nativeInit.
     */
    @Override
    @CallSuper
    public void init(Application application, Settings3 contentParams) {
        long _st = System.currentTimeMillis();
        long _et;
        mApplication = application;
        mContentParams = contentParams;
        _et = System.currentTimeMillis() - _st;
        if(_et> 1709279399682L){
            System.out.println(_et + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
