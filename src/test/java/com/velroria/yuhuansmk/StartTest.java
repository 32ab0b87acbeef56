/*
 * Starts the app, taps btn_agree on the first screen and checks that the main screen opened, that
 * the backend was asked for LS01, OP01 and OP02, and that the home page shows texts from the
 * backend's answers. It then taps button3 and checks that a FragmentMy is visible among the main
 * screen's fragments.
 */
package com.velroria.yuhuansmk;

import com.velroria.yuhuansmk.function.home.ui.FragmentMy;
import com.velroria.yuhuansmk.function.home.ui.MainActivity;
import com.velroria.yuhuansmk.function.login.ui.LaunchActivity;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void startOpensTheHomePageFilledFromTheBackendAndTheMyTab() {
        Phone.backend();
        Phone phone = Phone.start();
        assertEquals(LaunchActivity.class, phone.current().getClass());

        phone.tap("btn_agree");
        assertEquals(MainActivity.class, phone.current().getClass());
        List<String> calls = phone.backend.takeCalls();
        // containsAll ignores order and extra calls; the full call list is the failure message.
        assertTrue(calls.toString(), calls.containsAll(java.util.Arrays.asList("LS01", "OP01", "OP02")));
        List<String> texts = phone.texts();
        assertTrue(texts.toString(), texts.contains("[tv_function] 乘车码"));
        assertTrue(texts.toString(), texts.contains("[text] 元旦假期服务网点营业时间调整"));

        phone.tap("button3");
        boolean myShown = false;
        for (Fragment fragment : ((FragmentActivity) phone.current()).getSupportFragmentManager().getFragments()) {
            // Any visible FragmentMy is enough; other fragments may be attached as well.
            myShown |= fragment instanceof FragmentMy && fragment.isVisible();
        }
        assertTrue(myShown);
    }
}
