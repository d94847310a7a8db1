// Stand-in for the Baidu map SDK (com.baidu.mapapi, not served): describes a marker.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public final class MarkerOptions extends OverlayOptions {
    private LatLng position;
    private BitmapDescriptor icon;
    private int zIndex;
    private boolean draggable;
    private MarkerAnimateType animateType = MarkerAnimateType.none;

    public MarkerOptions position(LatLng position) { this.position = position; return this; }
    public MarkerOptions icon(BitmapDescriptor icon) { this.icon = icon; return this; }
    public MarkerOptions zIndex(int zIndex) { this.zIndex = zIndex; return this; }
    public MarkerOptions draggable(boolean draggable) { this.draggable = draggable; return this; }
    public MarkerOptions animateType(MarkerAnimateType animateType) { this.animateType = animateType; return this; }

    /**
     * Draggable and animate type are dropped here, so the marker neither drags nor animates,
     * unlike in the SDK.
     */
    @Override
    Overlay getOverlay() {
        return new Marker(position, icon, zIndex);
    }

    public enum MarkerAnimateType {
        none, drop, grow, jump
    }
}
