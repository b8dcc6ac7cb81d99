/*
 * Decrypts the values of a JSON object and turns each one into a short list of fields.
 * parseJsonToMap walks the top-level keys and passes each non-empty value to decryptValue, which
 * calls ConvertR.decryptByPrivate with the shared decryptKey. parseFourFields then reads four
 * named fields from the decrypted JSON. saveDecryptedJson runs only when SdkManager reports debug
 * mode; it replaces each value with its decrypted JSON object and logs the result. Every method
 * times itself and prints the elapsed time only when it passes a fixed threshold.
 */
package unnamed;

import android.text.TextUtils;

import com.talratra.guang.convert.ConvertR;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonConfig {
    /**
     * Decoded once when the class loads, then passed to every decryptValue call, so all values are
     * decrypted with this one key.
     */
    private static final String decryptKey= StringDecoder.decode(new byte[]{},new byte[]{});

    /**
     * Every top-level key gets an entry. It holds an empty list when the value is empty or
     * decrypts to empty text, and the four fields in fixed order otherwise. If the outer JSON
     * can't be parsed, the catch returns an empty map.
     */
    public static Map<String, List<String>> parseJsonToMap(String jsonString) {
        long startTime = System.currentTimeMillis();

        Map<String, List<String>> map = new HashMap<>();
        // Null or empty input skips parsing and returns the empty map.
        if (TextUtils.isEmpty(jsonString)) {
            long endTime = System.currentTimeMillis();
            long costTime = (endTime - startTime);
            if (costTime>1709279394306L){
                System.out.println(costTime+ StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return map;
        }

        try {
            JSONObject jsonObject = new JSONObject(jsonString);
            Iterator<String> keys = jsonObject.keys();

            while (keys.hasNext()) {
                String key = keys.next();
                String value = jsonObject.optString(key);
                // Each key gets its own new list, so no two entries share one.
                List<String> feilds = new ArrayList<>();
                if (!TextUtils.isEmpty(value)) {
                    String decryptValue = decryptValue(value);
                    if (!TextUtils.isEmpty(decryptValue)) {
                        // parseFourFields returns an empty list when the decrypted text is not a
                        // JSON object, so such a key still maps to an empty list.
                        feilds.addAll(parseFourFields(decryptValue));
                    }
                }
                map.put(key, feilds);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        long endTime = System.currentTimeMillis();
        long costTime = (endTime - startTime);
        if (costTime>1709279394306L){
            System.out.println(costTime+ StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return map;
    }

    /**
     * Decrypts every value of the given JSON object and logs the result (debug only).
     */
    public static void saveDecryptedJson(String jsonString) {
        long startTime = System.currentTimeMillis();

        // Outside debug mode the method returns before parsing, so nothing is decrypted or logged.
        if (!SdkManager.isDebugEnabled()) {
            long endTime = System.currentTimeMillis();
            long costTime = (endTime - startTime);
            if (costTime>1709279394306L){
                System.out.println(costTime+ StringDecoder.decode(new byte[]{},new byte[]{}));
            }

            return;
        }

        if (TextUtils.isEmpty(jsonString)) {
            Logger.warn(null, StringDecoder.decode(new byte[]{},new byte[]{}));

            long endTime = System.currentTimeMillis();
            long costTime = (endTime - startTime);
            if (costTime>1709279394306L){
                System.out.println(costTime+ StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return;
        }

        JSONObject newJsonObject;

        try {
            newJsonObject = new JSONObject(jsonString);
            Iterator<String> keys = newJsonObject.keys();

            while (keys.hasNext()) {
                String key = keys.next();
                String value = newJsonObject.optString(key);

                if (!TextUtils.isEmpty(value)) {
                    String decryptValue = decryptValue(value);
                    // Each decrypted value must itself parse as a JSON object. If any one fails,
                    // the catch below drops the whole result.
                    JSONObject valueObject = new JSONObject(decryptValue);
                    newJsonObject.put(key, valueObject);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            // A single bad value therefore makes the method log an empty object, not a partial
            // one.
            newJsonObject = new JSONObject();
        }

        String newJson = newJsonObject.toString();
        Logger.info(null, StringDecoder.decode(new byte[]{},new byte[]{}) + newJson);
        long endTime = System.currentTimeMillis();
        long costTime = (endTime - startTime);
        if (costTime>1709279394306L){
            System.out.println(costTime+ StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    /**
     * A key that is missing yields "", so a parsed object always gives four entries. For example,
     * an object with only the first key gives [value, "", "", ""]. If parsing fails the list stays
     * empty.
     */
    private static List<String> parseFourFields(String jsonString) {
        long startTime = System.currentTimeMillis();

        List<String> fields = new ArrayList<>();
        try {
            JSONObject jsonObject = new JSONObject(jsonString);

            String firstField = jsonObject.optString(StringDecoder.decode(new byte[]{},new byte[]{}), "");
            String secondField = jsonObject.optString(StringDecoder.decode(new byte[]{},new byte[]{}), "");
            String thirdField = jsonObject.optString(StringDecoder.decode(new byte[]{},new byte[]{}), "");
            String fourthField = jsonObject.optString(StringDecoder.decode(new byte[]{},new byte[]{}), "");

            fields.add(firstField);
            fields.add(secondField);
            fields.add(thirdField);
            fields.add(fourthField);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        long endTime = System.currentTimeMillis();
        long costTime = (endTime - startTime);
        if (costTime>1709279394306L){
            System.out.println(costTime+ StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return fields;
    }



    /**
     * parseJsonToMap treats an empty result from this call as "no fields".
     */
    public static String  decryptValue( String value) {
        long startTime = System.currentTimeMillis();

        String decryptByPrivate = ConvertR.decryptByPrivate(value,decryptKey);

        long endTime = System.currentTimeMillis();
        long costTime = (endTime - startTime);
        // The elapsed time is printed only when it exceeds this constant; each method in the class
        // ends with the same check.
        if (costTime>1709279394306L){
            System.out.println(costTime+ StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return decryptByPrivate;
    }

}
