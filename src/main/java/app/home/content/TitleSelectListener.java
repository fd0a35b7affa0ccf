/*
 * Reacts to focus moving between rows of the content grid. It records the focused position in
 * AppConfig and shows or hides the title bar through the fragment's listener, sending extra
 * handler messages for tab "8888".
 */
package app.home.content;

import androidx.leanback.widget.OnChildViewHolderSelectedListener;

import android.net.Uri;
import android.util.Log;

import androidx.recyclerview.widget.RecyclerView;

import app.net.AppConfig;

public class TitleSelectListener extends OnChildViewHolderSelectedListener {
    public final ContentFragment fragment;

    public TitleSelectListener(ContentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChildViewHolderSelected(RecyclerView parent, RecyclerView.ViewHolder child, int position, int subposition) {
        super.onChildViewHolderSelected(parent, child, position, subposition);
        Log.e("ContentFragment", "onChildViewHolderSelected: " + position);
        // Returns before focusPosition is recorded when the grid is gone.
        if (ContentFragment.getContentGrid(fragment) == null) return;
        AppConfig.focusPosition = position;
        // Branch order matters here. Row 0 is handled by the first two branches, split by whether
        // the move came from an up press. A down press onto any other row hides the title, and row
        // 1 reached any other way also hides it.
        if (ContentFragment.getContentGrid(fragment).isPressUp() && position == 0) {
            ContentFragment.getListener(fragment).navigate(Uri.parse("uriShowTitle"));
            if (ContentFragment.getTabCode(fragment).equals("8888")) {
                ContentFragment.getHandler(fragment).sendEmptyMessage(301);
            }
        } else if (!ContentFragment.getContentGrid(fragment).isPressUp() && position == 0) {
            // Without an up press, the title reappears at row 0 only when AppConfig.showTitle is
            // set.
            if (AppConfig.showTitle) {
                ContentFragment.getListener(fragment).navigate(Uri.parse("uriShowTitle"));
            }
        } else if (ContentFragment.getContentGrid(fragment).isPressDown() && position != 0) {
            if (ContentFragment.getTabCode(fragment).equals("8888")) {
                ContentFragment.getHandler(fragment).sendEmptyMessage(302);
            }
            AppConfig.titleHidden = true;
            ContentFragment.getListener(fragment).navigate(Uri.parse("uriHideTitle"));
        } else if (position == 0) {
            if (ContentFragment.getTabCode(fragment).equals("8888")) {
                ContentFragment.getHandler(fragment).sendEmptyMessage(301);
                AppConfig.bigLogo = AppConfig.defaultBigLogo;
            }
        } else if (position == 1) {
            // Reaching row 1 without a down press clears bigLogo, marks the title as hidden and
            // asks the listener to hide it.
            AppConfig.bigLogo = "";
            AppConfig.titleHidden = true;
            ContentFragment.getListener(fragment).navigate(Uri.parse("uriHideTitle"));
        }
    }
}
