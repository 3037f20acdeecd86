/*
 * Mutable record holding an index name, an int total_item and a db_name string, with one getter
 * and one setter per field.
 */
package com.lorvoro.unixtutorialdev.Model;

public class StatusItem {

    private String index_name, db_name;
    private int total_item;

    /**
     * Parameter order is name, total, db_name, unlike the field declarations, so callers must pass
     * the int second; values are stored without checks.
     */
    public StatusItem(String index_name, int total_item, String db_name) {
        this.index_name = index_name;
        this.total_item = total_item;
        this.db_name = db_name;
    }

    public String getIndex_name() {
        return index_name;
    }

    public void setIndex_name(String index_name) {
        this.index_name = index_name;
    }

    public int getTotal_item() {
        return total_item;
    }

    public void setTotal_item(int total_item) {
        this.total_item = total_item;
    }

    public String getDb_name() {
        return db_name;
    }

    public void setDb_name(String db_name) {
        this.db_name = db_name;
    }
}
