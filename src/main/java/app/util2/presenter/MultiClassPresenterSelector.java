package app.util2.presenter;

import androidx.leanback.widget.ListRow;
import androidx.leanback.widget.ObjectAdapter;
import androidx.leanback.widget.Presenter;
import androidx.leanback.widget.PresenterSelector;

import java.util.ArrayList;
import java.util.List;

/**
 * 按条目类型选择行 Presenter；ListRow 还按其子项 Presenter 的类型区分
 * （同为 ListRow，海报行、频道行、点播行使用不同的行 Presenter）
 */
public class MultiClassPresenterSelector extends PresenterSelector {
    private final List<Entry> entries = new ArrayList<>();
    private final List<Presenter> presenters = new ArrayList<>();

    /** itemClass 类型的条目，且（对 ListRow）子项 Presenter 为 childPresenterClass 时，使用 presenter */
    public MultiClassPresenterSelector addClassPresenter(Class<?> itemClass, Presenter presenter, Class<?> childPresenterClass) {
        entries.add(new Entry(itemClass, presenter, childPresenterClass));
        if (!presenters.contains(presenter)) {
            presenters.add(presenter);
        }
        return this;
    }

    /** itemClass 类型的条目使用 presenter */
    public MultiClassPresenterSelector addClassPresenter(Class<?> itemClass, Presenter presenter) {
        return addClassPresenter(itemClass, presenter, null);
    }

    @Override
    public Presenter getPresenter(Object item) {
        Class<?> childClass = null;
        if (item instanceof ListRow) {
            ObjectAdapter adapter = ((ListRow) item).getAdapter();
            if (adapter != null) {
                Presenter child = adapter.getPresenter(adapter.size() > 0 ? adapter.get(0) : null);
                childClass = child != null ? child.getClass() : null;
            }
        }
        Presenter fallback = null;
        for (Entry entry : entries) {
            if (!entry.itemClass.isInstance(item)) {
                continue;
            }
            if (entry.childPresenterClass == null || entry.childPresenterClass == childClass) {
                return entry.presenter;
            }
            if (fallback == null) {
                fallback = entry.presenter;
            }
        }
        return fallback;
    }

    @Override
    public Presenter[] getPresenters() {
        return presenters.toArray(new Presenter[0]);
    }

    private static final class Entry {
        final Class<?> itemClass;
        final Presenter presenter;
        final Class<?> childPresenterClass;

        Entry(Class<?> itemClass, Presenter presenter, Class<?> childPresenterClass) {
            this.itemClass = itemClass;
            this.presenter = presenter;
            this.childPresenterClass = childPresenterClass;
        }
    }
}
