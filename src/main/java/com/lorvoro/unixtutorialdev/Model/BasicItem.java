/*
 * Bundles two strings and an int thumbnail value into one mutable record that is read and changed
 * through plain getters and setters.
 */
package com.lorvoro.unixtutorialdev.Model;

public class BasicItem {

    private String index_name, index_des;
    private int index_thumbnail;

    /**
     * Stores the arguments as given, in declared order; there are no checks, so null strings and
     * any int, including zero or negative, are kept.
     */
    public BasicItem(String index_name, String index_des, int index_thumbnail){
        this.index_name = index_name;
        this.index_des = index_des;
        this.index_thumbnail = index_thumbnail;
    }

    public String getIndex_name() {
        return index_name;
    }

    public void setIndex_name(String index_name) {
        this.index_name = index_name;
    }

    public String getIndex_des() {
        return index_des;
    }

    public void setIndex_des(String index_des) {
        this.index_des = index_des;
    }

    public int getIndex_thumbnail() {
        return index_thumbnail;
    }

    public void setIndex_thumbnail(int index_thumbnail) {
        this.index_thumbnail = index_thumbnail;
    }
}
