/*
 * Tests the rankings tab of the launcher using team, player and hero answers set up through
 * json(). It covers the four game titles that each switch to their own pager, paging by offset,
 * refresh, and the team and player detail pages that rows open. list() finds a pager's page by
 * where it is laid out and waits for its ListView to reach a row count. open() clicks a row and
 * follows the activity that the click starts. The last tests build the detail activities straight
 * from intents, to check that an answer with no data, or one arriving after the page is destroyed,
 * leaves the app running.
 */
package com.example.mylixidemo;

import static com.example.mylixidemo.MainActivityZyTest.follow;
import static com.example.mylixidemo.MainActivityZyTest.json;
import static com.example.mylixidemo.MainActivityZyTest.launch;
import static com.example.mylixidemo.MainActivityZyTest.shown;
import static com.example.mylixidemo.MainActivityZyTest.tab;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.example.mylixidemo.bean.SaiShiBean;
import com.example.mylixidemo.fragment.viewpager.viewpager_taba4_1;
import com.example.mylixidemo.utils.PlayerDetailActivity;
import com.google.android.material.tabs.TabLayout;
import com.peepsky.libs.view.refreshview.XRefreshView;

import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * The rankings tab (fragment_taba4), its team and player rows and the detail pages
 * that they open; also every detail page closed before its answer arrives.
 */
@RunWith(RobolectricTestRunner.class)
public class RankingTest {
    private MainActivity_zy activity;

    @Before
    public void setUp() {
        Api.reset();
    }

    /**
     * Builds a team object in single-quoted JSON. The logo ends in t<id>.png and the score is '9'
     * followed by the id, so team 4 scores 94 and team 3 scores 93, as the assertions expect.
     */
    private static String team(String id, String name, String shortName, String area) {
        return "{'team_id':'" + id + "','name':'" + name + "','short_name':'" + shortName
                + "','logo':'http://img.test/t" + id + ".png','onedata':{'area':'" + area + "','score':'9" + id + "'}}";
    }

    /** Two teams from offset 0, one more from offset 15 of gid 1, one player and one hero. */
    private static void answerRankings() {
        // The offset 15 answer is set before the plain odTeamRanking one; the tests expect offset
        // 15 to give 战队丙 alone, and offset 0 to give 战队甲 and 战队乙.
        json("odTeamRanking?gid=1&offset=15", "{'data':[" + team("5", "战队丙", "", "LCK") + "]}");
        json("odTeamRanking", "{'data':[" + team("3", "战队甲", "甲队", "LPL") + ","
                + team("4", "战队乙", "", "LPL") + "]}");
        json("odPlayerRanking", "{'data':[{'player_id':'6','nick_name':'选手甲','team_name':'战队甲',"
                + "'onedata':{'KDA':'3.5','score':'8.8'}}]}");
        json("odHeroRanking", "{'data':[{'hero_name':'英雄甲'}]}");
    }

    private void openRankings() {
        activity = launch();
        tab(activity, R.id.btn_4);
        assertTrue(Api.await(() -> shown(activity, R.id.home_vp4_1)));
    }

    /** The list on page pos of a pager, once it shows rows; found by where the page is laid out. */
    private ListView list(int pagerId, int pos, int rows) {
        // A one-element array lets the lambda pass the found list out, since a lambda can only
        // capture effectively final locals.
        ListView[] found = new ListView[1];
        assertTrue(Api.await(() -> {
            ViewPager pager = activity.findViewById(pagerId);
            for (int i = 0; pager != null && i < pager.getChildCount(); i++) {
                View page = pager.getChildAt(i);
                // Pages are told apart by position: once laid out, page pos starts at pos times
                // the pager width, so on a 480px-wide pager page 2 has left 960. Width 0 means the
                // page is not laid out yet.
                if (page.getWidth() > 0 && page.getLeft() == pos * pager.getWidth()) {
                    found[0] = page.findViewById(R.id.listview);
                    // Returns on the first page at that position even while its row count is still
                    // wrong; await then repeats the whole search.
                    return found[0].getChildCount() == rows;
                }
            }
            // No pager yet, or no laid-out page at that position, so await keeps trying.
            return false;
        }));
        return found[0];
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** Clicks a row as a user would and starts the activity that the click asked for. */
    private <T extends Activity> T open(ListView list, int row, Class<T> type) {
        // row is used both as the adapter position and as the child index, which match only while
        // the list is scrolled to its top.
        list.performItemClick(list.getChildAt(row), row, 0);
        return follow(activity, type);
    }

    @Test
    public void eachTitleShowsItsGamesRankings() {
        answerRankings();
        openRankings();
        // The four arrays line up by index: title n shows pager n and tab strip n, and asks with
        // gid gids[n].
        int[] titles = {R.id.tv_taba4_1, R.id.tv_taba4_2, R.id.tv_taba4_3, R.id.tv_taba4_4};
        int[] pagers = {R.id.home_vp4_1, R.id.home_vp4_2, R.id.home_vp4_3, R.id.home_vp4_4};
        int[] tabs = {R.id.mytab4_1, R.id.mytab4_2, R.id.mytab4_3, R.id.mytab4_4};
        String[] gids = {"1", "2", "3", "7"};
        for (int n = 0; n < 4; n++) {
            // Reset and answered again for each title, so the requests checked below are only
            // those this title's click made.
            Api.reset();
            answerRankings();
            activity.findViewById(titles[n]).performClick();
            String gid = "?gid=" + gids[n] + "&offset=0";
            // Both team and player rankings must be asked for with this game's gid at offset 0
            // before any rows are read.
            assertTrue(Api.await(() -> !Api.requests("odTeamRanking" + gid).isEmpty()
                    && !Api.requests("odPlayerRanking" + gid).isEmpty()));
            // Team page 0 must show two rows and player page 1 one row; the player list is only
            // waited for, not checked.
            ListView teams = list(pagers[n], 0, 2);
            list(pagers[n], 1, 1);
            TabLayout tab = activity.findViewById(tabs[n]);
            for (int t = 0; t < 3; t++) {
                assertEquals(new String[] {"战队", "选手", "英雄"}[t], tab.getTabAt(t).getText().toString());
            }
            // title holds the rank, 1 for the first row. title_des shows short_name 甲队 when one is
            // given, and otherwise the full name, as 战队乙 shows with an empty short_name.
            assertEquals("1", text(teams.getChildAt(0), R.id.title));
            assertEquals("甲队", text(teams.getChildAt(0), R.id.title_des));
            assertEquals("战队乙", text(teams.getChildAt(1), R.id.title_des));
            assertEquals("LPL", text(teams.getChildAt(1), R.id.title_lpl));
            assertEquals("94", text(teams.getChildAt(1), R.id.title_score));
        }
    }

    @Test
    public void teamRankingPagesByOffset15() {
        answerRankings();
        openRankings();
        ListView teams = list(R.id.home_vp4_1, 0, 2);
        // The page fragment's load-more and refresh callbacks are called directly instead of
        // through a swipe.
        viewpager_taba4_1 page = (viewpager_taba4_1) MainActivityZyTest.page(activity, R.id.home_vp4_1, 0);
        // Load more must ask with offset 15 and append 战队丙 as a third row after the two from
        // offset 0.
        page.onLoadMore(false);
        assertTrue(Api.await(() -> teams.getCount() == 3));
        assertEquals(1, Api.requests("odTeamRanking?gid=1&offset=15").size());
        assertEquals("甲队", text(teams.getChildAt(0), R.id.title_des));
        assertEquals("战队丙", text(teams.getChildAt(2), R.id.title_des));
        // The count of offset 0 requests before the refresh, so the wait below can tell a new
        // request from the one made on opening.
        int asked = Api.requests("odTeamRanking?gid=1&offset=0").size();
        page.onRefresh();
        // Refresh must ask for offset 0 again and bring the list back to two rows rather than
        // adding to three.
        assertTrue(Api.await(() -> Api.requests("odTeamRanking?gid=1&offset=0").size() > asked && teams.getCount() == 2));
        assertEquals("甲队", text(teams.getChildAt(0), R.id.title_des));
    }

    @Test
    public void teamRowOpensTeamDetail() {
        answerRankings();
        // Row 1's detail is answered under team_id=4. Team 3's answer has its logo changed from
        // t3.png to logo3.png, so its image request can be told apart from the ranking row's logo.
        json("team_id=4", "{'data':" + team("4", "战队乙", "", "LPL") + "}");
        json("odTeamDetail", "{'data':" + team("3", "战队甲", "甲队", "LPL").replace("t3", "logo3") + "}");
        openRankings();
        ListView teams = list(R.id.home_vp4_1, 0, 2);
        TeamDetailActivity detail = open(teams, 0, TeamDetailActivity.class);
        // The detail fills its views only after its answer, so the test waits for team_name to be
        // non-empty.
        assertTrue(Api.await(() -> text(detail.getWindow().getDecorView(), R.id.team_name).length() > 0));
        // The detail asks with gid 1 from the rankings and team_id 3 from the clicked row.
        assertEquals(1, Api.requests("odTeamDetail?gid=1&team_id=3").size());
        View top = detail.getWindow().getDecorView();
        assertEquals("甲队", text(top, R.id.team_name));
        assertTrue(text(top, R.id.team_area).contains("LPL"));
        assertTrue(text(top, R.id.team_score).contains("93"));
        // A request for logo3.png shows that the image comes from the detail answer, not from the
        // list row.
        assertTrue(Api.await(() -> !Api.requests("img.test/logo3.png").isEmpty()));
        // Without a short name the full name shows.
        TeamDetailActivity second = open(teams, 1, TeamDetailActivity.class);
        assertTrue(Api.await(() -> text(second.getWindow().getDecorView(), R.id.team_name).equals("战队乙")));
    }

    @Test
    public void playerRowOpensPlayerDetail() {
        answerRankings();
        json("odPlayerDetail", "{'data':{'player_id':'6','nick_name':'选手甲','team_name':'战队甲',"
                + "'onedata':{'KDA':'3.5','score':'8.8','country':'中国'}}}");
        openRankings();
        list(R.id.home_vp4_1, 0, 2);
        ((TabLayout) activity.findViewById(R.id.mytab4_1)).getTabAt(1).select();
        assertEquals(1, ((ViewPager) activity.findViewById(R.id.home_vp4_1)).getCurrentItem());
        ListView players = list(R.id.home_vp4_1, 1, 1);
        assertEquals("选手甲", text(players.getChildAt(0), R.id.nickName_des));
        PlayerDetailActivity detail = open(players, 0, PlayerDetailActivity.class);
        View top = detail.getWindow().getDecorView();
        assertTrue(Api.await(() -> text(top, R.id.player_name).length() > 0));
        assertEquals(1, Api.requests("odPlayerDetail?gid=1&player_id=6").size());
        assertEquals("选手甲", text(top, R.id.player_name));
        assertTrue(text(top, R.id.player_team).contains("战队甲"));
        // onedata is shown one key per line with Chinese labels; the lines are checked with
        // contains, so their order does not matter.
        List<String> lines = Arrays.asList(text(top, R.id.player_onedata).split("\n"));
        assertTrue(lines.toString(), lines.contains("KDA：3.5") && lines.contains("评分：8.8") && lines.contains("国家：中国"));
    }

    @Test
    public void heroRowWithNoTierShowsNone() {
        answerRankings();
        // Replaces the hero answer with one whose echelon is T1.
        json("odHeroRanking", "{'data':[{'hero_name':'英雄甲','onedata':{'echelon':'T1'}}]}");
        openRankings();
        ListView heroes = list(R.id.home_vp4_1, 2, 1);
        assertEquals("T1", text(heroes.getChildAt(0), R.id.title_team));
        // The next answer has no onedata, so after the refresh the tier text must be empty instead
        // of still showing T1.
        json("odHeroRanking", "{'data':[{'hero_name':'英雄乙'}]}");
        ((XRefreshView.XRefreshViewListener) MainActivityZyTest.page(activity, R.id.home_vp4_1, 2)).onRefresh();
        // Two odHeroRanking?gid=1 requests: one made on opening and one made by onRefresh.
        assertTrue(Api.await(() -> Api.requests("odHeroRanking?gid=1").size() == 2 && heroes.getChildCount() == 1
                && text(heroes.getChildAt(0), R.id.title_team).isEmpty()));
    }

    @Test
    public void pagersHoldOnlyTheirOwnPagesAndComeBackWhenRecreated() {
        // Uses MainActivityZyTest's answers for every page instead of answerRankings.
        MainActivityZyTest.answerPages();
        ActivityController<MainActivity_zy> controller = Robolectric.buildActivity(MainActivity_zy.class).setup();
        activity = controller.get();
        assertTrue(Api.await(() -> shown(activity, R.id.home_vp)));
        // Each pager must hold only its own pages: 5 on home_vp, and 3 (战队, 选手, 英雄) on each game
        // pager.
        assertEquals(5, ((ViewPager) activity.findViewById(R.id.home_vp)).getChildCount());
        tab(activity, R.id.btn_4);
        assertTrue(Api.await(() -> shown(activity, R.id.home_vp4_1)));
        int[] titles = {R.id.tv_taba4_1, R.id.tv_taba4_2, R.id.tv_taba4_3, R.id.tv_taba4_4};
        int[] pagers = {R.id.home_vp4_1, R.id.home_vp4_2, R.id.home_vp4_3, R.id.home_vp4_4};
        for (int n = 0; n < 4; n++) {
            activity.findViewById(titles[n]).performClick();
            int pager = pagers[n];
            assertTrue(Api.await(() -> shown(activity, pager)));
            assertEquals(3, ((ViewPager) activity.findViewById(pager)).getChildCount());
        }
        // As after turning the screen: the pages are built again from the saved state.
        controller.recreate();
        activity = controller.get();
        tab(activity, R.id.btn_4);
        // After the recreate, the rankings tab must show its first pager again.
        assertTrue(Api.await(() -> shown(activity, R.id.home_vp4_1)));
    }

    @Test
    public void answerWithNoDataLeavesDetailPages() {
        // Bodies with a code and a msg but no data field.
        json("odTeamDetail", "{'code':404,'msg':'no such id'}");
        json("odPlayerDetail", "{'code':404,'msg':'no such id'}");
        // Built straight from intents with gid and an id that only these answers meet, so no
        // rankings list is needed.
        Activity team = Robolectric.buildActivity(TeamDetailActivity.class,
                new Intent().putExtra("gid", "1").putExtra("team_uid", "nosuch")).setup().get();
        Activity player = Robolectric.buildActivity(PlayerDetailActivity.class,
                new Intent().putExtra("gid", "1").putExtra("player_uid", "nosuch")).setup().get();
        // The names as first drawn, to be compared once the answers have been handled.
        String teamName = text(team.getWindow().getDecorView(), R.id.team_name);
        String playerName = text(player.getWindow().getDecorView(), R.id.player_name);
        // Waits for both requests, one per page, before letting their callbacks run.
        assertTrue(Api.await(() -> Api.requests("team_id=nosuch").size() + Api.requests("player_id=nosuch").size() == 2));
        // The answers' callbacks post to the main looper, which runs for one more second.
        long end = System.currentTimeMillis() + 1000;
        Api.await(() -> System.currentTimeMillis() > end);
        // An answer without data must neither finish a page nor change its name.
        assertFalse(team.isFinishing() || player.isFinishing());
        assertEquals(teamName, text(team.getWindow().getDecorView(), R.id.team_name));
        assertEquals(playerName, text(player.getWindow().getDecorView(), R.id.player_name));
    }

    @Test
    public void detailPagesClosedBeforeTheirAnswersKeepTheAppRunning() {
        // One answer for each page type: team 3, player 6, news 10 and race 1.
        json("odTeamDetail", "{'data':" + team("3", "战队甲", "甲队", "LPL") + "}");
        json("odPlayerDetail", "{'data':{'player_id':'6','nick_name':'选手甲','avatar':'http://img.test/p6.png'}}");
        json("information/10/detail.json", "{'data':{'content':['<p>正文</p>'],'img':[{'src':'http://i.test/x.png'}]}}");
        json("enroll_show_count=8&id=1", "{'name':'详情1','bg_url':'http://i.test/bg.png'}");
        // hold() and release() bracket the teardown, so the answers are let through only after
        // every page has been destroyed.
        Api.hold();
        List<ActivityController<? extends Activity>> pages = Arrays.asList(
                Robolectric.buildActivity(TeamDetailActivity.class, new Intent().putExtra("gid", "1").putExtra("team_uid", "3")),
                Robolectric.buildActivity(PlayerDetailActivity.class, new Intent().putExtra("gid", "1").putExtra("player_uid", "6")),
                Robolectric.buildActivity(NewsDtailActivity.class, new Intent().putExtra("id", "10").putExtra("title", "新闻")),
                Robolectric.buildActivity(RaceDetailActivity.class, new Intent().putExtra("uid", "1").putExtra("saishiBean", new SaiShiBean())));
        for (ActivityController<? extends Activity> page : pages) {
            page.setup();
        }
        // Waits until four requests match "HTTP", one per page, so that each page has asked before
        // it is closed.
        assertTrue(Api.await(() -> Api.requests("HTTP").size() == 4));
        for (ActivityController<? extends Activity> page : pages) {
            // Full teardown in lifecycle order, pause then stop then destroy, while the answers
            // are still held back.
            page.pause().stop().destroy();
        }
        Api.release();
        // The answers' callbacks post to the main looper, which runs for one more second.
        long end = System.currentTimeMillis() + 1000;
        // No assertion follows: the test passes only if no callback on a destroyed page throws
        // during this second.
        Api.await(() -> System.currentTimeMillis() > end);
    }
}
