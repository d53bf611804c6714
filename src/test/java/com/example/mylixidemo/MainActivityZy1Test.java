/*
 * Robolectric tests for MainActivity_zy1's bottom tab bar. Each tab click must put one expected
 * fragment class into maincontent and set every icon's background, with the chosen drawable on
 * that tab's icon and plain drawables on the rest. A second test clicks between the home_ly and
 * bisai_ly tabs twice and waits until each pager's first page shows its list again.
 */
package com.example.mylixidemo;

import static com.example.mylixidemo.MainActivityZyTest.answerPages;
import static com.example.mylixidemo.MainActivityZyTest.json;
import static com.example.mylixidemo.MainActivityZyTest.shown;
import static com.example.mylixidemo.MainActivityZyTest.until;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import com.example.mylixidemo.fragment.fragment_taba1;
import com.example.mylixidemo.fragment.fragment_taba2;
import com.example.mylixidemo.fragment.fragment_taba3;
import com.example.mylixidemo.fragment.fragment_taba4;
import com.example.mylixidemo.fragment.fragment_taba5;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The main screen opened by logging in; each tab click swaps the fragment and lights only
 * its own icon. Switching away and back shows the pagers' pages again.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityZy1Test {
    /**
     * Icon views by index; PLAIN and CHOSEN hold the matching drawables at the same index.
     */
    private static final int[] IMGS = {R.id.img_1, R.id.img_2, R.id.img_3, R.id.img_4, R.id.img_5};
    private static final int[] PLAIN = {R.drawable.b6, R.drawable.b2, R.drawable.b3, R.drawable.b4, R.drawable.b5};
    private static final int[] CHOSEN = {R.drawable.b666, R.drawable.b22, R.drawable.b33, R.drawable.b44, R.drawable.b55};

    @Before
    public void setUp() {
        Api.reset();
    }

    @Test
    public void eachTabSwapsTheFragmentAndSetsTheIcons() {
        // Answers any get-match-list request with an empty list.
        json("get-match-list", "{'result':{'list':[]}}");
        MainActivity_zy1 a = Robolectric.buildActivity(MainActivity_zy1.class).setup().get();
        int[] tabs = {R.id.bisai_ly, R.id.home_ly, R.id.data_ly, R.id.me_ly, R.id.saishi_ly};
        // Index into IMGS of the icon each tab lights; e.g. tab 0 (bisai_ly) lights img_2 and
        // saishi_ly lights img_1.
        int[] icon = {1, 2, 3, 4, 0};
        Class<?>[] shows = {fragment_taba4.class, fragment_taba1.class, fragment_taba2.class,
                fragment_taba5.class, fragment_taba3.class};
        for (int t = 0; t < tabs.length; t++) {
            a.findViewById(tabs[t]).performClick();
            Class<?> want = shows[t];
            // A fragment swap may commit later, so the wait comes before the icon checks.
            until(() -> want.isInstance(a.getSupportFragmentManager().findFragmentById(R.id.maincontent)));
            for (int i = 0; i < IMGS.length; i++) {
                int expected = i == icon[t] ? CHOSEN[i] : PLAIN[i];
                // getCreatedFromResId gives the drawable resource the background was made from.
                assertEquals("tab " + t + " icon " + (i + 1), expected,
                        shadowOf(a.findViewById(IMGS[i]).getBackground()).getCreatedFromResId());
            }
        }
    }

    @Test
    public void tabsShowTheirPagesAgainAfterSwitching() {
        // Answers the ranking and news requests that the pagers' pages make.
        answerPages();
        MainActivity_zy1 a = Robolectric.buildActivity(MainActivity_zy1.class).setup().get();
        // Two rounds, so pages are checked after each return and not only on their first showing.
        for (int round = 0; round < 2; round++) {
            a.findViewById(R.id.home_ly).performClick();
            until(() -> shown(a, R.id.home_vp));
            a.findViewById(R.id.bisai_ly).performClick();
            until(() -> shown(a, R.id.home_vp4_1));
        }
    }
}
