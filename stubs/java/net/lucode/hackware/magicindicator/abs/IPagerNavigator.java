// Stand-in for MagicIndicator 1.7's IPagerNavigator (JitPack-only, not served on Maven Central): only what MagicIndicator passes on.
package net.lucode.hackware.magicindicator.abs;

/** What MagicIndicator hands the page events to. */
public interface IPagerNavigator {

    void onPageSelected(int position);

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);
}
