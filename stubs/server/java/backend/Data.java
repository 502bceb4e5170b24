package backend;

import com.google.gson.Gson;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The backend replacement's state: the seed read from /backend/seed.json (poems, authors, books,
 * quiz questions, community users and their originals, ...) plus everything the app creates while
 * the server runs. All of it is in memory; whoever reads or changes it holds this object's lock.
 * Field names are the seed file's keys.
 */
public class Data {

    public static class Author {
        public int id;
        public String name, dynasty, styled, title, avatar, intro;
    }

    public static class Poem {
        public int id, author_id;
        public String title, notes, media_url;
        public List<String> lines = new ArrayList<>();
        /** Categories (唐诗三百首, 中秋, 柳, 长安, 思乡, ...) the lists and the library look up. */
        public List<String> tags = new ArrayList<>();

        public String text() {
            return String.join("", lines);
        }
    }

    public static class Banner {
        public int type;
        public String image, url, android_page, android_id;
    }

    public static class Article {
        public int id, is_original;
        public String title, author, image, content;
        public long reading, create_time;
    }

    public static class BookType {
        public int type_id;
        public String type_name, image;
    }

    public static class Book {
        public int book_id, type_id;
        public String title, author, dynasty, image, description;
        public List<Chapter> chapters = new ArrayList<>();
    }

    public static class Chapter {
        public int id, view;
        public String roll_name, title, content;

        public int words() {
            return content.replace("\n", "").length();
        }
    }

    public static class Knowledge {
        public int id;
        public String Title, content;
    }

    public static class Question {
        public int id;
        public String question, A, B, C, D, answer;
        /** Who submitted it (PostMyQuestion); null for the seeded bank. */
        public String user_id;
    }

    public static class Mould {
        public String keyword, description, example;
    }

    /** One 平水韵 group (shi) with the 词林正韵 部 (ci) it belongs to. */
    public static class Rhyme {
        public String shi, ci, chars;
    }

    public static class Goods {
        public int id, days;
        public String name, description, display_money, price;
    }

    public static class Rank {
        public int id, stars;
        public String name;
    }

    public static class User {
        public String userid, account, password, apiKey, nick_name, avatar, styled, title, introduce, mobile;
        public String openid, unionid, randNum;
        public int sex, reg_type, vip_level, HP = 5, played, win, fail, stars, rank_level = 1;
        public long vip_stime, vip_etime, last_hp_time, last_login_time, create_time;
    }

    public static class Original {
        public int id, likes, comments;
        public String user_id, title, content, pic1, pic2, pic3;
        public long create_time;
        public boolean selected;
    }

    /** A comment on a poem (poemComments) or on an original (originalComments). */
    public static class Comment {
        public int id, target, likes;
        public String user_id, parent_id, parent_user_id, content;
        public long create_time;
    }

    public static class Message {
        public int id, type, original_id;
        public String user_id, content;
        public long create_time;
        public boolean read;
    }

    public static class Favorite {
        public String user_id;
        public int poem_id;
        public long create_time;
    }

    public static class Correction {
        public int id, poem_id, status;
        public String user_id, content;
        public long create_time;
    }

    public static class ReadRecord {
        public int id, book_id, chapter_id;
        public String user_id, chapter_name;
        public long create_time;
    }

    /** A stored complaint (doComplaint) or feedback (doFeedback; type "feedback", reason = text). */
    public static class Report {
        public int id;
        public String user_id, complaint_user_id, list_id, type, reason, mobile;
        public long create_time;
    }

    public static class Game {
        public long id;
        public String user_id, opponent_id, scores, result;
        public int level, opponentTotal, myTotal;
        public List<Question> questions = new ArrayList<>();
        public List<Map<String, Object>> play2Answer = new ArrayList<>();
        public boolean over;
    }

    /** The app version the server announces at sign-in (versionInfo). */
    public static class Version {
        public int version_code = 1;
        public String version_name = "1.0", content = "", download_url = "";
    }

    public static class Order {
        public String order_no, user_id, price, prepayid;
        public int goods_id, status;
        public long create_time;
    }

    // ---- seed ----
    public List<Author> authors = new ArrayList<>();
    public List<Poem> poems = new ArrayList<>();
    public List<Banner> banners = new ArrayList<>();
    public List<Article> articles = new ArrayList<>();
    public List<BookType> bookTypes = new ArrayList<>();
    public List<Book> books = new ArrayList<>();
    public List<Knowledge> knowledge = new ArrayList<>();
    public List<Question> questions = new ArrayList<>();
    public List<Mould> moulds = new ArrayList<>();
    public List<Rhyme> rhymes = new ArrayList<>();
    public List<Goods> vipGoods = new ArrayList<>();
    public List<Rank> ranks = new ArrayList<>();
    public List<String> hotKeywords = new ArrayList<>();
    public List<User> users = new ArrayList<>();
    public List<Original> originals = new ArrayList<>();
    public Map<String, String> pages = new HashMap<>();
    public String welcome;
    public Version versionInfo = new Version();

    // ---- created while running ----
    public List<Comment> poemComments = new ArrayList<>();
    public List<Comment> originalComments = new ArrayList<>();
    public List<Message> messages = new ArrayList<>();
    public List<Favorite> favorites = new ArrayList<>();
    public List<Correction> corrections = new ArrayList<>();
    public List<ReadRecord> readRecords = new ArrayList<>();
    public List<Report> complaints = new ArrayList<>();
    public List<Report> feedbacks = new ArrayList<>();
    public List<Question> submittedQuestions = new ArrayList<>();
    public List<Order> orders = new ArrayList<>();
    public Map<Long, Game> games = new HashMap<>();
    /** Likes as "kind:targetId:userid"; kind o = original, c = original comment, p = poem comment. */
    public Set<String> likes = new HashSet<>();
    public Map<String, Integer> searchCounts = new HashMap<>();
    public Set<String> tokens = new HashSet<>();
    /** The scores string of the last GameOver (what the app sent). */
    public String lastGameOverScores;
    public int nextId = 1000;
    public int nextUserId = 200001;
    public long nextGameId = 1;

    static Data load() throws IOException {
        try (InputStream in = Data.class.getResourceAsStream("/backend/seed.json")) {
            if (in == null) {
                throw new IOException("/backend/seed.json is not on the class path");
            }
            try (Reader r = new InputStreamReader(in, StandardCharsets.UTF_8)) {
                Data d = new Gson().fromJson(r, Data.class);
                for (User u : d.users) {
                    u.HP = 5;
                    u.create_time = u.last_login_time = Api.now();
                }
                return d;
            }
        }
    }

    public User user(String userid) {
        if (userid == null) {
            return null;
        }
        for (User u : users) {
            if (userid.equals(u.userid)) {
                return u;
            }
        }
        return null;
    }

    public User userByAccount(String account) {
        for (User u : users) {
            if (account != null && account.equals(u.account)) {
                return u;
            }
        }
        return null;
    }

    public Author author(int id) {
        for (Author a : authors) {
            if (a.id == id) {
                return a;
            }
        }
        return null;
    }

    public Poem poem(int id) {
        for (Poem p : poems) {
            if (p.id == id) {
                return p;
            }
        }
        return null;
    }

    public Book book(int id) {
        for (Book b : books) {
            if (b.book_id == id) {
                return b;
            }
        }
        return null;
    }

    public Chapter chapter(int id) {
        for (Book b : books) {
            for (Chapter c : b.chapters) {
                if (c.id == id) {
                    return c;
                }
            }
        }
        return null;
    }

    public Book bookOf(Chapter c) {
        for (Book b : books) {
            if (b.chapters.contains(c)) {
                return b;
            }
        }
        return null;
    }

    public Original original(int id) {
        for (Original o : originals) {
            if (o.id == id) {
                return o;
            }
        }
        return null;
    }

    public Comment comment(List<Comment> list, int id) {
        for (Comment c : list) {
            if (c.id == id) {
                return c;
            }
        }
        return null;
    }

    public Rank rank(int level) {
        for (Rank r : ranks) {
            if (r.id == level) {
                return r;
            }
        }
        return null;
    }
}
