/*
 * Extends the prepared statement with named binds for Java dates, CLOB strings, character streams,
 * fixed CHAR strings and plain objects, plus outsideSession.
 */
package com.norritec.base.support.api;

import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;

import java.io.Reader;
import java.util.Date;

public interface FrameworkPreparedStatement extends PreparedStatement, FrameworkSimpleBindableQuery<SQLResultRow> {

    public void bindJavaDate(String string, Date date);

    public void bindStringClob(String name, String value);

    public void bindCharacterStream(String name, Reader reader, int length);

    public void bindFixedCHARString(String name, String value);

    public void bindObject(String name, Object value);

    public void outsideSession();
}
