/*
 * Downloads files with OkHttp into an AdStrategyCache, addressed by a string key. download is a
 * throttled refresh: it drops the existing file and fetches a new one at most once per key every
 * five minutes. fetchFile returns a cached file at once, and otherwise downloads it and reports
 * the path. Both methods share the downloading set, so a key already in flight is skipped.
 * enqueueDownload writes the response body to the cache file and reports the result on the OkHttp
 * thread.
 */
package unnamed;

import java.io.File;
import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

import okio.BufferedSink;
import okio.Okio;

public class FileDownloader {
    /**
     * Five minutes in milliseconds: the minimum gap between two download calls for the same key.
     */
    public static final int RETRY_INTERVAL_MS = 300000;
    private final AdStrategyCache fileCache;
    /**
     * Keys with a request in flight. The set is synchronized because entries are removed from
     * OkHttp callback threads.
     */
    private final Set<String> downloading;
    /**
     * Holds the time download last started each key. fetchFile neither reads nor updates it.
     */
    private final Map<String, Long> requestTimes;

    public FileDownloader(AdStrategyCache fileCache) {
        this.fileCache = fileCache;
        downloading = Collections.synchronizedSet(new HashSet<>());
        this.requestTimes = new HashMap<>();
    }

    public void download(String key, String url) {
        if (downloading.contains(key)) {
            return;
        }
        // A key never requested counts as time 0, so its first call always passes the interval
        // check.
        long lastRequestTime = requestTimes.get(key) != null ? requestTimes.get(key) : 0;
        if (System.currentTimeMillis() - lastRequestTime < RETRY_INTERVAL_MS) {
            return;
        }
        // The time is stamped before the download runs, so a failed download still blocks retries
        // for the full interval. For example, a call at t=0 that fails, followed by one at
        // t=200000 ms, is skipped, while one at t=300000 ms goes through.
        requestTimes.put(key, System.currentTimeMillis());
        downloading.add(key);
        //下载前删除旧的
        File oldFile = fileCache.getExistingFile(key);
        // Because the old file is removed first, fetchFile finds no cached copy during this
        // refresh and skips the key as in flight.
        if(oldFile!=null){
            fileCache.deleteFile(oldFile);
        }
        // This callback only clears the in-flight flag. The resulting path or error goes nowhere.
        enqueueDownload(key, url, new ResultCallback8<String>() {
            @Override
            public void onSuccess(String result) {
                downloading.remove(key);
            }

            @Override
            public void onFailure(String error) {
                downloading.remove(key);
            }
        });
    }


    public void fetchFile(final String key, String url, final ResultCallback8<String> callback) {
        // A cached file is used with no network call or freshness check, and the callback gets its
        // absolute path synchronously on the caller's thread.
        File cachedFile = fileCache.getExistingFile(key);
        if (cachedFile != null) {
            Logger.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{})
                    , StringDecoder.decode(new byte[]{}, new byte[]{}) + key + StringDecoder.decode(new byte[]{}, new byte[]{}));
            callback.onSuccess(cachedFile.getAbsolutePath());
        } else {
            // If a download is already running for this key, this call returns without invoking
            // callback, so the caller never hears when that download finishes.
            if (downloading.contains(key)) {
                Logger.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + key + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            downloading.add(key);
            enqueueDownload(key, url, new ResultCallback8<String>() {
                @Override
                public void onSuccess(String path) {
                    downloading.remove(key);
                    // callback may be null here, in which case the download just fills the cache.
                    if (callback != null) {
                        callback.onSuccess(path);
                    }
                }

                @Override
                public void onFailure(String error) {
                    downloading.remove(key);
                    if (callback != null) {
                        callback.onFailure(error);
                    }
                }
            });
        }
    }

    private void enqueueDownload(String key, String url, final ResultCallback8<String> callback) {
        Request request = new Request.Builder()
                .url(url)
                .build();
        // enqueue is asynchronous, so both callbacks below fire on an OkHttp worker thread, not on
        // the caller's thread.
        HttpClientHelper.getHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                if (callback != null) {
                    // On a network failure nothing is written, and the IOException's message is
                    // passed on.
                    callback.onFailure(e.getMessage());
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The target file comes from the cache by key. Okio.sink truncates it, so the body
                // replaces whatever was stored there.
                File cacheFile = fileCache.getStrategyFile(key);
                Logger.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), Thread.currentThread().getName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + cacheFile.getAbsolutePath());
                BufferedSink sink = null;
                boolean success = false;
                String failDesc = null;
                try {
                    if (!response.isSuccessful()) {
                        // A non-2xx status becomes an exception carrying the code, so it goes
                        // through the same cleanup as a write error. For example, a 404 is
                        // reported as a failure whose text ends in 404.
                        throw new IOException(String.valueOf(response.code()));
                    }
                    sink = Okio.buffer(Okio.sink(cacheFile));
                    sink.writeAll(response.body().source());
                    success = true;
                    sink.close();
                } catch (Exception e) {
                    e.printStackTrace();
                    failDesc = e.getMessage();
                    success = false;
                    // The partial or empty file is deleted through the cache, so no half-written
                    // file stays behind under this key.
                    fileCache.deleteFile(cacheFile);
                } finally {
                    // Closing the response releases the connection whatever the outcome.
                    response.close();
                    if (sink != null) {
                        sink.close();
                    }
                }
                // The callback runs only after all streams are closed, so on success the reported
                // path names a fully written file.
                if (callback != null) {
                    if (success) {
                        callback.onSuccess(cacheFile.getAbsolutePath());
                    } else {
                        callback.onFailure(StringDecoder.decode(new byte[]{}, new byte[]{}) + failDesc);
                    }
                }
            }
        });
    }

}
