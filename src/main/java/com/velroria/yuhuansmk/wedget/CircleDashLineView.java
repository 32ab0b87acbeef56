/*
 * Draws its marker entirely in onDraw from the view's current size, using two paints set up once
 * in the constructor. Sizes are given in dp and converted through the display density, and the one
 * Path object is reset on every draw instead of being reallocated.
 */
package com.velroria.yuhuansmk.wedget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * A step marker of the card-application progress: a small circle at the top and a dashed vertical
 * line below it, in the theme colour.
 */
public class CircleDashLineView extends View {

    private final Paint circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();

    public CircleDashLineView(Context context) {
        this(context, null);
    }

    public CircleDashLineView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleDashLineView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The density turns dp into pixels for the stroke width and the dash lengths.
        float density = getResources().getDisplayMetrics().density;
        circlePaint.setColor(0xFF2F7BEE);
        circlePaint.setStyle(Paint.Style.FILL);
        linePaint.setColor(0xFF2F7BEE);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(density);
        // Dashes are 4 dp long with 3 dp gaps, drawn 1 dp wide.
        linePaint.setPathEffect(new DashPathEffect(new float[]{4 * density, 3 * density}, 0));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cx = getWidth() / 2f;
        float radius = Math.min(getWidth(), getHeight()) / 2f;
        // The radius is half the narrower side but at most 5 dp: a view 40 px wide at density 2
        // gets min(20, 10) = 10 px.
        radius = Math.min(radius, 5 * getResources().getDisplayMetrics().density);
        // Centred at y = radius, so the circle touches the top edge.
        canvas.drawCircle(cx, radius, radius, circlePaint);
        path.reset();
        // The dashed line starts at the bottom of the circle and runs to the bottom of the view;
        // the reset above keeps old segments from piling up across draws.
        path.moveTo(cx, radius * 2);
        path.lineTo(cx, getHeight());
        canvas.drawPath(path, linePaint);
    }
}
