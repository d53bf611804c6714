/*
 * Tests the 推荐 page, page 4 of the launcher's home_vp. recommended() sets up one 20-item page of
 * the mixture list, and untilRows waits until the adapter's titles equal an expected list. The
 * page fragment's load-more and refresh callbacks are called directly. Clicking a row opens
 * NewsDtailActivity, whose body and image visibility depend on that article's detail answer.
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

import com.google.android.material.tabs.TabLayout;
import com.peepsky.libs.view.refreshview.XRefreshView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The 推荐 page (fragment_taba1_2), paged 20 at a time, and NewsDtailActivity.
 */
@RunWith(RobolectricTestRunner.class)
public class RecommendNewsTest {
    private MainActivity_zy a;

    @Before
    public void setUp() {
        Api.reset();
    }

    /** Page p of the recommended list; item i has the id p*10+i. */
    private static void recommended(int p, String... titles) {
        // Item i of page p gets id p*10+i, so page 1's two items are 10 and 11, the ids whose
        // information/…/detail.json answers are set in the first test.
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < titles.length; i++) {
            b.append(i == 0 ? "" : ",").append("{'id':'").append(p * 10 + i).append("','title':'")
                    .append(titles[i]).append("','watch_count':'10','pic':'http://i.test/r.png'}");
        }
        json("mixture?page=" + p + "&size=20", "{'data':{'recommended':[" + b + "]}}");
    }

    private ListView rowsList() {
        return list(page(a, R.id.home_vp, 4), R.id.xlistView);
    }

    private void untilRows(String... titles) {
        until(() -> {
            List<String> shown = new ArrayList<>();
            ListView lv = rowsList();
            // Rows are read through the adapter, not from laid-out children, so items off screen
            // count too; a null list means the page is not built yet.
            for (int i = 0; lv != null && i < lv.getAdapter().getCount(); i++) {
                shown.add(text(lv.getAdapter().getView(i, null, lv), R.id.title_txt));
            }
            // An exact list match, so a missing, extra or reordered row keeps waiting; untilRows()
            // with no titles waits for an empty list.
            return shown.equals(Arrays.asList(titles));
        });
    }

    private MainActivity_zy openRecommended() {
        a = launch();
        TabLayout tabs = a.findViewById(R.id.mytab);
        // Tab 4 selects the same page that rowsList reads through page(a, R.id.home_vp, 4).
        tabs.getTabAt(4).select();
        return a;
    }

    @Test
    public void rowOpensItsArticleWithFirstImageOrNone() {
        recommended(1, "无图新闻", "有图的新闻");
        json("information/10/detail.json", "{'data':{'content':['<p>第一段</p>'],'img':[]}}");
        json("information/11/detail.json", "{'data':{'content':['<p>第一段</p>','<p>第二段</p>'],"
                + "'img':[{'src':'http://i.test/x.png'},{'src':'http://i.test/y.png'}]}}");
        openRecommended();
        untilRows("无图新闻", "有图的新闻");
        int[] visibility = {View.GONE, View.VISIBLE};
        // Paragraphs join with a blank line between them. Row 0's answer has no images, so img is
        // GONE; row 1's has two, so img is VISIBLE.
        String[] body = {"第一段", "第一段\n\n第二段"};
        for (int row = 0; row < 2; row++) {
            // A null view is passed; only the position picks the item.
            rowsList().performItemClick(null, row, 0);
            NewsDtailActivity d = follow(a, NewsDtailActivity.class);
            assertEquals(row == 0 ? "无图新闻" : "有图的新闻", text(d, R.id.title));
            String want = body[row];
            until(() -> text(d, R.id.content).equals(want));
            assertEquals(visibility[row], d.findViewById(R.id.img).getVisibility());
        }
    }

    @Test
    public void loadMoreAppendsPage2AndRefreshReplaces() {
        recommended(1, "一");
        recommended(2, "二");
        openRecommended();
        untilRows("一");
        XRefreshView.XRefreshViewListener f = (XRefreshView.XRefreshViewListener) page(a, R.id.home_vp, 4);
        f.onLoadMore(false);
        untilRows("一", "二");
        // Page 1 is answered again with 三, so the refresh must replace both rows, not append to
        // them.
        recommended(1, "三");
        f.onRefresh();
        untilRows("三");
        // A first page with no recommended list leaves none.
        json("mixture?page=1&size=20", "{'data':{}}");
        f.onRefresh();
        untilRows();
    }
}
