/*
 * Debounced click handler for the close cover: each click the base listener lets through is
 * passed, with its view, straight to the cover's onViewClick. The view binding is kept alongside
 * the cover.
 */
package app.player.cover;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.calvemex.android.player.cover.CloseCover;
import com.calvemex.android.player.cover.CloseCover_ViewBinding;

public class CloseCoverClickListener extends DebouncingOnClickListener {
    public final CloseCover_ViewBinding binding;
    public final CloseCover cover;

    public CloseCoverClickListener(CloseCover_ViewBinding binding, CloseCover cover) {
        this.binding = binding;
        this.cover = cover;
    }

    @Override
    public void doClick(View p0) {
        this.cover.onViewClick(p0);
    }
}
