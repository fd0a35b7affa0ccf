/*
 * A named Gson TypeToken subclass capturing List<ContentInfo.OtherUrl>, which LoadingCover uses to
 * parse otherurl JSON into a typed list.
 */
package app.player.cover;

import com.google.gson.reflect.TypeToken;
import com.kk.taurus.playerbase.entity.ContentInfo;

import java.util.List;

public class LoadingCoverOtherUrlTypeToken extends TypeToken<List<ContentInfo.OtherUrl>> {

    private final LoadingCover cover;

    public LoadingCoverOtherUrlTypeToken(LoadingCover cover) {
        this.cover = cover;
    }

}
