/*
 * Stores and reads back one SubmissionParameters object per batch control as XML in a single
 * F1_TSPACE_ENTRY row. The row key is built from the batch control id by getKeyValue, so insert,
 * fetch, exists and delete all address the same row for the same id. Each method takes the current
 * session from SessionHolder, creates a prepared statement marked outsideSession, binds the key,
 * runs it and closes it. One shared XStream instance writes the XML on insert and parses it on
 * fetch, so stored bodies round-trip through the same converter.
 */
package com.norritec.base.support.batch;

import com.norritec.base.api.batch.SubmissionParameters;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.base.domain.batch.batchControl.BatchControl_Id;
import com.norritec.base.support.api.FrameworkPreparedStatement;
import com.norritec.base.support.context.Session;
import com.norritec.base.support.context.SessionHolder;
import com.norritec.shared.common.deserialization.XMLDeserialization;
import com.thoughtworks.xstream.XStream;

/**
 * All the database interface code for saving and retrieving submission parameters from the
 * database.
 */
public final class BatchNotificationJDBC {

    /**
     * Only the first matching row is read, through firstRow in fetchSubmissionParameters.
     */
    private static final String SELECT_PARMS =
        "SELECT TSPACE_ENTRY_BODY FROM F1_TSPACE_ENTRY WHERE TSPACE_ENTRY_ID = :TSPACE_ENTRY_ID";

    /**
     * Written into the TSPACE_NAME column of every row that insertEntry creates and never read
     * back here.
     */
    private static final String TSPACE_NAME = "~GLOBAL~";

    private static final String TSPACE_ENTRY_TY = "NOTIFIER_CTL";

    /**
     * Besides key, name, type and body, each inserted row gets the session's system time as
     * creation time, null expiry, update and lease times, "N" for UPD_SW and a single space for
     * both node columns.
     */
    private static final String INSERT_ROW = "INSERT INTO F1_TSPACE_ENTRY "
        + "( TSPACE_ENTRY_ID, TSPACE_NAME, TSPACE_ENTRY_TY, CREATED_DTTMS, EXP_DTTMS, "
        + "UPD_SW, UPD_DTTMS, LESSEE_NODE, LEASE_EXP_DTTMS, DEST_NODE, TSPACE_ENTRY_BODY ) "
        + "VALUES ( :TSPACE_ENTRY_ID, :TSPACE_NAME, :TSPACE_ENTRY_TY, :CREATED_DTTMS, :EXP_DTTMS, "
        + ":UPD_SW, :UPD_DTTMS, :LESSEE_NODE, :LEASE_EXP_DTTMS, :DEST_NODE, :TSPACE_ENTRY_BODY )";

    private static final String DELETE_ROW =
        "DELETE FROM F1_TSPACE_ENTRY WHERE TSPACE_ENTRY_ID = :TSPACE_ENTRY_ID";

    /**
     * Shared by insertEntry and fetchSubmissionParameters, so XML parsed on fetch is in the form
     * this same instance wrote.
     */
    private static XStream xstream = XMLDeserialization.initializeJavaReflectionDomDriver();

    private BatchNotificationJDBC() {
    }

    /**
     * Parses the whole stored body just to test for it; false when no row matches the key built
     * from the id.
     */
    public static boolean entryExists(BatchControl_Id batchControlId) {
        return (fetchSubmissionParameters(batchControlId) != null);
    }

    /**
     * Inserts a row into F1_TSPACE_ENTRY to store XML for SubmissionParameters.
     */
    public static void insertEntry(BatchControl_Id batchControlId,
        SubmissionParameters submissionParameters) {
        Session session = SessionHolder.getSession();
        FrameworkPreparedStatement insert =
            (FrameworkPreparedStatement) session.createPreparedStatement(INSERT_ROW,
                BatchNotificationJDBC.class.getName());
        insert.outsideSession(); // do not associate this statement with the session
        String keyValue = getKeyValue(batchControlId);
        // The declared bind length is the key's own length, for example 28 for an id value of ABC.
        insert.bindString("TSPACE_ENTRY_ID", keyValue, keyValue.length(), false);
        insert.bindString("TSPACE_NAME", TSPACE_NAME, TSPACE_NAME.length(), false);
        insert.bindString("TSPACE_ENTRY_TY", TSPACE_ENTRY_TY, TSPACE_ENTRY_TY.length(), false);
        insert.bindDateTime("CREATED_DTTMS", session.getSystemDateTime());
        insert.bindDateTime("EXP_DTTMS", null);
        insert.bindString("UPD_SW", "N", 1, false);
        insert.bindDateTime("UPD_DTTMS", null);
        insert.bindString("LESSEE_NODE", " ", 1, false);
        insert.bindDateTime("LEASE_EXP_DTTMS", null);
        insert.bindString("DEST_NODE", " ", 1, false);
        // The parameters object is turned into XML and bound as a CLOB, so its size is not limited
        // by a string column.
        insert.bindStringClob("TSPACE_ENTRY_BODY", xstream.toXML(submissionParameters));
        insert.executeUpdate();
        insert.close();
    }

    /**
     * Retrieves a SubmissionParameters XML from TSPACE_ENTRY_BODY from F1_TSPACE_ENTRY table.
     */
    public static SubmissionParameters fetchSubmissionParameters(BatchControl_Id batchControlId) {
        SubmissionParameters submissionParameters = null;
        Session session = SessionHolder.getSession();
        FrameworkPreparedStatement select =
            (FrameworkPreparedStatement) session.createPreparedStatement(SELECT_PARMS,
                BatchNotificationJDBC.class.getName());
        select.outsideSession(); // do not associate this statement with the session
        String keyValue = getKeyValue(batchControlId);
        select.bindString("TSPACE_ENTRY_ID", keyValue, keyValue.length(), false);
        SQLResultRow resultRow = select.firstRow();
        // With no matching row the method returns null, which is what entryExists tests for.
        if (resultRow != null) {
            String xmlSubmissionParameters = resultRow.getString("TSPACE_ENTRY_BODY");
            // The cast assumes the body holds a serialized SubmissionParameters; any other stored
            // type fails here with a ClassCastException.
            submissionParameters = (SubmissionParameters) xstream.fromXML(xmlSubmissionParameters);
        }
        select.close();
        return submissionParameters;
    }

    /**
     * Removes row created by insertEntry from F1_TSPACE_ENTRY table.
     */
    public static void deleteEntry(BatchControl_Id batchControlId) {
        Session session = SessionHolder.getSession();
        FrameworkPreparedStatement delete =
            (FrameworkPreparedStatement) session.createPreparedStatement(DELETE_ROW,
                BatchNotificationJDBC.class.getName());
        delete.outsideSession(); // do not associate this statement with the session
        String keyValue = getKeyValue(batchControlId);
        delete.bindString("TSPACE_ENTRY_ID", keyValue, keyValue.length(), false);
        delete.executeUpdate();
        delete.close();
    }

    /**
     * Prefixes the id value so that, for an id value of ABC, the key is
     * BatchNotificationHandler:ABC.
     */
    private static String getKeyValue(BatchControl_Id batchControlId) {
        return "BatchNotificationHandler:" + batchControlId.getIdValue();
    }

}
