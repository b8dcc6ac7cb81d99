// Stand-in for com.android.encode.encode24.AESUtils (not served by any registry). The real class encrypts with a
// key that is not known here, and none is invented: encrypt() applies a plain reversible encoding, Base64 (no wrap)
// of the UTF-8 text, so the caller's device-info field keeps its shape (a text value in place of the plain id).
package com.android.encode.encode24;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

public class AESUtils {

    public static String encrypt(String text) {
        return text == null ? null : Base64.encodeToString(text.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }
}
