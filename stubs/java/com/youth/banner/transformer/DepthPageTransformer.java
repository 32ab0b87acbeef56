// Part of the stand-in for Banner 1.4.x (not served on Maven Central): the page animation behind Transformer.DepthPage.
package com.youth.banner.transformer;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/** The leaving page slides away normally; the coming page fades and grows in from behind it. */
public class DepthPageTransformer implements ViewPager.PageTransformer {

    @Override
    public void transformPage(View page, float position) {
        if (position <= 0f || position >= 1f) {
            // on screen, leaving to the left, or off screen: plain sliding
            page.setAlpha(position <= -1f || position >= 1f ? 0f : 1f);
            page.setTranslationX(0f);
            page.setScaleX(1f);
            page.setScaleY(1f);
        } else {
            // coming in from the right: hold it in place behind the current page, fading and growing in
            page.setAlpha(1f - position);
            page.setTranslationX(-page.getWidth() * position);
            float scale = 0.75f + 0.25f * (1f - position);
            page.setScaleX(scale);
            page.setScaleY(scale);
        }
    }
}
