/*
 * Shows search results as a short list of section rows, one for each result category: reporters,
 * columns, channels, news and information posts. Callers supply each section's prepared View
 * through the add...View methods and its data through the set...List methods. The adapter wraps
 * those views in holders and gives each holder its whole list, the current keyword and, for most
 * sections, a total-count string. Row order is fixed as reporter, column, channel, news, then
 * information post, and a section takes the next slot only when its view is present. Setting an
 * empty list clears that section's view, so the section drops out of the layout.
 */
package com.project.module_home.homesearch.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.project.common.obj.JournalistObj;
import com.project.module_home.bean.SearchNewsObj;
import com.project.module_home.bean.SearchSubscribeObj;
import com.project.module_home.homesearch.bean.ColumnlistInSearchObj;
import com.project.module_home.homesearch.bean.InformationPostSearchObj;
import com.project.module_home.homesearch.holder.ChannelViewHolder;
import com.project.module_home.homesearch.holder.ColumnViewHolder;
import com.project.module_home.homesearch.holder.InformationPostViewHolder;
import com.project.module_home.homesearch.holder.NewsViewHolder;
import com.project.module_home.homesearch.holder.ReporterViewHolder;

import java.util.List;

public class SearchPlusAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View type codes returned by getItemViewType; the values only need to differ from each other
     * and from the -1 fallback.
     */
    private static final int VIEW_REPORTER = 241;
    private static final int VIEW_CHANNEL = 242;
    private static final int VIEW_NEWS = 243;
    private static final int VIEW_COLUMN = 244;
    private static final int VIEW_INFORMATIONPOST = 245;
    LayoutInflater mInflater;
    private List<JournalistObj> journalistInSearchObjs;
    private List<ColumnlistInSearchObj> columnlistInSearchObjs;
    private List<InformationPostSearchObj> informationPostSearchObjs;
    private List<SearchSubscribeObj> searchSubscribeObjs;
    private List<SearchNewsObj> searchNewsObjs;
    private Context context;
    /**
     * Total-count strings for the reporter, channel, news and column sections, passed unchanged to
     * the matching holder; the information-post section gets none.
     */
    private String bigshotCount,channelCount,newslistCount,columnCount;
    /**
     * Search keyword forwarded to every section holder's parseData on bind.
     */
    private String keyWord;
    private boolean isFirstJour=true;
    private boolean isFirstChannel=true;
    private boolean isFirstColumn=true;
    private boolean isFirstInformationPost=true;
    private boolean isFirstNews=true;

    public SearchPlusAdapter(Context context) {
        this.context = context;
        mInflater = LayoutInflater.from(context);
    }

    public void setKeyWord(String keyWord) {
        this.keyWord = keyWord;
        // Rebinds every row, because each section holder receives the keyword during
        // onBindViewHolder.
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Each holder wraps the single View supplied for its section rather than a newly inflated
        // one, so a section can appear in only one row, which the one-slot-per-section layout
        // provides.
        RecyclerView.ViewHolder holder = null;
        switch (viewType) {
            case VIEW_REPORTER:
                holder = new ReporterViewHolder(reporterView);
                break;
            case VIEW_COLUMN:
                holder = new ColumnViewHolder(columnView);
                break;
            case VIEW_CHANNEL:
                holder = new ChannelViewHolder(channelView);
                break;
            case VIEW_INFORMATIONPOST:
                holder = new InformationPostViewHolder(infomationPostView);
                break;
            case VIEW_NEWS:
                holder = new NewsViewHolder(newsView);
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Dispatch is by holder class, so the position argument is not used: each section holder
        // gets its whole list rather than one element.
        if (holder instanceof ReporterViewHolder) {
            ((ReporterViewHolder) holder).parseData(journalistInSearchObjs,keyWord,bigshotCount);
        } else if (holder instanceof ChannelViewHolder) {
            ((ChannelViewHolder) holder).parseData(searchSubscribeObjs,keyWord,channelCount);
        } else if (holder instanceof ColumnViewHolder) {
            ((ColumnViewHolder) holder).parseData(columnlistInSearchObjs,keyWord,columnCount);
        } else if (holder instanceof NewsViewHolder) {
            ((NewsViewHolder) holder).parseData(searchNewsObjs,keyWord,newslistCount);
        } else if (holder instanceof InformationPostViewHolder) {
            ((InformationPostViewHolder) holder).parseData(informationPostSearchObjs,keyWord);
        }
    }

    @Override
    public int getItemCount() {
        // Adds one row for each category whose list is non-null and non-empty, so the count ranges
        // from 0 to 5. The count is based on lists, while the position helpers below test which
        // section views are set; set...List clears a section's view when its list is empty.
        int count = 0;
        if (journalistInSearchObjs != null && journalistInSearchObjs.size()>0) {
            count++;
        }
        if (columnlistInSearchObjs != null && columnlistInSearchObjs.size() > 0) {
            count++;
        }
        if (searchSubscribeObjs != null && searchSubscribeObjs.size() > 0) {
            count++;
        }
        if (informationPostSearchObjs != null && informationPostSearchObjs.size()>0) {
            count++;
        }
        if (searchNewsObjs != null && searchNewsObjs.size()>0) {
            count++;
        }
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        // Checks run in display order, and the first match wins; -1 is returned when no section
        // claims the position.
        if (isReporterPosition(position)) {
            return VIEW_REPORTER;
        } else if (isColumnPosition(position)) {
            return VIEW_COLUMN;
        } else if (isChannelPosition(position)) {
            return VIEW_CHANNEL;
        } else if(isInformationPosition(position)){
            return VIEW_INFORMATIONPOST;
        } else if(isNews(position)){
            return VIEW_NEWS;
        } else {
            return -1;
        }
    }

    private boolean isReporterPosition(int position) {
        // Reporters take the top slot whenever their view is present.
        return hasReporterView() && (position == 0);
    }

    private boolean isColumnPosition(int position) {

        // Columns sit at 1 after a reporter row, and at 0 otherwise.
        if (hasReporterView()) {
            if (hasColumnView() && position == 1) {
                return true;
            }
        } else {
            if (hasColumnView() && position == 0) {
                return true;
            }
        }
        return false;
    }

    private boolean isChannelPosition(int position) {
        // The channel slot equals the number of earlier sections present: 2 with both reporter and
        // column, 0 with neither, 1 with exactly one of them.
        if (hasReporterView() && hasColumnView()) {
            if (hasChannelView() && position == 2) {
                return true;
            }
        } else if (!hasReporterView() && !hasColumnView()) {
            return hasChannelView() && position == 0;
        } else {
            return hasChannelView() && position == 1;
        }
        return false;
    }

    private boolean isInformationPosition(int position) {
        // Information posts always take the last row, so their slot is the count minus one. For
        // example, with non-empty reporter, news and information-post lists, the count is 3 and
        // the slot is 2.
        int itemCount = getItemCount();
        return hasInfomationPostView() && position == itemCount - 1;
    }

    private boolean isNews(int position){
        // The news slot is the number of earlier reporter, column and channel views present; with
        // all three it is 3.
        if(hasReporterView()&&hasColumnView()&&hasChannelView()){
            if (hasNewsView() && position == 3) {
                return true;
            }
        }else{
            // With a reporter but not all three: reporter plus column, or reporter plus channel,
            // puts news at 2, and reporter alone puts it at 1.
            if (hasReporterView()) {
                if(hasColumnView()) {
                    if (hasNewsView() && position == 2) {
                        return true;
                    }
                }else if(hasChannelView()){
                    if (hasNewsView() && position == 2) {
                        return true;
                    }
                }else{
                    return hasNewsView() && position == 1;
                }
            }else{
                // Without a reporter: column and channel together put news at 2, either one alone
                // puts it at 1, and neither puts it at 0.
                if(hasColumnView()){
                    if(hasChannelView()){
                        return hasNewsView() && position == 2;
                    }else{
                        return hasNewsView() && position == 1;
                    }
                }else{
                    if(hasChannelView()){
                        return hasNewsView() && position == 1;
                    }
                    return hasNewsView() && position == 0;
                }
            }
        }
       return false;
    }

    /**
     * A section counts as present when its view is non-null; these checks drive every position
     * helper above.
     */
    private boolean hasReporterView() {
        return reporterView != null;
    }

    private boolean hasChannelView() {
        return channelView != null;
    }

    private boolean hasColumnView() {
        return columnView != null;
    }

    private boolean hasInfomationPostView() {
        return infomationPostView != null;
    }

    private boolean hasNewsView() {
        return newsView != null;
    }

    /**
     * Section views supplied by the caller and wrapped directly in holders; a null view removes
     * that section from the position mapping.
     */
    private View infomationPostView;
    private View reporterView;
    private View channelView;
    private View columnView;
    private View newsView;

    public void addReporterView(View view) {
        this.reporterView = view;
        // Only clearing a view triggers a refresh here. Setting one waits for the matching
        // set...List call, which always notifies.
        if (view == null) {
            notifyDataSetChanged();
        }
    }

    public void addChannelView(View view) {
        this.channelView = view;
        if (view == null) {
            notifyDataSetChanged();
        }
    }

    public void addColumnView(View view) {
        this.columnView = view;
        if (view == null) {
            notifyDataSetChanged();
        }
    }

    public void addInformationPostView(View view) {
        this.infomationPostView = view;
        if (view == null) {
            notifyDataSetChanged();
        }
    }

    public String getBigshotCount() {
        return bigshotCount;
    }

    public void setBigshotCount(String bigshotCount) {
        // The count setters do not notify; a new value appears on the next bind, such as after a
        // set...List or setKeyWord call.
        this.bigshotCount = bigshotCount;
    }

    public String getChannelCount() {
        return channelCount;
    }

    public void setChannelCount(String channelCount) {
        this.channelCount = channelCount;
    }

    public String getColumnCount() {
        return columnCount;
    }

    public void setColumnCount(String columnCount) {
        this.columnCount = columnCount;
    }

    public String getNewslistCount() {
        return newslistCount;
    }

    public void setNewslistCount(String newslistCount) {
        this.newslistCount = newslistCount;
    }

    public void addNewsView(View view) {
        this.newsView = view;
        if (view == null) {
            notifyDataSetChanged();
        }
    }

    public void setJournalList(List<JournalistObj> journalListObj,boolean isFirst) {
        this.isFirstJour=isFirst;
        this.journalistInSearchObjs = journalListObj;
        // The list must be non-null because size() is read. An empty list also clears the reporter
        // view, so the section leaves both the count and the position mapping.
        if(journalListObj.size() == 0){
            reporterView = null;
        }
        notifyDataSetChanged();
    }

    public void setChannelList(List<SearchSubscribeObj> journalListObj,boolean isFirst) {
        this.isFirstChannel=isFirst;
        this.searchSubscribeObjs = journalListObj;
        // Same rule as setJournalList: an empty channel list removes the channel row.
        if(journalListObj.size() == 0){
            channelView = null;
        }
        notifyDataSetChanged();
    }

    public void setColumnList(List<ColumnlistInSearchObj> columnlistInSearchObjs,boolean isFirst) {
        this.isFirstColumn=isFirst;
        this.columnlistInSearchObjs = columnlistInSearchObjs;
        // An empty column list removes the column row and shifts later sections up by one.
        if(columnlistInSearchObjs.size() == 0){
            columnView = null;
        }
        notifyDataSetChanged();
    }

    public void setInformationPostList(List<InformationPostSearchObj> informationPostList,boolean isFirst) {
        this.isFirstInformationPost=isFirst;
        this.informationPostSearchObjs = informationPostList;
        // An empty information-post list clears its view, so the last row is no longer treated as
        // information posts.
        if(informationPostList.size() == 0){
            infomationPostView = null;
        }
        notifyDataSetChanged();
    }

    public void setNewsList(List<SearchNewsObj> searchNewsObjs,boolean isFirst) {
        this.isFirstNews=isFirst;
        this.searchNewsObjs = searchNewsObjs;
        // An empty news list removes the news row; the refresh below recomputes every slot.
        if(searchNewsObjs.size() == 0){
            newsView = null;
        }
        notifyDataSetChanged();

    }
}
