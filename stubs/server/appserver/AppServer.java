/*
 * Stand-in for the app's server (the manage...:8088 addresses of APIConstants), on
 * com.sun.net.httpserver. The app reaches it through the JVM's http.proxyHost and http.proxyPort,
 * so it serves by the path of the request's address. Users and passwords: users.properties beside
 * this file. Answers are {"state": n, "msg": "...", "data": [...]}: 0 done, -1 wrong user name or
 * password, -2 session key invalid.
 *
 * Run alone from the project's folder: java stubs/server/appserver/AppServer.java [port]
 */
package appserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class AppServer {
    private final HttpServer server;
    private final Properties users = new Properties();
    /** Session key -> user name. */
    private final Map<String, String> sessions = new ConcurrentHashMap<>();

    public AppServer(int port) throws IOException {
        try (Reader in = Files.newBufferedReader(Paths.get("stubs/server/appserver/users.properties"))) {
            users.load(in);
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/login/verify", exchange -> {
            Map<String, String> form = form(exchange);
            String password = users.getProperty(String.valueOf(form.get("username")));
            if (password != null && password.equals(form.get("password"))) {
                String key = UUID.randomUUID().toString();
                sessions.put(key, form.get("username"));
                answer(exchange, 0, "登录成功", "{\"session_key\":\"" + key + "\"}");
            } else {
                answer(exchange, -1, "用户名或密码错误", null);
            }
        });
        for (String page : new String[]{"home", "task", "message"}) {
            server.createContext("/apidata/get" + page + "url", exchange -> {
                String user = sessions.get(String.valueOf(form(exchange).get("session_key")));
                if (user == null) {
                    answer(exchange, -2, "session_key 失效", null);
                } else {
                    String url = "http://" + exchange.getRequestHeaders().getFirst("Host") + "/webapp/" + page
                            + "?user=" + URLEncoder.encode(user, StandardCharsets.UTF_8);
                    answer(exchange, 0, "", "{\"url\":\"" + url + "\"}");
                }
            });
        }
        server.createContext("/webapp/", exchange -> send(exchange, "text/html",
                "<html><body><p>" + exchange.getRequestURI().getPath() + "</p></body></html>"));
        server.start();
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private static Map<String, String> form(HttpExchange exchange) throws IOException {
        Map<String, String> form = new HashMap<>();
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        for (String pair : body.split("&")) {
            String[] nameValue = pair.split("=", 2);
            if (nameValue.length == 2) {
                form.put(URLDecoder.decode(nameValue[0], StandardCharsets.UTF_8), URLDecoder.decode(nameValue[1], StandardCharsets.UTF_8));
            }
        }
        return form;
    }

    private static void answer(HttpExchange exchange, int state, String msg, String data) throws IOException {
        send(exchange, "application/json",
                "{\"state\":" + state + ",\"msg\":\"" + msg + "\",\"data\":[" + (data == null ? "" : data) + "]}");
    }

    private static void send(HttpExchange exchange, String type, String text) throws IOException {
        byte[] body = text.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", type + "; charset=utf-8");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    public static void main(String[] args) throws IOException {
        AppServer server = new AppServer(args.length > 0 ? Integer.parseInt(args[0]) : 8088);
        System.out.println("App server stand-in on 127.0.0.1:" + server.port());
    }
}
