/*
 * Checks MiitHelper's OnSupport callback against OaidLibApplication's static support flag. With no
 * id supplier, nothing reaches the listener and the flag stays false. With a supplier, its id is
 * passed to the listener once and the flag becomes true.
 */
package com.project.oaid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.project.oaid.oaid.MiitHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/**
 * Reading the OAID: a supplier's id reaches the listener and marks the device supported.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class OaidLibApplicationTest {

    @Test
    public void anOfferedIdIsHandedOnAndNoSupplierChangesNothing() {
        // The support flag is static and outlives a single test, so it is cleared first; the later
        // assertFalse then tests OnSupport, not an earlier run.
        OaidLibApplication.setIsSupportOaid(false);
        List<String> ids = new ArrayList<>();
        MiitHelper helper = new MiitHelper(ids::add);
        helper.OnSupport(true, null);
        assertTrue(ids.isEmpty());
        assertFalse("no supplier leaves the flag alone", OaidLibApplication.isSupportOaid());
        helper.OnSupport(true, () -> "A1B2-oaid");
        assertEquals(List.of("A1B2-oaid"), ids);
        assertTrue(OaidLibApplication.isSupportOaid());
    }
}
