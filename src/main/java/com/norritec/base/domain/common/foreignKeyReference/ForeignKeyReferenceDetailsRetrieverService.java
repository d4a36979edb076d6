/*
 * Looks up a record of a maintenance object by up to five primary-key values from the request
 * header, then returns display details for it through the object's foreign key reference. read
 * gathers the key values with getPKValues and resolves the record's id through getEntityId. It
 * fills the navigation, menu, zone, info text and icon fields only when the record exists and the
 * object has a usable foreign key reference option. Key field names are added on request, and an
 * extended description is always built last, so callers get a label even when the lookup fails.
 */
package com.norritec.base.domain.common.foreignKeyReference;

import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.lookup.MaintenanceObjectOptionTypeLookup;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.PageHeader;
import com.norritec.base.domain.StandardMessages;
import com.norritec.base.domain.common.maintenanceObject.EntityInstanceInfo;
import com.norritec.base.domain.common.maintenanceObject.MaintenanceObject;
import com.norritec.base.domain.common.maintenanceObject.MaintenanceObjectTable;
import com.norritec.base.domain.common.maintenanceObject.MaintenanceObject_Id;
import com.norritec.base.domain.common.metaDataUserInterfaceReference.MaintenanceObjectAndPKFieldNames;
import com.norritec.base.domain.database.table.Table;
import com.norritec.base.support.schema.MaintenanceObjectInfo;
import com.norritec.base.support.schema.MaintenanceObjectInfoCache;
import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.common.LoggedException;
import com.norritec.shared.common.StringUtilities;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 
 * @gentype java.ServiceBean ForeignKeyReferenceDetailsRetriever
 */
public class ForeignKeyReferenceDetailsRetrieverService extends
		ForeignKeyReferenceDetailsRetrieverService_Gen {

	private static final Logger logger = LoggerFactory
			.getLogger(ForeignKeyReferenceDetailsRetrieverService.class);

	/**
	 * Caps both the PK_VALUEn header fields read and the PK_FLD_NAMEn result fields written; it
	 * matches the five numbered fields declared in the generated schema.
	 */
	private static final int MAX_PK_VALS = 5;

	/**
	 * 
	 * Retrieve details about a foreign key reference by field values
	 * 
	 * 
	 */

	protected DataElement read(PageHeader header) throws ApplicationError {
		DataElement result = new DataElement();

		MaintenanceObject_Id moId = (MaintenanceObject_Id) header.getRequiredId(
				ForeignKeyReferenceDetailsRetrieverService_Gen.STRUCTURE.HEADER.MAINT_OBJ_CD,
				MaintenanceObject.class);
		List<String> pkVals = getPKValues(header);

		Boolean isIncludePKNames = header.get(
				ForeignKeyReferenceDetailsRetrieverService_Gen.STRUCTURE.HEADER.INCLUDE_PK_NAMES_SW)
				.asJavaBoolean();
		// When RETRIEVE_ICON is absent it is treated as false, so getInfo is asked not to fetch
		// icon details.
		Bool retrieveIcon = header.get(ForeignKeyReferenceDetailsRetrieverService_Gen.STRUCTURE.HEADER.RETRIEVE_ICON);
		if (retrieveIcon == null) {
			retrieveIcon = Bool.FALSE;
		}
		EntityInstanceInfo entityInstanseInfo = null;

		MaintenanceObject maintObj = moId.getEntity();
		// The entity id is built from the key values before any foreign key reference check; a
		// null entity skips every detail field below.
		EntityId entityId = getEntityId(pkVals, maintObj);
		BusinessEntity entity = entityId.getEntity();
		MaintenanceObjectInfo moInfo = MaintenanceObjectInfoCache.getRequiredMaintenanceObjectInfo(moId);
		
		String fkRefCode = moInfo.getOption(MaintenanceObjectOptionTypeLookup.constants.FOREIGN_KEY_REFERENCE);

		// A blank FOREIGN_KEY_REFERENCE option on the maintenance object clears entity, so no
		// detail fields are filled; the reference id below is still built and looked up.
		if (StringUtilities.isBlankOrNull(fkRefCode))
			entity = null;
		
		ForeignKeyReference_Id fkId = new ForeignKeyReference_Id(fkRefCode);
		ForeignKeyReference fkRef = fkId.getEntity();
		if (isNull(fkRef)) {
			entity = null;
		}

		// Stays empty unless an info string is found; the extended description appends it only
		// when it is not blank.
		String infoDescription = "";
		if (entity != null) {
			// An ApplicationError anywhere in this block is caught and dropped, so fields already
			// put before the failure stay in the result and the extended description is still
			// built.
			try {
				entityInstanseInfo = fkRef.getInfo(entityId,retrieveIcon.asJavaBoolean());
				result.put(ForeignKeyReferenceDetailsRetrieverService_Gen.STRUCTURE.FK_REF_CD, fkId);
				result.put(ForeignKeyReferenceDetailsRetrieverService_Gen.STRUCTURE.NAV_OPT_CD,
						fkRef.getNavigationOptionId(entityId));
				result.put(ForeignKeyReferenceDetailsRetrieverService_Gen.STRUCTURE.CONTEXT_MENU_NAME,
						fkRef.getContextMenuId());
				result.put(ForeignKeyReferenceDetailsRetrieverService_Gen.STRUCTURE.ZONE_CD, fkRef.getZoneId());
				// When no instance info object comes back, the plain info string from the
				// one-argument getInfo is used and only INFO_DESCR is filled.
				if(notNull(entityInstanseInfo)){
					infoDescription = entityInstanseInfo.getInfo();
					result.put(ForeignKeyReferenceDetailsRetrieverService_Gen.STRUCTURE.INFO_DESCR ,infoDescription);
					result.put(ForeignKeyReferenceDetailsRetrieverService_Gen.STRUCTURE.SHORT_INFO,entityInstanseInfo.getShortInfo());
					// The five detailed text fields are filled only when detailed info exists.
					if(notNull(entityInstanseInfo.getDetailedInfo())){
						result.put(ForeignKeyReferenceDetailsRetrieverService_Gen.STRUCTURE.PRIMARY_TEXT, entityInstanseInfo.getDetailedInfo().getPrimaryText());
						result.put(ForeignKeyReferenceDetailsRetrieverService_Gen.STRUCTURE.SECONDARY_TEXT, entityInstanseInfo.getDetailedInfo().getSecondaryText());
						result.put(ForeignKeyReferenceDetailsRetrieverService_Gen.STRUCTURE.TERTIARY_TEXT, entityInstanseInfo.getDetailedInfo().getTertiaryText());
						result.put(ForeignKeyReferenceDetailsRetrieverService_Gen.STRUCTURE.QUARTERNARY_TEXT, entityInstanseInfo.getDetailedInfo().getQuaternaryText());
						result.put(ForeignKeyReferenceDetailsRetrieverService_Gen.STRUCTURE.OVERLINE, entityInstanseInfo.getDetailedInfo().getOverline());
					}
					if(notNull(entityInstanseInfo.getIconDetails())){
						// The color option is put whenever icon details exist, but the display
						// icon code only when a display icon is set.
						if(notNull(entityInstanseInfo.getIconDetails().getDisplayIcon()))
							result.put(ForeignKeyReferenceDetailsRetrieverService_Gen.STRUCTURE.DISP_ICON_CD,entityInstanseInfo.getIconDetails().getDisplayIcon().getId());
						result.put(ForeignKeyReferenceDetailsRetrieverService_Gen.STRUCTURE.COLOR_OPT_CD,entityInstanseInfo.getIconDetails().getColorOption());
					}
				}else{
					infoDescription = fkRef.getInfo(entityId);
					result.put(ForeignKeyReferenceDetailsRetrieverService_Gen.STRUCTURE.INFO_DESCR , infoDescription);
				}
					
			
			} catch (ApplicationError ae) {
				//error removing
			}
		}

		// Adds PK_FLD_NAMEn fields naming the primary key fields of the maintenance object itself,
		// whether or not the record was found.
		if (isIncludePKNames) {
			MaintenanceObjectAndPKFieldNames moAndPKFields = new MaintenanceObjectAndPKFieldNames(
					maintObj);
			populatePKFieldNamesFromMO(result, moAndPKFields);
		}

		// build the extended description even if there was an error
		StringBuilder extendedDescription = new StringBuilder(
				maintObj.fetchLanguageDescription());
		// Example: description "Account", keys ["123","A"] and info "Main" give "Account (123, A)
		// - Main"; with no info the text ends at the closing parenthesis.
		extendedDescription.append(" (");
		boolean first = true;
		Iterator<String> iter = pkVals.iterator();
		while (iter.hasNext()) {
			String nextPK = iter.next();
			// Blank values are skipped and the separator is written only between values kept, so
			// no leading comma appears.
			if (!StringUtilities.isBlankOrNull(nextPK)) {
				if (!first) {
					extendedDescription.append(", ");
				}
				extendedDescription.append(nextPK);
				first = false;
			}
		}
		extendedDescription.append(")");
		if (!StringUtilities.isBlankOrNull(infoDescription)) {
			extendedDescription.append(" - ");
			extendedDescription.append(infoDescription);
		}
		result.put(ForeignKeyReferenceDetailsRetrieverService_Gen.STRUCTURE.EXTENDED_INFO_DESCR,
				extendedDescription.toString());

		return result;

	}

	/**
	 * Reads PK_VALUE1, PK_VALUE2 and so on in order and stops at the first blank one, so values
	 * after a gap are ignored; for example, values in fields 1, 2 and 4 yield a two-item list. A
	 * blank PK_VALUE1 records a missing-field error and returns an empty list.
	 */
	private List<String> getPKValues(PageHeader header) {
		List<String> pkVals = new ArrayList<String>();
		for (int i = 1; i <= MAX_PK_VALS; i++) {
			String fieldName = "PK_VALUE" + i;
			String val = header.getString(fieldName);
			if (!isBlankOrNull(val)) {
				pkVals.add(val);
			} else {
				if (i == 1) {
					addError(StandardMessages.fieldMissing(ForeignKeyReferenceDetailsRetrieverService_Gen.STRUCTURE.HEADER.PK_VALUE1
							.getName()));
				}
				break;
			}
		}
		return pkVals;
	}

	/**
	 * Resolves the id through the maintenance object's primary table, which turns the key values,
	 * passed in header order, into an entity id.
	 */
	private EntityId getEntityId(List<String> pkVals, MaintenanceObject maintObj) {
		MaintenanceObjectTable primaryTable = maintObj.fetchPrimaryTable();
		Table table = primaryTable.getId().getTableId().getEntity();
		EntityId entityId = table.getEntityId(pkVals);
		return entityId;
	}

	private void populatePKFieldNamesFromMO(DataElement result,
			MaintenanceObjectAndPKFieldNames moAndPKFields) {
		List<String> fieldNames = moAndPKFields.getPKFieldNames();
		// More than five key fields cannot fit the PK_FLD_NAME1 to PK_FLD_NAME5 result fields, so
		// this raises a logged exception instead of writing names beyond them.
		if (fieldNames.size() > MAX_PK_VALS) {
			throw LoggedException.raised(logger,
					"MO "
							+ moAndPKFields.getMaintenanceObjectId()
							+ " has more than " + MAX_PK_VALS + " pk fields "
							+ fieldNames
							+ ". Unable to populate the field names into service result");
		}

		// Numbering starts at 1 to match PK_FLD_NAME1; the field name is built as a string, so it
		// must keep matching the schema constants.
		int i = 1;
		for (String each : fieldNames) {
			result.putString("PK_FLD_NAME" + i, each);
			i++;
		}

	}
}
