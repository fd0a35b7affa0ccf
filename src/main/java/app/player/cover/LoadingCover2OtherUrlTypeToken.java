/*
 * A named Gson TypeToken subclass that captures List<ContentInfo.OtherUrl>, so JSON can be
 * deserialized into that generic list type.
 */
package app.player.cover;

import com.google.gson.reflect.TypeToken;
import com.kk.taurus.playerbase.entity.ContentInfo;

import java.util.List;

public class LoadingCover2OtherUrlTypeToken extends TypeToken<List<ContentInfo.OtherUrl>> {

    private final LoadingCover2 cover;

    public LoadingCover2OtherUrlTypeToken(LoadingCover2 cover) {
        this.cover = cover;
    }

}
