/*
 * Captures the type List of KeyName so Gson can deserialize into it; the held callback reference
 * is not read here.
 */
package app.player.ui;

import com.google.gson.reflect.TypeToken;
import com.calvemex.android.model.KeyName;

import java.util.List;

public class LegacyKeyNameListTypeToken extends TypeToken<List<KeyName>> {

  public final LegacyKeyNameLoadCallback outer;

  public LegacyKeyNameListTypeToken(LegacyKeyNameLoadCallback outer) {
    this.outer = outer;
  }
}
