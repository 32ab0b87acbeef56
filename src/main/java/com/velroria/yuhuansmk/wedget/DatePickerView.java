/*
 * Keeps its own copy of the items and one selected index. Touches change the index through move,
 * which wraps or clamps it and notifies the listener. onDraw paints the selected item plus as many
 * neighbours as fit. setSelected and setData change the index silently, so only user gestures
 * reach the listener.
 */
package com.velroria.yuhuansmk.wedget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * A vertical wheel of texts (years, months, days). The selected text is drawn large in the middle
 * with its neighbours above and below. Dragging moves the selection one item per row height; a tap
 * above or below the middle moves it by one. With loop on, the ends wrap around. Each change is
 * reported to the OnSelectListener.
 */
public class DatePickerView extends View {

    /**
     * Called with the newly selected text after a gesture changes the selection.
     */
    public interface onSelectListener {
        void onSelect(String text);
    }

    /**
     * A private copy, so later changes to the caller's list do not affect the wheel.
     */
    private final List<String> mDataList = new ArrayList<>();
    /**
     * Index into mDataList; it stays 0 while the list is empty.
     */
    private int mCurrentSelected;
    /**
     * Looping is on unless setIsLoop(false) is called, and it changes both move and textAt.
     */
    private boolean isLoop = true;
    private onSelectListener mSelectListener;

    private final Paint selectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint normalPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;
    /**
     * Where the finger went down, used to tell a tap from a drag.
     */
    private float downY;
    /**
     * Finger position at the last step, so each further row of travel is measured from there.
     */
    private float lastY;
    /**
     * Set once a drag has moved the selection, so lifting the finger afterwards is not treated as
     * a tap.
     */
    private boolean moved;

    public DatePickerView(Context context) {
        this(context, null);
    }

    public DatePickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = getResources().getDisplayMetrics().density;
        selectedPaint.setTextAlign(Paint.Align.CENTER);
        selectedPaint.setColor(0xFF333333);
        selectedPaint.setTextSize(18 * density);
        normalPaint.setTextAlign(Paint.Align.CENTER);
        normalPaint.setColor(0xFF999999);
        normalPaint.setTextSize(14 * density);
    }

    public void setOnSelectListener(onSelectListener listener) {
        mSelectListener = listener;
    }

    public void setData(List<String> datas) {
        mDataList.clear();
        if (datas != null) {
            mDataList.addAll(datas);
        }
        // The index is kept if it is still in range; otherwise it is clamped to the last item, or
        // to 0 for an empty list. The listener is not called either way.
        if (mCurrentSelected >= mDataList.size()) {
            mCurrentSelected = Math.max(0, mDataList.size() - 1);
        }
        invalidate();
    }

    public void setIsLoop(boolean isLoop) {
        this.isLoop = isLoop;
    }

    /** Selects the item at this index (no listener call). */
    public void setSelected(int selected) {
        if (selected >= 0 && selected < mDataList.size()) {
            mCurrentSelected = selected;
            invalidate();
        }
    }

    /**
     * Both the row spacing and the drag distance for one step: 40 dp.
     */
    private float itemHeight() {
        return 40 * density;
    }

    private void move(int step) {
        if (mDataList.isEmpty()) {
            return;
        }
        int next = mCurrentSelected + step;
        if (isLoop) {
            // Wraps both ways: with 12 items, stepping -1 from 0 gives ((-1 % 12) + 12) % 12 = 11;
            // adding the size handles Java's negative remainder.
            next = ((next % mDataList.size()) + mDataList.size()) % mDataList.size();
        } else {
            // Without looping the ends stick, so stepping past the last item leaves it selected.
            next = Math.max(0, Math.min(mDataList.size() - 1, next));
        }
        // The listener is only called on a real change, so a clamped step at an end reports
        // nothing.
        if (next != mCurrentSelected) {
            mCurrentSelected = next;
            invalidate();
            if (mSelectListener != null) {
                mSelectListener.onSelect(mDataList.get(mCurrentSelected));
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Returning true on down is what makes the view receive the rest of the gesture.
                downY = lastY = event.getY();
                moved = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                float dy = event.getY() - lastY;
                // One step per full row of finger travel: at density 2 a row is 80 px, so a 79 px
                // drag does nothing yet, and a single event covering several rows still moves only
                // one.
                if (Math.abs(dy) >= itemHeight()) {
                    // Dragging down (dy > 0) brings earlier items into the middle, so the
                    // selection moves to index - 1.
                    move(dy > 0 ? -1 : 1);
                    // Resetting the reference point means the next step needs another full row of
                    // travel.
                    lastY = event.getY();
                    moved = true;
                }
                return true;
            case MotionEvent.ACTION_UP:
                // A tap is a gesture that made no step and travelled less than half a row.
                if (!moved && Math.abs(event.getY() - downY) < itemHeight() / 2) {
                    float middle = getHeight() / 2f;
                    // A tap within half a row of the middle matches neither branch and leaves the
                    // selection as it is.
                    if (event.getY() < middle - itemHeight() / 2) {
                        move(-1);
                    } else if (event.getY() > middle + itemHeight() / 2) {
                        move(1);
                    }
                    // Reports the tap as a click to click listeners and accessibility services.
                    performClick();
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    /**
     * Only calls the superclass; onTouchEvent calls it for every tap.
     */
    @Override
    public boolean performClick() {
        return super.performClick();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mDataList.isEmpty()) {
            return;
        }
        float x = getWidth() / 2f;
        float middle = getHeight() / 2f;
        drawText(canvas, mDataList.get(mCurrentSelected), x, middle, selectedPaint);
        // Rows per side: a 400 px tall view with 80 px rows has middle 200, so it draws 200 / 80 +
        // 1 = 3 rows above and below, the last of them partly outside the view.
        int rows = (int) (middle / itemHeight()) + 1;
        for (int i = 1; i <= rows; i++) {
            // Neighbours come from textAt, which wraps when looping and gives null past the ends
            // otherwise.
            String up = textAt(mCurrentSelected - i);
            String down = textAt(mCurrentSelected + i);
            // A null neighbour leaves its row blank at the ends of a non-looping list.
            if (up != null) {
                drawText(canvas, up, x, middle - i * itemHeight(), normalPaint);
            }
            if (down != null) {
                drawText(canvas, down, x, middle + i * itemHeight(), normalPaint);
            }
        }
    }

    private String textAt(int index) {
        if (isLoop) {
            // With looping on, a short list repeats: 3 items with 3 rows per side show some items
            // more than once.
            return mDataList.get(((index % mDataList.size()) + mDataList.size()) % mDataList.size());
        }
        return index >= 0 && index < mDataList.size() ? mDataList.get(index) : null;
    }

    private static void drawText(Canvas canvas, String text, float x, float centerY, Paint paint) {
        Paint.FontMetrics fm = paint.getFontMetrics();
        // Moving the baseline by half of ascent plus descent centres the glyphs on centerY; ascent
        // is negative, so the baseline moves down.
        canvas.drawText(text, x, centerY - (fm.ascent + fm.descent) / 2, paint);
    }
}
