/*
 * Stands in for the app's remote services: the open API (api/internal/preview1/orgs/{orgId}/...), the login service
 * (service/ce/...), the central org lookup (ws/orgs/{orgCode}), the version check (preview1/application-versions) and the
 * SSO sign-in service AppAuth talks to (.well-known/openid-configuration, authorize, token, logout). Data: seed.json beside
 * this file; writes stay in memory. JDK HttpServer + Gson only. Run: java -cp <classes>:gson.jar backend.Backend
 * [port=8089] [seed.json] [--tls]; in tests: Backend.start(0) / Backend.start(0, null, true), Backend.stop().
 */
package backend;

import com.google.gson.*;
import com.sun.net.httpserver.*;
import java.io.*;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.security.KeyStore;
import java.time.*;
import java.util.*;
import java.util.concurrent.atomic.AtomicLong;
import java.util.regex.*;
import javax.net.ssl.*;

import static java.nio.charset.StandardCharsets.UTF_8;

public final class Backend {
  static final Gson G = new Gson();
  static HttpServer server;
  static JsonObject db;
  static String current;                                   // user name of the last sign-in
  static final Map<String, String> tokens = new HashMap<>(); // session / access / refresh token -> user name
  static final Map<String, String> codes = new HashMap<>();  // authorization code -> user name
  static final AtomicLong seq = new AtomicLong(1000);
  static final List<Route> routes = new ArrayList<>();

  /** Arguments: [port (8089)] [seed.json] [--tls]. */
  public static void main(String[] a) throws Exception {
    List<String> l = new ArrayList<>(Arrays.asList(a));
    boolean tls = l.remove("--tls");
    start(l.size() > 0 ? Integer.parseInt(l.get(0)) : 8089, l.size() > 1 ? l.get(1) : null, tls);
    System.out.println("backend listening on " + baseUrl() + (tls ? " (trust store " + System.getProperty("javax.net.ssl.trustStore") + ")" : ""));
  }

  /** Starts plain HTTP on 127.0.0.1 (port 0 = any free port) and returns the port. */
  public static int start(int port) throws Exception { return start(port, null, false); }

  /** With tls: HTTPS under a new self-signed certificate (JDK keytool) that this JVM's javax.net.ssl.trustStore is set to trust. */
  public static synchronized int start(int port, String seedPath, boolean tls) throws Exception {
    stop();
    load(seedPath);
    InetSocketAddress at = new InetSocketAddress("127.0.0.1", port);
    if (tls) {
      HttpsServer s = HttpsServer.create(at, 0);
      s.setHttpsConfigurator(new HttpsConfigurator(tlsContext()));
      server = s;
    } else server = HttpServer.create(at, 0);
    server.createContext("/", Backend::serve);
    server.start();
    return server.getAddress().getPort();
  }

  public static synchronized void stop() {
    if (server != null) server.stop(0);
    server = null;
  }

  public static String baseUrl() { return (server instanceof HttpsServer ? "https" : "http") + "://127.0.0.1:" + server.getAddress().getPort() + "/"; }

  static SSLContext tlsContext() throws Exception {
    Path dir = Files.createTempDirectory("backend-tls"), ks = dir.resolve("server.p12"), ts = dir.resolve("trust.p12");
    char[] pw = "changeit".toCharArray();
    Process p = new ProcessBuilder(Paths.get(System.getProperty("java.home"), "bin", "keytool").toString(), "-genkeypair", "-alias", "backend",
        "-keyalg", "RSA", "-keysize", "2048", "-validity", "3650", "-dname", "CN=127.0.0.1", "-ext", "san=ip:127.0.0.1,dns:localhost",
        "-storetype", "PKCS12", "-keystore", ks.toString(), "-storepass", "changeit", "-keypass", "changeit").redirectErrorStream(true).redirectOutput(ProcessBuilder.Redirect.DISCARD).start();
    if (p.waitFor() != 0) throw new IOException("keytool failed");
    KeyStore k = KeyStore.getInstance("PKCS12"), t = KeyStore.getInstance("PKCS12");
    try (InputStream in = Files.newInputStream(ks)) { k.load(in, pw); }
    t.load(null, pw);
    t.setCertificateEntry("backend", k.getCertificate("backend"));
    try (OutputStream out = Files.newOutputStream(ts)) { t.store(out, pw); }
    System.setProperty("javax.net.ssl.trustStore", ts.toString());
    System.setProperty("javax.net.ssl.trustStorePassword", "changeit");
    System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
    KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
    kmf.init(k, pw);
    SSLContext c = SSLContext.getInstance("TLS");
    c.init(kmf.getKeyManagers(), null, null);
    return c;
  }

  static void load(String seedPath) throws IOException {
    String text;
    InputStream in = Backend.class.getResourceAsStream("/backend/seed.json");
    if (seedPath == null && in != null) {
      text = new String(in.readAllBytes(), UTF_8);
    } else {
      if (seedPath == null) seedPath = System.getProperty("backend.seed", "stubs/backend/seed.json");
      text = new String(Files.readAllBytes(Paths.get(seedPath)), UTF_8);
    }
    db = JsonParser.parseString(timed(text)).getAsJsonObject();
    tokens.clear(); codes.clear(); current = null;
  }

  /**
   * The seed is written as seen at 11:15 UTC on $TODAY, within the day shifts (07:00-15:00). Every seed time moves by the
   * clock, the time from then to this minute: the dates of $TODAY and $YESTERDAY, the shifts' starts and ends and the
   * schedules' descriptions. So a run at any hour sees the same seed: every user's shift holds its time, the day shifts
   * (07:00-15:00) and the mid shifts (10:00-18:00) alike (from 20:15 to 04:15 the day shifts run over midnight, as
   * overnight shifts), and the tasks fall in them.
   */
  public static Duration clock;

  static String timed(String text) {
    LocalDateTime now = LocalDateTime.now(ZoneOffset.UTC).truncatedTo(java.time.temporal.ChronoUnit.MINUTES);
    LocalDate today = now.toLocalDate();
    clock = Duration.between(today.atTime(11, 15), now);
    Matcher m = Pattern.compile("\\$(TODAY|YESTERDAY)T(\\d\\d:\\d\\d:\\d\\d)Z|(\"shift(?:Start|End)\":\")(\\d{1,2})(\\d\\d)\""
        + "|(\"(?:scheduleD|d)escription\":\"(?:Daily )?)(\\d\\d:\\d\\d)\"").matcher(text);
    StringBuffer sb = new StringBuffer();
    while (m.find()) {
      String r;
      if (m.group(1) != null) {
        LocalDateTime t = today.minusDays(m.group(1).equals("TODAY") ? 0 : 1).atTime(LocalTime.parse(m.group(2))).plus(clock);
        r = t.format(java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss'Z'"));
      } else if (m.group(3) != null) {
        r = m.group(3) + LocalTime.of(Integer.parseInt(m.group(4)), Integer.parseInt(m.group(5))).plus(clock)
            .format(java.time.format.DateTimeFormatter.ofPattern("Hmm")) + "\"";
      } else {
        r = m.group(6) + LocalTime.parse(m.group(7)).plus(clock) + "\"";
      }
      m.appendReplacement(sb, Matcher.quoteReplacement(r));
    }
    return m.appendTail(sb).toString();
  }

  // ---- request plumbing

  interface H { Object handle(Req r) throws Exception; }

  static final class Route {
    final String method; final Pattern pattern; final List<String> names = new ArrayList<>(); final H h;
    Route(String method, String path, H h) {
      this.method = method; this.h = h;
      Matcher m = Pattern.compile("\\{(\\w+)}").matcher(path);
      StringBuffer sb = new StringBuffer();
      while (m.find()) { names.add(m.group(1)); m.appendReplacement(sb, "([^/]+)"); }
      m.appendTail(sb);
      pattern = Pattern.compile(sb.toString());
    }
  }

  static final class Req {
    String method, path, base, body;
    final Map<String, String> q = new HashMap<>(), p = new HashMap<>();
    Map<String, List<String>> headers;
    String q(String k) { String v = q.get(k); return v == null || v.isEmpty() ? null : v; }
    JsonObject json() {
      try { JsonElement e = JsonParser.parseString(body); if (e.isJsonObject()) return e.getAsJsonObject(); } catch (Exception ignored) { }
      throw new Fail(400, "A JSON object body is required");
    }
  }

  /** An HTTP answer other than a 200 JSON body. */
  static final class Res {
    final int status; final String type; final byte[] bytes; final String location;
    Res(int status, String type, byte[] bytes, String location) { this.status = status; this.type = type; this.bytes = bytes; this.location = location; }
  }

  static final class Fail extends RuntimeException {
    final int status;
    Fail(int status, String detail) { super(detail); this.status = status; }
  }

  static void serve(HttpExchange x) throws IOException {
    Req r = new Req();
    r.method = x.getRequestMethod();
    r.path = x.getRequestURI().getPath().trim().replaceAll("^/+|/+$", "");
    r.headers = x.getRequestHeaders();
    String host = x.getRequestHeaders().getFirst("Host");
    r.base = host == null ? baseUrl() : (server instanceof HttpsServer ? "https://" : "http://") + host + "/";
    r.body = new String(x.getRequestBody().readAllBytes(), UTF_8);
    form(x.getRequestURI().getRawQuery(), r.q);
    if (Boolean.getBoolean("backend.log")) System.out.println("backend: " + r.method + " " + x.getRequestURI());
    Res res;
    try {
      Object o = dispatch(r);
      res = o instanceof Res ? (Res) o : json(200, o == null ? new JsonObject() : o);
    } catch (Fail f) {
      res = json(f.status, errors(f.status, f.getMessage()));
    } catch (Exception e) {
      res = json(500, errors(500, String.valueOf(e)));
    }
    x.getResponseHeaders().set("Content-Type", res.type == null ? "application/json; charset=utf-8" : res.type);
    if (res.location != null) x.getResponseHeaders().set("Location", res.location);
    x.sendResponseHeaders(res.status, res.bytes.length == 0 ? -1 : res.bytes.length);
    try (OutputStream o = x.getResponseBody()) { o.write(res.bytes); }
  }

  static Res json(int status, Object o) { return new Res(status, null, G.toJson(o).getBytes(UTF_8), null); }

  static Object dispatch(Req r) throws Exception {
    String path = r.path.startsWith("api/internal/preview1/") ? r.path.substring(22) : r.path;
    boolean pathFound = false;
    for (Route rt : routes) {
      Matcher m = rt.pattern.matcher(path);
      if (!m.matches()) continue;
      pathFound = true;
      if (!rt.method.equals("*") && !rt.method.equals(r.method)) continue;
      for (int i = 0; i < rt.names.size(); i++) r.p.put(rt.names.get(i), m.group(i + 1));
      String org = r.p.get("orgId");
      if (org != null && !org.equals(str(db.getAsJsonObject("org"), "orgId"))) throw new Fail(404, "Unknown organization " + org);
      return rt.h.handle(r);
    }
    throw new Fail(pathFound ? 405 : 404, (pathFound ? "Method not allowed: " : "No such resource: ") + r.method + " /" + r.path);
  }

  /** The error body the app's ErrorResponseHandler / ErrorPayloadHandler read: {"errors":[{id,status,code,title,detail}]}. */
  static JsonObject errors(int status, String detail) {
    String title = status == 400 ? "Bad Request" : status == 404 ? "Not Found" : status == 405 ? "Method Not Allowed" : "Server Error";
    return obj("errors", Collections.singletonList(obj("id", UUID.randomUUID().toString(), "status", status, "code", status, "title", title, "detail", detail)));
  }

  static void form(String raw, Map<String, String> into) throws UnsupportedEncodingException {
    if (raw == null || raw.isEmpty()) return;
    for (String kv : raw.split("&")) {
      int i = kv.indexOf('=');
      into.put(URLDecoder.decode(i < 0 ? kv : kv.substring(0, i), "UTF-8"), i < 0 ? "" : URLDecoder.decode(kv.substring(i + 1), "UTF-8"));
    }
  }


  // ---- store helpers

  static JsonArray coll(String name) {
    if (!db.has(name)) db.add(name, new JsonArray());
    return db.getAsJsonArray(name);
  }

  /** Value at a dotted path, or null. */
  static JsonElement at(JsonObject o, String path) {
    JsonElement e = o;
    for (String k : path.split("\\.")) {
      if (e == null || !e.isJsonObject()) return null;
      e = e.getAsJsonObject().get(k);
    }
    return e == null || e.isJsonNull() ? null : e;
  }

  static String str(JsonObject o, String path) {
    JsonElement e = at(o, path);
    return e == null ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
  }

  /** A filter value matches when the item lacks the field, or equals / contains one of its comma-joined parts. */
  static boolean matches(JsonObject item, String field, String value) {
    JsonElement e = at(item, field);
    if (e == null) return true;
    for (String v : value.split(",")) {
      v = v.trim();
      if (e.isJsonArray()) { for (JsonElement x : e.getAsJsonArray()) if (x.isJsonPrimitive() && v.equalsIgnoreCase(x.getAsString())) return true; }
      else if (e.isJsonPrimitive() && v.equalsIgnoreCase(e.getAsString())) return true;
    }
    return false;
  }

  /** Items of a collection filtered by query values; a key "query=field" reads the query under one name and the field under another. */
  static JsonArray find(String name, Req r, String... keys) {
    JsonArray out = new JsonArray();
    outer:
    for (JsonElement e : coll(name)) {
      JsonObject o = e.getAsJsonObject();
      for (String k : keys) {
        String[] qf = k.split("=");
        String v = r.p.containsKey(qf[0]) ? r.p.get(qf[0]) : r.q(qf[0]);
        if (v != null && !("unitId".equals(qf[0]) && "-1".equals(v)) && !matches(o, qf.length > 1 ? qf[1] : qf[0], v)) continue outer;  // unit -1: all units
      }
      out.add(o);
    }
    return out;
  }

  static JsonObject one(String name, String field, String value) {
    if (value != null) for (JsonElement e : coll(name)) if (value.equals(str(e.getAsJsonObject(), field))) return e.getAsJsonObject();
    return null;
  }

  static JsonObject must(String name, String field, String value) {
    JsonObject o = one(name, field, value);
    if (o == null) throw new Fail(404, "No " + name + " with " + field + " " + value);
    return o;
  }

  /** A record the request body names: 400 when there is none. */
  static JsonObject known(String name, String field, String value) {
    JsonObject o = one(name, field, value);
    if (o == null) throw new Fail(400, "Unknown " + field + " " + value);
    return o;
  }

  static String need(JsonObject body, String field) {
    String v = str(body, field);
    if (v == null || v.isEmpty()) throw new Fail(400, field + " is required");
    return v;
  }

  /** {"data": [...], "paging": {...}}, sliced by page/pageSize when the query has them. */
  static JsonObject page(JsonArray items, Req r) {
    int size = r.q("pageSize") == null ? Math.max(items.size(), 1) : Integer.parseInt(r.q("pageSize"));
    int pg = r.q("page") == null ? 1 : Math.max(1, Integer.parseInt(r.q("page")));
    JsonArray data = new JsonArray();
    for (int i = (pg - 1) * size; i < Math.min(items.size(), pg * size); i++) data.add(items.get(i));
    JsonObject paging = new JsonObject();
    paging.addProperty("offset", (pg - 1) * size);
    paging.addProperty("limit", size);
    paging.addProperty("hasMore", items.size() > pg * size);
    JsonObject o = data(data);
    o.add("paging", paging);
    return o;
  }

  static JsonObject data(JsonArray items) { JsonObject o = new JsonObject(); o.add("data", items); return o; }

  static JsonObject obj(Object... kv) {
    JsonObject o = new JsonObject();
    for (int i = 0; i < kv.length; i += 2) o.add((String) kv[i], G.toJsonTree(kv[i + 1]));
    return o;
  }

  static String now() { return Instant.now().truncatedTo(java.time.temporal.ChronoUnit.SECONDS).toString(); }

  static String id(String prefix) { return prefix + seq.incrementAndGet(); }

  /** The signed-in user: by the token in the Authorization header, else the last one signed in, else the first. */
  static JsonObject user(Req r) {
    List<String> auth = r.headers.get("Authorization");
    String name = null;
    if (auth != null) for (String a : auth) { String t = a.replaceFirst("(?i)^Bearer\\s+", "").trim(); if (tokens.containsKey(t)) name = tokens.get(t); }
    if (name == null) name = current;
    JsonObject u = name == null ? null : one("users", "username", name);
    return u != null ? u : coll("users").get(0).getAsJsonObject();
  }

  /** Accepts "jdoe", "DEMO.jdoe" or "1001.jdoe", and the e-mail address. */
  static JsonObject userNamed(String login) {
    if (login == null) return null;
    JsonObject org = db.getAsJsonObject("org");
    for (JsonElement e : coll("users")) {
      JsonObject u = e.getAsJsonObject();
      String n = str(u, "username");
      for (String c : new String[]{n, str(org, "orgCode") + "." + n, str(org, "orgId") + "." + n, str(u, "email")})
        if (login.trim().equalsIgnoreCase(c)) return u;
    }
    return null;
  }

  /** {"data": items} plus, when includeOptionalFields names "patients", the residents the items belong to. */
  static JsonObject withPatients(JsonArray items, Req r) {
    JsonObject res = data(items);
    if (r.q("includeOptionalFields") == null || !r.q("includeOptionalFields").contains("patients")) return res;
    Set<String> ids = new HashSet<>();
    for (JsonElement e : items) ids.add(str(e.getAsJsonObject(), "patientId"));
    JsonArray out = new JsonArray();
    for (JsonElement p : coll("patients")) if (ids.contains(str(p.getAsJsonObject(), "patientId"))) out.add(p);
    res.add("patients", out);
    return res;
  }

  /** A one-page PDF showing the text. */
  static Res pdf(String text) {
    String c = "BT /F1 14 Tf 72 720 Td (" + text + ") Tj ET", s = "%PDF-1.1\n1 0 obj<</Type/Catalog/Pages 2 0 R>>endobj\n"
        + "2 0 obj<</Type/Pages/Kids[3 0 R]/Count 1>>endobj\n3 0 obj<</Type/Page/Parent 2 0 R/MediaBox[0 0 612 792]/Contents 4 0 R"
        + "/Resources<</Font<</F1<</Type/Font/Subtype/Type1/BaseFont/Helvetica>>>>>>>>endobj\n4 0 obj<</Length " + c.length()
        + ">>stream\n" + c + "\nendstream endobj\ntrailer<</Root 1 0 R>>\n%%EOF\n";
    return new Res(200, "application/pdf", s.getBytes(StandardCharsets.ISO_8859_1), null);
  }


  static void route(String method, String path, H h) { routes.add(new Route(method, path, h)); }

  static { Routes.register(); }
}
