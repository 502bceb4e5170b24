/*
 * Dispatches each POST by its lowercased path to one handler and refuses an unknown userid unless
 * the path is in OPEN or does not start with "api/". The handlers read and change the shared lists
 * and id counters of Data, so their replies depend on what earlier calls stored. Stamina is not
 * counted by a timer: settleHp works it out from last_hp_time whenever a handler reads or spends
 * HP. The page method answers GET paths with small HTML pages built from the same data, and a null
 * from either call or page means the path is not served.
 */
package backend;

import backend.Data.Article;
import backend.Data.Author;
import backend.Data.Book;
import backend.Data.Chapter;
import backend.Data.Comment;
import backend.Data.Game;
import backend.Data.Original;
import backend.Data.Poem;
import backend.Data.Question;
import backend.Data.User;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.TreeMap;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import javax.imageio.ImageIO;

import static backend.PoetryServer.map;

/**
 * The endpoints of the backend replacement. Each reads the request's fields, works on {@link Data}
 * and answers {code, msg, data} (code 1 ok, 0 a refusal the app shows, -1 an error) in the shape
 * the app's beans read; the image-recognition pair answers unwrapped. The caller holds the data lock.
 */
class Api {
    static final int PAGE = 10;
    static final int HOT_AUTHORS = 6, RECOMMEND = 5, ARTICLES = 4;
    static final int HP_MAX = 5;
    /** Seconds until one more stamina point comes back. */
    static final long HP_SECONDS = 600;
    static final int MATCH_QUESTIONS = 5;

    /** Endpoints that need no signed-in user (everything else refuses an unknown userid). */
    private static final Set<String> OPEN = Set.of("api/login/registerbysystem", "api/login/login",
            "api/login/getrankname", "api/home/getbanner", "api/home/gethomeinfo", "api/home/gethotauthorchanges",
            "api/home/getrecommendpoetrybypage", "api/home/getarticalbypage", "api/home/getarticaldetail",
            "api/home/gethotsearchkeyword", "api/home/getassociationword", "api/home/getsearchlist",
            "api/school/getschoolpoetrylistbypage", "api/poetry/getpoetrylist", "api/poetry/getpoetryauthors",
            "api/poetry/getpoetrydetail", "api/poetry/getauthordetail", "api/poetry/getmodifylist",
            "api/poetry/getpoetrycomments", "api/booktype/getbooktype", "api/booktype/getbooklist",
            "api/bookdetail/getcatalog", "api/bookdetail/bookinfo", "api/bookdetail/getchapterinfo",
            "api/find/getselectlist", "api/find/getoriginalist", "api/find/getoriginaldetail",
            "api/find/getoriginalcomments", "api/find/getotheruserdetail", "api/find/getuseroriginallistbypage",
            "api/userinfo/getknowledgetitle", "api/userinfo/getknowledgedetail", "api/userinfo/getsimilarwords",
            "api/userinfo/getpoetrymould", "api/userinfo/getvipgoodslist",
            "oauth/2.0/token", "rest/2.0/image-classify/v2/advanced_general");

    private final Data d;
    private final PoetryServer server;
    private final Random rnd = new Random();

    Api(Data d, PoetryServer server) {
        this.d = d;
        this.server = server;
    }

    static long now() {
        return System.currentTimeMillis() / 1000;
    }

    static Map<String, Object> reply(int code, String msg, Object data) {
        return map("code", code, "msg", msg, "data", data);
    }

    private static Map<String, Object> ok(String msg, Object data) {
        return reply(1, msg, data);
    }

    private static Map<String, Object> refuse(String msg) {
        return reply(0, msg, null);
    }

    private static Map<String, Object> fail(String msg) {
        return reply(-1, msg, null);
    }

    /** Answers one POST, or null for a path that is no endpoint. */
    Object call(String path, Map<String, String> p, Map<String, String> files) {
        String ep = path.toLowerCase();
        User me = d.user(p.get("userid"));
        if (me == null && !OPEN.contains(ep) && ep.startsWith("api/")) {
            return fail("用户不存在，请重新登录");
        }
        switch (ep) {
            // ---- accounts ----
            case "api/login/registerbysystem": return registerBySystem();
            case "api/login/login": return login(p);
            case "api/login/bindwwchatyoumeng": return bindWeChat(me, p.get("openid"), p.get("unionid"), p.get("nickName"), p.get("avator"), p.get("sex"));
            case "api/login/bindwechat": return bindWeChat(me, empty(p.get("code")) ? null : "code_" + md5(p.get("code")).substring(0, 16), null, null, null, null);
            case "api/login/canceluser": return cancelUser(me);
            case "api/login/getrankname": return ok("获取成功", map("rankName", d.ranks));
            // ---- home and search ----
            case "api/home/getbanner": return ok("获取成功", map("banner", banners()));
            case "api/home/gethomeinfo": return homeInfo(me);
            case "api/home/gethotauthorchanges": return hotAuthors(num(p.get("page"), 1));
            case "api/home/getrecommendpoetrybypage": return recommend(me, num(p.get("page"), 1));
            case "api/home/getarticalbypage": return articles(num(p.get("page"), 1));
            case "api/home/getarticaldetail": return articleDetail(num(p.get("articleid"), -1));
            case "api/home/gethotsearchkeyword": return ok("获取成功", map("keywords", hotKeywords()));
            case "api/home/getassociationword": return associationWords(p.get("keyword"));
            case "api/home/getsearchlist": return searchList(me, p.get("keyword"), num(p.get("page"), 1));
            // ---- poems ----
            case "api/poetry/getpoetrylist": return poetryList(me, p.get("type"), p.get("keyword"), num(p.get("page"), 1));
            case "api/school/getschoolpoetrylistbypage": return poetryList(me, null, p.get("keyword"), num(p.get("page"), 1));
            case "api/poetry/getpoetryauthors": return poetryAuthors(p.get("dynasty"));
            case "api/poetry/getpoetrydetail": return poetryDetail(me, num(p.get("poetryid"), -1));
            case "api/poetry/getauthordetail": return authorDetail(num(p.get("authorid"), -1));
            case "api/poetry/domyfavorites": return toggleFavorite(me, num(p.get("poetryid"), -1));
            case "api/poetry/getmodifylist": return modifyList(num(p.get("poetryid"), -1));
            case "api/poetry/dopoetrymodify": return addCorrection(me, num(p.get("poetryid"), -1), p.get("content"));
            case "api/poetry/getpoetrycomments": return poemComments(me, num(p.get("poetryid"), -1), num(p.get("page"), 1));
            case "api/poetry/dopoetrycomment": return addPoemComment(me, p);
            case "api/poetry/dopoetrycommentlikes": return likePoemComment(me, num(p.get("commonid"), -1));
            // ---- books and reading ----
            case "api/booktype/getbooktype": return ok("获取成功", map("booktype", d.bookTypes));
            case "api/booktype/getbooklist": return bookList(p.get("typeid"), num(p.get("page"), 1));
            case "api/bookdetail/getcatalog": return catalog(num(p.get("bookid"), -1));
            case "api/bookdetail/bookinfo": return bookInfo(me, num(p.get("bookid"), -1));
            case "api/bookdetail/getchapterinfo": return chapterInfo(num(p.get("chapterid"), -1));
            case "api/bookreading/addmyreadrecord": return addReadRecord(me, p);
            // ---- find: originals ----
            case "api/find/getselectlist": return ok("获取成功", map("selectLlist", originalBeans(me, page(sorted(o -> o.selected || o.likes >= 10), num(p.get("page"), 1), PAGE))));
            case "api/find/getoriginalist": return ok("获取成功", map("originaLlist", originalBeans(me, page(sorted(o -> true), num(p.get("page"), 1), PAGE))));
            case "api/find/getoriginaldetail": return originalDetail(me, num(p.get("originalid"), -1));
            case "api/find/getoriginalcomments": return originalComments(me, num(p.get("originalid"), -1), num(p.get("page"), 1));
            case "api/find/docomment": return addOriginalComment(me, p);
            case "api/find/docommentlikes": return likeOnFind(me, num(p.get("type"), 1), num(p.get("typeid"), -1));
            case "api/find/dooriginalpoetry": return publish(me, p);
            case "api/find/getotheruserdetail": return otherUser(me, p.get("otherUserId"));
            case "api/find/getuseroriginallistbypage": return ok("获取成功", map("OriginalList", userOriginals(me, p.get("otherUserId"), num(p.get("page"), 1))));
            case "api/find/docomplaint": return complain(me, p);
            case "api/find/updateloadoriginalimages": return upload(files);
            // ---- my area ----
            case "api/userinfo/myinfo": settleHp(me); return ok("获取成功", map("Myinfo", userBean(me, false)));
            case "api/userinfo/mypoetrylist": return ok("获取成功", map("OriginalList", userOriginals(me, me.userid, num(p.get("page"), 1))));
            case "api/userinfo/deletepoetrylist": return deleteOriginal(me, num(p.get("originid"), -1));
            case "api/userinfo/mymsglist": return myMessages(me, num(p.get("page"), 1));
            case "api/userinfo/deletemsglist": return deleteMessage(me, num(p.get("msgid"), -1));
            case "api/userinfo/myfavoritelist": return myFavorites(me, num(p.get("page"), 1));
            case "api/userinfo/myrecordlist": return myRecords(me, num(p.get("page"), 1));
            case "api/userinfo/deleterecordlist": return deleteRecord(me, num(p.get("recordid"), -1));
            case "api/userinfo/updateloadavatar": return avatar(me, files);
            case "api/userinfo/updateuserinfo": return updateUser(me, p);
            case "api/userinfo/dofeedback": return feedback(me, p.get("content"), p.get("mobile"));
            case "api/userinfo/getknowledgetitle": return knowledgeTitles();
            case "api/userinfo/getknowledgedetail": return knowledgeDetail(num(p.get("knowledgeid"), -1));
            case "api/userinfo/getsimilarwords": return similarWords(p.get("keyword"));
            case "api/userinfo/getpoetrymould": return mould(p.get("keyword"));
            case "api/userinfo/getvipgoodslist": return ok("获取成功", map("goods", d.vipGoods));
            case "api/wxpay/getwxorder": return wxOrder(me, num(p.get("goodsid"), -1));
            case "api/wxpay/getwxpaystatus": return wxPayStatus(me, p.get("order_no"));
            // ---- PK ----
            case "api/gameinfo/mygameinfo": return myGameInfo(me);
            case "api/gameinfo/doinchp": return incHp(me, num(p.get("AddType"), 1));
            case "api/gameinfo/getuserrandnum": return randNum(me);
            case "api/gameinfo/getmyfriendranklist": return rankList(me, false, num(p.get("page"), 1));
            case "api/gameinfo/getworldranklist": return rankList(me, true, num(p.get("page"), 1));
            case "api/gameinfo/postmyquestion": return postQuestion(me, p);
            case "api/gameplaying/startgame": return startGame(me, p.get("level"));
            case "api/gameplaying/gameover": return gameOver(me, num(p.get("gameid"), -1), p.get("scores"));
            // ---- image recognition stand-in (unwrapped replies) ----
            case "oauth/2.0/token": return token(p);
            case "rest/2.0/image-classify/v2/advanced_general": return classify(p.get("access_token"), p.get("image"));
            default: return null;
        }
    }

    // ================= accounts =================

    private Object registerBySystem() {
        User u = new User();
        u.userid = String.valueOf(d.nextUserId++);
        u.account = "u" + u.userid;
        u.password = randomText(8);
        u.apiKey = md5(uuid() + u.userid);
        u.nick_name = "诗友" + u.userid;
        u.avatar = "img/avatar_default.png";
        u.create_time = u.last_login_time = now();
        d.users.add(u);
        message(u.userid, 0, 0, d.welcome);
        return ok("注册成功", map("userInfo", userBean(u, true), "baseUrl", server.baseUrl(), "imgUrl", server.baseUrl()));
    }

    private Object login(Map<String, String> p) {
        User u = d.userByAccount(p.get("account"));
        if (u == null || u.password == null || !u.password.equals(p.get("password"))) {
            return refuse("账号或密码错误");
        }
        u.last_login_time = now();
        return loginReply(u, "登录成功");
    }

    private Map<String, Object> loginReply(User u, String msg) {
        settleHp(u);
        List<Object> ads = new ArrayList<>();
        for (int position = 1; position <= 4; position++) {
            ads.add(map("position_id", position, "listnum", 5, "advertiser", 2));
        }
        Poem day = d.poems.get((int) (now() / 86400 % d.poems.size()));
        Author a = d.author(day.author_id);
        boolean unread = d.messages.stream().anyMatch(m -> m.user_id.equals(u.userid) && !m.read);
        return ok(msg, map("userInfo", userBean(u, true), "apiKey", u.apiKey, "adConfig", ads,
                "dayPoetry", map("id", day.id, "title", day.title, "author", a.name, "dynasty", a.dynasty,
                        "content", String.join("\n", day.lines)),
                "versionInfo", d.versionInfo,
                "new_msg", unread));
    }

    /** Binds a WeChat profile to the guest; a WeChat account bound before signs in as its own user. */
    private Object bindWeChat(User me, String openid, String unionid, String nick, String avatar, String sex) {
        if (empty(openid)) {
            return fail("微信授权失败");
        }
        for (User other : d.users) {
            if (other != me && (openid.equals(other.openid) || (!empty(unionid) && unionid.equals(other.unionid)))) {
                other.last_login_time = now();
                return loginReply(other, "登录成功");
            }
        }
        me.openid = openid;
        me.unionid = unionid;
        me.reg_type = 1;
        if (!empty(nick)) {
            me.nick_name = nick;
        }
        if (!empty(avatar)) {
            me.avatar = avatar;
        }
        me.sex = num(sex, me.sex);
        return loginReply(me, "登录成功");
    }

    private Object cancelUser(User me) {
        String id = me.userid;
        List<Integer> gone = d.originals.stream().filter(o -> o.user_id.equals(id)).map(o -> o.id).collect(Collectors.toList());
        d.users.remove(me);
        d.originals.removeIf(o -> o.user_id.equals(id));
        d.originalComments.removeIf(c -> c.user_id.equals(id) || gone.contains(c.target));
        d.poemComments.removeIf(c -> c.user_id.equals(id));
        d.messages.removeIf(m -> m.user_id.equals(id));
        d.favorites.removeIf(f -> f.user_id.equals(id));
        d.readRecords.removeIf(r -> r.user_id.equals(id));
        d.likes.removeIf(k -> k.endsWith(":" + id));
        d.orders.removeIf(o -> o.user_id.equals(id));
        return ok("注销成功", null);
    }

    // ================= home and search =================

    private List<Object> banners() {
        List<Object> out = new ArrayList<>();
        for (Data.Banner b : d.banners) {
            out.add(map("type", b.type, "image", b.image, "url", b.type == 1 ? server.baseUrl() + b.url : b.url,
                    "android_page", b.android_page, "android_id", b.android_id, "ios_page", "", "applet_page", ""));
        }
        return out;
    }

    private Object homeInfo(User me) {
        return ok("获取成功", map(
                "Artical", map("isLastPage", last(1, ARTICLES, d.articles.size()), "Artical", articleBeans(page(d.articles, 1, ARTICLES))),
                "HotAuthor", map("isLastPage", last(1, HOT_AUTHORS, hotAuthorList().size()), "HotAuthor", hotAuthorBeans(page(hotAuthorList(), 1, HOT_AUTHORS))),
                "RecommendPoetry", map("isLastPage", last(1, RECOMMEND, d.poems.size()), "RecommendPoetry", poemBeans(me, page(d.poems, 1, RECOMMEND))),
                "showArtical", 1));
    }

    /** Authors with the most poems first; the anonymous ones are left out. */
    private List<Author> hotAuthorList() {
        List<Author> list = d.authors.stream().filter(a -> !"佚名".equals(a.name)).collect(Collectors.toList());
        list.sort(Comparator.comparingInt((Author a) -> -poemsOf(a.id).size()).thenComparingInt(a -> a.id));
        return list;
    }

    private Object hotAuthors(int page) {
        List<Author> all = hotAuthorList();
        return ok("获取成功", map("isLastPage", last(page, HOT_AUTHORS, all.size()), "HotAuthor", hotAuthorBeans(page(all, page, HOT_AUTHORS))));
    }

    private List<Object> hotAuthorBeans(List<Author> list) {
        List<Object> out = new ArrayList<>();
        for (Author a : list) {
            out.add(map("id", String.valueOf(a.id), "dynasty", a.dynasty, "author", a.name, "avatar", a.avatar));
        }
        return out;
    }

    private Object recommend(User me, int page) {
        return ok("获取成功", map("isLastPage", last(page, RECOMMEND, d.poems.size()), "RecommendPoetry", poemBeans(me, page(d.poems, page, RECOMMEND))));
    }

    private Object articles(int page) {
        return ok("获取成功", map("isLastPage", last(page, ARTICLES, d.articles.size()), "Artical", articleBeans(page(d.articles, page, ARTICLES))));
    }

    private List<Object> articleBeans(List<Article> list) {
        List<Object> out = new ArrayList<>();
        for (Article a : list) {
            out.add(map("id", String.valueOf(a.id), "title", a.title, "author", a.author, "image", a.image,
                    "reading", a.reading, "create_time", a.create_time));
        }
        return out;
    }

    private Object articleDetail(int id) {
        for (Article a : d.articles) {
            if (a.id == id) {
                a.reading++;
                return ok("获取成功", map("Artical", List.of(map("id", String.valueOf(a.id), "title", a.title, "author", a.author,
                        "content", a.content, "image", a.image, "is_original", a.is_original, "reading", a.reading, "create_time", a.create_time))));
            }
        }
        return refuse("文章不存在");
    }

    /** The most searched words first, then the seeded ones; ten at most. */
    private List<String> hotKeywords() {
        List<String> words = d.searchCounts.entrySet().stream()
                .sorted(Map.Entry.<String, Integer>comparingByValue().reversed().thenComparing(Map.Entry.comparingByKey()))
                .map(Map.Entry::getKey).collect(Collectors.toList());
        Set<String> out = new LinkedHashSet<>(words);
        out.addAll(d.hotKeywords);
        return out.stream().limit(10).collect(Collectors.toList());
    }

    private Object associationWords(String keyword) {
        Set<String> titles = new LinkedHashSet<>();
        if (!empty(keyword)) {
            String k = keyword.trim();
            for (Author a : d.authors) {
                if (a.name.contains(k)) {
                    titles.add(a.name);
                }
            }
            for (Poem p : d.poems) {
                if (p.title.contains(k)) {
                    titles.add(p.title);
                }
            }
        }
        List<Object> out = titles.stream().limit(10).map(t -> map("title", t)).collect(Collectors.toList());
        return ok("获取成功", map("associationWord", out));
    }

    /** Poems whose title, author, tags or text hold a keyword ("w1|w2|w3" or "w1 w2" = any of them); title hits first. */
    private Object searchList(User me, String keyword, int page) {
        List<String> words = new ArrayList<>();
        for (String w : String.valueOf(keyword == null ? "" : keyword).split("[|\\s]+")) {
            if (!w.trim().isEmpty()) {
                words.add(w.trim());
            }
        }
        Map<Poem, Integer> rank = new HashMap<>();
        for (Poem p : d.poems) {
            String author = d.author(p.author_id).name;
            int best = Integer.MAX_VALUE;
            for (String w : words) {
                int r = p.title.contains(w) ? 0 : author.contains(w) ? 1 : p.tags.contains(w) ? 2 : p.text().contains(w) ? 3 : Integer.MAX_VALUE;
                best = Math.min(best, r);
            }
            if (best != Integer.MAX_VALUE) {
                rank.put(p, best);
            }
        }
        List<Poem> found = new ArrayList<>(rank.keySet());
        found.sort(Comparator.comparingInt((Poem p) -> rank.get(p)).thenComparingInt(p -> p.id));
        if (page <= 1 && !found.isEmpty()) {
            for (String w : words) {
                d.searchCounts.merge(w, 1, Integer::sum);
            }
        }
        return ok("获取成功", map("searchList", poemBeans(me, page(found, page, PAGE))));
    }

    // ================= poems =================

    private List<Poem> poemsOf(int authorId) {
        return d.poems.stream().filter(p -> p.author_id == authorId).collect(Collectors.toList());
    }

    /** type "1": the poems of author id keyword; "2".."8" (or none): the poems tagged keyword. */
    private Object poetryList(User me, String type, String keyword, int page) {
        List<Poem> list;
        if ("1".equals(type)) {
            list = poemsOf(num(keyword, -1));
        } else {
            String k = keyword == null ? "" : keyword.trim();
            list = d.poems.stream().filter(p -> p.tags.contains(k)).collect(Collectors.toList());
        }
        return ok("获取成功", map("Poetrys", poemBeans(me, page(list, page, PAGE))));
    }

    private Object poetryAuthors(String dynasty) {
        List<Object> out = new ArrayList<>();
        for (Author a : d.authors) {
            if (a.dynasty.equals(dynasty)) {
                out.add(map("id", a.id, "author", a.name, "num", poemsOf(a.id).size(), "avatar", a.avatar, "dynasty", a.dynasty));
            }
        }
        return ok("获取成功", map("authors", out));
    }

    private Object poetryDetail(User me, int id) {
        Poem p = d.poem(id);
        return p == null ? refuse("诗词不存在") : ok("获取成功", map("PoetryDetail", poemBean(me, p, true)));
    }

    private Object authorDetail(int id) {
        Author a = d.author(id);
        if (a == null) {
            return refuse("作者不存在");
        }
        return ok("获取成功", map("AuthorDetail", map("author", a.name, "dynasty", a.dynasty, "title", a.title,
                "num", poemsOf(a.id).size(), "styled", a.styled, "avatar", a.avatar, "introduce", a.intro)));
    }

    private Object toggleFavorite(User me, int poemId) {
        if (d.poem(poemId) == null) {
            return refuse("诗词不存在");
        }
        if (d.favorites.removeIf(f -> f.user_id.equals(me.userid) && f.poem_id == poemId)) {
            return ok("取消收藏成功", null);
        }
        Data.Favorite f = new Data.Favorite();
        f.user_id = me.userid;
        f.poem_id = poemId;
        f.create_time = now();
        d.favorites.add(f);
        return ok("收藏成功", null);
    }

    private Object modifyList(int poemId) {
        List<Object> out = new ArrayList<>();
        List<Data.Correction> list = d.corrections.stream().filter(c -> c.poem_id == poemId).collect(Collectors.toList());
        Collections.reverse(list);
        for (Data.Correction c : list) {
            User u = d.user(c.user_id);
            out.add(map("id", String.valueOf(c.id), "avatar", u == null ? "img/avatar_default.png" : u.avatar,
                    "nick_name", u == null ? "已注销用户" : u.nick_name, "content", c.content, "status", c.status, "create_time", c.create_time));
        }
        return ok("获取成功", map("modifyList", out));
    }

    private Object addCorrection(User me, int poemId, String content) {
        if (d.poem(poemId) == null) {
            return refuse("诗词不存在");
        }
        if (empty(content) || content.trim().isEmpty()) {
            return refuse("请输入勘误内容");
        }
        Data.Correction c = new Data.Correction();
        c.id = d.nextId++;
        c.poem_id = poemId;
        c.user_id = me.userid;
        c.content = content.trim();
        c.create_time = now();
        d.corrections.add(c);
        return ok("提交成功，我们会尽快核实", null);
    }

    private Object poemComments(User me, int poemId, int page) {
        return ok("获取成功", map("commonList", commentBeans(me, "p", newestFirst(d.poemComments, poemId), page)));
    }

    private Object addPoemComment(User me, Map<String, String> p) {
        Poem poem = d.poem(num(p.get("poetryid"), -1));
        Object refused = checkComment(me, poem == null, "诗词不存在", p);
        if (refused != null) {
            return refused;
        }
        d.poemComments.add(newComment(me, poem.id, p));
        return ok("评论成功", null);
    }

    private Object likePoemComment(User me, int commentId) {
        Comment c = d.comment(d.poemComments, commentId);
        if (c == null) {
            return refuse("评论不存在");
        }
        if (!d.likes.add("p:" + c.id + ":" + me.userid)) {
            return refuse("您已经点过赞了");
        }
        c.likes++;
        return ok("点赞成功", null);
    }

    // ================= books and reading =================

    private Object bookList(String typeId, int page) {
        List<Book> list = d.books.stream().filter(b -> "all".equals(typeId) || b.type_id == num(typeId, -2)).collect(Collectors.toList());
        List<Object> out = new ArrayList<>();
        for (Book b : page(list, page, PAGE)) {
            out.add(bookBean(b));
        }
        return ok("获取成功", map("booklist", out));
    }

    private Map<String, Object> bookBean(Book b) {
        return map("book_id", String.valueOf(b.book_id), "title", b.title, "image", b.image, "author", b.author,
                "dynasty", b.dynasty, "description", b.description);
    }

    private Object catalog(int bookId) {
        Book b = d.book(bookId);
        if (b == null) {
            return refuse("书籍不存在");
        }
        List<Object> out = new ArrayList<>();
        List<String> rolls = new ArrayList<>();
        for (int i = 0; i < b.chapters.size(); i++) {
            Chapter c = b.chapters.get(i);
            if (!rolls.contains(c.roll_name)) {
                rolls.add(c.roll_name);
            }
            out.add(map("id", c.id, "idx", i + 1, "title", c.title, "words", c.words(), "roll_name", c.roll_name,
                    "roll_id", String.valueOf(rolls.indexOf(c.roll_name) + 1), "book_id", String.valueOf(b.book_id), "is_vip", 0));
        }
        return ok("获取成功", map("BookCatalog", out));
    }

    private Object bookInfo(User me, int bookId) {
        Book b = d.book(bookId);
        if (b == null) {
            return refuse("书籍不存在");
        }
        Data.ReadRecord r = me == null ? null : readRecord(me, bookId);
        return ok("获取成功", map("bookInfo", bookBean(b),
                "readRecord", r == null ? null : map("chapter_id", r.chapter_id, "chapter_name", r.chapter_name, "create_time", r.create_time),
                "isReading", r != null));
    }

    private Object chapterInfo(int chapterId) {
        Chapter c = d.chapter(chapterId);
        if (c == null) {
            return refuse("章节不存在");
        }
        c.view++;
        Book b = d.bookOf(c);
        int roll = 1;
        for (Chapter other : b.chapters) {
            if (other == c) {
                break;
            }
            if (!other.roll_name.equals(c.roll_name)) {
                roll++;
            }
        }
        return ok("获取成功", map("chapterInfo", map("book_id", String.valueOf(b.book_id), "content", c.content, "id", c.id,
                "is_vip", 0, "roll_id", roll, "title", c.title, "view", c.view, "words", c.words(), "yuewen_ccid", 0, "yuewen_cvid", 0)));
    }

    private Data.ReadRecord readRecord(User me, int bookId) {
        for (Data.ReadRecord r : d.readRecords) {
            if (r.user_id.equals(me.userid) && r.book_id == bookId) {
                return r;
            }
        }
        return null;
    }

    /** One record per book: the chapter read last. */
    private Object addReadRecord(User me, Map<String, String> p) {
        Book b = d.book(num(p.get("bookid"), -1));
        Chapter c = d.chapter(num(p.get("chapterid"), -1));
        if (b == null || c == null || !b.chapters.contains(c)) {
            return refuse("章节不存在");
        }
        Data.ReadRecord r = readRecord(me, b.book_id);
        if (r == null) {
            r = new Data.ReadRecord();
            r.id = d.nextId++;
            r.user_id = me.userid;
            r.book_id = b.book_id;
        } else {
            d.readRecords.remove(r);
        }
        r.chapter_id = c.id;
        r.chapter_name = empty(p.get("chaptername")) ? c.title : p.get("chaptername");
        r.create_time = now();
        d.readRecords.add(r);
        return ok("记录成功", null);
    }

    private Object myRecords(User me, int page) {
        List<Data.ReadRecord> list = d.readRecords.stream().filter(r -> r.user_id.equals(me.userid)).collect(Collectors.toList());
        Collections.reverse(list);
        List<Object> out = new ArrayList<>();
        for (Data.ReadRecord r : page(list, page, PAGE)) {
            Book b = d.book(r.book_id);
            Chapter c = d.chapter(r.chapter_id);
            out.add(map("id", String.valueOf(r.id), "book_id", String.valueOf(r.book_id), "chapter_id", r.chapter_id,
                    "chapter_name", r.chapter_name, "title", b == null ? "" : b.title, "words", c == null ? 0 : c.words(),
                    "create_time", r.create_time));
        }
        return ok("获取成功", map("ReadRecord", out));
    }

    private Object deleteRecord(User me, int id) {
        return d.readRecords.removeIf(r -> r.id == id && r.user_id.equals(me.userid)) ? ok("删除成功", null) : refuse("记录不存在");
    }

    // ================= find: originals =================

    private List<Original> sorted(Predicate<Original> which) {
        List<Original> list = d.originals.stream().filter(which).collect(Collectors.toList());
        list.sort(Comparator.comparingLong((Original o) -> -o.create_time).thenComparingInt(o -> -o.id));
        return list;
    }

    private List<Object> userOriginals(User me, String userId, int page) {
        return originalBeans(me, page(sorted(o -> o.user_id.equals(userId)), page, PAGE));
    }

    private List<Object> originalBeans(User me, List<Original> list) {
        List<Object> out = new ArrayList<>();
        for (Original o : list) {
            out.add(originalBean(me, o));
        }
        return out;
    }

    private Map<String, Object> originalBean(User me, Original o) {
        User u = d.user(o.user_id);
        return map("id", String.valueOf(o.id), "user_id", o.user_id, "nick_name", u == null ? "已注销用户" : u.nick_name,
                "avatar", u == null ? "img/avatar_default.png" : u.avatar, "title", o.title, "content", o.content,
                "pic1", nz(o.pic1), "pic2", nz(o.pic2), "pic3", nz(o.pic3), "create_time", o.create_time, "likes", o.likes,
                "comments", o.comments, "isClick", me != null && d.likes.contains("o:" + o.id + ":" + me.userid) ? "1" : "");
    }

    private Object originalDetail(User me, int id) {
        Original o = d.original(id);
        return o == null ? refuse("作品不存在") : ok("获取成功", map("originaDetail", originalBean(me, o)));
    }

    private Object originalComments(User me, int id, int page) {
        return ok("获取成功", map("commonList", commentBeans(me, "c", newestFirst(d.originalComments, id), page)));
    }

    private Object addOriginalComment(User me, Map<String, String> p) {
        Original o = d.original(num(p.get("originalid"), -1));
        Object refused = checkComment(me, o == null, "作品不存在", p);
        if (refused != null) {
            return refused;
        }
        Comment c = newComment(me, o.id, p);
        d.originalComments.add(c);
        o.comments++;
        if (!o.user_id.equals(me.userid)) {
            message(o.user_id, 1, o.id, me.nick_name + " 评论了你的作品《" + o.title + "》：" + c.content);
        }
        if (!"0".equals(c.parent_user_id) && !c.parent_user_id.equals(o.user_id) && !c.parent_user_id.equals(me.userid)) {
            message(c.parent_user_id, 1, o.id, me.nick_name + " 回复了你在《" + o.title + "》下的评论：" + c.content);
        }
        return ok("评论成功", null);
    }

    /** type 1 likes an original (its owner gets a message), type 2 a comment under one. */
    private Object likeOnFind(User me, int type, int id) {
        if (type == 2) {
            Comment c = d.comment(d.originalComments, id);
            if (c == null) {
                return refuse("评论不存在");
            }
            if (!d.likes.add("c:" + c.id + ":" + me.userid)) {
                return refuse("您已经点过赞了");
            }
            c.likes++;
            return ok("点赞成功", null);
        }
        Original o = d.original(id);
        if (o == null) {
            return refuse("作品不存在");
        }
        if (!d.likes.add("o:" + o.id + ":" + me.userid)) {
            return refuse("您已经点过赞了");
        }
        o.likes++;
        if (!o.user_id.equals(me.userid)) {
            message(o.user_id, 2, o.id, me.nick_name + " 赞了你的作品《" + o.title + "》");
        }
        return ok("点赞成功", null);
    }

    private Object publish(User me, Map<String, String> p) {
        if (empty(p.get("title")) || p.get("title").trim().isEmpty()) {
            return refuse("请输入标题");
        }
        if (empty(p.get("content")) || p.get("content").trim().isEmpty()) {
            return refuse("请输入内容");
        }
        Original o = new Original();
        o.id = d.nextId++;
        o.user_id = me.userid;
        o.title = p.get("title").trim();
        o.content = p.get("content").trim();
        o.pic1 = p.get("pic1");
        o.pic2 = p.get("pic2");
        o.pic3 = p.get("pic3");
        o.create_time = now();
        d.originals.add(o);
        return ok("发布成功", null);
    }

    private Object otherUser(User me, String otherId) {
        User other = d.user(otherId);
        if (other == null) {
            return refuse("用户不存在");
        }
        // the first page: the app's first load-more asks getUserOriginalListByPage for page 2
        List<Object> works = originalBeans(me, page(sorted(o -> o.user_id.equals(otherId)), 1, PAGE));
        return ok("获取成功", map("UserInfo", userBean(other, false), "OriginalList", works));
    }

    private Object complain(User me, Map<String, String> p) {
        if (me.userid.equals(p.get("complaintUserid"))) {
            return refuse("不能举报自己");
        }
        Data.Report r = new Data.Report();
        r.id = d.nextId++;
        r.user_id = me.userid;
        r.complaint_user_id = p.get("complaintUserid");
        r.list_id = p.get("listId");
        r.type = p.get("type");
        r.reason = empty(p.get("reason")) ? " " : p.get("reason");
        r.create_time = now();
        d.complaints.add(r);
        return ok("举报成功，我们会尽快核实处理", null);
    }

    /** The app reads the reply's data as "{k=v}" and takes the text after '=': a one-field object. */
    private Object upload(Map<String, String> files) {
        String path = firstFile(files);
        return path == null ? refuse("请选择图片") : ok("上传成功", map("url", path));
    }

    private Object avatar(User me, Map<String, String> files) {
        String path = firstFile(files);
        if (path == null) {
            return refuse("请选择图片");
        }
        me.avatar = path;
        return ok("头像上传成功", map("avatar", path));
    }

    private static String firstFile(Map<String, String> files) {
        return files.containsKey("attach") ? files.get("attach") : files.values().stream().findFirst().orElse(null);
    }

    // ================= my area =================

    private Object deleteOriginal(User me, int id) {
        Original o = d.original(id);
        if (o == null || !o.user_id.equals(me.userid)) {
            return refuse("作品不存在");
        }
        d.originals.remove(o);
        d.originalComments.removeIf(c -> c.target == id);
        d.likes.removeIf(k -> k.startsWith("o:" + id + ":"));
        return ok("删除成功", null);
    }

    private Object myMessages(User me, int page) {
        List<Data.Message> list = d.messages.stream().filter(m -> m.user_id.equals(me.userid)).collect(Collectors.toList());
        Collections.reverse(list);
        List<Object> out = new ArrayList<>();
        for (Data.Message m : page(list, page, PAGE)) {
            m.read = true;
            out.add(map("id", String.valueOf(m.id), "type", m.type, "original_id", m.original_id, "content", m.content,
                    "create_time", m.create_time));
        }
        return ok("获取成功", map("msgList", out));
    }

    private Object deleteMessage(User me, int id) {
        for (Data.Message m : d.messages) {
            if (m.id == id && m.user_id.equals(me.userid)) {
                if (m.type == 0) {
                    return refuse("系统消息不能删除");
                }
                d.messages.remove(m);
                return ok("删除成功", null);
            }
        }
        return refuse("消息不存在");
    }

    private Object myFavorites(User me, int page) {
        List<Data.Favorite> list = d.favorites.stream().filter(f -> f.user_id.equals(me.userid)).collect(Collectors.toList());
        Collections.reverse(list);
        List<Poem> poems = new ArrayList<>();
        for (Data.Favorite f : page(list, page, PAGE)) {
            poems.add(d.poem(f.poem_id));
        }
        return ok("获取成功", map("FavoriteRecord", poemBeans(me, poems)));
    }

    private Object updateUser(User me, Map<String, String> p) {
        if (empty(p.get("nickname")) || p.get("nickname").trim().isEmpty()) {
            return refuse("昵称不能为空");
        }
        me.nick_name = p.get("nickname").trim();
        me.styled = nz(p.get("styled")).trim();
        me.title = nz(p.get("title")).trim();
        me.sex = num(p.get("sex"), me.sex);
        me.introduce = nz(p.get("introduce")).trim();
        return ok("修改成功", null);
    }

    private Object feedback(User me, String content, String mobile) {
        if (empty(content) || content.trim().isEmpty()) {
            return refuse("请输入反馈内容");
        }
        if (empty(mobile)) {
            return refuse("请输入手机号");
        }
        if (!mobile.matches("1[3-9]\\d{9}")) {
            return refuse("请输入正确的手机号");
        }
        Data.Report r = new Data.Report();
        r.id = d.nextId++;
        r.user_id = me.userid;
        r.type = "feedback";
        r.reason = content.trim();
        r.mobile = mobile;
        r.create_time = now();
        d.feedbacks.add(r);
        me.mobile = mobile;
        return ok("感谢您的反馈", null);
    }

    private Object knowledgeTitles() {
        List<Object> out = new ArrayList<>();
        for (Data.Knowledge k : d.knowledge) {
            out.add(map("id", k.id, "Title", k.Title));
        }
        return ok("获取成功", map("knowledgeTitle", out));
    }

    private Object knowledgeDetail(int id) {
        for (Data.Knowledge k : d.knowledge) {
            if (k.id == id) {
                return ok("获取成功", map("knowledgeDetail", k));
            }
        }
        return refuse("知识点不存在");
    }

    /** The 平水韵 groups (ym_shi) and the 词林正韵 部 (ym_ci) of the keyword's first known character. */
    private Object similarWords(String keyword) {
        String k = nz(keyword).trim();
        for (int i = 0; i < k.length(); i++) {
            String ch = k.substring(i, i + 1);
            List<String> shi = new ArrayList<>();
            Map<String, Set<String>> ci = new TreeMap<>();
            for (Data.Rhyme r : d.rhymes) {
                if (r.chars.contains(ch)) {
                    shi.add("平水韵·" + r.shi + "：" + spaced(r.chars));
                    ci.put(r.ci, new LinkedHashSet<>());
                }
            }
            if (shi.isEmpty()) {
                continue;
            }
            for (Data.Rhyme r : d.rhymes) {
                if (ci.containsKey(r.ci)) {
                    for (char c : r.chars.toCharArray()) {
                        ci.get(r.ci).add(String.valueOf(c));
                    }
                }
            }
            List<String> ciText = new ArrayList<>();
            for (Map.Entry<String, Set<String>> e : ci.entrySet()) {
                ciText.add("词林正韵·" + e.getKey() + "（平声）：" + String.join(" ", e.getValue()));
            }
            return ok("获取成功", map("rules", null, "wrods", map("ym_shi", String.join("\n\n", shi), "ym_ci", String.join("\n\n", ciText))));
        }
        return refuse("暂未收录该字的同韵字");
    }

    private Object mould(String keyword) {
        for (Data.Mould m : d.moulds) {
            if (m.keyword.equals(nz(keyword).trim())) {
                return ok("获取成功", map("rules", map("id", String.valueOf(d.moulds.indexOf(m) + 1), "description", m.description,
                        "example", m.example), "wrods", null));
            }
        }
        return refuse("暂无数据");
    }

    // ================= WeChat order (nothing here pays) =================

    private Object wxOrder(User me, int goodsId) {
        Data.Goods g = null;
        for (Data.Goods x : d.vipGoods) {
            if (x.id == goodsId) {
                g = x;
            }
        }
        if (g == null) {
            return refuse("商品不存在");
        }
        Data.Order o = new Data.Order();
        o.order_no = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + (100000 + rnd.nextInt(900000));
        o.user_id = me.userid;
        o.goods_id = g.id;
        o.price = g.price;
        // The prepay id is made here from the order number, not issued by WeChat Pay, so no
        // payment order exists behind it.
        o.prepayid = "wx" + md5(o.order_no).substring(0, 28);
        o.create_time = now();
        d.orders.add(o);
        Map<String, String> req = new TreeMap<>();
        req.put("appid", System.getProperty("poetry.wxAppId", "YOUR_WECHAT_APP_ID"));
        req.put("partnerid", System.getProperty("poetry.wxPartnerId", "YOUR_PARTNER_ID"));
        req.put("prepayid", o.prepayid);
        req.put("package", "Sign=WXPay");
        req.put("noncestr", randomText(16));
        req.put("timestamp", String.valueOf(o.create_time));
        StringBuilder sb = new StringBuilder();
        req.forEach((k, v) -> sb.append(k).append('=').append(v).append('&'));
        String sign = md5(sb + "key=" + System.getProperty("poetry.wxPayKey", "YOUR_PAY_KEY")).toUpperCase();
        return ok("下单成功", map("appid", req.get("appid"), "partnerid", req.get("partnerid"), "prepayid", o.prepayid,
                "packageValue", "Sign=WXPay", "noncestr", req.get("noncestr"), "timestamp", req.get("timestamp"), "sign", sign,
                "order_no", o.order_no));
    }

    private Object wxPayStatus(User me, String orderNo) {
        for (Data.Order o : d.orders) {
            if (o.order_no.equals(orderNo) && o.user_id.equals(me.userid)) {
                return ok(o.status == 1 ? "支付成功" : "订单未支付", map("order_no", o.order_no, "status", o.status));
            }
        }
        return refuse("订单不存在");
    }

    // ================= PK =================

    static boolean vip(User u) {
        return u.vip_level > 0 && (u.vip_etime == 0 || u.vip_etime > now());
    }

    /** Gives back one stamina point per HP_SECONDS since last_hp_time, up to HP_MAX. */
    private static void settleHp(User u) {
        long now = now();
        while (u.HP < HP_MAX && now >= u.last_hp_time + HP_SECONDS) {
            u.HP++;
            u.last_hp_time += HP_SECONDS;
        }
        if (u.HP >= HP_MAX) {
            u.last_hp_time = now;
        }
    }

    private static long countdown(User u) {
        return vip(u) || u.HP >= HP_MAX ? 0 : Math.max(0, u.last_hp_time + HP_SECONDS - now());
    }

    private Object myGameInfo(User me) {
        settleHp(me);
        Map<String, Object> info = map("userid", me.userid, "nick_name", me.nick_name, "mobile", nz(me.mobile), "avatar", me.avatar,
                "played", me.played, "win", me.win, "HP", me.HP, "stars", me.stars, "last_hp_time", me.last_hp_time,
                "countdown_time", countdown(me), "vip_stime", me.vip_stime, "vip_etime", me.vip_etime, "vip_level", me.vip_level,
                "last_login_time", me.last_login_time, "remain_days", remainDays(me), "rank", rankName(me.rank_level),
                "reg_type", me.reg_type, "introduce", nz(me.introduce), "rank_level", me.rank_level, "title", nz(me.title),
                "styled", nz(me.styled));
        return ok("获取成功", map("Myinfo", info, "showGift", 1));
    }

    /** AddType 1: the countdown ran out (the point is given even if the clock is a little early); 2: a reward video. */
    private Object incHp(User me, int type) {
        int before = me.HP;
        if (!vip(me)) {
            settleHp(me);
            if (me.HP == before && me.HP < HP_MAX) {
                me.HP++;
                if (type == 1 || me.HP >= HP_MAX) {
                    me.last_hp_time = now();
                }
            }
        }
        int num = me.HP - before;
        return ok(num > 0 ? "体力+" + num : "体力已满", map("type", type, "num", num, "countdown_time", countdown(me)));
    }

    private Object randNum(User me) {
        if (me.randNum == null) {
            me.randNum = String.valueOf(100000 + rnd.nextInt(900000));
        }
        return ok("获取成功", map("randNum", me.randNum));
    }

    private static final Comparator<User> BY_RANK = Comparator.comparingInt((User u) -> -u.rank_level)
            .thenComparingInt(u -> -u.stars).thenComparingInt(u -> -u.win).thenComparing(u -> u.userid);

    /** World: everyone who has played, best first. Friends: me plus whoever liked, commented on or replied to me, and whom I did. */
    private Object rankList(User me, boolean world, int page) {
        List<User> list;
        if (world) {
            list = d.users.stream().filter(u -> u.played > 0).sorted(BY_RANK).collect(Collectors.toList());
        } else {
            Set<String> ids = friends(me);
            list = d.users.stream().filter(u -> ids.contains(u.userid)).sorted(BY_RANK).collect(Collectors.toList());
        }
        List<Object> rows = new ArrayList<>();
        for (User u : page(list, page, PAGE)) {
            rows.add(map("id", u.userid, "nick_name", u.nick_name, "rank_level", u.rank_level, "stars", u.stars, "avatar", u.avatar));
        }
        int pos = list.indexOf(me) + 1;
        Map<String, Object> mine = map("id", me.userid, "nick_name", me.nick_name, "rank_level", me.rank_level, "stars", me.stars,
                "avatar", me.avatar, "inList", world && pos > 0 && pos <= 100 ? pos : 0);
        return ok("获取成功", map("MyInfo", mine, world ? "WorldRanklist" : "MyFriendsRankList", rows));
    }

    private Set<String> friends(User me) {
        String id = me.userid;
        Set<String> ids = new LinkedHashSet<>();
        ids.add(id);
        for (String like : d.likes) {
            String[] k = like.split(":");
            Original o = "o".equals(k[0]) ? d.original(num(k[1], -1)) : null;
            if (o != null) {
                link(ids, id, k[2], o.user_id);
            }
        }
        for (Comment c : d.originalComments) {
            Original o = d.original(c.target);
            if (o != null) {
                link(ids, id, c.user_id, o.user_id);
            }
            link(ids, id, c.user_id, c.parent_user_id);
        }
        for (Comment c : d.poemComments) {
            link(ids, id, c.user_id, c.parent_user_id);
        }
        return ids;
    }

    private static void link(Set<String> ids, String me, String a, String b) {
        if (me.equals(a) && b != null && !"0".equals(b)) {
            ids.add(b);
        } else if (me.equals(b)) {
            ids.add(a);
        }
    }

    private Object postQuestion(User me, Map<String, String> p) {
        String[][] checks = {{"question", "请输入问题"}, {"A", "请输入答案A"}, {"B", "请输入答案B"}, {"C", "请输入答案C"}, {"D", "请输入答案D"}};
        for (String[] c : checks) {
            if (empty(p.get(c[0])) || p.get(c[0]).trim().isEmpty()) {
                return refuse(c[1]);
            }
        }
        if (!nz(p.get("answer")).matches("[ABCD]")) {
            return refuse("请选择答案");
        }
        Question q = new Question();
        q.id = d.nextId++;
        q.question = p.get("question").trim();
        q.A = p.get("A").trim();
        q.B = p.get("B").trim();
        q.C = p.get("C").trim();
        q.D = p.get("D").trim();
        q.answer = p.get("answer");
        q.user_id = me.userid;
        d.submittedQuestions.add(q);
        return ok("提交成功，审核通过后将加入题库", null);
    }

    /**
     * Costs one stamina point (VIP: none), draws the questions and an opponent near the level, and
     * plays the opponent at once: per question an answer (right more often on higher levels) and,
     * when right, a score 40..200 (the last question counts double, as for the player).
     */
    private Object startGame(User me, String levelText) {
        int level = num(levelText, me.rank_level);
        if (level < 1 || level > me.rank_level) {
            return refuse("您的段位还未达到该等级");
        }
        if (!vip(me)) {
            settleHp(me);
            if (me.HP <= 0) {
                return fail("体力值不够，请稍后再来或观看视频领取体力");
            }
            if (me.HP >= HP_MAX) {
                me.last_hp_time = now();
            }
            me.HP--;
        }
        Game g = new Game();
        g.id = d.nextGameId++;
        g.user_id = me.userid;
        g.level = level;
        List<Question> bank = new ArrayList<>(d.questions);
        Collections.shuffle(bank, rnd);
        g.questions.addAll(bank.subList(0, Math.min(MATCH_QUESTIONS, bank.size())));
        User opp = opponent(me, level);
        g.opponent_id = opp.userid;
        double skill = Math.min(0.9, 0.45 + 0.05 * level);
        for (int i = 0; i < g.questions.size(); i++) {
            Question q = g.questions.get(i);
            String answer;
            int score = 0;
            if (rnd.nextDouble() < skill) {
                answer = q.answer;
                score = (40 + 20 * rnd.nextInt(9)) * (i == g.questions.size() - 1 ? 2 : 1);
            } else {
                List<String> wrong = new ArrayList<>(List.of("A", "B", "C", "D"));
                wrong.remove(q.answer);
                answer = wrong.get(rnd.nextInt(wrong.size()));
            }
            g.opponentTotal += score;
            g.play2Answer.add(map("answer", answer, "score", score));
        }
        d.games.put(g.id, g);
        List<Object> questions = new ArrayList<>();
        for (Question q : g.questions) {
            questions.add(map("id", q.id, "question", q.question, "A", q.A, "B", q.B, "C", q.C, "D", q.D, "answer", q.answer));
        }
        Map<String, Object> p2 = map("userid", opp.userid, "avatar", opp.avatar, "nick_name", opp.nick_name, "styled", nz(opp.styled),
                "title", nz(opp.title), "introduce", nz(opp.introduce), "HP", opp.HP, "played", opp.played, "win", opp.win,
                "rank", rankName(opp.rank_level), "stars", opp.stars, "vip_level", opp.vip_level, "vip_stime", opp.vip_stime,
                "vip_etime", opp.vip_etime, "rank_level", opp.rank_level);
        return ok("匹配成功", map("Player2Info", p2, "ExamID", level, "GameId", g.id, "Questions", questions, "Play2Answer", g.play2Answer));
    }

    /** Someone else who has played, as near the level as there is. */
    private User opponent(User me, int level) {
        List<User> others = d.users.stream().filter(u -> u != me && u.played > 0).collect(Collectors.toList());
        Collections.shuffle(others, rnd);
        others.sort(Comparator.comparingInt(u -> Math.abs(u.rank_level - level)));
        if (!others.isEmpty()) {
            return others.get(0);
        }
        User bot = new User();
        bot.userid = "0";
        bot.nick_name = "书生";
        bot.avatar = "img/avatar_default.png";
        bot.rank_level = level;
        return bot;
    }

    /**
     * Scores the player's answers ("s1,s2,..."; any negative = forfeit = loss) against the opponent's
     * total: a win adds a star and a stamina point (up to HP_MAX), a loss takes a star; enough
     * stars for the level raise the level.
     */
    private Object gameOver(User me, long gameId, String scores) {
        Game g = d.games.get(gameId);
        if (g == null || !g.user_id.equals(me.userid)) {
            return fail("对局不存在");
        }
        if (g.over) {
            return refuse("本局已结算");
        }
        boolean forfeit = empty(scores);
        int total = 0;
        for (String s : nz(scores).split(",")) {
            int v = num(s.trim(), 0);
            if (v < 0) {
                forfeit = true;
            } else {
                total += v;
            }
        }
        g.over = true;
        g.scores = scores;
        g.myTotal = total;
        g.result = forfeit || total < g.opponentTotal ? "loss" : total > g.opponentTotal ? "win" : "draw";
        d.lastGameOverScores = scores;
        me.played++;
        if ("win".equals(g.result)) {
            me.win++;
            me.stars++;
            Data.Rank r = d.rank(me.rank_level);
            if (r != null && d.rank(me.rank_level + 1) != null && me.stars >= r.stars) {
                me.rank_level++;
                me.stars = 0;
            }
        } else if ("loss".equals(g.result)) {
            me.fail++;
            me.stars = Math.max(0, me.stars - 1);
        }
        settleHp(me);
        if ("win".equals(g.result) && !vip(me) && me.HP < HP_MAX) {
            me.HP++;
            if (me.HP >= HP_MAX) {
                me.last_hp_time = now();
            }
        }
        Map<String, Object> info = map("userid", me.userid, "fail", me.fail, "nick_name", me.nick_name, "HP", me.HP,
                "played", me.played, "win", me.win, "rank", rankName(me.rank_level), "stars", me.stars, "rank_level", me.rank_level,
                "avatar", me.avatar);
        String msg = "win".equals(g.result) ? "恭喜获胜" : "loss".equals(g.result) ? "很遗憾，本局失败" : "平局";
        return ok(msg, map("UserInfoNew", info));
    }

    private String rankName(int level) {
        Data.Rank r = d.rank(level);
        return r == null ? "" : r.name;
    }

    // ================= image recognition stand-in =================

    private Object token(Map<String, String> p) {
        // Any non-empty client_id and client_secret get a token here; the real token endpoint
        // issues one only for a registered client whose secret matches.
        if (!"client_credentials".equals(p.get("grant_type")) || empty(p.get("client_id")) || empty(p.get("client_secret"))) {
            return map("error", "invalid_client", "error_description", "unknown client id");
        }
        String token = "24." + md5(uuid()) + "." + (now() + 2592000);
        d.tokens.add(token);
        return map("access_token", token, "expires_in", 2592000, "scope", "brain_all_scope");
    }

    /** Names the picture's main colours (红, 黄, 绿, 青, 蓝, 紫, 白, 黑), the largest share first, three at most. */
    private Object classify(String token, String image) {
        long logId = System.nanoTime();
        // A token is checked only for being in the stored set, so it never runs out here, whatever
        // expires_in and the time inside it say; a real access token stops working after
        // expires_in seconds.
        if (token == null || !d.tokens.contains(token)) {
            return map("log_id", logId, "error_code", 110, "error_msg", "Access token invalid or no longer valid");
        }
        BufferedImage img = null;
        try {
            String b64 = nz(image);
            b64 = b64.contains(",") && b64.startsWith("data:") ? b64.substring(b64.indexOf(',') + 1) : b64;
            img = ImageIO.read(new ByteArrayInputStream(Base64.getMimeDecoder().decode(b64)));
        } catch (IOException | IllegalArgumentException e) {
            img = null;
        }
        if (img == null) {
            return map("log_id", logId, "error_code", 216201, "error_msg", "image format error");
        }
        // Where a real image-classification service names the objects and scenes it finds, this
        // reply only names colours, and "root" is always 颜色.
        int step = (int) Math.max(1, Math.sqrt((double) img.getWidth() * img.getHeight() / 40000));
        Map<String, Integer> counts = new HashMap<>();
        int all = 0;
        for (int y = 0; y < img.getHeight(); y += step) {
            for (int x = 0; x < img.getWidth(); x += step) {
                int rgb = img.getRGB(x, y);
                counts.merge(colourName((rgb >> 16) & 0xff, (rgb >> 8) & 0xff, rgb & 0xff), 1, Integer::sum);
                all++;
            }
        }
        List<Map.Entry<String, Integer>> ranked = new ArrayList<>(counts.entrySet());
        ranked.sort(Map.Entry.<String, Integer>comparingByValue().reversed());
        List<Object> result = new ArrayList<>();
        for (Map.Entry<String, Integer> e : ranked) {
            double share = (double) e.getValue() / all;
            if (result.isEmpty() || (share >= 0.1 && result.size() < 3)) {
                result.add(map("keyword", e.getKey(), "root", "颜色", "score", Math.round(share * 1000) / 1000.0));
            }
        }
        return map("log_id", logId, "result_num", result.size(), "result", result);
    }

    static String colourName(int r, int g, int b) {
        float[] hsb = Color.RGBtoHSB(r, g, b, null);
        float h = hsb[0] * 360, s = hsb[1], v = hsb[2];
        if (v < 0.2f) {
            return "黑";
        }
        if (s < 0.18f) {
            return v >= 0.55f ? "白" : "黑";
        }
        if (h < 20 || h >= 330) {
            return "红";
        }
        if (h < 70) {
            return "黄";
        }
        if (h < 165) {
            return "绿";
        }
        if (h < 200) {
            return "青";
        }
        return h < 260 ? "蓝" : "紫";
    }

    // ================= web pages (GET) =================

    /** The pages the app or its share links open; null = not found. */
    String page(String path, Map<String, String> q) {
        switch (path) {
            case "":
                return html("诗词后端", "<p>诗词应用的后端替身正在运行。</p>");
            case "h5/article.html":
                for (Article a : d.articles) {
                    if (a.id == num(q.get("id"), -1)) {
                        return html(a.title, "<h3>" + esc(a.title) + "</h3><p>" + esc(a.author) + "</p>" + a.content);
                    }
                }
                return null;
            case "api/index/userprotocolnew.html":
                return html("用户协议", d.pages.get("userprotocolnew"));
            case "api/index/privacyprotocolnew.html":
                return html("隐私政策", d.pages.get("privacyprotocolnew"));
            case "api/index/sharepoetry.html": {
                Poem p = d.poem(num(q.get("poetry_id"), -1));
                return p == null ? null : html(p.title, "<h3>" + esc(p.title) + "</h3><p>" + esc(d.author(p.author_id).dynasty) + " · "
                        + esc(d.author(p.author_id).name) + "</p><p>" + String.join("<br>", p.lines) + "</p>" + nz(p.notes));
            }
            case "api/index/shareoriginal.html": {
                Original o = d.original(num(q.get("original_id"), -1));
                User u = o == null ? null : d.user(o.user_id);
                return o == null ? null : html(o.title, "<h3>" + esc(o.title) + "</h3><p>" + esc(u == null ? "" : u.nick_name) + "</p><p>"
                        + esc(o.content).replace("\n", "<br>") + "</p>");
            }
            case "api/index/sharebook.html": {
                Book b = d.book(num(q.get("book_id"), -1));
                return b == null ? null : html(b.title, "<h3>" + esc(b.title) + "</h3><p>" + esc(b.author) + "</p><p>" + esc(b.description) + "</p>");
            }
            default:
                return null;
        }
    }

    private static String html(String title, String body) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width,initial-scale=1\">"
                + "<title>" + esc(title) + "</title></head><body>" + body + "</body></html>";
    }

    private static String esc(String s) {
        return nz(s).replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    // ================= shared bits =================

    private Map<String, Object> userBean(User u, boolean withCredentials) {
        Map<String, Object> m = map("userid", u.userid);
        if (withCredentials) {
            m.put("account", u.account);
            m.put("password", u.password);
        }
        m.putAll(map("nick_name", u.nick_name, "avatar", u.avatar, "introduce", nz(u.introduce), "title", nz(u.title),
                "styled", nz(u.styled), "sex", u.sex, "mobile", nz(u.mobile), "reg_type", u.reg_type, "vip_level", u.vip_level,
                "vip_stime", u.vip_stime, "vip_etime", u.vip_etime, "remain_days", remainDays(u), "rank", rankName(u.rank_level),
                "rank_level", u.rank_level, "stars", u.stars, "HP", u.HP, "played", u.played, "win", u.win, "fail", u.fail));
        return m;
    }

    private static String remainDays(User u) {
        if (!vip(u)) {
            return "未开通";
        }
        return u.vip_etime == 0 ? "VIP会员" : "剩余" + Math.max(0, (u.vip_etime - now() + 86399) / 86400) + "天";
    }

    private List<Object> poemBeans(User me, List<Poem> list) {
        List<Object> out = new ArrayList<>();
        for (Poem p : list) {
            out.add(poemBean(me, p, false));
        }
        return out;
    }

    private Map<String, Object> poemBean(User me, Poem p, boolean withNotes) {
        Author a = d.author(p.author_id);
        boolean fav = me != null && d.favorites.stream().anyMatch(f -> f.user_id.equals(me.userid) && f.poem_id == p.id);
        Map<String, Object> m = map("id", String.valueOf(p.id), "title", p.title, "author", a.name, "tags", String.join(",", p.tags),
                "dynasty", a.dynasty, "content", String.join("<br>", p.lines), "image", "", "author_id", String.valueOf(a.id),
                "media_url", nz(p.media_url), "is_favorites", fav);
        if (withNotes) {
            m.put("notes", nz(p.notes));
        }
        return m;
    }

    private List<Comment> newestFirst(List<Comment> all, int target) {
        List<Comment> list = all.stream().filter(c -> c.target == target).collect(Collectors.toList());
        Collections.reverse(list);
        return list;
    }

    private List<Object> commentBeans(User me, String kind, List<Comment> list, int page) {
        List<Object> out = new ArrayList<>();
        for (Comment c : page(list, page, PAGE)) {
            User u = d.user(c.user_id);
            out.add(map("comment_id", String.valueOf(c.id), "user_id", c.user_id, "nick_name", u == null ? "已注销用户" : u.nick_name,
                    "avatar", u == null ? "img/avatar_default.png" : u.avatar, "content", c.content, "create_time", c.create_time,
                    "likes", c.likes, "isClick", me != null && d.likes.contains(kind + ":" + c.id + ":" + me.userid) ? "1" : ""));
        }
        return out;
    }

    /** The checks both comment endpoints make; null when the comment may be stored. */
    private Object checkComment(User me, boolean missing, String missingText, Map<String, String> p) {
        if (missing) {
            return refuse(missingText);
        }
        if (empty(p.get("content")) || p.get("content").trim().isEmpty()) {
            return refuse("请输入评论内容");
        }
        if (me.userid.equals(p.get("parentuserid"))) {
            return refuse("不能回复自己");
        }
        return null;
    }

    private Comment newComment(User me, int target, Map<String, String> p) {
        Comment c = new Comment();
        c.id = d.nextId++;
        c.target = target;
        c.user_id = me.userid;
        c.parent_id = empty(p.get("parentid")) ? "0" : p.get("parentid");
        c.parent_user_id = empty(p.get("parentuserid")) ? "0" : p.get("parentuserid");
        c.content = p.get("content").trim();
        c.create_time = now();
        return c;
    }

    private void message(String userId, int type, int originalId, String content) {
        Data.Message m = new Data.Message();
        m.id = d.nextId++;
        m.user_id = userId;
        m.type = type;
        m.original_id = originalId;
        m.content = content;
        m.create_time = now();
        d.messages.add(m);
    }

    static <T> List<T> page(List<T> all, int page, int size) {
        int from = (Math.max(page, 1) - 1) * size;
        return from >= all.size() ? new ArrayList<>() : new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }

    private static boolean last(int page, int size, int total) {
        return Math.max(page, 1) * size >= total;
    }

    private static String spaced(String chars) {
        StringBuilder sb = new StringBuilder();
        for (char c : chars.toCharArray()) {
            sb.append(sb.length() == 0 ? "" : " ").append(c);
        }
        return sb.toString();
    }

    static int num(String s, int fallback) {
        try {
            return s == null ? fallback : Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    private static boolean empty(String s) {
        return s == null || s.isEmpty();
    }

    private static String nz(String s) {
        return s == null ? "" : s;
    }

    private String randomText(int n) {
        String abc = "abcdefghijkmnpqrstuvwxyz23456789";
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < n; i++) {
            sb.append(abc.charAt(rnd.nextInt(abc.length())));
        }
        return sb.toString();
    }

    private static String uuid() {
        return java.util.UUID.randomUUID().toString();
    }

    static String md5(String s) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
