/*
 * Robolectric tests of PrivacyDialog and of two LocalBroadcastManager receivers. The dialog test
 * hosts the dialog in a DailyActivity and records its callbacks in order. It follows the dialog
 * from the first text and its links, through a refusal to the second text, back to the first, and
 * to an agreement that removes it. The receiver test registers both receivers, checks that each
 * callback hears its action, then clears one callback and resends. The static click helper is also
 * used by PrivacyBrowserActivityTest.
 */
package com.core.lib_common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.core.lib_common.broadcast.RefreshFollowIgnoreSettingReceiver;
import com.core.lib_common.broadcast.VerticalVideoLoadMoreReceiver;
import com.core.lib_common.ui.activity.DailyActivity;
import com.core.lib_common.ui.activity.PrivacyBrowserActivity;
import com.core.lib_common.ui.widget.dialog.PrivacyDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** The privacy dialog and the two broadcast receivers of the core module. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ReceiversAndPrivacyDialogTest {

    @Test
    public void privacyDialogLinksThePagesAndAsksAgainAfterARefusal() {
        // The activity supplies the FragmentManager, and it is also the context whose started
        // activities the span click is read from.
        DailyActivity host = Robolectric.buildActivity(DailyActivity.class).setup().get();
        List<String> heard = new ArrayList<>();
        PrivacyDialog dialog = new PrivacyDialog().setCallback(new PrivacyDialog.Callback() {
            @Override
            public void onAgree() {
                heard.add("agree");
            }

            @Override
            public void onDisAgree() {
                heard.add("disagree");
            }
        });
        dialog.showDialog(host.getSupportFragmentManager());
        ShadowLooper.idleMainLooper();
        // The dialog's views live in its own window, so the buttons are found from the root view
        // of tv_content.
        View root = dialog.getDialog().findViewById(R.id.tv_content).getRootView();
        TextView content = root.findViewById(R.id.tv_content);
        Button agree = root.findViewById(R.id.btn_agree);
        Button disagree = root.findViewById(R.id.btn_disagree);
        assertEquals(host.getString(R.string.content_first), content.getText().toString());

        // the agreement keyword opens the agreement page
        Spanned text = (Spanned) content.getText();
        // The test takes the first span as the agreement link.
        ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
        assertEquals(2, links.length);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // a tap, not a second one (the double-tap guard)
        links[0].onClick(content);
        Intent page = shadowOf(host).getNextStartedActivity();
        assertEquals(PrivacyBrowserActivity.class.getName(), page.getComponent().getClassName());
        // The link passes its URL in the same "data" extra that PrivacyBrowserActivity loads.
        assertEquals(host.getString(R.string.agreement_url), page.getStringExtra("data"));

        // refusing shows the second page; its button goes back to the first
        click(disagree);
        assertEquals(host.getString(R.string.content_second), content.getText().toString());
        assertEquals(View.GONE, disagree.getVisibility());
        assertEquals(host.getString(R.string.iknow), agree.getText().toString());
        click(agree);
        assertTrue(dialog.getDialog().isShowing());
        assertEquals(host.getString(R.string.content_first), content.getText().toString());

        // agreeing closes it
        click(agree);
        assertEquals(List.of("disagree", "agree"), heard);
        // The dialog is looked up by its class name as fragment tag; null means it has been
        // dismissed.
        assertNull(host.getSupportFragmentManager().findFragmentByTag(PrivacyDialog.class.getName()));
    }

    /** A tap, then the main thread runs what it posted (ButterKnife re-enables clicks there). */
    static void click(View v) {
        v.performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void receiversHandTheirBroadcastToTheCallbackUntilCleared() {
        Context app = RuntimeEnvironment.getApplication();
        LocalBroadcastManager lbm = LocalBroadcastManager.getInstance(app);
        List<String> heard = new ArrayList<>();
        // Each receiver takes a (context, intent) callback; here both record the received action.
        VerticalVideoLoadMoreReceiver loadMore = new VerticalVideoLoadMoreReceiver((c, i) -> heard.add(i.getAction()));
        RefreshFollowIgnoreSettingReceiver refresh = new RefreshFollowIgnoreSettingReceiver((c, i) -> heard.add(i.getAction()));
        // The filters use the Kotlin companion constants, while the sends below use string
        // literals, so the test relies on the two being equal.
        lbm.registerReceiver(loadMore, new IntentFilter(VerticalVideoLoadMoreReceiver.Companion.getLOADMORE()));
        lbm.registerReceiver(refresh, new IntentFilter(RefreshFollowIgnoreSettingReceiver.Companion.getREFRESHFOLLOWIGNORESETTING()));

        lbm.sendBroadcast(new Intent("request_loadMore"));
        lbm.sendBroadcast(new Intent("RefreshFollowIgnoreSetting"));
        // LocalBroadcastManager delivers through a main-thread handler, so nothing is heard until
        // the looper is idled.
        ShadowLooper.idleMainLooper();
        assertEquals(List.of("request_loadMore", "RefreshFollowIgnoreSetting"), heard);

        // The receiver stays registered; only its callback is cleared.
        loadMore.setReceiverCallback(null);
        lbm.sendBroadcast(new Intent("request_loadMore"));
        ShadowLooper.idleMainLooper();
        // The third broadcast added nothing, and no null action was recorded for it.
        assertEquals(2, heard.size());
        assertFalse(heard.contains(null));
    }
}
