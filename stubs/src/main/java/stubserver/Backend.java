package stubserver;

// Replacement of the app's backend: the .asmx web service (User, SMS, Doctor, AskDoctor, Disease and Html
// services), the pages and files it serves, and the weather service the home screen asks. It keeps accounts,
// questions and their threads, uploads, follows, collections, comments and praises in memory, seeded from
// seed.json. Answers are JSON objects with "Status" "1" on success and "0" with "Reason"/"Message" on failure.

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.Period;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import javax.imageio.ImageIO;

final class Backend {
    private static final DateTimeFormatter MINUTE = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");
    private static final String[] STAR_SIGNS = {"摩羯座", "水瓶座", "双鱼座", "白羊座", "金牛座", "双子座", "巨蟹座",
            "狮子座", "处女座", "天秤座", "天蝎座", "射手座", "摩羯座"};
    private static final int[] STAR_SIGN_START = {20, 19, 21, 20, 21, 22, 23, 23, 23, 24, 23, 22};

    private final Data.Seed seed;
    private final LocalDate seedDay = LocalDate.now();
    private final Map<Integer, Data.User> users = new LinkedHashMap<>();
    private final Map<Integer, Data.Doctor> doctors = new LinkedHashMap<>();
    private final Map<Integer, Data.Question> questions = new LinkedHashMap<>();
    private final List<Data.Comment> blogComments = new ArrayList<>();
    private final Map<Integer, Set<Integer>> follows = new HashMap<>();
    private final Map<Integer, LinkedHashSet<Integer>> marks = new HashMap<>();
    private final Map<Integer, Set<Integer>> praises = new HashMap<>();
    private final Map<String, String> smsCodes = new HashMap<>();
    private final Map<String, byte[]> files = new HashMap<>();
    private final Set<String> sentInClear = Collections.synchronizedSet(new LinkedHashSet<>()); // over plain HTTP, read by tests
    private final SecureRandom random = new SecureRandom();
    private int nextUserId = 1001;
    private int nextQuestionId = 1;
    private int nextMsgId = 1;
    private int nextCommentId = 1;
    private int nextUpload = 1;

    Backend() throws IOException {
        try (InputStream in = Backend.class.getResourceAsStream("seed.json")) {
            if (in == null) {
                throw new IOException("seed.json is not on the class path (stubs/data)");
            }
            seed = new Gson().fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), Data.Seed.class);
        }
        for (Data.User u : seed.users) {
            u.userId = nextUserId++;
            users.put(u.userId, u);
        }
        for (Data.Doctor d : seed.doctors) {
            doctors.put(d.doctorId, d);
        }
        for (Data.Comment c : seed.blogComments) {
            c.id = nextCommentId++;
            blogComments.add(c);
        }
        for (Data.Post p : seed.posts) {
            for (Data.Comment c : p.replies) {
                c.id = nextCommentId++;
                c.targetId = p.forum_id;
            }
        }
        for (Data.Question q : seed.questions) {
            q.id = nextQuestionId++;
            q.userId = userByPhone(q.userPhone).userId;
            for (Data.SeedAnswer a : q.answers) {
                Data.Msg m = addMsg(q, 1, a.doctorId);
                m.content = a.content;
                m.createTime = a.createTime;
            }
            questions.put(q.id, q);
        }
    }

    // ------------------------------------------------------------------ service methods

    /** Runs one method of the web service; null when there is no such method. */
    synchronized JsonObject call(String method, Map<String, String> p, String base) {
        if (base.startsWith("http:")) {
            sentInClear.add(method);
        }
        switch (method) {
            case "Login": return login(p, base);
            case "Register": return register(p);
            case "VerficationCode": return verificationCode(p);
            case "FindPassword": return findPassword(p);
            case "ChangePassword": return changePassword(p);
            case "GetUserInfo": return getUserInfo(p, base);
            case "ProfileComplete": return profileComplete(p);
            case "ImageUpload": return imageUpload(p, base);
            case "GetDoctorList": return doctorList(p, base, false);
            case "GetOnDutyDoctorList": return doctorList(p, base, true);
            case "SearchAllDoctor": return searchDoctor(p, base);
            case "GetDoctorDetail": return doctorDetail(p, base);
            case "GetRateDoctorList": return followedDoctors(p, base);
            case "RateDoctor": return follow(p, true);
            case "CanncelRateDoctor": return follow(p, false);
            case "GetActivityList": return campaignList(p, base);
            case "GetActivityDetail": return campaignDetail(p, base);
            case "MarkActivity": return mark(p, true);
            case "CanncelMarkActivity": return mark(p, false);
            case "GetMarkActivity": return markedCampaigns(p, base);
            case "GetDoctorBlogComment": return blogCommentList(p, base);
            case "CommentBlog": return commentBlog(p);
            case "AskDoctorWithImages": return ask(p);
            case "GetAskListUser": return allQuestions(p, base);
            case "DoctorAnswerList": return myQuestions(p, base);
            case "GetQuestionDetail": return questionDetail(p, base);
            case "doctorhf": return sendText(p);
            case "DoctorAnswerImageUpload": return sendImage(p, base);
            case "DoctorAnswerAudio": return sendAudio(p, base);
            case "AppraiseQuestion": return appraise(p);
            case "GetHotFormListWithPraise":
            case "GetHotFormList": return postList(p, base, true);
            case "GetFormList": return postList(p, base, false);
            case "GetRepliesDetail": return replyList(p, base);
            case "RepliesPost": return reply(p);
            case "Praise": return praise(p);
            case "ForumPost": return newPost(p);
            case "GetRecommendDisease": return groups(base);
            case "LoginAdPage": return splash(base);
            case "DoctorOnDutyTime": return dutyTime();
            case "MainList2": return homeCards(p, base);
            case "MainPageBanner": return links(seed.banners, p, base, false);
            case "BabyHealth": return links(seed.babyHealth, p, base, true);
            case "CareForRemind": return reminder(p);
            case "CareForRemindList": return reminderList(p);
            case "PrivacyPolicy":
            case "AboutMe":
            case "IntroductionPageUser": return ok("Message", url(base, "Html/" + method + ".html"));
            default: return null;
        }
    }

    // ---- accounts

    private JsonObject login(Map<String, String> p, String base) {
        String phone = s(p, "phoneNumber").trim();
        String password = s(p, "password");
        if (!"1".equals(s(p, "app"))) {
            // Any other app value is the doctors' side: a doctor signs in to answer questions.
            for (Data.Doctor d : doctors.values()) {
                if (d.phone.equals(phone) && d.password.equals(password)) {
                    d.signedIn = true;
                    JsonObject o = ok("userId", d.doctorId);
                    o.add("Content", doctorJson(d, 0, base));
                    return o;
                }
            }
            return fail("用户名或密码错误");
        }
        Data.User u = userByPhone(phone);
        if (u == null || !u.password.equals(password)) {
            return fail("用户名或密码错误");
        }
        u.deviceTokens = s(p, "deviceTokens");
        JsonObject o = ok("userId", u.userId);
        o.add("Content", userJson(u, base));
        return o;
    }

    private JsonObject register(Map<String, String> p) {
        String phone = s(p, "phoneNumber").trim();
        String password = s(p, "password");
        if (!isMobile(phone)) {
            return fail("手机号格式不正确");
        }
        if (password.isEmpty()) {
            return fail("密码不能为空");
        }
        if (userByPhone(phone) != null) {
            return fail("该手机号已注册");
        }
        Data.User u = new Data.User();
        u.userId = nextUserId++;
        u.phone = phone;
        u.password = password;
        u.nickname = "宝宝" + phone.substring(phone.length() - 4);
        users.put(u.userId, u);
        JsonObject o = ok("userId", u.userId);
        o.addProperty("Message", "注册成功");
        return o;
    }

    private JsonObject verificationCode(Map<String, String> p) {
        String phone = s(p, "phoneNumber").trim();
        if (!isMobile(phone)) {
            return fail("手机号格式不正确");
        }
        String code = String.format("%04d", random.nextInt(10000));
        smsCodes.put(phone, code);
        System.out.println("[stub] SMS code for " + phone + ": " + code);
        JsonObject o = ok("code", code);
        o.addProperty("Message", "发送成功");
        return o;
    }

    private JsonObject findPassword(Map<String, String> p) {
        Data.User u = userByPhone(s(p, "phoneNumber").trim());
        if (u == null) {
            return fail("该手机号未注册");
        }
        if (s(p, "newPassword").isEmpty()) {
            return fail("密码不能为空");
        }
        u.password = s(p, "newPassword");
        return ok("Message", "修改成功");
    }

    private JsonObject changePassword(Map<String, String> p) {
        Data.User u = user(p, "userId");
        if (u == null) {
            return fail("用户不存在");
        }
        if (!u.password.equals(s(p, "oldPassword"))) {
            return fail("原密码错误");
        }
        if (s(p, "newPassword").isEmpty()) {
            return fail("新密码不能为空");
        }
        u.password = s(p, "newPassword");
        return ok("Message", "修改成功");
    }

    private JsonObject getUserInfo(Map<String, String> p, String base) {
        Data.User u = user(p, "userId");
        if (u == null) {
            return fail("用户不存在");
        }
        JsonObject o = ok();
        o.add("Content", userJson(u, base));
        return o;
    }

    private JsonObject profileComplete(Map<String, String> p) {
        Data.User u = user(p, "userId");
        if (u == null) {
            return fail("用户不存在");
        }
        LocalDate birthday = parseDate(s(p, "birthday"));
        if (birthday == null || birthday.isAfter(LocalDate.now())) {
            return fail("出生日期不正确");
        }
        String height = s(p, "height").trim();
        String weight = s(p, "weight").trim();
        if (!height.matches("\\d{1,3}") || !weight.matches("\\d{1,3}")) {
            return fail("身高体重请填写整数");
        }
        if (p.containsKey("gender")) {
            u.gender = "0".equals(p.get("gender")) ? 0 : 1;
        }
        u.nickname = s(p, "nickName").trim();
        u.birthday = birthday.toString();
        u.height = String.valueOf(Integer.parseInt(height));
        u.weight = String.valueOf(Integer.parseInt(weight));
        u.address = s(p, "address");
        JsonObject o = ok("userId", u.userId);
        o.addProperty("Message", "修改成功");
        return o;
    }

    private JsonObject imageUpload(Map<String, String> p, String base) {
        Data.User u = user(p, "userId");
        if (u == null) {
            return fail("用户不存在");
        }
        String path = storeImage("avatar", s(p, "imageString"));
        if (path == null) {
            return fail("图片格式不正确");
        }
        if ("1".equals(s(p, "isavatar"))) {
            u.userUrl = path;
        }
        return ok("ImageUrl", url(base, path));
    }

    // ---- doctors

    private JsonObject doctorList(Map<String, String> p, String base, boolean onDuty) {
        List<Data.Doctor> list = new ArrayList<>(doctors.values());
        if (onDuty) {
            list.removeIf(d -> d.dutyDays.isEmpty());
            list.sort(Comparator.comparing(this::nextDuty));
        }
        return doctorPage(list, p, base);
    }

    private JsonObject searchDoctor(Map<String, String> p, String base) {
        String value = s(p, "value").trim();
        List<Data.Doctor> list = new ArrayList<>();
        for (Data.Doctor d : doctors.values()) {
            if (d.doctorName.contains(value) || d.hospital.contains(value) || d.major.contains(value)
                    || d.skilled.contains(value)) {
                list.add(d);
            }
        }
        return doctorPage(list, p, base);
    }

    private JsonObject followedDoctors(Map<String, String> p, String base) {
        List<Data.Doctor> list = new ArrayList<>();
        for (int id : follows.getOrDefault(i(p, "userId"), new HashSet<>())) {
            list.add(doctors.get(id));
        }
        list.sort(Comparator.comparingInt(d -> d.doctorId));
        return doctorPage(list, p, base);
    }

    private JsonObject doctorPage(List<Data.Doctor> list, Map<String, String> p, String base) {
        int viewer = i(p, "userId");
        JsonArray a = new JsonArray();
        for (Data.Doctor d : page(list, p)) {
            a.add(doctorJson(d, viewer, base));
        }
        return ok("Content", a);
    }

    private JsonObject doctorDetail(Map<String, String> p, String base) {
        Data.Doctor d = doctors.get(i(p, "doctorId"));
        if (d == null) {
            return fail("医生不存在");
        }
        return ok("Content", doctorJson(d, i(p, "userId"), base));
    }

    private JsonObject follow(Map<String, String> p, boolean on) {
        Data.User u = user(p, "userId");
        if (u == null) {
            return fail("请先登录");
        }
        if (!doctors.containsKey(i(p, "doctorId"))) {
            return fail("医生不存在");
        }
        Set<Integer> set = follows.computeIfAbsent(u.userId, k -> new HashSet<>());
        if (on) {
            set.add(i(p, "doctorId"));
        } else {
            set.remove(i(p, "doctorId"));
        }
        return ok("Message", on ? "关注成功" : "取消关注成功");
    }

    // ---- campaigns

    private JsonObject campaignList(Map<String, String> p, String base) {
        List<Data.Campaign> list = new ArrayList<>(seed.campaigns);
        list.sort(Comparator.comparing((Data.Campaign c) -> campaignStart(c)).reversed());
        JsonArray a = new JsonArray();
        for (Data.Campaign c : page(list, p)) {
            a.add(campaignJson(c, 0, base));
        }
        return ok("Content", a);
    }

    private JsonObject campaignDetail(Map<String, String> p, String base) {
        Data.Campaign c = campaign(i(p, "activityId"));
        if (c == null) {
            return fail("活动不存在");
        }
        return ok("Content", campaignJson(c, i(p, "id"), base));
    }

    private JsonObject mark(Map<String, String> p, boolean on) {
        Data.User u = user(p, "userId");
        if (u == null) {
            return fail("请先登录");
        }
        Data.Campaign c = campaign(i(p, "activityId"));
        if (c == null) {
            return fail("活动不存在");
        }
        LinkedHashSet<Integer> set = marks.computeIfAbsent(u.userId, k -> new LinkedHashSet<>());
        set.remove(c.activityId);
        if (on) {
            set.add(c.activityId);
        }
        return ok("Message", on ? "收藏成功" : "取消收藏成功");
    }

    private JsonObject markedCampaigns(Map<String, String> p, String base) {
        List<Data.Campaign> list = new ArrayList<>();
        for (int id : marks.getOrDefault(i(p, "userId"), new LinkedHashSet<>())) {
            list.add(0, campaign(id));
        }
        JsonArray a = new JsonArray();
        for (Data.Campaign c : page(list, p)) {
            a.add(campaignJson(c, i(p, "userId"), base));
        }
        return ok("Content", a);
    }

    // ---- doctors' articles and their comments

    private JsonObject blogCommentList(Map<String, String> p, String base) {
        int blogId = i(p, "doctorBlogId");
        if (blog(blogId) == null) {
            return fail("文章不存在");
        }
        List<Data.Comment> list = new ArrayList<>();
        for (Data.Comment c : blogComments) {
            if (c.targetId == blogId) {
                list.add(0, c);
            }
        }
        JsonArray a = new JsonArray();
        for (Data.Comment c : page(list, p)) {
            JsonObject o = new JsonObject();
            o.addProperty("id", c.id);
            o.addProperty("nickname", senderName(c.userId, c.doctorId, c.name));
            o.addProperty("image_url", url(base, senderImage(c.userId, c.doctorId, c.image)));
            o.addProperty("comments", URLEncoder.encode(c.text, StandardCharsets.UTF_8));
            o.addProperty("createTime", c.createTime);
            a.add(o);
        }
        JsonObject o = ok("RateCount", list.size());
        o.add("Content", a);
        return o;
    }

    private JsonObject commentBlog(Map<String, String> p) {
        Data.User u = user(p, "userId");
        if (u == null) {
            return fail("请先登录");
        }
        if (blog(i(p, "doctorBlogId")) == null) {
            return fail("文章不存在");
        }
        if (s(p, "content").trim().isEmpty()) {
            return fail("评论内容不能为空");
        }
        Data.Comment c = new Data.Comment();
        c.id = nextCommentId++;
        c.targetId = i(p, "doctorBlogId");
        c.userId = u.userId;
        c.text = s(p, "content");
        c.createTime = now();
        blogComments.add(c);
        return ok("Message", "评论成功");
    }

    // ---- questions and the consultation thread

    private JsonObject ask(Map<String, String> p) {
        Data.User u = user(p, "user_Id");
        if (u == null) {
            return fail("请先登录");
        }
        if (s(p, "content").trim().isEmpty()) {
            return fail("问题内容不能为空");
        }
        Data.Question q = new Data.Question();
        q.id = nextQuestionId++;
        q.userId = u.userId;
        q.content = s(p, "content");
        q.question = s(p, "addtional_content");
        q.createTime = now();
        q.ageText = ageNew(u);
        for (String key : new String[]{"imageStr1", "imageStr2", "imageStr3"}) {
            String path = storeImage("ask", s(p, key));
            if (path != null) {
                q.images.add(path);
            }
        }
        questions.put(q.id, q);
        return ok("askDoctorId", q.id);
    }

    private JsonObject allQuestions(Map<String, String> p, String base) {
        List<Data.Question> list = new ArrayList<>(questions.values());
        java.util.Collections.reverse(list);
        JsonArray a = new JsonArray();
        for (Data.Question q : page(list, p)) {
            a.add(questionJson(q, base));
        }
        return ok("Content", a);
    }

    /** A user's own questions (type 0), or the questions a doctor has answered (type 1). */
    private JsonObject myQuestions(Map<String, String> p, String base) {
        int sender = i(p, "sender_id");
        boolean doctor = "1".equals(s(p, "type"));
        List<Data.Question> list = new ArrayList<>();
        for (Data.Question q : questions.values()) {
            if (doctor ? answeredBy(q, sender) : q.userId == sender) {
                list.add(0, q);
            }
        }
        JsonArray a = new JsonArray();
        for (Data.Question q : page(list, p)) {
            a.add(questionJson(q, base));
        }
        JsonObject o = ok("totalNum", list.size());
        o.add("Content", a);
        return o;
    }

    private JsonObject questionDetail(Map<String, String> p, String base) {
        Data.Question q = questions.get(i(p, "askDoctorId"));
        if (q == null) {
            return fail("问题不存在");
        }
        int viewer = i(p, "id");
        Data.User asker = users.get(q.userId);
        JsonArray a = new JsonArray();
        a.add(message(asker.userId, 0, asker.nickname, url(base, asker.userUrl), 0,
                q.content + "\n" + q.question, null, null, base));
        for (String image : q.images) {
            a.add(message(asker.userId, 0, asker.nickname, url(base, asker.userUrl), 0, "", image, null, base));
        }
        for (Data.Msg m : q.msgs) {
            if (m.type == 0) {
                Data.User u = users.get(m.senderId);
                a.add(message(u.userId, 0, u.nickname, url(base, u.userUrl), 0, m.content, m.image, m, base));
            } else {
                Data.Doctor d = doctors.get(m.senderId);
                a.add(message(d.doctorId, 1, d.doctorName, url(base, d.imageUrl), follows(viewer, d.doctorId) ? 1 : 0,
                        m.content, m.image, m, base));
            }
        }
        return ok("Content", a);
    }

    private JsonObject sendText(Map<String, String> p) {
        Data.Question q = questions.get(i(p, "ask_doctor_id"));
        String refused = checkSender(q, i(p, "type"), i(p, "sender_id"));
        if (refused != null) {
            return fail(refused);
        }
        if (s(p, "content").trim().isEmpty()) {
            return fail("内容不能为空");
        }
        Data.Msg m = addMsg(q, i(p, "type"), i(p, "sender_id"));
        m.content = s(p, "content");
        return ok("doctorAnswerId", m.id);
    }

    private JsonObject sendImage(Map<String, String> p, String base) {
        Data.Question q = questions.get(i(p, "askdoctorId"));
        String refused = checkSender(q, i(p, "type"), i(p, "senderId"));
        if (refused != null) {
            return fail(refused);
        }
        String path = storeImage("chat", s(p, "imageString"));
        if (path == null) {
            return fail("图片格式不正确");
        }
        addMsg(q, i(p, "type"), i(p, "senderId")).image = path;
        return ok("ImageUrl", url(base, path));
    }

    private JsonObject sendAudio(Map<String, String> p, String base) {
        Data.Question q = questions.get(i(p, "askdoctorId"));
        String refused = checkSender(q, i(p, "type"), i(p, "senderId"));
        if (refused != null) {
            return fail(refused);
        }
        byte[] bytes = decode(s(p, "audioString"));
        if (bytes == null || bytes.length == 0) {
            return fail("语音内容为空");
        }
        String ext = startsWith(bytes, 0, "#!AMR") ? ".amr" : startsWith(bytes, 4, "ftyp") ? ".m4a" : ".aud";
        String path = "upload/audio/" + nextUpload++ + ext;
        files.put(path, bytes);
        Data.Msg m = addMsg(q, i(p, "type"), i(p, "senderId"));
        m.audio = path;
        int seconds = (int) Math.round(parseDouble(s(p, "audioSeconds")));
        m.audioSeconds = seconds > 0 ? String.valueOf(seconds) : "";
        return ok("AudioUrl", url(base, path));
    }

    private JsonObject appraise(Map<String, String> p) {
        Data.Question q = questions.get(i(p, "askDoctorId"));
        if (q == null) {
            return fail("问题不存在");
        }
        if (!"1".equals(q.issolve)) {
            return fail("医生尚未回复，暂不能评价");
        }
        if (q.isAppraised == 1) {
            return fail("已经评价过了");
        }
        int attitude = i(p, "attitude");
        int effect = i(p, "effect");
        if (attitude < 1 || attitude > 5 || effect < 1 || effect > 5) {
            return fail("评分应为1到5");
        }
        q.attitude = attitude;
        q.effect = effect;
        q.suggestion = s(p, "suggestion");
        q.isAppraised = 1;
        return ok("Message", "评价成功");
    }

    // ---- forum ("hot topics")

    private JsonObject postList(Map<String, String> p, String base, boolean hot) {
        List<Data.Post> list = new ArrayList<>();
        for (Data.Post post : seed.posts) {
            if (hot || post.group_id == i(p, "group_id")) {
                list.add(post);
            }
        }
        if (hot) {
            list.sort(Comparator.comparingInt((Data.Post x) -> x.praiseCount + 2 * x.replies.size()).reversed());
        } else {
            list.sort(Comparator.comparing((Data.Post x) -> x.createtime).reversed());
        }
        int viewer = i(p, "userId");
        JsonArray a = new JsonArray();
        for (Data.Post post : page(list, p)) {
            JsonObject o = new JsonObject();
            o.addProperty("forum_id", post.forum_id);
            o.addProperty("group_id", post.group_id);
            o.addProperty("senderName", senderName(post.userId, post.doctorId, post.senderName));
            o.addProperty("senderImage", url(base, senderImage(post.userId, post.doctorId, post.senderImage)));
            o.addProperty("title", post.title);
            o.addProperty("content", post.content);
            JsonArray images = new JsonArray();
            for (String image : post.images) {
                JsonObject io = new JsonObject();
                io.addProperty("imageUrl", url(base, image));
                images.add(io);
            }
            o.add("images", images);
            o.addProperty("createtime", post.createtime);
            o.addProperty("browseCount", String.valueOf(post.browseCount));
            o.addProperty("praiseCount", String.valueOf(post.praiseCount));
            o.addProperty("commentCount", String.valueOf(post.replies.size()));
            o.addProperty("is_praise", praises.getOrDefault(post.forum_id, new HashSet<>()).contains(viewer) ? "1" : "0");
            a.add(o);
        }
        return ok("Content", a);
    }

    private JsonObject replyList(Map<String, String> p, String base) {
        Data.Post post = post(i(p, "forumId"));
        if (post == null) {
            return fail("话题不存在");
        }
        List<Data.Comment> list = new ArrayList<>(post.replies);
        java.util.Collections.reverse(list);
        JsonArray a = new JsonArray();
        for (Data.Comment c : page(list, p)) {
            JsonObject o = new JsonObject();
            o.addProperty("repliesId", c.id);
            o.addProperty("senderName", senderName(c.userId, c.doctorId, c.name));
            o.addProperty("senderImage", url(base, senderImage(c.userId, c.doctorId, c.image)));
            o.addProperty("content", URLEncoder.encode(c.text, StandardCharsets.UTF_8));
            o.addProperty("createtime", c.createTime);
            a.add(o);
        }
        return ok("Content", a);
    }

    private JsonObject reply(Map<String, String> p) {
        Data.Post post = post(i(p, "forumId"));
        String refused = post == null ? "话题不存在" : forumSender(p);
        if (refused != null) {
            return fail(refused);
        }
        if (s(p, "content").trim().isEmpty()) {
            return fail("回复内容不能为空");
        }
        Data.Comment c = new Data.Comment();
        c.id = nextCommentId++;
        c.targetId = post.forum_id;
        c.userId = "1".equals(s(p, "type")) ? 0 : i(p, "id");
        c.doctorId = "1".equals(s(p, "type")) ? i(p, "id") : 0;
        c.text = s(p, "content");
        c.createTime = now();
        post.replies.add(c);
        return ok("Reason", "回复成功");
    }

    private JsonObject newPost(Map<String, String> p) {
        String refused = forumSender(p);
        if (refused != null) {
            return fail(refused);
        }
        if (group(i(p, "group_id")) == null) {
            return fail("小组不存在");
        }
        if (s(p, "title").trim().isEmpty() || s(p, "content").trim().isEmpty()) {
            return fail("标题和内容不能为空");
        }
        Data.Post post = new Data.Post();
        post.forum_id = seed.posts.stream().mapToInt(x -> x.forum_id).max().orElse(0) + 1;
        post.group_id = i(p, "group_id");
        post.userId = "1".equals(s(p, "type")) ? 0 : i(p, "id");
        post.doctorId = "1".equals(s(p, "type")) ? i(p, "id") : 0;
        post.title = s(p, "title").trim();
        post.content = s(p, "content");
        post.createtime = now();
        seed.posts.add(post);
        JsonObject o = ok("forumId", post.forum_id);
        o.addProperty("Message", "发表成功");
        return o;
    }

    private JsonObject groups(String base) {
        JsonArray a = new JsonArray();
        for (Data.Group g : seed.groups) {
            JsonObject o = new JsonObject();
            o.addProperty("groupId", g.groupId);
            o.addProperty("groupName", g.groupName);
            o.addProperty("imageUrl", url(base, g.imageUrl));
            o.addProperty("introduction", g.introduction);
            a.add(o);
        }
        return ok("Content", a);
    }

    private JsonObject praise(Map<String, String> p) {
        Data.Post post = post(i(p, "forumId"));
        String refused = post == null ? "话题不存在" : forumSender(p);
        if (refused != null) {
            return fail(refused);
        }
        int who = "1".equals(s(p, "type")) ? -i(p, "id") : i(p, "id");
        if (!praises.computeIfAbsent(post.forum_id, k -> new HashSet<>()).add(who)) {
            return fail("已经赞过了");
        }
        post.praiseCount++;
        return ok("Message", "点赞成功");
    }

    // ---- home, reminders, adverts, pages

    private JsonObject splash(String base) {
        JsonObject o = ok();
        for (Map.Entry<String, String> e : seed.splash.entrySet()) {
            boolean link = e.getKey().equals("AdImage") || e.getKey().equals("AdUrl");
            o.addProperty(e.getKey(), link ? url(base, e.getValue()) : e.getValue());
        }
        return o;
    }

    private JsonObject dutyTime() {
        JsonObject o = ok();
        o.addProperty("StartTime", seed.dutyTime.get("StartTime"));
        o.addProperty("EndTime", seed.dutyTime.get("EndTime"));
        return o;
    }

    /** The three home cards: this week's reminder for the child, the newest article, the next campaign. */
    private JsonObject homeCards(Map<String, String> p, String base) {
        JsonArray a = new JsonArray();
        Data.Reminder r = reminderFor(users.get(i(p, "userId")));
        a.add(card("关爱提醒", r.title, r.week, url(base, "image/home/remind.png")));
        Data.Blog b = seed.blogs.stream().max(Comparator.comparing((Data.Blog x) -> x.createTime)).get();
        a.add(card("资讯推送", b.title, b.doctorBlogId, url(base, b.imageUrl)));
        Data.Campaign c = seed.campaigns.stream().filter(x -> !campaignEnd(x).isBefore(LocalDateTime.now()))
                .min(Comparator.comparing(this::campaignStart))
                .orElseGet(() -> seed.campaigns.stream().max(Comparator.comparing(this::campaignStart)).get());
        a.add(card("近期活动", c.theme, c.activityId, url(base, c.imageUrl)));
        return ok("Content", a);
    }

    /** Banners (all of them) or the baby-health feed (paged, newest first); both also carry "result". */
    private JsonObject links(List<Data.Link> source, Map<String, String> p, String base, boolean paged) {
        List<Data.Link> list = new ArrayList<>(source);
        list.sort(Comparator.comparing((Data.Link l) -> l.publishDate).reversed());
        JsonArray a = new JsonArray();
        for (Data.Link l : paged ? page(list, p) : source) {
            JsonObject o = new JsonObject();
            o.addProperty("imageUrl", url(base, l.imageUrl));
            if (paged) {
                o.addProperty("publishDate", l.publishDate);
            }
            o.addProperty("linkUrl", url(base, l.linkUrl));
            a.add(o);
        }
        JsonObject o = ok("result", "1");
        o.add("Content", a);
        return o;
    }

    private JsonObject reminder(Map<String, String> p) {
        for (Data.Reminder r : seed.reminders) {
            if (r.week == i(p, "articleId")) {
                return ok("Message", r.content);
            }
        }
        return fail("没有这一周的提醒");
    }

    /** The reminders of weeks (articleId-10, articleId], latest week first. */
    private JsonObject reminderList(Map<String, String> p) {
        int top = i(p, "articleId");
        List<Data.Reminder> list = new ArrayList<>();
        for (Data.Reminder r : seed.reminders) {
            if (r.week <= top && r.week > top - 10) {
                list.add(r);
            }
        }
        list.sort(Comparator.comparingInt((Data.Reminder r) -> r.week).reversed());
        JsonArray a = new JsonArray();
        for (Data.Reminder r : list) {
            JsonObject o = new JsonObject();
            o.addProperty("articalId", r.week);
            o.addProperty("title", r.title);
            o.addProperty("content", r.content);
            a.add(o);
        }
        return ok("Content", a);
    }

    // ------------------------------------------------------------------ the weather service

    /** The weather service's answer for a city, computed from the city name and the day. */
    synchronized JsonObject weather(Map<String, String> p) {
        String city = s(p, "cityname").trim();
        JsonObject o = new JsonObject();
        if (city.isEmpty()) {
            o.addProperty("error_code", 10001);
            o.addProperty("reason", "城市名不能为空");
            return o;
        }
        String name = city.length() > 2 && city.endsWith("市") ? city.substring(0, city.length() - 1) : city;
        LocalDate today = LocalDate.now();
        Random r = new Random((name + today).hashCode());
        String[] kinds = {"晴", "多云", "阴", "小雨", "阵雨", "晴转多云"};
        String info = kinds[r.nextInt(kinds.length)];
        int[] monthly = {4, 7, 12, 18, 23, 27, 30, 29, 25, 19, 12, 6};
        int max = monthly[today.getMonthValue() - 1] + r.nextInt(9) - 4;
        int min = max - 3 - r.nextInt(8);
        int pm = 8 + r.nextInt(260);
        int level = pm <= 35 ? 1 : pm <= 75 ? 2 : pm <= 115 ? 3 : pm <= 150 ? 4 : pm <= 250 ? 5 : 6;
        String[] quality = {"优", "良", "轻度污染", "中度污染", "重度污染", "严重污染"};

        JsonObject realtime = new JsonObject();
        realtime.addProperty("city_name", name);
        realtime.addProperty("date", today.toString());
        JsonObject now = new JsonObject();
        now.addProperty("info", info);
        now.addProperty("temperature", String.valueOf((max + min) / 2));
        realtime.add("weather", now);
        JsonArray days = new JsonArray();
        JsonObject day = new JsonObject();
        day.addProperty("date", today.toString());
        JsonObject dayInfo = new JsonObject();
        dayInfo.add("day", array("0", info, String.valueOf(max), "东南风", "3-4级"));
        dayInfo.add("night", array("1", info, String.valueOf(min), "东南风", "微风"));
        day.add("info", dayInfo);
        days.add(day);
        JsonObject pmInner = new JsonObject();
        pmInner.addProperty("pm25", String.valueOf(pm));
        pmInner.addProperty("level", String.valueOf(level));
        pmInner.addProperty("quality", quality[level - 1]);
        JsonObject pmOuter = new JsonObject();
        pmOuter.add("pm25", pmInner);
        pmOuter.addProperty("cityName", name);
        JsonObject result = new JsonObject();
        result.add("realtime", realtime);
        result.add("weather", days);
        result.add("pm25", pmOuter);
        o.addProperty("error_code", 0);
        o.addProperty("reason", "成功");
        o.add("result", result);
        return o;
    }

    // ------------------------------------------------------------------ pages and files by GET

    /** A page or file at a path (no prefix, no leading slash): {content type, bytes}, or null when there is none. */
    synchronized Object[] get(String path, Map<String, String> query, String base) {
        byte[] bytes = files.get(path);
        if (bytes != null) {
            return new Object[]{contentType(bytes), bytes};
        }
        String spec = seed.images.get(path);
        if (spec != null) {
            bytes = solidPng(spec);
            files.put(path, bytes);
            return new Object[]{"image/png", bytes};
        }
        Data.Page page = seed.pages.get(path);
        if (page != null) {
            return html(page.title, page.body);
        }
        switch (path) {
            case "BlogDetail.aspx": {
                Data.Blog b = blog(i(query, "blogId"));
                if (b == null) {
                    return null;
                }
                Data.Doctor d = doctors.get(b.doctorId);
                return html(b.title, "<p class=\"meta\">" + esc(d.doctorName + " " + d.professionalTitles + " · "
                        + d.hospital + " · " + b.createTime) + "</p><img src=\"" + url(base, b.imageUrl) + "\">" + b.content);
            }
            case "DiseaseDetail.aspx": {
                Data.Post post = post(i(query, "forumId"));
                if (post == null) {
                    return null;
                }
                post.browseCount++;
                StringBuilder body = new StringBuilder("<p class=\"meta\">" + esc(senderName(post.userId, post.doctorId, post.senderName) + " · "
                        + post.createtime) + "</p><p>" + esc(post.content) + "</p>");
                for (String image : post.images) {
                    body.append("<img src=\"").append(url(base, image)).append("\">");
                }
                return html(post.title, body.toString());
            }
            case "ActivityDetail.aspx": {
                Data.Campaign c = campaign(i(query, "activityId"));
                if (c == null) {
                    return null;
                }
                return html(c.theme, "<img src=\"" + url(base, c.imageUrl) + "\"><p class=\"meta\">"
                        + esc(campaignTime(c) + " · " + c.address) + "</p><p>" + esc(c.content) + "</p>");
            }
            default:
                return null;
        }
    }

    // ------------------------------------------------------------------ JSON of the records

    private JsonObject userJson(Data.User u, String base) {
        LocalDate b = LocalDate.parse(u.birthday);
        JsonObject o = new JsonObject();
        o.addProperty("userId", u.userId);
        o.addProperty("appleId", 100000 + u.userId);
        o.addProperty("nickname", u.nickname);
        o.addProperty("userUrl", url(base, u.userUrl));
        o.addProperty("gender", u.gender);
        o.addProperty("year", b.getYear());
        o.addProperty("month", b.getMonthValue());
        o.addProperty("day", b.getDayOfMonth());
        o.addProperty("age", unset(u) ? 0 : Period.between(b, LocalDate.now()).getYears());
        o.addProperty("ageNew", ageNew(u));
        o.addProperty("height", u.height);
        o.addProperty("weight", u.weight);
        o.addProperty("address", u.address);
        int m = b.getMonthValue();
        o.addProperty("constellation", STAR_SIGNS[b.getDayOfMonth() < STAR_SIGN_START[m - 1] ? m - 1 : m]);
        return o;
    }

    private JsonObject doctorJson(Data.Doctor d, int viewer, String base) {
        int blogNum = 0;
        int latestBlog = 0;
        String latest = "";
        for (Data.Blog b : seed.blogs) {
            if (b.doctorId == d.doctorId) {
                blogNum++;
                if (b.createTime.compareTo(latest) > 0) {
                    latest = b.createTime;
                    latestBlog = b.doctorBlogId;
                }
            }
        }
        int answered = 0;
        for (Data.Question q : questions.values()) {
            if (answeredBy(q, d.doctorId)) {
                answered++;
            }
        }
        int fans = d.fans;
        for (Set<Integer> set : follows.values()) {
            if (set.contains(d.doctorId)) {
                fans++;
            }
        }
        JsonObject o = new JsonObject();
        o.addProperty("doctorId", d.doctorId);
        o.addProperty("doctorBlogId", latestBlog);
        o.addProperty("imageUrl", url(base, d.imageUrl));
        o.addProperty("doctorName", d.doctorName);
        o.addProperty("position", d.position);
        o.addProperty("major", d.major);
        o.addProperty("hospital", d.hospital);
        o.addProperty("professionalTitles", d.professionalTitles);
        o.addProperty("blogNum", blogNum);
        o.addProperty("ansNum", d.answers + answered);
        o.addProperty("funNum", fans);
        o.addProperty("isRate", follows(viewer, d.doctorId) ? "1" : "0");
        o.addProperty("date", d.date);
        o.addProperty("skilled", d.skilled);
        o.addProperty("introduction", d.introduction);
        o.addProperty("onDutyDate", nextDuty(d).toString());
        return o;
    }

    private JsonObject campaignJson(Data.Campaign c, int viewer, String base) {
        LocalDateTime now = LocalDateTime.now();
        String state = now.isBefore(campaignStart(c)) ? "3" : now.isAfter(campaignEnd(c)) ? "1" : "2";
        LocalDate day = seedDay.plusDays(c.startDays);
        JsonObject o = new JsonObject();
        o.addProperty("activityId", c.activityId);
        o.addProperty("theme", c.theme);
        o.addProperty("content", c.content);
        o.addProperty("time", campaignTime(c));
        o.addProperty("address", c.address);
        o.addProperty("imageUrl", url(base, c.imageUrl));
        o.addProperty("state", state);
        o.addProperty("period", String.format("%02d-%02d %s-%s", day.getMonthValue(), day.getDayOfMonth(),
                c.startTime, c.endTime));
        o.addProperty("isMark", marks.getOrDefault(viewer, new LinkedHashSet<>()).contains(c.activityId) ? 1 : 0);
        return o;
    }

    private JsonObject questionJson(Data.Question q, String base) {
        Data.User u = users.get(q.userId);
        JsonObject o = new JsonObject();
        o.addProperty("ask_doctor_id", q.id);
        o.addProperty("askDoctorId", q.id);
        o.addProperty("nickname", u.nickname);
        o.addProperty("image_url", url(base, u.userUrl));
        o.addProperty("imageUrl", url(base, u.userUrl));
        o.addProperty("content", q.content);
        o.addProperty("question", q.question);
        o.addProperty("create_time", q.createTime);
        o.addProperty("createTime", q.createTime);
        o.addProperty("issolve", q.issolve);
        o.addProperty("isAppraised", q.isAppraised);
        o.addProperty("birthday", q.ageText);
        o.addProperty("remark", q.remark);
        return o;
    }

    private JsonObject message(int senderId, int type, String name, String senderUrl, int israte, String content,
                               String image, Data.Msg m, String base) {
        JsonObject o = new JsonObject();
        o.addProperty("senderId", senderId);
        o.addProperty("type", type);
        o.addProperty("name", name);
        o.addProperty("senderUrl", senderUrl);
        o.addProperty("israte", israte);
        o.addProperty("content", content);
        JsonArray images = new JsonArray();
        if (image != null && !image.isEmpty()) {
            JsonObject io = new JsonObject();
            io.addProperty("image", url(base, image));
            io.addProperty("imageSmall", url(base, thumbPath(image)));
            images.add(io);
        }
        o.add("imageUrl", images);
        JsonArray audios = new JsonArray();
        if (m != null && !m.audio.isEmpty()) {
            JsonObject ao = new JsonObject();
            ao.addProperty("audio", url(base, m.audio));
            ao.addProperty("audioSeconds", m.audioSeconds);
            ao.addProperty("duringTime", m.audioSeconds);
            audios.add(ao);
        }
        o.add("audioUrl", audios);
        o.addProperty("duringTime", 0);
        o.addProperty("filePath", "");
        return o;
    }

    private static JsonObject card(String title, String subtitle, int id, String image) {
        JsonObject o = new JsonObject();
        o.addProperty("Title", title);
        o.addProperty("Subtitle", subtitle);
        o.addProperty("ContentId", id);
        o.addProperty("Image", image);
        return o;
    }

    // ------------------------------------------------------------------ rules

    /** Who may write in a thread: any known user (type 0), or a doctor who has signed in (type 1). */
    private String checkSender(Data.Question q, int type, int sender) {
        if (q == null) {
            return "问题不存在";
        }
        if (type == 1) {
            Data.Doctor d = doctors.get(sender);
            return d == null ? "医生不存在" : d.signedIn ? null : "医生请先登录";
        }
        return users.containsKey(sender) ? null : "请先登录";
    }

    private String forumSender(Map<String, String> p) {
        if ("1".equals(s(p, "type"))) {
            Data.Doctor d = doctors.get(i(p, "id"));
            return d != null && d.signedIn ? null : "医生请先登录";
        }
        return users.containsKey(i(p, "id")) ? null : "请先登录";
    }

    private Data.Msg addMsg(Data.Question q, int type, int sender) {
        Data.Msg m = new Data.Msg();
        m.id = nextMsgId++;
        m.type = type == 1 ? 1 : 0;
        m.senderId = sender;
        m.createTime = now();
        q.msgs.add(m);
        if (m.type == 1) {
            q.issolve = "1";
        }
        return m;
    }

    private static boolean answeredBy(Data.Question q, int doctorId) {
        for (Data.Msg m : q.msgs) {
            if (m.type == 1 && m.senderId == doctorId) {
                return true;
            }
        }
        return false;
    }

    private boolean follows(int userId, int doctorId) {
        return follows.getOrDefault(userId, new HashSet<>()).contains(doctorId);
    }

    private LocalDate nextDuty(Data.Doctor d) {
        LocalDate day = LocalDate.now();
        while (!d.dutyDays.isEmpty() && !d.dutyDays.contains(day.getDayOfWeek().getValue())) {
            day = day.plusDays(1);
        }
        return day;
    }

    private LocalDateTime campaignStart(Data.Campaign c) {
        return seedDay.plusDays(c.startDays).atTime(java.time.LocalTime.parse(c.startTime));
    }

    private LocalDateTime campaignEnd(Data.Campaign c) {
        return seedDay.plusDays(c.startDays).atTime(java.time.LocalTime.parse(c.endTime));
    }

    private String campaignTime(Data.Campaign c) {
        LocalDate day = seedDay.plusDays(c.startDays);
        return day.getYear() + "年" + day.getMonthValue() + "月" + day.getDayOfMonth() + "日 " + c.startTime + "-" + c.endTime;
    }

    /** The reminder of the child's current week (weeks since birth, 1..240; 240 without a profile). */
    private Data.Reminder reminderFor(Data.User u) {
        long week = u == null || unset(u) ? 240
                : Math.max(1, Math.min(240, ChronoUnit.DAYS.between(LocalDate.parse(u.birthday), LocalDate.now()) / 7 + 1));
        Data.Reminder best = null;
        for (Data.Reminder r : seed.reminders) {
            if (r.week <= week && (best == null || r.week > best.week)) {
                best = r;
            }
        }
        return best != null ? best : seed.reminders.get(0);
    }

    private static boolean unset(Data.User u) {
        return u.birthday.equals("1970-01-01");
    }

    /** The child's age as the app shows it, e.g. "1岁3个月", "5个月12天"; "" while the birthday is not filled in. */
    private static String ageNew(Data.User u) {
        if (unset(u)) {
            return "";
        }
        Period a = Period.between(LocalDate.parse(u.birthday), LocalDate.now());
        if (a.getYears() > 0) {
            return a.getYears() + "岁" + (a.getMonths() > 0 ? a.getMonths() + "个月" : "");
        }
        if (a.getMonths() > 0) {
            return a.getMonths() + "个月" + (a.getDays() > 0 ? a.getDays() + "天" : "");
        }
        return a.getDays() + "天";
    }

    /** The name of a user's or a doctor's words, or the seeded name when neither wrote them. */
    private String senderName(int userId, int doctorId, String seeded) {
        if (userId > 0) {
            return users.get(userId).nickname;
        }
        return doctorId > 0 ? doctors.get(doctorId).doctorName : seeded;
    }

    private String senderImage(int userId, int doctorId, String seeded) {
        if (userId > 0) {
            return users.get(userId).userUrl;
        }
        return doctorId > 0 ? doctors.get(doctorId).imageUrl : seeded;
    }

    private Data.User user(Map<String, String> p, String key) {
        return users.get(i(p, key));
    }

    private Data.User userByPhone(String phone) {
        for (Data.User u : users.values()) {
            if (u.phone.equals(phone)) {
                return u;
            }
        }
        return null;
    }

    private Data.Blog blog(int id) {
        return seed.blogs.stream().filter(b -> b.doctorBlogId == id).findFirst().orElse(null);
    }

    private Data.Campaign campaign(int id) {
        return seed.campaigns.stream().filter(c -> c.activityId == id).findFirst().orElse(null);
    }

    private Data.Group group(int id) {
        return seed.groups.stream().filter(g -> g.groupId == id).findFirst().orElse(null);
    }

    private Data.Post post(int id) {
        return seed.posts.stream().filter(x -> x.forum_id == id).findFirst().orElse(null);
    }

    // ------------------------------------------------------------------ uploads and generated images

    /** Stores a Base64 image from a form field under upload/dir, with its thumbnail at <path minus ext>small.png. */
    private String storeImage(String dir, String base64) {
        byte[] bytes = decode(base64);
        String type = bytes == null ? null : contentType(bytes);
        if (type == null || !type.startsWith("image/")) {
            return null;
        }
        String path = "upload/" + dir + "/" + nextUpload++ + (type.equals("image/png") ? ".png"
                : type.equals("image/gif") ? ".gif" : ".jpg");
        files.put(path, bytes);
        files.put(thumbPath(path), thumbnail(bytes));
        return path;
    }

    private static String thumbPath(String path) {
        return path.substring(0, path.length() - 4) + "small.png";
    }

    /** Base64 as the app sends it: DEFAULT flags (a line break every 76 characters), '+' maybe decoded to ' '. */
    private static byte[] decode(String base64) {
        if (base64.trim().isEmpty()) {
            return null;
        }
        try {
            return Base64.getMimeDecoder().decode(base64.replace(' ', '+'));
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    static String contentType(byte[] b) {
        if (startsWith(b, 0, "\u0089PNG")) {
            return "image/png";
        }
        if (b.length > 2 && (b[0] & 0xff) == 0xff && (b[1] & 0xff) == 0xd8) {
            return "image/jpeg";
        }
        if (startsWith(b, 0, "GIF8")) {
            return "image/gif";
        }
        if (startsWith(b, 0, "RIFF") && startsWith(b, 8, "WEBP")) {
            return "image/webp";
        }
        if (startsWith(b, 0, "BM")) {
            return "image/bmp";
        }
        if (startsWith(b, 0, "#!AMR")) {
            return "audio/amr";
        }
        if (startsWith(b, 4, "ftyp")) {
            return "audio/mp4";
        }
        return "application/octet-stream";
    }

    private static boolean startsWith(byte[] b, int at, String ascii) {
        if (b.length < at + ascii.length()) {
            return false;
        }
        for (int k = 0; k < ascii.length(); k++) {
            if ((b[at + k] & 0xff) != ascii.charAt(k)) {
                return false;
            }
        }
        return true;
    }

    /** A copy at most 200 pixels wide or high as PNG; the bytes themselves when the JDK cannot read the image. */
    private static byte[] thumbnail(byte[] src) {
        try {
            BufferedImage img = ImageIO.read(new ByteArrayInputStream(src));
            if (img == null) {
                return src;
            }
            double k = Math.min(1.0, 200.0 / Math.max(img.getWidth(), img.getHeight()));
            int w = Math.max(1, (int) (img.getWidth() * k));
            int h = Math.max(1, (int) (img.getHeight() * k));
            BufferedImage t = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
            Graphics2D g = t.createGraphics();
            g.drawImage(img, 0, 0, w, h, null);
            g.dispose();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(t, "png", out);
            return out.toByteArray();
        } catch (IOException | RuntimeException e) {
            return src;
        }
    }

    /** A PNG of one colour from a seed entry "#RRGGBB WxH". */
    private static byte[] solidPng(String spec) {
        String[] parts = spec.split(" ");
        String[] size = parts[1].split("x");
        BufferedImage img = new BufferedImage(Integer.parseInt(size[0]), Integer.parseInt(size[1]),
                BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(Color.decode(parts[0]));
        g.fillRect(0, 0, img.getWidth(), img.getHeight());
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(img, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }

    private static Object[] html(String title, String body) {
        String page = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" "
                + "content=\"width=device-width, initial-scale=1\"><title>" + esc(title) + "</title><style>"
                + "body{font-family:sans-serif;margin:16px;color:#333;line-height:1.6}h1{font-size:20px}"
                + "img{max-width:100%}.meta{color:#888;font-size:13px}</style></head><body><h1>" + esc(title)
                + "</h1>" + body + "</body></html>";
        return new Object[]{"text/html; charset=utf-8", page.getBytes(StandardCharsets.UTF_8)};
    }

    private static String esc(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    // ------------------------------------------------------------------ small helpers

    private static JsonObject ok() {
        JsonObject o = new JsonObject();
        o.addProperty("Status", "1");
        return o;
    }

    private static JsonObject ok(String key, Object value) {
        JsonObject o = ok();
        if (value instanceof Number) {
            o.addProperty(key, (Number) value);
        } else if (value instanceof com.google.gson.JsonElement) {
            o.add(key, (com.google.gson.JsonElement) value);
        } else {
            o.addProperty(key, String.valueOf(value));
        }
        return o;
    }

    private static JsonObject fail(String why) {
        JsonObject o = new JsonObject();
        o.addProperty("Status", "0");
        o.addProperty("Reason", why);
        o.addProperty("Message", why);
        return o;
    }

    private static JsonArray array(String... items) {
        JsonArray a = new JsonArray();
        for (String item : items) {
            a.add(item);
        }
        return a;
    }

    /** A path from the seed or an upload, as a URL under the host and prefix of the request. */
    private static String url(String base, String path) {
        if (path == null || path.isEmpty() || path.startsWith("http://") || path.startsWith("https://")) {
            return path == null ? "" : path;
        }
        return base + "/" + path;
    }

    /** Rows (page-1)*count .. page*count-1; "page"/"count" or "pageNow"/"pageSize", 1 and 10 when absent. */
    private static <T> List<T> page(List<T> list, Map<String, String> p) {
        int page = Math.max(1, p.containsKey("pageNow") ? i(p, "pageNow") : p.containsKey("page") ? i(p, "page") : 1);
        int count = p.containsKey("pageSize") ? i(p, "pageSize") : p.containsKey("count") ? i(p, "count") : 10;
        if (count <= 0) {
            count = 10;
        }
        int from = Math.min(list.size(), (page - 1) * count);
        return list.subList(from, Math.min(list.size(), from + count));
    }

    private static String s(Map<String, String> p, String key) {
        String v = p.get(key);
        return v == null ? "" : v;
    }

    private static int i(Map<String, String> p, String key) {
        try {
            return Integer.parseInt(s(p, key).trim());
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    private static double parseDouble(String text) {
        try {
            return Double.parseDouble(text.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** "2024-3-5", "2024-03-05" or "2024/3/5". */
    private static LocalDate parseDate(String text) {
        String[] parts = text.trim().split("[-/]");
        try {
            return LocalDate.of(Integer.parseInt(parts[0]), Integer.parseInt(parts[1]), Integer.parseInt(parts[2]));
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static boolean isMobile(String phone) {
        return phone.matches("1\\d{10}");
    }

    private static String now() {
        return LocalDateTime.now().format(MINUTE);
    }
}
