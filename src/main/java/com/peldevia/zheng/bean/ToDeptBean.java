/*
 * Lists one region's departments by region code and name. A department is identified by its id
 * alone: `equals` and `hashCode` compare only `depId`, so collections can match a selected
 * department against copies of it.
 */
package com.peldevia.zheng.bean;

import java.io.Serializable;
import java.util.List;
import java.util.Objects;

/**
 * The departments of a region, to pick where a message goes.
 */
public class ToDeptBean implements Serializable {

    private String regionCode;
    private String regionName;
    /**
     * Null until set.
     */
    private List<DepmentListBean> depmentList;

    public String getRegionCode() {
        return regionCode;
    }

    public void setRegionCode(String regionCode) {
        this.regionCode = regionCode;
    }

    public String getRegionName() {
        return regionName;
    }

    public void setRegionName(String regionName) {
        this.regionName = regionName;
    }

    public List<DepmentListBean> getDepmentList() {
        return depmentList;
    }

    public void setDepmentList(List<DepmentListBean> depmentList) {
        this.depmentList = depmentList;
    }

    /** A department. */
    public static class DepmentListBean implements Serializable {

        /**
         * Sole key for equality and hashing. Changing it while the object sits in a HashSet or
         * HashMap loses it there.
         */
        private String depId;
        private String depName;

        public String getDepId() {
            return depId;
        }

        public void setDepId(String depId) {
            this.depId = depId;
        }

        public String getDepName() {
            return depName;
        }

        public void setDepName(String depName) {
            this.depName = depName;
        }

        /** The same department when the ids match (a selection survives being passed between screens). */
        @Override
        public boolean equals(Object obj) {
            // `depName` is ignored, so entries with equal ids but different names are equal. Two
            // entries with null ids are also equal, since `Objects.equals(null, null)` is true.
            return obj instanceof DepmentListBean && Objects.equals(depId, ((DepmentListBean) obj).depId);
        }

        @Override
        public int hashCode() {
            // Hashes only `depId` to stay consistent with `equals`; a null id hashes to 0.
            return Objects.hashCode(depId);
        }
    }
}
