/*
 * Drives MainActivity through the back button, the rate and quit dialogs, the exit and start
 * house-ad dialogs, share and follow, the interstitial and rectangular banner events, and Pinpoint
 * analytics and push. Each test asserts on started intents, the latest dialog, the RateDb and
 * AdsDb rows and logged messages. Rating state lives in the stored RateDb row, so unrate() and
 * direct saves let one test send back presses through each branch in turn. settle() follows back
 * presses and posted events so queued work has run before anything is read. Interstitials are
 * counted from log lines.
 */
package com.galnoza;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calmeza.aws.AwsPinpointHolder;
import com.calmeza.cross.AdsDialog;
import com.calmeza.rate.ProperRatingBar;
import com.galnoza.db.Dbutils;
import com.galnoza.db.bean.AdsDb;
import com.galnoza.db.bean.RateDb;
import com.galnoza.dialogs.DialogManager;
import com.galnoza.dialogs.RateDialog;
import com.galnoza.events.ShowAdmobBigEvent;
import com.galnoza.events.ShowAdmobRectBannerEvent;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.iid.InstanceID;

import java.util.concurrent.TimeUnit;

import org.garranix.garranix.BuildConfig;
import org.garranix.garranix.R;
import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

/**
 * Exit and rating, share and follow, ads, analytics and push, driven through MainActivity.
 */
public class ExitAdsTest extends AppTestBase
{
    /**
     * Prefix of the store intents' data: followed by the app's own package on the rating path, and
     * by the ad's packName when a house ad is clicked.
     */
    private static final String STORE = "market://details?id=";

    /** The manifest's application with no full-screen ad id configured. */
    public static class NoFullAdsApp extends VBAApplicationAds
    {
        @Override
        public String GetFullAdsId()
        {
            return "";
        }
    }

    /**
     * First back while unrated raises the quit count to 1 and shows a five-star RateDialog that
     * slides in from below. A star tap rates and opens the store, and the next back finishes the
     * activity.
     */
    @Test
    public void backWhileUnratedAsksForRatingThenLeaves()
    {
        start();
        activity.onBackPressed();
        settle();
        assertEquals(1, (int) Dbutils.GetRateDb(activity).getMQuitTimes());
        RateDialog dialog = (RateDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        ProperRatingBar stars = dialog.findViewById(R.id.rate_content_stars);
        assertEquals(5, stars.getChildCount());
        View content = (View) stars.getParent();
        assertTrue("enter animation starts off screen", content.getTranslationY() > 0);
        // Two seconds of main-looper time lets the enter animation finish, so the content rests at
        // zero offset and full opacity.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertEquals(0f, content.getTranslationY(), 0f);
        assertEquals(1f, content.getAlpha(), 0f);

        // Child 3 is the fourth star, and it opens the store page for this package; the next test
        // taps child 2, the third star, which opens nothing.
        stars.getChildAt(3).performClick();
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals(STORE + activity.getPackageName(), store.getDataString());
        assertTrue(Dbutils.GetRateDb(activity).getMIsRated());
        assertFalse(dialog.isShowing());

        // Now rated, with no house ad stored, back skips both dialogs and finishes.
        activity.onBackPressed();
        settle();
        assertFalse(dialog.isShowing());
        assertTrue(activity.isFinishing());
    }

    /**
     * A three-star tap still marks the app rated but opens no store. Cancelling the rate dialog
     * also marks it rated, then shows the exit ad if an ad row exists, or finishes the activity if
     * the ads table is empty.
     */
    @Test
    public void lowRatingOpensNothingAndCancelShowsExitAdElseFinishes()
    {
        start();
        activity.onBackPressed();
        settle();
        RateDialog dialog = (RateDialog) ShadowDialog.getLatestDialog();
        ((ViewGroup) dialog.findViewById(R.id.rate_content_stars)).getChildAt(2).performClick();
        // The rated flag is set even though no store intent follows.
        assertTrue(Dbutils.GetRateDb(activity).getMIsRated());
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(dialog.isShowing());

        // An ad row is saved before back so the cancel path has a house ad to show.
        AdsDb ad = storeAd();
        // Clearing the flag makes the next back show the same RateDialog instance again, which the
        // isShowing check on the old reference confirms.
        unrate();
        activity.onBackPressed();
        settle();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.rate_cancel).performClick();
        assertTrue(Dbutils.GetRateDb(activity).getMIsRated());
        assertFalse(dialog.isShowing());
        // With an ad stored, cancel leads to the exit AdsDialog showing that ad's title instead of
        // finishing.
        Dialog exit = ShadowDialog.getLatestDialog();
        assertTrue(exit instanceof AdsDialog && exit.isShowing());
        assertEquals(ad.getAdtitle(), ((TextView) exit.findViewById(R.id.exit_ad)).getText().toString());
        assertFalse(activity.isFinishing());
        // Closing the exit ad leaves the activity running for the next round.
        exit.findViewById(R.id.exit_ad_close).performClick();

        // With every ad row removed, the same cancel has no exit ad to offer and finishes the
        // activity.
        Dbutils.DeleteAdsDbAll(activity);
        unrate();
        activity.onBackPressed();
        settle();
        dialog.findViewById(R.id.rate_cancel).performClick();
        assertTrue(Dbutils.GetRateDb(activity).getMIsRated());
        assertTrue(activity.isFinishing());
    }

    /**
     * Once rated, back goes straight to the exit AdsDialog. The three buttons are checked in turn:
     * the ad opens its store page and marks the row clicked, close only dismisses, and exit app
     * finishes.
     */
    @Test
    public void backOnceRatedShowsExitAd()
    {
        start();
        AdsDb ad = storeAd();
        // The rated flag is saved to the database directly, skipping the rate dialog for every
        // back press below.
        RateDb rate = Dbutils.GetRateDb(activity);
        rate.setMIsRated(true);
        Dbutils.SaveRateDb(activity, rate);

        Dialog exit = backToExitDialog();
        assertEquals(ad.getAdtitle(), ((TextView) exit.findViewById(R.id.exit_ad)).getText().toString());
        exit.findViewById(R.id.exit_ad).performClick();
        Intent open = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals(STORE + ad.getPackName(), open.getDataString());
        // The clicked flag is read back by adid, so it checks the saved row, not the local ad
        // object.
        assertTrue(Dbutils.GetAdsDbByAdid(activity, ad.getAdid()).getIsClicked());
        assertFalse(exit.isShowing());

        exit = backToExitDialog();
        exit.findViewById(R.id.exit_ad_close).performClick();
        assertFalse(exit.isShowing());
        assertFalse(activity.isFinishing());

        exit = backToExitDialog();
        exit.findViewById(R.id.exit_ad_exit_app).performClick();
        assertFalse(exit.isShowing());
        assertTrue(activity.isFinishing());
    }

    /**
     * Cancel dismisses the quit dialog without creating another, and a second ShowQuitDialog
     * reuses that instance. OK then leads to a RateDialog, because the app is still unrated here.
     */
    @Test
    public void quitDialogShowsAndOkAsksForRatingWhileCancelOnlyCloses()
    {
        start();
        DialogManager.ShowQuitDialog(activity, null);
        Dialog quit = ShadowDialog.getLatestDialog();
        assertTrue(quit.isShowing());
        quit.findViewById(R.id.quit_cancel).performClick();
        assertFalse(quit.isShowing());
        // Cancel created no new dialog, so the quit dialog is still the latest one.
        assertSame(quit, ShadowDialog.getLatestDialog());

        DialogManager.ShowQuitDialog(activity, null);
        assertTrue(quit.isShowing());
        quit.findViewById(R.id.quit_ok).performClick();
        settle();
        assertFalse(quit.isShowing());
        assertTrue(ShadowDialog.getLatestDialog() instanceof RateDialog);
    }

    /**
     * Tapping the game title shares through a chooser, and the follow button opens a Facebook
     * page.
     */
    @Test
    public void shareOffersChooserAndFollowOpensPage()
    {
        start();
        activity.findViewById(R.id.game_title).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        // Expected text: the app name, a CR LF pair, then the Play Store link for this package.
        assertEquals(activity.getString(R.string.app_name)
                + "\r\nhttps://play.google.com/store/apps/details?id=" + activity.getPackageName(),
                send.getStringExtra(Intent.EXTRA_TEXT));

        activity.findViewById(R.id.facebook_follow).performClick();
        Intent follow = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, follow.getAction());
        assertTrue(follow.getDataString().startsWith("https://www.facebook.com/"));
    }

    /**
     * One interstitial shows at start, and ShowAdmobBigEvent shows another, giving a count of 2.
     * Two rect-banner events for the same container leave a single AdView in it.
     */
    @Test
    public void interstitialShowsAtStartAndReloadsAndRectBannerIsSingle()
    {
        start();
        assertEquals(1, shownInterstitials());
        EventBus.getDefault().post(new ShowAdmobBigEvent());
        settle();
        assertEquals("reloaded after closing, shown at once", 2, shownInterstitials());

        RelativeLayout container = activity.findViewById(R.id.ads_view);
        // The same banner event is posted twice to check that the second one adds no view.
        EventBus.getDefault().post(new ShowAdmobRectBannerEvent(activity, 0, container));
        EventBus.getDefault().post(new ShowAdmobRectBannerEvent(activity, 0, container));
        settle();
        assertEquals(1, container.getChildCount());
        assertTrue(container.getChildAt(0) instanceof AdView);
    }

    @Test
    @Config(application = NoFullAdsApp.class)
    public void withoutFullAdsIdBigAdRelaysToHouseStartAd()
    {
        // The ad is stored before start() because the start ad is picked while the activity
        // starts.
        AdsDb ad = storeAd();
        start();
        // With the empty id no interstitial is logged, and the house start ad shows instead.
        assertEquals(0, shownInterstitials());
        Dialog startAd = ShadowDialog.getLatestDialog();
        assertTrue(startAd instanceof AdsDialog && startAd.isShowing());
        assertEquals(ad.getAdtitle(), ((TextView) startAd.findViewById(R.id.start_ad)).getText().toString());
    }

    /**
     * Pinpoint must exist after start, and its EventRecorder log must show an activity event
     * within about five seconds.
     */
    @Test
    public void appAnalyticsEventIsRecordedByPinpoint() throws InterruptedException
    {
        start();
        assertNotNull(AwsPinpointHolder.GetInstance().GetPinpointManager());
        // Whether the SDK keeps a recorded event in getAllEvents() depends on how its upload
        // fails (offline it is kept; with a server and the placeholder pool id it is dropped),
        // so the SDK's record log is read.
        boolean recorded = false;
        // Up to 100 checks 50 ms apart, about five seconds, ending at the first match.
        for (int i = 0; i < 100 && !recorded; i++)
        {
            for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("EventRecorder"))
            {
                // |= keeps the flag true once any line matches, and the loop condition then stops
                // polling.
                recorded |= item.msg.equals("Event Recorded to database with EventType: activity");
            }
            Thread.sleep(50);
        }
        assertTrue(recorded);
    }

    /**
     * Polls about five seconds until Pinpoint holds a GCM device token, then requires it to equal
     * InstanceID's token for the build's sender id and the GCM scope.
     */
    @Test
    public void pushTokenIsRegisteredWithPinpoint() throws Exception
    {
        start();
        Application app = RuntimeEnvironment.getApplication();
        String token = null;
        for (int i = 0; i < 100 && token == null; i++)
        {
            // getGCMDeviceToken stays null until registration completes, which ends the loop early
            // once a token appears.
            token = AwsPinpointHolder.GetInstance().GetPinpointManager().getNotificationClient().getGCMDeviceToken();
            Thread.sleep(50);
        }
        assertEquals(InstanceID.getInstance(app).getToken(BuildConfig.GCM_SENDER_ID, "GCM"), token);
    }

    /**
     * Presses back and expects the rated path. Callers must have stored an ad and set the rated
     * flag, or the AdsDialog assertion fails.
     */
    private Dialog backToExitDialog()
    {
        activity.onBackPressed();
        settle();
        Dialog exit = ShadowDialog.getLatestDialog();
        assertTrue(exit instanceof AdsDialog && exit.isShowing());
        return exit;
    }

    /**
     * Saves the rated flag as false so the next back goes through the rate dialog again; the quit
     * count is left as it was.
     */
    private void unrate()
    {
        RateDb rate = Dbutils.GetRateDb(activity);
        rate.setMIsRated(false);
        Dbutils.SaveRateDb(activity, rate);
    }

    /**
     * One house ad with weight 1, never shown or clicked, not forced and not EC; with one row, any
     * weighted pick lands on it. It is static and saves through the runtime application, so it
     * works before start() exists.
     */
    private static AdsDb storeAd()
    {
        AdsDb ad = new AdsDb();
        ad.setAdid("house-1");
        ad.setAdtitle("Cave Quest");
        ad.setPackName("com.example.cavequest");
        ad.setAdweight(1);
        ad.setShowTimes(0);
        ad.setIsForce(false);
        ad.setIsEc(false);
        ad.setIsClicked(false);
        Dbutils.SaveAdsDb(RuntimeEnvironment.getApplication(), ad);
        return ad;
    }

    /**
     * Counts AdStandIn log lines starting with "Shown interstitial". Robolectric clears ShadowLog
     * between tests, so the count is the total since the test began.
     */
    private static int shownInterstitials()
    {
        int shown = 0;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("AdStandIn"))
        {
            if (item.msg.startsWith("Shown interstitial"))
            {
                shown++;
            }
        }
        return shown;
    }
}
