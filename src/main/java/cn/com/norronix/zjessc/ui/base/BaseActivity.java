/*
 * Registers with ActivityTools after super.onCreate and unregisters in onDestroy before
 * super.onDestroy, so a screen is listed only between those two calls.
 */
package cn.com.norronix.zjessc.ui.base;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import cn.com.norronix.zjessc.tools.ActivityTools;

/**
 * Base of the electronic social-security screens: records each open screen with ActivityTools.
 */
public class BaseActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityTools.onEnter(this);
    }

    @Override
    protected void onDestroy() {
        ActivityTools.onLeave(this);
        super.onDestroy();
    }
}
