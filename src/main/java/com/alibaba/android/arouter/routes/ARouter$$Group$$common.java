/*
 * Adds the five activity routes of the `common` group to the route map passed to `loadInto`. Each
 * entry is keyed by its mixed-case path and built from the destination class, the lower-cased
 * path, group `"common"`, no parameter-type map, priority -1 and extra -2147483648
 * (`Integer.MIN_VALUE`).
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.project.common.activity.FaceDetectActivity;
import com.project.common.activity.MediaSelectActivity;
import com.project.common.activity.ProtocolWebBrowser;
import com.project.common.photos.PhotoPreviewActivity;
import com.project.common.photos.PhotoSelectorActivity;

import java.util.Map;

public class ARouter$$Group$$common implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Map keys compare with `equals`, so a navigation path must match
    // `"/common/FaceDetectActivity"` case for case. `Map.put` replaces any earlier entry under the
    // same key.
    atlas.put("/common/FaceDetectActivity", RouteMeta.build(RouteType.ACTIVITY, FaceDetectActivity.class, "/common/facedetectactivity", "common", null, -1, -2147483648));
    atlas.put("/common/MediaSelectActivity", RouteMeta.build(RouteType.ACTIVITY, MediaSelectActivity.class, "/common/mediaselectactivity", "common", null, -1, -2147483648));
    atlas.put("/common/PhotoPreviewActivity", RouteMeta.build(RouteType.ACTIVITY, PhotoPreviewActivity.class, "/common/photopreviewactivity", "common", null, -1, -2147483648));
    atlas.put("/common/PhotoSelectorActivity", RouteMeta.build(RouteType.ACTIVITY, PhotoSelectorActivity.class, "/common/photoselectoractivity", "common", null, -1, -2147483648));
    // The two photo routes above take their classes from the `photos` package rather than
    // `activity`. The route holds only the `Class`, so the package has no effect on lookup.
    atlas.put("/common/ProtocolWebBrowser", RouteMeta.build(RouteType.ACTIVITY, ProtocolWebBrowser.class, "/common/protocolwebbrowser", "common", null, -1, -2147483648));
  }
}
