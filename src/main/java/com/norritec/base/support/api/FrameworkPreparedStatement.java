/*
 * Declares the named-parameter binding calls that a framework prepared statement offers on top of
 * PreparedStatement and the bindable-query contract that yields SQLResultRow rows. They cover Java
 * dates, CLOB text, SQL XML, character streams, fixed CHAR strings, sized strings and arbitrary
 * objects, plus session and fetch-size calls.
 */
package com.norritec.base.support.api;

import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;

import java.io.Reader;
import java.util.Date;

public interface FrameworkPreparedStatement extends PreparedStatement, FrameworkSimpleBindableQuery<SQLResultRow> {

    void bindJavaDate(String name, Date value);
    
    void bindStringClob(String name, String value);

    void bindSqlXML(String name, String value);    
        
    void bindCharacterStream(String name, Reader reader, int length);
    
    void bindFixedCHARString(String name, String value);

    /**
     * Binds the trimmed value sized to the field: cut to fieldSize when truncate, else padded.
     */
    void bindString(String name, String value, int fieldSize, boolean truncate);
    
    void bindObject(String name, Object value);

    void outsideSession();
    
    public int getFetchSize();
}
