/*
 * On API 21 and up, loads a class by a decoded name, gets an instance from a static no-argument
 * method and calls a second no-argument method on it. That result is returned only when it is a
 * Boolean. Any failure, such as a missing class or method, gives false, and the stack trace is
 * printed only in debug builds.
 */
package unnamed;

import android.os.Build;

import java.lang.reflect.Method;

public class ReflectiveFlagChecker {

    public static boolean checkReflectiveFlag() {
        try {
            if (Build.VERSION.SDK_INT < 21) {
                return false;
            }

            Class<?> targetClass = Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Static no-argument method that returns the instance to query
            Method instanceMethod = targetClass.getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (instanceMethod == null)
                return false;
            Object instance = instanceMethod.invoke(null);
            if (instance == null)
                return false;
            Method flagMethod = targetClass.getDeclaredMethod(StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            if (flagMethod == null)
                return false;
            Object result = flagMethod.invoke(instance);
            if (result instanceof Boolean)
                return (Boolean) result;
        } catch (Throwable e) {
            if (DebugConfig.isDebug()) {
                e.printStackTrace();
            }
        }
        return false;
    }
}
