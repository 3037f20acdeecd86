/*
 * Mutable pair of strings, FavName and FavEx, read and replaced through getters and setters.
 */
package com.lorvoro.unixtutorialdev.Model;

public class Fav_item {

    private String FavName, FavEx;

    /**
     * The fields start upper-case and so differ from the parameter names, which is why no this
     * prefix is needed here.
     */
    public Fav_item(String favName, String favEx) {
        FavName = favName;
        FavEx = favEx;
    }

    public String getFavName() {
        return FavName;
    }

    public void setFavName(String favName) {
        FavName = favName;
    }

    public String getFavEx() {
        return FavEx;
    }

    public void setFavEx(String favEx) {
        FavEx = favEx;
    }
}
