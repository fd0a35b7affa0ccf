/*
 * Focus handler attached to each VideoListAdapter card. A focused card gets the adapter's
 * mBorderColorRes background. A card losing focus gets the boader_no3 background and animates back
 * to its resting size.
 */
package app.home.adapter;

import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.yby.v10.mercury.tv.R;

public class ItemFocusListener implements View.OnFocusChangeListener {
    public final VideoListAdapter adapter;
    public final int position;

    public ItemFocusListener(VideoListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        Log.e("AAAA",position+"==="+hasFocus);
        if (hasFocus) {
            view.setBackgroundResource(adapter.mBorderColorRes);
        } else {
            view.setBackgroundResource(R.drawable.boader_no3);
            TextView textView = view.findViewById(R.id.tv_mv_title);

            // Animates scale back to 1 and translationZ to 1 when focus leaves, so any scaling
            // applied while the card was focused is undone.
            androidx.core.view.ViewPropertyAnimatorCompat vpo = androidx.core.view.ViewCompat.animate(view);
            vpo.scaleX(1.0f);
            vpo.scaleY(1.0f);
            vpo.translationZ(1f);
            vpo.start();
        }
    }
}
