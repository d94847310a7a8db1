// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator, IPagerTitleView): a title told of selection and of
// the pager's scroll towards or away from it.
package net.lucode.hackware.magicindicator.commonnavigator.titleview;

public interface IPagerTitleView {
    void onSelected(int index, int totalCount);

    void onDeselected(int index, int totalCount);

    void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight);

    void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight);
}
