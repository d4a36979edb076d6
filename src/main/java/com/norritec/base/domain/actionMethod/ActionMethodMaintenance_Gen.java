package com.norritec.base.domain.actionMethod;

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
 * Needed because the framework signatures use raw EntityId, SimpleEntityList and
 * DataTransferObject, and the bridges cast them to ActionMethod types.
 */
@SuppressWarnings("unchecked")
abstract class ActionMethodMaintenance_Gen extends EntityPageMaintenance<ActionMethod> {
	
	
	/*
	 * This interface defines the string identifiers for the service structure columns for
	 * services that provide access to the user interface for the designated business object.
	 */	
	public interface STRUCTURE {
		/*
		 * The string identifier for the 'ACTION_METHOD_CD' field.
		 */
		static final StringRowField ACTION_METHOD_CD = new StringRowField("ACTION_METHOD_CD");
		/*
		 * The string identifier for the 'ACTION_METHOD_ROLE_XFLG' field.
		 */
		static final StringRowField ACTION_METHOD_ROLE_XFLG = new StringRowField("ACTION_METHOD_ROLE_XFLG");
		/*
		 * The string identifier for the 'BO_XML_DATA_AREA' field.
		 */
		static final XmlTypeRowField BO_XML_DATA_AREA = new XmlTypeRowField("BO_XML_DATA_AREA");
		/*
		 * The string identifier for the 'BUS_OBJ_CD' field.
		 */
		static final StringRowField BUS_OBJ_CD = new StringRowField("BUS_OBJ_CD");
		/*
		 * The string identifier for the 'DESCR100' field.
		 */
		static final StringRowField DESCR100 = new StringRowField("DESCR100");
		/*
		 * The string identifier for the 'DESCRLONG' field.
		 */
		static final StringRowField DESCRLONG = new StringRowField("DESCRLONG");
		/*
		 * The string identifier for the 'VERSION' field.
		 */
		static final BigIntegerRowField VERSION = new BigIntegerRowField("VERSION");
		
		/*
		 * This interface defines the string identifiers for the columns associated
		 * with the header table of the service structure.
		 */
		public interface HEADER {
			/*
			 * The string identifier for the 'ACTION_METHOD_CD' field.
			 */
			static final StringHeaderField ACTION_METHOD_CD = new StringHeaderField("ACTION_METHOD_CD");
		}
		
		/*
		 * This interface defines the identifier for the service list used to represent the contents 
		 * of the 'ACTION_METHOD_CHAR' service list.
		 */
		public interface list_ACTION_METHOD_CHAR {
			/**
			 * The list name here must match the "ACTION_METHOD_CHAR" literal that every list
			 * dispatch method below compares against.
			 */
			static final ServiceListConstant name = new ServiceListConstant("ACTION_METHOD_CHAR");
			/*
			 * The string identifier for the 'ACTION_METHOD_CD' field.
			 */
			static final StringRowField ACTION_METHOD_CD = new StringRowField("ACTION_METHOD_CD");
			/*
			 * The string identifier for the 'ADHOC_CHAR_VAL' field.
			 */
			static final StringRowField ADHOC_CHAR_VAL = new StringRowField("ADHOC_CHAR_VAL");
			/*
			 * The string identifier for the 'CHAR_TYPE_CD' field.
			 */
			static final StringRowField CHAR_TYPE_CD = new StringRowField("CHAR_TYPE_CD");
			/*
			 * The string identifier for the 'CHAR_VAL' field.
			 */
			static final StringRowField CHAR_VAL = new StringRowField("CHAR_VAL");
			/*
			 * The string identifier for the 'CHAR_VAL_FK1' field.
			 */
			static final StringRowField CHAR_VAL_FK1 = new StringRowField("CHAR_VAL_FK1");
			/*
			 * The string identifier for the 'CHAR_VAL_FK2' field.
			 */
			static final StringRowField CHAR_VAL_FK2 = new StringRowField("CHAR_VAL_FK2");
			/*
			 * The string identifier for the 'CHAR_VAL_FK3' field.
			 */
			static final StringRowField CHAR_VAL_FK3 = new StringRowField("CHAR_VAL_FK3");
			/*
			 * The string identifier for the 'CHAR_VAL_FK4' field.
			 */
			static final StringRowField CHAR_VAL_FK4 = new StringRowField("CHAR_VAL_FK4");
			/*
			 * The string identifier for the 'CHAR_VAL_FK5' field.
			 */
			static final StringRowField CHAR_VAL_FK5 = new StringRowField("CHAR_VAL_FK5");
			/*
			 * The string identifier for the 'SEQ_NUM' field.
			 */
			static final BigIntegerRowField SEQ_NUM = new BigIntegerRowField("SEQ_NUM");
			/*
			 * The string identifier for the 'SRCH_CHAR_VAL' field.
			 */
			static final StringRowField SRCH_CHAR_VAL = new StringRowField("SRCH_CHAR_VAL");
			/*
			 * The string identifier for the 'VERSION' field.
			 */
			static final BigIntegerRowField VERSION = new BigIntegerRowField("VERSION");
		}
	}
	
	
	
	
	
	/*
	 * This interface defines XPath expressions for the DEFAULTS for the root entity for 
	 * this maintenance object page.
	 */
	public interface DEFAULTS {
	}	
	
	/**
	 * The final root methods cast the untyped entity or DTO to the ActionMethod types and forward
	 * to the overridable typed overloads. An object of another type throws ClassCastException.
	 * Subclasses override the typed overloads, not these.
	 */
	@Override
	protected final void afterReadRoot(DataElement ioElement, BusinessEntity iEntity) {
		afterReadRoot(ioElement, (ActionMethod)iEntity);
	}	
	
	@Override
	protected final void beforeChangeRoot(DataElement iElement, DataTransferObject ioDto,
			BusinessEntity iEntity) {
		// Both the DTO and the entity are cast, so a change always pairs an ActionMethod_DTO with
		// its ActionMethod.
		beforeChangeRoot(iElement, (ActionMethod_DTO)ioDto, (ActionMethod)iEntity);
	}
	
	@Override
	protected final void afterChangeRoot(DataElement iElement, BusinessEntity iEntity) {
		afterChangeRoot(iElement, (ActionMethod)iEntity);
	}
	
	@Override
	protected final void beforeAddRoot(DataElement iElement, DataTransferObject ioDto) {
		beforeAddRoot(iElement, (ActionMethod_DTO)ioDto);
	}
	
	@Override
	protected final void afterAddRoot(DataElement ioElement, BusinessEntity iEntity) {
		afterAddRoot(ioElement, (ActionMethod)iEntity);
	}	
	
	@Override
	protected final void aboutToDeleteRoot(DataElement iElement, BusinessEntity iEntity) {
		aboutToDeleteRoot(iElement,(ActionMethod)iEntity);
	}	
	
	@Override
	protected final ActionMethod copyEntityRoot(ActionMethod originalEntity, Map<String,Object> parentIdFields, EntityId<? super ActionMethod> entityId, DataElementDefinition childDef) {
		
		// The id is narrowed to ActionMethod_Id before it reaches the typed copy hook.
		return copyEntityRoot(originalEntity, parentIdFields,(ActionMethod_Id)entityId, childDef);
	}

	
	/*
	 * This method is invoked after the root entity for the maintenance object has been read.
	 */
	protected void afterReadRoot(DataElement ioElement, ActionMethod iEntity) {
	}
	
	/*
	 * Override this method to perform any functions after the DTO containing 
	 * the updated information for the root object has been constructed but before
	 * the changes are applied to the persistent entity.  This method is applicable
	 * to change operations only.
	 */
	protected void beforeChangeRoot(DataElement iElement, ActionMethod_DTO ioDto,
		ActionMethod iActionMethod) {
	}
	
	/*
	 * Override this method to perform any functions after the changes for the root object
	 * have been applied to the persistent entity.  This method is applicable to change
	 * operations only.
	 */
	protected void afterChangeRoot(DataElement iElement, ActionMethod iActionMethod) {
	}
	
	/*
	 * Override this method to perform any functions after the DTO containing 
	 * the information for the new root object has been constructed but before
	 * the changes are applied to the persistent entity.  This method is applicable
	 * to add operations only.
	 */
	protected void beforeAddRoot(DataElement iElement, ActionMethod_DTO ioDto) {
	}
	
	/*
	 * Override this method to perform any functions after the new root object
	 * has been applied to the persistent entity.  This method is applicable to add
	 * operations only.
	 */
	protected void afterAddRoot(DataElement ioElement, ActionMethod iActionMethod) {
	}	
	
	/*
	 * This method is invoked just before the system deletes the designated root entity.
	 */
	protected void aboutToDeleteRoot(DataElement iElement, ActionMethod iActionMethod) {
	}
	
	/*
	 * Creates the copy of the root entity through privateCopyEntity().  Override this
	 * method to adjust the values being used for the copy.
	 */
	protected ActionMethod copyEntityRoot(ActionMethod originalEntity, Map<String,Object> parentIdFields, ActionMethod_Id entityId, DataElementDefinition theElement) {
		
		// By default the copy is delegated unchanged to privateCopyEntity. An override that skips
		// this call must build the copy itself.
		return privateCopyEntity(originalEntity, parentIdFields, entityId, theElement);
	}
						
	@Override
	protected final void afterPopulateElement(DataElement ioElement, String listName, BusinessEntity iEntity) {
		// ACTION_METHOD_CHAR is the only list this object knows. Every other name falls through to
		// invalidList, and the same pattern holds in each dispatch method below.
		if ("ACTION_METHOD_CHAR".equals(listName)) {
			afterPopulateElement_ACTION_METHOD_CHAR(ioElement, iEntity);
			return;
		}
		
		// Reached for any list name other than ACTION_METHOD_CHAR, including null.
		invalidList(listName);
	}
	
	@Override
	protected final void beforeChangeElement(DataElement iElement, String listName, DataTransferObject ioDto,
			BusinessEntity iEntity) {
		if ("ACTION_METHOD_CHAR".equals(listName)) {
			beforeChangeElement_ACTION_METHOD_CHAR(iElement, ioDto, iEntity);
			return;
		}
		
		invalidList(listName);
	}
	
	@Override
	protected final void beforeAddElement(DataElement iElement, String listName, DataTransferObject ioDto) {
		if ("ACTION_METHOD_CHAR".equals(listName)) {
			beforeAddElement_ACTION_METHOD_CHAR(iElement, ioDto);
			return;
		}
		
		invalidList(listName);
	}
	
	@Override
	protected final void afterChangeElement(DataElement iElement, String listName, BusinessEntity iEntity) {
		if ("ACTION_METHOD_CHAR".equals(listName)) {
			afterChangeElement_ACTION_METHOD_CHAR(iElement, iEntity);
			return;
		}
		
		invalidList(listName);
	}
	
	@Override
	protected final void afterAddElement(DataElement iElement, String listName, BusinessEntity iEntity) {
		if ("ACTION_METHOD_CHAR".equals(listName)) {
			afterAddElement_ACTION_METHOD_CHAR(iElement, iEntity);
			return;
		}
		
		invalidList(listName);
	}
	
	@Override
	protected final void aboutToDeleteElement(DataElement iElement, String listName, EntityId entityId) {
		if ("ACTION_METHOD_CHAR".equals(listName)) {
			aboutToDeleteElement_ACTION_METHOD_CHAR(iElement, entityId);
			return;
		}
		
		invalidList(listName);
	}
	
	@Override
	protected final void afterPopulateList(String listName, ItemList<DataElement> ioElement, SimpleEntityList iList, BusinessEntity iEntity) {
		if ("ACTION_METHOD_CHAR".equals(listName)) {
			afterPopulateList_ACTION_METHOD_CHAR(ioElement, iList, iEntity);
			return;
		}
		
		invalidList(listName);
	}
	
	@Override
	protected final void bindListQuery(String listName,BindableQuery query, BusinessEntity bean) {		
		// Lets a subclass bind extra parameters on the query that reads the characteristic list.
		// The default binds nothing.
		if ("ACTION_METHOD_CHAR".equals(listName)) {
			bindListQuery_ACTION_METHOD_CHAR(query, bean);
			return;
		}
		
		invalidList(listName);
	}

	
	/*
	 * This method invokes the appropriate routine for the list being copied, or
	 * reports the list as invalid if it is not a known list for this object.
	 */
	@Override
	protected final void copyList(BusinessEntity originalEntity, BusinessEntity copiedEntity,
		Map<String,Object> parentIdFields, ListDefinition listDefinition, String name) {
		
		// The list name arrives in name here, unlike listName in the other dispatch methods.
		if ("ACTION_METHOD_CHAR".equals(name)) {
			copyList_ACTION_METHOD_CHAR(originalEntity, copiedEntity, parentIdFields, listDefinition);
			return;
		} 
		
		invalidList(name);
	}
	
	/*
	 * This method invokes the appropriate routine for the child entity being copied,
	 * or reports the list as invalid if it is not a known list for this object.
	 */	
	@Override
	protected final <E extends BusinessEntity> E copyEntity(E originalEntity,
		Map<String,Object> parentIdFields, EntityId<E> entityId, 
		DataElementDefinition theElement, String listName) {
		
		
		if ("ACTION_METHOD_CHAR".equals(listName)) {
			// The unchecked cast back to E is done inside copyEntity_ACTION_METHOD_CHAR.
			return copyEntity_ACTION_METHOD_CHAR(originalEntity, parentIdFields, entityId, theElement);
		} 
		
		invalidList(listName);
		// Runs only if invalidList returns normally. Callers then receive null instead of a copied
		// entity.
		return null;
	}
	
	@Override
	protected final void afterSaveList(String listName, ItemList<DataElement> iList, SimpleEntityList entityList, BusinessEntity iEntity) {
		if ("ACTION_METHOD_CHAR".equals(listName)) {
			afterSaveList_ACTION_METHOD_CHAR(iList, entityList, iEntity);
			return;
		}
		invalidList(listName);
	}
	
	@Override
	protected final void createList(ItemList<DataElement> ioList, DataElement iElement, BusinessEntity iEntity, DataElementDefinition elementDef, ListLastInfo info) {
		// Every list name goes to invalidList here, ACTION_METHOD_CHAR included. No list of this
		// object is created through createList.
		String listName = ioList.getName();
		invalidList(listName);
	}
		
	@Override
	protected final void saveList(String listName, DataElement iElement, BusinessEntity iEntity,
		DataElementDefinition elementDef, ItemList<DataElement> iList) {
		
		// As with createList, every list name goes to invalidList. No list of this object is saved
		// through saveList.
		invalidList(listName);
	}
	
	
	/*
	 * Casts the arguments and passes them on to the typed afterPopulateList hook
	 * for the ACTION_METHOD_CHAR list.
	 */ 
	private void afterPopulateList_ACTION_METHOD_CHAR(ItemList<DataElement> ioElement,
		SimpleEntityList iList, BusinessEntity iEntity) {
		// Casts the generic list and owner to the characteristic types, so the typed hook works on
		// ActionMethodCharacteristics directly.
		afterPopulateList_ACTION_METHOD_CHAR(ioElement, (ActionMethodCharacteristics) iList, (ActionMethod)iEntity);
	}
	
	/*
	 * A helper method that can be overridden, which will be invoked after the 
	 * entity list has been populated.  The default behavior is to do nothing.
	 */ 
	protected void afterPopulateList_ACTION_METHOD_CHAR(ItemList<DataElement> ioList, ActionMethodCharacteristics iList, ActionMethod iEntity) {
	}

	/*
	 * Casts the arguments and passes them on to the typed copyList hook
	 * for the ACTION_METHOD_CHAR list.
	 */ 
	private void copyList_ACTION_METHOD_CHAR(BusinessEntity originalEntity, BusinessEntity copiedEntity, 
		Map<String,Object> parentIdFields, ListDefinition childDef) {
		copyList_ACTION_METHOD_CHAR((ActionMethod) originalEntity, (ActionMethod) copiedEntity, parentIdFields, childDef);
	}
	
	/*
	 * A helper method that can be overridden, which will be invoked when the 
	 * entity list is cloned.  The default behavior is to simply invoke the
	 * privateCopyList() method.
	 */ 
	protected void copyList_ACTION_METHOD_CHAR(ActionMethod originalOwner, ActionMethod newOwner,
		Map<String,Object> parentIdFields, ListDefinition childDef) {
		// The default copies every element through privateCopyList. An override that omits this
		// call leaves the new owner without copied characteristics.
		privateCopyList(originalOwner, newOwner, parentIdFields, childDef);
	}
	
	/*
	 * Casts the entity and passes it on to the typed afterPopulateElement hook
	 * for the ACTION_METHOD_CHAR list.
	 */ 
	private void afterPopulateElement_ACTION_METHOD_CHAR(
		DataElement ioElement, BusinessEntity iEntity) {
		afterPopulateElement_ACTION_METHOD_CHAR(ioElement, (ActionMethodCharacteristic) iEntity);
	}
	
	/*
	 * Casts the arguments and passes them on to the typed beforeChangeElement hook
	 * for the ACTION_METHOD_CHAR list.
	 */ 
	private void beforeChangeElement_ACTION_METHOD_CHAR(
		DataElement iElement, DataTransferObject ioDto, BusinessEntity iEntity) {
		beforeChangeElement_ACTION_METHOD_CHAR(iElement, (ActionMethodCharacteristic_DTO)ioDto, 
			(ActionMethodCharacteristic)iEntity);
	}
	
	/*
	 * Casts the DTO and passes it on to the typed beforeAddElement hook
	 * for the ACTION_METHOD_CHAR list.
	 */
	private void beforeAddElement_ACTION_METHOD_CHAR(
		DataElement iElement, DataTransferObject ioDto) {
		beforeAddElement_ACTION_METHOD_CHAR(iElement, (ActionMethodCharacteristic_DTO)ioDto);
	}
	
	/*
	 * Casts the entity and passes it on to the typed afterChangeElement hook
	 * for the ACTION_METHOD_CHAR list.
	 */
	private void afterChangeElement_ACTION_METHOD_CHAR(
		DataElement iElement, BusinessEntity iEntity) {
		afterChangeElement_ACTION_METHOD_CHAR(iElement, (ActionMethodCharacteristic)iEntity);
	}

	/*
	 * Casts the entity and passes it on to the typed afterAddElement hook
	 * for the ACTION_METHOD_CHAR list.
	 */
	private void afterAddElement_ACTION_METHOD_CHAR(
		DataElement ioElement, BusinessEntity iEntity) {
		afterAddElement_ACTION_METHOD_CHAR(ioElement, (ActionMethodCharacteristic)iEntity);
	}

	/*
	 * Casts the arguments and passes them on to the typed copyEntity hook
	 * for the ACTION_METHOD_CHAR list.
	 */ 
	@SuppressWarnings("unchecked")
	private <E extends BusinessEntity> E copyEntity_ACTION_METHOD_CHAR(E originalEntity,
		Map<String,Object> parentIdFields, EntityId<E> entityId, 
		DataElementDefinition theElement) {
		// The copy is returned as E. This is only sound when E is ActionMethodCharacteristic,
		// which the ACTION_METHOD_CHAR dispatch assures.
		return (E)copyEntity_ACTION_METHOD_CHAR((ActionMethodCharacteristic) originalEntity, 
			parentIdFields, (ActionMethodCharacteristic_Id) entityId, theElement);
	}	

	
	/*
	 * Override this method to perform any additional functions you want 
	 * called after the ACTION_METHOD_CHAR element has been populated.
	 */ 
	protected void afterPopulateElement_ACTION_METHOD_CHAR(DataElement ioDataElement,
		ActionMethodCharacteristic iEntity) {
	}
	
	/*
	 * Override this method to perform any functions after the DTO containing 
	 * the information for the changed ACTION_METHOD_CHAR object has been
	 * constructed but before the changes are applied to the persistent entity.
	 * This method is applicable to change operations only for list elements.
	 */
	protected void beforeChangeElement_ACTION_METHOD_CHAR(DataElement iDataElement, 
		ActionMethodCharacteristic_DTO ioActionMethodCharacteristicDTO, ActionMethodCharacteristic iEntity) {
	}
	
	/*
	 * Override this method to perform any functions after the DTO containing 
	 * the information for the new ACTION_METHOD_CHAR object has been
	 * constructed but before the changes are applied to the persistent entity.
	 * This method is applicable to add operations only for list elements.
	 */
	protected void beforeAddElement_ACTION_METHOD_CHAR(DataElement iDataElement,
		ActionMethodCharacteristic_DTO ioActionMethodCharacteristicDTO) {
	}
	
	/*
	 * Override this method to perform any functions after the changes for
	 * the ACTION_METHOD_CHAR object have been applied to the persistent entity.
	 * This method is applicable to change operations only for list elements.
	 */
	protected void afterChangeElement_ACTION_METHOD_CHAR(DataElement ioDataElement, 
		ActionMethodCharacteristic iEntity) {
	}

	/*
	 * Override this method to perform any functions after the new
	 * ACTION_METHOD_CHAR object has been applied to the persistent entity.
	 * This method is applicable to add operations only for list elements.
	 */
	protected void afterAddElement_ACTION_METHOD_CHAR(DataElement ioDataElement,
		ActionMethodCharacteristic iEntity) {
	}
	
	/*
	 * Creates the copy of an ACTION_METHOD_CHAR entity through privateCopyEntity().
	 * Override this method to adjust the values being used for the copy.
	 */ 
	protected ActionMethodCharacteristic copyEntity_ACTION_METHOD_CHAR(
		ActionMethodCharacteristic originalEntity, Map<String,Object> parentIdFields, 
		ActionMethodCharacteristic_Id entityId, DataElementDefinition theElement) {
		return privateCopyEntity(originalEntity, parentIdFields, entityId, theElement);
	}
	
	/*
	 * Casts the ID and passes it on to the typed aboutToDeleteElement hook
	 * for the ACTION_METHOD_CHAR list.
	 */ 
	private void aboutToDeleteElement_ACTION_METHOD_CHAR(DataElement iElement,
		EntityId entityId) {
		// The id is cast to ActionMethodCharacteristic_Id. An id of another entity type throws
		// ClassCastException.
		aboutToDeleteElement_ACTION_METHOD_CHAR(iElement, (ActionMethodCharacteristic_Id) entityId);
	}
	
	/*
	 * This method is called just before the system removes the designated list
	 * element.  Override this method to perform any functions that are desired
	 * for the deletion of the designated entity.
	 */ 
	protected void aboutToDeleteElement_ACTION_METHOD_CHAR(DataElement iElement,
		ActionMethodCharacteristic_Id entityId) {
	}		

	/**
	 * Casts the owner to ActionMethod and forwards to the typed query-binding hook.
	 */
	private void bindListQuery_ACTION_METHOD_CHAR(BindableQuery query, BusinessEntity bean){
		bindListQuery_ACTION_METHOD_CHAR(query, (ActionMethod)bean);
	}
	
	/**
	 * Override to bind parameters on the ACTION_METHOD_CHAR list query for the given owner. The
	 * default does nothing.
	 */
	protected void bindListQuery_ACTION_METHOD_CHAR(BindableQuery query, ActionMethod bean){
	}
	
	/**
	 * Casts the list and owner and forwards to the typed after-save hook.
	 */
	private void afterSaveList_ACTION_METHOD_CHAR(ItemList<DataElement> iList, SimpleEntityList entityList, BusinessEntity iEntity){
		afterSaveList_ACTION_METHOD_CHAR(iList, (ActionMethodCharacteristics)entityList, (ActionMethod)iEntity);
	}
	
	/**
	 * Override to act once the ACTION_METHOD_CHAR list has been saved. The default does nothing.
	 */
	protected void afterSaveList_ACTION_METHOD_CHAR(ItemList<DataElement> iList, ActionMethodCharacteristics entityList, ActionMethod iEntity){
	}
	
}
