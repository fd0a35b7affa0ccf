/*
 * RecyclerView holder that only counts its instances. Each construction logs and increments both
 * counters, and finalization decrements the live count.
 */
package app.home.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.log.Logger;

public class MainViewHolder extends RecyclerView.ViewHolder {

    // holders created and not yet finalized
    public static volatile int liveCount = 0;
    // holders created in total
    public static int createdCount = 0;

    public MainViewHolder(View itemView) {
        super(itemView);
       Logger.printfError("进入MainViewHolder");
        createdCount++;
        liveCount++;
    }

    @Override
    public void finalize() throws Throwable {
        // Runs only when the collector finalizes the holder, so liveCount still includes holders
        // that are unreachable but not yet finalized.
        liveCount--;
        super.finalize();
    }
}
