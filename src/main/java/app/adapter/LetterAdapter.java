package app.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.TextView;

import java.util.List;

//搜索键盘adapter：每个格子显示一个按键（字母、数字或注音）
public class LetterAdapter extends BaseListAdapter<String> {
    public int selectedPosition = -1; //默认-1

    public LetterAdapter(Context context, List<String> list) {
        super(context, list);
    }

    public void setData(List<String> list) {
        this.mList = list;
    }

    public void setSelectedPosition(int position) {
        this.selectedPosition = position;
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        TextView keyText;
        if (view == null) {
            keyText = new TextView(mContext);
            keyText.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            keyText.setGravity(Gravity.CENTER);
            keyText.setPadding(0, 12, 0, 12);
            view = keyText;
        } else {
            keyText = (TextView) view;
        }
        keyText.setText(mList.get(position));
        if (selectedPosition == position) {
            keyText.setTextSize(24);
            keyText.setTextColor(Color.parseColor("#84C009"));
        } else {
            keyText.setTextSize(20);
            keyText.setTextColor(Color.parseColor("#ffffff"));
        }
        return view;
    }
}
