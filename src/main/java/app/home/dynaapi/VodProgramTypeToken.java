/*
 * Supplies Gson the VodProgram type; the stored activity plays no part in the type that getType
 * returns.
 */
package app.home.dynaapi;

import com.ev.player.model.VodProgram;
import com.google.gson.reflect.TypeToken;
import com.calvemex.android.newhome.NewHomeStarActivity;

public class VodProgramTypeToken extends TypeToken<VodProgram> {
    public final NewHomeStarActivity activity;

    public VodProgramTypeToken(NewHomeStarActivity activity) {
        this.activity = activity;
    }

}
