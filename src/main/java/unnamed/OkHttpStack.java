/*
 * Adapts Volley's HttpStack interface onto an OkHttp client, so Volley requests run through OkHttp
 * and come back as Apache HttpResponse objects. For each call, performRequest derives a client
 * carrying the request's timeout and copies both header maps. It chooses the HTTP method through
 * applyRequestMethod and executes the call synchronously. The status line, body and headers are
 * then converted back. The client given to the constructor is only used as a template for these
 * per-call variants.
 */
package unnamed;

import com.android.volley.toolbox.HttpStack;
import com.android.volley.AuthFailureError;
import com.android.volley.Request;

import java.io.IOException;
import java.util.Iterator;
import java.util.Map;
import java.util.Map.Entry;
import java.util.concurrent.TimeUnit;

import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.apache.http.HttpEntity;
import org.apache.http.ProtocolVersion;
import org.apache.http.StatusLine;
import org.apache.http.entity.BasicHttpEntity;
import org.apache.http.message.BasicHeader;
import org.apache.http.message.BasicHttpResponse;
import org.apache.http.message.BasicStatusLine;

public class OkHttpStack implements HttpStack {
    private final OkHttpClient httpClient;
    public OkHttpStack(OkHttpClient httpClient){
        this.httpClient = httpClient;
    }
    @Override
    public org.apache.http.HttpResponse performRequest(Request<?> request, Map<String, String> outerheaders) throws IOException, AuthFailureError {
        int timeoutMs = request.getTimeoutMs();
        // One timeout covers connect, read and write; for example, a 2500 ms request timeout gives
        // each phase 2500 ms.
        OkHttpClient client = httpClient.newBuilder().readTimeout(timeoutMs, TimeUnit.MILLISECONDS).
                connectTimeout(timeoutMs, TimeUnit.MILLISECONDS).
                writeTimeout(timeoutMs, TimeUnit.MILLISECONDS).
                build();

        okhttp3.Request.Builder okHttpRequestBuilder = new okhttp3.Request.Builder();
        Map<String, String> headers = request.getHeaders();
        Iterator headerIterator = headers.entrySet().iterator();

        Entry entry;
        while(headerIterator.hasNext()) {
            entry = (Entry)headerIterator.next();
            okHttpRequestBuilder.addHeader((String)entry.getKey(), (String)entry.getValue());
        }

        // The extra headers are added after the request's own. Because addHeader appends rather
        // than replaces, a name present in both maps is sent twice.
        headerIterator = outerheaders.entrySet().iterator();

        while(headerIterator.hasNext()) {
            entry = (Entry)headerIterator.next();
            okHttpRequestBuilder.addHeader((String)entry.getKey(), (String)entry.getValue());
        }

        // Sets the method and body on the builder before the URL is attached and the request is
        // built.
        applyRequestMethod(okHttpRequestBuilder, request);
        okhttp3.Request okHttpRequest = okHttpRequestBuilder.url(request.getUrl()).build();
        // A blocking call, so network failures reach the caller as IOException.
        okhttp3.Response okHttpResponse = client.newCall(okHttpRequest).execute();
        StatusLine responseStatus = new BasicStatusLine(toProtocolVersion(okHttpResponse.protocol()), okHttpResponse.code(), okHttpResponse.message());
        org.apache.http.HttpResponse response = new BasicHttpResponse(responseStatus);
        // The entity streams the live response body, so the body stays open until the caller reads
        // or closes the content.
        response.setEntity(toHttpEntity(okHttpResponse));
        Headers responseHeaders = okHttpResponse.headers();
        int i = 0;

        for(int len = responseHeaders.size(); i < len; ++i) {
            String name = responseHeaders.name(i);
            String value = responseHeaders.value(i);
            if (name != null) {
                response.addHeader(new BasicHeader(name, value));
            }
        }

        return response;
    }

    private static void applyRequestMethod(okhttp3.Request.Builder builder, Request<?> request) throws IOException, AuthFailureError {
        // The integer codes follow Volley's Request.Method constants. For -1, a non-null legacy
        // post body becomes a POST; otherwise the builder keeps its default GET.
        switch (request.getMethod()) {
            case -1:
                byte[] requestBody = request.getPostBody();
                if (requestBody != null) {
                    builder.post(RequestBody.create(MediaType.parse(request.getPostBodyContentType()), requestBody));
                }
                return;
            case 0:
                builder.get();
                return;
            case 1:
                builder.post(createRequestBody(request));
                return;
            case 2:
                builder.put(createRequestBody(request));
                return;
            case 3:
                builder.delete();
                return;
            case 4:
                builder.head();
                return;
            case 5:
                // Cases 5 and 6 send a bodyless request using a method name taken from a decoded
                // string.
                builder.method(StringDecoder.decode(new byte[]{}, new byte[]{}), (RequestBody)null);
                return;
            case 6:
                builder.method(StringDecoder.decode(new byte[]{}, new byte[]{}), (RequestBody)null);
                return;
            case 7:
                builder.patch(createRequestBody(request));
                return;
            default:
                // Any other method code throws before a request is built.
                throw new IllegalStateException(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private static RequestBody createRequestBody(Request<?> r) throws AuthFailureError {
        byte[] body = r.getBody();
        // Returns null when the request has no body; otherwise it wraps the bytes with the parsed
        // content type.
        return body == null ? null : RequestBody.create(MediaType.parse(r.getBodyContentType()), body);
    }

    private static ProtocolVersion toProtocolVersion(Protocol protocol) {
        // Any enum value not listed throws IllegalAccessError, which is an Error rather than an
        // exception, so catch blocks written for IOException will not see it.
        switch(protocol) {
            case HTTP_1_0:
                return new ProtocolVersion(StringDecoder.decode(new byte[]{}, new byte[]{}), 1, 0);
            case HTTP_1_1:
                return new ProtocolVersion(StringDecoder.decode(new byte[]{}, new byte[]{}), 1, 1);
            case SPDY_3:
                return new ProtocolVersion(StringDecoder.decode(new byte[]{}, new byte[]{}), 3, 1);
            case HTTP_2:
                return new ProtocolVersion(StringDecoder.decode(new byte[]{}, new byte[]{}), 2, 0);
            default:
                throw new IllegalAccessError(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private static HttpEntity toHttpEntity(okhttp3.Response response) throws IOException {
        BasicHttpEntity entity = new BasicHttpEntity();
        ResponseBody body = response.body();
        entity.setContent(body.byteStream());
        // OkHttp reports -1 when the length is unknown, and that value is passed through
        // unchanged.
        entity.setContentLength(body.contentLength());
        entity.setContentEncoding(response.header(StringDecoder.decode(new byte[]{}, new byte[]{})));
        if (body.contentType() != null) {
            // Only the top-level type is kept, so "text/html; charset=utf-8" is stored as "text".
            entity.setContentType(body.contentType().type());
        }
        return entity;
    }

}
