package com.talratra.guang.convert;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import org.json.JSONObject;

/**
 * The request codec of the app's server calls: bodies travel Base64-encoded, a signed body carries the MD5 signature
 * of its content. The server's key is not part of this build, so no key is applied.
 */
public final class Convert {
    private Convert() {
    }

    public static String encode(String text) {
        if (text == null) {
            return null;
        }
        return Base64.encodeToString(text.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }

    public static String decode(String text) {
        if (text == null) {
            return null;
        }
        return new String(Base64.decode(text, Base64.NO_WRAP), StandardCharsets.UTF_8);
    }

    public static String aEn1(String text) {
        return encode(text);
    }

    public static String aDe1(String text) {
        return decode(text);
    }

    /** The id in the form the server keys it by: its MD5 digest. */
    public static String convertString(String text) {
        return md5(text);
    }

    public static String sign(JSONObject json) {
        return md5(json.toString());
    }

    public static String encodePlain(JSONObject json) {
        return encode(json.toString());
    }

    /** The body with its signature appended after a dot. */
    public static String encodeSigned(JSONObject json) {
        return encode(json.toString()) + "." + sign(json);
    }

    private static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
