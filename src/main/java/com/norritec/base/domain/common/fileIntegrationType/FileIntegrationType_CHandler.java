/*
 * Handles changes to file integration types. Add, change and validation work goes to a helper tied
 * to the F1-FILEINT maintenance object and to the entity's business object reference, and deleting
 * an entity also deletes its file integration records.
 */
package com.norritec.base.domain.common.fileIntegrationType;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.changehandling.AbstractChangeHandler;
import com.norritec.base.api.changehandling.ValidationRule;
import com.norritec.base.api.maintenanceObject.BOBasedMaintenanceObjectCHandlerHelper;
import com.norritec.base.domain.common.maintenanceObject.MaintenanceObject_Id;

public class FileIntegrationType_CHandler extends AbstractChangeHandler<FileIntegrationType> {

	private static final String FILE_INTEGRATION_MO = "F1-FILEINT";
	/**
	 * lookOnBusinessObject wraps the businessObjectId property, so the helper reaches the business
	 * object through that reference; the helper is built once for each handler instance.
	 */
	private final BOBasedMaintenanceObjectCHandlerHelper<FileIntegrationType> helper = 
		new BOBasedMaintenanceObjectCHandlerHelper<FileIntegrationType>(
			new MaintenanceObject_Id(FILE_INTEGRATION_MO),
			FileIntegrationType.properties,
			FileIntegrationType.properties.lookOnBusinessObject());
	
	@Override
	public void prepareToAdd(DataTransferObject<FileIntegrationType> newDTO) {
		helper.prepareToAdd(newDTO);				
	}

	@Override
	public void handleAddOrChange(FileIntegrationType unchangedFileIntegrationType,
		DataTransferObject<FileIntegrationType> oldDTO) {
		helper.handleAddOrChange(unchangedFileIntegrationType, oldDTO);
	}
	
	
	@Override
	public void prepareToChange(FileIntegrationType unchangedFileIntegrationType,
		DataTransferObject<FileIntegrationType> newDTO) {
		helper.prepareToChange(unchangedFileIntegrationType, newDTO);
	}

	@Override
	public void handleDelete(DataTransferObject<FileIntegrationType> oldDTO) {
		// A delete supplies only the old DTO, so the entity is taken from it.
		FileIntegrationType fileIntegrationType = oldDTO.getEntity();
		// delete the records
		fileIntegrationType.deleteFileIntegrationRecords();
	}

	@Override
	public ValidationRule[] getValidationRules() {
		return helper.getValidationRules();
	}

	
	
}
