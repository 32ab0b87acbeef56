/*
 * Hosts a single fragment, chosen by class name in the launch intent, inside a full-screen
 * container built in code. createIntent stores the class name, and onCreate creates the fragment
 * by reflection, gives it all intent extras as arguments and keeps a weak reference to it.
 * Activity results and back presses are passed to that fragment first.
 */
package cn.com.norronix.zjessc.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import cn.com.norronix.zjessc.R;
import cn.com.norronix.zjessc.ui.base.BackPressHandler;
import cn.com.norronix.zjessc.ui.base.BaseActivity;

import java.lang.ref.WeakReference;

public class FunctionActivity extends BaseActivity {

    /**
     * The class needs a public no-argument constructor, because onCreate creates it with
     * newInstance.
     */
    public static Intent createIntent(Context c, Class fragmentCls) {
        Bundle bundle = new Bundle();
        Intent intent = new Intent(c, FunctionActivity.class);
        bundle.putString("fragmentCls", fragmentCls.getName());
        intent.putExtras(bundle);
        return intent;
    }

    /**
     * Stays null if onCreate fails to create the fragment, so both forwarders then do nothing.
     */
    private WeakReference<Fragment> fragmentRef;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (fragmentRef != null && fragmentRef.get() != null) {
            fragmentRef.get().onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onBackPressed() {
        // Returning true from handleBackPressed keeps the activity open.
        if (fragmentRef != null && fragmentRef.get() != null && fragmentRef.get() instanceof BackPressHandler) {
            // the hosted fragment may consume the back press itself
            if (((BackPressHandler) fragmentRef.get()).handleBackPressed()) {
                return;
            }
        }
        cn.com.norronix.zjessc.tools.ActivityTools.reset();
        cn.com.norronix.zjessc.tools.ActivityTools.onLeave(this);
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout frameLayout = new FrameLayout(this);
        frameLayout.setId(R.id.zjEsscContainer);
        setContentView(frameLayout, new ViewGroup.LayoutParams(-1, -1));
        // A missing extra makes Class.forName throw, which is caught below and leaves the
        // container empty.
        String cls = getIntent().getStringExtra("fragmentCls");
        final Bundle extras = getIntent().getExtras();
        try {
            Class c = Class.forName(cls);
            Fragment fragment = (Fragment) c.newInstance();
            // The arguments also contain the fragmentCls entry alongside any extras the caller
            // added.
            fragment.setArguments(extras);
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.replace(R.id.zjEsscContainer, fragment, "FunctionActivity");
            transaction.commit();
            fragmentRef = new WeakReference<>(fragment);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
