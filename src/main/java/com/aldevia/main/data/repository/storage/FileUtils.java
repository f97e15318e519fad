package com.aldevia.main.data.repository.storage;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Turns picked media into files.
 */
public class FileUtils {

    /**
     * @return the path of the app's own copy of the uri's content in the cache folder (the upload's
     * cleanup deletes the file it uploads, so the user's own file stays). When it can't be read, no
     * file is left at that path, so the caller's exists() check fails.
     */
    public static String getPathFromUri(Context context, Uri uri) {
        if (uri == null) return null;
        ContentResolver resolver = context.getContentResolver();
        File copy = new File(context.getCacheDir(), "picked_" + System.currentTimeMillis() + ".mp4");
        try (InputStream in = resolver.openInputStream(uri); OutputStream out = new FileOutputStream(copy)) {
            if (in == null) throw new IOException("no content at " + uri);
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) > 0) {
                out.write(buffer, 0, read);
            }
        } catch (IOException | SecurityException e) {
            copy.delete();
        }
        return copy.getAbsolutePath();
    }
}
