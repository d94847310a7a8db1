/*
 * Fills the router's route map with the `module_home` group: thirty-two distinct path keys, each
 * mapped to a `RouteMeta`. Every meta carries a route type, a destination class, the lower-cased
 * path, group `"module_home"`, a null parameter-type map, priority -1 and extra
 * `Integer.MIN_VALUE`. Two entries are `FRAGMENT` routes and the rest are `ACTIVITY` routes. Some
 * keys point at classes from other modules (`module_intelligence`, `module_mine`), and two keys
 * share `NewsAudioDetailActivity`. A class can therefore sit behind more than one path, while the
 * group name follows the key's first segment.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.project.module_home.column.activity.AllColumnsActivity;
import com.project.module_home.column.activity.ColumnDetailActivity;
import com.project.module_home.common.ActivitesDetailActivity;
import com.project.module_home.common.AdActivity;
import com.project.module_home.common.AdBackActivity;
import com.project.module_home.common.AdPopActivity;
import com.project.module_home.common.NewsAudioDetailActivity;
import com.project.module_home.common.NewsBigActivity;
import com.project.module_home.common.NewsImageDetailActivity;
import com.project.module_home.common.NewsNormalDetailActivity;
import com.project.module_home.common.PullDownActivity;
import com.project.module_home.common.SubjectActivity;
import com.project.module_home.homesearch.activity.SearchNewsActivity;
import com.project.module_home.homesearch.activity.SearchPlusActivity;
import com.project.module_home.homesearch.activity.SearchPlusActivity1;
import com.project.module_home.journalist.activity.ActiveJournalistActivity;
import com.project.module_home.journalist.activity.GoodNewsActivity;
import com.project.module_home.journalist.activity.JournalEnterActivity;
import com.project.module_home.journalist.activity.JournalistEnterActivity;
import com.project.module_home.journalist.activity.NewActiveJournalistActivity;
import com.project.module_home.journalist.activity.NewLocalJournalistActivity;
import com.project.module_home.journalist.activity.SelectPostJournalistActivity;
import com.project.module_home.journalist.fragment.JCenterArticleFragment;
import com.project.module_home.journalist.fragment.SubribeFragment;
import com.project.module_home.jzdc.JzdcListActivity;
import com.project.module_home.subscribeview.activity.EnterSubscribeActivity2;
import com.project.module_home.subscribeview.activity.SearchSubcribeListActivity;
import com.project.module_home.subscribeview.activity.SubscribeDetailActivity;
import com.project.module_home.subscribeview.activity.SubscribeRankingListActivity;
import com.project.module_intelligence.journalist.JournalistCenterActivity;
import com.project.module_mine.mine.activity.MineEditActivity;

import java.util.Map;

public class ARouter$$Group$$module_home implements IRouteGroup {
  /**
   * `loadInto` only writes into `atlas` and keeps no state of its own. Calling it again with the
   * same map puts fresh metas under the same keys, replacing the old ones.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Lookup goes by this key, not by the lower-case path inside the meta. A caller must write
    // `"/module_home/ActiveJournalistActivity"` with this exact casing, or the map returns no
    // entry.
    atlas.put("/module_home/ActiveJournalistActivity", RouteMeta.build(RouteType.ACTIVITY, ActiveJournalistActivity.class, "/module_home/activejournalistactivity", "module_home", null, -1, -2147483648));
    // Every entry here passes null for parameter types, so no typed parameters are declared for
    // any destination in this group.
    atlas.put("/module_home/ActivitesDetailActivity", RouteMeta.build(RouteType.ACTIVITY, ActivitesDetailActivity.class, "/module_home/activitesdetailactivity", "module_home", null, -1, -2147483648));
    // Priority -1 and extra -2147483648 are identical on every entry, so neither value
    // distinguishes one route here from another.
    atlas.put("/module_home/AdActivity", RouteMeta.build(RouteType.ACTIVITY, AdActivity.class, "/module_home/adactivity", "module_home", null, -1, -2147483648));
    atlas.put("/module_home/AdBackActivity", RouteMeta.build(RouteType.ACTIVITY, AdBackActivity.class, "/module_home/adbackactivity", "module_home", null, -1, -2147483648));
    atlas.put("/module_home/AdPopActivity", RouteMeta.build(RouteType.ACTIVITY, AdPopActivity.class, "/module_home/adpopactivity", "module_home", null, -1, -2147483648));
    atlas.put("/module_home/AllColumnsActivity", RouteMeta.build(RouteType.ACTIVITY, AllColumnsActivity.class, "/module_home/allcolumnsactivity", "module_home", null, -1, -2147483648));
    atlas.put("/module_home/ColumnDetailActivity", RouteMeta.build(RouteType.ACTIVITY, ColumnDetailActivity.class, "/module_home/columndetailactivity", "module_home", null, -1, -2147483648));
    atlas.put("/module_home/EnterSubscribeActivity2", RouteMeta.build(RouteType.ACTIVITY, EnterSubscribeActivity2.class, "/module_home/entersubscribeactivity2", "module_home", null, -1, -2147483648));
    // Example of the key/path pair: key `"/module_home/GoodNewsActivity"` stores path
    // `"/module_home/goodnewsactivity"`. Only letter case changes, and the group segment
    // `"module_home"` is untouched.
    atlas.put("/module_home/GoodNewsActivity", RouteMeta.build(RouteType.ACTIVITY, GoodNewsActivity.class, "/module_home/goodnewsactivity", "module_home", null, -1, -2147483648));
    // A `FRAGMENT` route: navigating here yields an instance of `JCenterArticleFragment` for the
    // caller to attach, instead of starting a screen.
    atlas.put("/module_home/JCenterArticleFragment", RouteMeta.build(RouteType.FRAGMENT, JCenterArticleFragment.class, "/module_home/jcenterarticlefragment", "module_home", null, -1, -2147483648));
    // An expert (user type "32" in the expert lists) is shown by the user centre, by the expert's id (expert_id).
    atlas.put("/module_home/ExpertDetailActivity", RouteMeta.build(RouteType.ACTIVITY, JournalistCenterActivity.class, "/module_home/expertdetailactivity", "module_home", null, -1, -2147483648));
    // `JournalEnterActivity` and `JournalistEnterActivity` (next) are different classes behind
    // near-identical keys. A path that drops or adds "ist" reaches the other screen rather than
    // failing.
    atlas.put("/module_home/JournalEnterActivity", RouteMeta.build(RouteType.ACTIVITY, JournalEnterActivity.class, "/module_home/journalenteractivity", "module_home", null, -1, -2147483648));
    atlas.put("/module_home/JournalistEnterActivity", RouteMeta.build(RouteType.ACTIVITY, JournalistEnterActivity.class, "/module_home/journalistenteractivity", "module_home", null, -1, -2147483648));
    atlas.put("/module_home/JzdcListActivity", RouteMeta.build(RouteType.ACTIVITY, JzdcListActivity.class, "/module_home/jzdclistactivity", "module_home", null, -1, -2147483648));
    atlas.put("/module_home/NewActiveJournalistActivity", RouteMeta.build(RouteType.ACTIVITY, NewActiveJournalistActivity.class, "/module_home/newactivejournalistactivity", "module_home", null, -1, -2147483648));
    atlas.put("/module_home/NewLocalJournalistActivity", RouteMeta.build(RouteType.ACTIVITY, NewLocalJournalistActivity.class, "/module_home/newlocaljournalistactivity", "module_home", null, -1, -2147483648));
    // `NewsAudioDetailActivity` is also the destination of
    // `"/module_home/VoiceNewsDetailActivity"` further down. Both paths open the same screen, and
    // changes to this class affect both routes.
    atlas.put("/module_home/NewsAudioDetailActivity", RouteMeta.build(RouteType.ACTIVITY, NewsAudioDetailActivity.class, "/module_home/newsaudiodetailactivity", "module_home", null, -1, -2147483648));
    // A volunteer edits their entry (the centre's edit button) in the profile editor.
    atlas.put("/module_home/VolunteerEnterActivity2", RouteMeta.build(RouteType.ACTIVITY, MineEditActivity.class, "/module_home/volunteerenteractivity2", "module_home", null, -1, -2147483648));
    // This is the second path to `NewsAudioDetailActivity`, with its own meta whose stored path is
    // `"/module_home/voicenewsdetailactivity"`. Code reading the meta's path can therefore tell
    // which of the two keys was matched.
    atlas.put("/module_home/VoiceNewsDetailActivity", RouteMeta.build(RouteType.ACTIVITY, NewsAudioDetailActivity.class, "/module_home/voicenewsdetailactivity", "module_home", null, -1, -2147483648));
    atlas.put("/module_home/NewsBigActivity", RouteMeta.build(RouteType.ACTIVITY, NewsBigActivity.class, "/module_home/newsbigactivity", "module_home", null, -1, -2147483648));
    atlas.put("/module_home/NewsImageDetailActivity", RouteMeta.build(RouteType.ACTIVITY, NewsImageDetailActivity.class, "/module_home/newsimagedetailactivity", "module_home", null, -1, -2147483648));
    atlas.put("/module_home/NewsNormalDetailActivity", RouteMeta.build(RouteType.ACTIVITY, NewsNormalDetailActivity.class, "/module_home/newsnormaldetailactivity", "module_home", null, -1, -2147483648));
    // `PullDownActivity` sits in the `common` subpackage of `module_home` yet is registered like
    // the others. Only the `Class` object matters to the router, not where it lives.
    atlas.put("/module_home/PullDownActivity", RouteMeta.build(RouteType.ACTIVITY, PullDownActivity.class, "/module_home/pulldownactivity", "module_home", null, -1, -2147483648));
    atlas.put("/module_home/SearchNewsActivity", RouteMeta.build(RouteType.ACTIVITY, SearchNewsActivity.class, "/module_home/searchnewsactivity", "module_home", null, -1, -2147483648));
    atlas.put("/module_home/SearchPlusActivity", RouteMeta.build(RouteType.ACTIVITY, SearchPlusActivity.class, "/module_home/searchplusactivity", "module_home", null, -1, -2147483648));
    // `SearchPlusActivity1` is a separate class from `SearchPlusActivity` two entries up. The keys
    // differ only by the trailing digit, so a missing "1" opens the other screen.
    atlas.put("/module_home/SearchPlusActivity1", RouteMeta.build(RouteType.ACTIVITY, SearchPlusActivity1.class, "/module_home/searchplusactivity1", "module_home", null, -1, -2147483648));
    // The key keeps the class's own spelling `SearchSubcribeListActivity`, so a caller typing
    // "Subscribe" gets no match.
    atlas.put("/module_home/SearchSubcribeListActivity", RouteMeta.build(RouteType.ACTIVITY, SearchSubcribeListActivity.class, "/module_home/searchsubcribelistactivity", "module_home", null, -1, -2147483648));
    atlas.put("/module_home/SelectPostJournalistActivity", RouteMeta.build(RouteType.ACTIVITY, SelectPostJournalistActivity.class, "/module_home/selectpostjournalistactivity", "module_home", null, -1, -2147483648));
    atlas.put("/module_home/SubjectActivity", RouteMeta.build(RouteType.ACTIVITY, SubjectActivity.class, "/module_home/subjectactivity", "module_home", null, -1, -2147483648));
    // This is the group's second `FRAGMENT` route. Like `JCenterArticleFragment` it resolves to an
    // instance, and its key keeps the class spelling `SubribeFragment` letter for letter.
    atlas.put("/module_home/SubribeFragment", RouteMeta.build(RouteType.FRAGMENT, SubribeFragment.class, "/module_home/subribefragment", "module_home", null, -1, -2147483648));
    atlas.put("/module_home/SubscribeDetailActivity", RouteMeta.build(RouteType.ACTIVITY, SubscribeDetailActivity.class, "/module_home/subscribedetailactivity", "module_home", null, -1, -2147483648));
    // The order of these puts matters only when keys repeat, and none repeat within this group.
    // Entries can be reordered without changing the resulting map.
    atlas.put("/module_home/SubscribeRankingListActivity", RouteMeta.build(RouteType.ACTIVITY, SubscribeRankingListActivity.class, "/module_home/subscriberankinglistactivity", "module_home", null, -1, -2147483648));
  }
}
