/*
 * A RelativeLayout toolbar whose setters look up child views by id and change their text, images,
 * colours, visibility or click handling. Nothing is bound at construction, so each call repeats
 * its findViewById and stores the result in a field. The child views with those ids must exist
 * before any setter runs. back and webback wire the left image and an extra back view to finish
 * the given activity.
 */
package com.velroria.yuhuansmk.wedget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.velroria.yuhuansmk.R;
import com.intcreator.commmon.android.util.KeyboardUtils;

public class ToolBar extends RelativeLayout {

    public ToolBar(Context context) {
        this(context, null);
    }

    public ToolBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    /**
     * Empty, so no child views are looked up when the toolbar is built.
     */
    private void init() {

    }

    private ImageView img_webgoback;

    public TextView title;

    public ImageView leftImg;

    public ImageView rightImg;

    public TextView rightTv;

    public RelativeLayout mLayout;

    private TextView tool_bar_left_tv;

    public void ShowLeftContent(String content) {
        tool_bar_left_tv = findViewById(R.id.tool_bar_left_tv);
        tool_bar_left_tv.setText(content);
        tool_bar_left_tv.setVisibility(VISIBLE);
    }

    public void setLeftTvClick(OnClickListener mOnClickListener) {
        tool_bar_left_tv = findViewById(R.id.tool_bar_left_tv);
        tool_bar_left_tv.setOnClickListener(mOnClickListener);
    }

    /**
     * colorID is a colour resource id, resolved through the resources rather than used as a colour
     * value.
     */
    public void setBackgroudColor(int colorID) {
        mLayout = findViewById(R.id.rl);
        mLayout.setBackgroundColor(getResources().getColor(colorID));
    }

    public void setTitleColor(int colorID) {
        title = findViewById(R.id.tool_bar_title);
        title.setTextColor(getResources().getColor(colorID));
    }

    public void setTitle(String context) {
        title = findViewById(R.id.tool_bar_title);
        title.setText(context);
    }

    public void setBackImage() {
        setBackImage(0);
    }

    /**
     * An imgID of 0 means no custom icon and falls back to the default back drawable.
     */
    public void setBackImage(int imgID) {
        leftImg = findViewById(R.id.tool_bar_left_img);
        leftImg.setVisibility(VISIBLE);
        if (imgID != 0) {
            leftImg.setImageResource(imgID);
        } else {
            leftImg.setImageResource(R.mipmap.fanh3x);
        }
    }

    /**
     * Same as setBackImage, except that 0 falls back to the launcher icon.
     */
    public void setLoadImage(int imgID) {
        leftImg = findViewById(R.id.tool_bar_left_img);
        leftImg.setVisibility(VISIBLE);
        if (imgID != 0) {
            leftImg.setImageResource(imgID);
        } else {
            leftImg.setImageResource(R.mipmap.ic_launcher);
        }
    }

    public void setRightImg(int imgID) {
        rightImg = findViewById(R.id.tool_bar_right_image);
        rightImg.setVisibility(VISIBLE);
        rightImg.setImageResource(imgID);
    }

    public void setRightTv(String content) {
        rightTv = findViewById(R.id.tool_bar_right_tv);
        rightTv.setVisibility(VISIBLE);
        rightTv.setText(content);
    }

    /**
     * Resolves colorId through the given context with ContextCompat rather than through the
     * toolbar's own resources.
     */
    public void setRightTv(String content, int colorId, Context context) {
        setRightTv(content);
        rightTv.setTextColor(ContextCompat.getColor(context, colorId));
    }

    public void setRightTvClickListener(OnClickListener listener) {
        rightTv = findViewById(R.id.tool_bar_right_tv);
        rightTv.setOnClickListener(listener);
    }

    public void setRightIvClick(OnClickListener listener) {
        rightImg = findViewById(R.id.tool_bar_right_image);
        rightImg.setOnClickListener(listener);
    }

    public void setLeftImageClickListener(OnClickListener listener) {
        leftImg = findViewById(R.id.tool_bar_left_img);
        leftImg.setOnClickListener(listener);
    }

    public void setLeftImageGone() {
        leftImg = findViewById(R.id.tool_bar_left_img);
        leftImg.setVisibility(GONE);
    }

    public void setLinesGone() {
        View lines = findViewById(R.id.lines);
        lines.setVisibility(GONE);
    }

    public void setLinesVisable() {
        View lines = findViewById(R.id.lines);
        lines.setVisibility(VISIBLE);
    }

    /**
     * Uses the rightTv field without a lookup, so setRightTv or setRightTvClickListener must have
     * run first, or the field is null.
     */
    public void setRightTvGone() {
        rightTv.setVisibility(GONE);

    }

    /**
     * Hides the right image, not the right text.
     */
    public void setRightRvGone() {
        rightImg = findViewById(R.id.tool_bar_right_image);
        rightImg.setVisibility(GONE);

    }

    /**
     * Replaces any click listener on the left image; on a click it hides the soft keyboard for the
     * activity and then finishes the activity.
     */
    public void back(Activity activity) {
        leftImg = findViewById(R.id.tool_bar_left_img);
        leftImg.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                KeyboardUtils.hideSoftInput(activity);
                activity.finish();
            }
        });
    }

    /**
     * Makes the extra back view visible and has it finish the activity, without hiding the
     * keyboard as back does.
     */
    public void webback(Activity activity) {
        img_webgoback = findViewById(R.id.img_webgoback);
        img_webgoback.setVisibility(View.VISIBLE);
        img_webgoback.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.finish();
            }
        });
    }
}
