/*
 * Debounced click handler that passes each click the base listener lets through, with its view, to
 * the controller cover's onViewClick. The binding is held alongside the cover.
 */
package app.player.cover;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.calvemex.android.player.cover.ControllerCover;
import com.calvemex.android.player.cover.ControllerCover_ViewBinding;

public class ControllerCoverBackIconClickListener extends DebouncingOnClickListener {
    public final ControllerCover_ViewBinding binding;
    public final ControllerCover cover;

    public ControllerCoverBackIconClickListener(ControllerCover_ViewBinding binding, ControllerCover cover) {
        this.binding = binding;
        this.cover = cover;
    }

    @Override
    public void doClick(View p0) {
        // Every controller listener here calls this same cover method, differing only in the view
        // passed.
        this.cover.onViewClick(p0);
    }
}
