/*
 * Binds a list of device models to list_device_item rows, showing each model's place and SIM
 * number in one shared font. Callers change what is shown by setting a new adapter, not by
 * changing this one.
 */
package com.example.aseifi.a8relaymulti;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

/**
 * Shows one row per device: its place (mahalNasb) and the SIM number of its board.
 */
public class ListDeviceAdapter extends BaseAdapter {

    private Context context;
    private List<MultiModel> MultiModelList;
    private Typeface yekan;

    public ListDeviceAdapter(Context context, List<MultiModel> MultiModelList) {
        this.context = context;
        this.MultiModelList = MultiModelList;
        // The font is loaded once here and shared by every row, rather than loaded on each getView
        // call.
        yekan = Typeface.createFromAsset(context.getAssets(), "BYekan+.ttf");
    }

    @Override
    public int getCount() {
        return MultiModelList.size();
    }

    @Override
    public Object getItem(int position) {
        return MultiModelList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row position is the id, so the id passed to click listeners equals the position.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused as is; only a null convertView is inflated, and both of its
        // texts are always overwritten below.
        if (convertView == null)
            convertView = LayoutInflater.from(context).inflate(R.layout.list_device_item, parent, false);

        TextView mahalItem_TXT = convertView.findViewById(R.id.mahalItem_TXT);
        TextView shomareSimItem_TXT = convertView.findViewById(R.id.shomareSimItem_TXT);
        mahalItem_TXT.setTypeface(yekan);
        shomareSimItem_TXT.setTypeface(yekan);
        mahalItem_TXT.setText(MultiModelList.get(position).getMahalNasb());
        shomareSimItem_TXT.setText(MultiModelList.get(position).getShomareSim());
        return convertView;
    }
}
