package com.cyvirex.daily.module_news.ui.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.core.lib_common.bean.bizcore.ArticleBean;
import com.core.lib_common.callback.TitleCallBack;

/**
 * The title line of a recommend widget: its tag before its title, kept to one line; a tap on it
 * goes to the {@link TitleCallBack}'s content click.
 */
public class ControlLengthTextView extends AppCompatTextView {

    private TitleCallBack titleCallBack;

    public ControlLengthTextView(Context context) {
        this(context, null);
    }

    public ControlLengthTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSingleLine(true);
        setEllipsize(TextUtils.TruncateAt.END);
        setOnClickListener(v -> {
            if (titleCallBack != null) {
                titleCallBack.onContentClicked(v);
            }
        });
    }

    public void setTitleCallBack(TitleCallBack titleCallBack) {
        this.titleCallBack = titleCallBack;
    }

    /** Shows the article's recommend widget: "tag | title", or the title alone. */
    public void setData(ArticleBean article) {
        if (article == null || article.getRecommend_widget() == null) {
            setText("");
            return;
        }
        String tag = article.getRecommend_widget().getTag();
        String title = article.getRecommend_widget().getTitle();
        setText(TextUtils.isEmpty(tag) ? title : tag + " | " + title);
    }
}
