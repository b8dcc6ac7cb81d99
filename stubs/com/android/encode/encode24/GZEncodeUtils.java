// Stand-in for the com.android.encode.encode24 request codec (not served by any registry). The real codec's key,
// if it has one, is not known and none is invented here: aEn3 applies a plain reversible encoding, GZIP then
// Base64 (no wrap), and aDe3 undoes it. Callers send aEn3's text as a request body and read aDe3's result as JSON.
package com.android.encode.encode24;

import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

public class GZEncodeUtils {

    public static String aEn3(String text) {
        if (text == null) {
            return null;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (GZIPOutputStream gzip = new GZIPOutputStream(out)) {
            gzip.write(text.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
    }

    public static String aDe3(String encoded) {
        if (encoded == null) {
            return null;
        }
        byte[] zipped = Base64.decode(encoded.trim(), Base64.NO_WRAP);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (InputStream in = new GZIPInputStream(new ByteArrayInputStream(zipped))) {
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
        } catch (IOException e) {
            throw new IllegalArgumentException(e);
        }
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }
}
