/*
 * Runs FileDownloader.fetchFile against a one-shot local socket server that sends a canned HTTP
 * reply. Each bad reply must end in onFailure and leave AdStrategyCache with no file under the
 * key. The cases are a 404 status and a 200 whose body stops short.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.OutputStream;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

/** A strategy file is fetched into the cache only when the server hands it over whole. */
@RunWith(RobolectricTestRunner.class)
public class FileDownloaderTest {

    @Test
    public void errorStatusIsNoCachedFile() throws Exception {
        assertFetchFailsAndCachesNothing("error_status",
                "HTTP/1.1 404 Not Found\r\nContent-Length: 9\r\nConnection: close\r\n\r\nnot found");
    }

    @Test
    public void brokenBodyIsNoCachedFile() throws Exception {
        // Content-Length promises 100 bytes, but only 4 arrive before the connection closes.
        assertFetchFailsAndCachesNothing("broken_body",
                "HTTP/1.1 200 OK\r\nContent-Length: 100\r\nConnection: close\r\n\r\npart");
    }

    private static void assertFetchFailsAndCachesNothing(String key, String reply) throws Exception {
        AdStrategyCache cache = AdStrategyCache.getInstance();
        // Port 0 makes the system pick a free port, which getLocalPort then reads back for the
        // URL.
        try (ServerSocket server = new ServerSocket(0)) {
            Thread serving = new Thread(() -> {
                try (Socket socket = server.accept()) {
                    // Reads and drops the request; the reply is the same whatever was asked.
                    socket.getInputStream().read(new byte[4096]);
                    OutputStream out = socket.getOutputStream();
                    out.write(reply.getBytes(StandardCharsets.US_ASCII));
                    out.flush();
                } catch (Exception ignored) {
                }
            });
            serving.start();
            // The future carries the callback's outcome to the test thread.
            CompletableFuture<String> result = new CompletableFuture<>();
            new FileDownloader(cache).fetchFile(key, "http://127.0.0.1:" + server.getLocalPort() + "/" + key,
                    new ResultCallback8<String>() {
                        @Override
                        public void onSuccess(String path) {
                            result.complete("success");
                        }

                        @Override
                        public void onFailure(String message) {
                            result.complete("failure");
                        }
                    });
            // A callback that never fires fails after 10 seconds instead of hanging the test.
            assertEquals("failure", result.get(10, TimeUnit.SECONDS));
            serving.join();
        }
        assertNull(cache.getExistingFile(key));
    }
}
