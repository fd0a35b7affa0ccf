/*
 * Captures the type List of KeyName for Gson deserialization; the held callback reference is not
 * read.
 */
package app.player.ui;

import com.google.gson.reflect.TypeToken;
import com.calvemex.android.model.KeyName;

import java.util.List;

public class KeyNameListTypeToken extends TypeToken<List<KeyName>> {

  public final KeyNameLoadCallback14 outer;

  public KeyNameListTypeToken(KeyNameLoadCallback14 outer) {
    this.outer = outer;
  }
}
