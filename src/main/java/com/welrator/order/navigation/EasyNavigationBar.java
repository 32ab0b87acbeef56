/*
 * Bottom navigation container built entirely in code. It is a vertical layout of a ViewPager
 * taking the spare height, a one-pixel divider, and a row of equal-width tabs, each an icon over a
 * label with a hidden red count badge. Configure it with the chained setters, then call build(),
 * which removes and recreates every child, so settings changed afterwards apply only on the next
 * build. A tap and a swipe both end in selectTab through the page-change listener. The icon, text
 * and badge lists stay index-aligned with titleItems.
 */
package com.welrator.order.navigation;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * 底部导航栏：上面是放 fragment 的 ViewPager，下面是一排图标+文字的标签，标签右上角可显示消息数。
 * 页面由 FragmentPagerAdapter 管理，切换时各 fragment 会收到 setUserVisibleHint。
 */
public class EasyNavigationBar extends LinearLayout {

    private static final int TEXT_NORMAL_COLOR = 0xFF666666;
    private static final int TEXT_SELECT_COLOR = 0xFFFF9600;

    /**
     * Empty arrays by default, so build() with no configuration adds no tabs instead of throwing
     * on a null array.
     */
    private String[] titleItems = new String[0];
    private int[] normalIconItems = new int[0];
    private int[] selectIconItems = new int[0];
    /**
     * Read live by the pager adapter, so its order and length should match titleItems: page i is
     * the fragment at index i.
     */
    private List<Fragment> fragmentList = new ArrayList<>();
    /**
     * Both sizes are in dp and converted to pixels only inside build().
     */
    private int navigationHeight = 60;
    private int tabTextTop = 2;
    /**
     * Must be set before build(), which hands it to the FragmentPagerAdapter.
     */
    private FragmentManager fragmentManager;
    private OnTabClickListener onTabClickListener;
    /**
     * Copied into the pager only during build().
     */
    private boolean canScroll = true;

    private NavViewPager mViewPager;
    /**
     * These three lists hold one entry per tab in title order; build() clears and refills them.
     */
    private final List<ImageView> iconViews = new ArrayList<>();
    private final List<TextView> textViews = new ArrayList<>();
    private final List<TextView> msgPointViews = new ArrayList<>();

    public EasyNavigationBar(Context context) {
        this(context, null);
    }

    public EasyNavigationBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public EasyNavigationBar titleItems(String[] titleItems) {
        this.titleItems = titleItems;
        return this;
    }

    public EasyNavigationBar normalIconItems(int[] normalIconItems) {
        this.normalIconItems = normalIconItems;
        return this;
    }

    public EasyNavigationBar selectIconItems(int[] selectIconItems) {
        this.selectIconItems = selectIconItems;
        return this;
    }

    public EasyNavigationBar fragmentList(List<Fragment> fragmentList) {
        this.fragmentList = fragmentList;
        return this;
    }

    /**
     * 导航栏高度（dp）
     */
    public EasyNavigationBar navigationHeight(int navigationHeight) {
        this.navigationHeight = navigationHeight;
        return this;
    }

    /**
     * 文字与图标的间距（dp）
     */
    public EasyNavigationBar tabTextTop(int tabTextTop) {
        this.tabTextTop = tabTextTop;
        return this;
    }

    public EasyNavigationBar fragmentManager(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
        return this;
    }

    /**
     * 标签点击回调，返回 true 表示已自行处理、不切换页面
     */
    public EasyNavigationBar onTabClickListener(OnTabClickListener onTabClickListener) {
        this.onTabClickListener = onTabClickListener;
        return this;
    }

    /**
     * 能否左右滑动切换页面
     */
    public EasyNavigationBar canScroll(boolean canScroll) {
        this.canScroll = canScroll;
        return this;
    }

    public EasyNavigationBar build() {
        // Clearing first means a second build() replaces the pager and tabs instead of stacking
        // another set below.
        removeAllViews();
        iconViews.clear();
        textViews.clear();
        msgPointViews.clear();

        mViewPager = new NavViewPager(getContext());
        // FragmentPagerAdapter names its fragments from the container's view id, so the pager
        // needs an id; generateViewId gives one that does not collide with other generated ids.
        mViewPager.setId(View.generateViewId());
        mViewPager.scrollable = canScroll;
        // Height 0 with weight 1 gives the pager whatever height the divider and tab row leave.
        addView(mViewPager, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));

        View line = new View(getContext());
        line.setBackgroundColor(0xFFDDDDDD);
        // This height is one raw pixel, not dp, so its thickness does not scale with density.
        addView(line, new LayoutParams(LayoutParams.MATCH_PARENT, 1));

        LinearLayout tabLayout = new LinearLayout(getContext());
        tabLayout.setOrientation(HORIZONTAL);
        tabLayout.setBackgroundColor(Color.WHITE);
        // Only the tab row height goes through dp(); the divider above stays at one pixel.
        addView(tabLayout, new LayoutParams(LayoutParams.MATCH_PARENT, dp(navigationHeight)));

        // The tab count follows titleItems. An icon missing at an index is skipped, so four titles
        // with three normal icons give a fourth tab with no image.
        for (int i = 0; i < titleItems.length; i++) {
            // A final copy is needed for capture by the click listener below.
            final int position = i;
            FrameLayout tab = new FrameLayout(getContext());
            LinearLayout content = new LinearLayout(getContext());
            content.setOrientation(VERTICAL);
            content.setGravity(Gravity.CENTER);

            ImageView icon = new ImageView(getContext());
            if (i < normalIconItems.length) {
                icon.setImageResource(normalIconItems[i]);
            }
            content.addView(icon, new LayoutParams(dp(24), dp(24)));

            TextView text = new TextView(getContext());
            text.setText(titleItems[i]);
            text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            text.setTextColor(TEXT_NORMAL_COLOR);
            LayoutParams textParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            textParams.topMargin = dp(tabTextTop);
            content.addView(text, textParams);
            tab.addView(content, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));

            TextView msgPoint = new TextView(getContext());
            msgPoint.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
            msgPoint.setTextColor(Color.WHITE);
            msgPoint.setGravity(Gravity.CENTER);
            msgPoint.setMinWidth(dp(16));
            msgPoint.setPadding(dp(3), 0, dp(3), 0);
            GradientDrawable bg = new GradientDrawable();
            bg.setColor(Color.RED);
            bg.setCornerRadius(dp(8));
            msgPoint.setBackground(bg);
            msgPoint.setVisibility(GONE);
            // Anchored at the top centre, then shifted 22 dp right and 4 dp down. The icon is 24
            // dp wide, so its right edge is 12 dp from the centre, and the badge starts 10 dp past
            // it, at the icon's upper right.
            FrameLayout.LayoutParams pointParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, dp(16), Gravity.TOP | Gravity.CENTER_HORIZONTAL);
            pointParams.leftMargin = dp(22);
            pointParams.topMargin = dp(4);
            tab.addView(msgPoint, pointParams);

            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A listener returning true consumes the tap, and the page stays. False, or no
                    // listener, switches pages without animation.
                    if (onTabClickListener != null && onTabClickListener.onTabClickEvent(v, position)) {
                        return;
                    }
                    // onPageSelected fires only when the page actually changes, and it recolours
                    // the tabs through selectTab; tapping the current tab does nothing visible.
                    mViewPager.setCurrentItem(position, false);
                }
            });
            // Width 0 with weight 1 gives every tab an equal share of the row.
            tabLayout.addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
            iconViews.add(icon);
            textViews.add(text);
            msgPointViews.add(msgPoint);
        }

        // The limit is the page count, so every fragment stays alive: with 4 fragments nothing is
        // destroyed on a switch. The limit never drops below 1, the smallest value ViewPager
        // accepts.
        mViewPager.setOffscreenPageLimit(Math.max(1, fragmentList.size()));
        // The adapter reads fragmentList on demand, so a list swapped by fragmentList() after
        // build is only used for pages not yet created.
        mViewPager.setAdapter(new FragmentPagerAdapter(fragmentManager) {
            @Override
            public Fragment getItem(int position) {
                return fragmentList.get(position);
            }

            @Override
            public int getCount() {
                return fragmentList.size();
            }
        });
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectTab(position);
            }
        });
        // ViewPager does not call onPageSelected for its initial page 0, so the first tab is
        // highlighted explicitly.
        selectTab(0);
        return this;
    }

    /**
     * Every tab is reset, not just the old and new ones, so the state always matches one position.
     * An index with no icon in the chosen array keeps its current image.
     */
    private void selectTab(int position) {
        for (int i = 0; i < iconViews.size(); i++) {
            boolean selected = i == position;
            int[] icons = selected ? selectIconItems : normalIconItems;
            if (i < icons.length) {
                iconViews.get(i).setImageResource(icons[i]);
            }
            textViews.get(i).setTextColor(selected ? TEXT_SELECT_COLOR : TEXT_NORMAL_COLOR);
        }
    }

    /**
     * Null until build() has run.
     */
    public ViewPager getmViewPager() {
        return mViewPager;
    }

    /**
     * 设置某个标签的消息数，0 及以下隐藏
     */
    public void setMsgPointCount(int position, int count) {
        // Out-of-range positions are ignored, including every call before build(), while the list
        // is still empty.
        if (position < 0 || position >= msgPointViews.size()) {
            return;
        }
        TextView msgPoint = msgPointViews.get(position);
        if (count <= 0) {
            msgPoint.setVisibility(GONE);
        } else {
            // Counts above 99 are capped in the text: 5 shows "5", 120 shows "99+".
            msgPoint.setText(count > 99 ? "99+" : String.valueOf(count));
            msgPoint.setVisibility(VISIBLE);
        }
    }

    private int dp(int value) {
        // Converts with the screen density and truncates; at density 2.0, 24 becomes 48 px, and at
        // 1.5, 7 becomes 10 (10.5 cut down).
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    public interface OnTabClickListener {
        boolean onTabClickEvent(View view, int position);
    }

    /**
     * ViewPager that can be kept from swiping.
     */
    private static class NavViewPager extends ViewPager {
        /**
         * Set from canScroll by build().
         */
        boolean scrollable = true;

        NavViewPager(Context context) {
            super(context);
        }

        @Override
        public boolean onTouchEvent(MotionEvent ev) {
            // When false, the pager neither intercepts nor handles touches, so swiping is off and
            // children get every touch; setCurrentItem from a tab still changes the page.
            return scrollable && super.onTouchEvent(ev);
        }

        @Override
        public boolean onInterceptTouchEvent(MotionEvent ev) {
            return scrollable && super.onInterceptTouchEvent(ev);
        }
    }
}
