package com.valrinix.util;

import android.content.Context;
import android.os.Environment;

import com.valrinix.app.MyApplication;

import java.io.File;

/**
 * Where records and downloads live, all under getDownloadsFolder:
 * records in "/" + MyApplication.RecFolder, their temp copies in "/" + MyApplication.RecFolder + "/temp",
 * downloaded episodes in "/MyAudioFolder" (My Radio) and "/MyAudioFolder/<station id>".
 */
public class FileUtils {

    public static File getDownloadsFolder(Context context) {
        File folder = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        // null when no external storage is available
        if (folder == null) {
            folder = new File(context.getFilesDir(), Environment.DIRECTORY_DOWNLOADS);
        }
        return folder;
    }

    /**
     * Deletes the first file named fileName found in the records, temp, MyAudioFolder and station
     * folders, in that order. Returns false when none was found or it could not be deleted.
     */
    public static boolean deleteFile(String fileName, Context context) {
        File downloads = getDownloadsFolder(context);
        File records = new File(downloads, MyApplication.RecFolder);
        File myAudio = new File(downloads, "MyAudioFolder");
        File[] folders = {records, new File(records, "temp"), myAudio};
        for (File folder : folders) {
            File file = new File(folder, fileName);
            if (file.isFile()) {
                return file.delete();
            }
        }
        File[] stations = myAudio.listFiles();
        if (stations != null) {
            for (File station : stations) {
                File file = new File(station, fileName);
                if (station.isDirectory() && file.isFile()) {
                    return file.delete();
                }
            }
        }
        return false;
    }
}
