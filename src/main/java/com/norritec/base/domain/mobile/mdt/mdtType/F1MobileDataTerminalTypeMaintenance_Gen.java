/*
 * Adapts the generic entity page-maintenance lifecycle to the F1MobileDataTerminalType entity and
 * its CHARACTERISTICS child list. The nested STRUCTURE interfaces hold typed field-name constants
 * for the header, the root row and the list rows. Each final override of a base-class hook casts
 * the generic entity, DTO or id arguments to the concrete types and forwards them to a protected,
 * typed hook that a subclass can override. Those typed hooks do nothing by default, except the
 * copy hooks, which delegate to privateCopyEntity or privateCopyList. List-level hooks choose
 * their target by comparing the list name with "CHARACTERISTICS" and pass any other name to
 * invalidList.
 */
package com.norritec.base.domain.mobile.mdt.mdtType;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.lookup.F1GpsSupportedLookup;
import com.norritec.base.api.service.DataElement;

/**
 * Abstract and package-private, so only a concrete subclass in this package can be instantiated.
 * That subclass customises behaviour by overriding the protected typed hooks below, because the
 * generic overrides are final.
 */
abstract class F1MobileDataTerminalTypeMaintenance_Gen extends com.norritec.base.support.pagemaintenance.EntityPageMaintenance<com.norritec.base.domain.mobile.mdt.mdtType.F1MobileDataTerminalType> {


	/**
	 * Declares no default values, so callers that look here for defaults find none.
	 */
	public interface DEFAULTS {
	}

	/**
	 * Each constant pairs a field name string with a typed wrapper, such as String, BigInteger,
	 * XML or lookup, so callers can read and write row values without repeating literal names.
	 */
	public interface STRUCTURE {
		/**
		 * Header fields identify the record being maintained. F1_MDT_TYPE_CD is declared both here
		 * and as a row field because the header and the row are read through different wrapper
		 * types.
		 */
		public interface HEADER {
			com.norritec.base.support.service.constants.StringHeaderField F1_MDT_TYPE_CD = new com.norritec.base.support.service.constants.StringHeaderField("F1_MDT_TYPE_CD");
		}
		/**
		 * The XML-typed field carries the business object's XML data area, separate from the flat
		 * string and number columns below.
		 */
		com.norritec.base.support.service.constants.XmlTypeRowField BO_XML_DATA_AREA = new com.norritec.base.support.service.constants.XmlTypeRowField("BO_XML_DATA_AREA");

		com.norritec.base.support.service.constants.StringRowField BUS_OBJ_CD = new com.norritec.base.support.service.constants.StringRowField("BUS_OBJ_CD");

		com.norritec.base.support.service.constants.StringRowField DESCR = new com.norritec.base.support.service.constants.StringRowField("DESCR");

		com.norritec.base.support.service.constants.StringRowField DESCRLONG = new com.norritec.base.support.service.constants.StringRowField("DESCRLONG");

		/**
		 * Interval, size and timeout fields are BigInteger wrappers, so their values are read as
		 * BigInteger rather than int or long.
		 */
		com.norritec.base.support.service.constants.BigIntegerRowField F1_ASYNC_INTVL = new com.norritec.base.support.service.constants.BigIntegerRowField("F1_ASYNC_INTVL");

		com.norritec.base.support.service.constants.StringRowField F1_ATTACHMENT_SIZE_XFLG = new com.norritec.base.support.service.constants.StringRowField("F1_ATTACHMENT_SIZE_XFLG");

		com.norritec.base.support.service.constants.BigIntegerRowField F1_ATTACHMENT_STORAGE_SIZE = new com.norritec.base.support.service.constants.BigIntegerRowField("F1_ATTACHMENT_STORAGE_SIZE");

		com.norritec.base.support.service.constants.BigIntegerRowField F1_GPS_LOG_INTVL = new com.norritec.base.support.service.constants.BigIntegerRowField("F1_GPS_LOG_INTVL");

		/**
		 * The lookup field is parameterised on F1GpsSupportedLookup for both type arguments, so
		 * its value is read as that lookup type rather than as a raw string.
		 */
		com.norritec.base.support.service.constants.LookupRowField<F1GpsSupportedLookup, F1GpsSupportedLookup> F1_GPS_SUPPORTED_FLG = new com.norritec.base.support.service.constants.LookupRowField<F1GpsSupportedLookup, F1GpsSupportedLookup>("F1_GPS_SUPPORTED_FLG");

		com.norritec.base.support.service.constants.BigIntegerRowField F1_GPS_SYNC_INTVL = new com.norritec.base.support.service.constants.BigIntegerRowField("F1_GPS_SYNC_INTVL");

		com.norritec.base.support.service.constants.StringRowField F1_MDT_BUS_OBJ_CD = new com.norritec.base.support.service.constants.StringRowField("F1_MDT_BUS_OBJ_CD");

		com.norritec.base.support.service.constants.StringRowField F1_MDT_TYPE_CD = new com.norritec.base.support.service.constants.StringRowField("F1_MDT_TYPE_CD");

		com.norritec.base.support.service.constants.BigIntegerRowField F1_SYNC_CALL_TIMEOUT = new com.norritec.base.support.service.constants.BigIntegerRowField("F1_SYNC_CALL_TIMEOUT");

		/**
		 * VERSION is a row field of the root and, separately, of each CHARACTERISTICS row.
		 */
		com.norritec.base.support.service.constants.BigIntegerRowField VERSION = new com.norritec.base.support.service.constants.BigIntegerRowField("VERSION");

		/**
		 * The list name "CHARACTERISTICS" in this constant matches the string literal that every
		 * list dispatcher below compares against. Renaming one without the others sends the list
		 * to invalidList.
		 */
		public interface list_CHARACTERISTICS {
			com.norritec.shared.environ.ServiceListConstant name = new com.norritec.shared.environ.ServiceListConstant("CHARACTERISTICS");

			com.norritec.base.support.service.constants.StringRowField ADHOC_CHAR_VAL = new com.norritec.base.support.service.constants.StringRowField("ADHOC_CHAR_VAL");

			com.norritec.base.support.service.constants.StringRowField CHAR_TYPE_CD = new com.norritec.base.support.service.constants.StringRowField("CHAR_TYPE_CD");

			com.norritec.base.support.service.constants.StringRowField CHAR_VAL = new com.norritec.base.support.service.constants.StringRowField("CHAR_VAL");

			com.norritec.base.support.service.constants.StringRowField CHAR_VAL_FK1 = new com.norritec.base.support.service.constants.StringRowField("CHAR_VAL_FK1");

			com.norritec.base.support.service.constants.StringRowField CHAR_VAL_FK2 = new com.norritec.base.support.service.constants.StringRowField("CHAR_VAL_FK2");

			com.norritec.base.support.service.constants.StringRowField CHAR_VAL_FK3 = new com.norritec.base.support.service.constants.StringRowField("CHAR_VAL_FK3");

			com.norritec.base.support.service.constants.StringRowField CHAR_VAL_FK4 = new com.norritec.base.support.service.constants.StringRowField("CHAR_VAL_FK4");

			com.norritec.base.support.service.constants.StringRowField CHAR_VAL_FK5 = new com.norritec.base.support.service.constants.StringRowField("CHAR_VAL_FK5");

			com.norritec.base.support.service.constants.StringRowField F1_MDT_TYPE_CD = new com.norritec.base.support.service.constants.StringRowField("F1_MDT_TYPE_CD");

			/**
			 * SEQ_NUM is a BigInteger row field of each characteristic row, alongside the row's
			 * own F1_MDT_TYPE_CD and VERSION.
			 */
			com.norritec.base.support.service.constants.BigIntegerRowField SEQ_NUM = new com.norritec.base.support.service.constants.BigIntegerRowField("SEQ_NUM");

			com.norritec.base.support.service.constants.StringRowField SRCH_CHAR_VAL = new com.norritec.base.support.service.constants.StringRowField("SRCH_CHAR_VAL");

			com.norritec.base.support.service.constants.BigIntegerRowField VERSION = new com.norritec.base.support.service.constants.BigIntegerRowField("VERSION");

		}
	}


	/**
	 * Java chooses the more specific typed overload for the forwarded call because of the cast, so
	 * this does not recurse. An entity of another class would make the cast throw
	 * ClassCastException before any subclass hook runs.
	 */
	@Override
	protected final void afterReadRoot(DataElement targetElement, com.norritec.base.api.BusinessEntity sourceEntity) {
		afterReadRoot(targetElement, (F1MobileDataTerminalType) sourceEntity);
	}

	/**
	 * Both the DTO and the original entity are cast, so the subclass hook sees the pending new
	 * values and the entity state before the change side by side.
	 */
	@Override
	protected final void beforeChangeRoot(DataElement sourceElement, DataTransferObject newDTO, com.norritec.base.api.BusinessEntity originalEntity) {
		beforeChangeRoot(sourceElement, (F1MobileDataTerminalType_DTO) newDTO, (F1MobileDataTerminalType) originalEntity);
	}

	@Override
	protected final void afterChangeRoot(DataElement sourceElement, com.norritec.base.api.BusinessEntity targetEntity) {
		afterChangeRoot(sourceElement, (F1MobileDataTerminalType) targetEntity);
	}

	@Override
	protected final void beforeAddRoot(DataElement sourceElement, DataTransferObject newDTO) {
		beforeAddRoot(sourceElement, (F1MobileDataTerminalType_DTO) newDTO);
	}

	@Override
	protected final void afterAddRoot(DataElement sourceElement, com.norritec.base.api.BusinessEntity newEntity) {
		afterAddRoot(sourceElement, (F1MobileDataTerminalType) newEntity);
	}

	@Override
	protected final void aboutToDeleteRoot(DataElement sourceElement, com.norritec.base.api.BusinessEntity targetEntity) {
		aboutToDeleteRoot(sourceElement, (F1MobileDataTerminalType) targetEntity);
	}

	/**
	 * The generic EntityId is narrowed to F1MobileDataTerminalType_Id here. A root copy requested
	 * with an id of another type fails on this cast.
	 */
	@Override
	protected final F1MobileDataTerminalType copyEntityRoot(F1MobileDataTerminalType original, java.util.Map<String, Object> newIdFields, com.norritec.base.api.datatypes.EntityId<? super F1MobileDataTerminalType> newId, com.norritec.shared.environ.DataElementDefinition childDefinition) {
		return copyEntityRoot(original, newIdFields, (F1MobileDataTerminalType_Id) newId, childDefinition);
	}

	/**
	 * The typed root hooks are empty by default, so an unmodified subclass reads, adds, changes
	 * and deletes the root with no extra behaviour.
	 */
	protected void afterReadRoot(DataElement targetElement, F1MobileDataTerminalType sourceF1MobileDataTerminalType) {
	}

	protected void beforeChangeRoot(DataElement sourceElement, F1MobileDataTerminalType_DTO newDTO, F1MobileDataTerminalType originalF1MobileDataTerminalType) {
	}

	protected void afterChangeRoot(DataElement sourceElement, F1MobileDataTerminalType targetF1MobileDataTerminalType) {
	}

	protected void beforeAddRoot(DataElement sourceElement, F1MobileDataTerminalType_DTO newDTO) {
	}

	protected void afterAddRoot(DataElement sourceElement, F1MobileDataTerminalType newF1MobileDataTerminalType) {
	}

	protected void aboutToDeleteRoot(DataElement sourceElement, F1MobileDataTerminalType targetF1MobileDataTerminalType) {
	}

	/**
	 * By default the copy is built by privateCopyEntity. An override that does not call it must
	 * build and return the copied entity itself.
	 */
	protected F1MobileDataTerminalType copyEntityRoot(F1MobileDataTerminalType originalF1MobileDataTerminalType, java.util.Map<String, Object> newIdFields, F1MobileDataTerminalType_Id newId, com.norritec.shared.environ.DataElementDefinition childDefinition) {
		return privateCopyEntity(originalF1MobileDataTerminalType, newIdFields, newId, childDefinition);
	}

	/**
	 * Every list dispatcher follows the same pattern: an exact, case-sensitive match on
	 * "CHARACTERISTICS" forwards to the matching private adapter and returns, and any other name,
	 * including null, goes to invalidList. Calling equals on the literal keeps a null listName
	 * from causing a NullPointerException here.
	 */
	@Override
	protected final void afterPopulateElement(DataElement targetElement, String listName, com.norritec.base.api.BusinessEntity sourceEntity) {
		if ("CHARACTERISTICS".equals(listName)) {
			afterPopulateElement_CHARACTERISTICS(targetElement, sourceEntity);
			return;
		}
		invalidList(listName);
	}

	@Override
	protected final void beforeChangeElement(DataElement element, String listName, DataTransferObject sourceDto, com.norritec.base.api.BusinessEntity originalEntity) {
		if ("CHARACTERISTICS".equals(listName)) {
			beforeChangeElement_CHARACTERISTICS(element, sourceDto, originalEntity);
			return;
		}
		invalidList(listName);
	}

	@Override
	protected final void beforeAddElement(DataElement sourceElement, String listName, DataTransferObject newDto) {
		if ("CHARACTERISTICS".equals(listName)) {
			beforeAddElement_CHARACTERISTICS(sourceElement, newDto);
			return;
		}
		invalidList(listName);
	}

	@Override
	protected final void afterChangeElement(DataElement element, String listName, com.norritec.base.api.BusinessEntity entity) {
		if ("CHARACTERISTICS".equals(listName)) {
			afterChangeElement_CHARACTERISTICS(element, entity);
			return;
		}
		invalidList(listName);
	}

	@Override
	protected final void afterAddElement(DataElement sourceElement, String listName, com.norritec.base.api.BusinessEntity targetEntity) {
		if ("CHARACTERISTICS".equals(listName)) {
			afterAddElement_CHARACTERISTICS(sourceElement, targetEntity);
			return;
		}
		invalidList(listName);
	}

	@Override
	protected final void aboutToDeleteElement(DataElement sourceElement, String listName, com.norritec.base.api.datatypes.EntityId targetId) {
		if ("CHARACTERISTICS".equals(listName)) {
			aboutToDeleteElement_CHARACTERISTICS(sourceElement, targetId);
			return;
		}
		invalidList(listName);
	}

	@Override
	protected final void afterPopulateList(String listName, com.norritec.base.api.service.ItemList<DataElement> targetList, com.norritec.base.api.SimpleEntityList sourceList, com.norritec.base.api.BusinessEntity sourceListParent) {
		if ("CHARACTERISTICS".equals(listName)) {
			afterPopulateList_CHARACTERISTICS(targetList, sourceList, sourceListParent);
			return;
		}
		invalidList(listName);
	}

	/**
	 * Gives a subclass the query used to load the named list together with its parent, so it can
	 * bind extra values before the list is read.
	 */
	@Override
	protected final void bindListQuery(String listName, com.norritec.base.api.BindableQuery query, com.norritec.base.api.BusinessEntity parentEntity) {
		if ("CHARACTERISTICS".equals(listName)) {
			bindListQuery_CHARACTERISTICS(query, parentEntity);
			return;
		}
		invalidList(listName);
	}

	@Override
	protected final void copyList(com.norritec.base.api.BusinessEntity originalOwner, com.norritec.base.api.BusinessEntity newOwner, java.util.Map<String, Object> parentIdFields, com.norritec.shared.environ.ListDefinition listDef, String listName) {
		if ("CHARACTERISTICS".equals(listName)) {
			copyList_CHARACTERISTICS(originalOwner, newOwner, parentIdFields, listDef);
			return;
		}
		invalidList(listName);
	}

	/**
	 * For an unknown list name this method returns null if invalidList returns normally, so a
	 * caller of copyEntity can get null.
	 */
	@Override
	protected final <E extends com.norritec.base.api.BusinessEntity> E copyEntity(E original, java.util.Map<String, Object> newIdFields, com.norritec.base.api.datatypes.EntityId<E> newId, com.norritec.shared.environ.DataElementDefinition childDefinition, String listName) {
		if ("CHARACTERISTICS".equals(listName)) {
			return copyEntity_CHARACTERISTICS(original, newIdFields, newId, childDefinition);
		}
		invalidList(listName);
		return null;
	}

	@Override
	protected final void afterSaveList(String listName, com.norritec.base.api.service.ItemList<DataElement> sourceList, com.norritec.base.api.SimpleEntityList entityList, com.norritec.base.api.BusinessEntity parentEntity) {
		if ("CHARACTERISTICS".equals(listName)) {
			afterSaveList_CHARACTERISTICS(sourceList, entityList, parentEntity);
			return;
		}
		invalidList(listName);
	}

	/**
	 * Passes every list name to invalidList, including "CHARACTERISTICS". Unlike the dispatchers
	 * above, it takes the name from itemList.getName() because no name parameter is passed.
	 */
	@Override
	protected final void createList(com.norritec.base.api.service.ItemList<DataElement> itemList, DataElement sourceParentElement, com.norritec.base.api.BusinessEntity sourceParentEntity, com.norritec.shared.environ.DataElementDefinition elementDef, com.norritec.base.api.service.ListLastInfo lastInfo) {
		String listName = itemList.getName();
		invalidList(listName);
	}

	/**
	 * Like createList, this hands every list name, "CHARACTERISTICS" included, to invalidList with
	 * no dispatch.
	 */
	@Override
	protected final void saveList(String listName, DataElement sourceParentElement, com.norritec.base.api.BusinessEntity sourceParentEntity, com.norritec.shared.environ.DataElementDefinition childElementDef, com.norritec.base.api.service.ItemList<DataElement> theList) {
		invalidList(listName);
	}

	/**
	 * Each private adapter casts the generic list, entity or DTO to the characteristic types and
	 * calls the protected overload of the same name. Overload resolution picks that overload
	 * because the cast arguments are more specific.
	 */
	private void afterPopulateList_CHARACTERISTICS(com.norritec.base.api.service.ItemList<DataElement> targetList, com.norritec.base.api.SimpleEntityList sourceList, com.norritec.base.api.BusinessEntity sourceListParent) {
		afterPopulateList_CHARACTERISTICS(targetList, (F1MobileDataTerminalTypeCharacteristics) sourceList, (F1MobileDataTerminalType) sourceListParent);
	}

	/**
	 * Called after the CHARACTERISTICS item list has been filled from the entity collection. The
	 * default leaves the target list unchanged.
	 */
	protected void afterPopulateList_CHARACTERISTICS(com.norritec.base.api.service.ItemList<DataElement> targetList, F1MobileDataTerminalTypeCharacteristics characteristics, F1MobileDataTerminalType sourceF1MobileDataTerminalType) {
	}

	private void copyList_CHARACTERISTICS(com.norritec.base.api.BusinessEntity originalOwner, com.norritec.base.api.BusinessEntity newOwner, java.util.Map<String, Object> parentIdFields, com.norritec.shared.environ.ListDefinition listDef) {
		copyList_CHARACTERISTICS((F1MobileDataTerminalType) originalOwner, (F1MobileDataTerminalType) newOwner, parentIdFields, listDef);
	}

	/**
	 * The default list copy delegates to privateCopyList with the parent id fields, so copied
	 * characteristics can take the new owner's key.
	 */
	protected void copyList_CHARACTERISTICS(F1MobileDataTerminalType originalOwner, F1MobileDataTerminalType newOwner, java.util.Map<String, Object> parentIdFields, com.norritec.shared.environ.ListDefinition listDef) {
		privateCopyList(originalOwner, newOwner, parentIdFields, listDef);
	}

	private void afterPopulateElement_CHARACTERISTICS(DataElement targetElement, com.norritec.base.api.BusinessEntity sourceEntity) {
		afterPopulateElement_CHARACTERISTICS(targetElement, (F1MobileDataTerminalTypeCharacteristic) sourceEntity);
	}

	private void beforeChangeElement_CHARACTERISTICS(DataElement sourceElement, DataTransferObject changedDto, com.norritec.base.api.BusinessEntity originalEntity) {
		beforeChangeElement_CHARACTERISTICS(sourceElement, (F1MobileDataTerminalTypeCharacteristic_DTO)changedDto, (F1MobileDataTerminalTypeCharacteristic) originalEntity);
	}

	private void beforeAddElement_CHARACTERISTICS(DataElement sourceElement, DataTransferObject newDto) {
		beforeAddElement_CHARACTERISTICS(sourceElement, (F1MobileDataTerminalTypeCharacteristic_DTO)newDto);
	}

	private void afterChangeElement_CHARACTERISTICS(DataElement sourceElement, com.norritec.base.api.BusinessEntity targetEntity) {
		afterChangeElement_CHARACTERISTICS(sourceElement, (F1MobileDataTerminalTypeCharacteristic) targetEntity);
	}

	private void afterAddElement_CHARACTERISTICS(DataElement sourceElement, com.norritec.base.api.BusinessEntity targetEntity) {
		afterAddElement_CHARACTERISTICS(sourceElement, (F1MobileDataTerminalTypeCharacteristic) targetEntity);
	}

	/**
	 * Narrows the generic entity and id to the characteristic types for the typed copy hook.
	 */
	private <E extends com.norritec.base.api.BusinessEntity> E copyEntity_CHARACTERISTICS(E original, java.util.Map<String, Object> newIdFields, com.norritec.base.api.datatypes.EntityId<E> newId, com.norritec.shared.environ.DataElementDefinition childDefinition) {
		// The result is cast back to E without a runtime check. This holds because the dispatcher
		// calls this method only for "CHARACTERISTICS", whose entities are
		// F1MobileDataTerminalTypeCharacteristic.
		return (E) copyEntity_CHARACTERISTICS((F1MobileDataTerminalTypeCharacteristic) original, newIdFields, (F1MobileDataTerminalTypeCharacteristic_Id) newId, childDefinition);
	}

	/**
	 * The typed characteristic element hooks are empty by default, so each row is populated, added
	 * or changed with no extra behaviour.
	 */
	protected void afterPopulateElement_CHARACTERISTICS(DataElement targetDataElement, F1MobileDataTerminalTypeCharacteristic sourceF1MobileDataTerminalTypeCharacteristic) {
	}

	/**
	 * Receives the changed DTO alongside the original characteristic entity, so an override can
	 * compare old and new values before the change is applied.
	 */
	protected void beforeChangeElement_CHARACTERISTICS(DataElement sourceDataElement, F1MobileDataTerminalTypeCharacteristic_DTO changedDTO, F1MobileDataTerminalTypeCharacteristic originalF1MobileDataTerminalTypeCharacteristic) {
	}

	protected void beforeAddElement_CHARACTERISTICS(DataElement sourceDataElement, F1MobileDataTerminalTypeCharacteristic_DTO newF1MobileDataTerminalTypeCharacteristicDTO) {
	}

	protected void afterChangeElement_CHARACTERISTICS(DataElement sourceDataElement, F1MobileDataTerminalTypeCharacteristic targetF1MobileDataTerminalTypeCharacteristic) {
	}

	protected void afterAddElement_CHARACTERISTICS(DataElement sourceDataElement, F1MobileDataTerminalTypeCharacteristic targetF1MobileDataTerminalTypeCharacteristic) {
	}

	/**
	 * The default characteristic copy uses the same privateCopyEntity helper as the root copy,
	 * passing the row's new id and id fields.
	 */
	protected F1MobileDataTerminalTypeCharacteristic copyEntity_CHARACTERISTICS(F1MobileDataTerminalTypeCharacteristic originalF1MobileDataTerminalTypeCharacteristic, java.util.Map<String, Object> newIdFields, F1MobileDataTerminalTypeCharacteristic_Id newId, com.norritec.shared.environ.DataElementDefinition childDefinition) {
		return privateCopyEntity(originalF1MobileDataTerminalTypeCharacteristic, newIdFields, newId, childDefinition);
	}

	private void aboutToDeleteElement_CHARACTERISTICS(DataElement sourceElement, com.norritec.base.api.datatypes.EntityId targetId) {
		aboutToDeleteElement_CHARACTERISTICS(sourceElement, (F1MobileDataTerminalTypeCharacteristic_Id) targetId);
	}

	/**
	 * Called before a characteristic row is removed. Only its id is available at this point.
	 */
	protected void aboutToDeleteElement_CHARACTERISTICS(DataElement sourceElement, F1MobileDataTerminalTypeCharacteristic_Id targetF1MobileDataTerminalTypeCharacteristicId) {
	}

	private void bindListQuery_CHARACTERISTICS(com.norritec.base.api.BindableQuery query, com.norritec.base.api.BusinessEntity parentEntity) {
		bindListQuery_CHARACTERISTICS(query, (F1MobileDataTerminalType) parentEntity);
	}

	/**
	 * The default binds nothing, so the list query runs with only the binding the base class
	 * supplies.
	 */
	protected void bindListQuery_CHARACTERISTICS(com.norritec.base.api.BindableQuery query, F1MobileDataTerminalType parentF1MobileDataTerminalType) {
	}

	private void afterSaveList_CHARACTERISTICS(com.norritec.base.api.service.ItemList<DataElement> sourceList, com.norritec.base.api.SimpleEntityList entityList, com.norritec.base.api.BusinessEntity parentEntity) {
		afterSaveList_CHARACTERISTICS(sourceList, (F1MobileDataTerminalTypeCharacteristics) entityList, (F1MobileDataTerminalType) parentEntity);
	}

	/**
	 * Runs after the CHARACTERISTICS list has been saved, with the submitted item list, the saved
	 * entity collection and the parent. The default does nothing.
	 */
	protected void afterSaveList_CHARACTERISTICS(com.norritec.base.api.service.ItemList<DataElement> sourceList, F1MobileDataTerminalTypeCharacteristics characteristics, F1MobileDataTerminalType parentF1MobileDataTerminalType) {
	}



}
