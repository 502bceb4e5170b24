/*
 * Carries one game session: the opponent's profile, an exam id, the question list, the opponent's
 * answers and a game id. Every type in the file is Parcelable, so a whole session can be passed in
 * a Bundle. GameInfo's writeToParcel delegates to the nested beans' own writeToParcel through
 * writeParcelable and writeTypedList. Each Parcel constructor reads back in exactly the order its
 * writeToParcel wrote. Fields are declared after the methods, but only the parcel order matters
 * for serialization.
 */
package com.briviza.poetry.homemodule.mode;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class GameInfo implements Parcelable {

    /**
     * The write order is Player2Info, ExamID, Questions, Play2Answer, then GameId. The Parcel
     * constructor must read in the same sequence, or later values are read from the wrong bytes.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable records the object's class name before its contents, which is why the
        // reader needs a class loader. A null Player2Info is written as a null marker and read
        // back as null.
        dest.writeParcelable(this.Player2Info, flags);
        dest.writeInt(this.ExamID);
        // writeTypedList writes the size and then each item. A null list is written as -1, and
        // createTypedArrayList turns that back into null, so a null Questions or Play2Answer
        // survives the round trip as null.
        dest.writeTypedList(this.Questions);
        dest.writeTypedList(this.Play2Answer);
        dest.writeLong(this.GameId);
    }

    /**
     * The empty constructor is for building a session through the setters.
     */
    public GameInfo() {}

    public GameInfo(Parcel in) {
        // The bean's own class loader is passed so the Player2InfoBean class can be found when
        // unparceling.
        this.Player2Info = in.readParcelable(Player2InfoBean.class.getClassLoader());
        this.ExamID = in.readInt();
        // Uses the nested CREATORs, so each nested bean's field order must also match its
        // writeToParcel.
        this.Questions = in.createTypedArrayList(QuestionsBean.CREATOR);
        this.Play2Answer = in.createTypedArrayList(Play2AnswerBean.CREATOR);
        // GameId is read last, as a long, to match the final writeLong.
        this.GameId = in.readLong();
    }

    /**
     * Parcel readers need this static CREATOR to rebuild GameInfo and to allocate arrays of it.
     */
    public static final Creator<GameInfo> CREATOR = new Creator<GameInfo>() {
        @Override
        public GameInfo createFromParcel(Parcel source) {
            return new GameInfo(source);
        }

        @Override
        public GameInfo[] newArray(int size) {
            return new GameInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Declaring these after the methods does not change their parcel position; only the order in
     * writeToParcel and the constructor counts.
     */
    private Player2InfoBean Player2Info;
    private int ExamID;
    private long GameId;
    private List<QuestionsBean> Questions;
    private List<Play2AnswerBean> Play2Answer;

    public int getExamID() {
        return ExamID;
    }

    public long getGameId() {
        return GameId;
    }

    public List<Play2AnswerBean> getPlay2Answer() {
        return Play2Answer;
    }

    public Player2InfoBean getPlayer2Info() {
        return Player2Info;
    }

    public List<QuestionsBean> getQuestions() {
        return Questions;
    }

    public void setExamID(int ExamID) {
        this.ExamID = ExamID;
    }

    public void setGameId(long GameId) {
        this.GameId = GameId;
    }

    public void setPlay2Answer(List<Play2AnswerBean> Play2Answer) {
        this.Play2Answer = Play2Answer;
    }

    public void setPlayer2Info(Player2InfoBean Player2Info) {
        this.Player2Info = Player2Info;
    }

    public void setQuestions(List<QuestionsBean> Questions) {
        this.Questions = Questions;
    }

    /**
     * Holds the opponent's profile in 15 fields: 6 identity strings, HP, played and win, then
     * rank, stars, VIP level and start and end times, and rank_level. All 15 go through the
     * parcel.
     */
    public static class Player2InfoBean implements Parcelable {

        private String userid;
        private String avatar;
        private String nick_name;
        private String styled;
        private String title;
        private String introduce;
        private int HP;
        private int played;
        private int win;

        public String getAvatar() {
            return avatar;
        }

        public int getHP() {
            return HP;
        }

        public String getIntroduce() {
            return introduce;
        }

        public String getNick_name() {
            return nick_name;
        }

        public int getPlayed() {
            return played;
        }

        public String getRank() {
            return rank;
        }

        public int getRank_level() {
            return rank_level;
        }

        public int getStars() {
            return stars;
        }

        public String getStyled() {
            return styled;
        }

        public String getTitle() {
            return title;
        }

        public String getUserid() {
            return userid;
        }

        public long getVip_etime() {
            return vip_etime;
        }

        public int getVip_level() {
            return vip_level;
        }

        public long getVip_stime() {
            return vip_stime;
        }

        public int getWin() {
            return win;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public void setHP(int HP) {
            this.HP = HP;
        }

        public void setIntroduce(String introduce) {
            this.introduce = introduce;
        }

        public void setNick_name(String nick_name) {
            this.nick_name = nick_name;
        }

        public void setPlayed(int played) {
            this.played = played;
        }

        public void setRank(String rank) {
            this.rank = rank;
        }

        public void setRank_level(int rank_level) {
            this.rank_level = rank_level;
        }

        public void setStars(int stars) {
            this.stars = stars;
        }

        public void setStyled(String styled) {
            this.styled = styled;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setUserid(String userid) {
            this.userid = userid;
        }

        public void setVip_etime(long vip_etime) {
            this.vip_etime = vip_etime;
        }

        public void setVip_level(int vip_level) {
            this.vip_level = vip_level;
        }

        public void setVip_stime(long vip_stime) {
            this.vip_stime = vip_stime;
        }

        public void setWin(int win) {
            this.win = win;
        }

        /**
         * These six fields are declared after the setters. In the parcel they come after win, in
         * the order listed here.
         */
        private String rank;
        private int stars;
        private int vip_level;
        private long vip_stime;
        private long vip_etime;
        private int rank_level;

        public Player2InfoBean() {}

        /**
         * Reads 15 values in this order: six strings, three ints, rank as a string, two ints, two
         * longs, and rank_level as an int. writeToParcel below must write them in the same order
         * and with the same types.
         */
        public Player2InfoBean(Parcel in) {
            this.userid = in.readString();
            this.avatar = in.readString();
            this.nick_name = in.readString();
            this.styled = in.readString();
            this.title = in.readString();
            this.introduce = in.readString();
            this.HP = in.readInt();
            this.played = in.readInt();
            this.win = in.readInt();
            this.rank = in.readString();
            this.stars = in.readInt();
            this.vip_level = in.readInt();
            this.vip_stime = in.readLong();
            this.vip_etime = in.readLong();
            this.rank_level = in.readInt();
        }

        /**
         * Mirrors the constructor's read order. Changing a type here, for example writing
         * vip_stime as an int, would shift every value read after it.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.userid);
            dest.writeString(this.avatar);
            dest.writeString(this.nick_name);
            dest.writeString(this.styled);
            dest.writeString(this.title);
            dest.writeString(this.introduce);
            dest.writeInt(this.HP);
            dest.writeInt(this.played);
            dest.writeInt(this.win);
            dest.writeString(this.rank);
            dest.writeInt(this.stars);
            dest.writeInt(this.vip_level);
            dest.writeLong(this.vip_stime);
            dest.writeLong(this.vip_etime);
            dest.writeInt(this.rank_level);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<Player2InfoBean> CREATOR = new Creator<Player2InfoBean>() {
            @Override
            public Player2InfoBean createFromParcel(Parcel source) {
                return new Player2InfoBean(source);
            }

            @Override
            public Player2InfoBean[] newArray(int size) {
                return new Player2InfoBean[size];
            }
        };
    }

    /**
     * One multiple-choice question with four option texts, A to D, and an answer string. The class
     * does not check that answer matches one of the options.
     */
    public static class QuestionsBean implements Parcelable {

        private int id;
        private String question;
        private String A;
        private String B;
        private String C;
        private String D;
        private String answer;

        public String getA() {
            return A;
        }

        public String getAnswer() {
            return answer;
        }

        public String getB() {
            return B;
        }

        public String getC() {
            return C;
        }

        public String getD() {
            return D;
        }

        public int getId() {
            return id;
        }

        public String getQuestion() {
            return question;
        }

        public void setA(String A) {
            this.A = A;
        }

        public void setAnswer(String answer) {
            this.answer = answer;
        }

        public void setB(String B) {
            this.B = B;
        }

        public void setC(String C) {
            this.C = C;
        }

        public void setD(String D) {
            this.D = D;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setQuestion(String question) {
            this.question = question;
        }

        public QuestionsBean() {}

        /**
         * Reads id first as an int, then question, the four options and answer as strings,
         * matching writeToParcel below.
         */
        public QuestionsBean(Parcel in) {
            this.id = in.readInt();
            this.question = in.readString();
            this.A = in.readString();
            this.B = in.readString();
            this.C = in.readString();
            this.D = in.readString();
            this.answer = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.id);
            dest.writeString(this.question);
            dest.writeString(this.A);
            dest.writeString(this.B);
            dest.writeString(this.C);
            dest.writeString(this.D);
            dest.writeString(this.answer);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<QuestionsBean> CREATOR = new Creator<QuestionsBean>() {
            @Override
            public QuestionsBean createFromParcel(Parcel source) {
                return new QuestionsBean(source);
            }

            @Override
            public QuestionsBean[] newArray(int size) {
                return new QuestionsBean[size];
            }
        };
    }

    /**
     * One of the opponent's answers: the answer text and its score.
     */
    public static class Play2AnswerBean implements Parcelable {

        private String answer;
        private int score;

        public Play2AnswerBean() {}

        public String getAnswer() {
            return answer;
        }

        public int getScore() {
            return score;
        }

        public void setAnswer(String answer) {
            this.answer = answer;
        }

        public void setScore(int score) {
            this.score = score;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.answer);
            dest.writeInt(this.score);
        }

        /**
         * Reads answer then score, the same order writeToParcel writes them.
         */
        public Play2AnswerBean(Parcel in) {
            this.answer = in.readString();
            this.score = in.readInt();
        }

        public static final Creator<Play2AnswerBean> CREATOR = new Creator<Play2AnswerBean>() {
            @Override
            public Play2AnswerBean createFromParcel(Parcel source) {
                return new Play2AnswerBean(source);
            }

            @Override
            public Play2AnswerBean[] newArray(int size) {
                return new Play2AnswerBean[size];
            }
        };

        /**
         * Returns 0 because the bean carries no file descriptors, as with the other beans in this
         * file.
         */
        @Override
        public int describeContents() {
            return 0;
        }
    }

}
