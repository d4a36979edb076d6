/*
 * Persistent source type. It holds the five column fields, returns each after a freshness check,
 * and moves them to and from SourceType_DTO. getDTO copies the fields, id, version and
 * active-language description into a new DTO. setDTO hands the DTO to the base setDTOEtc.
 * setAbstractDTOValues and completeSetAbstractDTO are the overrides that copy the values in and
 * pass the description to the active-language row.
 */
package com.norritec.base.domain.common.sourceType;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.Id;
import com.norritec.base.api.lookup.SourceLengthLookup;
import com.norritec.base.support.api.FrameworkBusinessEntity;
import com.norritec.base.support.api.PersistenceStrategy;
import com.norritec.base.support.context.FrameworkSession;

/**
 * Persistent source type: the key in the id; fileExtension, commentBlockStart, commentBlockEnd,
 * comment, sourceLength and the version.
 */
public class SourceType_Per extends SourceType_Impl implements SourceType, FrameworkBusinessEntity<SourceType> {

	private String fileExtension;

	private String commentBlockStart;

	private String commentBlockEnd;

	private String comment;

	private SourceLengthLookup sourceLength;

	public SourceType_Per() {
		// Registers the freshness info that each getter's verifyFreshState checks.
		storePersistentFreshnessInfo(this);
	}

	@Override
	public SourceType_Id getId() {
		return (SourceType_Id) getPrivateId();
	}

	public void setId(SourceType_Id newId) {
		setPrivateId(newId);
	}

	@Override
	public String getFileExtension() {
		verifyFreshState();
		return fileExtension;
	}

	/**
	 * The setters write the field directly, with no freshness check and no dirty marking.
	 */
	public void setFileExtension(String value) {
		this.fileExtension = value;
	}

	@Override
	public String getCommentBlockStart() {
		verifyFreshState();
		return commentBlockStart;
	}

	public void setCommentBlockStart(String value) {
		this.commentBlockStart = value;
	}

	@Override
	public String getCommentBlockEnd() {
		verifyFreshState();
		return commentBlockEnd;
	}

	public void setCommentBlockEnd(String value) {
		this.commentBlockEnd = value;
	}

	@Override
	public String getComment() {
		verifyFreshState();
		return comment;
	}

	public void setComment(String value) {
		this.comment = value;
	}

	@Override
	public SourceLengthLookup getSourceLength() {
		verifyFreshState();
		return sourceLength;
	}

	public void setSourceLength(SourceLengthLookup value) {
		this.sourceLength = value;
	}

	@Override
	public void setDTO(DataTransferObject<SourceType> dto) {
		setDTOEtc(dto);
	}

	@Override
	public SourceType_DTO getDTO() {
		verifyFreshState();
		// A new DTO is built on each call, so changes to it do not reach the entity until it is
		// passed back to setDTO.
		SourceType_DTO dto = new SourceType_DTO();
		dto.setId(getId());
		dto.setFileExtension(fileExtension);
		dto.setCommentBlockStart(commentBlockStart);
		dto.setCommentBlockEnd(commentBlockEnd);
		dto.setComment(comment);
		dto.setSourceLength(sourceLength);
		dto.setVersion(getVersion());
		// When no row exists in the active language, fetchLanguageDescription returns null and
		// that null goes to the DTO setter.
		dto.setLanguageDescription(fetchLanguageDescription());
		return dto;
	}

	@Override
	public String entityName() {
		return "sourceType";
	}

	@Override
	public Class getLanguageEntityIdClass() {
		// Tells the base class which key class identifies this entity's language rows.
		return SourceType_LanguageId.class;
	}

	@Override
	public SourceType_Language fetchLanguageEntity() {
		verifyFreshState();
		return (SourceType_Language) super.fetchAbstractLanguageEntity();
	}

	@Override
	public void completeSetAbstractDTO(DataTransferObject newDTO, DataTransferObject oldDTO) {
		SourceType_DTO thisNewDTO = (SourceType_DTO) newDTO;
		// The id is forced to this entity's own, so the language row is keyed by it whatever id
		// the DTO carried.
		thisNewDTO.setId(getId());
		SourceType_Language languageEntity = fetchLanguageEntity();
		// With no row in the active language, the new description is not stored by this method.
		if (languageEntity != null) {
			languageEntity.setDTO(thisNewDTO);
		}
		super.completeSetAbstractDTO(newDTO, oldDTO);
	}

	@Override
	public String fetchLanguageDescription() {
		verifyFreshState();
		SourceType_Language languageEntity = fetchLanguageEntity();
		// Null means no row exists for the active language, not an empty description.
		return (languageEntity == null) ? null : languageEntity.getDescription();
	}

	public void delete() {
		executeDelete();
	}

	@Override
	public DataTransferObject<SourceType> setAbstractDTOValues(DataTransferObject<SourceType> newDto) {
		SourceType_DTO dto = (SourceType_DTO) newDto;
		Id id = getPrivateId();
		// An entity with no id, or with an id whose isNull is true, counts as being added.
		boolean beingAdded = (id == null) || id.isNull();
		verifyFreshState();
		SourceType_DTO oldDTO = null;
		FrameworkSession frameworkSession = (FrameworkSession) getSession();
		// The old DTO is captured only for an existing entity while change handling is enabled;
		// otherwise null is returned.
		if (!beingAdded && !frameworkSession.isChangeHandlingDisabled()) {
			oldDTO = getDTO();
		}
		PersistenceStrategy persistenceStrategy = getPersistenceStrategy();
		// The middle step runs first, before the proposed id and the field values are read from
		// the DTO.
		privateSetAbstractDTOValuesMiddle(beingAdded, SourceType_Id.NULL, dto, persistenceStrategy);
		Id proposedId = dto.getId();
		// The fields and the id are copied only when the persistence strategy asks for it.
		if (persistenceStrategy.shouldSetInternalValuesFromSetDto()) {
			// A null proposed id, or one whose isNull is true, is stored as null, so the next call
			// treats the entity as being added.
			id = (proposedId == null || proposedId.isNull()) ? null : proposedId;
			setPrivateId(id);
			fileExtension = dto.getFileExtension();
			commentBlockStart = dto.getCommentBlockStart();
			commentBlockEnd = dto.getCommentBlockEnd();
			comment = dto.getComment();
			sourceLength = dto.getSourceLength();
			// The version is taken from the DTO through touchVersion rather than set directly.
			touchVersion(dto.getVersion());
		}
		return oldDTO;
	}
}
