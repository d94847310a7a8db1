/*
 * Full-width dialog fragment that shows either a plain text tip or a web page. The boolean under
 * TYPE_KEY in its arguments picks which one, and ARGS_KEY holds the message or the URL. The views
 * are looked up in onViewCreated, once the layout from getLayoutRes has been inflated. Tapping the
 * root, tapping the close icon and pressing back all go through closeDialog, which notifies the
 * optional OnClosedListener before dismissing.
 */
package com.cyvirex.daily.module_usercenter.ui.widget;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.common.CommonWebView;
import com.core.lib_common.ui.widget.dialog.BaseDialogFragment;
import com.core.lib_common.web.CompatibilityJSBridge;
import com.core.lib_common.web.DailyStrategy;
import com.cyvirex.daily.module_usercenter.R;
import com.selrovel.core.utils.AppContextUtils;

public class RedPacketTipDialog extends BaseDialogFragment implements DialogInterface.OnKeyListener {

    /**
     * initView reads both keys from getArguments, so the arguments bundle must be set before the
     * dialog is shown.
     */
    public static String TYPE_KEY = "RedPacketTipDialog_TYPE";
    public static String ARGS_KEY = "RedPacketTipDialog_ARGS";
    /**
     * Overwritten from the arguments in initView, so setting it before showing does not change
     * which view appears.
     */
    public boolean showTip = true;
    private CardView webCard;
    private LinearLayout tipLayout;
    private CommonWebView webView;
    private OnClosedListener closedListener;

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            closeDialog();
            return true;
        }
        return false;
    }

    /**
     * The listener runs before the dialog is dismissed; dismissAllowingStateLoss lets the
     * dismissal go ahead even after the host's state has been saved.
     */
    private void closeDialog() {
        if (closedListener != null)
            closedListener.onClosed();
        dismissAllowingStateLoss();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
    }


    protected void initView() {
        // Turns off the default back and outside cancel, so the handlers below close the dialog
        // through closeDialog and the listener is told.
        setCancelable(false);
        webCard = getView().findViewById(R.id.card_wv);
        tipLayout = getView().findViewById(R.id.ll_tip);
        webView = getView().findViewById(R.id.wv_package);
        ViewGroup llRoot = getView().findViewById(R.id.ll_root);
        ImageView ivClose = getView().findViewById(R.id.iv_close);
        llRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeDialog();
            }
        });
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeDialog();
            }
        });
        getDialog().setOnKeyListener(this);
        // A missing TYPE_KEY reads as false, which selects the web page.
        showTip = getArguments().getBoolean(TYPE_KEY);
        if (showTip) {
            showTipView();
        } else {
            loadWeb();
        }
    }

    private void loadWeb() {
        // Turns off the web cache so the page is fetched again each time the dialog opens.
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        DailyStrategy strategy = new DailyStrategy();
        CompatibilityJSBridge jsBridge = new CompatibilityJSBridge(webView);

        strategy.setSupportZoom(true);
        strategy.setJSBridge(jsBridge);

        // The strategy, with zoom and the JS bridge, is installed before loadUrl so it applies to
        // the first page loaded.
        webView.setStrategy(strategy);
        webCard.setVisibility(View.VISIBLE);
        tipLayout.setVisibility(View.GONE);

        String url = getArguments().getString(ARGS_KEY);
        webView.loadUrl(url);
    }

    protected void showTipView() {
        webCard.setVisibility(View.GONE);
        tipLayout.setVisibility(View.VISIBLE);
        String msg = getArguments().getString(ARGS_KEY);
        TextView tvMsg = getView().findViewById(R.id.tv_tips);
        tvMsg.setText(msg);
    }

    @Override
    protected int getLayoutHeight() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.module_redpacket_tip_layout;
    }

    @Override
    protected int getLayoutWidth() {
        // Width is the full screen width in pixels, while the height matches the parent.
        return AppContextUtils.getScreenWidth();
    }

    @Override
    public void onResume() {
        super.onResume();
    }


    public void setClosedListener(OnClosedListener closedListener) {
        this.closedListener = closedListener;
    }

    public interface OnClosedListener {
        void onClosed();
    }
}
