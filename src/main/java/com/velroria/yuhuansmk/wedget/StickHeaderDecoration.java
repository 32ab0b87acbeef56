/*
 * Draws group headers for a RecyclerView backed by ReocderAdapter. onDraw paints a coloured band
 * with the group name above every visible child. onDrawOver paints a band pinned at the top for
 * the first visible item, and that band is pushed up as the item scrolls away. Both passes share
 * the paints, the sizes and the reusable text bounds rect set up in the constructor. Adapters of
 * any other type get no drawing, and the pinned band needs a LinearLayoutManager.
 */
package com.velroria.yuhuansmk.wedget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velroria.yuhuansmk.R;
import com.velroria.yuhuansmk.function.unioncard.adapter.ReocderAdapter;

public class StickHeaderDecoration extends RecyclerView.ItemDecoration {

    private Paint mTextPaint;//文本画笔
    private Paint mItemHeaderPaint;//背景画笔
    private Paint mLinePaint;
    /**
     * Band height in pixels, converted once from 40dp in the constructor.
     */
    private int mItemHeaderHeight;
    private int mTextPaddingLeft;//文本左侧的padding
    /**
     * Reused by both draw passes to measure the group name's height for vertical centring.
     */
    private Rect mTextRect;

    public StickHeaderDecoration(Context context) {

        mItemHeaderHeight = dp2px(context, 40);
        mTextPaddingLeft = dp2px(context, 6);
        mTextRect = new Rect();

        mItemHeaderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mItemHeaderPaint.setColor(context.getResources().getColor(R.color.colorAccent));

        mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // Text size is in raw pixels, so it does not scale with density the way the band height
        // does.
        mTextPaint.setTextSize(46);
        mTextPaint.setColor(Color.WHITE);

        mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mLinePaint.setColor(context.getResources().getColor(R.color.colorAccent));
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (parent.getAdapter() instanceof ReocderAdapter) {
            ReocderAdapter adapter = (ReocderAdapter) parent.getAdapter();
            int count = parent.getChildCount();
            for (int i = 0; i < count; i++) {
                View view = parent.getChildAt(i);
                int layoutPosition = parent.getChildLayoutPosition(view);
                int left = parent.getPaddingLeft();
                int right = parent.getWidth() - parent.getPaddingRight();
                // The band fills the mItemHeaderHeight pixels directly above the child's top edge.
                c.drawRect(left, view.getTop() - mItemHeaderHeight, right, view.getTop(), mItemHeaderPaint);
                mTextPaint.getTextBounds(adapter.getGroupName(layoutPosition),
                        0, adapter.getGroupName(layoutPosition).length(),//取出字符串的长度，目的是为了让文字处于中间
                        mTextRect);
                int top = view.getTop();
                // The baseline is the band's top plus half its height plus half the text height.
                // With a 120px band and 30px text over a child whose top is at 200, the baseline
                // is 80 + 60 + 15 = 155.
                c.drawText(adapter.getGroupName(layoutPosition),
                        left + mTextPaddingLeft,
                        top - mItemHeaderHeight + mItemHeaderHeight / 2 + mTextRect.height() / 2,//+高度的一半+字体高度的一半
                        mTextPaint);
            }
        }


    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {

        if (parent.getAdapter() instanceof ReocderAdapter) {
            ReocderAdapter adapter = (ReocderAdapter) parent.getAdapter();

            //获取当前顶部悬浮第一个位置的itemView的position
            int currentPos = ((LinearLayoutManager) parent.getLayoutManager()).findFirstVisibleItemPosition();
            View childInContact = parent.findViewHolderForAdapterPosition(currentPos).itemView;

            int top;
            int bottom;

            top = parent.getPaddingTop();
            int left = parent.getPaddingLeft();
            int right = parent.getWidth() - parent.getPaddingRight();
            // the header shrinks as the first visible item scrolls out
            bottom = top + Math.min(mItemHeaderHeight, childInContact.getBottom());
            // With a 120px band and the first item's bottom at 50, bottom = paddingTop + 50, so
            // only 50px of the band is painted.
            c.drawRect(left,
                    top,
                    right,
                    bottom, mItemHeaderPaint);

            mTextPaint.getTextBounds(adapter.getGroupName(currentPos),
                    0, adapter.getGroupName(currentPos).length(),//取出字符串的长度，目的是为了让文字处于中间
                    mTextRect);


            // The last term shifts the text up by the cut-off part of the band, 120 - 50 = 70px in
            // the example above, so the name moves with the shrinking band instead of staying
            // centred in it.
            c.drawText(adapter.getGroupName(currentPos),
                    left + mTextPaddingLeft,
                    top + mItemHeaderHeight / 2 + mTextRect.height() / 2 - (mItemHeaderHeight - (bottom - top)),//+高度的一半+字体高度的一半
                    mTextPaint);

            c.save();

        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (parent.getAdapter() instanceof ReocderAdapter) {
            ReocderAdapter adapter = (ReocderAdapter) parent.getAdapter();
            parent.getChildLayoutPosition(view);
            // No top offset is added for any item, so items are laid out as if no header existed.
            outRect.top = 0;
        }
    }

    private int dp2px(Context context, float dp) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adds 0.5 before truncating to round to the nearest pixel: 40dp at density 1.5 gives
        // 60.5, which is cast to 60.
        return (int) (dp * scale + 0.5f);
    }
}
