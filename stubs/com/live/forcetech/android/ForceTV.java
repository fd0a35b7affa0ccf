/*
 * Stand-in for ForceTV (com.live.forcetech.android, a vendor P2P live-stream engine with a native
 * core, not served by any registry): the real engine runs a local HTTP proxy on 127.0.0.1:port that
 * takes commands ("/cmd.xml?cmd=switch_chan&id=&server=&userid=", "/api?func=stop_all_chan",
 * "/api?func=query_chan_info&id=") and serves the switched channel's stream at "/<id>".
 * This stand-in is a plain local HTTP server (java.net.ServerSocket) that answers those commands
 * as the engine does and remembers the last switch; it joins no ForceTV network, so "/<id>" answers
 * 503 (no stream). It starts when the class is first used (as the app reads ForceTV.port); when
 * the port is taken it listens on a free one and "port" says which.
 */
package com.live.forcetech.android;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

public class ForceTV {

    public static final int DEFAULT_PORT = 9906;
    /** The port of the local proxy. */
    public static int port = DEFAULT_PORT;

    /** The last switch_chan request: channel id, server and user id ("" before any). */
    public static volatile String lastChannelId = "";
    public static volatile String lastServer = "";
    public static volatile String lastUserId = "";
    /** Number of switch_chan requests answered. */
    public static volatile int switchCount;

    private static ServerSocket serverSocket;

    static {
        start();
    }

    /** Starts the local proxy once; returns its port. */
    public static synchronized int start() {
        if (serverSocket != null) {
            return port;
        }
        ServerSocket socket;
        try {
            socket = bind(DEFAULT_PORT);
        } catch (IOException e) {
            try {
                socket = bind(0);
            } catch (IOException e2) {
                return port;
            }
        }
        serverSocket = socket;
        port = socket.getLocalPort();
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                acceptLoop();
            }
        }, "ForceTV-proxy");
        thread.setDaemon(true);
        thread.start();
        return port;
    }

    /** Stops the local proxy. */
    public static synchronized void stop() {
        if (serverSocket != null) {
            try {
                serverSocket.close();
            } catch (IOException ignored) {
            }
            serverSocket = null;
        }
    }

    private static ServerSocket bind(int p) throws IOException {
        ServerSocket socket = new ServerSocket();
        socket.setReuseAddress(true);
        socket.bind(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), p));
        return socket;
    }

    private static void acceptLoop() {
        ServerSocket socket = serverSocket;
        while (socket != null && !socket.isClosed()) {
            try {
                final Socket client = socket.accept();
                Thread worker = new Thread(new Runnable() {
                    @Override
                    public void run() {
                        serve(client);
                    }
                }, "ForceTV-request");
                worker.setDaemon(true);
                worker.start();
            } catch (IOException e) {
                return;
            }
        }
    }

    private static void serve(Socket client) {
        try {
            BufferedReader reader = new BufferedReader(new InputStreamReader(client.getInputStream(), StandardCharsets.UTF_8));
            String requestLine = reader.readLine();
            String line;
            while ((line = reader.readLine()) != null && line.length() > 0) {
                // headers are not needed
            }
            int status = 404;
            String type = "text/plain; charset=utf-8";
            String body = "not found";
            if (requestLine != null) {
                String[] parts = requestLine.split(" ");
                String target = parts.length > 1 ? parts[1] : "/";
                int q = target.indexOf('?');
                String path = q >= 0 ? target.substring(0, q) : target;
                Map<String, String> params = parseQuery(q >= 0 ? target.substring(q + 1) : "");
                if ("/cmd.xml".equals(path)) {
                    String cmd = params.get("cmd");
                    if ("switch_chan".equals(cmd) && params.containsKey("id") && params.get("id").length() > 0) {
                        lastChannelId = params.get("id");
                        lastServer = params.containsKey("server") ? params.get("server") : "";
                        lastUserId = params.containsKey("userid") ? params.get("userid") : "";
                        switchCount++;
                        status = 200;
                        type = "text/xml; charset=utf-8";
                        body = xml("switch_chan", "ok", lastChannelId);
                    } else {
                        status = 400;
                        type = "text/xml; charset=utf-8";
                        body = xml(cmd, "error", params.get("id"));
                    }
                } else if ("/api".equals(path)) {
                    String func = params.get("func");
                    type = "text/xml; charset=utf-8";
                    if ("stop_all_chan".equals(func)) {
                        lastChannelId = "";
                        status = 200;
                        body = xml(func, "ok", "");
                    } else if ("query_chan_info".equals(func)) {
                        String id = params.containsKey("id") ? params.get("id") : "";
                        status = 200;
                        body = xml(func, id.length() > 0 && id.equals(lastChannelId) ? "switched" : "idle", id);
                    } else {
                        status = 400;
                        body = xml(func, "error", "");
                    }
                } else if (path.length() > 1) {
                    status = 503;
                    body = "no ForceTV network: no stream for " + path.substring(1);
                }
            }
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            OutputStream out = client.getOutputStream();
            String head = "HTTP/1.1 " + status + " " + reason(status) + "\r\n"
                    + "Content-Type: " + type + "\r\n"
                    + "Content-Length: " + bytes.length + "\r\n"
                    + "Connection: close\r\n\r\n";
            out.write(head.getBytes(StandardCharsets.US_ASCII));
            out.write(bytes);
            out.flush();
        } catch (IOException ignored) {
        } finally {
            try {
                client.close();
            } catch (IOException ignored) {
            }
        }
    }

    private static String xml(String cmd, String result, String id) {
        return "<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<forcetv><cmd>" + escape(cmd) + "</cmd><result>"
                + escape(result) + "</result><id>" + escape(id) + "</id></forcetv>";
    }

    private static String escape(String s) {
        if (s == null) {
            return "";
        }
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    private static String reason(int status) {
        switch (status) {
            case 200:
                return "OK";
            case 400:
                return "Bad Request";
            case 503:
                return "Service Unavailable";
            default:
                return "Not Found";
        }
    }

    private static Map<String, String> parseQuery(String query) {
        Map<String, String> params = new LinkedHashMap<>();
        for (String pair : query.split("&")) {
            if (pair.length() == 0) {
                continue;
            }
            int eq = pair.indexOf('=');
            String key = eq >= 0 ? pair.substring(0, eq) : pair;
            String value = eq >= 0 ? pair.substring(eq + 1) : "";
            try {
                params.put(URLDecoder.decode(key, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
            } catch (UnsupportedEncodingException | IllegalArgumentException e) {
                params.put(key, value);
            }
        }
        return params;
    }
}
