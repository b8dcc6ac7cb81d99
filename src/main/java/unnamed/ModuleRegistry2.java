/*
 * Fills a map from module interface names to AdInitializer instances when the class loads, then
 * hands them out by interface and initializes all of them in one pass. Each registration first
 * creates the named implementation class by reflection. If that fails, it tries the interface name
 * plus a suffix, and if both fail the interface stays unregistered. getModule and initAll only
 * read the map, so a module missing after class loading stays missing.
 */
package unnamed;

import android.app.Application;

import com.talratra.guang.content.base.module.IJuXiangWanSceneModule;
import com.talratra.guang.content.base.module.IXiaomanSceneModule;

import java.util.Hashtable;
import java.util.Map;

public final class ModuleRegistry2 {
    /**
     * Hashtable is synchronized and rejects null keys and values; its keys here are canonical
     * interface names.
     */
    private static final Map<String, AdInitializer> modules = new Hashtable<String, AdInitializer>();

    static {
        registerModule(AppContextHolder2.class.getCanonicalName(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        registerModule(ContentHost.class.getCanonicalName(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        registerModule(IXiaomanSceneModule.class.getCanonicalName(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        registerModule(ContentLoaderFactory.class.getCanonicalName(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        registerModule(ContentAd.class.getCanonicalName(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        registerModule(ContentModule.class.getCanonicalName(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        registerModule(ContentCallbacks.class.getCanonicalName(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        registerModule(IJuXiangWanSceneModule.class.getCanonicalName(), StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    /**
     * Class.forName(...).newInstance() needs a public no-arg constructor; a missing class, a
     * throwing constructor or a class that is not an AdInitializer (ClassCastException) all lead
     * to the fallback.
     */
    private static void registerModule(String interClass, String implClass) {
        long start = System.currentTimeMillis();
        try {
            // 尝试加载接口的实现类
            modules.put(interClass, (AdInitializer) Class.forName(implClass).newInstance());

        } catch (Exception e) {
            AdInitializer loadModule = null;
            try {
                // 回退：按接口名加后缀加载实现类
                loadModule = (AdInitializer) Class.forName(interClass + StringDecoder.decode(new byte[]{}, new byte[]{})).newInstance();
            } catch (Exception e1) {

            }
            // A failure of the fallback is swallowed, so interClass then has no entry and
            // getModule returns null for it.
            if (null != loadModule) {
                modules.put(interClass, loadModule);
            }
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709279399685L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    public static <T extends AdInitializer> T getModule(Class<T> clseses) {
        long start = System.currentTimeMillis();
        // Looks up by canonical name; the cast to T is unchecked, so a wrong type fails only where
        // the caller uses the result as T.
        AdInitializer module = modules.get(clseses.getCanonicalName());
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709279399685L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return (T) module;
    }
    public static void initAll(Application app, Settings3 config) {
        long start = System.currentTimeMillis();
        // Hashtable iteration order is not registration order, so no module can count on another
        // being initialized before it.
        for (Map.Entry<String, AdInitializer> AdInitializerEntry : modules.entrySet()) {
            AdInitializer AdInitializer = AdInitializerEntry.getValue();
            if (null != AdInitializer) {
                AdInitializer.init(app, config);
            }
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709279399685L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
