/*
 * Maps numeric city keys to city ids for a fixed set of cities, and falls back to the SHIJIAZHUANG
 * id when a key is unknown.
 */
package com.project.common.obj;

public enum CityEnumById {
    //region
    SHIJIAZHUANG (34, 3),
    TANGSHAN (35, 4),
    QINHUANGDAO (56, 5),
    HANDAN (57, 6),
    XINGTAI (58, 7),
    BAODING (59, 8),
    ZHANGJIAKOU (60, 9),
    CHENGDE (61, 10),
    CANGZHOU (62, 11),
    LANGFANG (63, 12),
    HENGSHUI (64, 13),
    XIONGANXINQU (65, 345),
    XINJI (67, 346),
    DINGZHOU (68, 347);

    //endregion
    private CityEnumById(int key, int value) {
        this.key = key;
        this.value = value;
    }

    private int key;
    private int value;

    /**
     * Scans values() in declaration order and returns the value of the first match. For example,
     * getCityId(57) gives 6, while an unmatched key such as 99 returns 3, the value SHIJIAZHUANG
     * holds.
     */
    public static int getCityId (int key) {
        for (CityEnumById civ : CityEnumById.values()) {
            if (civ.getKey() == key) {
                return civ.getValue();
            }
        }
        return 3;
    }
    public static CityEnumById getDefault () {
        return SHIJIAZHUANG;
    }
    public int getKey() {
        return key;
    }

    /**
     * Enum constants are single shared instances, so setKey or setValue changes the mapping that
     * getCityId sees everywhere in the process.
     */
    public void setKey(int key) {
        this.key = key;
    }

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }

}
