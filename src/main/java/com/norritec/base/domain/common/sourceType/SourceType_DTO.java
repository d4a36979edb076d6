/*
 * Holds a source type's values outside the entity: the four source text fields, the source length
 * and customization owner lookups, the language description and the version. SourceType_Per.getDTO
 * fills it and setAbstractDTOValues reads it back. Each string field declared here starts as an
 * empty string and each lookup as a LookupHelper instance, so none of them starts as null.
 */
package com.norritec.base.domain.common.sourceType;

import com.norritec.base.api.Versioned;
import com.norritec.base.api.datatypes.LookupHelper;
import com.norritec.base.support.impl.AbstractDataTransferObject;

/**
 * Carries the sourceType values between a service and the entity.
 */
public class SourceType_DTO extends AbstractDataTransferObject<SourceType> implements Versioned {

	private long version;
	private String fileExtension = "";
	private String commentBlockStart = "";
	private String commentBlockEnd = "";
	private String comment = "";
	/**
	 * The lookups are created when the DTO is built, one instance per field, rather than on first
	 * read.
	 */
	private com.norritec.base.api.lookup.SourceLengthLookup sourceLength = LookupHelper.getLookupInstance(com.norritec.base.api.lookup.SourceLengthLookup.class, "");
	private com.norritec.base.api.lookup.CustomizationOwnerLookup customizationOwner = LookupHelper.getLookupInstance(com.norritec.base.api.lookup.CustomizationOwnerLookup.class, "");
	private String languageDescription = "";

	@Override
	public String entityName() {
		return "sourceType";
	}

	@Override
	public SourceType_Id getId() {
		return (SourceType_Id) getAbstractId();
	}

	@Override
	public long getVersion() {
		return version;
	}

	public void setVersion(long newVersion) {
		this.version = newVersion;
	}

	public String getFileExtension() {
		return fileExtension;
	}

	public void setFileExtension(String value) {
		// Each string setter passes the field name and a size to modifyVarCharString. The size is
		// 8 for the four source text fields and 60 for the language description.
		this.fileExtension = modifyVarCharString("fileExtension", value, 8);
	}

	public String getCommentBlockStart() {
		return commentBlockStart;
	}

	public void setCommentBlockStart(String value) {
		this.commentBlockStart = modifyVarCharString("commentBlockStart", value, 8);
	}

	public String getCommentBlockEnd() {
		return commentBlockEnd;
	}

	public void setCommentBlockEnd(String value) {
		this.commentBlockEnd = modifyVarCharString("commentBlockEnd", value, 8);
	}

	public String getComment() {
		return comment;
	}

	public void setComment(String value) {
		this.comment = modifyVarCharString("comment", value, 8);
	}

	public com.norritec.base.api.lookup.SourceLengthLookup getSourceLength() {
		return sourceLength;
	}

	public void setSourceLength(com.norritec.base.api.lookup.SourceLengthLookup value) {
		// The lookup is stored as given, with no size or null handling.
		this.sourceLength = value;
	}

	public com.norritec.base.api.lookup.CustomizationOwnerLookup getCustomizationOwner() {
		return customizationOwner;
	}

	public void setCustomizationOwner(com.norritec.base.api.lookup.CustomizationOwnerLookup value) {
		this.customizationOwner = value;
	}

	public String getLanguageDescription() {
		return languageDescription;
	}

	public void setLanguageDescription(String value) {
		this.languageDescription = modifyVarCharString("languageDescription", value, 60);
	}

	@Override
	public SourceType newEntity() {
		// Builds the entity through the base class's abstractNewEntity, typed as SourceType.
		return abstractNewEntity();
	}
}
