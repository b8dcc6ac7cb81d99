/*
 * Abstract base for AdLoaderHandler implementations, giving subclasses getCoreService, which looks
 * up the shared AdConfig4 module in ModuleRegistry on every call instead of caching it.
 */
package unnamed;

public abstract class BaseModule implements AdLoaderHandler {

    public AdConfig4 getCoreService() {
        long t1 = System.currentTimeMillis();
        AdConfig4 adConfig4 = ModuleRegistry.getModule(AdConfig4.class);
        long t2 = System.currentTimeMillis() - t1;
        if (t2 > 1709279394016L) {
            System.out.println(t2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adConfig4;
    }
}
