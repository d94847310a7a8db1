/*
 * Every setter and insert builds one JavaScript call on the page's RE object and hands it to exec.
 * exec runs it through evaluateJavascript once the setup page is loaded and queues it otherwise.
 * EditorWebViewClient keeps isReady in step with page loads and replays the queue in order when
 * the setup page finishes. Its URL hook feeds onCallback, which decodes the page's HTML into
 * mContents and the text listener, and onStateChange, which turns a comma list of command names
 * into Type values for the decoration listener.
 */
package com.project.module_intelligence.richeditor;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Rich text editor for articles: a WebView holding a content-editable page
 * (assets/richeditor/editor.html). Commands go to the page as JavaScript; the page reports its
 * HTML through "re-callback://" loads and the formats at the caret through "re-state://" loads.
 */
public class RichEditor extends WebView {

    /**
     * ORDEREDLIST and UNORDEREDLIST are matched from the page's insert command names; the other
     * four match by their own names.
     */
    public enum Type {
        BOLD,
        ITALIC,
        STRIKETHROUGH,
        UNDERLINE,
        ORDEREDLIST,
        UNORDEREDLIST
    }

    public interface OnTextChangeListener {
        void onTextChange(String text);
    }

    public interface OnDecorationStateListener {
        void onStateChangeListener(String text, List<Type> types);
    }

    /**
     * onPageFinished compares the loaded URL with this, ignoring case, so only this page marks the
     * editor ready.
     */
    private static final String SETUP_HTML = "file:///android_asset/richeditor/editor.html";
    private static final String CALLBACK_SCHEME = "re-callback://";
    private static final String STATE_SCHEME = "re-state://";

    /**
     * Reset on every page start; exec queues while it is false.
     */
    private boolean isReady = false;
    /**
     * Commands given before the page has loaded; they run in order once it has.
     */
    private final List<String> pending = new ArrayList<>();
    /**
     * Starts empty; set by setHtml at once and by each callback report.
     */
    private String mContents = "";
    private OnTextChangeListener mTextChangeListener;
    private OnDecorationStateListener mDecorationStateListener;

    public RichEditor(Context context) {
        this(context, null);
    }

    public RichEditor(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.webViewStyle);
    }

    @SuppressLint("SetJavaScriptEnabled")
    public RichEditor(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setVerticalScrollBarEnabled(false);
        setHorizontalScrollBarEnabled(false);
        getSettings().setJavaScriptEnabled(true);
        setWebViewClient(new EditorWebViewClient());
        // Loading starts here, so calls made right after construction go to pending.
        loadUrl(SETUP_HTML);
    }

    public void setOnTextChangeListener(OnTextChangeListener listener) {
        mTextChangeListener = listener;
    }

    public void setOnDecorationChangeListener(OnDecorationStateListener listener) {
        mDecorationStateListener = listener;
    }

    /**
     * The page's HTML as last reported, or as last set.
     */
    public String getHtml() {
        return mContents;
    }

    public void setHtml(String contents) {
        if (contents == null) {
            contents = "";
        }
        // The HTML is URL-encoded, so its quotes and line breaks cannot end the single-quoted
        // script string.
        exec("javascript:RE.setHtml('" + encode(contents) + "');");
        mContents = contents;
    }

    public void setEditorFontColor(int color) {
        // Alpha is dropped: 0xFF336699 & 0xFFFFFF gives 0x336699, which is sent as '#336699'.
        exec("javascript:RE.setBaseTextColor('" + cssColor(color) + "');");
    }

    public void setEditorFontSize(int px) {
        // Sent as a CSS length, e.g. 16 becomes '16px'.
        exec("javascript:RE.setBaseFontSize('" + px + "px');");
    }

    public void setEditorBackgroundColor(int color) {
        // Sends no script, so it takes effect even before the page is ready.
        setBackgroundColor(color);
    }

    public void setEditorWidth(int px) {
        exec("javascript:RE.setWidth('" + px + "px');");
    }

    /**
     * Pads the text inside the page (CSS pixels), not the WebView.
     */
    @Override
    public void setPadding(int left, int top, int right, int bottom) {
        // The view's own padding is set as well, then the same numbers go to the page as px
        // values.
        super.setPadding(left, top, right, bottom);
        exec("javascript:RE.setPadding('" + left + "px', '" + top + "px', '" + right + "px', '" + bottom + "px');");
    }

    public void setPlaceholder(String placeholder) {
        exec("javascript:RE.setPlaceholder('" + jsString(placeholder) + "');");
    }

    public void setBold() {
        exec("javascript:RE.setBold();");
    }

    public void setItalic() {
        exec("javascript:RE.setItalic();");
    }

    public void setUnderline() {
        exec("javascript:RE.setUnderline();");
    }

    public void setNumbers() {
        exec("javascript:RE.setNumbers();");
    }

    /**
     * Inserts an image at the caret, width in CSS pixels.
     */
    public void insertImage(String url, int width, String alt) {
        exec("javascript:RE.prepareInsert();");
        exec("javascript:RE.insertImageW('" + jsString(url) + "', '" + jsString(alt) + "', '" + width + "');");
    }

    /**
     * Inserts a playable video with its cover at the caret, width in CSS pixels.
     */
    public void insertVideo(String url, String poster, int width, String alt) {
        exec("javascript:RE.prepareInsert();");
        exec("javascript:RE.insertVideoW('" + jsString(url) + "', '" + jsString(poster) + "', '" + jsString(alt) + "', '" + width + "');");
    }

    private void exec(String trigger) {
        // pending is set by a field initializer, which runs only after the WebView constructor
        // returns.
        if (pending == null) {
            // Called from the View constructor (setPadding) before this class is set up.
            return;
        }
        if (isReady) {
            // Every trigger must start with 'javascript:', which is cut off because
            // evaluateJavascript takes bare script.
            evaluateJavascript(trigger.substring("javascript:".length()), null);
        } else {
            // Kept in call order with the prefix; onPageFinished runs them back through exec.
            pending.add(trigger);
        }
    }

    private static String encode(String s) {
        try {
            return URLEncoder.encode(s, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return "";
        }
    }

    private static String jsString(String s) {
        if (s == null) {
            return "";
        }
        // Escapes for a single-quoted JavaScript literal; backslashes go first so later escapes
        // are not doubled, and carriage returns are dropped. Example: it's becomes it\'s.
        return s.replace("\\", "\\\\").replace("'", "\\'").replace("\n", "\\n").replace("\r", "");
    }

    private static String cssColor(int color) {
        return String.format(Locale.US, "#%06X", 0xFFFFFF & color);
    }

    /**
     * Decodes the page's HTML report and tells the listener.
     */
    void onCallback(String url) {
        mContents = decode(url.substring(CALLBACK_SCHEME.length()));
        if (mTextChangeListener != null) {
            mTextChangeListener.onTextChange(mContents);
        }
    }

    /**
     * Turns the page's list of active commands into Types; the text passed on is upper case
     * ("BOLD,UNDERLINE").
     */
    void onStateChange(String url) {
        String state = decode(url.substring(STATE_SCHEME.length())).toUpperCase(Locale.ENGLISH);
        List<Type> types = new ArrayList<>();
        for (String item : state.split(",")) {
            switch (item) {
                case "INSERTORDEREDLIST":
                    types.add(Type.ORDEREDLIST);
                    break;
                case "INSERTUNORDEREDLIST":
                    types.add(Type.UNORDEREDLIST);
                    break;
                default:
                    // An item that matches no Type name adds nothing to types but stays in the
                    // text passed on.
                    for (Type type : Type.values()) {
                        if (type.name().equals(item)) {
                            types.add(type);
                        }
                    }
            }
        }
        if (mDecorationStateListener != null) {
            mDecorationStateListener.onStateChangeListener(state, types);
        }
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            // A malformed escape such as a lone '%' makes URLDecoder throw
            // IllegalArgumentException; the raw text is then used.
            return s;
        }
    }

    private class EditorWebViewClient extends WebViewClient {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            // Any new load stops commands from running until the setup page finishes again.
            isReady = false;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            // Any other page finishing leaves isReady false, so commands keep queuing.
            isReady = SETUP_HTML.equalsIgnoreCase(url);
            if (isReady) {
                // Copied and cleared first; exec now sees isReady true and runs each command
                // instead of queuing it again.
                List<String> commands = new ArrayList<>(pending);
                pending.clear();
                for (String command : commands) {
                    exec(command);
                }
            }
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            if (url.startsWith(CALLBACK_SCHEME)) {
                onCallback(url);
                // Returning true stops the navigation, so report URLs never replace the editor
                // page or reset isReady.
                return true;
            } else if (url.startsWith(STATE_SCHEME)) {
                onStateChange(url);
                return true;
            }
            return super.shouldOverrideUrlLoading(view, url);
        }
    }
}
