/*
 * Routes a DNS lookup result: on resolution, whose value is ignored, the Google config is loaded;
 * on failure the activity switches to its local API.
 */
package app.activity.listeners;

import com.calvemex.android.activity.IndexActivity;

import app.net.DnsResolver;

public class IndexEventListener implements DnsResolver.DnsLookupListener {
    private final IndexActivity activity;

    public IndexEventListener(IndexActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResolved(String s) {
        IndexActivity.loadGoogleConfigStatic(activity);
    }

    @Override
    public void onFailed() {
        IndexActivity.useLocalApiStatic(activity);
    }
}
