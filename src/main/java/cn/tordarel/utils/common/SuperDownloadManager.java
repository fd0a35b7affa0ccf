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
    public final ExecutorService singleThreadExecutor;

    public static boolean stop;

    public SuperDownloadManager(Context ctx) {
        this.ctx = ctx;
        singleThreadExecutor = Executors.newSingleThreadExecutor();
    }


    public File file;
    /** Url and temp-file name of the download in progress: an interrupted one resumes into the same temp file. */
    public String fileUrl;
    public String tmpName;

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
                if (!saf && !folder.exists()) {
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
                    stop = false;
                    long currentTimeMillis = System.currentTimeMillis();
                    if (!url.equals(fileUrl) || tmpName == null) {
                        //新的下载：新的临时文件；同一地址未完成的下载则续传
                        fileUrl = url;
                        tmpName = currentTimeMillis + ".tmp";
                    }

                    long startLength = 0;
                    DocumentFile documentFile = null;
                    if (!saf) {
                        file = new File(strDir + "/" + tmpName);
                        startLength = file.length();
                    } else {
                        documentFile = SAFUtils.createFile(ctx, strDir, tmpName);
                        startLength = documentFile.length();
                    }

                    Request request = new Request.Builder().url(url).header("RANGE", "bytes=" + startLength + "-").build();
                    Response execute = new OkHttpClient().newCall(request).execute();
                    if (!execute.isSuccessful()) {
                        //错误页面不能当作文件保存
                        Log.e(TAG, "download failed: HTTP " + execute.code() + " " + url);
                        execute.close();
                        return;
                    }
                    if (execute.code() != 206) {
                        startLength = 0;//服务器不支持断点续传，从头下载
                    }
                    if (!saf) {
                        os = new FileOutputStream(file, startLength > 0);
                    } else {
                        os = ctx.getContentResolver().openOutputStream(documentFile.getUri(), startLength > 0 ? "wa" : "wt");
                    }
                    is = execute.body().byteStream();

                    byte[] bytes = new byte[2048];
                    int length = 0;

                    long contentLength = execute.body().contentLength();
                    long totalLength = contentLength < 0 ? -1 : startLength + contentLength;
                    long finalLength = startLength;
                    boolean finished = false;
                    long time = System.currentTimeMillis();
                    while ((length = is.read(bytes)) != -1) {

                        if (stop) break;

                        os.write(bytes, 0, length);
                        finalLength += length;

                        //进行进度回调
                        long currentSize = finalLength - startLength;
                        long currentTime = System.currentTimeMillis();

                        long times = currentTime - time;

                        if (times < 1000 && finalLength != totalLength) {
                            continue;
                        }

                        // bytes per millisecond since the last report
                        long speed = currentSize / Math.max(times, 1);
                        time = currentTime;
                        startLength = finalLength;

                        float progress = (finalLength * 1.0f / totalLength);
                        onProgress(finalLength, totalLength, progress, speed);

                        if (finalLength == totalLength) {
                            os.flush();
                            finished = finish(strDir, fileName, documentFile);
                        }
                    }

                    os.flush();
                    if (!stop && !finished && (totalLength < 0 || finalLength >= totalLength)) {
                        finished = finish(strDir, fileName, documentFile);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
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

    /* renames the complete temp file to fileName and reports it */
    private boolean finish(String strDir, String fileName, DocumentFile documentFile) {
        String path;
        if (documentFile == null) {
            //进行重命名
            File fileTag = renameFile(file.getPath(), new File(strDir + "/" + fileName).getPath());
            path = fileTag == null ? null : fileTag.getPath();
        } else {
            DocumentFile old = documentFile.getParentFile() == null ? null : documentFile.getParentFile().findFile(fileName);
            if (old != null) {
                old.delete();
            }
            path = documentFile.renameTo(fileName) ? documentFile.getUri().toString() : null;
        }
        file = null;
        fileUrl = null;
        tmpName = null;
        if (path != null) {
            onFinish(path);
        }
        return true;
    }

    public abstract void onProgress(long current, long total, float progress, float speed);

    public abstract void onFinish(String localPath);

    public void stopDownload() {
        stop = true;
    }

}
