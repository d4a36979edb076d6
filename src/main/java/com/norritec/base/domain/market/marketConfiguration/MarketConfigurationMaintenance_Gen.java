package com.norritec.base.domain.market.marketConfiguration;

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
import com.norritec.base.support.service.constants.StringHeaderField;
import com.norritec.base.support.service.constants.StringRowField;
import com.norritec.base.support.service.constants.XmlTypeRowField;
import com.norritec.shared.environ.DataElementDefinition;
import com.norritec.shared.environ.ListDefinition;
import com.norritec.shared.environ.ServiceListConstant;

import java.util.Map;

/**
 * 
 * @generated
 */
abstract class MarketConfigurationMaintenance_Gen
	extends EntityPageMaintenance<MarketConfiguration> {

	/**
	 * Structure
	 * @generated
	 */
	public static interface STRUCTURE {

		/**
		 * Root
		 * @generated
		 */
		public static interface HEADER {

			/**
			 * Object Code, Business Object Code
			 * @generated
			 */
			public static StringHeaderField BUS_OBJ_CD = new StringHeaderField(
				"BUS_OBJ_CD");

			/**
			 * Configuration Id
			 * @generated
			 */
			public static StringHeaderField F1_MKTCFG_CD = new StringHeaderField(
				"F1_MKTCFG_CD");
		}

		/**
		 * Root Root
		 * @generated
		 */
		public static XmlTypeRowField BO_XML_DATA_AREA = new XmlTypeRowField(
			"BO_XML_DATA_AREA");

		/**
		 * Root Object Code
		 * @generated
		 */
		public static StringRowField BUS_OBJ_CD = new StringRowField(
			"BUS_OBJ_CD");

		/**
		 * Root Description
		 * @generated
		 */
		public static StringRowField DESCR = new StringRowField("DESCR");

		/**
		 * Root Long Description
		 * @generated
		 */
		public static StringRowField DESCRLONG = new StringRowField("DESCRLONG");

		/**
		 * Root Configuration Id
		 * @generated
		 */
		public static StringRowField F1_MKTCFG_CD = new StringRowField(
			"F1_MKTCFG_CD");

		/**
		 * Root Key 1
		 * @generated
		 */
		public static StringRowField KEY_VALUE1 = new StringRowField(
			"KEY_VALUE1");

		/**
		 * Root Key 2
		 * @generated
		 */
		public static StringRowField KEY_VALUE2 = new StringRowField(
			"KEY_VALUE2");

		/**
		 * Root Key 3
		 * @generated
		 */
		public static StringRowField KEY_VALUE3 = new StringRowField(
			"KEY_VALUE3");

		/**
		 * Root Key 4
		 * @generated
		 */
		public static StringRowField KEY_VALUE4 = new StringRowField(
			"KEY_VALUE4");

		/**
		 * Root Key 5
		 * @generated
		 */
		public static StringRowField KEY_VALUE5 = new StringRowField(
			"KEY_VALUE5");

		/**
		 * Root Version
		 * @generated
		 */
		public static BigIntegerRowField VERSION = new BigIntegerRowField(
			"VERSION");

		/**
		 * Characteristic Row
		 * @generated
		 */
		public static interface list_MKTCFG_CHAR {

			/**
			 * Alias for List Name
			 * @generated
			 */
			public static ServiceListConstant name = new ServiceListConstant(
				"MKTCFG_CHAR");

			/**
			 * Ad Hoc Char Value
			 * @generated
			 */
			public static StringRowField ADHOC_CHAR_VAL = new StringRowField(
				"ADHOC_CHAR_VAL");

			/**
			 * Characteristic Row Object Code
			 * @generated
			 */
			public static StringRowField BUS_OBJ_CD = new StringRowField(
				"BUS_OBJ_CD");

			/**
			 * Characteristic Type
			 * @generated
			 */
			public static StringRowField CHAR_TYPE_CD = new StringRowField(
				"CHAR_TYPE_CD");

			/**
			 * Char Val
			 * @generated
			 */
			public static StringRowField CHAR_VAL = new StringRowField(
				"CHAR_VAL");

			/**
			 * F1-AdHoc-CVal
			 * @generated
			 */
			public static StringRowField CHAR_VAL_FK1 = new StringRowField(
				"CHAR_VAL_FK1");

			/**
			 * F1-AdHoc-CVal
			 * @generated
			 */
			public static StringRowField CHAR_VAL_FK2 = new StringRowField(
				"CHAR_VAL_FK2");

			/**
			 * F1-AdHoc-CVal
			 * @generated
			 */
			public static StringRowField CHAR_VAL_FK3 = new StringRowField(
				"CHAR_VAL_FK3");

			/**
			 * F1-AdHoc-CVal
			 * @generated
			 */
			public static StringRowField CHAR_VAL_FK4 = new StringRowField(
				"CHAR_VAL_FK4");

			/**
			 * F1-AdHoc-CVal
			 * @generated
			 */
			public static StringRowField CHAR_VAL_FK5 = new StringRowField(
				"CHAR_VAL_FK5");

			/**
			 * Characteristic Row Configuration Id
			 * @generated
			 */
			public static StringRowField F1_MKTCFG_CD = new StringRowField(
				"F1_MKTCFG_CD");

			/**
			 * Sequence
			 * @generated
			 */
			public static BigIntegerRowField SEQ_NUM = new BigIntegerRowField(
				"SEQ_NUM");

			/**
			 * Srch Char Val
			 * @generated
			 */
			public static StringRowField SRCH_CHAR_VAL = new StringRowField(
				"SRCH_CHAR_VAL");

			/**
			 * Characteristic Row Version
			 * @generated
			 */
			public static BigIntegerRowField VERSION = new BigIntegerRowField(
				"VERSION");
		}
	}

	/**
	 * Defaults
	 * @generated
	 */
	public static interface DEFAULTS {
	}


	/**
	 * @generated
	 */
	@Override
	protected final void afterReadRoot(DataElement targetElement,
		BusinessEntity sourceEntity) {
		afterReadRoot(targetElement, (MarketConfiguration) sourceEntity);
	}


	/**
	 * @generated
	 */
	@Override
	protected final void beforeChangeRoot(DataElement sourceElement,
		DataTransferObject newDTO, BusinessEntity originalEntity) {
		beforeChangeRoot(sourceElement, (MarketConfiguration_DTO) newDTO,
			(MarketConfiguration) originalEntity);
	}


	/**
	 * @generated
	 */
	@Override
	protected final void afterChangeRoot(DataElement sourceElement,
		BusinessEntity targetEntity) {
		afterChangeRoot(sourceElement, (MarketConfiguration) targetEntity);
	}


	/**
	 * @generated
	 */
	@Override
	protected final void beforeAddRoot(DataElement sourceElement,
		DataTransferObject newDTO) {
		beforeAddRoot(sourceElement, (MarketConfiguration_DTO) newDTO);
	}


	/**
	 * @generated
	 */
	@Override
	protected final void afterAddRoot(DataElement sourceElement,
		BusinessEntity newEntity) {
		afterAddRoot(sourceElement, (MarketConfiguration) newEntity);
	}

	/**
	 * @generated
	 */
	@Override
	protected final void aboutToDeleteRoot(DataElement sourceElement,
		BusinessEntity targetEntity) {
		aboutToDeleteRoot(sourceElement, (MarketConfiguration) targetEntity);
	}


	/**
	 * @generated
	 */
	@Override
	protected final MarketConfiguration copyEntityRoot(MarketConfiguration original, Map<String, Object> newIdFields, 
			EntityId<? super MarketConfiguration> newId, DataElementDefinition childDefinition) {
		return copyEntityRoot(original, newIdFields, (MarketConfiguration_Id) newId, childDefinition);
	}

	/**
	 * Stub called after data from this business entity is loaded into the root data element.  Change the
	 * targetElement if necessary, for example adding fields from the entity that weren't loaded in the data element.
	 *
	 * @param targetElement  the data element loaded from this business entity.
	 * @param sourceMarketConfiguration - The business entity bo.  Can not be modified.
	 * @generated
	 */
	protected void afterReadRoot(DataElement targetElement, 
			MarketConfiguration sourceMarketConfiguration) {
	}


	/**
	 * Stub called before the data from the DTO is copied into this business entity.
	 * Use it to modify the newDTO DTO.
	 * An entity template could be provided to this method also, but it does not seem
	 * appropriate to allow reading or modifying a bo during this phase.
	 * The original business entity bo can be null if it this is an addition to the database.
	 *
	 * @param sourceMarketConfiguration - The root data element from which the child data element came
	 * @param newDTO  the DTO with the data to copy
	 * @param originalMarketConfiguration - The business entity bo for this child data element.  Can not be modified.  May be null if it is an addition.
	 * @generated
	 */
	protected void beforeChangeRoot(DataElement sourceMarketConfiguration,
		MarketConfiguration_DTO newDTO, 
		MarketConfiguration originalMarketConfiguration) {
	}


	/**
	 * Stub called after the data from the DTO is copied into this business entity.  This hook can not be used to modify the business entity State,
	 * consider using a business rule or entity algorithm if you intend to do modify any of the business entity state in this transaction.
	 * An entity template could be provided to this method also, but it does not seem
	 * appropriate to allow modifying a bo during this phase.
	 *
	 * @param sourceMarketConfiguration - The root data element from which the child data element came
	 * @param targetMarketConfiguration - The validated root business entity
	 * @generated
	 */
	protected void afterChangeRoot(DataElement sourceMarketConfiguration,
		MarketConfiguration targetMarketConfiguration) {
	}


	/**
	 * Stub called before the data from this business entity is copied into the root data element as an addition.
	 * Use it to modify the newDTO DTO.
	 * An entity template could be provided to this method also, but it does not seem
	 * appropriate to allow modifying a bo during this phase.
	 *
	 * @param sourceMarketConfiguration - The root data element from which the child data element came
	 * @param newDTO - The DTO that will be copied into the new entity.
	 * @generated
	 */
	protected void beforeAddRoot(DataElement sourceMarketConfiguration,
		MarketConfiguration_DTO newDTO) {
	}


	/**
	 * Stub called after this business entity is added and after all data from the DTO is copied in.  Use it to perform actions after any subclass
	 * specific updates have been performed, but before the subclass specific real action query object proxies have been invoked.  Also validates subclass
	 * specific fields on the business entity.  This hook can not be used to modify the business entity State, consider using a business rule or entity
	 * algorithm if you intend to do modify any of the business entity state in this transaction.
	 * An entity template could be provided to this method also, but it does not seem
	 * appropriate to allow reading or modifying a bo during this phase.
	 *
	 * @param sourceMarketConfiguration - The root data element from which the new business entity bo was created
	 * @param newMarketConfiguration  - The new root business entity that has been added.
	 * @generated
	 */
	protected void afterAddRoot(DataElement sourceMarketConfiguration,
		MarketConfiguration newMarketConfiguration) {
	}


	/**
	 * Stub called before this business entity is deleted.  Use this method to perform deletions of collections of instances of real action query proxy
	 * attributes.  Attempts to change state in this hook will cause exceptions to be thrown.  This is to insure there is a consistent state view on the
	 * instances of real action query proxy attributes for all attribute getter hooks.  Therefore, if any state modification is required during this phase,
	 * it should both update the database and any necessary business entity state attributes that depend on the ephemeral rows that are deleted.
	 *
	 * An entity template could be provided to this method also, but it does not seem
	 * appropriate to allow reading or modifying a bo during this phase.
	 *
	 * @param sourceMarketConfiguration - The root data element from which the business entity bo is to be deleted
	 * @param targetMarketConfiguration  - The business entity bo that is to be deleted.  Can not be modified.
	 * @generated
	 */
	protected void aboutToDeleteRoot(DataElement sourceMarketConfiguration,
		MarketConfiguration targetMarketConfiguration) {
	}


	/**
	 * Stub called to copy a child entity when one of it's parents is being copied.  Override this method if you want
	 * a different behavior, e.g. no copy or some specialized copy behavior.  Whether an entity is saved as the result of this
	 * copy is determined by the EntitySaveObserver on the maintenance object.
	 *
	 * @param originalMarketConfiguration - The original entity that is being copied
	 * @param newParentIdFields - The map of fields in the new parent that are part of the child's id, along with their values for the new entity.
 	 * @param newId - The id for the new child entity
	 * @param childDefinition - The data element definition for the new child entity.  This is required to copy information about the nested children that may be copied.
	 * @generated
	 */
	protected MarketConfiguration copyEntityRoot(MarketConfiguration originalMarketConfiguration,
			Map<String, Object> newParentIdFields,	MarketConfiguration_Id newId, DataElementDefinition childDefinition) {
		return privateCopyEntity(originalMarketConfiguration, newParentIdFields,
				newId, childDefinition);
	}


	/**
	 * @generated
	 */
	@Override
	protected final void afterPopulateElement(DataElement targetElement,
		String listName,
		BusinessEntity sourceEntity) {

		if ("MKTCFG_CHAR".equals(listName)) {
			afterPopulateElement_MKTCFG_CHAR(targetElement, sourceEntity);
			return;
		} 

		invalidList(listName);
	}


	/**
	 * @generated
	 */
	@Override
	protected final void beforeChangeElement(DataElement element,
		String listName,
		DataTransferObject sourceDto, BusinessEntity originalEntity) {

		if ("MKTCFG_CHAR".equals(listName)) {
			beforeChangeElement_MKTCFG_CHAR(element, sourceDto, originalEntity);
			return;
		} 

		invalidList(listName);
	}


	/**
	 * @generated
	 */
	@Override
	protected final void beforeAddElement(DataElement sourceElement,
		String listName, DataTransferObject newDto) {

		if ("MKTCFG_CHAR".equals(listName)) {
			beforeAddElement_MKTCFG_CHAR(sourceElement, newDto);
			return;
		} 

		invalidList(listName);
	}


	/**
	 * @generated
	 */
	@Override
	protected final void afterChangeElement(DataElement element,
		String listName, BusinessEntity entity) {

		if ("MKTCFG_CHAR".equals(listName)) {
			afterChangeElement_MKTCFG_CHAR(element, entity);
			return;
		} 

		invalidList(listName);
	}


	/**
	 * @generated
	 */
	@Override
	protected final void afterAddElement(DataElement sourceElement,
		String listName, BusinessEntity targetEntity) {

		if ("MKTCFG_CHAR".equals(listName)) {
			afterAddElement_MKTCFG_CHAR(sourceElement, targetEntity);
			return;
		} 

		invalidList(listName);
	}


	/**
	 * @generated
	 */
	@Override
	protected final void aboutToDeleteElement(DataElement sourceElement,
		String listName, EntityId targetId) {
		if ("MKTCFG_CHAR".equals(listName)) {
			aboutToDeleteElement_MKTCFG_CHAR(sourceElement, targetId);
			return;
		}

		invalidList(listName);
	}


	/**
	 * @generated
	 */
	@Override
	protected final void afterPopulateList(String listName,
		ItemList<DataElement> targetList,
		SimpleEntityList sourceList,
		BusinessEntity sourceListParent) {

		if ("MKTCFG_CHAR".equals(listName)) {
			afterPopulateList_MKTCFG_CHAR(targetList, sourceList,
				sourceListParent);
			return;
		} 

		invalidList(listName);
	}


	/**
	 * @generated
	 */
	@Override
	protected final void bindListQuery(String listName,
		BindableQuery query,
		BusinessEntity parentEntity) {
		if ("MKTCFG_CHAR".equals(listName)) {
			bindListQuery_MKTCFG_CHAR(query, parentEntity);
			return;
		}
		invalidList(listName);
	}


	/**
	 * @generated
	 */
	@Override
	protected final void copyList(BusinessEntity originalOwner, BusinessEntity newOwner, 
			Map<String, Object> newParentIdFields, ListDefinition listDef, String listName) {
		if ("MKTCFG_CHAR".equals(listName)) {
			copyList_MKTCFG_CHAR(originalOwner, newOwner, newParentIdFields, listDef);
			return;
		}

		invalidList(listName);	
	}


	/**
	 * @generated
	 */
	@Override
	protected final <E extends BusinessEntity> E copyEntity(E original,
			Map<String, Object> newIdFields, EntityId<E> newId, 
			DataElementDefinition childDefinition, String childDefName) {

		if ("MKTCFG_CHAR".equals(childDefName)) {
			return copyEntity_MKTCFG_CHAR(original,
					newIdFields, newId, childDefinition);
		}

		invalidList(childDefName);
		return null;
	}


	/**
	 * This method is called to allow inspection of the FW list entity named listName after the list entities
	 * have been created and saved.  This hook should be overridden to view the entity list and entity list proxy.
	 *
	 * This hook can not be used to modify the business entity State, consider using a business rule or entity
	 * algorithm if you intend to do modify any of the business entity state in this transaction.
	 *
	 * @param listName  String, possible values are: STRUCTURE.list_MKTCFG_CHAR.name
	 * @param sourceList - The PageList of the FW list entity
	 * @param entityList - The set of entities assigned to the parent business entity object
	 * @param parentEntity  - The business entity bo associated with the list (read this from the entity to keep it read only)
	 * @generated
	 */
	@Override
	protected final void afterSaveList(String listName,
		ItemList<DataElement> sourceList,
		SimpleEntityList entityList,
		BusinessEntity parentEntity) {

		if ("MKTCFG_CHAR".equals(listName)) {
			afterSaveList_MKTCFG_CHAR(sourceList, entityList, parentEntity);
			return;
		}

		invalidList(listName);
	}


	/**
	 * @generated
	 */
	@Override
	protected final void createList(ItemList<DataElement> itemList, 
			DataElement sourceParentElement, BusinessEntity sourceParentEntity,
			DataElementDefinition elementDef, ListLastInfo lastInfo) {
		String listName = itemList.getName();

		invalidList(listName);
	}


	/**
	 * @generated
	 */
	@Override
	protected final void saveList(String listName, DataElement sourceParentElement, BusinessEntity sourceParentEntity, 
			DataElementDefinition childDef, ItemList<DataElement> theList) {

		invalidList(listName);
	}


	/**
	 * Stub called after a list of entities is created.  This hook is called if the list is not separately maintained.  Override this method if you want
	 * to restrict the contents of the child list.
	 *
	 * This hook can not be used to modify the business entity State, consider using a business rule or entity
	 * algorithm if you intend to do modify any of the business entity state in this transaction.
	 *
	 * @param targetList  the entities transformed into a list of data elements for display
	 * @param sourceList - The list of entities from which it came, used in case information needs to be supplemented with other data from the original Entity List that is not copied to the data elements.
	 * @param sourceListParent - The parent business entity bo.
	 * @generated
	 */
	private void afterPopulateList_MKTCFG_CHAR(ItemList<DataElement> targetList,
		SimpleEntityList sourceList,
		BusinessEntity sourceListParent) {
		afterPopulateList_MKTCFG_CHAR(targetList,
			(MarketConfigurationCharacteristics) sourceList,
			(MarketConfiguration) sourceListParent);
	}

	/**
	 * @generated
	 */
	protected void afterPopulateList_MKTCFG_CHAR(
		ItemList<DataElement> targetList,
		MarketConfigurationCharacteristics characteristics,
		MarketConfiguration sourceMarketConfiguration) {
	}


	/**
	 * Stub called to copy a child entity list when one of it's parents is being copied.  Override this method if you want
	 * a different behavior, e.g. no copy or some specialized copy behavior.  Whether an entity list is saved as the result of this
	 * copy is determined by the EntitySaveObserver on the maintenance object.
	 *
	 * @param originalOwner - The original entity being copied
	 * @param newOwner - The new entity being created
	 * @param newParentIdFields - The map of fields in the new parent that are part of the child's id, along with their values for the new entity.
	 * @param listDef - The list definition for the list.  This is required to copy information about the nested lists that may be copied.
	 * @generated
	 */
	private void copyList_MKTCFG_CHAR(BusinessEntity originalOwner, BusinessEntity newOwner, 
			Map<String, Object> newParentIdFields, ListDefinition listDef) {
		copyList_MKTCFG_CHAR((MarketConfiguration) originalOwner,
				(MarketConfiguration) newOwner, newParentIdFields, listDef);
	}

	/**
	 * @generated
	 */
	protected void copyList_MKTCFG_CHAR(MarketConfiguration originalOwner, MarketConfiguration newOwner, 
			Map<String, Object> newParentIdFields, ListDefinition listDef) {
		privateCopyList(originalOwner, newOwner, newParentIdFields, listDef);
	}


	/**
	 * Stub called after data from the business entity is loaded into a data element in the list.  Change the
	 * targetElement if necessary, for example adding fields from the entity that weren't loaded in the data element.
	 *
	 * @param targetElement  the data element loaded from this entity.
	 * @param sourceEntity - The business entity characteristic.  Can not be modified.
	 * @generated
	 */
	private void afterPopulateElement_MKTCFG_CHAR(DataElement targetElement,
		BusinessEntity sourceEntity) {
		afterPopulateElement_MKTCFG_CHAR(targetElement,
			(MarketConfigurationCharacteristic) sourceEntity);
	}


	/**
	 * Stub called before the data from the DTO is copied into the business entity data element in the list.
	 * Use it to modify the changedDto DTO.
	 * An entity template could be provided to this method also, but it does not seem
	 * appropriate to allow reading or modifying a bo during this phase.
	 * The original business entity bo can be null if it this is an addition to the database.
	 *
	 * @param sourceElement  the data element that the DTO came from
	 * @param changedDto  the DTO with the updates to apply
	 * @param originalEntity - The business entity characteristic.  Can not be modified.  May be null if it is an addition.
	 * @generated
	 */
	private void beforeChangeElement_MKTCFG_CHAR(
		DataElement sourceElement,
		DataTransferObject changedDto, BusinessEntity originalEntity) {
		beforeChangeElement_MKTCFG_CHAR(sourceElement,
			(MarketConfigurationCharacteristic_DTO) changedDto,
			(MarketConfigurationCharacteristic) originalEntity);
	}


	/**
	 * Stub called before the data from the DTO is copied into an added business entity.
	 * Use it to modify the newDto DTO.
	 * An entity template could be provided to this method also, but it does not seem
	 * appropriate to allow modifying a bo during this phase.
	 *
	 * @param sourceElement - The data element from which the new business entity was created
	 * @param newDto - The DTO that will be copied into the new entity.
	 * @generated
	 */
	private void beforeAddElement_MKTCFG_CHAR(DataElement sourceElement,
		DataTransferObject newDto) {
		beforeAddElement_MKTCFG_CHAR(sourceElement,
			(MarketConfigurationCharacteristic_DTO) newDto);
	}


	/**
	 * Stub called after a business entity data element in the list is changed and after all data from the DTO is copied in.  Use it to perform actions after
	 * any subclass specific updates have been performed, but before the subclass specific real action query object proxies have been invoked.  Also
	 * validates subclass specific fields on the business entity.  This hook can not be used to modify the business entity State
	 * or any other business entities, consider using a business rule or entity algorithm if you intend to do so.
	 *
	 * An entity template could be provided to this method also, but it does not seem
	 * appropriate to allow reading or modifying a bo during this phase.
	 *
	 * @param sourceElement  The data element from which the entity was changed
	 * @param targetEntity - The changed and validated entity
	 * @generated
	 */
	private void afterChangeElement_MKTCFG_CHAR(DataElement sourceElement,
		BusinessEntity targetEntity) {
		afterChangeElement_MKTCFG_CHAR(sourceElement,
			(MarketConfigurationCharacteristic) targetEntity);
	}


	/**
	 * Stub called after a business entity data element in the list is added and after all data from the DTO is copied in.  Use it to perform actions after
	 * any subclass specific updates have been performed, but before the subclass specific real action query object proxies have been invoked.  Also
	 * validates subclass specific fields on the business entity.  This hook can not be used to modify the business entity State or any other business
	 * entities, consider using a business rule or entity algorithm if you intend to do so.
	 *
	 * An entity template could be provided to this method also, but it does not seem
	 * appropriate to allow reading or modifying a bo during this phase.
	 *
	 * @param sourceElement  The data element from which the entity was added
	 * @param targetEntity - The validated entity
	 * @generated
	 */
	private void afterAddElement_MKTCFG_CHAR(DataElement sourceElement,
		BusinessEntity targetEntity) {
		afterAddElement_MKTCFG_CHAR(sourceElement,
			(MarketConfigurationCharacteristic) targetEntity);
	}


	/**
	 * Stub called to copy a child entity when one of it's parents is being copied.  Override this method if you want
	 * a different behavior, e.g. no copy or some specialized copy behavior.  Whether an entity is saved as the result of this
	 * copy is determined by the EntitySaveObserver on the maintenance object.
	 *
	 * @param originalChild - The original entity that is being copied
	 * @param newParentIdFields - The map of fields in the new parent that are part of the child's id, along with their values for the new entity.
 	 * @param newId - The id for the new child entity
	 * @param childDefinition - The data element definition for the new child entity.  This is required to copy information about the nested children that may be copied.
	 * @generated
	 */
	private <E extends BusinessEntity> E copyEntity_MKTCFG_CHAR(E originalChild,
			Map<String, Object> newParentIdFields, EntityId<E> newId, DataElementDefinition childDefinition) {
		return (E) copyEntity_MKTCFG_CHAR((MarketConfigurationCharacteristic) originalChild,
				newParentIdFields, (MarketConfigurationCharacteristic_Id) newId, childDefinition);
	}

	/**
	 * @generated
	 */
	protected void afterPopulateElement_MKTCFG_CHAR(
		DataElement targetDataElement,
		MarketConfigurationCharacteristic sourceMarketConfigurationCharacteristic) {
	}


	/**
	 * @generated
	 */
	protected void beforeChangeElement_MKTCFG_CHAR(
		DataElement sourceDataElement,
		MarketConfigurationCharacteristic_DTO changedDTO,
		MarketConfigurationCharacteristic originalMarketConfigurationCharacteristic) {
	}


	/**
	 * @generated
	 */
	protected void beforeAddElement_MKTCFG_CHAR(DataElement sourceDataElement,
		MarketConfigurationCharacteristic_DTO newMarketConfigurationCharacteristicDTO) {
	}


	/**
	 * @generated
	 */
	protected void afterChangeElement_MKTCFG_CHAR(
		DataElement sourceDataElement,
		MarketConfigurationCharacteristic targetMarketConfigurationCharacteristic) {
	}


	/**
	 * @generated
	 */
	protected void afterAddElement_MKTCFG_CHAR(DataElement sourceDataElement,
		MarketConfigurationCharacteristic targetMarketConfigurationCharacteristic) {
	}


	/**
	 * @generated
	 */
	protected MarketConfigurationCharacteristic copyEntity_MKTCFG_CHAR(
		MarketConfigurationCharacteristic originalMarketConfigurationCharacteristic,
		Map<String, Object> newParentIdFields, MarketConfigurationCharacteristic_Id newId, DataElementDefinition childDefinition) {
		return privateCopyEntity(originalMarketConfigurationCharacteristic,
				newParentIdFields, newId, childDefinition);
	}

	/**
	 * Stub called before this business entity data element in the list is deleted.  Use this method to perform deletions of collections of instances of
	 * real action query proxy attributes.  Attempts to change state in this hook will cause exceptions to be thrown.  This is to insure there is a
	 * consistent state view on the instances of real action query proxy attributes for all attribute getter hooks.  Therefore, if any state modification is
	 * required during this phase, it should both update the database and any necessary business entity state attributes that depend on the ephemeral rows
	 * that are deleted.
	 *
	 * An entity template could be provided to this method also, but it does not seem
	 * appropriate to allow reading or modifying a bo during this phase.
	 *
	 * @param sourceElement - The data element from which the business entity bo is to be deleted
	 * @param targetId  - The EntityId of the business entity data element that is to be deleted.
	 * @generated
	 */
	private void aboutToDeleteElement_MKTCFG_CHAR(DataElement sourceElement,
		EntityId targetId) {
		aboutToDeleteElement_MKTCFG_CHAR(sourceElement,
			(MarketConfigurationCharacteristic_Id) targetId);
	}

	/**
	 * @generated
	 */
	protected void aboutToDeleteElement_MKTCFG_CHAR(DataElement sourceElement,
		MarketConfigurationCharacteristic_Id targetId) {
	}


	/**
	 * Stub called before the query is executed for a list whose containing business entity has been modified outside of the framework.  The query can be
	 * executed against the databaseInterface.  All of the children rows were deleted.  The purpose of this method is to allow custom joins.  The
	 * MaintenanceObject mappedRelationship method should be used if simple additional parent conditions are required.  This method may be
	 * used to insure standard nested orders of additional parent criteria attributes are used.
	 *
	 * Implementations of this method should call the applyOrderByClause to insure the proper order by semantics.
	 *
	 * @param query - The query prepared to read data for the list.
	 * @param parentEntity  - The business entity bo in which the list is contained.
	 * @generated
	 */
	private void bindListQuery_MKTCFG_CHAR(BindableQuery query,
		BusinessEntity parentEntity) {
		bindListQuery_MKTCFG_CHAR(query, (MarketConfiguration) parentEntity);
	}

	/**
	 * @generated
	 */
	protected void bindListQuery_MKTCFG_CHAR(BindableQuery query,
		MarketConfiguration parentMarketConfiguration) {
	}


	/**
	 * This method is called to allow inspection of the FW list entity after the list entities
	 * have been created and saved.  This hook should be overridden to view the entity list and entity list proxy.
	 *
	 * This hook can not be used to modify the business entity State or any other business entities, consider
	 * using a business rule or entity algorithm if you intend to do so.
	 *
	 * @param sourceList - The PageList of the FW list entity
	 * @param entityList - The set of entities assigned to the parent business entity object
	 * @param parentEntity  - The business entity bo for the parent business entity (read this from the entity to keep it read only)
	 * @generated
	 */
	private void afterSaveList_MKTCFG_CHAR(ItemList<DataElement> sourceList,
		SimpleEntityList entityList,
		BusinessEntity parentEntity) {
		afterSaveList_MKTCFG_CHAR(sourceList,
			(MarketConfigurationCharacteristics) entityList,
			(MarketConfiguration) parentEntity);
	}

	/**
	 * @generated
	 */
	protected void afterSaveList_MKTCFG_CHAR(ItemList<DataElement> sourceList,
		MarketConfigurationCharacteristics characteristics,
		MarketConfiguration parentMarketConfiguration) {
	}


}
