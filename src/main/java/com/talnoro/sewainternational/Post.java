package com.talnoro.sewainternational;

/**
 * One stored post. postContent is the text read back from the file whose path contentFile holds;
 * path is the post's image address, "" when it has none.
 */
public class Post {


    public int categoryId;
    public int postId;
    public String postTitle;
    public String postDate;
    public String path;
    public String postTime;
    public String postAuthor;
    public String postContent;
    public String contentFile;
}
