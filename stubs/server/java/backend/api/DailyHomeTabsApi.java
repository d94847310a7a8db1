package backend.api;

import backend.Api;
import backend.Router;
import backend.Store;

/**
 * The daily app's home tabs and its sunny pages (module_home's HomeFragment, SunnyMoreActivity,
 * YglzNewsActivity): the articles of the home's 推荐 channel ("recommend", data/dailyHomeChannels.json)
 * and of the sunny tabs (data/dailySunnyTabs.json), in data/dailyHomeTabArticles.json. They join the
 * channel pages of core's ChannelListTask (SunnyApi's api/article/channel_list), which page them.
 */
public final class DailyHomeTabsApi implements Api {

    @Override
    public void register(Router router) {
        Store store = router.store;
        synchronized (store) {
            store.list("sunnyChannelArticles").addAll(store.list("dailyHomeTabArticles"));
        }
    }
}
