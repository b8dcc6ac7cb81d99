/*
 * Sends a map of string pairs as a URL-encoded form body and logs each line of the reply. postForm
 * opens the connection through openConnection, which sets a fresh SSLContext's socket factory on
 * HTTPS connections and applies both timeouts. It then writes the body and reads the response
 * until the end of the stream.
 */
package unnamed;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManager;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;

public class FormHttpPoster {
    private static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Used for both the connect timeout and the read timeout, so a stalled server fails either
     * phase after 3 seconds.
     */
    private static final int timeoutMillis = 3_000;

    private static URLConnection openConnection(URL url) throws IOException, NoSuchAlgorithmException, KeyManagementException {
        URLConnection conn = url.openConnection();
        if (conn instanceof HttpsURLConnection) {
            SSLContext sslContext = SSLContext.getInstance(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // null trust managers: use the platform's default certificate validation
            sslContext.init(new KeyManager[0], null, new SecureRandom());
            SSLSocketFactory newFactory = sslContext.getSocketFactory();
            HttpsURLConnection httpsConn = (HttpsURLConnection) conn;
            httpsConn.setSSLSocketFactory(newFactory);
        }
        conn.setConnectTimeout(timeoutMillis);
        conn.setReadTimeout(timeoutMillis);
        return conn;
    }

    public static void postForm(Map<?, ?> data, URL url) throws UnsupportedEncodingException, IOException, KeyManagementException, NoSuchAlgorithmException {
        URLConnection conn = openConnection(url);
        StringBuilder body = new StringBuilder();
        // Pairs are joined as k=v with '&' only between them, so {a:1, b:2} gives a=1&b=2 in the
        // map's iteration order; an empty map sends an empty body.
        for (Object key : data.keySet()) {
            if (body.length() != 0) {
                body.append('&');
            }

            // Keys and values are cast to String, so a non-String entry throws ClassCastException
            // and a null one throws NullPointerException, before anything is sent.
            String k = (String) key;
            body.append(URLEncoder.encode(k, StringDecoder.decode(new byte[]{}, new byte[]{})));
            body.append('=');
            String v = (String) data.get(key);
            body.append(URLEncoder.encode(v, StringDecoder.decode(new byte[]{}, new byte[]{})));
        }

        // setDoOutput must come before getOutputStream, which for HTTP turns the request into a
        // POST.
        conn.setDoOutput(true);
        OutputStreamWriter writer = new OutputStreamWriter(conn.getOutputStream());
        Logger.debug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        writer.write(body.toString());
        writer.flush();
        writer.close();

        Logger.debug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        // An HTTP error status makes getInputStream throw IOException.
        BufferedReader reader = new BufferedReader(new InputStreamReader(conn.getInputStream()));
        String line;

        while ((line = reader.readLine()) != null) {
            Logger.debug(TAG, line);
        }
        reader.close();
    }
}
