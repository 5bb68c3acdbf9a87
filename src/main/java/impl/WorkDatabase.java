/*
 * Owns one WorkSpecDao, created with the database and returned by workSpecDao.
 */
package impl;

public final class WorkDatabase {
    public final common.WorkSpecDao workSpecs = new common.WorkSpecDao();

    public common.WorkSpecDao workSpecDao() {
        return workSpecs;
    }
}
