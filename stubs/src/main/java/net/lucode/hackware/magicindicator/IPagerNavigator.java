// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator, package layout as the code uses it): what a
// MagicIndicator shows and feeds with the pager's events.
package net.lucode.hackware.magicindicator;

public interface IPagerNavigator {
    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);

    void onAttachToMagicIndicator();

    void onDetachFromMagicIndicator();

    void notifyDataSetChanged();
}
