/*
 * Maps a statistics snapshot and its four child lists onto the page-maintenance callbacks of
 * EntityPageMaintenance. STRUCTURE names the header, row and list fields, and the methods below
 * turn the base class's untyped callbacks into typed ones. Each root override casts its arguments
 * and calls a same-named protected hook. Each list override first matches the list name against
 * four literals, then forwards to a private bridge that casts again and calls that list's typed
 * protected hook. Most typed hooks are empty, so a subclass changes behaviour by overriding them;
 * the copy hooks do real work through privateCopyEntity and privateCopyList.
 */
package com.norritec.base.domain.statistics.snapshot;

import com.norritec.base.api.BindableQuery;
import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.SimpleEntityList;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.ItemList;
import com.norritec.base.api.service.ListLastInfo;
import com.norritec.base.support.pagemaintenance.EntityPageMaintenance;
import com.norritec.base.support.service.constants.BigIntegerRowField;
import com.norritec.base.support.service.constants.BooleanRowField;
import com.norritec.base.support.service.constants.DateRowField;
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
 * Abstract and package-private, so it is never instantiated directly and only a class in this same
 * package can extend it. The final overrides fix how callbacks are routed, and a subclass can only
 * take part through the protected typed hooks.
 */
abstract class StatisticsSnapshotMaintenance_Gen
		extends EntityPageMaintenance<StatisticsSnapshot> {

	/**
	 * Declares no members, and nothing in this class reads it.
	 */
	public static interface DEFAULTS {
	}

	/**
	 * Holds field constants for the snapshot row, its header and each child list. Each constant
	 * wraps a string identical to its own identifier, and that string, not the Java name, is the
	 * value handed to the field type, so renaming a constant alone changes nothing at run time.
	 */
	public static interface STRUCTURE {
		/**
		 * The header has a single field, SNAPSHOT_ID, typed as StringHeaderField. The row-level
		 * SNAPSHOT_ID below has the same string but is a StringRowField, so the two constants are
		 * different kinds of field and cannot be swapped for each other.
		 */
		public static interface HEADER {
			public static final StringHeaderField SNAPSHOT_ID = new StringHeaderField("SNAPSHOT_ID");
		}
		/**
		 * BO_STATUS_CD and BUS_OBJ_CD are plain string columns of the snapshot row; their allowed
		 * values are not checked anywhere in this class.
		 */
		public static final StringRowField BO_STATUS_CD = new StringRowField("BO_STATUS_CD");
		/**
		 * One of two XmlTypeRowField columns on the row; the other is SNAPSHOT_XML_DATA_AREA, so
		 * code reading XML content must pick the right one by name.
		 */
		public static final XmlTypeRowField BO_XML_DATA_AREA = new XmlTypeRowField("BO_XML_DATA_AREA");
		public static final StringRowField BUS_OBJ_CD = new StringRowField("BUS_OBJ_CD");
		public static final StringRowField CAPTURE_BY_USERID = new StringRowField("CAPTURE_BY_USERID");
		/**
		 * CRE_DTTM, SNAPSHOT_CAPTURE_DTTM and STATUS_UPD_DTTM are DateTimeRowField values, while
		 * ILM_DT below is a DateRowField, so ILM_DT carries a date without the time part the
		 * others have.
		 */
		public static final DateTimeRowField CRE_DTTM = new DateTimeRowField("CRE_DTTM");
		public static final StringRowField F1_STATISTIC_CD = new StringRowField("F1_STATISTIC_CD");
		/**
		 * The only BooleanRowField in the snapshot row.
		 */
		public static final BooleanRowField ILM_ARCH_SW = new BooleanRowField("ILM_ARCH_SW");
		public static final DateRowField ILM_DT = new DateRowField("ILM_DT");
		public static final DateTimeRowField SNAPSHOT_CAPTURE_DTTM = new DateTimeRowField("SNAPSHOT_CAPTURE_DTTM");
		public static final StringRowField SNAPSHOT_ID = new StringRowField("SNAPSHOT_ID");
		public static final XmlTypeRowField SNAPSHOT_XML_DATA_AREA = new XmlTypeRowField("SNAPSHOT_XML_DATA_AREA");
		public static final DateTimeRowField STATUS_UPD_DTTM = new DateTimeRowField("STATUS_UPD_DTTM");
		/**
		 * The row's VERSION is a BigIntegerRowField, and every child list declares its own VERSION
		 * of the same type, so each child row carries a separate value.
		 */
		public static final BigIntegerRowField VERSION = new BigIntegerRowField("VERSION");
		/**
		 * The name constant wraps "CHARACTERISTICS", the same literal the eleven name-matching
		 * dispatchers compare against. Changing one without the other sends that list to
		 * invalidList.
		 */
		public static interface list_CHARACTERISTICS {
			public static final ServiceListConstant name = new ServiceListConstant("CHARACTERISTICS");
			/**
			 * ADHOC_CHAR_VAL, CHAR_VAL and SRCH_CHAR_VAL are separate string columns, and
			 * CHAR_VAL_FK1 through CHAR_VAL_FK5 give five more numbered string slots.
			 */
			public static final StringRowField ADHOC_CHAR_VAL = new StringRowField("ADHOC_CHAR_VAL");
			public static final StringRowField CHAR_TYPE_CD = new StringRowField("CHAR_TYPE_CD");
			public static final StringRowField CHAR_VAL = new StringRowField("CHAR_VAL");
			public static final StringRowField CHAR_VAL_FK1 = new StringRowField("CHAR_VAL_FK1");
			public static final StringRowField CHAR_VAL_FK2 = new StringRowField("CHAR_VAL_FK2");
			public static final StringRowField CHAR_VAL_FK3 = new StringRowField("CHAR_VAL_FK3");
			public static final StringRowField CHAR_VAL_FK4 = new StringRowField("CHAR_VAL_FK4");
			public static final StringRowField CHAR_VAL_FK5 = new StringRowField("CHAR_VAL_FK5");
			/**
			 * SEQ_NUM is the only numeric field of a characteristic row apart from VERSION.
			 */
			public static final BigIntegerRowField SEQ_NUM = new BigIntegerRowField("SEQ_NUM");
			/**
			 * Every child list repeats SNAPSHOT_ID as a row field of its own, alongside the root's
			 * header and row constants of the same name.
			 */
			public static final StringRowField SNAPSHOT_ID = new StringRowField("SNAPSHOT_ID");
			public static final StringRowField SRCH_CHAR_VAL = new StringRowField("SRCH_CHAR_VAL");
			public static final BigIntegerRowField VERSION = new BigIntegerRowField("VERSION");
		}
		/**
		 * The name constant wraps "MESSAGE_PARAMETERS", matched literally by the dispatchers. Its
		 * rows belong to a snapshot log, not to the snapshot itself, as the casts in the bridges
		 * for this list show.
		 */
		public static interface list_MESSAGE_PARAMETERS {
			public static final ServiceListConstant name = new ServiceListConstant("MESSAGE_PARAMETERS");
			/**
			 * A LookupRowField whose two type arguments are the same lookup type,
			 * MessageParameterTypeLookup.
			 */
			public static final LookupRowField<com.norritec.base.api.lookup.MessageParameterTypeLookup, com.norritec.base.api.lookup.MessageParameterTypeLookup> MSG_PARM_TYP_FLG = new LookupRowField<com.norritec.base.api.lookup.MessageParameterTypeLookup, com.norritec.base.api.lookup.MessageParameterTypeLookup>("MSG_PARM_TYP_FLG");
			public static final StringRowField MSG_PARM_VAL = new StringRowField("MSG_PARM_VAL");
			/**
			 * Two numeric sequence columns, PARM_SEQ and SEQNO, sit side by side in this list;
			 * code that orders or identifies parameters must use the right one.
			 */
			public static final BigIntegerRowField PARM_SEQ = new BigIntegerRowField("PARM_SEQ");
			public static final BigIntegerRowField SEQNO = new BigIntegerRowField("SEQNO");
			public static final StringRowField SNAPSHOT_ID = new StringRowField("SNAPSHOT_ID");
			public static final BigIntegerRowField VERSION = new BigIntegerRowField("VERSION");
		}
		/**
		 * The name constant wraps "RELATED_OBJECTS", matched literally by the dispatchers.
		 */
		public static interface list_RELATED_OBJECTS {
			public static final ServiceListConstant name = new ServiceListConstant("RELATED_OBJECTS");
			/**
			 * MAINT_OBJ_CD is followed by five string key slots, PK_VALUE1 to PK_VALUE5, each held
			 * as a string whatever type the underlying key has.
			 */
			public static final StringRowField MAINT_OBJ_CD = new StringRowField("MAINT_OBJ_CD");
			public static final StringRowField PK_VALUE1 = new StringRowField("PK_VALUE1");
			public static final StringRowField PK_VALUE2 = new StringRowField("PK_VALUE2");
			public static final StringRowField PK_VALUE3 = new StringRowField("PK_VALUE3");
			public static final StringRowField PK_VALUE4 = new StringRowField("PK_VALUE4");
			public static final StringRowField PK_VALUE5 = new StringRowField("PK_VALUE5");
			public static final BigIntegerRowField SEQ_NUM = new BigIntegerRowField("SEQ_NUM");
			public static final StringRowField SNAPSHOT_ID = new StringRowField("SNAPSHOT_ID");
			/**
			 * A LookupRowField parameterised twice with StatisticsSnapshotRelatedObjectTypeLookup.
			 */
			public static final LookupRowField<com.norritec.base.api.lookup.StatisticsSnapshotRelatedObjectTypeLookup, com.norritec.base.api.lookup.StatisticsSnapshotRelatedObjectTypeLookup> STATS_SNPSHT_REL_OBJ_TYPE_FLG = new LookupRowField<com.norritec.base.api.lookup.StatisticsSnapshotRelatedObjectTypeLookup, com.norritec.base.api.lookup.StatisticsSnapshotRelatedObjectTypeLookup>("STATS_SNPSHT_REL_OBJ_TYPE_FLG");
			public static final BigIntegerRowField VERSION = new BigIntegerRowField("VERSION");
		}
		/**
		 * The name constant wraps "STAT_SNAPSHOT_LOGS", matched literally by the dispatchers. It
		 * is the widest list: it repeats the characteristic columns and adds status, message and
		 * log fields.
		 */
		public static interface list_STAT_SNAPSHOT_LOGS {
			public static final ServiceListConstant name = new ServiceListConstant("STAT_SNAPSHOT_LOGS");
			public static final StringRowField ADHOC_CHAR_VAL = new StringRowField("ADHOC_CHAR_VAL");
			/**
			 * BO_STATUS_CD and BO_STATUS_REASON_CD are string columns of each log row, separate
			 * from the root row's BO_STATUS_CD.
			 */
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
			/**
			 * LOG_DTTM is a DateTimeRowField; LOG_ENTRY_TYPE_FLG below is a lookup field typed
			 * twice with LogEntryTypeLookup.
			 */
			public static final DateTimeRowField LOG_DTTM = new DateTimeRowField("LOG_DTTM");
			public static final LookupRowField<com.norritec.base.api.lookup.LogEntryTypeLookup, com.norritec.base.api.lookup.LogEntryTypeLookup> LOG_ENTRY_TYPE_FLG = new LookupRowField<com.norritec.base.api.lookup.LogEntryTypeLookup, com.norritec.base.api.lookup.LogEntryTypeLookup>("LOG_ENTRY_TYPE_FLG");
			/**
			 * MESSAGE_CAT_NBR and MESSAGE_NBR are BigIntegerRowField values, so the message
			 * category and number are stored numerically, not as strings.
			 */
			public static final BigIntegerRowField MESSAGE_CAT_NBR = new BigIntegerRowField("MESSAGE_CAT_NBR");
			public static final BigIntegerRowField MESSAGE_NBR = new BigIntegerRowField("MESSAGE_NBR");
			public static final BigIntegerRowField SEQNO = new BigIntegerRowField("SEQNO");
			public static final StringRowField SNAPSHOT_ID = new StringRowField("SNAPSHOT_ID");
			public static final StringRowField USER_ID = new StringRowField("USER_ID");
			public static final BigIntegerRowField VERSION = new BigIntegerRowField("VERSION");
		}
	}
	/**
	 * Root hooks narrow the base class's BusinessEntity to StatisticsSnapshot. If the page passes
	 * any other entity type, the cast throws ClassCastException before the hook runs.
	 */
	@Override
	protected final void afterReadRoot(DataElement targetElement,
			BusinessEntity sourceEntity) {
		// The cast is also what picks the typed overload: without it the call resolves to this
		// same method and recurses until StackOverflowError. The same holds for every bridge below
		// that calls a method of its own name.
		afterReadRoot(targetElement, (StatisticsSnapshot) sourceEntity);
	}

	/**
	 * Narrows both the incoming DTO, to StatisticsSnapshot_DTO, and the stored entity. The typed
	 * hook therefore sees the new values and the original side by side, before any change is
	 * applied.
	 */
	@Override
	protected final void beforeChangeRoot(DataElement sourceElement,
			DataTransferObject newDTO, BusinessEntity originalEntity) {
		beforeChangeRoot(sourceElement, (StatisticsSnapshot_DTO) newDTO, (StatisticsSnapshot)originalEntity);
	}

	/**
	 * Narrows the changed entity and calls the typed afterChangeRoot. Only the entity is passed
	 * on, with no DTO.
	 */
	@Override
	protected final void afterChangeRoot(DataElement sourceElement,
			BusinessEntity targetEntity) {
		afterChangeRoot(sourceElement, (StatisticsSnapshot)targetEntity);
	}

	/**
	 * An add has no entity yet, so only the DTO is passed on, narrowed to StatisticsSnapshot_DTO.
	 */
	@Override
	protected final void beforeAddRoot(DataElement sourceElement,
			DataTransferObject newDTO) {
		beforeAddRoot(sourceElement, (StatisticsSnapshot_DTO) newDTO);
	}

	/**
	 * Narrows the newly added entity and calls the typed afterAddRoot.
	 */
	@Override
	protected final void afterAddRoot(DataElement sourceElement,
			BusinessEntity newEntity) {
		afterAddRoot(sourceElement, (StatisticsSnapshot)newEntity);
	}

	/**
	 * Narrows the entity about to be deleted. Root deletes receive the whole entity, whereas the
	 * child-list delete hooks below receive only an id.
	 */
	@Override
	protected final void aboutToDeleteRoot(DataElement sourceElement,
			BusinessEntity targetEntity) {
		aboutToDeleteRoot(sourceElement, (StatisticsSnapshot)targetEntity);
	}
	/**
	 * The base signature takes any EntityId accepting StatisticsSnapshot; this narrows it to
	 * StatisticsSnapshot_Id. An id of another concrete class throws ClassCastException here,
	 * before any copy is made.
	 */
	@Override
	protected final StatisticsSnapshot copyEntityRoot(StatisticsSnapshot original,
			Map<String, Object> newIdFields, EntityId<? super StatisticsSnapshot> newId, DataElementDefinition childDefinition) {
		return copyEntityRoot(original, newIdFields, (StatisticsSnapshot_Id) newId, childDefinition);
	}
	/**
	 * Receives the snapshot already narrowed by the final afterReadRoot. Empty, so reading the
	 * root adds nothing to targetElement beyond what the base class does.
	 */
	protected void afterReadRoot(DataElement targetElement,
			StatisticsSnapshot sourceStatisticsSnapshot) {
		//to be overridden by custom code
	}

	/**
	 * Gets the incoming DTO and the unchanged original. Because it runs before the change, an
	 * override can inspect or adjust newDTO. Empty here.
	 */
	protected void beforeChangeRoot(DataElement sourceElement,
			StatisticsSnapshot_DTO newDTO, StatisticsSnapshot originalStatisticsSnapshot) {
		//to be overridden by custom code
	}

	/**
	 * Gets only the element and the changed snapshot. Empty, so changes are not followed by any
	 * extra step.
	 */
	protected void afterChangeRoot(DataElement sourceElement,
			StatisticsSnapshot targetStatisticsSnapshot) {
		//to be overridden by custom code
	}

	/**
	 * Gets the DTO for a snapshot that does not exist yet, so an override can set values before
	 * the add. Empty here.
	 */
	protected void beforeAddRoot(DataElement sourceElement,
			StatisticsSnapshot_DTO newDTO) {
		//to be overridden by custom code
	}

	/**
	 * Gets the newly added snapshot. Empty here.
	 */
	protected void afterAddRoot(DataElement sourceElement, StatisticsSnapshot newStatisticsSnapshot) {
		//to be overridden by custom code
	}

	/**
	 * Gets the snapshot about to be deleted while it still exists. Empty here.
	 */
	protected void aboutToDeleteRoot(DataElement sourceElement,
			StatisticsSnapshot targetStatisticsSnapshot) {
		//to be overridden by custom code
	}
	/**
	 * The default copy: privateCopyEntity builds the copy from newIdFields, newId and
	 * childDefinition, and the result is narrowed back to StatisticsSnapshot. An override that
	 * neither calls super nor privateCopyEntity replaces this step entirely, and whatever it
	 * returns becomes the copy.
	 */
	protected StatisticsSnapshot copyEntityRoot(StatisticsSnapshot originalStatisticsSnapshot,
			Map<String, Object> newIdFields, StatisticsSnapshot_Id newId, DataElementDefinition childDefinition) {
		return (StatisticsSnapshot)privateCopyEntity(originalStatisticsSnapshot, newIdFields, newId, childDefinition);
	}
	/**
	 * Routes by exact, case-sensitive name. For "RELATED_OBJECTS" the first two checks fail, the
	 * third matches and calls its bridge, and the method returns. "related_objects" matches none.
	 * Because each literal calls equals, a null listName throws no NullPointerException here and
	 * reaches invalidList like any unknown name.
	 */
	@Override
	protected final void afterPopulateElement(DataElement targetElement,
			String listName, BusinessEntity sourceEntity) {
		if ("CHARACTERISTICS".equals(listName)) {
			afterPopulateElement_CHARACTERISTICS(targetElement, sourceEntity);
			// Each return stops the method once a list has matched; without it control would fall
			// through to invalidList even for a known list.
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
		if ("STAT_SNAPSHOT_LOGS".equals(listName)) {
			afterPopulateElement_STAT_SNAPSHOT_LOGS(targetElement, sourceEntity);
			return;
		}
		// Reached only when no literal matched.
		invalidList(listName);
	}

	/**
	 * Same four-way match as afterPopulateElement. The DTO and the original entity travel untyped
	 * and are narrowed only in the list's bridge.
	 */
	@Override
	protected final void beforeChangeElement(DataElement element,
			String listName, DataTransferObject sourceDto,
			BusinessEntity originalEntity) {
		if ("CHARACTERISTICS".equals(listName)) {
			beforeChangeElement_CHARACTERISTICS(element, sourceDto, originalEntity);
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
		if ("STAT_SNAPSHOT_LOGS".equals(listName)) {
			beforeChangeElement_STAT_SNAPSHOT_LOGS(element, sourceDto, originalEntity);
			return;
		}
		invalidList(listName);
	}

	/**
	 * Same four-way match. An add has no entity yet, so only the DTO goes on.
	 */
	@Override
	protected final void beforeAddElement(DataElement sourceElement,
			String listName, DataTransferObject newDto) {
		if ("CHARACTERISTICS".equals(listName)) {
			beforeAddElement_CHARACTERISTICS(sourceElement, newDto);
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
		if ("STAT_SNAPSHOT_LOGS".equals(listName)) {
			beforeAddElement_STAT_SNAPSHOT_LOGS(sourceElement, newDto);
			return;
		}
		invalidList(listName);
	}

	/**
	 * Same four-way match, passing the changed child entity on.
	 */
	@Override
	protected final void afterChangeElement(DataElement element,
			String listName, BusinessEntity entity) {
		if ("CHARACTERISTICS".equals(listName)) {
			afterChangeElement_CHARACTERISTICS(element, entity);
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
		if ("STAT_SNAPSHOT_LOGS".equals(listName)) {
			afterChangeElement_STAT_SNAPSHOT_LOGS(element, entity);
			return;
		}
		invalidList(listName);
	}

	/**
	 * Same four-way match, passing the newly added child entity on.
	 */
	@Override
	protected final void afterAddElement(DataElement sourceElement,
			String listName, BusinessEntity targetEntity) {
		if ("CHARACTERISTICS".equals(listName)) {
			afterAddElement_CHARACTERISTICS(sourceElement, targetEntity);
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
		if ("STAT_SNAPSHOT_LOGS".equals(listName)) {
			afterAddElement_STAT_SNAPSHOT_LOGS(sourceElement, targetEntity);
			return;
		}
		invalidList(listName);
	}

	/**
	 * Same four-way match. A raw EntityId goes on, and each bridge narrows it to its list's id
	 * class.
	 */
	@Override
	protected final void aboutToDeleteElement(DataElement sourceElement,
			String listName, EntityId targetId) {
		if ("CHARACTERISTICS".equals(listName)) {
			aboutToDeleteElement_CHARACTERISTICS(sourceElement, targetId);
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
		if ("STAT_SNAPSHOT_LOGS".equals(listName)) {
			aboutToDeleteElement_STAT_SNAPSHOT_LOGS(sourceElement, targetId);
			return;
		}
		invalidList(listName);
	}

	/**
	 * Same four-way match for a whole list. The target item list, the source entity list and the
	 * parent entity all go on to the bridge.
	 */
	@Override
	protected final void afterPopulateList(String listName,
			ItemList<DataElement> targetList, SimpleEntityList sourceList,
			BusinessEntity sourceListParent) {
		if ("CHARACTERISTICS".equals(listName)) {
			afterPopulateList_CHARACTERISTICS(targetList, sourceList, sourceListParent);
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
		if ("STAT_SNAPSHOT_LOGS".equals(listName)) {
			afterPopulateList_STAT_SNAPSHOT_LOGS(targetList, sourceList, sourceListParent);
			return;
		}
		invalidList(listName);
	}

	/**
	 * Same four-way match. The query and the parent entity go on, so each list's hook can see the
	 * parent the list belongs to.
	 */
	@Override
	protected final void bindListQuery(String listName, BindableQuery query,
			BusinessEntity parentEntity) {
		if ("CHARACTERISTICS".equals(listName)) {
			bindListQuery_CHARACTERISTICS(query, parentEntity);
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
		if ("STAT_SNAPSHOT_LOGS".equals(listName)) {
			bindListQuery_STAT_SNAPSHOT_LOGS(query, parentEntity);
			return;
		}
		invalidList(listName);
	}

	/**
	 * Same four-way match. listName, the last parameter, selects the branch, while listDef is
	 * passed on unchanged.
	 */
	@Override
	protected final void copyList(BusinessEntity originalOwner,
			BusinessEntity newOwner, Map<String, Object> parentIdFields,
			ListDefinition listDef, String listName) {
		if ("CHARACTERISTICS".equals(listName)) {
			copyList_CHARACTERISTICS(originalOwner, newOwner, parentIdFields, listDef);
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
		if ("STAT_SNAPSHOT_LOGS".equals(listName)) {
			copyList_STAT_SNAPSHOT_LOGS(originalOwner, newOwner, parentIdFields, listDef);
			return;
		}
		invalidList(listName);
	}

	/**
	 * Same four-way match, but each branch returns the copy. When no name matches and invalidList
	 * returns normally, the caller receives null.
	 */
	@Override
	protected final <E extends BusinessEntity> E copyEntity(E original,
			Map<String, Object> newIdFields, EntityId<E> newId,
			DataElementDefinition childDefinition, String listName) {
		if ("CHARACTERISTICS".equals(listName)) {
			return copyEntity_CHARACTERISTICS(original, newIdFields, newId, childDefinition);
		}
		if ("MESSAGE_PARAMETERS".equals(listName)) {
			return copyEntity_MESSAGE_PARAMETERS(original, newIdFields, newId, childDefinition);
		}
		if ("RELATED_OBJECTS".equals(listName)) {
			return copyEntity_RELATED_OBJECTS(original, newIdFields, newId, childDefinition);
		}
		if ("STAT_SNAPSHOT_LOGS".equals(listName)) {
			return copyEntity_STAT_SNAPSHOT_LOGS(original, newIdFields, newId, childDefinition);
		}
		invalidList(listName);
		return null;
	}

	/**
	 * Same four-way match, run after a list is saved, with both the item list and the entity list
	 * passed on.
	 */
	@Override
	protected final void afterSaveList(String listName,
			ItemList<DataElement> sourceList, SimpleEntityList entityList,
			BusinessEntity parentEntity) {
		if ("CHARACTERISTICS".equals(listName)) {
			afterSaveList_CHARACTERISTICS(sourceList, entityList, parentEntity);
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
		if ("STAT_SNAPSHOT_LOGS".equals(listName)) {
			afterSaveList_STAT_SNAPSHOT_LOGS(sourceList, entityList, parentEntity);
			return;
		}
		invalidList(listName);
	}

	/**
	 * No name is compared: the list's name is read and handed straight to invalidList. No list,
	 * including the four matched elsewhere, is created through this override.
	 */
	@Override
	protected final void createList(ItemList<DataElement> itemList,
			DataElement sourceParentElement, BusinessEntity sourceParentEntity,
			DataElementDefinition elementDef, ListLastInfo lastInfo) {
		String listName = itemList.getName();
		invalidList(listName);
	}

	/**
	 * Like createList, every call goes straight to invalidList whatever listName is.
	 */
	@Override
	protected final void saveList(String listName,
			DataElement sourceParentElement, BusinessEntity sourceParentEntity,
			DataElementDefinition childElementDef,
			ItemList<DataElement> theList) {
		invalidList(listName);
	}

	/**
	 * Narrows the generic entity list to StatisticsSnapshotCharacteristics and the parent to
	 * StatisticsSnapshot. Those casts choose the protected overload of the same name.
	 */
	private void afterPopulateList_CHARACTERISTICS(
			com.norritec.base.api.service.ItemList<com.norritec.base.api.service.DataElement> targetList,
			com.norritec.base.api.SimpleEntityList sourceList, com.norritec.base.api.BusinessEntity sourceListParent) {
		afterPopulateList_CHARACTERISTICS(targetList, (com.norritec.base.domain.statistics.snapshot.StatisticsSnapshotCharacteristics)sourceList, (com.norritec.base.domain.statistics.snapshot.StatisticsSnapshot)sourceListParent);
	}

	/**
	 * The list is typed as the plural collection type; the element hooks further down use the
	 * singular StatisticsSnapshotCharacteristic. Empty here.
	 */
	protected void afterPopulateList_CHARACTERISTICS(
			com.norritec.base.api.service.ItemList<com.norritec.base.api.service.DataElement> targetList,
			com.norritec.base.domain.statistics.snapshot.StatisticsSnapshotCharacteristics characteristics,
			com.norritec.base.domain.statistics.snapshot.StatisticsSnapshot sourceStatisticsSnapshot) {
		//to be overridden by custom code
	}

	/**
	 * Both owners are narrowed to StatisticsSnapshot, since characteristics hang directly off the
	 * snapshot.
	 */
	private void copyList_CHARACTERISTICS(com.norritec.base.api.BusinessEntity originalOwner,
			com.norritec.base.api.BusinessEntity newOwner,
			java.util.Map<java.lang.String, java.lang.Object> parentIdFields,
			com.norritec.shared.environ.ListDefinition listDef) {
		copyList_CHARACTERISTICS((com.norritec.base.domain.statistics.snapshot.StatisticsSnapshot)originalOwner, (com.norritec.base.domain.statistics.snapshot.StatisticsSnapshot)newOwner, parentIdFields, listDef);
	}

	/**
	 * Its only work is privateCopyList. An override that calls neither super nor privateCopyList
	 * drops the default copy of this list.
	 */
	protected void copyList_CHARACTERISTICS(
			com.norritec.base.domain.statistics.snapshot.StatisticsSnapshot originalOwner,
			com.norritec.base.domain.statistics.snapshot.StatisticsSnapshot newOwner,
			java.util.Map<java.lang.String, java.lang.Object> parentIdFields,
			com.norritec.shared.environ.ListDefinition listDef) {
		privateCopyList(originalOwner, newOwner, parentIdFields, listDef);
	}

	/**
	 * Narrows one row to the singular StatisticsSnapshotCharacteristic.
	 */
	private void afterPopulateElement_CHARACTERISTICS(
			com.norritec.base.api.service.DataElement targetElement, com.norritec.base.api.BusinessEntity sourceEntity) {
		afterPopulateElement_CHARACTERISTICS(targetElement, (com.norritec.base.domain.statistics.snapshot.StatisticsSnapshotCharacteristic)sourceEntity);
	}

	/**
	 * Narrows the DTO to StatisticsSnapshotCharacteristic_DTO and the original to
	 * StatisticsSnapshotCharacteristic.
	 */
	private void beforeChangeElement_CHARACTERISTICS(com.norritec.base.api.service.DataElement sourceElement,
			com.norritec.base.api.DataTransferObject changedDto, com.norritec.base.api.BusinessEntity originalEntity) {
		beforeChangeElement_CHARACTERISTICS(sourceElement, (com.norritec.base.domain.statistics.snapshot.StatisticsSnapshotCharacteristic_DTO)changedDto, (com.norritec.base.domain.statistics.snapshot.StatisticsSnapshotCharacteristic)originalEntity);
	}

	/**
	 * Narrows the DTO only; there is no entity on an add.
	 */
	private void beforeAddElement_CHARACTERISTICS(com.norritec.base.api.service.DataElement sourceElement,
			com.norritec.base.api.DataTransferObject newDto) {
		beforeAddElement_CHARACTERISTICS(sourceElement, (com.norritec.base.domain.statistics.snapshot.StatisticsSnapshotCharacteristic_DTO)newDto);
	}

	/**
	 * Narrows the changed row before calling the typed hook.
	 */
	private void afterChangeElement_CHARACTERISTICS(com.norritec.base.api.service.DataElement sourceElement,
			com.norritec.base.api.BusinessEntity targetEntity) {
		afterChangeElement_CHARACTERISTICS(sourceElement, (com.norritec.base.domain.statistics.snapshot.StatisticsSnapshotCharacteristic)targetEntity);
	}

	/**
	 * Narrows the added row before calling the typed hook.
	 */
	private void afterAddElement_CHARACTERISTICS(com.norritec.base.api.service.DataElement sourceElement,
			com.norritec.base.api.BusinessEntity targetEntity) {
		afterAddElement_CHARACTERISTICS(sourceElement, (com.norritec.base.domain.statistics.snapshot.StatisticsSnapshotCharacteristic)targetEntity);
	}
	/**
	 * Narrows original and newId, then casts the typed result back to E. That last cast is
	 * unchecked, so a mismatch surfaces as ClassCastException where the caller uses the result.
	 */
	private <E extends com.norritec.base.api.BusinessEntity> E copyEntity_CHARACTERISTICS(E original,
			java.util.Map<java.lang.String, java.lang.Object> newIdFields, com.norritec.base.api.datatypes.EntityId<E> newId,
			com.norritec.shared.environ.DataElementDefinition childDefinition) {
		return (E)copyEntity_CHARACTERISTICS((com.norritec.base.domain.statistics.snapshot.StatisticsSnapshotCharacteristic)original, newIdFields, (com.norritec.base.domain.statistics.snapshot.StatisticsSnapshotCharacteristic_Id)newId, childDefinition);
	}
	/**
	 * Receives each characteristic row after it is put into targetDataElement. Empty here.
	 */
	protected void afterPopulateElement_CHARACTERISTICS(
			com.norritec.base.api.service.DataElement targetDataElement,
			com.norritec.base.domain.statistics.snapshot.StatisticsSnapshotCharacteristic sourceStatisticsSnapshotCharacteristic) {
		//to be overridden by custom code
	}

	/**
	 * Sees the changed DTO next to the unchanged row, before the change. Empty here.
	 */
	protected void beforeChangeElement_CHARACTERISTICS(com.norritec.base.api.service.DataElement sourceDataElement,
			com.norritec.base.domain.statistics.snapshot.StatisticsSnapshotCharacteristic_DTO changedDTO,
			com.norritec.base.domain.statistics.snapshot.StatisticsSnapshotCharacteristic originalStatisticsSnapshotCharacteristic) {
		//to be overridden by custom code
	}

	/**
	 * Sees the DTO of a characteristic not yet added. Empty here.
	 */
	protected void beforeAddElement_CHARACTERISTICS(com.norritec.base.api.service.DataElement sourceDataElement,
			com.norritec.base.domain.statistics.snapshot.StatisticsSnapshotCharacteristic_DTO newStatisticsSnapshotCharacteristicDTO) {
		//to be overridden by custom code
	}

	/**
	 * Runs with the changed row. Empty here.
	 */
	protected void afterChangeElement_CHARACTERISTICS(com.norritec.base.api.service.DataElement sourceDataElement,
			com.norritec.base.domain.statistics.snapshot.StatisticsSnapshotCharacteristic targetStatisticsSnapshotCharacteristic) {
		//to be overridden by custom code
	}

	/**
	 * Runs with the added row. Empty here.
	 */
	protected void afterAddElement_CHARACTERISTICS(com.norritec.base.api.service.DataElement sourceDataElement,
			com.norritec.base.domain.statistics.snapshot.StatisticsSnapshotCharacteristic targetStatisticsSnapshotCharacteristic) {
		//to be overridden by custom code
	}
	/**
	 * Default per-row copy through privateCopyEntity, narrowed back to
	 * StatisticsSnapshotCharacteristic. Overriding without super replaces it.
	 */
	protected StatisticsSnapshotCharacteristic copyEntity_CHARACTERISTICS(StatisticsSnapshotCharacteristic originalStatisticsSnapshotCharacteristic,
			Map<String, Object> newIdFields, StatisticsSnapshotCharacteristic_Id newId, DataElementDefinition childDefinition) {
		return (StatisticsSnapshotCharacteristic)privateCopyEntity(originalStatisticsSnapshotCharacteristic, newIdFields, newId, childDefinition);
	}
	/**
	 * Narrows the raw id to StatisticsSnapshotCharacteristic_Id.
	 */
	private void aboutToDeleteElement_CHARACTERISTICS(com.norritec.base.api.service.DataElement sourceElement,
			com.norritec.base.api.datatypes.EntityId targetId) {
		aboutToDeleteElement_CHARACTERISTICS(sourceElement, (com.norritec.base.domain.statistics.snapshot.StatisticsSnapshotCharacteristic_Id)targetId);
	}

	/**
	 * Only the id reaches this hook, not the row, so an override needing row values must get them
	 * another way. Empty here.
	 */
	protected void aboutToDeleteElement_CHARACTERISTICS(com.norritec.base.api.service.DataElement sourceElement,
			com.norritec.base.domain.statistics.snapshot.StatisticsSnapshotCharacteristic_Id targetStatisticsSnapshotCharacteristicId) {
		//to be overridden by custom code
	}

	/**
	 * Narrows the parent to StatisticsSnapshot for the typed bind hook.
	 */
	private void bindListQuery_CHARACTERISTICS(com.norritec.base.api.BindableQuery query,
			com.norritec.base.api.BusinessEntity parentEntity) {
		bindListQuery_CHARACTERISTICS(query, (com.norritec.base.domain.statistics.snapshot.StatisticsSnapshot)parentEntity);
	}

	/**
	 * Binds nothing onto query; any value the list query needs from the parent must come from an
	 * override.
	 */
	protected void bindListQuery_CHARACTERISTICS(com.norritec.base.api.BindableQuery query,
			com.norritec.base.domain.statistics.snapshot.StatisticsSnapshot parentStatisticsSnapshot) {
		//to be overridden by custom code
	}

	/**
	 * Narrows to StatisticsSnapshotCharacteristics and StatisticsSnapshot after a save.
	 */
	private void afterSaveList_CHARACTERISTICS(
			com.norritec.base.api.service.ItemList<com.norritec.base.api.service.DataElement> sourceList,
			com.norritec.base.api.SimpleEntityList entityList, com.norritec.base.api.BusinessEntity parentEntity) {
		afterSaveList_CHARACTERISTICS(sourceList, (com.norritec.base.domain.statistics.snapshot.StatisticsSnapshotCharacteristics)entityList, (com.norritec.base.domain.statistics.snapshot.StatisticsSnapshot)parentEntity);
	}

	/**
	 * Gets the saved item list and the entity list side by side. Empty here.
	 */
	protected void afterSaveList_CHARACTERISTICS(
			com.norritec.base.api.service.ItemList<com.norritec.base.api.service.DataElement> sourceList,
			com.norritec.base.domain.statistics.snapshot.StatisticsSnapshotCharacteristics characteristics,
			com.norritec.base.domain.statistics.snapshot.StatisticsSnapshot parentStatisticsSnapshot) {
		//to be overridden by custom code
	}

	/**
	 * Unlike the other lists, the parent is narrowed to StatisticsSnapshotLog. A
	 * StatisticsSnapshot passed as parent throws ClassCastException. The list is narrowed to
	 * StatisticsSnapshotLogMessageParameters.
	 */
	private void afterPopulateList_MESSAGE_PARAMETERS(
			com.norritec.base.api.service.ItemList<com.norritec.base.api.service.DataElement> targetList,
			com.norritec.base.api.SimpleEntityList sourceList, com.norritec.base.api.BusinessEntity sourceListParent) {
		afterPopulateList_MESSAGE_PARAMETERS(targetList, (com.norritec.base.domain.statistics.snapshot.StatisticsSnapshotLogMessageParameters)sourceList, (com.norritec.base.domain.statistics.snapshot.StatisticsSnapshotLog)sourceListParent);
	}

	/**
	 * Receives the parameter list together with its owning log. Empty here.
	 */
	protected void afterPopulateList_MESSAGE_PARAMETERS(
			com.norritec.base.api.service.ItemList<com.norritec.base.api.service.DataElement> targetList,
			com.norritec.base.domain.statistics.snapshot.StatisticsSnapshotLogMessageParameters messageParameters,
			com.norritec.base.domain.statistics.snapshot.StatisticsSnapshotLog sourceStatisticsSnapshotLog) {
		//to be overridden by custom code
	}

	/**
	 * Both owners are narrowed to StatisticsSnapshotLog, so a copy of this list runs per log row,
	 * not per snapshot.
	 */
	private void copyList_MESSAGE_PARAMETERS(com.norritec.base.api.BusinessEntity originalOwner,
			com.norritec.base.api.BusinessEntity newOwner,
			java.util.Map<java.lang.String, java.lang.Object> parentIdFields,
			com.norritec.shared.environ.ListDefinition listDef) {
		copyList_MESSAGE_PARAMETERS((com.norritec.base.domain.statistics.snapshot.StatisticsSnapshotLog)originalOwner, (com.norritec.base.domain.statistics.snapshot.StatisticsSnapshotLog)newOwner, parentIdFields, listDef);
	}

	/**
	 * Default copy through privateCopyList between two logs. Overriding without super drops it.
	 */
	protected void copyList_MESSAGE_PARAMETERS(
			com.norritec.base.domain.statistics.snapshot.StatisticsSnapshotLog originalOwner,
			com.norritec.base.domain.statistics.snapshot.StatisticsSnapshotLog newOwner,
			java.util.Map<java.lang.String, java.lang.Object> parentIdFields,
			com.norritec.shared.environ.ListDefinition listDef) {
		privateCopyList(originalOwner, newOwner, parentIdFields, listDef);
	}

	/**
	 * Rows of this list are StatisticsSnapshotLogParameter, a name that differs from the list's
	 * collection type.
	 */
	private void afterPopulateElement_MESSAGE_PARAMETERS(
			com.norritec.base.api.service.DataElement targetElement, com.norritec.base.api.BusinessEntity sourceEntity) {
		afterPopulateElement_MESSAGE_PARAMETERS(targetElement, (com.norritec.base.domain.statistics.snapshot.StatisticsSnapshotLogParameter)sourceEntity);
	}

	/**
	 * Narrows to StatisticsSnapshotLogParameter_DTO and StatisticsSnapshotLogParameter.
	 */
	private void beforeChangeElement_MESSAGE_PARAMETERS(com.norritec.base.api.service.DataElement sourceElement,
			com.norritec.base.api.DataTransferObject changedDto, com.norritec.base.api.BusinessEntity originalEntity) {
		beforeChangeElement_MESSAGE_PARAMETERS(sourceElement, (com.norritec.base.domain.statistics.snapshot.StatisticsSnapshotLogParameter_DTO)changedDto, (com.norritec.base.domain.statistics.snapshot.StatisticsSnapshotLogParameter)originalEntity);
	}

	/**
	 * Narrows the DTO only.
	 */
	private void beforeAddElement_MESSAGE_PARAMETERS(com.norritec.base.api.service.DataElement sourceElement,
			com.norritec.base.api.DataTransferObject newDto) {
		beforeAddElement_MESSAGE_PARAMETERS(sourceElement, (com.norritec.base.domain.statistics.snapshot.StatisticsSnapshotLogParameter_DTO)newDto);
	}

	/**
	 * Narrows the changed parameter row.
	 */
	private void afterChangeElement_MESSAGE_PARAMETERS(com.norritec.base.api.service.DataElement sourceElement,
			com.norritec.base.api.BusinessEntity targetEntity) {
		afterChangeElement_MESSAGE_PARAMETERS(sourceElement, (com.norritec.base.domain.statistics.snapshot.StatisticsSnapshotLogParameter)targetEntity);
	}

	/**
	 * Narrows the added parameter row.
	 */
	private void afterAddElement_MESSAGE_PARAMETERS(com.norritec.base.api.service.DataElement sourceElement,
			com.norritec.base.api.BusinessEntity targetEntity) {
		afterAddElement_MESSAGE_PARAMETERS(sourceElement, (com.norritec.base.domain.statistics.snapshot.StatisticsSnapshotLogParameter)targetEntity);
	}
	/**
	 * Same unchecked cast back to E as the other copy bridges, using
	 * StatisticsSnapshotLogParameter_Id for the id.
	 */
	private <E extends com.norritec.base.api.BusinessEntity> E copyEntity_MESSAGE_PARAMETERS(E original,
			java.util.Map<java.lang.String, java.lang.Object> newIdFields, com.norritec.base.api.datatypes.EntityId<E> newId,
			com.norritec.shared.environ.DataElementDefinition childDefinition) {
		return (E)copyEntity_MESSAGE_PARAMETERS((com.norritec.base.domain.statistics.snapshot.StatisticsSnapshotLogParameter)original, newIdFields, (com.norritec.base.domain.statistics.snapshot.StatisticsSnapshotLogParameter_Id)newId, childDefinition);
	}
	/**
	 * Receives each parameter row after population. Empty here.
	 */
	protected void afterPopulateElement_MESSAGE_PARAMETERS(
			com.norritec.base.api.service.DataElement targetDataElement,
			com.norritec.base.domain.statistics.snapshot.StatisticsSnapshotLogParameter sourceStatisticsSnapshotLogParameter) {
		//to be overridden by custom code
	}

	/**
	 * Sees changed DTO and original parameter before the change. Empty here.
	 */
	protected void beforeChangeElement_MESSAGE_PARAMETERS(com.norritec.base.api.service.DataElement sourceDataElement,
			com.norritec.base.domain.statistics.snapshot.StatisticsSnapshotLogParameter_DTO changedDTO,
			com.norritec.base.domain.statistics.snapshot.StatisticsSnapshotLogParameter originalStatisticsSnapshotLogParameter) {
		//to be overridden by custom code
	}

	/**
	 * Sees the DTO of a parameter not yet added. Empty here.
	 */
	protected void beforeAddElement_MESSAGE_PARAMETERS(com.norritec.base.api.service.DataElement sourceDataElement,
			com.norritec.base.domain.statistics.snapshot.StatisticsSnapshotLogParameter_DTO newStatisticsSnapshotLogParameterDTO) {
		//to be overridden by custom code
	}

	/**
	 * Runs with the changed parameter. Empty here.
	 */
	protected void afterChangeElement_MESSAGE_PARAMETERS(com.norritec.base.api.service.DataElement sourceDataElement,
			com.norritec.base.domain.statistics.snapshot.StatisticsSnapshotLogParameter targetStatisticsSnapshotLogParameter) {
		//to be overridden by custom code
	}

	/**
	 * Runs with the added parameter. Empty here.
	 */
	protected void afterAddElement_MESSAGE_PARAMETERS(com.norritec.base.api.service.DataElement sourceDataElement,
			com.norritec.base.domain.statistics.snapshot.StatisticsSnapshotLogParameter targetStatisticsSnapshotLogParameter) {
		//to be overridden by custom code
	}
	/**
	 * Default per-row copy via privateCopyEntity, narrowed to StatisticsSnapshotLogParameter.
	 */
	protected StatisticsSnapshotLogParameter copyEntity_MESSAGE_PARAMETERS(StatisticsSnapshotLogParameter originalStatisticsSnapshotLogParameter,
			Map<String, Object> newIdFields, StatisticsSnapshotLogParameter_Id newId, DataElementDefinition childDefinition) {
		return (StatisticsSnapshotLogParameter)privateCopyEntity(originalStatisticsSnapshotLogParameter, newIdFields, newId, childDefinition);
	}
	/**
	 * Narrows the raw id to StatisticsSnapshotLogParameter_Id.
	 */
	private void aboutToDeleteElement_MESSAGE_PARAMETERS(com.norritec.base.api.service.DataElement sourceElement,
			com.norritec.base.api.datatypes.EntityId targetId) {
		aboutToDeleteElement_MESSAGE_PARAMETERS(sourceElement, (com.norritec.base.domain.statistics.snapshot.StatisticsSnapshotLogParameter_Id)targetId);
	}

	/**
	 * Id-only delete hook. Empty here.
	 */
	protected void aboutToDeleteElement_MESSAGE_PARAMETERS(com.norritec.base.api.service.DataElement sourceElement,
			com.norritec.base.domain.statistics.snapshot.StatisticsSnapshotLogParameter_Id targetStatisticsSnapshotLogParameterId) {
		//to be overridden by custom code
	}

	/**
	 * The parent is narrowed to StatisticsSnapshotLog, matching the other bridges of this list.
	 */
	private void bindListQuery_MESSAGE_PARAMETERS(com.norritec.base.api.BindableQuery query,
			com.norritec.base.api.BusinessEntity parentEntity) {
		bindListQuery_MESSAGE_PARAMETERS(query, (com.norritec.base.domain.statistics.snapshot.StatisticsSnapshotLog)parentEntity);
	}

	/**
	 * Receives the owning log, not the snapshot. Binds nothing here.
	 */
	protected void bindListQuery_MESSAGE_PARAMETERS(com.norritec.base.api.BindableQuery query,
			com.norritec.base.domain.statistics.snapshot.StatisticsSnapshotLog parentStatisticsSnapshotLog) {
		//to be overridden by custom code
	}

	/**
	 * Narrows to StatisticsSnapshotLogMessageParameters and StatisticsSnapshotLog after a save.
	 */
	private void afterSaveList_MESSAGE_PARAMETERS(
			com.norritec.base.api.service.ItemList<com.norritec.base.api.service.DataElement> sourceList,
			com.norritec.base.api.SimpleEntityList entityList, com.norritec.base.api.BusinessEntity parentEntity) {
		afterSaveList_MESSAGE_PARAMETERS(sourceList, (com.norritec.base.domain.statistics.snapshot.StatisticsSnapshotLogMessageParameters)entityList, (com.norritec.base.domain.statistics.snapshot.StatisticsSnapshotLog)parentEntity);
	}

	/**
	 * Empty here; an override sees the saved items with their owning log.
	 */
	protected void afterSaveList_MESSAGE_PARAMETERS(
			com.norritec.base.api.service.ItemList<com.norritec.base.api.service.DataElement> sourceList,
			com.norritec.base.domain.statistics.snapshot.StatisticsSnapshotLogMessageParameters messageParameters,
			com.norritec.base.domain.statistics.snapshot.StatisticsSnapshotLog parentStatisticsSnapshotLog) {
		//to be overridden by custom code
	}

	/**
	 * Narrows to StatisticsSnapshotRelatedObjects and a StatisticsSnapshot parent.
	 */
	private void afterPopulateList_RELATED_OBJECTS(
			com.norritec.base.api.service.ItemList<com.norritec.base.api.service.DataElement> targetList,
			com.norritec.base.api.SimpleEntityList sourceList, com.norritec.base.api.BusinessEntity sourceListParent) {
		afterPopulateList_RELATED_OBJECTS(targetList, (com.norritec.base.domain.statistics.snapshot.StatisticsSnapshotRelatedObjects)sourceList, (com.norritec.base.domain.statistics.snapshot.StatisticsSnapshot)sourceListParent);
	}

	/**
	 * Empty here; receives the related-object list with its snapshot.
	 */
	protected void afterPopulateList_RELATED_OBJECTS(
			com.norritec.base.api.service.ItemList<com.norritec.base.api.service.DataElement> targetList,
			com.norritec.base.domain.statistics.snapshot.StatisticsSnapshotRelatedObjects relatedObjects,
			com.norritec.base.domain.statistics.snapshot.StatisticsSnapshot sourceStatisticsSnapshot) {
		//to be overridden by custom code
	}

	/**
	 * Both owners are narrowed to StatisticsSnapshot.
	 */
	private void copyList_RELATED_OBJECTS(com.norritec.base.api.BusinessEntity originalOwner,
			com.norritec.base.api.BusinessEntity newOwner,
			java.util.Map<java.lang.String, java.lang.Object> parentIdFields,
			com.norritec.shared.environ.ListDefinition listDef) {
		copyList_RELATED_OBJECTS((com.norritec.base.domain.statistics.snapshot.StatisticsSnapshot)originalOwner, (com.norritec.base.domain.statistics.snapshot.StatisticsSnapshot)newOwner, parentIdFields, listDef);
	}

	/**
	 * Default copy through privateCopyList. Overriding without super drops it.
	 */
	protected void copyList_RELATED_OBJECTS(
			com.norritec.base.domain.statistics.snapshot.StatisticsSnapshot originalOwner,
			com.norritec.base.domain.statistics.snapshot.StatisticsSnapshot newOwner,
			java.util.Map<java.lang.String, java.lang.Object> parentIdFields,
			com.norritec.shared.environ.ListDefinition listDef) {
		privateCopyList(originalOwner, newOwner, parentIdFields, listDef);
	}

	/**
	 * Narrows a row to StatisticsSnapshotRelatedObject.
	 */
	private void afterPopulateElement_RELATED_OBJECTS(
			com.norritec.base.api.service.DataElement targetElement, com.norritec.base.api.BusinessEntity sourceEntity) {
		afterPopulateElement_RELATED_OBJECTS(targetElement, (com.norritec.base.domain.statistics.snapshot.StatisticsSnapshotRelatedObject)sourceEntity);
	}

	/**
	 * Narrows to StatisticsSnapshotRelatedObject_DTO and the original row.
	 */
	private void beforeChangeElement_RELATED_OBJECTS(com.norritec.base.api.service.DataElement sourceElement,
			com.norritec.base.api.DataTransferObject changedDto, com.norritec.base.api.BusinessEntity originalEntity) {
		beforeChangeElement_RELATED_OBJECTS(sourceElement, (com.norritec.base.domain.statistics.snapshot.StatisticsSnapshotRelatedObject_DTO)changedDto, (com.norritec.base.domain.statistics.snapshot.StatisticsSnapshotRelatedObject)originalEntity);
	}

	/**
	 * Narrows the DTO only.
	 */
	private void beforeAddElement_RELATED_OBJECTS(com.norritec.base.api.service.DataElement sourceElement,
			com.norritec.base.api.DataTransferObject newDto) {
		beforeAddElement_RELATED_OBJECTS(sourceElement, (com.norritec.base.domain.statistics.snapshot.StatisticsSnapshotRelatedObject_DTO)newDto);
	}

	/**
	 * Narrows the changed related-object row.
	 */
	private void afterChangeElement_RELATED_OBJECTS(com.norritec.base.api.service.DataElement sourceElement,
			com.norritec.base.api.BusinessEntity targetEntity) {
		afterChangeElement_RELATED_OBJECTS(sourceElement, (com.norritec.base.domain.statistics.snapshot.StatisticsSnapshotRelatedObject)targetEntity);
	}

	/**
	 * Narrows the added related-object row.
	 */
	private void afterAddElement_RELATED_OBJECTS(com.norritec.base.api.service.DataElement sourceElement,
			com.norritec.base.api.BusinessEntity targetEntity) {
		afterAddElement_RELATED_OBJECTS(sourceElement, (com.norritec.base.domain.statistics.snapshot.StatisticsSnapshotRelatedObject)targetEntity);
	}
	/**
	 * Unchecked cast back to E after narrowing the id to StatisticsSnapshotRelatedObject_Id.
	 */
	private <E extends com.norritec.base.api.BusinessEntity> E copyEntity_RELATED_OBJECTS(E original,
			java.util.Map<java.lang.String, java.lang.Object> newIdFields, com.norritec.base.api.datatypes.EntityId<E> newId,
			com.norritec.shared.environ.DataElementDefinition childDefinition) {
		return (E)copyEntity_RELATED_OBJECTS((com.norritec.base.domain.statistics.snapshot.StatisticsSnapshotRelatedObject)original, newIdFields, (com.norritec.base.domain.statistics.snapshot.StatisticsSnapshotRelatedObject_Id)newId, childDefinition);
	}
	/**
	 * Receives each related-object row after population. Empty here.
	 */
	protected void afterPopulateElement_RELATED_OBJECTS(
			com.norritec.base.api.service.DataElement targetDataElement,
			com.norritec.base.domain.statistics.snapshot.StatisticsSnapshotRelatedObject sourceStatisticsSnapshotRelatedObject) {
		//to be overridden by custom code
	}

	/**
	 * Sees the changed DTO and the original before the change. Empty here.
	 */
	protected void beforeChangeElement_RELATED_OBJECTS(com.norritec.base.api.service.DataElement sourceDataElement,
			com.norritec.base.domain.statistics.snapshot.StatisticsSnapshotRelatedObject_DTO changedDTO,
			com.norritec.base.domain.statistics.snapshot.StatisticsSnapshotRelatedObject originalStatisticsSnapshotRelatedObject) {
		//to be overridden by custom code
	}

	/**
	 * Sees the DTO before the add. Empty here.
	 */
	protected void beforeAddElement_RELATED_OBJECTS(com.norritec.base.api.service.DataElement sourceDataElement,
			com.norritec.base.domain.statistics.snapshot.StatisticsSnapshotRelatedObject_DTO newStatisticsSnapshotRelatedObjectDTO) {
		//to be overridden by custom code
	}

	/**
	 * Runs with the changed row. Empty here.
	 */
	protected void afterChangeElement_RELATED_OBJECTS(com.norritec.base.api.service.DataElement sourceDataElement,
			com.norritec.base.domain.statistics.snapshot.StatisticsSnapshotRelatedObject targetStatisticsSnapshotRelatedObject) {
		//to be overridden by custom code
	}

	/**
	 * Runs with the added row. Empty here.
	 */
	protected void afterAddElement_RELATED_OBJECTS(com.norritec.base.api.service.DataElement sourceDataElement,
			com.norritec.base.domain.statistics.snapshot.StatisticsSnapshotRelatedObject targetStatisticsSnapshotRelatedObject) {
		//to be overridden by custom code
	}
	/**
	 * Default per-row copy through privateCopyEntity, narrowed to StatisticsSnapshotRelatedObject.
	 */
	protected StatisticsSnapshotRelatedObject copyEntity_RELATED_OBJECTS(StatisticsSnapshotRelatedObject originalStatisticsSnapshotRelatedObject,
			Map<String, Object> newIdFields, StatisticsSnapshotRelatedObject_Id newId, DataElementDefinition childDefinition) {
		return (StatisticsSnapshotRelatedObject)privateCopyEntity(originalStatisticsSnapshotRelatedObject, newIdFields, newId, childDefinition);
	}
	/**
	 * Narrows the raw id to StatisticsSnapshotRelatedObject_Id.
	 */
	private void aboutToDeleteElement_RELATED_OBJECTS(com.norritec.base.api.service.DataElement sourceElement,
			com.norritec.base.api.datatypes.EntityId targetId) {
		aboutToDeleteElement_RELATED_OBJECTS(sourceElement, (com.norritec.base.domain.statistics.snapshot.StatisticsSnapshotRelatedObject_Id)targetId);
	}

	/**
	 * Id-only delete hook. Empty here.
	 */
	protected void aboutToDeleteElement_RELATED_OBJECTS(com.norritec.base.api.service.DataElement sourceElement,
			com.norritec.base.domain.statistics.snapshot.StatisticsSnapshotRelatedObject_Id targetStatisticsSnapshotRelatedObjectId) {
		//to be overridden by custom code
	}

	/**
	 * Narrows the parent to StatisticsSnapshot.
	 */
	private void bindListQuery_RELATED_OBJECTS(com.norritec.base.api.BindableQuery query,
			com.norritec.base.api.BusinessEntity parentEntity) {
		bindListQuery_RELATED_OBJECTS(query, (com.norritec.base.domain.statistics.snapshot.StatisticsSnapshot)parentEntity);
	}

	/**
	 * Binds nothing onto query.
	 */
	protected void bindListQuery_RELATED_OBJECTS(com.norritec.base.api.BindableQuery query,
			com.norritec.base.domain.statistics.snapshot.StatisticsSnapshot parentStatisticsSnapshot) {
		//to be overridden by custom code
	}

	/**
	 * Narrows to StatisticsSnapshotRelatedObjects and StatisticsSnapshot after a save.
	 */
	private void afterSaveList_RELATED_OBJECTS(
			com.norritec.base.api.service.ItemList<com.norritec.base.api.service.DataElement> sourceList,
			com.norritec.base.api.SimpleEntityList entityList, com.norritec.base.api.BusinessEntity parentEntity) {
		afterSaveList_RELATED_OBJECTS(sourceList, (com.norritec.base.domain.statistics.snapshot.StatisticsSnapshotRelatedObjects)entityList, (com.norritec.base.domain.statistics.snapshot.StatisticsSnapshot)parentEntity);
	}

	/**
	 * Empty here.
	 */
	protected void afterSaveList_RELATED_OBJECTS(
			com.norritec.base.api.service.ItemList<com.norritec.base.api.service.DataElement> sourceList,
			com.norritec.base.domain.statistics.snapshot.StatisticsSnapshotRelatedObjects relatedObjects,
			com.norritec.base.domain.statistics.snapshot.StatisticsSnapshot parentStatisticsSnapshot) {
		//to be overridden by custom code
	}

	/**
	 * The collection type here is StatisticsSnapshotStatisticsSnapshotLog, and the parent is a
	 * StatisticsSnapshot.
	 */
	private void afterPopulateList_STAT_SNAPSHOT_LOGS(
			com.norritec.base.api.service.ItemList<com.norritec.base.api.service.DataElement> targetList,
			com.norritec.base.api.SimpleEntityList sourceList, com.norritec.base.api.BusinessEntity sourceListParent) {
		afterPopulateList_STAT_SNAPSHOT_LOGS(targetList, (com.norritec.base.domain.statistics.snapshot.StatisticsSnapshotStatisticsSnapshotLog)sourceList, (com.norritec.base.domain.statistics.snapshot.StatisticsSnapshot)sourceListParent);
	}

	/**
	 * Receives the log list and its snapshot. Empty here.
	 */
	protected void afterPopulateList_STAT_SNAPSHOT_LOGS(
			com.norritec.base.api.service.ItemList<com.norritec.base.api.service.DataElement> targetList,
			com.norritec.base.domain.statistics.snapshot.StatisticsSnapshotStatisticsSnapshotLog statisticsSnapshotLog,
			com.norritec.base.domain.statistics.snapshot.StatisticsSnapshot sourceStatisticsSnapshot) {
		//to be overridden by custom code
	}

	/**
	 * Both owners are narrowed to StatisticsSnapshot.
	 */
	private void copyList_STAT_SNAPSHOT_LOGS(com.norritec.base.api.BusinessEntity originalOwner,
			com.norritec.base.api.BusinessEntity newOwner,
			java.util.Map<java.lang.String, java.lang.Object> parentIdFields,
			com.norritec.shared.environ.ListDefinition listDef) {
		copyList_STAT_SNAPSHOT_LOGS((com.norritec.base.domain.statistics.snapshot.StatisticsSnapshot)originalOwner, (com.norritec.base.domain.statistics.snapshot.StatisticsSnapshot)newOwner, parentIdFields, listDef);
	}

	/**
	 * Default copy through privateCopyList. Overriding without super drops it.
	 */
	protected void copyList_STAT_SNAPSHOT_LOGS(
			com.norritec.base.domain.statistics.snapshot.StatisticsSnapshot originalOwner,
			com.norritec.base.domain.statistics.snapshot.StatisticsSnapshot newOwner,
			java.util.Map<java.lang.String, java.lang.Object> parentIdFields,
			com.norritec.shared.environ.ListDefinition listDef) {
		privateCopyList(originalOwner, newOwner, parentIdFields, listDef);
	}

	/**
	 * Rows are StatisticsSnapshotLog, the same type the MESSAGE_PARAMETERS bridges expect as their
	 * parent, so a log row here is the owner of that nested list.
	 */
	private void afterPopulateElement_STAT_SNAPSHOT_LOGS(
			com.norritec.base.api.service.DataElement targetElement, com.norritec.base.api.BusinessEntity sourceEntity) {
		afterPopulateElement_STAT_SNAPSHOT_LOGS(targetElement, (com.norritec.base.domain.statistics.snapshot.StatisticsSnapshotLog)sourceEntity);
	}

	/**
	 * Narrows to StatisticsSnapshotLog_DTO and StatisticsSnapshotLog.
	 */
	private void beforeChangeElement_STAT_SNAPSHOT_LOGS(com.norritec.base.api.service.DataElement sourceElement,
			com.norritec.base.api.DataTransferObject changedDto, com.norritec.base.api.BusinessEntity originalEntity) {
		beforeChangeElement_STAT_SNAPSHOT_LOGS(sourceElement, (com.norritec.base.domain.statistics.snapshot.StatisticsSnapshotLog_DTO)changedDto, (com.norritec.base.domain.statistics.snapshot.StatisticsSnapshotLog)originalEntity);
	}

	/**
	 * Narrows the DTO only.
	 */
	private void beforeAddElement_STAT_SNAPSHOT_LOGS(com.norritec.base.api.service.DataElement sourceElement,
			com.norritec.base.api.DataTransferObject newDto) {
		beforeAddElement_STAT_SNAPSHOT_LOGS(sourceElement, (com.norritec.base.domain.statistics.snapshot.StatisticsSnapshotLog_DTO)newDto);
	}

	/**
	 * Narrows the changed log row.
	 */
	private void afterChangeElement_STAT_SNAPSHOT_LOGS(com.norritec.base.api.service.DataElement sourceElement,
			com.norritec.base.api.BusinessEntity targetEntity) {
		afterChangeElement_STAT_SNAPSHOT_LOGS(sourceElement, (com.norritec.base.domain.statistics.snapshot.StatisticsSnapshotLog)targetEntity);
	}

	/**
	 * Narrows the added log row.
	 */
	private void afterAddElement_STAT_SNAPSHOT_LOGS(com.norritec.base.api.service.DataElement sourceElement,
			com.norritec.base.api.BusinessEntity targetEntity) {
		afterAddElement_STAT_SNAPSHOT_LOGS(sourceElement, (com.norritec.base.domain.statistics.snapshot.StatisticsSnapshotLog)targetEntity);
	}
	/**
	 * Unchecked cast back to E after narrowing the id to StatisticsSnapshotLog_Id.
	 */
	private <E extends com.norritec.base.api.BusinessEntity> E copyEntity_STAT_SNAPSHOT_LOGS(E original,
			java.util.Map<java.lang.String, java.lang.Object> newIdFields, com.norritec.base.api.datatypes.EntityId<E> newId,
			com.norritec.shared.environ.DataElementDefinition childDefinition) {
		return (E)copyEntity_STAT_SNAPSHOT_LOGS((com.norritec.base.domain.statistics.snapshot.StatisticsSnapshotLog)original, newIdFields, (com.norritec.base.domain.statistics.snapshot.StatisticsSnapshotLog_Id)newId, childDefinition);
	}
	/**
	 * Receives each log row after population. Empty here.
	 */
	protected void afterPopulateElement_STAT_SNAPSHOT_LOGS(
			com.norritec.base.api.service.DataElement targetDataElement,
			com.norritec.base.domain.statistics.snapshot.StatisticsSnapshotLog sourceStatisticsSnapshotLog) {
		//to be overridden by custom code
	}

	/**
	 * Sees the changed DTO and the original log before the change. Empty here.
	 */
	protected void beforeChangeElement_STAT_SNAPSHOT_LOGS(com.norritec.base.api.service.DataElement sourceDataElement,
			com.norritec.base.domain.statistics.snapshot.StatisticsSnapshotLog_DTO changedDTO,
			com.norritec.base.domain.statistics.snapshot.StatisticsSnapshotLog originalStatisticsSnapshotLog) {
		//to be overridden by custom code
	}

	/**
	 * Sees the DTO before the add. Empty here.
	 */
	protected void beforeAddElement_STAT_SNAPSHOT_LOGS(com.norritec.base.api.service.DataElement sourceDataElement,
			com.norritec.base.domain.statistics.snapshot.StatisticsSnapshotLog_DTO newStatisticsSnapshotLogDTO) {
		//to be overridden by custom code
	}

	/**
	 * Runs with the changed log. Empty here.
	 */
	protected void afterChangeElement_STAT_SNAPSHOT_LOGS(com.norritec.base.api.service.DataElement sourceDataElement,
			com.norritec.base.domain.statistics.snapshot.StatisticsSnapshotLog targetStatisticsSnapshotLog) {
		//to be overridden by custom code
	}

	/**
	 * Runs with the added log. Empty here.
	 */
	protected void afterAddElement_STAT_SNAPSHOT_LOGS(com.norritec.base.api.service.DataElement sourceDataElement,
			com.norritec.base.domain.statistics.snapshot.StatisticsSnapshotLog targetStatisticsSnapshotLog) {
		//to be overridden by custom code
	}
	/**
	 * Default per-row copy through privateCopyEntity, narrowed to StatisticsSnapshotLog.
	 */
	protected StatisticsSnapshotLog copyEntity_STAT_SNAPSHOT_LOGS(StatisticsSnapshotLog originalStatisticsSnapshotLog,
			Map<String, Object> newIdFields, StatisticsSnapshotLog_Id newId, DataElementDefinition childDefinition) {
		return (StatisticsSnapshotLog)privateCopyEntity(originalStatisticsSnapshotLog, newIdFields, newId, childDefinition);
	}
	/**
	 * Narrows the raw id to StatisticsSnapshotLog_Id.
	 */
	private void aboutToDeleteElement_STAT_SNAPSHOT_LOGS(com.norritec.base.api.service.DataElement sourceElement,
			com.norritec.base.api.datatypes.EntityId targetId) {
		aboutToDeleteElement_STAT_SNAPSHOT_LOGS(sourceElement, (com.norritec.base.domain.statistics.snapshot.StatisticsSnapshotLog_Id)targetId);
	}

	/**
	 * Id-only delete hook. Empty here.
	 */
	protected void aboutToDeleteElement_STAT_SNAPSHOT_LOGS(com.norritec.base.api.service.DataElement sourceElement,
			com.norritec.base.domain.statistics.snapshot.StatisticsSnapshotLog_Id targetStatisticsSnapshotLogId) {
		//to be overridden by custom code
	}

	/**
	 * Narrows the parent to StatisticsSnapshot.
	 */
	private void bindListQuery_STAT_SNAPSHOT_LOGS(com.norritec.base.api.BindableQuery query,
			com.norritec.base.api.BusinessEntity parentEntity) {
		bindListQuery_STAT_SNAPSHOT_LOGS(query, (com.norritec.base.domain.statistics.snapshot.StatisticsSnapshot)parentEntity);
	}

	/**
	 * Binds nothing onto query.
	 */
	protected void bindListQuery_STAT_SNAPSHOT_LOGS(com.norritec.base.api.BindableQuery query,
			com.norritec.base.domain.statistics.snapshot.StatisticsSnapshot parentStatisticsSnapshot) {
		//to be overridden by custom code
	}

	/**
	 * Narrows to StatisticsSnapshotStatisticsSnapshotLog and StatisticsSnapshot after a save.
	 */
	private void afterSaveList_STAT_SNAPSHOT_LOGS(
			com.norritec.base.api.service.ItemList<com.norritec.base.api.service.DataElement> sourceList,
			com.norritec.base.api.SimpleEntityList entityList, com.norritec.base.api.BusinessEntity parentEntity) {
		afterSaveList_STAT_SNAPSHOT_LOGS(sourceList, (com.norritec.base.domain.statistics.snapshot.StatisticsSnapshotStatisticsSnapshotLog)entityList, (com.norritec.base.domain.statistics.snapshot.StatisticsSnapshot)parentEntity);
	}

	/**
	 * The last per-list hook. Empty here.
	 */
	protected void afterSaveList_STAT_SNAPSHOT_LOGS(
			com.norritec.base.api.service.ItemList<com.norritec.base.api.service.DataElement> sourceList,
			com.norritec.base.domain.statistics.snapshot.StatisticsSnapshotStatisticsSnapshotLog statisticsSnapshotLog,
			com.norritec.base.domain.statistics.snapshot.StatisticsSnapshot parentStatisticsSnapshot) {
		//to be overridden by custom code
	}
}
