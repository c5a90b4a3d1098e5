// Stand-in for the fleet server: the REST server that the app asks for reports and that commands
// the vehicles' tracking devices is not rebuilt here. This one listens on 127.0.0.1 only, answers a
// request for /a/b/c (query left out) with <data folder>/a/b/c.json (a page such as /a/b.html with
// that file as it is, as HTML; another file such as /a/b.png as it is), and keeps every request.
package fleetserver;

import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.logging.Level;
import java.util.logging.Logger;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

public final class FleetServer {
    // MockWebServer logs every start and stop at INFO, which would mix into the start command's output
    private static final Logger LOG = Logger.getLogger(MockWebServer.class.getName());

    static {
        LOG.setLevel(Level.WARNING);
    }

    private final MockWebServer server = new MockWebServer();
    private final Map<String, Integer> codes = new ConcurrentHashMap<>();
    private final Map<String, String> bodies = new ConcurrentHashMap<>();
    private final List<RecordedRequest> requests = new CopyOnWriteArrayList<>();
    private File folder;
    private String self = "";

    /** Starts on an ephemeral port of 127.0.0.1, answering from the files of dataFolder. */
    public void start(File dataFolder) throws IOException {
        folder = dataFolder;
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) throws InterruptedException {
                requests.add(request);
                return respond(request.getPath().split("\\?", 2)[0]);
            }
        });
        server.start(InetAddress.getByName("127.0.0.1"), 0);
        self = "http://127.0.0.1:" + server.getPort();
    }

    /** Answers path (such as "/a/b/c") with json, whatever the data folder holds. */
    public void answer(String path, String json) {
        bodies.put(path, json);
        codes.put(path, 200);
    }

    /** Answers path with the HTTP error httpCode. */
    public void fail(String path, int httpCode) {
        bodies.put(path, "{\"error\":\"HTTP " + httpCode + "\"}");
        codes.put(path, httpCode);
    }

    /** The base URL, ending in "/". */
    public String url() {
        return "http://127.0.0.1:" + server.getPort() + "/";
    }

    public int port() {
        return server.getPort();
    }

    /** Every request received so far, in order. */
    public List<RecordedRequest> requests() {
        return requests;
    }

    public void shutdown() throws IOException {
        server.shutdown();
    }

    private MockResponse respond(String path) {
        Integer code = codes.get(path);
        if (code != null) {
            return json(code, bodies.get(path));
        }
        File page = new File(folder, path);
        if (path.endsWith(".html") && !path.contains("..") && page.isFile()) {
            try {
                return new MockResponse().setHeader("Content-Type", "text/html")
                        .setBody(new String(Files.readAllBytes(page.toPath()), StandardCharsets.UTF_8));
            } catch (IOException e) {
                return json(500, "{\"error\":\"unreadable " + path + "\"}");
            }
        }
        if (!path.contains("..") && !path.endsWith(".json") && page.isFile()) {
            try {
                return new MockResponse().setResponseCode(200).setBody(new okio.Buffer().write(Files.readAllBytes(page.toPath())));
            } catch (IOException e) {
                return json(500, "{\"error\":\"unreadable " + path + "\"}");
            }
        }
        File file = new File(folder, path + ".json");
        if (!path.contains("..") && file.isFile()) {
            try {
                return json(200, new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
            } catch (IOException e) {
                return json(500, "{\"error\":\"unreadable " + path + ".json\"}");
            }
        }
        return json(404, "{\"error\":\"no " + path + ".json\"}");
    }

    /** "{server}" in a body stands for this server's own address, so rows can link to files it serves. */
    private MockResponse json(int code, String body) {
        return new MockResponse().setResponseCode(code)
                .setHeader("Content-Type", "application/json").setBody(body.replace("{server}", self));
    }
}
