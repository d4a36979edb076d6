/*
 * Carries a statistics record's field values between callers and the entity, keyed by
 * Statistics_Id and carrying a version number. Most fields start at non-null defaults: lookups
 * built from an empty code, zero numbers and empty strings; the XML data area, the two dates and
 * the two business object ids start null. Three string setters pass values through
 * modifyVarCharString with a column width, and the two business object references are held as ids
 * and turned into entities only by the fetch methods. newEntity creates the Statistics entity from
 * this DTO.
 */
package com.norritec.base.domain.statistics;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.Versioned;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.api.datatypes.LookupHelper;
import com.norritec.base.api.lookup.RetentionModeFlagLookup;
import com.norritec.base.api.lookup.StatCategoryFlagLookup;
import com.norritec.base.domain.common.businessObject.BusinessObject;
import com.norritec.base.domain.common.businessObject.BusinessObject_Id;
import com.norritec.base.support.impl.AbstractDataTransferObject;

import java.math.BigInteger;

import org.w3c.dom.Document;

public class Statistics_DTO extends AbstractDataTransferObject<Statistics> implements Versioned {

	private long version;

	/**
	 * Defaults to a lookup instance rather than null, so getStatisticsCategory returns an object
	 * before any setter runs.
	 */
	private StatCategoryFlagLookup statisticsCategory = LookupHelper.getLookupInstance( StatCategoryFlagLookup.class, "" );

	/**
	 * Zero passes the change handler's snapshot-hours rule, which rejects only values comparing
	 * below zero.
	 */
	private BigDecimal snapshotFrequencyHours = BigDecimal.ZERO;

	private RetentionModeFlagLookup retentionMode = LookupHelper.getLookupInstance( RetentionModeFlagLookup.class, "" );

	/**
	 * Zero fails the change handler's rule in historical snapshot mode: 0 compared with 1 gives
	 * -1, so a validation error is added unless this default is replaced with 1 or more.
	 */
	private BigInteger retentionDays = BigInteger.ZERO;

	/**
	 * Null until set; unlike the other fields it has no non-null default.
	 */
	private Document businessObjectXMLDataArea = null;

	private String status = "";

	private String statusReason = "";

	private DateTime creationDateTime = null;

	private DateTime statusDateTime = null;

	/**
	 * No initializer, so this is null until set and fetchBusinessObject then returns null.
	 */
	private BusinessObject_Id businessObjectId;

	private BusinessObject_Id snapshotBusinessObjectId;

	private String language_description = "";

	private String language_longDescription = "";

	// Methods
	@Override
	public String entityName() {
		return "statistics";
	}

	// Id
	/**
	 * <p>
	 * Type {@link Statistics_Id}
	 * <p>
	 */
	@Override
	public Statistics_Id getId() {
		return (Statistics_Id) getAbstractId();
	}

	// Version
	@Override
	public long getVersion() {
		return version;
	}

	public void setVersion(final long newVersion) {
		version = newVersion;
	}

	// StatisticsCategory
	/**
	 * <p>
	 * Type {@link StatCategoryFlagLookup}
	 * <p>
	 */
	public StatCategoryFlagLookup getStatisticsCategory() {
		return statisticsCategory;
	}

	public void setStatisticsCategory(final StatCategoryFlagLookup value) {
		statisticsCategory = value;
	}

	// SnapshotFrequencyHours
	/**
	 * <p>
	 * Type {@link com.ibm.icu.math.BigDecimal}
	 * <p>
	 */
	public BigDecimal getSnapshotFrequencyHours() {
		return snapshotFrequencyHours;
	}

	public void setSnapshotFrequencyHours(final BigDecimal value) {
		snapshotFrequencyHours = value;
	}

	// RetentionMode
	/**
	 * <p>
	 * Type {@link RetentionModeFlagLookup}
	 * <p>
	 */
	public RetentionModeFlagLookup getRetentionMode() {
		return retentionMode;
	}

	public void setRetentionMode(final RetentionModeFlagLookup value) {
		retentionMode = value;
	}

	// RetentionDays
	/**
	 * <p>
	 * Type {@link java.math.BigInteger}
	 * <p>
	 */
	public BigInteger getRetentionDays() {
		return retentionDays;
	}

	public void setRetentionDays(final BigInteger value) {
		retentionDays = value;
	}

	// BusinessObjectXMLDataArea
	/**
	 * <p>
	 * Type {@link org.w3c.dom.Document}
	 * <p>
	 */
	public Document getBusinessObjectXMLDataArea() {
		return businessObjectXMLDataArea;
	}

	public void setBusinessObjectXMLDataArea(final Document value) {
		businessObjectXMLDataArea = value;
	}

	// Status
	/**
	 * <p>
	 * Type {@link String}
	 * <p>
	 */
	public String getStatus() {
		return status;
	}

	public void setStatus(final String value) {
		status = value;
	}

	// StatusReason
	/**
	 * <p>
	 * Type {@link String}
	 * <p>
	 */
	public String getStatusReason() {
		return statusReason;
	}

	public void setStatusReason(final String value) {
		// The stored value is whatever modifyVarCharString returns for this field name and a width
		// of 30, not necessarily the argument itself.
		statusReason = modifyVarCharString("statusReason", value, 30);
	}

	// CreationDateTime
	/**
	 * <p>
	 * Type {@link com.norritec.base.api.datatypes.DateTime}
	 * <p>
	 */
	public DateTime getCreationDateTime() {
		return creationDateTime;
	}

	public void setCreationDateTime(final DateTime value) {
		creationDateTime = value;
	}

	// StatusDateTime
	/**
	 * <p>
	 * Type {@link com.norritec.base.api.datatypes.DateTime}
	 * <p>
	 */
	public DateTime getStatusDateTime() {
		return statusDateTime;
	}

	public void setStatusDateTime(final DateTime value) {
		statusDateTime = value;
	}

	// BusinessObject
	/**
	 * <p>
	 * Type {@link com.norritec.base.domain.common.businessObject.BusinessObject}
	 * <p>
	 */
	public BusinessObject_Id getBusinessObjectId() {
		return businessObjectId;
	}

	public void setBusinessObjectId(final BusinessObject_Id theValue) {
		businessObjectId = theValue;
	}

	/**
	 * Returns null for a missing or null-valued id without a lookup; otherwise id.getEntity() is
	 * called again on every call, as nothing is cached here.
	 */
	public BusinessObject fetchBusinessObject() {
		final BusinessObject_Id id = getBusinessObjectId();
		if ((id == null) || (id.isNull())) {
			return null;
		}
		return id.getEntity();
	}

	// SnapshotBusinessObject
	/**
	 * <p>
	 * Type {@link com.norritec.base.domain.common.businessObject.BusinessObject}
	 * <p>
	 */
	public BusinessObject_Id getSnapshotBusinessObjectId() {
		return snapshotBusinessObjectId;
	}

	public void setSnapshotBusinessObjectId(final BusinessObject_Id theValue) {
		snapshotBusinessObjectId = theValue;
	}

	/**
	 * Same rule as fetchBusinessObject, applied to the snapshot business object id.
	 */
	public BusinessObject fetchSnapshotBusinessObject() {
		final BusinessObject_Id id = getSnapshotBusinessObjectId();
		if ((id == null) || (id.isNull())) {
			return null;
		}
		return id.getEntity();
	}

	// Language Element: Description
	/**
	 * <p>
	 * Type {@link String}
	 * <p>
	 */
	public String getLanguageDescription() {
		return language_description;
	}

	public void setLanguageDescription(final String value) {
		// Passed through modifyVarCharString with a width of 100.
		language_description = modifyVarCharString("language_description", value, 100);
	}

	// Language Element: LongDescription
	/**
	 * <p>
	 * Type {@link String}
	 * <p>
	 */
	public String getLanguageLongDescription() {
		return language_longDescription;
	}

	public void setLanguageLongDescription(final String value) {
		// Passed through modifyVarCharString with a width of 4000.
		language_longDescription = modifyVarCharString("language_longDescription", value, 4000);
	}

	// Create method
	@Override
	public Statistics newEntity() {
		// Delegates to abstractNewEntity; StatisticsRelatedObjects_Gen creates its children the
		// same way by calling newEntity on a child DTO.
		return abstractNewEntity();
	}

}
