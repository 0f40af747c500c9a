/*
 * Static helpers for this app: a stored random user id, reading asset files as bytes or text,
 * checking for installed packages, launching store, web or in-app intents, a package-name check
 * that ends the process, and saving bitmaps as JPEG. OpenMarket, OpenUrl and OpenUrlNoResult, and
 * through OpenMarket also OpenGp, build their intent with AssembleIntent, which picks a store,
 * in-app action or plain view intent from the string's form. Several methods catch failures and
 * return false, null, empty text or 0 instead of throwing. OpenMarket and OpenUrl do not catch the
 * start call.
 */
package com.galnoza;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.util.UUID;

public class SDKUtil
{
    /**
     * Cache for ReadUserId; after the first call the file is not read again.
     */
    private static String mUserId;

    /**
     * A random id made on first use and kept in a file on external storage, so every launch
     * reads the same one back. If the file cannot be written, the id lasts for this process only.
     */
    public static String ReadUserId()
    {
        if (mUserId == null)
        {
            File idFile = new File(Environment.getExternalStorageDirectory(), ".userid");
            try
            {
                if (idFile.exists())
                {
                    BufferedReader reader = new BufferedReader(new InputStreamReader(new FileInputStream(idFile)));
                    mUserId = reader.readLine();
                    reader.close();
                }
                // A missing file and a blank first line both count as no id, so a new id is made
                // and written over the file.
                if (mUserId == null || mUserId.trim().equals(""))
                {
                    mUserId = UUID.randomUUID().toString();
                    OutputStream out = new FileOutputStream(idFile);
                    out.write(mUserId.getBytes());
                    out.close();
                }
            }
            catch (IOException e)
            {
                // If writing failed, the id already read or made is kept. A fresh one is made only
                // when none exists yet.
                if (mUserId == null)
                {
                    mUserId = UUID.randomUUID().toString();
                }
            }
        }
        return mUserId;
    }

    /**
     * Any failure, such as no app to handle the intent, is ignored.
     */
    public static void OpenGp(Context context,String packName)
    {
        try
        {
            OpenMarket(context,packName);
        }
        catch (Exception e)
        {

        }

    }

    /**
     * Any failure to look up the package counts as not installed.
     */
    public static boolean IsPackInstalled(Context context, String packName)
    {

        try
        {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(packName , PackageManager.GET_ACTIVITIES);
            if (packageInfo != null)
            {
                return true;
            }
            else
            {
                return false;
            }
        }
        catch (PackageManager.NameNotFoundException e)
        {
            return false;
        }
        catch (Exception | Error e)
        {
            return false;
        }
    }

    /**
     * Copies the asset one byte at a time through a buffered stream. It returns null on an I/O
     * error and an empty array for an empty asset.
     */
    public static byte[] ReadAssetsFileByte(Context context,String filePath)
    {
        try
        {
            AssetManager assetManager = context.getAssets();

            InputStream is = assetManager.open(filePath);

            BufferedInputStream bis = new BufferedInputStream(is);
            ByteArrayOutputStream buf = new ByteArrayOutputStream();
            try
            {
                int result = bis.read();
                while (result != -1)
                {
                    byte b = (byte) result;
                    buf.write(b);

                    result = bis.read();
                }
            }
            finally
            {
                bis.close();
            }
            buf.close();

            return buf.toByteArray();
        }
        catch (IOException e)
        {
            e.printStackTrace();
        }
        return null;
    }
    /**
     * Lines are joined without separators, so "a\nb" reads as "ab". An I/O error returns "" even
     * if some lines were read, because Result is set only after the loop.
     */
    public static String ReadAssetsFile(Context context,String filePath)
    {
        String Result = "";
        BufferedReader reader = null;
        try
        {
            AssetManager assetManager = context.getAssets();

            InputStream is = assetManager.open(filePath);

            reader = new BufferedReader(new InputStreamReader(is));
            String line;
            StringBuilder result = new StringBuilder();
            while ((line = reader.readLine()) != null)
            {
                result.append(line);
            }
            Result = result.toString();
        }
        catch (IOException e)
        {
            e.printStackTrace();
        }
        finally
        {
            try
            {
                if (reader != null)
                {
                    reader.close();
                }
            }
            catch (IOException e)
            {
                e.printStackTrace();
            }
        }
        return Result;
    }
    public static void OpenMarket(Context context,String uri)
    {
        // The argument is a package name appended to the store URL prefix. The start call is not
        // caught, so a missing handler throws to the caller.
        uri = UnitySdkConstants.GP_URL + uri;
        Intent intent = AssembleIntent(context,uri);
        context.startActivity(intent);
    }

    public static void OpenUrl(Activity context,String uri)
    {
        // A null or blank URL does nothing. The result comes back under the LIKE_ACTIVITY_RESULT
        // request code.
        if (uri == null || uri.trim().equals("")) return;
        Intent intent = AssembleIntent(context,uri);
        context.startActivityForResult(intent, UnitySdkConstants.LIKE_ACTIVITY_RESULT);
    }
    public static void OpenUrlNoResult(Context context,String uri)
    {
        if (uri == null || uri.trim().equals("")) return;
        Intent intent = AssembleIntent(context,uri);
        context.startActivity(intent);
    }


    /**
     * Returns null when the package is not installed.
     */
    public static PackageInfo getPackageInfo(Context context,String packageName)
    {
        PackageInfo packageInfo = null;
        try{
            packageInfo = context.getPackageManager().getPackageInfo(packageName, 0);
        }
        catch(PackageManager.NameNotFoundException e){
            e.printStackTrace();
        }
        return packageInfo;
    }

    public static Intent AssembleIntent(Context context,String uri)
    {
        Intent intent = new Intent();
        if (uri.trim().startsWith("market://"))
        {
            if (getPackageInfo(context,"com.android.vending")!=null)
                intent.setPackage("com.android.vending");

            intent.setAction(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(uri));

            // Starting an activity from a non-Activity context requires a new task.
            if (!(context instanceof  Activity))
            {
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
        }
        else if (uri.indexOf("/") < 0)
        {
            // No slash: treat the string as an action handled inside this app
            intent.setAction(uri);
            intent.setPackage(context.getPackageName());
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
        }
        else
        {
            intent.setAction(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(uri));
            if (!(context instanceof  Activity))
            {
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
        }
        return intent;
    }

    /**
     * An empty name ends the process at once. A name other than this app's opens its store page
     * and ends the process 5 seconds later. A matching name does nothing. The Handler needs a
     * thread with a Looper, such as the main thread.
     */
    public static void Check(final Context context,String pack)
    {

        if ((pack == null)||(pack.trim().equals("")))
            System.exit(0);

        if (!pack.trim().equals(context.getPackageName()))
        {

            OpenMarket(context,pack);
            Handler handler = new Handler();
            handler.postDelayed(new Runnable()
            {

                @Override
                public void run()
                {
                    System.exit(0);
                }
            }, 5000);
        }

    }

    /**
     * Always writes at JPEG quality 100.
     */
    public static long Save2JpegUpdate(String fullPath,Bitmap bitmap)
    {
        return SaveBitmap(fullPath,bitmap, Bitmap.CompressFormat.JPEG);
    }


    /**
     * Replaces any existing file and returns the new file's size in bytes. It returns 0 on any
     * failure, including a path with no parent directory.
     */
    private static long SaveBitmap(String fullPath, Bitmap bitmap, Bitmap.CompressFormat format)
    {
        try
        {
            File f = new File(fullPath);
            if (!f.getParentFile().exists())
            {
                f.getParentFile().mkdirs();
            }
            f.delete();
            f.createNewFile();
            OutputStream fOut = new FileOutputStream(f);

            try
            {
                bitmap.compress(format, 100, fOut);
            }
            finally
            {
                fOut.close();
            }

            return f.length();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return 0;
    }
}
