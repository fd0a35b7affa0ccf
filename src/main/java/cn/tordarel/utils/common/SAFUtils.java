package cn.tordarel.utils.common;

import android.content.Context;
import android.net.Uri;

import androidx.documentfile.provider.DocumentFile;

import java.io.File;

/**
 * Files on storage granted through the Storage Access Framework (a tree Uri), or in a plain
 * folder when the directory is a path.
 */
public class SAFUtils {

    /** Creates (or finds) the file {@code name} in the directory {@code dir}. */
    public static DocumentFile createFile(Context ctx, String dir, String name) {
        DocumentFile folder;
        if (dir.startsWith("content://")) {
            folder = DocumentFile.fromTreeUri(ctx, Uri.parse(dir));
        } else {
            File file = new File(dir);
            if (!file.exists()) {
                file.mkdirs();
            }
            folder = DocumentFile.fromFile(file);
        }
        if (folder == null) {
            return null;
        }
        DocumentFile existing = folder.findFile(name);
        if (existing != null) {
            return existing;
        }
        return folder.createFile("application/octet-stream", name);
    }
}
