/*
 * Captures the generic type ContentInfo so Gson can deserialize JSON into it; the held callback
 * reference is never read.
 */
package app.player.ui;

import com.google.gson.reflect.TypeToken;
import com.kk.taurus.playerbase.entity.ContentInfo;

public class ContentInfoTypeToken extends TypeToken<ContentInfo> {

  public final VideoDetailCallback outer;

  public ContentInfoTypeToken(VideoDetailCallback outer) {
    this.outer = outer;
  }
}
