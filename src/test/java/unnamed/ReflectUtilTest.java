package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

/** The ad adapters read the SDKs' private fields through ReflectUtil; a field that isn't there ends in null, not a throw. */
public class ReflectUtilTest {

    static class Base {
        private final String secret = "s";
    }

    static class Child extends Base {
    }

    @Test
    public void readsAPrivateFieldOfTheGivenClassAndReturnsNullWhenItIsMissing() {
        Child child = new Child();
        assertEquals("s", ReflectUtil.getFieldValue(child, Base.class, "secret"));
        assertNull(ReflectUtil.getFieldValue(child, Child.class, "secret"));
        assertNull(ReflectUtil.getFieldValue(child, Base.class, ""));
        assertNull(ReflectUtil.getFieldValue(child, null, "secret"));
    }
}
