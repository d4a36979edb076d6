/*
 * Runs the erasure-schedule algorithms configured on a maintenance object for one incoming service
 * item. change resolves the maintenance object and its cached schema info, builds the target
 * record's id from up to five primary-key strings and loads that record. It then builds an
 * optional message and a characteristic type from the item, copies them with the item's date, log
 * and status fields onto each algorithm component, and invokes each in turn. Finally it sets the
 * override result for the change.
 */
package com.norritec.base.domain.gdpr;

import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.datatypes.IdHelper;
import com.norritec.base.api.lookup.MessageParameterTypeLookup;
import com.norritec.base.api.maintenanceObject.MaintenanceObjectLogHelper;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.DynamicAttributeObject;
import com.norritec.base.api.service.ItemList;
import com.norritec.base.domain.StandardMessages;
import com.norritec.base.domain.common.algorithm.AlgorithmComponentCache;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.base.domain.common.maintenanceObject.MaintenanceObject;
import com.norritec.base.domain.common.maintenanceObject.MaintenanceObjectAlgorithm_Id;
import com.norritec.base.domain.common.maintenanceObject.MaintenanceObjectManageErasureScheduleAlgSpot;
import com.norritec.base.domain.common.message.MessageCategory_Id;
import com.norritec.base.domain.common.message.Message_Id;
import com.norritec.base.domain.database.table.Table;
import com.norritec.base.support.schema.MaintenanceObjectInfo;
import com.norritec.base.support.schema.MaintenanceObjectInfoCache;
import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.common.ServerMessage;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

public class ManageErasureScheduleDriverService extends ManageErasureScheduleDriverService_Gen {
	/**
	 * Highest primary-key field number read from the item: PK_VALUE1 through PK_VALUE5.
	 */
	private static final int MAX_PK_VALS = 5;
	
	@Override
	protected void change(DataElement item) throws ApplicationError {
		MaintenanceObject maintenanceObject = item.getRequiredEntity(ManageErasureScheduleDriverService_Gen.STRUCTURE.MAINT_OBJ_CD,MaintenanceObject.class);
		// The cached info supplies both the id builder used by getEntityId and the list of erasure
		// algorithms.
		MaintenanceObjectInfo moInfo = MaintenanceObjectInfoCache.getRequiredMaintenanceObjectInfo(maintenanceObject.getId());
		EntityId<?> entityId = getEntityId(item,moInfo);
		BusinessEntity<?> entity = entityId.getEntity();
         
		// A missing record is reported with addError; the following lines still pass the null
		// entity to the algorithms.
		if(entity == null)
			addError(StandardMessages.recordNotFoundError(entityId));
		
		// Algorithms run before the override result is set.
		invokeAlogorithms(item, moInfo, entity);
		setOverrideResultForChange(item);
	}

	/*
	 * Get the entity id from the incoming service data  
	 */
	private EntityId<?> getEntityId(DynamicAttributeObject item, MaintenanceObjectInfo moInfo) {
		// PK_VALUE1 is read through its structure name and added even when it is empty.
		String id = item.getString(ManageErasureScheduleDriverService_Gen.STRUCTURE.PK_VALUE1.getName());
		
		List<String> pkVals = new ArrayList<>();
		pkVals.add(id);
		
		// Fields 2 to 5 are added only when set, so gaps close up: PK_VALUE1 "A", PK_VALUE2 empty
		// and PK_VALUE3 "C" give the list ["A","C"].
		for(int i = 2; i <= MAX_PK_VALS; i++) {
			String val = item.getString("PK_VALUE" + i);
			
			if(!isNull(val))
				pkVals.add(val);
		}
		
		return moInfo.getEntityId(pkVals);
	}

	/*
	 * Create the message from the incoming message category, number and parameters list  
	 */
	private ServerMessage createServerMessageFromInput(DataElement item) {
		BigInteger category = item.get(ManageErasureScheduleDriverService_Gen.STRUCTURE.MESSAGE_CAT_NBR);
		BigInteger msgNum = item.get(ManageErasureScheduleDriverService_Gen.STRUCTURE.MESSAGE_NBR);
		
		// A null or zero category means no message, and the algorithms receive null.
		if(category != null && !category.equals(BigInteger.ZERO)){
			ItemList<DataElement> parmsList = item.getList(ManageErasureScheduleDriverService_Gen.STRUCTURE.list_MSG_PARMS.name);
			List<MessageParameterTypeLookup> types = new ArrayList<>();
			List<String> rawValues = new ArrayList<>();
			extractMessageParameters(parmsList,types,rawValues);
			// The message number is passed as given, even when it is null.
			return MaintenanceObjectLogHelper.createServerMessage(new Message_Id(new MessageCategory_Id(category),msgNum),types,rawValues);
		}
		
		return null;
	}
	
	/*
	 * Collect the parameter types and values from the parameters list
	 */
	private void extractMessageParameters(ItemList<DataElement> parmsList, List<MessageParameterTypeLookup> types, List<String> rawValues){
		
		if(parmsList != null && !parmsList.isEmpty()){
			// Types and values are appended in the same loop, so index i of each list comes from
			// the same parameter row.
			List<DataElement> parmElems = new ArrayList<>(parmsList.getDataElements());
			for(DataElement parmElem : parmElems){
				types.add(parmElem.get(ManageErasureScheduleDriverService_Gen.STRUCTURE.list_MSG_PARMS.MSG_PARM_TYP_FLG));
				rawValues.add(parmElem.get(ManageErasureScheduleDriverService_Gen.STRUCTURE.list_MSG_PARMS.MSG_PARM_VAL));
			}
		}
	}
	
	/*
	 * Invoke all algorithms with relevant parameters
	 */
	private void invokeAlogorithms(DataElement item, MaintenanceObjectInfo moInfo, BusinessEntity<?> entity) {
		List<MaintenanceObjectAlgorithm_Id> algos = moInfo.getManageErasureAlgorithmIds();
		// The message and characteristic type are built once and the same objects go to every
		// algorithm.
		ServerMessage msg = createServerMessageFromInput(item);
		
		CharacteristicType charType = new CharacteristicType_Id(item.get(ManageErasureScheduleDriverService_Gen.STRUCTURE.CHAR_TYPE_CD)).getEntity();
		// Algorithms run in the order returned by the maintenance object info.
		for(int i = 0; i < algos.size(); i++){
			MaintenanceObjectManageErasureScheduleAlgSpot manErsrAlg  = 	AlgorithmComponentCache.getAlgorithmComponent(algos.get(i).getAlgorithmId(),MaintenanceObjectManageErasureScheduleAlgSpot.class);
			
			//Populate all the algorithm variables from the incoming data and invoke
			manErsrAlg.setMaintenanceObject(moInfo.getMaintenanceObject());
			manErsrAlg.setEntity(entity);
			manErsrAlg.setServerMessage(msg);
			manErsrAlg.setEventDate(item.get(ManageErasureScheduleDriverService_Gen.STRUCTURE.F1_DATE));
			manErsrAlg.setCharacteristicType(charType);
			manErsrAlg.setCharacteristicValue(item.get(ManageErasureScheduleDriverService_Gen.STRUCTURE.CHAR_VAL));
			manErsrAlg.setAdhocCharacteristicValue(item.get(ManageErasureScheduleDriverService_Gen.STRUCTURE.ADHOC_CHAR_VAL));
			// The foreign-key value is set only when a characteristic type is given and it holds
			// foreign-key values.
			if(!isNull(charType) && charType.getCharacteristicType().isForeignKeyValue()){
				Table fkTable = charType.getForeignKeyReferenceId().getEntity().getTable();
				List<String> pkValues = new ArrayList<>();
				
				// All five FK fields are added, empty ones included, so each keeps its position
				// when the id is built against the referenced table.
				pkValues.add(item.get(ManageErasureScheduleDriverService_Gen.STRUCTURE.CHAR_VAL_FK1));
				pkValues.add(item.get(ManageErasureScheduleDriverService_Gen.STRUCTURE.CHAR_VAL_FK2));
				pkValues.add(item.get(ManageErasureScheduleDriverService_Gen.STRUCTURE.CHAR_VAL_FK3));
				pkValues.add(item.get(ManageErasureScheduleDriverService_Gen.STRUCTURE.CHAR_VAL_FK4));
				pkValues.add(item.get(ManageErasureScheduleDriverService_Gen.STRUCTURE.CHAR_VAL_FK5));
				
				manErsrAlg.setFKCharacteristicValue(IdHelper.createIdFromPKStrings(fkTable.getId(),pkValues));	
			}
			manErsrAlg.setLogType(item.get(ManageErasureScheduleDriverService_Gen.STRUCTURE.LOG_ENTRY_TYPE_FLG));
			manErsrAlg.setLogDateTime(item.get(ManageErasureScheduleDriverService_Gen.STRUCTURE.LOG_DTTM));
			manErsrAlg.setLogLongDescription(item.get(ManageErasureScheduleDriverService_Gen.STRUCTURE.DESCRLONG));
			manErsrAlg.setLogSequenceNumber(item.get(ManageErasureScheduleDriverService_Gen.STRUCTURE.SEQNO));
			manErsrAlg.setUserId(item.get(ManageErasureScheduleDriverService_Gen.STRUCTURE.USER_ID));
			manErsrAlg.setBusinessObjectStatus(item.get(ManageErasureScheduleDriverService_Gen.STRUCTURE.BO_STATUS_CD));
			// Each component is fully populated before invoke, and the loop fetches a new
			// component for each algorithm id.
			manErsrAlg.invoke();
		}
	}

}
