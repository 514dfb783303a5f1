package stubserver;

// Replacement of the app's backend (the .asmx web service and its pages): the records it keeps in memory.
// The seed (seed.json on the class path, from stubs/data) is read straight into these classes by Gson.

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class Data {
    private Data() {
    }

    /** A parent's account; the child's profile is kept on the same record. */
    static final class User {
        int userId;
        String phone = "";
        String password = "";
        String nickname = "";
        String userUrl = "";
        int gender = 1;
        String birthday = "1970-01-01";
        String height = "0";
        String weight = "0";
        String address = "";
        String deviceTokens = "";
    }

    static final class Doctor {
        int doctorId;
        String phone = "";
        String password = "";
        String doctorName = "";
        String position = "";
        String major = "";
        String hospital = "";
        String professionalTitles = "";
        String imageUrl = "";
        String skilled = "";
        String introduction = "";
        String date = "";
        List<Integer> dutyDays = new ArrayList<>();
        int fans;
        int answers;
        transient boolean signedIn;
    }

    static final class Blog {
        int doctorBlogId;
        int doctorId;
        String title = "";
        String summary = "";
        String imageUrl = "";
        String createTime = "";
        String content = "";
    }

    /** A comment on a blog article or a reply to a forum post; userId 0 means a seeded writer named here. */
    static final class Comment {
        int id;
        int targetId;
        int userId;
        int doctorId;
        String name = "";
        String image = "";
        String text = "";
        String createTime = "";
    }

    static final class Campaign {
        int activityId;
        String theme = "";
        String content = "";
        String address = "";
        String imageUrl = "";
        int startDays;
        String startTime = "";
        String endTime = "";
    }

    /** A forum post ("hot topic"); the sender is a doctor, a user, or a seeded name. */
    static final class Post {
        int forum_id;
        int group_id;
        int doctorId;
        int userId;
        String senderName = "";
        String senderImage = "";
        String title = "";
        String content = "";
        String createtime = "";
        List<String> images = new ArrayList<>();
        int browseCount;
        int praiseCount;
        List<Comment> replies = new ArrayList<>();
    }

    /** A disease group of the forum. */
    static final class Group {
        int groupId;
        String groupName = "";
        String imageUrl = "";
        String introduction = "";
    }

    static final class Reminder {
        int week;
        String title = "";
        String content = "";
    }

    static final class Link {
        String imageUrl = "";
        String linkUrl = "";
        String publishDate = "";
    }

    static final class Page {
        String title = "";
        String body = "";
    }

    /** A consultation: the asker's form, question and photos, then the thread. */
    static final class Question {
        int id;
        int userId;
        String userPhone = "";
        String content = "";
        String question = "";
        String createTime = "";
        String ageText = "";
        String issolve = "0";
        String remark = "";
        int isAppraised;
        int attitude;
        int effect;
        String suggestion = "";
        List<String> images = new ArrayList<>();
        List<Msg> msgs = new ArrayList<>();
        List<SeedAnswer> answers = new ArrayList<>();
    }

    /** One thread entry after the opening: type 0 from a user, type 1 from a doctor; one text, image or voice clip. */
    static final class Msg {
        int id;
        int senderId;
        int type;
        String content = "";
        String image = "";
        String audio = "";
        String audioSeconds = "";
        String createTime = "";
    }

    static final class SeedAnswer {
        int doctorId;
        String createTime = "";
        String content = "";
    }

    static final class Seed {
        List<User> users = new ArrayList<>();
        List<Doctor> doctors = new ArrayList<>();
        List<Blog> blogs = new ArrayList<>();
        List<Comment> blogComments = new ArrayList<>();
        List<Campaign> campaigns = new ArrayList<>();
        List<Group> groups = new ArrayList<>();
        List<Post> posts = new ArrayList<>();
        List<Reminder> reminders = new ArrayList<>();
        List<Link> banners = new ArrayList<>();
        List<Link> babyHealth = new ArrayList<>();
        List<Question> questions = new ArrayList<>();
        Map<String, String> splash;
        Map<String, String> dutyTime;
        Map<String, Page> pages;
        Map<String, String> images;
    }
}
