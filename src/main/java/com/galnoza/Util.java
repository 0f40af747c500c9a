package com.galnoza;

import android.os.Environment;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class Util
{
    private static final String[] GAME_EXTENSIONS = {".iso", ".cso", ".pbp"};

    /**
     * Walks external storage, sub-folders included, and returns the paths of the game images
     * found. Never null: nothing found, or no storage, gives an empty list.
     */
    public static List<String> RescanGbaFiles()
    {
        List<String> files = new ArrayList<String>();
        ScanFolder(Environment.getExternalStorageDirectory(), files);
        return files;
    }

    private static void ScanFolder(File folder, List<String> files)
    {
        File[] children = folder == null ? null : folder.listFiles();
        if (children == null)
        {
            return;
        }
        for (File child : children)
        {
            if (child.isDirectory())
            {
                ScanFolder(child, files);
            }
            else
            {
                String name = child.getName().toLowerCase(Locale.US);
                for (String ext : GAME_EXTENSIONS)
                {
                    if (name.endsWith(ext))
                    {
                        files.add(child.getAbsolutePath());
                        break;
                    }
                }
            }
        }
    }

    /**
     * '#', '?' and '%' in a file name break Uri.parse in the launch intent, so such a file is
     * renamed with '_' in their place. Returns the path to use: the new one, or the given one
     * when the name is clean or the rename fails.
     */
    public static String CheckAndRename(String path)
    {
        File file = new File(path);
        String cleanName = file.getName().replaceAll("[#?%]", "_");
        if (cleanName.equals(file.getName()))
        {
            return path;
        }
        File renamed = new File(file.getParentFile(), cleanName);
        if (!renamed.exists() && file.renameTo(renamed))
        {
            return renamed.getAbsolutePath();
        }
        return path;
    }

    public static String GetDate(long time)
    {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(new Date(time));
    }
}
