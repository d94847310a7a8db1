/*
 * Turns comment and post text into styled SpannableStrings for Android text views. Emoji tokens
 * found by EmojiManager's pattern become scaled image spans, @-mentions and #topic# runs are
 * colored, and simple <a> tags are reduced to their text with an underlined clickable span. The
 * public identify and set entry points build a string through one of the private builders or
 * makeSpannableStringTags, then hand it to viewSetText. Builders that take a View also install an
 * OnTouchListener that maps the touch to a character offset, shades the pressed section gray, and
 * on a short tap uses ARouter to open a search, topic or reporter page. Two helpers instead add
 * spans in place on an Editable for text just typed into an editor.
 */
package com.project.common.view.emoji;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.Editable;
import android.text.Layout;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.BackgroundColorSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.view.MotionEventCompat;

import com.alibaba.android.arouter.launcher.ARouter;
import com.project.common.R;
import com.project.common.emoji.EmojiManager;
import com.project.common.obj.IntellObj;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * All members are static. The nested span and Section objects are created per call, and each touch
 * listener keeps its own press state.
 */
public class MoonUtils {
    /**
     * Both scales are 0.5, so DEF_SCALE paths and SMALL_SCALE paths draw emoji at the same size:
     * half the drawable's intrinsic width and height. DEF_SCALE is used by the editor helpers and
     * the four-argument makeSpannableStringTags; SMALL_SCALE is used by the identify defaults.
     */
    private static final float DEF_SCALE = 0.5f;
    private static final float SMALL_SCALE = 0.5f;
    //解析<a>标签的正则
    private static Pattern mATagPattern = Pattern.compile("<a.*?>.*?</a>");

    /**
     * Public static flag set to true by the nickname span in identifyCommentFaceExpression, just
     * before it navigates. It is shared by every view using that span, and nothing in this class
     * resets it.
     */
    public static boolean mClickHandled;

    /**
     * Sets the built text on a TextView or EditText. For any other View type the call changes
     * nothing.
     */
    private static void viewSetText(View view, SpannableString spannableString) {
        if (view instanceof TextView) {
            ((TextView) view).setText(spannableString);
        } else if (view instanceof EditText) {
            ((EditText) view).setText(spannableString);
        }
    }

    /**
     * 带有前缀的表情评论处理
     *
     * @param context
     * @param str
     * @param perfix    以红色显示的前缀
     * @param scale
     * @param alignment
     */
    private static SpannableString replaceOnlyEmoticons(Context context, String str, String perfix, float scale, int alignment) {
        // A null or empty input becomes "", so the SpannableString and the matcher never see null.
        str = TextUtils.isEmpty(str) ? "" : str;
        SpannableString spannableString = new SpannableString(str);
        // Colors the first perfix.length() characters red, so str must start with the prefix. A
        // prefix longer than str makes setSpan throw, and a null prefix throws when its length is
        // read.
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#ec191a")), 0, perfix.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Scans the whole string for emoji tokens. Each match gets an ImageSpan over the same
        // range, so the characters stay in place and only their drawing changes.
        Matcher m = EmojiManager.getPattern().matcher(str);
        while (m.find()) {
            int start = m.start();
            int end = m.end();
            Drawable d = getEmotDrawable(context, str.substring(start, end), scale);
            // Tokens that EmojiManager has no drawable for stay plain text.
            if (d != null) {
                spannableString.setSpan(new ImageSpan(d, alignment), start, end
                        , Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return spannableString;
    }

    /**
     * Same emoji pass as the prefixed overload, but with no red prefix span. It is used by
     * identifyOnlyFaceExpression and identifyCommentFaceExpression.
     */
    private static SpannableString replaceOnlyEmoticons(Context context, String str, float scale, int alignment) {
        str = TextUtils.isEmpty(str) ? "" : str;
        SpannableString spannableString = new SpannableString(str);
        Matcher m = EmojiManager.getPattern().matcher(str);
        while (m.find()) {
            int start = m.start();
            int end = m.end();
            Drawable d = getEmotDrawable(context, str.substring(start, end), scale);
            if (d != null) {
                spannableString.setSpan(new ImageSpan(d, alignment), start, end
                        , Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return spannableString;
    }

    /**
     * Builds the generic comment string: red spaced mentions, red topics that also become tappable
     * sections, and emoji images. It then installs a touch listener on view that sends a tapped
     * topic to the search page. view must be a TextView because it is cast unconditionally, and
     * this listener replaces any touch listener set on it before.
     */
    private static SpannableString replaceEmoticons(View view, Context context, String str, float scale, int alignment) {
        str = TextUtils.isEmpty(str) ? "" : str;
        final TextView textView = (TextView) view;
        // The sections, the string and the highlight span are captured by the listener below, so
        // they stay alive as long as that listener stays attached.
        final ArrayList<Section> sections = new ArrayList<>();
        final SpannableString mSpannableString = new SpannableString(str);

        // 高亮显示@人
        Matcher at_matcher = Pattern.compile(" @[^@]\\S+ ").matcher(str);
        // The mention pattern needs a space before the @, a space after the name, and at least two
        // name characters. In "hi @Tom ok" it matches " @Tom ", spaces included. A mention at the
        // very start or end of the text is not colored, and neither is "@A ". Mentions get color
        // only and no Section, so they cannot be tapped here.
        while (at_matcher.find()) {
            int start = at_matcher.start();
            int end = at_matcher.end();
            mSpannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#ec191a")),
                    start,
                    end,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }


        // A topic opens with # or full-width ＃ and closes with either. Inside the class $ is a
        // literal, so a trailing $ also closes it, and ^ may not appear in the body. For
        // "今天#天气#不错" the match is "#天气#" at 2..6. Matches do not overlap, so "#a#b#" yields only
        // "#a#".
        Matcher topic_matcher = Pattern.compile("[#＃][^#^＃]+[$#＃]").matcher(str);
        while (topic_matcher.find()) {
            final String topic = topic_matcher.group(0);
            int start = topic_matcher.start();
            int end = topic_matcher.end();
            // Every topic here gets the fixed id "1". Only its name, the matched text with its
            // hash marks, is used on tap.
            sections.add(new Section(start, end, Section.TOPIC, topic, "1"));
            mSpannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#ec191a")),
                    start,
                    end,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        //表情
        Matcher headFace_matcher = EmojiManager.getPattern().matcher(mSpannableString);
        // The matcher runs over the SpannableString, whose characters are those of str, so its
        // offsets index str directly.
        while (headFace_matcher.find()) {
            int start = headFace_matcher.start();
            int end = headFace_matcher.end();
            Drawable d = getEmotDrawable(context, str.substring(start, end), scale);
            if (d != null) {
                // Section.AT is passed as the ImageSpan alignment. Its value 1 equals
                // DynamicDrawableSpan.ALIGN_BASELINE.
                mSpannableString.setSpan(new ImageSpan(d, Section.AT),
                        start,
                        end,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }

        // There is one highlight span instance per built string. Calling setSpan again with the
        // same object moves it instead of adding a second one, and removeSpan on release clears it
        // wherever it sits.
        final BackgroundColorSpan span = new BackgroundColorSpan(Color.parseColor("#A3A3A3"));

        // Touch slop in pixels for this display. A press that moves this far on either axis counts
        // as a drag, not a tap.
        final int slop = ViewConfiguration.get(context).getScaledTouchSlop();
        // The anonymous listener keeps the pressed section, the tracked pointer id and the press
        // position. There is one listener per built string, tied to that string's sections and
        // spans.
        textView.setOnTouchListener(new View.OnTouchListener() {
            Section downSection = null;
            int id;
            int downX;
            int downY;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int action = MotionEventCompat.getActionMasked(event);
                Layout layout = textView.getLayout();
                // Before the first layout pass there is nothing to hit-test, so the event is
                // passed on unhandled.
                if (layout == null) return false;
                int offset;
                int line;
                switch (action) {
                    case MotionEvent.ACTION_DOWN:
                        int actionIndex = event.getActionIndex();
                        // The finger that went down is remembered so later events read that
                        // finger's coordinates even if other fingers touch.
                        this.id = event.getPointerId(actionIndex);
                        downX = (int) event.getX(actionIndex);
                        downY = (int) event.getY(actionIndex);
                        // Subtracting total padding and adding scroll turns view coordinates into
                        // layout coordinates. For example, y=50 with 10 px of top padding and no
                        // scroll asks for the line at y=40.
                        line = layout.getLineForVertical(textView.getScrollY() + (int) event.getY() - textView.getTotalPaddingTop());
                        offset = layout.getOffsetForHorizontal(line, (int) event.getX() - textView.getTotalPaddingLeft() + textView.getScrollX());
                        float lineRight = layout.getLineRight(line);
                        // A tap to the right of a line's last glyph would otherwise map to that
                        // line's final offset and could hit a section ending there, so it is
                        // rejected.
                        if ((int) lineRight < event.getX() - textView.getTotalPaddingLeft() + textView.getScrollX()) return false;
                        for (Section section : sections) {
                            // Both bounds are inclusive, so an offset equal to end, just past the
                            // last character, still counts. When sections overlap, the first one
                            // added wins.
                            if (offset >= section.start && offset <= section.end) {
                                // INCLUSIVE_INCLUSIVE only sets how the span treats text inserted
                                // at its edges; the shaded characters are exactly start..end.
                                mSpannableString.setSpan(span,
                                        section.start,
                                        section.end,
                                        Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                                this.downSection = section;
                                // setText is called again after each span change so the view
                                // redraws with the current spans.
                                textView.setText(mSpannableString);
                                // Stops ancestors such as scrolling containers from intercepting
                                // the rest of the gesture while a section is pressed.
                                textView.getParent().requestDisallowInterceptTouchEvent(true);
                                return true;
                            }
                        }
                        // Not on a section. Returning false from ACTION_DOWN means this listener
                        // gets no further events of this gesture.
                        return false;

                    case MotionEvent.ACTION_MOVE:
                        int pointerIndex = event.findPointerIndex(id);
                        // findPointerIndex gives -1 when the tracked finger is no longer in the
                        // event. The highlight is then dropped and the press forgotten.
                        if (pointerIndex < 0) {
                            mSpannableString.removeSpan(span);
                            textView.setText(mSpannableString);
                            this.downSection = null;
                            return false;
                        }
                        int mx = (int) event.getX(pointerIndex);
                        int my = (int) event.getY(pointerIndex);
                        // Within slop on both axes, a held section keeps the gesture; without one,
                        // interception is handed back to the parent. With a slop of 8, a move of 5
                        // px across and 3 px down stays a tap, while 9 px across does not.
                        if (Math.abs(mx - downX) < slop && Math.abs(my - downY) < slop) {
                            if (this.downSection == null) {
                                textView.getParent().requestDisallowInterceptTouchEvent(false);
                                return false;
                            }
                            return true;
                        }
                        // Past slop the press is cancelled and control falls into the release
                        // branch. There the highlight is removed, and because the distance check
                        // fails again it returns false without navigating.
                        this.downSection = null;
                        textView.getParent().requestDisallowInterceptTouchEvent(false);
                        // 超出滑动阈值后按抬起处理，清除高亮
                    case MotionEvent.ACTION_CANCEL:
                    case MotionEvent.ACTION_UP:
                        // This branch is shared by cancel, up and the move fall-through. The
                        // highlight is removed before any early return so it clears on every exit.
                        pointerIndex = event.findPointerIndex(id);
                        mSpannableString.removeSpan(span);
                        textView.setText(mSpannableString);
                        if (pointerIndex < 0) {
                            this.downSection = null;
                            return false;
                        }
                        mx = (int) event.getX(pointerIndex);
                        my = (int) event.getY(pointerIndex);
                        // A release far from the press point is a drag and never a tap.
                        if (Math.abs(mx - downX) >= slop || Math.abs(my - downY) >= slop) {
                            this.downSection = null;
                            return false;
                        }


                        // Only a press that began on a section and stayed within slop reaches
                        // navigation.
                        Section section = this.downSection;
                        if (section == null) return false;
                        // name is the matched topic text, hash marks included, sent as tag_name to
                        // the search page.
                        final String name = section.name;
                        //跳转到搜索页
                        ARouter.getInstance().build("/module_home/SearchPlusActivity1")
                                .withString("tag_name", name)
                                .withBoolean("hide_keyboard", true)
                                .withBoolean("isShowBaike", false)
                                .navigation();
                        // Cleared so the next gesture starts without a stale section.
                        this.downSection = null;
                        return true;
                }
                // Other actions, such as a second finger going down, are consumed.
                return true;
            }
        });
        return mSpannableString;

    }


    /**
     * Builds text that starts with the mention prefix atStr followed by the content, using
     * mIntellObj for topic ids, reporter data and the item kind. atStr is colored and registered
     * as a tappable AT section over 0..atStr.length(), so str must begin with it. mIntellObj is
     * used at once without a null check, so it must be non-null.
     */
    private static SpannableString replaceAtEmoticons(View view, Context context, String str, String atStr, float scale, int alignment, IntellObj mIntellObj) {
        str = TextUtils.isEmpty(str) ? "" : str;
        final TextView textView = (TextView) view;
        final ArrayList<Section> sections = new ArrayList<>();
        final SpannableString mSpannableString = new SpannableString(str);

        List<String> topicList = mIntellObj.getTopicList();
        List<String> topicIdList = mIntellObj.getTopicIdList();
        List<IntellObj.AtReporter> atReporterList = mIntellObj.getReporters();
        // The AT section gets the first reporter's inner id. With no reporters it keeps "", and a
        // tap on the mention does nothing, because the AT navigation below also needs a reporter.
        String innerId = "";
        if (atReporterList != null && atReporterList.size() > 0) {
            innerId = atReporterList.get(0).getInnerId();
        }

        // 高亮显示@人
        if (!TextUtils.isEmpty(atStr)) {
            sections.add(new Section(0, atStr.length(), Section.AT, atStr, innerId));
            mSpannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#ec191a")),
                    0,
                    atStr.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }


        Matcher topic_matcher = Pattern.compile("[#＃][^#^＃]+[$#＃]").matcher(str);
        while (topic_matcher.find()) {
            final String topic = topic_matcher.group(0);
            int start = topic_matcher.start();
            int end = topic_matcher.end();
            // A topic match becomes red and tappable only if it contains one of the known topic
            // names; other topics stay plain. Each known name it contains adds its own Section
            // over the same range, and a tap takes the first one added.
            if (topicList != null && topicList.size() > 0) {
                for (int i = 0; i < topicList.size(); i++) {
                    if (topic.contains(topicList.get(i))) {
                        String topicInnerId = "";
                        // Ids pair with names by index, and a name past the end of topicIdList
                        // gets "". topicIdList is read without a null check, so it must be present
                        // whenever topicList has entries.
                        if (i < topicIdList.size()) {
                            topicInnerId = topicIdList.get(i);
                        }
                        sections.add(new Section(start, end, Section.TOPIC, topic, topicInnerId));
                        mSpannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#ec191a")),
                                start,
                                end,
                                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                    }
                }
            }

        }

        //表情
        Matcher headFace_matcher = EmojiManager.getPattern().matcher(mSpannableString);
        while (headFace_matcher.find()) {
            int start = headFace_matcher.start();
            int end = headFace_matcher.end();
            Drawable d = getEmotDrawable(context, str.substring(start, end), scale);
            if (d != null) {
                mSpannableString.setSpan(new VerticalImageSpan(d),
                        start,
                        end,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }

        final BackgroundColorSpan span = new BackgroundColorSpan(Color.parseColor("#A3A3A3"));

        final int slop = ViewConfiguration.get(context).getScaledTouchSlop();
        // Same gesture handling as in replaceEmoticons, except that move events read coordinates
        // inside a try block and the release branch picks the page by section type.
        textView.setOnTouchListener(new View.OnTouchListener() {
            Section downSection = null;
            int id;
            int downX;
            int downY;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int action = MotionEventCompat.getActionMasked(event);
                Layout layout = textView.getLayout();
                if (layout == null) return false;
                int offset;
                int line;
                switch (action) {
                    case MotionEvent.ACTION_DOWN:
                        int actionIndex = event.getActionIndex();
                        this.id = event.getPointerId(actionIndex);
                        downX = (int) event.getX(actionIndex);
                        downY = (int) event.getY(actionIndex);
                        line = layout.getLineForVertical(textView.getScrollY() + (int) event.getY() - textView.getTotalPaddingTop());
                        offset = layout.getOffsetForHorizontal(line, (int) event.getX() - textView.getTotalPaddingLeft() + textView.getScrollX());
                        float lineRight = layout.getLineRight(line);
                        if ((int) lineRight < event.getX() - textView.getTotalPaddingLeft() + textView.getScrollX()) return false;
                        for (Section section : sections) {
                            if (offset >= section.start && offset <= section.end) {
                                mSpannableString.setSpan(span,
                                        section.start,
                                        section.end,
                                        Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                                this.downSection = section;
                                textView.setText(mSpannableString);
                                textView.getParent().requestDisallowInterceptTouchEvent(true);
                                return true;
                            }
                        }
                        return false;

                    case MotionEvent.ACTION_MOVE:
                        // If the tracked finger is gone, findPointerIndex yields -1 and getX
                        // throws IllegalArgumentException. The catch lets control fall into the
                        // release branch, where the same -1 clears the press and returns false.
                        try {
                            int pointerIndex = event.findPointerIndex(id);
                            int mx = (int) event.getX(pointerIndex);
                            int my = (int) event.getY(pointerIndex);
                            if (Math.abs(mx - downX) < slop && Math.abs(my - downY) < slop) {
                                if (this.downSection == null) {
                                    textView.getParent().requestDisallowInterceptTouchEvent(false);
                                    return false;
                                }
                                return true;
                            }
                            this.downSection = null;
                            textView.getParent().requestDisallowInterceptTouchEvent(false);
                        } catch (IllegalArgumentException e) {
                            e.printStackTrace();
                        }
                        // 超出滑动阈值后按抬起处理，清除高亮
                    case MotionEvent.ACTION_CANCEL:
                    case MotionEvent.ACTION_UP:
                        int pointerIndex = event.findPointerIndex(id);
                        mSpannableString.removeSpan(span);

                        textView.setText(mSpannableString);
                        if (pointerIndex < 0) {
                            this.downSection = null;
                            return false;
                        }
                        int mx = (int) event.getX(pointerIndex);
                        int my = (int) event.getY(pointerIndex);
                        if (Math.abs(mx - downX) >= slop || Math.abs(my - downY) >= slop) {
                            this.downSection = null;
                            return false;
                        }

                        Section section = this.downSection;
                        if (section == null) return false;
                        // A topic opens the PK page with topicId when the item's intel kind is
                        // "4", and the topic square with innerId otherwise. Both pass the section
                        // id taken from topicIdList.
                        if (section.type == Section.TOPIC) {//话题
                            if (mIntellObj != null && "4".equals(mIntellObj.getIntelKind())) {
                                ARouter.getInstance().build("/module_intelligence/TopicPKActivity")
                                        .withString("topicId", this.downSection.id)
                                        .navigation();
                            } else {
                                ARouter.getInstance().build("/module_intelligence/TopicSquareActivity")
                                        .withString("innerId", this.downSection.id)
                                        .navigation();
                            }

                        }
                        // The first reporter's volunteer flag sets isVolunteer. clientUserId is
                        // the AT section id, which is that same reporter's inner id.
                        if (section.type == Section.AT) {//@
                            if (atReporterList != null && atReporterList.size() > 0) {
                                if ("1".equals(atReporterList.get(0).getVolunteer_flag())) {
                                    ARouter.getInstance().build("/module_intelligence/JournalistCenterActivity")
                                            .withString("clientUserId", this.downSection.id)
                                            .withBoolean("isVolunteer", true)
                                            .navigation();
                                } else {
                                    ARouter.getInstance().build("/module_intelligence/JournalistCenterActivity")
                                            .withString("clientUserId", this.downSection.id)
                                            .withBoolean("isVolunteer", false)
                                            .navigation();
                                }
                            }
                        }

                        this.downSection = null;
                        return true;
                }
                return true;
            }
        });

        return mSpannableString;

    }

    private static SpannableString replaceEmoticons(View view, Context context, String str, float scale, int alignment, IntellObj mIntellObj) {
        str = TextUtils.isEmpty(str) ? "" : str;
        final TextView textView = (TextView) view;
        final ArrayList<Section> sections = new ArrayList<>();
        final SpannableString mSpannableString = new SpannableString(str);

        // 高亮显示@人
        Matcher at_matcher = Pattern.compile("(@[\\u4e00-\\u9fa5\\w]+)").matcher(str);
        // In "hi @小明abc, ok" the match is "@小明abc". The comma ends it because it is neither a word
        // character nor in the ideograph range. Mentions here are colored only and cannot be
        // tapped.
        while (at_matcher.find()) {
            int start = at_matcher.start();
            int end = at_matcher.end();
            mSpannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#ec191a")),
                    start,
                    end,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        List<String> topicList = mIntellObj.getTopicList();
        List<String> topicIdList = mIntellObj.getTopicIdList();

        Matcher topic_matcher = Pattern.compile("[#＃][^#^＃]+[$#＃]").matcher(str);
        while (topic_matcher.find()) {
            final String topic = topic_matcher.group(0);
            int start = topic_matcher.start();
            int end = topic_matcher.end();
            if (topicList != null && topicList.size() > 0) {
                for (int i = 0; i < topicList.size(); i++) {
                    if (topic.contains(topicList.get(i))) {
                        String innerId = "";
                        if (i < topicIdList.size()) {
                            innerId = topicIdList.get(i);
                        }
                        sections.add(new Section(start, end, Section.TOPIC, topic, innerId));
                        mSpannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#ec191a")),
                                start,
                                end,
                                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                }
            }

        }

        //表情
        Matcher headFace_matcher = EmojiManager.getPattern().matcher(mSpannableString);
        while (headFace_matcher.find()) {
            int start = headFace_matcher.start();
            int end = headFace_matcher.end();
            Drawable d = getEmotDrawable(context, str.substring(start, end), scale);
            if (d != null) {
                mSpannableString.setSpan(new ImageSpan(d, 1),
                        start,
                        end,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }

        final BackgroundColorSpan span = new BackgroundColorSpan(Color.parseColor("#A3A3A3"));

        final int slop = ViewConfiguration.get(context).getScaledTouchSlop();
        // Same touch handling as in replaceAtEmoticons. Every section here is a topic, so a tap
        // always uses the section id as innerId.
        textView.setOnTouchListener(new View.OnTouchListener() {
            Section downSection = null;
            int id;
            int downX;
            int downY;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int action = MotionEventCompat.getActionMasked(event);
                Layout layout = textView.getLayout();
                if (layout == null) return false;
                int offset;
                int line;
                switch (action) {
                    case MotionEvent.ACTION_DOWN:
                        int actionIndex = event.getActionIndex();
                        this.id = event.getPointerId(actionIndex);
                        downX = (int) event.getX(actionIndex);
                        downY = (int) event.getY(actionIndex);
                        line = layout.getLineForVertical(textView.getScrollY() + (int) event.getY() - textView.getTotalPaddingTop());
                        offset = layout.getOffsetForHorizontal(line, (int) event.getX() - textView.getTotalPaddingLeft() + textView.getScrollX());
                        float lineRight = layout.getLineRight(line);
                        if ((int) lineRight < event.getX() - textView.getTotalPaddingLeft() + textView.getScrollX()) return false;
                        for (Section section : sections) {
                            if (offset >= section.start && offset <= section.end) {
                                mSpannableString.setSpan(span,
                                        section.start,
                                        section.end,
                                        Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                                this.downSection = section;
                                textView.setText(mSpannableString);
                                textView.getParent().requestDisallowInterceptTouchEvent(true);
                                return true;
                            }
                        }
                        return false;

                    case MotionEvent.ACTION_MOVE:
                        try {
                            int pointerIndex = event.findPointerIndex(id);
                            int mx = (int) event.getX(pointerIndex);
                            int my = (int) event.getY(pointerIndex);
                            if (Math.abs(mx - downX) < slop && Math.abs(my - downY) < slop) {
                                if (this.downSection == null) {
                                    textView.getParent().requestDisallowInterceptTouchEvent(false);
                                    return false;
                                }
                                return true;
                            }
                            this.downSection = null;
                            textView.getParent().requestDisallowInterceptTouchEvent(false);
                        } catch (IllegalArgumentException e) {
                            e.printStackTrace();
                        }
                        // 超出滑动阈值后按抬起处理，清除高亮
                    case MotionEvent.ACTION_CANCEL:
                    case MotionEvent.ACTION_UP:
                        int pointerIndex = event.findPointerIndex(id);
                        mSpannableString.removeSpan(span);
                        textView.setText(mSpannableString);
                        if (pointerIndex < 0) {
                            this.downSection = null;
                            return false;
                        }
                        int mx = (int) event.getX(pointerIndex);
                        int my = (int) event.getY(pointerIndex);
                        if (Math.abs(mx - downX) >= slop || Math.abs(my - downY) >= slop) {
                            this.downSection = null;
                            return false;
                        }


                        Section section = this.downSection;
                        if (section == null) return false;
                        final String name = section.name;
                        //跳转到话题广场
                        ARouter.getInstance().build("/module_intelligence/TopicSquareActivity")
                                .withString("innerId", this.downSection.id)
                                .navigation();
                        this.downSection = null;
                        return true;
                }
                return true;
            }
        });
        return mSpannableString;

    }

    /**
     * 处理 <a> 标签和表情
     */
    public static SpannableString makeSpannableStringTags(Context context, String str, float scale, int alignment) {
        // Forwards to the five-argument builder with DEF_SCALE as the scale and links turned on.
        return makeSpannableStringTags(context, str, DEF_SCALE, alignment, true);
    }

    /**
     * Strips each <a ...>text</a> down to its text while recording where that text ends up, then
     * adds emoji images, then, when makeClick is set, attaches an ATagSpan over each link text.
     * Tags must be handled first because removing them shifts every later offset; emoji offsets
     * come from the final string.
     */
    public static SpannableString makeSpannableStringTags(Context context, String str, float scale, int alignment, boolean makeClick) {

        ArrayList<ATagSpan> spans = new ArrayList<>();
        str = TextUtils.isEmpty(str) ? "" : str;

        // The pattern is reluctant, so two tags on one line match separately. Without DOTALL, a
        // tag whose content spans a line break is not matched.
        Matcher a_matcher = mATagPattern.matcher(str);
        while (a_matcher.find()) {
            int start = a_matcher.start();
            int end = a_matcher.end();
            ATagSpan clickableSpan = getTagSpan(str.substring(start, end));
            // For "see <a href=\"u\">here</a> now" the tag at 4..24 is replaced by "here". That
            // gives "see here now" with a link range of 4..8.
            str = str.substring(0, start) + clickableSpan.getTag() + str.substring(end);
            clickableSpan.setRange(start, start + clickableSpan.getTag().length());
            spans.add(clickableSpan);
            // The matcher is rebuilt on the shortened string and searches from the start again.
            // Earlier tags are already gone, so each pass finds the next one.
            a_matcher = mATagPattern.matcher(str);
        }

        //事先必须把span的范围给弄好
        SpannableString spannableString = new SpannableString(str);

        Matcher m = EmojiManager.getPattern().matcher(str);
        while (m.find()) {
            int start = m.start();
            int end = m.end();
            Drawable d = getEmotDrawable(context, str.substring(start, end), scale);
            if (d != null) {
                spannableString.setSpan(new ImageSpan(d, alignment), start, end
                        , Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }

        //添加链接
        if (makeClick) {
            // With makeClick false, the tags are still stripped but no link spans are attached.
            for (ATagSpan tagSpan : spans) {
                spannableString.setSpan(tagSpan, tagSpan.start, tagSpan.end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }

        return spannableString;
    }

    /**
     * 处理表情
     *
     * @param context
     * @param v
     * @param str
     * @param alignment
     */
    public static void identifyFaceExpression(Context context, View v, String str, int alignment) {
        // Uses SMALL_SCALE. The builder behind it needs v to be a TextView.
        identifyFaceExpression(context, v, str, alignment, SMALL_SCALE);
    }

    public static void identifyFaceExpression(Context context, View v, String str, int alignment, IntellObj mIntellObj) {
        identifyFaceExpression(context, v, str, alignment, SMALL_SCALE, mIntellObj);
    }

    public static void identifyAtFaceExpression(Context context, View v, String str, String atStr, int alignment, IntellObj mIntellObj) {
        identifyAtFaceExpression(context, v, str, atStr, alignment, SMALL_SCALE, mIntellObj);
    }

    //圈子列表：名称置灰，并处理@人和表情
    public static void setCircleStrStrExperssion(Context context, View v, String str, int alignment) {
        // With a null context the call returns before anything is built, and the view's text is
        // left as it was.
        if (context == null) return;

        SpannableString spannableString = replaceEmoticonsByCircle(v, context, str, SMALL_SCALE, alignment);
        viewSetText(v, spannableString);
    }

    /**
     * Builds a circle-list line of the form "name：content". Everything up to and including the
     * first full-width colon is grayed, spaced mentions are red, and emoji are drawn at a fixed
     * 0.4 scale with VerticalImageSpan.
     */
    private static SpannableString replaceEmoticonsByCircle(View view, Context context, String str, float scale, int alignment) {
        str = TextUtils.isEmpty(str) ? "" : str;
        final TextView textView = (TextView) view;
        final ArrayList<Section> sections = new ArrayList<>();
        // The gray span below ends one past the first "：". For "圈子A：你好" it grays 0..4; with no
        // full-width colon, indexOf gives -1 and the range is 0..0, graying nothing.
        final SpannableString mSpannableString = new SpannableString(str);

        //圈子名称高亮显示
        mSpannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#9E9E9E")), 0, str.indexOf("：") + 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);


        // 高亮显示@人
        Matcher at_matcher = Pattern.compile(" @[^@]\\S+ ").matcher(str);
        while (at_matcher.find()) {
            int start = at_matcher.start();
            int end = at_matcher.end();
            mSpannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#ec191a")),
                    start,
                    end,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }


        //表情
        Matcher headFace_matcher = EmojiManager.getPattern().matcher(mSpannableString);
        while (headFace_matcher.find()) {
            int start = headFace_matcher.start();
            int end = headFace_matcher.end();
            // Fixed 0.4 scale, so a drawable 100 px wide is drawn 40 px wide.
            Drawable d = getEmotDrawable(context, str.substring(start, end), 0.4f);
            if (d != null) {
                mSpannableString.setSpan(new VerticalImageSpan(d),
                        start,
                        end,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }

        final BackgroundColorSpan span = new BackgroundColorSpan(Color.parseColor("#A3A3A3"));

        final int slop = ViewConfiguration.get(context).getScaledTouchSlop();
        // Same gesture handling as the other builders; a tap on a section opens the topic square
        // with the section id.
        textView.setOnTouchListener(new View.OnTouchListener() {

            Section downSection = null;
            int id;
            int downX;
            int downY;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int action = MotionEventCompat.getActionMasked(event);
                Layout layout = textView.getLayout();
                if (layout == null) return false;
                int offset;
                int line;
                switch (action) {
                    case MotionEvent.ACTION_DOWN:
                        int actionIndex = event.getActionIndex();
                        this.id = event.getPointerId(actionIndex);
                        downX = (int) event.getX(actionIndex);
                        downY = (int) event.getY(actionIndex);
                        line = layout.getLineForVertical(textView.getScrollY() + (int) event.getY() - textView.getTotalPaddingTop());
                        offset = layout.getOffsetForHorizontal(line, (int) event.getX() - textView.getTotalPaddingLeft() + textView.getScrollX());
                        float lineRight = layout.getLineRight(line);
                        if ((int) lineRight < event.getX() - textView.getTotalPaddingLeft() + textView.getScrollX()) return false;
                        for (Section section : sections) {
                            if (offset >= section.start && offset <= section.end) {
                                mSpannableString.setSpan(span,
                                        section.start,
                                        section.end,
                                        Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                                this.downSection = section;
                                textView.setText(mSpannableString);
                                textView.getParent().requestDisallowInterceptTouchEvent(true);
                                return true;
                            }
                        }
                        return false;

                    case MotionEvent.ACTION_MOVE:
                        try {
                            int pointerIndex = event.findPointerIndex(id);
                            int mx = (int) event.getX(pointerIndex);
                            int my = (int) event.getY(pointerIndex);
                            if (Math.abs(mx - downX) < slop && Math.abs(my - downY) < slop) {
                                if (this.downSection == null) {
                                    textView.getParent().requestDisallowInterceptTouchEvent(false);
                                    return false;
                                }
                                return true;
                            }
                            this.downSection = null;
                            textView.getParent().requestDisallowInterceptTouchEvent(false);
                        } catch (IllegalArgumentException e) {
                            e.printStackTrace();
                        }
                        // 超出滑动阈值后按抬起处理，清除高亮
                    case MotionEvent.ACTION_CANCEL:
                    case MotionEvent.ACTION_UP:
                        int pointerIndex = event.findPointerIndex(id);
                        mSpannableString.removeSpan(span);

                        textView.setText(mSpannableString);
                        if (pointerIndex < 0) {
                            this.downSection = null;
                            return false;
                        }
                        int mx = (int) event.getX(pointerIndex);
                        int my = (int) event.getY(pointerIndex);
                        if (Math.abs(mx - downX) >= slop || Math.abs(my - downY) >= slop) {
                            this.downSection = null;
                            return false;
                        }

                        Section section = this.downSection;
                        if (section == null) return false;
                        final String name = section.name;
                        ARouter.getInstance().build("/module_intelligence/TopicSquareActivity")
                                .withString("innerId", this.downSection.id)
                                .navigation();
                        this.downSection = null;
                        return true;
                }
                return true;
            }
        });
        return mSpannableString;
    }

    /**
     * 处理表情和 tag
     *
     * @param context
     * @param v
     * @param str
     * @param alignment
     */
    public static void identifyFaceExpressionAndATags(Context context, View v, String str, int alignment) {
        // The four-argument builder forwards DEF_SCALE, so the SMALL_SCALE passed here does not
        // reach the emoji; both values are 0.5. Links are clickable.
        SpannableString spannableString = makeSpannableStringTags(context, str, SMALL_SCALE, alignment);
        viewSetText(v, spannableString);
    }

    /**
     * 处理表情
     *
     * @param context
     * @param v
     * @param str
     * @param alignment
     * @param scale
     */
    public static void identifyFaceExpression(Context context, View v, String str, int alignment, float scale) {
        // Returns with the view untouched when context is null, since the slop lookup and the
        // drawables need it.
        if (context == null) return;
        SpannableString spannableString = replaceEmoticons(v, context, str, scale, alignment);
        viewSetText(v, spannableString);
    }

    /**
     * 处理表情
     *
     * @param context
     * @param v
     * @param str
     * @param alignment
     * @param scale
     */
    public static void identifyFaceExpression(Context context, View v, String str, int alignment, float scale, IntellObj mIntellObj) {
        if (context == null) return;
        SpannableString spannableString = replaceEmoticons(v, context, str, scale, alignment, mIntellObj);
        viewSetText(v, spannableString);
    }

    public static void identifyAtFaceExpression(Context context, View v, String str, String atStr, int alignment, float scale, IntellObj mIntellObj) {
        if (context == null) return;
        SpannableString spannableString = replaceAtEmoticons(v, context, str, atStr, scale, alignment, mIntellObj);
        viewSetText(v, spannableString);
    }

    /**
     * 带有前缀的表情处理
     *
     * @param context
     * @param v
     * @param str
     * @param perfix
     * @param alignment
     * @param scale
     */
    public static void identifyOnlyFaceExpression(Context context, View v, String str, String perfix, int alignment, float scale) {
        // perfix must be non-null and no longer than str, since its length bounds the red span.
        SpannableString spannableString = replaceOnlyEmoticons(context, str, perfix, scale, alignment);
        viewSetText(v, spannableString);
    }

    public static void identifyOnlyFaceExpression(Context context, View v, String str, int alignment, float scale) {
        SpannableString spannableString = replaceOnlyEmoticons(context, str, scale, alignment);
        viewSetText(v, spannableString);
    }

    /**
     * 信息流评论列表中的评论记者昵称点击事件
     *
     * @param context
     * @param v
     * @param str
     * @param alignment
     * @param scale
     */
    public static void identifyCommentFaceExpression(Context context, View v, String str, int alignment, float scale, int length, String clientUserId) {
        // Emoji are processed first, then the first length characters become a blue,
        // non-underlined clickable nickname. length must not exceed the text length, or setSpan
        // throws.
        SpannableString spannableString = replaceOnlyEmoticons(context, str, scale, alignment);
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                // A null captured context skips the click entirely, without setting mClickHandled.
                if (context == null) return;

                mClickHandled = true;
                ARouter.getInstance().build("/module_intelligence/JournalistCenterActivity")
                        .withString("clientUserId", clientUserId)
                        .navigation();
            }

            // Without a super call the default link color is never applied, so only the underline
            // is turned off here. The blue comes from the ForegroundColorSpan added below.
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setUnderlineText(false);//设置为未下划线
            }
        }, 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);


        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#4A90E2")), 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        viewSetText(v, spannableString);

    }


    /**
     * 处理表情和标签
     *
     * @param context
     * @param v
     * @param str
     */
    public static void identifyFaceExpressionAndTags(Context context, View v, String str, int alignment, float scale) {
        // Tags are stripped to their text and emoji are drawn at the given scale, but no link
        // spans are added.
        SpannableString spannableString = makeSpannableStringTags(context, str, scale, alignment, false);
        viewSetText(v, spannableString);
    }

    /**
     * 实时替换发布界面的表情
     */
    public static void replaceEmoticons(final Context context, Editable e, int start, int count) {

        // Meant for text-change callbacks: start and count describe the characters just inserted,
        // and only that slice is scanned, so spans cover only matches lying wholly inside it. The
        // guard skips deletions, where count is 0, and ranges that run past the end of the
        // Editable.
        if (count > 0 && e.length() >= start + count) {
            String str = e.subSequence(start, start + count).toString();
            // 高亮显示@人
            Matcher at_matcher = Pattern.compile(" @[^@]\\S+ ").matcher(str);
            while (at_matcher.find()) {
                // Slice offsets are shifted back into Editable coordinates. Pasting " @Tom " at
                // offset 10 gives a slice match at 0..6 and a span at 10..16.
                int startindex = at_matcher.start() + start;
                int end = at_matcher.end() + start;
                e.setSpan(new ForegroundColorSpan(Color.parseColor("#ec191a")),
                        startindex,
                        end,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            // 高亮显示话题
            Matcher topic_matcher = Pattern.compile("#[^#]+[$#]").matcher(str);
            // Unlike the display builders, only the ASCII # opens or closes a topic here.
            while (topic_matcher.find()) {
                int startindex = topic_matcher.start() + start;
                int end = topic_matcher.end() + start;
                e.setSpan(new ForegroundColorSpan(Color.parseColor("#ec191a")),
                        startindex,
                        end,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }


            //表情
            Matcher headFace_matcher = EmojiManager.getPattern().matcher(str);
            while (headFace_matcher.find()) {
                int startindex = headFace_matcher.start() + start;
                int end = headFace_matcher.end() + start;
                // The token is read back from the Editable over the shifted range, which holds the
                // same characters as the slice.
                Drawable d = getEmotDrawable(context, e.subSequence(startindex, end).toString(), DEF_SCALE);
                if (d != null) {
                    // Uses alignment 1 with DEF_SCALE. EXCLUSIVE_EXCLUSIVE keeps text typed right
                    // next to the emoji outside its image span.
                    e.setSpan(new ImageSpan(d, 1), startindex, end
                            , Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }

            }


        }

    }


    /**
     * 评论时,实时替换发布界面的表情
     */
    public static void replaceEmoticons4Comment(final Context context, Editable e, int start, int count) {

        // Comment-box variant with the same range rules as replaceEmoticons. Only emoji become
        // images; there is no mention or topic coloring.
        if (count > 0 && e.length() >= start + count) {
            String str = e.subSequence(start, start + count).toString();
            //表情
            Matcher headFace_matcher = EmojiManager.getPattern().matcher(str);
            while (headFace_matcher.find()) {
                int startindex = headFace_matcher.start() + start;
                int end = headFace_matcher.end() + start;
                Drawable d = getEmotDrawable(context, e.subSequence(startindex, end).toString(), DEF_SCALE);
                if (d != null) {
                    e.setSpan(new ImageSpan(d, 1), startindex, end
                            , Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }

            }

        }

    }


    /**
     * Looks the token up in EmojiManager and sizes a non-null result to scale times its intrinsic
     * size, truncating to whole pixels. A 72x72 drawable at 0.5 gets bounds 0,0,36,36. ImageSpan
     * draws the drawable at these bounds, so they set the emoji's on-screen size.
     */
    private static Drawable getEmotDrawable(Context context, String resName, float scale) {
        Drawable d = EmojiManager.getDrawable(context, resName);
        if (d != null) {
            d.setBounds(0, 0
                    , (int) ((float) d.getIntrinsicWidth() * scale)
                    , (int) ((float) d.getIntrinsicHeight() * scale));
        }
        return d;
    }


    //解析出A标签的文字跟链接
    private static ATagSpan getTagSpan(String str) {
        // The url is the text between the first two double quotes anywhere in the tag, read only
        // when "href" appears in any letter case. Single-quoted or unquoted values leave url null.
        // The link text is what lies between the first > and the next <. For <a href="u">here</a>
        // the url is "u" and the text is "here".
        String url = null;
        String tag = null;
        int startIndex = str.toLowerCase().indexOf("href");
        if (startIndex > -1) {
            startIndex = str.indexOf("\"");
            int endindex = str.indexOf("\"", startIndex + 1);
            if (endindex > startIndex) {
                url = str.substring(startIndex + 1, endindex);
            }
        }

        startIndex = str.indexOf(">");
        int endindex = str.indexOf("<", startIndex);
        if (endindex > startIndex) {
            tag = str.substring(startIndex + 1, endindex);
        }

        return new ATagSpan(tag, url);
    }


    /**
     * Clickable span for a stripped <a> tag. It carries its own range because the builder sets
     * that range before the SpannableString exists.
     */
    private static class ATagSpan extends ClickableSpan {

        private String mUrl;
        private String tag;
        private int start;
        private int end;

        ATagSpan(String tag, String url) {
            this.tag = tag;
            this.mUrl = url;
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            // super applies the default link color and underline; the underline is then set again
            // explicitly.
            super.updateDrawState(ds);
            // 设置下划线
            ds.setUnderlineText(true);
        }

        public String getTag() {
            return tag;
        }

        /**
         * Offsets into the final, tag-free string. makeSpannableStringTags sets them and reads
         * them back when attaching the span.
         */
        public void setRange(int start, int end) {
            this.start = start;
            this.end = end;
        }

        @Override
        public void onClick(View widget) {

            try {
                // An absent or empty href makes the click do nothing.
                if (TextUtils.isEmpty(mUrl)) {
                    return;
                }
                Uri uri = Uri.parse(mUrl);
                if (TextUtils.isEmpty(uri.getScheme())) {
                    mUrl = "http://" + mUrl;
                }

            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }


    /**
     * Span painted with the text_red_v8 color resource and no underline. updateDrawState does not
     * call super, so the default link color never applies.
     */
    static class MyClickableSpan extends ClickableSpan {
        private Context context;

        public MyClickableSpan(Context context) {
            this.context = context;
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setColor(context.getResources().getColor(R.color.text_red_v8));
            ds.setUnderlineText(false);
        }

        @Override
        public void onClick(View widget) {
        }
    }


    /**
     * Tappable range recorded by the builders. start and end are character offsets into the built
     * string, name is the matched text, and id is the value navigation passes on.
     */
    private static class Section {
        /**
         * Values for type. Section.AT is also passed as an ImageSpan alignment in
         * replaceEmoticons.
         */
        static final int AT = 1;
        static final int TOPIC = 2;
        private int start;
        private int end;
        private String name;
        private String id;
        private int type;//  1-AT  2-TOPIC

        Section(int start, int end, int type, String name, String id) {
            this.start = start;
            this.end = end;
            this.type = type;
            this.name = name;
            this.id = id;
        }

        @Override
        public String toString() {
            // Only the range is printed, which is enough to identify a section when debugging
            // hit-testing.
            return "start:" + start + ",end:" + end;
        }
    }


}
