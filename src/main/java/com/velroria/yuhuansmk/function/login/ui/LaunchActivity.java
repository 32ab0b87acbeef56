/*
 * Gates app start on a stored consent flag: init either forwards at once or wires the four
 * controls of the consent screen. Agreeing stores the flag before forwarding, so later starts skip
 * the screen. toMain picks the next screen from two stored values and then closes this one.
 */
package com.velroria.yuhuansmk.function.login.ui;

import android.content.Intent;
import android.view.View;

import com.velroria.yuhuansmk.R;
import com.velroria.yuhuansmk.app.Constant;
import com.velroria.yuhuansmk.base.BaseActivity;
import com.velroria.yuhuansmk.function.home.ui.CommWebviewMainActivity;
import com.velroria.yuhuansmk.function.home.ui.MainActivity;
import com.velroria.yuhuansmk.function.home.ui.OldEdittionMainActivity;
import com.velroria.yuhuansmk.rxjavamanager.utils.SharePerfUtils;

/**
 * The first screen. On the first start it asks the user to agree to the user agreement and the privacy
 * policy (each readable in CommWebviewMainActivity); once agreed it opens the main screen: the big-font
 * edition when that preference is on and a user is logged in, else MainActivity.
 */
public class LaunchActivity extends BaseActivity {

    /**
     * Preference key of the consent flag; if it changes, every installed copy asks for consent
     * again.
     */
    private static final String KEY_AGREED = "privacy_agreed";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_launch;
    }

    @Override
    protected void init() {
        // The early return leaves the click listeners unset, because this screen is closed right
        // away.
        if (SharePerfUtils.getBoolean(this, KEY_AGREED)) {
            toMain();
            return;
        }
        findViewById(R.id.tv_user_agreement).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommWebviewMainActivity.start(LaunchActivity.this, "用户协议", Constant.register_agree);
            }
        });
        findViewById(R.id.tv_privacy_agreement).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommWebviewMainActivity.start(LaunchActivity.this, "隐私政策", Constant.PrivacyAgreementWebUrl);
            }
        });
        findViewById(R.id.btn_agree).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Written before toMain, so the next start takes the early path in init.
                SharePerfUtils.putBoolean(LaunchActivity.this, KEY_AGREED, true);
                toMain();
            }
        });
        findViewById(R.id.btn_disagree).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Declining only closes the screen and stores nothing, so the next start asks
                // again.
                finish();
            }
        });
    }

    private void toMain() {
        // Both conditions must hold. With big_font true but no stored user bean, the result is
        // MainActivity.
        boolean bigFont = SharePerfUtils.getBoolean(this, "big_font") && SharePerfUtils.getUserBean(this) != null;
        startActivity(new Intent(this, bigFont ? OldEdittionMainActivity.class : MainActivity.class));
        // Finished so that Back from the main screen does not return to the consent screen.
        finish();
    }
}
