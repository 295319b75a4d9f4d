// Stand-in for the app's weather server (MeteoApi): a loopback HTTP server that computes every answer
// from the JSON files in stubs/server/data and the current time, keeping device state in memory.
package stubserver;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.text.Normalizer;
import java.time.DayOfWeek;
import java.time.Instant;
import java.time.OffsetDateTime;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.TextStyle;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Function;
import java.util.function.IntBinaryOperator;

import javax.imageio.ImageIO;

public class StubServer {

    static final String PATH = "/services/appv4/";
    static final String[] LANGS = {"fr", "nl", "en", "de"};
    static final ZoneId ZONE = ZoneId.of("Europe/Brussels");
    static final DateTimeFormatter TS = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssxx");
    static final int[] BEAUFORT = {1, 6, 12, 20, 29, 39, 50, 62, 75, 89, 103, 118};

    private final HttpServer server;
    private final ExecutorService pool = Executors.newCachedThreadPool();
    private final JsonArray cities, provinces, warnings, catalog, codes;
    private final JsonObject texts;
    private final Map<String, Device> devices = new ConcurrentHashMap<>();
    private final List<JsonObject> observations = new CopyOnWriteArrayList<>();
    private final Map<String, byte[]> photos = new ConcurrentHashMap<>();
    private final Set<String> reported = ConcurrentHashMap.newKeySet();
    private final AtomicInteger nextId = new AtomicInteger(1);
    /** Method and URI of every request received, for tests to check what the app sent. */
    public final List<String> requests = new CopyOnWriteArrayList<>();

    static class Device {
        JsonObject settings = new JsonObject();
        JsonObject link;
        String city;
        boolean expert;
    }

    static class Fail extends RuntimeException {
        final int code;

        Fail(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    private StubServer(int port) throws IOException {
        Path dir = Paths.get(System.getProperty("meteo.stub.data", "stubs/server/data"));
        cities = read(dir, "cities.json").getAsJsonArray();
        provinces = read(dir, "provinces.json").getAsJsonArray();
        warnings = read(dir, "warnings.json").getAsJsonArray();
        catalog = read(dir, "catalog.json").getAsJsonArray();
        codes = read(dir, "codes.json").getAsJsonArray();
        texts = read(dir, "texts.json").getAsJsonObject();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.setExecutor(pool);
    }

    public static StubServer start(int port) throws IOException {
        StubServer stub = new StubServer(port);
        stub.server.start();
        return stub;
    }

    public String baseUrl() {
        InetSocketAddress a = server.getAddress();
        return "http://" + a.getAddress().getHostAddress() + ":" + a.getPort() + PATH;
    }

    public void stop() {
        server.stop(0);
        pool.shutdownNow();
    }

    public static void main(String[] args) throws IOException {
        System.out.println(start(args.length > 0 ? Integer.parseInt(args[0]) : 8080).baseUrl());
    }

    private static JsonElement read(Path dir, String name) throws IOException {
        return JsonParser.parseString(Files.readString(dir.resolve(name)));
    }

    // ---------------------------------------------------------------- HTTP

    private void handle(HttpExchange ex) throws IOException {
        requests.add(ex.getRequestMethod() + " " + ex.getRequestURI());
        try {
            String path = ex.getRequestURI().getPath();
            Map<String, List<String>> q = query(ex.getRequestURI().getRawQuery());
            String host = ex.getRequestHeaders().getFirst("Host");
            String base = host != null ? "http://" + host + PATH : baseUrl();
            String file = path.startsWith(PATH) ? path.substring(PATH.length()) : path.equals(PATH.substring(0, PATH.length() - 1)) ? "" : null;
            if (file == null) {
                throw new Fail(404, "not found");
            }
            switch (file) {
                case "":
                    service(ex, q, base);
                    break;
                case "radar.png":
                    send(ex, 200, "image/png", radarPng(q));
                    break;
                case "overlay.png":
                    int s = 48 * num(q, "f", 1);
                    int dot = "n".equals(p(q, "th")) ? 0xFFFFFFFF : 0xFF202020;
                    send(ex, 200, "image/png", png(s, s, (x, y) -> Math.hypot(x - s / 2.0, y - s / 2.0) < s / 12.0 ? dot : 0));
                    break;
                case "graph.svg":
                    send(ex, 200, "image/svg+xml", graphSvg(q).getBytes(StandardCharsets.UTF_8));
                    break;
                case "photo.png":
                    byte[] photo = photos.get(String.valueOf(p(q, "id")));
                    int seed = String.valueOf(p(q, "id")).hashCode();
                    send(ex, 200, photo != null ? "image/jpeg" : "image/png", photo != null ? photo : png(32, 32, (x, y) -> 0xFF000000 | (seed & 0xFFFFFF) ^ (x * y)));
                    break;
                case "legend.html":
                    legend(ex, lang(p(q, "l")));
                    break;
                default:
                    throw new Fail(404, "not found");
            }
        } catch (Fail f) {
            sendJson(ex, f.code, obj("error", f.getMessage()));
        } catch (RuntimeException e) {
            sendJson(ex, 500, obj("error", String.valueOf(e)));
        }
    }

    private static Map<String, List<String>> query(String raw) {
        Map<String, List<String>> q = new HashMap<>();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                String[] kv = pair.split("=", 2);
                q.computeIfAbsent(URLDecoder.decode(kv[0], StandardCharsets.UTF_8), k -> new ArrayList<>())
                        .add(kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
            }
        }
        return q;
    }

    private static String p(Map<String, List<String>> q, String key) {
        List<String> v = q.get(key);
        return v == null || v.isEmpty() || v.get(v.size() - 1).isEmpty() ? null : v.get(v.size() - 1);
    }

    private static int num(Map<String, List<String>> q, String key, int def) {
        String v = p(q, key);
        return v == null ? def : Integer.parseInt(v);
    }

    private static String lang(String l) {
        return l != null && List.of(LANGS).contains(l) ? l : "en";
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length);
        ex.getResponseBody().write(body);
        ex.close();
    }

    private static void sendJson(HttpExchange ex, int code, JsonElement json) throws IOException {
        send(ex, code, "application/json; charset=utf-8", new GsonBuilder().disableHtmlEscaping().create().toJson(json).getBytes(StandardCharsets.UTF_8));
    }

    private static JsonObject body(HttpExchange ex) throws IOException {
        String s = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        return s.isBlank() ? new JsonObject() : JsonParser.parseString(s).getAsJsonObject();
    }

    // ---------------------------------------------------------------- services

    private void service(HttpExchange ex, Map<String, List<String>> q, String base) throws IOException {
        String s = String.valueOf(p(q, "s")), l = lang(p(q, "l")), d = p(q, "d");
        ZonedDateTime now = ZonedDateTime.now(ZONE);
        JsonElement out;
        switch (s) {
            case "getProvinces":
                out = map(provinces, pr -> obj("id", str(pr, "id"), "names", pr.get("names")));
                break;
            case "getCommunesPerProvince":
                out = map(filter(cities, c -> str(c, "prov").equals(p(q, "prov"))), c -> obj("ins", str(c, "id"), "names", c.get("names")));
                break;
            case "searchNearestCity":
                out = cityRef(city(q), l);
                break;
            case "searchCities":
                out = searchCities(q, l);
                break;
            case "getForecasts":
                out = weather(city(q), l, q.getOrDefault("mode", List.of()), num(q, "f", 1), base, now);
                break;
            case "getRainProfile":
                out = rainProfile(city(q), l, base, num(q, "f", 1), now, -6, 18);
                break;
            case "getWarnings":
                out = alerts(base, now);
                break;
            case "getObservationMetadata":
                out = metadata(devices.get(String.valueOf(d)), now);
                break;
            case "linkDeviceIdLoginUser":
                device(d).link = obj("dn", p(q, "dn"), "em", p(q, "em"), "at", p(q, "at"));
                out = obj("linked", true);
                break;
            case "unlinkDeviceIdLoginUser":
                if (!devices.containsKey(String.valueOf(d)) || devices.get(d).link == null) {
                    throw new Fail(404, "device not linked");
                }
                devices.get(d).link = null;
                out = obj("linked", false);
                break;
            case "deleteDeviceIdLoginUser":
                if (devices.remove(String.valueOf(d)) == null) {
                    throw new Fail(404, "unknown device");
                }
                observations.stream().filter(o -> str(o, "device").equals(d)).forEach(o -> photos.remove(str(o, "id")));
                observations.removeIf(o -> str(o, "device").equals(d));
                out = obj("deleted", true);
                break;
            case "updateDeviceId":
                Device moved = devices.remove(String.valueOf(p(q, "oldDeviceId")));
                if (moved == null || p(q, "newDeviceId") == null) {
                    throw new Fail(404, "unknown device");
                }
                devices.put(p(q, "newDeviceId"), moved);
                observations.stream().filter(o -> str(o, "device").equals(p(q, "oldDeviceId"))).forEach(o -> o.addProperty("device", p(q, "newDeviceId")));
                out = obj("device_id", p(q, "newDeviceId"));
                break;
            case "pushNotification":
                out = pushNotification(q, "all".equals(p(q, "e")) ? null : body(ex));
                break;
            case "getNotificationDynCatalog":
                out = catalogFor(devices.get(String.valueOf(d)));
                break;
            case "pushObservation":
                out = pushObservation(body(ex), now);
                break;
            case "getObservationDashboard":
                out = dashboard(d, "you".equals(p(q, "dt")), base);
                break;
            case "reportPhoto":
                if (!photos.containsKey(String.valueOf(p(q, "ui")))) {
                    throw new Fail(404, "unknown photo");
                }
                reported.add(p(q, "ui"));
                out = obj("reported", p(q, "ui"));
                break;
            case "pushRegistrationCode":
                out = registrationCode(body(ex), l);
                break;
            case "getObservationMap":
                observationMap(ex, q, lang(p(q, "l")), now);
                return;
            default:
                throw new Fail(400, "unknown service " + s);
        }
        sendJson(ex, 200, out);
    }

    /** The account (dn, em, at) linked to a device, or null: what tests read of a sign-in. */
    public JsonObject linkOf(String deviceId) {
        Device device = devices.get(deviceId);
        return device == null ? null : device.link;
    }

    private Device device(String d) {
        if (d == null) {
            throw new Fail(400, "missing device id");
        }
        return devices.computeIfAbsent(d, k -> new Device());
    }

    private JsonObject city(Map<String, List<String>> q) {
        if (p(q, "ins") != null) {
            JsonObject c = byId(p(q, "ins"));
            if (c == null) {
                throw new Fail(404, "unknown city " + p(q, "ins"));
            }
            return c;
        }
        if (p(q, "lat") == null || p(q, "long") == null) {
            throw new Fail(400, "missing ins or lat/long");
        }
        return nearest(Double.parseDouble(p(q, "lat")), Double.parseDouble(p(q, "long")));
    }

    private JsonObject byId(String id) {
        List<JsonObject> found = filter(cities, c -> str(c, "id").equals(id));
        return found.isEmpty() ? null : found.get(0);
    }

    private JsonObject nearest(double lat, double lon) {
        return filter(cities, c -> true).stream().min(Comparator.comparingDouble(c -> distance(c, lat, lon))).get();
    }

    private static double distance(JsonObject c, double lat, double lon) {
        double dx = (dbl(c, "lon") - lon) * Math.cos(Math.toRadians(lat));
        return Math.hypot(dx, dbl(c, "lat") - lat) * 111.2;
    }

    private static JsonObject cityRef(JsonObject c, String l) {
        return obj("name", name(c, l), "id", str(c, "id"));
    }

    private JsonArray searchCities(Map<String, List<String>> q, String l) {
        String n = fold(String.valueOf(p(q, "n")).trim());
        List<JsonObject> found = filter(cities, c -> c.getAsJsonObject("names").entrySet().stream()
                .anyMatch(e -> fold(e.getValue().getAsString()).contains(n)));
        Comparator<JsonObject> order = Comparator.comparing(c -> !fold(name(c, l)).startsWith(n));
        order = p(q, "lat") != null && p(q, "long") != null
                ? order.thenComparingDouble(c -> distance(c, Double.parseDouble(p(q, "lat")), Double.parseDouble(p(q, "long"))))
                : order.thenComparing(c -> fold(name(c, l)));
        found.sort(order);
        return map(found, c -> cityRef(c, l));
    }

    private static String fold(String s) {
        return Normalizer.normalize(s, Normalizer.Form.NFD).replaceAll("\\p{M}", "").toLowerCase(Locale.ROOT);
    }

    // ---------------------------------------------------------------- weather model (deterministic per city and time)

    private static double seed(JsonObject c) {
        return Math.floorMod(str(c, "id").hashCode(), 100) / 10.0;
    }

    private static double hours(ZonedDateTime t) {
        return t.toEpochSecond() / 3600.0;
    }

    private static double temp(JsonObject c, ZonedDateTime t) {
        double hod = t.getHour() + t.getMinute() / 60.0, h = hours(t);
        return 10 - 7 * Math.cos(2 * Math.PI * (t.getDayOfYear() - 15) / 365) + 4 * Math.sin(2 * Math.PI * (hod - 9) / 24)
                + (51 - dbl(c, "lat")) * 0.8 + 3 * Math.sin(h / 37 + seed(c));
    }

    private static double cloud(JsonObject c, ZonedDateTime t) {
        return 0.5 + 0.5 * Math.sin(hours(t) / 11 + seed(c) * 0.7);
    }

    private static double rain(JsonObject c, ZonedDateTime t) {
        double v = Math.max(0, (cloud(c, t) - 0.6) * 8 * (0.5 + 0.5 * Math.sin(hours(t) / 3 + seed(c))));
        return Math.round(v * 10) / 10.0;
    }

    private static int chance(JsonObject c, ZonedDateTime t) {
        return rain(c, t) > 0 ? 60 + (int) Math.min(40, rain(c, t) * 10) : (int) Math.round(Math.max(0, cloud(c, t) - 0.3) * 80) / 10 * 10;
    }

    private static int wind(JsonObject c, ZonedDateTime t) {
        return (int) Math.round(10 + 15 * (0.5 + 0.5 * Math.sin(hours(t) / 17 + seed(c) * 1.3)));
    }

    private static int direction(JsonObject c, ZonedDateTime t) {
        return (int) (seed(c) * 37 + hours(t) * 5) % 360;
    }

    private static int ww(JsonObject c, ZonedDateTime t) {
        double r = rain(c, t), k = cloud(c, t);
        return r > 0 ? (temp(c, t) <= 0 ? 12 : r > 2 ? 6 : 4) : k > 0.8 ? 15 : k > 0.55 ? 3 : k > 0.3 ? 2 : 1;
    }

    private static int beaufort(int kmh) {
        int b = 0;
        while (b < BEAUFORT.length && kmh >= BEAUFORT[b]) {
            b++;
        }
        return b;
    }

    private static double sunSin(JsonObject c, Instant t) {
        ZonedDateTime u = t.atZone(ZoneId.of("UTC"));
        double decl = Math.toRadians(-23.44 * Math.cos(2 * Math.PI * (u.getDayOfYear() + 10) / 365));
        double hourAngle = Math.toRadians((u.getHour() + u.getMinute() / 60.0 - 12) * 15 + dbl(c, "lon"));
        double lat = Math.toRadians(dbl(c, "lat"));
        return Math.sin(lat) * Math.sin(decl) + Math.cos(lat) * Math.cos(decl) * Math.cos(hourAngle);
    }

    private static String dayNight(JsonObject c, ZonedDateTime t) {
        return sunSin(c, t.toInstant()) > -0.0145 ? "d" : "n";
    }

    private JsonObject dirText(int degrees) {
        return loc(l -> texts.getAsJsonObject("dirs").getAsJsonArray(l).get(Math.round(degrees / 45f) % 8).getAsString());
    }

    private JsonObject dayName(ZonedDateTime day, int index) {
        if (index < 2) {
            return texts.getAsJsonObject(index == 0 ? "today" : "tomorrow");
        }
        DayOfWeek dow = day.getDayOfWeek();
        return loc(l -> {
            String n = dow.getDisplayName(TextStyle.FULL, Locale.forLanguageTag(l));
            return n.substring(0, 1).toUpperCase(Locale.ROOT) + n.substring(1);
        });
    }

    private JsonObject weather(JsonObject c, String l, List<String> modes, int f, String base, ZonedDateTime now) {
        String widget = modes.stream().filter(m -> m.startsWith("widget")).findFirst().orElse(null);
        JsonObject w = obj("cityName", name(c, l), "country", str(c, "country"));
        ZonedDateTime obsTime = now.truncatedTo(ChronoUnit.HOURS).plusMinutes(now.getMinute() / 10 * 10);
        w.add("obs", obj("temp", (int) Math.round(temp(c, obsTime)), "ww", ww(c, obsTime), "windSpeedKm", wind(c, obsTime),
                "windDirection", direction(c, obsTime), "windDirectionText", dirText(direction(c, obsTime)),
                "timestamp", TS.format(obsTime), "dayNight", dayNight(c, obsTime)));
        if ("widget3".equals(widget)) {
            w.add("animation", rainProfile(c, l, base, f, now, 0, 6));
            return w;
        }
        JsonObject forecast = obj("hourly", hourly(c, now, "widget1".equals(widget) ? 1 : "widget2".equals(widget) ? 5 : 48));
        w.add("for", forecast);
        if (widget != null) {
            if (widget.equals("widget1")) {
                w.add("module", arr(uvModule(c, now)));
            }
            return w;
        }
        forecast.add("daily", daily(c, now));
        JsonArray cityWarnings = new JsonArray();
        for (JsonObject warning : filter(warnings, x -> str(x, "country").equals(str(c, "country")))) {
            for (JsonObject i : intervals(warning, str(c, "prov"), now)) {
                ZonedDateTime from = ZonedDateTime.parse(str(i, "fromTimestamp"), TS), to = ZonedDateTime.parse(str(i, "toTimestamp"), TS);
                if (to.isAfter(now)) {
                    cityWarnings.add(obj("warningLevel", i.get("level"), "fromTimestamp", i.get("fromTimestamp"), "toTimestamp", i.get("toTimestamp"),
                            "text", warning.get("text"), "warningType", warning.get("type"), "icon_country", str(c, "country"),
                            "warningDuration", loc(x -> String.format(texts.getAsJsonObject("duration").get(x).getAsString(),
                                    from.toLocalTime(), to.toLocalTime()))));
                }
            }
        }
        forecast.add("warning", cityWarnings);
        forecast.addProperty("showWarningTab", !filter(warnings, x -> str(x, "country").equals(str(c, "country"))).isEmpty());
        forecast.add("graph", obj("svg", arr(graphRef(c, base, "temp"), graphRef(c, base, "rain"))));
        w.add("animation", rainProfile(c, l, base, f, now, -6, 18));
        w.addProperty("todayObsCount", todayCount(now));
        JsonArray modules = arr(obj("type", "observation", "data", obj("title", texts.get("obsTitle"), "count", todayCount(now))), uvModule(c, now));
        JsonObject pollen = pollenModule(c, now);
        if (pollen != null) {
            modules.add(pollen);
        }
        modules.add(obj("type", "svg", "data", graphRef(c, base, "week")));
        w.add("module", modules);
        return w;
    }

    private JsonArray hourly(JsonObject c, ZonedDateTime now, int count) {
        JsonArray list = new JsonArray();
        for (int i = 0; i < count; i++) {
            ZonedDateTime t = now.truncatedTo(ChronoUnit.HOURS).plusHours(i);
            int speed = wind(c, t);
            JsonObject h = obj("hour", String.valueOf(t.getHour()), "temp", (int) Math.round(temp(c, t)), "ww", ww(c, t),
                    "precipChance", chance(c, t), "precipQuantity", rain(c, t), "windSpeedKm", speed, "windSpeedBf", beaufort(speed),
                    "windPeakSpeedKm", (int) (speed * 1.6), "windDirection", direction(c, t), "windDirectionText", dirText(direction(c, t)),
                    "dayNight", dayNight(c, t), "pressure", (int) Math.round(1013 + 12 * Math.sin(hours(t) / 29 + seed(c))));
            if (t.getHour() == 0) {
                h.add("dateShowLocalized", dayName(t, (int) ChronoUnit.DAYS.between(now.toLocalDate(), t.toLocalDate())));
            }
            list.add(h);
        }
        return list;
    }

    private JsonArray daily(JsonObject c, ZonedDateTime now) {
        JsonArray list = new JsonArray();
        for (int i = 0; i < 8; i++) {
            ZonedDateTime day = now.truncatedTo(ChronoUnit.DAYS).plusDays(i), noon = day.plusHours(14), evening = day.plusHours(20);
            double max = -99, min = 99, quantity = 0;
            int chance = 0;
            for (int hour = 0; hour < 24; hour++) {
                ZonedDateTime t = day.plusHours(hour);
                max = hour >= 10 && hour <= 18 ? Math.max(max, temp(c, t)) : max;
                min = hour <= 8 ? Math.min(min, temp(c, t)) : min;
                quantity += rain(c, t);
                chance = Math.max(chance, chance(c, t));
            }
            int ww1 = ww(c, noon), ww2 = ww(c, evening), speed = wind(c, noon), tempMax = (int) Math.round(max);
            int bf1 = beaufort(wind(c, day.plusHours(8))), bf2 = beaufort(speed);
            list.add(obj("dayName", dayName(day, i), "tempMax", tempMax, "tempMin", (int) Math.round(min), "precipChance", chance,
                    "precipQuantity", Math.round(quantity * 10) / 10.0, "ww1", ww1, "ww2", ww2, "wwevol", ww1 == ww2 ? "0" : "1",
                    "dd", direction(c, noon), "ddText", dirText(direction(c, noon)), "ff1", Math.min(bf1, bf2), "ff2", Math.max(bf1, bf2),
                    "ffevol", bf1 == bf2 ? "0" : "1", "dayNight", "d",
                    "wind", obj("dir", direction(c, noon), "dirText", dirText(direction(c, noon)), "speed", speed, "peakSpeed", (int) (speed * 1.6)),
                    "text", loc(l -> texts.getAsJsonObject("sky").getAsJsonObject(String.valueOf(ww1)).get(l).getAsString()
                            + String.format(texts.getAsJsonObject("max").get(l).getAsString(), tempMax))));
        }
        return list;
    }

    private JsonObject uvModule(JsonObject c, ZonedDateTime now) {
        double best = 0;
        for (int hour = 0; hour < 24; hour++) {
            best = Math.max(best, sunSin(c, now.truncatedTo(ChronoUnit.DAYS).plusHours(hour).toInstant()));
        }
        double uv = Math.round(12.5 * Math.pow(best, 2.5) * (1 - 0.5 * cloud(c, now.truncatedTo(ChronoUnit.DAYS).plusHours(13))) * 10) / 10.0;
        JsonObject level = null;
        for (JsonElement e : texts.getAsJsonArray("uvLevels")) {
            if (level == null && uv < e.getAsJsonArray().get(0).getAsDouble()) {
                level = e.getAsJsonArray().get(1).getAsJsonObject();
            }
        }
        return obj("type", "uv", "data", obj("title", texts.get("uvTitle"), "levelValue", uv, "level", level));
    }

    private JsonObject pollenModule(JsonObject c, ZonedDateTime now) {
        String today = now.format(DateTimeFormatter.ofPattern("MM-dd"));
        JsonArray data = new JsonArray();
        for (JsonObject pollen : filter(texts.getAsJsonArray("pollen"), x -> today.compareTo(str(x, "from")) >= 0 && today.compareTo(str(x, "to")) <= 0)) {
            int level = (int) Math.floorMod((long) (seed(c) * 10) + now.getDayOfYear() + str(pollen, "from").hashCode(), 3L);
            data.add(obj("name", pollen.get("name"), "begin", ddmm(str(pollen, "from")), "end", ddmm(str(pollen, "to")),
                    "level", texts.getAsJsonArray("pollenLevels").get(level)));
        }
        return data.size() == 0 || !str(c, "country").equals("BE") ? null : obj("type", "pollen", "title", texts.get("pollenTitle"), "data", data);
    }

    private static String ddmm(String monthDay) {
        return monthDay.substring(3) + "/" + monthDay.substring(0, 2);
    }

    private static JsonObject graphRef(JsonObject c, String base, String graph) {
        return obj("url", loc(l -> base + "graph.svg?c=" + str(c, "id") + "&g=" + graph + "&l=" + l), "ratio", 2.5);
    }

    private long todayCount(ZonedDateTime now) {
        return observations.stream().filter(o -> ZonedDateTime.parse(str(o, "timestamp"), TS).withZoneSameInstant(ZONE).toLocalDate().equals(now.toLocalDate())).count();
    }

    private JsonObject rainProfile(JsonObject c, String l, String base, int f, ZonedDateTime now, int fromStep, int steps) {
        ZonedDateTime first = now.truncatedTo(ChronoUnit.HOURS).plusMinutes(now.getMinute() / 10 * 10 + 10L * fromStep);
        JsonArray thresholds = new JsonArray(), sequence = new JsonArray();
        for (JsonObject t : filter(texts.getAsJsonArray("thresholds"), x -> true)) {
            thresholds.add(obj("colorRGB", t.get("c"), "position", t.get("p"), "thresholdValue", t.get("v"), "text", t.get("text")));
        }
        boolean coming = false;
        for (int i = 0; i < steps; i++) {
            ZonedDateTime t = first.plusMinutes(10L * i);
            double value = rain(c, t), position = position(value);
            JsonObject r = obj("time", TS.format(t), "value", value, "position", position,
                    "uri", base + "radar.png?c=" + str(c, "id") + "&t=" + t.toEpochSecond() / 60 + "&f=" + f);
            if (t.isAfter(now)) {
                double spread = 0.04 * (i + fromStep);
                r.addProperty("positionLower", Math.max(0, position - spread));
                r.addProperty("positionHigher", Math.min(1, position + spread));
                coming |= value > 0;
            }
            sequence.add(r);
        }
        return obj("type", "10min", "speed", 0.5, "threshold", thresholds, "fullThreshold", thresholds, "radarColorRGBA", texts.get("palette"),
                "localisationLayer", base + "overlay.png?c=" + str(c, "id") + "&f=" + f, "localisationLayerRatioX", 1.0, "localisationLayerRatioY", 1.0,
                "rainProfileCityName", name(c, l), "country", str(c, "country"), "unit", texts.get("unit"),
                "sequenceHint", texts.get(coming ? "rainSoon" : "rainNone"), "sequence", sequence);
    }

    /** Places a rain value on the graph by interpolating between the thresholds. */
    private double position(double value) {
        double lowValue = 0, lowPosition = 0;
        for (JsonObject t : filter(texts.getAsJsonArray("thresholds"), x -> true)) {
            double v = dbl(t, "v"), pos = dbl(t, "p");
            if (value <= v) {
                return Math.round((lowPosition + (pos - lowPosition) * (value - lowValue) / (v - lowValue)) * 100) / 100.0;
            }
            lowValue = v;
            lowPosition = pos;
        }
        return 1;
    }

    // ---------------------------------------------------------------- warnings

    /** The intervals of one warning for one district, with times relative to today. */
    private List<JsonObject> intervals(JsonObject warning, String prov, ZonedDateTime now) {
        List<JsonObject> list = new ArrayList<>();
        JsonArray data = warning.getAsJsonObject("districts").getAsJsonArray(prov);
        for (int i = 0; data != null && i < data.size(); i++) {
            JsonArray x = data.get(i).getAsJsonArray();
            ZonedDateTime day = now.truncatedTo(ChronoUnit.DAYS).plusDays(x.get(0).getAsInt());
            list.add(obj("fromTimestamp", TS.format(day.plusHours(x.get(1).getAsInt())), "level", x.get(3).getAsInt(),
                    "toTimestamp", TS.format(day.plusHours(x.get(2).getAsInt()))));
        }
        return list;
    }

    private JsonArray alerts(String base, ZonedDateTime now) {
        JsonArray alerts = new JsonArray();
        for (JsonObject warning : filter(warnings, x -> true)) {
            Map<String, JsonArray> regions = new LinkedHashMap<>();
            for (String prov : warning.getAsJsonObject("districts").keySet()) {
                JsonObject province = filter(provinces, x -> str(x, "id").equals(prov)).get(0);
                JsonArray intervals = new JsonArray();
                intervals(warning, prov, now).forEach(intervals::add);
                regions.computeIfAbsent(str(province, "region"), k -> new JsonArray()).add(obj("region",
                        obj("code", Integer.parseInt(prov), "name", province.get("names")), "intervals", intervals));
            }
            JsonArray regionList = new JsonArray();
            regions.forEach((key, districts) -> regionList.add(obj("name", texts.getAsJsonObject("regions").get(key), "district", districts)));
            alerts.add(obj("text", warning.get("text"), "icon_country", str(warning, "country"), "warningType", warning.get("type"),
                    "legendUri", loc(l -> base + "legend.html?l=" + l), "region", regionList));
        }
        return alerts;
    }

    private void legend(HttpExchange ex, String l) throws IOException {
        StringBuilder html = new StringBuilder("<html><body><h3>" + texts.getAsJsonObject("legend").get(l).getAsString() + "</h3>");
        String[] colors = {"#3c3", "#fd0", "#f80", "#e00"};
        for (int i = 0; i < colors.length; i++) {
            html.append("<p><span style=\"background:").append(colors[i]).append("\">&nbsp;&nbsp;&nbsp;</span> ")
                    .append(texts.getAsJsonArray("levels").get(i).getAsJsonObject().get(l).getAsString()).append("</p>");
        }
        send(ex, 200, "text/html; charset=utf-8", html.append("</body></html>").toString().getBytes(StandardCharsets.UTF_8));
    }

    // ---------------------------------------------------------------- devices, notifications, observations

    private JsonObject metadata(Device device, ZonedDateTime now) {
        JsonObject c = device != null && device.city != null && byId(device.city) != null ? byId(device.city) : cities.get(0).getAsJsonObject();
        boolean warningNow = filter(warnings, x -> true).stream().flatMap(w -> w.getAsJsonObject("districts").keySet().stream().flatMap(pr -> intervals(w, pr, now).stream()))
                .anyMatch(i -> ZonedDateTime.parse(str(i, "fromTimestamp"), TS).isBefore(now) && ZonedDateTime.parse(str(i, "toTimestamp"), TS).isAfter(now));
        String dayNight = dayNight(c, now);
        return obj("isExpert", device != null && device.expert, "showOpticalPhenomenonMenu", dayNight.equals("d"), "dayNight", dayNight,
                "showWarningBulletInMainMenu", warningNow, "isUserLoggedIn", device != null && device.link != null);
    }

    private JsonObject pushNotification(Map<String, List<String>> q, JsonObject body) {
        Device device = device(body == null ? p(q, "d") : str(body, "device_id"));
        if (body == null) {
            device.city = p(q, "ins");
            for (JsonObject category : filter(catalog, x -> true)) {
                for (JsonObject field : filter(category.getAsJsonArray("fields"), x -> true)) {
                    String type = str(field, "type");
                    if (type.equals("toggle") || type.equals("listMyCommune") && device.city != null) {
                        device.settings.add(str(category, "id") + "/" + str(field, "id"),
                                type.equals("toggle") ? obj("booleanValue", true) : obj("stringValue", device.city));
                    }
                }
            }
        } else {
            for (JsonObject category : filter(body.getAsJsonArray("notificationSettings"), x -> true)) {
                for (JsonObject field : filter(category.getAsJsonArray("fields"), x -> true)) {
                    device.settings.add(str(category, "id") + "/" + str(field, "id"), field);
                }
            }
        }
        return obj("device_id", body == null ? p(q, "d") : str(body, "device_id"), "stored", device.settings.size());
    }

    private JsonArray catalogFor(Device device) {
        JsonArray copy = catalog.deepCopy();
        for (JsonObject category : filter(copy, x -> true)) {
            for (JsonObject field : filter(category.getAsJsonArray("fields"), x -> true)) {
                JsonElement stored = device == null ? null : device.settings.get(str(category, "id") + "/" + str(field, "id"));
                if (stored != null) {
                    stored.getAsJsonObject().entrySet().stream().filter(e -> !e.getKey().equals("id")).forEach(e -> field.add(e.getKey(), e.getValue()));
                }
            }
        }
        return copy;
    }

    private JsonObject pushObservation(JsonObject b, ZonedDateTime now) {
        String d = str(b, "device_id");
        JsonObject c = str(b, "ins") != null ? byId(str(b, "ins"))
                : b.has("latitude") && b.has("longitude") ? nearest(dbl(b, "latitude"), dbl(b, "longitude")) : null;
        if (d == null || c == null || !b.has("type")) {
            throw new Fail(400, "device_id, type and ins or latitude/longitude are required");
        }
        ZonedDateTime t = str(b, "date") != null ? OffsetDateTime.parse(str(b, "date"), TS).atZoneSameInstant(ZONE) : now;
        String id = "obs" + nextId.getAndIncrement();
        if (str(b, "photo") != null) {
            photos.put(id, Base64.getMimeDecoder().decode(str(b, "photo")));
        }
        observations.add(0, obj("id", id, "device", d, "category", String.valueOf(b.get("type").getAsInt()), "timestamp", TS.format(t),
                "dayNight", dayNight(c, t), "city", str(c, "id"), "intensity", b.get("intensity"), "extra_value", b.get("extra_value")));
        Device device = device(d);
        device.city = device.city == null ? str(c, "id") : device.city;
        return obj("id", id);
    }

    private JsonObject dashboard(String d, boolean you, String base) {
        if (you && d == null) {
            throw new Fail(400, "missing device id");
        }
        JsonArray list = new JsonArray();
        for (JsonObject o : observations) {
            if (you ? str(o, "device").equals(d) : !reported.contains(str(o, "id"))) {
                JsonObject item = obj("id", str(o, "id"), "timestamp", str(o, "timestamp"), "dayNight", str(o, "dayNight"),
                        "category", str(o, "category"), "cityName", byId(str(o, "city")).get("names"));
                if (photos.containsKey(str(o, "id"))) {
                    item.addProperty("photo_url", base + "photo.png?id=" + str(o, "id"));
                }
                list.add(item);
            }
        }
        return obj("list", list);
    }

    private JsonObject registrationCode(JsonObject b, String l) {
        for (JsonObject code : filter(codes, x -> str(x, "code").equalsIgnoreCase(String.valueOf(str(b, "code")).trim()))) {
            device(str(b, "device_id")).expert |= code.get("expert").getAsBoolean();
            return obj("is_error", false, "message", code.getAsJsonObject("message").get(l).getAsString());
        }
        return obj("is_error", true, "message", texts.getAsJsonObject("codeUnknown").get(l).getAsString());
    }

    private void observationMap(HttpExchange ex, Map<String, List<String>> q, String l, ZonedDateTime now) throws IOException {
        Device device = devices.get(String.valueOf(p(q, "device_id")));
        JsonObject c = p(q, "lat") != null && p(q, "long") != null ? nearest(Double.parseDouble(p(q, "lat")), Double.parseDouble(p(q, "long")))
                : device != null && device.city != null ? byId(device.city) : cities.get(0).getAsJsonObject();
        StringBuilder html = new StringBuilder("<html><body><h3>")
                .append(String.format(texts.getAsJsonObject("mapTitle").get(l).getAsString(), name(c, l))).append("</h3><p>")
                .append(String.format(texts.getAsJsonObject("mapCount").get(l).getAsString(), todayCount(now))).append("</p><ul>");
        for (JsonObject o : observations) {
            html.append("<li>").append(str(o, "timestamp"), 11, 16).append(' ').append(name(byId(str(o, "city")), l))
                    .append(str(o, "device").equals(p(q, "device_id")) ? " *" : "").append("</li>");
        }
        send(ex, 200, "text/html; charset=utf-8", html.append("</ul></body></html>").toString().getBytes(StandardCharsets.UTF_8));
    }

    // ---------------------------------------------------------------- images

    private byte[] radarPng(Map<String, List<String>> q) {
        JsonObject c = byId(String.valueOf(p(q, "c")));
        if (c == null) {
            throw new Fail(404, "unknown city");
        }
        ZonedDateTime t = Instant.ofEpochSecond(Long.parseLong(String.valueOf(p(q, "t"))) * 60).atZone(ZONE);
        double value = rain(c, t);
        int s = 48 * num(q, "f", 1), level = value <= 0 ? 0 : value < 1 ? 1 : value < 5 ? 2 : value < 20 ? 3 : 4;
        JsonArray palette = texts.getAsJsonArray("palette");
        int color = (int) Long.parseLong(palette.get((level + num(q, "rs", 0)) % palette.size()).getAsString(), 16);
        double cx = s / 2.0 + s / 4.0 * Math.sin(hours(t) / 3), radius = value <= 0 ? 0 : s * (0.15 + 0.25 * Math.min(1, value / 5));
        return png(s, s, (x, y) -> Math.hypot(x - cx, y - s / 2.0) < radius ? color & 0xB0FFFFFF : 0);
    }

    private static byte[] png(int w, int h, IntBinaryOperator argb) {
        BufferedImage image = new BufferedImage(w, h, BufferedImage.TYPE_INT_ARGB);
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                image.setRGB(x, y, argb.applyAsInt(x, y));
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }

    private String graphSvg(Map<String, List<String>> q) {
        JsonObject c = byId(String.valueOf(p(q, "c")));
        String g = String.valueOf(p(q, "g"));
        if (c == null || !texts.getAsJsonObject("graphs").has(g)) {
            throw new Fail(404, "unknown graph");
        }
        ZonedDateTime now = ZonedDateTime.now(ZONE);
        List<double[]> series = new ArrayList<>();
        if (g.equals("week")) {
            JsonArray days = daily(c, now);
            series.add(days.asList().stream().mapToDouble(x -> x.getAsJsonObject().get("tempMax").getAsDouble()).toArray());
            series.add(days.asList().stream().mapToDouble(x -> x.getAsJsonObject().get("tempMin").getAsDouble()).toArray());
        } else {
            series.add(hourly(c, now, 24).asList().stream().mapToDouble(x -> x.getAsJsonObject().get(g.equals("temp") ? "temp" : "precipChance").getAsDouble()).toArray());
        }
        double min = series.stream().flatMapToDouble(java.util.Arrays::stream).min().getAsDouble() - 1;
        double max = series.stream().flatMapToDouble(java.util.Arrays::stream).max().getAsDouble() + 1;
        StringBuilder svg = new StringBuilder("<svg xmlns=\"http://www.w3.org/2000/svg\" width=\"300\" height=\"120\" viewBox=\"0 0 300 120\">")
                .append("<text x=\"4\" y=\"14\" font-size=\"12\">").append(texts.getAsJsonObject("graphs").getAsJsonObject(g).get(lang(p(q, "l"))).getAsString()).append("</text>");
        String[] colors = {"#d33", "#36c"};
        for (int k = 0; k < series.size(); k++) {
            double[] v = series.get(k);
            svg.append("<polyline fill=\"none\" stroke-width=\"2\" stroke=\"").append(colors[k]).append("\" points=\"");
            for (int i = 0; i < v.length; i++) {
                svg.append(Math.round(10 + 280.0 * i / (v.length - 1))).append(',').append(Math.round(115 - 90 * (v[i] - min) / (max - min))).append(' ');
            }
            svg.append("\"/>");
        }
        return svg.append("</svg>").toString();
    }

    // ---------------------------------------------------------------- JSON helpers

    private static JsonObject obj(Object... keyValues) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < keyValues.length; i += 2) {
            Object v = keyValues[i + 1];
            String k = (String) keyValues[i];
            if (v instanceof JsonElement) {
                o.add(k, (JsonElement) v);
            } else if (v instanceof Number) {
                o.addProperty(k, (Number) v);
            } else if (v instanceof Boolean) {
                o.addProperty(k, (Boolean) v);
            } else if (v != null) {
                o.addProperty(k, v.toString());
            }
        }
        return o;
    }

    private static JsonArray arr(JsonElement... items) {
        JsonArray a = new JsonArray();
        for (JsonElement item : items) {
            a.add(item);
        }
        return a;
    }

    private static JsonObject loc(Function<String, String> text) {
        JsonObject o = new JsonObject();
        for (String l : LANGS) {
            o.addProperty(l, text.apply(l));
        }
        return o;
    }

    private static List<JsonObject> filter(JsonArray a, java.util.function.Predicate<JsonObject> keep) {
        List<JsonObject> list = new ArrayList<>();
        if (a != null) {
            a.forEach(e -> {
                if (keep.test(e.getAsJsonObject())) {
                    list.add(e.getAsJsonObject());
                }
            });
        }
        return list;
    }

    private static JsonArray map(List<JsonObject> list, Function<JsonObject, JsonElement> f) {
        JsonArray a = new JsonArray();
        list.forEach(o -> a.add(f.apply(o)));
        return a;
    }

    private static JsonArray map(JsonArray a, Function<JsonObject, JsonElement> f) {
        return map(filter(a, x -> true), f);
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private static double dbl(JsonObject o, String key) {
        return o.get(key).getAsDouble();
    }

    private static String name(JsonObject c, String l) {
        return c.getAsJsonObject("names").get(l).getAsString();
    }
}
