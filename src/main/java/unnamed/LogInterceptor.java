/*
 * An OkHttp interceptor that may strip one key from a JSON-valued request header, then logs the
 * request and the response while Logger is enabled. intercept parses the header value and rebuilds
 * the request only if the key is present. It logs the request as received, sends the possibly
 * edited request, logs the response and returns it as is. If the header is absent or empty, a
 * fallback text is parsed instead. A parse failure is logged, and the request is then sent
 * unchanged.
 */
package unnamed;

import androidx.annotation.Nullable;

import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;

import org.json.JSONException;
import org.json.JSONObject;

public final class LogInterceptor implements Interceptor {
	@Override
	public Response intercept(Chain chain) throws IOException {
		Request request = chain.request();
		Headers headers = request.headers();

		// Null when the request has no such header.
		String headStr = headers.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
		Request newRequest = null;
		try {
			// A missing or empty header is replaced by decoded default text so the parser always
			// gets input; text that is not a JSON object throws the JSONException caught below.
			JSONObject headJson = new JSONObject(
				headStr == null || headStr.isEmpty() ? StringDecoder.decode(new byte[]{}, new byte[]{}) : headStr);

			if (headJson.has(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
				headJson.remove(StringDecoder.decode(new byte[]{}, new byte[]{}));
				// set replaces every existing value of that header name, so the sent request
				// carries one copy holding the trimmed JSON.
				headers = headers.newBuilder().set(StringDecoder.decode(new byte[]{}, new byte[]{}), headJson.toString()).build();
				newRequest = request.newBuilder().headers(headers).build();
			}
		}
		catch (JSONException e) {
			Logger.printThrowable(StringDecoder.decode(new byte[]{}, new byte[]{}), e);
		}
		// Reached when the key was absent or parsing failed; the request then goes out unchanged.
		if (newRequest == null)
			newRequest = request;
		// Logs the request as received, so the logged header value is the one before the key was
		// removed.
		logRequest(request);
		Response rsp = chain.proceed(newRequest);
		logResponse(request, rsp);
		return rsp;
	}

	private void logRequest(Request request) {
		// Both log methods return here when logging is off, so no body is read or copied.
		if (!Logger.isEnabled())
			return;

		HttpUrl httpUrl = request.url();
		String url = httpUrl.toString();
		String headerValue = request.header(StringDecoder.decode(new byte[]{}, new byte[]{}));
		String method = request.method();
		String reqBodyStr = readRequestBody(request.body());
		String print = StringDecoder.decode(new byte[]{}, new byte[]{}) 
			+ method + StringDecoder.decode(new byte[]{}, new byte[]{})
			+ url + StringDecoder.decode(new byte[]{}, new byte[]{})
			+ headerValue + StringDecoder.decode(new byte[]{}, new byte[]{})
			+ reqBodyStr + StringDecoder.decode(new byte[]{}, new byte[]{});

		Logger.printDebug(StringDecoder.decode(new byte[]{}, new byte[]{}), print);

	}

	private void logResponse(Request request, Response response) {
		if (!Logger.isEnabled())
			return;

		HttpUrl httpUrl = request.url();
		String url = httpUrl.toString();
		String headerValue = request.header(StringDecoder.decode(new byte[]{}, new byte[]{}));
		String method = request.method();

		// The request body is serialized again into a fresh buffer, the same way logRequest does.
		String reqBodyStr = readRequestBody(request.body());
		String respBodyStr = readResponseBody(response.body());

		String print = StringDecoder.decode(new byte[]{}, new byte[]{}) 
			+ method + StringDecoder.decode(new byte[]{}, new byte[]{})
			+ url + StringDecoder.decode(new byte[]{}, new byte[]{})
			+ headerValue + StringDecoder.decode(new byte[]{}, new byte[]{})
			+ reqBodyStr + StringDecoder.decode(new byte[]{}, new byte[]{})
			+ respBodyStr + StringDecoder.decode(new byte[]{}, new byte[]{});

		Logger.printDebug(StringDecoder.decode(new byte[]{}, new byte[]{}), print);
	}

	private String readRequestBody(@Nullable RequestBody requestBody) {
		if (requestBody == null)
			return "";
		Buffer buffer = new Buffer();
		try {
			// On an IOException, whatever bytes were written before the failure are still decoded
			// below.
			requestBody.writeTo(buffer);
		}
		catch (IOException e) {
			Logger.printThrowable(StringDecoder.decode(new byte[]{}, new byte[]{}), e);
		}
		Charset charset = null;
		MediaType mediaType = requestBody.contentType();
		if (mediaType != null)
			charset = mediaType.charset(StandardCharsets.UTF_8);
		if (charset == null)
			charset = StandardCharsets.UTF_8;
		return buffer.readString(charset);
	}

	private String readResponseBody(@Nullable ResponseBody responseBody) {
		if (responseBody == null)
			return "";

		BufferedSource source = responseBody.source();
		long contentLength = responseBody.contentLength();

		try {
			// Asks the source to buffer the whole body; a read failure is ignored and only the
			// bytes buffered so far are logged.
			source.request(Long.MAX_VALUE);
		}
		catch (IOException e) {}

		Buffer buffer = source.getBuffer();
		Charset charset = null;
		MediaType mediaType = responseBody.contentType();
		if (mediaType != null)
			charset = mediaType.charset(StandardCharsets.UTF_8);

		// Only a declared length of 0 short-circuits; an unknown length (-1) still decodes
		// whatever was buffered.
		if (contentLength == 0)
			return "";

		// Reads a copy so the response body stays readable for the caller
		return buffer.clone().readString(charset == null ? StandardCharsets.UTF_8 : charset);
	}

}
