package app.menu;

import com.google.gson.reflect.TypeToken;
import com.jalderen.PlayBackActivity;
import com.jalderen.model.DateModel;

import java.util.List;

// Type token for parsing the catch-up dates
public class DateListType extends TypeToken<List<DateModel>> {
    public final PlayBackActivity activity;

    public DateListType(PlayBackActivity activity) {
        this.activity = activity;
    }
}
