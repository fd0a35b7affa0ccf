/*
 * Focus handler for one adapter item. On focus gain it reports the item's position to the
 * adapter's listener and applies the adapter's focus background. On loss it restores the resting
 * background and animates the view back to normal scale.
 */
package app.home.adapter;

import android.view.View;
import android.widget.TextView;

import com.yby.v10.mercury.tv.R;

import androidx.core.view.ViewCompat;
import androidx.core.view.ViewPropertyAnimatorCompat;

public class FocusChangeListener implements View.OnFocusChangeListener {
    public final EntryAdapter adapter;
    public final int position;

    public FocusChangeListener(EntryAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
		if (hasFocus) {
			if (EntryAdapter.getListener(adapter) != null) EntryAdapter.getListener(adapter).onFocus(position);
			// The focus background comes from the adapter, so each EntryAdapter can style focus
			// its own way.
			v.setBackgroundResource(EntryAdapter.getFocusBackground(adapter));
		} else {
			v.setBackgroundResource(R.drawable.boader_no3);
			TextView title = v.findViewById(R.id.tv_mv_title);
			// Returning to scale 1.0 undoes any enlargement applied elsewhere while focused; this
			// listener never scales the view up itself.
			ViewPropertyAnimatorCompat zoomOutAnim = ViewCompat.animate(v);
			zoomOutAnim.scaleX(1.0f);
			zoomOutAnim.scaleY(1.0f);
			zoomOutAnim.translationZ(1.0f);
			zoomOutAnim.start();
		}
    }
}
