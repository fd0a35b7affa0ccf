package app.home.adapter;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

/**
 * Base of the home's page adapters (TitlePagerAdapter). FragmentPagerAdapter marks the shown page
 * with setUserVisibleHint(true) and the others with false, which the pages' lazy loading
 * (BaseFragment.onLoadRequested) relies on.
 */
public abstract class BaseFragmentPagerAdapter extends FragmentPagerAdapter {

    public BaseFragmentPagerAdapter(FragmentManager fm) {
        super(fm);
    }
}
