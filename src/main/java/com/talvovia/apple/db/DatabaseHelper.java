package com.talvovia.apple.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.dao.RuntimeExceptionDao;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;
import com.talvovia.apple.beans.askdoctor.PatientInfo;

import java.sql.SQLException;

/**
 * The local database of the question forms. It holds one table, the questionnaire answers
 * (PatientInfo), which live only until the question is sent or the form is left.
 */
public class DatabaseHelper extends OrmLiteSqliteOpenHelper {
    private static final String DATABASE_NAME = "askdoctor.db";
    private static final int DATABASE_VERSION = 1;

    public DatabaseHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase database, ConnectionSource connectionSource) {
        try {
            TableUtils.createTable(connectionSource, PatientInfo.class);
        } catch (SQLException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * The rows are only a draft of the form being filled in, so an upgrade starts the table anew.
     */
    @Override
    public void onUpgrade(SQLiteDatabase database, ConnectionSource connectionSource, int oldVersion, int newVersion) {
        try {
            TableUtils.dropTable(connectionSource, PatientInfo.class, true);
            onCreate(database, connectionSource);
        } catch (SQLException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * The DAO of a table whose id is an int, throwing RuntimeException instead of SQLException.
     */
    public <T> RuntimeExceptionDao<T, Integer> getSimpleDao(Class<T> clazz) {
        return getRuntimeExceptionDao(clazz);
    }
}
