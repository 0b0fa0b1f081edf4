/*
 * Part of the backend stand-in (see BackendServer): the GPS hub. SignalR 2 (protocol 1.3) over server-sent events
 * under /signalr/ (the client's hub address is <server>/signalr/signalr/): negotiate, connect (and reconnect), start,
 * send, abort, for hub GpsHub. `sub` with device numbers (or SIM phone numbers, comma-joined) pushes `handlerGps`
 * with those devices' latest points at once, then, every STEP_MILLIS, their next point of the day of that latest
 * point, round and round, stamped with the time it is sent (the device reporting live); `unSub` stops. Each
 * connection's subscribed devices are kept in data "gpsSubscriptions" (connection id -> device numbers).
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

class GpsHub {
    static final long STEP_MILLIS = 1000;
    /** The client gives up on a stream silent this long; a keep-alive goes out every third of it. */
    private static final int KEEP_ALIVE_SECONDS = 21;
    private static final DateTimeFormatter ISO = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss");
    private static final ScheduledExecutorService TIMER = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread t = new Thread(r, "gps-hub");
        t.setDaemon(true);
        return t;
    });

    private final BackendServer s;
    private final JsonObject subscriptions = new JsonObject();
    private final Map<String, Connection> connections = new ConcurrentHashMap<>();

    /** One client: its event stream, its message counter, its timers. */
    private static class Connection {
        final String id = UUID.randomUUID().toString().replace("-", "");
        HttpExchange stream;
        long messages;
        ScheduledFuture<?> keepAlive;
        ScheduledFuture<?> steps;
    }

    private GpsHub(BackendServer s) {
        this.s = s;
    }

    static void register(BackendServer s, HttpServer server) {
        GpsHub hub = new GpsHub(s);
        s.data.add("gpsSubscriptions", hub.subscriptions);
        server.createContext("/signalr/", exchange -> {
            try {
                hub.serve(exchange);
            } catch (IOException | RuntimeException e) {
                e.printStackTrace();
                throw e;
            }
        });
    }

    private void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Map<String, String> query = form(exchange.getRequestURI().getRawQuery());
        Connection connection = connections.get(String.valueOf(query.get("connectionToken")));
        switch (path.substring(path.lastIndexOf('/') + 1)) {
            case "negotiate": {
                connection = new Connection();
                connections.put(connection.id, connection);
                JsonObject reply = new JsonObject();
                reply.addProperty("Url", path.substring(0, path.lastIndexOf('/')));
                reply.addProperty("ConnectionToken", connection.id);
                reply.addProperty("ConnectionId", connection.id);
                reply.addProperty("KeepAliveTimeout", KEEP_ALIVE_SECONDS);
                reply.addProperty("DisconnectTimeout", 30);
                reply.addProperty("ConnectionTimeout", 110);
                reply.addProperty("TryWebSockets", false);
                reply.addProperty("ProtocolVersion", query.getOrDefault("clientProtocol", "1.3"));
                reply.addProperty("TransportConnectTimeout", 5);
                reply(exchange, 200, reply.toString());
                return;
            }
            case "connect":
            // A reconnect is handled like a fresh connect: the messageId the client sends is never
            // read and no missed message is sent again. ASP.NET SignalR instead resumes the stream
            // from that message id.
            case "reconnect":
                // Only the serverSentEvents transport is served; any other transport falls through
                // to the 400 reply. ASP.NET SignalR 2 also serves webSockets, foreverFrame and
                // longPolling.
                if (connection == null || !"serverSentEvents".equals(query.get("transport"))) break;
                exchange.getResponseHeaders().set("Content-Type", "text/event-stream");
                exchange.sendResponseHeaders(200, 0);
                Connection open = connection;
                synchronized (open) {
                    if (open.stream != null) open.stream.close();
                    open.stream = exchange;
                    if (open.keepAlive == null) {
                        open.keepAlive = TIMER.scheduleAtFixedRate(() -> write(open, "{}"),
                                KEEP_ALIVE_SECONDS / 3, KEEP_ALIVE_SECONDS / 3, TimeUnit.SECONDS);
                    }
                }
                write(open, "initialized");
                return;
            case "start":
                if (connection == null) break;
                reply(exchange, 200, "{\"Response\":\"started\"}");
                return;
            case "send":
                if (connection == null) break;
                String data = form(new String(BackendServer.readAll(exchange.getRequestBody()), StandardCharsets.UTF_8)).get("data");
                reply(exchange, 200, invoke(connection, new JsonParser().parse(data).getAsJsonObject()).toString());
                return;
            case "abort":
                if (connection != null) drop(connection);
                reply(exchange, 200, "");
                return;
            // Requests such as ping or poll get the 400 reply here. ASP.NET SignalR 2 answers
            // them, replying to ping with a pong response.
            default:
        }
        reply(exchange, 400, "unknown connection or request: " + path);
    }

    /** Runs a hub method call {"H":hub,"M":method,"A":[args],"I":id} and gives its result {"I":id} (or "E" error). */
    private JsonObject invoke(Connection connection, JsonObject call) {
        JsonObject result = new JsonObject();
        result.add("I", call.get("I"));
        String method = call.get("M").getAsString();
        if (!"GpsHub".equalsIgnoreCase(call.get("H").getAsString())) {
            result.addProperty("E", "Hub could not be resolved: " + call.get("H").getAsString());
        } else if ("sub".equalsIgnoreCase(method)) {
            List<String> keys = new ArrayList<>();
            for (JsonElement arg : call.getAsJsonArray("A")) {
                for (String key : arg.getAsString().split(",")) keys.add(key.trim());
            }
            subscribe(connection, keys);
        } else if ("unSub".equalsIgnoreCase(method)) {
            unsubscribe(connection);
        } else {
            result.addProperty("E", "Method could not be resolved: " + method);
        }
        return result;
    }

    private void subscribe(Connection connection, List<String> keys) {
        unsubscribe(connection);
        List<JsonObject> vehicles = new ArrayList<>();
        List<List<JsonObject>> tracks = new ArrayList<>();
        List<Map<String, Object>> latest = new ArrayList<>();
        JsonArray devices = new JsonArray();
        for (String key : keys) {
            JsonObject vehicle;
            try {
                vehicle = VehicleDetailApi.device(s, null, key);
            } catch (BackendServer.ApiError unknown) {
                continue;
            }
            String deviceNo = vehicle.get("DeviceNo").getAsString();
            devices.add(deviceNo);
            JsonObject last = VehicleData.latest(s, deviceNo);
            if (last == null) continue;
            List<JsonObject> track = VehicleData.points(s, deviceNo, VehicleData.time(last).toLocalDate().atStartOfDay(),
                    VehicleData.time(last).toLocalDate().atTime(LocalTime.MAX));
            vehicles.add(vehicle);
            tracks.add(track);
            latest.add(gps(vehicle, last, track.size() > 1 ? track.get(track.size() - 2) : null, VehicleData.time(last)));
        }
        synchronized (subscriptions) {
            subscriptions.add(connection.id, devices);
        }
        if (!latest.isEmpty()) push(connection, latest);
        if (vehicles.isEmpty()) return;
        int[] step = {0};
        synchronized (connection) {
            connection.steps = TIMER.scheduleAtFixedRate(() -> {
                List<Map<String, Object>> positions = new ArrayList<>();
                for (int i = 0; i < vehicles.size(); i++) {
                    List<JsonObject> track = tracks.get(i);
                    int at = step[0] % track.size();
                    positions.add(gps(vehicles.get(i), track.get(at), at > 0 ? track.get(at - 1) : null, LocalDateTime.now()));
                }
                step[0]++;
                push(connection, positions);
            }, STEP_MILLIS, STEP_MILLIS, TimeUnit.MILLISECONDS);
        }
    }

    private void unsubscribe(Connection connection) {
        synchronized (connection) {
            if (connection.steps != null) connection.steps.cancel(false);
            connection.steps = null;
        }
        synchronized (subscriptions) {
            subscriptions.remove(connection.id);
        }
    }

    private void drop(Connection connection) {
        unsubscribe(connection);
        connections.remove(connection.id);
        synchronized (connection) {
            if (connection.keepAlive != null) connection.keepAlive.cancel(false);
            if (connection.stream != null) connection.stream.close();
            connection.stream = null;
        }
    }

    /** Calls handlerGps on the client with the list of positions as its one argument. */
    private void push(Connection connection, List<Map<String, Object>> positions) {
        JsonObject invocation = new JsonObject();
        invocation.addProperty("H", "GpsHub");
        invocation.addProperty("M", "handlerGps");
        JsonArray args = new JsonArray();
        args.add(s.gson.toJsonTree(positions));
        invocation.add("A", args);
        JsonObject message = new JsonObject();
        synchronized (connection) {
            message.addProperty("C", "d-" + connection.id + "," + ++connection.messages);
        }
        JsonArray messages = new JsonArray();
        messages.add(invocation);
        message.add("M", messages);
        write(connection, message.toString());
    }

    /** One event on the connection's stream; a stream that is gone drops the connection. */
    private void write(Connection connection, String data) {
        synchronized (connection) {
            if (connection.stream == null) return;
            try {
                OutputStream out = connection.stream.getResponseBody();
                out.write(("data: " + data + "\n\n").getBytes(StandardCharsets.UTF_8));
                out.flush();
                return;
            } catch (IOException gone) {
                // dropped below, outside the lock
            }
        }
        drop(connection);
    }

    /** A position report as the app reads it (GpsData). */
    static Map<String, Object> gps(JsonObject vehicle, JsonObject point, JsonObject previous, LocalDateTime at) {
        Map<String, Object> where = new LinkedHashMap<>();
        where.put("Lat", point.get("Lat").getAsDouble());
        where.put("Lon", point.get("Lon").getAsDouble());
        Map<String, Object> poi = new LinkedHashMap<>();
        poi.put("GeoPoint", where);
        poi.put("MapPoint", where);
        poi.put("Address", point.get("Address").getAsString());
        Map<String, Object> gps = new LinkedHashMap<>(where);
        gps.put("PhoneNum", vehicle.get("PhoneNum").getAsString());
        gps.put("Speed", point.get("Speed").getAsInt());
        gps.put("GpsDateTime", at.format(ISO) + "+08:00");
        gps.put("Poi", poi);
        gps.put("Status", status(point, previous));
        gps.put("Alarms", new ArrayList<>());
        return gps;
    }

    /** The status codes of a report: 2 located, 1 ACC on (moving), 10 braking (slower than the report before). */
    static List<Integer> status(JsonObject point, JsonObject previous) {
        List<Integer> codes = new ArrayList<>();
        codes.add(2);
        int speed = point.get("Speed").getAsInt();
        if (speed > 0) codes.add(1);
        if (previous != null && speed < previous.get("Speed").getAsInt()) codes.add(10);
        return codes;
    }

    private static Map<String, String> form(String text) throws IOException {
        Map<String, String> out = new HashMap<>();
        if (text == null) return out;
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) out.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
        return out;
    }

    private static void reply(HttpExchange exchange, int status, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
