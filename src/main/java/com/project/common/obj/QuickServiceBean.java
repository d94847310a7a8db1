/*
 * Holds the data behind one service card: a numeric card id, a name, many statistics stored as
 * strings, lists of related items, and nested beans for a think-tank report, a topic and a board.
 * Every field is read and written through plain getter/setter pairs that do no checking or
 * conversion, so a getter returns exactly what its setter last stored, null included. The
 * subscription state is kept as a string flag, and isSubscribe turns it into a boolean.
 */
package com.project.common.obj;

import java.util.List;

public class QuickServiceBean {

    /**
     * An int, so a bean built with the no-argument constructor reports card id 0 until setCardId
     * is called.
     */
    private int cardId;                      // 服务卡片id
    private String cardName;                 // 服务卡片名称
    /**
     * The counts and rates from here on are held as strings, not numbers, so parsing, arithmetic
     * and formatting are left to the caller and nothing here checks that the values are numeric.
     */
    private String reporterCount;            // 记者人数
    private String intelligenceCount;        // 业务年度智能数
    private String participateCount;         // 本场能参加人数
    private String onlineReporterId;         // 最新在线记者id
    private String onlineReporterName;       // 最新在线记者名称
    private String replyRadio;               // 问吧回复率
    private String unAnswerCount;            // 未回复人数
    /**
     * List fields start out null. Each setter stores the given list reference and each getter
     * returns that same reference, so changes made to a returned list are seen through this bean.
     */
    private List<QuestionServiceBean> questionList;         // 记者问哪些问题列表
    private List<News> importantNewsList;            // 有价值信息
    private String vipUserCount;             // vip用户
    private String subChannelCount;          // 被订阅频道数
    private String volunteerCount;           // 志愿者人数
    private String loveManCount;             // 爱心男人数
    private String loveWomanCount;           // 爱心女人数
    private String loveSuccessCount;         // 爱心成功案例
    private List<VoiceServiceBean> audioNewsInfo;            // 语音新闻
    private ThinkTankReportServiceBean thinkTankInfo;        // 媒体智囊
    private TopicInfoServiceBean topicInfo;                  // 专题话题
    /**
     * Has no default, so it stays null until setTopIntelligenceList is called.
     */
    private List<IntelligenceList>  topIntelligenceList;
    /**
     * Defaults to "0", so a bean whose flag is never set reads as not subscribed in isSubscribe.
     */
    private String isSub = "0";                              // 是否订阅
    private BoardBean enterpriseRanklistInfo;                // 好企榜

    /**
     * Leaves cardId at 0 and every reference field null, except isSub, which keeps its "0"
     * default.
     */
    public QuickServiceBean() {
    }

    /**
     * Sets only the card id; every other field keeps its declared default.
     */
    public QuickServiceBean(int cardId) {
        this.cardId = cardId;
    }


    public int getCardId() {
        return cardId;
    }

    public void setCardId(int cardId) {
        this.cardId = cardId;
    }

    public String getCardName() {
        return cardName;
    }

    public void setCardName(String cardName) {
        this.cardName = cardName;
    }

    public String getReporterCount() {
        return reporterCount;
    }

    public void setReporterCount(String reporterCount) {
        this.reporterCount = reporterCount;
    }

    public String getIntelligenceCount() {
        return intelligenceCount;
    }

    public void setIntelligenceCount(String intelligenceCount) {
        this.intelligenceCount = intelligenceCount;
    }

    public String getParticipateCount() {
        return participateCount;
    }

    public void setParticipateCount(String participateCount) {
        this.participateCount = participateCount;
    }

    public String getOnlineReporterId() {
        return onlineReporterId;
    }

    public void setOnlineReporterId(String onlineReporterId) {
        this.onlineReporterId = onlineReporterId;
    }

    public String getOnlineReporterName() {
        return onlineReporterName;
    }

    public void setOnlineReporterName(String onlineReporterName) {
        this.onlineReporterName = onlineReporterName;
    }

    /**
     * Returns the rate string as stored; it is not computed from unAnswerCount or any other field.
     */
    public String getReplyRadio() {
        return replyRadio;
    }

    public void setReplyRadio(String replyRadio) {
        this.replyRadio = replyRadio;
    }

    public String getUnAnswerCount() {
        return unAnswerCount;
    }

    public void setUnAnswerCount(String unAnswerCount) {
        this.unAnswerCount = unAnswerCount;
    }

    public List<QuestionServiceBean> getQuestionList() {
        return questionList;
    }

    public void setQuestionList(List<QuestionServiceBean> questionList) {
        this.questionList = questionList;
    }

    public List<News> getImportantNewsList() {
        return importantNewsList;
    }

    public void setImportantNewsList(List<News> importantNewsList) {
        this.importantNewsList = importantNewsList;
    }

    public String getVipUserCount() {
        return vipUserCount;
    }

    public void setVipUserCount(String vipUserCount) {
        this.vipUserCount = vipUserCount;
    }

    public String getSubChannelCount() {
        return subChannelCount;
    }

    public void setSubChannelCount(String subChannelCount) {
        this.subChannelCount = subChannelCount;
    }

    public String getVolunteerCount() {
        return volunteerCount;
    }

    public void setVolunteerCount(String volunteerCount) {
        this.volunteerCount = volunteerCount;
    }

    public String getLoveManCount() {
        return loveManCount;
    }

    public void setLoveManCount(String loveManCount) {
        this.loveManCount = loveManCount;
    }

    public String getLoveWomanCount() {
        return loveWomanCount;
    }

    public void setLoveWomanCount(String loveWomanCount) {
        this.loveWomanCount = loveWomanCount;
    }

    public String getLoveSuccessCount() {
        return loveSuccessCount;
    }

    public void setLoveSuccessCount(String loveSuccessCount) {
        this.loveSuccessCount = loveSuccessCount;
    }

    public List<VoiceServiceBean> getAudioNewsInfo() {
        return audioNewsInfo;
    }

    public void setAudioNewsInfo(List<VoiceServiceBean> audioNewsInfo) {
        this.audioNewsInfo = audioNewsInfo;
    }

    public ThinkTankReportServiceBean getThinkTankInfo() {
        return thinkTankInfo;
    }

    public void setThinkTankInfo(ThinkTankReportServiceBean reportBean) {
        this.thinkTankInfo = reportBean;
    }

    public TopicInfoServiceBean getTopicInfo() {
        return topicInfo;
    }

    public void setTopicInfo(TopicInfoServiceBean topicInfo) {
        this.topicInfo = topicInfo;
    }

    public String getIsSub() {
        return isSub;
    }

    /**
     * Accepts any string, including null. Only the exact value "1" later counts as subscribed, so
     * values such as "true" or " 1" read as false.
     */
    public void setIsSub(String isSub) {
        this.isSub = isSub;
    }

    /**
     * Calls equals on the literal "1" rather than on isSub, so a null flag yields false instead of
     * throwing. For example, "1" gives true, while "0", "2" and null give false.
     */
    public boolean isSubscribe(){
        return "1".equals(isSub)?true:false;
    }

    public List<IntelligenceList> getTopIntelligenceList() {
        return topIntelligenceList;
    }

    public void setTopIntelligenceList(List<IntelligenceList> topIntelligenceList) {
        this.topIntelligenceList = topIntelligenceList;
    }

    public BoardBean getEnterpriseRanklistInfo() {
        return enterpriseRanklistInfo;
    }

    public void setEnterpriseRanklistInfo(BoardBean enterpriseRanklistInfo) {
        this.enterpriseRanklistInfo = enterpriseRanklistInfo;
    }
}
