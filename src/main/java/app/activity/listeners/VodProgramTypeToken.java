/*
 * Gson type token capturing VodProgram for the history click listener, which it keeps.
 */
package app.activity.listeners;

import com.ev.player.model.VodProgram;
import com.google.gson.reflect.TypeToken;

public class VodProgramTypeToken extends TypeToken<VodProgram> {
    public final HistoryItemClickListener listener;

    public VodProgramTypeToken(HistoryItemClickListener listener) {
        this.listener = listener;
    }
}
