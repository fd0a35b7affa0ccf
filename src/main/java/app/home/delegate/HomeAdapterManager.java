package app.home.delegate;

import a.q.i.ma;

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
        typeOneRowPresenter.qc(false);
        typeOneRowPresenter.oc(false);
        typeOneRowPresenter.pc(false);
        RowHeaderPresenter headerPresenter = new RowHeaderPresenter();
        headerPresenter.qc(false);
        headerPresenter.oc(false);
        headerPresenter.pc(false);
        addClassPresenter(ma.class, headerPresenter, ScorePosterPresenter.class);
        addClassPresenter(ma.class, headerPresenter, TypeOnePosterPresenter.class);
        addClassPresenter(ma.class, headerPresenter, TwoPosterPresenter.class);
        addClassPresenter(ma.class, headerPresenter, ThreePosterPresenter.class);
        addClassPresenter(ma.class, headerPresenter, FourPosterPresenter.class);
        LiveRowPresenter liveRowPresenter = new LiveRowPresenter(mContext);
        liveRowPresenter.qc(false);
        liveRowPresenter.oc(false);
        liveRowPresenter.pc(false);
        addClassPresenter(ma.class, liveRowPresenter, LiveChannelPosterPresenter.class);
        addClassPresenter(ma.class, liveRowPresenter, LiveChannelNamePresenter.class);

        PlaybackRowPresenter playbackRowPresenter = new PlaybackRowPresenter(mContext);
        playbackRowPresenter.qc(false);
        playbackRowPresenter.oc(false);
        playbackRowPresenter.pc(false);
        addClassPresenter(ma.class, playbackRowPresenter, LiveBackPosterPresenter.class);
        addClassPresenter(ma.class, playbackRowPresenter, ClassNamePresenter.class);

        VodRowPresenter vodRowPresenter = new VodRowPresenter(mContext);
        vodRowPresenter.qc(false);
        vodRowPresenter.oc(false);
        vodRowPresenter.pc(false);
        addClassPresenter(ma.class, vodRowPresenter, Vod1Presenter.class);
        addClassPresenter(ma.class, vodRowPresenter, Vod2Presenter.class);
        addClassPresenter(ma.class, vodRowPresenter, Vod4Presenter.class);
        addClassPresenter(ma.class, vodRowPresenter, Vod5Presenter.class);

        LocalizedRowPresenter localizedRowPresenter = new LocalizedRowPresenter(mContext);
        localizedRowPresenter.qc(false);
        localizedRowPresenter.oc(false);
        localizedRowPresenter.pc(false);
        addClassPresenter(ma.class, localizedRowPresenter, Vod3Presenter.class);

        TypeTwoRowPresenter typeTwoRowPresenter = new TypeTwoRowPresenter();
        typeTwoRowPresenter.qc(false);
        typeTwoRowPresenter.oc(false);
        typeTwoRowPresenter.pc(false);
        typeTwoRowPresenter.a(new HeaderPresenter());
        addClassPresenter(ma.class, typeTwoRowPresenter, FivePosterPresenter.class);

        addClassPresenter(ma.class, headerPresenter, TextPosterPresenter.class);

        addClassPresenter(Footer.class, new FooterPresenter());

        addClassPresenter(TypeSeven.class, new TypeSevenRowPresenter());

    }
}
