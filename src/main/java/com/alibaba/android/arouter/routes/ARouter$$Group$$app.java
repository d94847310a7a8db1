/*
 * Registers one activity route for `Main` in the `app` group, keyed by the mixed-case path,
 * whenever the router hands its route map to `loadInto`.
 */
package com.alibaba.android.arouter.routes;

import cn.pelvovan.zonglan.Main;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

public class ARouter$$Group$$app implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Lookups must use `"/app/Main"` exactly. The meta stores only the lower-cased copy.
    atlas.put("/app/Main", RouteMeta.build(RouteType.ACTIVITY, Main.class, "/app/main", "app", null, -1, -2147483648));
  }
}
