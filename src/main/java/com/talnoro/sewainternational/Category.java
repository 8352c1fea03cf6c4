package com.talnoro.sewainternational;

import java.util.ArrayList;

/**
 * One stored category with its posts, highest PostID first, as loadCategoriesAndPosts builds it.
 */
public class Category {


    public int categoryId;
    public String categoryName;
    public int totalPostCount;
    public String postTime;
    public ArrayList<Post> posts;
}
