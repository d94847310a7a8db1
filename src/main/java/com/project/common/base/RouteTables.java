package com.project.common.base;

import com.alibaba.android.arouter.core.LogisticsCenter;

import java.lang.reflect.Method;

/**
 * Registers ARouter's route tables the way its arouter-register Gradle plugin does: the plugin injects
 * {@code register("<table class>")} calls into {@code LogisticsCenter.loadRouterMap()}, which is private,
 * as is {@code register(String)}, hence reflection. Runs before {@code ARouter.init}. A table whose
 * class is absent is skipped here: {@code register} would log it through ARouter's logger, which is
 * only set by {@code init}.
 */
final class RouteTables {
    private static final String PACKAGE = "com.alibaba.android.arouter.routes.ARouter$$";
    private static final String[] TABLES = {
            "Root$$arouterapi", "Providers$$arouterapi",
            "Root$$app", "Root$$common", "Root$$module_home", "Root$$module_login", "Root$$module_mine",
            "Root$$module_video", "Root$$module_intelligence", "Root$$module_newspaper", "Root$$module_recorder",
            "Providers$$module_intelligence", "Providers$$module_newspaper", "Providers$$module_recorder",
    };

    private RouteTables() {
    }

    private static boolean exists(String className) {
        try {
            Class.forName(className, false, RouteTables.class.getClassLoader());
            return true;
        } catch (ClassNotFoundException e) {
            return false;
        }
    }

    static void register() {
        try {
            Method register = LogisticsCenter.class.getDeclaredMethod("register", String.class);
            register.setAccessible(true);
            for (String table : TABLES) {
                if (exists(PACKAGE + table)) register.invoke(null, PACKAGE + table);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot register ARouter tables", e);
        }
    }
}
