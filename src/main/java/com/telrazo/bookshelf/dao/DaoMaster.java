/*
 * Builds sessions over an open database. daoConfigMap, inherited from AbstractDaoMaster, holds the
 * DAO configs, and each new session gets that map.
 */
package com.telrazo.bookshelf.dao;

import android.content.Context;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * Master of DAO (schema version 1): knows all DAOs. The schema has no entity yet.
 */
public class DaoMaster extends AbstractDaoMaster {
    public static final int SCHEMA_VERSION = 1;

    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
    }

    public DaoSession newSession() {
        // The default session uses the Session identity scope, so within one session the same key
        // loads the same object instance.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }

    /**
     * Opens the database. With no entity there is no table to create or to upgrade.
     */
    public static class DevOpenHelper extends DatabaseOpenHelper {
        public DevOpenHelper(Context context, String name) {
            // Passes SCHEMA_VERSION, so the database records version 1.
            super(context, name, SCHEMA_VERSION);
        }
    }
}
