/*
 * Validates one characteristic value against its characteristic type before it is added or
 * changed. validateAddOrChange stores the value in charVal, reads the type's lookup, and wraps a
 * dispatch on the value kind (foreign key, ad hoc, predefined or file location) in a Runnable that
 * the current FrameworkSession runs through notifyGenericCallStackJump. Each kind first demands
 * that the slots it does not use are blank, then checks its own slot for being required, the
 * type's own algorithm, the referenced field's metadata, the type's allowed values, or the
 * referenced entity's existence. Failures from these checks go through throwValidationError, which
 * either throws or records the error depending on isNonEntity. Protected hooks such as
 * validateCharTypeIsAllowed, getParentId and the error methods let subclasses change the rules or
 * messages.
 */
package com.norritec.base.support.changehandlers.characteristic;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.Property;
import com.norritec.base.api.SingleValueProperty;
import com.norritec.base.api.changehandling.AbstractCustomValidation;
import com.norritec.base.api.changehandling.CharacteristicValueInterface;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.Time;
import com.norritec.base.api.lookup.CharacteristicTypeLookup;
import com.norritec.base.domain.StandardMessages;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.characteristicType.CharacteristicTypeValues;
import com.norritec.base.domain.common.characteristicType.CharacteristicValue;
import com.norritec.base.domain.common.characteristicType.CharacteristicValue_Id;
import com.norritec.base.domain.common.lookup.LookupField_Id;
import com.norritec.base.domain.common.lookup.LookupValue;
import com.norritec.base.support.changehandlers.CharacteristicValueInstance;
import com.norritec.base.support.context.ContextHolder;
import com.norritec.base.support.context.FrameworkSession;
import com.norritec.base.support.context.NoLookupClassForFieldException;
import com.norritec.base.support.context.SessionHolder;
import com.norritec.base.support.impl.ClasslessLookup;
import com.norritec.base.web.common.FieldMetaData;
import com.norritec.base.web.common.FieldMetaDataRepository;
import com.norritec.base.web.common.zoneParameterValidation.ParameterValidationHelper;
import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.common.LoggedException;
import com.norritec.shared.common.ServerMessage;
import com.norritec.shared.common.URIHelper;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.Iterator;

public class SimpleCharacteristicValueValidation extends AbstractCustomValidation
{
	private final static Logger logger =
			LoggerFactory.getLogger(SimpleCharacteristicValueValidation.class);

	/**
	 * When true, throwValidationError throws an ApplicationError at the first problem; when false,
	 * problems are passed to addValidationError with the matching property.
	 */
	private final boolean isNonEntity;
	/**
	 * When true, a blank ad hoc, predefined or foreign key value is an error; when false, a blank
	 * value passes the required checks.
	 */
	private final boolean charValueRequired;
	/**
	 * The value under validation, set at the start of validateAddOrChange and read by every check,
	 * so one instance holds only one value at a time.
	 */
	private CharacteristicValueInterface charVal;

	public SimpleCharacteristicValueValidation(boolean isNonEntity, boolean charValueRequired)
	{
		this.isNonEntity = isNonEntity;
		this.charValueRequired = charValueRequired;
	}

	/**
	 * Declares no properties up front; each error names its own property through the getters
	 * below.
	 */
	@Override
	public Property[] getValidatedProperties()
	{
		return null;
	}

	/**
	 * Only a CharacteristicValueInstance can supply properties; for any other implementation this
	 * and the four property getters return null, so errors carry a null property.
	 */
	protected CharacteristicValueInstance getCharValPropertyHolder()
	{
		if (charVal instanceof CharacteristicValueInstance)
		{
			return (CharacteristicValueInstance) charVal;
		}
		return null;
	}

	protected SingleValueProperty getFKProperty(int index)
	{
		if (this.getCharValPropertyHolder() == null)
			return null;
		return getCharValPropertyHolder().getFKProperty(index);
	}

	protected SingleValueProperty getAdhocProperty()
	{
		if (this.getCharValPropertyHolder() == null)
			return null;
		return getCharValPropertyHolder().getAdhocProperty();
	}

	protected SingleValueProperty getPredefinedProperty()
	{
		if (this.getCharValPropertyHolder() == null)
			return null;
		return getCharValPropertyHolder().getPredefinedProperty();
	}

	protected SingleValueProperty getCharTypeProperty()
	{
		if (this.getCharValPropertyHolder() == null)
			return null;
		return getCharValPropertyHolder().getCharTypeProperty();
	}

	/**
	 * Passed into every StandardMessages builder that takes a parent id; the default gives null,
	 * and subclasses that know the owning entity can override it.
	 */
	@SuppressWarnings("static-method")
	protected EntityId getParentId()
	{
		return null;
	}

	/**
	 * charVal must be set before the type is read, because every helper goes through getCharValue.
	 * The dispatch tests foreign key, then ad hoc, then predefined, then file location, so the
	 * first kind the lookup reports wins; a lookup reporting none of them raises a
	 * LoggedException.
	 */
	public void validateAddOrChange(CharacteristicValueInterface aCharVal)
	{
		setCharVal(aCharVal);
		final CharacteristicTypeLookup charTypeLookup =
				this.getCharValue().getCharacteristicType().getCharacteristicType();
		Runnable codeToRun = new Runnable()
		{

			@Override
			public void run()
			{
				validateCharTypeIsAllowed();
				if (charTypeLookup.isForeignKeyValue())
				{
					validateFKCharacteristic();
				}
				else if (charTypeLookup.isAdhocValue())
				{
					validateAdhocCharacteristic();
				}
				else if (charTypeLookup.isPredefinedValue())
				{
					validatePredefinedCharacteristic();
				}
				else if (charTypeLookup.isFileLocationValue())
				{
					SimpleCharacteristicValueValidation.this.validateFileCharacteristic();
				}
				else
				{
					SimpleCharacteristicValueValidation.this.issueInvalidCharTypeLookup();
				}
			}
		};
		// Hand the "codeToRun" to the session as a generic call stack jump.
		JumpToChangeHandlerRunner jumpToChangeHandlerRunner = new JumpToChangeHandlerRunner(codeToRun);
		((FrameworkSession) SessionHolder.getSession()).notifyGenericCallStackJump(jumpToChangeHandlerRunner, false);
	}

	/**
	 * Hook that allows every type by default; a subclass can reject a type by calling
	 * throwValidationError or throwing.
	 */
	protected void validateCharTypeIsAllowed()
	{
		return;
	}

	/**
	 * The type's algorithm runs even for a blank value, but the field check runs only for a
	 * non-blank one, since a blank optional value would otherwise be rejected as unparsable by the
	 * field check.
	 */
	private void validateAdhocCharacteristic()
	{
		verifyNonAdhocValuesBlank();
		if (charValueRequired)
		{
			verifyAdhocValuePopulated();
		}
		validateAdhocValueWithAlgorithm();
		if (!this.isBlank(this.getCharValue().getAdhocCharacteristicValue()))
		{
			validateAdhocValueWithField();
		}

	}

	private void validatePredefinedCharacteristic()
	{
		verifyNonPredefinedValuesBlank();
		if (charValueRequired)
		{
			verifyPredefinedValueIsPopulated();
		}
		verifyPredefinedValueIsOnType();
	}

	/**
	 * File location values live in the ad hoc slot, so they share its blank rules but get no
	 * algorithm or field check.
	 */
	private void validateFileCharacteristic()
	{
		verifyNonAdhocValuesBlank();
		if (charValueRequired)
		{
			verifyAdhocValuePopulated();
		}
	}

	/**
	 * No required check happens here; verifyFKIsValid decides on its own what to do with missing
	 * foreign key values.
	 */
	private void validateFKCharacteristic()
	{
		verifyNonFKValuesBlank();
		verifyFKIsValid();
	}

	/**
	 * Thrown directly, so it ignores isNonEntity and never becomes a recorded validation error.
	 */
	private void issueInvalidCharTypeLookup()
	{
		throw LoggedException.raised(logger, "Invalid char type");
	}

	/**
	 * Shared by the ad hoc and file location kinds, which both keep their value in the ad hoc
	 * slot.
	 */
	protected void verifyNonAdhocValuesBlank()
	{
		verifyFKValuesAreBlank();
		verifyPredefinedValueIsBlank();
	}

	protected void verifyNonPredefinedValuesBlank()
	{
		verifyFKValuesAreBlank();
		verifyAdhocValueIsBlank();
	}

	private void verifyNonFKValuesBlank()
	{
		verifyAdhocValueIsBlank();
		verifyPredefinedValueIsBlank();
	}

	/**
	 * Blank follows isBlank, so a value of only spaces counts as missing.
	 */
	private void verifyAdhocValuePopulated()
	{
		String value = this.getCharValue().getAdhocCharacteristicValue();
		if (this.isBlank(value))
			errorAdhocCharacteristicValueIsRequired();

	}

	/**
	 * The ad hoc property may be null when charVal is not a CharacteristicValueInstance.
	 */
	@SuppressWarnings("boxing")
	private void validateAdhocValueWithAlgorithm()
	{
		CharacteristicType type = this.getCharValue().getCharacteristicType();
		type.validateAdhocValue(this.getCharValue().getAdhocCharacteristicValue(),
				getAdhocProperty());
	}

	/**
	 * The type may name a field whose metadata data type picks the check; quotes and surrounding
	 * spaces are removed first, and an empty name means no check. For example, a field of data
	 * type "DATE" sends the value to the ISO date check, while an unlisted data type is reported
	 * as unsupported.
	 */
	private void validateAdhocValueWithField()
	{
		CharacteristicType charType = this.getCharValue().getCharacteristicType();
		String fldName = charType.getField();
		fldName = ParameterValidationHelper.removeQuotes(fldName);
		fldName = fldName.trim();

		if (fldName.equals("")) // Nothing to do!
			return;

		FieldMetaData fieldMData = FieldMetaDataRepository.getFieldMetaData(fldName.trim());

		// Precision serves as the maximum text length for CHAR and VARC fields and for the DYOM,
		// MOYR and DUR number kinds.
		int precision = (int) fieldMData.getPrecision();
		String adhocCharVal = this.getCharValue().getAdhocCharacteristicValue();
		String fieldDataType = fieldMData.getDataType();
		String fieldExtDataType = fieldMData.getExtendedDataType();

		switch (fieldDataType)
		{
			case "NUMB":
			{
				verifyAdhocCharValueWithNumberField(adhocCharVal, fldName, fieldExtDataType,
						fieldMData, precision);
				break;
			}
			case "DATE":
			{
				verifyAdhocCharValueWithDateField(adhocCharVal, fldName);
				break;
			}
			case "TM":
			{
				verifyAdhocCharValueWithTimeField(adhocCharVal, fldName);
				break;
			}
			case "DTTM":
			{
				verifyAdhocCharValueWithDateTimeField(adhocCharVal, fldName);
				break;
			}
			case "CHAR":
			case "VARC":
			{
				verifyAdhocCharValueWithStringField(adhocCharVal, fldName, fieldExtDataType,
						fieldMData, precision);
				break;
			}
			default:
			{
				errorFieldDataTypeReferenceNotAllowed(fldName);
				break;
			}
		}

	}

	/**
	 * Text that BigDecimal cannot parse is invalid and ends the check. The value must then lie
	 * between the negated and the plain maximum number from the metadata; with a maximum of
	 * 999.99, "1000" and "-1000" both fail.
	 */
	@SuppressWarnings("boxing")
	private void verifyAdhocCharValueWithNumberField(String adhocCharVal, String fldName,
			String fieldExtDataType, FieldMetaData fieldMData, int precision)
	{
		BigDecimal num = null;
		try
		{
			num = new BigDecimal(adhocCharVal);
		}
		catch (NumberFormatException e)
		{
			errorAdhocCharacteristicValueInvalid(fldName);
			return;
		}
		boolean invalidPrecision =
				(num.compareTo(fieldMData.getMaxNumber()) > 0)
						|| (num.compareTo(fieldMData.getMaxNumber().negate()) < 0);
		if (invalidPrecision)
		{
			errorAdhocCharacteristicValueInvalid(fldName);
		}
		else
		{
			// For these extended types the value fails if it has any significant decimals, its raw
			// text is longer than the precision, or the field is marked signed.
			if (fieldExtDataType.equals("DYOM") || fieldExtDataType.equals("MOYR")
					|| fieldExtDataType.equals("DUR"))
			{
				if (com.norritec.base.api.Math.significantScale(num) > 0 || adhocCharVal.length() > precision
						|| fieldMData.getIsSigned())
				{
					errorAdhocCharacteristicValueInvalid(fldName);
				}

			}
			else
			{
				// Any other number fails when its significant decimals exceed the field's scale.
				int scale = com.norritec.base.api.Math.significantScale(num);
				if (scale > fieldMData.getScale())
				{
					errorAdhocCharacteristicValueInvalid(fldName);
				}
			}

		}

	}

	/**
	 * Length is checked first against precision, so with precision 10 an 11-character value fails
	 * before any type check. After that only URI, CURS, FLG and SW get further checks; any other
	 * extended type passes on length alone.
	 */
	@SuppressWarnings("boxing")
	private void verifyAdhocCharValueWithStringField(String adhocCharVal, String fldName,
			String fieldExtDataType, FieldMetaData fieldMData, int precision)
	{
		// Check for string length first.
		if (adhocCharVal.length() > precision)
		{
			errorAdhocCharacteristicValueInvalid(fldName);
			return;
		}

		if (fieldExtDataType.equals("URI"))
		{
			try
			{
				URIHelper.expandAndValidate(adhocCharVal);
			}
			catch (URIHelper.URIHelperException e)
			{
				errorAdhocCharacteristicValueInvalid(fldName);
			}
		}
		else if (fieldExtDataType.equals("CURS"))
		{
			return;
		}
		else if (fieldExtDataType.equals("FLG"))
		{
			// The lookup is found by the trimmed field name with the ad hoc value as its code.
			LookupField_Id lookupFieldId = new LookupField_Id(fldName);
			String lookupFieldName = lookupFieldId.getTrimmedValue();
			Lookup lookup;
			try
			{
				lookup =
						ContextHolder.getContext().getContainer()
								.getLookupFor(lookupFieldName, adhocCharVal);
			}
			catch (NoLookupClassForFieldException e)
			{
				// Fields with no registered lookup class fall back to a ClasslessLookup with the
				// same name and value.
				lookup = new ClasslessLookup(lookupFieldName, adhocCharVal);
			}
			if (lookup.isValidLookupValue())
			{
				LookupValue lv = lookup.getLookupValue();
				// An invalid lookup value fails, and so does a valid one whose lookup value is
				// inactive; a valid one with a null lookup value passes.
				if (lv != null && lv.getEffectiveStatus().isInactive())
				{
					errorAdhocCharacteristicValueInvalid(fldName);
				}
			}
			else
			{
				errorAdhocCharacteristicValueInvalid(fldName);
			}

		}
		else if (fieldExtDataType.equals("SW"))
		{
			// The empty block accepts Y, N, true, false, yes and no in any letter case; every
			// other text fails.
			if ("Y".equalsIgnoreCase(adhocCharVal) || "N".equalsIgnoreCase(adhocCharVal)
					|| "false".equalsIgnoreCase(adhocCharVal)
					|| "true".equalsIgnoreCase(adhocCharVal)
					|| "yes".equalsIgnoreCase(adhocCharVal)
					|| "no".equalsIgnoreCase(adhocCharVal))
			{
			}
			else
			{
				errorAdhocCharacteristicValueInvalid(fldName);
			}
		}
	}

	/**
	 * The date, time and date-time checks each accept only text the matching datatype class
	 * reports as a valid ISO string.
	 */
	private void verifyAdhocCharValueWithDateField(String adhocCharVal, String fldName)
	{
		if (!Date.isValidISODateString(adhocCharVal))
			errorAdhocCharacteristicValueInvalid(fldName);

	}

	private void verifyAdhocCharValueWithDateTimeField(String adhocCharVal, String fldName)
	{
		if (!DateTime.isValidISODateTimeString(adhocCharVal))
			errorAdhocCharacteristicValueInvalid(fldName);
	}

	private void verifyAdhocCharValueWithTimeField(String adhocCharVal, String fldName)
	{
		if (!Time.isValidISOTimeString(adhocCharVal))
			errorAdhocCharacteristicValueInvalid(fldName);
	}

	/**
	 * A predefined value is read through getCharacteristicValueString, not the ad hoc slot.
	 */
	private void verifyPredefinedValueIsPopulated()
	{
		String value = this.getCharValue().getCharacteristicValueString();
		if (this.isBlank(value))
			errorPredefinedCharacteristicValueIsRequired();
	}

	/**
	 * A blank value is left to the required check. Both sides are trimmed and then compared
	 * case-sensitively, so " HIGH " matches an allowed "HIGH" but "high" does not.
	 */
	@SuppressWarnings("boxing")
	private void verifyPredefinedValueIsOnType()
	{
		String value = this.getCharValue().getCharacteristicValueString();
		if (this.isBlank(value))
			return;
		value = value.trim();

		// Search the possible values for the one we got.
		CharacteristicTypeValues values =
				this.getCharValue().getCharacteristicType().getValues();
		Iterator iter = values.iterator();
		while (iter.hasNext())
		{
			CharacteristicValue allowedValue = (CharacteristicValue) iter.next();
			if (value.equals(allowedValue.getId().getCharacteristicValue().trim()))
				return; // We found a matching value.
		}

		// The not-found error is built from the type and the trimmed value.
		errorPredefinedValueNotFound(value);

	}

	/**
	 * Null, "" and "   " all count as blank.
	 */
	protected boolean isBlank(String value)
	{
		return (value == null) || (value.trim().length() == 0);
	}

	/**
	 * Any populated foreign key part counts, so a partly filled key is rejected too.
	 */
	protected void verifyFKValuesAreBlank()
	{
		CharacteristicValueInterface charValue = this.getCharValue();
		if (charValue.hasAnyFKValues())
		{
			errorFkCharacteristicValueNotAllowed();
		}
	}

	protected void verifyAdhocValueIsBlank()
	{
		if (!this.isBlank(this.getCharValue().getAdhocCharacteristicValue()))
			errorAdhocCharacteristicValueNotAllowed();
	}

	protected void verifyPredefinedValueIsBlank()
	{
		if (!this.isBlank(this.getCharValue().getCharacteristicValueString()))
			errorPredefinedCharacteristicValueNotAllowed();
	}

	protected void setCharVal(CharacteristicValueInterface aCharVal)
	{
		charVal = aCharVal;
	}

	protected CharacteristicValueInterface getCharValue()
	{
		return charVal;
	}

	/**
	 * With no foreign key values an optional value passes at once, while a required one is
	 * reported; if throwValidationError returns instead of throwing, the code goes on to the
	 * existence check. A null entity id or an id whose entity cannot be loaded both give a
	 * record-not-found error.
	 */
	private void verifyFKIsValid()
	{
		CharacteristicValueInterface charValue = this.getCharValue();
		if (!charValue.hasAnyFKValues())
		{
			if (this.charValueRequired)
				this.errorFkCharacteristicValueIsRequired();
			else
				return;
		}

		EntityId entityId = charValue.getFKEntityId();
		BusinessEntity entity = (entityId == null) ? null : entityId.getEntity();
		if (entity == null)
			this.errorFKDoesNotExist(entityId);
	}

	/**
	 * Foreign key errors attach to the property at index 0.
	 */
	protected void errorFKDoesNotExist(EntityId id)
	{
		this.throwValidationError(StandardMessages.recordNotFoundError(id),
				this.getFKProperty(0));
	}

	protected void errorAdhocCharacteristicValueIsRequired()
	{
		throwValidationError(
				StandardMessages.adhocCharacteristicValueIsRequired(this.getParentId(),
						this.getCharValue()), this.getAdhocProperty());
	}

	protected void errorPredefinedCharacteristicValueIsRequired()
	{
		throwValidationError(StandardMessages.predefinedCharacteristicValueIsRequired(
				this.getParentId(), this.getCharValue()), this.getPredefinedProperty());
	}

	protected void errorFkCharacteristicValueNotAllowed()
	{
		throwValidationError(StandardMessages.fkCharacteristicValueNotAllowed(this.getParentId(),
				this.getCharValue()), this.getFKProperty(0));
	}

	protected void errorAdhocCharacteristicValueNotAllowed()
	{
		throwValidationError(StandardMessages.adhocCharacteristicValueNotAllowed(
				this.getParentId(), this.getCharValue()), this.getAdhocProperty());
	}

	/**
	 * The message carries the current ad hoc value, the type's text form and the field name.
	 */
	@SuppressWarnings("boxing")
	protected void errorAdhocCharacteristicValueInvalid(String fieldName)
	{

		throwValidationError(StandardMessages.adhocCharacteristicValueDataTypeInvalid(
				this.getCharValue().getAdhocCharacteristicValue(),
				this.getCharValue().getCharacteristicType().toString(), fieldName),
				getAdhocProperty());

	}

	/**
	 * Called with the field name from validateAdhocValueWithField, so the message names the field
	 * rather than its data type.
	 */
	protected void errorFieldDataTypeReferenceNotAllowed(String fieldType)
	{
		throwValidationError(StandardMessages.fieldDataTypeUnsupported(fieldType),
				getAdhocProperty());
	}

	protected void errorPredefinedCharacteristicValueNotAllowed()
	{
		throwValidationError(StandardMessages.predefinedCharacteristicValueNotAllowed(
				this.getParentId(), this.getCharValue()), this.getPredefinedProperty());
	}

	protected void errorFkCharacteristicValueIsRequired()
	{
		throwValidationError(StandardMessages.fkCharacteristicValueIsRequired(this.getParentId(),
				this.getCharValue()), this.getFKProperty(0));
	}

	/**
	 * Wraps the code that will be jumped to from this class.
	 */
	public static final class JumpToChangeHandlerRunner implements Runnable
	{
		/**
		 * The private constructor means only this class builds a runner; run simply forwards to
		 * the wrapped code.
		 */
		@SuppressWarnings("synthetic-access")
		private JumpToChangeHandlerRunner(Runnable codeToRun)
		{
			this.codeToRun = codeToRun;
		}

		private Runnable codeToRun;

		@Override
		public void run()
		{
			codeToRun.run();
		}
	}

	/**
	 * The id is built from the characteristic type and the value as passed in, which is already
	 * trimmed.
	 */
	protected void errorPredefinedValueNotFound(String value)
	{
		throwValidationError(StandardMessages.recordNotFoundError(
				new CharacteristicValue_Id(this.getCharValue()
						.getCharacteristicType(), value)), this.getPredefinedProperty());

	}

	/**
	 * A non-entity caller gets an ApplicationError and no later checks run; otherwise the message
	 * goes to addValidationError with the given property, which may be null.
	 */
	protected void throwValidationError(ServerMessage message, Property property)
	{
		if (this.isNonEntity)
		{
			throw new ApplicationError(message);
		}
		else
		{
			addValidationError(message, property);
		}

	}

}
