package com.norritec.base.api.program.sql;

/**
 * An insert, update or delete of a program's SQL, run with its bound inputs. The outcome and the
 * number of rows changed are left in the program's SQL communication area.
 */
public interface SQLUpdate {

    void execute();
}
