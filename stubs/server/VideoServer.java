package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the video list server, on loopback. GET /videos?page=N answers page N (6 videos a
 * page) of a JSON list of flat objects as a JSON array, [] past the end, 400 for a page that is no
 * positive number; GET /thumb/... answers thumb.png. From the project root:
 * java stubs/server/VideoServer.java [port]
 */
public class VideoServer {

    public static void main(String[] args) throws IOException {
        start(args.length > 0 ? Integer.parseInt(args[0]) : 8089, new String(Files.readAllBytes(Paths.get("stubs/server/videos.json")), "UTF-8"));
    }

    public static HttpServer start(int port, String json) throws IOException {
        List<String> videos = new ArrayList<>();
        Matcher video = Pattern.compile("\\{[^{}]*\\}").matcher(json);
        while (video.find()) {
            videos.add(video.group());
        }
        byte[] thumb = Files.readAllBytes(Paths.get("stubs/server/thumb.png"));
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/videos", exchange -> {
            Matcher page = Pattern.compile("(^|&)page=([1-9][0-9]{0,8})(&|$)").matcher("" + exchange.getRequestURI().getQuery());
            if (!page.find()) {
                send(exchange, 400, "bad page".getBytes());
                return;
            }
            int from = (int) Math.min((Long.parseLong(page.group(2)) - 1) * 6, videos.size());
            send(exchange, 200, ("[" + String.join(",", videos.subList(from, Math.min(from + 6, videos.size()))) + "]").getBytes("UTF-8"));
        });
        server.createContext("/thumb/", exchange -> send(exchange, 200, thumb));
        server.start();
        return server;
    }

    private static void send(HttpExchange exchange, int status, byte[] body) throws IOException {
        exchange.sendResponseHeaders(status, body.length);
        exchange.getResponseBody().write(body);
        exchange.close();
    }
}
