/*
 * Subclasses Gson's TypeToken so that the generic type List<ContentInfo.OtherUrl> survives to
 * runtime for JSON parsing; it also keeps a listener reference.
 */
package app.player.cover;

import com.google.gson.reflect.TypeToken;
import com.kk.taurus.playerbase.entity.ContentInfo;

import java.util.List;

public class AltOtherUrlToken extends TypeToken<List<ContentInfo.OtherUrl>> {
    public final ItemSelectListener listener;

    public AltOtherUrlToken(ItemSelectListener listener) {
        this.listener = listener;
    }
}
