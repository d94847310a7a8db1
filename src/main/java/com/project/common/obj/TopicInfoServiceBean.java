/*
 * Holds the summary of one topic: its id and name, the participant count, the counts and rates of
 * opinions for and against, and an opinion type. All values are strings that the accessors pass
 * through unchanged, and isSelectPos turns opinionType into a boolean.
 */
package com.project.common.obj;

/**
 * description：专题话题
 */

public class TopicInfoServiceBean {

    private String topicId;         // 话题标识
    private String topicName;       // 专题名称
    /**
     * Counts and rates are stored as given. Nothing here derives posOpinionRate or negOpinionRate
     * from posOpinion, negOpinion or participantCount, so the values can disagree if they are set
     * inconsistently.
     */
    private String participantCount;// 参与人数
    private String negOpinion;    // 反对意见数
    private String posOpinion;   // 赞同意见数
    private String posOpinionRate;  // 赞同意见率
    private String negOpinionRate;  // 反对意见率
    /**
     * Starts null, which isSelectPos treats like any value other than "1".
     */
    private String opinionType;     // 意见类别

    public String getParticipantCount() {
        return participantCount;
    }

    public void setParticipantCount(String participantCount) {
        this.participantCount = participantCount;
    }

    public String getTopicId() {
        return topicId;
    }

    public void setTopicId(String topicId) {
        this.topicId = topicId;
    }

    public String getTopicName() {
        return topicName;
    }

    public void setTopicName(String topicName) {
        this.topicName = topicName;
    }

    public String getNegOpinion() {
        return negOpinion;
    }

    public void setNegOpinion(String negOpinion) {
        this.negOpinion = negOpinion;
    }

    public String getPosOpinion() {
        return posOpinion;
    }

    public void setPosOpinion(String posOpinion) {
        this.posOpinion = posOpinion;
    }

    public String getNegOpinionRate() {
        return negOpinionRate;
    }

    public void setNegOpinionRate(String negOpinionRate) {
        this.negOpinionRate = negOpinionRate;
    }

    public String getPosOpinionRate() {
        return posOpinionRate;
    }

    public void setPosOpinionRate(String posOpinionRate) {
        this.posOpinionRate = posOpinionRate;
    }

    public String getOpinionType() {
        return opinionType;
    }

    public void setOpinionType(String opinionType) {
        this.opinionType = opinionType;
    }

    /**
     * Compares the literal "1" against opinionType, so a null value does not throw. For example,
     * "1" gives true, while "0", "2" and null give false.
     */
    public boolean isSelectPos(){
        return "1".equals(opinionType)?true:false;
    }
}
