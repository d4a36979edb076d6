package com.norritec.base.domain.statistics;

import com.norritec.base.api.BindableQuery;
import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.SimpleEntityList;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.lookup.LogEntryTypeLookup;
import com.norritec.base.api.lookup.MessageParameterTypeLookup;
import com.norritec.base.api.lookup.RetentionModeFlagLookup;
import com.norritec.base.api.lookup.StatCategoryFlagLookup;
import com.norritec.base.api.lookup.StatisticsRelatedObjectTypeLookup;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.ItemList;
import com.norritec.base.api.service.ListLastInfo;
import com.norritec.base.support.pagemaintenance.EntityPageMaintenance;
import com.norritec.base.support.service.constants.BigDecimalRowField;
import com.norritec.base.support.service.constants.BigIntegerRowField;
import com.norritec.base.support.service.constants.DateTimeRowField;
import com.norritec.base.support.service.constants.LookupRowField;
import com.norritec.base.support.service.constants.StringHeaderField;
import com.norritec.base.support.service.constants.StringRowField;
import com.norritec.base.support.service.constants.XmlTypeRowField;
import com.norritec.shared.environ.DataElementDefinition;
import com.norritec.shared.environ.ListDefinition;
import com.norritec.shared.environ.ServiceListConstant;

import java.util.Map;

/**
 * Generated base for the Statistics page maintenance. The framework calls the untyped final hooks,
 * and each one casts its arguments and hands them to a typed protected hook. A subclass only
 * overrides the typed hooks. Every typed hook here is empty, except the copy hooks, which do the
 * default copy.
 */
abstract class StatisticsMaintenance_Gen extends EntityPageMaintenance<Statistics> {
    
    /**
     * Holds no defaults, so no field of this page gets a default value from here.
     */
    public interface DEFAULTS {
    }
    
    /**
     * Element names for the page. Each constant's string must match the element name in the
     * service definition exactly, because the fields are looked up by that string and not by the
     * Java name.
     */
    public interface STRUCTURE {
        public static final StringRowField BO_STATUS_CD = new StringRowField("BO_STATUS_CD");
        
        public static final StringRowField BO_STATUS_REASON_CD = new StringRowField("BO_STATUS_REASON_CD");
        
        public static final XmlTypeRowField BO_XML_DATA_AREA = new XmlTypeRowField("BO_XML_DATA_AREA");
        
        public static final StringRowField BUS_OBJ_CD = new StringRowField("BUS_OBJ_CD");
        
        public static final DateTimeRowField CRE_DTTM = new DateTimeRowField("CRE_DTTM");
        
        public static final StringRowField DESCR100 = new StringRowField("DESCR100");
        
        public static final StringRowField DESCRLONG = new StringRowField("DESCRLONG");
        
        public static final StringRowField F1_STATISTIC_CD = new StringRowField("F1_STATISTIC_CD");
        
        /**
         * Whole days only, since this is an integer field. Compare SNAPSHOT_FREQ_HOURS below,
         * which is decimal.
         */
        public static final BigIntegerRowField RETENTION_DAYS = new BigIntegerRowField("RETENTION_DAYS");
        
        public static final LookupRowField<RetentionModeFlagLookup, RetentionModeFlagLookup> RETENTION_MODE_FLG = new LookupRowField<>("RETENTION_MODE_FLG");
        
        public static final StringRowField SNAPSHOT_BO_CD = new StringRowField("SNAPSHOT_BO_CD");
        
        /**
         * Decimal, so fractional hours are allowed. For example, 0.5 is a half-hour interval and
         * 1.25 is one hour fifteen minutes.
         */
        public static final BigDecimalRowField SNAPSHOT_FREQ_HOURS = new BigDecimalRowField("SNAPSHOT_FREQ_HOURS");
        
        public static final DateTimeRowField STATUS_UPD_DTTM = new DateTimeRowField("STATUS_UPD_DTTM");
        
        public static final LookupRowField<StatCategoryFlagLookup, StatCategoryFlagLookup> STAT_CATEGORY_FLG = new LookupRowField<>("STAT_CATEGORY_FLG");
        
        public static final BigIntegerRowField VERSION = new BigIntegerRowField("VERSION");
        
        
        /**
         * Each list's name constant must equal the literal compared in the dispatch methods below.
         * If either side is renamed alone, that list falls through to invalidList.
         */
        public interface list_CHARACTERISTICS {
            public static final ServiceListConstant name = new ServiceListConstant("CHARACTERISTICS");
            public static final StringRowField ADHOC_CHAR_VAL = new StringRowField("ADHOC_CHAR_VAL");
            public static final StringRowField CHAR_TYPE_CD = new StringRowField("CHAR_TYPE_CD");
            public static final StringRowField CHAR_VAL = new StringRowField("CHAR_VAL");
            public static final StringRowField CHAR_VAL_FK1 = new StringRowField("CHAR_VAL_FK1");
            public static final StringRowField CHAR_VAL_FK2 = new StringRowField("CHAR_VAL_FK2");
            public static final StringRowField CHAR_VAL_FK3 = new StringRowField("CHAR_VAL_FK3");
            public static final StringRowField CHAR_VAL_FK4 = new StringRowField("CHAR_VAL_FK4");
            public static final StringRowField CHAR_VAL_FK5 = new StringRowField("CHAR_VAL_FK5");
            public static final StringRowField F1_STATISTIC_CD = new StringRowField("F1_STATISTIC_CD");
            public static final BigIntegerRowField SEQ_NUM = new BigIntegerRowField("SEQ_NUM");
            public static final StringRowField SRCH_CHAR_VAL = new StringRowField("SRCH_CHAR_VAL");
            public static final BigIntegerRowField VERSION = new BigIntegerRowField("VERSION");
        }
        
        /**
         * LOGS rows belong to a Statistics. They are also the parent of MESSAGE_PARAMETERS, as the
         * StatisticsLog casts further down show.
         */
        public interface list_LOGS {
            public static final ServiceListConstant name = new ServiceListConstant("LOGS");
            public static final StringRowField ADHOC_CHAR_VAL = new StringRowField("ADHOC_CHAR_VAL");
            public static final StringRowField BO_STATUS_CD = new StringRowField("BO_STATUS_CD");
            public static final StringRowField BO_STATUS_REASON_CD = new StringRowField("BO_STATUS_REASON_CD");
            public static final StringRowField CHAR_TYPE_CD = new StringRowField("CHAR_TYPE_CD");
            public static final StringRowField CHAR_VAL = new StringRowField("CHAR_VAL");
            public static final StringRowField CHAR_VAL_FK1 = new StringRowField("CHAR_VAL_FK1");
            public static final StringRowField CHAR_VAL_FK2 = new StringRowField("CHAR_VAL_FK2");
            public static final StringRowField CHAR_VAL_FK3 = new StringRowField("CHAR_VAL_FK3");
            public static final StringRowField CHAR_VAL_FK4 = new StringRowField("CHAR_VAL_FK4");
            public static final StringRowField CHAR_VAL_FK5 = new StringRowField("CHAR_VAL_FK5");
            public static final StringRowField DESCRLONG = new StringRowField("DESCRLONG");
            public static final StringRowField F1_STATISTIC_CD = new StringRowField("F1_STATISTIC_CD");
            public static final DateTimeRowField LOG_DTTM = new DateTimeRowField("LOG_DTTM");
            public static final LookupRowField<LogEntryTypeLookup, LogEntryTypeLookup> LOG_ENTRY_TYPE_FLG = new LookupRowField<>("LOG_ENTRY_TYPE_FLG");
            public static final BigIntegerRowField MESSAGE_CAT_NBR = new BigIntegerRowField("MESSAGE_CAT_NBR");
            public static final BigIntegerRowField MESSAGE_NBR = new BigIntegerRowField("MESSAGE_NBR");
            public static final BigIntegerRowField SEQNO = new BigIntegerRowField("SEQNO");
            public static final StringRowField USER_ID = new StringRowField("USER_ID");
            public static final BigIntegerRowField VERSION = new BigIntegerRowField("VERSION");
        }
        
        /**
         * This list hangs under a LOGS row and not under the Statistics root. Every hook for it
         * receives a StatisticsLog as owner or parent.
         */
        public interface list_MESSAGE_PARAMETERS {
            public static final ServiceListConstant name = new ServiceListConstant("MESSAGE_PARAMETERS");
            public static final StringRowField F1_STATISTIC_CD = new StringRowField("F1_STATISTIC_CD");
            public static final LookupRowField<MessageParameterTypeLookup, MessageParameterTypeLookup> MSG_PARM_TYP_FLG = new LookupRowField<>("MSG_PARM_TYP_FLG");
            public static final StringRowField MSG_PARM_VAL = new StringRowField("MSG_PARM_VAL");
            public static final BigIntegerRowField PARM_SEQ = new BigIntegerRowField("PARM_SEQ");
            public static final BigIntegerRowField SEQNO = new BigIntegerRowField("SEQNO");
            public static final BigIntegerRowField VERSION = new BigIntegerRowField("VERSION");
        }
        
        /**
         * Each row has up to five PK_VALUE columns, so the key of the related maintenance object
         * named in MAINT_OBJ_CD can span up to five parts.
         */
        public interface list_RELATED_OBJECTS {
            public static final ServiceListConstant name = new ServiceListConstant("RELATED_OBJECTS");
            public static final StringRowField F1_STATISTIC_CD = new StringRowField("F1_STATISTIC_CD");
            public static final StringRowField MAINT_OBJ_CD = new StringRowField("MAINT_OBJ_CD");
            public static final StringRowField PK_VALUE1 = new StringRowField("PK_VALUE1");
            public static final StringRowField PK_VALUE2 = new StringRowField("PK_VALUE2");
            public static final StringRowField PK_VALUE3 = new StringRowField("PK_VALUE3");
            public static final StringRowField PK_VALUE4 = new StringRowField("PK_VALUE4");
            public static final StringRowField PK_VALUE5 = new StringRowField("PK_VALUE5");
            public static final BigIntegerRowField SEQ_NUM = new BigIntegerRowField("SEQ_NUM");
            public static final LookupRowField<StatisticsRelatedObjectTypeLookup, StatisticsRelatedObjectTypeLookup> STATS_REL_OBJ_TYPE_FLG = new LookupRowField<>("STATS_REL_OBJ_TYPE_FLG");
            public static final BigIntegerRowField VERSION = new BigIntegerRowField("VERSION");
        }
        
        /**
         * The page is keyed by the statistic code alone, which is the one header field.
         */
        public interface HEADER {
            public static final StringHeaderField F1_STATISTIC_CD = new StringHeaderField("F1_STATISTIC_CD");
        }
    }
    
    /**
     * The final root bridges below only cast and forward. Passing an entity or DTO of another type
     * fails with ClassCastException before any subclass hook runs.
     */
    @Override
	protected final void afterReadRoot(DataElement targetElement, BusinessEntity sourceEntity) {
		afterReadRoot(targetElement, (Statistics)sourceEntity);
	}
    
    @Override
	protected final void beforeChangeRoot(DataElement sourceElement, DataTransferObject newDTO,
			BusinessEntity originalEntity) {
		// The DTO holds the incoming values and originalEntity holds the values still stored. An
		// override can compare the two here, because nothing has been applied yet.
		beforeChangeRoot(sourceElement, (Statistics_DTO)newDTO, (Statistics)originalEntity);
	}
    
    @Override
	protected final void afterChangeRoot(DataElement sourceElement, BusinessEntity targetEntity) {
		afterChangeRoot(sourceElement, (Statistics)targetEntity);
	}
    
    @Override
	protected final void beforeAddRoot(DataElement sourceElement, DataTransferObject newDTO) {
		beforeAddRoot(sourceElement, (Statistics_DTO)newDTO);
	}
    
    @Override
	protected final void afterAddRoot(DataElement sourceElement, BusinessEntity newEntity) {
		afterAddRoot(sourceElement, (Statistics)newEntity);
	}
    
    @Override
	protected final void aboutToDeleteRoot(DataElement sourceElement, BusinessEntity targetEntity) {
		aboutToDeleteRoot(sourceElement, (Statistics)targetEntity);
	}
    
    /**
     * Narrows the generic id to Statistics_Id for the typed copy hook. Any other id type fails the
     * cast.
     */
    @Override
	protected final Statistics copyEntityRoot(Statistics original,
			Map<String, Object> newIdFields, EntityId<? super Statistics> newId,
			DataElementDefinition childDefinition) {
		return copyEntityRoot(original, newIdFields, (Statistics_Id) newId, childDefinition);
	}
    
    
    /**
	 * No-op.  Override to add implementation specific logic which needs to
	 * be executed after this bo is read.
	 *
	 * @param targetElement Target element to update.
	 * @param sourceStatistics The source record used to populate the
	 * element.
	 */
    protected void afterReadRoot(DataElement targetElement, Statistics sourceStatistics) {
	}
    
    /**
	 * No-op.  Override to add implementation specific logic which needs to
	 * be executed before the BO specified by the newDTO overwrites the BO
	 * specified by the originalStatistics.
	 *
	 * @param sourceElement
	 * @param newDTO The new values for the entity.
	 * @param originalStatistics The original specified by the element path.
	 */
    protected void beforeChangeRoot(DataElement sourceElement, Statistics_DTO newDTO, Statistics originalStatistics) {
	}
    
    /**
	 * No-op.  Override to add implementation specific logic which needs to
	 * be executed after the BO specified by the newDTO has overwritten the
	 * BO specified by the targetStatistics.
	 *
	 * @param sourceElement
	 * @param targetStatistics BO after any updates from the newDTO are
	 * applied.
	 */
    protected void afterChangeRoot(DataElement sourceElement, Statistics targetStatistics) {
	}
    
    /**
	 * No-op.  Override to add implementation specific logic which needs to
	 * be executed before the adding of the new entity described by the
	 * element.
	 *
	 * @param sourceElement
	 * @param newDTO The data used to create the new entity.
	 */
    protected void beforeAddRoot(DataElement sourceElement, Statistics_DTO newDTO) {
	}
    
    /**
	 * No-op.  Override to add implementation specific logic which needs to
	 * be executed after the adding of the new entity described by the
	 * element.
	 *
	 * @param sourceElement
	 * @param newStatistics The newly created and persisted entity.
	 */
    protected void afterAddRoot(DataElement sourceElement, Statistics newStatistics) {
	}
    
    /**
	 * No-op.  Override to add implementation specific logic which needs to
	 * be executed before the delete of the BO specified by the
	 * targetStatistics.
	 *
	 * @param sourceElement
	 * @param targetStatistics The entity about to be deleted.
	 */
    protected void aboutToDeleteRoot(DataElement sourceElement, Statistics targetStatistics) {
	}
    
    /**
	 * Peforms a deep copy.  Any list which should not be copied should be overridden
	 * with an empty implementation.  Subclasses should call
	 * <code>super.copyEntity()</code>
	 *
	 * @param originalStatistics The BO from which data is being read into the copy.
	 * @param newIdFields  A map containing new values for the id fields in the original BO.
	 * @param newId The id of the new BO being created.
	 * @param childDefinition  The data element definition for the root of the page.
	 * @return Statistics The newly created copy.
	 */
    protected Statistics copyEntityRoot(Statistics originalStatistics,
			Map<String, Object> newIdFields, Statistics_Id newId,
			DataElementDefinition childDefinition) {
		// Delegates to the framework's copy using the caller's newIdFields and newId. An override
		// that skips this call gets no copy of the root unless it builds one itself.
		Statistics newBo = privateCopyEntity(originalStatistics,
			newIdFields, newId, childDefinition);
		return newBo;
	}
    
    /**
     * All the list dispatchers below share one pattern. The list name is compared by exact,
     * case-sensitive string match, the first match returns, and anything else goes to invalidList.
     * The literal is on the left, so a null listName does not throw here and is passed to
     * invalidList.
     */
    @Override
	protected final void afterPopulateElement(DataElement targetElement,
			String listName, BusinessEntity sourceEntity) {
		// The four names are distinct, so the order of these checks does not change which hook
		// runs.
		if ("CHARACTERISTICS".equals(listName)) {
			afterPopulateElement_CHARACTERISTICS(targetElement, sourceEntity);
			return;
		}
		if ("LOGS".equals(listName)) {
			afterPopulateElement_LOGS(targetElement, sourceEntity);
			return;
		}
		if ("MESSAGE_PARAMETERS".equals(listName)) {
			afterPopulateElement_MESSAGE_PARAMETERS(targetElement, sourceEntity);
			return;
		}
		if ("RELATED_OBJECTS".equals(listName)) {
			afterPopulateElement_RELATED_OBJECTS(targetElement, sourceEntity);
			return;
		}
		// Reached for any name other than the four lists, including null and names that differ
		// only in case.
		invalidList(listName);
	}
    
    /**
     * Called before the changed DTO is applied to an existing child row. The hook receives the
     * original entity, not the updated one.
     */
    @Override
	protected final void beforeChangeElement(DataElement element,
			String listName, DataTransferObject sourceDto,
			BusinessEntity originalEntity) {
		if ("CHARACTERISTICS".equals(listName)) {
			beforeChangeElement_CHARACTERISTICS(element, sourceDto, originalEntity);
			return;
		}
		if ("LOGS".equals(listName)) {
			beforeChangeElement_LOGS(element, sourceDto, originalEntity);
			return;
		}
		if ("MESSAGE_PARAMETERS".equals(listName)) {
			beforeChangeElement_MESSAGE_PARAMETERS(element, sourceDto, originalEntity);
			return;
		}
		if ("RELATED_OBJECTS".equals(listName)) {
			beforeChangeElement_RELATED_OBJECTS(element, sourceDto, originalEntity);
			return;
		}
		invalidList(listName);
	}
    
    /**
     * Called before a new child row is created. At this point only the DTO exists, with no entity
     * yet.
     */
    @Override
	protected final void beforeAddElement(DataElement sourceElement,
			String listName, DataTransferObject newDto) {
		if ("CHARACTERISTICS".equals(listName)) {
			beforeAddElement_CHARACTERISTICS(sourceElement, newDto);
			return;
		}
		if ("LOGS".equals(listName)) {
			beforeAddElement_LOGS(sourceElement, newDto);
			return;
		}
		if ("MESSAGE_PARAMETERS".equals(listName)) {
			beforeAddElement_MESSAGE_PARAMETERS(sourceElement, newDto);
			return;
		}
		if ("RELATED_OBJECTS".equals(listName)) {
			beforeAddElement_RELATED_OBJECTS(sourceElement, newDto);
			return;
		}
		invalidList(listName);
	}
    
    @Override
	protected final void afterChangeElement(DataElement element,
			String listName, BusinessEntity entity) {
		if ("CHARACTERISTICS".equals(listName)) {
			afterChangeElement_CHARACTERISTICS(element, entity);
			return;
		}
		if ("LOGS".equals(listName)) {
			afterChangeElement_LOGS(element, entity);
			return;
		}
		if ("MESSAGE_PARAMETERS".equals(listName)) {
			afterChangeElement_MESSAGE_PARAMETERS(element, entity);
			return;
		}
		if ("RELATED_OBJECTS".equals(listName)) {
			afterChangeElement_RELATED_OBJECTS(element, entity);
			return;
		}
		invalidList(listName);
	}
    
    @Override
	protected final void afterAddElement(DataElement sourceElement,
			String listName, BusinessEntity targetEntity) {
		if ("CHARACTERISTICS".equals(listName)) {
			afterAddElement_CHARACTERISTICS(sourceElement, targetEntity);
			return;
		}
		if ("LOGS".equals(listName)) {
			afterAddElement_LOGS(sourceElement, targetEntity);
			return;
		}
		if ("MESSAGE_PARAMETERS".equals(listName)) {
			afterAddElement_MESSAGE_PARAMETERS(sourceElement, targetEntity);
			return;
		}
		if ("RELATED_OBJECTS".equals(listName)) {
			afterAddElement_RELATED_OBJECTS(sourceElement, targetEntity);
			return;
		}
		invalidList(listName);
	}
    
    /**
     * Deletion hooks receive only the id, not the entity. Each typed hook gets it cast to that
     * list's id class.
     */
    @Override
	protected final void aboutToDeleteElement(DataElement sourceElement,
			String listName, EntityId targetId) {
		if ("CHARACTERISTICS".equals(listName)) {
			aboutToDeleteElement_CHARACTERISTICS(sourceElement, targetId);
			return;
		}
		if ("LOGS".equals(listName)) {
			aboutToDeleteElement_LOGS(sourceElement, targetId);
			return;
		}
		if ("MESSAGE_PARAMETERS".equals(listName)) {
			aboutToDeleteElement_MESSAGE_PARAMETERS(sourceElement, targetId);
			return;
		}
		if ("RELATED_OBJECTS".equals(listName)) {
			aboutToDeleteElement_RELATED_OBJECTS(sourceElement, targetId);
			return;
		}
		invalidList(listName);
	}
    
    /**
     * Runs after a list has been read into the page. The parent passed on is the owner of that
     * list, which is a StatisticsLog for MESSAGE_PARAMETERS.
     */
    @Override
	protected final void afterPopulateList(String listName,
			ItemList<DataElement> targetList, SimpleEntityList sourceList,
			BusinessEntity sourceListParent) {
		if ("CHARACTERISTICS".equals(listName)) {
			afterPopulateList_CHARACTERISTICS(targetList, sourceList, sourceListParent);
			return;
		}
		if ("LOGS".equals(listName)) {
			afterPopulateList_LOGS(targetList, sourceList, sourceListParent);
			return;
		}
		if ("MESSAGE_PARAMETERS".equals(listName)) {
			afterPopulateList_MESSAGE_PARAMETERS(targetList, sourceList, sourceListParent);
			return;
		}
		if ("RELATED_OBJECTS".equals(listName)) {
			afterPopulateList_RELATED_OBJECTS(targetList, sourceList, sourceListParent);
			return;
		}
		invalidList(listName);
	}
    
    /**
     * Runs before a list's query is executed, so a subclass can bind extra values. The parent
     * entity passed on is the query's parent record.
     */
    @Override
	protected final void bindListQuery(String listName, BindableQuery query,
			BusinessEntity parentEntity) {
		if ("CHARACTERISTICS".equals(listName)) {
			bindListQuery_CHARACTERISTICS(query, parentEntity);
			return;
		}
		if ("LOGS".equals(listName)) {
			bindListQuery_LOGS(query, parentEntity);
			return;
		}
		if ("MESSAGE_PARAMETERS".equals(listName)) {
			bindListQuery_MESSAGE_PARAMETERS(query, parentEntity);
			return;
		}
		if ("RELATED_OBJECTS".equals(listName)) {
			bindListQuery_RELATED_OBJECTS(query, parentEntity);
			return;
		}
		invalidList(listName);
	}
    
    /**
     * Copies one child list from the original owner to the new owner. parentIdFields carries the
     * new parent's id values for the copied children.
     */
    @Override
	protected final void copyList(BusinessEntity originalOwner,
			BusinessEntity newOwner, Map<String, Object> parentIdFields,
			ListDefinition listDef, String listName) {
		if ("CHARACTERISTICS".equals(listName)) {
			copyList_CHARACTERISTICS(originalOwner, newOwner, parentIdFields, listDef);
			return;
		}
		if ("LOGS".equals(listName)) {
			copyList_LOGS(originalOwner, newOwner, parentIdFields, listDef);
			return;
		}
		if ("MESSAGE_PARAMETERS".equals(listName)) {
			copyList_MESSAGE_PARAMETERS(originalOwner, newOwner, parentIdFields, listDef);
			return;
		}
		if ("RELATED_OBJECTS".equals(listName)) {
			copyList_RELATED_OBJECTS(originalOwner, newOwner, parentIdFields, listDef);
			return;
		}
		invalidList(listName);
	}
    
    /**
     * The unknown-name branch here must still return a value to compile. The null below is
     * returned only if invalidList returns normally.
     */
    @Override
	protected final <E extends BusinessEntity> E copyEntity(E original,
			Map<String, Object> newIdFields, EntityId<E> newId,
			DataElementDefinition childDefinition, String listName) {
		if ("CHARACTERISTICS".equals(listName)) {
			return copyEntity_CHARACTERISTICS(original, newIdFields, newId, childDefinition);
		}
		if ("LOGS".equals(listName)) {
			return copyEntity_LOGS(original, newIdFields, newId, childDefinition);
		}
		if ("MESSAGE_PARAMETERS".equals(listName)) {
			return copyEntity_MESSAGE_PARAMETERS(original, newIdFields, newId, childDefinition);
		}
		if ("RELATED_OBJECTS".equals(listName)) {
			return copyEntity_RELATED_OBJECTS(original, newIdFields, newId, childDefinition);
		}
		// Unlike the void dispatchers, this branch is followed by a return.
		invalidList(listName);
		// Callers get null here for an unrecognised list name if invalidList comes back without
		// throwing.
		return null;
	}
    
    @Override
	protected final void afterSaveList(String listName,
			ItemList<DataElement> sourceList, SimpleEntityList entityList,
			BusinessEntity parentEntity) {
		if ("CHARACTERISTICS".equals(listName)) {
			afterSaveList_CHARACTERISTICS(sourceList, entityList, parentEntity);
			return;
		}
		if ("LOGS".equals(listName)) {
			afterSaveList_LOGS(sourceList, entityList, parentEntity);
			return;
		}
		if ("MESSAGE_PARAMETERS".equals(listName)) {
			afterSaveList_MESSAGE_PARAMETERS(sourceList, entityList, parentEntity);
			return;
		}
		if ("RELATED_OBJECTS".equals(listName)) {
			afterSaveList_RELATED_OBJECTS(sourceList, entityList, parentEntity);
			return;
		}
		invalidList(listName);
	}
    
    /**
     * No list is created through this hook. Whatever name reaches it, even one of the four lists
     * above, is passed to invalidList.
     */
    @Override
	protected final void createList(ItemList<DataElement> itemList,
			DataElement sourceParentElement, BusinessEntity sourceParentEntity,
			DataElementDefinition elementDef, ListLastInfo lastInfo) {
		// The name is read from the item list itself, because this hook has no listName parameter.
		final String listName = itemList.getName();
		invalidList(listName);
	}
    
    /**
     * As with createList, every name reaching this hook goes to invalidList. The method is final,
     * so a subclass cannot take over saving a list here.
     */
    @Override
	protected final void saveList(String listName,
			DataElement sourceParentElement, BusinessEntity sourceParentEntity,
			DataElementDefinition childElementDef,
			ItemList<DataElement> theList) {
		invalidList(listName);
	}
    
    
	/**
	 * The per-list private bridges cast the generic list and parent to the Statistics types. Any
	 * other runtime type fails with ClassCastException.
	 */
	private void afterPopulateList_CHARACTERISTICS(ItemList<DataElement> targetList,
			SimpleEntityList sourceList, BusinessEntity sourceListParent) {
		afterPopulateList_CHARACTERISTICS(targetList, (StatisticsCharacteristics)sourceList, (Statistics)sourceListParent);
	}
    
    /**
     * Empty hook, called after the CHARACTERISTICS rows have been read. targetList holds the page
     * elements and characteristics holds the entity list they came from.
     */
    protected void afterPopulateList_CHARACTERISTICS(ItemList<DataElement> targetList,
			StatisticsCharacteristics characteristics, Statistics sourceStatistics) {
	}
    
    private void copyList_CHARACTERISTICS(BusinessEntity originalOwner,
			BusinessEntity newOwner, Map<String, Object> parentIdFields,
			ListDefinition listDef) {
		copyList_CHARACTERISTICS((Statistics)originalOwner, (Statistics)newOwner, parentIdFields, listDef);
	}
    
    /**
     * Overriding this with an empty body leaves characteristics out of a copied Statistics.
     * Calling super keeps the default copy.
     */
    protected void copyList_CHARACTERISTICS(Statistics originalOwner,
			Statistics newOwner, Map<String, Object> parentIdFields,
			ListDefinition listDef) {
		// Copies every row of the list into newOwner, using parentIdFields for the new parent's
		// key.
		privateCopyList(originalOwner, newOwner, parentIdFields, listDef);
	}
    
    private void afterPopulateElement_CHARACTERISTICS(DataElement targetElement,
			BusinessEntity sourceEntity) {
		afterPopulateElement_CHARACTERISTICS(targetElement, (StatisticsCharacteristic)sourceEntity);
	}
    
    private void beforeChangeElement_CHARACTERISTICS(DataElement sourceElement,
			DataTransferObject changedDto, BusinessEntity originalEntity) {
		beforeChangeElement_CHARACTERISTICS(sourceElement, (StatisticsCharacteristic_DTO)changedDto, (StatisticsCharacteristic)originalEntity);
	}
    
    private void beforeAddElement_CHARACTERISTICS(DataElement sourceElement,
			DataTransferObject newDto) {
		beforeAddElement_CHARACTERISTICS(sourceElement, (StatisticsCharacteristic_DTO)newDto);
	}
    
    private void afterChangeElement_CHARACTERISTICS(DataElement sourceElement,
			BusinessEntity targetEntity) {
		afterChangeElement_CHARACTERISTICS(sourceElement, (StatisticsCharacteristic)targetEntity);
	}
    
    private void afterAddElement_CHARACTERISTICS(DataElement sourceElement,
			BusinessEntity targetEntity) {
		afterAddElement_CHARACTERISTICS(sourceElement, (StatisticsCharacteristic)targetEntity);
	}
    
    /**
     * The cast to E is unchecked. Through erasure it is only a cast to BusinessEntity, so a wrong
     * return type from an override is not caught here. It surfaces at the caller that uses the
     * result.
     */
    private <E extends BusinessEntity> E copyEntity_CHARACTERISTICS(E original,
			Map<String, Object> newIdFields, EntityId<E> newId,
			DataElementDefinition childDefinition) {
		// The narrowing casts on original and newId are checked. A non-characteristic argument
		// fails here.
		return (E) copyEntity_CHARACTERISTICS((StatisticsCharacteristic)original, newIdFields, (StatisticsCharacteristic_Id) newId, childDefinition);
	}
    
    
    /**
	 * No-op.  Override to add implementation specific logic which needs to
	 * be executed after this bo is read.
	 *
	 * @param targetDataElement Target element to update.
	 * @param sourceStatisticsCharacteristic The source record used to populate the
	 * element.
	 */
    protected void afterPopulateElement_CHARACTERISTICS(DataElement targetDataElement, StatisticsCharacteristic sourceStatisticsCharacteristic) {
	}
    
    /**
	 * No-op.  Override to add implementation specific logic which needs to
	 * be executed before the BO specified by the changedDTO overwrites the
	 * BO specified by the originalStatisticsCharacteristic.
	 *
	 * @param sourceDataElement
	 * @param changedDTO The new values for the entity.
	 * @param originalStatisticsCharacteristic The original specified by the element path.
	 */
    protected void beforeChangeElement_CHARACTERISTICS(DataElement sourceDataElement, StatisticsCharacteristic_DTO changedDTO, StatisticsCharacteristic originalStatisticsCharacteristic) {
	}
    
    /**
	 * No-op.  Override to add implementation specific logic which needs to
	 * be executed before the adding of the new entity described by the
	 * element.
	 *
	 * @param sourceDataElement
	 * @param newStatisticsCharacteristicDTO The data used to create the new entity.
	 */
    protected void beforeAddElement_CHARACTERISTICS(DataElement sourceDataElement, StatisticsCharacteristic_DTO newStatisticsCharacteristicDTO) {
	}
    
    /**
	 * No-op.  Override to add implementation specific logic which needs to
	 * be executed after the BO specified by the changedDTO has overwritten the
	 * BO specified by the targetStatisticsCharacteristic.
	 *
	 * @param sourceDataElement
	 * @param targetStatisticsCharacteristic BO after any updates from the changedDTO are
	 * applied.
	 */
    protected void afterChangeElement_CHARACTERISTICS(DataElement sourceDataElement, StatisticsCharacteristic targetStatisticsCharacteristic) {
	}
    
    /**
	 * No-op.  Override to add implementation specific logic which needs to
	 * be executed after the adding of the new entity described by the
	 * element.
	 *
	 * @param sourceDataElement
	 * @param targetStatisticsCharacteristic The newly created and peristed entity.
	 */
    protected void afterAddElement_CHARACTERISTICS(DataElement sourceDataElement, StatisticsCharacteristic targetStatisticsCharacteristic) {
	}
    
    /**
	 * Peforms a deep copy.  Any list which should not be copied should be overriden
	 * with an empty implementation.  Subclasses should call
	 * <code>super.copyEntity()</code>
	 *
	 * @param originalStatisticsCharacteristic The BO from which data is being read into the copy.
	 * @param newIdFields  A map containing new values for the id fields in the original BO.
	 * @param newId The id of the new BO being created.
	 * @param childDefinition  The data element definition for the root of the page.
	 * @return StatisticsCharacteristic The newly created copy.
	 */
    protected StatisticsCharacteristic copyEntity_CHARACTERISTICS(StatisticsCharacteristic originalStatisticsCharacteristic,
			Map<String, Object> newIdFields,
			StatisticsCharacteristic_Id newId,
			DataElementDefinition childDefinition) {
		// Keep this call when overriding, or the characteristic row is not copied.
		StatisticsCharacteristic newBo = privateCopyEntity(originalStatisticsCharacteristic,
			newIdFields, newId, childDefinition);
		return newBo;
	}
    
    private void aboutToDeleteElement_CHARACTERISTICS(DataElement sourceElement,
			EntityId targetId) {
		aboutToDeleteElement_CHARACTERISTICS(sourceElement, (StatisticsCharacteristic_Id)targetId);
	}
    
    
    /**
	 * No-op.  Override to add implementation specific logic which needs to
	 * be executed before the delete of the BO specified by the
	 * targetStatisticsCharacteristicId.
	 *
	 * @param sourceElement
	 * @param targetStatisticsCharacteristicId  BO id that will be deleted.
	 */
    protected void aboutToDeleteElement_CHARACTERISTICS(DataElement sourceElement, StatisticsCharacteristic_Id targetStatisticsCharacteristicId) {
	}
    
    /**
     * The parent is cast to Statistics, because characteristics are children of the root.
     */
    private void bindListQuery_CHARACTERISTICS(BindableQuery query,
			BusinessEntity parentEntity) {
		bindListQuery_CHARACTERISTICS(query, (Statistics)parentEntity);
	}
    
    
    /**
	 * No-op.  Override to add implementation specific logic which needs to
	 * be apply before the specified query is run.
	 *
	 * @param query The query that is about to be run.
	 * @param parentStatistics  The parent record for the list that is being populated.
	 */
    protected void bindListQuery_CHARACTERISTICS(BindableQuery query, Statistics parentStatistics) {
	}
    
    /**
     * entityList holds the rows as saved, while sourceList holds what the page sent. The two may
     * differ after the save.
     */
    private void afterSaveList_CHARACTERISTICS(ItemList<DataElement> sourceList,
			SimpleEntityList entityList, BusinessEntity parentEntity) {
		afterSaveList_CHARACTERISTICS(sourceList, (StatisticsCharacteristics)entityList, (Statistics)parentEntity);
	}
    
    
    /**
	 * No-op.  Override to add implementation specific logic which needs to
	 * be executed after the specified list of children have been saved.
	 *
	 * @param sourceList List of elements specified in the page.
	 * @param characteristics List of records as they exist after save.
	 * @param parentStatistics The parent record of the children in the entity
	 * list.
	 */
    protected void afterSaveList_CHARACTERISTICS(ItemList<DataElement> sourceList,
			StatisticsCharacteristics characteristics, Statistics parentStatistics) {
	}
    
    private void afterPopulateList_LOGS(ItemList<DataElement> targetList,
			SimpleEntityList sourceList, BusinessEntity sourceListParent) {
		afterPopulateList_LOGS(targetList, (StatisticsLogs)sourceList, (Statistics)sourceListParent);
	}
    
    /**
     * Empty hook, called after the LOGS rows have been read into targetList.
     */
    protected void afterPopulateList_LOGS(ItemList<DataElement> targetList,
			StatisticsLogs logs, Statistics sourceStatistics) {
	}
    
    private void copyList_LOGS(BusinessEntity originalOwner,
			BusinessEntity newOwner, Map<String, Object> parentIdFields,
			ListDefinition listDef) {
		copyList_LOGS((Statistics)originalOwner, (Statistics)newOwner, parentIdFields, listDef);
	}
    
    /**
     * Overriding this with an empty body leaves the log rows out of a copied Statistics. The copy
     * of MESSAGE_PARAMETERS is reached through each log row, so with no log rows copied there is
     * no log row to carry those parameters.
     */
    protected void copyList_LOGS(Statistics originalOwner,
			Statistics newOwner, Map<String, Object> parentIdFields,
			ListDefinition listDef) {
		// Same default copy as for characteristics, applied to the log rows.
		privateCopyList(originalOwner, newOwner, parentIdFields, listDef);
	}
    
    private void afterPopulateElement_LOGS(DataElement targetElement,
			BusinessEntity sourceEntity) {
		afterPopulateElement_LOGS(targetElement, (StatisticsLog)sourceEntity);
	}
    
    private void beforeChangeElement_LOGS(DataElement sourceElement,
			DataTransferObject changedDto, BusinessEntity originalEntity) {
		beforeChangeElement_LOGS(sourceElement, (StatisticsLog_DTO)changedDto, (StatisticsLog)originalEntity);
	}
    
    private void beforeAddElement_LOGS(DataElement sourceElement,
			DataTransferObject newDto) {
		beforeAddElement_LOGS(sourceElement, (StatisticsLog_DTO)newDto);
	}
    
    private void afterChangeElement_LOGS(DataElement sourceElement,
			BusinessEntity targetEntity) {
		afterChangeElement_LOGS(sourceElement, (StatisticsLog)targetEntity);
	}
    
    private void afterAddElement_LOGS(DataElement sourceElement,
			BusinessEntity targetEntity) {
		afterAddElement_LOGS(sourceElement, (StatisticsLog)targetEntity);
	}
    
    /**
     * The cast to E is unchecked, as in the characteristics bridge. Only the StatisticsLog and
     * StatisticsLog_Id casts are checked at run time.
     */
    private <E extends BusinessEntity> E copyEntity_LOGS(E original,
			Map<String, Object> newIdFields, EntityId<E> newId,
			DataElementDefinition childDefinition) {
		return (E) copyEntity_LOGS((StatisticsLog)original, newIdFields, (StatisticsLog_Id) newId, childDefinition);
	}
    
    
    /**
	 * No-op.  Override to add implementation specific logic which needs to
	 * be executed after this bo is read.
	 *
	 * @param targetDataElement Target element to update.
	 * @param sourceStatisticsLog The source record used to populate the
	 * element.
	 */
    protected void afterPopulateElement_LOGS(DataElement targetDataElement, StatisticsLog sourceStatisticsLog) {
	}
    
    /**
	 * No-op.  Override to add implementation specific logic which needs to
	 * be executed before the BO specified by the changedDTO overwrites the
	 * BO specified by the originalStatisticsLog.
	 *
	 * @param sourceDataElement
	 * @param changedDTO The new values for the entity.
	 * @param originalStatisticsLog The original specified by the element path.
	 */
    protected void beforeChangeElement_LOGS(DataElement sourceDataElement, StatisticsLog_DTO changedDTO, StatisticsLog originalStatisticsLog) {
	}
    
    /**
	 * No-op.  Override to add implementation specific logic which needs to
	 * be executed before the adding of the new entity described by the
	 * element.
	 *
	 * @param sourceDataElement
	 * @param newStatisticsLogDTO The data used to create the new entity.
	 */
    protected void beforeAddElement_LOGS(DataElement sourceDataElement, StatisticsLog_DTO newStatisticsLogDTO) {
	}
    
    /**
	 * No-op.  Override to add implementation specific logic which needs to
	 * be executed after the BO specified by the changedDTO has overwritten the
	 * BO specified by the targetStatisticsLog.
	 *
	 * @param sourceDataElement
	 * @param targetStatisticsLog BO after any updates from the changedDTO are
	 * applied.
	 */
    protected void afterChangeElement_LOGS(DataElement sourceDataElement, StatisticsLog targetStatisticsLog) {
	}
    
    /**
	 * No-op.  Override to add implementation specific logic which needs to
	 * be executed after the adding of the new entity described by the
	 * element.
	 *
	 * @param sourceDataElement
	 * @param targetStatisticsLog The newly created and peristed entity.
	 */
    protected void afterAddElement_LOGS(DataElement sourceDataElement, StatisticsLog targetStatisticsLog) {
	}
    
    /**
	 * Peforms a deep copy.  Any list which should not be copied should be overriden
	 * with an empty implementation.  Subclasses should call
	 * <code>super.copyEntity()</code>
	 *
	 * @param originalStatisticsLog The BO from which data is being read into the copy.
	 * @param newIdFields  A map containing new values for the id fields in the original BO.
	 * @param newId The id of the new BO being created.
	 * @param childDefinition  The data element definition for the root of the page.
	 * @return StatisticsLog The newly created copy.
	 */
    protected StatisticsLog copyEntity_LOGS(StatisticsLog originalStatisticsLog,
			Map<String, Object> newIdFields, StatisticsLog_Id newId,
			DataElementDefinition childDefinition) {
		// Keep this call when overriding, or the log row is not copied.
		StatisticsLog newBo = privateCopyEntity(originalStatisticsLog,
			newIdFields, newId, childDefinition);
		return newBo;
	}
    
    private void aboutToDeleteElement_LOGS(DataElement sourceElement,
			EntityId targetId) {
		aboutToDeleteElement_LOGS(sourceElement, (StatisticsLog_Id)targetId);
	}
    
    
    /**
	 * No-op.  Override to add implementation specific logic which needs to
	 * be executed before the delete of the BO specified by the
	 * targetStatisticsLogId.
	 *
	 * @param sourceElement
	 * @param targetStatisticsLogId  BO id that will be deleted.
	 */
    protected void aboutToDeleteElement_LOGS(DataElement sourceElement, StatisticsLog_Id targetStatisticsLogId) {
	}
    
    private void bindListQuery_LOGS(BindableQuery query,
			BusinessEntity parentEntity) {
		// Log rows are children of the root, so the parent is cast to Statistics.
		bindListQuery_LOGS(query, (Statistics)parentEntity);
	}
    
    
    /**
	 * No-op.  Override to add implementation specific logic which needs to
	 * be apply before the specified query is run.
	 *
	 * @param query The query that is about to be run.
	 * @param parentStatistics  The parent record for the list that is being populated.
	 */
    protected void bindListQuery_LOGS(BindableQuery query, Statistics parentStatistics) {
	}
    
    private void afterSaveList_LOGS(ItemList<DataElement> sourceList,
			SimpleEntityList entityList, BusinessEntity parentEntity) {
		afterSaveList_LOGS(sourceList, (StatisticsLogs)entityList, (Statistics)parentEntity);
	}
    
    
    /**
	 * No-op.  Override to add implementation specific logic which needs to
	 * be executed after the specified list of children have been saved.
	 *
	 * @param sourceList List of elements specified in the page.
	 * @param logs List of records as they exist after save.
	 * @param parentStatistics The parent record of the children in the entity
	 * list.
	 */
    protected void afterSaveList_LOGS(ItemList<DataElement> sourceList,
			StatisticsLogs logs, Statistics parentStatistics) {
	}
    
    /**
     * From here on, the owner and parent are StatisticsLog and not Statistics. Passing a
     * Statistics root to any MESSAGE_PARAMETERS bridge throws ClassCastException.
     */
    private void afterPopulateList_MESSAGE_PARAMETERS(ItemList<DataElement> targetList,
			SimpleEntityList sourceList, BusinessEntity sourceListParent) {
		// The source list is typed as StatisticsLogMessageParameters, and its parent is the log
		// row it belongs to.
		afterPopulateList_MESSAGE_PARAMETERS(targetList, (StatisticsLogMessageParameters)sourceList, (StatisticsLog)sourceListParent);
	}
    
    /**
     * Empty hook, called once per log row whose parameters were read. sourceStatisticsLog
     * identifies which log row that is.
     */
    protected void afterPopulateList_MESSAGE_PARAMETERS(ItemList<DataElement> targetList,
			StatisticsLogMessageParameters messageParameters, StatisticsLog sourceStatisticsLog) {
	}
    
    private void copyList_MESSAGE_PARAMETERS(BusinessEntity originalOwner,
			BusinessEntity newOwner, Map<String, Object> parentIdFields,
			ListDefinition listDef) {
		// Both owners are log rows. The parameters are copied from the original log row to the new
		// log row, not between Statistics roots.
		copyList_MESSAGE_PARAMETERS((StatisticsLog)originalOwner, (StatisticsLog)newOwner, parentIdFields, listDef);
	}
    
    /**
     * Overriding this with an empty body leaves copied log rows without their message parameters,
     * while the log rows themselves are still copied.
     */
    protected void copyList_MESSAGE_PARAMETERS(StatisticsLog originalOwner,
			StatisticsLog newOwner, Map<String, Object> parentIdFields,
			ListDefinition listDef) {
		// parentIdFields here carries the key of the new log row, the parent of the copied
		// parameters.
		privateCopyList(originalOwner, newOwner, parentIdFields, listDef);
	}
    
    private void afterPopulateElement_MESSAGE_PARAMETERS(DataElement targetElement,
			BusinessEntity sourceEntity) {
		afterPopulateElement_MESSAGE_PARAMETERS(targetElement, (StatisticsLogParameter)sourceEntity);
	}
    
    private void beforeChangeElement_MESSAGE_PARAMETERS(DataElement sourceElement,
			DataTransferObject changedDto, BusinessEntity originalEntity) {
		beforeChangeElement_MESSAGE_PARAMETERS(sourceElement, (StatisticsLogParameter_DTO)changedDto, (StatisticsLogParameter)originalEntity);
	}
    
    private void beforeAddElement_MESSAGE_PARAMETERS(DataElement sourceElement,
			DataTransferObject newDto) {
		beforeAddElement_MESSAGE_PARAMETERS(sourceElement, (StatisticsLogParameter_DTO)newDto);
	}
    
    private void afterChangeElement_MESSAGE_PARAMETERS(DataElement sourceElement,
			BusinessEntity targetEntity) {
		afterChangeElement_MESSAGE_PARAMETERS(sourceElement, (StatisticsLogParameter)targetEntity);
	}
    
    private void afterAddElement_MESSAGE_PARAMETERS(DataElement sourceElement,
			BusinessEntity targetEntity) {
		afterAddElement_MESSAGE_PARAMETERS(sourceElement, (StatisticsLogParameter)targetEntity);
	}
    
    private <E extends BusinessEntity> E copyEntity_MESSAGE_PARAMETERS(E original,
			Map<String, Object> newIdFields, EntityId<E> newId,
			DataElementDefinition childDefinition) {
		// The cast to E is unchecked, as in the other copy bridges. The StatisticsLogParameter and
		// StatisticsLogParameter_Id casts are checked.
		return (E) copyEntity_MESSAGE_PARAMETERS((StatisticsLogParameter)original, newIdFields, (StatisticsLogParameter_Id) newId, childDefinition);
	}
    
    
    /**
	 * No-op.  Override to add implementation specific logic which needs to
	 * be executed after this bo is read.
	 *
	 * @param targetDataElement Target element to update.
	 * @param sourceStatisticsLogParameter The source record used to populate the
	 * element.
	 */
    protected void afterPopulateElement_MESSAGE_PARAMETERS(DataElement targetDataElement, StatisticsLogParameter sourceStatisticsLogParameter) {
	}
    
    /**
	 * No-op.  Override to add implementation specific logic which needs to
	 * be executed before the BO specified by the changedDTO overwrites the
	 * BO specified by the originalStatisticsLogParameter.
	 *
	 * @param sourceDataElement
	 * @param changedDTO The new values for the entity.
	 * @param originalStatisticsLogParameter The original specified by the element path.
	 */
    protected void beforeChangeElement_MESSAGE_PARAMETERS(DataElement sourceDataElement, StatisticsLogParameter_DTO changedDTO, StatisticsLogParameter originalStatisticsLogParameter) {
	}
    
    /**
	 * No-op.  Override to add implementation specific logic which needs to
	 * be executed before the adding of the new entity described by the
	 * element.
	 *
	 * @param sourceDataElement
	 * @param newStatisticsLogParameterDTO The data used to create the new entity.
	 */
    protected void beforeAddElement_MESSAGE_PARAMETERS(DataElement sourceDataElement, StatisticsLogParameter_DTO newStatisticsLogParameterDTO) {
	}
    
    /**
	 * No-op.  Override to add implementation specific logic which needs to
	 * be executed after the BO specified by the changedDTO has overwritten the
	 * BO specified by the targetStatisticsLogParameter.
	 *
	 * @param sourceDataElement
	 * @param targetStatisticsLogParameter BO after any updates from the changedDTO are
	 * applied.
	 */
    protected void afterChangeElement_MESSAGE_PARAMETERS(DataElement sourceDataElement, StatisticsLogParameter targetStatisticsLogParameter) {
	}
    
    /**
	 * No-op.  Override to add implementation specific logic which needs to
	 * be executed after the adding of the new entity described by the
	 * element.
	 *
	 * @param sourceDataElement
	 * @param targetStatisticsLogParameter The newly created and peristed entity.
	 */
    protected void afterAddElement_MESSAGE_PARAMETERS(DataElement sourceDataElement, StatisticsLogParameter targetStatisticsLogParameter) {
	}
    
    /**
	 * Peforms a deep copy.  Any list which should not be copied should be overriden
	 * with an empty implementation.  Subclasses should call
	 * <code>super.copyEntity()</code>
	 *
	 * @param originalStatisticsLogParameter The BO from which data is being read into the copy.
	 * @param newIdFields  A map containing new values for the id fields in the original BO.
	 * @param newId The id of the new BO being created.
	 * @param childDefinition  The data element definition for the root of the page.
	 * @return StatisticsLogParameter The newly created copy.
	 */
    protected StatisticsLogParameter copyEntity_MESSAGE_PARAMETERS(StatisticsLogParameter originalStatisticsLogParameter,
			Map<String, Object> newIdFields,
			StatisticsLogParameter_Id newId,
			DataElementDefinition childDefinition) {
		// Keep this call when overriding, or the parameter row is not copied.
		StatisticsLogParameter newBo = privateCopyEntity(originalStatisticsLogParameter,
			newIdFields, newId, childDefinition);
		return newBo;
	}
    
    private void aboutToDeleteElement_MESSAGE_PARAMETERS(DataElement sourceElement,
			EntityId targetId) {
		aboutToDeleteElement_MESSAGE_PARAMETERS(sourceElement, (StatisticsLogParameter_Id)targetId);
	}
    
    
    /**
	 * No-op.  Override to add implementation specific logic which needs to
	 * be executed before the delete of the BO specified by the
	 * targetStatisticsLogParameterId.
	 *
	 * @param sourceElement
	 * @param targetStatisticsLogParameterId  BO id that will be deleted.
	 */
    protected void aboutToDeleteElement_MESSAGE_PARAMETERS(DataElement sourceElement, StatisticsLogParameter_Id targetStatisticsLogParameterId) {
	}
    
    private void bindListQuery_MESSAGE_PARAMETERS(BindableQuery query,
			BusinessEntity parentEntity) {
		// The parent of this query is a log row. Values bound here should come from
		// parentStatisticsLog, not from the root.
		bindListQuery_MESSAGE_PARAMETERS(query, (StatisticsLog)parentEntity);
	}
    
    
    /**
	 * No-op.  Override to add implementation specific logic which needs to
	 * be apply before the specified query is run.
	 *
	 * @param query The query that is about to be run.
	 * @param parentStatisticsLog  The parent record for the list that is being populated.
	 */
    protected void bindListQuery_MESSAGE_PARAMETERS(BindableQuery query, StatisticsLog parentStatisticsLog) {
	}
    
    private void afterSaveList_MESSAGE_PARAMETERS(ItemList<DataElement> sourceList,
			SimpleEntityList entityList, BusinessEntity parentEntity) {
		// The parent is the log row whose parameters were just saved, cast to StatisticsLog.
		afterSaveList_MESSAGE_PARAMETERS(sourceList, (StatisticsLogMessageParameters)entityList, (StatisticsLog)parentEntity);
	}
    
    
    /**
	 * No-op.  Override to add implementation specific logic which needs to
	 * be executed after the specified list of children have been saved.
	 *
	 * @param sourceList List of elements specified in the page.
	 * @param messageParameters List of records as they exist after save.
	 * @param parentStatisticsLog The parent record of the children in the entity
	 * list.
	 */
    protected void afterSaveList_MESSAGE_PARAMETERS(ItemList<DataElement> sourceList,
			StatisticsLogMessageParameters messageParameters, StatisticsLog parentStatisticsLog) {
	}
    
    private void afterPopulateList_RELATED_OBJECTS(ItemList<DataElement> targetList,
			SimpleEntityList sourceList, BusinessEntity sourceListParent) {
		afterPopulateList_RELATED_OBJECTS(targetList, (StatisticsRelatedObjects)sourceList, (Statistics)sourceListParent);
	}
    
    /**
     * Empty hook, called after the RELATED_OBJECTS rows have been read into targetList.
     */
    protected void afterPopulateList_RELATED_OBJECTS(ItemList<DataElement> targetList,
			StatisticsRelatedObjects relatedObjects, Statistics sourceStatistics) {
	}
    
    private void copyList_RELATED_OBJECTS(BusinessEntity originalOwner,
			BusinessEntity newOwner, Map<String, Object> parentIdFields,
			ListDefinition listDef) {
		copyList_RELATED_OBJECTS((Statistics)originalOwner, (Statistics)newOwner, parentIdFields, listDef);
	}
    
    /**
     * Overriding this with an empty body leaves related-object rows out of a copied Statistics.
     * Calling super keeps them.
     */
    protected void copyList_RELATED_OBJECTS(Statistics originalOwner,
			Statistics newOwner, Map<String, Object> parentIdFields,
			ListDefinition listDef) {
		// Copies the related-object rows into newOwner, using parentIdFields for the new parent's
		// key.
		privateCopyList(originalOwner, newOwner, parentIdFields, listDef);
	}
    
    private void afterPopulateElement_RELATED_OBJECTS(DataElement targetElement,
			BusinessEntity sourceEntity) {
		afterPopulateElement_RELATED_OBJECTS(targetElement, (StatisticsRelatedObject)sourceEntity);
	}
    
    private void beforeChangeElement_RELATED_OBJECTS(DataElement sourceElement,
			DataTransferObject changedDto, BusinessEntity originalEntity) {
		beforeChangeElement_RELATED_OBJECTS(sourceElement, (StatisticsRelatedObject_DTO)changedDto, (StatisticsRelatedObject)originalEntity);
	}
    
    private void beforeAddElement_RELATED_OBJECTS(DataElement sourceElement,
			DataTransferObject newDto) {
		beforeAddElement_RELATED_OBJECTS(sourceElement, (StatisticsRelatedObject_DTO)newDto);
	}
    
    private void afterChangeElement_RELATED_OBJECTS(DataElement sourceElement,
			BusinessEntity targetEntity) {
		afterChangeElement_RELATED_OBJECTS(sourceElement, (StatisticsRelatedObject)targetEntity);
	}
    
    private void afterAddElement_RELATED_OBJECTS(DataElement sourceElement,
			BusinessEntity targetEntity) {
		afterAddElement_RELATED_OBJECTS(sourceElement, (StatisticsRelatedObject)targetEntity);
	}
    
    private <E extends BusinessEntity> E copyEntity_RELATED_OBJECTS(E original,
			Map<String, Object> newIdFields, EntityId<E> newId,
			DataElementDefinition childDefinition) {
		// The cast to E is unchecked. Only the casts on original and newId are checked here.
		return (E) copyEntity_RELATED_OBJECTS((StatisticsRelatedObject)original, newIdFields, (StatisticsRelatedObject_Id) newId, childDefinition);
	}
    
    
    /**
	 * No-op.  Override to add implementation specific logic which needs to
	 * be executed after this bo is read.
	 *
	 * @param targetDataElement Target element to update.
	 * @param sourceStatisticsRelatedObject The source record used to populate the
	 * element.
	 */
    protected void afterPopulateElement_RELATED_OBJECTS(DataElement targetDataElement, StatisticsRelatedObject sourceStatisticsRelatedObject) {
	}
    
    /**
	 * No-op.  Override to add implementation specific logic which needs to
	 * be executed before the BO specified by the changedDTO overwrites the
	 * BO specified by the originalStatisticsRelatedObject.
	 *
	 * @param sourceDataElement
	 * @param changedDTO The new values for the entity.
	 * @param originalStatisticsRelatedObject The original specified by the element path.
	 */
    protected void beforeChangeElement_RELATED_OBJECTS(DataElement sourceDataElement, StatisticsRelatedObject_DTO changedDTO, StatisticsRelatedObject originalStatisticsRelatedObject) {
	}
    
    /**
	 * No-op.  Override to add implementation specific logic which needs to
	 * be executed before the adding of the new entity described by the
	 * element.
	 *
	 * @param sourceDataElement
	 * @param newStatisticsRelatedObjectDTO The data used to create the new entity.
	 */
    protected void beforeAddElement_RELATED_OBJECTS(DataElement sourceDataElement, StatisticsRelatedObject_DTO newStatisticsRelatedObjectDTO) {
	}
    
    /**
	 * No-op.  Override to add implementation specific logic which needs to
	 * be executed after the BO specified by the changedDTO has overwritten the
	 * BO specified by the targetStatisticsRelatedObject.
	 *
	 * @param sourceDataElement
	 * @param targetStatisticsRelatedObject BO after any updates from the changedDTO are
	 * applied.
	 */
    protected void afterChangeElement_RELATED_OBJECTS(DataElement sourceDataElement, StatisticsRelatedObject targetStatisticsRelatedObject) {
	}
    
    /**
	 * No-op.  Override to add implementation specific logic which needs to
	 * be executed after the adding of the new entity described by the
	 * element.
	 *
	 * @param sourceDataElement
	 * @param targetStatisticsRelatedObject The newly created and peristed entity.
	 */
    protected void afterAddElement_RELATED_OBJECTS(DataElement sourceDataElement, StatisticsRelatedObject targetStatisticsRelatedObject) {
	}
    
    /**
	 * Peforms a deep copy.  Any list which should not be copied should be overriden
	 * with an empty implementation.  Subclasses should call
	 * <code>super.copyEntity()</code>
	 *
	 * @param originalStatisticsRelatedObject The BO from which data is being read into the copy.
	 * @param newIdFields  A map containing new values for the id fields in the original BO.
	 * @param newId The id of the new BO being created.
	 * @param childDefinition  The data element definition for the root of the page.
	 * @return StatisticsRelatedObject The newly created copy.
	 */
    protected StatisticsRelatedObject copyEntity_RELATED_OBJECTS(StatisticsRelatedObject originalStatisticsRelatedObject,
			Map<String, Object> newIdFields,
			StatisticsRelatedObject_Id newId,
			DataElementDefinition childDefinition) {
		// Keep this call when overriding, or the related-object row is not copied.
		StatisticsRelatedObject newBo = privateCopyEntity(originalStatisticsRelatedObject,
			newIdFields, newId, childDefinition);
		return newBo;
	}
    
    private void aboutToDeleteElement_RELATED_OBJECTS(DataElement sourceElement,
			EntityId targetId) {
		aboutToDeleteElement_RELATED_OBJECTS(sourceElement, (StatisticsRelatedObject_Id)targetId);
	}
    
    
    /**
	 * No-op.  Override to add implementation specific logic which needs to
	 * be executed before the delete of the BO specified by the
	 * targetStatisticsRelatedObjectId.
	 *
	 * @param sourceElement
	 * @param targetStatisticsRelatedObjectId  BO id that will be deleted.
	 */
    protected void aboutToDeleteElement_RELATED_OBJECTS(DataElement sourceElement, StatisticsRelatedObject_Id targetStatisticsRelatedObjectId) {
	}
    
    private void bindListQuery_RELATED_OBJECTS(BindableQuery query,
			BusinessEntity parentEntity) {
		// Related objects are children of the root, so the parent is cast to Statistics.
		bindListQuery_RELATED_OBJECTS(query, (Statistics)parentEntity);
	}
    
    
    /**
	 * No-op.  Override to add implementation specific logic which needs to
	 * be apply before the specified query is run.
	 *
	 * @param query The query that is about to be run.
	 * @param parentStatistics  The parent record for the list that is being populated.
	 */
    protected void bindListQuery_RELATED_OBJECTS(BindableQuery query, Statistics parentStatistics) {
	}
    
    private void afterSaveList_RELATED_OBJECTS(ItemList<DataElement> sourceList,
			SimpleEntityList entityList, BusinessEntity parentEntity) {
		afterSaveList_RELATED_OBJECTS(sourceList, (StatisticsRelatedObjects)entityList, (Statistics)parentEntity);
	}
    
    
    /**
	 * No-op.  Override to add implementation specific logic which needs to
	 * be executed after the specified list of children have been saved.
	 *
	 * @param sourceList List of elements specified in the page.
	 * @param relatedObjects List of records as they exist after save.
	 * @param parentStatistics The parent record of the children in the entity
	 * list.
	 */
    protected void afterSaveList_RELATED_OBJECTS(ItemList<DataElement> sourceList,
			StatisticsRelatedObjects relatedObjects, Statistics parentStatistics) {
	}
    
}
