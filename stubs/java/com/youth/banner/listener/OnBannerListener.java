// Stand-in for Banner 1.4.x's OnBannerListener (not served on Maven Central): only the members this app calls.
package com.youth.banner.listener;

/** Told which image (index into the list given to setImages) was tapped. */
public interface OnBannerListener {
    void OnBannerClick(int position);
}
