/*
 * Stand-in for the app's servers (api.example and backend.example), which can't be had here: a
 * plain Java program run as its own process. It answers the app's URLs over http on port 80 and
 * https on port 443 of the address it is given, from state it keeps in memory, seeded from the
 * data files in stubs/server/data.
 *
 * Usage: java standin.StandIn <address> <work dir> <data dir>
 * The work dir holds server.p12 (the certificate the build made) and receives outbox.log.
 */
package standin;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyStore;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Executors;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class StandIn implements HttpHandler {
    public static final String SUCCESS = "8000";

    /** A refusal the app sees as errCode and errMsg. */
    public static class ApiError extends RuntimeException {
        final String code;

        public ApiError(String code, String message) {
            super(message);
            this.code = code;
        }
    }

    /** One request: its path, host and form or query parameters. */
    public static class Request {
        public final String path;
        public final String host;
        public final Map<String, String> params;
        public final byte[] body;
        public final HttpExchange exchange;

        Request(HttpExchange exchange, byte[] body) {
            this.exchange = exchange;
            this.path = exchange.getRequestURI().getPath();
            String hostHeader = exchange.getRequestHeaders().getFirst("Host");
            this.host = hostHeader == null ? "" : hostHeader.replaceAll(":.*", "");
            this.body = body;
            this.params = new HashMap<String, String>();
            parse(exchange.getRequestURI().getRawQuery());
            String type = exchange.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
                parse(new String(body, StandardCharsets.UTF_8));
            }
        }

        private void parse(String form) {
            if (form == null || form.isEmpty()) {
                return;
            }
            for (String pair : form.split("&")) {
                int eq = pair.indexOf('=');
                String key = eq < 0 ? pair : pair.substring(0, eq);
                String value = eq < 0 ? "" : pair.substring(eq + 1);
                params.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
            }
        }

        public String get(String name) {
            return params.get(name);
        }

        /** A parameter the call can't do without. */
        public String need(String name) {
            String value = params.get(name);
            if (value == null || value.isEmpty()) {
                throw new ApiError("4000", name + " is null");
            }
            return value;
        }

        public int needInt(String name) {
            try {
                return Integer.parseInt(need(name));
            } catch (NumberFormatException e) {
                throw new ApiError("4000", name + " is not a number");
            }
        }
    }

    /** Answers one path; what it returns is the envelope's data. */
    public interface Route {
        Object handle(Request request);
    }

    /** Answers one path with a whole body of its own. */
    public interface RawRoute {
        void handle(Request request) throws IOException;
    }

    private final Map<String, Route> routes = new LinkedHashMap<String, Route>();
    private final Map<String, RawRoute> rawRoutes = new LinkedHashMap<String, RawRoute>();
    public final File workDir;
    public final File dataDir;

    StandIn(File workDir, File dataDir) {
        this.workDir = workDir;
        this.dataDir = dataDir;
    }

    public void route(String path, Route route) {
        routes.put(path, route);
    }

    public void rawRoute(String path, RawRoute route) {
        rawRoutes.put(path, route);
    }

    public JSONArray load(String file) {
        try {
            return JSON.parseArray(new String(Files.readAllBytes(new File(dataDir, file).toPath()), StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        try {
            Request request = new Request(exchange, readAll(exchange.getRequestBody()));
            System.out.println(exchange.getRequestMethod() + " " + request.host + request.path + " " + request.params.keySet());
            RawRoute raw = match(rawRoutes, request.path);
            if (raw != null) {
                raw.handle(request);
                return;
            }
            Route route = match(routes, request.path);
            JSONObject envelope = new JSONObject(true);
            if (route == null) {
                send(exchange, 404, "text/plain; charset=UTF-8", "no such call".getBytes(StandardCharsets.UTF_8));
                return;
            }
            try {
                Object data;
                synchronized (this) {
                    data = route.handle(request);
                }
                envelope.put("errCode", SUCCESS);
                envelope.put("errMsg", "成功");
                envelope.put("data", data);
            } catch (ApiError e) {
                envelope.put("errCode", e.code);
                envelope.put("errMsg", e.getMessage());
            }
            send(exchange, 200, "application/json; charset=UTF-8",
                    JSON.toJSONString(envelope, com.alibaba.fastjson.serializer.SerializerFeature.WriteMapNullValue).getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(exchange, 500, "text/plain; charset=UTF-8", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            exchange.close();
        }
    }

    /** An exact path, or a pattern with one "*" segment. */
    private static <T> T match(Map<String, T> table, String path) {
        T exact = table.get(path);
        if (exact != null) {
            return exact;
        }
        for (Map.Entry<String, T> entry : table.entrySet()) {
            String key = entry.getKey();
            int star = key.indexOf('*');
            if (star >= 0 && path.startsWith(key.substring(0, star)) && path.endsWith(key.substring(star + 1))
                    && path.length() > key.length() - 1) {
                return entry.getValue();
            }
        }
        return null;
    }

    /** The item of the list with this id; refused with the given message where there is none. */
    static JSONObject byId(JSONArray items, int id, String missing) {
        for (int i = 0; i < items.size(); i++) {
            if (items.getJSONObject(i).getIntValue("id") == id) {
                return items.getJSONObject(i);
            }
        }
        throw new ApiError("4004", missing);
    }

    /** The file as the whole body, or 404 where it isn't there. */
    static void sendFile(HttpExchange exchange, File file, String type) throws IOException {
        if (file.isFile()) {
            send(exchange, 200, type, Files.readAllBytes(file.toPath()));
        } else {
            send(exchange, 404, "text/plain", new byte[0]);
        }
    }

    public static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        OutputStream out = exchange.getResponseBody();
        out.write(body);
        out.close();
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    public static void main(String[] args) throws Exception {
        String address = args[0];
        StandIn standIn = new StandIn(new File(args[1]), new File(args[2]));
        Accounts accounts = new Accounts(standIn);
        new Gyms(standIn);
        new Notices(standIn);
        Uploads uploads = new Uploads(standIn, accounts);
        new Lessons(standIn);
        new Images(standIn, accounts, uploads);

        HttpServer http = HttpServer.create(new InetSocketAddress(address, 80), 50);
        http.createContext("/", standIn);
        http.setExecutor(Executors.newFixedThreadPool(4));
        http.start();

        KeyStore keys = KeyStore.getInstance("PKCS12");
        char[] password = "standin".toCharArray();
        keys.load(new FileInputStream(new File(standIn.workDir, "server.p12")), password);
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(keys, password);
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(kmf.getKeyManagers(), null, null);
        HttpsServer https = HttpsServer.create(new InetSocketAddress(address, 443), 50);
        https.setHttpsConfigurator(new HttpsConfigurator(ssl));
        https.createContext("/", standIn);
        https.setExecutor(Executors.newFixedThreadPool(4));
        https.start();
        System.out.println("stand-in servers up on " + address + ":80 and :443");
    }
}
