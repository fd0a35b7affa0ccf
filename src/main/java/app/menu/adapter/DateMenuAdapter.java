/*
 * Shows dates as rows with a date text and a weekday text, and highlights one selected row in both
 * texts with a selector chosen per package. Under an Indonesian default locale, getView maps the
 * seven Chinese weekday labels supplied by the model to Indonesian day names. Under any other
 * locale it shows the label unchanged. setSelectedPosition stores the index and triggers a redraw.
 * Rows are recycled through a holder kept in the view's tag.
 */
package app.menu.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.jalderen.model.DateModel;
import com.yby.v10.mercury.tv.R;

import java.util.List;
import java.util.Locale;

@SuppressLint("ResourceAsColor")
public class DateMenuAdapter extends BaseAdapter {
    public List<DateModel> dateList;
    public Context mContext;
    /**
     * -1 matches no row, so nothing is highlighted until setSelectedPosition is called.
     */
    public int selectedPosition = -1;
    /**
     * The constructor always overwrites this value, so this initializer never takes effect.
     */
    public int clickSelectorRes = R.drawable.left_color_click_selector;

    /**
     * Two specific package names get their own highlight selector; any other package gets the
     * default one.
     */
    public DateMenuAdapter(Context c, List<DateModel> list) {
        dateList = list;
        mContext = c;
        String pkn = c.getPackageName();
        if (pkn.equals("com.yby.v10.shark")) {
            clickSelectorRes = R.drawable.left_color_click_selector_shark;
        } else if (pkn.equals("com.yby.v10.chaoneng")) {
            clickSelectorRes = R.drawable.left_color_click_selector_chaoneng;
        } else {
            clickSelectorRes = R.drawable.left_color_click_selector;
        }
    }

    public void setSelectedPosition(int position) {
        selectedPosition = position;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return dateList.size();
    }

    @Override
    public Object getItem(int position) {
        return dateList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @SuppressLint({"InflateParams", "ResourceType"})
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = null;
        DateHolder holder = null;
        DateModel map = dateList.get(position);
        if (convertView == null) {
            LayoutInflater factory = LayoutInflater.from(mContext);
            view = factory.inflate(R.layout.date_menu_item, null);
            holder = new DateHolder();
            holder.date = (TextView) view.findViewById(R.id.date_menu_date);
            holder.w = (TextView) view.findViewById(R.id.date_menu_w);
            view.setTag(holder);
        } else {
            view = convertView;
            holder = (DateHolder) view.getTag();
        }

        // The date and the weekday share the same selector, so the whole row changes color
        // together. Both are reset on every bind because recycled views keep their old colors.
        if (position == selectedPosition) {
            holder.date.setTextColor(mContext.getResources().getColorStateList(clickSelectorRes));
            holder.w.setTextColor(mContext.getResources().getColorStateList(clickSelectorRes));
        } else {
            holder.date.setTextColor(mContext.getResources().getColorStateList(R.drawable.left_color_selector));
            holder.w.setTextColor(mContext.getResources().getColorStateList(R.drawable.left_color_selector));
        }
        // Java reports the Indonesian locale with the legacy language code "in", so the check
        // matches "in_ID" as a substring, including variants with extra script or extension parts.
        if (Locale.getDefault().toString().contains("in_ID")) {
            // getW must not be null here, because equals is called on it.
            if (map.getW().equals("周一")) {
                holder.w.setText("Senin");
            } else if (map.getW().equals("周二")) {
                holder.w.setText("Selasa");
            } else if (map.getW().equals("周三")) {
                holder.w.setText("Rabu");
            } else if (map.getW().equals("周四")) {
                holder.w.setText("Kamis");
            } else if (map.getW().equals("周五")) {
                holder.w.setText("Jumat");
            } else if (map.getW().equals("周六")) {
                holder.w.setText("Sabtu");
            } else if (map.getW().equals("周日")) {
                holder.w.setText("Minggu");
            } else {
                // A label that isn't one of the seven known weekdays is shown as given.
                holder.w.setText(map.getW());
            }
        } else {
            holder.w.setText(map.getW());
        }
        holder.date.setText(map.getDate());

        return view;
    }

    class DateHolder {
        public TextView date, w;

        public DateHolder() {}
    }
}
