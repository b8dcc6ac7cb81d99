/*
 * Reads a field by reflection, looking only among the fields declared directly on the given class.
 * It returns null instead of throwing on any failure, and a null class also gives null.
 */
package unnamed;

import java.lang.reflect.Field;

public class ReflectUtil {

    public static Object getFieldValue(Object targetObject, Class<?> superClass, String name) {
        final long start = System.currentTimeMillis();
        // A null class short-circuits to null before any lookup is attempted.
        if (superClass == null) {
            final long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1709279393989L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }

        try {
            Field field;
            // getDeclaredField ignores inherited fields, so callers must pass the exact class that
            // declares name. setAccessible lets private fields be read.
            field = superClass.getDeclaredField(name);
            field.setAccessible(true);
            Object value = field.get(targetObject);
            final long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1709279393989L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return value;
        } catch (Throwable e) {
            final long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1709279393989L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
    }

}
