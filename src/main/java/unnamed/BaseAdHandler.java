/*
 * Base of a handler chain. tryShow asks this handler first and, if it refuses, passes the same
 * context and key along the nextHandler links.
 */
package unnamed;

import android.content.Context;

/**
 * 责任链基类
 */
public abstract class BaseAdHandler implements AdHandler {
    public AdHandler nextHandler;
    
    @Override
    public void setNextHandler(AdHandler nextHandler) {
this.nextHandler = nextHandler;
        
    }
    
    @Override
    public AdHandler getNextHandler() {
return nextHandler;
        
    }

    @Override
    public boolean tryShow(Context context, String key) {
if (canShowLocally(context, key)) {
    return true;
} else if (nextHandler != null) {
    return nextHandler.tryShow(context, key);
} else {
    // The chain has ended and no handler accepted, so the request is refused.
    return false;
}
        
    }
    
    /**
     * 子类实现本地展示逻辑
     */
    public abstract boolean canShowLocally(Context context, String key);
}
