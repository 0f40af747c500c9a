/*
 * Prints what the launched app shows (toolbar title, tab titles, listed games and any house start
 * ad) and then tries to save a screenshot of the window. It keeps a lambda.config.dir given on the
 * command line, creates two empty game files, builds MainActivity to the resumed state and idles
 * the main looper for about three seconds before reading any view. Drawing needs native graphics,
 * which @GraphicsMode requests; a failure while drawing or writing is caught and printed, so the
 * text output still stands.
 */
package com.galnoza;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Environment;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.galnoza.db.bean.GbaDb;

import devlight.io.library.ntb.NavigationTabBar;

import java.io.File;
import java.io.FileOutputStream;

import org.garranix.garranix.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * The start command, not a test: runs the app in Robolectric with the Lambda stand-in pointed at
 * stubs/lambda, puts two game images on the (empty) storage, and prints what the screen shows.
 * Run it with: mvn -q test -Dtest=LaunchApp -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LaunchApp
{
    @Test
    public void start() throws Exception
    {
        if (System.getProperty("lambda.config.dir") == null)
        {
            System.setProperty("lambda.config.dir", new File("stubs/lambda").getAbsolutePath());
        }
        // Two empty files with scanned extensions are enough for the grid to list them.
        File roms = new File(Environment.getExternalStorageDirectory(), "roms");
        roms.mkdirs();
        new File(roms, "Space Race.iso").createNewFile();
        new File(roms, "Cave Quest.cso").createNewFile();

        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Thirty rounds of a 100 ms sleep plus looper idling, about three seconds, give work on
        // other threads time to post back before views are read.
        for (int i = 0; i < 30; i++)
        {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
        }

        Toolbar toolbar = activity.findViewById(R.id.scanner_tool_bar);
        System.out.println("Title: " + toolbar.getTitle());
        NavigationTabBar tabs = activity.findViewById(R.id.ntb_horizontal);
        StringBuilder titles = new StringBuilder();
        for (NavigationTabBar.Model model : tabs.getModels())
        {
            titles.append(" [").append(model.getTitle()).append("]");
        }
        System.out.println("Tabs:" + titles + (tabs.getVisibility() == View.VISIBLE ? "" : " (hidden)"));
        GridView grid = activity.findViewById(R.id.scanner_main_grid_view);
        // A missing grid or adapter prints no games instead of failing.
        ListAdapter games = grid == null ? null : grid.getAdapter();
        for (int i = 0; games != null && i < games.getCount(); i++)
        {
            GbaDb game = (GbaDb) games.getItem(i);
            System.out.println("Game: " + game.getMGameName() + "  " + game.getMGamePath());
        }
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Only a showing dialog that holds a start_ad view counts as the house ad.
        if (dialog != null && dialog.isShowing() && dialog.findViewById(R.id.start_ad) != null)
        {
            System.out.println("House ad: " + ((TextView) dialog.findViewById(R.id.start_ad)).getText());
        }

        try
        {
            View root = activity.getWindow().getDecorView();
            // The bitmap takes the decor view's laid-out size; a zero width or height makes
            // createBitmap throw, and the catch reports it.
            Bitmap shot = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(shot));
            FileOutputStream out = new FileOutputStream("target/start.png");
            // PNG is lossless, so the quality value of 100 has no effect.
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.close();
            System.out.println("Screenshot: target/start.png");
        }
        catch (Throwable t)
        {
            System.out.println("No screenshot on this machine: " + t);
        }
    }
}
