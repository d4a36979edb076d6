/*
 * Declares the analytics table entity on top of the locale-dependent business entity base. It has
 * accessors for the id, the lookups, the name, the hierarchy definition, the linked business
 * object and database table, and the per-language text. Every method here throws
 * UnsupportedOperationException except thisEntity and addLanguageEntity, so a subclass has to
 * override each of them before a call can succeed. addLanguageEntity is the one working path: it
 * turns a DTO and a language into an AnalyticsTable_Language row and appends that row to the
 * inherited language-entity collection.
 */
package com.norritec.base.domain.common.analyticsTable;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.lookup.CustomizationOwnerLookup;
import com.norritec.base.api.lookup.TableTypeFlagLookup;
import com.norritec.base.domain.common.businessObject.BusinessObject;
import com.norritec.base.domain.common.language.Language;
import com.norritec.base.domain.database.table.Table;
import com.norritec.base.support.api.GenericLocaleDependentBusinessEntity;

public abstract class AnalyticsTable_Gen extends GenericLocaleDependentBusinessEntity<AnalyticsTable> {

	/**
	 * Returns this object typed as AnalyticsTable for subclass code; the cast succeeds only when
	 * the runtime class is an AnalyticsTable, and otherwise it throws ClassCastException.
	 */
	protected AnalyticsTable thisEntity() {

		return (AnalyticsTable)this;
	}

	/**
	 * Analytics Table Name
	 * 
	 * The internal name of the Analytic Table.
	 */
	public AnalyticsTable_Id getId() {

		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	/**
	 * Table Type Flag
	 */
	public TableTypeFlagLookup getTableTypeFlag() {

		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	/**
	 * Owner
	 */
	public CustomizationOwnerLookup getCustomizationOwner() {

		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	/**
	 * Hierarchy Definition
	 */
	public java.lang.String getHierarchyDefinition() {

		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	/**
	 * Analytics Table Name
	 * 
	 * The name of the Analytic Table.
	 */
	public java.lang.String getAnalyticsName() {

		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	public BusinessObject getBusinessObject() {

		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	/**
	 * Database Table Name
	 * 
	 * Analytics Tables are based on regular database tables.
	 */
	public Table getTable() {

		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	/**
	 * Typed overload that takes the concrete DTO; it is separate from the generic setDTO below,
	 * which accepts any DataTransferObject of AnalyticsTable.
	 */
	public void setDTO(AnalyticsTable_DTO lowestDto) {

		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	@Override
	public AnalyticsTable_DTO getDTO() {

		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	public AnalyticsTableFields getFields() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}
	public AnalyticsTable_Language fetchLanguageEntity() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}
	@Override
	public java.lang.Class getLanguageEntityIdClass() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}
	@Override
	public void addLanguageEntity(Language language, DataTransferObject dto) {
		// Runs before any row is built, so the freshness check happens ahead of any change to the
		// language collection.
		verifyFreshState();
		AnalyticsTable_Language langEntity = new AnalyticsTable_Language();
		// The cast throws ClassCastException unless dto is an AnalyticsTable_DTO. The row's setDTO
		// keys the row on dto.getId() and language.getId(), so a null dto or language fails with
		// NullPointerException. It copies both description texts and takes the owner from the DTO
		// only if the row has none yet.
		langEntity.setDTO((AnalyticsTable_DTO)dto, language);

		// The row is added only after setDTO returns, so a DTO that fails leaves the collection
		// unchanged.
		getLanguageEntities().add(langEntity);
	}
	public java.lang.String fetchLanguageDescription() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}
	public java.lang.String fetchLanguageLongDescription() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}
	@Override
	public void setDTO(DataTransferObject<AnalyticsTable> dto ) {

		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	/**
	 * Throws an Unsupported Operation Exception.
	 */
	public void delete() {

		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}
}
