/*
 * A persistent entity holding one string value under an XaiOption_Id key. Reads go through
 * verifyFreshState before touching fields, both in getValue and in getDTO, which copies id, value
 * and version into a new XaiOption_DTO. setAbstractDTOValues applies an incoming DTO. It first
 * takes an old snapshot for existing rows, then hands the DTO to the shared middle step, and
 * copies id, value and version into the fields only when the persistence strategy asks for it.
 */
package com.norritec.base.domain.xai.xaiOption;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.Id;
import com.norritec.base.support.api.FrameworkBusinessEntity;
import com.norritec.base.support.api.PersistenceStrategy;
import com.norritec.base.support.context.FrameworkSession;

/**
 * Persistent xaiOption: getters check freshness before reading; setters write the fields directly.
 */
@SuppressWarnings("rawtypes")
public class XaiOption_Per extends XaiOption_Impl implements XaiOption, FrameworkBusinessEntity<XaiOption> {

	/**
	 * Only getValue and getDTO read this field, after a freshness check. setValue and
	 * setAbstractDTOValues write it directly.
	 */
	private String value;

	public XaiOption_Per() {
		// Freshness info is recorded at construction, before any getter can call verifyFreshState.
		storePersistentFreshnessInfo(this);
	}

	@Override
	public XaiOption_Id getId() {
		return (XaiOption_Id) getPrivateId();
	}

	public void setId(XaiOption_Id newId) {
		setPrivateId(newId);
	}

	@Override
	public String getValue() {
		verifyFreshState();
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}

	@Override
	public void setDTO(DataTransferObject<XaiOption> dto) {
		setDTOEtc(dto);
	}

	@Override
	public XaiOption_DTO getDTO() {
		// A single freshness check covers the whole snapshot, since the field is then read
		// directly rather than through getValue.
		verifyFreshState();
		XaiOption_DTO dto = new XaiOption_DTO();
		dto.setId(getId());
		dto.setValue(value);
		dto.setVersion(getVersion());
		return dto;
	}

	@Override
	public String entityName() {
		return "xaiOption";
	}

	public void delete() {
		executeDelete();
	}

	@Override
	public DataTransferObject<XaiOption> setAbstractDTOValues(DataTransferObject<XaiOption> newDto) {
		XaiOption_DTO dto = (XaiOption_DTO) newDto;
		Id id = getPrivateId();
		// The entity counts as being added when it has no id or its id reports isNull.
		boolean beingAdded = (id == null) || id.isNull();
		verifyFreshState();
		XaiOption_DTO oldDTO = null;
		FrameworkSession frameworkSession = (FrameworkSession) getSession();
		// The old snapshot is taken only for existing rows with change handling on, and before the
		// DTO is applied, so it holds the prior values; otherwise null is returned.
		if (!beingAdded && !frameworkSession.isChangeHandlingDisabled()) {
			oldDTO = getDTO();
		}
		PersistenceStrategy persistenceStrategy = getPersistenceStrategy();
		privateSetAbstractDTOValuesMiddle(beingAdded, XaiOption_Id.NULL, dto, persistenceStrategy);
		Id proposedId = dto.getId();
		// When the strategy declines, the fields keep their values and only the middle step has
		// acted.
		if (persistenceStrategy.shouldSetInternalValuesFromSetDto()) {
			// A proposed id that is null or reports isNull is stored as a plain null.
			id = (proposedId == null || proposedId.isNull()) ? null : proposedId;
			setPrivateId(id);
			value = dto.getValue();
			touchVersion(dto.getVersion());
		}
		return oldDTO;
	}
}
