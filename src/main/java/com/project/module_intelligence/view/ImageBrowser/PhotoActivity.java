package com.project.module_intelligence.view.ImageBrowser;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.project.common.obj.ThumbViewInfo;
import com.project.module_intelligence.view.BigImage.ImagePagerActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * The photo viewer that post lists open: the same pager, fed with "imagePaths" (thumbnails with
 * their image addresses) and "position".
 */
@Route(path = "/module_intelligence/PhotoActivity")
public class PhotoActivity extends ImagePagerActivity {

    @Override
    protected List<String> readUrls() {
        List<String> urls = new ArrayList<>();
        ArrayList<ThumbViewInfo> infos = getIntent().getParcelableArrayListExtra("imagePaths");
        if (infos != null) {
            for (ThumbViewInfo info : infos) {
                urls.add(info.getUrl());
            }
        }
        return urls;
    }

    @Override
    protected int readIndex() {
        return getIntent().getIntExtra("position", 0);
    }
}
