/*
 * Static helpers that run prepared statements for scheduler objects and turn database errors into
 * application errors. executeSQL and executeSQLSelectFirstRow run a statement, log any failure,
 * pass it to examineException and close the statement in a finally block. examineException throws
 * an ApplicationError only when the cause is an SQLException whose message contains an ORA- code
 * that DBMSMessages maps. Otherwise the failure is swallowed and the caller's default (false or
 * null) is returned. Separately, getQaulifiedName checks an optional schema prefix against the
 * schema set in application properties and builds an upper-cased SCHEMA.NAME string.
 */
package com.norritec.base.domain.batch.dbmsScheduler;

import com.norritec.base.api.QueryIterator;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.base.domain.batch.BatchMessages;
import com.norritec.base.support.api.FrameworkPreparedStatement;
import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.common.ServerMessage;
import com.norritec.shared.environ.ApplicationProperties;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.sql.SQLException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class DBMSHelper {
    private static final Logger logger = LoggerFactory.getLogger(DBMSHelper.class);

    /**
     * Private constructor, so the class is used only through its static methods.
     */
    private DBMSHelper() {
    }

    protected static boolean executeSQL(FrameworkPreparedStatement dbmsPreparedStatement, String objectType,
            String name) {
        // Stays false when execute throws and examineException does not rethrow, so false can mean
        // either "no result set" or "a failure was swallowed".
        boolean results = false;
        try {
            results = dbmsPreparedStatement.execute();
        } catch (Exception e) {
            DBMSHelper.logger.error("Error executing SQL", e);
            examineException(e, objectType, name);
        } finally {
            // Runs on every path, including when examineException throws, so the statement is
            // closed before the ApplicationError leaves this method.
            if (dbmsPreparedStatement != null) {
                dbmsPreparedStatement.close();
            }
        }
        return results;
    }

    protected static SQLResultRow executeSQLSelectFirstRow(FrameworkPreparedStatement dbmsPreparedStatement) {
        // Stays null both when firstRow fails without a mapped error and when it returns null, and
        // callers cannot tell these apart.
        SQLResultRow results = null;
        try {
            results = dbmsPreparedStatement.firstRow();
        } catch (Exception e) {
            DBMSHelper.logger.error("Error executing select SQL", e);
            // Null object type and name are passed because a select has no named object to put
            // into the message.
            examineException(e, null, null);
        } finally {
            if (dbmsPreparedStatement != null) {
                dbmsPreparedStatement.close();
            }
        }
        return results;
    }

    private static void examineException(Exception e, String objectType, String name) {
        // Only the direct cause is checked. An SQLException wrapped more than one level deep does
        // not produce a mapped error.
        Throwable cause = e.getCause();
        if (cause instanceof SQLException) {
            String msg = cause.getMessage();
            // Check the database error for the error prefixed with ORA- in order to
            // find out the specific server error.
            ServerMessage serverMessage = getServerMessage(msg, objectType, name);
            if (serverMessage != null) {
                throw new ApplicationError(serverMessage);
            }
        }
    }

    private static ServerMessage getServerMessage(String msg, String objectType, String name) {
        ServerMessage serverMessage = null;
        // The capture group takes the whole code, letters and digits together.
        final Pattern oraErrorPattern = Pattern.compile("(ORA-[0-9]+)");
        Matcher matcher = oraErrorPattern.matcher(msg);
        // Tries each code in the order it appears and stops at the first one DBMSMessages maps.
        // For example, in "ORA-111 ... ORA-222", ORA-222 is looked up only if ORA-111 yields null.
        while (matcher.find()) {
            String oraError = matcher.group(1);
            serverMessage = DBMSMessages.getServerMessage(oraError, msg, objectType, name);
            if (serverMessage != null) {
                break;
            }
        }
        return serverMessage;
    }

    /**
     * Unlike the two execute helpers, this does not close the statement, and it returns null when
     * iterate fails without a mapped error.
     */
    protected static QueryIterator<SQLResultRow> getQueryIterator(FrameworkPreparedStatement dbmsPreparedStatement) {
        QueryIterator<SQLResultRow> iterator = null;
        try {
            iterator = dbmsPreparedStatement.iterate();
        } catch (Exception e) {
            DBMSHelper.logger.error("Error executing select SQL", e);
            examineException(e, null, null);
        }
        return iterator;
    }

    protected static String getQaulifiedName(String name) {
        String myName = name;
        String mySchema = null;
        // String.split drops trailing empty parts, so "x." yields one part and is treated as an
        // unqualified name, while ".x" yields an empty schema that then fails the schema check.
        String[] names = myName.split("\\.");
        if (names.length > 2) {
            throw new ApplicationError(BatchMessages.nameCannotContainDot(name));
        } else if (names.length > 1) {
            mySchema = names[0];
            myName = names[1];
        }
        String configureSchema = getConfiguredSchema();
        // The comparison uses the configured value as stored, but the result below trims it.
        // Surrounding spaces in the property therefore make any explicit schema fail here, while
        // an unqualified name still passes.
        if ((mySchema != null) && !mySchema.equalsIgnoreCase(configureSchema)) {
            logger.error("The provided schema " + mySchema + " does not match configured schema " + configureSchema);
            throw new ApplicationError(BatchMessages.dbmsSchemaIncorrect());
        }
        // Example: with the schema configured as "batch", both "myjob" and "BATCH.myjob" give
        // "BATCH.MYJOB", while "a.b.c" is rejected above for having three parts.
        return configureSchema.trim().toUpperCase() + "." + myName.toUpperCase();
    }

    protected static String getConfiguredSchema() {
        // Returns null only when the property is absent, and that case becomes an
        // ApplicationError. Any value that is present is returned untrimmed.
        String configureSchema = ApplicationProperties.getNullableProperty("com.oracle.ouaf.dbms.scheduler.schema");
        if (configureSchema == null) {
            logger.error("The DBMS Scheduler schema not specified in com.oracle.ouaf.dbms.scheduler.schema");
            throw new ApplicationError(BatchMessages.dbmsSchemaNotSpecified());
        }
        return configureSchema;
    }
}
