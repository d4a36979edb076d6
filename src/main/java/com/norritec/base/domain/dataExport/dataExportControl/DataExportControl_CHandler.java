/*
 * Validates and prepares data export control records before they are saved, and hands the generic
 * maintenance-object work to a shared helper built from this entity's properties and business
 * object lookup. On add, it first requires a maintenance object that resolves to an entity and
 * rejects one already used by another data export control, reporting both problems against the
 * maintenanceObjectId property; only then does it pass the DTO to the helper. Change preparation
 * is skipped when the session has change handling disabled. Add-or-change handling and the
 * validation rules come straight from the helper.
 */
package com.norritec.base.domain.dataExport.dataExportControl;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.Query;
import com.norritec.base.api.changehandling.AbstractChangeHandler;
import com.norritec.base.api.changehandling.ValidationRule;
import com.norritec.base.api.maintenanceObject.BOBasedMaintenanceObjectCHandlerHelper;
import com.norritec.base.domain.common.maintenanceObject.MaintenanceObject;
import com.norritec.base.domain.common.maintenanceObject.MaintenanceObject_Id;
import com.norritec.base.support.context.FrameworkSession;
import com.norritec.base.support.context.SessionHolder;

/**
 * Change handler for Data Export Control
 */

public class DataExportControl_CHandler extends
		AbstractChangeHandler<DataExportControl> {

	/**
	 * Helper that performs the business object based maintenance object
	 * change handling
	 */
	private BOBasedMaintenanceObjectCHandlerHelper helper = new BOBasedMaintenanceObjectCHandlerHelper<DataExportControl>(
			new MaintenanceObject_Id("F1-DAEXPCTRL"),
			DataExportControl.properties,
			DataExportControl.properties.lookOnBusinessObject());

	/**
	 * The two custom checks run before the helper's own add preparation.
	 */
	@Override
	public void prepareToAdd(DataTransferObject<DataExportControl> newDTO) {

		// Cast to obtain the specific DTO
		DataExportControl_DTO dataExportControlDTO = (DataExportControl_DTO) newDTO;

		/*
		 * Checks that a maintenance Object is selected; if it is not
		 * selected then add error
		 */
		MaintenanceObject_Id maintenanceObjectId = dataExportControlDTO
				.getMaintenanceObjectId();
		// A null id gives a null entity without calling getEntity, so a missing id and an id with
		// no stored entity raise the same error.
		MaintenanceObject maintenaceObject = maintenanceObjectId == null ? null
				: maintenanceObjectId.getEntity();
		if (maintenaceObject == null) {
			addError(MessageRepository.moIsRequiredForDataExport(),
					DataExportControl.properties.maintenanceObjectId);
		}

		/*
		 * Checks that the Maintenance Object Id added by the user should be
		 * unique.
		 */
		Query query = createQuery(
				"from DataExportControl dtc where dtc.maintenanceObject = :mo",
				getClass().getSimpleName());
		query.bindEntity("mo", maintenaceObject);
		// The selected column is the control's id, which is why firstRow below can be cast to
		// DataExportControl_Id.
		query.addResult("dataExportControl", "dtc.id");
		Long size = query.listSize();

		// When exactly one existing control uses this maintenance object, its trimmed id goes into
		// the message so the user sees which export already holds it.
		if (size.intValue() == 1) {
			DataExportControl_Id id = (DataExportControl_Id) query.firstRow();
			String DataExportName = id.getTrimmedValue();
			addError(
					MessageRepository.moShouldBeUniqueForDataExport(DataExportName),
					DataExportControl.properties.maintenanceObjectId);
		}

		helper.prepareToAdd(newDTO);
	}

	@Override
	public void handleAddOrChange(DataExportControl businessEntity,
			DataTransferObject<DataExportControl> oldDTO) {

		helper.handleAddOrChange(businessEntity, oldDTO);
	}

	@Override
	public ValidationRule[] getValidationRules() {
		return helper.getValidationRules();

	}

	@Override
	public void prepareToChange(DataExportControl unchangedEntity,
			DataTransferObject<DataExportControl> newDTO) {
		// With change handling disabled in the session, no helper preparation happens for changes.
		if (((FrameworkSession) SessionHolder.getSession())
				.isChangeHandlingDisabled()) {
			return;
		}
		helper.prepareToChange(unchangedEntity, newDTO);
	}

}
