/*
 * Gives position 0 both spans of the two-span row grid and every later position one span. The
 * first item fills a whole column and the rest pair up.
 */
package app.home.rows;

import androidx.recyclerview.widget.GridLayoutManager;

public class TypeSevenSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    public final TypeSevenRowPresenter.TypeSevenRowViewHolder rowViewHolder;

    public TypeSevenSpanSizeLookup(TypeSevenRowPresenter.TypeSevenRowViewHolder rowViewHolder) {
        this.rowViewHolder = rowViewHolder;
    }

    @Override
    public int getSpanSize(int position) {
        if (position == 0) {
            return 2;
        } else {
            return 1;
        }
    }
}
