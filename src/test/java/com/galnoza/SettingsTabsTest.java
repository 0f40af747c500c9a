/*
 * Drives the app's main screen through the tab bar, the More and Cart web pages and the Settings
 * dialogs, using the activity, controller and helpers such as start(), settle() and game()
 * inherited from AppTestBase. startup() posts a RequestStartupEvent on the default EventBus, and
 * the tab, tap and grid helpers read back what the activity built from it. Each test then clicks
 * views or dialog buttons, idles the main looper so posted work runs, and asserts on labels,
 * fragments, web view state or values read through Dbutils. restart() destroys the activity and
 * starts a new one, so anything checked after it must have been stored, not just held by the old
 * activity.
 */
package com.galnoza;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.TextView;

import com.galnoza.db.Dbutils;
import com.galnoza.db.bean.GbaDb;
import com.galnoza.dialogs.RateDialog;
import com.galnoza.events.RequestStartupEvent;
import com.galnoza.fragments.EcFragment;
import com.galnoza.fragments.GamesFragment;
import com.galnoza.fragments.MoreFragment;
import com.galnoza.fragments.SettingsFragment;

import devlight.io.library.ntb.NavigationTabBar;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.garranix.garranix.R;
import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowWebView;

/**
 * The tab bar, the More and Cart pages and the Settings screen, driven through MainActivity.
 */
public class SettingsTabsTest extends AppTestBase
{
    /**
     * These two URLs go into every startup event, and the More/Cart test expects each page's
     * WebView to have loaded exactly the matching one.
     */
    private static final String MORE_URL = "https://example.com/more";
    private static final String CART_URL = "https://example.com/cart";

    /**
     * These three arrays are parallel: TITLES.indexOf(title) gives the index into SCREENS and
     * SCREEN_TITLES. So "Cart" maps to EcFragment and title_cart even when it sits at tab position
     * 2 because More is hidden.
     */
    private static final List<String> TITLES = Arrays.asList("Game", "Settings", "More", "Cart");
    private static final Class<?>[] SCREENS = {GamesFragment.class, SettingsFragment.class, MoreFragment.class, EcFragment.class};
    private static final int[] SCREEN_TITLES = {R.string.title_game, R.string.title_settings, R.string.title_more, R.string.title_cart};

    /** Posts the startup event the application posts once remote config came. */
    private void startup(boolean isShowGameTab, boolean isShowECTab)
    {
        // The two URLs are the fifth and sixth arguments, and only the two flags vary between
        // calls. As the tab test expects, the first flag adds a More tab and the second adds a
        // Cart tab after Game and Settings.
        EventBus.getDefault().post(new RequestStartupEvent(false, isShowGameTab, isShowECTab, "", MORE_URL, CART_URL, 0, false, "", 0, true));
        settle();
    }

    private NavigationTabBar bar()
    {
        return (NavigationTabBar) activity.findViewById(R.id.ntb_horizontal);
    }

    private List<String> tabTitles()
    {
        List<String> titles = new ArrayList<>();
        for (NavigationTabBar.Model model : bar().getModels())
        {
            titles.add(model.getTitle());
        }
        return titles;
    }

    private void tap(String title)
    {
        // Tabs are looked up by title because positions shift with the flags: Cart is index 2
        // without More and index 3 with it. The click then goes to the bar's child at the model's
        // index, so this relies on the children being in model order.
        int index = tabTitles().indexOf(title);
        assertTrue("no tab " + title, index >= 0);
        bar().getChildAt(index).performClick();
        // Idling the main looper lets the posted tab switch run before the caller asserts on the
        // new screen.
        ShadowLooper.idleMainLooper();
    }

    private void click(int id)
    {
        activity.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    private String text(int id)
    {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private List<String> grid()
    {
        GridView grid = (GridView) activity.findViewById(R.id.scanner_main_grid_view);
        List<String> names = new ArrayList<>();
        // The names come from the adapter rather than from the child views, so items scrolled off
        // screen are counted too. Each item must be a GbaDb or the cast fails.
        for (int i = 0; i < grid.getAdapter().getCount(); i++)
        {
            names.add(((GbaDb) grid.getAdapter().getItem(i)).getMGameName());
        }
        return names;
    }

    private static boolean dialogShowing()
    {
        // Only the most recent dialog is checked. The value is null when no dialog has been made
        // yet, which gives false.
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing();
    }

    private void restart()
    {
        // The old activity is paused, stopped and destroyed before start() builds a new one, so
        // whatever the following assertions expect must survive outside the activity.
        controller.pause().stop().destroy();
        settle();
        start();
    }

    @Test
    public void firstStartWalksTheTutorialStepsOnceThenSkipsIt()
    {
        start();
        // There are five tips, and clicking next after the fifth closes the layout. The check
        // after restart() shows that the finished tutorial is remembered across activities.
        int[] tips = {R.string.tutorial_content_1, R.string.tutorial_content_2, R.string.tutorial_content_3,
                R.string.tutorial_content_4, R.string.tutorial_content_5};
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tutorial_layout).getVisibility());
        for (int tip : tips)
        {
            assertEquals(activity.getString(tip), text(R.id.tutor_content));
            click(R.id.tutorial_next);
        }
        assertFalse(activity.findViewById(R.id.tutorial_layout).isShown());

        restart();
        assertFalse(activity.findViewById(R.id.tutorial_layout).isShown());
    }

    @Test
    public void everyTabOpensTheScreenItsTitleNamesForEachCombinationOfFlags()
    {
        start();
        // null: no remote config came, so no startup event.
        boolean[][] flags = {null, {false, false}, {true, false}, {false, true}, {true, true}};
        for (boolean[] flag : flags)
        {
            List<String> expected = new ArrayList<>(Arrays.asList("Game", "Settings"));
            if (flag != null)
            {
                startup(flag[0], flag[1]);
                if (flag[0])
                {
                    expected.add("More");
                }
                if (flag[1])
                {
                    expected.add("Cart");
                }
            }
            assertEquals(expected, tabTitles());
            assertEquals(View.VISIBLE, bar().getVisibility());
            // Last tab first, so every tap moves away from the Game screen the rebuild selected.
            for (int i = expected.size() - 1; i >= 0; i--)
            {
                int screen = TITLES.indexOf(expected.get(i));
                bar().getChildAt(i).performClick();
                ShadowLooper.idleMainLooper();
                // The message is the tab title, so a failure names the tab that opened the wrong
                // fragment class.
                assertEquals(expected.get(i), SCREENS[screen],
                        activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container).getClass());
                // Each screen must also set the toolbar title from its own string resource, not
                // just swap the fragment.
                assertEquals(activity.getString(SCREEN_TITLES[screen]),
                        ((Toolbar) activity.findViewById(R.id.scanner_tool_bar)).getTitle().toString());
            }
        }
    }

    @Test
    public void moreAndCartLoadTheirPagesKeepLinksInsideAndBackWalksThePageFirst()
    {
        start();
        startup(true, true);
        // Each row pairs a tab title with the URL that its page must load first.
        String[][] pages = {{"More", MORE_URL}, {"Cart", CART_URL}};
        for (String[] page : pages)
        {
            tap(page[0]);
            WebView web = (WebView) activity.findViewById(R.id.game_more);
            ShadowWebView shadow = shadowOf(web);
            assertEquals(page[1], shadow.getLastLoadedUrl());

            String link = page[1] + "/item";
            // The client returns true and loads the link into the same WebView, as the next line
            // checks, so links open inside the page rather than elsewhere.
            assertTrue(shadow.getWebViewClient().shouldOverrideUrlLoading(web, link));
            assertEquals(link, shadow.getLastLoadedUrl());
            // Robolectric keeps no history by itself: record the two pages as the engine would.
            shadow.pushEntryToHistory(page[1]);
            shadow.pushEntryToHistory(link);

            // The quit count is read before pressing back so both presses can be compared to it:
            // the first must leave it unchanged, the second must add one.
            int quits = Dbutils.GetRateDb(activity).getMQuitTimes();
            // With the link on top of the recorded history, back must call goBack exactly once and
            // return to the start page without a dialog or finishing the activity.
            activity.onBackPressed();
            settle();
            assertEquals(page[0], 1, shadow.getGoBackInvocations());
            assertEquals(page[1], web.getUrl());
            assertFalse(dialogShowing());
            assertFalse(activity.isFinishing());
            assertEquals(quits, (int) Dbutils.GetRateDb(activity).getMQuitTimes());

            // This second press no longer walks the page. It opens a RateDialog and stores one
            // more quit.
            activity.onBackPressed();
            settle();
            assertTrue(page[0], ShadowDialog.getLatestDialog() instanceof RateDialog && dialogShowing());
            assertEquals(quits + 1, (int) Dbutils.GetRateDb(activity).getMQuitTimes());
            // Dismissing keeps this dialog from making the Cart round's dialogShowing() check pass
            // wrongly.
            ShadowDialog.getLatestDialog().dismiss();
        }
    }

    @Test
    public void sortChoicesRelabelReorderTheGamesAndPersist() throws Exception
    {
        File alpha = game("roms/Alpha.iso");
        File bravo = game("roms/Bravo.iso");
        File charlie = game("roms/Charlie.iso");
        start();
        // Open counts Bravo > Alpha > Charlie; last opened Alpha > Charlie > Bravo.
        Object[][] stats = {{alpha, 3, 300L}, {bravo, 5, 100L}, {charlie, 1, 200L}};
        for (Object[] stat : stats)
        {
            GbaDb row = Dbutils.GetGbaGamesByPath(activity, ((File) stat[0]).getAbsolutePath()).get(0);
            row.setMOpenTimes((Integer) stat[1]);
            row.setMLastOpenTime((Long) stat[2]);
            // The stats are saved before the sort choices, so every order the grid shows is
            // computed from these numbers.
            Dbutils.SaveGbaDb(activity, row);
        }
        int[] buttons = {R.id.sort_name_up, R.id.sort_name_down, R.id.sort_times_up,
                R.id.sort_times_down, R.id.sort_lastopen_up, R.id.sort_lastopen_down};
        int[] orders = {ImagineConst.OrderType.NAME_INC, ImagineConst.OrderType.NAME, ImagineConst.OrderType.OPENTIMES_INC,
                ImagineConst.OrderType.OPENTIMES, ImagineConst.OrderType.LAST_OPENTIMES_INC, ImagineConst.OrderType.LAST_OPENTIMES};
        // Each entry is the first letters of the game names in grid order for the button at the
        // same index.
        String[] grids = {"ABC", "CBA", "CAB", "BAC", "BCA", "ACB"};
        String label = null;
        // The loop runs seven rounds over six buttons because the bound is inclusive.
        for (int i = 0; i <= buttons.length; i++)
        {
            // The last round picks the current order (last opened, down) again.
            int choice = Math.min(i, buttons.length - 1);
            tap("Settings");
            // From the second round on, this check proves that the label chosen last round
            // survived the trip to Game and back. In round 0 there is no earlier label to compare.
            if (label != null)
            {
                assertEquals(label, text(R.id.sort_content).replace(" ", ""));
            }
            click(R.id.setting_sort_type);
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertTrue(dialog.isShowing());
            TextView button = (TextView) dialog.findViewById(buttons[choice]);
            // Spacing before the arrow differs between the labels, so it is not compared.
            label = button.getText().toString().replace(" ", "");
            button.performClick();
            settle();
            assertFalse(dialog.isShowing());
            assertEquals(label, text(R.id.sort_content).replace(" ", ""));
            // The choice must also be stored, with each button mapping to the OrderType constant
            // at the same index.
            assertEquals(orders[choice], Dbutils.GetSortOrder(activity));

            tap("Game");
            StringBuilder order = new StringBuilder();
            for (String name : grid())
            {
                // Only the first letter of each name is kept, so "Charlie.iso", "Alpha.iso",
                // "Bravo.iso" becomes "CAB".
                order.append(name.charAt(0));
            }
            assertEquals(label, grids[choice], order.toString());
        }
    }

    @Test
    public void refreshChoiceRelabelsAndDecidesWhetherTheNextStartRescans() throws Exception
    {
        game("roms/Alpha.iso");
        start();
        assertEquals(Arrays.asList("Alpha.iso"), grid());
        tap("Settings");
        // Before any choice, the refresh row shows the manual label.
        assertEquals(activity.getString(R.string.refresh_manual), text(R.id.setting_refresh_content));

        click(R.id.setting_refresh_type);
        ShadowDialog.getLatestDialog().findViewById(R.id.refresh_open).performClick();
        settle();
        assertFalse(dialogShowing());
        assertEquals(activity.getString(R.string.refresh_open), text(R.id.setting_refresh_content));
        // Bravo is added after choosing refresh on open, so it can only appear in the grid if the
        // new start rescans.
        game("roms/Bravo.iso");
        restart();
        assertTrue(grid().contains("Bravo.iso"));

        tap("Settings");
        assertEquals(activity.getString(R.string.refresh_open), text(R.id.setting_refresh_content));
        click(R.id.setting_refresh_type);
        ShadowDialog.getLatestDialog().findViewById(R.id.refresh_manual).performClick();
        settle();
        assertFalse(dialogShowing());
        assertEquals(activity.getString(R.string.refresh_manual), text(R.id.setting_refresh_content));
        game("roms/Charlie.iso");
        restart();
        // After switching back to manual, Charlie is added but not scanned. The two rows left are
        // Alpha and Bravo, the latter kept from the earlier rescan.
        assertEquals(2, grid().size());
        assertFalse(grid().contains("Charlie.iso"));
    }

    @Test
    public void acknowledgementsAndAboutOpenAndCloseEachTime()
    {
        start();
        tap("Settings");
        int[][] rows = {{R.id.setting_ack, R.id.ack_ok}, {R.id.setting_about, R.id.about_ok}};
        for (int[] row : rows)
        {
            // The second round reuses the dialog made by the first.
            for (int round = 0; round < 2; round++)
            {
                click(row[0]);
                Dialog dialog = ShadowDialog.getLatestDialog();
                assertTrue(dialog.isShowing());
                dialog.findViewById(row[1]).performClick();
                // Idling lets the OK button's dismissal run before isShowing() is checked.
                ShadowLooper.idleMainLooper();
                assertFalse(dialog.isShowing());
            }
        }
    }
}
