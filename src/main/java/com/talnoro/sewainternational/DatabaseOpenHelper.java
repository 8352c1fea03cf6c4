/*
 * Builds the schema for a DatabaseManager, taking the database name, version, table names and
 * create statements from it.
 */
package com.talnoro.sewainternational;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

 class DatabaseOpenHelper extends SQLiteOpenHelper {

    final DatabaseManager manager;

    public DatabaseOpenHelper(DatabaseManager manager,Context context) {

        super(context, manager.getDatabaseName(), null, manager.getVersion());

        this.manager = manager;

    }

    /**
     * Runs each create statement in list order and echoes it to standard output. Any exception is
     * swallowed, which also skips the statements after the failing one.
     */
    @Override
    public void onCreate(SQLiteDatabase db){


        try {


            for (int i =0; i < manager.createStatements.size();i++) {
                db.execSQL(  (String) manager.getCreateStatements().get(i));
                String query = (String) manager.getCreateStatements().get(i);
                System.out.print(query);
            }



        }
        catch (Exception e){}

    }

    /**
     * SQLiteOpenHelper calls this when the stored version is below the manager's version. It runs
     * a drop statement built from getTableNames() and then calls onCreate.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int v1, int v2) {
        db.execSQL("DROP TABLE IF EXISTS " + manager.getTableNames());
        onCreate(db);
    }





}
