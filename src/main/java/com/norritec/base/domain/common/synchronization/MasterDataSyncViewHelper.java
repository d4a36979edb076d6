package com.norritec.base.domain.common.synchronization;

import com.norritec.base.api.service.RequestContext;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.base.domain.common.synchronization.MasterDataSynchConfigurationCache.LegacyKeyMappingResult;
import com.norritec.base.domain.common.synchronization.MasterDataSynchConfigurationCache.LegacyMappingResultType;
import com.norritec.base.domain.database.field.Field_Id;
import com.norritec.base.domain.database.table.Table_Id;
import com.norritec.base.support.context.SessionExecutable;
import com.norritec.base.support.context.SessionHolder;
import com.norritec.base.support.migration.md.AbstractTableFieldMetaData;
import com.norritec.base.support.migration.md.TableMetaData;
import com.norritec.base.support.migration.md.TableMetaDataCache;
import com.norritec.base.support.sql.PreparedStatementImpl;
import com.norritec.shared.common.LoggedException;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

/**
 * This class provides a helper class for the Legacy Key Mapping View used in the data synchronization framework.
 * This class does not cache results; it queries the Legacy Key Mapping View by name for the External System and
 * the External Value that was passed in.
 * 
 */
public final class MasterDataSyncViewHelper {

  private static final Logger logger = LoggerFactory.getLogger(MasterDataSyncViewHelper.class);

  /**
   * Instances are created only by convertId; the class keeps no state between calls.
   */
  private MasterDataSyncViewHelper() {
  }

  /**
   * This method produces the query text to get the new T1 ID
   */
  private String getSQLQueryText(final String tableName, final boolean adhocCharValExists) {
    // Against an adhoc-char view, EXT_PK_VALUE1 is matched with the truncated id and
    // ADHOC_CHAR_VAL with the full id; against a standard view only EXT_PK_VALUE1 is matched. The
    // table name is taken as given.
    StringBuilder query = new StringBuilder("select ");
    query.append("PK_VALUE1");
    query.append(" from " + tableName);
    query.append(" where NT_XID_CD = :externalSystem ");
    if (adhocCharValExists) {
      query.append(" and EXT_PK_VALUE1 = :trimmedLegacyId");
      query.append(" and ADHOC_CHAR_VAL = :legacyId");
    } else {
      query.append(" and EXT_PK_VALUE1 = :legacyId");
    }

    return query.toString();
  }

  /**
   * This method executes the Prepared Statement for the Legacy Key Mapping View.
   * 
   * @param viewName the name of the Legacy Key Mapping View.
   * @param externalSystemKeyForView the key value for the external system to pull out of the view.
   * @param legacyId the Value used in the external system to return a new T1 key.
   * @param debug whether to trace everything for the request.
   * @param traceTime whether to trace timing for the request.
   * @return the result of the conversion process (if successful).
   */
  private LegacyKeyMappingResult privateConvertId(final String viewName, final String externalSystemKeyForView,
      final String legacyId, final boolean debug, final boolean traceTime) {
    RequestContext context = RequestContext.buildSystemRequestContext();
    if (debug) {
      context.traceAll();
    }
    context.traceTime(traceTime);
    SessionExecutable<LegacyKeyMappingResult> executable = new SessionExecutable<LegacyKeyMappingResult>() {

      @Override
      public LegacyKeyMappingResult execute() {

        // Check to see if this is an Adhoc Char view or a Standard view.
        Table_Id tableId = new Table_Id(viewName);
        TableMetaData tableMD = TableMetaDataCache.getTableMD(tableId);
        boolean adhocCharValExists = false;
        // The presence of an ADHOC_CHAR_VAL field is what marks a view as adhoc-char.
        AbstractTableFieldMetaData fieldMD = tableMD.getFieldMD(new Field_Id("ADHOC_CHAR_VAL"));
        if (notNull(fieldMD)) {
          adhocCharValExists = true;
        }

        // Prepared Statement
        String query = getSQLQueryText(tableId.getTrimmedValue(), adhocCharValExists);
        // Both inputs are trimmed before binding.
        String externalSystem = externalSystemKeyForView.trim();
        String externalKey = legacyId.trim();
        PreparedStatementImpl statement = (PreparedStatementImpl) SessionHolder.getSession()
            .createPreparedStatement(query, getClass().getName());
        try {
          statement.bindFixedCHARString("externalSystem", externalSystem);
          if (adhocCharValExists) {
            // Only the first 50 characters go to EXT_PK_VALUE1; for example, a 60-character id
            // binds its first 50 here and all 60 against ADHOC_CHAR_VAL.
            statement.bindString("trimmedLegacyId",
                (externalKey.length() > 50 ? externalKey.substring(0, 50) : externalKey), "EXT_PK_VALUE1");
            statement.bindString("legacyId", externalKey, "ADHOC_CHAR_VAL");
          } else {
            statement.bindString("legacyId", externalKey, "EXT_PK_VALUE1");
          }
          // Only the first row is used. No row, or a null PK_VALUE1, yields LEGACY_KEY_NOT_FOUND.
          SQLResultRow row = statement.firstRow();
          if (row != null) {
            String newId = row.getString("PK_VALUE1");
            if (newId != null) {
              return new LegacyKeyMappingResult(newId.trim());
            }
          }

          return new LegacyKeyMappingResult(LegacyMappingResultType.LEGACY_KEY_NOT_FOUND);
        } finally {
          // The statement is closed on both the found and the not-found paths.
          statement.close();
        }
      }
    };

    try {
      // The query runs read-only and uses the current session when one is available.
      return executable.doAsReadOnlyInCurrentSessionIfAvailable(MasterDataSyncViewHelper.class.getSimpleName(),
          context);
    } catch (Exception e) {
      String message = "Error retrieving Legacy Key Mapping View " + viewName;
      throw LoggedException.wrap(MasterDataSyncViewHelper.logger, message, e);
    }
  }

  /**
   * This method processes the provided Legacy Key Mapping View and returns the requested Key back.
   * 
   * @param viewName the name of the Legacy Key Mapping View.
   * @param externalSystemKeyForView the key value for the external system to pull out of the view.
   * @param legacyId the Value used in the external system to return a new T1 key.
   * @return the result of the conversion process (if successful).
   */
  public static LegacyKeyMappingResult convertId(final String viewName, final String externalSystemKeyForView,
      final String legacyId) {
    MasterDataSyncViewHelper newMe = new MasterDataSyncViewHelper();

    return newMe.privateConvertId(viewName, externalSystemKeyForView, legacyId, false, false);
  }
}
