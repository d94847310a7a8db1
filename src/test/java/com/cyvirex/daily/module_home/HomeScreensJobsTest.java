package com.cyvirex.daily.module_home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.core.lib_common.bean.yglz.YGLZCityData;
import com.cyvirex.daily.module_home.ui.widget.YglzLocationSelectDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.util.List;

import cn.pelvovan.zonglan.Start;

/**
 * module_home's message board screens of the other app on the backend stand-in's data (MediaApi's
 * regions of sunRegions.json).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HomeScreensJobsTest {

    /** The place of a new message: a city, then one of its districts, handed to the form together. */
    @Test
    public void placePickerGivesTheCityAndTheDistrictPickedInIt() throws Exception {
        Start.Host host = new Start.Host();
        host.start("zonglan://app/zlbb/data", new Bundle());
        host.settle(2000);
        YGLZCityData[] picked = new YGLZCityData[2];
        YglzLocationSelectDialog dialog = new YglzLocationSelectDialog();
        dialog.setListener((city, district) -> {
            picked[0] = city;
            picked[1] = district;
        });
        dialog.show(((FragmentActivity) host.top()).getSupportFragmentManager(), "place");
        host.settle(2000);
        List<String> texts = host.texts();
        assertTrue(texts.toString(), texts.contains("济南市") && texts.contains("青岛市"));

        host.input("tap:区县"); // no city yet: the districts stay shut
        assertFalse(host.texts().contains("市北区"));
        host.input("tap:青岛市");
        host.input("tap:区县");
        texts = host.texts();
        assertTrue(texts.toString(), texts.contains("市南区") && texts.contains("市北区"));
        assertFalse(texts.contains("历下区"));

        host.input("tap:市北区");
        assertEquals("370200", picked[0].getRegionCode());
        assertEquals("市北区", picked[1].getRegionName());
        assertFalse(dialog.isAdded());
    }
}
