/*
 * Builds the presenter selector for the home screen rows. Each row presenter is created and has
 * shadows, the select effect and keep-child-foreground turned off. It is then registered for
 * ListRow together with the item presenter classes it serves. Sixteen ListRow pairings are
 * registered across six row presenters, and each pairing links one row presenter to one item
 * presenter class. Footer and TypeSeven objects get their own single presenters.
 */
package app.home.delegate;

import androidx.leanback.widget.ListRow;

import android.content.Context;

import com.calvemex.android.newhome.model.Footer;
import com.calvemex.android.newhome.model.TypeSeven;

import app.util2.presenter.MultiClassPresenterSelector;

import app.home.rows.ClassNamePresenter;
import app.home.rows.FivePosterPresenter;
import app.home.rows.FooterPresenter;
import app.home.rows.FourPosterPresenter;
import app.home.rows.HeaderPresenter;
import app.home.rows.LiveBackPosterPresenter;
import app.home.rows.LiveChannelNamePresenter;
import app.home.rows.LiveChannelPosterPresenter;
import app.home.rows.ScorePosterPresenter;
import app.home.rows.TextPosterPresenter;
import app.home.rows.ThreePosterPresenter;
import app.home.rows.TwoPosterPresenter;
import app.home.rows.TypeOnePosterPresenter;
import app.home.rows.TypeSevenRowPresenter;
import app.home.rows.Vod1Presenter;
import app.home.rows.Vod2Presenter;
import app.home.rows.Vod3Presenter;
import app.home.rows.Vod4Presenter;
import app.home.rows.Vod5Presenter;

import app.home.rows2.LiveRowPresenter;
import app.home.rows2.LocalizedRowPresenter;
import app.home.rows2.PlaybackRowPresenter;
import app.home.rows2.RowHeaderPresenter;
import app.home.rows2.TypeOneRowPresenter;
import app.home.rows2.TypeTwoRowPresenter;
import app.home.rows2.VodRowPresenter;

public class HomeAdapterManager extends MultiClassPresenterSelector {
    public Context mContext;

    public HomeAdapterManager(Context context) {
        mContext = context;
        TypeOneRowPresenter typeOneRowPresenter = new TypeOneRowPresenter();
        typeOneRowPresenter.setShadowEnabled(false);
        typeOneRowPresenter.setSelectEffectEnabled(false);
        typeOneRowPresenter.setKeepChildForeground(false);
        // One RowHeaderPresenter instance is shared by six item presenter classes: ScorePoster,
        // TypeOnePoster, TwoPoster, ThreePoster, FourPoster and TextPoster.
        RowHeaderPresenter headerPresenter = new RowHeaderPresenter();
        headerPresenter.setShadowEnabled(false);
        headerPresenter.setSelectEffectEnabled(false);
        headerPresenter.setKeepChildForeground(false);
        addClassPresenter(ListRow.class, headerPresenter, ScorePosterPresenter.class);
        addClassPresenter(ListRow.class, headerPresenter, TypeOnePosterPresenter.class);
        addClassPresenter(ListRow.class, headerPresenter, TwoPosterPresenter.class);
        addClassPresenter(ListRow.class, headerPresenter, ThreePosterPresenter.class);
        addClassPresenter(ListRow.class, headerPresenter, FourPosterPresenter.class);
        // The live and playback row presenters take the context, unlike the header presenter, and
        // each serves one poster class and one name class.
        LiveRowPresenter liveRowPresenter = new LiveRowPresenter(mContext);
        liveRowPresenter.setShadowEnabled(false);
        liveRowPresenter.setSelectEffectEnabled(false);
        liveRowPresenter.setKeepChildForeground(false);
        addClassPresenter(ListRow.class, liveRowPresenter, LiveChannelPosterPresenter.class);
        addClassPresenter(ListRow.class, liveRowPresenter, LiveChannelNamePresenter.class);

        PlaybackRowPresenter playbackRowPresenter = new PlaybackRowPresenter(mContext);
        playbackRowPresenter.setShadowEnabled(false);
        playbackRowPresenter.setSelectEffectEnabled(false);
        playbackRowPresenter.setKeepChildForeground(false);
        addClassPresenter(ListRow.class, playbackRowPresenter, LiveBackPosterPresenter.class);
        addClassPresenter(ListRow.class, playbackRowPresenter, ClassNamePresenter.class);

        // Vod1, Vod2, Vod4 and Vod5 share this instance, while Vod3Presenter is registered with
        // LocalizedRowPresenter below.
        VodRowPresenter vodRowPresenter = new VodRowPresenter(mContext);
        vodRowPresenter.setShadowEnabled(false);
        vodRowPresenter.setSelectEffectEnabled(false);
        vodRowPresenter.setKeepChildForeground(false);
        addClassPresenter(ListRow.class, vodRowPresenter, Vod1Presenter.class);
        addClassPresenter(ListRow.class, vodRowPresenter, Vod2Presenter.class);
        addClassPresenter(ListRow.class, vodRowPresenter, Vod4Presenter.class);
        addClassPresenter(ListRow.class, vodRowPresenter, Vod5Presenter.class);

        LocalizedRowPresenter localizedRowPresenter = new LocalizedRowPresenter(mContext);
        localizedRowPresenter.setShadowEnabled(false);
        localizedRowPresenter.setSelectEffectEnabled(false);
        localizedRowPresenter.setKeepChildForeground(false);
        addClassPresenter(ListRow.class, localizedRowPresenter, Vod3Presenter.class);

        TypeTwoRowPresenter typeTwoRowPresenter = new TypeTwoRowPresenter();
        typeTwoRowPresenter.setShadowEnabled(false);
        typeTwoRowPresenter.setSelectEffectEnabled(false);
        typeTwoRowPresenter.setKeepChildForeground(false);
        // This is the only row presenter given its own HeaderPresenter for the row header, and it
        // serves FivePosterPresenter alone.
        typeTwoRowPresenter.setHeaderPresenter(new HeaderPresenter());
        addClassPresenter(ListRow.class, typeTwoRowPresenter, FivePosterPresenter.class);

        // TextPosterPresenter is registered after the others but reuses the shared header
        // presenter created at the top.
        addClassPresenter(ListRow.class, headerPresenter, TextPosterPresenter.class);

        // Types other than ListRow use the two-argument form, with a single presenter and no item
        // presenter class.
        addClassPresenter(Footer.class, new FooterPresenter());

        addClassPresenter(TypeSeven.class, new TypeSevenRowPresenter());

    }
}
