package com.core.lib_common.db;

import com.core.lib_common.db.bean.CityBean;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The cities of the local channel as the server last sent them (kept in the app's database) and
 * the user's current city.
 */
public class CityCache {

    private static final CityCache INSTANCE = new CityCache();

    private final BaseDaoHelper<CityBean, Long> dao = new BaseDaoHelper<CityBean, Long>("city", CityBean.class) {
        @Override
        protected Long keyOf(CityBean entity) {
            return entity.getId();
        }
    };

    public static CityCache get() {
        return INSTANCE;
    }

    /** Replaces the saved cities with the server's list. */
    public void saveNetCities(List<CityBean> cities) {
        if (cities == null) return;
        dao.deleteAll();
        dao.insertOrReplaceInTx(cities);
    }

    /** The saved cities by id, in the server's order. */
    public Map<Long, CityBean> getAllCities() {
        Map<Long, CityBean> cities = new LinkedHashMap<>();
        for (CityBean city : dao.loadAll()) {
            cities.put(city.getId(), city);
        }
        return cities;
    }

    /** The user's city: the first of the saved cities; "" when none. */
    public String getCurrentCity() {
        List<CityBean> all = dao.loadAll();
        return all.isEmpty() || all.get(0).getName() == null ? "" : all.get(0).getName();
    }
}
