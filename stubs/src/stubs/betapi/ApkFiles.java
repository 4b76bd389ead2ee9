// Stand-in for the APK file server of the betting API (not the real one): serves generated blobs.
package stubs.betapi;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;

/**
 * One small byte blob per version (not a real APK), generated when the version is set, served by
 * GET /files/&lt;name&gt; with Content-Length and written in chunks so a client can show progress.
 */
final class ApkFiles {
    static final int SIZE = 512 * 1024;
    private static final int CHUNK = 16 * 1024;

    private final Map<String, byte[]> files = new ConcurrentHashMap<>();

    /** Generates the blob for fileName unless it exists; its content depends only on the version name. */
    void ensure(String fileName, String versionName) {
        files.computeIfAbsent(fileName, n -> {
            byte[] data = new byte[SIZE];
            new Random(versionName.hashCode()).nextBytes(data);
            byte[] head = ("stand-in apk, version " + versionName + "\n").getBytes(StandardCharsets.UTF_8);
            System.arraycopy(head, 0, data, 0, Math.min(head.length, data.length));
            return data;
        });
    }

    int serve(HttpExchange ex, String fileName) throws IOException {
        byte[] data = files.get(fileName);
        if (data == null) {
            byte[] msg = ("no such file: " + fileName).getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().set("Content-Type", "text/plain; charset=utf-8");
            ex.sendResponseHeaders(404, msg.length);
            try (OutputStream out = ex.getResponseBody()) { out.write(msg); }
            return 404;
        }
        ex.getResponseHeaders().set("Content-Type", "application/vnd.android.package-archive");
        ex.getResponseHeaders().set("Content-Disposition", "attachment; filename=\"" + fileName + "\"");
        ex.sendResponseHeaders(200, data.length);
        try (OutputStream out = ex.getResponseBody()) {
            for (int off = 0; off < data.length; off += CHUNK) {
                out.write(data, off, Math.min(CHUNK, data.length - off));
                out.flush();
            }
        }
        return 200;
    }
}
