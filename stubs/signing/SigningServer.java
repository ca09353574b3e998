// Stands in for the signing server that com.calratec.server talks to (OAuth, users, documents, templates,
// signing, signatures and enrolment, remote key-pair signing, audit) and for its document push server, on
// 127.0.0.1, over users, documents, templates, signatures and tokens it keeps in memory. Both are served on
// one port (standin.LocalServer): ServerUrls maps an address by host, and the code's two server addresses
// share one host. start() points the signing-server settings (ServerUrls) at it.
// A verified signature (signatures/verify) is VERIFIED when one of the signer's enrolled signatures has as many
// strokes (runs of points in contact, read with glyphdata.SignatureDocument) and each stroke, its points scaled to
// the signature's bounding box (longer side 1) and resampled to 16 points evenly along its length, lies within a
// mean distance of 0.1 of the enrolled one's; else, or when the data can't be read, DECLINED; NOT_ENROLLED without
// an enrolment.
package signing;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.MessageDigest;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.spec.X509EncodedKeySpec;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.UUID;
import java.util.regex.Pattern;

import glyphdata.GlyphRecord;
import glyphdata.SignatureDocument;
import glyphdata.StrokePoint;
import standin.LocalServer;

public final class SigningServer extends LocalServer {
    /** The hosts of the signing-server addresses in the code (EndpointManager, AppConfig, SignaturePaperActivity). */
    public static final String[] HOSTS = {"203.0.113.1", "api.backend.example", "api.techsigndoc.com"};

    private static final Pattern PAGE = Pattern.compile("/Type\\s*/Page(?![a-zA-Z])");
    /** The points each stroke of a verified signature is resampled to. */
    private static final int STROKE_POINTS = 16;

    private final Gson gson = new Gson();
    private final SecureRandom random = new SecureRandom();

    /** How long an access token is accepted, in seconds. */
    public int tokenSeconds = 3600;
    public int refreshCount;

    private final Map<String, JsonObject> users = new LinkedHashMap<>();
    private final Map<String, String> passwords = new HashMap<>();
    private final Map<String, String> accessTokens = new HashMap<>(); // token -> username
    private final Map<String, Long> tokenExpiry = new HashMap<>();
    private final Map<String, String> refreshTokens = new HashMap<>(); // refresh token -> username
    private final Map<String, JsonObject> templates = new LinkedHashMap<>();
    private final Map<String, Doc> documents = new LinkedHashMap<>();
    private final Map<String, String> openTokens = new HashMap<>(); // open link token -> document id
    private final Set<String> consented = new HashSet<>(); // open link tokens whose holder gave GDPR consent
    private final Map<String, List<String>> savedSignatures = new HashMap<>(); // signer -> biometrics
    private final Map<String, JsonObject> enrolments = new HashMap<>();
    private final Map<String, JsonObject> transactions = new HashMap<>();
    private final Map<String, JsonObject> pushDocuments = new LinkedHashMap<>();
    public final List<JsonObject> audits = new ArrayList<>();

    private static final class Doc {
        JsonObject meta;
        byte[] pdf;
        final JsonArray signatures = new JsonArray();
        final JsonArray history = new JsonArray();
    }

    private static final class HttpError extends Exception {
        final int code;

        HttpError(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    public SigningServer() {
        super(HOSTS);
    }

    /** Serves on a free port of 127.0.0.1 and points the signing-server settings at it. */
    public SigningServer start() throws IOException {
        serve();
        return this;
    }

    public synchronized void addUser(String username, String password, String firstName, String lastName, String email) {
        JsonObject user = new JsonObject();
        user.addProperty("username", username);
        user.addProperty("firstName", firstName);
        user.addProperty("lastName", lastName);
        user.addProperty("email", email);
        user.addProperty("autoLogin", true);
        user.addProperty("isActive", true);
        user.addProperty("roleType", "USER");
        users.put(username, user);
        passwords.put(username, password);
    }

    /** Adds a template (a Template model as JSON) under a name; returns its id. */
    public synchronized String addTemplate(String name, JsonObject template) {
        JsonObject model = new JsonObject();
        String id = UUID.randomUUID().toString();
        model.addProperty("id", id);
        model.addProperty("name", name);
        model.add("template", template);
        model.addProperty("updatedAt", utc(new Date()));
        templates.put(id, model);
        return id;
    }

    /** Adds a document of a user with the fields of pdfTemplate (a Template model as JSON); returns its open-link token. */
    public synchronized String addDocument(String user, String name, JsonObject pdfTemplate) {
        JsonObject in = new JsonObject();
        in.addProperty("name", name);
        in.add("pdfTemplate", pdfTemplate);
        try {
            return openLink(createDocument(user, in));
        } catch (HttpError e) {
            throw new IllegalArgumentException(e.getMessage());
        }
    }

    /** The token of a document's open link, as sent to its recipients. */
    public synchronized String openLink(String docId) {
        for (Map.Entry<String, String> e : openTokens.entrySet()) {
            if (e.getValue().equals(docId)) {
                return e.getKey();
            }
        }
        return null;
    }

    @Override
    protected synchronized void handle(HttpExchange exchange) throws IOException {
        String method = exchange.getRequestMethod();
        String path = exchange.getRequestURI().getPath();
        byte[] body = exchange.getRequestBody().readAllBytes();
        try {
            Object reply;
            if (path.equals("/oauth/access_token")) {
                reply = token(form(body));
            } else if (path.startsWith("/open/")) {
                reply = open(method, path.substring(5), body);
            } else {
                String user = user(exchange.getRequestHeaders().getFirst("Authorization"));
                reply = route(user, method, path, body, exchange.getRequestHeaders().getFirst("Content-Type"));
            }
            if (reply instanceof byte[]) {
                send(exchange, 200, (byte[]) reply, "application/pdf");
            } else {
                String json = reply == null ? "" : reply instanceof JsonElement ? reply.toString() : gson.toJson(reply);
                send(exchange, 200, json.getBytes(StandardCharsets.UTF_8), "application/json");
            }
        } catch (HttpError e) {
            JsonObject message = new JsonObject();
            message.addProperty("message", e.getMessage());
            if (path.equals("/oauth/access_token")) {
                message.addProperty("error", e.code == 400 ? "invalid_grant" : "invalid_client");
            }
            send(exchange, e.code, message.toString().getBytes(StandardCharsets.UTF_8), "application/json");
        } catch (JsonParseException | IllegalStateException | ClassCastException e) {
            send(exchange, 400, message("Unreadable request: " + e).toString().getBytes(StandardCharsets.UTF_8), "application/json");
        } catch (Exception e) {
            send(exchange, 500, message("Server failure: " + e).toString().getBytes(StandardCharsets.UTF_8), "application/json");
        }
    }

    // ---- OAuth

    private JsonObject token(Map<String, String> form) throws HttpError {
        String username;
        if ("refresh_token".equals(form.get("grant_type"))) {
            username = refreshTokens.remove(form.get("refresh_token"));
            if (username == null) {
                throw new HttpError(400, "Unknown refresh token");
            }
            refreshCount++;
        } else if ("client_credentials".equals(form.get("grant_type"))) {
            username = form.get("client_id");
            String password = passwords.get(username);
            if (password == null || !password.equals(form.get("client_secret"))) {
                throw new HttpError(401, "Wrong username or password");
            }
        } else {
            throw new HttpError(400, "Unsupported grant type");
        }
        String access = newToken();
        String refresh = newToken();
        accessTokens.put(access, username);
        tokenExpiry.put(access, System.currentTimeMillis() + tokenSeconds * 1000L);
        refreshTokens.put(refresh, username);
        JsonObject reply = new JsonObject();
        reply.addProperty("access_token", access);
        reply.addProperty("token_type", "bearer");
        reply.addProperty("expires_in", tokenSeconds);
        reply.addProperty("refresh_token", refresh);
        return reply;
    }

    private String user(String authorization) throws HttpError {
        if (authorization == null || !authorization.startsWith("Bearer ")) {
            throw new HttpError(401, "No access token");
        }
        String token = authorization.substring(7);
        String username = accessTokens.get(token);
        if (username == null) {
            throw new HttpError(401, "Unknown access token");
        }
        if (tokenExpiry.get(token) < System.currentTimeMillis()) {
            accessTokens.remove(token);
            throw new HttpError(401, "Access token expired");
        }
        return username;
    }

    private String newToken() {
        byte[] bytes = new byte[24];
        random.nextBytes(bytes);
        return Base64.getUrlEncoder().withoutPadding().encodeToString(bytes);
    }

    // ---- routes that need a user

    private Object route(String user, String method, String path, byte[] body, String contentType) throws Exception {
        String[] p = path.substring(1).split("/");
        String area = p[0];
        // push server
        if (method.equals("GET") && path.equals("/doc/pull")) {
            List<JsonObject> mine = new ArrayList<>();
            for (JsonObject d : pushDocuments.values()) {
                if (user.equals(d.get("username").getAsString()) && !"FINALIZED".equals(str(d, "status"))) {
                    mine.add(d);
                }
            }
            return mine;
        }
        if (method.equals("POST") && path.equals("/doc/update")) {
            JsonObject in = json(body);
            JsonObject d = pushDocument(user, str(in, "docId"));
            for (String key : new String[]{"status", "viewStatus", "data"}) {
                if (in.has(key)) {
                    d.add(key, in.get(key));
                }
            }
            return message("Updated");
        }
        if (method.equals("GET") && p.length == 3 && area.equals("doc") && p[1].equals("finalize")) {
            pushDocument(user, p[2]).addProperty("status", "FINALIZED");
            return message("Finalized");
        }
        switch (area) {
            case "user":
                return users(user, method, p, json(body));
            case "doc":
                return documents(user, method, p, body, contentType);
            case "template":
                return templates(method, p, body);
            case "signing":
                return signing(user, method, p, json(body));
            case "signature":
                return signatures(user, method, p, json(body));
            case "remote-signing":
                return remoteSigning(method, p, json(body));
            case "audit":
                JsonArray list = json(body).getAsJsonArray("audits");
                for (JsonElement a : list) {
                    audits.add(a.getAsJsonObject());
                }
                JsonObject result = new JsonObject();
                result.addProperty("count", list.size());
                return result;
            default:
                throw new HttpError(404, "No such endpoint: " + path);
        }
    }

    private Object users(String user, String method, String[] p, JsonObject in) throws HttpError {
        if (p.length == 2 && p[1].equals("password")) {
            if (!passwords.get(user).equals(str(in, "oldPassword"))) {
                throw new HttpError(400, "Wrong password");
            }
            passwords.put(user, str(in, "newPassword"));
            return message("Password changed");
        }
        if (p.length == 3 && p[1].equals("grants")) {
            JsonArray grants = new JsonArray();
            JsonObject grant = new JsonObject();
            grant.addProperty("role", str(users.get(user), "roleType"));
            grant.addProperty("grantType", p[2]);
            grant.addProperty("serviceName", "signing");
            grants.add(grant);
            return grants;
        }
        String name = p.length == 2 && !p[1].equals("me") ? p[1] : user;
        JsonObject target = users.get(name);
        if (target == null) {
            throw new HttpError(404, "No user " + name);
        }
        if (method.equals("GET")) {
            return target;
        }
        if (!name.equals(user) && !"ADMIN".equals(str(users.get(user), "roleType"))) {
            throw new HttpError(403, "Only an administrator updates other users");
        }
        for (Map.Entry<String, JsonElement> e : in.entrySet()) {
            target.add(e.getKey(), e.getValue());
        }
        return message("User updated");
    }

    private Object documents(String user, String method, String[] p, byte[] body, String contentType) throws Exception {
        if (p.length == 1) { // POST /doc: list
            JsonObject in = json(body);
            String status = str(in, "status");
            boolean all = in.has("isAllDocs") && !in.get("isAllDocs").isJsonNull() && in.get("isAllDocs").getAsBoolean();
            JsonArray list = new JsonArray();
            for (Doc d : documents.values()) {
                if ((status == null || status.equals(str(d.meta, "status"))) && (all || involved(user, d))) {
                    list.add(mass(d));
                }
            }
            int start = in.has("start") ? in.get("start").getAsInt() : 0;
            int end = in.has("end") ? Math.min(in.get("end").getAsInt(), list.size()) : list.size();
            JsonArray page = new JsonArray();
            for (int i = start; i < end; i++) {
                page.add(list.get(i));
            }
            JsonObject reply = new JsonObject();
            reply.add("documents", page);
            reply.addProperty("end", end);
            return reply;
        }
        if (p[1].equals("create")) {
            return createDocument(user, json(body));
        }
        if (p[1].equals("registrations")) {
            JsonArray list = new JsonArray();
            for (Doc d : documents.values()) {
                if (recipient(user, d) && !signedBy(user, d) && !"DECLINED".equals(str(d.meta, "status"))) {
                    JsonObject item = new JsonObject();
                    item.addProperty("id", str(d.meta, "id"));
                    item.addProperty("name", str(d.meta, "name"));
                    item.addProperty("createdBy", str(d.meta, "createdBy"));
                    list.add(item);
                }
            }
            return list;
        }
        if (p[1].equals("history-log")) {
            JsonObject in = json(body);
            long from = in.has("start") ? in.get("start").getAsLong() : 0;
            long to = in.has("end") ? in.get("end").getAsLong() : Long.MAX_VALUE;
            JsonArray list = new JsonArray();
            for (Doc d : documents.values()) {
                for (JsonElement h : d.history) {
                    long at = h.getAsJsonObject().get("at").getAsLong();
                    if (at >= from && at <= to && involved(user, d)) {
                        JsonObject item = new JsonObject();
                        item.addProperty("TaskID", str(d.meta, "id"));
                        item.addProperty("Name", str(d.meta, "name"));
                        item.addProperty("Title", str(h.getAsJsonObject(), "operation"));
                        item.addProperty("ActionBy", str(h.getAsJsonObject(), "email"));
                        list.add(item);
                    }
                }
            }
            return list;
        }
        if (p.length == 3 && p[2].equals("copyFromTemplate")) {
            JsonObject template = templates.get(p[1]);
            if (template == null) {
                throw new HttpError(404, "No template " + p[1]);
            }
            JsonObject in = new JsonObject();
            in.addProperty("name", str(template, "name"));
            in.add("pdfTemplate", template.get("template"));
            return createDocument(user, in);
        }
        Doc doc = documents.get(p[1]);
        if (doc == null) {
            throw new HttpError(404, "No document " + p[1]);
        }
        if (!involved(user, doc)) {
            throw new HttpError(403, "Not your document");
        }
        String action = p.length > 2 ? p[2] : "";
        switch (method + " " + action) {
            case "GET ":
                JsonObject show = doc.meta.deepCopy();
                show.addProperty("currentUser", user);
                return show;
            case "DELETE ":
                if (!user.equals(str(doc.meta, "createdBy"))) {
                    throw new HttpError(403, "Only the owner deletes a document");
                }
                documents.remove(p[1]);
                openTokens.values().remove(p[1]);
                pushDocuments.values().removeIf(d -> p[1].equals(str(d, "docId")));
                return null;
            case "GET pdf":
                return doc.pdf;
            case "POST pdf":
                if (contentType != null && contentType.startsWith("multipart/form-data")) {
                    List<String> lines = new ArrayList<>();
                    List<byte[]> images = multipart(body, contentType.substring(contentType.indexOf("boundary=") + 9));
                    for (int i = 0; i < images.size(); i++) {
                        lines.add("Image " + (i + 1) + ": " + images.get(i).length + " bytes");
                    }
                    keep(doc, pdf(str(doc.meta, "name"), lines));
                } else {
                    JsonArray bytes = JsonParser.parseString(new String(body, StandardCharsets.UTF_8)).getAsJsonArray();
                    byte[] pdf = new byte[bytes.size()];
                    for (int i = 0; i < bytes.size(); i++) {
                        pdf[i] = bytes.get(i).getAsByte();
                    }
                    keep(doc, pdf);
                }
                log(doc, user, "PDF_UPLOADED");
                return message("PDF stored");
            case "POST update":
                for (Map.Entry<String, JsonElement> e : json(body).entrySet()) {
                    doc.meta.add(e.getKey(), e.getValue());
                }
                log(doc, user, "UPDATED");
                return message("Document updated");
            case "POST decline":
                doc.meta.addProperty("status", "DECLINED");
                log(doc, user, "DECLINED: " + str(json(body), "message"));
                return message("Document declined");
            case "GET history-log":
                JsonArray list = new JsonArray();
                for (JsonElement h : doc.history) {
                    JsonObject item = h.getAsJsonObject().deepCopy();
                    item.remove("at");
                    item.addProperty("docId", p[1]);
                    list.add(item);
                }
                return list;
            default:
                throw new HttpError(404, "No such endpoint");
        }
    }

    private String createDocument(String user, JsonObject in) throws HttpError {
        if (str(in, "name") == null) {
            throw new HttpError(400, "A document needs a name");
        }
        Doc doc = new Doc();
        String id = UUID.randomUUID().toString();
        doc.meta = in.deepCopy();
        doc.meta.addProperty("id", id);
        doc.meta.addProperty("createdBy", user);
        doc.meta.addProperty("status", in.has("status") ? str(in, "status") : "CREATED");
        keep(doc, pdf(str(in, "name"), lines(in.get("description"))));
        documents.put(id, doc);
        openTokens.put(newToken(), id);
        log(doc, user, "CREATED");
        if (in.has("recipients")) {
            for (JsonElement r : in.getAsJsonArray("recipients")) {
                String recipient = username(str(r.getAsJsonObject(), "email"));
                if (recipient != null) {
                    JsonObject push = new JsonObject();
                    push.addProperty("docId", id);
                    push.addProperty("status", "WAITING");
                    push.addProperty("viewStatus", "NEW");
                    push.addProperty("username", recipient);
                    push.addProperty("createdAt", utc(new Date()));
                    pushDocuments.put(id + "/" + recipient, push);
                }
            }
        }
        return id;
    }

    private Object templates(String method, String[] p, byte[] body) throws Exception {
        String what = p.length > 1 ? p[1] : "";
        switch (what) {
            case "forsign":
                return new ArrayList<>(templates.values());
            case "listwithpaging":
            case "search":
                JsonObject in = json(body);
                String query = str(in, "query");
                List<JsonObject> found = new ArrayList<>();
                for (JsonObject t : templates.values()) {
                    if (query == null || str(t, "name").toLowerCase(Locale.ROOT).contains(query.toLowerCase(Locale.ROOT))) {
                        found.add(t);
                    }
                }
                Comparator<JsonObject> order = Comparator.comparing(t -> String.valueOf(str(t, "id".equals(str(in, "orderByColumn")) ? "id" : "name")));
                found.sort("desc".equalsIgnoreCase(str(in, "orderByType")) ? order.reversed() : order);
                int from = Math.min(in.has("minListItem") ? in.get("minListItem").getAsInt() : 0, found.size());
                int to = Math.min(in.has("maxListItem") ? in.get("maxListItem").getAsInt() : found.size(), found.size());
                JsonObject reply = new JsonObject();
                reply.add("templateList", gson.toJsonTree(found.subList(from, Math.max(from, to))));
                reply.addProperty("filteredListSize", found.size());
                return reply;
            case "fill-pdf-with-template":
                JsonObject fill = json(body);
                return pdf("Filled PDF", fieldLines(fill.getAsJsonObject("pdfData")));
            default:
                JsonObject template = templates.get(what);
                if (template == null) {
                    throw new HttpError(404, "No template " + what);
                }
                return template;
        }
    }

    private Object signing(String user, String method, String[] p, JsonObject in) throws Exception {
        if (p[1].equals("direct")) {
            byte[] pdf = Base64.getMimeDecoder().decode(str(in, "pdfData"));
            if (!new String(pdf, 0, Math.min(5, pdf.length), StandardCharsets.ISO_8859_1).equals("%PDF-")) {
                throw new HttpError(400, "pdfData is not a PDF");
            }
            JsonArray signatures = in.has("signatures") ? in.getAsJsonArray("signatures") : new JsonArray();
            List<String> lines = new ArrayList<>();
            lines.add("Original: " + pdf.length + " bytes, SHA-256 " + sha256(pdf));
            lines.addAll(signatureLines(signatures));
            JsonObject reply = new JsonObject();
            reply.addProperty("pdfData", Base64.getEncoder().encodeToString(pdf("Signed document", lines)));
            reply.addProperty("signatureCount", signatures.size());
            return reply;
        }
        if (p[1].equals("signWithTemplate")) {
            JsonObject sign = in.getAsJsonObject("signModel");
            List<String> lines = fieldLines(sign.getAsJsonObject("pdfData"));
            lines.addAll(signatureLines(sign.getAsJsonArray("signatures")));
            return pdf(str(sign, "documentName"), lines);
        }
        if (p[1].equals("document")) { // /signing/document/{docId}/onlyFillPdf or /save
            Doc doc = documents.get(p[2]);
            if (doc == null) {
                throw new HttpError(404, "No document " + p[2]);
            }
            if (p[3].equals("onlyFillPdf")) {
                return doc.pdf;
            }
            return sign(user, doc, in);
        }
        // /signing/template/{templateId}[/onlyFillPdf|/save]
        JsonObject template = templates.get(p[2]);
        if (template == null) {
            throw new HttpError(404, "No template " + p[2]);
        }
        String action = p.length > 3 ? p[3] : "";
        if (action.equals("onlyFillPdf")) {
            return pdf(str(template, "name"), fieldLines(in.getAsJsonObject("pdfData")));
        }
        if (action.equals("save")) {
            JsonObject create = new JsonObject();
            create.addProperty("name", str(in, "documentName") != null ? str(in, "documentName") : str(template, "name"));
            create.add("pdfTemplate", template.get("template"));
            Doc doc = documents.get(createDocument(user, create));
            byte[] signed = sign(user, doc, in);
            return method.equals("PUT") ? null : signed;
        }
        List<String> lines = fieldLines(in.getAsJsonObject("pdfData"));
        lines.addAll(signatureLines(in.getAsJsonArray("signatures")));
        return pdf(str(template, "name"), lines);
    }

    /** Puts the signatures of a TemplateSignModel on the document and returns its new PDF. */
    private byte[] sign(String user, Doc doc, JsonObject in) throws HttpError {
        JsonArray signatures = in.getAsJsonArray("signatures");
        if (signatures == null || signatures.size() == 0) {
            throw new HttpError(400, "No signature");
        }
        for (JsonElement s : signatures) {
            JsonObject signature = s.getAsJsonObject().deepCopy();
            signature.addProperty("signedBy", user);
            doc.signatures.add(signature);
        }
        doc.meta.add("signatures", doc.signatures);
        doc.meta.addProperty("status", "SIGNED");
        List<String> lines = fieldLines(in.getAsJsonObject("pdfData"));
        lines.addAll(signatureLines(doc.signatures));
        keep(doc, pdf(str(doc.meta, "name"), lines));
        log(doc, user, "SIGNED");
        return doc.pdf;
    }

    private Object signatures(String user, String method, String[] p, JsonObject in) throws HttpError {
        if (p.length == 3 && p[1].equals("enroll")) {
            JsonObject enrolment = enrolments.get(p[2]);
            if (enrolment == null) {
                throw new HttpError(404, p[2] + " is not enrolled");
            }
            return enrolment;
        }
        String signer = str(in, "signerId");
        if (signer == null) {
            throw new HttpError(400, "No signerId");
        }
        List<String> saved = savedSignatures.computeIfAbsent(signer, k -> new ArrayList<>());
        switch (p[1]) {
            case "save":
                if (str(in, "biometric") == null || str(in, "biometric").isEmpty()) {
                    throw new HttpError(400, "No biometric data");
                }
                saved.add(str(in, "biometric"));
                JsonObject reply = new JsonObject();
                reply.addProperty("message", "Signature saved");
                reply.addProperty("signatureCount", saved.size());
                return reply;
            case "enroll": // the request's biometrics together with the signer's saved signatures
                if (in.has("biometrics")) {
                    for (JsonElement b : in.getAsJsonArray("biometrics")) {
                        saved.add(b.getAsString());
                    }
                }
                if (saved.isEmpty()) {
                    throw new HttpError(400, signer + " has no signatures to enrol");
                }
                JsonObject enrolment = new JsonObject();
                enrolment.addProperty("enrolledBy", user);
                enrolment.addProperty("enrolledAt", utc(new Date()));
                enrolment.add("signatures", gson.toJsonTree(new ArrayList<>(saved)));
                enrolments.put(signer, enrolment);
                JsonObject result = new JsonObject();
                result.addProperty("signerId", signer);
                result.addProperty("signatureCount", saved.size());
                return result;
            case "verify":
                JsonObject verdict = new JsonObject();
                JsonObject enrolled = enrolments.get(signer);
                if (enrolled == null) {
                    verdict.addProperty("result", "NOT_ENROLLED");
                } else {
                    boolean match = false;
                    for (JsonElement s : enrolled.getAsJsonArray("signatures")) {
                        match |= sameStrokes(s.getAsString(), String.valueOf(str(in, "biometric")));
                    }
                    verdict.addProperty("result", match ? "VERIFIED" : "DECLINED");
                }
                return verdict;
            default:
                throw new HttpError(404, "No such endpoint");
        }
    }

    /** Whether two biometrics (base64 ISO 19794-7 data) hold the same strokes, as the top comment says. */
    private static boolean sameStrokes(String enrolled, String drawn) {
        List<double[][]> a = strokes(enrolled);
        List<double[][]> b = strokes(drawn);
        if (a == null || b == null || a.size() != b.size()) {
            return false;
        }
        for (int s = 0; s < a.size(); s++) {
            double sum = 0;
            for (int i = 0; i < STROKE_POINTS; i++) {
                sum += Math.hypot(a.get(s)[i][0] - b.get(s)[i][0], a.get(s)[i][1] - b.get(s)[i][1]);
            }
            if (sum / STROKE_POINTS > 0.1) {
                return false;
            }
        }
        return true;
    }

    /** A biometric's strokes, scaled to its bounding box and resampled; null when it can't be read. */
    private static List<double[][]> strokes(String biometric) {
        SignatureDocument document = new SignatureDocument(0);
        try {
            document.bytes = Base64.getMimeDecoder().decode(biometric);
            document.parse();
        } catch (RuntimeException e) {
            return null;
        }
        List<List<StrokePoint>> runs = new ArrayList<>();
        float minX = Float.MAX_VALUE, minY = Float.MAX_VALUE, maxX = -Float.MAX_VALUE, maxY = -Float.MAX_VALUE;
        boolean down = false;
        for (GlyphRecord record : document.pointLists.get(0)) {
            StrokePoint p = (StrokePoint) record;
            if (p.inContact) {
                if (!down) {
                    runs.add(new ArrayList<>());
                }
                runs.get(runs.size() - 1).add(p);
                minX = Math.min(minX, p.x);
                minY = Math.min(minY, p.y);
                maxX = Math.max(maxX, p.x);
                maxY = Math.max(maxY, p.y);
            }
            down = p.inContact;
        }
        double size = Math.max(Math.max(maxX - minX, maxY - minY), 1e-9);
        List<double[][]> strokes = new ArrayList<>();
        for (List<StrokePoint> run : runs) {
            int last = run.size() - 1;
            double[] along = new double[last + 1]; // the length drawn up to each point
            for (int i = 1; i <= last; i++) {
                along[i] = along[i - 1] + Math.hypot(run.get(i).x - run.get(i - 1).x, run.get(i).y - run.get(i - 1).y);
            }
            double[][] stroke = new double[STROKE_POINTS][];
            int j = 0;
            for (int k = 0; k < STROKE_POINTS; k++) {
                double at = along[last] * k / (STROKE_POINTS - 1);
                while (j + 1 < last && along[j + 1] < at) {
                    j++;
                }
                StrokePoint p = run.get(j);
                StrokePoint q = run.get(Math.min(j + 1, last));
                double span = along[Math.min(j + 1, last)] - along[j];
                double f = span > 0 ? Math.min(1, (at - along[j]) / span) : 0;
                stroke[k] = new double[] {(p.x + f * (q.x - p.x) - minX) / size, (p.y + f * (q.y - p.y) - minY) / size};
            }
            strokes.add(stroke);
        }
        return strokes;
    }

    private Object remoteSigning(String method, String[] p, JsonObject in) throws Exception {
        if (p[1].equals("initialize")) {
            String id = str(in, "transactionId");
            if (id == null || str(in, "publicKey") == null) {
                throw new HttpError(400, "transactionId and publicKey are needed");
            }
            byte[] content = new byte[32];
            random.nextBytes(content);
            JsonObject transaction = in.deepCopy();
            transaction.addProperty("toBeSigned", Base64.getEncoder().encodeToString(content));
            transaction.addProperty("status", "waiting");
            transactions.put(id, transaction);
            return message(id);
        }
        JsonObject transaction = transactions.get(p[2]);
        if (transaction == null) {
            throw new HttpError(404, "No transaction " + p[2]);
        }
        switch (p[1]) {
            case "get-to-be-signed":
                JsonObject reply = new JsonObject();
                reply.addProperty("toBeSignedContent", str(transaction, "toBeSigned"));
                return reply;
            case "sign":
                byte[] key = Base64.getMimeDecoder().decode(str(transaction, "publicKey"));
                PublicKey publicKey = KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(key));
                java.security.Signature verifier = java.security.Signature.getInstance("SHA256withRSA");
                verifier.initVerify(publicKey);
                verifier.update(Base64.getMimeDecoder().decode(str(transaction, "toBeSigned")));
                if (!verifier.verify(Base64.getMimeDecoder().decode(str(in, "signedContent")))) {
                    throw new HttpError(400, "The signature does not match the public key");
                }
                transaction.addProperty("status", "finished");
                return message("Signed");
            case "status":
                JsonObject status = new JsonObject();
                status.addProperty("status", str(transaction, "status"));
                return status;
            case "finalize":
                transactions.remove(p[2]);
                return null;
            default:
                throw new HttpError(404, "No such endpoint");
        }
    }

    // ---- open (tokenised) links, no sign-in

    private Object open(String method, String path, byte[] body) throws HttpError {
        String[] p = path.substring(1).split("/");
        if (p[0].equals("gdpr") && p.length == 5) { // gdpr/{check|confirm}/{token}/for-operation/DOCUMENT_TOKEN
            if (p[1].equals("check")) {
                return consented.contains(p[2]);
            }
            if (!openTokens.containsKey(p[2])) {
                throw new HttpError(404, "Unknown link");
            }
            consented.add(p[2]);
            return message("Consent recorded");
        }
        String docId = p.length > 1 ? openTokens.get(p[1]) : null;
        Doc doc = docId == null ? null : documents.get(docId);
        if (doc == null) {
            throw new HttpError(404, "Unknown link");
        }
        String holder = "open:" + p[1].substring(0, 6);
        if (p[0].equals("document")) {
            // shown to the link's holder, who owns each field that the template gives no owner
            JsonObject show = doc.meta.deepCopy();
            show.addProperty("currentUser", holder);
            JsonObject template = show.has("pdfTemplate") ? show.getAsJsonObject("pdfTemplate") : new JsonObject();
            for (Map.Entry<String, JsonElement> fields : template.entrySet()) {
                for (JsonElement field : fields.getValue().isJsonArray() ? fields.getValue().getAsJsonArray() : new JsonArray()) {
                    if (!field.getAsJsonObject().has("owner")) {
                        field.getAsJsonObject().addProperty("owner", holder);
                    }
                }
            }
            return show;
        }
        if (p.length == 3 && p[2].equals("fill")) {
            return doc.pdf;
        }
        if (p.length == 3 && p[2].equals("sign") && method.equals("POST")) {
            return sign(holder, doc, json(body));
        }
        throw new HttpError(404, "No such endpoint");
    }

    // ---- helpers

    private boolean involved(String user, Doc d) {
        return user.equals(str(d.meta, "createdBy")) || recipient(user, d);
    }

    private boolean recipient(String user, Doc d) {
        String email = str(users.get(user), "email");
        if (!d.meta.has("recipients") || email == null) {
            return false;
        }
        for (JsonElement r : d.meta.getAsJsonArray("recipients")) {
            if (email.equalsIgnoreCase(str(r.getAsJsonObject(), "email"))) {
                return true;
            }
        }
        return false;
    }

    private boolean signedBy(String user, Doc d) {
        for (JsonElement s : d.signatures) {
            if (user.equals(str(s.getAsJsonObject(), "signedBy"))) {
                return true;
            }
        }
        return false;
    }

    private String username(String email) {
        for (JsonObject u : users.values()) {
            if (email != null && email.equalsIgnoreCase(str(u, "email"))) {
                return str(u, "username");
            }
        }
        return null;
    }

    private JsonObject pushDocument(String user, String docId) throws HttpError {
        JsonObject d = pushDocuments.get(docId + "/" + user);
        if (d == null) {
            throw new HttpError(404, "No push document " + docId);
        }
        return d;
    }

    private JsonObject mass(Doc d) {
        JsonObject m = new JsonObject();
        m.addProperty("id", str(d.meta, "id"));
        m.addProperty("docName", str(d.meta, "name"));
        m.addProperty("ownerUserName", str(d.meta, "createdBy"));
        m.addProperty("docStatus", str(d.meta, "status"));
        m.addProperty("numberOfSigned", d.signatures.size());
        m.addProperty("numberOfRecipients", d.meta.has("recipients") ? d.meta.getAsJsonArray("recipients").size() : 0);
        return m;
    }

    /** Keeps a document's PDF with its hash and its number of pages (its "/Type /Page" objects). */
    private static void keep(Doc doc, byte[] pdf) {
        doc.pdf = pdf;
        doc.meta.addProperty("hash", sha256(pdf));
        doc.meta.addProperty("numberOfPages", PAGE.matcher(new String(pdf, StandardCharsets.ISO_8859_1)).results().count());
    }

    private void log(Doc doc, String user, String operation) {
        JsonObject entry = new JsonObject();
        entry.addProperty("email", users.containsKey(user) ? str(users.get(user), "email") : user);
        entry.addProperty("name", str(doc.meta, "name"));
        entry.addProperty("operation", operation);
        entry.addProperty("at", System.currentTimeMillis());
        doc.history.add(entry);
    }

    private static JsonObject message(String text) {
        JsonObject m = new JsonObject();
        m.addProperty("message", text);
        return m;
    }

    private static String str(JsonObject o, String key) {
        return o == null || !o.has(key) || o.get(key).isJsonNull() ? null : o.get(key).getAsString();
    }

    private static JsonObject json(byte[] body) {
        if (body.length == 0) {
            return new JsonObject();
        }
        JsonElement e = JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
        return e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
    }

    private static List<byte[]> multipart(byte[] body, String boundary) {
        List<byte[]> parts = new ArrayList<>();
        String text = new String(body, StandardCharsets.ISO_8859_1);
        String delimiter = "--" + boundary;
        int at = text.indexOf(delimiter);
        while (at >= 0) {
            int headersEnd = text.indexOf("\r\n\r\n", at);
            int next = text.indexOf(delimiter, at + delimiter.length());
            if (headersEnd < 0 || next < 0) {
                break;
            }
            parts.add(text.substring(headersEnd + 4, next - 2).getBytes(StandardCharsets.ISO_8859_1));
            at = next;
        }
        return parts;
    }

    private static List<String> lines(JsonElement text) {
        List<String> lines = new ArrayList<>();
        if (text != null && !text.isJsonNull()) {
            lines.add(text.getAsString());
        }
        return lines;
    }

    /** One line per filled field of a PdfDataModel: "id: value". */
    private static List<String> fieldLines(JsonObject pdfData) {
        List<String> lines = new ArrayList<>();
        if (pdfData == null) {
            return lines;
        }
        for (Map.Entry<String, JsonElement> group : pdfData.entrySet()) {
            if (!group.getValue().isJsonArray()) {
                continue;
            }
            for (JsonElement field : group.getValue().getAsJsonArray()) {
                JsonObject f = field.getAsJsonObject();
                lines.add(str(f, "id") + ": " + (f.has("value") ? f.get("value").toString() : f.toString()));
            }
        }
        return lines;
    }

    private static List<String> signatureLines(JsonArray signatures) {
        List<String> lines = new ArrayList<>();
        if (signatures == null) {
            return lines;
        }
        for (JsonElement s : signatures) {
            JsonObject o = s.getAsJsonObject();
            lines.add("Signed by " + str(o, "signerName") + (str(o, "reason") != null ? " (" + str(o, "reason") + ")" : "")
                    + (str(o, "biometric") != null ? ", biometric SHA-256 " + sha256(str(o, "biometric").getBytes(StandardCharsets.UTF_8)) : ""));
        }
        return lines;
    }

    private static String sha256(byte[] bytes) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-256").digest(bytes)) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static String utc(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.ROOT);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(date);
    }

    /** A one-page PDF (1.4, Helvetica) showing the title and the lines. */
    static byte[] pdf(String title, List<String> lines) {
        StringBuilder text = new StringBuilder("BT /F1 14 Tf 50 800 Td (").append(escape(title)).append(") Tj /F1 10 Tf");
        for (String line : lines) {
            text.append(" 0 -16 Td (").append(escape(line)).append(") Tj");
        }
        text.append(" ET");
        String[] objects = {
                "<< /Type /Catalog /Pages 2 0 R >>",
                "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
                "<< /Length " + text.length() + " >>\nstream\n" + text + "\nendstream",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"};
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
        List<Integer> offsets = new ArrayList<>();
        for (int i = 0; i < objects.length; i++) {
            offsets.add(pdf.length());
            pdf.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        int xref = pdf.length();
        pdf.append("xref\n0 ").append(objects.length + 1).append("\n0000000000 65535 f \n");
        for (int offset : offsets) {
            pdf.append(String.format("%010d 00000 n \n", offset));
        }
        pdf.append("trailer\n<< /Size ").append(objects.length + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xref).append("\n%%EOF\n");
        return pdf.toString().getBytes(StandardCharsets.ISO_8859_1);
    }

    private static String escape(String s) {
        StringBuilder out = new StringBuilder();
        for (char c : String.valueOf(s).toCharArray()) {
            if (c == '(' || c == ')' || c == '\\') {
                out.append('\\').append(c);
            } else if (c >= 32 && c < 127) {
                out.append(c);
            } else {
                out.append('?');
            }
        }
        return out.toString();
    }
}
