package app.home.dynaapi;

import com.ev.player.model.VodProgram;
import com.calvemex.android.newhome.NewHomeDynaApiActivity;

import com.google.gson.reflect.TypeToken;

/** Type token for parsing VodProgram JSON */
public class ProgramListCallback extends TypeToken<VodProgram> {

    /** Enclosing activity reference */
    public final NewHomeDynaApiActivity activity;

    /**
     * Subclassing TypeToken lets Gson capture VodProgram as the parse type.
     */
    public ProgramListCallback(NewHomeDynaApiActivity activity) {
        this.activity = activity;
    }

}
