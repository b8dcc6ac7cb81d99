package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The registry of the SDK's service interfaces: ClassRegistrar and ClassMappingRegistry register the implementation
 * class of each interface under the interface's canonical name; getModule makes one instance of it on first use.
 */
public final class ModuleRegistry {
    private static final Map<String, Class<?>> IMPLEMENTATIONS = new ConcurrentHashMap<>();
    private static final Map<String, Object> INSTANCES = new ConcurrentHashMap<>();

    private ModuleRegistry() {
    }

    public static void registerModule(String name, Class<?> implClass) {
        IMPLEMENTATIONS.put(name, implClass);
        INSTANCES.remove(name);
    }

    @SuppressWarnings("unchecked")
    public static synchronized <T> T getModule(Class<T> type) {
        String name = type.getCanonicalName();
        Object module = INSTANCES.get(name);
        if (module == null) {
            Class<?> implClass = IMPLEMENTATIONS.get(name);
            if (implClass == null) {
                return null;
            }
            try {
                module = implClass.getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
            INSTANCES.put(name, module);
        }
        return (T) module;
    }

    public static <T> T get(Class<T> type) {
        return getModule(type);
    }
}
