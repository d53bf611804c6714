/*
 * Robolectric tests for MainActivity_zy, plus the static helpers the other screen tests import.
 * json, until and launch wrap Api and Robolectric. fragments, page and list find a pager's page
 * fragment by the tag FragmentPagerAdapter gives it. shown and answered decide when a pager's
 * pages are on screen with their answers, and follow starts the activity a click asked for. The
 * tests cover the home tab titles, the config dialog for a set and an empty url, pagers shown
 * again after tab switches, and a tab left while its request is held.
 */
package com.example.mylixidemo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.example.mylixidemo.fragment.fragment_taba1_2;
import com.example.mylixidemo.fragment.viewpager.viewpager_taba1_1;
import com.google.android.material.tabs.TabLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * The launcher, its config dialog, and the home pager's pages and the pagers
 * shown again after switching tabs. Also the helpers the other screen tests share.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityZyTest {
    @Before
    public void setUp() {
        Api.reset();
    }

    /** Answers requests containing part with json written with single quotes. */
    static void json(String part, String json) {
        // Every single quote becomes a double quote, so an answer cannot contain a literal single
        // quote.
        Api.answer(part, json.replace('\'', '"'));
    }

    static void until(BooleanSupplier done) {
        // Fails the test unless done holds within five seconds.
        assertTrue(Api.await(done));
    }

    static MainActivity_zy launch() {
        // setup takes the activity through create, start, resume and visible, so it is on screen
        // when returned.
        return Robolectric.buildActivity(MainActivity_zy.class).setup().get();
    }

    static void tab(Activity a, int id) {
        ((RadioButton) a.findViewById(id)).setChecked(true);
    }

    static String text(Object in, int id) {
        // Accepts an Activity or a View; the text is trimmed, so surrounding whitespace is
        // ignored.
        View v = in instanceof Activity ? ((Activity) in).findViewById(id) : ((View) in).findViewById(id);
        return ((TextView) v).getText().toString().trim();
    }

    /** Every fragment of the activity, the pages inside the tab fragments too, oldest first. */
    static List<Fragment> fragments(FragmentActivity a) {
        List<Fragment> all = new ArrayList<>(a.getSupportFragmentManager().getFragments());
        // The list grows while it is walked, so children of added fragments are added too, to any
        // depth, level by level.
        for (int i = 0; i < all.size(); i++) {
            all.addAll(all.get(i).getChildFragmentManager().getFragments());
        }
        return all;
    }

    /** The newest pager's page at pos (FragmentPagerAdapter tags it so). */
    static Fragment page(FragmentActivity a, int pagerId, int pos) {
        Fragment found = null;
        for (Fragment f : fragments(a)) {
            // A recreated tab fragment repeats the tag, so the last match, the newest, wins.
            if (("android:switcher:" + pagerId + ":" + pos).equals(f.getTag())) {
                found = f;
            }
        }
        return found;
    }

    static ListView list(Fragment f, int listId) {
        // Null when the fragment is absent or has no view yet.
        return f == null || f.getView() == null ? null : (ListView) f.getView().findViewById(listId);
    }

    /** Starts the activity that the last click asked for, with the Intent it made. */
    static <T extends Activity> T follow(Activity from, Class<T> cls) {
        // Reads and consumes the next started Intent, so each call follows one click.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /**
     * The first page of the pager on screen shows its list with rows, inside that pager, and every
     * list page on screen has its answer.
     */
    static boolean shown(FragmentActivity a, int pagerId) {
        ListView lv = list(page(a, pagerId, 0), R.id.listview);
        View pager = a.findViewById(pagerId);
        // Needs the list on screen, with at least one child laid out, and every list page
        // answered.
        if (lv == null || pager == null || !lv.isShown() || lv.getChildCount() == 0 || !answered(a)) {
            return false;
        }
        // Walks up the parents to check that the list lies inside the pager view found on screen;
        // a list outside it gives false.
        for (View v = lv; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            if (v == pager) {
                return true;
            }
        }
        return false;
    }

    /** Every list page on screen shows rows of its answer (the home page's first row is its banner). */
    static boolean answered(FragmentActivity a) {
        for (Fragment f : fragments(a)) {
            ListView lv = list(f, R.id.listview);
            // A viewpager_taba1_1 list needs more than one row, since its first row is the banner;
            // a count of 1 there means the news has not arrived yet.
            if (lv != null && lv.isShown() && lv.getCount() <= (f instanceof viewpager_taba1_1 ? 1 : 0)) {
                return false;
            }
        }
        return true;
    }

    static void answerPages() {
        // Each answer is matched by url part, so one answer serves every request for that ranking.
        json("odTeamRanking", "{'data':[{'team_id':'3','name':'战队甲','onedata':{'area':'LPL','score':'99'}}]}");
        json("odPlayerRanking", "{'data':[{'player_id':'6','nick_name':'选手甲','onedata':{'score':'8.8'}}]}");
        json("odHeroRanking", "{'data':[{'hero_name':'英雄甲'}]}");
        // One answer for every client/ request holds both news_list.list and list, so the home
        // page and the per-game pages both find rows.
        json("taiesport.com/client/", "{'data':{'lunbo':[],'news_list':{'list':[{'id':'1','title':'新闻一',"
                + "'purl':['http://i.test/1.png']}]},'list':[{'id':'2','title':'新闻二',"
                + "'purl':['http://i.test/2.png']}]}}");
    }

    @Test
    public void launcherShowsHomePagerTitles() {
        MainActivity_zy activity = launch();
        // mytab may appear after setup returns, so the test waits for it before reading it.
        assertTrue(Api.await(() -> activity.findViewById(R.id.mytab) != null));
        TabLayout tabs = activity.findViewById(R.id.mytab);
        String[] titles = {"全部", "英雄联盟", "王者荣耀", "CSGO", "推荐"};
        assertEquals(titles.length, tabs.getTabCount());
        for (int i = 0; i < titles.length; i++) {
            assertEquals(titles[i], tabs.getTabAt(i).getText().toString());
        }
        // The fifth page is a fragment_taba1_2, unlike the news pages before it.
        until(() -> page(activity, R.id.home_vp, 4) instanceof fragment_taba1_2);
    }

    @Test
    public void configUrlShowsItInADialog() {
        json("appConfig", "{'data':{'url':'http://h5.test/a.html'}}");
        launch();
        // The config request runs off the main thread; await idles the looper so the posted dialog
        // can appear.
        until(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        // The dialog's view is the WebView, which must have loaded the config url.
        WebView web = (WebView) shadowOf(dialog).getView();
        assertEquals("http://h5.test/a.html", shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void emptyConfigUrlShowsNothing() {
        json("appConfig", "{'data':{'url':''}}");
        answerPages();
        MainActivity_zy a = launch();
        // Waits until the config request was made and the home pager shows, so a dialog would
        // already have been posted if one were coming.
        until(() -> !Api.requests("appConfig").isEmpty() && shown(a, R.id.home_vp));
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void tabsShowTheirPagesAgainAfterSwitching() {
        answerPages();
        MainActivity_zy a = launch();
        until(() -> shown(a, R.id.home_vp));
        // btn_3 brings the home pager back after btn_5 has left it.
        tab(a, R.id.btn_5);
        tab(a, R.id.btn_3);
        until(() -> shown(a, R.id.home_vp));
        tab(a, R.id.btn_4);
        until(() -> shown(a, R.id.home_vp4_1));
        // tv_taba4_2 and tv_taba4_1 switch between the two pagers inside the btn_4 tab.
        a.findViewById(R.id.tv_taba4_2).performClick();
        until(() -> shown(a, R.id.home_vp4_2));
        a.findViewById(R.id.tv_taba4_1).performClick();
        until(() -> shown(a, R.id.home_vp4_1));
        tab(a, R.id.btn_1);
        // After leaving the btn_4 tab and returning, home_vp4_1 must show again.
        tab(a, R.id.btn_4);
        until(() -> shown(a, R.id.home_vp4_1));
    }

    @Test
    public void aTabLeftBeforeItsAnswerKeepsTheAppRunning() {
        answerPages();
        json("uid=0&page=1", "{'matchs':[{'id':'1','name':'杯赛1','banner_url':'http://i.test/b.png'}]}");
        MainActivity_zy a = launch();
        until(() -> shown(a, R.id.home_vp));
        // From here the server holds every answer until release, so the btn_1 request is still
        // pending when its tab is left.
        Api.hold();
        tab(a, R.id.btn_1);
        until(() -> !Api.requests("uid=0&page=1").isEmpty());
        // The left tab's list is kept so it can be checked after its answer arrives.
        ListView left = list(a.getSupportFragmentManager().findFragmentById(R.id.maincontent), R.id.listview);
        tab(a, R.id.btn_3);
        Api.release();
        // The held answer still fills the left tab's list with its one match, and the app keeps
        // running after that.
        until(() -> left.getAdapter().getCount() == 1);
        until(() -> shown(a, R.id.home_vp));
    }
}
