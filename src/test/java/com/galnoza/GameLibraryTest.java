/*
 * Creates game image files on the emulated external storage with game(), starts MainActivity and
 * reads the games grid's adapter to see what the scan listed. It then drives taps, the per-item
 * menu (details, rename, delete) and pull to refresh. Grid positions are adapter indexes; cell()
 * forces a measure and layout pass so child views exist to click and read. Pull to refresh calls
 * SwipeRefreshLayout's private listener through reflection. GamesFragment's static mStartCount is
 * set the same way, because it decides whether a tap shows an ad or launches the game.
 */
package com.galnoza;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.galnoza.db.bean.GbaDb;
import com.galnoza.events.RenameEvent;
import com.galnoza.fragments.GamesFragment;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.garranix.garranix.GarranixActivity;
import org.garranix.garranix.R;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/**
 * The game tab as a user drives it: scan, rename of unsafe file names, launch, the item menu and
 * pull to refresh, all through MainActivity.
 */
public class GameLibraryTest extends AppTestBase
{
    /**
     * Only .iso, .cso and .pbp files are listed, in any case and at any folder depth. Each row's
     * name is the file name and its open count is hidden. Refresh drops rows whose file is gone,
     * and with no storage at all it empties the grid, stops the spinner and toasts no_games.
     */
    @Test
    public void firstStartListsGameImagesAndRescanPrunesMissingOnes() throws Exception
    {
        File iso = game("roms/Space Race.iso");
        // Upper-case .CSO two folders deep is still found.
        File cso = game("roms/deep/er/Cave Quest.CSO");
        File pbp = game("Kart.pbp");
        // A text file and a file named just iso, with no extension, must both be skipped, leaving
        // three rows.
        game("roms/readme.txt");
        game("roms/iso");
        start();

        List<String> paths = paths();
        assertEquals(3, paths.size());
        assertTrue(paths.containsAll(Arrays.asList(iso.getAbsolutePath(), cso.getAbsolutePath(), pbp.getAbsolutePath())));
        for (int i = 0; i < 3; i++)
        {
            View cell = cell(i);
            GbaDb item = item(i);
            assertEquals(new File(item.getMGamePath()).getName(), item.getMGameName());
            assertEquals(item.getMGameName(), text(cell, R.id.game_name));
            // A game never opened keeps its open count invisible.
            assertEquals(View.INVISIBLE, cell.findViewById(R.id.open_count).getVisibility());
        }

        // The file is deleted on disk, not the row, so the refresh must notice the missing file by
        // itself.
        assertTrue(iso.delete());
        pullToRefresh();
        assertEquals(2, paths().size());
        assertFalse(paths().contains(iso.getAbsolutePath()));

        // No storage at all: the scan finds nothing, every row goes and the spinner still stops.
        deleteTree(Environment.getExternalStorageDirectory());
        // Reset so the toast read below can only come from this refresh.
        ShadowToast.reset();
        assertFalse(pullToRefresh().isRefreshing());
        assertEquals(0, grid().getAdapter().getCount());
        assertEquals(activity.getString(R.string.no_games), ShadowToast.getTextOfLatestToast());
    }

    /**
     * '#', '?' and '%' in a file name are replaced by '_' on disk before listing: "Zelda #1.iso"
     * becomes "Zelda _1.iso". "Dup#.iso" keeps its name because "Dup_.iso" already exists, so all
     * six files are listed. Launching uses the new path.
     */
    @Test
    public void unsafeNamesAreRenamedOnDiskListedAndLaunchedUnderTheNewPath() throws Exception
    {
        File hash = game("roms/Zelda #1.iso");
        File query = game("roms/What?.cso");
        File percent = game("roms/100%.pbp");
        File clean = game("roms/Clean_Name.iso");
        File taken = game("roms/Dup#.iso");
        game("roms/Dup_.iso");
        start();

        File roms = hash.getParentFile();
        assertFalse(hash.exists() || query.exists() || percent.exists());
        assertTrue(clean.exists() && taken.exists());
        List<String> paths = paths();
        assertEquals(6, paths.size());
        for (String name : Arrays.asList("Zelda _1.iso", "What_.cso", "100_.pbp", "Clean_Name.iso", "Dup#.iso", "Dup_.iso"))
        {
            assertTrue(name, new File(roms, name).exists());
            assertTrue(name, paths.contains(new File(roms, name).getAbsolutePath()));
        }

        int pos = paths.indexOf(new File(roms, "Zelda _1.iso").getAbsolutePath());
        assertEquals("Zelda _1.iso", item(pos).getMGameName());
        // With the counter at 1 the tap launches at once; at 0 the first tap shows an ad, as the
        // next test shows.
        setStartCount(1);
        tap(pos);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(new File(roms, "Zelda _1.iso").getAbsolutePath(), intent.getData().getPath());
    }

    /**
     * With the counter at 0, the first tap logs one ad, starts nothing and leaves the open count
     * at 0. The second tap starts GarranixActivity for that item's path without another ad, and
     * the game moves to the top showing an open count of 1.
     */
    @Test
    public void tapsAlternateBetweenTheAdAndStartingTheGame() throws Exception
    {
        game("roms/A.iso");
        game("roms/B.iso");
        start();
        setStartCount(0);
        // The path is saved before tapping because the list reorders after a launch.
        String last = item(1).getMGamePath();
        shadowOf(activity).clearNextStartedActivities();
        // Baseline of AdStandIn lines, so only ads caused by the taps are counted.
        int ads = ShadowLog.getLogsForTag("AdStandIn").size();

        tap(0);
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals(ads + 1, ShadowLog.getLogsForTag("AdStandIn").size());
        assertEquals(0, (int) item(0).getMOpenTimes());

        // The opened game moves up in the stored order (last opened first) and shows its count.
        tap(1);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(GarranixActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(last, intent.getData().getPath());
        assertEquals(ads + 1, ShadowLog.getLogsForTag("AdStandIn").size());
        assertEquals(last, item(0).getMGamePath());
        assertEquals(1, (int) item(0).getMOpenTimes());
        TextView count = (TextView) cell(0).findViewById(R.id.open_count);
        assertEquals(View.VISIBLE, count.getVisibility());
        assertEquals("1", count.getText().toString());
    }

    /**
     * The details dialog shows the file name, an open count of 0, the last-open time formatted by
     * Util.GetDate and the full path.
     */
    @Test
    public void detailsShowTheGame() throws Exception
    {
        File a = game("roms/A.iso");
        start();
        GbaDb item = item(0);

        menu(0, R.id.gba_detail);
        Dialog details = ShadowDialog.getLatestDialog();
        assertTrue(details.isShowing());
        assertEquals("A.iso", text(details.getWindow().getDecorView(), R.id.game_name_string));
        assertEquals("0", text(details.getWindow().getDecorView(), R.id.open_times_string));
        assertEquals(Util.GetDate(item.getMLastOpenTime()), text(details.getWindow().getDecorView(), R.id.last_opened_string));
        assertEquals(a.getAbsolutePath(), text(details.getWindow().getDecorView(), R.id.file_path_string));
    }

    /**
     * Rename changes only the listed name: the file stays, and the new name shows at once and
     * after the activity is recreated. Renaming to the same name posts no RenameEvent.
     */
    @Test
    public void renameShowsAtOnceAndSurvivesRestartSameNamePostsNothing() throws Exception
    {
        File a = game("roms/A.iso");
        start();

        rename(0, "My Game");
        assertEquals("My Game", item(0).getMGameName());
        assertEquals("My Game", text(cell(0), R.id.game_name));
        // The file keeps its old name on disk; only the stored display name changes.
        assertTrue(a.exists());

        // A fresh activity has no adapter in memory, so the name it shows must come from what was
        // saved.
        controller.pause().stop().destroy();
        start();
        assertEquals("My Game", text(cell(0), R.id.game_name));

        RenameSpy spy = new RenameSpy();
        EventBus.getDefault().register(spy);
        try
        {
            rename(0, "My Game");
        }
        finally
        {
            // Unregistered in finally so a failing rename does not leave the spy subscribed on the
            // default bus.
            EventBus.getDefault().unregister(spy);
        }
        assertEquals(0, spy.events.size());
    }

    @Test
    public void deleteAsksThenRemovesTheFileAndTheRow() throws Exception
    {
        File a = game("roms/A.iso");
        File b = game("roms/B.iso");
        start();
        // Looked up by path because the tests do not fix the scan order.
        int pos = paths().indexOf(a.getAbsolutePath());

        menu(pos, R.id.menu_delete);
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(confirm.isShowing());
        assertEquals("A.iso", text(confirm.getWindow().getDecorView(), R.id.delete_name));
        assertTrue(a.exists());
        // The file stays until OK is pressed, and only the chosen game's file and row go.
        confirm.findViewById(R.id.dialog_delete_ok).performClick();
        settle();

        assertFalse(a.exists());
        assertTrue(b.exists());
        assertEquals(Arrays.asList(b.getAbsolutePath()), paths());
        assertEquals("B.iso", text(cell(0), R.id.game_name));
    }

    /**
     * A game added after start, in a new subfolder, is found by pull to refresh, and the spinner
     * stops afterwards.
     */
    @Test
    public void pullToRefreshShowsAddedGameAndStopsTheSpinner() throws Exception
    {
        game("roms/A.iso");
        start();
        File b = game("roms/new/B.pbp");

        SwipeRefreshLayout swipe = pullToRefresh();
        assertFalse(swipe.isRefreshing());
        assertEquals(2, grid().getAdapter().getCount());
        assertTrue(paths().contains(b.getAbsolutePath()));
    }

    public static class RenameSpy
    {
        final List<RenameEvent> events = new ArrayList<RenameEvent>();

        @Subscribe
        public void on(RenameEvent event)
        {
            events.add(event);
        }
    }

    private GridView grid()
    {
        return (GridView) activity.findViewById(R.id.scanner_main_grid_view);
    }

    private GbaDb item(int pos)
    {
        // Adapter entries are GbaDb rows.
        return (GbaDb) grid().getAdapter().getItem(pos);
    }

    private List<String> paths()
    {
        // Rebuilt on each call, so it reflects the adapter after the latest refresh.
        List<String> paths = new ArrayList<String>();
        for (int i = 0; i < grid().getAdapter().getCount(); i++)
        {
            paths.add(item(i).getMGamePath());
        }
        return paths;
    }

    /** The grid's child view for a position, after a layout pass. */
    private View cell(int pos)
    {
        GridView grid = grid();
        // Measures at the grid's current size, so layout creates children for the visible
        // positions without moving the grid.
        grid.measure(View.MeasureSpec.makeMeasureSpec(grid.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(grid.getHeight(), View.MeasureSpec.EXACTLY));
        grid.layout(grid.getLeft(), grid.getTop(), grid.getRight(), grid.getBottom());
        // Children are indexed from the first visible position: position 5 with position 2 first
        // visible is child 3. A position off screen gives null.
        return grid.getChildAt(pos - grid.getFirstVisiblePosition());
    }

    private static String text(View root, int id)
    {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private void tap(int pos)
    {
        View cell = cell(pos);
        // The position also serves as the item id.
        grid().performItemClick(cell, pos, pos);
        settle();
    }

    private void menu(int pos, int entry)
    {
        // The cell's bottom strip opens the item menu dialog; the chosen entry is then clicked
        // inside that dialog.
        cell(pos).findViewById(R.id.scanner_bottom_lin).performClick();
        Dialog menu = ShadowDialog.getLatestDialog();
        assertTrue(menu.isShowing());
        menu.findViewById(entry).performClick();
        settle();
    }

    private void rename(int pos, String name)
    {
        menu(pos, R.id.gba_rename);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.edit_rename)).setText(name);
        dialog.findViewById(R.id.rename_ok).performClick();
        settle();
    }

    private SwipeRefreshLayout pullToRefresh() throws Exception
    {
        SwipeRefreshLayout swipe = (SwipeRefreshLayout) activity.findViewById(R.id.swipyrefreshlayout);
        // Set to refreshing first, so a stopped spinner afterwards means the refresh handler
        // turned it off.
        swipe.setRefreshing(true);
        // mListener is private in SwipeRefreshLayout; invoking it runs the same callback as a real
        // pull without a touch gesture.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
        settle();
        return swipe;
    }

    private static void deleteTree(File file)
    {
        // listFiles gives null for a plain file, which ends the recursion. Children go first so
        // each folder is empty when deleted, and any failed delete fails the test.
        File[] children = file.listFiles();
        for (int i = 0; children != null && i < children.length; i++)
        {
            deleteTree(children[i]);
        }
        assertTrue(file.delete());
    }

    private static void setStartCount(int count) throws Exception
    {
        // mStartCount is static, so setInt takes a null target.
        Field field = GamesFragment.class.getDeclaredField("mStartCount");
        field.setAccessible(true);
        field.setInt(null, count);
    }
}
