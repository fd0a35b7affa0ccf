/*
 * Gson type token capturing VodProgram for the history selection listener, which it keeps as a
 * field.
 */
package app.activity.listeners;

import com.ev.player.model.VodProgram;
import com.google.gson.reflect.TypeToken;

public class HistoryProgramTypeToken extends TypeToken<VodProgram> {
    public final HistoryItemSelectedListener listener;

    public HistoryProgramTypeToken(HistoryItemSelectedListener listener) {
        this.listener = listener;
    }
}
