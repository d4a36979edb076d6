/*
 * Carries a tabMetaData's version, sequence and url between a service and the entity, along with
 * two optional references: a label field and a navigation key. The references are held as ids, and
 * the fetch methods turn a set, non-blank id into its entity on each call. newEntity builds the
 * entity from these values through the base class.
 */
package com.norritec.base.domain.common.programComponent;

import com.norritec.base.api.Versioned;
import com.norritec.base.support.impl.AbstractDataTransferObject;

/**
 * Carries the tabMetaData values between a service and the entity.
 */
public class TabMetaData_DTO extends AbstractDataTransferObject<TabMetaData> implements Versioned {

	private long version;
	/**
	 * Defaults to zero; setSequence stores its argument unchanged, so null can replace the
	 * default.
	 */
	private java.math.BigInteger sequence = java.math.BigInteger.ZERO;
	/**
	 * Starts empty, and setUrl stores what modifyVarCharString returns for a 254 limit.
	 */
	private String url = "";
	/**
	 * Null until set, and in that case fetchLabelFieldName returns null without a lookup.
	 */
	private com.norritec.base.domain.database.field.Field_Id labelFieldNameId;
	/**
	 * Null until set; fetchNavigationKey checks for that.
	 */
	private com.norritec.base.domain.common.metaDataUserInterfaceReference.MetaDataUserInterfaceReference_Id navigationKeyId;

	@Override
	public String entityName() {
		return "tabMetaData";
	}

	@Override
	public TabMetaData_Id getId() {
		return (TabMetaData_Id) getAbstractId();
	}

	@Override
	public long getVersion() {
		return version;
	}

	public void setVersion(long newVersion) {
		this.version = newVersion;
	}

	public java.math.BigInteger getSequence() {
		return sequence;
	}

	public void setSequence(java.math.BigInteger value) {
		this.sequence = value;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String value) {
		this.url = modifyVarCharString("url", value, 254);
	}

	public com.norritec.base.domain.database.field.Field_Id getLabelFieldNameId() {
		return labelFieldNameId;
	}

	public void setLabelFieldNameId(com.norritec.base.domain.database.field.Field_Id value) {
		this.labelFieldNameId = value;
	}

	/**
	 * The referenced entity, or null when no id (or the blank id) is set.
	 */
	public com.norritec.base.domain.database.field.Field fetchLabelFieldName() {
		com.norritec.base.domain.database.field.Field_Id id = getLabelFieldNameId();
		// The null test runs first, so isNull is never called on a missing id; each call fetches
		// again, with no caching.
		if (id != null && !id.isNull()) {
			return id.getEntity();
		}
		return null;
	}

	public com.norritec.base.domain.common.metaDataUserInterfaceReference.MetaDataUserInterfaceReference_Id getNavigationKeyId() {
		return navigationKeyId;
	}

	public void setNavigationKeyId(com.norritec.base.domain.common.metaDataUserInterfaceReference.MetaDataUserInterfaceReference_Id value) {
		this.navigationKeyId = value;
	}

	/**
	 * The referenced entity, or null when no id (or the blank id) is set.
	 */
	public com.norritec.base.domain.common.metaDataUserInterfaceReference.MetaDataUserInterfaceReference fetchNavigationKey() {
		com.norritec.base.domain.common.metaDataUserInterfaceReference.MetaDataUserInterfaceReference_Id id = getNavigationKeyId();
		if (id != null && !id.isNull()) {
			return id.getEntity();
		}
		return null;
	}

	@Override
	public TabMetaData newEntity() {
		return abstractNewEntity();
	}
}
