// Stand-in for MagicIndicator 1.7's IPagerIndicator (JitPack-only, not served on Maven Central).
// This app's adapters return no indicator (null), so the type carries no members here; an indicator
// that is a View is drawn over the titles.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

public interface IPagerIndicator {
}
