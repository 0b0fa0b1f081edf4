/*
 * Part of the backend stand-in (see BackendServer): serves files under /Files/: uploaded avatars
 * (Files/UserImage/<userId>.jpg) and the placeholder art shipped in stubs/backend/Files/ (menu icons, vehicle photos).
 */
package backend;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

class Files {
    static void serve(BackendServer s, HttpExchange exchange, String path) throws IOException {
        byte[] bytes = null;
        if (path.startsWith("/Files/UserImage/")) {
            String name = path.substring("/Files/UserImage/".length());
            try {
                bytes = s.avatars.get(Integer.parseInt(name.substring(0, name.indexOf('.'))));
            } catch (RuntimeException ignored) {
                // not a user id: not found
            }
        } else {
            try (InputStream in = BackendServer.class.getResourceAsStream("/backend" + path)) {
                if (in != null) bytes = BackendServer.readAll(in);
            }
        }
        if (bytes == null) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        exchange.getResponseHeaders().set("Content-Type", path.endsWith(".png") ? "image/png" : "image/jpeg");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
