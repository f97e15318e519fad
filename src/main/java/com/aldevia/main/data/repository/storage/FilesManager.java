package com.aldevia.main.data.repository.storage;

import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;

import com.aldevia.main.AldeViaApp;

import java.io.File;

/**
 * The app's folders and downloads.
 */
public class FilesManager {

    /**
     * @return the folder at relativePath inside the app's storage, created with its parents
     */
    public static File buildDirectoriesTree(String relativePath) {
        Context context = AldeViaApp.getContext();
        File root = context.getExternalFilesDir(null);
        if (root == null) root = context.getFilesDir();
        File dir = new File(root, relativePath);
        dir.mkdirs();
        return dir;
    }

    /**
     * Deletes everything inside the folder, keeping the folder.
     */
    public static void clearDirectory(File dir) {
        File[] files = dir.listFiles();
        if (files == null) return;
        for (File file : files) {
            if (file.isDirectory()) clearDirectory(file);
            file.delete();
        }
    }

    /**
     * Downloads the video into the public Downloads folder, named after its title.
     */
    public static void downloadVideoDefault(String url, String title) {
        Context context = AldeViaApp.getContext();
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url))
                .setTitle(title)
                .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                .setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, title + ".mp4");
        ((DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE)).enqueue(request);
    }
}
