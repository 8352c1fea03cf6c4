/*
 * One navigation menu entry, as loaded from the menu table.
 */
package com.talnoro.sewainternational;

public class MenuItem {


    public String title;
    public Integer menuId;
    public String time;
    public String content;
}
