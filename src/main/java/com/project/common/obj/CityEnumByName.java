/*
 * Maps Chinese city names to the same city ids that CityEnumById uses, with 3 as the fallback for
 * any name not listed.
 */
package com.project.common.obj;

public enum CityEnumByName {
    SHIJIAZHUANG ("石家庄市", 3),
    TANGSHAN ("唐山市", 4),
    QINHUANGDAO ("秦皇岛市", 5),
    HANDAN ("邯郸市", 6),
    XINGTAI ("邢台市", 7),
    BAODING ("保定市", 8),
    ZHANGJIAKOU ("张家口市", 9),
    CHENGDE ("承德市", 10),
    CANGZHOU ("沧州市", 11),
    LANGFANG ("廊坊市", 12),
    HENGSHUI ("衡水市", 13),
    XIONGANXINQU ("雄安新区", 345),
    XINJI ("辛集市", 346),
    DINGZHOU ("定州市", 347);

    private CityEnumByName(String key, int value) {
        this.key = key;
        this.value = value;
    }

    private String key;
    private int value;

    /**
     * Uses an exact String.equals on the stored name. getCityId("邯郸市") gives 6, but a name lacking
     * its suffix, a null, or any unknown text falls through to 3, because equals returns false for
     * each of them.
     */
    public static int getCityId (String key) {
        for (CityEnumByName cenf : CityEnumByName.values()) {
            if (cenf.getKey().equals(key)) {
                return cenf.getValue();
            }
        }
        return 3;
    }
    public static CityEnumByName getDefault () {
        return SHIJIAZHUANG;
    }
    public String getKey() {
        return key;
    }

    /**
     * The setters change the shared enum constant, so every later lookup uses the new name or id.
     */
    public void setKey(String key) {
        this.key = key;
    }

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }

}
