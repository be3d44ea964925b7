/* Stands in for the app's remote services (see Backend): the endpoint table; open API paths without "api/internal/preview1/". */
package backend;

import com.google.gson.*;
import static java.nio.charset.StandardCharsets.UTF_8;
import java.net.URLEncoder;
import java.util.*;

import static backend.Backend.*;

/**
 * Registers the endpoint table on the shared route list, and its handlers read and change the
 * in-memory store. The sign-in service here differs from an OpenID Connect provider: it
 * authenticates nobody, checks no client and signs no token.
 */
final class Routes {
  private Routes() { }

  static final String O = "orgs/{orgId}";
  static void get(String p, H h) { route("GET", O + p, h); }
  static void put(String p, H h) { route("PUT", O + p, h); }
  static void post(String p, H h) { route("POST", O + p, h); }
  static void del(String p, H h) { route("DELETE", O + p, h); }
  static H byId(String coll, String field) { return r -> must(coll, field, r.p.get(field)); }

  static void register() {
    // ---- login service (pref_key_login_url) and central org lookup (pref_key_central_login_url)
    route("GET", "ws/orgs/{orgCode}", r -> {
      JsonObject org = db.getAsJsonObject("org");
      String code = r.p.get("orgCode"), head = code.split("\\.")[0];  // SSO sends the whole user name, e.g. "1001.jdoe"
      if (!head.equalsIgnoreCase(str(org, "orgCode")) && !head.equals(str(org, "orgId")) && userNamed(code) == null)
        throw new Fail(404, "Unknown organization code " + code);
      return obj("enabled", org.get("enabled"), "environmentName", org.get("environmentName"), "orgCode", org.get("orgCode"),
          "orgId", org.get("orgId"), "rootURL", r.base, "timestamp", System.currentTimeMillis());
    });
    route("POST", "service/ce/login", r -> {
      JsonObject b = r.json();
      boolean sso = str(b, "accessToken") != null;  // an SSO sign-in sends the access token of the token endpoint
      JsonObject u = sso ? one("users", "username", tokens.get(str(b, "accessToken"))) : null;
      if (u == null) u = userNamed(str(b, "username"));  // LoginActivity's SSO sign-in sends the e-mail with the subject
      if (u == null || !sso && !str(u, "password").equals(str(b, "password")))
        return obj("responseCode", "error", "errorCode", "LOGIN_FAILED", "errorMessage", "Login failed.");
      String token = "s-" + UUID.randomUUID();
      tokens.put(token, str(u, "username"));
      current = str(u, "username");
      if (expired(u))  // LoginResponse.isPasswordExpired; the session token serves the password change only
        return obj("responseCode", "PASSWORD_EXPIRED", "errorCode", "PASSWORD_EXPIRED", "errorMessage", "Login failed.", "sessionToken", token);
      JsonObject fac = one("facs", "facId", str(u, "defaultFacId"));
      return obj("responseCode", "success", "sessionToken", token, "userId", u.get("userId"), "longUserName", u.get("name"),
          "multiFacility", coll("facs").size() > 1, "defaultFacilityId", u.get("defaultFacId"),
          "defaultFacilityName", fac == null ? null : fac.get("facilityName"), "passwordChangeSupported", true,
          "portalTimeout", 30, "pocTimeout", 30,
          "appVersion", str(b, "version"), "preferences", new JsonArray(), "permissions", new JsonArray());
    });
    route("POST", "service/ce/logout", r -> {
      tokens.values().removeIf(n -> n.equals(current));
      current = null;
      return obj("code", 0);
    });
    route("POST", "service/changepassword", r -> {  // ChangePinRequest: oldpin, newpin, cpin
      JsonObject b = r.json(), u = user(r);
      String rule = rule(str(u, "password"), str(b, "oldpin"), str(b, "newpin"), str(b, "cpin"));
      if (rule != null) return obj("status", 1, "ruleViolations", Collections.singletonList(rule));
      u.addProperty("password", str(b, "newpin"));
      u.remove("passwordExpired");
      return obj("status", 0, "ruleViolations", new JsonArray());
    });
    route("GET", "preview1/application-versions", r -> {
      for (JsonElement e : find("application-versions", r, "applicationName", "versionName")) return e;
      throw new Fail(404, "No application version " + r.q("applicationName") + " " + r.q("versionName"));
    });

    // ---- open API (pref_key_open_api_url): organisation, user, facility
    get("", r -> db.get("org"));
    route("*", O + "/mobilesso/grants", r -> obj());
    get("/userinfo", r -> {
      JsonObject u = user(r), org = db.getAsJsonObject("org");
      return obj("restrictedAccess", u.has("restrictedAccess") && u.get("restrictedAccess").getAsBoolean(), "orgId", org.get("orgId"), "defaultFacId", u.get("defaultFacId"),
          "sub", str(u, "userId"), "username", u.get("username"), "name", u.get("name"), "userId", u.get("userId"),
          "enabled", true, "passwordExpired", expired(u), "privilegeScopes", new String[]{"CARE", "MEDICATION"},
          "positionId", u.get("positionId"), "position", u.get("position"), "initials", u.get("initials"),
          "hasUnlockPin", str(u, "unlockPin") != null, "usageAnalyticsUserId", "u" + str(u, "userId"));
    });
    get("/facs", r -> page(find("facs", r, "appEnabled"), r));
    get("/facs/{facId}", byId("facs", "facId"));
    get("/facs/{facId}/floors", r -> page(find("floors", r, "facId"), r));
    get("/locations", r -> page(find("locations", r, "facId", "physicalType"), r));
    get("/positions", r -> data(find("positions", r, "facId")));
    get("/staff-assignments", r -> data(find("staff-assignments", r, "facId", "positionId")));
    get("/external-links", r -> data(find("external-links", r, "facId")));
    get("/external-links/{externalLinkId}/establish-connection",
        r -> obj("url", str(must("external-links", "externalLinkId", r.p.get("externalLinkId")), "url")));
    get("/strikeout-reasons", r -> data(coll("strikeout-reasons")));
    get("/app-preferences", r -> data(find("app-preferences", me(r), "scope", "facId", "key", "username")));
    put("/app-preferences", r -> {
      JsonObject b = r.json();
      String scope = need(b, "scope");
      if (!b.has("appPreferences") || !b.get("appPreferences").isJsonArray()) throw new Fail(400, "appPreferences is required");
      for (JsonElement e : b.getAsJsonArray("appPreferences")) {
        String key = need(e.getAsJsonObject(), "key");
        JsonObject p = null;
        for (JsonElement x : coll("app-preferences")) {
          JsonObject o = x.getAsJsonObject();
          if (scope.equals(str(o, "scope")) && key.equals(str(o, "key")) && (!"USER".equals(scope) || matches(o, "username", str(user(r), "username")))) p = o;
        }
        if (p == null) coll("app-preferences").add(p = obj("scope", scope, "key", key));
        if ("USER".equals(scope)) p.add("username", user(r).get("username"));
        p.add("value", e.getAsJsonObject().get("value"));
      }
      return obj();
    });
    del("/app-preferences", r -> {
      JsonArray gone = find("app-preferences", me(r), "scope", "key", "username");
      for (JsonElement e : gone) coll("app-preferences").remove(e);
      return obj();
    });
    post("/me/password", r -> {
      JsonObject b = r.json(), u = user(r);
      String rule = rule(str(u, "password"), str(b, "currentPassword"), str(b, "newPassword"), str(b, "confirmPassword"));
      if (rule != null) throw new Fail(400, rule);
      u.addProperty("password", str(b, "newPassword"));
      u.remove("passwordExpired");
      return obj();
    });
    get("/me/password-expiry", r -> obj("passwordExpired", expired(user(r)), "pinExpired", false));
    post("/me/unlock-pin", r -> { user(r).addProperty("unlockPin", pin(r.json(), "unlockPin")); return obj(); });
    put("/me/unlock-pin", r -> {
      JsonObject b = r.json(), u = user(r);
      if (str(u, "unlockPin") == null || !str(u, "unlockPin").equals(str(b, "unlockPin"))) throw new Fail(400, "The current PIN is not correct");
      u.addProperty("unlockPin", pin(b, "newUnlockPin"));
      return obj();
    });
    post("/me/unlock-pin/verify", r -> {
      String p = str(user(r), "unlockPin");
      if (p == null || !p.equals(str(r.json(), "unlockPin"))) throw new Fail(400, "The PIN is not correct");
      return obj();
    });
    del("/me/unlock-pin", r -> { user(r).add("unlockPin", JsonNull.INSTANCE); return obj(); });
    post("/me/signature/verify", r -> {  // the e-signature is the user's password
      JsonObject b = r.json(), u = str(b, "username") == null ? user(r) : userNamed(str(b, "username"));
      if (u == null || !str(u, "password").equals(str(b, "signature"))) throw new Fail(400, "The signature is not valid");
      return obj("initials", u.get("initials"));
    });

    // ---- residents and clinical records
    get("/patients/{patientId}", byId("patients", "patientId"));
    get("/allergyintolerances", r -> page(find("allergyintolerances", r, "patientId"), r));
    get("/advance-directives-consents", r -> page(find("advance-directives-consents", r, "patientId"), r));
    get("/care-plan-kardexes", r -> {
      JsonArray a = find("care-plan-kardexes", r, "facId", "patientIds=patientId", "itemPositionId");
      if ("false".equals(r.q("shouldIncludeTasks"))) a = only(a, "isTask", "false");
      return data(a);
    });
    get("/nutrition-orders", r -> data(find("nutrition-orders", r, "patientId")));
    get("/progress-notes/{progressNoteId}", byId("progress-notes", "progressNoteId"));
    get("/assessment-report", r -> pdf("Assessment report " + name(must("patients", "patientId", r.q("patientId")))));
    get("/service-plan-report", r -> pdf("Service plan " + name(must("patients", "patientId", r.q("patientId")))));

    // ---- updates: events, bulletins, ADT, communications, alerts
    get("/events", Routes::events);
    get("/facility-bulletins", r -> page(find("facility-bulletins", r, "facId", "bulletinIds=bulletinId"), r));
    get("/adt-records", r -> page(find("adt-records", r, "facId", "adtRecordIds=adtRecordId"), r));
    get("/clinical-communications", r -> page(find("clinical-communications", r, "facId", "clinicalCommunicationIds=clinicalCommunicationId"), r));
    get("/communication-alerts", r -> {
      JsonArray a = find("communication-alerts", r, "facId", "communicationIds=communicationId");
      return data("true".equals(r.q("includeCleared")) ? a : only(a, "isCleared", "false"));
    });
    get("/communication-alert-templates", r -> data(find("communication-alert-templates", r, "facId", "category", "module", "canTriggerManually")));
    post("/communications", r -> {
      JsonObject b = r.json(), u = user(r);
      JsonObject p = must("patients", "patientId", need(b, "patientId"));
      // the app names a template alert's template in its payload (contentAlertId); a free-text alert carries only its text
      JsonObject c = b.has("payload") && b.getAsJsonArray("payload").size() > 0 ? b.getAsJsonArray("payload").get(0).getAsJsonObject() : new JsonObject();
      String tid = str(b, "categoryId") != null ? str(b, "categoryId") : str(c, "contentAlertId");
      JsonObject t = tid != null ? known("communication-alert-templates", "communicationAlertTemplateId", tid)
          : obj("category", "CUSTOM", "module", b.has("modules") ? b.getAsJsonArray("modules").get(0) : "CLINICAL", "description", need(c, "contentString"));
      String id = String.valueOf(seq.incrementAndGet()), when = str(b, "effectiveDate") == null ? now() : str(b, "effectiveDate");
      coll("communication-alerts").add(obj("facId", p.get("facId"), "communicationId", Long.parseLong(id), "patientId", p.get("patientId"),
          "categoryId", t.get("communicationAlertTemplateId"), "category", t.get("category"), "module", t.get("module"),
          "description", t.get("description"), "effectiveDate", when, "enteredBy", u.get("username"), "enteredByPositionId", u.get("positionId"),
          "enteredDate", now(), "isCleared", false, "wasTriggeredManually", true, "suggestions", b.has("suggestions") ? b.get("suggestions") : new JsonArray()));
      coll("events").add(obj("facId", p.get("facId"), "eventId", Long.parseLong(id), "eventType", "ALERT", "eventDate", now(), "expired", false,
          "patientId", p.get("patientId"), "unitId", p.get("unitId"), "assignmentId", p.get("assignmentId"), "text", t.get("description")));
      return obj("communicationId", id);
    });

    // ---- service tasks and documentation
    get("/service-templates", r -> data(find("service-templates", r, "facId", "isSchedulingRequired", "taskPositionId")));
    get("/service-templates/{serviceTemplateId}", byId("service-templates", "serviceTemplateId"));
    get("/service-tasks", r -> withPatients(tasks(find("service-tasks", r, "facId", "shiftId", "taskPositionId", "assignmentId", "unitId", "patientId",
        "scheduleType=schedule.type")), r));
    get("/service-tasks/{serviceTaskId}", r -> task(must("service-tasks", "serviceTaskId", r.p.get("serviceTaskId"))));
    get("/house-tasks", r -> data(find("house-tasks", r, "facId", "unitId", "assignmentId")));  // HouseTaskRepository
    get("/house-tasks/{houseTaskId}", byId("house-tasks", "houseTaskId"));
    get("/service-documentations", r -> data(dated(find("service-documentations", r, "serviceRequestId"), r)));
    get("/behavior-service-documentations", r -> {
      JsonArray a = new JsonArray();
      for (JsonElement e : dated(find("service-documentations", r, "patientId"), r)) {
        JsonObject t = one("service-templates", "serviceTemplateId", str(e.getAsJsonObject(), "serviceTemplateId"));
        if (t != null && "true".equals(str(t, "behavior"))) a.add(e);
      }
      return data(a);
    });
    post("/service-documentations", r -> obj("serviceDocumentationId", document(r.json(), user(r))));
    post("/unscheduled-service-documentations", r -> {
      JsonObject b = r.json(), u = user(r);
      JsonObject p = must("patients", "patientId", need(b, "patientId"));
      JsonObject t = known("service-templates", "serviceTemplateId", need(b, "serviceTemplateId"));
      JsonObject task = t.deepCopy();
      task.addProperty("serviceTaskId", id("st-"));
      task.addProperty("serviceRequestId", seq.incrementAndGet());
      task.add("patientId", p.get("patientId"));
      task.add("schedule", obj("type", "UNSCHEDULED", "description", "Unscheduled"));
      coll("service-tasks").add(task);
      b.add("serviceTaskId", task.get("serviceTaskId"));
      b.add("serviceRequestId", task.get("serviceRequestId"));
      return obj("serviceDocumentationId", document(b, u), "serviceTaskId", task.get("serviceTaskId"), "serviceRequestId", task.get("serviceRequestId"));
    });
    put("/service-documentations/{serviceDocumentationId}/strikeout", r -> {
      JsonObject d = must("service-documentations", "serviceDocumentationId", r.p.get("serviceDocumentationId"));
      strike(d, r.json(), user(r));
      JsonObject task = one("service-tasks", "serviceTaskId", str(d, "serviceTaskId"));
      if (task != null) task.addProperty("documented", false);
      return obj();
    });
    post("/service-documentations/apply-to-all", r -> {
      JsonObject b = r.json(), u = user(r);
      if (!b.has("serviceTaskIds") || b.getAsJsonArray("serviceTaskIds").size() == 0) throw new Fail(400, "serviceTaskIds is required");
      JsonArray ids = new JsonArray();
      JsonObject na = null;  // every question is answered with the facility's standard response "Resident not available"
      for (JsonElement f : coll("facs")) for (JsonElement e : at(f.getAsJsonObject(), "serviceConfiguration.standardResponses").getAsJsonArray())
        if ("Resident not available".equals(str(e.getAsJsonObject(), "description"))) na = e.getAsJsonObject();
      for (JsonElement t : b.getAsJsonArray("serviceTaskIds")) {
        JsonArray answers = new JsonArray();
        JsonElement items = at(task(known("service-tasks", "serviceTaskId", t.getAsString())), "questionnaire.items");
        if (na != null && items != null) for (JsonElement q : items.getAsJsonArray())
          answers.add(obj("questionId", q.getAsJsonObject().get("questionId"), "controlType", q.getAsJsonObject().get("controlType"),
              "questionText", q.getAsJsonObject().get("questionText"), "valueInteger", Integer.parseInt(str(na, "code")), "valueString", na.get("description"),
              "optionValue", Integer.parseInt(str(na, "code")), "optionText", na.get("description"), "response", na.get("description")));
        ids.add(document(obj("serviceTaskId", t.getAsString(), "patientId", b.get("patientId"), "shiftId", b.get("shiftId"),
            "effectiveDate", now(), "responses", answers), u));
      }
      return obj("serviceDocumentationIds", ids);
    });
    get("/service-documentations/{serviceDocumentationId}/order-administration-histories",
        r -> data(find("order-administration-histories", r, "serviceDocumentationId=orderTaskId", "facId", "patientId", "shiftId")));

    // ---- medication orders, tasks and administrations
    String[] taskKeys = {"patientId", "shiftId", "taskStatus", "documentationStatus", "assignmentId", "adminRecordId"};
    for (String kind : new String[]{"medication", "supplement", "other-order", "laboratory"})
      get("/" + kind + "-tasks", r -> data(due(only(find("medication-tasks", r, taskKeys), "kind", kind.replace("-order", "")), r)));
    get("/order-tasks", r -> withPatients(find("medication-tasks", r, "facId", "shiftId", "assignmentId", "adminRecordId"), r));
    get("/drug-packages", r -> data(find("drug-packages", r, "facId", "drugProductId")));
    get("/drug-images/{drugImageId}", r -> {  // the images sit beside the seed: drug-images/<id>.png
      java.nio.file.Path png = java.nio.file.Paths.get(System.getProperty("backend.seed", "stubs/backend/seed.json"))
          .resolveSibling("drug-images").resolve(r.p.get("drugImageId") + ".png");
      if (!java.nio.file.Files.exists(png)) throw new Fail(404, "No drug image " + r.p.get("drugImageId"));
      return new Res(200, "image/png", java.nio.file.Files.readAllBytes(png), null);
    });
    get("/medication-order-supplies", r -> find("medication-order-supplies", r, "orderId"));
    get("/order-administration-body-sites", r -> {
      JsonArray a = find("order-administration-body-sites", r, "bodySiteType");
      return data("true".equals(r.q("includeInactive")) ? a : only(a, "isActive", "true"));
    });
    get("/order-administration-result-codes", r -> data(find("order-administration-result-codes", r, "facId", "isSystem",
        "canUseForPartialAdministration", "canApplyToAllAdministrations", "administrationWorkflow=administrationWorkflows")));
    get("/order-administrations", r -> data(find("order-administrations", r, "orderAdministrationIds=orderAdministrationId")));
    get("/order-administration-histories", r -> {
      JsonArray a = find("order-administration-histories", r, "orderId", "shiftId");
      return data("true".equals(r.q("includePRNFollowUps")) ? a : only(a, "isPRNFollowUp", "false"));
    });
    get("/order-administration-histories/{orderAdministrationHistoryId}/service-documentations", r -> {  // linked to that administration only
      JsonArray a = new JsonArray();
      for (JsonElement e : coll("service-documentations"))
        if (r.p.get("orderAdministrationHistoryId").equals(str(e.getAsJsonObject(), "orderAdministrationHistoryId"))) a.add(e);
      return data(a);
    });
    put("/order-administration-histories/{orderAdministrationHistoryId}/strikeout", r -> {
      JsonObject h = must("order-administration-histories", "orderAdministrationHistoryId", r.p.get("orderAdministrationHistoryId"));
      strike(h, r.json(), user(r));
      h.addProperty("canStrikeout", false);
      JsonObject t = one("medication-tasks", "orderTaskId", str(h, "orderTaskId"));
      if (t != null && !"true".equals(str(h, "isPRNFollowUp"))) { t.addProperty("documentationStatus", "NOT_DOCUMENTED"); t.remove("taskResult"); }
      return obj();
    });
    put("/order-administrations/{orderAdministrationId}/follow-up", r -> {
      JsonObject a = must("order-administrations", "orderAdministrationId", r.p.get("orderAdministrationId")), b = r.json();
      need(b, "followUpResult");
      a.add("followUp", b);
      JsonObject h = history(a, user(r));
      h.addProperty("isPRNFollowUp", true);
      h.add("followUpResult", b.get("followUpResult"));
      h.addProperty("effectiveDate", str(b, "effectiveDate") == null ? now() : str(b, "effectiveDate"));
      JsonObject t = one("medication-tasks", "lastOrderAdministrationId", r.p.get("orderAdministrationId"));
      if (t != null && "PENDING_FOLLOW_UP".equals(str(t, "followUpStatus"))) t.addProperty("followUpStatus", "ALLOWED");  // followed up: no longer pending
      return obj();
    });
    post("/order-administrations/apply-to-all", r -> {
      JsonObject b = r.json(), u = user(r);
      JsonArray ids = new JsonArray();
      for (JsonElement e : find("medication-tasks", r, "shiftId")) {
        JsonObject t = e.getAsJsonObject();
        if (!"NOT_DOCUMENTED".equals(str(t, "documentationStatus")) || !"SCHEDULED".equals(str(t, "schedule.type"))) continue;
        if (b.has("shiftId") && !matches(t, "shiftId", str(b, "shiftId")) || b.has("patientId") && !matches(t, "patientId", str(b, "patientId"))) continue;
        if (b.has("orderTasks") && b.getAsJsonArray("orderTasks").size() > 0 && !picked(b.getAsJsonArray("orderTasks"), str(t, "orderTaskId"))) continue;  // TaskRecord body
        JsonObject a = obj("orderTaskId", str(t, "orderTaskId"), "status", "YES", "resultCode", str(b, "resultCode") == null ? "GIVEN" : str(b, "resultCode"));
        if (b.has("effectiveDate")) a.add("effectiveDate", b.get("effectiveDate"));
        if (b.has("progressNote")) a.add("progressNote", b.get("progressNote"));
        ids.add(str(administer(a, u), "orderAdministrationId"));
      }
      return obj("orderAdministrationIds", ids);
    });
    post("/order-administrations-bundle", r -> bundle(r, true));
    post("/observations-bundle", r -> bundle(r, false));
    get("/observations", r -> {  // Vitals.indexByType keeps the last of a type: oldest first
      List<JsonElement> l = new ArrayList<>();
      find("observations", r, "patientId").forEach(l::add);
      l.sort((a, b) -> cmp(String.valueOf(str(a.getAsJsonObject(), "recordedDate")), String.valueOf(str(b.getAsJsonObject(), "recordedDate"))));
      JsonArray a = new JsonArray();
      l.forEach(a::add);
      return data(a);
    });
    get("/medication-orders/{orderId}/{kind}", r -> data(find("medication-alerts", r, "kind", "orderId")));
    get("/medication-tasks/{orderTaskId}/overdose-alerts", r -> data(only(find("medication-alerts", r, "orderTaskId"), "kind", "overdose-alerts")));

    // ---- SSO sign-in service (pref_key_auth_url); any path prefix is taken as the issuer; matched after the API paths
    route("GET", "(.*?)/?\\.well-known/openid-configuration", r -> {
      String iss = issuer(r, ".well-known/openid-configuration");
      return obj("issuer", iss, "authorization_endpoint", iss + "/authorize", "token_endpoint", iss + "/token",
          "end_session_endpoint", iss + "/logout", "jwks_uri", iss + "/jwks",
          "response_types_supported", new String[]{"code"}, "subject_types_supported", new String[]{"public"},
          "id_token_signing_alg_values_supported", new String[]{"none", "RS256"});
    });
    // An OpenID Connect authorization endpoint authenticates the user and accepts only a
    // registered client and redirect URI. This one checks none of client_id, response_type,
    // redirect_uri or code_challenge, and redirects to whatever redirect_uri is given. When
    // redirect_uri is missing, requireNonNull throws a NullPointerException, which serve answers
    // as a 500 JSON error rather than an OAuth error response.
    route("GET", "(.*/)?authorize", r -> {  // signs in the user named by login_hint (else the first) at once
      JsonObject u = userNamed(r.q("login_hint"));
      if (u == null) u = coll("users").get(0).getAsJsonObject();
      String code = "c-" + UUID.randomUUID();
      codes.put(code, str(u, "username"));
      String to = Objects.requireNonNull(r.q("redirect_uri"), "redirect_uri");
      to += (to.contains("?") ? "&" : "?") + "code=" + code + (r.q("state") == null ? "" : "&state=" + URLEncoder.encode(r.q("state"), "UTF-8"));
      return new Res(302, "text/plain", new byte[0], to);
    });
    // An OAuth 2.0 token endpoint authenticates the client, checks that redirect_uri matches the
    // authorization request and, under PKCE, checks code_verifier against the code_challenge. This
    // one ignores all three and needs only a known code or a known refresh token. The client_id is
    // only copied into the claims.
    route("POST", "(.*/)?token", r -> {
      Map<String, String> f = new HashMap<>();
      form(r.body, f);
      String who = "refresh_token".equals(f.get("grant_type")) ? tokens.get(f.get("refresh_token")) : codes.remove(String.valueOf(f.get("code")));
      if (who == null)
        return json(400, obj("error", "invalid_grant"));
      JsonObject u = one("users", "username", who);
      long t = System.currentTimeMillis() / 1000;
      // The app reads claims (username = "<orgId>.<user>", authType) from the access token: an unsigned JWT. No id_token (optional).
      JsonObject claims = obj("iss", issuer(r, "token"), "sub", str(u, "userId"), "client_id", f.get("client_id"), "iat", t, "exp", t + 3600,
          "username", str(db.getAsJsonObject("org"), "orgId") + "." + who, "email", str(u, "email"), "name", str(u, "name"),
          "authType", "pcc", "jti", UUID.randomUUID().toString());
      Base64.Encoder b64 = Base64.getUrlEncoder().withoutPadding();
      String access = b64.encodeToString("{\"alg\":\"none\",\"typ\":\"JWT\"}".getBytes(UTF_8)) + "."
          + b64.encodeToString(claims.toString().getBytes(UTF_8)) + ".", refresh = "r-" + UUID.randomUUID();
      // The tokens issued here never lapse: exp is written into the claims, but nothing ever
      // checks it. The access and refresh tokens stay in the map until the login service's logout
      // removes the last signed-in user's tokens or a new start reloads the store.
      tokens.put(access, who);
      tokens.put(refresh, who);
      return obj("access_token", access, "token_type", "Bearer", "expires_in", 3600, "refresh_token", refresh,
          "scope", "openid profile email offline_access");
    });
    // OpenID Connect RP-initiated logout redirects only to a registered post_logout_redirect_uri,
    // passes any state back and ends the provider's session. This route redirects to any value
    // given, drops state and leaves every token in the map valid.
    route("GET", "(.*/)?logout", r -> r.q("post_logout_redirect_uri") == null ? obj()
        : new Res(302, "text/plain", new byte[0], r.q("post_logout_redirect_uri")));
  }

  /** A service task as the app reads it (pe.synevia.ServiceTask): with its template's questionnaire, planned time and instructions. */
  static JsonObject task(JsonObject stored) {
    JsonObject t = stored.deepCopy(), tpl = one("service-templates", "serviceTemplateId", str(t, "serviceTemplateId"));
    if (tpl != null) for (String k : new String[]{"questionnaire", "plannedTime", "instructions", "hasInstructions", "requiresTimeTracking", "systemIconName"})
      if (!t.has(k) && tpl.has(k)) t.add(k, tpl.get(k));
    return t;
  }

  static JsonArray tasks(JsonArray a) {
    JsonArray out = new JsonArray();
    for (JsonElement e : a) out.add(task(e.getAsJsonObject()));
    return out;
  }

  static final List<String> VITALS = Arrays.asList("BloodPressure", "BloodSugar", "Heartrate", "HeartRate", "Height", "OxygenSaturation", "PainLevel",
      "Respirations", "Temperature", "Weight");

  /**
   * The feed, newest first, paged by cursors: a cursor is a point in time between events. "after" pages on to older
   * events (dated before it), "before" to newer ones (dated at or after it, the nearest first). paging.before is the point
   * above the page's newest event, paging.after the one below its oldest; an empty page gives back the point it was asked
   * from (the feed position; now when none was given).
   */
  static Object events(Req r) {
    List<JsonObject> all = new ArrayList<>();
    String search = r.q("search") == null ? null : r.q("search").toLowerCase(Locale.ROOT), before = r.q("before"), after = r.q("after");
    for (JsonElement e : find("events", r, "facId", "assignmentId", "unitId", "patientId", "expired", "eventTypes=eventType")) {
      JsonObject ev = e.getAsJsonObject();
      if (search == null || String.valueOf(str(ev, "text")).toLowerCase(Locale.ROOT).contains(search)) all.add(ev);
    }
    all.sort((a, b) -> cmp(str(b, "eventDate"), str(a, "eventDate")));
    List<JsonObject> list = new ArrayList<>();
    for (JsonObject ev : all)
      if ((after == null || cmp(str(ev, "eventDate"), after) < 0) && (before == null || cmp(str(ev, "eventDate"), before) >= 0)) list.add(ev);
    int count = r.q("count") == null ? 50 : Integer.parseInt(r.q("count"));
    List<JsonObject> page = before != null && after == null ? list.subList(Math.max(0, list.size() - count), list.size())
        : list.subList(0, Math.min(count, list.size()));
    String at = after != null ? after : before != null ? before : now();
    String top = page.isEmpty() ? at : instant(str(page.get(0), "eventDate")).plusMillis(1).toString();
    String bottom = page.isEmpty() ? at : str(page.get(page.size() - 1), "eventDate");
    JsonArray a = new JsonArray();
    page.forEach(a::add);
    JsonObject res = data(a);
    res.add("paging", obj("hasBefore", !all.isEmpty() && cmp(str(all.get(0), "eventDate"), top) >= 0,
        "hasAfter", !all.isEmpty() && cmp(str(all.get(all.size() - 1), "eventDate"), bottom) < 0, "before", top, "after", bottom));
    return res;
  }

  /** Stores a service documentation for an existing task and marks the task documented; returns the new id. */
  static String document(JsonObject d, JsonObject u) {
    JsonObject task = one("house-tasks", "houseTaskId", str(d, "serviceTaskId"));  // a house task has no resident
    if (task == null) {
      need(d, "patientId");
      task = d.has("serviceTaskId") ? known("service-tasks", "serviceTaskId", str(d, "serviceTaskId"))
          : known("service-tasks", "serviceRequestId", need(d, "serviceRequestId"));
      if (!str(task, "patientId").equals(str(d, "patientId"))) throw new Fail(400, "The task belongs to another resident");
    }
    for (String k : new String[]{"serviceTaskId", "serviceRequestId", "serviceTemplateId", "shiftId"}) if (!d.has(k) && task.has(k)) d.add(k, task.get(k));
    String id = id("sd-");
    d.addProperty("serviceDocumentationId", id);
    if (!d.has("effectiveDate")) d.addProperty("effectiveDate", now());
    d.addProperty("enteredDate", now());
    d.add("enteredBy", u.get("username"));
    d.add("enteredByPosition", u.get("position"));
    if (d.get("responses") instanceof JsonArray) describe(d.getAsJsonArray("responses"), task.has("questionnaire") ? task : task(task));
    coll("service-documentations").add(d);
    task.addProperty("documented", true);
    if (d.has("patientId") && d.get("responses") instanceof JsonArray)  // vital-sign answers are also recorded as observations
      for (JsonElement e : d.getAsJsonArray("responses")) {
        JsonObject q = e.getAsJsonObject();
        String type = String.valueOf(str(q, "controlType")).replace(" ", ""), v = null;
        if (!VITALS.contains(type)) continue;
        for (String k : new String[]{"valueDouble", "valueString", "valueInteger", "primaryValue"}) if (v == null) v = str(q, k);
        if (v == null && q.has("systolicValue")) v = str(q, "systolicValue") + "/" + str(q, "diastolicValue");
        JsonObject o = obj("observationId", seq.incrementAndGet(), "patientId", d.get("patientId"), "type", type, "value", v,
            "recordedDate", d.get("effectiveDate"), "recordedBy", u.get("username"));
        for (String k : new String[]{"systolicValue", "diastolicValue", "method"}) if (q.has(k)) o.add(k, q.get(k));
        coll("observations").add(o);
      }
    return id;
  }

  /** As the server stores them, answers name their question and carry their answer as text (the app shows both). */
  static void describe(JsonArray responses, JsonObject task) {
    JsonElement items = at(task, "questionnaire.items");
    for (JsonElement e : responses) {
      JsonObject q = e.getAsJsonObject();
      if (items != null && !q.has("questionText")) for (JsonElement i : items.getAsJsonArray())
        if (String.valueOf(str(i.getAsJsonObject(), "questionId")).equals(str(q, "questionId"))) q.add("questionText", i.getAsJsonObject().get("questionText"));
      String text = q.has("systolicValue") ? str(q, "systolicValue") + "/" + str(q, "diastolicValue") : null;
      for (String k : new String[]{"valueDouble", "valueString", "optionText", "valueInteger"}) if (text == null) text = str(q, k);
      if (text == null && q.get("multiOptions") instanceof JsonArray) {
        List<String> names = new ArrayList<>();
        for (JsonElement o : q.getAsJsonArray("multiOptions")) names.add(str(o.getAsJsonObject(), "description"));
        text = String.join(", ", names);
      }
      if (!q.has("optionText") && q.has("valueString")) for (JsonElement f : coll("facs")) {  // a text answer given as a standard response's code
        JsonElement codes = at(f.getAsJsonObject(), "serviceConfiguration.standardResponses");
        if (codes != null) for (JsonElement c : codes.getAsJsonArray())
          if (String.valueOf(text).equals(str(c.getAsJsonObject(), "code"))) text = str(c.getAsJsonObject(), "description");
      }
      if (!q.has("response") && text != null) q.addProperty("response", text);
    }
  }

  static void strike(JsonObject rec, JsonObject b, JsonObject u) {
    if (str(rec, "strikeoutDate") != null) throw new Fail(400, "Already struck out");
    JsonObject reason = known("strikeout-reasons", "strikeoutReasonId", need(b, "strikeoutReasonId"));
    rec.addProperty("strikeoutDate", now());
    rec.add("strikeoutBy", u.get("username"));
    rec.add("strikeoutReason", reason.get("strikeoutReasonText"));
  }

  /** Stores an order administration for an existing order task, adds its history entry and marks the task documented. */
  static JsonObject administer(JsonObject a, JsonObject u) {
    JsonObject t = known("medication-tasks", "orderTaskId", need(a, "orderTaskId"));
    if (!a.has("status"))  // the app sends the result code alone: a system code (given) means YES, another (a reason) NO
      a.addProperty("status", "true".equals(str(known("order-administration-result-codes", "code", need(a, "resultCode")), "isSystem")) ? "YES" : "NO");
    a.addProperty("orderAdministrationId", seq.incrementAndGet());
    a.add("patientId", t.get("patientId"));
    a.add("orderId", at(t, t.get("kind").getAsString() + "Order.orderId"));
    if (!a.has("effectiveDate")) a.addProperty("effectiveDate", now());
    coll("order-administrations").add(a);
    for (String k : new String[]{"observations", "standardPrompts"})  // vitals taken with the administration
      if (a.get(k) instanceof JsonArray) for (JsonElement e : a.getAsJsonArray(k)) {
        JsonObject o = e.getAsJsonObject().deepCopy();
        o.add("patientId", t.get("patientId"));
        o.addProperty("observationId", seq.incrementAndGet());
        if (!o.has("recordedDate")) o.add("recordedDate", a.get("effectiveDate"));
        o.add("recordedBy", u.get("username"));
        coll("observations").add(o);
      }
    history(a, u);
    if ("PRN".equals(str(t, "schedule.type"))) {  // a PRN order stays open; its order tells when it was last given
      JsonObject order = t.getAsJsonObject(t.get("kind").getAsString() + "Order");
      if (order != null) order.add("lastAdministrationDateForPRNTasks", a.get("effectiveDate"));
    } else t.addProperty("documentationStatus", "DOCUMENTED");
    t.add("taskResult", a);
    t.add("lastOrderAdministrationId", a.get("orderAdministrationId"));
    return a;
  }

  static JsonObject history(JsonObject a, JsonObject u) {
    JsonObject t = Optional.ofNullable(one("medication-tasks", "orderTaskId", str(a, "orderTaskId"))).orElse(new JsonObject());
    JsonObject h = obj("orderAdministrationHistoryId", id("oah-"), "orderAdministrationId", a.get("orderAdministrationId"),
        "orderTaskId", a.get("orderTaskId"), "orderId", a.get("orderId"), "patientId", a.get("patientId"),
        "shiftId", t.get("shiftId"), "facId", t.get("facId"),
        "scheduleDescription", at(t, "schedule.description"), "description", t.get("description"),
        "genericDrugName", at(t, "medicationOrder.genericDrugName"), "dose", a.get("dose"),
        "resultCode", a.get("resultCode"), "effectiveDate", a.get("effectiveDate"), "enteredDate", now(), "enteredBy", u.get("username"),
        "canStrikeout", true, "isPRNFollowUp", false, "orderAdministrationBodySiteIds", a.get("orderAdministrationBodySiteIds"));
    coll("order-administration-histories").add(h);
    return h;
  }

  /** Runs each sub-request body as an administration or an observation; answers each with 201 and the stored record, or 400 and an error. */
  static Object bundle(Req r, boolean administrations) {
    JsonObject b = r.json(), u = user(r);
    if (!b.has("requests") || !b.get("requests").isJsonArray()) throw new Fail(400, "requests is required");
    JsonArray out = new JsonArray();
    for (JsonElement e : b.getAsJsonArray("requests")) {
      JsonObject sub = e.getAsJsonObject(), res = obj("bundleRequestId", sub.get("bundleRequestId"));
      try {
        JsonElement body = JsonParser.parseString(str(sub, "body") == null ? "{}" : str(sub, "body"));
        if (!body.isJsonObject()) throw new Fail(400, "body must be a JSON object");
        JsonObject rec = body.getAsJsonObject();
        if (administrations) administer(rec, u);
        else {
          must("patients", "patientId", need(rec, "patientId"));
          need(rec, "type");
          rec.addProperty("observationId", seq.incrementAndGet());
          if (!rec.has("recordedDate")) rec.addProperty("recordedDate", now());
          rec.add("recordedBy", u.get("username"));
          coll("observations").add(rec);
        }
        res.addProperty("status", 201);
        res.addProperty("body", rec.toString());
      } catch (Fail f) {
        res.addProperty("status", f.status);
        res.addProperty("body", obj("error", obj("code", f.status, "title", "Bad Request", "detail", f.getMessage())).toString());
      }
      out.add(res);
    }
    return obj("correlationId", UUID.randomUUID().toString(), "responses", out);
  }

  /** Whether the list of order tasks holds the one with this id. */
  static boolean picked(JsonArray tasks, String orderTaskId) {
    for (JsonElement e : tasks) if (e.isJsonObject() && orderTaskId.equals(str(e.getAsJsonObject(), "orderTaskId"))) return true;
    return false;
  }

  /** Order tasks scheduled at scheduledDate, or within scheduledStartDate..scheduledEndDate; asked with reminderDate, the reminders due then. */
  static JsonArray due(JsonArray a, Req r) {
    JsonArray out = new JsonArray();
    for (JsonElement e : a) {  // a task pending its follow-up is asked for by its follow-up schedule
      String s = "PENDING_FOLLOW_UP".equals(str(e.getAsJsonObject(), "followUpStatus")) ? "followUpSchedule." : "schedule.";
      if (r.q("scheduleType") != null && !matches(e.getAsJsonObject(), s + "type", r.q("scheduleType"))) continue;
      String at = str(e.getAsJsonObject(), s + "scheduledDate"), rem = str(e.getAsJsonObject(), "reminderDate");
      if (r.q("reminderDate") != null && (rem == null || cmp(rem, r.q("reminderDate")) != 0)) continue;
      if (r.q("scheduledDate") != null && (at == null || cmp(at, r.q("scheduledDate")) != 0)) continue;
      if (r.q("scheduledStartDate") != null && (at == null || cmp(at, r.q("scheduledStartDate")) < 0)) continue;
      if (r.q("scheduledEndDate") != null && (at == null || cmp(at, r.q("scheduledEndDate")) > 0)) continue;
      out.add(e);
    }
    return out;
  }

  static JsonArray only(JsonArray a, String field, String value) {
    JsonArray out = new JsonArray();
    for (JsonElement e : a) if (matches(e.getAsJsonObject(), field, value)) out.add(e);
    return out;
  }

  /** Compares ISO instants ("...:00Z" and "...:00.000Z" alike); other text in character order. */
  static int cmp(String a, String b) {
    try { return instant(a).compareTo(instant(b)); } catch (RuntimeException e) { return a.compareTo(b); }
  }

  static java.time.Instant instant(String s) {
    try { return java.time.OffsetDateTime.parse(s).toInstant(); } catch (RuntimeException e) { return java.time.LocalDateTime.parse(s).toInstant(java.time.ZoneOffset.UTC); }
  }

  /** Keeps records whose effectiveDate lies within the startDate / endDate query values (ISO text compares in order). */
  static JsonArray dated(JsonArray a, Req r) {
    JsonArray out = new JsonArray();
    for (JsonElement e : a) {
      String d = String.valueOf(str(e.getAsJsonObject(), "effectiveDate"));
      if (r.q("startDate") != null && cmp(d, r.q("startDate")) < 0 || r.q("endDate") != null && cmp(d, r.q("endDate")) > 0) continue;
      out.add(e);
    }
    return out;
  }

  static String rule(String password, String current, String next, String confirm) {
    if (!password.equals(current)) return "The current password is not correct.";
    if (next == null || next.length() < 8) return "The new password must have at least 8 characters.";
    if (!next.equals(confirm)) return "The new passwords do not match.";
    if (next.equals(current)) return "The new password must differ from the current one.";
    return null;
  }

  static String pin(JsonObject b, String field) {
    String p = need(b, field), len = str(db.getAsJsonObject("org"), "unlockPinRules.pinLength");
    if (!p.matches("\\d{" + len + "}")) throw new Fail(400, "The PIN must have " + len + " digits");
    return p;
  }

  static String issuer(Req r, String tail) {
    String prefix = r.path.substring(0, r.path.length() - tail.length()).replaceAll("/+$", "");
    return r.base.replaceAll("/$", "") + (prefix.isEmpty() ? "" : "/" + prefix);
  }

  /** USER-scope preferences belong to the signed-in user: the request then also filters by "username". */
  static Req me(Req r) {
    if ("USER".equalsIgnoreCase(r.q("scope"))) r.q.put("username", str(user(r), "username"));
    return r;
  }

  static boolean expired(JsonObject u) { return "true".equals(str(u, "passwordExpired")); }

  static String name(JsonObject p) { return str(p, "firstName") + " " + str(p, "lastName"); }
}
