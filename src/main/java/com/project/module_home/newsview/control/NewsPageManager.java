/*
 * Keeps one NewsPage per channel id in a static map shared by all callers and merges freshly
 * loaded news into it. addPageInstance creates or refreshes a channel's entry, while
 * addTopPageData and addContentPageList read that entry, so they expect it to already exist. The
 * wipe and filter helpers compare items by content id or inner id and change the lists passed in.
 * A match either replaces the old entry in place or is dropped from the new list.
 */
package com.project.module_home.newsview.control;

import com.project.common.obj.IntellObj;
import com.project.common.obj.News;
import com.project.common.utils.Logger;
import com.project.module_home.bean.NewsPage;
import com.project.module_home.bean.TopNews;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

public class NewsPageManager {
    public static final int TOP_PAGE = 0;
    public static final int LIST_PAGE = 1;

    /**
     * Static, so entries outlive any single screen until removeNewsPage drops them.
     */
    private static HashMap<String,NewsPage> pageHashMap = new HashMap<>();

    public static NewsPage getPageInstance(String channelId){
        String strId= String.valueOf(channelId);
        return pageHashMap.get(strId);
    }

    public static void addPageInstance(String channelId,NewsPage page){
        String strId= String.valueOf(channelId);
        NewsPage tempPage = pageHashMap.get(strId);
        // The first page for a channel is stored as given. Later pages copy their lists into the
        // existing object, so code already holding that object sees the update.
        if (tempPage == null){
            pageHashMap.put(strId,page);
            return;
        }
        tempPage.setContentNewsList(page.getContentNewsList());
        tempPage.setTopNewsList(page.getTopNewsList());
        pageHashMap.put(channelId,tempPage);
    }

    public static void addTopPageData(String channelId,ArrayList<TopNews> topNews){
        NewsPage page = NewsPageManager.getPageInstance(channelId);
        page.setTopNewsList(topNews);
        NewsPageManager.pageHashMap.put(channelId,page);
    }

    public static ArrayList<News> addContentPageList(String channelId,String pageNum,List<News> contentPage){
        NewsPage page = NewsPageManager.getPageInstance(channelId);
        Logger.e(("addContentPageList() --------- pageNum=" + pageNum ));

        // Returns only the items not already in the cached content list; duplicates update the
        // cached list instead.
        return wipeOffRepeat(page.getContentNewsList(),contentPage);
    }

    /**
     * Counts how many of the first two positions changed content id between the old and new lists;
     * for example, old [x, y] and new [x, z] give 1. A position is compared only when both lists
     * have it.
     */
    public static int wipeTuiJianDiff(List<News> oldTuiJian,List<News> newTuiJian){
        int size = Math.min(newTuiJian.size(),2);
        int count = 0;
        for (int i=0;i < size;i++){
            if (i==0){
                if (oldTuiJian.size() > 0 && ! (oldTuiJian.get(0).getConentid().equals( newTuiJian.get(0).getConentid()))){
                    count++;
                }
            }
            if (i==1){
                if (oldTuiJian.size() > 1 && !(oldTuiJian.get(1).getConentid().equals(newTuiJian.get(1).getConentid()))
                        ){
                    count++;
                }
            }

        }

        return count;
    }

    // Items already present in the old list replace their old entry in place; the remaining new items are returned.
    public static ArrayList<News> wipeOffRepeat(List<News> oldNewsList,List<News> newNewsList){
        // Size is read once; the add-then-remove swap below keeps the old list's length unchanged.
        int oldNewsSize = oldNewsList.size();
        for (Iterator<News> iterator = newNewsList.iterator(); iterator.hasNext();){
            News news = iterator.next();
            for (int i=0;i <oldNewsSize ; i++ ){
                News oldNews = oldNewsList.get(i);
                // Items without a content id never count as duplicates, so they stay in the
                // returned list.
                if (news.getConentid() == null || oldNews.getConentid() == null){
                    continue;
                }
                if (news.getConentid().equals(oldNews.getConentid())){
                    // Example: with old [a, b] and new [b, c], old becomes [a, b] holding the new
                    // b, the new list shrinks to [c], and [c] is returned.
                    oldNewsList.add(i,news);
                    oldNewsList.remove(i+1);
                    // Removing through the iterator avoids ConcurrentModificationException; the
                    // caller's new list is shortened too.
                    iterator.remove();
                    break;
                }
            }
        }
        ArrayList<News> data = new ArrayList<>();
        data.addAll(newNewsList);
        return data;
    }

    /**
     * Same merge as wipeOffRepeat, applied to top news lists.
     */
    public static ArrayList<TopNews> wipeOffRepeatTop(List<TopNews> oldNewsList,List<TopNews> newNewsList){
        int oldNewsSize = oldNewsList.size();
        for (Iterator<TopNews> iterator = newNewsList.iterator(); iterator.hasNext();){
            TopNews news = iterator.next();
            for (int i=0;i <oldNewsSize ; i++ ){
                TopNews oldNews = oldNewsList.get(i);
                if (news.getConentid() == oldNews.getConentid()){
                    oldNewsList.add(i,news);
                    oldNewsList.remove(i+1);
                    iterator.remove();
                    break;
                }
            }
        }
        ArrayList<TopNews> data = new ArrayList<>();
        data.addAll(newNewsList);
        return data;
    }

    /**
     * Same merge for IntellObj lists, matching on getInnerId.
     */
    public static ArrayList<IntellObj> wipeOffRepeatInfomation(List<IntellObj> oldNewsList,List<IntellObj> newNewsList){
        int oldNewsSize = oldNewsList.size();
        for (Iterator<IntellObj> iterator = newNewsList.iterator(); iterator.hasNext();){
            IntellObj news = iterator.next();
            for (int i=0;i <oldNewsSize ; i++ ){
                IntellObj oldNews = oldNewsList.get(i);
                if (news.getInnerId() == oldNews.getInnerId()){
                    oldNewsList.add(i,news);
                    oldNewsList.remove(i+1);
                    iterator.remove();
                    break;
                }
            }
        }
        ArrayList<IntellObj> data = new ArrayList<>();
        data.addAll(newNewsList);
        return data;
    }

    /**
     * Drops from the new list every item whose content id already appears in the old list, then
     * appends the rest to the old list and returns a copy of the combined list. Objects.equals
     * makes two null ids a match. Example: old [a, b] and new [b, c] leave old as [a, b, c].
     */
    public static ArrayList<News> repeatFilter(List<News> oldNewsList,List<News> newNewsList){
        for (int i = 0 ;i < oldNewsList.size();i++){
            News news = oldNewsList.get(i);
            for (int j = 0 ;j < newNewsList.size();j++){
                if (Objects.equals(news.getConentid(), newNewsList.get(j).getConentid())){
                    Logger.e("repeatFilter() findRepeat ---------content=" + news.getConenttitle() + " i="+ i + " j=" + j + " oldId="+ news.getConentid() + " newId="+ newNewsList.get(j).getConentid() );
                    newNewsList.remove(j);
                    // Steps back so the element that shifted into slot j is checked next.
                    j--;
                }
            }
        }

        oldNewsList.addAll(newNewsList);
        ArrayList<News> data = new ArrayList<>();
        data.addAll(oldNewsList);
        return data;
    }

    public static void removeNewsPage(String chanelId){
        pageHashMap.remove(chanelId);
    }
}
