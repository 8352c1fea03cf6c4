/*
 * Plain data holder for one menu entry, with public fields and a list of child entries.
 */
package com.talnoro.sewainternational;

import java.util.ArrayList;

public class MenuItemData {

    public String title;

    public Integer id;

    public String content;

    public int time;

    public ArrayList children;

}
