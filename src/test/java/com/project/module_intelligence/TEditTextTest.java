/*
 * Checks that TEditText inserts a TObject as one unit at the cursor, keeps the cursor out of it,
 * and removes it whole with one backspace.
 */
package com.project.module_intelligence;

import static org.junit.Assert.assertEquals;

import android.view.KeyEvent;

import com.project.module_intelligence.view.TEditText;
import com.project.module_intelligence.view.TObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The post editor holds a picked topic as one unit, as the submit screen inserts it. */
@RunWith(RobolectricTestRunner.class)
public class TEditTextTest {

    @Test
    public void aTopicGoesInAtTheCursorAndOneBackspaceTakesAllOfIt() {
        TEditText editor = new TEditText(RuntimeEnvironment.getApplication());
        editor.setText("路灯坏了");
        // Cursor at 0, so the topic goes in front of the existing text.
        editor.setSelection(0);
        TObject topic = new TObject();
        topic.setObjectRule("#");
        topic.setObjectText("你身边的口袋公园");
        // The topic is wrapped in its rule on both sides: "#" + text + "#".
        editor.setObject(topic);
        assertEquals("#你身边的口袋公园#路灯坏了", editor.getText().toString());
        // the cursor can't stop inside the topic
        editor.setSelection(3);
        // Position 3 lies inside the ten characters of "#你身边的口袋公园#" (1 + 8 + 1), so the cursor is
        // moved to the topic's end, 10.
        assertEquals(10, editor.getSelectionStart());
        // With the cursor right after the topic, a single KEYCODE_DEL removes all ten of its
        // characters.
        editor.onKeyDown(KeyEvent.KEYCODE_DEL, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
        assertEquals("路灯坏了", editor.getText().toString());
    }
}
