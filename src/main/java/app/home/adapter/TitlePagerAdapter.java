package app.home.adapter;

import a.n.a.ea;

import app.home.content.ContentFragment;

import com.calvemex.android.newhome.model.FirstTitleBean;

import java.util.List;

public class TitlePagerAdapter extends BaseFragmentPagerAdapter {
    public List<FirstTitleBean.DataBean> titles;

    public TitlePagerAdapter(ea fm) {
        super(fm);
    }

    @Override
    public int getCount() {
        return titles == null ? 0 : titles.size();
    }


    @Override
    public a.n.a.D getItem(int position) {
        return ContentFragment.newInstance(position, String.valueOf(titles.get(position).getId()));
    }

    public void setData(List<FirstTitleBean.DataBean> datas) {
        this.titles = datas;
    }
}
