/*
 * Registers the two `module_login` activity routes, `AddUserInfoActivity` and `LoginActivity`, in
 * the route map passed to `loadInto`, each with group `"module_login"`, no parameter types,
 * priority -1 and extra `Integer.MIN_VALUE`.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.project.module_login.activity.AddUserInfoActivity;
import com.project.module_login.activity.LoginActivity;

import java.util.Map;

public class ARouter$$Group$$module_login implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/module_login/AddUserInfoActivity", RouteMeta.build(RouteType.ACTIVITY, AddUserInfoActivity.class, "/module_login/adduserinfoactivity", "module_login", null, -1, -2147483648));
    // Callers must navigate with `"/module_login/LoginActivity"` exactly. The meta keeps only
    // `"/module_login/loginactivity"`.
    atlas.put("/module_login/LoginActivity", RouteMeta.build(RouteType.ACTIVITY, LoginActivity.class, "/module_login/loginactivity", "module_login", null, -1, -2147483648));
  }
}
