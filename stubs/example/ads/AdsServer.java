// Stand-in for the maker's ads server behind HOST_URL (it can't be had here): an HTTP server on
// port 80 of this machine (stubs/hosts points ads.example at it). A POST to getallads.php with the
// form field packagename is answered with every app it serves but the requester's own, or
// {"success":0} when none remain.
package example.ads;

import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.List;

public class AdsServer {
    /** Each app is {app_name, package_name, app_icon}. */
    public static HttpServer start(final List<String[]> apps) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 80), 0);
        server.createContext("/prank_adservice/getallads.php", exchange -> {
            String requester = "";
            for (String field : new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).split("&")) {
                if (field.startsWith("packagename=")) {
                    requester = URLDecoder.decode(field.substring(12), StandardCharsets.UTF_8);
                }
            }
            byte[] body;
            try {
                JSONArray data = new JSONArray();
                for (String[] app : apps) {
                    if (!app[1].equals(requester)) {
                        data.put(new JSONObject().put("app_name", app[0]).put("package_name", app[1]).put("app_icon", app[2]));
                    }
                }
                JSONObject response = new JSONObject().put("success", data.length() > 0 ? 1 : 0);
                body = (data.length() > 0 ? response.put("data", data) : response).toString().getBytes(StandardCharsets.UTF_8);
            } catch (JSONException e) {
                throw new IOException(e);
            }
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        return server;
    }
}
