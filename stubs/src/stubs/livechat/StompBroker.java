// Stand-in for the live-chat server: a small STOMP 1.2 broker over one WebSocket per client
// (CONNECT/STOMP -> CONNECTED, SUBSCRIBE, UNSUBSCRIBE, SEND, ACK/NACK, DISCONNECT, RECEIPT on request,
// ERROR). Heart-beats are negotiated off ("0,0"); heart-beat EOLs from the client are skipped.
package stubs.livechat;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicLong;

final class StompBroker {

    static final class Frame {
        final String command;
        final Map<String, String> headers = new LinkedHashMap<>();
        byte[] body = new byte[0];
        Frame(String command) { this.command = command; }
        String header(String name) { return headers.get(name); }
    }

    final class Session {
        private final Socket socket;
        private final OutputStream out;
        private final String id;
        private final Map<String, String> subscriptions = new ConcurrentHashMap<>(); // id -> destination
        private String version;

        Session(Socket socket, OutputStream out, String id) { this.socket = socket; this.out = out; this.id = id; }

        synchronized void sendRaw(int opcode, byte[] payload) throws IOException { Wire.writeFrame(out, opcode, payload); }

        void send(Frame f) throws IOException { sendRaw(Wire.TEXT, encode(f)); }
    }

    private final List<Session> sessions = new CopyOnWriteArrayList<>();
    private final AtomicLong ids = new AtomicLong();

    /** Pushes a JSON body to every subscription on the destination; returns how many got it. */
    int publish(String destination, String json) {
        int delivered = 0;
        byte[] body = json.getBytes(StandardCharsets.UTF_8);
        for (Session s : sessions) {
            for (Map.Entry<String, String> sub : s.subscriptions.entrySet()) {
                if (!sub.getValue().equals(destination)) continue;
                Frame m = new Frame("MESSAGE");
                m.headers.put("destination", destination);
                m.headers.put("subscription", sub.getKey());
                m.headers.put("message-id", "m-" + ids.incrementAndGet());
                m.headers.put("content-type", "application/json");
                m.body = body;
                try {
                    s.send(m);
                    delivered++;
                } catch (IOException e) {
                    close(s);
                }
            }
        }
        return delivered;
    }

    int subscriberCount(String destination) {
        int n = 0;
        for (Session s : sessions) for (String d : s.subscriptions.values()) if (d.equals(destination)) n++;
        return n;
    }

    /** Ends every connection with a close frame 1001 (going away). */
    void closeAll() {
        for (Session s : sessions) {
            try { s.sendRaw(Wire.CLOSE, new byte[] {0x03, (byte) 0xE9}); } catch (IOException ignored) { }
            close(s);
        }
    }

    /** Runs one WebSocket connection (after the 101 answer) until it ends. */
    void serve(Socket socket, InputStream in, OutputStream out) throws IOException {
        Session s = new Session(socket, out, "session-" + ids.incrementAndGet());
        sessions.add(s);
        try {
            for (Wire.Frame wf = Wire.readFrame(in); wf != null; wf = Wire.readFrame(in)) {
                if (wf.opcode == Wire.PING) { s.sendRaw(Wire.PONG, wf.payload); continue; }
                if (wf.opcode == Wire.PONG) continue;
                if (wf.opcode == Wire.CLOSE) { s.sendRaw(Wire.CLOSE, wf.payload.length >= 2 ? new byte[] {wf.payload[0], wf.payload[1]} : new byte[0]); return; }
                for (Frame f : decode(wf.payload)) if (!handle(s, f)) return;
            }
        } finally {
            close(s);
        }
    }

    /** Handles one client frame; false ends the connection. */
    private boolean handle(Session s, Frame f) throws IOException {
        boolean connect = f.command.equals("CONNECT") || f.command.equals("STOMP");
        if (s.version == null && !connect) return error(s, "CONNECT first", f);
        switch (f.command) {
            case "CONNECT":
            case "STOMP": {
                // Unlike the STOMP 1.1 and 1.2 specification, which requires a host header on
                // CONNECT, this stub never reads host, login or passcode. Any CONNECT or STOMP
                // frame is answered with CONNECTED.
                String accept = f.header("accept-version") == null ? "1.0" : f.header("accept-version");
                s.version = accept.contains("1.2") ? "1.2" : accept.contains("1.1") ? "1.1" : "1.0";
                Frame c = new Frame("CONNECTED");
                c.headers.put("version", s.version);
                c.headers.put("heart-beat", "0,0");
                c.headers.put("session", s.id);
                c.headers.put("server", "chat-stand-in/1.0");
                s.send(c);
                return true;
            }
            case "SUBSCRIBE": {
                String dest = f.header("destination");
                // STOMP 1.1 and 1.2 require an id header on SUBSCRIBE, but this stub accepts a
                // frame without one and keys the subscription by its destination. For example,
                // SUBSCRIBE with only destination:/topic/x is stored under id /topic/x. A later
                // UNSUBSCRIBE naming that destination removes it.
                String id = f.header("id") != null ? f.header("id") : dest;
                if (dest == null || id == null) return error(s, "SUBSCRIBE needs destination and id", f);
                s.subscriptions.put(id, dest);
                break;
            }
            case "UNSUBSCRIBE": {
                String id = f.header("id") != null ? f.header("id") : f.header("destination");
                if (id == null || s.subscriptions.remove(id) == null) return error(s, "no subscription " + id, f);
                break;
            }
            case "SEND": {
                String dest = f.header("destination");
                if (dest == null) return error(s, "SEND needs a destination", f);
                publish(dest, new String(f.body, StandardCharsets.UTF_8));
                break;
            }
            // These frames are only acknowledged with a receipt and otherwise dropped. No MESSAGE
            // waits for an ACK, and nothing is held for a transaction. A SEND carrying a
            // transaction header is published at once, whereas the specification holds it until
            // COMMIT and discards it on ABORT.
            case "ACK": case "NACK": case "BEGIN": case "COMMIT": case "ABORT":
                break;
            case "DISCONNECT":
                receipt(s, f);
                s.sendRaw(Wire.CLOSE, new byte[] {0x03, (byte) 0xE8}); // 1000
                return false;
            default:
                return error(s, "unknown command " + f.command, f);
        }
        receipt(s, f);
        return true;
    }

    private void receipt(Session s, Frame f) throws IOException {
        if (f.header("receipt") == null) return;
        Frame r = new Frame("RECEIPT");
        r.headers.put("receipt-id", f.header("receipt"));
        s.send(r);
    }

    private boolean error(Session s, String message, Frame cause) throws IOException {
        Frame e = new Frame("ERROR");
        e.headers.put("message", message);
        if (cause.header("receipt") != null) e.headers.put("receipt-id", cause.header("receipt"));
        s.send(e);
        return false;
    }

    private void close(Session s) {
        sessions.remove(s);
        s.subscriptions.clear();
        try { s.socket.close(); } catch (IOException ignored) { }
    }

    // ---- frame codec ----

    static byte[] encode(Frame f) {
        boolean escape = !f.command.equals("CONNECTED");
        StringBuilder sb = new StringBuilder(f.command).append('\n');
        for (Map.Entry<String, String> h : f.headers.entrySet()) {
            sb.append(escape ? esc(h.getKey()) : h.getKey()).append(':').append(escape ? esc(h.getValue()) : h.getValue()).append('\n');
        }
        if (f.body.length > 0) sb.append("content-length:").append(f.body.length).append('\n');
        sb.append('\n');
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.writeBytes(sb.toString().getBytes(StandardCharsets.UTF_8));
        out.writeBytes(f.body);
        out.write(0);
        return out.toByteArray();
    }

    /** Decodes every frame in one WebSocket message (usually one; bare EOLs are heart-beats). */
    static List<Frame> decode(byte[] data) {
        List<Frame> frames = new ArrayList<>();
        int i = 0;
        while (i < data.length) {
            while (i < data.length && (data[i] == '\n' || data[i] == '\r' || data[i] == 0)) i++;
            if (i >= data.length) break;
            int eol = indexOf(data, (byte) '\n', i);
            if (eol < 0) break;
            Frame f = new Frame(line(data, i, eol));
            boolean unescape = !(f.command.equals("CONNECT") || f.command.equals("STOMP"));
            i = eol + 1;
            while (true) {
                eol = indexOf(data, (byte) '\n', i);
                if (eol < 0) { eol = data.length; }
                String h = line(data, i, eol);
                i = eol + 1;
                if (h.isEmpty()) break;
                int c = h.indexOf(':');
                if (c <= 0) continue;
                String k = h.substring(0, c), v = h.substring(c + 1);
                f.headers.putIfAbsent(unescape ? unesc(k) : k, unescape ? unesc(v) : v);
            }
            int end;
            String len = f.header("content-length");
            if (len != null) end = Math.min(data.length, i + Integer.parseInt(len.trim()));
            else { end = indexOf(data, (byte) 0, Math.min(i, data.length)); if (end < 0) end = data.length; }
            f.body = i < end ? java.util.Arrays.copyOfRange(data, i, end) : new byte[0];
            i = end + 1;
            frames.add(f);
        }
        return frames;
    }

    private static int indexOf(byte[] data, byte b, int from) {
        for (int i = from; i < data.length; i++) if (data[i] == b) return i;
        return -1;
    }

    private static String line(byte[] data, int from, int to) {
        if (to > from && data[to - 1] == '\r') to--;
        return new String(data, from, Math.max(0, to - from), StandardCharsets.UTF_8);
    }

    private static String esc(String s) {
        return s.replace("\\", "\\\\").replace("\r", "\\r").replace("\n", "\\n").replace(":", "\\c");
    }

    private static String unesc(String s) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            if (c != '\\' || i + 1 >= s.length()) { sb.append(c); continue; }
            char n = s.charAt(++i);
            sb.append(n == 'n' ? '\n' : n == 'r' ? '\r' : n == 'c' ? ':' : n);
        }
        return sb.toString();
    }
}
