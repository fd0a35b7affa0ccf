package app.home.dynaapi;

import com.calvemex.android.newhome.NewHomeDynaApiActivity;

/** Task that hands a program row's data to the live fragment */
public class DelayedLoadTask implements Runnable {

    /** Activity instance for context access */
    public final NewHomeDynaApiActivity activity;

    /** Row data passed to the fragment */
    public final String rowData;

    /** Index of the row */
    public final int rowIndex;

    public DelayedLoadTask(NewHomeDynaApiActivity activity, String rowData, int rowIndex) {
        this.activity = activity;
        this.rowData = rowData;
        this.rowIndex = rowIndex;
    }

    /**
     * Both the fragment and the item background are read from the activity when the task runs
     * rather than when it is built, so later changes to either are picked up.
     */
    @Override
    public void run() {
        NewHomeDynaApiActivity.getLiveFragment(activity).updateData(
                rowData,
                NewHomeDynaApiActivity.getItemBgRes(activity),
                rowIndex);
    }
}
