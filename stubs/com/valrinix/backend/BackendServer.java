/*
 * Stand-in for the app's backend server (AppApi.ENDPOINT), which can't be had here. It serves the
 * seven POST calls of AppApi under /api/v1/ from catalogue.json, and the catalogue's audio and
 * images under /media/: MP3s made once at start by the machine's ffmpeg, PNGs drawn in memory.
 * Runs in a plain JVM (main) and inside tests (start/stop). Nothing is fetched from elsewhere.
 */
package com.valrinix.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import javax.imageio.ImageIO;

public class BackendServer {
    /** The app's createdAt/updatedAt format. */
    public static final DateTimeFormatter TIME =
            DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSSSS'Z'").withZone(ZoneOffset.UTC);
    static final int STREAM_SECONDS = 90, EPISODE_SECONDS = 6, BURST_SECONDS = 10;

    private final Gson gson = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private final JsonObject catalogue;
    private final List<Map<String, String>> devices = Collections.synchronizedList(new ArrayList<>());
    private final Map<String, byte[]> images = new ConcurrentHashMap<>();
    private final Path tmp;
    private final byte[] stream, episode;
    private final HttpServer server;
    private final ExecutorService executor;

    private BackendServer(int port) throws IOException {
        catalogue = loadCatalogue();
        tmp = Files.createTempDirectory("backend-media");
        stream = makeMp3("stream.mp3", 440, STREAM_SECONDS);
        episode = makeMp3("episode.mp3", 660, EPISODE_SECONDS);
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend-stand-in");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(executor);
        server.createContext("/api/v1/", this::api);
        server.createContext("/media/", this::media);
        server.start();
    }

    public static BackendServer start(int port) throws IOException {
        return new BackendServer(port);
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public String baseUrl() {
        return root() + "/api/v1/";
    }

    private String root() {
        return "http://127.0.0.1:" + port();
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
        File[] files = tmp.toFile().listFiles();
        if (files != null) for (File f : files) f.delete();
        tmp.toFile().delete();
    }

    /** The live catalogue; change it under synchronized (server) while the server runs. */
    public JsonObject catalogue() {
        return catalogue;
    }

    /** Devices posted to user/devices, one map of the four form fields each, in order. */
    public List<Map<String, String>> devices() {
        synchronized (devices) {
            return new ArrayList<>(devices);
        }
    }

    /** Adds a radio; createdAt/updatedAt default to now, so radio/by-date lists it as new. */
    public synchronized void addRadio(JsonObject radio) {
        String now = TIME.format(Instant.now());
        if (!radio.has("createdAt")) radio.addProperty("createdAt", now);
        if (!radio.has("updatedAt")) radio.addProperty("updatedAt", now);
        catalogue.getAsJsonArray("radios").add(radio);
    }

    /** Marks a radio as changed now (updatedAt, modifyAt), so radio/by-date lists it as current. */
    public synchronized void touchRadio(int id) {
        JsonObject radio = radio(String.valueOf(id));
        if (radio == null) throw new IllegalArgumentException("no radio " + id);
        String now = TIME.format(Instant.now());
        radio.addProperty("updatedAt", now);
        radio.addProperty("modifyAt", now);
    }

    public static void main(String[] args) throws Exception {
        BackendServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8089);
        Runtime.getRuntime().addShutdownHook(new Thread(server::stop));
        System.out.println("Backend stand-in at " + server.baseUrl());
        new CountDownLatch(1).await();
    }

    private static JsonObject loadCatalogue() throws IOException {
        InputStream in = BackendServer.class.getResourceAsStream("catalogue.json");
        if (in == null) in = Files.newInputStream(Path.of("stubs/com/valrinix/backend/catalogue.json"));
        try (Reader r = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(r).getAsJsonObject();
        }
    }

    private byte[] makeMp3(String name, int frequency, int seconds) throws IOException {
        File out = tmp.resolve(name).toFile();
        Process p = new ProcessBuilder("ffmpeg", "-hide_banner", "-loglevel", "error", "-y",
                "-f", "lavfi", "-i", "sine=frequency=" + frequency + ":duration=" + seconds,
                "-codec:a", "libmp3lame", "-b:a", "64k", out.getPath())
                .redirectErrorStream(true).redirectOutput(tmp.resolve(name + ".log").toFile()).start();
        try {
            if (p.waitFor() != 0) throw new IOException("ffmpeg failed for " + name);
        } catch (InterruptedException e) {
            throw new IOException(e);
        }
        return Files.readAllBytes(out.toPath());
    }

    // ---- API ----

    private void api(HttpExchange ex) throws IOException {
        try (ex) {
            if (!"POST".equals(ex.getRequestMethod())) {
                send(ex, 405, error("Method not allowed"));
                return;
            }
            Map<String, String> form = form(ex);
            String path = ex.getRequestURI().getPath().substring("/api/v1/".length());
            JsonObject answer;
            synchronized (this) {
                answer = answer(path, form);
            }
            if (answer == null) send(ex, 404, error("Not found: " + path));
            else if (answer.has("status") && !answer.get("status").getAsBoolean()) send(ex, 422, answer);
            else send(ex, 200, answer);
        }
    }

    /** The reply for one API call; null for an unknown path, status false for a bad field. */
    private JsonObject answer(String path, Map<String, String> form) {
        switch (path) {
            case "banners":
                return ok(copy("banners"));
            case "radio/all":
                return ok(radios());
            case "categories/all":
                return ok(copy("categories"));
            case "partners/current":
                return ok(catalogue.get("partner").deepCopy());
            case "radio/by-date": {
                Instant since = parseDate(form.get("date"));
                if (since == null) return error("The date field is missing or not a date.");
                JsonArray fresh = new JsonArray(), current = new JsonArray();
                for (JsonElement e : radios()) {
                    JsonObject r = e.getAsJsonObject();
                    if (after(r, "createdAt", since)) fresh.add(r);
                    else if (after(r, "updatedAt", since)) current.add(r);
                }
                JsonObject data = new JsonObject();
                data.add("new", fresh);
                data.add("current", current);
                return ok(data);
            }
            case "radio/media": {
                String id = form.get("id");
                if (id == null || radio(id) == null) return error("The selected id is invalid.");
                JsonArray list = new JsonArray();
                for (JsonElement e : copy("episodes")) {
                    JsonObject episode = e.getAsJsonObject();
                    if (!id.equals(text(episode, "radioId"))) continue;
                    // The size is the served file's unless the catalogue gives one.
                    if (text(episode, "size") == null) episode.addProperty("size", this.episode.length);
                    list.add(episode);
                }
                return ok(list);
            }
            case "user/devices": {
                Map<String, String> device = new LinkedHashMap<>();
                for (String key : new String[]{"device_token", "type", "status", "lang"}) {
                    String value = form.get(key);
                    if (value == null || value.isEmpty()) return error("The " + key + " field is required.");
                    device.put(key, value);
                }
                synchronized (devices) {
                    devices.removeIf(d -> d.get("device_token").equals(device.get("device_token")));
                    devices.add(device);
                }
                return ok(gson.toJsonTree(Collections.singletonList(device)));
            }
            default:
                return null;
        }
    }

    /** The radios with episodesCount counted from the episodes. */
    private JsonArray radios() {
        Map<String, Integer> counts = new HashMap<>();
        for (JsonElement e : catalogue.getAsJsonArray("episodes")) {
            counts.merge(text(e.getAsJsonObject(), "radioId"), 1, Integer::sum);
        }
        JsonArray radios = copy("radios");
        for (JsonElement e : radios) {
            JsonObject r = e.getAsJsonObject();
            r.addProperty("episodesCount", counts.getOrDefault(text(r, "id"), 0));
        }
        return radios;
    }

    private JsonObject radio(String id) {
        for (JsonElement e : catalogue.getAsJsonArray("radios")) {
            if (id.equals(text(e.getAsJsonObject(), "id"))) return e.getAsJsonObject();
        }
        return null;
    }

    private JsonArray copy(String key) {
        return catalogue.getAsJsonArray(key).deepCopy();
    }

    private static String text(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private static boolean after(JsonObject o, String key, Instant since) {
        Instant t = parseDate(text(o, key));
        return t != null && t.isAfter(since);
    }

    /** Accepts the app's createdAt form or any ISO instant, "yyyy-MM-dd HH:mm:ss" or "yyyy-MM-dd" (UTC). */
    static Instant parseDate(String s) {
        if (s == null) return null;
        try {
            return Instant.parse(s.trim());
        } catch (Exception ignored) {
        }
        try {
            return LocalDateTime.parse(s.trim().replace(' ', 'T')).toInstant(ZoneOffset.UTC);
        } catch (Exception ignored) {
        }
        try {
            return LocalDate.parse(s.trim()).atStartOfDay().toInstant(ZoneOffset.UTC);
        } catch (Exception ignored) {
        }
        return null;
    }

    private JsonObject ok(JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("status", true);
        o.addProperty("message", "OK");
        o.add("data", data);
        return o;
    }

    private static JsonObject error(String message) {
        JsonObject o = new JsonObject();
        o.addProperty("status", false);
        o.addProperty("message", message);
        return o;
    }

    private static Map<String, String> form(HttpExchange ex) throws IOException {
        Map<String, String> form = new HashMap<>();
        String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        for (String pair : body.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            form.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return form;
    }

    private void send(HttpExchange ex, int code, JsonObject body) throws IOException {
        // Placeholders point back at this server.
        String json = gson.toJson(body).replace("{base}", root());
        byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(code, bytes.length);
        ex.getResponseBody().write(bytes);
    }

    // ---- media ----

    private void media(HttpExchange ex) throws IOException {
        try (ex) {
            String path = ex.getRequestURI().getPath();
            if (path.startsWith("/media/stream/")) {
                sendFile(ex, stream, "audio/mpeg", true);
            } else if (path.startsWith("/media/episode/")) {
                sendFile(ex, episode, "audio/mpeg", false);
            } else if (path.startsWith("/media/image/") && path.endsWith(".png")) {
                String name = path.substring("/media/image/".length(), path.length() - 4);
                sendFile(ex, images.computeIfAbsent(name, BackendServer::png), "image/png", false);
            } else {
                byte[] msg = "Not found".getBytes(StandardCharsets.UTF_8);
                ex.sendResponseHeaders(404, msg.length);
                ex.getResponseBody().write(msg);
            }
        }
    }

    /**
     * Sends bytes with Content-Length, honouring "Range: bytes=N-". A live stream sends its first
     * BURST_SECONDS at once and the rest at playing speed, as a radio server would.
     */
    private static void sendFile(HttpExchange ex, byte[] data, String type, boolean live) throws IOException {
        int from = 0;
        String range = ex.getRequestHeaders().getFirst("Range");
        if (range != null && range.matches("bytes=\\d+-\\d*")) {
            from = Math.min(Integer.parseInt(range.substring(6, range.indexOf('-'))), data.length);
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.getResponseHeaders().set("Accept-Ranges", "bytes");
        if (from > 0) ex.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + (data.length - 1) + "/" + data.length);
        if ("HEAD".equals(ex.getRequestMethod())) {
            ex.sendResponseHeaders(from > 0 ? 206 : 200, -1);
            return;
        }
        ex.sendResponseHeaders(from > 0 ? 206 : 200, data.length - from);
        OutputStream out = ex.getResponseBody();
        if (!live) {
            out.write(data, from, data.length - from);
            return;
        }
        int perSecond = data.length / STREAM_SECONDS, chunk = perSecond / 8;
        int burstEnd = Math.min(data.length, from + perSecond * BURST_SECONDS);
        out.write(data, from, burstEnd - from);
        out.flush();
        try {
            for (int at = burstEnd; at < data.length; at += chunk) {
                Thread.sleep(125);
                out.write(data, at, Math.min(chunk, data.length - at));
                out.flush();
            }
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /** A small PNG in one colour chosen by the name (e.g. radio-3, banner-1). */
    private static byte[] png(String name) {
        System.setProperty("java.awt.headless", "true");
        boolean wide = name.startsWith("banner") || name.endsWith("-lg");
        BufferedImage img = new BufferedImage(wide ? 320 : 96, wide ? 160 : 96, BufferedImage.TYPE_INT_RGB);
        int rgb = Color.HSBtoRGB((name.hashCode() & 0xffff) / 65535f, 0.55f, 0.85f);
        for (int y = 0; y < img.getHeight(); y++) {
            for (int x = 0; x < img.getWidth(); x++) img.setRGB(x, y, rgb);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(img, "png", out);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
        return out.toByteArray();
    }
}
