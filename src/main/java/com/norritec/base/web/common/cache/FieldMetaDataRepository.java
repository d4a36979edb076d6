package com.norritec.base.web.common.cache;

import com.norritec.base.api.ApplicationCache;
import com.norritec.base.api.cache.AbstractSingleLargeCacheRetrievalRepo;
import com.norritec.base.api.service.CreationHelper;
import com.norritec.base.api.service.IItemList;
import com.norritec.base.api.service.IListBody;
import com.norritec.base.api.service.IPageBody;
import com.norritec.base.api.service.IPageHeader;
import com.norritec.base.api.service.IRequestContext;
import com.norritec.base.web.common.IFieldMDRepository;
import com.norritec.base.web.common.IFieldMetaData;
import com.norritec.base.web.context.WebApplicationContext;
import com.norritec.serviceclient.IServiceDispatcher;
import com.norritec.serviceclient.ServiceDispatcherFactory;
import com.norritec.shared.common.LoggedException;
import com.norritec.shared.common.StringUtilities;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.HashMap;
import java.util.Map;

/**
 * Cache to obtain any field meta data read from the F1-FIELDINFOREPO service.
 *
 */
final public class FieldMetaDataRepository extends AbstractSingleLargeCacheRetrievalRepo<Map<String, IFieldMetaData>>
        implements ApplicationCache {

    private static final Logger logger = LoggerFactory.getLogger(FieldMetaDataRepository.class);
    private static final FieldMetaDataRepository INSTANCE = new FieldMetaDataRepository();

    // Names of the row fields holding the meta data
    private static final String SIGNED_SW = "SIGNED_SW";
    private static final String FLD_PRECISION = "FLD_PRECISION";
    private static final String FLD_SCALE = "FLD_SCALE";

    private FieldMetaDataRepository() {
        WebApplicationContext.getContext().registerCache(this);
    }

    /**
     * Field meta data repository backed by this cache.
     */
    public static class WebFieldMDRepository implements IFieldMDRepository {

        /**
         * Lets code that depends on IFieldMDRepository read this same cache.
         */
        @Override
        public IFieldMetaData getFieldMetaData(String fieldName) {
            return FieldMetaDataRepository.getFieldMetaData(fieldName);
        }
    }

    /**
     * @see ApplicationCache#getName
     */
    @Override
    public String getName() {
        return "WebFieldMetaDataRepository";
    }

    /**
     * Reads all field meta data from the service, bypassing the cache.
     */
    public static Map<String, IFieldMetaData> retrieveFieldMD() {
        // Calls the service every time. Only getOrCompute below keeps a result.
        return INSTANCE.privateRetrieveFieldMD();
    }
    
    private Map<String, IFieldMetaData> privateRetrieveFieldMD() {
        // Cache all at once. Execute the service and build all field meta data
        IRequestContext requestContext = CreationHelper.getInstance().buildSystemRequestContext();
        IPageHeader pageHeader = CreationHelper.getInstance().newPageHeader();
        IServiceDispatcher serviceDispatcher = ServiceDispatcherFactory.getServiceDispatcher();
        IPageBody pageBody = serviceDispatcher.readSystem("F1-FIELDINFOREPO", pageHeader, requestContext);

        // The service returns the meta data in two lists
        IItemList<? extends IListBody> list1 = pageBody.getList("FIELD_METAINFO_REPO_LIST1");
        IItemList<? extends IListBody> list2 = pageBody.getList("FIELD_METAINFO_REPO_LIST2");
        // Sized from the first list only. The map grows as the second list is added.
        Map<String, IFieldMetaData> result = new HashMap<String, IFieldMetaData>(list1.size());

        // The order matters. Rows with a base field copy an entry already in the map, so every
        // base must come from the first list or an earlier row. Otherwise createFieldMD throws.
        populateFieldMetaData(result, list1);
        populateFieldMetaData(result, list2);

        return result;
    }

    private void populateFieldMetaData(Map<String, IFieldMetaData> cache,
            IItemList<? extends IListBody> rows) {
        // Walk through the list and add meta data to the cache
        for (IListBody listBody : rows.getListBodies()) {

            // The key is the trimmed field name. A later row with the same name replaces the
            // earlier entry.
            String theKey = listBody.getString("FLD_NAME").trim(); // Still refers to the
                                                                   // FLD_NAME (so it
                                                                   // matches on-screen
                                                                   // field name)

            IFieldMetaData theFieldMD = createFieldMD(cache, theKey, listBody);
            cache.put(theKey, theFieldMD);
        }

    }

    private IFieldMetaData createFieldMD(Map<String, IFieldMetaData> cache, String theKey,
            IListBody row) {
        // Find a base attribute
        String baseFieldId = row.getString("BASE_FLD_NAME").trim();
        if (StringUtilities.notEmptyOrBlank(baseFieldId)) {
            // Base attribute was determined, find corresponding field meta data
            IFieldMetaData baseFieldMetaData = cache.get(baseFieldId);
            // A base field that has not been loaded yet is a hard error, and it stops building the
            // whole map.
            if (baseFieldMetaData == null) {
                // did not find it! data read order wrong? error!
                throw LoggedException.raised(logger, "Did not find base field '" + baseFieldId
                        + "' pointed to by field '" + theKey + "'");
            }
            // The derived field takes the base's type, sign, precision and scale under its own
            // name.
            return baseFieldMetaData.copy(theKey);
        } else {
            String dataType = row.getString("DATA_TYPE_FLG").trim();
            String extendedDataType = row.getString("EXT_DATA_TYPE_FLG").trim();
            boolean isSigned = row.getBoolean(SIGNED_SW);
            // Precision is read as a long and scale as an int.
            long fieldPrecision = row.getBigInteger(FLD_PRECISION).longValue();
            int fieldScale = row.getBigInteger(FLD_SCALE).intValue();

            return CreationHelper.getInstance().newFieldMetaData(theKey, dataType, extendedDataType,
                    isSigned, fieldPrecision, fieldScale);
        }
    }

    /**
     * Returns null if not found
     */
    public static IFieldMetaData getFieldMetaData(String fieldName) {
        return INSTANCE.privateGetFieldMetaData(fieldName);
    }

    private IFieldMetaData privateGetFieldMetaData(String fieldName) {
        // Null or empty names return null without loading the cache.
        if (StringUtilities.isEmptyOrNull(fieldName)) {
            return null;
        }
        // The whole map is loaded on the first lookup. The name is not trimmed here, so it must
        // match the trimmed FLD_NAME exactly.
        return getOrCompute(() -> retrieveFieldMD()).get(fieldName);
    }

    /**
     * Returns a field meta data instance, non null even if not found.
     */
    public static IFieldMetaData getNonnullFieldMetaData(String fieldName) {
        IFieldMetaData metaData = getFieldMetaData(fieldName);
        if (metaData != null) {
            return metaData;
        }
        // warn log it...
        logger.warn("Missing Field Meta Data '" + fieldName + "'");
        // The fallback is built from the name alone and is not cached, so each miss is warned and
        // built again.
        return CreationHelper.getInstance().newFieldMetaData(fieldName);
    }

}
