/*
 * Connects the application holder to a DailyBooleanCache. setApplication creates the cache after
 * the superclass records the application, attachContext clears it, and setPrivacyCallback passes
 * the callback to its load method. setApplication must run first, because the other two methods
 * use the field it assigns.
 */
package unnamed;

import android.app.Application;
import android.content.Context;

public class BaseApplicationHolderImpl extends BaseApplicationHolder implements AppAdContract {

    /**
     * Assigned only in setApplication and null before that call.
     */
    private DailyBooleanCache moduleManager;

    @Override
    public void setApplication(Application application) {
        long costTime = System.currentTimeMillis();
        super.setApplication(application);
        moduleManager = new DailyBooleanCache();
        costTime = System.currentTimeMillis() - costTime;
        if (costTime>1709279394723L) {
            System.out.println(costTime+StringDecoder.decode(new byte[]{},new byte[]{}));
        }

    }

    @Override
    public void attachContext(Context context) {
        long costTime = System.currentTimeMillis();
        moduleManager.clear(context);
        costTime = System.currentTimeMillis() - costTime;
        if (costTime>1709279394723L) {
            System.out.println(costTime+StringDecoder.decode(new byte[]{},new byte[]{}));
        }

    }

    @Override
    public void setPrivacyCallback(ResultCallback2<Boolean> callback) {
        long costTime = System.currentTimeMillis();
        moduleManager.load(callback);
        costTime = System.currentTimeMillis() - costTime;
        if (costTime>1709279394723L) {
            System.out.println(costTime+StringDecoder.decode(new byte[]{},new byte[]{}));
        }

    }
}
