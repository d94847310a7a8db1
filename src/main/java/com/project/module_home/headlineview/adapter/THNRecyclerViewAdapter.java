/*
 * Lays out a RecyclerView list as a fixed stack of optional rows around a list of items. Top,
 * header, neck, a good-news slot and an audio slot come first in that order, then the items, then
 * an optional footer. A slot is present when its object is non-null or its list is non-empty, and
 * each position check counts the present earlier slots to find that slot's row index.
 * getItemViewType, onCreateViewHolder and onBindViewHolder all route through these checks to the
 * abstract create and bind hooks a subclass supplies, while the index helpers convert between list
 * indexes and adapter positions by the same slot count.
 */
package com.project.module_home.headlineview.adapter;

import android.util.Log;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.project.common.obj.AudioHeadObj;
import com.project.common.obj.GoodAudioNewsObj;
import com.project.module_home.headlineview.bean.GoodNewsObj;
import com.project.module_home.headlineview.bean.ReporterCountObj;

import java.util.Collections;
import java.util.List;

public abstract class THNRecyclerViewAdapter<VH extends RecyclerView.ViewHolder,T ,H, N, G, I, F>
        extends RecyclerView.Adapter<VH> {

    /**
     * Starts as Collections.emptyList(), which cannot be added to, so addAll and addDataPosition
     * need setItems to have stored a mutable list first. setItems stores the caller's list
     * reference as it is.
     */
    private List<I> items = Collections.emptyList();
    private H header;
    private N neck;
    private F footer;
    private T top;
    private List<GoodNewsObj.GoodNewsChildObj> goodNews;
    private List<AudioHeadObj> audioObjList;
    private List<GoodAudioNewsObj> goodAudioNews;
    private ReporterCountObj reporterCountObj;
    /**
     * The footer row shows only when this flag is true and a footer object is also set.
     */
    private boolean showFooter = true;
    /**
     * Every slot type is negative. Any other view type value falls through to the item hooks in
     * onCreateViewHolder.
     */
    protected static final int TYPE_HEADER = -2;
    protected static final int TYPE_FOOTER = -3;
    protected static final int TYPE_ITEM = -1;
    protected static final int TYPE_TOP = -4;
    protected static final int TYPE_NECK = -5;
    protected static final int TYPE_GOOD_NEWS = -6;
    protected static final int TYPE_AUDIO = -7;
    /**
     * Recomputed on every getItemCount call as the number of slot rows before the first item. For
     * example, top, header and audio give 3.
     */
    protected  int mHeaderCount;

    public List<GoodNewsObj.GoodNewsChildObj> getGoodNews() {
        return goodNews;
    }

    /**
     * Like the other slot setters that notify, this refreshes the whole list, because adding or
     * removing a slot shifts every later position.
     */
    public void setGoodNews(List<GoodNewsObj.GoodNewsChildObj> goodNews) {
        this.goodNews = goodNews;
        notifyDataSetChanged();
    }

    public List<AudioHeadObj> getAudioObjList() {
        return audioObjList;
    }

    public void setAudioObjList(List<AudioHeadObj> audioObjList) {
        this.audioObjList = audioObjList;
        notifyDataSetChanged();
    }

    /**
     * Shares the good-news slot with goodNews: a non-empty list in either one makes the single
     * slot present.
     */
    public void setGoodAudioNews(List<GoodAudioNewsObj> goodNews) {
        this.goodAudioNews = goodNews;
        notifyDataSetChanged();
    }

    public List<GoodAudioNewsObj> getGoodAudioNews() {
        return goodAudioNews;
    }

    public ReporterCountObj getReporterCountObj() {
        return reporterCountObj;
    }

    /**
     * Does not notify, so a bound row shows the new value only after a later refresh.
     */
    public void setReporterCountObj(ReporterCountObj reporterCountObj) {
        this.reporterCountObj = reporterCountObj;
    }

    protected abstract VH onCreateHeaderViewHolder(ViewGroup parent, int viewType);

    protected abstract VH onCreateNeckViewHolder(ViewGroup parent, int viewType);

    protected abstract VH onCreateFooterViewHolder(ViewGroup parent, int viewType);

    protected abstract VH onCreateTopViewHolder(ViewGroup parent, int viewType);

    protected abstract VH onCreateGoodNewsViewHolder(ViewGroup parent, int viewType);

    protected abstract VH onCreateAudioViewHolder(ViewGroup parent, int viewType);

    protected abstract VH onCreateItemViewHolder(ViewGroup parent, int viewType);

    protected abstract void onBindHeaderViewHolder(VH viewHolder, int position);

    protected abstract void onBindNeckViewHolder(VH viewHolder, int position);

    protected abstract void onBindFooterViewHolder(VH viewHolder, int position);

    protected abstract void onBindItemViewHolder(VH viewHolder, int position);

    protected abstract void onBindTopViewHolder(VH viewHolder, int position);

    protected abstract void onBindGoodNewsViewHolder(VH viewHolder, int position);

    protected abstract void onBindAudioViewHolder(VH viewHolder, int position);

    /**
     * Checks run in slot order. A view type that matches no slot constant gets an item holder.
     */
    public VH onCreateViewHolder(ViewGroup parent, int viewType ) {
        return isTopType(viewType)?onCreateTopViewHolder(parent, viewType  ):isHeaderType(viewType)?onCreateHeaderViewHolder(parent, viewType )
                :isNeckType(viewType)?onCreateNeckViewHolder(parent, viewType )
                :isFooterType(viewType)?onCreateFooterViewHolder(parent, viewType )
                :isGoodNewsType(viewType)?onCreateGoodNewsViewHolder(parent, viewType)
                :isAudioType(viewType)?onCreateAudioViewHolder(parent, viewType)
                :onCreateItemViewHolder(parent, viewType );
    }

    /**
     * The footer is tested before good news and audio. This order is harmless because the footer
     * is always the last row and no other slot can share that position.
     */
    public void onBindViewHolder(VH holder, int position) {
        if(isTopPosition(position)){
            onBindTopViewHolder(holder, position);
        }
        else if(isHeaderPosition(position)){
            onBindHeaderViewHolder(holder, position);
        } else if (isNeckPosition(position)){
            onBindNeckViewHolder(holder, position);
        }else if (isFooterPosition(position)){
            onBindFooterViewHolder(holder, position);
        }else if(isGoodNewsPosition(position)){
            onBindGoodNewsViewHolder(holder,position);
        }else if(isAudioPosition(position)){
            onBindAudioViewHolder(holder,position);
        }
        else{
            onBindItemViewHolder(holder, position);
        }
    }

    public int getItemViewType( int position) {
        return isTopPosition(position)?TYPE_TOP:
                isHeaderPosition(position)?TYPE_HEADER:
                isNeckPosition(position)?TYPE_NECK:
                        isFooterPosition(position)?TYPE_FOOTER
                        :isGoodNewsPosition(position) ?TYPE_GOOD_NEWS
                        :isAudioPosition(position) ? TYPE_AUDIO
                        :TYPE_ITEM;
    }

    /**
     * For example, 10 items with top, header, audio and footer gives 10 + 3 = 13 with mHeaderCount
     * 3, then 14 once the footer is counted. The count is also logged on each call.
     */
    public int getItemCount() {
        int itemCount = items.size();
        if(hasTop()){
            itemCount += 1;
        }
        if(hasHeader()){
            itemCount += 1;
        }
        if(hasNeck()){
            itemCount += 1;
        }
        if (hasGoodNews()){
            itemCount += 1;
        }
        if (hasAudio()){
            itemCount += 1;
        }
        mHeaderCount = itemCount - items.size();
        if(hasFooter()){
            itemCount += 1;
        }
        Log.i("mHeaderCount",mHeaderCount + "");
        return itemCount;
    }

    public H getHeader() {
        return header;
    }

    /**
     * Subtracts one per present leading slot, but only when items is non-empty. For example, with
     * top, header and neck set, position 5 reads items.get(2). A position outside the list throws
     * from List.get.
     */
    public I getItem(int position){
        if(hasTop()){
            if(hasItems()){
                position--;
            }
        }
        if(hasHeader()){
            if(hasItems()){
                position--;
            }
        }
        if(hasNeck()){
            if(hasItems()){
                position--;
            }
        }
        if(hasGoodNews()){
            if(hasItems()){
                position--;
            }
        }
        if(hasAudio()){
            if(hasItems()){
                position--;
            }
        }
        return items.get(position);
    }

    /**
     * Applies the same shift as getItem. If items is empty, the position comes back unchanged.
     */
    public int getRealItemPosition(int position){
        if(hasTop()){
            if(hasItems()){
                position--;
            }
        }
        if(hasHeader()){
            if(hasItems()){
                position--;
            }
        }
        if(hasNeck()){
            if(hasItems()){
                position--;
            }
        }
        if(hasGoodNews()){
            if(hasItems()){
                position--;
            }
        }
        if(hasAudio()){
            if(hasItems()){
                position--;
            }
        }
        return position;
    }

    /**
     * Inserts at a list index, then notifies at the matching adapter position so only that row
     * animates in.
     */
    public void addDataPosition(int position,I itemInfo){
        items.add(position,itemInfo);
        notifyItemInserted(getItemChangedPosition(position));
    }

    public void notifyItemChange(int position,I itemInfo){
        items.set(position,itemInfo);
        notifyItemChanged(getItemChangedPosition(position));
    }

    /**
     * Maps a list index to an adapter position by adding one per present leading slot, whether or
     * not items is empty. For example, with top and header set, index 0 becomes 2.
     */
    public int getItemChangedPosition(int position){
        if(hasTop()){
            position = position+1;
        }
        if(hasHeader()){
            position = position+1;
        }
        if(hasNeck()){
            position = position+1;
        }
        if(hasGoodNews()){
            position = position+1;
        }
        if(hasAudio()){
            position = position+1;
        }
        return position;
    }

    /**
     * Subtracts only for top and header, so neck, good-news and audio rows are not taken out. With
     * top, header and neck set, position 5 gives 3.
     */
    public int getItemPosition(int position){
        if(hasTop()) {
            if(hasItems()) {
                position--;
            }
        }
        if(hasHeader()){
            if(hasItems()) {
                position--;
            }
        }
        return position;
    }
    public void addAll(List<I> items){
        // Leaving the footer out of the count gives the adapter position right after the last
        // current item. For example, 3 slot rows, 10 items and a footer give 14 - 1 = 13, so new
        // rows are announced before the footer.
        int prevSize = hasFooter() ? getItemCount() - 1 : getItemCount();
        this.items.addAll(items);
        notifyItemRangeInserted(prevSize,items.size());
    }

    public F getFooter() {
        return footer;
    }

    /**
     * Does not notify, so the header row appears or disappears only on the next refresh.
     */
    public void setHeader(H header) {
        this.header = header;
    }

    public void setItems(List<I> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    public List<I> getItems() {
        return items;
    }

    /**
     * Does not notify either. The footer row changes only on the next refresh or a showFooter or
     * hideFooter call.
     */
    public void setFooter(F footer) {
        this.footer = footer;
    }

    public T getTop() {
        return top;
    }

    public void setTop(T top) {
        this.top = top;
        notifyDataSetChanged();
    }

    public N getNeck() {
        return neck;
    }

    public void setNeck(N neck) {
        this.neck = neck;
        notifyDataSetChanged();
    }

    /**
     * Toggles the flag and refreshes everything, since the row count changes by one.
     */
    public void showFooter(){
        showFooter = true;
        notifyDataSetChanged();
    }

    public void hideFooter(){
        showFooter = false;
        notifyDataSetChanged();
    }

    /**
     * The header sits right after the top row when top exists, otherwise at 0.
     */
    public boolean isHeaderPosition(int position) {
        if(hasTop()){
            return (hasHeader() && position == 1)?true:false;
        }else{
            return (hasHeader() && position == 0)?true:false;
        }
    }

    /**
     * The neck index equals the number of present top and header rows: 2 for both, 0 for neither,
     * 1 for exactly one.
     */
    public boolean isNeckPosition(int position) {
        if(hasTop() && hasHeader()){
            return (hasNeck() && position == 2)?true:false;
        }
        else if (!hasTop() && !hasHeader()){ //没有top，也没有header
            return (hasNeck() && position == 0)?true:false;
        }
        else{
            return (hasNeck() && position == 1)?true:false;
        }
    }

    /**
     * The good-news index equals how many of top, header and neck are present. For example, top
     * and neck without header gives 2, and the first branch covers all three at 3.
     */
    public boolean isGoodNewsPosition(int position){
        if(hasTop() && hasHeader() && hasNeck()){
            return (hasGoodNews() && position == 3)?true:false;
        }
        else if (hasTop()){
            if (hasHeader()){
                return (hasGoodNews() && position == 2)?true:false;
            }else {
                if (hasNeck()){
                    return (hasGoodNews() && position == 2)?true:false;
                }else {
                    return (hasGoodNews() && position == 1)?true:false;
                }
            }
        }
        else{
            if (hasHeader()){
                if (hasNeck()){
                    return (hasGoodNews() && position == 2)?true:false;
                }else {
                    return (hasGoodNews() && position == 1)?true:false;
                }
            }else {
                if (hasNeck()){
                    return (hasGoodNews() && position == 1)?true:false;
                }else {
                    return (hasGoodNews() && position == 0)?true:false;
                }
            }
        }
    }

    public boolean isAudioPosition(int position){
        // Uses the same index rule as the good-news slot, one row later when that slot is present.
        if (hasGoodNews()){
            // Shifting by one lets the checks below reuse the good-news rule unchanged. For
            // example, with top and good news set, position 2 becomes 1 and matches the top-only
            // case.
            position--;
        }
        if(hasTop() && hasHeader() && hasNeck()){
            return (hasAudio() && position == 3)?true:false;
        }
        else if (hasTop()){
            if (hasHeader()){
                return (hasAudio() && position == 2)?true:false;
            }else {
                if (hasNeck()){
                    return (hasAudio() && position == 2)?true:false;
                }else {
                    return (hasAudio() && position == 1)?true:false;
                }
            }
        }
        else{
            if (hasHeader()){
                if (hasNeck()){
                    return (hasAudio() && position == 2)?true:false;
                }else {
                    return (hasAudio() && position == 1)?true:false;
                }
            }else {
                if (hasNeck()){
                    return (hasAudio() && position == 1)?true:false;
                }else {
                    return (hasAudio() && position == 0)?true:false;
                }
            }
        }
    }

    public boolean isTopPosition(int position) {
        return (hasTop() && position == 0)?true:false;
    }

    public boolean isFooterPosition(int position) {
        // The footer is the last row. This calls getItemCount, which also rewrites mHeaderCount
        // and logs each time.
        int itemCount = getItemCount();
        return (hasFooter() && position == itemCount-1)?true:false;
    }



    protected boolean hasHeader(){
        return getHeader() != null;
    }

    protected boolean hasNeck(){
        return getNeck() != null;
    }

    protected boolean hasGoodNews(){
        // Either the good-news list or the good-audio-news list being non-empty is enough, and
        // both fill the one slot.
        return (getGoodNews() != null && getGoodNews().size() > 0) || (getGoodAudioNews() != null && getGoodAudioNews().size() > 0);
    }

    protected boolean hasAudio(){
        return getAudioObjList() != null && getAudioObjList().size() > 0;
    }

    protected boolean hasFooter(){
        // Needs both a footer object and the showFooter flag.
        return getFooter() != null && showFooter;
    }

    protected boolean hasTop(){
        return getTop() != null;
    }

    /**
     * Controls whether getItem, getRealItemPosition and getItemPosition shift positions at all.
     */
    private boolean hasItems(){
        return items.size() > 0;
    }

    private void validateItems(List<I> items) {
        if (items == null) {
            throw new IllegalArgumentException("You can't use a null List<Item> instance.");
        }
    }

    /**
     * These checks compare against the slot constants that getItemViewType returns, so
     * onCreateViewHolder picks the same slot that the position checks chose.
     */
    protected boolean isHeaderType(int viewType){
        return viewType == TYPE_HEADER;
    }

    protected boolean isNeckType(int viewType){
        return viewType == TYPE_NECK;
    }

    protected boolean isGoodNewsType(int viewType){
        return viewType == TYPE_GOOD_NEWS;
    }

    protected boolean isFooterType(int viewType){
        return viewType == TYPE_FOOTER;
    }

    protected boolean isTopType(int viewType){
        return viewType == TYPE_TOP;
    }

    protected boolean isAudioType(int viewType){ return viewType == TYPE_AUDIO; }
}
