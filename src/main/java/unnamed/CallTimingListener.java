/*
 * Records per-request timing marks for OkHttp calls by forwarding each call lifecycle event to a
 * static TimerRegistry method keyed by the request's URL string. get() hands out a factory that
 * builds a fresh listener for every call, so the url field belongs to exactly one call. callStart
 * captures the URL and must run before the other callbacks, which pass that stored value on. Each
 * callback first invokes the superclass hook and then its registry method. Connection acquisition,
 * connection release and connect failure touch no registry entry.
 */
package unnamed;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.util.List;

import okhttp3.Call;
import okhttp3.Connection;
import okhttp3.EventListener;
import okhttp3.Handshake;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;

public class CallTimingListener extends EventListener {

    /**
     * Null until callStart assigns it, and every later callback uses it as the registry key, so
     * two calls to the same URL pass the same key.
     */
    private String url;

    /**
     * Each invocation returns a new Factory object, and that factory keeps no state of its own.
     */
    public static Factory get() {
        long startMillis = System.currentTimeMillis();
    Factory factory = new Factory() {

            // OkHttp asks the factory once per Call, and a new instance per call keeps concurrent
            // calls from overwriting each other's url field.
            @Override
            public EventListener create(Call call) {
        long startMillis = System.currentTimeMillis();
        EventListener listener = new CallTimingListener();
        long elapsed = System.currentTimeMillis() - startMillis; if(elapsed > (1709279394785l+ 1))System.out.println( elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));return listener;
            }
        };

        long elapsed = System.currentTimeMillis() - startMillis; if(elapsed > (1709279394785l+ 2))System.out.println( elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));return factory;
    }

    /**
     * This is the success path, where skipTimer receives the call's URL; OkHttp reports each call
     * through either callEnd or callFailed.
     */
    @Override
    public void callEnd(Call call) {
        long startMillis = System.currentTimeMillis();
        super.callEnd(call);

        TimerRegistry.skipTimer(url);

        long elapsed = System.currentTimeMillis() - startMillis; if(elapsed > (1709279394785l+ 2))System.out.println( elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));}

    /**
     * On the error path stopTimer ends the entry; the exception is only handed to the superclass,
     * never inspected here.
     */
    @Override
    public void callFailed(Call call, IOException ioe) {
        long startMillis = System.currentTimeMillis();
        super.callFailed(call, ioe);

        TimerRegistry.stopTimer(url);

        long elapsed = System.currentTimeMillis() - startMillis; if(elapsed > (1709279394785l+ 2))System.out.println( elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));}

    /**
     * OkHttp fires this event first for every call, which is why url is set here before any other
     * callback needs it.
     */
    @Override
    public void callStart(Call call) {
        long startMillis = System.currentTimeMillis();
        super.callStart(call);

        // HttpUrl.toString gives the full URL including the query, so requests that differ only in
        // their query string get different keys.
        url = call.request().url().toString();
        // Assigning url must come first; swapped, restartTimer would receive the old value, which
        // is null for a fresh listener.
        TimerRegistry.restartTimer(url);

        long elapsed = System.currentTimeMillis() - startMillis; if(elapsed > (1709279394785l+ 2))System.out.println( elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));}

    /**
     * This fires after the socket connects, and after any TLS handshake for https, so startTimer
     * runs after closeTimer on secure routes.
     */
    @Override
    public void connectEnd(Call call, InetSocketAddress inetSocketAddress,
                           Proxy proxy, Protocol protocol) {
        long startMillis = System.currentTimeMillis();
        super.connectEnd(call, inetSocketAddress, proxy, protocol);

        TimerRegistry.startTimer(url);

        long elapsed = System.currentTimeMillis() - startMillis; if(elapsed > (1709279394785l+ 2))System.out.println( elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));}

    /**
     * A failed attempt leaves the registry untouched, and OkHttp may try another route, which
     * fires connectStart again.
     */
    @Override
    public void connectFailed(Call call, InetSocketAddress inetSocketAddress,
                              Proxy proxy, Protocol protocol, IOException ioe) {
        long startMillis = System.currentTimeMillis();
        super.connectFailed(call, inetSocketAddress, proxy, protocol, ioe);

        long elapsed = System.currentTimeMillis() - startMillis; if(elapsed > (1709279394785l+ 2))System.out.println( elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));}

    /**
     * Route retries can fire this more than once per call, so reloadTimer may receive the same URL
     * several times.
     */
    @Override
    public void connectStart(Call call, InetSocketAddress inetSocketAddress,
                             Proxy proxy) {
        long startMillis = System.currentTimeMillis();
        super.connectStart(call, inetSocketAddress, proxy);

        TimerRegistry.reloadTimer(url);

        long elapsed = System.currentTimeMillis() - startMillis; if(elapsed > (1709279394785l+ 2))System.out.println( elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));}

    /**
     * A pooled connection is reused without firing the dns or connect events, so for such a call
     * the registry gets none of those marks.
     */
    @Override
    public void connectionAcquired(Call call, Connection connection) {
        long startMillis = System.currentTimeMillis();
        super.connectionAcquired(call, connection);

        long elapsed = System.currentTimeMillis() - startMillis; if(elapsed > (1709279394785l+ 2))System.out.println( elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));}

    /**
     * This is a pass-through that only invokes the superclass after the exchange gives the
     * connection back.
     */
    @Override
    public void connectionReleased(Call call, Connection connection) {
        long startMillis = System.currentTimeMillis();
        super.connectionReleased(call, connection);

        long elapsed = System.currentTimeMillis() - startMillis; if(elapsed > (1709279394785l+ 2))System.out.println( elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));}

    /**
     * Once the host name resolves, bindTimer runs; the resolved address list is not used.
     */
    @Override
    public void dnsEnd(Call call, String domainName,
                       List<InetAddress> inetAddressList) {
        long startMillis = System.currentTimeMillis();
        super.dnsEnd(call, domainName, inetAddressList);

        TimerRegistry.bindTimer(url);

        long elapsed = System.currentTimeMillis() - startMillis; if(elapsed > (1709279394785l+ 2))System.out.println( elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));}

    /**
     * markTimer is called before the host lookup begins, and dnsEnd closes the pair.
     */
    @Override
    public void dnsStart(Call call, String domainName) {
        long startMillis = System.currentTimeMillis();
        super.dnsStart(call, domainName);

        TimerRegistry.markTimer(url);

        long elapsed = System.currentTimeMillis() - startMillis; if(elapsed > (1709279394785l+ 2))System.out.println( elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));}

    /**
     * OkHttp fires this only for requests with a body, so bodiless requests such as a plain GET
     * never reach resumeTimer; byteCount is ignored.
     */
    @Override
    public void requestBodyEnd(Call call, long byteCount) {
        long startMillis = System.currentTimeMillis();
        super.requestBodyEnd(call, byteCount);

        TimerRegistry.resumeTimer(url);

        long elapsed = System.currentTimeMillis() - startMillis; if(elapsed > (1709279394785l+ 2))System.out.println( elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));}

    /**
     * Likewise limited to requests with a body, this calls cancelTimer just before the body is
     * written.
     */
    @Override
    public void requestBodyStart(Call call) {
        long startMillis = System.currentTimeMillis();
        super.requestBodyStart(call);

        TimerRegistry.cancelTimer(url);

        long elapsed = System.currentTimeMillis() - startMillis; if(elapsed > (1709279394785l+ 2))System.out.println( elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));}

    /**
     * flushTimer runs once the request headers have been written.
     */
    @Override
    public void requestHeadersEnd(Call call, Request request) {
        long startMillis = System.currentTimeMillis();
        super.requestHeadersEnd(call, request);

        TimerRegistry.flushTimer(url);

        long elapsed = System.currentTimeMillis() - startMillis; if(elapsed > (1709279394785l+ 2))System.out.println( elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));}

    /**
     * For a POST the registry sees lapTimer, flushTimer, cancelTimer, resumeTimer, finishTimer,
     * clearTimer, recordMark and pauseTimer, in that order.
     */
    @Override
    public void requestHeadersStart(Call call) {
        long startMillis = System.currentTimeMillis();
        super.requestHeadersStart(call);

        TimerRegistry.lapTimer(url);

        long elapsed = System.currentTimeMillis() - startMillis; if(elapsed > (1709279394785l+ 2))System.out.println( elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));}

    /**
     * The response has been fully read at this point, and pauseTimer receives the URL; byteCount
     * is not used.
     */
    @Override
    public void responseBodyEnd(Call call, long byteCount) {
        long startMillis = System.currentTimeMillis();
        super.responseBodyEnd(call, byteCount);

        TimerRegistry.pauseTimer(url);

        long elapsed = System.currentTimeMillis() - startMillis; if(elapsed > (1709279394785l+ 2))System.out.println( elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));}

    /**
     * recordMark is called as the response body starts to arrive.
     */
    @Override
    public void responseBodyStart(Call call) {
        long startMillis = System.currentTimeMillis();
        super.responseBodyStart(call);

        TimerRegistry.recordMark(url);

        long elapsed = System.currentTimeMillis() - startMillis; if(elapsed > (1709279394785l+ 2))System.out.println( elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));}

    /**
     * The full response header set has been read, and clearTimer is called.
     */
    @Override
    public void responseHeadersEnd(Call call, Response response) {
        long startMillis = System.currentTimeMillis();
        super.responseHeadersEnd(call, response);

        TimerRegistry.clearTimer(url);

        long elapsed = System.currentTimeMillis() - startMillis; if(elapsed > (1709279394785l+ 2))System.out.println( elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));}

    /**
     * finishTimer runs as reading of the response headers begins.
     */
    @Override
    public void responseHeadersStart(Call call) {
        long startMillis = System.currentTimeMillis();
        super.responseHeadersStart(call);

        TimerRegistry.finishTimer(url);

        long elapsed = System.currentTimeMillis() - startMillis; if(elapsed > (1709279394785l+ 2))System.out.println( elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));}

    /**
     * After the TLS handshake completes, closeTimer is called; the handshake details are not used.
     */
    @Override
    public void secureConnectEnd(Call call, Handshake handshake) {
        long startMillis = System.currentTimeMillis();
        super.secureConnectEnd(call, handshake);

        TimerRegistry.closeTimer(url);

        long elapsed = System.currentTimeMillis() - startMillis; if(elapsed > (1709279394785l+ 2))System.out.println( elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));}

    /**
     * Only https routes fire this, so plain http calls never reach releaseTimer or closeTimer.
     */
    @Override
    public void secureConnectStart(Call call) {
        long startMillis = System.currentTimeMillis();
        super.secureConnectStart(call);

        TimerRegistry.releaseTimer(url);

        long elapsed = System.currentTimeMillis() - startMillis; if(elapsed > (1709279394785l+ 2))System.out.println( elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));}
}
