package com.norritec.base.domain.common.synchronization;

import com.norritec.base.api.service.RequestContext;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.base.domain.conversion.batch.ConversionTableHelper;
import com.norritec.base.domain.database.table.Table_Id;
import com.norritec.base.support.context.SessionExecutable;
import com.norritec.base.support.context.SessionHolder;
import com.norritec.base.support.sql.PreparedStatementImpl;
import com.norritec.shared.common.LoggedException;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

/* 
 * This class is used to pull in information from the conversion staging table.
 * The only callable method is the static method which creates an instance of the class
 * Invoke the "convertId" method with the proper parms
 * 
*/
public final class ConversionStagingKeyHelper {
    private static final Logger logger = LoggerFactory.getLogger(ConversionStagingKeyHelper.class);

    private ConversionStagingKeyHelper() {

    }

    /**
     * Gives "select ci_id from <key table> k  where k.cx_id = :legacyId". Only the table name is
     * concatenated; the legacy id is always bound as a parameter.
     */
    private String getSQLQueryText(Table_Id tblId) {
        StringBuilder query = new StringBuilder("select ci_id from ");

        query.append(ConversionTableHelper.getKeyTable(tblId));

        query.append(" k  where k.cx_id = :legacyId");

        return query.toString();
    }

    /*
     * This method accepts the following
    * @param tblName - the table to use for the lookup
    * @param legacyId - the pk for the legacy system of the object
    * @param debug - whether to trace all
    * @param traceTime - whether to trace time
    */
    private MasterDataSynchConfigurationCache.LegacyKeyMappingResult privateConvertId(final String tblName, final String legacyId,
          final boolean debug, boolean traceTime) {

        // A system context is used whatever the caller's context; full tracing is turned on only
        // when debug is set.
        RequestContext context = RequestContext.buildSystemRequestContext();

        if (debug) {
            context.traceAll();
        }
        context.traceTime(traceTime);

        SessionExecutable<MasterDataSynchConfigurationCache.LegacyKeyMappingResult> executable =
            new SessionExecutable<MasterDataSynchConfigurationCache.LegacyKeyMappingResult>() {
                public MasterDataSynchConfigurationCache.LegacyKeyMappingResult execute() {

                    Table_Id tableId = new Table_Id(tblName);
                    String query = getSQLQueryText(tableId);

                    // Leading and trailing blanks are dropped before the lookup. A null legacyId
                    // fails here, and the failure is wrapped below.
                    String oldKey = legacyId.trim();

                    PreparedStatementImpl statement = (PreparedStatementImpl) SessionHolder.getSession().createPreparedStatement(query, this.getClass().getName());
                    try {
                        statement.bindString("legacyId", oldKey, "F1_CX_ID");

                        SQLResultRow row = statement.firstRow();

                        // Both a missing row and a null CI_ID fall through to LEGACY_KEY_NOT_FOUND
                        // rather than an error.
                        if (row != null) {
                            String newKey = row.getString("CI_ID");

                            if (newKey != null) {

                                return new MasterDataSynchConfigurationCache.LegacyKeyMappingResult(newKey.trim());
                            }
                        }
                    }
                    finally {
                        // Runs on every path, including the early return with a found key.
                        statement.close();
                    }
                    return new MasterDataSynchConfigurationCache.LegacyKeyMappingResult (MasterDataSynchConfigurationCache.LegacyMappingResultType.LEGACY_KEY_NOT_FOUND);

                }
    };

    try {
        // The lookup is read-only and reuses the current session when there is one.
        return executable.doAsReadOnlyInCurrentSessionIfAvailable(ConversionStagingKeyHelper.class.getSimpleName(), context);
    }
    catch (Exception e) {
        // Any failure, including a null legacy id, is rethrown with the table name in the message.
        String message = "Error retrieving conversion staging table key " + tblName;
        throw LoggedException.wrap(logger, message, e);
    }
      
}

    /*
    * This method accepts the following
    * @param tblId - the table to use for the lookup
    * @param legacyId - the pk for the legacy system of the object
    */
    public static MasterDataSynchConfigurationCache.LegacyKeyMappingResult convertId(Table_Id tblId, String legacyId) {
        // The public entry point never traces. tblId must not be null.
        ConversionStagingKeyHelper newMe = new ConversionStagingKeyHelper();

        return newMe.privateConvertId(tblId.getTrimmedValue(), legacyId, false, false);

    }
}
