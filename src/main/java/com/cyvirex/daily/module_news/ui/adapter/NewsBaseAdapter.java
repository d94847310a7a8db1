/*
 * Maps each item of a news feed list to a view type number and builds the matching holder for it.
 * getAbsItemViewType looks at the item's class and, for an ArticleBean, at its recommend widget,
 * hot video list, doc type and list style; onAbsCreateViewHolder then turns that number into a
 * holder. Some holders receive shared fields such as columnCode, columnName and liveFlag, or the
 * adapter itself. isGiveUpBottomDivider reuses the same type mapping and also looks at the next
 * row to decide whether a row drops its bottom divider. mimeticMode sends every plain article down
 * the doc type 5, style 7 path, and channelCode is worked out lazily from the click listener.
 */
package com.cyvirex.daily.module_news.ui.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.core.lib_common.bean.articlelist.ColumnWidget;
import com.core.lib_common.bean.articlelist.DataRedShipListBean;
import com.core.lib_common.bean.articlelist.FocusWrapperBean;
import com.core.lib_common.bean.articlelist.HomeRecommendListData;
import com.core.lib_common.bean.articlelist.HotColumnWrapperBean;
import com.core.lib_common.bean.articlelist.QuickNewsBean;
import com.core.lib_common.bean.bizcore.ArticleBean;
import com.core.lib_common.bean.bizcore.RecommendWidgetBean;
import com.core.lib_common.callback.ChannelOfferInterface;
import com.core.lib_common.callback.DrawDividerCallBack;
import com.cyvirex.daily.module_news.ui.holder.articlelist.EmptyPlaceHolderHolder;
import com.cyvirex.daily.module_news.ui.holder.articlelist.HotColumnListHolder;
import com.cyvirex.daily.module_news.ui.holder.articlelist.HotVideoArticleListViewHolder;
import com.cyvirex.daily.module_news.ui.holder.articlelist.InsertHeaderHomeBanner;
import com.cyvirex.daily.module_news.ui.holder.articlelist.InsertHeaderLocalBanner;
import com.cyvirex.daily.module_news.ui.holder.articlelist.NewsActivityHolder;
import com.cyvirex.daily.module_news.ui.holder.articlelist.NewsColumnHolder;
import com.cyvirex.daily.module_news.ui.holder.articlelist.NewsFlashHolder;
import com.cyvirex.daily.module_news.ui.holder.articlelist.NewsFourImageHolder;
import com.cyvirex.daily.module_news.ui.holder.articlelist.NewsH5Holder;
import com.cyvirex.daily.module_news.ui.holder.articlelist.NewsHorizontalListHolder;
import com.cyvirex.daily.module_news.ui.holder.articlelist.NewsLargeImageHolder;
import com.cyvirex.daily.module_news.ui.holder.articlelist.NewsLargeImageTextUpHolder;
import com.cyvirex.daily.module_news.ui.holder.articlelist.NewsLiveHolder;
import com.cyvirex.daily.module_news.ui.holder.articlelist.NewsMultiImageHolder;
import com.cyvirex.daily.module_news.ui.holder.articlelist.NewsSpecialHolder;
import com.cyvirex.daily.module_news.ui.holder.articlelist.NewsTextHolder;
import com.cyvirex.daily.module_news.ui.holder.articlelist.NewsTextImageHolder;
import com.cyvirex.daily.module_news.ui.holder.articlelist.NewsVideoHolder;
import com.cyvirex.daily.module_news.ui.holder.articlelist.NewsVideoTextImageHolder;
import com.cyvirex.daily.module_news.ui.holder.articlelist.PeopleLookingHolder;
import com.cyvirex.daily.module_news.ui.holder.articlelist.SeeWordHolder;
import com.cyvirex.daily.module_news.ui.holder.articlelist.recommend.HorizontalRecommendListBigImgHolder;
import com.cyvirex.daily.module_news.ui.holder.articlelist.recommend.HorizontalRecommendListHolder;
import com.cyvirex.daily.module_news.ui.holder.articlelist.recommend.HorizontalRecommendOperationsListHolder;
import com.cyvirex.daily.module_news.ui.holder.articlelist.recommend.NewsSelectedHolder;
import com.cyvirex.daily.module_news.ui.holder.articlelist.recommend.RecommendCommentHolder;
import com.cyvirex.daily.module_news.ui.holder.articlelist.recommend.RecommendH5Holder;
import com.cyvirex.daily.module_news.ui.holder.articlelist.recommend.RecommendNewsTextListHolder;
import com.cyvirex.daily.module_news.ui.holder.articlelist.recommend.RecommendThemeTabHolder;
import com.cyvirex.daily.module_news.ui.holder.articlelist.recommend.VerticalHorizontalRecommendHolder;
import com.cyvirex.daily.module_news.ui.holder.articlelist.recommend.VerticalRecommendListHolder;
import com.selrovel.core.recycleView.BaseRecyclerViewHolder;
import com.selrovel.core.recycleView.adapter.BaseRecyclerAdapter;

import java.util.ArrayList;
import java.util.List;

import com.selrovel.core.recycleView.listener.ItemClickListener;

public class NewsBaseAdapter extends BaseRecyclerAdapter implements DrawDividerCallBack {
    protected boolean dividerEnabled;
    /**
     * liveFlag is read only when a NewsLiveHolder is created, so changing it later does not affect
     * live holders that already exist.
     */
    protected boolean liveFlag;
    /**
     * columnCode and columnName are read when banner, column and selected holders are created, so
     * they need to be set before those rows are first laid out.
     */
    public String columnCode;
    public String columnName;
    /**
     * A null channelCode means it has not been looked up yet; isTupianChannel fills it on first
     * use and does not read the listener again after that.
     */
    public String channelCode;
    /**
     * 拟态化样式，全部展示样式
     */
    public boolean mimeticMode;

    /**
     * These numbers are what getAbsItemViewType returns and what onAbsCreateViewHolder switches
     * on, so each one must stay distinct. They are not declared in numeric order; for example, 55
     * is declared after 99.
     */
    public static final int TYPE_TEXT = 1;//一条新闻标题
    public static final int TYPE_TEXT_IMAGE = 2;//三条新闻标题
    public static final int TYPE_MULTI_IMAGE = 3;//一大图三小图
    public static final int TYPE_LARGE_IMAGE = 4;//一条新闻标题 一张图片
    public static final int TYPE_FOUR_IMAGE = 5;//一个标题四张图片
    public static final int TYPE_ACTIVITY = 6;//活动
    public static final int TYPE_SPECIAL = 7;//报纸原文
    public static final int TYPE_VIDEO = 8;//视频
    public static final int TYPE_LIVE = 9;//直播
    public static final int TYPE_COLUMN = 10;//栏目
    public static final int TYPE_PEOPLE_LOOKING = 11;//大家都在看
    public static final int TYPE_SEE_WORD = 12;//看见
    public static final int TYPE_HOT_COLUMN = 13;//热点栏目列表
    public static final int TYPE_VIDEO_TEXT_IMAGE = 14;//视频，三行占位，文图混排
    public static final int TYPE_FLASH = 15;//快讯
    public static final int TYPE_LARGE_IMAGE_TEXT_UP = 16;//图片在文字上方，作为TYPE_LARGE_IMAGE非图片频道时使用
    public static final int TYPE_H5 = 17;//h5元素
    public static final int TYPE_TEXT_FLAGGED = 18;//平铺型 平台标签的文章
    public static final int TYPE_MULTI_IMAGE_FLAGGED = 19;//一大图三小图 平台标签的文章
    public static final int TYPE_FOUR_IMAGE_FLAGGED = 20;//四小图 平台标签的文章
    public static final int TYPE_TEXT_IMAGE_FULL = 21;//拟态化标题和图片元素，全部展示
    public static final int TYPE_MIMETIC_HORIZONTAL = 22;//纵览原创-拟态化化横向推荐
    public static final int TYPE_HORIZONTAL_RECOMMEND = 50;//横向推荐list，包含3种卡样式
    public static final int TYPE_VERTICAL_RECOMMEND = 51;//竖向推荐文章list
    public static final int TYPE_HORIZONTAL_BIG_IMG = 61;//横向推荐方卡大图样式
    public static final int TYPE_INSERT_HOME_BANNER = 52;//首页Banner插入
    public static final int TYPE_INSERT_LOCAL_BANNER = 53;//本地频道Banner插入
    public static final int TYPE_RECOMMEND_NEWS_TEXT = 54;
    public static final int TYPE_HOT_VIDEO_ARTICLE = 56;//热点视频list
    public static final int TYPE_RECOMMEND_OPERATIONS = 57;//运营资讯横向推荐
    /**
     * The reserved types 58 and 101 are never returned by getAbsItemViewType here.
     * onAbsCreateViewHolder sends them to the same fallback holder as unknown types.
     */
    public static final int TYPE_RESERVED_58 = 58;
    public static final int TYPE_SELECTED = 59;//主线订阅的精选嵌套无限滑动
    public static final int TYPE_VERTICAL_HORIZONTAL = 60;//竖横推荐
    public static final int TYPE_THEME_TAB = 62;
    public static final int TYPE_EMPTY_PLACEHOLDER = 99;//空占位
    public static final int TYPE_RESERVED_101 = 101;
    public static final int TYPE_RECOMMEND_COMMENT = 55;
    public static final int TYPE_RECOMMEND_H5 = 102;//推荐位上的h5Widget
    /**
     * The listener list is created by addChangeListener on the first registration and stays null
     * until then.
     */
    public ArrayList<ChangeListener> changeListeners;

    /**
     * This only stores the flag and does not notify the adapter, so existing rows keep their old
     * types until the list is refreshed.
     */
    public void setMimeticMode(boolean mimeticMode) {
        this.mimeticMode = mimeticMode;
    }

    /**
     * ref_type is checked first, in the order 3, 2, 6, 7 and 4, and only then does style decide.
     * For example, ref_type 4 with an empty recommend list skips the operations case; with style 1
     * it then becomes TYPE_VERTICAL_RECOMMEND.
     */
    private int getRecommendViewType(RecommendWidgetBean bean) {

        //推荐位上的评论
        if(bean.getRef_type() == 3) {
            return TYPE_RECOMMEND_COMMENT;
        }

        //推荐位上的看见
        if(bean.getRef_type() == 2) {
            return TYPE_SEE_WORD;
        }

        //推荐位上的h5Widget
        if(bean.getRef_type() == 6) {
            return TYPE_RECOMMEND_H5;
        }
        //竖横推荐
        if(bean.getRef_type() == 7) {
            return TYPE_VERTICAL_HORIZONTAL;
        }
        //运营资讯横向推荐
        if (bean.getRef_type() == 4 && bean.getRecommend_list() != null && bean.getRecommend_list().size() > 0) {
            return TYPE_RECOMMEND_OPERATIONS;
        }
        // 有样式
        if (bean.getStyle() == 0) {
            /**
             * 推荐位上的纵览原创定制横向列表 新样式
             */
            if ("\u7eb5\u89c8\u539f\u521b\u5b9a\u5236".equals(bean.getTag())){
                // A matching tag is checked before the text-only case, so a tagged style 0 widget
                // becomes a theme tab even when ref_type is 0 and list pictures are hidden.
                return TYPE_THEME_TAB;
            }else if (bean.getRef_type() == 0&&!bean.isList_pic_show()) {
                return TYPE_RECOMMEND_NEWS_TEXT;
            }
            // Any other style 0 widget becomes horizontal, including ref_type 0 with list pictures
            // shown.
            return TYPE_HORIZONTAL_RECOMMEND;
        } else if (bean.getStyle() == 1) {
            // For style 1, text-only ref_type 0 gives the text list, ref_type 1 gives horizontal,
            // and every other case, such as ref_type 0 with pictures or ref_type 5, gives
            // vertical.
            if (bean.getRef_type() == 0&&!bean.isList_pic_show()) {
                return TYPE_RECOMMEND_NEWS_TEXT;
            }else if (bean.getRef_type() == 1) {
                return TYPE_HORIZONTAL_RECOMMEND;
            } else {
                return TYPE_VERTICAL_RECOMMEND;
            }
        } else if (bean.getStyle() == 2) {//横向推荐大图
            // Style 2 always gives the big image card once the ref_type checks above have not
            // matched. Any other style value, such as 3, falls through to the empty placeholder.
            return TYPE_HORIZONTAL_BIG_IMG;
        }
        //无样式
        return TYPE_EMPTY_PLACEHOLDER;
    }

    /**
     * The result depends on channelCode, which is cached. If no ChannelOfferInterface listener is
     * set at the first call, the empty string is stored and this keeps returning false.
     */
    private boolean isTupianChannel() {
        //记录当前的频道code
        if (channelCode == null) {
            ItemClickListener onItemClickListener = getOnItemClickListener();
            if (onItemClickListener != null && onItemClickListener instanceof ChannelOfferInterface) {
                channelCode = ((ChannelOfferInterface) onItemClickListener).getChannelCode();
            } else {
                // An empty string marks the lookup as done without a code, which stops it from
                // being repeated on every call.
                channelCode = "";
            }
        }
        return "tupian".equals(channelCode);
    }

    @Override
    public int getAbsItemViewType(int position) {
        // A recommend widget takes priority over every other field of the article, then a
        // non-empty hot video list. Only after that do doc type and list style decide.
        Object object = getData(position);
        if (object instanceof ArticleBean) {
            ArticleBean item = (ArticleBean) object;

            if (item.getRecommend_widget() != null) {
                return getRecommendViewType(item.getRecommend_widget());
            }
            if (item.getHot_video_article_list() != null && item.getHot_video_article_list().size() > 0) {
                return TYPE_HOT_VIDEO_ARTICLE;
            }
            int style = item.getList_style();
            int docType = item.getDoc_type();
            //拟态化样式，全部展示样式
            if (mimeticMode) {
                // With both values overridden, every article without a widget or hot videos
                // reaches case 5 with style 7 and so returns TYPE_SPECIAL.
                style = 7;
                docType = 5;
            }
            // Doc type 3 only becomes special with style 7; with any other style it goes to the
            // default style switch below.
            if (docType == 3 && style == 7) {
                return TYPE_SPECIAL;
            }
            switch (docType) {
                case 7://活动
                    return TYPE_ACTIVITY;
                case 8:
                    // Doc type 8 with style 2 is drawn as an ordinary text-image row; every other
                    // style becomes a live row.
                    return style == 2 ? TYPE_TEXT_IMAGE : TYPE_LIVE;
                case 11:
                case 9:
                    // Doc types 9 and 11 share the video mapping; style 2 picks the text-image
                    // video variant.
                    return style == 2 ? TYPE_VIDEO_TEXT_IMAGE : TYPE_VIDEO;
                case 5:
                    //拟态化横向list
                    if(!mimeticMode && item.getMimetic_recommend_widget()!=null) {
                        return TYPE_MIMETIC_HORIZONTAL;
                    }
                    //拟态化样式
                    if (!mimeticMode && style != 7) {
                        //平铺型 特殊样式
                        if (style == 1) {
                            // Outside mimetic mode, doc type 5 with style 1, 3 or 5 uses the
                            // flagged variants, and style 4 picks a large image layout depending
                            // on the channel.
                            return TYPE_TEXT_FLAGGED;
                        }
                        //三小图 特殊样式
                        if (style == 3) {
                            return TYPE_MULTI_IMAGE_FLAGGED;
                        }
                        if (style == 5) {
                            return TYPE_FOUR_IMAGE_FLAGGED;
                        }
                        if (style == 4) {
                            return isTupianChannel() ? TYPE_LARGE_IMAGE : TYPE_LARGE_IMAGE_TEXT_UP;
                        }
                        // Any remaining style other than 7, such as 2 or 6, gives the full
                        // text-image layout.
                        return TYPE_TEXT_IMAGE_FULL;
                    } else {
                        // This is reached for style 7, or whenever mimetic mode is on.
                        return TYPE_SPECIAL;
                    }
                default:
                    switch (style) {
                        case 1://标题
                            return TYPE_TEXT;
                        case 2://标题+1*3图片文章
                            return TYPE_TEXT_IMAGE;
                        case 3://标题+1*大图+3*4小图片文章
                            return TYPE_MULTI_IMAGE;
                        case 4://标题+1*1大图片列表
                            // Style 4 uses the plain large image layout only on the "tupian"
                            // channel; everywhere else the image sits above the text.
                            return isTupianChannel() ? TYPE_LARGE_IMAGE : TYPE_LARGE_IMAGE_TEXT_UP;
                        case 5://标题+4*图片文章
                            return TYPE_FOUR_IMAGE;
                        case 6://H5元素
                            return TYPE_H5;
                        default:
                            // Unknown styles fall back to text-image; for example, doc type 1 with
                            // style 7 returns TYPE_TEXT_IMAGE.
                            return TYPE_TEXT_IMAGE;
                    }
            }
        } else if (object instanceof ColumnWidget) {
            return TYPE_COLUMN;
        } else if (object instanceof HotColumnWrapperBean) {
            return TYPE_HOT_COLUMN;
        } else if (object instanceof FocusWrapperBean) {
            // The focus wrapper's local flag decides between the local and home banner holders.
            return ((FocusWrapperBean) object).isLocal() ? TYPE_INSERT_LOCAL_BANNER : TYPE_INSERT_HOME_BANNER;
        } else if (object instanceof HomeRecommendListData) {
            return TYPE_SELECTED;
        }else if (object instanceof List) {
            List list = (List) object;
            // Only the first element is checked; an empty list or one holding other elements falls
            // through and returns 0.
            if (list.size() > 0 && list.get(0) instanceof DataRedShipListBean.ColumnWidget) {
                return TYPE_PEOPLE_LOOKING;
            }
        } else if (object instanceof QuickNewsBean) {
            return TYPE_FLASH;
        }
        // 0 is not a declared type, so onAbsCreateViewHolder gives such rows the default fallback
        // holder.
        return 0;
    }

    /**
     * Counts only ArticleBean entries that are not ads; other item classes are skipped, and the
     * result is 0 when datas is null.
     */
    public int getArticleItemSize() {
        int size = 0;
        if (datas != null) {
            for (int i = 0; i < datas.size(); i++) {
                if (datas.get(i) instanceof ArticleBean && !((ArticleBean) datas.get(i)).isAd()) {
                    size++;
                }
            }
        }
        return size;
    }

    @Override
    public boolean isGiveUpBottomDivider(int position) {
        // The position arrives counted with headers. Subtracting the header count and clamping at
        // 0 makes header rows behave like the first data row; for example, with one header, 0
        // becomes 0 and 3 becomes 2.
        position = Math.max(0, position - getHeaderCount());
        // Positions past the end of the data, such as footer rows, keep their divider.
        if (position < datas.size()) {
            if (datas.get(position) instanceof FocusWrapperBean) {
                return true;
            }
            if(datas.get(position) instanceof QuickNewsBean) {
                return true;
            }
            // A row followed by a flash item drops its divider, as does the flash item itself.
            if ((position + 1 < datas.size() && datas.get(position+1) instanceof QuickNewsBean)) {
                return true;
            }
            int type = getAbsItemViewType(position);
            // The horizontal recommend, recommend comment and operations types always drop their
            // own bottom divider.
            if (type == TYPE_HORIZONTAL_RECOMMEND || type == TYPE_RECOMMEND_COMMENT || type == TYPE_RECOMMEND_OPERATIONS) {
                return true;
            }
            // A row also drops its divider when the next row is a recommend widget with ref_type 4
            // or style 1.
            if (position + 1 < datas.size() && datas.get(position + 1) instanceof ArticleBean) {
                ArticleBean bean = (ArticleBean) datas.get(position + 1);
                if (bean.getRecommend_widget() != null && bean.getRecommend_widget().getRef_type() == 4) {
                    return true;
                }
                if (bean.getRecommend_widget() != null && bean.getRecommend_widget().getStyle() == 1) {
                    return true;
                }
            }
            if (datas.get(position) instanceof ArticleBean) {
                ArticleBean bean = (ArticleBean) datas.get(position);
                if(bean.getRecommend_widget() != null) {
                    RecommendWidgetBean recommendWidgetBean = bean.getRecommend_widget();
                    // Recommend widgets with ref_type 0 or 3 drop the divider under themselves.
                    if(recommendWidgetBean.getRef_type() == 0 || recommendWidgetBean.getRef_type() == 3) {
                        return true;
                    }
                }
                // Any other article drops its divider exactly when it is not visible.
                return !bean.isVisible();
            }
        } else {
            return false;
        }
        // Non-article rows that matched none of the checks above keep their divider.
        return false;
    }

    @Override
    public boolean isNoDividePosition(int position) {
        // No position is excluded from dividers by this method.
        return false;
    }

    /**
     * Listeners are called in the order they were registered, and null entries are skipped. A
     * listener added twice is called twice.
     */
    public void notifyChangeListeners() {
        if (changeListeners != null) {
            for (int i = 0; i < changeListeners.size(); i++) {
                ChangeListener listener = changeListeners.get(i);
                if (listener != null) {
                    listener.onChanged();
                }
            }
        }
    }

    public interface ChangeListener {
        void onChanged();
    }

    /**
     * There is no duplicate check, and null is accepted; null entries are skipped when notifying.
     */
    public void addChangeListener(ChangeListener changeListener) {
        if (changeListeners == null) {
            changeListeners = new ArrayList<>();
        }
        changeListeners.add(changeListener);
    }

    public NewsBaseAdapter(List data) {
        super(data);
    }

    @Override
    public BaseRecyclerViewHolder onAbsCreateViewHolder(ViewGroup parent, int viewType) {
        // Flagged and plain variants share a holder class, with a boolean telling them apart.
        // Unknown types, including 0 and the reserved ones, go to the fallback at the end.
        switch (viewType) {
            case TYPE_TEXT:
            case TYPE_TEXT_FLAGGED:
                return new NewsTextHolder(parent, viewType == TYPE_TEXT_FLAGGED);
            case TYPE_TEXT_IMAGE:
                return new NewsTextImageHolder(parent, false);
            case TYPE_LARGE_IMAGE:
                return new NewsLargeImageHolder(parent);
            case TYPE_MULTI_IMAGE_FLAGGED:
            case TYPE_MULTI_IMAGE:
                return new NewsMultiImageHolder(parent, viewType == TYPE_MULTI_IMAGE_FLAGGED);
            case TYPE_FOUR_IMAGE:
            case TYPE_FOUR_IMAGE_FLAGGED:
                return new NewsFourImageHolder(parent, viewType == TYPE_FOUR_IMAGE_FLAGGED);
            case TYPE_SPECIAL:
                return new NewsSpecialHolder(parent);
            case TYPE_HORIZONTAL_RECOMMEND:
                // Holders that receive this adapter can reach its shared fields and methods, such
                // as mimeticMode and the change listeners.
                return new HorizontalRecommendListHolder(parent, this);
            case TYPE_HORIZONTAL_BIG_IMG:
                return new HorizontalRecommendListBigImgHolder(parent, this);
            case TYPE_VERTICAL_RECOMMEND:
                return new VerticalRecommendListHolder(parent);
            case TYPE_INSERT_HOME_BANNER:
                return new InsertHeaderHomeBanner(parent, columnCode, columnName, this);
            case TYPE_INSERT_LOCAL_BANNER:
                return new InsertHeaderLocalBanner(parent, columnCode, columnName, this);
            case TYPE_ACTIVITY:
                return new NewsActivityHolder(parent);
            case TYPE_VIDEO:
                return new NewsVideoHolder(parent);
            case TYPE_VIDEO_TEXT_IMAGE:
                return new NewsVideoTextImageHolder(parent, false);
            case TYPE_LIVE:
                // liveFlag is copied into the holder at creation time.
                return new NewsLiveHolder(parent, liveFlag);
            case TYPE_COLUMN:
                return new NewsColumnHolder(parent, columnCode, columnName);
            case TYPE_PEOPLE_LOOKING:
                return new PeopleLookingHolder(parent);
            case TYPE_SEE_WORD:
                return new SeeWordHolder(parent);
            case TYPE_HOT_COLUMN:
                return new HotColumnListHolder(parent);
            case TYPE_FLASH:
                return new NewsFlashHolder(parent);
            case TYPE_LARGE_IMAGE_TEXT_UP:
                return new NewsLargeImageTextUpHolder(parent);
            case TYPE_TEXT_IMAGE_FULL:
                // The full layout uses the same class as TYPE_TEXT_IMAGE; only the third argument,
                // set to true, differs.
                return new NewsTextImageHolder(parent, false, true);
            case TYPE_H5:
                return new NewsH5Holder(parent);
            case TYPE_MIMETIC_HORIZONTAL:
                return new NewsHorizontalListHolder(parent, this);
            case TYPE_RECOMMEND_NEWS_TEXT:
                return new RecommendNewsTextListHolder(parent, this);
            case TYPE_RECOMMEND_COMMENT:
                return new RecommendCommentHolder(parent);
            case TYPE_HOT_VIDEO_ARTICLE:
                return new HotVideoArticleListViewHolder(parent);
            case TYPE_RECOMMEND_OPERATIONS:
                return new HorizontalRecommendOperationsListHolder(parent);
            case TYPE_SELECTED:
                return new NewsSelectedHolder(parent, columnCode, columnName, true, this);
            case TYPE_VERTICAL_HORIZONTAL:
                return new VerticalHorizontalRecommendHolder(parent, this);
            case TYPE_THEME_TAB:
                return new RecommendThemeTabHolder(parent,this);
            case TYPE_EMPTY_PLACEHOLDER:
                return new EmptyPlaceHolderHolder(parent);
            case TYPE_RECOMMEND_H5:
                return new RecommendH5Holder(parent);
            case TYPE_RESERVED_58:
            case TYPE_RESERVED_101:
            default:
                // This fallback uses a four-argument constructor whose last argument is true,
                // which sets it apart from the text-image holders above.
                return new NewsTextImageHolder(parent, false, false, true);
        }
    }

    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        // Both overrides only delegate to the base class and add no behaviour of their own.
        super.onViewDetachedFromWindow(holder);
    }

    @Override
    public void setData(List data) {
        super.setData(data);
    }
}
