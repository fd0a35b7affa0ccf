package app.task;

import android.os.AsyncTask;

/**
 * 后台任务：doInBackground 在后台线程执行，onPreExecute / onProgressUpdate / onPostExecute 在主线程
 */
public abstract class BackgroundTask<Params, Progress, Result> extends AsyncTask<Params, Progress, Result> {
}
