/*
 * Declares the full Field entity surface as an abstract base. Attribute getters, DTO transfer,
 * base-field navigation, language lookups and delete all throw UnsupportedOperationException here,
 * and their messages say generated persistence code must override them. The type-classification,
 * label and formatting methods are left abstract and get their bodies in Field_Impl, which builds
 * them on the active-field getters. Only addLanguageEntity does real work here: it attaches a
 * Field_Language built from a DTO to the entity's language list.
 */
package com.norritec.base.domain.database.field;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.lookup.CustomizationOwnerLookup;
import com.norritec.base.api.lookup.DataTypeLookup;
import com.norritec.base.api.lookup.ExtendedDataTypeLookup;
import com.norritec.base.api.lookup.TranslatableLookup;
import com.norritec.base.domain.common.language.Language;
import com.norritec.base.domain.common.lookup.LookupField;
import com.norritec.base.support.api.GenericLocaleDependentBusinessEntity;

import java.math.BigInteger;
import java.util.List;

/**
 * This is the GEN class for {@link com.norritec.base.domain.database.field.Field}, 
 * which contains Persistence Code.
 */
public abstract class Field_Gen extends GenericLocaleDependentBusinessEntity<Field> {
	
	/**
	 * Typed self reference; the cast succeeds only when the runtime object is a Field, otherwise
	 * it throws ClassCastException.
	 */
	protected Field thisEntity() {
		return (Field)this;
	}

	// ******************** Generated, type-safe, attribute-safe accessor methods **********************
	public Field_Id getId() {
		// Each accessor in this block fails at once on an object that has no persistence override,
		// rather than returning a default that could be mistaken for real data.
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	public DataTypeLookup getDataType() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	public ExtendedDataTypeLookup getExtendedDataType() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	public Bool getIsSigned() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	public BigInteger getFieldPrecision() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	public BigInteger getFieldScale() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	public String getFieldValueCopybook() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	public Bool getIsWorkField() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	public CustomizationOwnerLookup getCustomizationOwner() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	public String getObjectPropertyName() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	public String getF1TranslationContext() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	public TranslatableLookup getF1Translatable() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	public Field_Id getBaseFieldId() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	/**
	 * Field_Impl.getActiveField depends on the overriding version returning null when there is no
	 * base field, and in that case falls back to the field itself.
	 */
	public Field fetchBaseField() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	/**
	 * Typed overload: under Java overload resolution, a caller whose static type is Field_DTO
	 * reaches this version, while one holding only DataTransferObject<Field> reaches the
	 * type-unsafe setDTO further down.
	 */
	public void setDTO(Field_DTO lowestDto) {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}
	
	@Override
	public Field_DTO getDTO() {
		// Covariant override that narrows the returned DTO type to Field_DTO.
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	public FieldFieldAdditionalAttributes getFieldAdditionalAttributes() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}


	// *********** Business methods implemented in Field_Impl *****************
	public abstract LookupField getCorrespondingLookupField();
	/**
	 * In Field_Impl the getActive methods read from the base field whenever fetchBaseField returns
	 * one, so a field that has a base field is typed and sized by that base.
	 */
	public abstract Field getActiveField();
	public abstract Bool getActiveIsSigned();
	public abstract BigInteger getActiveFieldPrecision();
	public abstract BigInteger getActiveFieldScale();
	public abstract DataTypeLookup getActiveDataType();
	public abstract ExtendedDataTypeLookup getActiveExtendedDataType();
	/**
	 * In Field_Impl, a number field whose extended data type satisfies isNull counts as an integer
	 * at scale 0 and as a decimal at scale 2. Both checks are false once the extended type is set,
	 * for example to money.
	 */
	public abstract boolean isLookup();
	public abstract boolean isBoolean();
	public abstract boolean isString();
	public abstract boolean isCurrencySourceString();
	public abstract boolean isInteger();
	public abstract boolean isDecimal();
	public abstract boolean isDayInMonth();
	public abstract boolean isMonthInYear();
	public abstract boolean isDate();
	public abstract boolean isDateTime();
	public abstract boolean isTimeInterval();
	public abstract boolean isTime();
	public abstract boolean isMoney();
	public abstract boolean isVersionField();
	/**
	 * In Field_Impl this returns true at once when both sides share the same active field id.
	 * Otherwise it compares active data type, precision and scale in that order, and the extended
	 * data type plays no part.
	 */
	public abstract boolean hasMatchingTypePrecisionAndScale(Field otherField);
	/**
	 * Worked from Field_Impl: precision 10 with scale 4 gives "(10.4)", and scale zero drops the
	 * dot and gives "(10)".
	 */
	public abstract String getTypePrecisionScaleString();
	public abstract String toLocalizedString();
	public abstract String fetchEffectiveLanguageLabel();
	public abstract String fetchEffectiveLanguageLongDescription();
	/**
	 * In Field_Impl this returns an empty string unless the trimmed id is non-null and the type is
	 * a valid, non-blank ContextLabelTypeLookup.
	 */
	public abstract String getContextLabel(String contextType);
	/**
	 * In Field_Impl this returns the DATE_TIME_BASE, DATE and TIME labels in that order, or an
	 * empty list when the trimmed id is null.
	 */
	public abstract List<String> getContextLabel();

	// *********** Generated Language entity delegated getter methods **********
	public Field_Language fetchLanguageEntity() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	@Override
	public Class getLanguageEntityIdClass() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	@Override
	public void addLanguageEntity(Language language, DataTransferObject dto) {
		// Runs before anything is built or added, so if it throws, the language list is left
		// unchanged.
		verifyFreshState();
		Field_Language languageEntity = new Field_Language();
		// A DTO of any other class fails this cast with ClassCastException; the new Field_Language
		// is filled from the DTO for the given language before it is added.
		languageEntity.setDTO((Field_DTO)dto, language);
		// Appends the entity; this method does not check whether the list already holds an entity
		// for the same language.
		getLanguageEntities().add(languageEntity);
	}

	
	/**
	 * Field_Impl.fetchEffectiveLanguageLabel builds on these: it uses the override label unless
	 * that is blank or null, and otherwise the long label.
	 */
	public String fetchLanguageLongLabel() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	public String fetchLanguageLongDescription() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	public String fetchLanguageOverrideLabel() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	public String fetchLanguageLongDescriptionOverride() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	public String fetchLanguageContextLabel3() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	public String fetchLanguageContextLabelType2() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	public String fetchLanguageContextLabel2() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	public String fetchLanguageContextLabelType1() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	public String fetchLanguageContextLabel1() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	public String fetchLanguageContextLabelType3() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	public String fetchLanguageOverrideContextLabel3() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	public String fetchLanguageOverrideContextLabel1() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	public String fetchLanguageOverrideContextLabel2() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	// *** Generated type-unsafe DTO setter and delete ***

	@Override
	public void setDTO(DataTransferObject<Field> dto) {
		// Type-unsafe counterpart of setDTO(Field_DTO), chosen when the caller's static type is
		// only DataTransferObject<Field>.
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}
	
	/**
	 * Deletion also has no body here, so calling it without the persistence override throws.
	 */
	public void delete() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

}
