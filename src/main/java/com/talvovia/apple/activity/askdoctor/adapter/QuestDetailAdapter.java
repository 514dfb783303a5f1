/*
 * Adapts a list of PatientInfo rows for a ListView, inflating one item layout per row and reusing
 * it through a ViewHolder. getView picks the row style from itemType: a non-null value gives a
 * bold name with the value hidden, and null gives a normal name followed by its value. The
 * constructor stores the caller's list itself, so later changes to that list show after
 * notifyDataSetChanged.
 */
package com.talvovia.apple.activity.askdoctor.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.talvovia.apple.R;
import com.talvovia.apple.beans.askdoctor.PatientInfo;

import java.util.List;

/**
 * The review list of a question before it is sent. A row with an item type is the title of a
 * symptom and shows its name in bold; every other row shows a question and its answer.
 */
public class QuestDetailAdapter extends BaseAdapter {
    private List<PatientInfo> data;
    private LayoutInflater inflater;

    public QuestDetailAdapter(Context context, List<PatientInfo> data) {
        this.data = data;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are just positions, so an id changes whenever rows are added or removed before it.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Inflates only when no recycled row is offered; the holder is stored as the tag so later
        // calls skip findViewById.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.askdoctor_question_detail_item, parent, false);
            holder = new ViewHolder();
            holder.tvName = (TextView) convertView.findViewById(R.id.tvDetailName);
            holder.tvValue = (TextView) convertView.findViewById(R.id.tvDetailValue);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        PatientInfo info = data.get(position);
        holder.tvName.setText(info.getName());
        // Both branches set the typeface and the visibility because a recycled view may come from
        // the other kind of row. Setting only one of them would leave a bold name or a hidden
        // value behind.
        if (info.getItemType() != null) {
            // 症状标题
            holder.tvName.setTypeface(null, Typeface.BOLD);
            holder.tvValue.setVisibility(View.GONE);
        } else {
            holder.tvName.setTypeface(null, Typeface.NORMAL);
            holder.tvValue.setVisibility(View.VISIBLE);
            holder.tvValue.setText(info.getValue());
        }
        return convertView;
    }

    private static class ViewHolder {
        TextView tvName;
        TextView tvValue;
    }
}
