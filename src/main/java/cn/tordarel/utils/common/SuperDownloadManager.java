/*
 * Downloads a URL into a temporary file on a background thread, reports throttled progress, and
 * renames the file to its final name when it is complete. startDownload queues a task that creates
 * the folder and opens an output stream, either on a plain File or through the Storage Access
 * Framework. The task then requests a byte range with OkHttp and copies the body in 2 KB chunks.
 * onProgress and onFinish run on that worker thread. The static stop flag is shared by every
 * instance.
 */
package cn.tordarel.utils.common;

import androidx.documentfile.provider.DocumentFile;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public abstract class SuperDownloadManager {

    public static String TAG = "SuperDownloadManager";
    public Context ctx;
    /**
     * One worker thread per instance, so queued downloads run one at a time in the order they were
     * submitted.
     */
    public final ExecutorService singleThreadExecutor;

    /**
     * Static, so stopDownload on any instance ends whichever copy loop is running, and each task
     * clears it again when it starts.
     */
    public static boolean stop;

    public SuperDownloadManager(Context ctx) {
        this.ctx = ctx;
        singleThreadExecutor = Executors.newSingleThreadExecutor();
    }


    /**
     * Temp file for non-SAF downloads; once set it is reused by later tasks, otherwise it is named
     * from the current millisecond time with a .tmp suffix.
     */
    public File file;

    /**
     * Returns null if either path is empty; otherwise returns a File for newPath whatever renameTo
     * reports.
     */
    private File renameFile(String oldPath, String newPath) {

        if (TextUtils.isEmpty(oldPath)) {
            return null;
        }

        if (TextUtils.isEmpty(newPath)) {
            return null;
        }

        File oldFile = new File(oldPath);
        File newFile = new File(newPath);

        oldFile.renameTo(newFile);
        return new File(newPath);

    }


    public void startDownload(final String url, final String strDir, final String fileName, final boolean saf) {
        singleThreadExecutor.execute(new Runnable() {
            @Override
            public void run() {

                File folder = new File(strDir);
                if (!folder.exists()) {
                    try {
                        folder.mkdirs();
                        Log.d("readSDCard", folder.getAbsolutePath());
                    } catch (Exception e) {
                        Log.e(TAG, e.getMessage());
                    }
                }
                InputStream is = null;
                OutputStream os = null;
                try {
                    // Cleared here so that a stop requested before this task began does not cancel
                    // it.
                    stop = false;
                    long currentTimeMillis = System.currentTimeMillis();

                    long startLength = 0;
                    DocumentFile documentFile = null;
                    if (!saf) {
                        if (file == null) {
                            file = new File(strDir + "/" + currentTimeMillis + ".tmp");
                        }
                        os = new FileOutputStream(file);
                        startLength = file.length();
                    } else {
                        documentFile = SAFUtils.createFile(ctx, strDir, currentTimeMillis + ".tmp");
                        // "wa" opens the document for appending, and its existing length becomes
                        // the start of the requested range.
                        os = ctx.getContentResolver().openOutputStream(documentFile.getUri(), "wa");
                        startLength = documentFile.length();
                    }

                    // For example, a new empty file gives the header value "bytes=0-".
                    Request request = new Request.Builder().url(url).header("RANGE", "bytes=" + startLength + "-").build();
                    Response execute = new OkHttpClient().newCall(request).execute();
                    if (!execute.isSuccessful()) {
                        //错误页面不能当作文件保存
                        file.delete();
                        return;
                    }
                    is = execute.body().byteStream();

                    byte[] bytes = new byte[2048];
                    int length = 0;

                    // This is -1 when the server gives no length, so the count never matches it
                    // and completion is handled after the loop.
                    long totalLength = execute.body().contentLength();
                    long finalLength = startLength;
                    long time = System.currentTimeMillis();
                    while ((length = is.read(bytes)) != -1) {

                        if (stop) break;

                        os.write(bytes, 0, length);
                        finalLength += length;

                        //进行进度回调
                        long currentSize = finalLength - startLength;
                        long currentTime = System.currentTimeMillis();

                        long times = currentTime - time;

                        // Progress is reported at most about once a second, except that the chunk
                        // reaching totalLength always reports.
                        if (times < 1000 && finalLength != totalLength) {
                            continue;
                        }

                        // bytes per millisecond since the last report
                        long speed = currentSize / Math.max(times, 1);
                        time = currentTime;
                        // Reset so the next currentSize counts only bytes since this report; for
                        // example, 300000 bytes over 1200 ms gives a speed of 250.
                        startLength = finalLength;

                        float progress = (finalLength * 1.0f / totalLength);
                        onProgress(finalLength, totalLength, progress, speed);

                        // In SAF mode, onFinish fires only if renaming the document succeeds.
                        if (finalLength == totalLength && saf && documentFile.renameTo(fileName)) {
                            onFinish(strDir + "/" + fileName);
                        } else if (finalLength == totalLength && !saf) {
                            //进行重命名
                            File fileTag = renameFile(file.getPath(), new File(strDir + "/" + fileName).getPath());
                            if (fileTag != null) {
                                onFinish(fileTag.getPath());
                            }
                        }
                    }

                    os.flush();
                    // Skipped after a stop, so a cancelled download keeps its .tmp name.
                    if (totalLength < 0 && !stop && !saf) {
                        //长度未知时读取结束即完成，进行重命名
                        File fileTag = renameFile(file.getPath(), new File(strDir + "/" + fileName).getPath());
                        if (fileTag != null) {
                            onFinish(fileTag.getPath());
                        }
                    }
                } catch (Exception e) {
                    // Failures are only printed, and no callback reports them.
                    e.printStackTrace();
                } finally {
                    // The streams are closed on every path, including the early return after an
                    // unsuccessful response.
                    if (is != null)
                        try {
                            is.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    if (os != null)
                        try {
                            os.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }

                }


            }
        });
    }

    public abstract void onProgress(long current, long total, float progress, float speed);

    public abstract void onFinish(String localPath);

    /**
     * The loop checks the flag before each write and exits, leaving the partial data in the temp
     * file.
     */
    public void stopDownload() {
        stop = true;
    }

}
