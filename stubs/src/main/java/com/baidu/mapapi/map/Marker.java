// Stand-in for the Baidu map SDK (com.baidu.mapapi, not served): a marker on the map.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public final class Marker extends Overlay {
    private final LatLng position;
    private final BitmapDescriptor icon;
    private int zIndex;

    Marker(LatLng position, BitmapDescriptor icon, int zIndex) {
        this.position = position;
        this.icon = icon;
        this.zIndex = zIndex;
    }

    public LatLng getPosition() { return position; }
    public BitmapDescriptor getIcon() { return icon; }

    /** Puts the marker above the others. */
    public void setToTop() { zIndex = Integer.MAX_VALUE; }
    public int getZIndex() { return zIndex; }
}
