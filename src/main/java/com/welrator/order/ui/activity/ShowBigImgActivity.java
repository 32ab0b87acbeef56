/*
 * Full-screen, swipeable preview of images whose URLs arrive in the "pictures" extra, opening at
 * the "position" index. getView builds one page per URL up front and loads each into a
 * zoom-enabled PhotoView; tapping any image closes the screen. MyAdapter serves those prebuilt
 * pages, and the scroll listener keeps the "current/total" counter in step with swiping.
 */
package com.welrator.order.ui.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.welrator.order.R;
import com.welrator.order.photoview.PhotoView;
import com.welrator.order.ui.activity.base.BaseActivity;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public class ShowBigImgActivity extends BaseActivity {

    private TextView txt_num;
    private List<View> viewList = new ArrayList<>();
    private ViewPager mViewPager;
    private ArrayList<String> mImgs;
    private int mPosition;


    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_show_big_img;
    }

    @Override
    protected void initView() {
        initTitleBar("预览");
        initStatusBar(false);
        txt_num = findViewById(R.id.txt_num);
        mViewPager = findViewById(R.id.id_viewpager);
        mImgs = getIntent().getStringArrayListExtra("pictures");
        mPosition = getIntent().getIntExtra("position", 0);
        getView();
        mViewPager.setAdapter(new MyAdapter());
        mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
                // arg0 is the page on the left and arg1 the fraction scrolled toward the next one.
                // Past halfway the counter already names the next page; for example, index 2 of 5
                // at 0.7 shows "4/5".
                if (arg1 < 0.5) {
                    txt_num.setText((arg0 + 1) + "/" + mImgs.size());
                } else {
                    txt_num.setText((arg0 + 2) + "/" + mImgs.size());
                }
            }

            @Override
            public void onPageScrollStateChanged(int arg0) {
            }
        });
        // This must follow setAdapter, because the adapter supplies the page count the index is
        // checked against.
        mViewPager.setCurrentItem(mPosition);
    }

    private void getView() {
        for (int i = 0; i < mImgs.size(); i++) {
            // Each page is inflated without a parent so the pager can attach it later in
            // instantiateItem.
            View v = getLayoutInflater().inflate(R.layout.img_click, null);
            PhotoView img2 = v.findViewById(R.id.img2);
            img2.enable();
            img2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
            Glide.with(this).load(mImgs.get(i)).into(img2);
            viewList.add(v);
        }
    }

    // 管理ADAPTER
    private class MyAdapter extends PagerAdapter {
        /**
         * The view itself is returned as the page key, which is what lets isViewFromObject match
         * pages by identity.
         */
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            container.addView(viewList.get(position));
            return viewList.get(position);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Detached pages stay in viewList and are re-attached unchanged when the user swipes
            // back, so images are not reloaded.
            container.removeView(viewList.get(position));
        }

        @Override
        public int getCount() {
            return viewList.size();
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            return arg0 == arg1;
        }
    }
}
