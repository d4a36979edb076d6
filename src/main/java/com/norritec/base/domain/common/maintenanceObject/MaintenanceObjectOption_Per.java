/*
 * Persistent form of a maintenance object option: it stores the customization owner itself and
 * keeps the id and version in its base. getDTO copies the id, owner and version out, and
 * setAbstractDTOValues copies them back in. For an existing row with change handling on,
 * setAbstractDTOValues returns the old DTO. getOwningLists links the option back to its
 * maintenance object's option list.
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
 * Persistent option of a maintenance object. Getters check freshness before reading; setters write the
 * fields directly.
 */
public class MaintenanceObjectOption_Per extends MaintenanceObjectOption_Impl implements MaintenanceObjectOption, FrameworkBusinessEntity<MaintenanceObjectOption> {

	private com.norritec.base.api.lookup.CustomizationOwnerLookup customizationOwner;

	public MaintenanceObjectOption_Per() {
		super();
		// Registers this instance's freshness data, which the verifyFreshState calls in the
		// getters rely on.
		storePersistentFreshnessInfo(this);
	}

	@Override
	public MaintenanceObjectOption_Id getId() {
		return (MaintenanceObjectOption_Id) getPrivateId();
	}

	public void setId(MaintenanceObjectOption_Id newId) {
		setPrivateId(newId);
	}

	public MaintenanceObject fetchIdMaintenanceObject() {
		// Each fetchId method needs an id; when none is set, getId() returns null and the call
		// throws NullPointerException.
		return getId().getMaintenanceObject();
	}

	public com.norritec.base.api.lookup.MaintenanceObjectOptionTypeLookup fetchIdMaintenanceObjectOptionType() {
		return getId().getMaintenanceObjectOptionType();
	}

	public java.math.BigInteger fetchIdSequence() {
		return getId().getSequence();
	}

	public String fetchIdMaintenanceObjectOptionValue() {
		return getId().getMaintenanceObjectOptionValue();
	}

	@Override
	public com.norritec.base.api.lookup.CustomizationOwnerLookup getCustomizationOwner() {
		verifyFreshState();
		return customizationOwner;
	}

	public void setCustomizationOwner(com.norritec.base.api.lookup.CustomizationOwnerLookup value) {
		// Unlike the getter, this makes no freshness check.
		customizationOwner = value;
	}

	@Override
	public void setDTO(DataTransferObject<MaintenanceObjectOption> dto) {
		setDTOEtc(dto);
	}

	@Override
	public MaintenanceObjectOption_DTO getDTO() {
		verifyFreshState();
		MaintenanceObjectOption_DTO dto = new MaintenanceObjectOption_DTO();
		dto.setId(getId());
		dto.setCustomizationOwner(customizationOwner);
		dto.setVersion(getVersion());
		return dto;
	}

	@Override
	public String entityName() {
		return "maintenanceObjectOption";
	}

	/**
	 * The list of its maintenance object, when the maintenance object can be reached through the id.
	 */
	@Override
	public final List<SimpleEntityList<MaintenanceObjectOption>> getOwningLists() {
		List<SimpleEntityList<MaintenanceObjectOption>> owners = new ArrayList<SimpleEntityList<MaintenanceObjectOption>>();
		// getMaintenanceObject may load the entity through the id, and when it yields null the
		// returned list stays empty.
		MaintenanceObject myMaintenanceObject = getId().getMaintenanceObject();
		if (myMaintenanceObject != null) {
			owners.add(myMaintenanceObject.getOptions());
		}
		return owners;
	}

	@Override
	public DataTransferObject<MaintenanceObjectOption> setAbstractDTOValues(DataTransferObject<MaintenanceObjectOption> newDto) {
		MaintenanceObjectOption_DTO dto = (MaintenanceObjectOption_DTO) newDto;
		Id id = getPrivateId();
		// An option counts as new when it has no id or its id reports isNull.
		boolean beingAdded = id == null || id.isNull();
		verifyFreshState();

		MaintenanceObjectOption_DTO oldDTO = null;
		FrameworkSession frameworkSession = (FrameworkSession) getSession();
		// The old DTO is taken before any value changes, and only for existing options with change
		// handling enabled; in every other case null is returned.
		if (!beingAdded && !frameworkSession.isChangeHandlingDisabled()) {
			oldDTO = getDTO();
		}
		PersistenceStrategy persistenceStrategy = getPersistenceStrategy();
		privateSetAbstractDTOValuesMiddle(beingAdded, MaintenanceObjectOption_Id.NULL, dto, persistenceStrategy);

		Id proposedId = dto.getId();
		// The id, owner and version are copied in only when the persistence strategy allows it. A
		// proposed id that is null or reports isNull is stored as null.
		if (persistenceStrategy.shouldSetInternalValuesFromSetDto()) {
			id = (proposedId != null && !proposedId.isNull()) ? proposedId : null;
			setPrivateId(id);
			customizationOwner = dto.getCustomizationOwner();
			touchVersion(dto.getVersion());
		}
		return oldDTO;
	}
}
