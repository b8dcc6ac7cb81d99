/*
 * Extracts fields from a string map in two stages. First it copies three entries whose keys match
 * fixed names, and one of them holds a list of items. It then splits that list on a separator and
 * pulls out four values by their prefixes. When the flag is true, each extracted value also has a
 * leading marker and a trailing marker stripped. A null map leaves every field null.
 */
package unnamed;

import android.text.TextUtils;

import java.util.Map;

public class ParsedParams {

    private String firstValue;
    private String rawItems;
    private String thirdValue;
    private String alphaValue;
    private String betaValue;
    private String gammaValue;
    private String deltaValue;

    public ParsedParams(Map<String, String> map, boolean z) {
        if (map == null) {
            return;
        }
        // Keys that match none of the three names are ignored, and a later match for the same name
        // overwrites an earlier one.
        for (String next : map.keySet()) {
            if (TextUtils.equals(next, StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                this.firstValue = map.get(next);
            } else if (TextUtils.equals(next, StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                this.rawItems = map.get(next);
            } else if (TextUtils.equals(next, StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                this.thirdValue = map.get(next);
            }
        }
        // Each piece is tested against four prefixes in order and only the first match is used. A
        // later piece with the same prefix replaces the earlier value.
        for (String str : this.rawItems.split(StringDecoder.decode(new byte[]{11}, new byte[]{}))) {
            if (str.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                this.alphaValue = cleanValue(afterPrefix(StringDecoder.decode(new byte[]{}, new byte[]{}), str), z);
            } else if (str.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                this.betaValue = cleanValue(afterPrefix(StringDecoder.decode(new byte[]{}, new byte[]{}), str), z);
            } else if (str.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                this.gammaValue = cleanValue(afterPrefix(StringDecoder.decode(new byte[]{}, new byte[]{}), str), z);
            } else if (str.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                this.deltaValue = cleanValue(afterPrefix(StringDecoder.decode(new byte[]{}, new byte[]{}), str), z);
            }
        }
    }

    /**
     * Returns the input unchanged when stripping is off or the value is null or empty. Otherwise
     * it removes the first occurrence of the start marker, which replaceFirst treats as a regular
     * expression, and then drops exactly one final character if the value ends with the end
     * marker.
     */
    private String cleanValue(String str, boolean z) {
        if (!z || TextUtils.isEmpty(str)) {
            return str;
        }
        if (str.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            str = str.replaceFirst(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
        }
        if (str.endsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            return str.substring(0, str.length() - 1);
        }
        return str;
    }

    /**
     * The caller has already checked that str2 starts with str, so this returns the remainder. For
     * example, a 3-character prefix on a 10-character item gives substring(3, 10), which is the
     * last 7 characters.
     */
    private String afterPrefix(String str, String str2) {
        return str2.substring(str.length(), str2.length());
    }

    public String getDeltaValue() {
        return this.deltaValue;
    }

    public String getGammaValue() {
        return this.gammaValue;
    }

    public String getFirstValue() {
        return this.firstValue;
    }

    public String getRawItems() {
        return this.rawItems;
    }

    public String getThirdValue() {
        return this.thirdValue;
    }

    public String getAlphaValue() {
        return this.alphaValue;
    }

    public String getBetaValue() {
        return this.betaValue;
    }

    @Override
    public String toString() {
        // The gamma value, the three map entries and the raw list are included, while the alpha,
        // beta and delta values are left out.
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + this.gammaValue + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.firstValue + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.thirdValue + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.rawItems + StringDecoder.decode(new byte[]{}, new byte[]{});
    }
}
