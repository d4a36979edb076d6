/*
 * Serves a read request for characteristic type information. It takes the type code, value, adhoc
 * value and five foreign key values from the page header and loads the type and value entities. It
 * then sets them on a CharacteristicTypeInformationData object that has already been handed to a
 * CharacteristicTypeInformationRetriever. After retrieveCharTypeInformation runs, the service
 * reads that same data object and copies its results into a new DataElement, adding a list of
 * primary key field ids when one is present.
 */
package com.norritec.base.domain.common.characteristicType;

import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.ItemList;
import com.norritec.base.api.service.PageHeader;
import com.norritec.base.domain.database.table.ConstraintField;
import com.norritec.base.domain.database.table.ConstraintFields;
import com.norritec.shared.common.ApplicationError;

import java.util.Iterator;

public class CharacteristicTypeInformationRetrieverService extends CharacteristicTypeInformationRetrieverService_Gen {
	

		/* this method reads the input from the page header and gives
		   the appropriate output by calling the CharacteristicTypeInformationRetriever
		   which has the retrieval logic.
		 */
	
		@Override
		protected DataElement read(PageHeader header) throws ApplicationError {
			
			// Type code, value and adhoc value are read as strings from the request header.
			String charTypeStr = header.get(STRUCTURE.HEADER.CHAR_TYPE_CD);
			String charValStr = header.get(STRUCTURE.HEADER.CHAR_VAL);
			String adHocVal = header.get(STRUCTURE.HEADER.ADHOC_CHAR_VAL);
		
			CharacteristicType_Id charTypeId = new CharacteristicType_Id(charTypeStr);
			CharacteristicType charType = charTypeId.getEntity();
			
			// The value id combines the loaded type with the value string, so the type entity must
			// be loaded first.
			CharacteristicValue_Id charValId = new CharacteristicValue_Id(charType, charValStr);
			CharacteristicValue charVal = charValId.getEntity();
			
			CharacteristicTypeInformationData charTypeInfoData = CharacteristicTypeInformationData.Factory.newInstance();
			
			CharacteristicTypeInformationRetriever charTypeInfoRetriever =  CharacteristicTypeInformationRetriever.Factory.newInstance();
			// The retriever is given the data object before any of its fields are set. Results are
			// read back from this same object after the retrieve call.
			charTypeInfoRetriever.setCharTypeInformationData(charTypeInfoData);
			charTypeInfoData.setCharType(charType);
			charTypeInfoData.setCharacteristicValue(charVal);
			charTypeInfoData.setAdhocCharVal(adHocVal);
			getFKValues(header,charTypeInfoData);
			
			// Runs only after the type, value, adhoc value and foreign key values have all been
			// set on the data object.
			charTypeInfoRetriever.retrieveCharTypeInformation();
			DataElement dataElement = new DataElement();
			populateOutputFields(dataElement,charTypeInfoData);
			return dataElement;
		}

	/* this method populates the output fields from the intermediate object CharacteristicTypeInformationData
	 * to the dataElement which is returned.
	 */
	private void populateOutputFields(DataElement root, CharacteristicTypeInformationData charTypeInfoData)
	{
		// Every output field below is taken from the data object as it stands after retrieval.
		root.put(STRUCTURE.CHAR_TYPE_FLG, charTypeInfoData.getCharTypeClass());
		root.put(STRUCTURE.CHAR_VAL_FK_INFO, charTypeInfoData.getFormattedCharValInformation());
		root.put(STRUCTURE.ZONE_CD, charTypeInfoData.getSearchZone());
		root.put(STRUCTURE.NAV_OPT_CD, charTypeInfoData.getFkRefNavigationOption());
		// The foreign key reference value is written only when a type is present and has a foreign
		// key reference id; otherwise that output field is left unset.
		if(charTypeInfoData.getCharType() != null && charTypeInfoData.getCharType().getForeignKeyReferenceId() != null)
		{
			root.put(STRUCTURE.CHAR_VAL_FK_REF_VAL, charTypeInfoData.getCharType().getForeignKeyReferenceId().getIdValue());
		}
		// The primary key list is omitted entirely when the data object holds no field list.
		if(!isNull(charTypeInfoData.getPKFieldsList()))
		{
			populatePkFields(root, charTypeInfoData.getPKFieldsList());
		}
	}
	
	/* this method populate the PK field list  to the ItemList of the root dataObject
	 */
	private void populatePkFields(DataElement item, ConstraintFields pkFieldsList)
	{
		// Adds one list element per constraint field in iterator order, each holding that field's
		// id value. An empty constraint list yields an empty output list.
		ItemList<DataElement> pkFieldsItemList = item.newList(STRUCTURE.list_PK_FIELD_LIST.name);
		Iterator<ConstraintField> iter = pkFieldsList.iterator();
		while(iter.hasNext())
		{
			ConstraintField field = iter.next();
			DataElement dataElement = pkFieldsItemList.newDataElement();
			dataElement.put(STRUCTURE.list_PK_FIELD_LIST.PK_VAL,field.fetchField().getId().getIdValue());
		}
	}
	
	/* this method populate the values of the FK fields to the object
	 * CharacteristicTypeInformationData.
	 */
	private void getFKValues(PageHeader header, CharacteristicTypeInformationData charTypeInfoData)
	{
		// The five foreign key header values are copied one for one into the matching setters.
		charTypeInfoData.setCharValFK1(header.get(STRUCTURE.HEADER.CHAR_VAL_FK1));
		charTypeInfoData.setCharValFK2(header.get(STRUCTURE.HEADER.CHAR_VAL_FK2));
		charTypeInfoData.setCharValFK3(header.get(STRUCTURE.HEADER.CHAR_VAL_FK3));
		charTypeInfoData.setCharValFK4(header.get(STRUCTURE.HEADER.CHAR_VAL_FK4));
		charTypeInfoData.setCharValFK5(header.get(STRUCTURE.HEADER.CHAR_VAL_FK5));
	}


}
