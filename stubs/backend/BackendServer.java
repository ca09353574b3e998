// Stands in for the app's REST backend (account and audit servers): the AuditApi endpoints the app calls
// and POST /api/v1/query for its GraphQL queries, on 127.0.0.1 (standin.LocalServer), over in-memory data
// loaded from a JSON seed. start() points every server setting (ServerUrls) at it and registers the
// employees' Firebase accounts in the Auth stand-in. Access tokens are JWTs signed with the server's own
// key; the app reads their claims.
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.google.firebase.Timestamp;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;
import com.sun.net.httpserver.HttpExchange;

import io.jsonwebtoken.JwtException;
import io.jsonwebtoken.Jwts;
import io.jsonwebtoken.security.Keys;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.security.Key;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import standin.LocalServer;

public final class BackendServer extends LocalServer {
    public static final String[] HOSTS = {"account-server.example", "audit-server.example", "api.example",
            "backend.example", "audit.example", "audit-api.example", "account.example"};

    /** A "name: value" argument (a value in quotes or up to the next separator), and a query's pagination. */
    private static final Pattern ARG = Pattern.compile("(\\w+)\\s*:\\s*(\"[^\"]*\"|[^,\\s(){}]+)");
    private static final Pattern PAGINATION = Pattern.compile("pagination\\s*:\\s*\\{([^}]*)}");
    /** Fields whose ids stand for objects of another collection than their name's (see select, resolve). */
    private static final String[][] REFS = {{"customer", "customers"}, {"questionForm", "questionForms"},
            {"reporter", "employees"}, {"assignedEmployee", "employees"}, {"checkedEmployee", "employees"},
            {"personnel", "employees"}, {"assignedTeam", "teams"}, {"tag", "tags"}, {"place", "places"},
            {"incident", "eventTypes"}, {"eventType", "eventTypes"}, {"titles", "titles"}, {"branches", "branches"},
            {"branch", "branches"}, {"dependencies", "audits"}, {"group", "auditGroups"}};
    /** The fields of a task that a criterion of the app's task filter other than its own name filters on. */
    private static final Map<String, String[]> CRITERIA = Map.of("state", new String[] {"lastState"},
            "branch", new String[] {"branches", "branch"}, "controlEmployee", new String[] {"checkedEmployee"},
            "responsibleEmployee", new String[] {"assignedEmployee"}, "team", new String[] {"assignedTeam"},
            "title", new String[] {"titles"});

    private final Gson gson = new Gson();
    /** Collections by name (employees, audits, tags ...), each a list of JSON objects with an "id". */
    public final JsonObject data;
    /** Refresh tokens: "refresh:" + token → employee id. */
    private final Map<String, String> tokens = new HashMap<>();
    /** Signs and checks the access tokens; a new key per server, so a token of another run is refused. */
    private final Key key = Keys.hmacShaKeyFor(randomBytes(32));
    /** How long an issued access token holds, in milliseconds; zero or less issues expired tokens. */
    public long tokenLifetime = 3_600_000L;
    private final Map<String, byte[]> files = new HashMap<>();
    /** The employee of the request being answered (the chat queries count what this employee has not seen). */
    private String viewer;

    public BackendServer(InputStream seed) {
        super(HOSTS);
        data = JsonParser.parseReader(new InputStreamReader(seed, StandardCharsets.UTF_8)).getAsJsonObject();
    }

    /** Serves on a free port of 127.0.0.1 and points every server setting at it. */
    public BackendServer start() throws IOException {
        serve();
        for (JsonElement employee : data.getAsJsonArray("employees")) {
            JsonObject user = employee.getAsJsonObject();
            FirebaseAuth.getInstance().addUser(user.get("email").getAsString(), user.get("firebasePassword").getAsString());
        }
        // Each one-to-one session's Firestore document holds its last message, as after a send.
        for (JsonElement session : list("chatSessions")) {
            JsonObject last = null;
            for (JsonElement chat : list("chats")) {
                if (between(chat.getAsJsonObject(), session.getAsJsonObject())) {
                    last = chat.getAsJsonObject();
                }
            }
            if (last != null) {
                publishChat(session.getAsJsonObject().get("id").getAsString(), last);
            }
        }
        return this;
    }

    @Override
    protected synchronized void handle(HttpExchange exchange) throws IOException {
        String method = exchange.getRequestMethod();
        String path = exchange.getRequestURI().getPath();
        byte[] body = exchange.getRequestBody().readAllBytes();
        try {
            if (path.startsWith("/files/") && files.containsKey(path.substring(7))) {
                send(exchange, 200, files.get(path.substring(7)), "application/octet-stream");
                return;
            }
            String employee = employee(exchange.getRequestHeaders().getFirst("Authorization"));
            boolean open = path.equals("/api/v1/loginDevice")
                    || path.equals("/api/v1/refresh") || path.equals("/api/v1/deviceLogin");
            if (employee == null && !open) {
                sendJson(exchange, 401, error("Unauthorized"));
                return;
            }
            viewer = employee;
            JsonElement answer = answer(method, path, exchange.getRequestURI().getRawQuery(), body,
                    exchange.getRequestHeaders().getFirst("Content-Type"), employee);
            if (answer == null) {
                sendJson(exchange, 404, error("No such resource: " + method + " " + path));
            } else {
                // A new stored file, recorded incident, comment, assignment, task, copy, chat message or consent decision
                // is answered as created; a deletion has no content.
                sendJson(exchange, method.equals("POST") && (path.equals("/api/v1/storage")
                        || path.equals("/api/v1/recordIncidentAudit") || path.startsWith("/api/v1/chat/")
                        || path.equals("/api/v1/auditComment") || path.equals("/api/v1/auditQuestionComment")
                        || path.startsWith("/api/v1/audit/assign/") || path.startsWith("/api/v1/audit/clone")
                        || path.equals("/api/v1/audit"))
                        || path.endsWith("/approved") ? 201 : method.equals("DELETE") ? 204 : 200, answer);
            }
        } catch (SecurityException e) {
            sendJson(exchange, 401, error(e.getMessage()));
        } catch (RuntimeException e) {
            sendJson(exchange, 400, error(String.valueOf(e.getMessage())));
        }
    }

    private JsonElement answer(String method, String path, String query, byte[] body, String type, String employee) {
        String[] p = path.substring(1).split("/");
        String key = method + " " + path.replaceAll("/[0-9a-fA-F-]{8,}|/\\d+(?=/|$)", "/{}");
        switch (key) {
            case "POST /api/v1/loginDevice": {
                Map<String, String> form = form(body);
                JsonObject user = find("employees", "email", form.get("username"));
                JsonObject login = new JsonObject();
                if (user == null) {
                    login.addProperty("state", "InvalidLoginInformation");
                    return wrap(login);
                }
                // a known account with a wrong password is refused (401), which the app counts toward its lock-out
                if (!user.get("password").getAsString().equals(form.get("password"))) {
                    throw new SecurityException("Wrong password");
                }
                // an account with an SMS code signs in only with that code, sent as verificationCode
                if (user.has("smsCode") && !user.get("smsCode").getAsString().equals(form.get("verificationCode"))) {
                    login.addProperty("state", form.get("verificationCode") == null ? "SmsSended" : "InvalidVerificationCode");
                    return wrap(login);
                }
                return wrap(session(user, login));
            }
            case "POST /api/v1/refresh": {
                String id = tokens.get("refresh:" + form(body).get("refresh"));
                if (id == null) {
                    return wrap(prop("state", "InvalidLoginInformation"));
                }
                return wrap(session(find("employees", "id", id), new JsonObject()));
            }
            case "POST /api/v1/deviceLogin": {
                Map<String, String> form = form(body);
                JsonObject device = find("devices", "serialNumber", form.get("deviceSn"));
                if (device == null) {
                    return wrap(prop("state", "DeviceNotFound"));
                }
                JsonObject user = find("employees", "pin", form.get("pinCode"));
                if (user == null) {
                    return wrap(prop("state", "EmployeeNotFound"));
                }
                if (!user.get("branch").getAsString().equals(device.get("branch").getAsString())) {
                    return wrap(prop("state", "DeviceAndBranchNotSameBranch"));
                }
                JsonObject login = session(user, new JsonObject());
                login.addProperty("state", "ResponseSuccess");
                return wrap(login);
            }
            case "GET /api/v1/employee/{}/branches": {
                // the employee's branches, the nearest to the position first
                Map<String, String> at = form(String.valueOf(query).getBytes(StandardCharsets.UTF_8));
                double latitude = Double.parseDouble(at.get("latitude"));
                double longitude = Double.parseDouble(at.get("longitude"));
                List<JsonObject> branches = new ArrayList<>();
                for (JsonElement id : find("employees", "id", p[3]).getAsJsonArray("branches")) {
                    branches.add(find("branches", "id", id.getAsString()));
                }
                branches.sort(Comparator.comparingDouble(branch -> Math.hypot(branch.get("latitude").getAsDouble() - latitude,
                        (branch.get("longitude").getAsDouble() - longitude) * Math.cos(Math.toRadians(latitude)))));
                return wrap(gson.toJsonTree(branches));
            }
            case "POST /api/v1/query":
                return queries(JsonParser.parseString(new String(body, StandardCharsets.UTF_8)).getAsJsonObject()
                        .get("query").getAsString());
            case "POST /api/v1/audit": {
                // a single task travels as "singleAudit", its kind and group kind beside it
                JsonObject create = JsonParser.parseString(new String(body, StandardCharsets.UTF_8)).getAsJsonObject();
                JsonObject audit = create.has("singleAudit") ? create.getAsJsonObject("singleAudit") : create;
                String id = UUID.randomUUID().toString();
                audit.addProperty("id", id);
                audit.addProperty("createdDateTime", now());
                audit.addProperty("updatedDateTime", now());
                // reported by the signed-in employee, it starts open
                audit.addProperty("reporter", employee);
                audit.addProperty("lastState", "Open");
                data.getAsJsonArray("audits").add(resolve(audit));
                return wrap(new JsonPrimitive(id));
            }
            case "PUT /api/v1/audit/{}":
            case "PUT /api/v1/audit/{}/changeState":
            case "PUT /api/v1/audit/{}/signatureCustomer":
            case "PUT /api/v1/audit/{}/setFailDescription": {
                JsonObject audit = find("audits", "id", p[3]);
                if (audit == null) {
                    return null;
                }
                JsonObject changes = JsonParser.parseString(new String(body, StandardCharsets.UTF_8)).getAsJsonObject();
                for (Map.Entry<String, JsonElement> change : changes.entrySet()) {
                    if (!change.getKey().equals("id")) {
                        audit.add(change.getKey().equals("type") && p.length > 4 ? "lastState" : change.getKey(), change.getValue());
                    }
                }
                audit.addProperty("updatedDateTime", now());
                resolve(audit);
                return wrap(p.length == 4 ? new JsonPrimitive(p[3]) : new JsonPrimitive(true));
            }
            case "POST /api/v1/audit/clone/{}":
            case "POST /api/v1/audit/cloneProgress/{}": {
                JsonObject audit = find("audits", "id", p[4]);
                if (audit == null) {
                    return null;
                }
                JsonObject copy = audit.deepCopy();
                copy.addProperty("id", UUID.randomUUID().toString());
                JsonObject cmd = JsonParser.parseString(new String(body, StandardCharsets.UTF_8)).getAsJsonObject();
                cmd.entrySet().forEach(e -> copy.add(e.getKey(), e.getValue()));
                copy.addProperty("createdDateTime", now());
                copy.addProperty("updatedDateTime", now());
                data.getAsJsonArray("audits").add(copy);
                return wrap(new JsonPrimitive(copy.get("id").getAsString()));
            }
            case "POST /api/v1/audit/assign/{}": {
                JsonObject audit = find("audits", "id", p[4]);
                if (audit == null) {
                    return null;
                }
                audit.add("assignedEmployee", JsonParser.parseString(new String(body, StandardCharsets.UTF_8))
                        .getAsJsonObject().get("employee"));
                audit.addProperty("updatedDateTime", now());
                return wrap(new JsonPrimitive(p[4]));
            }
            case "POST /api/v1/audit/addPersonnel": {
                Map<String, String> form = form(body);
                JsonObject tag = find("tags", "serialNumber", form.get("tagSerialNumber"));
                JsonObject audit = find("audits", "id", form.get("auditWithGroupId"));
                if (tag == null || audit == null) {
                    return null;
                }
                if (!audit.has("personnel")) {
                    audit.add("personnel", new JsonArray());
                }
                audit.getAsJsonArray("personnel").add(tag.get("id"));
                audit.addProperty("updatedDateTime", now());
                return wrap(new JsonPrimitive(tag.get("id").getAsString()));
            }
            case "POST /api/v1/storage":
                return wrap(store(body, type));
            case "DELETE /api/v1/storage": {
                // A stored file is removed by its link; an unknown link is not found.
                String link = form(body).get("link");
                JsonArray stored = data.getAsJsonArray("storage");
                for (int i = 0; i < stored.size(); i++) {
                    if (stored.get(i).getAsJsonObject().get("link").getAsString().equals(link)) {
                        stored.remove(i);
                        files.remove(link.substring(link.indexOf("/files/") + 7));
                        return wrap(new JsonPrimitive(link));
                    }
                }
                return null;
            }
            case "POST /api/v1/recordIncidentAudit": {
                // The ids sent stand for the employee, branch and event type the queries return.
                JsonObject incident = find("incidents", "id", add("incidents", body));
                JsonObject reporter = new JsonObject();
                for (String field : new String[] {"id", "firstName", "lastName"}) {
                    reporter.add(field, find("employees", "id", incident.get("employee").getAsString()).get(field));
                }
                incident.add("employee", reporter);
                incident.add("branch", find("branches", "id", incident.get("branch").getAsString()));
                incident.add("eventType", find("eventTypes", "id", incident.get("eventType").getAsString()));
                incident.add("incidentAuditDetail", new JsonArray());
                incident.addProperty("createdDateTime", now());
                incident.addProperty("updatedDateTime", now());
                return wrap(incident.get("id"));
            }
            case "POST /api/v1/auditComment": {
                // The comment joins its audit's comments, written by the signed-in employee, now.
                JsonObject audit = find("audits", "id", JsonParser.parseString(new String(body, StandardCharsets.UTF_8))
                        .getAsJsonObject().get("audit").getAsString());
                if (audit == null) {
                    return null;
                }
                JsonObject comment = find("comments", "id", add("comments", body));
                JsonObject writer = new JsonObject();
                for (String field : new String[] {"id", "firstName", "lastName"}) {
                    writer.add(field, find("employees", "id", employee).get(field));
                }
                comment.add("employee", writer);
                comment.addProperty("createdDateTime", now());
                if (!audit.has("comments")) {
                    audit.add("comments", new JsonArray());
                }
                audit.getAsJsonArray("comments").add(comment.get("id"));
                return wrap(comment.get("id"));
            }
            case "POST /api/v1/auditQuestionComment": {
                // The comment joins its question's comments, written by the signed-in employee, now.
                JsonObject question = find("questions", "id", JsonParser.parseString(new String(body, StandardCharsets.UTF_8))
                        .getAsJsonObject().get("auditQuestion").getAsString());
                if (question == null) {
                    return null;
                }
                JsonObject comment = find("questionComments", "id", add("questionComments", body));
                comment.add("employee", person(employee));
                comment.addProperty("createdDateTime", now());
                if (!question.has("comments")) {
                    question.add("comments", new JsonArray());
                }
                question.getAsJsonArray("comments").add(comment);
                return wrap(comment);
            }
            case "DELETE /api/v1/auditQuestionComment/{}": {
                JsonObject comment = find("questionComments", "id", p[3]);
                if (comment == null) {
                    return null;
                }
                data.getAsJsonArray("questionComments").remove(comment);
                find("questions", "id", comment.get("auditQuestion").getAsString()).getAsJsonArray("comments").remove(comment);
                return wrap(new JsonPrimitive(p[3]));
            }
            case "PUT /api/v1/auditQuestion/{}/valid": {
                JsonObject question = find("questions", "id", p[3]);
                if (question == null) {
                    return null;
                }
                // The answer sent is stored with the question, which now counts as answered.
                JsonObject answer = JsonParser.parseString(new String(body, StandardCharsets.UTF_8)).getAsJsonObject();
                for (String field : new String[] {"answer", "answerSingle"}) {
                    if (answer.has(field)) {
                        question.add(field, answer.get(field));
                    }
                }
                question.addProperty("valid", true);
                return wrap(new JsonPrimitive(true));
            }
            case "POST /api/v1/chat/messages": {
                JsonObject message = JsonParser.parseString(new String(body, StandardCharsets.UTF_8)).getAsJsonObject();
                String receiver = message.get("receiver").getAsString();
                if (find("employees", "id", receiver) == null || message.get("content").getAsString().isBlank()) {
                    throw new IllegalArgumentException("A message needs a known receiver and a text");
                }
                message.addProperty("sender", employee);
                message.addProperty("seen", false);
                message.addProperty("id", UUID.randomUUID().toString());
                message.addProperty("timestamp", now());
                JsonObject session = null;
                for (JsonElement element : list("chatSessions")) {
                    if (between(message, element.getAsJsonObject())) {
                        session = element.getAsJsonObject();
                    }
                }
                if (session == null) {
                    session = prop("id", UUID.randomUUID().toString());
                    session.addProperty("owner", employee);
                    session.addProperty("attendee", receiver);
                    list("chatSessions").add(session);
                }
                list("chats").add(message);
                publishChat(session.get("id").getAsString(), message);
                return wrap(session.get("id"));
            }
            case "POST /api/v1/chat/group-messages": {
                JsonObject message = JsonParser.parseString(new String(body, StandardCharsets.UTF_8)).getAsJsonObject();
                JsonObject group = find("chatGroups", "id", message.get("chatGroup").getAsString());
                if (group == null || !group.getAsJsonArray("employees").contains(new JsonPrimitive(employee))) {
                    return null;
                }
                String id = UUID.randomUUID().toString();
                message.addProperty("id", id);
                message.addProperty("sender", employee);
                message.addProperty("timestamp", now());
                message.add("seenBy", new JsonArray());
                message.getAsJsonArray("seenBy").add(employee);
                list("groupMessages").add(message);
                // Every member, the sender too, finds the message in the group's Firestore feed.
                for (JsonElement member : group.getAsJsonArray("employees")) {
                    chatDocuments().collection("chatGroupMessages").document(group.get("id").getAsString())
                            .collection("receivers").document(member.getAsString())
                            .collection("messages").document(id).set(firestoreMessage(message));
                }
                return wrap(new JsonPrimitive(id));
            }
            case "PUT /api/v1/chat/messages/seen":
            case "PUT /api/v1/chat/group-messages/seen": {
                boolean group = path.contains("group");
                int count = 0;
                for (JsonElement id : JsonParser.parseString(new String(body, StandardCharsets.UTF_8))
                        .getAsJsonObject().getAsJsonArray("ids")) {
                    JsonObject message = find(group ? "groupMessages" : "chats", "id", id.getAsString());
                    if (message == null) {
                        continue;
                    }
                    // Only the receiver, or in a group a member who has not yet, sees a message.
                    if (!group && employee.equals(message.get("receiver").getAsString())) {
                        message.addProperty("seen", true);
                        count++;
                    } else if (group && !message.getAsJsonArray("seenBy").contains(new JsonPrimitive(employee))) {
                        message.getAsJsonArray("seenBy").add(employee);
                        count++;
                    }
                }
                return wrap(new JsonPrimitive(count));
            }
            case "GET /api/v1/consentText/{}":
                return wrap(find("consents", "id", p[3]));
            case "PUT /api/v1/consentText/{}/approved": {
                JsonObject consent = find("consents", "id", p[3]);
                if (consent == null) {
                    return null;
                }
                JsonObject decision = JsonParser.parseString(new String(body, StandardCharsets.UTF_8)).getAsJsonObject();
                consent.add("approved", decision.get("approved"));
                return wrap(decision);
            }
            default:
                return null;
        }
    }

    /** The employee id of a valid, unexpired access token ("Bearer <JWT>") signed with this server's key. */
    private String employee(String authorization) {
        if (authorization == null || !authorization.startsWith("Bearer ")) {
            return null;
        }
        try {
            return Jwts.parserBuilder().setSigningKey(key).build().parseClaimsJws(authorization.substring(7))
                    .getBody().get("uid", String.class);
        } catch (JwtException | IllegalArgumentException e) {
            return null;
        }
    }

    /**
     * Signs the employee in: a JWT access token (uid, organization, organizationAdmin, authorities as JSON,
     * expiry) that also signs in to Firebase as a custom token, a refresh token, and the device token with
     * the Firebase account.
     */
    private JsonObject session(JsonObject user, JsonObject login) {
        long now = System.currentTimeMillis();
        String jwt = Jwts.builder()
                .claim("uid", user.get("id").getAsString())
                .claim("organization", data.getAsJsonObject("organization").get("id").getAsString())
                .claim("organizationAdmin", user.has("organizationAdmin") && user.get("organizationAdmin").getAsBoolean())
                .claim("authorities", gson.toJson(user.has("authorizations") ? user.get("authorizations") : new JsonObject()))
                .setIssuedAt(new Date(now))
                .setExpiration(new Date(now + tokenLifetime))
                .signWith(key)
                .compact();
        String token = "Bearer " + jwt;
        String refresh = UUID.randomUUID().toString();
        FirebaseAuth.getInstance().addCustomToken(jwt, user.get("id").getAsString());
        tokens.put("refresh:" + refresh, user.get("id").getAsString());
        JsonObject device = new JsonObject();
        device.add("email", user.get("email"));
        device.add("password", user.get("firebasePassword"));
        login.add("firstName", user.get("firstName"));
        login.add("lastName", user.get("lastName"));
        login.add("organizationName", data.getAsJsonObject("organization").get("name"));
        login.addProperty("token", token);
        login.addProperty("refresh", refresh);
        login.addProperty("tokenDevice", Base64.getEncoder().encodeToString(
                gson.toJson(device).getBytes(StandardCharsets.UTF_8)));
        login.addProperty("state", "LoginSuccessful");
        login.add("type", user.get("type"));
        if (user.has("pendingConsent")) {
            login.add("pendingConsent", user.get("pendingConsent"));
        }
        return login;
    }

    /** One field of a query: the text of its arguments and the fields it selects (null for a leaf). */
    private static final class Field {
        String args = "";
        Map<String, Field> fields;
    }

    /** The fields a selection names, from its '{' at at[0] to the matching '}', each with its arguments and selection. */
    private static Map<String, Field> selection(String text, int[] at) {
        Map<String, Field> fields = new LinkedHashMap<>();
        Field last = null;
        while (++at[0] < text.length() && text.charAt(at[0]) != '}') {
            char c = text.charAt(at[0]);
            if (c == '{' && last != null) {
                last.fields = selection(text, at);
            } else if (c == '(' && last != null) {
                int start = at[0] + 1;
                for (int depth = 1; depth > 0; ) {
                    char d = text.charAt(++at[0]);
                    if (d == '"') {
                        do {
                            at[0]++;
                        } while (text.charAt(at[0]) != '"' || text.charAt(at[0] - 1) == '\\');
                    }
                    depth += d == '(' ? 1 : d == ')' ? -1 : 0;
                }
                last.args = text.substring(start, at[0]);
            } else if (Character.isLetterOrDigit(c) || c == '_') {
                int end = at[0];
                while (Character.isLetterOrDigit(text.charAt(end)) || text.charAt(end) == '_') {
                    end++;
                }
                last = new Field();
                fields.put(text.substring(at[0], end), last);
                at[0] = end - 1;
            }
        }
        return fields;
    }

    /** The "name: value" pairs of an argument text, the quotes taken off. */
    private static Map<String, String> arguments(String text) {
        Map<String, String> args = new HashMap<>();
        Matcher arg = ARG.matcher(text);
        while (arg.find()) {
            args.put(arg.group(1), arg.group(2).replace("\"", ""));
        }
        return args;
    }

    /** Answers each root field of a request (see rootAnswer) under "data". */
    private JsonElement queries(String text) {
        JsonObject result = new JsonObject();
        for (Map.Entry<String, Field> root : selection(text, new int[] {text.indexOf('{')}).entrySet()) {
            result.add(root.getKey(), rootAnswer(root.getKey(), root.getValue()));
        }
        JsonObject answer = new JsonObject();
        answer.add("data", result);
        return answer;
    }

    /**
     * Answers a root field by its name: a root named like a collection (or filterX, filterWithPaginateX,
     * paginateX for collection X) lists the objects that meet each criterion it sends (see meets), a task list
     * only the tasks of its kind (see ofKind), and a page of them where it asks for one; a root with an id
     * argument gives that one object. Only the fields the query selects come back (see select).
     */
    private JsonElement rootAnswer(String name, Field root) {
        Matcher pagination = PAGINATION.matcher(root.args);
        Map<String, String> page = arguments(pagination.find() ? pagination.group(1) : "");
        Map<String, String> criteria = arguments(pagination.replaceFirst(""));
        boolean paged = name.startsWith("filterWithPaginate") || name.startsWith("paginate");
        String collection = collection(name.replaceFirst("^(filterWithPaginate|filter|paginate)", ""));
        JsonArray all = data.has(collection) ? data.getAsJsonArray(collection) : new JsonArray();
        JsonElement value = JsonNull.INSTANCE;
        if (name.equals("employeesWithPlannedAudits")) {
            value = plannedAudits(criteria.get("startDate"), criteria.get("endDate"));
        } else if (name.equals("auditWithGroup")) {
            for (JsonElement entry : withGroups(all)) {
                value = entry.getAsJsonObject().get("id").getAsString().equals(criteria.get("id")) ? entry : value;
            }
        } else if (!name.startsWith("filter") && !paged && criteria.containsKey("id")) {
            JsonObject object = find(collection, "id", criteria.get("id"));
            value = object == null ? JsonNull.INSTANCE : name.equals("employee") ? employeeChats(object)
                    : name.equals("chatSession") ? session(object) : object;
        } else {
            JsonArray list = new JsonArray();
            for (JsonElement element : all) {
                boolean match = !name.endsWith("AuditWithGroup") || ofKind(name, element.getAsJsonObject());
                for (Map.Entry<String, String> criterion : criteria.entrySet()) {
                    // a criterion given as null or empty is none
                    match &= criterion.getValue().equals("null") || criterion.getValue().isEmpty()
                            || meets(element.getAsJsonObject(), criterion.getKey(), criterion.getValue());
                }
                if (match) {
                    list.add(element);
                }
            }
            if (page.containsKey("sortBy")) {
                // by the field sortBy names, in the order asked, objects without it last, before the page is cut
                Comparator<String> order = "true".equals(page.get("descending")) ? Comparator.reverseOrder() : Comparator.naturalOrder();
                list.asList().sort(Comparator.comparing(element -> element.getAsJsonObject().has(page.get("sortBy"))
                        ? element.getAsJsonObject().get(page.get("sortBy")).getAsString() : null, Comparator.nullsLast(order)));
            }
            list = name.endsWith("AuditWithGroup") ? withGroups(list) : list;
            value = paged ? page(list, page) : list;
        }
        return select(value, root.fields, collection);
    }

    /**
     * Only the selected fields, as a GraphQL server answers: an object (each of a list) keeps the fields the
     * selection names, with their own selections; an id where fields are selected stands for the object of
     * its collection (see ref).
     */
    private JsonElement select(JsonElement value, Map<String, Field> fields, String collection) {
        if (fields == null || value.isJsonNull()) {
            return value;
        }
        if (value.isJsonArray()) {
            JsonArray list = new JsonArray();
            value.getAsJsonArray().forEach(item -> list.add(select(item, fields, collection)));
            return list;
        }
        JsonObject object = value.isJsonObject() ? value.getAsJsonObject() : find(collection, "id", value.getAsString());
        object = object != null ? object : prop("id", value.getAsString());
        JsonObject answer = new JsonObject();
        for (Map.Entry<String, Field> field : fields.entrySet()) {
            if (object.has(field.getKey())) {
                answer.add(field.getKey(), select(object.get(field.getKey()), field.getValue().fields, ref(field.getKey())));
            }
        }
        return answer;
    }

    /** The collection whose objects a field's ids stand for: its name's own, or the one REFS gives. */
    private static String ref(String field) {
        for (String[] ref : REFS) {
            if (ref[0].equals(field)) {
                return ref[1];
            }
        }
        return field;
    }

    /** Whether a task belongs to the list its root names (filterWithPaginate{kind}AuditWithGroup). */
    private boolean ofKind(String name, JsonObject audit) {
        boolean planned = audit.has("estStartDate");
        boolean continuous = audit.has("isContinuous") && audit.get("isContinuous").getAsBoolean();
        switch (name.replaceFirst("^filterWithPaginate", "").replaceFirst("AuditWithGroup$", "")) {
            case "Assigned":
                return values(audit, "assignedEmployee").contains(viewer);
            case "Pool":
                return values(audit, "assignedEmployee").isEmpty();
            case "Reported":
                return values(audit, "reporter").contains(viewer);
            case "UnPlannedOnlyRealtime":
                return !planned && !continuous;
            case "UnPlannedOnlyContinuous":
                return !planned && continuous;
            case "Planned":
                return planned;
            case "Archive":
                return values(audit, "lastState").toString().matches("\\[(Done|Cancel|Fail|Close)]");
            default:
                return true;
        }
    }

    /**
     * Whether an object meets a criterion: a description is searched for in its names and description, a
     * start or end date bounds its planned start, any other criterion names the fields (CRITERIA, else its own
     * name) of which one holds the value (an object or list by its ids); a flag it does not hold is false.
     */
    private static boolean meets(JsonObject object, String criterion, String value) {
        switch (criterion) {
            case "description":
                return text(object).contains(value.toLowerCase(Locale.ROOT));
            case "startDate":
                return values(object, "estStartDate").stream().anyMatch(day -> day.compareTo(value) >= 0);
            case "endDate":
                return values(object, "estStartDate").stream().anyMatch(day -> day.compareTo(value + "\uffff") <= 0);
            default:
                List<String> own = values(object, CRITERIA.getOrDefault(criterion, new String[] {criterion}));
                return own.contains(value) || own.isEmpty() && value.equals("false");
        }
    }

    /** The values of an object's fields as text: a value itself, an object's id, each of a list. */
    private static List<String> values(JsonObject object, String... fields) {
        List<String> values = new ArrayList<>();
        for (String field : fields) {
            JsonArray items = new JsonArray();
            if (object.get(field) != null && object.get(field).isJsonArray()) {
                items = object.getAsJsonArray(field);
            } else if (object.get(field) != null) {
                items.add(object.get(field));
            }
            for (JsonElement item : items) {
                JsonElement id = item.isJsonObject() ? item.getAsJsonObject().get("id") : item;
                if (id != null && id.isJsonPrimitive()) {
                    values.add(id.getAsString());
                }
            }
        }
        return values;
    }

    /** The page that a pagination asks for (page from 0, rowsPerPage entries; all without one) and its info. */
    private static JsonObject page(JsonArray list, Map<String, String> pagination) {
        int size = Math.max(1, Integer.parseInt(pagination.getOrDefault("rowsPerPage", String.valueOf(list.size()))));
        int number = Integer.parseInt(pagination.getOrDefault("page", "0"));
        JsonArray content = new JsonArray();
        for (int i = number * size; i < Math.min(list.size(), (number + 1) * size); i++) {
            content.add(list.get(i));
        }
        JsonObject info = new JsonObject();
        info.addProperty("totalElements", list.size());
        info.addProperty("totalPages", (list.size() + size - 1) / size);
        info.addProperty("numberOfElements", content.size());
        info.addProperty("pageNumber", number);
        info.addProperty("pageSize", size);
        info.addProperty("hasNext", (number + 1) * size < list.size());
        JsonObject page = new JsonObject();
        page.add("content", content);
        page.add("pageInfo", info);
        return page;
    }

    /**
     * Audits as the app's list entries: an audit with a group joins that group's entry (its name from
     * "auditGroups"), any other stands alone.
     */
    private JsonArray withGroups(JsonArray audits) {
        JsonArray entries = new JsonArray();
        Map<String, JsonObject> groups = new HashMap<>();
        for (JsonElement element : audits) {
            JsonObject audit = element.getAsJsonObject();
            JsonObject entry = new JsonObject();
            if (audit.has("group")) {
                String id = audit.getAsJsonObject("group").get("id").getAsString();
                if (!groups.containsKey(id)) {
                    JsonObject group = find("auditGroups", "id", id).deepCopy();
                    group.add("audits", new JsonArray());
                    groups.put(id, group);
                    entry.addProperty("id", id);
                    entry.addProperty("type", "Group");
                    entry.add("auditGroup", group);
                    entries.add(entry);
                }
                groups.get(id).getAsJsonArray("audits").add(audit);
            } else {
                entry.add("id", audit.get("id"));
                entry.addProperty("type", "Audit");
                entry.add("audit", audit);
                entries.add(entry);
            }
        }
        return entries;
    }

    /** Per employee, the audits assigned to them ("assignedEmployee") that start between the two days (yyyy-MM-dd). */
    private JsonArray plannedAudits(String from, String to) {
        JsonArray result = new JsonArray();
        for (JsonElement element : data.getAsJsonArray("employees")) {
            JsonObject employee = element.getAsJsonObject();
            JsonArray calendars = new JsonArray();
            for (JsonElement a : data.getAsJsonArray("audits")) {
                JsonObject audit = a.getAsJsonObject();
                if (!audit.has("estStartDate") || !values(audit, "assignedEmployee").contains(employee.get("id").getAsString())) {
                    continue;
                }
                String day = audit.get("estStartDate").getAsString().substring(0, 10);
                if (day.compareTo(from) < 0 || day.compareTo(to) > 0) {
                    continue;
                }
                JsonObject item = new JsonObject();
                item.add("startDate", audit.get("estStartDate"));
                item.add("endDate", audit.has("estFinishDate") ? audit.get("estFinishDate") : audit.get("estStartDate"));
                item.addProperty("type", "Audit");
                item.add("audit", prop("id", audit.get("id").getAsString()));
                item.getAsJsonObject("audit").add("name", audit.get("name"));
                calendars.add(item);
            }
            if (calendars.size() > 0) {
                JsonObject row = new JsonObject();
                row.add("employee", prop("id", employee.get("id").getAsString()));
                row.getAsJsonObject("employee").add("firstName", employee.get("firstName"));
                row.getAsJsonObject("employee").add("lastName", employee.get("lastName"));
                row.getAsJsonObject("employee").add("role", employee.get("role"));
                row.add("calendars", calendars);
                result.add(row);
            }
        }
        return result;
    }

    /** The text a description search looks in: the object's names and description, in lower case. */
    private static String text(JsonObject object) {
        StringBuilder text = new StringBuilder();
        for (String field : new String[] {"name", "title", "firstName", "lastName", "description"}) {
            if (object.has(field) && object.get(field).isJsonPrimitive()) {
                text.append(object.get(field).getAsString()).append(' ');
            }
        }
        return text.toString().toLowerCase(Locale.ROOT);
    }

    /** The seed collection a query root names: "Audits" and "auditWithGroup" both name "audits". */
    private String collection(String root) {
        String name = Character.toLowerCase(root.charAt(0)) + root.substring(1);
        name = name.replaceFirst("(?i)(Assigned|Pool|Reported|UnPlannedOnlyRealtime|UnPlannedOnlyContinuous|Planned|Archive)?"
                + "AuditWithGroup$", "audits").replaceFirst("^recordIncidentAudits?$", "incidents");
        if (data.has(name)) {
            return name;
        }
        return name.endsWith("s") ? name : name.endsWith("y") ? name.substring(0, name.length() - 1) + "ies" : name + "s";
    }

    /** The employee with the chat sessions and chat groups the employee takes part in. */
    private JsonObject employeeChats(JsonObject employee) {
        JsonObject answer = employee.deepCopy();
        JsonPrimitive id = new JsonPrimitive(employee.get("id").getAsString());
        JsonArray sessions = new JsonArray();
        for (JsonElement element : list("chatSessions")) {
            JsonObject session = element.getAsJsonObject();
            boolean member = session.has("chatGroup")
                    ? find("chatGroups", "id", session.get("chatGroup").getAsString()).getAsJsonArray("employees").contains(id)
                    : session.get("owner").equals(id) || session.get("attendee").equals(id);
            if (member) {
                sessions.add(session(session));
            }
        }
        JsonArray groups = new JsonArray();
        for (JsonElement group : list("chatGroups")) {
            if (group.getAsJsonObject().getAsJsonArray("employees").contains(id)) {
                groups.add(group(group.getAsJsonObject()));
            }
        }
        answer.add("chatSessions", sessions);
        answer.add("chatGroups", groups);
        return answer;
    }

    /**
     * A session as the app reads it: a one-to-one session with its two people and their messages, newest
     * first (the session list shows the first), a group session (one with a chatGroup) with its group; the unseen count is the viewer's.
     */
    private JsonObject session(JsonObject stored) {
        JsonObject session = new JsonObject();
        session.add("id", stored.get("id"));
        session.addProperty("isGroupChat", stored.has("chatGroup"));
        if (stored.has("chatGroup")) {
            JsonObject group = group(find("chatGroups", "id", stored.get("chatGroup").getAsString()));
            session.add("chatGroup", group);
            session.add("unseenMessageCount", group.get("unseenMessageCount"));
            return session;
        }
        session.add("owner", person(stored.get("owner").getAsString()));
        session.add("attendee", person(stored.get("attendee").getAsString()));
        List<JsonObject> messages = new ArrayList<>();
        int unseen = 0;
        for (JsonElement element : list("chats")) {
            JsonObject chat = element.getAsJsonObject();
            if (between(chat, stored)) {
                JsonObject message = chat.deepCopy();
                message.add("sender", person(chat.get("sender").getAsString()));
                message.add("receiver", person(chat.get("receiver").getAsString()));
                messages.add(message);
                if (chat.get("receiver").getAsString().equals(viewer) && !chat.get("seen").getAsBoolean()) {
                    unseen++;
                }
            }
        }
        messages.sort(Comparator.comparing((JsonObject message) -> message.get("timestamp").getAsString()).reversed());
        session.add("chatMessages", gson.toJsonTree(messages));
        session.addProperty("unseenMessageCount", unseen);
        return session;
    }

    /** A chat group with its members and messages, each message with a status per member but its sender. */
    private JsonObject group(JsonObject stored) {
        JsonObject group = stored.deepCopy();
        JsonArray members = new JsonArray();
        for (JsonElement id : stored.getAsJsonArray("employees")) {
            members.add(person(id.getAsString()));
        }
        group.add("employees", members);
        JsonArray messages = new JsonArray();
        int unseen = 0;
        for (JsonElement element : list("groupMessages")) {
            JsonObject message = element.getAsJsonObject();
            if (!message.get("chatGroup").equals(stored.get("id"))) {
                continue;
            }
            JsonObject answer = message.deepCopy();
            answer.add("sender", person(message.get("sender").getAsString()));
            JsonArray statuses = new JsonArray();
            for (JsonElement id : stored.getAsJsonArray("employees")) {
                if (id.equals(message.get("sender"))) {
                    continue;
                }
                boolean seen = message.getAsJsonArray("seenBy").contains(id);
                JsonObject status = prop("id", message.get("id").getAsString() + "/" + id.getAsString());
                status.add("attendee", person(id.getAsString()));
                status.addProperty("seen", seen);
                status.addProperty("delivered", true);
                statuses.add(status);
                if (!seen && id.getAsString().equals(viewer)) {
                    unseen++;
                }
            }
            answer.add("statusList", statuses);
            messages.add(answer);
            group.add("lastChatGroupMessage", answer);
        }
        group.add("chatGroupMessages", messages);
        group.addProperty("unseenMessageCount", unseen);
        return group;
    }

    /** Whether a message (sender, receiver) belongs to a one-to-one session (owner, attendee). */
    private static boolean between(JsonObject message, JsonObject session) {
        if (session.has("chatGroup") || !message.has("sender")) {
            return false;
        }
        JsonElement sender = message.get("sender");
        JsonElement receiver = message.get("receiver");
        return sender.equals(session.get("owner")) && receiver.equals(session.get("attendee"))
                || sender.equals(session.get("attendee")) && receiver.equals(session.get("owner"));
    }

    /** An employee's id, names and image: what the chat queries ask of a person. */
    private JsonObject person(String id) {
        JsonObject employee = find("employees", "id", id);
        JsonObject person = prop("id", id);
        for (String field : new String[] {"firstName", "lastName", "image"}) {
            if (employee != null && employee.has(field)) {
                person.add(field, employee.get(field));
            }
        }
        return person;
    }

    /** The organization's document in the Firestore stand-in, under which the chat documents live. */
    private com.google.firebase.firestore.DocumentReference chatDocuments() {
        return FirebaseFirestore.getInstance().collection("account").document("default").collection("organization")
                .document(data.getAsJsonObject("organization").get("id").getAsString());
    }

    /** Puts a one-to-one session's last message in its Firestore document, where the open chat listens. */
    private void publishChat(String sessionId, JsonObject message) {
        Map<String, Object> document = firestoreMessage(message);
        Map<String, Object> receiver = new HashMap<>();
        receiver.put("id", message.get("receiver").getAsString());
        document.put("receiver", receiver);
        chatDocuments().collection("chatSessions").document(sessionId).set(document);
    }

    private static Map<String, Object> firestoreMessage(JsonObject message) {
        Map<String, Object> document = new HashMap<>();
        Map<String, Object> sender = new HashMap<>();
        sender.put("id", message.get("sender").getAsString());
        document.put("id", message.get("id").getAsString());
        document.put("content", message.get("content").getAsString());
        document.put("sender", sender);
        try {
            document.put("timestamp", new Timestamp(format().parse(message.get("timestamp").getAsString())));
        } catch (java.text.ParseException e) {
            throw new IllegalArgumentException(e);
        }
        return document;
    }

    private static SimpleDateFormat format() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.ROOT);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format;
    }

    private static String now() {
        return format().format(new Date());
    }

    /** A seed collection, created empty when the seed has none. */
    private JsonArray list(String collection) {
        if (!data.has(collection)) {
            data.add(collection, new JsonArray());
        }
        return data.getAsJsonArray(collection);
    }

    private JsonObject store(byte[] body, String type) {
        String boundary = "--" + type.substring(type.indexOf("boundary=") + 9);
        String text = new String(body, StandardCharsets.ISO_8859_1);
        Map<String, String> fields = new HashMap<>();
        byte[] file = null;
        String fileName = null;
        for (String part : text.split(Pattern.quote(boundary))) {
            int headerEnd = part.indexOf("\r\n\r\n");
            if (headerEnd < 0) {
                continue;
            }
            String headers = part.substring(0, headerEnd);
            String value = part.substring(headerEnd + 4, part.length() - 2);
            Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(headers);
            Matcher filename = Pattern.compile("filename=\"([^\"]*)\"").matcher(headers);
            if (filename.find()) {
                fileName = filename.group(1);
                Matcher fileType = Pattern.compile("Content-Type: *(\\w+)").matcher(headers);
                fields.put("fileType", fileType.find() ? fileType.group(1) : "");
                file = value.getBytes(StandardCharsets.ISO_8859_1);
            } else if (name.find()) {
                fields.put(name.group(1), value);
            }
        }
        if (file == null) {
            throw new IllegalArgumentException("No file part");
        }
        String id = UUID.randomUUID().toString();
        String stored = id + "-" + fileName;
        files.put(stored, file);
        JsonObject storage = new JsonObject();
        storage.addProperty("id", id);
        storage.addProperty("link", url() + "/files/" + stored);
        storage.addProperty("storageType", fields.get("storageType"));
        storage.addProperty("modelId", fields.get("modelId"));
        data.getAsJsonArray("storage").add(storage);
        JsonObject incident = "AUDIT_INCIDENT_CONTENT".equals(fields.get("storageType"))
                ? find("incidents", "id", fields.get("modelId")) : null;
        if (incident != null) {
            // An incident's content lists its files with their kind (Image, Sound or Video).
            JsonObject detail = new JsonObject();
            detail.addProperty("id", id);
            detail.add("content", storage.get("link"));
            String kind = fields.get("fileType");
            detail.addProperty("incidentContentType", kind.equals("image") ? "Image" : kind.equals("video") ? "Video" : "Sound");
            incident.getAsJsonArray("incidentAuditDetail").add(detail);
        }
        return storage;
    }

    private String add(String collection, byte[] body) {
        JsonObject object = JsonParser.parseString(new String(body, StandardCharsets.UTF_8)).getAsJsonObject();
        String id = UUID.randomUUID().toString();
        object.addProperty("id", id);
        data.getAsJsonArray(collection).add(object);
        return id;
    }

    /**
     * The ids a task's create or update names become the objects the app reads back (id and names only):
     * "customer": id gives that customer, "incident" the event type, lists of titles, branches and
     * dependencies their entries.
     */
    private JsonObject resolve(JsonObject audit) {
        for (String[] ref : REFS) {
            JsonElement value = audit.get(ref[0]);
            if (value != null && value.isJsonArray()) {
                JsonArray objects = new JsonArray();
                value.getAsJsonArray().forEach(id -> objects.add(id.isJsonPrimitive() ? reference(ref[1], id.getAsString()) : id));
                audit.add(ref[0], objects);
            } else if (value != null && value.isJsonPrimitive()) {
                audit.remove(ref[0]);
                audit.add(ref[0].equals("incident") ? "eventType" : ref[0], reference(ref[1], value.getAsString()));
            }
        }
        return audit;
    }

    /** The object of a collection by id, reduced to its id and names; the id alone where none is stored. */
    private JsonObject reference(String collection, String id) {
        JsonObject stored = find(collection, "id", id);
        JsonObject object = prop("id", id);
        for (String field : new String[] {"name", "title", "firstName", "lastName"}) {
            if (stored != null && stored.has(field)) {
                object.add(field, stored.get(field));
            }
        }
        return object;
    }

    public JsonObject find(String collection, String field, String value) {
        if (value == null || !data.has(collection)) {
            return null;
        }
        for (JsonElement element : data.getAsJsonArray(collection)) {
            JsonElement own = element.getAsJsonObject().get(field);
            if (own != null && own.isJsonPrimitive() && own.getAsString().equals(value)) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    private static byte[] randomBytes(int count) {
        byte[] bytes = new byte[count];
        new SecureRandom().nextBytes(bytes);
        return bytes;
    }

    /** A REST answer: its data and the server's time of answering (milliseconds). */
    private static JsonObject wrap(JsonElement value) {
        JsonObject response = new JsonObject();
        response.add("data", value);
        response.addProperty("timestamp", System.currentTimeMillis());
        return response;
    }

    private static JsonObject prop(String name, String value) {
        JsonObject object = new JsonObject();
        object.addProperty(name, value);
        return object;
    }

    private static JsonObject error(String message) {
        JsonObject error = new JsonObject();
        error.addProperty("message", message);
        return error;
    }

    private void sendJson(HttpExchange exchange, int status, JsonElement body) throws IOException {
        send(exchange, status, gson.toJson(body).getBytes(StandardCharsets.UTF_8), "application/json");
    }
}
