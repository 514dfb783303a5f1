package com.jason.mylibrary.adapter;

import android.content.Context;

/**
 * Stands in for com.jason.mylibrary.adapter.ArrayWheelAdapter (item source of WheelView, from a
 * library that no registry serves): the items of an array, shown by their text. The context is
 * taken for the library's signature and not needed here.
 */
public class ArrayWheelAdapter<T> {
    private final T[] items;

    public ArrayWheelAdapter(Context context, T[] items) {
        this.items = items;
    }

    public int getItemsCount() {
        return items == null ? 0 : items.length;
    }

    /** The text of the item at index, or null when index is out of range. */
    public CharSequence getItemText(int index) {
        if (index < 0 || index >= getItemsCount()) {
            return null;
        }
        T item = items[index];
        if (item instanceof CharSequence) {
            return (CharSequence) item;
        }
        return String.valueOf(item);
    }
}
