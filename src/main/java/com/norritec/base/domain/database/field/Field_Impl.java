package com.norritec.base.domain.database.field;

import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.LookupHelper;
import com.norritec.base.api.lookup.ContextLabelTypeLookup;
import com.norritec.base.api.lookup.DataTypeLookup;
import com.norritec.base.api.lookup.ExtendedDataTypeLookup;
import com.norritec.base.domain.common.lookup.LookupField;
import com.norritec.base.domain.common.lookup.LookupField_Id;
import com.norritec.base.web.common.FieldLabelRepository;
import com.norritec.shared.common.StringUtilities;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

/**
 * This is the Impl class for {@link com.norritec.base.domain.database.field.Field},
 * which contains non-persistence code.
 */
public class Field_Impl extends Field_Gen {
	
	/**
	 * Returns the lookup field corresponding to this field.
	 * @return the lookup field corresponding to this field.
	 */
	@Override
	public LookupField getCorrespondingLookupField() {
		// The lookup field is found by this field's own id value, not the base field's id.
		return new LookupField_Id(this.getId().getIdValue()).getEntity();
	}
	
	/**
	 * Returns the active Field: the base field if there is one,
	 * otherwise this field.
	 */
	public Field getActiveField() {
		// Only one level is followed. If the base field has a base field of its own, that is not
		// used here.
		Field baseField = fetchBaseField();
		if (baseField == null) {
			return (Field) this;
		} else {
			return baseField;
		}
	}

	/**
	 * Returns the signed flag of the active field.
	 * @return the signed flag of the active field.
	 */
	public Bool getActiveIsSigned() {
		return getActiveField().getIsSigned();
	}	
	
	/**
	 * Returns the precision of the active field.
	 * @return the precision of the active field.
	 */
	public BigInteger getActiveFieldPrecision() {
		return getActiveField().getFieldPrecision();
	}
	
	/**
	 * Returns the scale of the active field.
	 * @return the scale of the active field.
	 */
	public BigInteger getActiveFieldScale() {
		return getActiveField().getFieldScale();
	}
	
	/**
	 * Returns the data type of the active field.
	 * @return the data type of the active field.
	 */
	public DataTypeLookup getActiveDataType() {
		return getActiveField().getDataType();
	}	
	
	/**
	 * Returns the extended data type of the active field.
	 * @return the extended data type of the active field.
	 */
	public ExtendedDataTypeLookup getActiveExtendedDataType() {
		return getActiveField().getExtendedDataType();
	}
	
	/**
	 * Returns whether this is a lookup field.
	 * @return whether this is a lookup field.
	 */
	public boolean isLookup(){
		return getActiveDataType().isCharacter() &&
				getActiveExtendedDataType().isFlag();
	}
	
	/** 
	 * Returns whether this is a boolean field.
	 * @return whether this is a boolean field.
	 */
	public boolean isBoolean(){
		return getActiveDataType().isCharacter() &&
				getActiveExtendedDataType().isSwitch();
	}
	/**
	 * Returns whether this is a String field.
	 * @return whether this is a String field.
	 */
	public boolean isString(){
		// Any extended type, such as flag or switch, excludes the field even when the base type is
		// text.
		return (getActiveDataType().isCharacter() ||
						getActiveDataType().isVarchar2() || 
						getActiveDataType().isClob()) &&
				isNull(getActiveExtendedDataType());
	}
	
	/**
	 * Returns whether this is a currency source String field.
	 * @return whether this is a currency source String field.
	 */
	
	public boolean isCurrencySourceString(){
		return getActiveDataType().isCharacter() &&
				getActiveExtendedDataType().isCurrencySource();
	}
	
	/**
	 * Returns whether this is an int field.
	 * @return whether this is an int field.
	 */
	public boolean isInteger(){		
		// A number with no extended type counts as an integer at scale 0 and as a decimal at scale
		// above 0. A negative scale counts as neither.
		return getActiveDataType().isNumber() &&
				isNull(getActiveExtendedDataType()) &&
				getActiveFieldScale().intValue() == 0;
	
	}
	
	/**
	 * Returns whether this is a decimal field.
	 * @return whether this is a decimal field.
	 */
	public boolean isDecimal(){
		return getActiveDataType().isNumber() &&
				isNull(getActiveExtendedDataType()) &&
				getActiveFieldScale().intValue() > 0;
	}
	
	/**
	 * Returns whether this is a day-in-month field.	
	 * @return whether this is a day-in-month field.
	 */
	public boolean isDayInMonth(){
		return getActiveDataType().isCharacter() &&
				getActiveExtendedDataType().isDayofMonth();
	}
	
	/**
	 * Returns whether this is a month-in-year field.
	 * @return whether this is a month-in-year field.
	 */
	public boolean isMonthInYear(){	
		return getActiveDataType().isNumber() &&
				getActiveExtendedDataType().isMonthofYear();
	}
	
	/**
	 * Returns whether this is a date field.
	 * @return whether this is a date field.
	 */
	public boolean isDate(){
		return getActiveDataType().isDate() &&
				isNull(getActiveExtendedDataType());
	}
	
	/**
	 * Returns whether this is a date/time field.
	 * @return whether this is a date/time field.
	 */
	public boolean isDateTime(){
		return getActiveDataType().isDateTime() &&
				isNull(getActiveExtendedDataType());
	}
	
	/**
	 * Returns whether this is a time interval field.
	 * @return whether this is a time interval field.
	 */
	public boolean isTimeInterval(){	
		return getActiveDataType().isNumber() &&	
				getActiveExtendedDataType().isDuration();
	}
	
	/**
	 * Returns whether this is a time field.
	 * @return whether this is a time field.
	 */
	public boolean isTime(){	
		return getActiveDataType().isTime() &&	
				isNull(getActiveExtendedDataType());
	}
	
	/**
	 * Returns whether this is a monetary field.
	 * @return whether this is a monetary field.
	 */
	public boolean isMoney(){
		return getActiveDataType().isNumber() &&
				getActiveExtendedDataType().isMoney();
	}

	/**
	 * Checks for VERSION field.
	 * @return whether this is a version field.
	 */
	public boolean isVersionField() {
		// The comparison is exact and case-sensitive against the trimmed id.
		return getId().getTrimmedValue().equals("VERSION");
	}
	
	/**
	 * Returns whether this Raw Field's data type, precision, and scale match the
	 * 	same for the other Raw Field.
	 * @return whether this Raw Field's data type, precision, and scale match the
	 * 	same for the other Raw Field.
	 */
	public boolean hasMatchingTypePrecisionAndScale(Field otherField){
		// Fields that share the same active field match at once. The extended data type is never
		// compared, so a flag field and a plain character field with equal precision and scale
		// also match.
		if (this.getActiveField().getId().equals(otherField.getActiveField().getId())) return true;
		if (!this.getActiveDataType().equals(otherField.getActiveDataType())) return false;
		if (!this.getActiveFieldPrecision().equals(otherField.getActiveFieldPrecision())) return false;
		if (!this.getActiveFieldScale().equals(otherField.getActiveFieldScale())) return false;
		return true;
	}
	
	/**
	 * Returns a string of the form :-
	 * 	"FIELD_ABC - STRING (20)" or
	 * 	"FIELD_ABC - NUMBER (10.4)".
	 * @return a string of the form :-
	 * 	"FIELD_ABC - STRING (20)" or
	 * 	"FIELD_ABC - NUMBER (10.4)".
	 */
	public String getTypePrecisionScaleString(){
		StringBuilder output = new StringBuilder();
		// The result starts and ends with a double quote. The type text is trimmed but the id
		// value is not. For example, id ABC with precision 10 and scale 4 gives "ABC - <type>
		// (10.4)", and with scale 0 it gives "ABC - <type> (10)".
		output.append("\"").append(getId().getIdValue()).append(" - ").append(getActiveDataType().getLookupValue().getId().getFieldValue().trim()).append(" (").append(getActiveFieldPrecision());
		if (getActiveFieldScale().equals(BigInteger.ZERO)) {
			output.append(")\"");
		} else {
			output.append(".").append(getActiveFieldScale()).append(")\"");
		}
		return output.toString();
	}
	
	/**
	 * A field's description in the active language is its label.
	 */
	public String fetchLanguageDescription() {
		return toLocalizedString();
	}

	public String  toLocalizedString(){		
		String fieldNameTrimmed = getId().getIdValue();
		// A null id value gives "(null)", but getId() itself must be non-null.
		if(fieldNameTrimmed == null) {
			return "(null)";
		}
		fieldNameTrimmed = fieldNameTrimmed.trim();
		// The label key is the trimmed id prefixed with "$", looked up in the active context
		// language. A null or blank result falls back to "{ID}".
		String descr = FieldLabelRepository.getLabel("$"+fieldNameTrimmed, this.getActiveContextLanguage().getId().getTrimmedValue());
		if (isNullOrBlank(descr))
		   descr = "{"+fieldNameTrimmed+"}";
		return descr;
	}
	   
	public String fetchEffectiveLanguageLabel() {
		// The override wins unless it is blank or null. fetchEffectiveLanguageLongDescription
		// follows the same rule.
		if (StringUtilities.isBlankOrNull(this.fetchLanguageOverrideLabel())){
			return this.fetchLanguageLongLabel();
		} else {
			return this.fetchLanguageOverrideLabel();
		}
	}	
	
	public String fetchEffectiveLanguageLongDescription() {
		if (StringUtilities.isBlankOrNull(this.fetchLanguageLongDescriptionOverride())){
			return this.fetchLanguageLongDescription();
		} else {
			return this.fetchLanguageLongDescriptionOverride();
		}
	}

	public String getContextLabel(String contextType){
			String fldName = this.getId().getTrimmedValue();		
			// contextType must be non-null because it is trimmed. An invalid or blank lookup
			// returns "" without calling the repository.
			ContextLabelTypeLookup contextTyp = LookupHelper.getLookupInstance(ContextLabelTypeLookup.class, contextType.trim());
			String contextLabel = "";		
			if(fldName != null && contextTyp.isValidLookupValue() && !contextTyp.isBlankLookupValue()){
				contextLabel =  FieldLabelRepository.getFieldContextLabel(fldName,contextType.trim(), this.getActiveContextLanguage().getId().getTrimmedValue());
			}				
			return contextLabel;
	}
	
	public List<String> getContextLabel(){
		String fldName = this.getId().getTrimmedValue();
		List<String> contextLabel = new ArrayList<String>();
		// A null trimmed id gives an empty list. Otherwise the list always has three entries, in
		// the order DATE_TIME_BASE, DATE, TIME.
		if(fldName != null){
			String language = this.getActiveContextLanguage().getId().getTrimmedValue();
			contextLabel.add(FieldLabelRepository.getFieldContextLabel(fldName,ContextLabelTypeLookup.constants.DATE_TIME_BASE.trimmedValue(), language));
			contextLabel.add(FieldLabelRepository.getFieldContextLabel(fldName,ContextLabelTypeLookup.constants.DATE.trimmedValue(), language));
			contextLabel.add(FieldLabelRepository.getFieldContextLabel(fldName,ContextLabelTypeLookup.constants.TIME.trimmedValue(), language));
		
		}				
		return contextLabel;
	}

}
