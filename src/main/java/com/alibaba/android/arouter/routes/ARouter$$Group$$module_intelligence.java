/*
 * Fills the router's route map with the `module_intelligence` group: twenty-four `ACTIVITY` routes
 * under distinct keys, each built from the destination class, the lower-cased path, group
 * `"module_intelligence"`, a null parameter-type map, priority -1 and extra `Integer.MIN_VALUE`.
 * The map passed to `loadInto` is the only state touched, and each call re-puts every entry.
 * Destinations come from the `infomaster`, `infopost`, `infotopic`, `journalist`, `main`,
 * `shortvideo` and `view` subpackages. `JournalistCenterActivity` is also reachable from the
 * `module_home` group under a different key.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.project.module_intelligence.infomaster.activity.BigShotListActivity;
import com.project.module_intelligence.infomaster.activity.InviteAnswerActivity;
import com.project.module_intelligence.infomaster.activity.SearchBigShotActivity;
import com.project.module_intelligence.infopost.activity.ArticlesSubmitActivity;
import com.project.module_intelligence.infopost.activity.BaoliaoDetailActivity;
import com.project.module_intelligence.infopost.activity.InfoHeadlineActivity;
import com.project.module_intelligence.infopost.activity.InfoVideoPlayActivity;
import com.project.module_intelligence.infopost.activity.InformationDetailActivity;
import com.project.module_intelligence.infopost.activity.InformationSubmitActivity;
import com.project.module_intelligence.infopost.activity.MapInfoActivity;
import com.project.module_intelligence.infopost.activity.MediaPlayActivity;
import com.project.module_intelligence.infopost.activity.QuestionDetailActivity;
import com.project.module_intelligence.infopost.activity.SearchInfoPostActivity;
import com.project.module_intelligence.infotopic.activity.InformationTopicActivity;
import com.project.module_intelligence.infotopic.activity.ReplyTopicActivity;
import com.project.module_intelligence.infotopic.activity.TopicDetailActivity;
import com.project.module_intelligence.infotopic.activity.TopicPKActivity;
import com.project.module_intelligence.infotopic.activity.TopicSquareActivity;
import com.project.module_intelligence.infotopic.activity.TopicSuggestionActivity;
import com.project.module_intelligence.journalist.JournalistCenterActivity;
import com.project.module_intelligence.main.InformationPostPageActivity;
import com.project.module_intelligence.shortvideo.activity.VideoRecordActivity;
import com.project.module_intelligence.view.BigImage.ImagePagerActivity;
import com.project.module_intelligence.view.ImageBrowser.PhotoActivity;

import java.util.Map;

public class ARouter$$Group$$module_intelligence implements IRouteGroup {
  /**
   * `loadInto` reads nothing from `atlas` and returns nothing. Its whole effect is the puts below,
   * so entries present before the call survive unless a key here equals theirs.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Each key begins with `"/module_intelligence/"`, matching the group argument. `loadInto`
    // still records whatever key it is given, so a key with another prefix would land in this map
    // unchanged.
    atlas.put("/module_intelligence/ArticlesSubmitActivity", RouteMeta.build(RouteType.ACTIVITY, ArticlesSubmitActivity.class, "/module_intelligence/articlessubmitactivity", "module_intelligence", null, -1, -2147483648));
    // `BaoliaoDetailActivity` keeps its class name as the key segment, so the stored path becomes
    // `"/module_intelligence/baoliaodetailactivity"`.
    atlas.put("/module_intelligence/BaoliaoDetailActivity", RouteMeta.build(RouteType.ACTIVITY, BaoliaoDetailActivity.class, "/module_intelligence/baoliaodetailactivity", "module_intelligence", null, -1, -2147483648));
    atlas.put("/module_intelligence/BigShotListActivity", RouteMeta.build(RouteType.ACTIVITY, BigShotListActivity.class, "/module_intelligence/bigshotlistactivity", "module_intelligence", null, -1, -2147483648));
    // `ImagePagerActivity` and `PhotoActivity` further down come from `view` subpackages rather
    // than `activity` packages. The route records only the `Class`, so lookup is unaffected.
    atlas.put("/module_intelligence/ImagePagerActivity", RouteMeta.build(RouteType.ACTIVITY, ImagePagerActivity.class, "/module_intelligence/imagepageractivity", "module_intelligence", null, -1, -2147483648));
    atlas.put("/module_intelligence/InfoHeadlineActivity", RouteMeta.build(RouteType.ACTIVITY, InfoHeadlineActivity.class, "/module_intelligence/infoheadlineactivity", "module_intelligence", null, -1, -2147483648));
    // `InfoVideoPlayActivity` here and `MediaPlayActivity` below are distinct classes under
    // distinct keys. Choosing one path never falls through to the other.
    atlas.put("/module_intelligence/InfoVideoPlayActivity", RouteMeta.build(RouteType.ACTIVITY, InfoVideoPlayActivity.class, "/module_intelligence/infovideoplayactivity", "module_intelligence", null, -1, -2147483648));
    // `InformationDetailActivity`, `InformationPostPageActivity` and `InformationSubmitActivity`
    // share the `"/module_intelligence/Information"` prefix. Only the full key selects the screen;
    // there is no prefix matching in a map lookup.
    atlas.put("/module_intelligence/InformationDetailActivity", RouteMeta.build(RouteType.ACTIVITY, InformationDetailActivity.class, "/module_intelligence/informationdetailactivity", "module_intelligence", null, -1, -2147483648));
    atlas.put("/module_intelligence/InformationPostPageActivity", RouteMeta.build(RouteType.ACTIVITY, InformationPostPageActivity.class, "/module_intelligence/informationpostpageactivity", "module_intelligence", null, -1, -2147483648));
    atlas.put("/module_intelligence/InformationSubmitActivity", RouteMeta.build(RouteType.ACTIVITY, InformationSubmitActivity.class, "/module_intelligence/informationsubmitactivity", "module_intelligence", null, -1, -2147483648));
    atlas.put("/module_intelligence/InformationTopicActivity", RouteMeta.build(RouteType.ACTIVITY, InformationTopicActivity.class, "/module_intelligence/informationtopicactivity", "module_intelligence", null, -1, -2147483648));
    // Map keys compare with `equals`, so `"/module_intelligence/inviteansweractivity"`, the
    // lower-case path stored in the meta, would not find this entry.
    atlas.put("/module_intelligence/InviteAnswerActivity", RouteMeta.build(RouteType.ACTIVITY, InviteAnswerActivity.class, "/module_intelligence/inviteansweractivity", "module_intelligence", null, -1, -2147483648));
    // The same class is the destination of `"/module_home/ExpertDetailActivity"` in the
    // `module_home` group. Changes to `JournalistCenterActivity` therefore affect both routes.
    atlas.put("/module_intelligence/JournalistCenterActivity", RouteMeta.build(RouteType.ACTIVITY, JournalistCenterActivity.class, "/module_intelligence/journalistcenteractivity", "module_intelligence", null, -1, -2147483648));
    atlas.put("/module_intelligence/MapInfoActivity", RouteMeta.build(RouteType.ACTIVITY, MapInfoActivity.class, "/module_intelligence/mapinfoactivity", "module_intelligence", null, -1, -2147483648));
    atlas.put("/module_intelligence/MediaPlayActivity", RouteMeta.build(RouteType.ACTIVITY, MediaPlayActivity.class, "/module_intelligence/mediaplayactivity", "module_intelligence", null, -1, -2147483648));
    // `PhotoActivity` is taken from the `view.ImageBrowser` package, a separate class from
    // `ImagePagerActivity` in `view.BigImage`.
    atlas.put("/module_intelligence/PhotoActivity", RouteMeta.build(RouteType.ACTIVITY, PhotoActivity.class, "/module_intelligence/photoactivity", "module_intelligence", null, -1, -2147483648));
    // `QuestionDetailActivity` lives in the `infopost` package next to the post detail screens,
    // yet it gets its own key like every other destination here.
    atlas.put("/module_intelligence/QuestionDetailActivity", RouteMeta.build(RouteType.ACTIVITY, QuestionDetailActivity.class, "/module_intelligence/questiondetailactivity", "module_intelligence", null, -1, -2147483648));
    atlas.put("/module_intelligence/ReplyTopicActivity", RouteMeta.build(RouteType.ACTIVITY, ReplyTopicActivity.class, "/module_intelligence/replytopicactivity", "module_intelligence", null, -1, -2147483648));
    // `SearchBigShotActivity` and `BigShotListActivity` both come from `infomaster`, under keys
    // that differ in their leading word.
    atlas.put("/module_intelligence/SearchBigShotActivity", RouteMeta.build(RouteType.ACTIVITY, SearchBigShotActivity.class, "/module_intelligence/searchbigshotactivity", "module_intelligence", null, -1, -2147483648));
    atlas.put("/module_intelligence/SearchInfoPostActivity", RouteMeta.build(RouteType.ACTIVITY, SearchInfoPostActivity.class, "/module_intelligence/searchinfopostactivity", "module_intelligence", null, -1, -2147483648));
    atlas.put("/module_intelligence/TopicDetailActivity", RouteMeta.build(RouteType.ACTIVITY, TopicDetailActivity.class, "/module_intelligence/topicdetailactivity", "module_intelligence", null, -1, -2147483648));
    // Worked example of the stored path: key `"/module_intelligence/TopicPKActivity"` becomes
    // `"/module_intelligence/topicpkactivity"`. The upper-case "PK" is folded along with every
    // other letter.
    atlas.put("/module_intelligence/TopicPKActivity", RouteMeta.build(RouteType.ACTIVITY, TopicPKActivity.class, "/module_intelligence/topicpkactivity", "module_intelligence", null, -1, -2147483648));
    atlas.put("/module_intelligence/TopicSquareActivity", RouteMeta.build(RouteType.ACTIVITY, TopicSquareActivity.class, "/module_intelligence/topicsquareactivity", "module_intelligence", null, -1, -2147483648));
    atlas.put("/module_intelligence/TopicSuggestionActivity", RouteMeta.build(RouteType.ACTIVITY, TopicSuggestionActivity.class, "/module_intelligence/topicsuggestionactivity", "module_intelligence", null, -1, -2147483648));
    // This is the last put. No key repeats within this group, so the order of the entries has no
    // effect on the resulting map.
    atlas.put("/module_intelligence/VideoRecordActivity", RouteMeta.build(RouteType.ACTIVITY, VideoRecordActivity.class, "/module_intelligence/videorecordactivity", "module_intelligence", null, -1, -2147483648));
  }
}
