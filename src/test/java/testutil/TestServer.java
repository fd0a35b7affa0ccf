package testutil;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Handler;
import android.os.Looper;

import com.calvemex.android.activity.IndexActivity;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Scanner;
import java.util.function.BooleanSupplier;

import provider.ProviderServer;

/**
 * The provider server stand-in for one test (a JUnit rule), on the port of the app's server_root
 * setting, and the configuration it serves applied the way the launcher applies it
 * (IndexActivity.parseConfig), so that screens opened behind the licence check find their addresses.
 */
public class TestServer extends ExternalResource {
    public static final int PORT = ProviderServer.DEFAULT_PORT;
    public static final String BASE = "http://127.0.0.1:" + PORT;
    private ProviderServer server;

    @Override
    protected void before() throws Throwable {
        server = new ProviderServer(PORT, new File(ProviderServer.DEFAULT_CATALOGUE));
        server.start();
        IndexActivity launcher = Robolectric.buildActivity(IndexActivity.class).get();
        launcher.handler = new Handler(Looper.getMainLooper());
        launcher.parseConfig(get("/config"), "test");
    }

    @Override
    protected void after() {
        stop();
    }

    /** Stops answering, as a server out of reach. */
    public void stop() {
        server.stop();
    }

    /** Waits until the server has received a request for this path and query from that client (a User-Agent part). */
    public void waitRequested(String client, String pathAndQuery) throws InterruptedException {
        waitFor(() -> server.requests.stream().anyMatch(r -> r.contains(client) && r.endsWith(" " + pathAndQuery)));
    }

    /** The body of a plain GET on the server. */
    public static String get(String path) throws Exception {
        try (InputStream in = new URL(BASE + path).openStream(); Scanner s = new Scanner(in, StandardCharsets.UTF_8.name())) {
            return s.useDelimiter("\\A").hasNext() ? s.next() : "";
        }
    }

    /** Waits for a reply from another thread, letting the main looper's clock run on meanwhile. */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 30000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
        }
        assertTrue(condition.getAsBoolean());
    }
}
