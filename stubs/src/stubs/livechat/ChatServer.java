// Stand-in for the live-chat server (the REST service of ChatRestService plus its STOMP websocket),
// for runs and tests on this machine. One port serves both:
//   POST api/liveChat/v1/ticket/agent, chat/history, message/send, message/attachment (multipart),
//   GET  api/liveChat/v1/attachment/{id}     (the bytes of a stored attachment)
//   WebSocket upgrade on /websocket (or /), STOMP 1.2; topic /topic/live.chat.message.{userUuid}
//   POST stub/agent/{assign,say,typing,rating,feedback,close} and GET stub/messages?user= drive the
//   agent side by hand (the same as the Java API below).
// Start: java -cp target/classes:<gson jar> stubs.livechat.ChatServer [port]   (default 8086)
// Nothing is canned: history, echoes and statuses come from what clients sent; agent messages come
// only from the agent calls.
package stubs.livechat;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public final class ChatServer {

    /** One history entry / pushed event, with the field names of the app's MessageHistoryResponseDto. */
    public static final class Message {
        public String messageId, message, author, date, eventType;
        public List<Attachment> attachments;
        public String clientUuid, phoneNumber, brandIdentifier;
        public Boolean typing;
        public String type; // INBOUND = from the client, OUTBOUND = from the agent
        public Csat csat;
        public Feedback feedback;
    }
    public static final class Attachment { public String url, type; }
    public static final class Csat { public String id, csatDialogText, csatResultText; public List<CsatValue> csatValues; }
    public static final class CsatValue { public Integer score; public String value; }
    public static final class Feedback { public String id, submitButtonText, feedbackDialogText; }

    private static final class Conversation {
        final List<Message> messages = new ArrayList<>(); // oldest first
        final String ticketId = "ticket-" + UUID.randomUUID();
        String agentName, agentAvatarUrl, phoneNumber, brandIdentifier;
        boolean closed;
    }

    private static final class Stored { byte[] bytes; String contentType; }
    private static final String API = "/api/liveChat/v1/";

    private final Gson gson = new Gson();
    private final StompBroker broker = new StompBroker();
    private final Map<String, Conversation> conversations = new ConcurrentHashMap<>();
    private final Map<String, Stored> files = new ConcurrentHashMap<>();
    private final Set<Socket> sockets = ConcurrentHashMap.newKeySet();
    private final ServerSocket server;
    /** Largest accepted attachment file, in bytes. */
    public volatile int maxAttachmentBytes = 10_000_000;
    /** Base of attachment URLs made for agent messages (client uploads use the Host they came to). */
    public volatile String publicBaseUrl;

    private ChatServer(int port) throws IOException {
        server = new ServerSocket(port, 50, InetAddress.getByName("0.0.0.0"));
        publicBaseUrl = System.getProperty("livechat.stub.publicUrl", "http://127.0.0.1:" + server.getLocalPort());
        Thread accept = new Thread(this::acceptLoop, "chat-stand-in-accept");
        accept.start();
    }

    public static void main(String[] args) throws IOException {
        ChatServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8086);
        System.out.println("live-chat stand-in on " + s.baseUrl() + " (websocket " + s.webSocketUrl() + ")");
    }

    // ---- Java API for tests ----

    /** Starts on the port (0 = any free port). */
    public static ChatServer start(int port) throws IOException { return new ChatServer(port); }

    public int port() { return server.getLocalPort(); }
    public String baseUrl() { return "http://127.0.0.1:" + port() + "/"; }
    public String webSocketUrl() { return "ws://127.0.0.1:" + port() + "/websocket"; }
    public static String topic(String userUuid) { return "/topic/live.chat.message." + userUuid; }

    public void stop() {
        try { server.close(); } catch (IOException ignored) { }
        broker.closeAll();
        for (Socket s : sockets) { try { s.close(); } catch (IOException ignored) { } }
    }

    /** Assigns an agent to the user's ticket and pushes AGENT_ASSIGNED (its text is the agent's name). */
    public void assignAgent(String userUuid, String agentName, String avatarUrl) {
        Conversation c = conversation(userUuid);
        synchronized (c) { c.agentName = agentName; c.agentAvatarUrl = avatarUrl; c.closed = false; }
        store(userUuid, agentEvent(userUuid, "AGENT_ASSIGNED", agentName));
    }

    /** The agent writes to the user; stored and pushed. Returns the message id. */
    public String agentSays(String userUuid, String text) {
        return store(userUuid, agentEvent(userUuid, "TEXT", text)).messageId;
    }

    /** The agent sends a file; kept here and served back by URL. Returns the message id. */
    public String agentSendsAttachment(String userUuid, String caption, String contentType, byte[] bytes) {
        Message m = agentEvent(userUuid, "ATTACHMENT", caption);
        m.attachments = List.of(keepFile(publicBaseUrl, bytes, contentType));
        return store(userUuid, m).messageId;
    }

    /** Pushes a typing indicator (not stored in history). */
    public void agentTyping(String userUuid, boolean typing) {
        Message m = agentEvent(userUuid, "TYPING", null);
        m.typing = typing;
        push(userUuid, m);
    }

    /** Asks the user for a CSAT rating with scores 1..labels.length. Returns the survey (csat) id. */
    public String askRating(String userUuid, String dialogText, String resultText, String... labels) {
        Message m = agentEvent(userUuid, "CSAT", null);
        m.csat = new Csat();
        m.csat.id = "csat-" + UUID.randomUUID();
        m.csat.csatDialogText = dialogText;
        m.csat.csatResultText = resultText;
        m.csat.csatValues = new ArrayList<>();
        for (int i = 0; i < labels.length; i++) {
            CsatValue v = new CsatValue();
            v.score = i + 1;
            v.value = labels[i];
            m.csat.csatValues.add(v);
        }
        store(userUuid, m);
        return m.csat.id;
    }

    /**
     * Asks the user for feedback text on the latest rating request: the app sends the feedback
     * under its survey's (csat) id, so the request carries that id. Returns the feedback id.
     */
    public String askFeedback(String userUuid, String dialogText, String submitButtonText) {
        Message m = agentEvent(userUuid, "FEEDBACK", null);
        m.feedback = new Feedback();
        m.feedback.id = "feedback-" + UUID.randomUUID(); // no rating asked: a request of its own
        Conversation c = conversation(userUuid);
        synchronized (c) { for (Message a : c.messages) if ("CSAT".equals(a.eventType) && a.csat != null) m.feedback.id = a.csat.id; }
        m.feedback.feedbackDialogText = dialogText;
        m.feedback.submitButtonText = submitButtonText;
        store(userUuid, m);
        return m.feedback.id;
    }

    /** Ends the ticket: pushes TICKET_CLOSED with the given text; the agent is unassigned. */
    public void closeTicket(String userUuid, String text) {
        Message m = agentEvent(userUuid, "TICKET_CLOSED", text);
        Conversation c = conversation(userUuid);
        synchronized (c) { c.closed = true; c.agentName = null; c.agentAvatarUrl = null; }
        store(userUuid, m);
    }

    /** Copies of the user's stored messages, oldest first. */
    public List<Message> messages(String userUuid) {
        Conversation c = conversation(userUuid);
        List<Message> copy = new ArrayList<>();
        synchronized (c) { for (Message m : c.messages) copy.add(gson.fromJson(gson.toJson(m), Message.class)); }
        return copy;
    }

    /** The bytes of an attachment, by its URL or id; null if unknown. */
    public byte[] attachment(String urlOrId) {
        Stored s = files.get(urlOrId.substring(urlOrId.lastIndexOf('/') + 1));
        return s == null ? null : s.bytes.clone();
    }

    /** Drops every open websocket connection (a going-away close, as a restarting server's); messages stay stored. */
    public void dropConnections() { broker.closeAll(); }

    /** How many STOMP subscriptions the user's topic has now. */
    public int subscribers(String userUuid) { return broker.subscriberCount(topic(userUuid)); }

    // ---- state ----

    private Conversation conversation(String userUuid) { return conversations.computeIfAbsent(userUuid, k -> new Conversation()); }

    private Message agentEvent(String userUuid, String eventType, String text) {
        Conversation c = conversation(userUuid);
        Message m = new Message();
        m.messageId = "srv-" + UUID.randomUUID();
        m.message = text;
        m.eventType = eventType;
        m.type = "OUTBOUND";
        m.date = now();
        m.clientUuid = userUuid;
        synchronized (c) { m.author = c.agentName; m.phoneNumber = c.phoneNumber; m.brandIdentifier = c.brandIdentifier; }
        return m;
    }

    private Message store(String userUuid, Message m) {
        Conversation c = conversation(userUuid);
        synchronized (c) { c.messages.add(m); }
        push(userUuid, m);
        return m;
    }

    private void push(String userUuid, Message m) { broker.publish(topic(userUuid), gson.toJson(m)); }

    /** The stored client message with that id, if any (a resend of a stored message is not stored twice). */
    private Message find(Conversation c, String messageId) {
        synchronized (c) { for (Message m : c.messages) if (messageId.equals(m.messageId)) return m; }
        return null;
    }

    private Message findAsked(Conversation c, String eventType, String id) {
        synchronized (c) {
            for (Message m : c.messages) {
                if (!"OUTBOUND".equals(m.type) || !eventType.equals(m.eventType)) continue;
                if (m.csat != null && id.equals(m.csat.id) || m.feedback != null && id.equals(m.feedback.id)) return m;
            }
        }
        return null;
    }

    /** Stores a client message, then pushes its echo and a RECEIVED status for its id. */
    private Message acceptClientMessage(Message m) {
        Conversation c = conversation(m.clientUuid);
        synchronized (c) {
            Message known = find(c, m.messageId);
            if (known != null) return known;
            if (m.phoneNumber != null) c.phoneNumber = m.phoneNumber;
            if (m.brandIdentifier != null) c.brandIdentifier = m.brandIdentifier;
            m.type = "INBOUND";
            m.date = now();
            c.messages.add(m);
        }
        push(m.clientUuid, m);
        Message status = new Message();
        status.messageId = m.messageId;
        status.message = m.message == null ? "" : m.message;
        status.eventType = "RECEIVED";
        status.type = "INBOUND";
        status.date = m.date;
        status.clientUuid = m.clientUuid;
        push(m.clientUuid, status);
        return m;
    }

    private Attachment keepFile(String base, byte[] bytes, String contentType) {
        Stored s = new Stored();
        s.bytes = bytes;
        s.contentType = contentType == null ? "application/octet-stream" : contentType;
        String id = UUID.randomUUID().toString();
        files.put(id, s);
        Attachment a = new Attachment();
        a.url = (base.endsWith("/") ? base.substring(0, base.length() - 1) : base) + API + "attachment/" + id;
        a.type = s.contentType;
        return a;
    }

    private static String now() { return Instant.now().truncatedTo(ChronoUnit.SECONDS).toString(); }

    // ---- HTTP ----

    private static final class Reply {
        final int status; final String type; final byte[] body;
        Reply(int status, String type, byte[] body) { this.status = status; this.type = type; this.body = body; }
    }

    private static final class BadRequest extends Exception {
        final int status;
        BadRequest(int status, String message) { super(message); this.status = status; }
    }

    private void acceptLoop() {
        while (!server.isClosed()) {
            try {
                Socket s = server.accept();
                sockets.add(s);
                Thread t = new Thread(() -> serve(s), "chat-stand-in-conn");
                t.setDaemon(true);
                t.start();
            } catch (IOException e) {
                if (!server.isClosed()) e.printStackTrace();
            }
        }
    }

    private void serve(Socket s) {
        try (s) {
            InputStream in = s.getInputStream();
            OutputStream out = s.getOutputStream();
            for (Wire.Request r = Wire.readRequest(in); r != null; r = Wire.readRequest(in)) {
                if (Wire.isUpgrade(r)) {
                    if (!(r.path.endsWith("/websocket") || r.path.equals("/"))) {
                        Wire.writeResponse(out, 404, "text/plain", "no websocket here".getBytes(StandardCharsets.UTF_8), true);
                        return;
                    }
                    Wire.acceptUpgrade(out, r);
                    broker.serve(s, in, out);
                    return;
                }
                Reply reply;
                try {
                    reply = route(r);
                } catch (BadRequest e) {
                    reply = json(e.status, error(e.getMessage()));
                } catch (RuntimeException e) { // unreadable JSON or a field of the wrong type
                    reply = json(400, error("bad request: " + e.getMessage()));
                }
                boolean close = "close".equalsIgnoreCase(r.header("connection"));
                Wire.writeResponse(out, reply.status, reply.type, reply.body, close);
                if (close) return;
            }
        } catch (IOException ignored) {
            // the peer went away
        } finally {
            sockets.remove(s);
        }
    }

    private Reply route(Wire.Request r) throws BadRequest, IOException {
        String p = r.path;
        int api = p.indexOf(API);
        if (api >= 0) {
            String op = p.substring(api + API.length());
            if (op.startsWith("attachment/") && r.method.equals("GET")) {
                Stored f = files.get(op.substring("attachment/".length()));
                if (f == null) throw new BadRequest(404, "no such attachment");
                return new Reply(200, f.contentType, f.bytes);
            }
            if (!r.method.equals("POST")) throw new BadRequest(405, "POST only");
            switch (op) {
                case "ticket/agent": return agentInfo(body(r));
                case "chat/history": return history(body(r));
                case "message/send": return send(body(r));
                case "message/attachment": return sendAttachment(r);
                default: throw new BadRequest(404, "unknown endpoint " + op);
            }
        }
        if (p.startsWith("/stub/")) return control(r, p.substring("/stub/".length()));
        throw new BadRequest(404, "not found: " + p);
    }

    private JsonObject body(Wire.Request r) throws BadRequest {
        JsonObject o = gson.fromJson(r.bodyText(), JsonObject.class);
        if (o == null) throw new BadRequest(400, "empty body");
        return o;
    }

    private static String str(JsonObject o, String name) {
        return o.has(name) && !o.get(name).isJsonNull() ? o.get(name).getAsString() : null;
    }

    private static String required(JsonObject o, String name) throws BadRequest {
        String v = str(o, name);
        if (v == null || v.isBlank()) throw new BadRequest(400, name + " is required");
        return v;
    }

    private Reply agentInfo(JsonObject req) throws BadRequest {
        String user = required(req, "clientUuid");
        Conversation c = conversation(user);
        Map<String, Object> out = new LinkedHashMap<>();
        synchronized (c) {
            out.put("clientUuid", user);
            out.put("ticketId", c.ticketId);
            out.put("agentName", c.agentName);
            out.put("agentAvatarUrl", c.agentAvatarUrl);
            out.put("closed", c.closed);
        }
        return json(200, out);
    }

    private Reply history(JsonObject req) throws BadRequest {
        Conversation c = conversation(required(req, "clientUuid"));
        int skip = req.has("skip") ? req.get("skip").getAsInt() : 0;
        int take = req.has("take") ? req.get("take").getAsInt() : 20;
        if (skip < 0 || take <= 0) throw new BadRequest(400, "skip must be >= 0 and take > 0");
        List<Message> page = new ArrayList<>();
        synchronized (c) {
            // newest first: skip counts back from the latest message
            for (int i = c.messages.size() - 1 - skip; i >= 0 && page.size() < take; i--) page.add(c.messages.get(i));
        }
        return json(200, page);
    }

    private Reply send(JsonObject req) throws BadRequest {
        Message m = new Message();
        m.clientUuid = required(req, "clientUuid");
        m.messageId = required(req, "messageId");
        m.phoneNumber = str(req, "phoneNumber");
        m.brandIdentifier = str(req, "brandIdentifier");
        m.message = str(req, "message");
        m.eventType = required(req, "eventType");
        Conversation c = conversation(m.clientUuid);
        switch (m.eventType) {
            case "TEXT":
                if (m.message == null || m.message.isBlank()) throw new BadRequest(400, "message is required");
                break;
            case "CSAT": {
                JsonObject csat = req.has("csat") && req.get("csat").isJsonObject() ? req.getAsJsonObject("csat") : null;
                if (csat == null || !csat.has("score")) throw new BadRequest(400, "csat with id and score is required");
                Message asked = findAsked(c, "CSAT", required(csat, "id"));
                if (asked == null) throw new BadRequest(404, "no such rating request");
                int score = csat.get("score").getAsInt();
                CsatValue chosen = null;
                for (CsatValue v : asked.csat.csatValues) if (v.score == score) chosen = v;
                if (chosen == null) throw new BadRequest(400, "score " + score + " is not offered");
                m.eventType = "RATED_MESSAGE";
                m.message = str(csat, "text") == null ? "" : str(csat, "text");
                m.csat = new Csat();
                m.csat.id = asked.csat.id;
                m.csat.csatDialogText = asked.csat.csatDialogText;
                m.csat.csatResultText = asked.csat.csatResultText;
                m.csat.csatValues = List.of(chosen);
                break;
            }
            case "FEEDBACK": {
                JsonObject fb = req.has("feedback") && req.get("feedback").isJsonObject() ? req.getAsJsonObject("feedback") : null;
                if (fb == null) throw new BadRequest(400, "feedback with id and text is required");
                Message asked = findAsked(c, "FEEDBACK", required(fb, "id"));
                if (asked == null) throw new BadRequest(404, "no such feedback request");
                m.eventType = "FEEDBACK_MESSAGE";
                m.message = required(fb, "text");
                m.feedback = new Feedback();
                m.feedback.id = asked.feedback.id;
                break;
            }
            default:
                throw new BadRequest(400, "eventType " + m.eventType + " cannot be sent here");
        }
        return json(200, acceptClientMessage(m));
    }

    private Reply sendAttachment(Wire.Request r) throws BadRequest, IOException {
        List<Wire.Part> parts;
        try { parts = Wire.multipart(r); } catch (IOException e) { throw new BadRequest(400, e.getMessage()); }
        JsonObject req = null;
        List<Wire.Part> fileParts = new ArrayList<>();
        for (Wire.Part p : parts) {
            if ("message".equals(p.name)) req = gson.fromJson(p.text(), JsonObject.class);
            else if (p.fileName != null || "files".equals(p.name)) fileParts.add(p);
        }
        if (req == null) throw new BadRequest(400, "part \"message\" is required");
        Message m = new Message();
        m.clientUuid = required(req, "clientUuid");
        m.messageId = required(req, "messageId");
        m.phoneNumber = str(req, "phoneNumber");
        m.brandIdentifier = str(req, "brandIdentifier");
        m.message = str(req, "message");
        m.eventType = "IMAGE".equals(str(req, "eventType")) ? "IMAGE" : "ATTACHMENT";
        if (fileParts.isEmpty() && (m.message == null || m.message.isBlank())) throw new BadRequest(400, "no files and no text");
        Conversation c = conversation(m.clientUuid);
        Message known = find(c, m.messageId);
        if (known != null) return json(200, known);
        for (Wire.Part p : fileParts) if (p.bytes.length > maxAttachmentBytes) throw new BadRequest(413, p.fileName + " is too large");
        String host = r.header("host");
        String base = host == null ? publicBaseUrl : "http://" + host;
        m.attachments = new ArrayList<>();
        for (Wire.Part p : fileParts) m.attachments.add(keepFile(base, p.bytes, p.contentType == null ? "image/jpeg" : p.contentType));
        return json(200, acceptClientMessage(m));
    }

    /** Hand-driving of the agent side: POST stub/agent/{op} with a JSON body, GET stub/messages?user=. */
    private Reply control(Wire.Request r, String op) throws BadRequest {
        if (op.equals("messages")) {
            String user = r.query.get("user");
            if (user == null) throw new BadRequest(400, "user is required");
            return json(200, messages(user));
        }
        JsonObject b = body(r);
        String user = required(b, "userUuid");
        Map<String, Object> out = new LinkedHashMap<>();
        switch (op) {
            case "agent/assign": assignAgent(user, required(b, "name"), str(b, "avatarUrl")); break;
            case "agent/say": out.put("messageId", agentSays(user, required(b, "text"))); break;
            case "agent/typing": agentTyping(user, !b.has("typing") || b.get("typing").getAsBoolean()); break;
            case "agent/rating": {
                List<String> labels = new ArrayList<>();
                if (b.has("labels")) b.getAsJsonArray("labels").forEach(e -> labels.add(e.getAsString()));
                if (labels.isEmpty()) throw new BadRequest(400, "labels are required");
                out.put("csatId", askRating(user, required(b, "dialogText"), required(b, "resultText"), labels.toArray(new String[0])));
                break;
            }
            case "agent/feedback": out.put("feedbackId", askFeedback(user, required(b, "dialogText"), required(b, "submitButtonText"))); break;
            case "agent/close": closeTicket(user, required(b, "text")); break;
            default: throw new BadRequest(404, "unknown stub operation " + op);
        }
        out.put("subscribers", subscribers(user));
        return json(200, out);
    }

    private static Map<String, String> error(String message) { return Map.of("error", String.valueOf(message)); }

    private Reply json(int status, Object body) {
        return new Reply(status, "application/json; charset=utf-8", gson.toJson(body).getBytes(StandardCharsets.UTF_8));
    }
}
