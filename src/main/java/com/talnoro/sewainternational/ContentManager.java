/*
 * Keeps the app's local copy of categories, posts and menus, both in SQLite and in memory.
 * getInstance builds one shared instance, whose constructor creates a DatabaseManager over three
 * tables. The save methods insert or update rows, the delete methods remove them, and the load
 * methods rebuild the public lists that the list adapters read by position. A post body is stored
 * as a text file: saveTextToFile writes it, its path goes in the PostContent column, and
 * readFileText reads it back. Across tableNames and createStatements, index 0, 1 and 2 stand for
 * categories, posts and menus, in that order.
 */
package com.talnoro.sewainternational;

import android.content.ContentValues;
import android.content.Context;
import android.content.ContextWrapper;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.text.Html;
import android.util.Log;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ContentManager {


        /**
         * Set by the first getInstance call and read by the constructor, so it must be set before
         * any instance is built.
         */
        public static Context appContext;
        public static NetworkChecker networkChecker;
        /**
         * The shared instance handed out by getInstance.
         */
        public static ContentManager instance = null;
        static public String serviceUrl = "http://news.example/wp-content/plugins/mobile-api/index.php";
        /**
         * Table-creation SQL passed to DatabaseManager. DatabaseOpenHelper runs it in this list's
         * order.
         */
        public ArrayList createStatements = new ArrayList();
        public  static String categoryTable = "category_table";
        public  static String postsTable = "posts_table";
        public static String menuTable = "menu_table";
        public  static String databaseName = "SewaIndiaDB";
        public  static int databaseVersion = 1;
        /**
         * Static, so each new ContentManager replaces it for every caller.
         */
        public static DatabaseManager dbManager;

        /**
         * Rebuilt as a new list by loadCategoriesAndPosts, loadPostsByCategory and loadMenus
         * respectively, rather than updated in place.
         */
        public ArrayList<Category> categories;
        public ArrayList<Post> posts;
        public ArrayList<MenuItem> menus;
        public String selectedContent;
        public String selectedContentFile;
        public  int totalCount;
        /**
         * LIMIT row count for the paged queries. With the int default of 0, those queries return
         * no rows until it is set.
         */
        public  int pageSize;

    public int selectedCategoryId = 0;
    public int selectedPostIndex;
    public int selectedPostId;
    static public String logPrefix = "CONTENTAPP ";
    public String categoryTitleLabel = "Category Tittle";
    public String postTitleLabel = "Post Tittle";
        public ArrayList tableNames = new ArrayList();


    /**
     * Only the first context is kept, and later calls ignore their argument. appContext is
     * assigned before the instance is created because the constructor reads it.
     */
    static public ContentManager getInstance(Context context) {
        if(appContext == null)
        {
            appContext = context;
        }

        if (instance == null) {
            instance = new ContentManager();
        }

        return instance;
    }

    /**
     * Finds the first img tag, matching lazily up to the first quote followed by '>', and hands it
     * to extractImageSrc. It returns null if there is none. Example: '<p><img src="a.jpg"></p>'
     * matches '<img src="a.jpg">' and yields 'src="a.jpg"'.
     */
    static public String findImageTag(String html) {

        Pattern p = Pattern.compile("<img (.*?)\">");
        Matcher m = p.matcher(html);



        if(m.find())
            return extractImageSrc(m.group());
        else
            return null;

    }

    /**
     * Returns the whole match, including the src= prefix and the quotes, not just the URL: '<img
     * src="x.png">' gives 'src="x.png"'. It returns null when there is no double-quoted src
     * attribute.
     */
    static public String extractImageSrc(String imgTag)
    {
        Pattern p = Pattern.compile("src=\"(.*?)\"");
        Matcher m = p.matcher(imgTag);

        if(m.find())
        {
            return m.group();
        }
        else
        {
            return null;
        }
    }

    /**
     * Fills both lists in the same category, posts, menus order, so index n of each refers to the
     * same table. DatabaseOpenHelper then builds the tables on the first open of a new database
     * file.
     */
    public ContentManager() {
        createStatements.add(ContentManager.createCategoryTable);
        createStatements.add(ContentManager.createPostsTable);
        createStatements.add(ContentManager.createMenuTable);
        pageOffset =0;




        tableNames.add(ContentManager.categoryTable);
        tableNames.add(ContentManager.postsTable);
        tableNames.add(ContentManager.menuTable);

        // Replaces the static dbManager and networkChecker, so constructing a second instance
        // swaps them out for all callers.
        dbManager = new DatabaseManager(appContext, ContentManager.databaseName, ContentManager.databaseVersion, tableNames, createStatements);
        networkChecker =  new NetworkChecker(appContext);

    }


    public  int getCategoryCount() {

        return dbManager.countRows((String)tableNames.get(0));
   }

    /**
     * Counts a category's posts by fetching all of its rows. It returns 0 when no cursor comes
     * back, and runQuery leaves the database open afterwards.
     */
    public  int getPostCountByCategory(int categoryId) {

        int newCount = 0;

        String selectQuery = "SELECT  * FROM " + (String) tableNames.get(1) + " WHERE " + "CategoryID" + "=" + categoryId;



        Cursor cursor = dbManager.runQuery(selectQuery);

        if (cursor != null) {
            newCount = cursor.getCount();
            cursor.close();
        }


        return newCount;
        }


    /**
     * Returns the PostTime of the row at offset page, with the category's posts sorted by PostTime
     * in descending order. PostTime is a text column, so the sort uses string order.
     */
    public  String getPostTimeByCategory(int categoryId, int page) {

        int newCount = 0;
        String postTime = null;
        String selectQuery = "SELECT  * FROM " + (String) tableNames.get(1) + " WHERE " + "CategoryID" + "=" + "'" + categoryId + "'" + " ORDER BY " + "PostTime" + " DESC" + " limit " + page + "," + pageSize;



        Cursor cursor = dbManager.runQuery(selectQuery);

        if (cursor != null)
            newCount = cursor.getCount();

        if (cursor != null && cursor.moveToFirst())
       postTime = cursor.getString(cursor.getColumnIndex("PostTime"));
        if (cursor != null)
            cursor.close();


        // An empty page replaces the initial null with "0", so callers never get null here.
        if (newCount == 0) {
            postTime = "0";
        }
        return postTime;
    }

    // Cuts the text to at most the given length, backing up to the last word boundary
    public String truncateText(String inputText, int length){
        if(inputText.length()==0){
            return "";
        }
        // Input shorter than length skips this block and comes back unchanged. Input exactly
        // length characters long is also kept whole, because the inner check needs a longer
        // string.
        if(inputText.length()>=length) {
            String temptext = inputText.substring(0,length);

            // Backs up only when the cut falls inside a word. Example: "hello world" with length 8
            // cuts to "hello wo". charAt(8) is 'r', so it backs up to the space at index 5 and
            // returns "hello". If the cut holds no space, the hard cut stays.
            if(inputText.length() > length && inputText.charAt(length) != ' '){
                int i = temptext.lastIndexOf(" ");
                if (i >= 0)
                    temptext = temptext.substring(0,i);


            }
            inputText = temptext;
        }
        return inputText;
    }


    /**
     * Removes img tags first, then every remaining tag, then lets Html.fromHtml decode entities.
     * It then cuts the plain text to length at a word boundary through truncateText.
     */
    public String getShortText(String text, int length) {

        String tittle = "";

        String plainText;


        plainText = text.replaceAll("<img.+?>", "");
        plainText = plainText.replaceAll("\\<[^>]*>","");
        // Appending "" turns the Spanned result into a String.
        plainText = Html.fromHtml(plainText) + "";

        tittle = truncateText(plainText, length);

        return tittle;

    }

    /**
     * Row offset for the LIMIT in loadPostsByCategory. The constructor starts it at 0.
     */
    public int pageOffset;
    /**
     * Replaces posts with one page of the category's posts, highest PostID first, using LIMIT
     * pageOffset,pageSize. The cursor and the database are closed at the end, including when no
     * rows match.
     */
    public void loadPostsByCategory(Integer categoryId){




        String selectQuery = "SELECT  * FROM " + (String) tableNames.get(1) +  " WHERE " +  "CategoryID" +"=" +  "'" + categoryId  +  "'" + " ORDER BY "+ "PostID" +" DESC" +  " limit " + pageOffset + "," + pageSize;


        Cursor cursor = dbManager.runQuery(selectQuery);

        int count = (cursor != null) ? cursor.getCount() : 0;

        posts = new ArrayList(count);

        if (cursor != null && cursor.moveToFirst()) {

            do {


                Post item = new Post();

                item.categoryId = Integer.parseInt(cursor.getString(cursor.getColumnIndex("CategoryID")));
                item.postId = Integer.parseInt(cursor.getString(cursor.getColumnIndex("PostID")));
                item.postTitle = cursor.getString(cursor.getColumnIndex("PostTitle"));

                item.postDate = cursor.getString(cursor.getColumnIndex("PostDate"));
                item.path = cursor.getString(cursor.getColumnIndex("Path"));
                item.postTime = cursor.getString(cursor.getColumnIndex("PostTime"));
                item.postAuthor = cursor.getString(cursor.getColumnIndex("PostAuthor"));
                String textPath = cursor.getString(cursor.getColumnIndex("PostContent"));
                // Reads the body from the file named in PostContent. A missing file yields an
                // empty body rather than an exception, and contentFile keeps the path.
                item.postContent = readFileText(textPath);
                item.contentFile = textPath;

                posts.add(item);

            } while (cursor.moveToNext());

        }

        if (cursor != null)
            cursor.close();

        dbManager.closeDatabase();

    }

    /**
     * Callers pass the path returned by saveTextToFile as postContent, since loaders read it as a
     * file path. The existence check and the update both match PostID and CategoryID.
     */
    public void savePost(Integer categoryId, Integer postId, String postTitle, String postDate, String imagePath, String postTime, String postAuthor, String postContent) {


        String selectQuery = "SELECT  * FROM " + (String) tableNames.get(1) +  " WHERE " +  "PostID" +"=" +  "'" + postId  +  "'" +  "And " + "CategoryID" +"=" +  "'" + categoryId  +  "'";



        // hasRows closes its cursor and the database before the write below.
        boolean dbHasRows = dbManager.hasRows(selectQuery);

        // For an existing row, every column is overwritten in place and its _id is kept.
        if (dbHasRows) {

            ContentValues values = new ContentValues();
            values.put("CategoryID", categoryId);
            values.put("PostID", postId);
            values.put("PostTitle", postTitle);
            values.put("PostDate", postDate);
            values.put("Path", imagePath);
            values.put("PostTime", postTime);
            values.put("PostAuthor", postAuthor);
            values.put("PostContent", postContent);
            dbManager.updateRow("PostID" + "=" + "'" + postId + "'" + " And " + "CategoryID" + "=" + "'" + categoryId + "'", values, (String) tableNames.get(1));
        } else {

            ContentValues values = new ContentValues();
            values.put("CategoryID", categoryId);
            values.put("PostID", postId);
            values.put("PostTitle", postTitle);
            values.put("PostDate", postDate);
            values.put("Path", imagePath);
            values.put("PostTime", postTime);
            values.put("PostAuthor", postAuthor);
            values.put("PostContent", postContent);
            dbManager.insertRow(values, (String) tableNames.get(1));

            dbManager.closeDatabase();

        }
    }

    /**
     * Adds or updates one category row keyed by CategoryID. If a match exists every column is
     * updated; otherwise a new row is inserted.
     */
    public void saveCategory(Integer categoryId, String categoryName, int totalPostCount, String postTime) {


        String selectQuery = "SELECT  * FROM " + (String) tableNames.get(0) +  " WHERE " +  "CategoryID" +"=" +  "'" + categoryId  +  "'";



        boolean dbHasRows = dbManager.hasRows(selectQuery);

        if (dbHasRows) {
            ContentValues values = new ContentValues();
            values.put("CategoryID", categoryId);
            values.put("CategoryName", categoryName);
            values.put("TotalPostCount", totalPostCount);
            values.put("PostTime", postTime);
            dbManager.updateRow("CategoryID" + "=" + "'" + categoryId + "'", values, (String) tableNames.get(0));

        } else {

            ContentValues values = new ContentValues();
            values.put("CategoryID", categoryId);
            values.put("CategoryName", categoryName);
            values.put("TotalPostCount", totalPostCount);
            values.put("PostTime", postTime);
            dbManager.insertRow(values, (String) tableNames.get(0));

            dbManager.closeDatabase();

        }
    }

    /**
     * Adds or updates one menu row keyed by MenuID. MenuContent is stored exactly as given, since
     * loadMenus reads it directly rather than as a file path.
     */
    public void saveMenu(Integer menuId, String menuTitle, String menuContent, String menuTime) {


        String selectQuery = "SELECT  * FROM " + (String) tableNames.get(2) +  " WHERE " +  "MenuID" +"=" +  "'" + menuId  +  "'";



        boolean dbHasRows = dbManager.hasRows(selectQuery);

        if (dbHasRows) {
            ContentValues values = new ContentValues();
            values.put("MenuID", menuId);
            values.put("MenuTitle", menuTitle);
            values.put("MenuContent", menuContent);
            values.put("MenuTime", menuTime);
            dbManager.updateRow("MenuID" + "=" + "'" + menuId + "'", values, (String) tableNames.get(2));
        } else {

            ContentValues values = new ContentValues();
            values.put("MenuID", menuId);
            values.put("MenuTitle", menuTitle);
            values.put("MenuContent", menuContent);
            values.put("MenuTime", menuTime);
            dbManager.insertRow(values, (String) tableNames.get(2));

            dbManager.closeDatabase();

        }
    }



    // Writes the text to a private file and returns its path
    public String saveTextToFile(String fileName, String text) {

        String currentPath;

        ContextWrapper cw = new ContextWrapper(appContext);

        // getDir returns a private app directory of this name and creates it if needed. As a
        // result, every saved text shares one folder.
        File directory = cw.getDir("SewaInternationalTextFiles", Context.MODE_PRIVATE);
        if(!directory.exists()){
            directory.mkdir();
        }

        File f = new File(directory ,fileName + ".txt" );

        FileWriter writer;
        try {
            // FileWriter without append mode truncates any existing file, so saving the same
            // fileName again replaces the earlier text.
            writer = new FileWriter(f);
            writer.append(text);
            writer.flush();
            writer.close();
        } catch (IOException e) {
            e.printStackTrace();
        }


        // Builds the same path as f by hand: fileName "42" gives "<dir>/42.txt".
        currentPath = directory.getAbsolutePath() + "/" + fileName + ".txt";



        return currentPath;
    }

    /**
     * Deletes the post rows whose PostID equals each id in turn. sqlEscapeString quotes the id,
     * and deleteRows opens and closes the database once per id. The text files named in
     * PostContent stay on disk.
     */
    public void deletePosts(String [] ids)
    {

        for (int i =0; i < ids.length; i++)
        {
            String where = "PostID" + "=" + DatabaseUtils.sqlEscapeString(ids[i]);
            dbManager.deleteRows(where, (String) tableNames.get(1));
        }


    }

    /**
     * Deletes by CategoryID, one id at a time. Posts of a removed category stay stored, and
     * loadCategoriesAndPosts then leaves them out.
     */
    public void deleteCategories(String [] ids) {
        for (int i = 0; i < ids.length; i++) {
            String where = "CategoryID" + "=" + DatabaseUtils.sqlEscapeString(ids[i]);
            dbManager.deleteRows(where, (String)tableNames.get(0));


        }
    }

    /**
     * Deletes by MenuID, one id at a time, in the same way as deletePosts.
     */
    public void deleteMenus(String [] ids) {
        for (int i = 0; i < ids.length; i++) {
            String where = "MenuID" + "=" + DatabaseUtils.sqlEscapeString(ids[i]);
            dbManager.deleteRows(where, (String)tableNames.get(2));
        }
    }

    /**
     * Checks only whether the database file exists at its path; it does not open it.
     */
    public boolean databaseExists(ContextWrapper context, String databaseName) {
        File dbFile = context.getDatabasePath(databaseName);
        return dbFile.exists();
    }

    public int getTotalPostCount()
    {
       return dbManager.countRows((String)tableNames.get(1));
    }

    public int getMenuCount()
    {
        return dbManager.countRows((String)tableNames.get(2));
    }



    /**
     * Reads the file line by line and joins the lines with no separator, so line breaks are lost:
     * "a\nb" comes back as "ab". A missing or unreadable file is logged and yields "".
     */
    public String readFileText(String input) {

        InputStream inputStream;

        String filePath = input;

        String result = "";
        try {
            inputStream = new FileInputStream(filePath);

            if ( inputStream != null ) {
                InputStreamReader inputStreamReader = new InputStreamReader(inputStream);
                BufferedReader bufferedReader = new BufferedReader(inputStreamReader);
                String receiveString = "";
                StringBuilder stringBuilder = new StringBuilder();

                while ( (receiveString = bufferedReader.readLine()) != null ) {
                    stringBuilder.append(receiveString);
                }

                inputStream.close();
                result = stringBuilder.toString();
            }
        }
        catch (FileNotFoundException e) {
            Log.e("login activity", "File not found: " + e.toString());
        } catch (IOException e) {
            Log.e("login activity", "Can not read file: " + e.toString());
        }

        return result;
    }

    /**
     * Rebuilds categories in table order, then attaches posts in descending PostID order. As a
     * result, posts.get(0) of each category is its highest PostID, which MainListAdapter
     * shows.
     */
    public  void loadCategoriesAndPosts() {

        // Used only as the initial capacity; the list starts empty.
        int count =  dbManager.countRows((String)tableNames.get(0));
        categories = new ArrayList(count);

        String selectQuery = "SELECT  * FROM " + (String)tableNames.get(0);
        Cursor cursor = dbManager.runQuery(selectQuery);

        // If the category table is empty, categories stays empty and the lookup below drops every
        // post.
        if (cursor != null && cursor.moveToFirst()) {

            do {
                Category item = new Category();
                item.categoryId = cursor.getInt(cursor.getColumnIndex("CategoryID"));
                item.categoryName = cursor.getString(cursor.getColumnIndex("CategoryName"));
                item.totalPostCount = Integer.parseInt(cursor.getString(cursor.getColumnIndex("TotalPostCount")));
                item.postTime = cursor.getString(cursor.getColumnIndex("PostTime"));
                // Each category starts with an empty posts list, which the second query fills.
                item.posts = new ArrayList(1);
                categories.add(item);

            } while (cursor.moveToNext());

            cursor.close();

            dbManager.closeDatabase();

        }

        String secondQuery = "SELECT  * FROM " + (String)tableNames.get(1) +  " ORDER BY "+ "PostID" +" DESC";
        cursor = dbManager.runQuery(secondQuery);

        if (cursor != null && cursor.moveToFirst()) {

            int arrayIndex = 0;




            do {
                Post item = new Post();

                item.categoryId = Integer.parseInt(cursor.getString(cursor.getColumnIndex("CategoryID")));
                item.postId = cursor.getInt(cursor.getColumnIndex("PostID"));
                item.postTitle = cursor.getString(cursor.getColumnIndex("PostTitle"));
                item.postDate = cursor.getString(cursor.getColumnIndex("PostDate"));
                item.path = cursor.getString(cursor.getColumnIndex("Path"));
                item.postTime = cursor.getString(cursor.getColumnIndex("PostTime"));
                String textPath = cursor.getString(cursor.getColumnIndex("PostContent"));
                item.postContent = readFileText(textPath);

                // A post whose category is gone is left out.
                arrayIndex = -1;
                // A linear search over categories for each post, so the cost grows with posts
                // times categories.
                for (int i =0; i < categories.size(); i++)
                {
                    Category current = categories.get(i);
                    if (current.categoryId == item.categoryId)
                    {

                            arrayIndex = i;
                            break;
                    }

                }

                if (arrayIndex >= 0)
                    categories.get(arrayIndex).posts.add(item);

            } while (cursor.moveToNext());

            cursor.close();

            dbManager.closeDatabase();

        }

    }

    /**
     * Rebuilds menus with a fixed Home entry (menuId 0, time "0", empty content) at index 0. The
     * stored menus follow in descending MenuID order.
     */
    public  void loadMenus() {

        int count =  dbManager.countRows((String)tableNames.get(2));
        menus = new ArrayList(count);

        MenuItem homeMenuItem = new MenuItem();

        homeMenuItem.menuId = 0;
        homeMenuItem.title = "Home";
        homeMenuItem.time = "0";
        homeMenuItem.content = "";
        menus.add(homeMenuItem);


        String selectQuery = "SELECT  * FROM " + (String)tableNames.get(2) +  " ORDER BY "+ "MenuID" +" DESC";
        Cursor cursor = dbManager.runQuery(selectQuery);

        if (cursor != null && cursor.moveToFirst()) {

            do {
                MenuItem item = new MenuItem();
                item.menuId = cursor.getInt(cursor.getColumnIndex("MenuID"));
                item.title = cursor.getString(cursor.getColumnIndex("MenuTitle"));
                item.time = cursor.getString(cursor.getColumnIndex("MenuTime"));
                item.content = cursor.getString(cursor.getColumnIndex("MenuContent"));
                menus.add(item);

            } while (cursor.moveToNext());

            cursor.close();

            dbManager.closeDatabase();

        }

    }

    /**
     * Walks the IDs in descending order and prepends each one, so the result is ascending with a
     * trailing comma. Example: stored IDs 3, 1, 2 are read as 3, 2, 1 and build "3,", then "2,3,",
     * then "1,2,3,". An empty table gives "".
     */
    public String getCategoryIds()
    {
        String categoryIds = "";

        String selectQuery = "SELECT  * FROM " + (String)tableNames.get(0) + " ORDER BY "+ "CategoryID" +" DESC";
        Cursor cursor = dbManager.runQuery(selectQuery);

        if (cursor != null && cursor.moveToFirst()) {

            do {
                categoryIds = cursor.getString(cursor.getColumnIndex("CategoryID"))   + "," + categoryIds;
            } while (cursor.moveToNext());

            cursor.close();

            dbManager.closeDatabase();
        }

        return categoryIds;
    }

    /**
     * Builds the same ascending, comma-terminated list as getCategoryIds, here from post IDs.
     */
    public String getPostIds()
    {
        String postIds = "";

        String selectQuery = "SELECT  * FROM " + (String)tableNames.get(1) + " ORDER BY "+ "PostID" +" DESC";
        Cursor cursor = dbManager.runQuery(selectQuery);

        if (cursor != null && cursor.moveToFirst()) {

            do {
                postIds = cursor.getString(cursor.getColumnIndex("PostID"))   + "," + postIds;
            } while (cursor.moveToNext());

            cursor.close();

            dbManager.closeDatabase();
        }

        return postIds;
    }

    /**
     * Builds the same ascending, comma-terminated list as getCategoryIds, here from menu IDs.
     */
    public String getMenuIds()
    {
        String menuIds = "";

        String selectQuery = "SELECT  * FROM " + (String)tableNames.get(2) + " ORDER BY "+ "MenuID" +" DESC";
        Cursor cursor = dbManager.runQuery(selectQuery);

        if (cursor != null && cursor.moveToFirst()) {

            do {
                menuIds = cursor.getString(cursor.getColumnIndex("MenuID"))   + "," + menuIds;
            } while (cursor.moveToNext());

            cursor.close();

            dbManager.closeDatabase();
        }

        return menuIds;
    }

    /**
     * Returns the highest PostTime in the category table, compared as text. It returns null when
     * there are no categories, and the database is left open.
     */
    public String getLatestPostTime()
    {
        String lastPostTime = null;


        String selectQuery = "SELECT  * FROM " + (String)tableNames.get(0) + " ORDER BY "+ "PostTime" +" DESC";

        Cursor cursor = dbManager.runQuery(selectQuery);

        if (cursor != null && cursor.moveToFirst())
            lastPostTime = cursor.getString(cursor.getColumnIndex("PostTime"));
        if (cursor != null)
            cursor.close();


        return lastPostTime;
    }

    /**
     * Works like getLatestPostTime but over MenuTime. An empty menu table gives "0" instead of
     * null.
     */
    public String getLatestMenuTime()
    {
        String lastMenuTime = "0";


        String selectQuery = "SELECT  * FROM " + (String)tableNames.get(2) + " ORDER BY "+ "MenuTime" +" DESC";

        Cursor cursor = dbManager.runQuery(selectQuery);

        if (cursor != null && cursor.moveToFirst())
            lastMenuTime = cursor.getString(cursor.getColumnIndex("MenuTime"));
        if (cursor != null)
            cursor.close();

        return lastMenuTime;
    }

        /**
         * Column names here must match the literals used in the queries and ContentValues above.
         * Each table keys rows by an autoincrement _id with no unique constraint on the app's own
         * IDs. The save methods keep one row per ID by checking for a match first.
         */
        public static String createCategoryTable = "create table " + categoryTable + "    ( _id integer primary key autoincrement,\n" +
                "    CategoryID integer not null,\n" +
                "    CategoryName text not null,\n" +
                "    TotalPostCount integer, \n" +
                "    PostTime text not null \n" +
                "            );";

        /**
         * PostContent holds the path returned by saveTextToFile, not the post text itself.
         */
        public static String createPostsTable = "create table " + postsTable + "    ( _id integer primary key autoincrement,\n" +
                "    CategoryID integer not null,\n" +
                "    PostID integer not null,\n" +
                "    PostTitle text not null,\n" +
                "    PostDate text not null,\n" +
                "    Path text,\n" +
                "    PostContent text not null, \n" +
                "    PostAuthor text, \n" +
                "    PostTime text not null \n" +
                "            );";

            /**
             * MenuContent is the one optional column in this table.
             */
            public static String createMenuTable = "create table " + menuTable + "    ( _id integer primary key autoincrement,\n" +
                    "    MenuID integer not null,\n" +
                    "    MenuTitle text not null,\n" +
                    "    MenuTime text not null,\n" +
                    "    MenuContent text \n" +
                    "            );";


    }
