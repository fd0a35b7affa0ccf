/*
 * Fragment pager that builds one ContentFragment per top-level title, passing the page index and
 * that title's id as a string.
 */
package app.home.adapter;

import androidx.fragment.app.FragmentManager;

import app.home.content.ContentFragment;

import com.calvemex.android.newhome.model.FirstTitleBean;

import java.util.List;

public class TitlePagerAdapter extends BaseFragmentPagerAdapter {
    public List<FirstTitleBean.DataBean> titles;

    public TitlePagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public int getCount() {
        // Shows zero pages until setData supplies a list.
        return titles == null ? 0 : titles.size();
    }


    @Override
    public androidx.fragment.app.Fragment getItem(int position) {
        return ContentFragment.newInstance(position, String.valueOf(titles.get(position).getId()));
    }

    /**
     * Only stores the list. The pager picks up the new page count after notifyDataSetChanged is
     * called.
     */
    public void setData(List<FirstTitleBean.DataBean> datas) {
        this.titles = datas;
    }
}
