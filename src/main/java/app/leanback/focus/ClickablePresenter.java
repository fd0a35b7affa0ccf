package app.leanback.focus;

import a.q.i.Ga;
import a.q.i.ka;
import a.q.i.sa;

import android.view.View;

public abstract class ClickablePresenter extends ka {

    public interface OnItemClickListener {
        void onItemClicked(View view, Ga.a_2 viewHolder, Object item);
    }

    public interface OnItemLongClickListener {
        boolean onItemLongClicked(View view, Ga.a_2 viewHolder, Object item);
    }

    public interface OnItemFocusListener {
        void onItemFocused(View view, Ga.a_2 viewHolder, Object item, boolean hasFocus, int position);
    }

    public ClickablePresenter(sa selector) {
        super(selector, null);
    }

    public abstract OnItemClickListener getItemClickListener();

    public OnItemLongClickListener getItemLongClickListener() {
        return null;
    }

    public OnItemFocusListener getItemFocusListener() {
        return null;
    }

    @Override
    public void d(ka.c_2 holder) {
        if (getItemClickListener() != null) {
            holder.itemView.setOnClickListener(new ItemClickListener(this, holder));
            holder.itemView.setOnLongClickListener(new ItemLongClickListener(this, holder));
        }
        if (getItemFocusListener() != null) {
            holder.itemView.setOnFocusChangeListener(new ItemFocusChangeListener(this, holder));
        }
        super.d(holder);
    }

    @Override
    public void g(ka.c_2 holder) {
        super.g(holder);
        holder.itemView.setOnClickListener(null);
        if (getItemFocusListener() != null) {
            holder.itemView.setOnFocusChangeListener(null);
        }
    }
}
