package com.jason.mylibrary.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Stands in for com.jason.mylibrary.utils.ViewHolder (row holder of CommonAdapter, from a library
 * that no registry serves): inflates a row once, keeps it as the row's tag and caches the views
 * looked up by id.
 */
public class ViewHolder {
    private final SparseArray<View> mViews = new SparseArray<>();
    private final View mConvertView;

    private ViewHolder(Context context, ViewGroup parent, int layoutId) {
        mConvertView = LayoutInflater.from(context).inflate(layoutId, parent, false);
        mConvertView.setTag(this);
    }

    /** The holder of convertView, or a new row of layoutId when there is none to reuse. */
    public static ViewHolder get(Context context, View convertView, ViewGroup parent, int layoutId) {
        if (convertView != null && convertView.getTag() instanceof ViewHolder) {
            return (ViewHolder) convertView.getTag();
        }
        return new ViewHolder(context, parent, layoutId);
    }

    public View getConvertView() {
        return mConvertView;
    }

    @SuppressWarnings("unchecked")
    public <V extends View> V getView(int viewId) {
        View view = mViews.get(viewId);
        if (view == null) {
            view = mConvertView.findViewById(viewId);
            mViews.put(viewId, view);
        }
        return (V) view;
    }

    /** Shows text (any value, by its text; null shows nothing) in the TextView viewId. */
    public void setText(int viewId, Object text) {
        TextView view = getView(viewId);
        view.setText(text == null ? null : String.valueOf(text));
    }

    public void setImageDrawable(int viewId, Drawable drawable) {
        ImageView view = getView(viewId);
        view.setImageDrawable(drawable);
    }

    public void setImageByUrl(int viewId, String url) {
        ImageOptionUtil.setImageByUrl((ImageView) getView(viewId), url);
    }

    public void setImageCircleByUrl(int viewId, Object url) {
        ImageOptionUtil.setImageCircleByUrl((ImageView) getView(viewId), url == null ? null : String.valueOf(url));
    }
}
