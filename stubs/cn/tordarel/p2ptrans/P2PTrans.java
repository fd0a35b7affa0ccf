/*
 * Stand-in for the Tordarel P2P streaming kernel (cn.tordarel.p2ptrans, a vendor native library,
 * not available). It holds the state the app hands it (trackers per local server port) and
 * answers as the kernel's JSON API does, but it runs no P2P network.
 * Streams: startStream always fails (code -1, no peers can be reached), so the players take their
 * own fallback: getTorrentPlayHttpPath hands back the HTTP address the torrent is also served at.
 * getStreamInfo knows no stream and the connection lists are empty (code -1).
 * Local server: run binds 127.0.0.1:port (a taken port fails, the caller tries the next) and
 * answers a status line; enableStream sets its storage folder. getStreams, getPeersResult and
 * isSetOnlyUpload answer from the streams opened on it (openStream, what a stream start does in
 * the kernel, each with a downloader of the BT kernel stand-in).
 */
package cn.tordarel.p2ptrans;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import cn.tordarel.DLBT.TordarelBT;

public class P2PTrans {

    private static final Map<Integer, String> trackers = new HashMap<>();
    private static final Map<Integer, ServerSocket> servers = new HashMap<>();
    private static final Map<Integer, String> storageDirs = new HashMap<>();
    private static final Map<Integer, Map<String, StreamInfo>> streams = new HashMap<>();
    private static int nextStreamId = 1;

    /** Starts the local DL server on 127.0.0.1:port: 0 = running, -1 = the port is taken. */
    public static int run(String config, int port, boolean log) {
        final ServerSocket server;
        try {
            server = new ServerSocket(port, 50, InetAddress.getByName("127.0.0.1"));
        } catch (IOException e) {
            return -1;
        }
        synchronized (P2PTrans.class) {
            servers.put(port, server);
        }
        Thread thread = new Thread(() -> {
            while (!server.isClosed()) {
                try (Socket socket = server.accept()) {
                    answer(socket, port);
                } catch (IOException ignored) {
                    // closed or a broken client
                }
            }
        }, "DLServer-" + port);
        thread.setDaemon(true);
        thread.start();
        return 0;
    }

    /* answers one request: the status of the server, 404 for anything else (no stream is served) */
    private static void answer(Socket socket, int port) throws IOException {
        InputStream in = socket.getInputStream();
        StringBuilder line = new StringBuilder();
        int c;
        while ((c = in.read()) != -1 && c != '\n') {
            line.append((char) c);
        }
        String[] parts = line.toString().trim().split(" ");
        String path = parts.length > 1 ? parts[1] : "";
        boolean status = "/".equals(path) || path.startsWith("/status");
        String body = status ? "{\"code\":0,\"port\":" + port + ",\"streams\":" + streamsOf(port).size() + "}"
                : "{\"code\":-1,\"message\":\"not found\"}";
        byte[] bytes = body.getBytes("UTF-8");
        OutputStream out = socket.getOutputStream();
        out.write(((status ? "HTTP/1.1 200 OK" : "HTTP/1.1 404 Not Found") + "\r\nContent-Type: application/json\r\nContent-Length: "
                + bytes.length + "\r\nConnection: close\r\n\r\n").getBytes("UTF-8"));
        out.write(bytes);
        out.flush();
    }

    /** Stops the local server on port (what the kernel does on exit). */
    public static synchronized void stop(int port) {
        ServerSocket server = servers.remove(port);
        if (server != null) {
            try {
                server.close();
            } catch (IOException ignored) {
            }
        }
        streams.remove(port);
        storageDirs.remove(port);
    }

    /** Whether the local server on port is up. */
    public static synchronized boolean testStream(int port) {
        ServerSocket server = servers.get(port);
        return server != null && !server.isClosed();
    }

    /** Sets the folders the streams of the server on port are stored in; false while it is not up. */
    public static synchronized boolean enableStream(int port, String dataDir, String cacheDir, String key) {
        if (!testStream(port) || dataDir == null || dataDir.isEmpty()) {
            return false;
        }
        storageDirs.put(port, dataDir);
        return true;
    }

    public static synchronized String getStorageDir(int port) {
        return storageDirs.get(port);
    }

    private static synchronized Map<String, StreamInfo> streamsOf(int port) {
        Map<String, StreamInfo> map = streams.get(port);
        if (map == null) {
            map = new LinkedHashMap<>();
            streams.put(port, map);
        }
        return map;
    }

    /**
     * Opens a stream of a torrent on the server on port, with a downloader of the BT kernel for it
     * (what the kernel does when a stream starts); null while the server is not up.
     */
    public static synchronized StreamInfo openStream(int port, String torrentPath, String infoHash, long totalBytes) {
        if (!testStream(port)) {
            return null;
        }
        StreamInfo info = new StreamInfo();
        info.id = "s" + (nextStreamId++);
        info.handle = String.valueOf(TordarelBT.openDownloader(infoHash));
        info.totalBytes = totalBytes;
        info.btStatus = 3; // DLBT_DOWNLOAD_STATE.BTDS_DOWNLOADING
        info.selectedFilePath = torrentPath;
        streamsOf(port).put(info.id, info);
        return info;
    }

    /** The streams on the server on port (code -1 while it is not up). */
    public static synchronized StreamsResult getStreams(int port) {
        if (!testStream(port)) {
            return new StreamsResult(-1, null);
        }
        return new StreamsResult(0, new ArrayList<>(streamsOf(port).values()));
    }

    /** The peers a stream is connected to (code -1 for an unknown stream). */
    public static synchronized PeersResult getPeersResult(int port, String streamId) {
        StreamInfo info = streamsOf(port).get(streamId);
        if (info == null) {
            return new PeersResult(-1, null);
        }
        return new PeersResult(0, new ArrayList<>(info.peers));
    }

    /** Switches a stream to upload only (seeding); true when the stream exists. */
    public static synchronized boolean isSetOnlyUpload(int port, String streamId, boolean onlyUpload) {
        StreamInfo info = streamsOf(port).get(streamId);
        if (info == null) {
            return false;
        }
        info.onlyUpload = onlyUpload;
        return true;
    }

    public static synchronized String enableTracker(int port, String tracker, String params) {
        trackers.put(port, tracker + "?" + params);
        return "{\"code\":0}";
    }

    /** Stops every stream of the local server on {@code port}; none runs, so nothing is stopped. */
    public static String stopAllStream(int port) {
        return "{\"code\":0}";
    }

    public static String stopStreamByStreamId(int port, String streamId) {
        return "{\"code\":0}";
    }

    public static String stopHttpStream(int port) {
        return "{\"code\":0}";
    }

    public static String setOnlyUpload(int port, String streamId, boolean onlyUpload) {
        return "{\"code\":-1,\"message\":\"no such stream\"}";
    }

    public static String getTrackersResult(int port, String streamId) {
        String tracker = trackers.get(port);
        return "{\"code\":0,\"trackers\":[" + (tracker == null ? "" : "\"" + tracker + "\"") + "]}";
    }

    /** Starts streaming a torrent file: fails, the stand-in reaches no peers. */
    public static StartStreamResult startStream(String uri, String type, int port) {
        return new StartStreamResult(-1, "p2p network unavailable", null);
    }

    public static StartStreamResult startStream(String uri, String type, int port, String savePath) {
        return startStream(uri, type, port);
    }

    /** Information on a running stream: none runs. */
    public static StartStreamResult getStreamInfo(int port, String streamId) {
        return new StartStreamResult(-1, "no such stream", null);
    }

    /** The HTTP sources a stream downloads from: no stream runs, so none. */
    public static DLConnectionsResult getHttpConnectionsResult(int port, String streamId) {
        return new DLConnectionsResult(-1, null);
    }

    /** The local address a torrent streams at once started. */
    public static String getTorrentPlayPath(int port, String torrentPath) {
        return "http://127.0.0.1:" + port + "/bt/stream?type=tfile&uri=" + torrentPath;
    }

    public static String getTorrentPlayPath(int port, String torrentPath, String httpSource) {
        return getTorrentPlayPath(port, torrentPath) + "&p2sp=" + httpSource;
    }

    /**
     * The address that plays a torrent over HTTP only: without the kernel's local server this is
     * the HTTP source itself (or the local stream address when the torrent has none).
     */
    public static String getTorrentPlayHttpPath(int port, String torrentPath, String httpSource) {
        if (httpSource != null && httpSource.startsWith("http")) {
            return httpSource;
        }
        return getTorrentPlayPath(port, torrentPath);
    }

    public static class StartStreamResult {
        private final int code;
        private final String message;
        private final StreamInfo stream;

        public StartStreamResult(int code, String message, StreamInfo stream) {
            this.code = code;
            this.message = message;
            this.stream = stream;
        }

        public int getCode() {
            return code;
        }

        public String getMessage() {
            return message;
        }

        public StreamInfo getStream() {
            return stream;
        }
    }

    /** A running stream: its id, downloader handle, size, BT state and its peer and connection counts. */
    public static class StreamInfo {
        private String id;
        private String handle;
        private long totalBytes;
        private int btStatus;
        private int totalCurrentPeerCount;
        private int totalCurrentSeedCount;
        private int downConnectionCount;
        private int connectionCount;
        private String selectedFilePath;
        private boolean onlyUpload;
        private final List<Peer> peers = new ArrayList<>();

        public String getSelectedFilePath() {
            return selectedFilePath;
        }

        public boolean isOnlyUpload() {
            return onlyUpload;
        }

        public String getId() {
            return id;
        }

        public String getHandle() {
            return handle;
        }

        public long getTotalBytes() {
            return totalBytes;
        }

        public int getBtStatus() {
            return btStatus;
        }

        public int getTotalCurrentPeerCount() {
            return totalCurrentPeerCount;
        }

        public int getTotalCurrentSeedCount() {
            return totalCurrentSeedCount;
        }

        public int getDownConnectionCount() {
            return downConnectionCount;
        }

        public int getConnectionCount() {
            return connectionCount;
        }
    }

    public static class DLConnectionsResult {
        private final int code;
        private final List<DLConnection> connections;

        public DLConnectionsResult(int code, List<DLConnection> connections) {
            this.code = code;
            this.connections = connections;
        }

        public int getCode() {
            return code;
        }

        public List<DLConnection> getConnections() {
            return connections;
        }
    }

    /** An HTTP source a stream downloads from. */
    public static class DLConnection {
        private final String url;

        public DLConnection(String url) {
            this.url = url;
        }

        public String getUrl() {
            return url;
        }
    }

    public static class StreamsResult {
        private final int code;
        private final List<StreamInfo> streams;

        public StreamsResult(int code, List<StreamInfo> streams) {
            this.code = code;
            this.streams = streams;
        }

        public int getCode() {
            return code;
        }

        public List<StreamInfo> getStreams() {
            return streams;
        }
    }

    public static class PeersResult {
        private final int code;
        private final List<Peer> peers;

        public PeersResult(int code, List<Peer> peers) {
            this.code = code;
            this.peers = peers;
        }

        public int getCode() {
            return code;
        }

        public List<Peer> getPeers() {
            return peers;
        }
    }

    /** A peer of a stream; connectionType 0 = BT peer, 1 = HTTP (p2sp) source, 2 = UDP peer. */
    public static class Peer {
        private final String ip;
        private final String client;
        private final int connectionType;
        private final long downloadedBytes;
        private final long uploadedBytes;

        public Peer(String ip, String client, int connectionType, long downloadedBytes, long uploadedBytes) {
            this.ip = ip;
            this.client = client;
            this.connectionType = connectionType;
            this.downloadedBytes = downloadedBytes;
            this.uploadedBytes = uploadedBytes;
        }

        public String getIp() {
            return ip;
        }

        public String getClient() {
            return client;
        }

        public int getConnectionType() {
            return connectionType;
        }

        public long getDownloadedBytes() {
            return downloadedBytes;
        }

        public long getUploadedBytes() {
            return uploadedBytes;
        }
    }
}
