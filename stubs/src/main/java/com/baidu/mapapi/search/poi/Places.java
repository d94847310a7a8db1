// Stand-in for the Baidu search SDK (com.baidu.mapapi.search, not served): the small list of places its searches
// find (name, address, city, latitude, longitude), in place of the search service.
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;

import java.util.ArrayList;
import java.util.List;

final class Places {

    private static final String[][] PLACES = {
            {"石家庄市人民政府", "长安区中山东路", "石家庄市", "38.0428", "114.5149"},
            {"石家庄火车站", "桥西区中华南大街", "石家庄市", "38.0136", "114.4825"},
            {"裕华区政务服务中心", "裕华区槐安东路", "石家庄市", "38.0197", "114.5313"},
            {"长安公园", "长安区中山东路", "石家庄市", "38.0495", "114.5217"},
            {"水上公园", "新华区和平西路", "石家庄市", "38.0556", "114.4562"},
            {"翟营小区", "裕华区翟营大街", "石家庄市", "38.0318", "114.5471"},
            {"联盟小区", "新华区联盟路", "石家庄市", "38.0683", "114.4679"},
            {"河北省人民医院", "新华区和平西路", "石家庄市", "38.0523", "114.4711"},
            {"综览日报社", "桥西区自强路", "石家庄市", "38.0415", "114.4976"},
            {"唐山市人民政府", "路北区建设北路", "唐山市", "39.6309", "118.1802"},
            {"南湖公园", "路南区南新东道", "唐山市", "39.6050", "118.1904"},
            {"泉城广场", "历下区泺源大街", "济南市", "36.6611", "117.0216"},
    };

    private Places() {
    }

    /** The places of the city whose names hold the keyword. */
    static List<PoiInfo> find(String city, String keyword) {
        List<PoiInfo> found = new ArrayList<>();
        for (String[] p : PLACES) {
            if ((p[2].startsWith(city) || city.startsWith(p[2])) && p[0].contains(keyword)) {
                PoiInfo info = new PoiInfo();
                info.name = p[0];
                info.address = p[1];
                info.location = new LatLng(Double.parseDouble(p[3]), Double.parseDouble(p[4]));
                found.add(info);
            }
        }
        return found;
    }
}
