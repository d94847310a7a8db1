/*
 * Carries one article's full server record (identity, titles, links, column and channel, list
 * layout, video and live state, counts, likes and comments) as public fields with getters and
 * setters and no validation. Some nested lists hold ArticleBean again (hot_video_article_list and
 * each SubjectGroup's group_articles), so one article can carry a tree of articles. The only
 * computed members are getFirstPic and urlByIndex, which read list_pics and return null instead of
 * throwing, and shouldJumpToVerticalPage, which returns vertical_video.
 */
package com.core.lib_common.bean.bizcore;

import com.core.lib_common.bean.comment.CommentResponse;

import java.io.Serializable;
import java.util.List;

/**
 * An article of a news list or detail page, as the API sends it (snake_case names; visible: a list
 * shows the article); clientPosition is the client's own.
 */
public class ArticleBean implements Serializable {

    /**
     * Fixed at 1L, so Java serialization still reads an older stream after compatible changes such
     * as added fields; changing a field's type breaks reading it back.
     */
    private static final long serialVersionUID = 1L;

    /**
     * A primitive long, so a missing id reads as 0.
     */
    public long id;
    /**
     * mlf_id and guid are further string identifiers next to the numeric id; nothing here derives
     * one from another.
     */
    public String mlf_id;
    /**
     * audio_url has no getter or setter and is reached only through the public field; the same
     * holds for source_channel_id, source_channel_name and source below.
     */
    public String audio_url;
    public String guid;
    public String doc_title;
    public String list_title;
    /**
     * An int rather than a boolean; the getter and setter pass the raw number through without
     * checking its range.
     */
    public int list_title_hiddened;
    public String url;
    public String card_url;
    public String column_url;
    /**
     * column_id is a long while channel_id below is a String, so the two ids cannot be compared or
     * swapped without a conversion.
     */
    public long column_id;
    public String column_name;
    public String column_logo;
    public boolean column_subscribed;
    public String channel_id;
    public String channel_name;
    public String source_channel_id;
    public String source_channel_name;
    public int channel_category_id;
    public String summary;
    /**
     * published_at and sort_number are primitive longs that are 0 when absent; nothing here turns
     * published_at into a date.
     */
    public long published_at;
    public long sort_number;
    public int ref_type;
    /**
     * recommend_widget and mimetic_recommend_widget have the same RecommendWidgetBean type but are
     * set and read independently; neither is derived from the other.
     */
    public RecommendWidgetBean recommend_widget;
    public RecommendWidgetBean mimetic_recommend_widget;
    /**
     * list_style is a raw int and list_tag a string; the accessors apply no mapping to either.
     */
    public int list_style;
    public String list_tag;
    /**
     * The list-card pictures; getFirstPic and urlByIndex read this list with bounds checks.
     */
    public List<String> list_pics;
    /**
     * doc_type, doc_category and subject_display_type are plain ints with no enum behind them
     * here, so any value is accepted.
     */
    public int doc_type;
    public int doc_category;
    public int subject_display_type;
    /**
     * native_live_info holds the detail and native_live is a separate flag; nothing here keeps the
     * two in step, so either can be set without the other.
     */
    public NativeLiveInfoBean native_live_info;
    public boolean native_live;
    /**
     * live_type and live_status are raw ints, and their setters accept any value.
     */
    public int live_type;
    public int live_status;
    public String live_notice;
    public boolean live_bullet_screen;
    /**
     * Has a getter but no setter, so changing it means writing the public field.
     */
    public boolean allow_repeat_like;
    public List<String> web_subject_list_pics;
    public String read_count_general;
    /**
     * like_count is the raw int and like_count_general a display string; updating one does not
     * update the other.
     */
    public int like_count;
    public String like_count_general;
    /**
     * like_enabled and liked are separate flags; setLiked does not check like_enabled.
     */
    public boolean like_enabled;
    public boolean liked;
    public boolean followed;
    /**
     * Comments follow the same pattern: comment_count is the number and comment_count_general its
     * display string, and nothing keeps them in sync.
     */
    public int comment_level;
    public int comment_count;
    public String comment_count_general;
    /**
     * hot_comments and comment_list reuse CommentResponse.CommentBean; serializing an article also
     * serializes every comment held here, so that type must stay Serializable.
     */
    public List<CommentResponse.CommentBean> hot_comments;
    public List<CommentResponse.CommentBean> comment_list;
    public HighlightFields highlight_fields;
    /**
     * Holds ArticleBean items of its own, and each of those may in turn carry further lists.
     */
    public List<ArticleBean> hot_video_article_list;
    public String timeline;
    /**
     * Each SubjectGroup holds its own ArticleBean list, which gives a subject article a grouped
     * list of member articles.
     */
    public List<SubjectGroup> subject_groups;
    public BannerBean banner_info;
    public String source;
    public String author;
    public String author_for_exam;
    public String wechat_pic_url;
    public String video_url;
    public int video_duration;
    /**
     * shouldJumpToVerticalPage also returns this flag, so changing it changes both calls.
     */
    public boolean vertical_video;
    /**
     * ad and adTag are independent: setting ad to true does not fill adTag, and adTag can be set
     * while ad is false.
     */
    public boolean ad;
    public String adTag;
    /**
     * The boolean field keeps the is prefix, so its accessors are isDymic() and setDymic(boolean),
     * not isIsDymic.
     */
    public boolean isDymic;
    public int clientPosition;
    /**
     * A primitive, so an article starts with visible false until the source or the client sets it
     * to true.
     */
    public boolean visible;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getMlf_id() {
        return mlf_id;
    }

    public void setMlf_id(String mlf_id) {
        this.mlf_id = mlf_id;
    }

    public String getGuid() {
        return guid;
    }

    public void setGuid(String guid) {
        this.guid = guid;
    }

    public String getDoc_title() {
        return doc_title;
    }

    public void setDoc_title(String doc_title) {
        this.doc_title = doc_title;
    }

    public String getList_title() {
        return list_title;
    }

    public void setList_title(String list_title) {
        this.list_title = list_title;
    }

    public int getList_title_hiddened() {
        return list_title_hiddened;
    }

    public void setList_title_hiddened(int list_title_hiddened) {
        this.list_title_hiddened = list_title_hiddened;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getCard_url() {
        return card_url;
    }

    public void setCard_url(String card_url) {
        this.card_url = card_url;
    }

    public String getColumn_url() {
        return column_url;
    }

    public void setColumn_url(String column_url) {
        this.column_url = column_url;
    }

    public long getColumn_id() {
        return column_id;
    }

    public void setColumn_id(long column_id) {
        this.column_id = column_id;
    }

    public String getColumn_name() {
        return column_name;
    }

    public void setColumn_name(String column_name) {
        this.column_name = column_name;
    }

    public String getColumn_logo() {
        return column_logo;
    }

    public void setColumn_logo(String column_logo) {
        this.column_logo = column_logo;
    }

    public boolean isColumn_subscribed() {
        return column_subscribed;
    }

    public void setColumn_subscribed(boolean column_subscribed) {
        this.column_subscribed = column_subscribed;
    }

    public String getChannel_id() {
        return channel_id;
    }

    public void setChannel_id(String channel_id) {
        this.channel_id = channel_id;
    }

    public String getChannel_name() {
        return channel_name;
    }

    public void setChannel_name(String channel_name) {
        this.channel_name = channel_name;
    }

    public int getChannel_category_id() {
        return channel_category_id;
    }

    public void setChannel_category_id(int channel_category_id) {
        this.channel_category_id = channel_category_id;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public long getPublished_at() {
        return published_at;
    }

    public void setPublished_at(long published_at) {
        this.published_at = published_at;
    }

    public long getSort_number() {
        return sort_number;
    }

    public void setSort_number(long sort_number) {
        this.sort_number = sort_number;
    }

    public int getRef_type() {
        return ref_type;
    }

    public void setRef_type(int ref_type) {
        this.ref_type = ref_type;
    }

    public RecommendWidgetBean getRecommend_widget() {
        return recommend_widget;
    }

    public void setRecommend_widget(RecommendWidgetBean recommend_widget) {
        this.recommend_widget = recommend_widget;
    }

    public RecommendWidgetBean getMimetic_recommend_widget() {
        return mimetic_recommend_widget;
    }

    public void setMimetic_recommend_widget(RecommendWidgetBean mimetic_recommend_widget) {
        this.mimetic_recommend_widget = mimetic_recommend_widget;
    }

    public int getList_style() {
        return list_style;
    }

    public void setList_style(int list_style) {
        this.list_style = list_style;
    }

    public String getList_tag() {
        return list_tag;
    }

    public void setList_tag(String list_tag) {
        this.list_tag = list_tag;
    }

    /**
     * Returns the live list, not a copy, so editing it changes what getFirstPic and urlByIndex
     * see.
     */
    public List<String> getList_pics() {
        return list_pics;
    }

    public void setList_pics(List<String> list_pics) {
        this.list_pics = list_pics;
    }

    public int getDoc_type() {
        return doc_type;
    }

    public void setDoc_type(int doc_type) {
        this.doc_type = doc_type;
    }

    public int getDoc_category() {
        return doc_category;
    }

    public void setDoc_category(int doc_category) {
        this.doc_category = doc_category;
    }

    public int getSubject_display_type() {
        return subject_display_type;
    }

    public void setSubject_display_type(int subject_display_type) {
        this.subject_display_type = subject_display_type;
    }

    public NativeLiveInfoBean getNative_live_info() {
        return native_live_info;
    }

    public void setNative_live_info(NativeLiveInfoBean native_live_info) {
        this.native_live_info = native_live_info;
    }

    public boolean isNative_live() {
        return native_live;
    }

    public void setNative_live(boolean native_live) {
        this.native_live = native_live;
    }

    public int getLive_type() {
        return live_type;
    }

    public void setLive_type(int live_type) {
        this.live_type = live_type;
    }

    public int getLive_status() {
        return live_status;
    }

    public void setLive_status(int live_status) {
        this.live_status = live_status;
    }

    public String getLive_notice() {
        return live_notice;
    }

    public void setLive_notice(String live_notice) {
        this.live_notice = live_notice;
    }

    public boolean isLive_bullet_screen() {
        return live_bullet_screen;
    }

    public void setLive_bullet_screen(boolean live_bullet_screen) {
        this.live_bullet_screen = live_bullet_screen;
    }

    public boolean isAllow_repeat_like() {
        return allow_repeat_like;
    }

    public List<String> getWeb_subject_list_pics() {
        return web_subject_list_pics;
    }

    public void setWeb_subject_list_pics(List<String> web_subject_list_pics) {
        this.web_subject_list_pics = web_subject_list_pics;
    }

    public String getRead_count_general() {
        return read_count_general;
    }

    public void setRead_count_general(String read_count_general) {
        this.read_count_general = read_count_general;
    }

    public int getLike_count() {
        return like_count;
    }

    public void setLike_count(int like_count) {
        this.like_count = like_count;
    }

    public String getLike_count_general() {
        return like_count_general;
    }

    public void setLike_count_general(String like_count_general) {
        this.like_count_general = like_count_general;
    }

    public boolean isLike_enabled() {
        return like_enabled;
    }

    public void setLike_enabled(boolean like_enabled) {
        this.like_enabled = like_enabled;
    }

    public boolean isLiked() {
        return liked;
    }

    public void setLiked(boolean liked) {
        this.liked = liked;
    }

    public boolean isFollowed() {
        return followed;
    }

    public void setFollowed(boolean followed) {
        this.followed = followed;
    }

    public int getComment_level() {
        return comment_level;
    }

    public void setComment_level(int comment_level) {
        this.comment_level = comment_level;
    }

    public int getComment_count() {
        return comment_count;
    }

    public void setComment_count(int comment_count) {
        this.comment_count = comment_count;
    }

    public String getComment_count_general() {
        return comment_count_general;
    }

    public void setComment_count_general(String comment_count_general) {
        this.comment_count_general = comment_count_general;
    }

    public List<CommentResponse.CommentBean> getHot_comments() {
        return hot_comments;
    }

    public void setHot_comments(List<CommentResponse.CommentBean> hot_comments) {
        this.hot_comments = hot_comments;
    }

    public List<CommentResponse.CommentBean> getComment_list() {
        return comment_list;
    }

    public void setComment_list(List<CommentResponse.CommentBean> comment_list) {
        this.comment_list = comment_list;
    }

    public HighlightFields getHighlight_fields() {
        return highlight_fields;
    }

    public void setHighlight_fields(HighlightFields highlight_fields) {
        this.highlight_fields = highlight_fields;
    }

    public List<ArticleBean> getHot_video_article_list() {
        return hot_video_article_list;
    }

    public void setHot_video_article_list(List<ArticleBean> hot_video_article_list) {
        this.hot_video_article_list = hot_video_article_list;
    }

    public String getTimeline() {
        return timeline;
    }

    public void setTimeline(String timeline) {
        this.timeline = timeline;
    }

    public List<SubjectGroup> getSubject_groups() {
        return subject_groups;
    }

    public void setSubject_groups(List<SubjectGroup> subject_groups) {
        this.subject_groups = subject_groups;
    }

    public BannerBean getBanner_info() {
        return banner_info;
    }

    public void setBanner_info(BannerBean banner_info) {
        this.banner_info = banner_info;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public String getAuthor_for_exam() {
        return author_for_exam;
    }

    public void setAuthor_for_exam(String author_for_exam) {
        this.author_for_exam = author_for_exam;
    }

    public String getWechat_pic_url() {
        return wechat_pic_url;
    }

    public void setWechat_pic_url(String wechat_pic_url) {
        this.wechat_pic_url = wechat_pic_url;
    }

    public String getVideo_url() {
        return video_url;
    }

    public void setVideo_url(String video_url) {
        this.video_url = video_url;
    }

    public int getVideo_duration() {
        return video_duration;
    }

    public void setVideo_duration(int video_duration) {
        this.video_duration = video_duration;
    }

    public boolean isVertical_video() {
        return vertical_video;
    }

    public void setVertical_video(boolean vertical_video) {
        this.vertical_video = vertical_video;
    }

    public boolean isAd() {
        return ad;
    }

    public void setAd(boolean ad) {
        this.ad = ad;
    }

    public String getAdTag() {
        return adTag;
    }

    public void setAdTag(String adTag) {
        this.adTag = adTag;
    }

    public boolean isDymic() {
        return isDymic;
    }

    public void setDymic(boolean isDymic) {
        this.isDymic = isDymic;
    }

    public int getClientPosition() {
        return clientPosition;
    }

    public void setClientPosition(int clientPosition) {
        this.clientPosition = clientPosition;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    /** The first list picture, or null. */
    public String getFirstPic() {
        // Checks for null and empty before calling get(0), so a null list or [] gives null; with
        // ["a.jpg", "b.jpg"] it returns "a.jpg". An element that is itself null comes back as
        // null.
        return list_pics != null && !list_pics.isEmpty() ? list_pics.get(0) : null;
    }

    /** The list picture at index, or null. */
    public String urlByIndex(int index) {
        // Checks both ends of the range: with three pictures, indices 0 to 2 return an element
        // while -1 and 3 return null, and any index returns null when list_pics is null, so
        // callers need no try block.
        return list_pics != null && index >= 0 && index < list_pics.size() ? list_pics.get(index) : null;
    }

    /** Whether a video opens in the vertical full-screen player. */
    public boolean shouldJumpToVerticalPage() {
        // Returns vertical_video unchanged, the same value as isVertical_video(); other fields
        // such as video_url play no part.
        return vertical_video;
    }

    /** The parts of the title a search matched. */
    public static class HighlightFields implements Serializable {
        /**
         * The matched title segments as HighLightBean items; null when no highlights were sent.
         */
        public List<HighLightBean> list_title;

        public List<HighLightBean> getList_title() {
            return list_title;
        }

        public void setList_title(List<HighLightBean> list_title) {
            this.list_title = list_title;
        }
    }

    /** A group of a subject (special topic) with its articles. */
    public static class SubjectGroup implements Serializable {
        public String group_name;
        /**
         * The articles of this group, of the same ArticleBean type as the parent, so the nesting
         * can repeat to any depth.
         */
        public List<ArticleBean> group_articles;

        public String getGroup_name() {
            return group_name;
        }

        public void setGroup_name(String group_name) {
            this.group_name = group_name;
        }

        public List<ArticleBean> getGroup_articles() {
            return group_articles;
        }

        public void setGroup_articles(List<ArticleBean> group_articles) {
            this.group_articles = group_articles;
        }
    }
}
