/*
 * Robolectric tests for the home screen's news pager, run against Api's mock server. home answers
 * the 全部 page's requests by gameid, and game answers the other pages' requests by game_id and
 * pagenum. After launch, rows reads the titles each page's list adapter renders, and untilRows
 * waits for an exact, ordered match. The tests cover each tab's first page, load-more and refresh
 * through each page's XRefreshView listener, items without pictures, and row clicks opening
 * HomeNewsDtailActivity with their own item.
 */
package com.example.mylixidemo;

import static com.example.mylixidemo.MainActivityZyTest.follow;
import static com.example.mylixidemo.MainActivityZyTest.json;
import static com.example.mylixidemo.MainActivityZyTest.launch;
import static com.example.mylixidemo.MainActivityZyTest.list;
import static com.example.mylixidemo.MainActivityZyTest.page;
import static com.example.mylixidemo.MainActivityZyTest.text;
import static com.example.mylixidemo.MainActivityZyTest.until;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.ListView;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.peepsky.libs.view.refreshview.XRefreshView;
import com.youth.banner.Banner;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The home pager's news pages, their paging, and a row opening its own item.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeNewsTest {
    /**
     * Set by launch() in each test; the helpers below read its pages.
     */
    private MainActivity_zy a;

    @Before
    public void setUp() {
        // Clears answers and recorded requests left over from the previous test, so each test sets
        // up only its own.
        Api.reset();
    }

    /**
     * Builds a single-quoted JSON array as json() expects, with one item per title: the title as
     * id and title, one picture, and content <p>title正文</p>. The length check puts a comma before
     * every item except the first.
     */
    private static String news(String... titles) {
        StringBuilder b = new StringBuilder();
        for (String t : titles) {
            b.append(b.length() == 0 ? "" : ",").append("{'id':'").append(t).append("','title':'").append(t)
                    .append("','purl':['http://i.test/1.png'],'content':'<p>").append(t).append("正文</p>'}");
        }
        return "[" + b + "]";
    }

    /** client/home page p (from 0), with two carousel pictures. */
    private static void home(int p, String... titles) {
        // The 全部 page pages by gameid, so home(1, ...) answers its second page.
        json("home?gameid=" + p, "{'data':{'lunbo':[{'img_url':'http://i.test/a.png'},"
                + "{'img_url':'http://i.test/b.png'}],'news_list':{'list':" + news(titles) + "}}}");
    }

    /** NewsList of game g, page p (from 1). */
    private static void game(int g, int p, String... titles) {
        // Matches both parameters in this order, so each game and page gets its own answer; a
        // repeat call with the same key replaces the earlier answer in place.
        json("game_id=" + g + "&pagenum=" + p, "{'data':{'list':" + news(titles) + "}}");
    }

    private ListView pageList(int pos) {
        return list(page(a, R.id.home_vp, pos), R.id.listview);
    }

    /** The titles the page's rows show (the 全部 page's row 0 is the carousel). */
    private List<String> rows(int pos) {
        List<String> titles = new ArrayList<>();
        ListView lv = pageList(pos);
        // Starts at row 1 on page 0 to skip the carousel. A page not built yet gives null and no
        // titles. Rows are made with getView, so rows off screen count too.
        for (int i = pos == 0 ? 1 : 0; lv != null && i < lv.getAdapter().getCount(); i++) {
            titles.add(text(lv.getAdapter().getView(i, null, lv), R.id.titletxt));
        }
        return titles;
    }

    private void untilRows(int pos, String... titles) {
        // Polls until the titles match exactly and in order; until fails the test after five
        // seconds.
        until(() -> rows(pos).equals(Arrays.asList(titles)));
    }

    private XRefreshView.XRefreshViewListener pager(int pos) {
        // The page fragment is itself the XRefreshView listener, so tests call onLoadMore and
        // onRefresh on it directly.
        return (XRefreshView.XRefreshViewListener) page(a, R.id.home_vp, pos);
    }

    @Test
    public void eachTitleShowsItsNews() {
        home(0, "全部一", "全部二");
        game(1, 1, "英雄联盟一");
        game(2, 1, "王者荣耀一");
        game(3, 1, "CSGO一");
        // The activity starts only after every answer is set, so its first requests find them.
        a = launch();
        untilRows(0, "全部一", "全部二");
        ListView all = pageList(0);
        // Row 0 of 全部 is the carousel, and the two lunbo images make two real banner items.
        Banner banner = all.getAdapter().getView(0, null, all).findViewById(R.id.viewpager);
        assertEquals(2, banner.getRealCount());
        TabLayout tabs = a.findViewById(R.id.mytab);
        String[] first = {"英雄联盟一", "王者荣耀一", "CSGO一"};
        for (int g = 1; g <= 3; g++) {
            // Selecting tab g moves the pager to page g, which shows game g's first item.
            tabs.getTabAt(g).select();
            assertEquals(g, ((ViewPager) a.findViewById(R.id.home_vp)).getCurrentItem());
            untilRows(g, first[g - 1]);
        }
    }

    @Test
    public void allPageLoadsMoreByGameidAndRefreshReplaces() {
        home(0, "旧一");
        home(1, "第二页");
        a = launch();
        untilRows(0, "旧一");
        // Load-more on 全部 asks for gameid=1, and its rows are appended.
        pager(0).onLoadMore(false);
        untilRows(0, "旧一", "第二页");
        // Replacing the gameid=0 answer before refreshing shows that refresh reloads page one and
        // drops the appended rows.
        home(0, "新一");
        pager(0).onRefresh();
        untilRows(0, "新一");
    }

    @Test
    public void gamePagesLoadMoreByPagenumAndRefreshReplaces() {
        for (int g = 1; g <= 3; g++) {
            game(g, 1, "旧" + g);
            game(g, 2, "续" + g);
        }
        a = launch();
        for (int g = 1; g <= 3; g++) {
            untilRows(g, "旧" + g);
            // Game pages count pagenum from 1, so load-more asks for pagenum=2.
            pager(g).onLoadMore(false);
            untilRows(g, "旧" + g, "续" + g);
            game(g, 1, "新" + g);
            pager(g).onRefresh();
            untilRows(g, "新" + g);
            // A first page with no list leaves the rows.
            json("game_id=" + g + "&pagenum=1", "{'data':{}}");
            XRefreshView pull = page(a, R.id.home_vp, g).getView().findViewById(R.id.xrefreshView);
            // Refreshing is set by hand so the wait below can see onRefresh end it, even though
            // the rows stay the same.
            pull.setRefreshing(true);
            pager(g).onRefresh();
            until(() -> !pull.isRefreshing());
            untilRows(g, "新" + g);
        }
    }

    @Test
    public void newsWithNoPictureShowsItsTitle() {
        // An empty purl array; every page must still render the row with its title.
        String item = "[{'id':'1','title':'无图','purl':[]}]";
        json("home?gameid=0", "{'data':{'lunbo':[],'news_list':{'list':" + item + "}}}");
        for (int g = 1; g <= 3; g++) {
            json("game_id=" + g + "&pagenum=1", "{'data':{'list':" + item + "}}");
        }
        a = launch();
        for (int pos = 0; pos <= 3; pos++) {
            untilRows(pos, "无图");
        }
    }

    @Test
    public void rowOpensHomeNewsDetailWithThatItem() {
        home(0, "全部一", "全部二");
        game(1, 1, "英雄联盟一", "英雄联盟二");
        a = launch();
        untilRows(0, "全部一", "全部二");
        String[] want = {"全部一", "全部二"};
        for (int row = 1; row <= 2; row++) {
            // Position row shows item row-1, because position 0 is the carousel.
            pageList(0).performItemClick(null, row, 0);
            // follow starts the Intent the click made, so the detail page shows what the row
            // passed on.
            HomeNewsDtailActivity d = follow(a, HomeNewsDtailActivity.class);
            assertEquals(want[row - 1], text(d, R.id.title));
            assertEquals(want[row - 1] + "正文", text(d, R.id.content));
            assertEquals(View.VISIBLE, d.findViewById(R.id.img).getVisibility());
        }
        untilRows(1, "英雄联盟一", "英雄联盟二");
        // Game pages have no carousel, so position 1 is the second item.
        pageList(1).performItemClick(null, 1, 0);
        assertEquals("英雄联盟二", text(follow(a, HomeNewsDtailActivity.class), R.id.title));
    }
}
