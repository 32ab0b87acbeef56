// Stand-in for MagicIndicator 1.7's CommonNavigatorAdapter (JitPack-only, not served on Maven Central): only the members this app calls.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.content.Context;

/** Supplies the navigator with the number of titles, each title view and an optional indicator. */
public abstract class CommonNavigatorAdapter {

    public abstract int getCount();

    public abstract IPagerTitleView getTitleView(Context context, int index);

    public abstract IPagerIndicator getIndicator(Context context);
}
