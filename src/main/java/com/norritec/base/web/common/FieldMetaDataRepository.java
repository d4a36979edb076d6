package com.norritec.base.web.common;

import com.norritec.base.api.ApplicationCache;
import com.norritec.base.api.cache.AbstractSingleLargeCacheRetrievalRepo;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.base.support.context.ContextHolder;
import com.norritec.base.support.context.SessionExecutable;
import com.norritec.shared.common.LoggedException;
import com.norritec.shared.common.StringUtilities;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * This is a cache that contains a map of all field names pointing into one of the FieldMetaData objects.
 * <P>
 * Each FieldMetaData object contains, for example, field precision, field type, etc.
 */
public final class FieldMetaDataRepository
        extends AbstractSingleLargeCacheRetrievalRepo<Map<String, FieldMetaData>> implements ApplicationCache {
    private static final Logger logger = LoggerFactory.getLogger(FieldMetaDataRepository.class);
    /**
     * The constructor registers this instance with the current context, so a context must exist
     * when the class is first loaded.
     */
    private static final FieldMetaDataRepository INSTANCE = new FieldMetaDataRepository();

    /**
     * Utilizes the field meta data repository.
     */
    public static class AppFieldMDRepository implements IFieldMDRepository {
        @Override
        public IFieldMetaData getFieldMetaData(String fieldName) {
            return FieldMetaDataRepository.getFieldMetaData(fieldName);
        }
    }

    private FieldMetaDataRepository() {
        ContextHolder.getContext().registerCache(this);
    }

    @Override
    public String getName() {
        return "FieldMetaDataRepository";
    }

    /**
     * This returns the entire table, unlabeled. Not generally used,
     * as clients will normally retrieve only the field meta data they
     * need using getFieldMetaData
     * @return
     */
    public static Map<String, FieldMetaData> retrieveFieldMD() {
        // Builds a new map on every call and does not touch the cache. It is also the loader that
        // getOrCompute uses.
        return INSTANCE.privateRetrieveFieldMD();
    }
    
    /**
     * This does the actual table loading. Not expected to be used outside
     * of this class.
     * @return
     */
    private Map<String, FieldMetaData> privateRetrieveFieldMD() {
        SessionExecutable<Map<String, FieldMetaData>> executable = new FieldRetriever();
        try {
            // Reuses the caller's session as read-only if one is active. Any failure is logged and
            // rethrown, and nothing is cached.
            return executable.doAsReadOnlyInCurrentSessionIfAvailable(FieldMetaDataRepository.class.getSimpleName());
        } catch (Exception e) {
            throw LoggedException.wrap(logger, "Error caching field metainfo", e);
        }
    }
    
    /**
     * Get field meta info for a given base field. This requires a
     * cached value being maintained - the value is loaded on first
     * use.
     * @param fieldName
     * @return
     */
    public static FieldMetaData getFieldMetaData(final String fieldName) {
        return INSTANCE.privateGetFieldMetaData(fieldName);
    }
    
    /**
     * Get field meta info for a given base field. This requires a
     * cached value being maintained - the value is loaded on first
     * use.
     * @param fieldName
     * @return
     */
    private FieldMetaData privateGetFieldMetaData(final String fieldName) {
        // Null or empty names return null without loading the cache.
        if (StringUtilities.isEmptyOrNull(fieldName)) {
            return null; // This is the safe thing to do.
        }
        // The whole field table is loaded once, on the first lookup, and held as one value.
        final Map<String, FieldMetaData> fieldMetaRepository = getOrCompute(FieldMetaDataRepository::retrieveFieldMD);
        // Keys are trimmed FLD_NAME values, so a padded name finds nothing.
        return fieldMetaRepository.get(fieldName);
    }

    /**
     * Get non-null field meta info for the given field. If the field is
     * not known, a warning is logged and a field meta data with only the
     * field name set is returned.
     * 
     * @param fieldName
     * @return FieldMetaData, but it might have unset types in it
     */
    public static FieldMetaData getNonnullFieldMetaData(final String fieldName) {
        final FieldMetaData result = getFieldMetaData(fieldName);
        if (result != null) {
            return result;
        }
        // The placeholder is not cached, so this warning repeats on every call for the same
        // unknown field.
        logger.warn("Missing Field Meta Data '" + fieldName + "'");
        return new FieldMetaData(fieldName);
    }
    
    private static final class FieldRetriever extends SessionExecutable<Map<String, FieldMetaData>> {
        @Override
        public Map<String, FieldMetaData> execute() {
            // Fields without a base field are loaded first so that derived fields in the second
            // query can find their base in the map.
            PreparedStatement statement = this.getSession().createPreparedStatement(
                    // @formatter:off
                    "select FLD_NAME, BASE_FLD_NAME, DATA_TYPE_FLG, EXT_DATA_TYPE_FLG, SIGNED_SW, FLD_PRECISION, FLD_SCALE"
                    + " from CI_MD_FLD WHERE BASE_FLD_NAME = ' '",
                    // @formatter:on
                    this.getClass().getName());
            List<SQLResultRow> list;
            try {
                list = statement.list();
            } finally {
                if (statement != null) {
                    statement.close();
                }
            }
            // add to map
            Map<String, FieldMetaData> result = new HashMap<>(list.size());
            populateFieldMetaData(result, list);
            
            // now, all the entries with base fields.
            statement = this.getSession().createPreparedStatement(
                    // @formatter:off
                    "select FLD_NAME, BASE_FLD_NAME, DATA_TYPE_FLG, EXT_DATA_TYPE_FLG, SIGNED_SW, FLD_PRECISION, FLD_SCALE"
                    + " from CI_MD_FLD WHERE BASE_FLD_NAME <> ' '",
                    // @formatter:on
                    this.getClass().getName());
            try {
                list = statement.list();
            } finally {
                if (statement != null) {
                    statement.close();
                }
            }
            // A base field that itself has a base is found only if its row came earlier in this
            // second result. Otherwise createFieldMD throws and the load fails.
            populateFieldMetaData(result, list);
            return result;
        }

        private void populateFieldMetaData(Map<String, FieldMetaData> cache, List<SQLResultRow> rows) {
            for (SQLResultRow each : rows) {
                String theKey = each.getString("FLD_NAME").trim();
                FieldMetaData theFieldMD = createFieldMD(cache, theKey, each);
                // A duplicate trimmed FLD_NAME overwrites the earlier entry.
                cache.put(theKey, theFieldMD);
            }
        }

        /**
         * Create a single field meta data. This may consult a base field that is already
         * found in the map. If a base field is set, the cache passed in must already contain it.
         * 
         * @param cache a map of already known field meta data pointed to by their field name
         * @param theKey the field name to create
         * @param row contains all the relevant field meta data information. This also contains
         *     a possibly set base field. If set, then the base field must already be in the map.
         * @return a field meta data fully made up from the data in the row, or copied as appropriate
         *     from the base field.
         */
        private FieldMetaData createFieldMD(final Map<String, FieldMetaData> cache, final String theKey,
                final SQLResultRow row) {
            String baseFieldId = row.getString("BASE_FLD_NAME").trim();
            if (StringUtilities.notEmptyOrBlank(baseFieldId)) {
                // The meta data for this field is set from the base field.
                FieldMetaData baseFieldMetaData = cache.get(baseFieldId);
                if (baseFieldMetaData == null) {
                    // This would be really unexpected.
                    throw LoggedException.raised(logger, "Did not find base field '" + baseFieldId + "' pointed to by field '"
                            + theKey + "'");
                }
                // A derived field takes type, sign, precision and scale from its base and ignores
                // its own columns.
                return baseFieldMetaData.copy(theKey);
            }
            String dataType = row.getString("DATA_TYPE_FLG").trim();
            String extendedDataType = row.getString("EXT_DATA_TYPE_FLG").trim();
            boolean isSigned = row.getBoolean("SIGNED_SW").value();
            
            // Read as an integer, then widened to long to fit FieldMetaData.
            long fieldPrecision = row.getInteger("FLD_PRECISION").longValue();
            int fieldScale = row.getInteger("FLD_SCALE").intValue();

            return new FieldMetaData(theKey, dataType, extendedDataType, isSigned, fieldPrecision, fieldScale);
        }
    }
}
