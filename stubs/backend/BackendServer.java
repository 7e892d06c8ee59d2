/*
 * Stand-in for the app's backend: the one server the app reaches under the five placeholder hosts
 * api.example, media-api.example, service.example, blog-api.example and backend.example (all
 * https://<host>/api/...), which cannot be had. Written from the app's own request and listener
 * classes as shared/api.md sets them out: every endpoint of api.md sections 2 and 5, with the
 * app's envelopes ({"channelvideo":{...}} and {"data":{"applist":[...]}}), every value a string,
 * "no data" as an empty object.
 *
 * It does the work for real: the data (videos, categories, languages, users, memes/posts,
 * comments, replies, ad slots, pages) is read from a data file (stubs/backend/data.txt, or the
 * file named by the system property backend.data) and held in memory per server instance; paging
 * is by page number, 15 a page; writes (favourites, comments, replies, likes, login, delete,
 * feedback) change that data. Images are small PNGs the server makes itself and serves on its own
 * address under /img/<name>.png.
 *
 * It also stands in for the YouTube Data API v3 the app reaches through the YouTube client
 * (root https://www.googleapis.com/, service path youtube/v3/): videos/rate, videos/getRating,
 * commentThreads and comments (list and insert), with YouTube's JSON shapes. Ratings are kept per
 * user and video, comment threads per video (seeded from the data file) and replies per thread. The
 * user is who the Bearer token names: any token is accepted, as there is no Google here; a token
 * that is a known user's e-mail gives that user's name and picture as the author.
 *
 * The app's setting (system property app.server) sends https://<host>.example/... (and
 * https://www.googleapis.com/...) to this server's base URL with the same path and query, so
 * routing is on the path (case-insensitive) and the query.
 *
 * In-process: BackendServer.start(0) (free loopback port), baseUrl(), stop().
 * Command line (from the project folder): java -cp <classes> backend.BackendServer [port]
 */
package backend;

import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Inet6Address;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.CRC32;
import java.util.zip.Deflater;
import java.util.zip.GZIPInputStream;

public class BackendServer {

    /** Rows per page, as the app's pagers and grids page by 15. */
    static final int PAGE_SIZE = 15;

    static final String DATE_FORMAT = "MM/dd/yyyy HH:mm:ss";

    static final String JSON = "application/json; charset=utf-8";

    static final Pattern IMAGE_NAME = Pattern.compile("[A-Za-z0-9_-]{1,64}");

    private final HttpServer server;
    private final ExecutorService executor;
    private final String baseUrl;

    /** Guards all the data below. */
    private final Object lock = new Object();

    private final List<Category> categories = new ArrayList<>();
    private final List<Category> languages = new ArrayList<>();
    private final List<Video> videos = new ArrayList<>();
    private final List<User> users = new ArrayList<>();
    private final List<Post> posts = new ArrayList<>();
    private final List<Comment> comments = new ArrayList<>();
    private final List<Reply> replies = new ArrayList<>();
    private final List<Ad> ads = new ArrayList<>();
    private final Map<String, String[]> pages = new HashMap<>();
    /** Favourite post ids per device id (ANDROID_ID), in the order they were added. */
    private final Map<String, LinkedHashSet<Integer>> favourites = new HashMap<>();
    /** Feedback as sent, one map of fields per message. */
    private final List<Map<String, String>> feedback = new ArrayList<>();
    /** YouTube comments: the threads' top-level comments and their replies, in the order added. */
    private final List<YtComment> ytComments = new ArrayList<>();
    /** YouTube ratings (like, dislike) per user (the name the Bearer token gives) and video id. */
    private final Map<String, Map<String, String>> ratings = new HashMap<>();

    private int nextUserId = 1, nextPostId = 1, nextCommentId = 1, nextReplyId = 1;

    private final Map<String, byte[]> images = new ConcurrentHashMap<>();

    // ---------------------------------------------------------------- records

    static class Category {
        int id;
        String name, image;
    }

    static class Video {
        int id, categoryId;
        String youtubeId, uploadDate, timing, title, description;
        long likes, views, dislikes;
    }

    static class User {
        int id;
        String name, email, isflag, image;
    }

    static class Post {
        int id, categoryId, languageId;
        String createDate, image, title, description;
        long likes;
    }

    static class Comment {
        int id, postId;
        String userId, displayName, email, image, createDate, text;
        long likes;
    }

    static class Reply {
        int id, commentId, postId;
        String userId, displayName, email, image, createDate, text;
    }

    /**
     * A YouTube comment: a thread's top-level comment (parentId null; its id is the thread's id)
     * or a reply (parentId = the thread's id).
     */
    static class YtComment {
        String id, videoId, parentId, displayName, image, createDate, text;
        long likes;
    }

    static class Ad {
        String image, targetUrl, itemType;
    }

    /** What a handler answers: status, content type and body. */
    static class Answer {
        final int status;
        final String contentType;
        final byte[] body;

        Answer(int status, String contentType, byte[] body) {
            this.status = status;
            this.contentType = contentType;
            this.body = body;
        }
    }

    /** One request, already read: path, query and body fields (keys case-insensitive). */
    static class Call {
        /** Lower-case path, for routing; rawPath keeps the case for image names. */
        String path, rawPath;
        Map<String, String> query;
        Map<String, String> body;
        /** Base URL for the image links of this reply. */
        String base;
        /** Request method (GET, POST, ...), the raw query and the body as text (YouTube routes). */
        String method, rawQuery, text;
        /** The Bearer token of the Authorization header, else null. */
        String token;

        /** A body field, else the query parameter of that name, else null. */
        String field(String name) {
            String v = body.get(name);
            return v != null ? v : query.get(name);
        }
    }

    // ---------------------------------------------------------------- life cycle

    private BackendServer(int port, Path dataFile) throws IOException {
        load(dataFile);
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        executor = Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "backend-stand-in");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(executor);
        server.createContext("/", this::handle);
        InetSocketAddress bound = server.getAddress();
        InetAddress address = bound.getAddress();
        String host = address instanceof Inet6Address ? "[" + address.getHostAddress() + "]" : address.getHostAddress();
        baseUrl = "http://" + host + ":" + bound.getPort();
        server.start();
    }

    /**
     * Starts a server with fresh data on the loopback address; port 0 takes a free port. The data
     * file is the system property backend.data, else stubs/backend/data.txt under the working
     * folder.
     */
    public static BackendServer start(int port) {
        Path dataFile = Paths.get(System.getProperty("backend.data", "stubs/backend/data.txt"));
        try {
            return new BackendServer(port, dataFile);
        } catch (IOException e) {
            throw new IllegalStateException("backend stand-in could not start: " + e, e);
        }
    }

    /** http://127.0.0.1:port */
    public String baseUrl() {
        return baseUrl;
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    public static void main(String[] args) {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        BackendServer backend = start(port);
        System.out.println(backend.baseUrl());
    }

    // ---------------------------------------------------------------- data file

    private void load(Path file) throws IOException {
        List<String> lines = Files.readAllLines(file, StandardCharsets.UTF_8);
        for (int n = 0; n < lines.size(); n++) {
            String line = lines.get(n);
            if (line.trim().isEmpty() || line.startsWith("#")) {
                continue;
            }
            String[] f = line.split("\t", -1);
            try {
                switch (f[0]) {
                    case "category":
                    case "language": {
                        Category c = new Category();
                        c.id = Integer.parseInt(f[1]);
                        c.name = f[2];
                        c.image = f[3];
                        (f[0].equals("category") ? categories : languages).add(c);
                        break;
                    }
                    case "video": {
                        Video v = new Video();
                        v.id = Integer.parseInt(f[1]);
                        v.youtubeId = f[2];
                        v.categoryId = Integer.parseInt(f[3]);
                        v.uploadDate = f[4];
                        v.likes = Long.parseLong(f[5]);
                        v.views = Long.parseLong(f[6]);
                        v.dislikes = Long.parseLong(f[7]);
                        v.timing = f[8];
                        v.title = f[9];
                        v.description = f[10];
                        videos.add(v);
                        break;
                    }
                    case "user": {
                        User u = new User();
                        u.id = Integer.parseInt(f[1]);
                        u.name = f[2];
                        u.email = f[3];
                        u.isflag = f[4];
                        u.image = f[5];
                        users.add(u);
                        nextUserId = Math.max(nextUserId, u.id + 1);
                        break;
                    }
                    case "post": {
                        Post p = new Post();
                        p.id = Integer.parseInt(f[1]);
                        p.categoryId = Integer.parseInt(f[2]);
                        p.languageId = Integer.parseInt(f[3]);
                        p.createDate = f[4];
                        p.likes = Long.parseLong(f[5]);
                        p.image = f[6];
                        p.title = f[7];
                        p.description = f[8];
                        posts.add(p);
                        nextPostId = Math.max(nextPostId, p.id + 1);
                        break;
                    }
                    case "comment": {
                        Comment c = new Comment();
                        c.id = Integer.parseInt(f[1]);
                        c.postId = Integer.parseInt(f[2]);
                        User u = user(f[3]);
                        c.userId = f[3];
                        c.displayName = u != null ? u.name : "";
                        c.email = u != null ? u.email : "";
                        c.image = u != null ? u.image : "user-0";
                        c.createDate = f[4];
                        c.likes = Long.parseLong(f[5]);
                        c.text = f[6];
                        comments.add(c);
                        nextCommentId = Math.max(nextCommentId, c.id + 1);
                        break;
                    }
                    case "reply": {
                        Reply r = new Reply();
                        r.id = Integer.parseInt(f[1]);
                        r.commentId = Integer.parseInt(f[2]);
                        Comment c = comment(r.commentId);
                        r.postId = c != null ? c.postId : 0;
                        User u = user(f[3]);
                        r.userId = f[3];
                        r.displayName = u != null ? u.name : "";
                        r.email = u != null ? u.email : "";
                        r.image = u != null ? u.image : "user-0";
                        r.createDate = f[4];
                        r.text = f[5];
                        replies.add(r);
                        nextReplyId = Math.max(nextReplyId, r.id + 1);
                        break;
                    }
                    case "ad": {
                        Ad a = new Ad();
                        a.image = f[1];
                        a.targetUrl = f[2];
                        a.itemType = f[3];
                        ads.add(a);
                        break;
                    }
                    case "ytthread":
                    case "ytreply": {
                        YtComment y = new YtComment();
                        y.id = f[1];
                        if (f[0].equals("ytthread")) {
                            y.videoId = f[2];
                        } else {
                            YtComment top = ytComment(f[2]);
                            y.parentId = f[2];
                            y.videoId = top != null ? top.videoId : "";
                        }
                        User u = user(f[3]);
                        y.displayName = u != null ? u.name : "";
                        y.image = u != null ? u.image : "user-0";
                        y.createDate = f[4];
                        y.likes = Long.parseLong(f[5]);
                        y.text = f[6];
                        ytComments.add(y);
                        break;
                    }
                    case "page":
                        pages.put(f[1], new String[]{f[2], f[3]});
                        break;
                    default:
                        throw new IOException("unknown kind " + f[0]);
                }
            } catch (RuntimeException e) {
                throw new IOException(file + ":" + (n + 1) + ": bad record: " + e, e);
            }
        }
    }

    // ---------------------------------------------------------------- HTTP

    private void handle(HttpExchange exchange) throws IOException {
        Answer answer;
        try {
            Call call = read(exchange);
            answer = route(call);
        } catch (Exception e) {
            answer = new Answer(500, "text/plain; charset=utf-8", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
        Headers headers = exchange.getResponseHeaders();
        headers.set("Content-Type", answer.contentType);
        headers.set("Cache-Control", "no-store");
        boolean head = "HEAD".equalsIgnoreCase(exchange.getRequestMethod());
        exchange.sendResponseHeaders(answer.status, head || answer.status == 204 ? -1 : answer.body.length);
        if (!head) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(answer.body);
            }
        }
        exchange.close();
    }

    private Call read(HttpExchange exchange) throws IOException {
        Call call = new Call();
        call.rawPath = exchange.getRequestURI().getRawPath();
        call.path = call.rawPath.toLowerCase(Locale.ROOT);
        call.rawQuery = exchange.getRequestURI().getRawQuery();
        call.query = form(call.rawQuery);
        call.method = exchange.getRequestMethod().toUpperCase(Locale.ROOT);
        // The YouTube client sends its JSON bodies gzip-compressed.
        String encoding = exchange.getRequestHeaders().getFirst("Content-Encoding");
        byte[] bytes = readAll("gzip".equalsIgnoreCase(encoding)
                ? new GZIPInputStream(exchange.getRequestBody()) : exchange.getRequestBody());
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        call.body = body(type == null ? "" : type, bytes);
        call.text = new String(bytes, StandardCharsets.UTF_8);
        String authorization = exchange.getRequestHeaders().getFirst("Authorization");
        if (authorization != null && authorization.regionMatches(true, 0, "Bearer ", 0, 7)
                && !authorization.substring(7).trim().isEmpty()) {
            call.token = authorization.substring(7).trim();
        }

        Headers headers = exchange.getRequestHeaders();
        String hostHeader = headers.getFirst("Host");
        if (hostHeader == null || stripPort(hostHeader.trim()).toLowerCase(Locale.ROOT).endsWith(".example")) {
            call.base = baseUrl;
        } else {
            call.base = "http://" + hostHeader.trim();
        }
        return call;
    }

    static String stripPort(String host) {
        if (host.startsWith("[")) {
            int end = host.indexOf(']');
            return end > 0 ? host.substring(0, end + 1) : host;
        }
        int colon = host.indexOf(':');
        return colon >= 0 ? host.substring(0, colon) : host;
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private Answer route(Call c) {
        String p = c.path;
        if (p.startsWith("/img/") && p.endsWith(".png")) {
            return image(c);
        }
        synchronized (lock) {
            switch (p) {
                case "/api/home-screen.ashx":
                    return homeScreen(c);
                case "/api/home-screen-listing.ashx":
                    return listing(c);
                case "/api/home-screen-listing-search.ashx":
                    return search(c);
                case "/api/home-screen-listingv1.ashx":
                    return panel(c);
                case "/api/home-screen-listingv2.ashx":
                    return memes(c);
                case "/api/myfav.ashx":
                    return favourites(c);
                case "/api/postinformationlisting.ashx":
                    return blog(c);
                case "/api/postinformation.ashx":
                    return likePost(c);
                case "/api/responseinformation.ashx":
                    return commentWrite(c);
                case "/api/getcommentsdetail.ashx":
                    return commentList(c);
                case "/api/replyinformation.ashx":
                    return addReply(c);
                case "/api/getrepliesdetail.ashx":
                    return replyList(c);
                case "/api/deletepostinformation.ashx":
                    return deletePost(c);
                case "/api/userslogindetails.ashx":
                    return login(c);
                case "/api/feedbackinformation.ashx":
                    return addFeedback(c);
                case "/api/getapplistdetail.ashx":
                    return adSlots(c);
                case "/api/aboutus.html":
                    return page("aboutus");
                case "/api/terms.html":
                    return page("terms");
                case "/youtube/v3/videos/rate":
                    return rate(c);
                case "/youtube/v3/videos/getrating":
                    return getRating(c);
                case "/youtube/v3/commentthreads":
                    return c.method.equals("POST") ? insertThread(c) : threadList(c);
                case "/youtube/v3/comments":
                    return c.method.equals("POST") ? insertComment(c) : ytReplyList(c);
                default:
                    return notFound();
            }
        }
    }

    static Answer notFound() {
        return new Answer(404, "text/plain; charset=utf-8", "not found".getBytes(StandardCharsets.UTF_8));
    }

    static Answer json(Object value) {
        StringBuilder out = new StringBuilder();
        write(value, out);
        return new Answer(200, JSON, out.toString().getBytes(StandardCharsets.UTF_8));
    }

    /** {"channelvideo":{"items":[...]}} , or {"channelvideo":{}} for no rows. */
    static Answer channelItems(List<Map<String, Object>> rows) {
        Map<String, Object> inner = new LinkedHashMap<>();
        if (!rows.isEmpty()) {
            inner.put("items", rows);
        }
        return json(obj("channelvideo", inner));
    }

    /** {"data":{"applist":[...]}} , or {"data":{}} for no rows. */
    static Answer appList(List<Map<String, Object>> rows) {
        Map<String, Object> inner = new LinkedHashMap<>();
        if (!rows.isEmpty()) {
            inner.put("applist", rows);
        }
        return json(obj("data", inner));
    }

    static Answer appListRow(Map<String, Object> row) {
        List<Map<String, Object>> rows = new ArrayList<>();
        rows.add(row);
        return appList(rows);
    }

    // ---------------------------------------------------------------- endpoints

    /**
     * E1 / E2 home-screen.ashx: the splash (api.example) and the home screen (media-api.example)
     * get the same four sections, "items" being page 1 of the latest videos.
     */
    private Answer homeScreen(Call c) {
        List<Map<String, Object>> latest = videoRows(page(latestVideos(), 1), c);
        Map<String, Object> inner = new LinkedHashMap<>();
        inner.put("items", latest);
        inner.put("second_item", videoRows(page(popularVideos(), 1), c));
        List<Map<String, Object>> chips = new ArrayList<>();
        for (Category cat : page(categories, 1)) {
            chips.add(categoryRow(cat, c));
        }
        inner.put("third_item", chips);
        List<Map<String, Object>> recent = new ArrayList<>();
        for (Post post : page(latestPosts(), 1)) {
            recent.add(homePostRow(post, c));
        }
        inner.put("four_item", recent);
        return json(obj("channelvideo", inner));
    }

    /**
     * E3 home-screen-listing.ashx: pageno, productid 1 = latest videos, 2 = most viewed, 3 = the
     * videos of category WorkFlowMasterId (latest first).
     */
    private Answer listing(Call c) {
        int pageNo = number(c.query.get("pageno"), 1);
        String product = c.query.getOrDefault("productid", "1");
        List<Video> list;
        if (product.equals("2")) {
            list = popularVideos();
        } else if (product.equals("3") && selected(c.query.get("WorkFlowMasterId"))) {
            int categoryId = number(c.query.get("WorkFlowMasterId"), -1);
            list = new ArrayList<>();
            for (Video v : latestVideos()) {
                if (v.categoryId == categoryId) {
                    list.add(v);
                }
            }
        } else {
            list = latestVideos();
        }
        return channelItems(videoRows(page(list, pageNo), c));
    }

    /**
     * E4 home-screen-listing-search.ashx: keyword (every word must occur in the title or the
     * description, case-insensitive; a YouTube id finds its video), pageno. Latest first.
     */
    private Answer search(Call c) {
        String keyword = c.query.getOrDefault("keyword", "").trim();
        int pageNo = number(c.query.get("pageno"), 1);
        List<Video> found = new ArrayList<>();
        if (!keyword.isEmpty()) {
            String[] words = keyword.toLowerCase(Locale.ROOT).split("\\s+");
            for (Video v : latestVideos()) {
                String text = (v.title + " " + v.description).toLowerCase(Locale.ROOT);
                boolean all = true;
                for (String w : words) {
                    if (!text.contains(w)) {
                        all = false;
                        break;
                    }
                }
                if (all || v.youtubeId.equals(keyword)) {
                    found.add(v);
                }
            }
        }
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Video v : page(found, pageNo)) {
            rows.add(searchVideoRow(v, c));
        }
        return appList(rows);
    }

    /**
     * E5 home-screen-listingv1.ashx: paneltype 1 = categories, 3 = languages; pageno, 15 a page.
     * Rows carry all category keys, so the categories screen reads the same reply.
     */
    private Answer panel(Call c) {
        int pageNo = number(c.query.get("pageno"), 1);
        List<Category> list = "3".equals(c.query.get("paneltype")) ? languages : categories;
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Category cat : page(list, pageNo)) {
            rows.add(categoryRow(cat, c));
        }
        return channelItems(rows);
    }

    /**
     * E6 / U1 home-screen-listingv2.ashx: memes, latest first, pageno. Optional filter: paneltype=1
     * with WorkFlowMasterID = category (and languageflowmasterid = language), paneltype=3 with
     * WorkFlowMasterID = language; an id of 0 or none selects all.
     */
    private Answer memes(Call c) {
        int pageNo = number(c.query.get("pageno"), 1);
        String panel = c.query.getOrDefault("paneltype", "");
        String workflow = c.query.get("WorkFlowMasterID");
        String language = c.query.get("languageflowmasterid");
        int categoryId = -1, languageId = -1;
        if (panel.equals("3")) {
            languageId = selected(workflow) ? number(workflow, -1) : -1;
        } else {
            categoryId = selected(workflow) ? number(workflow, -1) : -1;
            languageId = selected(language) ? number(language, -1) : -1;
        }
        List<Post> found = new ArrayList<>();
        for (Post post : latestPosts()) {
            if ((categoryId < 0 || post.categoryId == categoryId) && (languageId < 0 || post.languageId == languageId)) {
                found.add(post);
            }
        }
        return memeRows(found, pageNo, c);
    }

    /**
     * E7 / E8 / U2 / U3 myfav.ashx, per device pdsafasksdafklasdfjkasdfadf. With a post id
     * (postid / PostId, query or body) the post is added to the device's favourites (U2);
     * otherwise the favourites are listed, in the order added, pageno, 15 a page.
     */
    private Answer favourites(Call c) {
        String device = c.query.getOrDefault("pdsafasksdafklasdfjkasdfadf", "");
        Set<Integer> ids = favourites.computeIfAbsent(device, k -> new LinkedHashSet<>());
        String postId = c.field("postid");
        if (postId != null) {
            Post post = post(number(postId, -1));
            if (post == null) {
                return appList(new ArrayList<>());
            }
            ids.add(post.id);
            return appListRow(obj("postid", String.valueOf(post.id)));
        }
        List<Post> list = new ArrayList<>();
        for (Integer id : ids) {
            Post post = post(id);
            if (post != null) {
                list.add(post);
            }
        }
        return memeRows(list, number(c.query.get("pageno"), 1), c);
    }

    /** E9 PostInformationListing.ashx: body PageNumber; posts latest first, 15 a page. */
    private Answer blog(Call c) {
        int pageNo = number(c.field("PageNumber"), 1);
        List<Post> list = latestPosts();
        List<Map<String, Object>> rows = new ArrayList<>();
        int row = (pageNo - 1) * PAGE_SIZE;
        for (Post post : page(list, pageNo)) {
            row++;
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("postid", String.valueOf(post.id));
            m.put("PostTitle", post.title);
            m.put("PageNumber", String.valueOf(pageNo));
            m.put("rowid", String.valueOf(row));
            m.put("PostDescription", post.description);
            m.put("ImageURL", imageUrl(c, post.image));
            m.put("Likes", String.valueOf(post.likes));
            m.put("Createdate", post.createDate);
            m.put("commentscount", String.valueOf(commentCount(post.id)));
            rows.add(m);
        }
        return appList(rows);
    }

    /**
     * E10 / U11 postinformation.ashx: PostId, strmode 2 (multipart form, urlencoded or JSON):
     * one like more on the post; answers its new total.
     */
    private Answer likePost(Call c) {
        String mode = c.field("strmode");
        Post post = post(number(c.field("PostId"), -1));
        if (post == null || (mode != null && !mode.equals("2"))) {
            return appList(new ArrayList<>());
        }
        post.likes++;
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("postid", String.valueOf(post.id));
        row.put("Likes", String.valueOf(post.likes));
        row.put("likes", String.valueOf(post.likes));
        return appListRow(row);
    }

    /**
     * E11 Responseinformation.ashx: strmode 1 stores a comment (PostId, userId,
     * CommentsDescription, DisplayName, EmailId, imageUrl) and answers the post's comment count;
     * strmode 2 adds a like to comment RespId and answers its like count.
     */
    private Answer commentWrite(Call c) {
        if ("2".equals(c.field("strmode"))) {
            Comment comment = comment(number(c.field("RespId"), -1));
            if (comment == null) {
                return appList(new ArrayList<>());
            }
            comment.likes++;
            return appListRow(obj("likes", String.valueOf(comment.likes)));
        }
        int postId = number(c.field("PostId"), -1);
        Comment comment = new Comment();
        comment.id = nextCommentId++;
        comment.postId = postId;
        comment.userId = c.body.getOrDefault("userId", "");
        comment.displayName = c.body.getOrDefault("DisplayName", "");
        comment.email = c.body.getOrDefault("EmailId", "");
        comment.image = c.body.getOrDefault("imageUrl", "user-0");
        comment.createDate = now();
        comment.text = c.body.getOrDefault("CommentsDescription", "");
        comments.add(comment);
        return appListRow(obj("responsecount", String.valueOf(commentCount(postId))));
    }

    /** E12 GetCommentsDetail.ashx: body postid; all comments of the post, oldest first. */
    private Answer commentList(Call c) {
        int postId = number(c.field("postid"), -1);
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Comment comment : comments) {
            if (comment.postId != postId) {
                continue;
            }
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("respid", String.valueOf(comment.id));
            m.put("postid", String.valueOf(comment.postId));
            m.put("displayname", comment.displayName);
            m.put("commentsdescription", comment.text);
            m.put("likes", String.valueOf(comment.likes));
            m.put("replycount", String.valueOf(replyCount(comment.id)));
            m.put("imageurl", imageUrl(c, comment.image));
            m.put("Createdate", comment.createDate);
            rows.add(m);
        }
        return appList(rows);
    }

    /**
     * E13 ReplyInformation.ashx: stores a reply (PostId, UserId, RespId, replymessage,
     * DisplayName, EmailId, ProfileImage) and answers the comment's reply count.
     */
    private Answer addReply(Call c) {
        int commentId = number(c.field("RespId"), -1);
        Comment comment = comment(commentId);
        Reply reply = new Reply();
        reply.id = nextReplyId++;
        reply.commentId = commentId;
        reply.postId = comment != null ? comment.postId : number(c.field("PostId"), -1);
        reply.userId = c.body.getOrDefault("UserId", "");
        reply.displayName = c.body.getOrDefault("DisplayName", "");
        reply.email = c.body.getOrDefault("EmailId", "");
        reply.image = c.body.getOrDefault("ProfileImage", "user-0");
        reply.createDate = now();
        reply.text = c.body.getOrDefault("replymessage", "");
        replies.add(reply);
        return appListRow(obj("replycount", String.valueOf(replyCount(commentId))));
    }

    /** U8 GetRepliesDetail.ashx: body RespId (and PostId); the comment's replies, oldest first. */
    private Answer replyList(Call c) {
        int commentId = number(c.field("RespId"), -1);
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Reply reply : replies) {
            if (reply.commentId != commentId) {
                continue;
            }
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("replyid", String.valueOf(reply.id));
            m.put("PostId", String.valueOf(reply.postId));
            m.put("RespId", String.valueOf(reply.commentId));
            m.put("DisplayName", reply.displayName);
            m.put("replymessage", reply.text);
            m.put("ProfileImage", imageUrl(c, reply.image));
            m.put("Createdate", reply.createDate);
            rows.add(m);
        }
        return appList(rows);
    }

    /** E14 Deletepostinformation.ashx: body PostId; removes the post with its comments and replies. */
    private Answer deletePost(Call c) {
        Post post = post(number(c.field("PostId"), -1));
        if (post == null) {
            return appList(new ArrayList<>());
        }
        posts.remove(post);
        comments.removeIf(comment -> comment.postId == post.id);
        replies.removeIf(reply -> reply.postId == post.id);
        for (Set<Integer> ids : favourites.values()) {
            ids.remove(post.id);
        }
        return appListRow(obj("postid", String.valueOf(post.id)));
    }

    /**
     * E15 UsersLoginDetails.ashx: DisplayName, EmailId, imageUrl. Finds the user by e-mail (or
     * adds one) and answers {"channelvideo":{"items":{"userid","isflag"}}}.
     */
    private Answer login(Call c) {
        String email = c.body.getOrDefault("EmailId", "").trim();
        User found = null;
        for (User u : users) {
            if (u.email.equalsIgnoreCase(email)) {
                found = u;
            }
        }
        if (found == null) {
            found = new User();
            found.id = nextUserId++;
            found.email = email;
            found.isflag = "0";
            found.name = "";
            found.image = "user-" + found.id;
            users.add(found);
        }
        if (c.body.containsKey("DisplayName")) {
            found.name = c.body.get("DisplayName");
        }
        if (c.body.containsKey("imageUrl")) {
            found.image = c.body.get("imageUrl");
        }
        Map<String, Object> items = new LinkedHashMap<>();
        items.put("userid", String.valueOf(found.id));
        items.put("isflag", found.isflag);
        return json(obj("channelvideo", obj("items", items)));
    }

    /** U9 FeedbackInformation.ashx: stores the body's fields as sent; answers the message's number. */
    private Answer addFeedback(Call c) {
        Map<String, String> message = new LinkedHashMap<>(c.body);
        message.put("createdate", now());
        feedback.add(message);
        return appListRow(obj("feedbackid", String.valueOf(feedback.size())));
    }

    /** U4 GetAppListDetail.ashx: the ad slots (imageurl, targeturl, itemtype admob|own). */
    private Answer adSlots(Call c) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Ad ad : ads) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("imageurl", imageUrl(c, ad.image));
            m.put("targeturl", ad.targetUrl.startsWith("/") ? c.base + ad.targetUrl : ad.targetUrl);
            m.put("itemtype", ad.itemType);
            rows.add(m);
        }
        return appList(rows);
    }

    /** E16 / E17 aboutus.html, terms.html: a short page from the data file. */
    private Answer page(String name) {
        String[] page = pages.get(name);
        if (page == null) {
            return notFound();
        }
        String html = "<!DOCTYPE html>\n<html><head><meta charset=\"utf-8\">"
                + "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1\">"
                + "<title>" + html(page[0]) + "</title></head>\n<body><h1>" + html(page[0]) + "</h1>\n<p>"
                + html(page[1]) + "</p></body></html>\n";
        return new Answer(200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }

    /** /img/<name>.png: a solid PNG in a colour of its own per name. */
    private Answer image(Call c) {
        String name = c.rawPath.substring("/img/".length(), c.rawPath.length() - ".png".length());
        if (!IMAGE_NAME.matcher(name).matches()) {
            return notFound();
        }
        byte[] png = images.computeIfAbsent(name, n -> n.startsWith("video-") ? png(320, 180, colour(n)) : png(240, 240, colour(n)));
        return new Answer(200, "image/png", png);
    }

    // ---------------------------------------------------------------- YouTube Data API v3

    /**
     * Y1 POST youtube/v3/videos/rate: id (YouTube video id), rating like|dislike|none; the user's
     * rating of the video is replaced and the video's like / dislike counts follow. 204, no body.
     */
    private Answer rate(Call c) {
        if (c.token == null) {
            return unauthorized();
        }
        String rating = c.query.getOrDefault("rating", "");
        Video video = videoByYoutubeId(c.query.get("id"));
        if (video == null) {
            return googleError(404, "videoNotFound", "The video that you are trying to rate cannot be found.");
        }
        if (!rating.equals("like") && !rating.equals("dislike") && !rating.equals("none")) {
            return googleError(400, "invalidRating", "The request contained an unexpected value for the rating parameter.");
        }
        Map<String, String> mine = ratings.computeIfAbsent(c.token, k -> new HashMap<>());
        String old = mine.getOrDefault(video.youtubeId, "none");
        count(video, old, -1);
        count(video, rating, 1);
        if (rating.equals("none")) {
            mine.remove(video.youtubeId);
        } else {
            mine.put(video.youtubeId, rating);
        }
        return new Answer(204, JSON, new byte[0]);
    }

    /** Y2 GET youtube/v3/videos/getRating: id (one or more); the user's rating of each known video. */
    private Answer getRating(Call c) {
        if (c.token == null) {
            return unauthorized();
        }
        Map<String, String> mine = ratings.getOrDefault(c.token, new HashMap<>());
        List<Map<String, Object>> items = new ArrayList<>();
        for (String id : values(c, "id")) {
            if (videoByYoutubeId(id) != null) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("videoId", id);
                m.put("rating", mine.getOrDefault(id, "none"));
                items.add(m);
            }
        }
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("kind", "youtube#videoGetRatingResponse");
        reply.put("items", items);
        return json(reply);
    }

    /**
     * Y3 GET youtube/v3/commentThreads: part (snippet, replies), videoId; the video's threads,
     * latest first, paged by maxResults and pageToken (ytRange).
     */
    private Answer threadList(Call c) {
        // Only videoId selects threads here, and leaving it out is an error; YouTube's
        // commentThreads.list takes one of videoId, id or allThreadsRelatedToChannelId and also
        // honours order, searchTerms and textFormat, which this code ignores. No token or API key
        // is asked of the list calls, whereas YouTube answers no Data API request without one.
        List<String> parts = values(c, "part");
        String videoId = c.query.get("videoId");
        if (parts.isEmpty() || videoId == null) {
            return googleError(400, "required", "Required parameter: " + (parts.isEmpty() ? "part" : "videoId"));
        }
        List<YtComment> threads = new ArrayList<>();
        for (YtComment y : ytComments) {
            if (y.parentId == null && y.videoId.equals(videoId)) {
                threads.add(0, y);
            }
        }
        threads.sort(Comparator.comparingLong((YtComment y) -> time(y.createDate)).reversed());
        int[] range = ytRange(c, threads.size());
        List<Map<String, Object>> items = new ArrayList<>();
        for (YtComment y : threads.subList(range[0], range[1])) {
            // Each thread always carries its full snippet whatever part lists, and only whether
            // part names replies changes the answer; YouTube returns just the parts asked for.
            items.add(threadResource(y, parts.contains("replies"), c));
        }
        return json(ytList("youtube#commentThreadListResponse", items, range, threads.size()));
    }

    /**
     * Y4 GET youtube/v3/comments: part snippet, parentId (a thread's id); its replies, oldest
     * first, paged as Y3.
     */
    private Answer ytReplyList(Call c) {
        // Replies are found only by parentId; YouTube's comments.list also accepts id, to fetch
        // comments by their own ids.
        String parentId = c.query.get("parentId");
        if (values(c, "part").isEmpty() || parentId == null) {
            return googleError(400, "required", "Required parameter: " + (parentId == null ? "parentId" : "part"));
        }
        List<YtComment> replies = ytReplies(parentId);
        int[] range = ytRange(c, replies.size());
        List<Map<String, Object>> items = new ArrayList<>();
        for (YtComment y : replies.subList(range[0], range[1])) {
            items.add(commentResource(y, c));
        }
        return json(ytList("youtube#commentListResponse", items, range, replies.size()));
    }

    /**
     * Y5 POST youtube/v3/commentThreads: body {"snippet":{"videoId","topLevelComment":{"snippet":
     * {"textOriginal"}}}}; a new thread by the token's user. Answers the thread.
     */
    private Answer insertThread(Call c) {
        if (c.token == null) {
            return unauthorized();
        }
        Object body = jsonBody(c);
        Object videoId = at(body, "snippet", "videoId");
        Object text = at(body, "snippet", "topLevelComment", "snippet", "textOriginal");
        if (videoId == null || videoByYoutubeId(String.valueOf(videoId)) == null) {
            return googleError(404, "videoNotFound", "The video identified by the videoId parameter could not be found.");
        }
        if (text == null || String.valueOf(text).trim().isEmpty()) {
            return googleError(400, "commentTextRequired", "The comment resource must contain a snippet.textOriginal value.");
        }
        YtComment top = newYtComment(freshYtId("Ugx"), String.valueOf(videoId), null, String.valueOf(text), c.token);
        return json(threadResource(top, false, c));
    }

    /**
     * Y6 POST youtube/v3/comments: body {"snippet":{"parentId","textOriginal"}}; a reply by the
     * token's user to the thread parentId. Answers the reply.
     */
    private Answer insertComment(Call c) {
        if (c.token == null) {
            return unauthorized();
        }
        Object body = jsonBody(c);
        Object parentId = at(body, "snippet", "parentId");
        Object text = at(body, "snippet", "textOriginal");
        YtComment parent = parentId == null ? null : ytComment(String.valueOf(parentId));
        if (parent == null || parent.parentId != null) {
            return googleError(404, "parentCommentNotFound", "The specified parent comment could not be found.");
        }
        if (text == null || String.valueOf(text).trim().isEmpty()) {
            return googleError(400, "commentTextRequired", "The comment resource must contain a snippet.textOriginal value.");
        }
        YtComment reply = newYtComment(freshYtId(parent.id + "."), parent.videoId, parent.id, String.valueOf(text), c.token);
        return json(commentResource(reply, c));
    }

    /** A comment by the user the token names, dated now, kept. */
    private YtComment newYtComment(String id, String videoId, String parentId, String text, String token) {
        YtComment y = new YtComment();
        y.id = id;
        y.videoId = videoId;
        y.parentId = parentId;
        y.displayName = token;
        y.image = "user-0";
        for (User u : users) {
            if (u.email.equalsIgnoreCase(token)) {
                y.displayName = u.name;
                y.image = u.image;
            }
        }
        y.createDate = now();
        y.text = text;
        ytComments.add(y);
        return y;
    }

    /** commentThread resource: snippet (videoId, topLevelComment, totalReplyCount), replies if asked and any. */
    private Map<String, Object> threadResource(YtComment top, boolean withReplies, Call c) {
        List<YtComment> replies = ytReplies(top.id);
        Map<String, Object> snippet = new LinkedHashMap<>();
        snippet.put("videoId", top.videoId);
        snippet.put("topLevelComment", commentResource(top, c));
        snippet.put("canReply", true);
        snippet.put("totalReplyCount", replies.size());
        snippet.put("isPublic", true);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("kind", "youtube#commentThread");
        m.put("id", top.id);
        m.put("snippet", snippet);
        if (withReplies && !replies.isEmpty()) {
            List<Map<String, Object>> list = new ArrayList<>();
            for (YtComment reply : replies) {
                list.add(commentResource(reply, c));
            }
            m.put("replies", obj("comments", list));
        }
        return m;
    }

    /** comment resource: snippet with author, text, likes, dates; parentId for a reply. */
    private Map<String, Object> commentResource(YtComment y, Call c) {
        Map<String, Object> snippet = new LinkedHashMap<>();
        snippet.put("authorDisplayName", y.displayName);
        snippet.put("authorProfileImageUrl", imageUrl(c, y.image));
        snippet.put("videoId", y.videoId);
        // textDisplay is the plain text here; YouTube, whose textFormat defaults to html, gives it
        // as formatted HTML.
        snippet.put("textDisplay", y.text);
        snippet.put("textOriginal", y.text);
        if (y.parentId != null) {
            snippet.put("parentId", y.parentId);
        }
        snippet.put("canRate", true);
        // viewerRating is always none in this code, even for the caller's own comments, while
        // YouTube reports the caller's rating of each comment.
        snippet.put("viewerRating", "none");
        snippet.put("likeCount", y.likes);
        snippet.put("publishedAt", iso(y.createDate));
        snippet.put("updatedAt", iso(y.createDate));
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("kind", "youtube#comment");
        m.put("id", y.id);
        m.put("snippet", snippet);
        return m;
    }

    /**
     * The rows a YouTube list call asks for, as {from, to (exclusive), maxResults}: maxResults a
     * page (20 unless set, 1 to 100), from the row a previous reply's nextPageToken names.
     */
    static int[] ytRange(Call c, int size) {
        int max = Math.min(Math.max(number(c.query.get("maxResults"), 20), 1), 100);
        // Page tokens are plain row offsets here: a reply with nextPageToken "20" makes the next
        // call start at row 20, and a token that is not a number falls back to row 0 through
        // number(). YouTube's page tokens are opaque strings.
        int from = Math.min(Math.max(number(c.query.get("pageToken"), 0), 0), size);
        return new int[]{from, Math.min(from + max, size), max};
    }

    /** A YouTube list reply: kind, nextPageToken when rows follow, pageInfo, items. */
    static Map<String, Object> ytList(String kind, List<Map<String, Object>> items, int[] range, int size) {
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("kind", kind);
        if (range[1] < size) {
            reply.put("nextPageToken", String.valueOf(range[1]));
        }
        Map<String, Object> pageInfo = new LinkedHashMap<>();
        pageInfo.put("totalResults", size);
        pageInfo.put("resultsPerPage", range[2]);
        reply.put("pageInfo", pageInfo);
        reply.put("items", items);
        return reply;
    }

    /** Google's error reply: {"error":{"code","message","errors":[{"domain","reason","message"}]}}. */
    static Answer googleError(int status, String reason, String message) {
        Map<String, Object> detail = new LinkedHashMap<>();
        detail.put("domain", "global");
        detail.put("reason", reason);
        detail.put("message", message);
        List<Object> errors = new ArrayList<>();
        errors.add(detail);
        Map<String, Object> error = new LinkedHashMap<>();
        error.put("code", status);
        error.put("message", message);
        error.put("errors", errors);
        return new Answer(status, JSON, json(obj("error", error)).body);
    }

    static Answer unauthorized() {
        return googleError(401, "required", "Login Required.");
    }

    /** The body as JSON, or null when it is none. */
    static Object jsonBody(Call c) {
        try {
            return new JsonReader(c.text).value();
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** The value at a path of object keys, or null. */
    static Object at(Object json, String... keys) {
        for (String key : keys) {
            if (!(json instanceof Map)) {
                return null;
            }
            json = ((Map<?, ?>) json).get(key);
        }
        return json;
    }

    /** Every value of a query parameter that may repeat or hold a comma-separated list (part, id). */
    static List<String> values(Call c, String name) {
        List<String> list = new ArrayList<>();
        if (c.rawQuery == null) {
            return list;
        }
        for (String pair : c.rawQuery.split("&")) {
            int eq = pair.indexOf('=');
            if (eq < 0 || !decode(pair.substring(0, eq)).equalsIgnoreCase(name)) {
                continue;
            }
            for (String value : decode(pair.substring(eq + 1)).split(",")) {
                if (!value.trim().isEmpty()) {
                    list.add(value.trim());
                }
            }
        }
        return list;
    }

    // ---------------------------------------------------------------- rows

    /** Video rows (api.md 1.1). */
    private List<Map<String, Object>> videoRows(List<Video> list, Call c) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Video v : list) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("videoid", String.valueOf(v.id));
            m.put("channelid", "1");
            m.put("videourl", v.youtubeId);
            m.put("videotitle", v.title);
            m.put("uploaddate", v.uploadDate);
            m.put("imageurl", imageUrl(c, "video-" + v.youtubeId));
            m.put("categoryid", String.valueOf(v.categoryId));
            m.put("isactive", "1");
            m.put("likescount", String.valueOf(v.likes));
            m.put("viewscount", String.valueOf(v.views));
            m.put("dislikecount", String.valueOf(v.dislikes));
            m.put("lastmodified", v.uploadDate);
            m.put("videotimings", v.timing);
            m.put("videodesc", v.description);
            rows.add(m);
        }
        return rows;
    }

    /** SearchVideo row (api.md 1.2). */
    private Map<String, Object> searchVideoRow(Video v, Call c) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("VideoId", String.valueOf(v.id));
        m.put("channelid", "1");
        m.put("VideoUrl", v.youtubeId);
        m.put("viewtitle", v.title);
        m.put("UploadDate", v.uploadDate);
        m.put("imageUrl", imageUrl(c, "video-" + v.youtubeId));
        m.put("categoryid", String.valueOf(v.categoryId));
        m.put("isactive", "1");
        m.put("likescount", String.valueOf(v.likes));
        m.put("viewscount", String.valueOf(v.views));
        m.put("dislikecount", String.valueOf(v.dislikes));
        m.put("videodesc", v.description);
        m.put("lastmodified", v.uploadDate);
        m.put("videotimings", v.timing);
        return m;
    }

    /** Category / language row (api.md 1.3). */
    private Map<String, Object> categoryRow(Category cat, Call c) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("workflowmasterid", String.valueOf(cat.id));
        m.put("workflowname", cat.name);
        m.put("channelid", "1");
        m.put("imageurl", imageUrl(c, cat.image));
        m.put("isactive", "1");
        return m;
    }

    /** HomePost row (api.md 1.4): heading = category / language. */
    private Map<String, Object> homePostRow(Post post, Call c) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("postid", String.valueOf(post.id));
        m.put("posttitle", post.title);
        m.put("postdescription", post.description);
        m.put("imageurl", imageUrl(c, post.image));
        m.put("likes", String.valueOf(post.likes));
        m.put("commentscount", String.valueOf(commentCount(post.id)));
        m.put("tcatone", name(categories, post.categoryId));
        m.put("tcattwo", name(languages, post.languageId));
        m.put("tcatthree", "");
        m.put("tcatfour", "");
        return m;
    }

    /** One page of meme rows (api.md 1.8, all casings the pager listeners read). */
    private Answer memeRows(List<Post> list, int pageNo, Call c) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Post post : page(list, pageNo)) {
            Map<String, Object> m = new LinkedHashMap<>();
            String image = imageUrl(c, post.image);
            m.put("postid", String.valueOf(post.id));
            m.put("posttitle", post.title);
            m.put("ImageURL", image);
            m.put("imageurl", image);
            m.put("Likes", String.valueOf(post.likes));
            m.put("likes", String.valueOf(post.likes));
            m.put("commentscount", String.valueOf(commentCount(post.id)));
            m.put("totalrecords", String.valueOf(list.size()));
            m.put("Pagenumber", String.valueOf(pageNo));
            rows.add(m);
        }
        return appList(rows);
    }

    // ---------------------------------------------------------------- queries

    private List<Video> latestVideos() {
        List<Video> list = new ArrayList<>(videos);
        list.sort(Comparator.comparingLong((Video v) -> time(v.uploadDate)).thenComparingInt(v -> v.id).reversed());
        return list;
    }

    private List<Video> popularVideos() {
        List<Video> list = new ArrayList<>(videos);
        list.sort(Comparator.comparingLong((Video v) -> v.views).thenComparingInt(v -> v.id).reversed());
        return list;
    }

    private List<Post> latestPosts() {
        List<Post> list = new ArrayList<>(posts);
        list.sort(Comparator.comparingLong((Post p) -> time(p.createDate)).thenComparingInt(p -> p.id).reversed());
        return list;
    }

    private Post post(int id) {
        for (Post p : posts) {
            if (p.id == id) {
                return p;
            }
        }
        return null;
    }

    private Video videoByYoutubeId(String youtubeId) {
        for (Video v : videos) {
            if (v.youtubeId.equals(youtubeId)) {
                return v;
            }
        }
        return null;
    }

    /** A rating's weight on the video's like or dislike count; none counts for neither. */
    static void count(Video v, String rating, int step) {
        if (rating.equals("like")) {
            v.likes += step;
        } else if (rating.equals("dislike")) {
            v.dislikes += step;
        }
    }

    private YtComment ytComment(String id) {
        for (YtComment y : ytComments) {
            if (y.id.equals(id)) {
                return y;
            }
        }
        return null;
    }

    /** The replies of thread parentId, oldest first. */
    private List<YtComment> ytReplies(String parentId) {
        List<YtComment> list = new ArrayList<>();
        for (YtComment y : ytComments) {
            if (parentId.equals(y.parentId)) {
                list.add(y);
            }
        }
        return list;
    }

    /** The first of prefix1, prefix2, ... that no YouTube comment has. */
    private String freshYtId(String prefix) {
        int n = 1;
        while (ytComment(prefix + n) != null) {
            n++;
        }
        return prefix + n;
    }

    private Comment comment(int id) {
        for (Comment c : comments) {
            if (c.id == id) {
                return c;
            }
        }
        return null;
    }

    private User user(String id) {
        for (User u : users) {
            if (String.valueOf(u.id).equals(id)) {
                return u;
            }
        }
        return null;
    }

    private int commentCount(int postId) {
        int n = 0;
        for (Comment c : comments) {
            if (c.postId == postId) {
                n++;
            }
        }
        return n;
    }

    private int replyCount(int commentId) {
        int n = 0;
        for (Reply r : replies) {
            if (r.commentId == commentId) {
                n++;
            }
        }
        return n;
    }

    static String name(List<Category> list, int id) {
        for (Category c : list) {
            if (c.id == id) {
                return c.name;
            }
        }
        return "";
    }

    /** Page pageNo (1-based) of list, PAGE_SIZE rows; empty past the end. */
    static <T> List<T> page(List<T> list, int pageNo) {
        int from = (Math.max(pageNo, 1) - 1) * PAGE_SIZE;
        if (from >= list.size()) {
            return new ArrayList<>();
        }
        return new ArrayList<>(list.subList(from, Math.min(from + PAGE_SIZE, list.size())));
    }

    /** A selection id: present and not the spinners' placeholder "0". */
    static boolean selected(String id) {
        return id != null && !id.trim().isEmpty() && !id.trim().equals("0");
    }

    static int number(String text, int otherwise) {
        if (text == null) {
            return otherwise;
        }
        try {
            return (int) Double.parseDouble(text.trim());
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }

    static long time(String date) {
        try {
            return new SimpleDateFormat(DATE_FORMAT, Locale.US).parse(date).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }

    static String now() {
        return new SimpleDateFormat(DATE_FORMAT, Locale.US).format(new Date());
    }

    /** A date of DATE_FORMAT (local time, as now() and time() take it) as YouTube writes it: RFC 3339, UTC. */
    static String iso(String date) {
        SimpleDateFormat in = new SimpleDateFormat(DATE_FORMAT, Locale.US);
        SimpleDateFormat out = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US);
        out.setTimeZone(TimeZone.getTimeZone("UTC"));
        try {
            return out.format(in.parse(date));
        } catch (ParseException e) {
            return date;
        }
    }

    /** An image reference: an absolute URL as sent by the app, else a name served under /img/. */
    static String imageUrl(Call c, String image) {
        if (image.startsWith("http://") || image.startsWith("https://")) {
            return image;
        }
        return c.base + "/img/" + image + ".png";
    }

    static Map<String, Object> obj(String key, Object value) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put(key, value);
        return m;
    }

    static String html(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    // ---------------------------------------------------------------- request bodies

    /** Query string or urlencoded form: keys case-insensitive, first value wins, lenient decoding. */
    static Map<String, String> form(String raw) {
        Map<String, String> map = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
        if (raw == null || raw.isEmpty()) {
            return map;
        }
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String key = decode(eq < 0 ? pair : pair.substring(0, eq));
            String value = eq < 0 ? "" : decode(pair.substring(eq + 1));
            map.putIfAbsent(key, value);
        }
        return map;
    }

    static String decode(String text) {
        try {
            return URLDecoder.decode(text, "UTF-8");
        } catch (IllegalArgumentException | java.io.UnsupportedEncodingException e) {
            return text.replace('+', ' ');
        }
    }

    /** The body's fields: multipart form, urlencoded form or a JSON object (top-level values as text). */
    static Map<String, String> body(String contentType, byte[] bytes) {
        String type = contentType.toLowerCase(Locale.ROOT);
        if (type.startsWith("multipart/form-data")) {
            return multipart(contentType, bytes);
        }
        String text = new String(bytes, StandardCharsets.UTF_8);
        if (type.startsWith("application/x-www-form-urlencoded")) {
            return form(text.trim());
        }
        Map<String, String> map = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
        if (text.trim().startsWith("{")) {
            Object value;
            try {
                value = new JsonReader(text).value();
            } catch (RuntimeException e) {
                // Not JSON after all: no fields, as for the read endpoints' "{}".
                return map;
            }
            for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) {
                if (e.getValue() instanceof String) {
                    map.put((String) e.getKey(), (String) e.getValue());
                }
            }
        }
        return map;
    }

    /** multipart/form-data: the text value of every part that has a name. */
    static Map<String, String> multipart(String contentType, byte[] bytes) {
        Map<String, String> map = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
        String boundary = null;
        for (String param : contentType.split(";")) {
            param = param.trim();
            if (param.toLowerCase(Locale.ROOT).startsWith("boundary=")) {
                boundary = param.substring("boundary=".length()).replace("\"", "");
            }
        }
        if (boundary == null) {
            return map;
        }
        // ISO-8859-1 keeps one char per byte, so the values can be turned back into UTF-8 bytes.
        String text = new String(bytes, StandardCharsets.ISO_8859_1);
        for (String part : text.split(Pattern.quote("--" + boundary))) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) {
                continue;
            }
            String head = part.substring(0, split);
            String value = part.substring(split + 4);
            if (value.endsWith("\r\n")) {
                value = value.substring(0, value.length() - 2);
            }
            Matcher name = Pattern.compile("(?i)content-disposition:[^\r\n]*;\\s*name=\"([^\"]*)\"").matcher(head);
            if (name.find()) {
                map.putIfAbsent(name.group(1), new String(value.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
        }
        return map;
    }

    /**
     * A small JSON reader: objects (LinkedHashMap), arrays (ArrayList), strings; numbers, true and
     * false as their text; null as null.
     */
    static class JsonReader {
        final String s;
        int i;

        JsonReader(String s) {
            this.s = s;
        }

        Object value() {
            space();
            char ch = s.charAt(i);
            if (ch == '{') {
                Map<String, Object> map = new LinkedHashMap<>();
                i++;
                space();
                if (s.charAt(i) == '}') {
                    i++;
                    return map;
                }
                while (true) {
                    space();
                    String key = string();
                    space();
                    expect(':');
                    Object v = value();
                    map.put(key, v);
                    space();
                    if (s.charAt(i) == ',') {
                        i++;
                        continue;
                    }
                    expect('}');
                    return map;
                }
            }
            if (ch == '[') {
                List<Object> list = new ArrayList<>();
                i++;
                space();
                if (s.charAt(i) == ']') {
                    i++;
                    return list;
                }
                while (true) {
                    list.add(value());
                    space();
                    if (s.charAt(i) == ',') {
                        i++;
                        continue;
                    }
                    expect(']');
                    return list;
                }
            }
            if (ch == '"') {
                return string();
            }
            int start = i;
            while (i < s.length() && ",}] \t\r\n".indexOf(s.charAt(i)) < 0) {
                i++;
            }
            String word = s.substring(start, i);
            if (word.isEmpty()) {
                throw new IllegalArgumentException("JSON: value expected at " + start);
            }
            return word.equals("null") ? null : word;
        }

        String string() {
            expect('"');
            StringBuilder out = new StringBuilder();
            while (true) {
                char ch = s.charAt(i++);
                if (ch == '"') {
                    return out.toString();
                }
                if (ch != '\\') {
                    out.append(ch);
                    continue;
                }
                char e = s.charAt(i++);
                switch (e) {
                    case 'b': out.append('\b'); break;
                    case 'f': out.append('\f'); break;
                    case 'n': out.append('\n'); break;
                    case 'r': out.append('\r'); break;
                    case 't': out.append('\t'); break;
                    case 'u':
                        out.append((char) Integer.parseInt(s.substring(i, i + 4), 16));
                        i += 4;
                        break;
                    default: out.append(e);
                }
            }
        }

        void space() {
            while (i < s.length() && Character.isWhitespace(s.charAt(i))) {
                i++;
            }
        }

        void expect(char ch) {
            if (i >= s.length() || s.charAt(i) != ch) {
                throw new IllegalArgumentException("JSON: '" + ch + "' expected at " + i);
            }
            i++;
        }
    }

    // ---------------------------------------------------------------- JSON writer

    static void write(Object value, StringBuilder out) {
        if (value == null) {
            out.append("null");
        } else if (value instanceof Map) {
            out.append('{');
            Iterator<? extends Map.Entry<?, ?>> it = ((Map<?, ?>) value).entrySet().iterator();
            while (it.hasNext()) {
                Map.Entry<?, ?> e = it.next();
                quote(String.valueOf(e.getKey()), out);
                out.append(':');
                write(e.getValue(), out);
                if (it.hasNext()) {
                    out.append(',');
                }
            }
            out.append('}');
        } else if (value instanceof List) {
            out.append('[');
            List<?> list = (List<?>) value;
            for (int k = 0; k < list.size(); k++) {
                if (k > 0) {
                    out.append(',');
                }
                write(list.get(k), out);
            }
            out.append(']');
        } else if (value instanceof Number || value instanceof Boolean) {
            // Only the YouTube replies use numbers and booleans; the app's own rows are all text.
            out.append(value);
        } else {
            quote(String.valueOf(value), out);
        }
    }

    static void quote(String text, StringBuilder out) {
        out.append('"');
        for (int k = 0; k < text.length(); k++) {
            char ch = text.charAt(k);
            switch (ch) {
                case '"': out.append("\\\""); break;
                case '\\': out.append("\\\\"); break;
                case '\n': out.append("\\n"); break;
                case '\r': out.append("\\r"); break;
                case '\t': out.append("\\t"); break;
                case '\b': out.append("\\b"); break;
                case '\f': out.append("\\f"); break;
                default:
                    if (ch < 0x20 || ch == '\u2028' || ch == '\u2029') {
                        out.append(String.format("\\u%04x", (int) ch));
                    } else {
                        out.append(ch);
                    }
            }
        }
        out.append('"');
    }

    // ---------------------------------------------------------------- PNG

    /** A colour from the name: a hue spread by its hash, at mid saturation and brightness. */
    static int colour(String name) {
        int hue = Math.floorMod(name.hashCode(), 360);
        int high = 217, low = 120;
        int rising = low + (high - low) * (hue % 60) / 60;
        int falling = high - (high - low) * (hue % 60) / 60;
        int r, g, b;
        switch (hue / 60) {
            case 0: r = high; g = rising; b = low; break;
            case 1: r = falling; g = high; b = low; break;
            case 2: r = low; g = high; b = rising; break;
            case 3: r = low; g = falling; b = high; break;
            case 4: r = rising; g = low; b = high; break;
            default: r = high; g = low; b = falling;
        }
        return (r << 16) | (g << 8) | b;
    }

    /** A solid RGB PNG of width x height: IHDR, one deflated IDAT, IEND. */
    static byte[] png(int width, int height, int rgb) {
        byte[] raw = new byte[height * (1 + width * 3)];
        int k = 0;
        for (int y = 0; y < height; y++) {
            raw[k++] = 0;
            for (int x = 0; x < width; x++) {
                raw[k++] = (byte) (rgb >> 16);
                raw[k++] = (byte) (rgb >> 8);
                raw[k++] = (byte) rgb;
            }
        }
        Deflater deflater = new Deflater();
        deflater.setInput(raw);
        deflater.finish();
        ByteArrayOutputStream packed = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        while (!deflater.finished()) {
            packed.write(buffer, 0, deflater.deflate(buffer));
        }
        deflater.end();

        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1A, '\n'}, 0, 8);
        byte[] header = new byte[13];
        putInt(header, 0, width);
        putInt(header, 4, height);
        header[8] = 8;  // bit depth
        header[9] = 2;  // colour type: RGB
        chunk(out, "IHDR", header);
        chunk(out, "IDAT", packed.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    static void chunk(ByteArrayOutputStream out, String type, byte[] data) {
        byte[] length = new byte[4];
        putInt(length, 0, data.length);
        out.write(length, 0, 4);
        byte[] typeBytes = type.getBytes(StandardCharsets.US_ASCII);
        out.write(typeBytes, 0, 4);
        out.write(data, 0, data.length);
        CRC32 crc = new CRC32();
        crc.update(typeBytes);
        crc.update(data);
        byte[] sum = new byte[4];
        putInt(sum, 0, (int) crc.getValue());
        out.write(sum, 0, 4);
    }

    static void putInt(byte[] b, int at, int v) {
        b[at] = (byte) (v >>> 24);
        b[at + 1] = (byte) (v >>> 16);
        b[at + 2] = (byte) (v >>> 8);
        b[at + 3] = (byte) v;
    }
}
