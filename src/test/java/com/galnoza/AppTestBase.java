package com.galnoza;

import android.os.Environment;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.nio.file.Files;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/**
 * Starts MainActivity through the manifest's application, with the Lambda stand-in pointed at a
 * folder each test fills (empty: no remote config), and cleans the bus up after each test.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase
{
    protected File lambdaDir;
    protected ActivityController<MainActivity> controller;
    protected MainActivity activity;

    @Before
    public void pointLambdaAtEmptyFolder() throws IOException
    {
        lambdaDir = Files.createTempDirectory("lambda").toFile();
        System.setProperty("lambda.config.dir", lambdaDir.getAbsolutePath());
    }

    @After
    public void stop()
    {
        if (controller != null)
        {
            try
            {
                controller.pause().stop().destroy();
            }
            catch (RuntimeException ignored)
            {
            }
        }
        settle();
        if (EventBus.getDefault().isRegistered(RuntimeEnvironment.getApplication()))
        {
            EventBus.getDefault().unregister(RuntimeEnvironment.getApplication());
        }
    }

    /** Writes the config the Lambda stand-in answers GbaReq with. */
    protected void remoteConfig(String json) throws IOException
    {
        FileWriter out = new FileWriter(new File(lambdaDir, "GbaReq.json"));
        out.write(json);
        out.close();
    }

    /** Makes an empty game image at a path under external storage. */
    protected File game(String path) throws IOException
    {
        File f = new File(Environment.getExternalStorageDirectory(), path);
        f.getParentFile().mkdirs();
        f.createNewFile();
        return f;
    }

    protected MainActivity start()
    {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        settle();
        return activity;
    }

    /** Lets background subscribers finish and runs what they posted to the main thread. */
    protected static void settle()
    {
        for (int i = 0; i < 20; i++)
        {
            try
            {
                Thread.sleep(50);
            }
            catch (InterruptedException e)
            {
                Thread.currentThread().interrupt();
            }
            ShadowLooper.idleMainLooper();
        }
    }
}
