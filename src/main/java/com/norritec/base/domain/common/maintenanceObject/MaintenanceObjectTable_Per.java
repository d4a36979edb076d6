/*
 * Persistent entity of a maintenance object table that holds its table role, customization owner
 * and constraint id in fields, with the composite id kept by the base entity. Each getter calls
 * verifyFreshState before reading, while setters assign without that check. getDTO copies the
 * fields into a new MaintenanceObjectTable_DTO. setAbstractDTOValues takes a snapshot DTO and runs
 * the base class's middle step; then, if the persistence strategy allows it, it writes the DTO's
 * values back into the fields.
 */
package com.norritec.base.domain.common.maintenanceObject;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.SimpleEntityList;
import com.norritec.base.api.datatypes.Id;
import com.norritec.base.support.api.FrameworkBusinessEntity;
import com.norritec.base.support.api.PersistenceStrategy;
import com.norritec.base.support.context.FrameworkSession;

import java.util.ArrayList;
import java.util.List;

/**
 * Persistent table of a maintenance object. Getters check freshness before reading; setters write the
 * fields directly.
 */
public class MaintenanceObjectTable_Per extends MaintenanceObjectTable_Impl implements MaintenanceObjectTable, FrameworkBusinessEntity<MaintenanceObjectTable> {

	private com.norritec.base.api.lookup.TableRoleLookup tableRole;
	private com.norritec.base.api.lookup.CustomizationOwnerLookup customizationOwner;
	private com.norritec.base.domain.database.table.Constraint_Id constraintId;
	/**
	 * Cache of the entity for constraintId, filled by fetchConstraint and cleared whenever
	 * setConstraintId runs.
	 */
	private com.norritec.base.domain.database.table.Constraint _opt_constraint;

	public MaintenanceObjectTable_Per() {
		super();
		storePersistentFreshnessInfo(this);
	}

	@Override
	public MaintenanceObjectTable_Id getId() {
		return (MaintenanceObjectTable_Id) getPrivateId();
	}

	public void setId(MaintenanceObjectTable_Id newId) {
		setPrivateId(newId);
	}

	public MaintenanceObject fetchIdMaintenanceObject() {
		return getId().getMaintenanceObject();
	}

	public com.norritec.base.domain.database.table.Table fetchIdTable() {
		return getId().getTable();
	}

	@Override
	public com.norritec.base.api.lookup.TableRoleLookup getTableRole() {
		verifyFreshState();
		return tableRole;
	}

	public void setTableRole(com.norritec.base.api.lookup.TableRoleLookup value) {
		tableRole = value;
	}

	@Override
	public com.norritec.base.api.lookup.CustomizationOwnerLookup getCustomizationOwner() {
		verifyFreshState();
		return customizationOwner;
	}

	public void setCustomizationOwner(com.norritec.base.api.lookup.CustomizationOwnerLookup value) {
		customizationOwner = value;
	}

	@Override
	public com.norritec.base.domain.database.table.Constraint_Id getConstraintId() {
		verifyFreshState();
		return constraintId;
	}

	public void setConstraintId(com.norritec.base.domain.database.table.Constraint_Id newId) {
		// A null-valued id is stored as null.
		constraintId = (newId != null && newId.isNull()) ? null : newId;
		// Dropping the cache makes fetchConstraint load the entity of the new id.
		_opt_constraint = null;
	}

	@Override
	public com.norritec.base.domain.database.table.Constraint fetchConstraint() {
		verifyFreshState();
		// Loaded once per id; when getEntity gives null, the next call tries again.
		if (_opt_constraint == null && constraintId != null) {
			_opt_constraint = constraintId.getEntity();
		}
		return _opt_constraint;
	}

	@Override
	public void setDTO(DataTransferObject<MaintenanceObjectTable> dto) {
		setDTOEtc(dto);
	}

	@Override
	public MaintenanceObjectTable_DTO getDTO() {
		verifyFreshState();
		// The fields are read directly, so verifyFreshState runs once for the whole copy.
		MaintenanceObjectTable_DTO dto = new MaintenanceObjectTable_DTO();
		dto.setId(getId());
		dto.setTableRole(tableRole);
		dto.setCustomizationOwner(customizationOwner);
		dto.setConstraintId(constraintId);
		dto.setVersion(getVersion());
		return dto;
	}

	@Override
	public String entityName() {
		return "maintenanceObjectTable";
	}

	/**
	 * The list of its maintenance object, when the maintenance object can be reached through the id.
	 */
	@Override
	public final List<SimpleEntityList<MaintenanceObjectTable>> getOwningLists() {
		List<SimpleEntityList<MaintenanceObjectTable>> owners = new ArrayList<SimpleEntityList<MaintenanceObjectTable>>();
		// When the maintenance object cannot be loaded from the id, the result is an empty list.
		MaintenanceObject myMaintenanceObject = getId().getMaintenanceObject();
		if (myMaintenanceObject != null) {
			owners.add(myMaintenanceObject.getTables());
		}
		return owners;
	}

	@Override
	public DataTransferObject<MaintenanceObjectTable> setAbstractDTOValues(DataTransferObject<MaintenanceObjectTable> newDto) {
		MaintenanceObjectTable_DTO dto = (MaintenanceObjectTable_DTO) newDto;
		Id id = getPrivateId();
		boolean beingAdded = id == null || id.isNull();
		verifyFreshState();

		MaintenanceObjectTable_DTO oldDTO = null;
		FrameworkSession frameworkSession = (FrameworkSession) getSession();
		// The old values are captured before anything is written, and only for a row that already
		// has an id while change handling is on; otherwise the method returns null.
		if (!beingAdded && !frameworkSession.isChangeHandlingDisabled()) {
			oldDTO = getDTO();
		}
		PersistenceStrategy persistenceStrategy = getPersistenceStrategy();
		privateSetAbstractDTOValuesMiddle(beingAdded, MaintenanceObjectTable_Id.NULL, dto, persistenceStrategy);

		Id proposedId = dto.getId();
		// When the strategy says no, the fields keep their values and only the snapshot is
		// returned.
		if (persistenceStrategy.shouldSetInternalValuesFromSetDto()) {
			// A null-valued proposed id is stored as null, the same rule setConstraintId applies.
			id = (proposedId != null && !proposedId.isNull()) ? proposedId : null;
			setPrivateId(id);
			tableRole = dto.getTableRole();
			customizationOwner = dto.getCustomizationOwner();
			// Going through setConstraintId also clears the cached constraint.
			setConstraintId(dto.getConstraintId());
			touchVersion(dto.getVersion());
		}
		return oldDTO;
	}
}
