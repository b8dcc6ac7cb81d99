package com.syvetor.basis.utils.orderjson;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import unnamed.SafeJsonArray;

/**
 * Writes JSON text in the order the values are given (for the order-keeping JSON classes). Arrays are written with
 * {@link #beginArray()}, {@link #value(Object)} and {@link #endArray()}; {@link #open}/{@link #close} frame any scope,
 * {@link Scope#NULL} being a bare list of values.
 */
public class JSONStringer {

    /** Where the writer is: what has been opened and whether it holds values yet. */
    public enum Scope {
        EMPTY_ARRAY,
        NONEMPTY_ARRAY,
        NULL
    }

    public final StringBuilder out = new StringBuilder();
    private final List<Scope> stack = new ArrayList<>();
    private final String indent;

    public JSONStringer() {
        indent = null;
    }

    public JSONStringer(int indentSpaces) {
        StringBuilder spaces = new StringBuilder();
        for (int i = 0; i < indentSpaces; i++) {
            spaces.append(' ');
        }
        indent = spaces.toString();
    }

    public JSONStringer beginArray() throws JSONException {
        return open(Scope.EMPTY_ARRAY, "[");
    }

    public JSONStringer endArray() throws JSONException {
        return close(Scope.EMPTY_ARRAY, Scope.NONEMPTY_ARRAY, "]");
    }

    /** Opens a scope: writes {@code openBracket} and remembers the scope as {@code empty}. */
    public JSONStringer open(Scope empty, String openBracket) throws JSONException {
        if (!stack.isEmpty()) {
            beforeValue();
        }
        stack.add(empty);
        out.append(openBracket);
        return this;
    }

    /** Closes the innermost scope, which must be {@code empty} or {@code nonempty}, with {@code closeBracket}. */
    public JSONStringer close(Scope empty, Scope nonempty, String closeBracket) throws JSONException {
        Scope current = peek();
        if (current != empty && current != nonempty) {
            throw new JSONException("Nesting problem");
        }
        stack.remove(stack.size() - 1);
        if (current == nonempty) {
            newline();
        }
        out.append(closeBracket);
        return this;
    }

    public JSONStringer value(Object value) throws JSONException {
        if (stack.isEmpty()) {
            throw new JSONException("Nesting problem");
        }
        if (value instanceof SafeJsonArray) {
            ((SafeJsonArray) value).writeTo(this);
            return this;
        }
        beforeValue();
        if (value == null || value == JSONObject.NULL) {
            out.append("null");
        } else if (value instanceof Boolean || value instanceof JSONObject || value instanceof JSONArray) {
            out.append(value);
        } else if (value instanceof Number) {
            out.append(JSONObject.numberToString((Number) value));
        } else {
            out.append(JSONObject.quote(value.toString()));
        }
        return this;
    }

    private Scope peek() throws JSONException {
        if (stack.isEmpty()) {
            throw new JSONException("Nesting problem");
        }
        return stack.get(stack.size() - 1);
    }

    private void beforeValue() throws JSONException {
        Scope current = peek();
        if (current == Scope.NONEMPTY_ARRAY) {
            out.append(',');
            newline();
        } else if (current == Scope.EMPTY_ARRAY) {
            stack.set(stack.size() - 1, Scope.NONEMPTY_ARRAY);
            newline();
        }
    }

    private void newline() {
        if (indent == null) {
            return;
        }
        out.append('\n');
        for (int i = 0; i < stack.size(); i++) {
            out.append(indent);
        }
    }

    @Override
    public String toString() {
        return out.length() == 0 ? null : out.toString();
    }
}
