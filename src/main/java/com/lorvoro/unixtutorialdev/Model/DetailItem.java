/*
 * Mutable pair of strings, ex_name and example, read and replaced through getters and setters.
 */
package com.lorvoro.unixtutorialdev.Model;

public class DetailItem {
    private String ex_name, example;

    /**
     * Leaves both fields null until the setters run, so getters called first return null.
     */
    public DetailItem( ) {

    }
    public DetailItem(String ex_name, String example){
        this.ex_name = ex_name;
        this.example = example;

    }

    public String getEx_name() {
        return ex_name;
    }

    public void setEx_name(String ex_name) {
        this.ex_name = ex_name;
    }

    public String getExample() {
        return example;
    }

    public void setExample(String example) {
        this.example = example;
    }

}
