/*
 * Stand-in for the handset server that AppConfig.DEVICE_INFO_URL names, which can't be had.
 * It answers GET /handset/<IMEI> on a loopback port by looking the IMEI's TAC (its first
 * 8 digits) up in handsets.csv beside it: a known handset gets its brand, model_name,
 * os_name, bands and support; an unknown one gets the server's own error answer.
 */
package handset;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class HandsetServer {
    private final Map<String, JSONObject> handsets = new HashMap<>();
    private final HttpServer server;

    public HandsetServer() throws IOException, JSONException {
        List<String> lines = Files.readAllLines(Paths.get("stubs/handset/handsets.csv"));
        String[] columns = lines.get(0).split(",");
        for (String line : lines.subList(1, lines.size())) {
            String[] values = line.split(",");
            JSONObject handset = new JSONObject();
            for (int i = 1; i < columns.length; i++) {
                handset.put(columns[i], values[i]);
            }
            handsets.put(values[0], handset);
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/handset/", this::answer);
        server.start();
    }

    /** The base URL that AppConfig.DEVICE_INFO_URL is pointed at. */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/handset/";
    }

    public void stop() {
        server.stop(0);
    }

    private void answer(HttpExchange exchange) throws IOException {
        String imei = exchange.getRequestURI().getPath().substring("/handset/".length());
        JSONObject handset = handsets.get(imei.length() < 8 ? imei : imei.substring(0, 8));
        String body = handset != null ? handset.toString()
                : "{\"code\":\"404\",\"message\":\"Handset not known\"}";
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
