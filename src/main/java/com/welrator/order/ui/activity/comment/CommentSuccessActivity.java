/*
 * Shown once comments are saved; AddCommentActivity has already finished itself, so the back_menu
 * button's finish returns to the screen that opened the comment form.
 */
package com.welrator.order.ui.activity.comment;

import android.view.View;
import android.widget.Button;

import com.welrator.order.R;
import com.welrator.order.ui.activity.base.BaseActivity;

public class CommentSuccessActivity extends BaseActivity {
    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_comment_success;
    }

    @Override
    protected void initView() {
        initTitleBar("评价成功");
        initStatusBar(false);
        Button back_menu = (Button) findViewById(R.id.back_menu);
        back_menu.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                finish();
            }
        });
    }
}
