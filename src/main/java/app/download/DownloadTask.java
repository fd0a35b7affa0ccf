/*
 * Downloads a URL to a file on a background thread and reports the outcome to a DownloadListener
 * on the main thread. execute takes the URL, target directory and file name, in that order.
 * doInBackground streams the body into the file while publishing percent progress. onPostExecute
 * turns the Boolean result into a success or failure call carrying errorMessage.
 */
package app.download;

import android.content.Context;
import android.os.AsyncTask;

import app.config.AppInfo;
import app.net.AppConfig;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class DownloadTask extends AsyncTask<String, Integer, Boolean> {

    public DownloadListener mListener;

    public String errorMessage = "";

    @Override
    public void onPostExecute(Boolean aBoolean) {
        super.onPostExecute(aBoolean);
        if (mListener != null) {
            // doInBackground returns only true or false; success always passes an empty message.
            if (aBoolean) {
                mListener.onDownloadSuccess("");
            } else {
                mListener.onDownloadFailure(errorMessage);
            }
        }
    }

    public DownloadTask(Context context, DownloadListener listener) {
        this.mListener = listener;
    }

    @Override
    public Boolean doInBackground(String... params) {
        // params must hold at least three strings, because these reads run before the try block
        // and nothing below catches their failure.
        String url = params[0];
        String destination = params[1];
        String fileName = params[2];

        try {
            URL downloadUrl = new URL(url);
            HttpURLConnection connection = (HttpURLConnection) downloadUrl.openConnection();

            // Each request sends the current epoch milliseconds and the app id as headers.
            connection.setRequestProperty("utcTime", System.currentTimeMillis()+"");
            connection.setRequestProperty("appid", AppInfo.appId);

            connection.connect();

            // This comes from the Content-Length header and is -1 when the server sends none.
            int fileLength = connection.getContentLength();

            BufferedInputStream input = new BufferedInputStream(connection.getInputStream());
            File file = new File(destination, fileName);
            FileOutputStream output = new FileOutputStream(file);

            byte[] data = new byte[1024];
            long total = 0;
            int count;
            while ((count = input.read(data)) != -1) {
                total += count;
                // Progress is total*100/fileLength: 512 of 2048 bytes gives 25.
                publishProgress((int) (total * 100 / fileLength));
                output.write(data, 0, count);
            }

            output.flush();
            output.close();
            input.close();

            AppConfig.log("step:down file ok " + file.getAbsolutePath());
            return true;
        } catch (Exception e) {
            // The message can be null; null or short messages reach onDownloadFailure unchanged.
            errorMessage = e.getMessage();
            AppConfig.log("step:down file exception " + errorMessage);
            // drop the first 12 characters of the message
            if (errorMessage != null && errorMessage.length() > 12) {
                errorMessage = errorMessage.substring(12);
            }

            AppConfig.log("step:torrent download exception " + errorMessage);
            // Deletes any partial file, so a failed download leaves nothing at the destination.
            File file = new File(destination, fileName);
            if (file.isFile() && file.exists()) {
                file.delete();
            }

            return false;
        }
    }

    @Override
    public void onPreExecute() {
        super.onPreExecute();
    }
}
