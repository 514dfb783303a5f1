package stubserver;

// Replacement of the app's backend: the server the app reaches instead of the hosts its code names. The app's
// JVM is given http.proxyHost/https.proxyHost = 127.0.0.1 and this server's port, so every request comes here
// as a proxy request: plain HTTP with an absolute URI, or CONNECT followed by TLS (key and certificate from the
// key store the build makes with keytool, which names every https host of the code). Service calls
// (/<Svc>.asmx/<Method> under any host and prefix, and the weather query) go to Backend as form parameters;
// everything else is a GET of a page or file.

import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

public final class StubServer {
    public static final int DEFAULT_PORT = 18765;
    private static final Pattern SERVICE = Pattern.compile("(.*)/([A-Za-z]+)\\.asmx/([A-Za-z0-9_]+)/?");
    private static StubServer running;

    private final ServerSocket server;
    private final Backend backend;
    private final SSLSocketFactory tls;

    private StubServer(int port) throws IOException {
        System.setProperty("java.awt.headless", "true");
        backend = new Backend();
        tls = loadKey(System.getProperty("stub.keystore",
                System.getProperty("javax.net.ssl.trustStore", "target/stub.jks")));
        server = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
        Thread accept = new Thread(this::acceptLoop, "stub-server");
        accept.setDaemon(true);
        accept.start();
    }

    /** Starts the server once per JVM on the port (property stub.port, default 18765). */
    public static synchronized StubServer start() throws IOException {
        if (running == null) {
            running = new StubServer(Integer.getInteger("stub.port", DEFAULT_PORT));
        }
        return running;
    }

    public int port() {
        return server.getLocalPort();
    }

    public static void main(String[] args) throws Exception {
        StubServer s = start();
        System.out.println("[stub] serving on 127.0.0.1:" + s.port() + (s.tls == null ? " (no key store: no https)" : ""));
        Thread.currentThread().join();
    }

    private static SSLSocketFactory loadKey(String path) {
        try (InputStream in = new FileInputStream(path)) {
            char[] pass = "changeit".toCharArray();
            KeyStore ks = KeyStore.getInstance("JKS");
            ks.load(in, pass);
            KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            kmf.init(ks, pass);
            SSLContext ctx = SSLContext.getInstance("TLS");
            ctx.init(kmf.getKeyManagers(), null, null);
            return ctx.getSocketFactory();
        } catch (Exception e) {
            System.out.println("[stub] no TLS key store at " + path + ": " + e);
            return null;
        }
    }

    private void acceptLoop() {
        while (true) {
            try {
                Socket s = server.accept();
                Thread t = new Thread(() -> serve(s), "stub-connection");
                t.setDaemon(true);
                t.start();
            } catch (IOException e) {
                System.out.println("[stub] accept failed: " + e);
                return;
            }
        }
    }

    private void serve(Socket s) {
        try (Socket socket = s) {
            socket.setSoTimeout(120_000);
            exchange(socket, "http", null);
        } catch (IOException e) {
            // The client went away or the connection timed out.
        }
    }

    /** Answers requests on one connection until it closes; a CONNECT turns it into TLS and goes on inside. */
    private void exchange(Socket socket, String scheme, String tunnelHost) throws IOException {
        InputStream in = socket.getInputStream();
        OutputStream out = socket.getOutputStream();
        while (true) {
            String line = readLine(in);
            if (line == null) {
                return;
            }
            if (line.isEmpty()) {
                continue;
            }
            String[] parts = line.split(" ");
            // A malformed request line closes the connection without any response, where an HTTP
            // server would answer 400.
            if (parts.length < 3) {
                return;
            }
            Map<String, String> headers = new HashMap<>();
            for (String h = readLine(in); h != null && !h.isEmpty(); h = readLine(in)) {
                int colon = h.indexOf(':');
                if (colon > 0) {
                    headers.put(h.substring(0, colon).trim().toLowerCase(), h.substring(colon + 1).trim());
                }
            }
            if (parts[0].equals("CONNECT")) {
                if (tls == null) {
                    out.write("HTTP/1.1 502 No TLS key\r\nContent-Length: 0\r\n\r\n".getBytes(StandardCharsets.US_ASCII));
                    return;
                }
                out.write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes(StandardCharsets.US_ASCII));
                out.flush();
                int colon = parts[1].lastIndexOf(':');
                String host = colon > 0 ? parts[1].substring(0, colon) : parts[1];
                int port = colon > 0 ? Integer.parseInt(parts[1].substring(colon + 1)) : 443;
                // Unlike a real proxy, the CONNECT target is never contacted. TLS ends here with
                // the key store's certificate, so a client only completes the handshake if it
                // trusts that store.
                SSLSocket ssl = (SSLSocket) tls.createSocket(socket, host, port, true);
                ssl.setUseClientMode(false);
                ssl.startHandshake();
                exchange(ssl, "https", host);
                return;
            }
            if ("100-continue".equalsIgnoreCase(headers.get("expect"))) {
                out.write("HTTP/1.1 100 Continue\r\n\r\n".getBytes(StandardCharsets.US_ASCII));
                out.flush();
            }
            // Request bodies are read only by Content-Length, with no header meaning none. A
            // chunked body (Transfer-Encoding: chunked), which HTTP/1.1 servers accept, is not
            // decoded here, so its bytes are left on the stream and read as the next request line.
            int length = headers.containsKey("content-length") ? Integer.parseInt(headers.get("content-length")) : 0;
            byte[] body = in.readNBytes(length);

            String target = parts[1];
            String host = headers.getOrDefault("host", tunnelHost == null ? "localhost" : tunnelHost);
            String requestScheme = scheme;
            String rawPath = target;
            String rawQuery = null;
            if (target.startsWith("http://") || target.startsWith("https://")) {
                URI uri = URI.create(target);
                requestScheme = uri.getScheme();
                host = uri.getRawAuthority();
                rawPath = uri.getRawPath();
                rawQuery = uri.getRawQuery();
            } else if (target.contains("?")) {
                rawPath = target.substring(0, target.indexOf('?'));
                rawQuery = target.substring(target.indexOf('?') + 1);
            }
            Map<String, String> params = new LinkedHashMap<>();
            form(rawQuery, params);
            // Multipart bodies are skipped entirely, so neither the file parts nor the text fields
            // of an upload reach Backend; only the query string counts for such a request.
            if (!headers.getOrDefault("content-type", "").startsWith("multipart/")) {
                form(new String(body, StandardCharsets.UTF_8), params);
            }
            Object[] reply = respond(parts[0], requestScheme + "://" + host, rawPath.replaceAll("/{2,}", "/"), params);
            int status = (Integer) reply[0];
            byte[] bytes = (byte[]) reply[2];
            System.out.println("[stub] " + parts[0] + " " + requestScheme + "://" + host + rawPath + " -> " + status);
            boolean keepAlive = parts[2].equals("HTTP/1.1") && !"close".equalsIgnoreCase(headers.get("connection"));
            // Every status other than 200 is sent with the reason phrase "Not Found", whereas HTTP
            // gives each code its own phrase.
            String head = "HTTP/1.1 " + status + (status == 200 ? " OK" : " Not Found") + "\r\nContent-Type: " + reply[1]
                    + "\r\nContent-Length: " + bytes.length + "\r\nConnection: " + (keepAlive ? "keep-alive" : "close")
                    + "\r\n\r\n";
            out.write(head.getBytes(StandardCharsets.US_ASCII));
            if (!parts[0].equals("HEAD")) {
                out.write(bytes);
            }
            out.flush();
            if (!keepAlive) {
                return;
            }
        }
    }

    /** {status, content type, body} for one request; origin is scheme://host[:port], path has no "//". */
    private Object[] respond(String method, String origin, String path, Map<String, String> params) {
        Matcher m = SERVICE.matcher(path);
        if (m.matches()) {
            String prefix = m.group(1);
            if (prefix.endsWith("/" + m.group(2))) {
                prefix = prefix.substring(0, prefix.length() - m.group(2).length() - 1);
            }
            JsonObject answer = backend.call(m.group(3), params, origin + prefix);
            return answer == null ? notFound() : json(answer);
        }
        if (path.endsWith("/Weather/Query")) {
            return json(backend.weather(params));
        }
        if (method.equals("GET") || method.equals("HEAD")) {
            // Any leading segments are the host's prefix: try the whole path, then without one segment, and so on.
            String rest = path.startsWith("/") ? path.substring(1) : path;
            String prefix = "";
            while (!rest.isEmpty()) {
                Object[] found = backend.get(rest, params, origin + prefix);
                if (found != null) {
                    return new Object[]{200, found[0], found[1]};
                }
                int slash = rest.indexOf('/');
                if (slash < 0) {
                    break;
                }
                prefix += "/" + rest.substring(0, slash);
                rest = rest.substring(slash + 1);
            }
        }
        return notFound();
    }

    /** JSON with every non-ASCII character escaped, so clients that decode the body as ISO-8859-1 read it too. */
    private static Object[] json(JsonObject o) {
        StringBuilder text = new StringBuilder();
        for (char c : o.toString().toCharArray()) {
            text.append(c < 0x80 ? String.valueOf(c) : String.format("\\u%04x", (int) c));
        }
        return new Object[]{200, "application/json", text.toString().getBytes(StandardCharsets.US_ASCII)};
    }

    private static Object[] notFound() {
        return new Object[]{404, "text/plain; charset=utf-8", "not found".getBytes(StandardCharsets.UTF_8)};
    }

    /** Adds the fields of a form-encoded string (UTF-8). */
    private static void form(String text, Map<String, String> into) {
        if (text == null || text.isEmpty()) {
            return;
        }
        for (String pair : text.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            try {
                into.put(URLDecoder.decode(key, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
            } catch (IllegalArgumentException | IOException e) {
                into.put(key, value);
            }
        }
    }

    /** One line up to CRLF, read byte by byte so nothing past the headers is consumed; null at end of stream. */
    private static String readLine(InputStream in) throws IOException {
        ByteArrayOutputStream line = new ByteArrayOutputStream();
        int c;
        while ((c = in.read()) != -1) {
            if (c == '\n') {
                byte[] b = line.toByteArray();
                int n = b.length > 0 && b[b.length - 1] == '\r' ? b.length - 1 : b.length;
                return new String(b, 0, n, StandardCharsets.ISO_8859_1);
            }
            line.write(c);
        }
        return line.size() == 0 ? null : line.toString(StandardCharsets.ISO_8859_1);
    }
}
