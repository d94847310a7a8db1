// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator, BadgeRule): an anchor and an offset in pixels.
package net.lucode.hackware.magicindicator.commonnavigator.titleview.badge;

public class BadgeRule {
    private final BadgeAnchor mAnchor;
    private final int mOffset;

    public BadgeRule(BadgeAnchor anchor, int offset) {
        mAnchor = anchor;
        mOffset = offset;
    }

    public BadgeAnchor getAnchor() { return mAnchor; }

    public int getOffset() { return mOffset; }
}
