/*
 * Serves made-up pages on the loopback address in place of the two news sites and the feedback
 * backend. start binds port 80 and port 443 once per JVM, guarded by a system property, and
 * feedbacks returns a copy of the bodies POSTed to /feedback. Every answer is built from an
 * article index into TOPICS, so, unlike the real sites, the content never changes between runs,
 * and every path under /img/ returns the same thumb.png.
 */
package localserver;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.security.Provider;
import java.security.Security;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * Stand-in for the two news sites and the feedback backend, on this machine only (the JVM maps
 * their host names to it through stubs/localserver/hosts). Port 80: http://www.qipu88.com with
 * /loadmore?t=&p= pages of news items and the articles /news/N.html, and POST
 * http://localhost/feedback, which keeps each body. Port 443 (key sites.p12): https://m.thepaper.cn
 * with channel pages / and /list_N and their articles /article_N. Every picture under /img/ is
 * thumb.png. All sample text is made up here.
 */
public final class LocalServer {

    private static final String[] TOPICS = {"城市象棋公开赛", "少儿象棋启蒙课", "残局练习",
            "中炮开局", "象棋进社区", "棋手访谈"};
    private static final int ARTICLES = 12, PAGE = 5, CHANNEL_ITEMS = 5, NO_THUMBNAIL = 3;
    private static final String NEWS = "http://www.qipu88.com", CHANNELS = "https://m.thepaper.cn";

    /** Robolectric loads this class once per sandbox: the JVM-wide properties hold the one list. */
    @SuppressWarnings("unchecked")
    private static final List<String> FEEDBACKS = (List<String>) System.getProperties()
            .computeIfAbsent("localserver.feedbacks",
                    k -> Collections.synchronizedList(new ArrayList<String>()));

    private LocalServer() {
    }

    public static void start() {
        synchronized (FEEDBACKS) {
            if (System.getProperties().containsKey("localserver.started")) return;
            try {
                InetAddress lo = InetAddress.getLoopbackAddress();
                HttpServer http = HttpServer.create(new InetSocketAddress(lo, 80), 0);
                http.createContext("/", LocalServer::newsSite);
                HttpsServer https = HttpsServer.create(new InetSocketAddress(lo, 443), 0);
                https.setHttpsConfigurator(new HttpsConfigurator(sslContext()));
                https.createContext("/", LocalServer::channelSite);
                http.start();
                https.start();
                System.getProperties().put("localserver.started", "true");
            } catch (Exception e) {
                throw new IllegalStateException("local server cannot start", e);
            }
        }
    }

    /** Bodies POSTed to /feedback, oldest first. */
    public static List<String> feedbacks() {
        synchronized (FEEDBACKS) {
            return new ArrayList<>(FEEDBACKS);
        }
    }

    private static SSLContext sslContext() throws Exception {
        char[] password = "localsites".toCharArray();
        KeyStore store = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream("stubs/localserver/sites.p12")) {
            store.load(in, password);
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(store, password);
        SSLContext context = SSLContext.getInstance("TLS", "SunJSSE");
        context.init(kmf.getKeyManagers(), null, null);
        // Under Robolectric Conscrypt is the first provider, and the JDK's TLS code cannot set up
        // its curves through it: let that code set itself up once with the JDK's providers alone.
        Provider first = Security.getProviders()[0];
        boolean foreign = !"SUN".equals(first.getName());
        if (foreign) Security.removeProvider(first.getName());
        try {
            context.createSSLEngine();
        } finally {
            if (foreign) Security.insertProviderAt(first, 1);
        }
        return context;
    }

    private static String title(int i) {
        return TOPICS[i % TOPICS.length] + (i < TOPICS.length ? "见闻" : "回顾") + "（" + (i + 1) + "）";
    }

    private static String date(int i) {
        return String.format("2024-05-%02d", 28 - i);
    }

    private static void newsSite(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        Matcher article = Pattern.compile("/news/(\\d+)\\.html").matcher(path);
        if ("/loadmore".equals(path)) {
            send(ex, 200, "application/json", loadMore(ex.getRequestURI().getQuery()));
        } else if ("/feedback".equals(path) && "POST".equals(ex.getRequestMethod())) {
            FEEDBACKS.add(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            send(ex, 200, "application/json", "{\"code\":200,\"msg\":\"success\"}");
        } else if (article.matches() && Integer.parseInt(article.group(1)) < ARTICLES) {
            send(ex, 200, "text/html", newsArticle(Integer.parseInt(article.group(1))));
        } else if (path.startsWith("/img/")) {
            reply(ex, 200, "image/png", Files.readAllBytes(Paths.get("stubs/localserver/thumb.png")));
        } else {
            send(ex, 404, "text/plain", "not found");
        }
    }

    /** Page p (from -1) holds PAGE items of the store, newest first; past the last page code 0. */
    private static String loadMore(String query) {
        Matcher m = Pattern.compile("(?:^|&)p=(-?\\d+)").matcher(query == null ? "" : query);
        // The page number p maps to the first item as (p + 1) * PAGE. p=-1 starts at item 0, p=1
        // gives items 10 and 11 only, and p=2 starts at 15, which is at least ARTICLES, so it
        // answers code 0, as does a query with no p.
        int first = m.find() ? (Integer.parseInt(m.group(1)) + 1) * PAGE : -1;
        JsonObject answer = new JsonObject();
        if (first < 0 || first >= ARTICLES) {
            answer.addProperty("code", 0);
            answer.addProperty("msg", "没有更多了");
            return answer.toString();
        }
        StringBuilder html = new StringBuilder();
        for (int i = first; i < Math.min(first + PAGE, ARTICLES); i++) {
            String href = "/news/" + i + ".html";
            html.append("<div class=\"post-item\">");
            if (i != NO_THUMBNAIL) {
                html.append("<div class=\"post-item-thumbnail\"><a href=\"").append(href)
                        .append("\"><img src=\"").append(NEWS).append("/img/").append(i)
                        .append(".png\"></a></div>");
            }
            html.append("<div class=\"post-item-main\"><h2><a href=\"").append(href).append("\">")
                    .append(title(i)).append("</a></h2><span class=\"post-item-time\">").append(date(i))
                    .append("</span><span class=\"item-post-meta-other\">阅读 ").append(100 + 37 * i)
                    .append("</span></div></div>");
        }
        answer.addProperty("code", 1);
        answer.addProperty("data", html.toString());
        return answer.toString();
    }

    private static String newsArticle(int i) {
        return "<html><head><meta charset=\"utf-8\"><title>" + title(i) + "</title></head><body>"
                + "<header><a href=\"/\">首页</a> 象棋资讯</header>"
                + "<div class=\"post-content-content\"><h1>" + title(i) + "</h1>"
                + "<p>" + title(i) + "：这是一篇本地示例文章，记录" + TOPICS[i % TOPICS.length] + "的要点。</p>"
                + "<p>延伸阅读：<a href=\"/news/" + (i + 1) % ARTICLES + ".html\">" + title((i + 1) % ARTICLES)
                + "</a></p></div>"
                + "<div class=\"post-end-tools\"><a href=\"#\">点赞</a> <a href=\"#\">分享</a></div>"
                + "<p>本文为示例内容，仅供本地运行。</p><footer>示例站点 版权所有</footer></body></html>";
    }

    private static void channelSite(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        Matcher list = Pattern.compile("/list_(\\d+)").matcher(path);
        Matcher article = Pattern.compile("/article_(\\d+)").matcher(path);
        if ("/".equals(path)) {
            send(ex, 200, "text/html", channelPage("all", "精选"));
        } else if (list.matches()) {
            send(ex, 200, "text/html", channelPage("channel_" + list.group(1), "频道" + list.group(1)));
        } else if (article.matches() && Integer.parseInt(article.group(1)) < ARTICLES) {
            int i = Integer.parseInt(article.group(1));
            send(ex, 200, "text/html", "<html><head><meta charset=\"utf-8\"><title>" + title(i)
                    + "</title></head><body><h1>" + title(i) + "</h1><p>" + date(i)
                    + "　这是频道站的本地示例文章。</p></body></html>");
        } else if (path.startsWith("/img/")) {
            reply(ex, 200, "image/png", Files.readAllBytes(Paths.get("stubs/localserver/thumb.png")));
        } else {
            send(ex, 404, "text/plain", "not found");
        }
    }

    /** CHANNEL_ITEMS items in the element whose id is the channel's, beside a list of another id. */
    private static String channelPage(String id, String label) {
        StringBuilder html = new StringBuilder("<html><head><meta charset=\"utf-8\"></head><body>"
                + "<ul id=\"hot\">" + channelItem(0, "热门") + "</ul><ul id=\"" + id + "\">");
        int seed = Math.abs(id.hashCode());
        for (int j = 0; j < CHANNEL_ITEMS; j++) {
            html.append(channelItem((seed + j) % ARTICLES, label));
        }
        return html.append("</ul></body></html>").toString();
    }

    private static String channelItem(int i, String label) {
        return "<li><a href=\"/article_" + i + "\"><img src=\"" + CHANNELS + "/img/" + i + ".png\"><h3>"
                + title(i) + "</h3></a><time>" + date(i) + "</time><em>" + label + "</em></li>";
    }

    private static void send(HttpExchange ex, int code, String type, String body) throws IOException {
        reply(ex, code, type + "; charset=utf-8", body.getBytes(StandardCharsets.UTF_8));
    }

    private static void reply(HttpExchange ex, int code, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }
}
