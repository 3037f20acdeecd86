package com.lorvoro.unixtutorialdev.Model;

/**
 * One tile of a grid: its label and the drawable id that the adapters load and dispatch on.
 */
public class RecyclerItem {

    private String index_name;
    private int index_thumbnail;

    public RecyclerItem(String index_name, int index_thumbnail) {
        this.index_name = index_name;
        this.index_thumbnail = index_thumbnail;
    }

    public String getIndex_name() {
        return index_name;
    }

    public int getIndex_thumbnail() {
        return index_thumbnail;
    }
}
