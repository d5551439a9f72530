/*
 * Hands out one DaoSession for the whole process, opening the database bookshelf_db through
 * DaoMaster on the first call.
 */
package com.telrazo.bookshelf;

import com.telrazo.bookshelf.dao.DaoMaster;
import com.telrazo.bookshelf.dao.DaoSession;

public class DbHelper {
    private static final String DB_NAME = "bookshelf_db";
    private static DaoSession daoSession;

    /**
     * Opens the app's database on the first call; later calls return the same session.
     */
    public static synchronized DaoSession getDaoSession() {
        if (daoSession == null) {
            // MApplication.onCreate must have run first, because the context comes from
            // MApplication.getInstance().
            DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(MApplication.getInstance(), DB_NAME);
            daoSession = new DaoMaster(helper.getWritableDb()).newSession();
        }
        return daoSession;
    }
}
