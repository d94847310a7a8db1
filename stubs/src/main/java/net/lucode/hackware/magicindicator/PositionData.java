// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator): bounds of one title in the navigator.
package net.lucode.hackware.magicindicator;

public class PositionData {
    public int mLeft;
    public int mTop;
    public int mRight;
    public int mBottom;

    public int width() {
        return mRight - mLeft;
    }

    public int horizontalCenter() {
        return mLeft + width() / 2;
    }
}
