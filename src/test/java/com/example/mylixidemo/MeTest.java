/*
 * Drives the me tab of the launcher activity under Robolectric. setUp resets Api, launches,
 * selects btn_5 and waits for tv_bscj, so every test starts on that tab. dialog() clicks a row and
 * checks that a fresh AlertDialog is showing; press() then clicks one of its buttons and checks
 * that it closed with a given Toast. The 注销账号 confirm starts MainActivity_login11, which login()
 * fills in and submits; the tests check which activity starts next and whether the login screen
 * finishes.
 */
package com.example.mylixidemo;

import static com.example.mylixidemo.MainActivityZyTest.follow;
import static com.example.mylixidemo.MainActivityZyTest.launch;
import static com.example.mylixidemo.MainActivityZyTest.tab;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The me tab (fragment_taba5) and the login screen that its 注销账号 confirm
 * opens.
 */
@RunWith(RobolectricTestRunner.class)
public class MeTest {
    private MainActivity_zy activity;

    @Before
    public void setUp() {
        // Reset comes before launch(), so every request the activity makes while starting is made
        // after the reset.
        Api.reset();
        activity = launch();
        tab(activity, R.id.btn_5);
        // The tab's views appear after the click, so the test waits for tv_bscj; assertTrue fails
        // setUp if await returns false.
        assertTrue(Api.await(() -> activity.findViewById(R.id.tv_bscj) != null));
    }

    /** Clicks a row and returns the new dialog that it shows. */
    private AlertDialog dialog(int row) {
        // Keeping the previous latest dialog lets assertNotSame prove that this click made a new
        // one, not that an earlier row's dialog was found again.
        AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
        activity.findViewById(row).performClick();
        // The condition holds at once and the result is ignored; the call only gives work posted
        // by the click a chance to run before the dialog is read.
        Api.await(() -> true);
        AlertDialog shown = ShadowAlertDialog.getLatestAlertDialog();
        assertNotSame(before, shown);
        assertTrue(shown.isShowing());
        return shown;
    }

    /** Presses a dialog button that closes the dialog with a Toast. */
    private void press(AlertDialog dialog, int button, String toast) {
        dialog.findViewById(button).performClick();
        Api.await(() -> true);
        assertFalse(dialog.isShowing());
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
    }

    /** Clicks a row and returns the title of the page of the given type that it opens. */
    private String title(int row, Class<? extends Activity> type) {
        activity.findViewById(row).performClick();
        // follow() turns the start the click asked for into a live activity of the given type,
        // whose tv_title is then read.
        return ((TextView) follow(activity, type).findViewById(R.id.tv_title)).getText().toString();
    }

    @Test
    public void meRowsOpenDialogsAndPages() {
        // All rows are tried on one activity in turn; tv_hc11 is opened twice to try both its
        // cancel and its confirm button.
        press(dialog(R.id.tv_bscj), R.id.bt_qr11, "已确认");
        press(dialog(R.id.tv_yj), R.id.bt_yjok, "已反馈");
        press(dialog(R.id.tv_hc11), R.id.btn_quxiao11, "取消");
        press(dialog(R.id.tv_hc11), R.id.btn_queren11, "已清理");
        // Dismissed directly rather than through press(), so no Toast is checked for tv_8's
        // dialog.
        dialog(R.id.tv_8).dismiss();
        press(dialog(R.id.tv_zx7), R.id.bt_qx, "已取消");
        // Cancelling 注销账号 must start nothing; only its bt_qr confirm starts the login screen,
        // checked next.
        assertNull(shadowOf(activity).getNextStartedActivity());
        dialog(R.id.tv_zx7).findViewById(R.id.bt_qr).performClick();
        assertEquals(MainActivity_login11.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals("隐私政策", title(R.id.tv_ys11, MainActivity_xieyi.class));
        assertEquals("用户协议", title(R.id.tv_xy, MainActivity_xieyi11.class));
        // Asserted false first so that the later true is shown to come from the tv_tc11 click.
        assertFalse(activity.isFinishing());
        activity.findViewById(R.id.tv_tc11).performClick();
        assertTrue(activity.isFinishing());
    }

    /** Opens the login screen as the app does: 注销账号, then 确认. */
    private MainActivity_login11 login(String account, String password) {
        // Each call opens a new confirm dialog on the same me tab, so login() can run again inside
        // a loop.
        dialog(R.id.tv_zx7).findViewById(R.id.bt_qr).performClick();
        MainActivity_login11 login = follow(activity, MainActivity_login11.class);
        ((EditText) login.findViewById(R.id.et_zh)).setText(account);
        ((EditText) login.findViewById(R.id.et_mm)).setText(password);
        login.findViewById(R.id.btn_login).performClick();
        return login;
    }

    @Test
    public void loginWithBothFieldsOpensMainScreen() {
        MainActivity_login11 login = login("玩家一", "123456");
        assertEquals(MainActivity_zy1.class.getName(),
                shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        assertTrue(login.isFinishing());
    }

    @Test
    public void loginWithAnEmptyFieldStays() {
        // Each case leaves exactly one field empty; either one must block the login.
        String[][] cases = {{"", "123456"}, {"玩家一", ""}};
        for (String[] c : cases) {
            // Cleared for each case, so the second case cannot pass on the Toast left by the
            // first.
            ShadowToast.reset();
            MainActivity_login11 login = login(c[0], c[1]);
            assertEquals("账号或密码不能为空", ShadowToast.getTextOfLatestToast());
            assertNull(shadowOf(login).getNextStartedActivity());
            assertFalse(login.isFinishing());
        }
    }
}
