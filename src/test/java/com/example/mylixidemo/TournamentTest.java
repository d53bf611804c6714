/*
 * Checks the tournament tab against canned API pages. Each test registers JSON answers with page
 * and json, opens the tab through openTournaments, then waits with untilCards until the list shows
 * exactly the expected titles in order. Cards are read by building each row afresh from the list
 * adapter. Refresh and load more are triggered by calling the fragment directly instead of
 * scrolling. A card click is followed into RaceDetailActivity to check its figures and the
 * separately fetched detail.
 */
package com.example.mylixidemo;

import static com.example.mylixidemo.MainActivityZyTest.follow;
import static com.example.mylixidemo.MainActivityZyTest.json;
import static com.example.mylixidemo.MainActivityZyTest.launch;
import static com.example.mylixidemo.MainActivityZyTest.tab;
import static com.example.mylixidemo.MainActivityZyTest.text;
import static com.example.mylixidemo.MainActivityZyTest.until;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.ListView;

import com.peepsky.libs.view.refreshview.XRefreshView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The tournament cards (fragment_taba3) and RaceDetailActivity.
 */
@RunWith(RobolectricTestRunner.class)
public class TournamentTest {
    private MainActivity_zy a;

    @Before
    public void setUp() {
        // Clears every registered answer, so each test starts with requests getting a 404 until it
        // sets its own pages.
        Api.reset();
    }

    /** A tournament named 杯赛+id; banner false leaves banner_url empty. */
    private static String match(String id, String status, boolean team, boolean banner) {
        // Every tournament carries 3 of 16 enrolled, 500元 and 12月1日, so only id, status, team and
        // banner differ between cards.
        return "{'id':'" + id + "','name':'杯赛" + id + "','enroll_count':'3','max_enroll_count':'16','team':"
                + team + ",'total_reward':'500元','enroll_start_time':'12月1日','status':'" + status
                + "','banner_url':'" + (banner ? "http://i.test/b.png" : "") + "','icon_url':'http://i.test/c.png'}";
    }

    private static void page(int p, String... matches) {
        // The key is the query string of the list request, and the matches go into the matchs
        // array in the order given.
        json("uid=0&page=" + p, "{'matchs':[" + String.join(",", matches) + "]}");
    }

    private View fragmentView() {
        return a.getSupportFragmentManager().findFragmentById(R.id.maincontent).getView();
    }

    private ListView cards() {
        return fragmentView() == null ? null : (ListView) fragmentView().findViewById(R.id.listview);
    }

    private View card(int i) {
        // A null convertView makes the adapter build a new row each time, so a card can be read
        // even when it is not on screen.
        return cards().getAdapter().getView(i, null, cards());
    }

    private void untilCards(String... names) {
        until(() -> {
            List<String> shown = new ArrayList<>();
            // The cards() check lets the loop run before the fragment has a view. The title lists
            // must match exactly, order included.
            for (int i = 0; cards() != null && i < cards().getAdapter().getCount(); i++) {
                shown.add(text(card(i), R.id.titletxt));
            }
            return shown.equals(Arrays.asList(names));
        });
    }

    private XRefreshView.XRefreshViewListener openTournaments() {
        a = launch();
        tab(a, R.id.btn_1);
        until(() -> fragmentView() != null);
        // The fragment in maincontent is the refresh listener, so tests call its onRefresh and
        // onLoadMore directly.
        return (XRefreshView.XRefreshViewListener) a.getSupportFragmentManager().findFragmentById(R.id.maincontent);
    }

    @Test
    public void cardsWithoutBannerAreDroppedAndShowTheirFigures() {
        // Tournaments 2 and 4 have an empty banner_url and are expected to vanish, leaving 1, 3
        // and 5 in their given order.
        page(1, match("1", "START", true, true), match("2", "START", true, false),
                match("4", "ENROLL", false, false), match("3", "END", false, true), match("5", "ENROLL", false, true));
        openTournaments();
        untilCards("杯赛1", "杯赛3", "杯赛5");
        // Team true reads 战队 and false reads 单人, while START, END and ENROLL map to 比赛中, 已经结束 and
        // 正在报名.
        String[][] want = {{"3/16 战队", "比赛中"}, {"3/16 单人", "已经结束"}, {"3/16 单人", "正在报名"}};
        for (int i = 0; i < 3; i++) {
            assertEquals(want[i][0], text(card(i), R.id.guimotxt));
            assertEquals(want[i][1], text(card(i), R.id.stateTxt));
            assertEquals("500元", text(card(i), R.id.prasieTxt));
            assertEquals("12月1日", text(card(i), R.id.timetxt));
        }
    }

    @Test
    public void refreshReplacesLoadMoreAppendsAndBadAnswersKeepTheList() {
        page(1, match("1", "START", true, true));
        page(2, match("2", "START", true, true));
        XRefreshView.XRefreshViewListener f = openTournaments();
        untilCards("杯赛1");
        f.onLoadMore(false);
        untilCards("杯赛1", "杯赛2");
        // Page 1 is re-registered before the refresh, so the refresh must replace both loaded
        // cards with the new two rather than append them.
        page(1, match("3", "END", true, true), match("4", "END", true, true));
        f.onRefresh();
        untilCards("杯赛3", "杯赛4");
        XRefreshView pull = fragmentView().findViewById(R.id.xrefreshView);
        // Three failures in turn: a body that is not JSON, JSON without matchs, and a 404.
        for (String bad : new String[] {"服务器错误", "{}", null}) {
            if (bad == null) {
                Api.reset(); // every request now gets a 404 with no body
            } else {
                json("uid=0&page=1", bad);
            }
            // Counting requests beforehand lets the wait below tell that a new request was
            // answered, not just that the spinner was already off.
            int asked = Api.requests("uid=0&page=1").size();
            // Setting the spinner on stands in for a pull, so the wait needs the fragment to turn
            // it off after the failure.
            pull.setRefreshing(true);
            f.onRefresh();
            until(() -> Api.requests("uid=0&page=1").size() > asked && !pull.isRefreshing());
            untilCards("杯赛3", "杯赛4");
        }
    }

    @Test
    public void cardOpensRaceDetailWithItsFiguresThenTheDetail() {
        page(1, match("1", "START", true, true), match("2", "END", false, true), match("3", "ENROLL", false, true));
        // With 500 the expected split is 250, 150 and 100. With 101 it is 50, 30 and 20, so
        // fractions such as 50.5 are dropped.
        String[] reward = {"500", "100", "101"};
        for (int i = 0; i < 3; i++) {
            json("enroll_show_count=8&id=" + (i + 1), "{'name':'详情" + (i + 1) + "','organizer':{'nick_name':'主办方'},"
                    + "'contacts':{'qq':'12345'},'total_reward_value':'" + reward[i] + "'}");
        }
        openTournaments();
        untilCards("杯赛1", "杯赛2", "杯赛3");
        // The ended tournament shows -- for each share whatever its reward.
        String[][] want = {{"3/16 战队", "比赛中", "250元", "150元", "100元"},
                {"3/16 单人", "已经结束", "--", "--", "--"}, {"3/16 单人", "正在报名", "50元", "30元", "20元"}};
        int[] split = {R.id.prasie1Txt, R.id.prasie2Txt, R.id.prasie3Txt};
        for (int i = 0; i < 3; i++) {
            cards().performItemClick(null, i, 0);
            RaceDetailActivity d = follow(a, RaceDetailActivity.class);
            assertEquals(want[i][0], text(d, R.id.guimotxt));
            assertEquals(want[i][1], text(d, R.id.stateTxt));
            assertEquals("500元", text(d, R.id.prasieTxt));
            assertEquals("12月1日", text(d, R.id.timetxt));
            assertEquals("共有3位选手报名", text(d, R.id.playerdes));
            String name = "详情" + (i + 1);
            // The detail comes from its own request keyed on enroll_show_count=8 and the id, so
            // the title is awaited while the card figures above are checked at once.
            until(() -> text(d, R.id.title).equals(name));
            assertEquals("主办方", text(d, R.id.mainname));
            assertEquals("联系QQ：12345", text(d, R.id.title_qq));
            for (int k = 0; k < 3; k++) {
                assertEquals(want[i][2 + k], text(d, split[k]));
            }
        }
    }
}
