/*
 * Holds a list entry's title, type and selected flag, all set once in the constructor; only title
 * and type have getters.
 */
package com.dalvitor.common.bean;

public class LeftListBean {

    private String title;
    private String type;
    private boolean selected;

    public LeftListBean(String title, String type, boolean selected) {
        this.title = title;
        this.type = type;
        this.selected = selected;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }
}
