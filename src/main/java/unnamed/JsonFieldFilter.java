/*
 * A fastjson PropertyPreFilter that limits serialization of one ReportBean subclass to the
 * property names given in @JSONField annotations on that class's fields. The constructor gathers
 * those names once, and apply decides each property in a fixed order. A null object or one that is
 * not an instance of the target class is always let through. A name in the exclusion set is
 * dropped. After that, a name passes only if the inclusion set is empty or contains it. The
 * getters expose the sets themselves, so callers can change them after construction.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONField;
import com.alibaba.fastjson.serializer.JSONSerializer;
import com.alibaba.fastjson.serializer.PropertyPreFilter;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Set;

/**
 * JSONField.name 如果设置了注解中的名字，就只序列化（输出）有限的字段
 */
public class JsonFieldFilter implements PropertyPreFilter {

    private final Class<?> targetClass;

    /**
     * 根据注解的name字段配置，将需要输出的字段加入
     */
    private final Set<String> includedNames = new HashSet<>();

    private final Set<String> excludedNames = new HashSet<>();

    public JsonFieldFilter(Class<? extends ReportBean> tClass) {
        targetClass = tClass;

        // getDeclaredFields only covers fields declared on this class, so annotations on inherited
        // fields add nothing.
        Field[] fields = tClass.getDeclaredFields();
        for (Field field : fields) {
            JSONField jsonField = field.getAnnotation(JSONField.class);
            if (jsonField != null) {
                // The annotation's name is collected even when no name was set on the annotation.
                includedNames.add(jsonField.name());
            }
        }

    }

    @Override
    public boolean apply(JSONSerializer serializer, Object object, String name) {
        long nowTime = System.currentTimeMillis();
        if (object == null) {
            long endTime = System.currentTimeMillis();
            if (endTime - nowTime > 1709279394379L) {
                System.out.println(endTime - nowTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
        // Objects of other classes nested in the output are not restricted by this filter.
        if (targetClass != null && !targetClass.isInstance(object)) {
            long endTime = System.currentTimeMillis();
            if (endTime - nowTime > 1709279394379L) {
                System.out.println(endTime - nowTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
        // Exclusions are checked first, so a name that is in both sets is dropped.
        if (excludedNames.contains(name)) {
            long endTime = System.currentTimeMillis();
            if (endTime - nowTime > 1709279394379L) {
                System.out.println(endTime - nowTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // !!! 注意：如果到这里，说明没在排除列表中，那只判断是否在许可列表中
        if (includedNames.size() == 0 || includedNames.contains(name)) {
            long endTime = System.currentTimeMillis();
            if (endTime - nowTime > 1709279394379L) {
                System.out.println(endTime - nowTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
        long endTime = System.currentTimeMillis();
        if (endTime - nowTime > 1709279394379L) {
            System.out.println(endTime - nowTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }


    /**
     * @return the excludedNames
     */
    public Set<String> getExcludedNames() {
        long nowTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        if (endTime - nowTime > 1709279394379L) {
            System.out.println(endTime - nowTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // The live set is returned, not a copy, so adding to it changes what apply drops.
        return excludedNames;
    }


    /**
     * @return the includedNames
     */
    public Set<String> getIncludedNames() {
        long nowTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        if (endTime - nowTime > 1709279394379L) {
            System.out.println(endTime - nowTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return includedNames;
    }


    /**
     * @return the targetClass
     */
    public Class<?> getTargetClass() {
        long nowTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        if (endTime - nowTime > 1709279394379L) {
            System.out.println(endTime - nowTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return targetClass;
    }

}
