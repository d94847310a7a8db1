package cn.torvavel.news.analytics;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.collection.ArrayMap;

import com.getui.gs.sdk.GsManager;
import com.google.gson.Gson;
import com.trs.ta.TAController;
import com.trs.ta.entity.TRSAccountEventType;
import com.trs.ta.entity.TRSUserAccount;

import java.lang.ref.SoftReference;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class Analytics {
    private static final String TAG = "Analytics";
    public AnalyticsBuilder builder;

    public static AnalyticsBuilder create(Context context, String eventName, String pageType, boolean pageStart) {
        // alias is null here. eventName is passed only to the field, so se_name reaches params
        // only through setEventName.
        AnalyticsBuilder analyticsBuilder = new AnalyticsBuilder(context, eventName, null, pageStart);
        analyticsBuilder.setPageType(pageType);
        return analyticsBuilder;
    }

    /**
     * Only login is also passed to FusionTracker; logout and modify go to the TA recorder alone.
     */
    public static void onLogin(@NonNull String accountId, @NonNull String accountName) {
        TRSUserAccount account = new TRSUserAccount(accountId);
        account.name(accountName);
        TAController.getRecorder().onEvent(TRSAccountEventType.LOGIN, account);
        FusionTracker.onLogin(accountId, accountName);
    }

    public static void onLogout(@NonNull String accountId, @NonNull String accountName) {
        TRSUserAccount account = new TRSUserAccount(accountId);
        account.name(accountName);
        TAController.getRecorder().onEvent(TRSAccountEventType.LOGOUT, account);
    }

    public static void onModify(@NonNull String accountId, @NonNull String accountName) {
        TRSUserAccount account = new TRSUserAccount(accountId);
        account.name(accountName);
        TAController.getRecorder().onEvent(TRSAccountEventType.MODIFY, account);
    }

    /**
     * Each of the three sinks is gated on its own registry entry, and a missing or disabled one
     * skips only its own block. This should run after build(), which opens the page and Gs begin
     * events that this method closes.
     */
    public void report() {
        if (SdkRegistry.tracking != null && SdkRegistry.tracking.isEnabled()) {
            // taapp统计
            if (builder.pageStart) {
                // With pageStart true, report() closes the page that build() opened, using
                // pageType. build() opened it only when eventName was non-empty, while this close
                // needs only a non-empty pageType.
                if (!TextUtils.isEmpty(builder.pageType)) {
                    TAController.getRecorder().onPageEnd(builder.pageType, builder.params);
                }
            } else {
                if (!TextUtils.isEmpty(builder.eventName)) {
                    String eventName = builder.eventName;
                    // alias replaces the event id for this recorder only; the Gs path below never
                    // reads it.
                    String eventId = builder.alias != null ? builder.alias : eventName;
                    TAController.getRecorder().onEvent(eventId, builder.params);
                }
            }
        }

        if (SdkRegistry.gsSdk != null && SdkRegistry.gsSdk.isEnabled()) {
            // 个推统计
            String eventName = TextUtils.isEmpty(builder.gsEventName) ? builder.eventName : builder.gsEventName;
            if (!TextUtils.isEmpty(eventName)) {
                if (builder.pageStart) {
                    // new JSONObject(Map) takes the entries present now. Values stored as Double
                    // by the percent and duration setters go out as JSON numbers, not strings.
                    GsManager.getInstance().onEndEvent(eventName, new JSONObject(builder.gsParams));
                } else {
                    GsManager.getInstance().onEvent(eventName, new JSONObject(builder.gsParams));
                }
            }
        }

        if (SdkRegistry.feature != null && SdkRegistry.feature.isEnabled()) {
            // 融合统计
            if (builder != null && !TextUtils.isEmpty(builder.eventName)) {
                if (builder.eventName.equals("A0033")) {
                    // 先设置node参数，再上报
                    FusionTracker.setNodeParams(builder.nodeParams);
                    // nodeParams holds whatever title, nodeId, newsId, pubTimeAt and author the
                    // setters have added by this point.
                    FusionTracker.flush();
                } else if (builder.eventName.equals("A0035")) {
                    // pagePercent comes only from setPagePercentValue and playDuration only from
                    // setPlayDuration. Either stays 0.0 when its setter was never called.
                    FusionTracker.reportPlay(builder.pagePercent, builder.playDuration);
                }

                // These session checks run independently of the A0033/A0035 branches above. Each
                // needs three things: the event name, an objectType set through the ObjectType
                // overload of setObjectType (the String overload leaves the field null), and a
                // pageType equal to this exact literal.
                if (builder.eventName.equals("A0022")&&builder.objectType==ObjectType.C01&&"\u7ad6\u5c4f\u5168\u5c4f\u64ad\u653e\u9875".equals(builder.pageType)) {
                    FusionTracker.pauseSession();
                }
                if (builder.eventName.equals("800002") && builder.objectType == ObjectType.C01&&"\u7ad6\u5c4f\u5168\u5c4f\u64ad\u653e\u9875".equals(builder.pageType)) {
                    FusionTracker.resumeSession();
                }
                if (builder.eventName.equals("A0021") && builder.objectType == ObjectType.C01&&"\u7ad6\u5c4f\u5168\u5c4f\u64ad\u653e\u9875".equals(builder.pageType)) {
                    FusionTracker.stopSession();
                }
            }
        }
    }

    private Analytics(AnalyticsBuilder builder) {
        this.builder = builder;
    }

    @Deprecated
    public static AnalyticsBuilder createLegacy(Context context, String eventName, String alias, boolean pageStart) {
        return new AnalyticsBuilder(context, eventName, alias, pageStart);
    }

    /**
     * 添加动态参数，支持任意参数。
     */
    public static EventParams newParams() {
        return new EventParams();
    }

    public static void reportEvent(String eventName, String pageType, String objectId, String objectType, long pageOpenId) {
        try {
            // Any exception from the tracker is swallowed, so callers get no sign of failure.
            FusionTracker.trackEvent(objectId, eventName, pageType, objectType, pageOpenId);
        } catch (Exception e) {

        }

    }

    public static void resumeSession() {
        FusionTracker.resumeSession();
    }

    public static void pauseSession() {
        FusionTracker.pauseSession();
    }

    public static void stopSession() {
        FusionTracker.stopSession();
    }

    @Deprecated
    public void sendEvent() {
        report();
    }


    /**
     * 支持任意参数添加。
     */
    public static class EventParams {
        private Map<String, String> values = new HashMap<>();
        private static SoftReference<Gson> gsonCache;

        private EventParams() {
        }

        public EventParams put(String key, String value) {
            this.values.put(key, value);
            return this;
        }

        @Override
        public String toString() {
            Gson gson = null;
            // The soft reference lets the GC drop the Gson under memory pressure, after which it
            // is rebuilt. Concurrent first calls may each build one.
            if (gsonCache == null || (gson = gsonCache.get()) == null) {
                gson = new Gson();
                gsonCache = new SoftReference<>(gson);
            }
            // This serializes the EventParams object, not the map, so put("a","b") yields
            // {"values":{"a":"b"}}. The static cache field is left out by Gson.
            return gson.toJson(this);
        }
    }

    public static class AnalyticsBuilder {
        private WeakReference<Context> contextRef;
        private String pageType;
        private String eventName;
        private String alias;
        private HashMap<String, Object> params;
        private ArrayMap<String, String> extras;
        private ArrayMap<String, Object> gsParams;
        private String gsEventName;
        private boolean pageStart;
        private ArrayMap<String, Object> nodeParams;
        private SHWEventType shwEventType;
        private ObjectType objectType;
        private double pagePercent;    //浏览进度
        private double playDuration; //视频播放时长
        private double pubTime;

        // alias 参数不被使用
        public AnalyticsBuilder(Context context, String eventName, String alias, boolean pageStart) {
            // The Context is held weakly so a pending builder does not keep an Activity or other
            // Context alive.
            this.contextRef = new WeakReference<>(context);
            this.eventName = eventName;
            this.pageStart = pageStart;
            extras = new ArrayMap<>();
            params = new HashMap<>();
            gsParams = new ArrayMap<>();
            nodeParams = new ArrayMap<>();
            // account_id is read once, at construction, so an account set later is not picked up
            // by this builder.
            if (SdkRegistry.gsSdk != null && SdkRegistry.gsSdk.isEnabled() && SdkRegistry.gsSdk.getAccountId() != null) {
                gsParams.put("account_id", SdkRegistry.gsSdk.getAccountId());
            }
        }

        // constructor for SHWEventType
        public AnalyticsBuilder(Context context, SHWEventType type) {
            // eventName stays null, so build() starts nothing. report() reaches a sink only if
            // setGsEventName supplies a non-empty name, and then only on the Gs path.
            this(context, null, null, false);
            this.shwEventType = type;
        }

        public AnalyticsBuilder setUrl(String url) {
            // null and "" both become "", so the key is always present after this call.
            extras.put("url", TextUtils.isEmpty(url) ? "" : url);
            return this;
        }

        public AnalyticsBuilder setTargetUrl(String targetURL) {
            extras.put("targetURL", TextUtils.isEmpty(targetURL) ? "" : targetURL);
            return this;
        }

        public AnalyticsBuilder setTargetId(String targetId) {
            if (targetId != null && TextUtils.isEmpty(targetId)) {
                extras.put("targetID", targetId);
            }
            return this;
        }

        public AnalyticsBuilder setTargetId(Object targetId) {
            if (targetId != null && TextUtils.isEmpty(targetId.toString())) {
                extras.put("targetID", targetId.toString());
            }
            return this;
        }

        public AnalyticsBuilder setComment(String comment) {
            extras.put("comment", TextUtils.isEmpty(comment) ? "" : comment);
            return this;
        }

        public AnalyticsBuilder setObjectId(String value) {
            if (value != null) {
                params.put("se_objectID", value);
                gsParams.put("EventObjectId", value);
            }
            return this;
        }

        public AnalyticsBuilder setObjectType(String value) {
            if (value != null) {
                params.put("se_objectType", value);
                gsParams.put("EventObjectType", value);
            }
            return this;
        }

        /**
         * Only this overload records objectType for the session checks in report(). Both overloads
         * write the same code into params and gsParams.
         */
        public AnalyticsBuilder setObjectType(ObjectType objectType) {
            if (objectType != null) {
                this.objectType = objectType;
                params.put("se_objectType", objectType.getCode());
                gsParams.put("EventObjectType", objectType.getCode());
            }
            return this;
        }

        public AnalyticsBuilder setObjectId(Object value) {
            if (value != null) {
                // Object overloads keep the original object in params and send its toString() to
                // Gs. For example, a Long 42 stays a Long in params and becomes "42" in gsParams.
                params.put("se_objectID", value);
                gsParams.put("EventObjectId", value.toString());
            }
            return this;
        }

        public AnalyticsBuilder setObjectName(String value) {
            if (value != null) {
                params.put("se_objectShortName", value);
                gsParams.put("EventObjectName", value);
                nodeParams.put("title", value);
            }
            return this;
        }

        public AnalyticsBuilder setLinkUrl(String value) {
            // The prefix test is case-sensitive. Any value starting with "data", data: URIs
            // included, is kept out of both maps.
            if (value != null && !value.startsWith("data")) {
                params.put("se_ilurl", value);
                gsParams.put("EventLinkUrl", value);
            }
            return this;
        }

        public AnalyticsBuilder setReferClassName(String value) {
            if (value != null) {
                params.put("x_referClassName", value);
            }
            return this;
        }

        public AnalyticsBuilder setReferClassId(String value) {
            if (value != null) {
                params.put("x_referClassID", value);
                gsParams.put("EventReferId", value);
            }
            return this;
        }

        public AnalyticsBuilder setReferClassId(Object value) {
            if (value != null) {
                params.put("x_referClassID", value);
                gsParams.put("EventReferId", value.toString());
            }
            return this;
        }

        public AnalyticsBuilder setReferClassShortName(String value) {
            if (value != null) {
                params.put("x_referClassShortName", value);
                gsParams.put("EventReferName", value);
            }
            return this;
        }

        public AnalyticsBuilder setSearchWord(String value) {
            if (value != null) {
                params.put("se_searchWord", value);
                gsParams.put("EventSearchWord", value);
            }
            return this;
        }

        public AnalyticsBuilder setAction(String value) {
            if (value != null) {
                params.put("se_action", value);
                gsParams.put("EventAction", value);
            }
            return this;
        }

        public AnalyticsBuilder setExtraMap(Map<String, Object> extraMap) {
            return this;
        }

        public AnalyticsBuilder setClassId(String value) {
            if (value != null) {
                params.put("se_classID", value);
                gsParams.put("EventChannelClassId", value);
                nodeParams.put("nodeId", value);
            }
            return this;
        }

        public AnalyticsBuilder setClassId(Object value) {
            if (value != null) {
                params.put("se_classID", value);
                gsParams.put("EventChannelClassId", value.toString());
                nodeParams.put("nodeId", value);
            }
            return this;
        }

        public AnalyticsBuilder setClassShortName(String value) {
            if (value != null) {
                params.put("se_classShortName", value);
                gsParams.put("EventChannelClassName", value);
            }
            return this;
        }

        public AnalyticsBuilder setNowClassName(String value) {
            if (value != null) {
                params.put("x_nowClassName", value);
            }
            return this;
        }

        public AnalyticsBuilder setPlayDuration(Object value) {
            if (value != null) {
                params.put("x_playDuration", value);
                try{
                    gsParams.put("PlayDuration",Double.valueOf(value.toString()));
                }catch (Exception e){
                    gsParams.put("PlayDuration",-1);
                }
                // The value is parsed twice. A non-numeric value sends -1 to Gs in the catch
                // above, but this parse still throws NumberFormatException, after params and
                // gsParams already hold the value.
                playDuration=Double.parseDouble(value.toString());
            }
            return this;
        }

        public AnalyticsBuilder setFlag(boolean flag) {
            return this;
        }

        public AnalyticsBuilder setFlagA(boolean flagA) {
            return this;
        }

        public AnalyticsBuilder setSelfObjectId(String value) {
            if (value != null) {
                params.put("se_selfObjectID", value);
                gsParams.put("SelfObjectId", value);
                // Only this String overload feeds newsId to nodeParams; the Object overload does
                // not.
                nodeParams.put("newsId", value);
            }
            return this;
        }

        public AnalyticsBuilder setSelfObjectId(Object value) {
            if (value != null) {
                params.put("se_selfObjectID", value);
                gsParams.put("SelfObjectId", value.toString());
            }
            return this;
        }

        public AnalyticsBuilder setPagePercent(String value) {
            if (value != null) {
                params.put("se_pagePercent", value);
                try {
                    // Falls back to 1.0 when the text is not a number, e.g. "abc", while "0.5" is
                    // sent as 0.5. The pagePercent field used by report() is set only through
                    // setPagePercentValue.
                    gsParams.put("EventPagePercent",Double.valueOf(value));
                }catch (Exception ex) {
                    gsParams.put("EventPagePercent", 1.0);
                }
            }
            return this;
        }

        public AnalyticsBuilder setPagePercent(Object value) {
            if (value != null) {
                params.put("se_pagePercent", value);
                try {
                    gsParams.put("EventPagePercent",Double.valueOf(value.toString()));
                }catch (Exception ex) {
                    gsParams.put("EventPagePercent", 1.0);
                }
            }
            return this;
        }

        public AnalyticsBuilder setPagePercentValue(Object value) {
            if (value != null) {
                // Throws NumberFormatException for non-numeric text, unlike setPagePercent, which
                // falls back to 1.0.
                pagePercent=Double.parseDouble(value.toString());
            }
            return this;
        }

        public AnalyticsBuilder setPubTime(long value) {
            this.pubTime = value;
            // The value is stored as a boxed Long in nodeParams, while the field keeps it widened
            // to double.
            nodeParams.put("pubTimeAt", value);
            return this;
        }

        public AnalyticsBuilder setOpenStyle(String value) {
            if (value != null) {
                params.put("se_openStyle", value);
            }
            return this;
        }

        public AnalyticsBuilder setOfficialId(String value) {
            if (value != null) {
                params.put("x_officialID", value);
                gsParams.put("EventObjectClassId", value);
            }
            return this;
        }

        public AnalyticsBuilder setOfficialId(Object value) {
            if (value != null) {
                params.put("x_officialID", value);
                gsParams.put("EventObjectClassId", value.toString());
            }
            return this;
        }

        public AnalyticsBuilder setOfficialName(String value) {
            if (value != null) {
                params.put("x_officialName", value);
                gsParams.put("EventObjectClassName", value);
            }
            return this;
        }

        public AnalyticsBuilder setAccountId(String value) {
            if (value != null) {
                params.put("x_accountID", value);
            }
            return this;
        }

        public AnalyticsBuilder setAccountId(Object value) {
            if (value != null) {
                params.put("x_accountID", value);
            }
            return this;
        }

        public AnalyticsBuilder setAccountName(String value) {
            if (value != null) {
                params.put("x_accountName", value);
                nodeParams.put("author", value);
            }
            return this;
        }

        public AnalyticsBuilder setTopicId(String value) {
            if (value != null) {
                params.put("x_topicID", value);
            }
            return this;
        }

        public AnalyticsBuilder setTopicId(Object value) {
            if (value != null) {
                params.put("x_topicID", value);
            }
            return this;
        }

        public AnalyticsBuilder setTopicName(String value) {
            if (value != null) {
                params.put("x_topicName", value);
            }
            return this;
        }

        public AnalyticsBuilder setTopicTag(String value) {
            return this;
        }

        public AnalyticsBuilder setServiceId(String value) {
            if (value != null) {
                params.put("x_serviceID", value);
                gsParams.put("ServiceId", value);
            }
            return this;
        }

        public AnalyticsBuilder setServiceId(Object value) {
            if (value != null) {
                params.put("x_serviceID", value);
                gsParams.put("ServiceId", value.toString());
            }
            return this;
        }

        public AnalyticsBuilder setServiceName(String value) {
            if (value != null) {
                params.put("x_serviceName", value);
                gsParams.put("ServiceName", value);
            }
            return this;
        }

        public AnalyticsBuilder setPageType(String value) {
            // The field is overwritten even with null, but a null leaves any earlier se_pageType
            // and PageType entries in the maps.
            this.pageType = value;
            if (value != null) {
                params.put("se_pageType", value);
                gsParams.put("PageType", value);
            }
            return this;
        }

        // 空字符串不写入
        public AnalyticsBuilder addParam(@NonNull String key, Object value) {
            // null is skipped as well. Non-String values are always stored, so 0 or false still
            // land in params.
            if (value != null && (!(value instanceof String) || ((String) value).length() > 0)) {
                params.put(key, value);
            }
            return this;
        }

        public AnalyticsBuilder setEventName(String value) {
            if (value != null) {
                params.put("se_name", value);
                gsParams.put("EventName", value);
            }
            return this;
        }

        public AnalyticsBuilder setChannelId(String value) {
            if (value != null) {
                params.put("x_channelID", value);
            }
            return this;
        }

        public AnalyticsBuilder setChannelId(Object value) {
            if (value != null) {
                params.put("x_channelID", value);
            }
            return this;
        }

        public AnalyticsBuilder setChannelOrder(String value) {
            if (value != null) {
                params.put("x_channelOrder", value);
            }
            return this;
        }

        public AnalyticsBuilder setChannelOrder(Object value) {
            if (value != null) {
                params.put("x_channelOrder", value);
            }
            return this;
        }

        public AnalyticsBuilder setChannelName(String value) {
            if (value != null) {
                params.put("x_channelName", value);
            }
            return this;
        }

        public AnalyticsBuilder setChannelTag(String value) {
            return this;
        }

        public AnalyticsBuilder setOfficialTag(String value) {
            return this;
        }

        public AnalyticsBuilder setGiuid(String giuid) {
            if (giuid != null) {
                gsParams.put("GIUID", giuid);
            }
            return this;
        }

        public AnalyticsBuilder setSourceTag(String value) {
            return this;
        }

        public AnalyticsBuilder setSourceTag2(String value) {
            return this;
        }

        public AnalyticsBuilder setAuthorTag(String value) {
            return this;
        }

        public AnalyticsBuilder setColumnTag(String value) {
            return this;
        }

        public AnalyticsBuilder setColumnName(String value) {
            if (value != null) {
                params.put("x_columnName", value);
                // This shares the Gs keys EventObjectClassName and EventObjectClassId with
                // setOfficialName and setOfficialId. The later call wins in gsParams, while params
                // keeps both under separate keys.
                gsParams.put("EventObjectClassName", value);
            }
            return this;
        }

        public AnalyticsBuilder setColumnId(String value) {
            if (value != null) {
                params.put("x_columnID", value);
                gsParams.put("EventObjectClassId", value);
            }
            return this;
        }

        public AnalyticsBuilder setColumnId(Object value) {
            if (value != null) {
                params.put("x_columnID", value);
                gsParams.put("EventObjectClassId", value.toString());
            }
            return this;
        }

        public AnalyticsBuilder setStateTag(String value) {
            return this;
        }

        public AnalyticsBuilder setSubTag(String value) {
            return this;
        }

        public AnalyticsBuilder setRefTag(Object value) {
            return this;
        }

        public AnalyticsBuilder setSegmentTag(String value) {
            return this;
        }

        public AnalyticsBuilder setSpecTag(String value) {
            return this;
        }

        public AnalyticsBuilder setRankTag(String value) {
            return this;
        }

        public AnalyticsBuilder setTimeTag(String value) {
            return this;
        }

        public AnalyticsBuilder setMediaTag(String value) {
            return this;
        }

        public AnalyticsBuilder setRegionTag(String value) {
            return this;
        }

        public AnalyticsBuilder setLevelTag(String value) {
            return this;
        }

        public AnalyticsBuilder setSearchTag(String value) {
            return this;
        }

        public AnalyticsBuilder setEventTag(String value) {
            return this;
        }

        public AnalyticsBuilder setReferTag(String value) {
            return this;
        }

        public AnalyticsBuilder setGroupTag(String value) {
            return this;
        }

        public AnalyticsBuilder setGroupId(String value) {
            if (value != null) {
                params.put("x_groupId", value);
            }
            return this;
        }

        public AnalyticsBuilder setGroupId(Object value) {
            if (value != null) {
                params.put("x_groupId", value);
            }
            return this;
        }

        public AnalyticsBuilder setGroupName(String value) {
            if (value != null) {
                params.put("x_groupName", value);
            }
            return this;
        }

        public AnalyticsBuilder setGroupNameTag(String value) {
            return this;
        }

        public AnalyticsBuilder setPageTag(String value) {
            return this;
        }

        public AnalyticsBuilder setNetworkTag(String value) {
            return this;
        }

        public AnalyticsBuilder setDeviceTag(String value) {
            return this;
        }

        public AnalyticsBuilder setVersionTag(String value) {
            return this;
        }

        public AnalyticsBuilder setSystemTag(String value) {
            return this;
        }

        public AnalyticsBuilder setBrowserTag(String value) {
            return this;
        }

        public AnalyticsBuilder setHotWordUsed(String value) {
            if (value != null) {
                params.put("x_isHotWordUsed", value);
            }
            return this;
        }

        public AnalyticsBuilder setHistoryWordUsed(String value) {
            if (value != null) {
                params.put("x_isHistoryWordUsed", value);
            }
            return this;
        }

        public AnalyticsBuilder setCategoryName(String value) {
            return this;
        }

        public AnalyticsBuilder setAuthorName(String value) {
            if (value != null) {
                params.put("x_AuthorName", value);
            }
            return this;
        }

        public AnalyticsBuilder setAuthorId(String value) {
            if (value != null) {
                params.put("x_AuthorID", value);
            }
            return this;
        }

        public AnalyticsBuilder setAuthorId(Object value) {
            if (value != null) {
                params.put("x_AuthorID", value);
            }
            return this;
        }

        public AnalyticsBuilder setRecommendContentId(String value) {
            if (value != null) {
                params.put("x_recommendContentID", value);
                gsParams.put("RecommendContentId", value);
            }
            return this;

        }


        public AnalyticsBuilder setRecommendContentId(Object value) {
            if (value != null) {
                params.put("x_recommendContentID", value);
                gsParams.put("RecommendContentId", value.toString());
            }
            return this;

        }

        /** The recommended content's id, as text. */
        public AnalyticsBuilder setRecommendContentIdText(Object value) {
            return value == null ? this : setRecommendContentId(String.valueOf(value));
        }

        public AnalyticsBuilder setChannelShortNameTag(String value) {
            return this;
        }

        public AnalyticsBuilder setJsonExtra(JSONObject json) {
            return this;
        }

        public AnalyticsBuilder setRecommendContentName(String name) {
            if (name != null) {
                params.put("x_recommendContentName", name);
                gsParams.put("RecommendContentName", name);
            }
            return this;
        }


        public AnalyticsBuilder setLocation(String location) {
            if (location != null) {
                params.put("x_location", location);
            }

            return this;
        }

        public AnalyticsBuilder setLocationTag(String value) {
            return this;
        }

        public AnalyticsBuilder setCategoryTag(String value) {
            return this;
        }

        public AnalyticsBuilder setServiceTag(String value) {
            return this;
        }

        public AnalyticsBuilder setPlayFreezePoint(String value) {
            if (value != null) {
                params.put("x_playFreezePoint", value);
            }

            return this;
        }

        public AnalyticsBuilder setPlayFreezePoint(Object value) {
            if (value != null) {
                params.put("x_playFreezePoint", value);
            }

            return this;
        }

        public AnalyticsBuilder setPlayFreezeFrequency(String value) {
            if (value != null) {
                params.put("x_playFreezeFre", value);
            }

            return this;
        }

        public AnalyticsBuilder setPlayFreezeFrequency(Object value) {
            if (value != null) {
                params.put("x_playFreezeFre", value);
            }

            return this;
        }

        public AnalyticsBuilder setPlayLagDuration(String value) {
            if (value != null) {
                params.put("x_playLagDuration", value);
            }
            return this;
        }

        public AnalyticsBuilder setPlayLagDuration(Object value) {
            if (value != null) {
                params.put("x_playLagDuration", value);
            }
            return this;
        }

        public AnalyticsBuilder setPlayTag(String value) {
            return this;
        }

        public AnalyticsBuilder setPlayDelayDuration(String value) {
            if (value != null) {
                params.put("x_playDelayDuration", value);
            }
            return this;
        }

        public AnalyticsBuilder setPlayDelayDuration(Object value) {
            if (value != null) {
                params.put("x_playDelayDuration", value);
            }
            return this;
        }

        public AnalyticsBuilder setGsEventName(String value) {
            // There is no null check here. A null or "" makes both build() and report() fall back
            // to eventName.
            gsEventName = value;
            return this;
        }

        public AnalyticsBuilder setAlias(String value) {
            // alias is used only as the TA event id in report() and is never written into params.
            alias = value;
            return this;
        }

        public AnalyticsBuilder setServicePosition(String value) {
            if (value != null) {
                params.put("x_servicePosition", value);
            }
            return this;
        }

        public AnalyticsBuilder setServicePosition(Object value) {
            if (value != null) {
                params.put("x_servicePosition", value);
            }
            return this;
        }

        public AnalyticsBuilder setTitleTag(String value) {
            return this;
        }

        public AnalyticsBuilder setNotificationId(String value) {
            if (value != null) {
                params.put("x_notificationID", value);
                gsParams.put("NotificationId", value);
            }
            return this;
        }

        public AnalyticsBuilder setNotificationId(Object value) {
            if (value != null) {
                params.put("x_notificationID", value);
                gsParams.put("NotificationId", value.toString());
            }
            return this;
        }

        public AnalyticsBuilder setSectionTag(String value) {
            return this;
        }

        // The fields below are kept in params (and, where Gs has a field for them, in gsParams) like the ones above.
        private AnalyticsBuilder put(String key, String gsKey, Object value) {
            if (value != null) {
                params.put(key, value);
                if (gsKey != null) gsParams.put(gsKey, value.toString());
            }
            return this;
        }

        public AnalyticsBuilder setArticleId(Object value) {
            return put("x_articleID", "ArticleId", value);
        }

        public AnalyticsBuilder setArticleTitle(String value) {
            return put("x_articleTitle", null, value);
        }

        public AnalyticsBuilder setMlfId(Object value) {
            return put("x_mlfID", null, value);
        }

        public AnalyticsBuilder setAuthor(String value) {
            return put("x_author", null, value);
        }

        public AnalyticsBuilder setContent(String value) {
            return put("x_content", null, value);
        }

        public AnalyticsBuilder setEventCode(String value) {
            return put("se_eventCode", "EventCode", value);
        }

        public AnalyticsBuilder setEventDetail(String value) {
            return put("se_eventDetail", "EventDetail", value);
        }

        public AnalyticsBuilder setObjectTypeCode(String value) {
            return put("se_objectType", "EventObjectType", value);
        }

        public AnalyticsBuilder setObjectTypeName(String value) {
            return put("se_objectTypeName", null, value);
        }

        public AnalyticsBuilder setVideoDuration(Object value) {
            return put("x_videoDuration", "VideoDuration", value);
        }

        public AnalyticsBuilder setPageName(String value) {
            return put("x_pageName", null, value);
        }

        public AnalyticsBuilder setTabName(String value) {
            return put("x_tabName", null, value);
        }

        public AnalyticsBuilder setClickTabName(String value) {
            return put("x_clickTabName", null, value);
        }

        public AnalyticsBuilder setActionName(String value) {
            return put("x_actionName", null, value);
        }

        public AnalyticsBuilder setTargetChannelId(Object value) {
            return put("x_targetChannelID", null, value);
        }

        public AnalyticsBuilder setTargetChannelName(String value) {
            return put("x_targetChannelName", null, value);
        }

        public AnalyticsBuilder setAppStartStyle(String value) {
            return put("x_appStartStyle", null, value);
        }

        public AnalyticsBuilder setStyleTag(String value) {
            return this;
        }

        public AnalyticsBuilder setNewsUrl(String value) {
            return put("x_newsUrl", null, value);
        }

        public AnalyticsBuilder setClassifyName(String value) {
            return put("x_classifyName", null, value);
        }

        public AnalyticsBuilder setRecommendWidgetId(Object value) {
            return put("x_recommendWidgetID", null, value);
        }

        public AnalyticsBuilder setRecommendWidgetTitle(String value) {
            return put("x_recommendWidgetTitle", null, value);
        }

        public AnalyticsBuilder setExtraInfo(String value) {
            return put("x_extraInfo", null, value);
        }

        public Analytics build() {

            if (SdkRegistry.tracking != null && SdkRegistry.tracking.isEnabled()) {
                // The page is started only for page events with a non-empty eventName. Each
                // build() call starts it again, so build once per report().
                if (!TextUtils.isEmpty(eventName) && pageStart) {
                    TAController.getRecorder().onPageStart(pageType);
                }
            }

            if (SdkRegistry.tracking != null && SdkRegistry.tracking.isEnabled()) {
                prepareSession();
            }

            // User info depends only on profile login, not on tracking being enabled.
            if (SdkRegistry.profile != null && SdkRegistry.profile.isLoggedIn()) {
                fillUserInfo();
            }

            if (SdkRegistry.gsSdk != null && SdkRegistry.gsSdk.isEnabled()) {
                if (!TextUtils.isEmpty(eventName) && pageStart) {
                    GsManager.getInstance().onBeginEvent(TextUtils.isEmpty(gsEventName) ? eventName : gsEventName);
                }
            }
            // The Analytics keeps this same builder, so setters called after build() but before
            // report() still change what is sent.
            return new Analytics(this);
        }

        private void fillUserInfo() {
            extras.put("userid", SdkRegistry.profile.userId());
            // 以下字段暂留空
            extras.put("age", "");
            extras.put("profession", "");
            extras.put("sex", "");

            // 准备基本信息
            extras.put("ip", DeviceInfo.ip());
            extras.put("applicationID", SdkRegistry.profile.applicationId);
            extras.put("organization", SdkRegistry.profile.organization);
        }

        private void prepareSession() {
        }

        private void releaseSession() {
        }

        public enum SHWEventType {
            /**
             * Each constant's value equals its name.
             */
            comeIn("comeIn"),
            leave("leave"),
            praise("praise"),
            forward("forward"),
            comment("comment");

            private String value;

            SHWEventType(String value) {
                this.value = value;
            }

            public String getValue() {
                return value;
            }
        }
    }
}
