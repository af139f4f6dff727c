// Stand-in (not app code) for the three web services the app calls, so that it and its tests run
// without the network: the satellite API (api.example .../index.php?action=...), the IP service
// (api.ipify.org) with the IP-position lookup (ipapi.co), and the remote ad config
// (config.example .../remoteconfigv9.json). It answers from the data file satfinder.json and
// serves remoteconfigv9.json as it is, both from stubs/server/data (on the class path, or read
// from that folder). The app reaches it when the system property "satfinder.server" holds the base
// URL that start() returns; a request then arrives as /HOST/PATH?QUERY.
package standin;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.ToNumberPolicy;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class StandInServer {
    public static final String DATA_FILE = "satfinder.json";
    public static final String CONFIG_FILE = "remoteconfigv9.json";
    public static final String DATA_DIR_PROPERTY = "standin.data";
    public static final String[] HOSTS = {"api.example", "config.example", "api.ipify.org", "ipapi.co"};

    // Reads numbers as Long or Double and writes nulls and text as they are.
    private static final Gson GSON = new GsonBuilder().setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE)
            .serializeNulls().disableHtmlEscaping().create();

    private static HttpServer server;

    private StandInServer() {
    }

    /**
     * Starts the server on 127.0.0.1 at the given port (0: a free one) and returns its base URL,
     * e.g. "http://127.0.0.1:41234". A running server is stopped first.
     */
    public static synchronized String start(int port) throws IOException {
        stop();
        HttpServer created = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        created.createContext("/", StandInServer::handle);
        created.start();
        server = created;
        return baseUrl();
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    public static synchronized String baseUrl() {
        if (server == null) {
            return null;
        }
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 0;
        String url = start(port);
        System.out.println("Stand-in server at " + url + " (set the system property satfinder.server=" + url + ")");
    }

    private static void handle(HttpExchange exchange) throws IOException {
        try {
            URI uri = exchange.getRequestURI();
            String path = uri.getPath();
            Map<String, String> query = query(uri.getRawQuery());
            // The app sends /HOST/PATH; the host tells the services apart. Anything else is 404.
            String host = "";
            for (String known : HOSTS) {
                if (path.startsWith("/" + known + "/") || path.equals("/" + known)) {
                    host = known;
                    path = path.substring(known.length() + 1);
                    break;
                }
            }
            if (path.isEmpty()) {
                path = "/";
            }
            if (host.equals("api.example") && path.endsWith("/index.php")) {
                send(exchange, 200, "application/json; charset=utf-8", GSON.toJson(api(query)));
            } else if (host.equals("config.example") && path.endsWith("/" + CONFIG_FILE)) {
                byte[] config = read(CONFIG_FILE);
                if (config == null) {
                    send(exchange, 404, "text/plain; charset=utf-8", "no " + CONFIG_FILE);
                } else {
                    send(exchange, 200, "application/json; charset=utf-8", config);
                }
            } else if (host.equals("api.ipify.org") && path.equals("/")) {
                // The public api.ipify.org answers its root with the bare address as plain text
                // and returns JSON only for format=json. Here the query is ignored, and the answer
                // is always the JSON object with "ip".
                Map<String, Object> answer = new LinkedHashMap<>();
                answer.put("ip", data().get("ip"));
                send(exchange, 200, "application/json; charset=utf-8", GSON.toJson(answer));
            } else if (host.equals("ipapi.co") && path.matches("/[^/]+/json/?")) {
                String ip = path.split("/")[1];
                send(exchange, 200, "application/json; charset=utf-8", GSON.toJson(position(ip)));
            } else {
                send(exchange, 404, "text/plain; charset=utf-8", "not found: " + uri);
            }
        } catch (RuntimeException e) {
            send(exchange, 500, "text/plain; charset=utf-8", String.valueOf(e));
        }
    }

    /**
     * The satellite API: status true, message "<word> <count>", data the matching rows. An id that
     * matches nothing gives count 0 and an empty array; an unknown action gives status false.
     */
    static Map<String, Object> api(Map<String, String> query) {
        String action = query.getOrDefault("action", "");
        String id = query.getOrDefault("id", "");
        Map<String, Object> data = data();
        List<Map<String, Object>> satellites = rows(data, "satellites");
        List<Map<String, Object>> channels = rows(data, "channels");
        List<Map<String, Object>> result = new ArrayList<>();
        String word;
        switch (action) {
            case "gacoun": {
                word = "countries";
                for (Map<String, Object> country : rows(data, "countries")) {
                    Object countryId = country.get("id");
                    List<Map<String, Object>> countryChannels = filter(channels, "country_id", String.valueOf(countryId));
                    Map<String, Object> row = new LinkedHashMap<>();
                    row.put("id", countryId);
                    row.put("contry_name", country.get("contry_name"));
                    row.put("sat_count", String.valueOf(satellitesOf(satellites, countryChannels).size()));
                    row.put("channel_count", String.valueOf(countryChannels.size()));
                    row.put("contry_flag", country.get("contry_flag"));
                    result.add(row);
                }
                break;
            }
            case "gacont": {
                word = "continents";
                for (Map<String, Object> continent : rows(data, "continents")) {
                    Map<String, Object> row = new LinkedHashMap<>(continent);
                    row.put("c_count", String.valueOf(filter(satellites, "continent_id", String.valueOf(continent.get("id"))).size()));
                    result.add(row);
                }
                break;
            }
            case "gasate":
                word = "satellites";
                result.addAll(satelliteRows(satellites));
                break;
            case "gasatebconti":
                word = "satellites";
                result.addAll(satelliteRows(filter(satellites, "continent_id", id)));
                break;
            case "gasatebcoun":
                word = "satellites";
                result.addAll(satelliteRows(satellitesOf(satellites, filter(channels, "country_id", id))));
                break;
            case "gasatebchan":
                word = "satellites";
                result.addAll(satelliteRows(satellitesOf(satellites, filter(channels, "channel_id", id))));
                break;
            case "gachan":
                word = "channels";
                result.addAll(channelRows(channels, satellites));
                break;
            case "gachanbsate":
                word = "channels";
                result.addAll(channelRows(filter(channels, "satellite_id", id), satellites));
                break;
            case "gachanbcoun":
                word = "channels";
                result.addAll(channelRows(filter(channels, "country_id", id), satellites));
                break;
            default: {
                Map<String, Object> answer = new LinkedHashMap<>();
                answer.put("status", Boolean.FALSE);
                answer.put("message", "unknown action");
                answer.put("data", new ArrayList<>());
                return answer;
            }
        }
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("status", Boolean.TRUE);
        answer.put("message", word + " " + result.size());
        answer.put("data", result);
        return answer;
    }

    // The position lookup: {"ip", "latitude", "longitude", ...} or {"ip", "error", "reason"}.
    static Map<String, Object> position(String ip) {
        Object positions = data().get("positions");
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("ip", ip);
        Object known = positions instanceof Map ? ((Map<?, ?>) positions).get(ip) : null;
        if (known instanceof Map) {
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) known).entrySet()) {
                answer.put(String.valueOf(entry.getKey()), entry.getValue());
            }
        } else {
            answer.put("error", Boolean.TRUE);
            answer.put("reason", "Invalid IP Address");
        }
        return answer;
    }

    // The satellites that carry any of the given channel rows, in data-file order.
    private static List<Map<String, Object>> satellitesOf(List<Map<String, Object>> satellites, List<Map<String, Object>> channels) {
        Set<String> ids = new LinkedHashSet<>();
        for (Map<String, Object> channel : channels) {
            ids.add(String.valueOf(channel.get("satellite_id")));
        }
        List<Map<String, Object>> result = new ArrayList<>();
        for (Map<String, Object> satellite : satellites) {
            if (ids.contains(String.valueOf(satellite.get("id")))) {
                result.add(satellite);
            }
        }
        return result;
    }

    private static List<Map<String, Object>> satelliteRows(List<Map<String, Object>> satellites) {
        List<Map<String, Object>> result = new ArrayList<>();
        for (Map<String, Object> satellite : satellites) {
            Map<String, Object> row = new LinkedHashMap<>();
            for (String key : new String[]{"id", "sat_name", "sat_position", "sat_freq", "sat_srfec"}) {
                row.put(key, satellite.get(key));
            }
            result.add(row);
        }
        return result;
    }

    // Each channel row carries the data of its satellite as well.
    private static List<Map<String, Object>> channelRows(List<Map<String, Object>> channels, List<Map<String, Object>> satellites) {
        List<Map<String, Object>> result = new ArrayList<>();
        for (Map<String, Object> channel : channels) {
            List<Map<String, Object>> own = filter(satellites, "id", String.valueOf(channel.get("satellite_id")));
            Map<String, Object> satellite = own.isEmpty() ? new LinkedHashMap<>() : own.get(0);
            Map<String, Object> row = new LinkedHashMap<>();
            for (String key : new String[]{"channel_id", "channel_name", "channel_freq", "channel_srfec", "satellite_id"}) {
                row.put(key, channel.get(key));
            }
            for (String key : new String[]{"sat_name", "sat_position", "sat_freq", "sat_srfec"}) {
                row.put(key, satellite.get(key));
            }
            result.add(row);
        }
        return result;
    }

    private static List<Map<String, Object>> filter(List<Map<String, Object>> rows, String key, String value) {
        List<Map<String, Object>> result = new ArrayList<>();
        for (Map<String, Object> row : rows) {
            if (value.equals(String.valueOf(row.get(key)))) {
                result.add(row);
            }
        }
        return result;
    }

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> rows(Map<String, Object> data, String name) {
        Object rows = data.get(name);
        return rows instanceof List ? (List<Map<String, Object>>) rows : new ArrayList<>();
    }

    // Read on every request, so an edit of the data file shows at once.
    @SuppressWarnings("unchecked")
    static Map<String, Object> data() {
        byte[] bytes = read(DATA_FILE);
        if (bytes == null) {
            throw new IllegalStateException("no " + DATA_FILE + " on the class path or in stubs/server/data");
        }
        return (Map<String, Object>) GSON.fromJson(new String(bytes, StandardCharsets.UTF_8), Map.class);
    }

    // A file of stubs/server/data: from the folder named by -Dstandin.data, the class path, or
    // stubs/server/data under the working directory, in that order. Null when none has it.
    static byte[] read(String name) {
        try {
            String dir = System.getProperty(DATA_DIR_PROPERTY);
            if (dir != null && Files.isRegularFile(Paths.get(dir, name))) {
                return Files.readAllBytes(Paths.get(dir, name));
            }
            try (InputStream in = StandInServer.class.getResourceAsStream("/" + name)) {
                if (in != null) {
                    ByteArrayOutputStream out = new ByteArrayOutputStream();
                    byte[] buffer = new byte[8192];
                    for (int n; (n = in.read(buffer)) > 0; ) {
                        out.write(buffer, 0, n);
                    }
                    return out.toByteArray();
                }
            }
            Path file = Paths.get("stubs", "server", "data", name);
            return Files.isRegularFile(file) ? Files.readAllBytes(file) : null;
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Map<String, String> query(String rawQuery) {
        Map<String, String> result = new LinkedHashMap<>();
        if (rawQuery == null) {
            return result;
        }
        for (String pair : rawQuery.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            result.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return result;
    }

    private static void send(HttpExchange exchange, int code, String type, String body) throws IOException {
        send(exchange, code, type, body.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int code, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        // Volley keeps no copy, so each request reaches the data file.
        exchange.getResponseHeaders().set("Cache-Control", "no-cache");
        exchange.sendResponseHeaders(code, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
