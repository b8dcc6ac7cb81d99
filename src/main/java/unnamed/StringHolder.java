/*
 * Wraps one immutable string. getValue and getContent both return it. toString joins fixed text,
 * the value and Object's default class-name-and-hash-code string.
 */
package unnamed;

import androidx.annotation.NonNull;

/**
 * 可以自定义内部字符串的类
 */
public class StringHolder {

    private final String value;

    public StringHolder(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    public String getContent() {
        return value;
    }

    @NonNull
    @Override
    public String toString() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + value + StringDecoder.decode(new byte[]{}, new byte[]{}) + super.toString();
    }
}
