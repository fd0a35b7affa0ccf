/*
 * A FlexboxLayoutManager that always reports it cannot scroll vertically, so the list using it
 * does no vertical scrolling of its own.
 */
package app.player.ui;

import android.content.Context;

import com.google.android.flexbox.FlexboxLayoutManager;
import com.calvemex.android.player.BaseVideoViewActivity;

public class NoVerticalScrollLayoutManager extends FlexboxLayoutManager {
	private final BaseVideoViewActivity activity;

	public NoVerticalScrollLayoutManager(BaseVideoViewActivity activity, Context ctx, int flexDirection, int flexWrap) {
		super(ctx, flexDirection, flexWrap);
		this.activity = activity;
	}

	@Override
	public boolean canScrollVertically() {
		return false;
	}
}
