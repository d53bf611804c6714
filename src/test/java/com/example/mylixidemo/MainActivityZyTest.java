package com.example.mylixidemo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.android.material.tabs.TabLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Job 1: the launcher starts on the home tab, whose pager shows the four news titles.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityZyTest {
    @Before
    public void setUp() {
        Api.reset();
    }

    @Test
    public void launcherShowsHomePagerTitles() {
        MainActivity_zy activity = Robolectric.buildActivity(MainActivity_zy.class).setup().get();
        assertTrue(Api.await(() -> activity.findViewById(R.id.mytab) != null));
        TabLayout tabs = activity.findViewById(R.id.mytab);
        String[] titles = {"全部", "英雄联盟", "王者荣耀", "CSGO"};
        assertTrue(tabs.getTabCount() >= titles.length);
        for (int i = 0; i < titles.length; i++) {
            assertEquals(titles[i], tabs.getTabAt(i).getText().toString());
        }
    }
}
