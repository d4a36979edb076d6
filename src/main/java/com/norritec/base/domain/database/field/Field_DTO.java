/*
 * Holds one field entity's attribute values as a mutable transfer object. It has plain getters and
 * setters, a version number through Versioned, the id of an optional base field, and a set of
 * per-language label and description strings. Setters for persisted text pass the value through
 * modifyVarCharString with the attribute name and a length limit, while the lookup, Bool and
 * BigInteger setters store the value as given. Related entities are reached through their ids, not
 * held directly, and newEntity builds a fresh entity of the same type.
 */
package com.norritec.base.domain.database.field;

import com.norritec.base.api.Versioned;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.LookupHelper;
import com.norritec.base.api.lookup.CustomizationOwnerLookup;
import com.norritec.base.api.lookup.DataTypeLookup;
import com.norritec.base.api.lookup.ExtendedDataTypeLookup;
import com.norritec.base.api.lookup.TranslatableLookup;
import com.norritec.base.support.impl.AbstractDataTransferObject;

import java.math.BigInteger;

/**
 * This class is the data transfer object for the {@link Field} BO.
 */

public class Field_DTO extends AbstractDataTransferObject<Field>
implements Versioned{

	// ************* Entity attribute Fields *************
	private long version;
	/**
	 * Each attribute starts with a non-null default: lookups built by LookupHelper, Bool.FALSE,
	 * zero or empty text. A fresh DTO therefore answers these getters without null until a setter
	 * overwrites them, and the lookup, Bool and BigInteger setters assign whatever they are given,
	 * null included.
	 */
	private DataTypeLookup dataType = LookupHelper.getLookupInstance(DataTypeLookup.class, "");
	private ExtendedDataTypeLookup extendedDataType = LookupHelper.getLookupInstance(ExtendedDataTypeLookup.class, "");
	private Bool isSigned = Bool.FALSE;
	/**
	 * Precision and scale default to BigInteger.ZERO rather than null, so equals comparisons on a
	 * freshly built DTO do not meet a missing value.
	 */
	private BigInteger fieldPrecision = BigInteger.ZERO;
	private BigInteger fieldScale = BigInteger.ZERO;
	private String fieldValueCopybook = "";
	private Bool isWorkField = Bool.FALSE;
	private CustomizationOwnerLookup customizationOwner = LookupHelper.getLookupInstance(CustomizationOwnerLookup.class, "");
	private String objectPropertyName = "";
	private String f1TranslationContext = "";
	private TranslatableLookup f1Translatable = LookupHelper.getLookupInstance(TranslatableLookup.class, "");
	/**
	 * Unlike the other attributes this one starts null; fetchBaseField treats both null and an id
	 * whose isNull is true as having no base field.
	 */
	private Field_Id baseFieldId;

	// ************* Language parented entity gettable attribute Fields **************
	private String language_longLabel = "";
	/**
	 * These language strings all start empty. The label-like setters pass a limit of 60 and the
	 * two description setters a limit of 4000, while the three contextLabelType setters store the
	 * value directly.
	 */
	private String language_longDescription = "";
	private String language_overrideLabel = "";
	private String language_longDescriptionOverride = "";
	private String language_contextLabel3 = "";
	private String language_contextLabelType2 = "";
	private String language_contextLabel2 = "";
	private String language_contextLabelType1 = "";
	private String language_contextLabel1 = "";
	private String language_contextLabelType3 = "";
	private String language_overrideContextLabel3 = "";
	private String language_overrideContextLabel1 = "";
	private String language_overrideContextLabel2 = "";

	// ******************* Standard DTO methods **********************
	/**
	 * Returns the name of this entity.
	 */
	public String entityName() {
		// Fixed entity name, the same for every instance whatever its state.
		return "field";
	}

	/**
	 * Returns the Field ID.
	 */
	@Override
	public Field_Id getId() {
		// Narrows the id held by the base class; if that id is not a Field_Id, this cast throws
		// ClassCastException.
		return (Field_Id)getAbstractId();
	}

	public long getVersion() {
		return this.version;
	}

	/**
	 * Stores the value as given, with no check that it increases.
	 */
	public void setVersion(long newVersion) {
		this.version = newVersion;
	}

	public DataTypeLookup getDataType() {
		return this.dataType;
	}

	public void setDataType(DataTypeLookup value) {
		this.dataType = value;
	}

	public ExtendedDataTypeLookup getExtendedDataType() {
		return this.extendedDataType;
	}

	public void setExtendedDataType(ExtendedDataTypeLookup value) {
		this.extendedDataType = value;
	}

	public Bool getIsSigned() {
		return this.isSigned;
	}

	public void setIsSigned(Bool value) {
		this.isSigned = value;
	}

	public BigInteger getFieldPrecision() {
		return this.fieldPrecision;
	}

	public void setFieldPrecision(BigInteger value) {
		this.fieldPrecision = value;
	}

	public BigInteger getFieldScale() {
		return this.fieldScale;
	}

	public void setFieldScale(BigInteger value) {
		this.fieldScale = value;
	}

	public String getFieldValueCopybook() {
		return this.fieldValueCopybook;
	}

	public void setFieldValueCopybook(String value) {
		this.fieldValueCopybook = value;
	}

	public Bool getIsWorkField() {
		return this.isWorkField;
	}

	public void setIsWorkField(Bool value) {
		this.isWorkField = value;
	}

	public CustomizationOwnerLookup getCustomizationOwner() {
		return this.customizationOwner;
	}

	public void setCustomizationOwner(CustomizationOwnerLookup value) {
		this.customizationOwner = value;
	}

	public String getObjectPropertyName() {
		return this.objectPropertyName;
	}

	public void setObjectPropertyName(String value) {
		// The attribute name goes in with the value and the limit of 60 so modifyVarCharString can
		// refer to this column; the string it returns is what gets stored, not the argument
		// itself.
		this.objectPropertyName = modifyVarCharString("objectPropertyName", value, 60);
	}

	public String getF1TranslationContext() {
		return this.f1TranslationContext;
	}

	public void setF1TranslationContext(String value) {
		// Same path as objectPropertyName, but with the 4000 limit used for long text.
		this.f1TranslationContext = modifyVarCharString("f1TranslationContext", value, 4000);
	}

	public TranslatableLookup getF1Translatable() {
		return this.f1Translatable;
	}

	public void setF1Translatable(TranslatableLookup value) {
		this.f1Translatable = value;
	}

	/**
	 * @return the id of the related entity (baseField).
	 */
	public Field_Id getBaseFieldId() {
		return this.baseFieldId;
	}

	/**
	 * @param theValue the id of the related entity (baseField).
	 */
	public void setBaseFieldId(Field_Id theValue) {
		this.baseFieldId = theValue;
	}

	/**
	 * @return the related entity (baseField).
	 */
	public Field fetchBaseField() {
		Field_Id id = getBaseFieldId();
		// Both checks are needed: a missing id and an id object reporting isNull each yield null,
		// so callers get one no-base-field answer instead of a getEntity call on that id.
		if ((id == null) || id.isNull()) {
			return null;
		} else {
			// Resolves the entity through the id on every call; this DTO keeps no copy of the
			// result.
			return id.getEntity();
		}
	}


	// ********************* Language entity field gettable/settable methods *****************
	public String getLanguageLongLabel() {
		return this.language_longLabel;
	}

	public void setLanguageLongLabel(String value) {
		this.language_longLabel = modifyVarCharString("language_longLabel", value, 60);
	}

	public String getLanguageLongDescription() {
		return this.language_longDescription;
	}

	public void setLanguageLongDescription(String value) {
		this.language_longDescription = modifyVarCharString("language_longDescription", value, 4000);
	}

	public String getLanguageOverrideLabel() {
		return this.language_overrideLabel;
	}

	public void setLanguageOverrideLabel(String value) {
		this.language_overrideLabel = modifyVarCharString("language_overrideLabel", value, 60);
	}

	public String getLanguageLongDescriptionOverride() {
		return this.language_longDescriptionOverride;
	}

	public void setLanguageLongDescriptionOverride(String value) {
		this.language_longDescriptionOverride = modifyVarCharString("language_longDescriptionOverride", value, 4000);
	}

	public String getLanguageContextLabel3() {
		return this.language_contextLabel3;
	}

	public void setLanguageContextLabel3(String value) {
		this.language_contextLabel3 = modifyVarCharString("language_contextLabel3", value, 60);
	}

	public String getLanguageContextLabelType2() {
		return this.language_contextLabelType2;
	}

	public void setLanguageContextLabelType2(String value) {
		// The context label type setters store the value without modifyVarCharString, unlike the
		// neighbouring label setters.
		this.language_contextLabelType2 = value;
	}

	public String getLanguageContextLabel2() {
		return this.language_contextLabel2;
	}

	public void setLanguageContextLabel2(String value) {
		this.language_contextLabel2 = modifyVarCharString("language_contextLabel2", value, 60);
	}

	public String getLanguageContextLabelType1() {
		return this.language_contextLabelType1;
	}

	public void setLanguageContextLabelType1(String value) {
		this.language_contextLabelType1 = value;
	}

	public String getLanguageContextLabel1() {
		return this.language_contextLabel1;
	}

	public void setLanguageContextLabel1(String value) {
		this.language_contextLabel1 = modifyVarCharString("language_contextLabel1", value, 60);
	}

	public String getLanguageContextLabelType3() {
		return this.language_contextLabelType3;
	}

	public void setLanguageContextLabelType3(String value) {
		this.language_contextLabelType3 = value;
	}

	public String getLanguageOverrideContextLabel3() {
		return this.language_overrideContextLabel3;
	}

	public void setLanguageOverrideContextLabel3(String value) {
		this.language_overrideContextLabel3 = modifyVarCharString("language_overrideContextLabel3", value, 60);
	}

	public String getLanguageOverrideContextLabel1() {
		return this.language_overrideContextLabel1;
	}

	public void setLanguageOverrideContextLabel1(String value) {
		this.language_overrideContextLabel1 = modifyVarCharString("language_overrideContextLabel1", value, 60);
	}

	public String getLanguageOverrideContextLabel2() {
		return this.language_overrideContextLabel2;
	}

	public void setLanguageOverrideContextLabel2(String value) {
		this.language_overrideContextLabel2 = modifyVarCharString("language_overrideContextLabel2", value, 60);
	}


	// ******************** New entity business method ***********************
	/**
	 * Instantiates an empty instance of the same entity type.
	 * @return instance of the same entity type.
	 */
	@Override
	public Field newEntity() {
		// Delegates to abstractNewEntity in the base class; the declared return type narrows the
		// result to Field.
		return abstractNewEntity();
	}
}
