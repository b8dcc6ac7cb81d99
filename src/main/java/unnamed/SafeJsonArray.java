/*
 * Keeps an ordered list of JSON values behind an org.json-style array API. The get accessors throw
 * JSONException for an out-of-range index, a stored null or a value of the wrong type, while the
 * opt accessors return a fallback instead. Conversions go through JsonValues, and numbers passed
 * to setValue, addDouble and addValidated are first checked with JsonValues.validateDouble.
 * writeTo sends each element to a JSONStringer, and toString and toJsonString both build on it.
 * Constructors fill the list from a collection, a Java array or parsed text.
 */
package unnamed;

import androidx.annotation.RequiresApi;

import com.syvetor.basis.utils.orderjson.JSONStringer;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONTokener;

public class SafeJsonArray {
    /**
     * Can hold Java nulls left as padding by setValue as well as the SafeJsonObject.NULL sentinel;
     * when built from a JSONTokener it is the parsed array's own list, not a copy.
     */
    private final List<Object> values;

    public SafeJsonArray() {
        this.values = new ArrayList<>();
    }

    public boolean optBoolean(int index) {
        return this.optBooleanDefault(index, false);
    }

    public SafeJsonArray putDouble(int index, double value) throws JSONException {
        return this.setValue(index, value);
    }

    /**
     * An out-of-range index (opt returns null), a padding null and the SafeJsonObject.NULL
     * sentinel all count as null here.
     */
    public boolean isNull(int index) {
        Object value = this.opt(index);
        return value == null || value == SafeJsonObject.NULL;
    }

    public SafeJsonArray addInt(int value) {
        this.values.add(value);
        return this;
    }

    /**
     * Appends exactly what is given, with no number validation and no wrapping; addValidated runs
     * numbers through JsonValues.validateDouble first.
     */
    public SafeJsonArray addValue(Object value) {
        this.values.add(value);
        return this;
    }

    /**
     * Returns null both for an out-of-range index and for an entry of any other type, so null does
     * not say which case occurred.
     */
    public SafeJsonObject optJsonObject(int index) {
        Object value = this.opt(index);
        return value instanceof SafeJsonObject ? (SafeJsonObject) value : null;
    }

    public SafeJsonArray putInt(int index, int value) throws JSONException {
        return this.setValue(index, value);
    }

    /**
     * An out-of-range index and a value that JsonValues.asString cannot convert both produce the
     * fallback.
     */
    public String optStringDefault(int index, String fallback) {
        String result = JsonValues.asString(this.opt(index));
        return result != null ? result : fallback;
    }

    public double optDoubleDefault(int index, double fallback) {
        Double result = JsonValues.asDouble(this.opt(index));
        return result != null ? result.doubleValue() : fallback;
    }

    /**
     * Elements are written in list order between beginArray and endArray, each handed to
     * stringer.value exactly as stored.
     */
    public void writeTo(JSONStringer stringer) throws JSONException {
        stringer.beginArray();
        Iterator iterator = this.values.iterator();

        while (iterator.hasNext()) {
            Object value = iterator.next();
            stringer.value(value);
        }

        stringer.endArray();
    }

    /**
     * Names and values are paired by position up to the shorter length, so 3 names and 5 values
     * give 3 entries. When either array is empty the result is null rather than an empty object.
     */
    public SafeJsonObject toJsonObject(SafeJsonArray names) throws JSONException {
        SafeJsonObject result = new SafeJsonObject();
        int count = Math.min(names.length(), this.values.size());
        if (count == 0) {
            return null;
        } else {
            for (int i = 0; i < count; ++i) {
                result.put(JsonValues.asString(names.opt(i)), this.opt(i));
            }

            return result;
        }
    }

    /**
     * equals and hashCode both delegate to the backing list, so arrays holding equal elements in
     * the same order are equal and hash alike.
     */
    @Override
    public boolean equals(Object other) {
        return other instanceof SafeJsonArray && ((SafeJsonArray) other).values.equals(this.values);
    }

    @Override
    public int hashCode() {
        return this.values.hashCode();
    }

    /**
     * Each element is written in JSON form, and the separator is appended directly to the
     * stringer's buffer before every element except the first. Elements 1, 2 and 3 joined with "+"
     * therefore give the three values separated by "+", with no surrounding brackets.
     */
    public String join(String separator) throws JSONException {
        JSONStringer stringer = new JSONStringer();
        // The NULL scope opened here with an empty literal, and closed the same way at the end,
        // lets value() be called without emitting array brackets.
        stringer.open(JSONStringer.Scope.NULL, "");
        int size = this.values.size();

        for (int i = 0; i < size; ++i) {
            if (i > 0) {
                stringer.out.append(separator);
            }

            stringer.value(this.values.get(i));
        }

        stringer.close(JSONStringer.Scope.NULL, JSONStringer.Scope.NULL, "");
        return stringer.out.toString();
    }

    /**
     * Because get runs first, a missing index or a stored null throws before any conversion is
     * tried; a present value that JsonValues.asInteger rejects throws a type exception instead.
     */
    public int getInt(int index) throws JSONException {
        Object value = this.get(index);
        Integer result = JsonValues.asInteger(value);
        if (result == null) {
            throw JsonValues.typeException(index, value, StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            return (int) result;
        }
    }

    /**
     * An out-of-range index returns null instead of throwing, so a null result cannot tell that
     * case apart from removing a padding null.
     */
    public Object remove(int index) {
        if (index >= 0 && index < this.values.size()) {
            return this.values.remove(index);
        } else {
            return null;
        }
    }

    public SafeJsonArray putLong(int index, long value) throws JSONException {
        return this.setValue(index, value);
    }

    public SafeJsonArray addDouble(double value) throws JSONException {
        this.values.add(JsonValues.validateDouble(value));
        return this;
    }

    /**
     * The fallback here is the empty string, so a missing or unconvertible entry reads as "".
     */
    public String optString(int index) {
        return this.optStringDefault(index, "");
    }

    public long optLongDefault(int index, long fallback) {
        Long result = JsonValues.asLong(this.opt(index));
        return result != null ? result.longValue() : fallback;
    }

    public SafeJsonArray addLong(long value) {
        this.values.add(value);
        return this;
    }

    public boolean optBooleanDefault(int index, boolean fallback) {
        Boolean result = JsonValues.asBoolean(this.opt(index));
        return result != null ? result.booleanValue() : fallback;
    }

    /**
     * Two failures get separate messages. One is an index outside 0..size-1, including negative
     * indices, reported when List.get throws. The other is a slot holding a Java null, such as
     * padding from setValue. The SafeJsonObject.NULL sentinel is returned rather than rejected.
     */
    public Object get(int index) throws JSONException {
        Object result = null;

        try {
            result = this.values.get(index);
        } catch (IndexOutOfBoundsException e) {
            throw new JSONException(StringDecoder.decode(new byte[]{}, new byte[]{}) + index + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.values.size() + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        if (result == null) {
            throw new JSONException(StringDecoder.decode(new byte[]{}, new byte[]{}) + index + StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            return result;
        }
    }

    public SafeJsonArray getJsonArray(int index) throws JSONException {
        Object value = this.get(index);
        if (value instanceof SafeJsonArray) {
            return (SafeJsonArray) value;
        } else {
            throw JsonValues.typeException(index, value, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The index is checked first, so negative or past-the-end indices return null instead of
     * throwing.
     */
    public Object opt(int index) {
        return index >= 0 && index < this.values.size() ? this.values.get(index) : null;
    }

    public double getDouble(int index) throws JSONException {
        Object value = this.get(index);
        Double result = JsonValues.asDouble(value);
        if (result == null) {
            throw JsonValues.typeException(index, value, StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            return result;
        }
    }

    /**
     * Numbers are validated before the list is touched, so if validation throws the array is
     * unchanged. Writing past the end pads the list: with size 2 and index 4, nulls fill slots 2
     * to 4 and slot 4 is then set, giving size 5. A negative index skips the padding loop, and
     * List.set then throws IndexOutOfBoundsException.
     */
    public SafeJsonArray setValue(int index, Object value) throws JSONException {
        if (value instanceof Number) {
            JsonValues.validateDouble(((Number) value).doubleValue());
        }

        // Pad with nulls so that the index exists
        while (this.values.size() <= index) {
            this.values.add(null);
        }

        this.values.set(index, value);
        return this;
    }

    public SafeJsonArray putBoolean(int index, boolean value) throws JSONException {
        return this.setValue(index, value);
    }

    public long optLong(int index) {
        return this.optLongDefault(index, 0L);
    }

    public int length() {
        return this.values.size();
    }

    public SafeJsonArray optJsonArray(int index) {
        Object value = this.opt(index);
        return value instanceof SafeJsonArray ? (SafeJsonArray) value : null;
    }

    public String getString(int index) throws JSONException {
        Object value = this.get(index);
        String result = JsonValues.asString(value);
        if (result == null) {
            throw JsonValues.typeException(index, value, StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            return result;
        }
    }

    /**
     * The fallback 0.0/0.0 is NaN, so a missing or unconvertible entry reads as NaN rather than 0.
     */
    public double optDouble(int index) {
        return this.optDoubleDefault(index, 0.0D / 0.0);
    }

    public boolean getBoolean(int index) throws JSONException {
        Object value = this.get(index);
        Boolean result = JsonValues.asBoolean(value);
        if (result == null) {
            throw JsonValues.typeException(index, value, StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            return result;
        }
    }

    public String toJsonString(int indentSpaces) throws JSONException {
        JSONStringer stringer = new JSONStringer(indentSpaces);
        this.writeTo(stringer);
        return stringer.toString();
    }

    public long getLong(int index) throws JSONException {
        Object value = this.get(index);
        Long result = JsonValues.asLong(value);
        if (result == null) {
            throw JsonValues.typeException(index, value, StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            return result.longValue();
        }
    }

    /**
     * Unlike addValue, numbers are first passed through JsonValues.validateDouble; other values
     * are appended unchanged.
     */
    public void addValidated(Object value) throws JSONException {
        if (value instanceof Number) {
            JsonValues.validateDouble(((Number) value).doubleValue());
        }

        this.addValue(value);
    }

    public int optInt(int index) {
        return this.optIntDefault(index, 0);
    }

    public SafeJsonArray addBoolean(boolean value) {
        this.values.add(value);
        return this;
    }

    public SafeJsonObject getJsonObject(int index) throws JSONException {
        Object value = this.get(index);
        if (value instanceof SafeJsonObject) {
            return (SafeJsonObject) value;
        } else {
            throw JsonValues.typeException(index, value, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public int optIntDefault(int index, int fallback) {
        Integer result = JsonValues.asInteger(this.opt(index));
        return result != null ? result.intValue() : fallback;
    }

    /**
     * A JSONException raised while writing is caught and null is returned, so callers get null
     * rather than an exception.
     */
    @Override
    public String toString() {
        try {
            JSONStringer stringer = new JSONStringer();
            this.writeTo(stringer);
            return stringer.toString();
        } catch (JSONException e) {
            return null;
        }
    }

    /**
     * Each item goes through SafeJsonObject.wrap before being appended; a null collection leaves
     * the array empty.
     */
    @RequiresApi(19)
    public SafeJsonArray(Collection collection) {
        this();
        if (collection != null) {
            Iterator iterator = collection.iterator();

            while (iterator.hasNext()) {
                Object item = iterator.next();
                this.addValue(SafeJsonObject.wrap(item));
            }
        }

    }

    /**
     * Adopts the backing list of the parsed value without copying it when that value is a
     * SafeJsonArray; any other parsed value throws a type exception.
     */
    public SafeJsonArray(JSONTokener tokener) throws JSONException {
        Object value = tokener.nextValue();
        if (value instanceof SafeJsonArray) {
            this.values = ((SafeJsonArray) value).values;
        } else {
            throw JsonValues.typeExceptionNoIndex(value, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public SafeJsonArray(String json) throws JSONException {
        this(new JSONTokener(json));
    }

    /**
     * Reads any Java array, including primitive arrays, through java.lang.reflect.Array and wraps
     * each element in turn. A non-array argument throws JSONException naming its class, and a null
     * argument fails at getClass with a NullPointerException.
     */
    @RequiresApi(19)
    public SafeJsonArray(Object array) throws JSONException {
        if (!array.getClass().isArray()) {
            throw new JSONException(StringDecoder.decode(new byte[]{}, new byte[]{}) + String.valueOf(array.getClass()));
        } else {
            int length = Array.getLength(array);
            this.values = new ArrayList(length);

            for (int i = 0; i < length; ++i) {
                this.addValue(SafeJsonObject.wrap(Array.get(array, i)));
            }

        }
    }
}
