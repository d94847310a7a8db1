// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator, BadgeAnchor): the edge of a title's text a badge
// is placed from.
package net.lucode.hackware.magicindicator.commonnavigator.titleview.badge;

public enum BadgeAnchor {
    CONTENT_TOP, CONTENT_RIGHT
}
