/*
 * Sends a protobuf request through Volley and turns the reply back into a typed protobuf message.
 * A Builder collects the response prototype, an optional request message and a raw-body flag, and
 * buildRequest passes itself to the ProtoRequest constructor, which copies those values.
 * createRequest wraps them in a ProtoResponseRequest, which serializes the request message as the
 * body and adds the auth token as a header when it is non-empty. On delivery, the bytes are parsed
 * either straight into the prototype's type or from the data field of a NetProtobuf.Response
 * envelope, where code 0 means success. Results and errors come back through lambdas to
 * deliverResponse and deliverError, which log when Logger is enabled and then call the listener or
 * errorListener inherited from ApiRequest.
 */
package unnamed;

import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.NetworkResponse;
import com.android.volley.DefaultRetryPolicy;
import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.android.volley.AuthFailureError;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.MessageLite;
import com.googlecode.protobuf.format.JsonFormat;
import com.talratra.guang.base.net.YGServerError;
import com.talratra.guang.base.net.proto.bean.NetProtobuf;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * Outer request object built by Builder; the Volley request it produces is a new
 * ProtoResponseRequest per createRequest call, sharing this object's request message and
 * prototype.
 */
public class ProtoRequest<T extends Message> extends ApiRequest<ProtoRequest<T>, T> {

    /**
     * Serialized as the HTTP body by ProtoResponseRequest.getBody; when null, no body is sent and
     * the log shows an empty string.
     */
    private final Message requestMessage;
    /**
     * Only its type matters: each reply is parsed by merging bytes into a fresh builder from this
     * instance, so the instance itself is not modified.
     */
    private final T responsePrototype;

    // when set, the response body is the message itself instead of a NetProtobuf.Response wrapper
    private boolean rawBody;

    /**
     * Copies the builder's state once, so changing the Builder after build does not affect
     * requests already built.
     */
    public ProtoRequest(final Builder<T> builder) {
        super(builder);
        this.requestMessage = Builder.getRequestMessage(builder);
        this.responsePrototype = (T) Builder.getResponsePrototype(builder);
        this.rawBody = Builder.isRawBody(builder);
        timeoutMs = 0;
    }

    /**
     * Entry point for callers: the builder uses the context's cached Volley queue and already
     * holds the response prototype, so only the URL, request message and flags remain to be set.
     */
    public static <T extends Message> Builder<T> newBuilder(Context context, T responsePrototype) {
        long now = System.currentTimeMillis();
        Builder<T> builder = new Builder<>(context, VolleyQueues.getCachedQueue(context));
        Builder<T> result = Builder.withResponsePrototype(builder, responsePrototype);
        long elapsed = System.currentTimeMillis() - now;

        if (elapsed > 1709279394789L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    /**
     * Called with the auth token to produce a Volley request; the lambdas tie Volley's callbacks
     * back to this object, so logging and listener dispatch happen in deliverResponse and
     * deliverError below.
     */
    @Override
    public Request<?> createRequest(String authToken, JSONObject jsonObject) {
        long now = System.currentTimeMillis();
        // authToken is captured and passed on as requestTag, which the delivery methods only write
        // to the log.
        RequestCallbacks.SuccessCallback<T> successCallback = (T parsed) -> deliverResponse(authToken, parsed);
        RequestCallbacks.ErrorListener errorListener = error -> deliverError(authToken, error);
        com.android.volley.Request request = new ProtoResponseRequest<>(this.retryCount,
                this.url,
                authToken,
                requestMessage,
                responsePrototype,
                rawBody,
                successCallback,
                errorListener);

        // A caller-supplied retry policy wins; otherwise Volley's DefaultRetryPolicy allows a
        // 10000 ms first attempt and one retry, whose timeout grows by 10000 * 1.0 to 20000 ms.
        if (this.responseHandler != null) {
            request.setRetryPolicy(this.responseHandler);
        } else {
            request.setRetryPolicy(new DefaultRetryPolicy(10000, 1, 1.0F));
        }

        // Diagnostics only, skipped unless Logger is enabled; nothing here changes the request
        // that is returned.
        if (Logger.isEnabled()) {
            Logger.verboseChunked(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            Logger.verboseChunked(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            Logger.verboseChunked(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + retryCount);
            Logger.verboseChunked(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + url);
            // When a parameter array is present it is logged instead of the protobuf body;
            // otherwise the request message is printed as JSON.
            if (paramArray != null) {
                Logger.verboseChunked(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + paramArray.toString());
            } else {
                String tag = StringDecoder.decode(new byte[]{}, new byte[]{});
                StringBuilder stringBuilder = new StringBuilder()
                        .append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                Message requestMessage = this.requestMessage;
                Logger.verboseChunked(tag, stringBuilder.append(requestMessage != null
                        ? JsonFormat.printToString(requestMessage) : "").toString());
            }
            Logger.verboseChunked(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + authToken);
            Logger.verboseChunked(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        long elapsed = System.currentTimeMillis() - now;
        if (elapsed > 1709279394789L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return request;
    }

    /**
     * Success path for the parsed reply: it logs the request and the reply, then hands the message
     * to the ApiRequest listener.
     */
    private void deliverResponse(String requestTag, Message message) {
        long now = System.currentTimeMillis();

        if (Logger.isEnabled()) {
            Logger.verboseChunked(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            Logger.verboseChunked(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            Logger.verboseChunked(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + retryCount);
            Logger.verboseChunked(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + url);
            String tag = StringDecoder.decode(new byte[]{}, new byte[]{});
            StringBuilder stringBuilder = new StringBuilder()
                    .append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            Message requestMessage = this.requestMessage;
            Logger.verboseChunked(tag, stringBuilder.append(requestMessage != null
                    ? JsonFormat.printToString(requestMessage) : "").toString());
            Logger.verboseChunked(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + requestTag);
            // A null message, or one whose simple class name matches either of the two decoded
            // names, gets a short log line instead of a full JSON dump.
            if (message != null
                    && !message.getClass().getSimpleName().equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    && !message.getClass().getSimpleName().equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                Logger.verboseChunked(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + JsonFormat.printToString(message));
            } else {
                Logger.verboseChunked(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            Logger.verboseChunked(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        // listener comes from ApiRequest and is cast without a type argument, so a listener of the
        // wrong type would only fail when onSuccess runs; a null listener drops the result after
        // logging.
        if (listener != null) {
            ((RequestCallbacks.SuccessCallback) listener).onSuccess(message);
        }
        long elapsed = System.currentTimeMillis() - now;
        if (elapsed > 1709279394789L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Failure path for transport, parse and server errors alike; it logs the same request context
     * as deliverResponse, then forwards the error unchanged.
     */
    private void deliverError(String requestTag, final VolleyError error) {
        long now = System.currentTimeMillis();
        if (Logger.isEnabled()) {
            Logger.verboseChunked(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            Logger.verboseChunked(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            Logger.verboseChunked(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + retryCount);
            Logger.verboseChunked(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + url);
            String tag = StringDecoder.decode(new byte[]{}, new byte[]{});
            StringBuilder stringBuilder = new StringBuilder()
                    .append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            Message requestMessage = this.requestMessage;
            Logger.verboseChunked(tag, stringBuilder.append(requestMessage != null
                    ? JsonFormat.printToString(requestMessage) : "").toString());
            Logger.verboseChunked(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + requestTag);
            // A null error is logged with an empty message rather than throwing.
            Logger.verboseChunked(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    new StringBuilder()
                            .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                            .append(error != null ? error.getMessage() : "")
                            .toString());
            Logger.verboseChunked(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        // Without an errorListener, the error is only logged, and only when logging is enabled.
        if (errorListener != null) {
            errorListener.onError(error);
        }
        long elapsed = System.currentTimeMillis() - now;
        if (elapsed > 1709279394789L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Volley request whose response type stays as raw bytes through parseNetworkResponse;
     * conversion into a protobuf message happens only when Volley calls deliverResponse.
     */
    public static class ProtoResponseRequest<T extends Message> extends Request<byte[]> {

        public static final int DEFAULT_FLAGS = 0;

        /**
         * Guards only the read of listener in parseAndDeliver; every field is final, so no other
         * shared state is changed.
         */
        private final Object lock = new Object();

        private final String authToken;
        private final MessageLite requestMessage;
        private final RequestCallbacks.SuccessCallback<T> listener;
        private final T prototype;
        private final boolean rawBody;

        /**
         * The first argument is passed to Volley's Request constructor as the method code;
         * errorListener goes to the same constructor and receives every error raised through
         * deliverError.
         */
        public ProtoResponseRequest(int method, String url, String authToken,
                                    MessageLite requestMessage,
                                    T prototype,
                                    boolean rawBody,
                                    RequestCallbacks.SuccessCallback<T> listener,
                                    @Nullable RequestCallbacks.ErrorListener errorListener) {
            super(method, url, errorListener);
            this.authToken = authToken;
            this.requestMessage = requestMessage;
            this.listener = listener;
            this.prototype = prototype;
            this.rawBody = rawBody;
        }

        /**
         * Builds a new message of the prototype's type by merging payload into
         * prototype.newBuilderForType(). Malformed bytes throw InvalidProtocolBufferException,
         * which parseResponse turns into a ParseError. With a null listener, the payload is not
         * parsed at all, so bad bytes then raise no error.
         */
        private void parseAndDeliver(ByteString payload) throws InvalidProtocolBufferException {
            long now = System.currentTimeMillis();
            if (listener != null) {
                RequestCallbacks.SuccessCallback<T> callback;
                synchronized (lock) {
                    callback = listener;
                }
                callback.onSuccess((T) prototype.newBuilderForType().mergeFrom(payload).build());
            }
            long elapsed = System.currentTimeMillis() - now;
            if (elapsed > 1709279394788L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * Volley sends these bytes as the request body; a null request message returns null, so
         * the request carries no body.
         */
        @Override
        public byte[] getBody() {
            long now = System.currentTimeMillis();
            if (requestMessage != null) {
                byte[] bytes = requestMessage.toByteArray();
                long elapsed = System.currentTimeMillis() - now;
                if (elapsed > 1709279394788L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return bytes;
            }
            long elapsed = System.currentTimeMillis() - now;
            if (elapsed > 1709279394788L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }

        /**
         * Picks the decoding mode. With rawBody set, the whole reply is the target message.
         * Otherwise the reply is a NetProtobuf.Response envelope whose code decides between
         * success and a server error, and whose data field holds the target message.
         */
        public void parseResponse(byte[] data) {
            long now = System.currentTimeMillis();
            try {
                if (rawBody) {
                    // copyFrom copies data into an immutable ByteString before merging.
                    parseAndDeliver(ByteString.copyFrom(data));
                } else {
                    NetProtobuf.Response response = NetProtobuf.Response.parseFrom(data);
                    if (Logger.isEnabled()) {
                        // Size in whole kilobytes by integer division: 7999 bytes gives 7, so the
                        // whole envelope is printed as JSON; 8000 bytes gives 8, so only the size
                        // is logged.
                        int payloadLen = response.getData().size() / 1000;
                        if (payloadLen <= 7) {
                            Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                    StringDecoder.decode(new byte[]{}, new byte[]{}) + JsonFormat.printToString(response));
                        } else {
                            Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                    StringDecoder.decode(new byte[]{}, new byte[]{}) + payloadLen
                                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                    // Code 0 is success; its data field is then parsed with the same path used in
                    // raw mode.
                    if (response.getCode() == 0) { // success
                        parseAndDeliver(response.getData());
                    } else {
                        // Any nonzero code becomes a YGServerError carrying the server's code and
                        // message, so callers can tell server rejections from ParseError.
                        YGServerError error = new YGServerError();
                        error.setErrorCode(response.getCode());
                        error.setMessage(response.getMsg());
                        // errorCallback
                        deliverError(error);
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                // A failure to decode either the envelope or the inner payload lands here, so both
                // show up as ParseError with the original stack trace copied over.
                if (Logger.isEnabled()) {
                    e.printStackTrace();
                }
                ParseError error = new ParseError(e);
                error.setStackTrace(e.getStackTrace());
                deliverError(error);
            }
            long elapsed = System.currentTimeMillis() - now;
            if (elapsed > 1709279394788L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * The content type that Volley sends with the protobuf body.
         */
        @Override
        public String getBodyContentType() {
            long now = System.currentTimeMillis();
            String result = StringDecoder.decode(new byte[]{}, new byte[]{});
            long elapsed = System.currentTimeMillis() - now;
            if (elapsed > 1709279394788L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        /**
         * Runs on Volley's network side before delivery: it only keeps the raw bytes and the cache
         * entry from HttpHeaderParser, and any exception becomes a ParseError response, so Volley
         * delivers it as an error.
         */
        @Override
        public Response<byte[]> parseNetworkResponse(NetworkResponse response) {
            long now = System.currentTimeMillis();
            Response<byte[]> callbacks;
            try {
                callbacks = RequestCallbacks.success(response.data, HttpHeaderParser.parseCacheHeaders(response));
            } catch (Exception e) {
                Response<byte[]> errorCallbacks = RequestCallbacks.error(new ParseError(e));
                long elapsed = System.currentTimeMillis() - now;
                if (elapsed > 1709279394788L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return errorCallbacks;
            }
            long elapsed = System.currentTimeMillis() - now;
            if (elapsed > 1709279394788L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return callbacks;
        }

        /**
         * A non-empty token yields a new map holding only the token header, replacing anything the
         * superclass would return; a null or empty token falls back to super.getHeaders().
         */
        @Override
        public Map<String, String> getHeaders() throws AuthFailureError {
            long now = System.currentTimeMillis();
            if (!TextUtils.isEmpty(authToken)) {
                Map<String, String> headers = new HashMap<>();
                headers.put(StringDecoder.decode(new byte[]{}, new byte[]{}), authToken);
                long elapsed = System.currentTimeMillis() - now;
                if (elapsed > 1709279394788L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return headers;
            }
            Map<String, String> headers = super.getHeaders();
            long elapsed = System.currentTimeMillis() - now;
            if (elapsed > 1709279394788L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return headers;
        }

        /**
         * Volley calls this with the bytes accepted by parseNetworkResponse; decoding, server-code
         * checks and the success or error callback all happen inside parseResponse from here.
         */
        @Override
        public void deliverResponse(byte[] response) {
            long now = System.currentTimeMillis();
            parseResponse(response);
            long elapsed = System.currentTimeMillis() - now;
            if (elapsed > 1709279394788L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Collects the settings ProtoRequest needs; it is created only through ProtoRequest.newBuilder
     * because the constructor is private.
     */
    public static class Builder<T extends Message> extends ApiRequest.ApiRequestBuilder<ProtoRequest<T>, T> {

        private T responsePrototype;
        private Message requestMessage;
        /**
         * False by default, meaning replies are expected inside a NetProtobuf.Response envelope.
         */
        private boolean rawBody = false;

        private Builder(Context context, RequestQueue queue) {
            super(context, queue);
        }

        /**
         * Static readers used by the ProtoRequest constructor; they take a raw Builder, so the
         * type argument is not checked here and the constructor casts the prototype back to T.
         */
        public static Message getRequestMessage(final Builder builder) {
            long now = System.currentTimeMillis();
            Message result = builder.requestMessage;
            long elapsed = System.currentTimeMillis() - now;
            if (elapsed > 1709279394788L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        public static Message getResponsePrototype(Builder builder) {
            long now = System.currentTimeMillis();
            Message result = builder.responsePrototype;
            long elapsed = System.currentTimeMillis() - now;
            if (elapsed > 1709279394788L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        /**
         * Sets the prototype through the generic setter on a raw Builder, which lets newBuilder
         * pass a T without a cast; it returns the same builder instance.
         */
        public static Builder withResponsePrototype(Builder builder, Message responsePrototype) {
            long now = System.currentTimeMillis();
            Builder result = builder.setResponsePrototype(responsePrototype);
            long elapsed = System.currentTimeMillis() - now;
            if (elapsed > 1709279394788L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return result;
        }

        /**
         * Replaces any earlier prototype; the last value set before build is the one copied into
         * the request.
         */
        private Builder<T> setResponsePrototype(T responsePrototype) {
            long now = System.currentTimeMillis();
            this.responsePrototype = responsePrototype;
            long elapsed = System.currentTimeMillis() - now;
            if (elapsed > 1709279394788L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public static boolean isRawBody(Builder builder) {
            long now = System.currentTimeMillis();
            boolean result = builder.rawBody;
            long elapsed = System.currentTimeMillis() - now;
            if (elapsed > 1709279394788L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        /**
         * Fills in an empty JSONObject when no params were set, so ApiRequest code can read params
         * without a null check. A missing URL fails here with IllegalArgumentException, before any
         * request object exists.
         */
        public ProtoRequest<T> buildRequest() {
            long now = System.currentTimeMillis();
            if (params == null) {
                params = new JSONObject();
            }
            if (url == null) {
                IllegalArgumentException exception = new IllegalArgumentException(
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - now;
                if (elapsed > 1709279394788L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                throw exception;
            }
            ProtoRequest<T> result = new ProtoRequest<>(this);
            long elapsed = System.currentTimeMillis() - now;
            if (elapsed > 1709279394788L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        /**
         * Accepts any Message type, independent of the response type T; a later call replaces the
         * earlier message.
         */
        public <M extends Message> Builder<T> setRequestMessage(final M requestMessage) {
            long now = System.currentTimeMillis();
            this.requestMessage = requestMessage;
            long elapsed = System.currentTimeMillis() - now;
            if (elapsed > 1709279394788L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return this;
        }

        /**
         * Same result as buildRequest; this is the override the ApiRequestBuilder contract calls.
         */
        @Override
        public ProtoRequest<T> build() {
            long now = System.currentTimeMillis();
            ProtoRequest<T> request = buildRequest();
            long elapsed = System.currentTimeMillis() - now;
            if (elapsed > 1709279394788L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return request;
        }

        /**
         * Switches replies to bare messages without the NetProtobuf.Response envelope; no method
         * clears the flag, so a builder set this way stays in raw mode for every request built
         * from it.
         */
        public Builder<T> enableRawBody() {
            long now = System.currentTimeMillis();
            rawBody = true;
            long elapsed = System.currentTimeMillis() - now;
            if (elapsed > 1709279394788L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return this;
        }
    }
}
