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
    }

    /**
     * The one instance of the class registered for the type, or else of a registered class that implements it (the
     * app-info provider is registered under the SDK configuration's name); a new instance is handed the Application.
     */
    @SuppressWarnings("unchecked")
    public static synchronized <T> T getModule(Class<T> type) {
        Class<?> implClass = IMPLEMENTATIONS.get(type.getCanonicalName());
        for (Class<?> registered : IMPLEMENTATIONS.values()) {
            if (implClass == null && type.isAssignableFrom(registered)) {
                implClass = registered;
            }
        }
        if (implClass == null) {
            return null;
        }
        Object module = INSTANCES.get(implClass.getName());
        if (module == null) {
            try {
                module = implClass.getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
            if (module instanceof ActionListener) {
                ((ActionListener) module).setApplication(AppContext2.getApplication());
            }
            INSTANCES.put(implClass.getName(), module);
        }
        return (T) module;
    }

    public static <T> T get(Class<T> type) {
        return getModule(type);
    }
}
