package core.vod.view.list.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ev.player.model.Model_history;
import com.ev.player.model.VodProgram;
import com.google.gson.Gson;

import app.adapter.BaseListAdapter;

import java.util.List;

/**
 * 观看历史列表（HistoryActivity 的 ListView）：每行显示 Model_history.json 中节目的名称
 */
public class HistoryRecordAdapter extends BaseListAdapter<Model_history> {

    public HistoryRecordAdapter(Context context, List<Model_history> list) {
        super(context, list);
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        if (view == null) {
            view = mInflater.inflate(android.R.layout.simple_list_item_1, parent, false);
        }
        TextView name = view.findViewById(android.R.id.text1);
        name.setText(getName(mList.get(position)));
        return view;
    }

    public final String getName(Model_history history) {
        try {
            VodProgram program = new Gson().fromJson(history.getJson(), VodProgram.class);
            if (program != null && program.getName() != null) {
                return program.getName();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }
}
