/*
 * Writes a remote config JSON with remoteConfig() before start, then checks the tabs, the stored
 * more url and cross version, the stored ads and the house start ad dialog. config() and ad()
 * build the JSON with fixed fields around the values each test varies. restart() recreates the
 * activity so a replaced config is read again, and stored() clears the greenDAO session so values
 * come from the database. The tests cover store opening, keeping a stored ad's click flag and show
 * count across configs, configs that are empty, truncated or deleted, forced ads and configs
 * without ads.
 */
package com.galnoza;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.galnoza.db.Dbutils;
import com.galnoza.db.bean.AdsDb;
import com.galnoza.events.ShowCrossEvent;

import devlight.io.library.ntb.NavigationTabBar;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.garranix.garranix.R;
import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The remote config MainActivity asks for at start: tabs, more url, house ads, ad version and the
 * house start ad, and the rules for stored ads and for configs that cannot be read.
 */
public class RemoteConfigTest extends AppTestBase
{
    /**
     * The ads key is left out when ads is null. config(true, false, "u", 3, null) ends with
     * "version": 3}, with no ads list at all.
     */
    private static String config(boolean gameTab, boolean ecTab, String moreUrl, int version, String ads)
    {
        return "{\"isShowMore\": true, \"isShowGameTab\": " + gameTab + ", \"isShowECTab\": " + ecTab
                + ", \"moreUrl\": \"" + moreUrl + "\", \"gameTabUrl\": \"https://example.com/g\""
                + ", \"ecTabUrl\": \"https://example.com/e\", \"freeTimes\": 2, \"unlockHours\": 12"
                + ", \"version\": " + version + (ads == null ? "" : ", \"ads\": [" + ads + "]") + "}";
    }

    /**
     * Every ad gets weight 10, type app, and is neither forced nor EC; callers change weight or
     * force with string replace.
     */
    private static String ad(String adid, String title, String packName)
    {
        return "{\"adid\": \"" + adid + "\", \"adweight\": 10, \"adtype\": \"app\", \"adtitle\": \"" + title
                + "\", \"packName\": \"" + packName + "\", \"isForce\": false, \"isEc\": false}";
    }

    private List<String> tabs()
    {
        List<String> titles = new ArrayList<String>();
        NavigationTabBar bar = activity.findViewById(R.id.ntb_horizontal);
        for (NavigationTabBar.Model model : bar.getModels())
        {
            titles.add(model.getTitle());
        }
        return titles;
    }

    /** Reads the row itself, not greenDAO's cached entity. */
    private AdsDb stored(String adid)
    {
        ((VBAApplication) activity.getApplication()).getDaoSession().clear();
        return Dbutils.GetAdsDbByAdid(activity, adid);
    }

    private void restart()
    {
        // settle() between destroy and start lets work queued by the old activity finish first.
        controller.pause().stop().destroy();
        settle();
        start();
    }

    private static Dialog showingStartAd(String title)
    {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull("start ad dialog", dialog);
        assertTrue(dialog.isShowing());
        assertEquals(title, ((TextView) dialog.findViewById(R.id.start_ad)).getText().toString());
        return dialog;
    }

    /**
     * config(false, true, …) yields Game, Settings, Cart: the first flag adds More, the second
     * adds Cart, and Game and Settings appear in every case here. The start ad opens its store
     * page, closes and marks its row clicked.
     */
    @Test
    public void configTurnsOnTabsSavesAdsAndShowsStartAdThatOpensStore() throws Exception
    {
        remoteConfig(config(false, true, "https://example.com/more", 7,
                ad("puzzle-1", "Puzzle Night", "com.example.puzzle")));
        start();

        assertEquals(Arrays.asList("Game", "Settings", "Cart"), tabs());
        assertEquals("https://example.com/more", Dbutils.GetMoreUrl(activity));
        assertEquals(7, Dbutils.GetCrossVersion(activity));
        assertEquals(1, Dbutils.GetAdsDbs(activity).size());
        assertFalse(stored("puzzle-1").getIsClicked());

        Dialog dialog = showingStartAd("Puzzle Night");
        dialog.findViewById(R.id.start_ad).performClick();
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertNotNull("store page opened", store);
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=com.example.puzzle", store.getDataString());
        assertFalse(dialog.isShowing());
        assertTrue(stored("puzzle-1").getIsClicked());

        // The application posts ShowCrossEvent when no interstitial can show: close only closes.
        EventBus.getDefault().post(new ShowCrossEvent());
        settle();
        Dialog again = showingStartAd("Puzzle Night");
        // Each showing builds a new dialog instead of reusing the closed one.
        assertNotSame(dialog, again);
        again.findViewById(R.id.start_ad_close).performClick();
        assertFalse(again.isShowing());
        // Close started no activity.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void storedAdKeepsCountAndClickWhileNewConfigReplacesMoreUrlAndVersion() throws Exception
    {
        remoteConfig(config(true, false, "https://example.com/more1", 3,
                ad("puzzle-1", "Puzzle Night", "com.example.puzzle")));
        start();
        showingStartAd("Puzzle Night").findViewById(R.id.start_ad).performClick();
        // Show count after the first start, compared again after restart.
        int shown = stored("puzzle-1").getShowTimes();
        assertTrue(shown > 0);

        remoteConfig(config(true, false, "https://example.com/more2", 5,
                ad("puzzle-1", "Puzzle Night 2", "com.example.puzzle")));
        // The same adid comes back with a new title, url and version; the row is updated in place,
        // not added.
        restart();

        showingStartAd("Puzzle Night 2");
        assertEquals(1, Dbutils.GetAdsDbs(activity).size());
        AdsDb ad = stored("puzzle-1");
        assertTrue("clicked flag kept", ad.getIsClicked());
        assertTrue("show count kept and raised", ad.getShowTimes() > shown);
        assertEquals("https://example.com/more2", Dbutils.GetMoreUrl(activity));
        assertEquals(5, Dbutils.GetCrossVersion(activity));
        assertEquals(Arrays.asList("Game", "Settings", "More"), tabs());
    }

    /**
     * With no config written, only Game and Settings show, nothing is stored and no dialog
     * appears. After a good config is stored, an empty, a truncated and a deleted config each
     * leave tabs, ads, more url, version and the last dialog unchanged.
     */
    @Test
    public void missingEmptyOrBrokenConfigChangesNothingAndPostsNothing() throws Exception
    {
        start();
        assertEquals(Arrays.asList("Game", "Settings"), tabs());
        assertTrue(Dbutils.GetAdsDbs(activity).isEmpty());
        assertNull(Dbutils.GetMoreUrl(activity));
        assertEquals(0, Dbutils.GetCrossVersion(activity));
        assertNull(ShadowDialog.getLatestDialog());

        remoteConfig(config(true, true, "https://example.com/more", 4,
                ad("puzzle-1", "Puzzle Night", "com.example.puzzle")));
        restart();
        Dialog last = showingStartAd("Puzzle Night");
        last.findViewById(R.id.start_ad_close).performClick();
        int shown = stored("puzzle-1").getShowTimes();

        // A posted startup event would show the stored ad again and raise its count.
        for (String bad : Arrays.asList("", "{\"isShowGameTab\": true, \"version\": 9, \"ads\": [", null))
        {
            // null marks the deleted-config case. The file exists from the earlier remoteConfig
            // call, so the delete is asserted.
            if (bad == null)
            {
                assertTrue(new File(lambdaDir, "GbaReq.json").delete());
            }
            else
            {
                remoteConfig(bad);
            }
            restart();
            // bad doubles as the assertion message, so a failure names the config that caused it;
            // the deleted case has a null message.
            assertEquals(bad, Arrays.asList("Game", "Settings"), tabs());
            // assertSame proves no new start ad dialog was created.
            assertSame(bad, last, ShadowDialog.getLatestDialog());
            assertEquals(bad, shown, (int) stored("puzzle-1").getShowTimes());
            assertEquals(bad, 1, Dbutils.GetAdsDbs(activity).size());
            assertEquals(bad, "https://example.com/more", Dbutils.GetMoreUrl(activity));
            assertEquals(bad, 4, Dbutils.GetCrossVersion(activity));
        }
    }

    /**
     * A forced ad wins the start slot even though the unforced one carries 1000 of the 1002 total
     * weight.
     */
    @Test
    public void forcedAdsAreDrawnWithinTheirOwnWeight() throws Exception
    {
        String heavy = ad("big-1", "Big World", "com.example.big").replace("\"adweight\": 10", "\"adweight\": 1000");
        // must-2 below is a copy of must-1 under a new id, so both forced ads share the title Must
        // See.
        String forced = ad("must-1", "Must See", "com.example.must").replace("\"adweight\": 10", "\"adweight\": 1")
                .replace("\"isForce\": false", "\"isForce\": true");
        remoteConfig(config(false, false, "https://example.com/more", 1,
                heavy + "," + forced + "," + forced.replace("must-1", "must-2")));
        start();

        showingStartAd("Must See");
    }

    /**
     * A config without an ads list still sets every tab but stores no ad and shows no dialog.
     */
    @Test
    public void configWithoutAdsShowsTabsButNoStartDialog() throws Exception
    {
        remoteConfig(config(true, true, "https://example.com/more", 1, null));
        start();

        assertEquals(Arrays.asList("Game", "Settings", "More", "Cart"), tabs());
        assertTrue(Dbutils.GetAdsDbs(activity).isEmpty());
        assertNull(ShadowDialog.getLatestDialog());
    }
}
