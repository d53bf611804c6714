/*
 * Tests the schedule tab on a 900dp-tall screen. answerDays answers get-match-list with days built
 * by day() and match(). openSchedule waits for the list to show a given number of rows, and row()
 * and match() reach a row and a match view inside its taskinfo_layout. Each data_list entry
 * becomes one list row, and only a day's first row shows the date header. A match click opens
 * ResultDetailActivity, whose bars split by layout weights. The refresh test changes the proxy
 * port and the answer to check that failed refreshes keep the rows.
 */
package com.example.mylixidemo;

import static com.example.mylixidemo.MainActivityZyTest.follow;
import static com.example.mylixidemo.MainActivityZyTest.json;
import static com.example.mylixidemo.MainActivityZyTest.launch;
import static com.example.mylixidemo.MainActivityZyTest.tab;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.example.mylixidemo.fragment.fragment_taba2;
import com.peepsky.libs.view.refreshview.XRefreshView;

import java.net.ServerSocket;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The schedule tab (fragment_taba2) and the result page that a match opens. A tall
 * screen, so that every day row is laid out.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h900dp")
public class ScheduleTest {
    private MainActivity_zy activity;
    private ListView list;

    @Before
    public void setUp() {
        Api.reset();
    }

    /**
     * start_time is '1' + id + ':00', so match 8 starts at 18:00; the scores are always 2 and 1.
     */
    private static String match(String id, String type, String a, String b) {
        return "{'match_id':'" + id + "','type':'" + type + "','start_time':'1" + id + ":00','team_a_name':'"
                + a + "','team_b_name':'" + b + "','team_a_score':'2','team_b_score':'1'}";
    }

    /** A day of the answer; each group is the match_list of one data_list entry. */
    private static String day(String date, String str, String... groups) {
        // Groups are joined by closing one data_list entry and opening the next, so day(d, s, g1,
        // g2) gives two entries, and one group may hold several comma-joined matches.
        return "{'day_time':'" + date + "','day_time_str':'" + str + "','data_list':[{'match_list':["
                + String.join("]},{'match_list':[", groups) + "]}]}";
    }

    private static void answerDays(String... days) {
        json("get-match-list", "{'result':{'list':[" + String.join(",", days) + "]}}");
    }

    /** Starts the launcher, checks btn_2 and waits for the schedule to show rows. */
    private void openSchedule(int rows) {
        activity = launch();
        tab(activity, R.id.btn_2);
        assertTrue(Api.await(() -> activity.findViewById(R.id.xgridView) != null));
        list = activity.findViewById(R.id.xgridView);
        // Waits for the exact row count, one row per data_list entry across all days.
        assertTrue(Api.await(() -> list.getChildCount() == rows));
    }

    private String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    private View row(int row) {
        return list.getChildAt(row);
    }

    private View match(int row, int index) {
        return ((ViewGroup) row(row).findViewById(R.id.taskinfo_layout)).getChildAt(index);
    }

    @Test
    public void scheduleGroupsTodaysMatchesByDay() {
        // Day one has two groups, giving two rows; day two has one group holding two matches,
        // giving one row; three rows in all.
        answerDays(day("2026-12-12", "周六", match("9", "1", "甲", "乙"), match("8", "1", "丙", "丁")),
                day("2026-12-13", "周日", match("7", "1", "戊", "己") + "," + match("6", "1", "庚", "辛")));
        openSchedule(3);
        // The request must carry today's date from the device clock as yyyy-MM-dd, whatever days
        // the answer holds.
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        assertTrue(Api.requests("get-match-list").get(0).contains("time=" + today));
        // Row 1 is the second group of 2026-12-12, so it hides the header that row 0 already
        // shows.
        int[] header = {View.VISIBLE, View.GONE, View.VISIBLE};
        for (int r = 0; r < 3; r++) {
            assertEquals(header[r], row(r).findViewById(R.id.game_title_datelayout).getVisibility());
        }
        assertEquals("2026-12-12", text(row(0), R.id.game_title_date));
        assertEquals("周六", text(row(0), R.id.game_title_datestr));
        assertEquals("2026-12-13", text(row(2), R.id.game_title_date));
        assertEquals("周日", text(row(2), R.id.game_title_datestr));
        assertEquals("丙", text(match(1, 0), R.id.game_namea));
        assertEquals("丁", text(match(1, 0), R.id.game_nameb));
        assertEquals("18:00", text(match(1, 0), R.id.game_txttime));
        assertTrue(text(match(1, 0), R.id.game_scorea).contains("2"));
        // Both matches of the second day's single group sit in one row's taskinfo_layout.
        assertEquals(2, ((ViewGroup) row(2).findViewById(R.id.taskinfo_layout)).getChildCount());
        assertEquals("庚", text(match(2, 1), R.id.game_namea));
    }

    @Test
    public void matchOpensResultDetail() {
        answerDays(day("2026-12-12", "周六", match("9", "3", "甲", "乙")));
        json("get-match-detail", "{'result':{'base_info':{'battle_num':'3',"
                + "'match_info':{'start_time':'2026-12-12 19:00'},'league_info':{'name':'职业联赛'},"
                + "'team_a_info':{'name':'甲队','score':'2'},'team_b_info':{'name':'乙队','score':'1'}},"
                + "'detail_list':[{'desc':'击杀','team_a_num':'30','team_a_str':'30次','team_b_num':'10','team_b_str':'10次'},"
                + "{'desc':'推塔','team_a_num':'0','team_a_str':'无','team_b_num':'0','team_b_str':'无'}]}}");
        openSchedule(1);
        match(0, 0).performClick();
        ResultDetailActivity detail = follow(activity, ResultDetailActivity.class);
        LinearLayout rows = detail.findViewById(R.id.detail_list);
        assertTrue(Api.await(() -> rows.getChildCount() == 2));
        // The detail request carries the clicked match's id and type, 9 and 3.
        assertTrue(Api.requests("get-match-detail").get(0).contains("match_id=9&type=3"));
        View top = detail.getWindow().getDecorView();
        assertEquals("职业联赛", text(top, R.id.league_name));
        assertEquals("2026-12-12 19:00", text(top, R.id.start_time));
        assertTrue(text(top, R.id.battle_num).contains("3"));
        assertEquals("甲队", text(top, R.id.team_a_name));
        assertEquals("乙队", text(top, R.id.team_b_name));
        assertEquals("2", text(top, R.id.team_a_score));
        assertEquals("1", text(top, R.id.team_b_score));
        assertEquals("击杀", text(rows.getChildAt(0), R.id.desc));
        assertEquals("30次", text(rows.getChildAt(0), R.id.team_a_str));
        assertEquals("10次", text(rows.getChildAt(0), R.id.team_b_str));
        // Kills of 30 to 10 give team A 30 / (30 + 10) = 0.75 of the bar.
        assertEquals(0.75f, shareOfA(rows.getChildAt(0)), 0.001f);
        // 0 : 0 splits the bar in equal halves rather than showing none of it.
        assertEquals(0.5f, shareOfA(rows.getChildAt(1)), 0.001f);
    }

    /** Team A's part of the bar, from the two parts' layout weights. */
    private static float shareOfA(View row) {
        float a = ((LinearLayout.LayoutParams) row.findViewById(R.id.bar_a).getLayoutParams()).weight;
        float b = ((LinearLayout.LayoutParams) row.findViewById(R.id.bar_b).getLayoutParams()).weight;
        // With both weights 0 this is 0f / 0f, which is NaN, so the 0.5 expected for the 0 : 0 row
        // also requires both weights to be non-zero.
        return a / (a + b);
    }

    @Test
    public void refreshReplacesRowsAndAFailureKeepsThem() throws Exception {
        answerDays(day("2026-12-12", "周六", match("9", "1", "甲", "乙")), day("2026-12-13", "周日", match("8", "1", "丙", "丁")));
        openSchedule(2);
        // The fragment in maincontent is the schedule page; its onRefresh is called directly.
        fragment_taba2 page = (fragment_taba2) activity.getSupportFragmentManager().findFragmentById(R.id.maincontent);
        XRefreshView pull = activity.findViewById(R.id.xRefreshView);
        // Requests are counted from here, so the final check for two covers only this refresh and
        // the error-page one.
        Api.reset();
        answerDays(day("2026-12-14", "周一", match("5", "2", "壬", "癸")));
        // The spinner is turned on first, so seeing it off shows that the refresh has ended.
        pull.setRefreshing(true);
        page.onRefresh();
        assertTrue(Api.await(() -> list.getChildCount() == 1 && !pull.isRefreshing()));
        assertEquals("2026-12-14", text(row(0), R.id.game_title_date));
        assertEquals("壬", text(match(0, 0), R.id.game_namea));
        // The reused row view opens the match that it now shows.
        match(0, 0).performClick();
        // The new answer's match 5, not match 9 from the row this view showed before.
        assertEquals("5", shadowOf(activity).getNextStartedActivity().getStringExtra("match_id"));

        // A request that fails (nothing listens on the proxy port) stops the spinner, rows stay.
        String port = System.getProperty("http.proxyPort");
        // Binding port 0 takes a free port; closing the socket leaves that port with nothing
        // listening, so connections to it are refused.
        try (ServerSocket closed = new ServerSocket(0)) {
            System.setProperty("http.proxyPort", String.valueOf(closed.getLocalPort()));
        }
        try {
            pull.setRefreshing(true);
            page.onRefresh();
            assertTrue(Api.await(() -> !pull.isRefreshing()));
        } finally {
            // Restored even if the wait fails, so later requests in this JVM reach the answers
            // again.
            System.setProperty("http.proxyPort", port);
        }
        // Still one row, and the same match, after the failed refresh.
        assertEquals(1, list.getCount());
        assertEquals("壬", text(match(0, 0), R.id.game_namea));

        // So does an answer that is no schedule, such as an error page.
        Api.answer("get-match-list", "<html>502 Bad Gateway</html>");
        pull.setRefreshing(true);
        page.onRefresh();
        assertTrue(Api.await(() -> Api.requests("get-match-list").size() == 2 && !pull.isRefreshing()));
        assertEquals("壬", text(match(0, 0), R.id.game_namea));
    }
}
