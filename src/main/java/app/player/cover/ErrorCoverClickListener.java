/*
 * Debounced click handler for the error cover: each click the base listener lets through is
 * passed, with its view, straight to the cover's onViewClick. The binding is kept alongside the
 * cover.
 */
package app.player.cover;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.calvemex.android.player.cover.ErrorCover;
import com.calvemex.android.player.cover.ErrorCover_ViewBinding;

public class ErrorCoverClickListener extends DebouncingOnClickListener {
    public final ErrorCover_ViewBinding binding;
    public final ErrorCover cover;

    public ErrorCoverClickListener(ErrorCover_ViewBinding binding, ErrorCover cover) {
        this.binding = binding;
        this.cover = cover;
    }

    @Override
    public void doClick(View p0) {
        this.cover.onViewClick(p0);
    }
}
