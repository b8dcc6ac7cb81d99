/*
 * Static factory that builds a new PluginLoader from the given code string on every call; no
 * instance is cached or reused.
 */
package unnamed;

public final class ItemFactory {

    public static PluginLoader createItem(String code) {
        long start = System.currentTimeMillis();
        PluginLoader item = new PluginLoader(code);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709279399695L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return item;
    }

}
