/*
 * Enforces the business rules for a metadata Field record and normalizes its data before it is
 * stored. getValidationRules lists the twelve rule factories, and each custom rule names one of
 * the nested validation classes. The prepareToAdd and prepareToChange hooks rewrite the incoming
 * DTO so the three context label slots hold date-time base, date and time in that order.
 * ValidateContextLabels then checks each type only in the slot that sortContextLabels gives it.
 * handleAddOrChange creates the single additional attribute row that
 * ValidateOneFieldAddtlAttrRowExists requires. The two table-status validations share
 * fetchFieldDtoDiffSession to compare the changed entity with the stored record.
 */
package com.norritec.base.domain.database.field;

import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.Property;
import com.norritec.base.api.Query;
import com.norritec.base.api.changehandling.AbstractChangeHandler;
import com.norritec.base.api.changehandling.AbstractCustomValidation;
import com.norritec.base.api.changehandling.ChangeDetail;
import com.norritec.base.api.changehandling.CustomRule;
import com.norritec.base.api.changehandling.RequireRule;
import com.norritec.base.api.changehandling.ValidationRule;
import com.norritec.base.api.datatypes.LookupHelper;
import com.norritec.base.api.lookup.ContextLabelTypeLookup;
import com.norritec.base.api.lookup.DataTypeLookup;
import com.norritec.base.api.lookup.GenerationStatusLookup;
import com.norritec.base.api.lookup.TranslatableLookup;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.domain.StandardMessages;
import com.norritec.base.domain.common.lookup.LookupField;
import com.norritec.base.support.context.SessionExecutable;
import com.norritec.shared.common.StringUtilities;

import java.math.BigInteger;

import org.apache.commons.lang3.ObjectUtils;

public class Field_CHandler extends AbstractChangeHandler {

    /**
     * Used to obtain DTO in a different session. So that these DTO's can be used for comparision.
     */
    private static Field_DTO fetchFieldDtoDiffSession(final Field_Id fieldId) {
        // The lookup is wrapped in a SessionExecutable so the entity is read in a separate session
        // rather than through the one holding the entity being validated, which lets callers
        // compare its new values against stored ones.
        SessionExecutable<Field_DTO> executable = new SessionExecutable<Field_DTO>() {

            @Override
            public Field_DTO execute() {
                // A null entity means no stored record exists for this id, as when the field is
                // being added; both callers treat a null result as nothing to compare and skip
                // their checks.
                Field entity = fieldId.getEntity();
                if (entity == null)
                    return null;
                else
                    return entity.getDTO();
            }

        };
        // The handler's simple class name is the only argument passed to doInNewSession for the
        // new session.
        return executable.doInNewSession(Field_CHandler.class.getSimpleName());
    }

    public static final ValidationRule dataTypeRequiredIfBaseFieldNotProvidedRule() {
        // The rule reports fieldMissing on dataType when baseFieldId is empty, so a field without
        // a base field must carry its own data type.
        return RequireRule.ifReferenceNotSpecified("Field: validate Data Type",
                "If Base Field is not provided, Data Type is required", Field.properties.dataType,
                Field.properties.baseFieldId, StandardMessages.fieldMissing());
    }

    public static final ValidationRule dataTypeNotAllowedIfBaseFieldProvidedRule() {
        // This is the counterpart of the rule above: with a base field set, the field may not
        // define its own data type, and the checks are in
        // ValidateDataTypeNotAllowedIfBaseFieldProvided.
        return new CustomRule("Field: validate Data Type", "If Base Field is provided, Data Type is not allowed",
                ValidateDataTypeNotAllowedIfBaseFieldProvided.class);
    }

    public static final ValidationRule extDataTypeNotAllowedIfBaseFieldProvidedRule() {
        return new CustomRule("Field: validate Extended Data Type",
                "If Base Field is provided, Extended Data Type is not allowed",
                ValidateExtDataTypeNotAllowedIfBaseFieldProvided.class);
    }

    public static final ValidationRule fieldPrecisionNotAllowedIfBaseFieldProvidedRule() {
        return new CustomRule("Field: validate Field Precision",
                "If Base Field is provided, Field Precision is not allowed",
                ValidateFieldPrecisionNotAllowedIfBaseFieldProvided.class);
    }

    public static final ValidationRule fieldScaleNotAllowedIfBaseFieldProvidedRule() {
        return new CustomRule("Field: validate Field Scale", "If Base Field is provided, Field Scale is not allowed",
                ValidateFieldScaleNotAllowedIfBaseFieldProvided.class);
    }

    public static final ValidationRule fieldPrecisionRequiredIfBaseFieldNotProvidedRule() {
        // Like the data type rule, precision becomes mandatory only when baseFieldId is empty.
        return RequireRule.ifReferenceNotSpecified("Field: validate Field Precision",
                "If Base Field is not provided, Field Precision is required", Field.properties.fieldPrecision,
                Field.properties.baseFieldId, StandardMessages.fieldMissing());
    }

    public static final ValidationRule baseFieldMustBeLevelOneBaseFieldRule() {
        // Together with the not-allowed rules, this keeps base field chains one level deep; the
        // checks are in ValidateThatBaseFieldIsLevelOneBaseField.
        return new CustomRule("Field: validate Base Field",
                "If Base Field is provided, it must be a level 1 base field",
                ValidateThatBaseFieldIsLevelOneBaseField.class);
    }

    public static final ValidationRule lookupFieldMustExistIfIsLookup() {
        return new CustomRule("Field:lookupFieldMustExistIfLookupType",
                "If Field is a lookup, the corresponding LookupField must exist",
                ValidateLookupFieldExistsForLookupType.class);
    }

    public static final ValidationRule checkIfContextLabelsAreAllowed() {
        return new CustomRule("Field: checkIfContextLabelsAreAllowed",
                "Only DATE,TIME,DTTM Fields are allowed to have Context Labels", ValidateContextLabels.class);

    }

    public static final ValidationRule checkFieldPropertiesChangesWhenFieldIsReferredByAReadyToGenTable() {
        // Only changes are checked here, against tables whose generation status is ready to
        // generate or generated; see ValidateFieldPropertiesWhenRefByReadyToGenTable.
        return new CustomRule("Field: checkFieldPropertiesChangesWhenFieldIsReferredByAReadyToGenTable",
                "Cannot change DataType, Extended DataType, Scale and Precision of Field when a "
                        + "referring table is in Ready To Generate Status",
                ValidateFieldPropertiesWhenRefByReadyToGenTable.class);
    }

    public static final ValidationRule
            checkBaseFieldPropertiesChangesWhenReferredByAFieldReferringByANonPendingTable() {
        // Unlike the rule above, this looks one step further: it blocks edits to a field that
        // other fields use as their base when those fields sit on such tables.
        return new CustomRule(
                "Field: checkBaseFieldPropertiesChangesWhenReferredByAFieldReferringByANonPendingTable",
                "Cannot change DataType, Extended DataType, Scale and Precision of Field which a base field to "
                        + "a Field whose referring table is not in Pending Status",
                ValidateBaseFieldPropertiesWhenRefByAFieldInReadyToGenTable.class);
    }

    public static ValidationRule oneFieldAdditionalAttributeMustBeDefined() {
        return new CustomRule("Field: One field additional attribute must be defined",
                "One field additional attribute must be defined", ValidateOneFieldAddtlAttrRowExists.class);
    }

    public ValidationRule[] getValidationRules() {
        // Each of the twelve rule factories defined above appears once in this array.
        return new ValidationRule[] { dataTypeRequiredIfBaseFieldNotProvidedRule(),
                fieldPrecisionRequiredIfBaseFieldNotProvidedRule(), baseFieldMustBeLevelOneBaseFieldRule(),
                lookupFieldMustExistIfIsLookup(), dataTypeNotAllowedIfBaseFieldProvidedRule(),
                extDataTypeNotAllowedIfBaseFieldProvidedRule(), fieldPrecisionNotAllowedIfBaseFieldProvidedRule(),
                fieldScaleNotAllowedIfBaseFieldProvidedRule(), checkIfContextLabelsAreAllowed(),
                checkFieldPropertiesChangesWhenFieldIsReferredByAReadyToGenTable(),
                checkBaseFieldPropertiesChangesWhenReferredByAFieldReferringByANonPendingTable(),
                oneFieldAdditionalAttributeMustBeDefined() };
    }

    public static class ValidateLookupFieldExistsForLookupType extends AbstractCustomValidation {
        @Override
        public Property[] getValidatedProperties() {
            // Only a change to extendedDataType is declared as the property under validation,
            // because that value decides whether the field is a lookup.
            return new Property[] { Field.properties.extendedDataType };
        }

        @Override
        public void validateAddOrChange(BusinessEntity changedBusinessEntity, DataTransferObject oldDTO) {
            Field field = (Field) changedBusinessEntity;

            // Non-lookup fields pass at once, so the LookupField is fetched only for lookup
            // flavors of the extended data type.
            if (!field.isLookup()) {
                // nothing to validate as extendedDataType is not a flavor of LOOKUP
                return;
            }

            LookupField lookupField = field.getCorrespondingLookupField();
            // A lookup field with no matching LookupField record fails, and the error is attached
            // to extendedDataType rather than to a lookup property.
            if (lookupField == null) {
                addValidationError(MessageRepository.lookupFieldMustExist(), Field.properties.extendedDataType);
            }
        }
    }

    public static class ValidateThatBaseFieldIsLevelOneBaseField extends AbstractCustomValidation {
        @Override
        public Property[] getValidatedProperties() {
            return new Property[] { Field.properties.baseFieldId };
        }

        @Override
        public void validateAddOrChange(BusinessEntity changedBusinessEntity, DataTransferObject oldDTO) {
            Field field = (Field) changedBusinessEntity;

            // fetchBaseField returns null when no base field is set, which ends the check with
            // nothing to report.
            Field baseField = field.fetchBaseField();
            if (baseField == null) {
                // nothing to validate as Field is not a sub-type of another field
                return;
            }

            // Ensure the base field doesn't have it's own base field (is "level 1")
            if (baseField.fetchBaseField() != null) {
                // The chosen base field must not have a base of its own; for example, if B is
                // based on A and this field is based on B, the save fails.
                addValidationError(MessageRepository.baseFieldMustBeLevelOneBaseField(), Field.properties.baseFieldId);
            }

            // No other field may already use this field as its base field
            Query<Field> query = createQuery("from Field f where f.baseFieldId = :me",
                    "Find field referring to a given field as a base field");
            // The query binds this field's own id, so it finds other fields that already name this
            // field as their base.
            query.bindId("me", field.getId());

            // Reaching this point means this field has a base; if other fields also use it as
            // their base, a chain of two levels would form, so any such row is an error.
            Field fieldReferencingMe = query.firstRow();
            if (fieldReferencingMe != null) {

                // The second query, for the number of referencing fields used in the message, runs
                // only after firstRow has found at least one.
                long count = query.listSize(); // This is only called when the list is invalid

                addValidationError(
                        MessageRepository.baseFieldCannotBeAddedtoExistingBaseField(fieldReferencingMe, count),
                        Field.properties.baseFieldId);
            }

        }
    }

    public static class ValidateDataTypeNotAllowedIfBaseFieldProvided extends AbstractCustomValidation {

        @Override
        public Property[] getValidatedProperties() {
            return new Property[] { Field.properties.dataType };
        }

        @Override
        public void validateAddOrChange(BusinessEntity changedBusinessEntity, DataTransferObject oldDTO) {
            Field field = (Field) changedBusinessEntity;

            // no validation is required as BaseField is not set, or the DataType on
            // old DTO is the same as the new one i.e. the field data type is not being changed
            if (field.getBaseFieldId() == null) {
                return;
            } else if (oldDTO != null) {
                // On a change the old DTO holds the stored values, and an unchanged data type
                // passes even when a base field is set, so only a new or edited value is rejected;
                // on an add oldDTO is null and the check below always runs.
                Field_DTO oldFieldDTO = (Field_DTO) oldDTO;
                if (field.getDataType().equals(oldFieldDTO.getDataType())) {
                    return;
                }
            }

            // The error is raised only when the data type is not empty by isNull, for example a
            // field based on another field that is given a data type of its own.
            if (!isNull(field.getDataType())) {
                addValidationError(MessageRepository.dataTypeNotAllowedIfBaseFieldProvided(),
                        Field.properties.dataType);
            }
        }
    }

    public static class ValidateExtDataTypeNotAllowedIfBaseFieldProvided extends AbstractCustomValidation {

        @Override
        public Property[] getValidatedProperties() {
            return new Property[] { Field.properties.extendedDataType };
        }

        @Override
        public void validateAddOrChange(BusinessEntity changedBusinessEntity, DataTransferObject oldDTO) {
            Field field = (Field) changedBusinessEntity;

            // no validation is required as BaseField is not set, or the ExtDataType on
            // old DTO is the same as the new one i.e. the field ext data type is not being changed
            if (field.getBaseFieldId() == null) {
                return;
            } else if (oldDTO != null) {
                // This follows the data type check: an extended data type kept unchanged on an
                // edit is accepted even with a base field set.
                Field_DTO oldFieldDTO = (Field_DTO) oldDTO;
                if (field.getExtendedDataType().equals(oldFieldDTO.getExtendedDataType())) {
                    return;
                }
            }

            // A non-empty extended data type on a field with a base field fails, and the error is
            // attached to extendedDataType.
            if (!isNull(field.getExtendedDataType())) {
                addValidationError(MessageRepository.extDataTypeNotAllowedIfBaseFieldProvided(),
                        Field.properties.extendedDataType);
            }
        }
    }

    public static class ValidateFieldPrecisionNotAllowedIfBaseFieldProvided extends AbstractCustomValidation {

        @Override
        public Property[] getValidatedProperties() {
            return new Property[] { Field.properties.fieldPrecision };
        }

        @Override
        public void validateAddOrChange(BusinessEntity changedBusinessEntity, DataTransferObject oldDTO) {
            Field field = (Field) changedBusinessEntity;

            // no validation is required as BaseField is not set, or the
            // fieldPrecision on old DTO is the same as the new one i.e. the field precision is not
            // being changed
            if (field.getBaseFieldId() == null) {
                return;
            } else if (oldDTO != null) {
                Field_DTO oldFieldDTO = (Field_DTO) oldDTO;
                // BigInteger.compareTo returning 0 means the precision is numerically unchanged
                // from the stored DTO, so the edit is not blocked.
                if (field.getFieldPrecision().compareTo(oldFieldDTO.getFieldPrecision()) == 0) {
                    return;
                }
            }

            // BigInteger.compareTo returns -1, 0 or 1, so only a precision above zero fails; for
            // example, 0 passes while 5 fails when a base field is set.
            if (field.getFieldPrecision().compareTo(BigInteger.ZERO) == 1) {
                addValidationError(MessageRepository.fieldPrecisionNotAllowedIfBaseFieldProvided(),
                        Field.properties.fieldPrecision);
            }
        }
    }

    public static class ValidateFieldScaleNotAllowedIfBaseFieldProvided extends AbstractCustomValidation {

        @Override
        public Property[] getValidatedProperties() {
            return new Property[] { Field.properties.fieldScale };
        }

        @Override
        public void validateAddOrChange(BusinessEntity changedBusinessEntity, DataTransferObject oldDTO) {
            Field field = (Field) changedBusinessEntity;

            // no validation is required as BaseField is not set, or the fieldScale
            // on old DTO is the same as the new one i.e. the field Scale is not being changed
            if (field.getBaseFieldId() == null) {
                return;
            } else if (oldDTO != null) {
                Field_DTO oldFieldDTO = (Field_DTO) oldDTO;
                // Scale is treated the same way as precision: an unchanged value, compared
                // numerically, is accepted.
                if (field.getFieldScale().compareTo(oldFieldDTO.getFieldScale()) == 0) {
                    return;
                }
            }

            // Only a positive scale is rejected; a scale of 0 on a field with a base field passes.
            if (field.getFieldScale().compareTo(BigInteger.ZERO) == 1) {
                addValidationError(MessageRepository.fieldScaleNotAllowedIfBaseFieldProvided(),
                        Field.properties.fieldScale);
            }
        }
    }

    public static class ValidateContextLabels extends AbstractCustomValidation {

        @Override
        public Property[] getValidatedProperties() {
            // All three type slots are declared as validated, because a change to any one of them
            // can break the check against the data type.
            return new Property[] { Field.properties.languageContextLabelType1,
                    Field.properties.languageContextLabelType2, Field.properties.languageContextLabelType3, };
        }

        @Override
        public void validateAddOrChange(BusinessEntity changedBusinessEntity, DataTransferObject oldDTO) {
            Field field = (Field) changedBusinessEntity;
            // The fetch methods return the raw slot values; after sortContextLabels, slot 1 holds
            // date-time base, slot 2 date and slot 3 time, or blank.
            String contextType1 = field.fetchLanguageContextLabelType1();
            String contextType2 = field.fetchLanguageContextLabelType2();
            String contextType3 = field.fetchLanguageContextLabelType3();
            DataTypeLookup datatype;

            // Use the base field's data type when a base field is set
            if (field.getBaseFieldId() != null) {
                // A field with a base field takes its data type from the base field's entity,
                // because such a field may not carry a data type of its own.
                datatype = field.getBaseFieldId().getEntity().getDataType();
            } else {
                datatype = field.getDataType();
            }

            // The date-time base context type is allowed only for date, time or date-time data types

            if (StringUtilities.notEmptyOrBlank(contextType1)
                    && contextType1.equals(ContextLabelTypeLookup.constants.DATE_TIME_BASE.trimmedValue())
                    && (!datatype.isDateTime() && !datatype.isDate() && !datatype.isTime())) {

                // Slot 1 set to the date-time base type on a data type that is not date, time or
                // date-time, for example a numeric field, is rejected, and the error is attached
                // to baseFieldId.
                addValidationError(MessageRepository.dateTimeBaseContextTypeNotAllowedForDatatype(),
                        Field.properties.baseFieldId);

            }

            // The date context type is allowed only for the date-time data type
            if (StringUtilities.notEmptyOrBlank(contextType2)
                    && contextType2.equals(ContextLabelTypeLookup.constants.DATE.trimmedValue())
                    && !datatype.isDateTime()) {

                // A date label in slot 2 is accepted only for the date-time data type; a plain
                // date field fails, since its date part needs no separate label.
                addValidationError(MessageRepository.dateOrTimeContextTypeOnlyAllowedForDTTMDatatype(),
                        Field.properties.baseFieldId);

            }

            // The time context type is allowed only for the date-time data type
            if (StringUtilities.notEmptyOrBlank(contextType3)
                    && contextType3.equals(ContextLabelTypeLookup.constants.TIME.trimmedValue())
                    && !datatype.isDateTime()) {

                // The time label in slot 3 uses the same date-time-only rule and the same message
                // as the date label in slot 2.
                addValidationError(MessageRepository.dateOrTimeContextTypeOnlyAllowedForDTTMDatatype(),
                        Field.properties.baseFieldId);

            }

        }
    }

    public void prepareToAdd(DataTransferObject newDTO) {

        // The hook casts the DTO to Field_DTO, so it assumes every add handled here is for a
        // Field.
        Field_DTO fieldDto = (Field_DTO) newDTO;

        // On add only, a blank translatable flag defaults to YES; prepareToChange does not repeat
        // this, so a change keeps whatever value it carries.
        if (fieldDto.getF1Translatable().isBlankLookupValue())
            fieldDto.setF1Translatable(TranslatableLookup.constants.YES);

        // The context labels are sorted before storing, so a field is never added with its labels
        // in arbitrary slots.
        sortContextLabels(fieldDto);

    }

    public void handleAddOrChange(BusinessEntity businessEntity, DataTransferObject oldDTO) {
        Field field = (Field) businessEntity;
        // The additional attribute collection is read on every add or change, so records that were
        // stored without a row also get one on their next edit.
        FieldFieldAdditionalAttributes fieldAddtlAttr = field.getFieldAdditionalAttributes();

        // A row is created only when the collection is empty; a field that already has one or more
        // rows is left untouched.
        if (fieldAddtlAttr.size() == 0) {
            FieldAdditionalAttribute_DTO fieldAddtlAttrDto = field.getFieldAdditionalAttributes().newChildDTO();
            // The new child row is stored with piiClass explicitly set to null, and it is then
            // added to the field's collection.
            fieldAddtlAttrDto.setPiiClass(null);
            field.getFieldAdditionalAttributes().add(fieldAddtlAttrDto);
        }
    }

    public void prepareToChange(BusinessEntity unchangedEntity, DataTransferObject newDTO) {

        Field_DTO fieldDto = (Field_DTO) newDTO;
        // Changes are reordered the same way as adds, so the slot layout that
        // ValidateContextLabels relies on holds after every edit.
        sortContextLabels(fieldDto);
    }

    /**
     * Validates the context label types of a Field and moves each label into the slot for its type
     * (date-time base, date, time), blanking slots without a matching label.
     */
    private void sortContextLabels(Field_DTO fieldDTO) {

        // Each slot's type code is trimmed before its lookup instance is resolved; the lookups
        // here are made only from these three codes.
        ContextLabelTypeLookup contextType1 = LookupHelper.getLookupInstance(ContextLabelTypeLookup.class, fieldDTO
                .getLanguageContextLabelType1().trim());
        ContextLabelTypeLookup contextType2 = LookupHelper.getLookupInstance(ContextLabelTypeLookup.class, fieldDTO
                .getLanguageContextLabelType2().trim());
        ContextLabelTypeLookup contextType3 = LookupHelper.getLookupInstance(ContextLabelTypeLookup.class, fieldDTO
                .getLanguageContextLabelType3().trim());

        // addError records the problem but does not stop the method, so the reordering below still
        // runs on a DTO that has invalid codes.
        if (!contextType1.isValidLookupValue()) {
            addError(MessageRepository.contextTypeFieldsMustHaveContextTypeLookupValue(),
                    Field.properties.languageContextLabelType1);
        }

        if (!contextType2.isValidLookupValue()) {
            addError(MessageRepository.contextTypeFieldsMustHaveContextTypeLookupValue(),
                    Field.properties.languageContextLabelType2);
        }

        if (!contextType3.isValidLookupValue()) {
            addError(MessageRepository.contextTypeFieldsMustHaveContextTypeLookupValue(),
                    Field.properties.languageContextLabelType3);
        }

        // The else-if chain reports only the first duplicate pair found, and blank pairs are
        // ignored; for example, types DATE, DATE, blank give one error on slot 2.
        if (!contextType1.isBlankLookupValue() && contextType1.equals(contextType2)) {
            addError(MessageRepository.contextTypeFieldsMustBeUnique(), Field.properties.languageContextLabelType2);
        } else if (!contextType2.isBlankLookupValue() && contextType2.equals(contextType3)) {
            addError(MessageRepository.contextTypeFieldsMustBeUnique(), Field.properties.languageContextLabelType3);
        } else if (!contextType3.isBlankLookupValue() && contextType3.equals(contextType1)) {
            addError(MessageRepository.contextTypeFieldsMustBeUnique(), Field.properties.languageContextLabelType3);
        }

        // The original labels are captured before any setter runs, because each move below
        // overwrites a slot whose old label a later move may still need.
        String originalContextLabel1 = fieldDTO.getLanguageContextLabel1();
        String originalContextLabel2 = fieldDTO.getLanguageContextLabel2();
        String originalContextLabel3 = fieldDTO.getLanguageContextLabel3();

        String originalOvrdContextLabel1 = fieldDTO.getLanguageOverrideContextLabel1();
        String originalOvrdContextLabel2 = fieldDTO.getLanguageOverrideContextLabel2();
        String originalOvrdContextLabel3 = fieldDTO.getLanguageOverrideContextLabel3();

        // The blocks read the type variables captured above, not the rewritten DTO. For example,
        // slots (DATE "d", TIME "t", BASE "b") become slot 1 BASE "b" taken from slot 3, slot 2
        // DATE "d" taken from slot 1, and slot 3 TIME "t" taken from slot 2.
        if (!contextType1.isDateTimeBase()) {
            if (contextType2.isDateTimeBase()) {
                fieldDTO.setLanguageContextLabelType1(ContextLabelTypeLookup.constants.DATE_TIME_BASE.trimmedValue());
                fieldDTO.setLanguageContextLabel1(originalContextLabel2);
                fieldDTO.setLanguageOverrideContextLabel1(originalOvrdContextLabel2);
            } else if (contextType3.isDateTimeBase()) {
                fieldDTO.setLanguageContextLabelType1(ContextLabelTypeLookup.constants.DATE_TIME_BASE.trimmedValue());
                fieldDTO.setLanguageContextLabel1(originalContextLabel3);
                fieldDTO.setLanguageOverrideContextLabel1(originalOvrdContextLabel3);
            } else {
                // If no slot holds the date-time base type, slot 1's type, label and override
                // label are all set to a single space.
                fieldDTO.setLanguageContextLabelType1(" ");
                fieldDTO.setLanguageContextLabel1(" ");
                fieldDTO.setLanguageOverrideContextLabel1(" ");
            }
        }

        // Slot 2 is reserved for the date type; it keeps its contents when already a date and
        // otherwise takes them from slot 1 or slot 3, in that order.
        if (!contextType2.isDate()) {
            if (contextType1.isDate()) {
                fieldDTO.setLanguageContextLabelType2(ContextLabelTypeLookup.constants.DATE.trimmedValue());
                fieldDTO.setLanguageContextLabel2(originalContextLabel1);
                fieldDTO.setLanguageOverrideContextLabel2(originalOvrdContextLabel1);

            } else if (contextType3.isDate()) {
                fieldDTO.setLanguageContextLabelType2(ContextLabelTypeLookup.constants.DATE.trimmedValue());
                fieldDTO.setLanguageContextLabel2(originalContextLabel3);
                fieldDTO.setLanguageOverrideContextLabel2(originalOvrdContextLabel3);
            } else {
                fieldDTO.setLanguageContextLabelType2(" ");
                fieldDTO.setLanguageContextLabel2(" ");
                fieldDTO.setLanguageOverrideContextLabel2(" ");
            }
        }

        // Slot 3 is reserved for the time type and is filled from slot 1 or slot 2; if neither
        // holds a time, it is set to single spaces.
        if (!contextType3.isTime()) {
            if (contextType1.isTime()) {
                fieldDTO.setLanguageContextLabelType3(ContextLabelTypeLookup.constants.TIME.trimmedValue());
                fieldDTO.setLanguageContextLabel3(originalContextLabel1);
                fieldDTO.setLanguageOverrideContextLabel3(originalOvrdContextLabel1);

            } else if (contextType2.isTime()) {
                fieldDTO.setLanguageContextLabelType3(ContextLabelTypeLookup.constants.TIME.trimmedValue());
                fieldDTO.setLanguageContextLabel3(originalContextLabel2);
                fieldDTO.setLanguageOverrideContextLabel3(originalOvrdContextLabel2);
            } else {
                fieldDTO.setLanguageContextLabelType3(" ");
                fieldDTO.setLanguageContextLabel3(" ");
                fieldDTO.setLanguageOverrideContextLabel3(" ");
            }
        }
    }

    public static class ValidateFieldPropertiesWhenRefByReadyToGenTable extends
            AbstractCustomValidation<Field> {
        @Override
        public Property[] getValidatedProperties() {
            return new Property[] { Field.properties.dataType, Field.properties.extendedDataType,
                    Field.properties.fieldScale, Field.properties.fieldPrecision, Field.properties.baseFieldId };
        }

        @Override
        public void validateChangeOnly(Field field, DataTransferObject oldDTO) {
            // The comparison uses the stored record read in a separate session, not the oldDTO
            // argument.
            Field_DTO oldFieldDTO = fetchFieldDtoDiffSession(field.getId());
            // if the field is added, then oldFieldDTO can be null
            if (oldFieldDTO == null) {
                return;
            }

            // ObjectUtils.compare treats two nulls as equal and a null as less than any value, so
            // going from an empty value to a set one counts as a change, for example a scale
            // moving from null to 2.
            if ((ObjectUtils.compare(field.getFieldScale(), oldFieldDTO.getFieldScale()) != 0)
                    || (ObjectUtils.compare(field.getFieldPrecision(), oldFieldDTO.getFieldPrecision()) != 0)
                    || (ObjectUtils.compare(field.getDataType(), oldFieldDTO.getDataType()) != 0)
                    || (ObjectUtils.compare(field.getExtendedDataType(), oldFieldDTO.getExtendedDataType()) != 0)
                    || (ObjectUtils.compare(field.getBaseFieldId(), oldFieldDTO.getBaseFieldId()) != 0)) {

                // Verify if any table refers to the current field and is not in
                // pending status

                StringBuilder queryString = new StringBuilder();
                // The query joins table-field rows to table additional attributes by table name,
                // keeping rows for this field on a table whose generation status is ready to
                // generate or generated.
                queryString.append("SELECT TBLFLD.TBL_NAME AS TABLE_NAME ");
                queryString.append("FROM CI_MD_TBL_FLD TBLFLD, CI_MD_TBL_ADDTL ADDTLATTR ");
                queryString.append("WHERE TBLFLD.FLD_NAME = :currentFieldName AND ");
                queryString.append("TBLFLD.TBL_NAME = ADDTLATTR.TBL_NAME AND ");
                queryString.append("ADDTLATTR.TBL_GEN_STATUS_FLG IN (:readyToGenerate,:generated)");
                PreparedStatement query = this.createPreparedStatement(queryString.toString(), "get records");
                query.bindId("currentFieldName", field.getId());
                query.bindLookup("readyToGenerate", GenerationStatusLookup.constants.READY_TO_GENERATE);
                query.bindLookup("generated", GenerationStatusLookup.constants.GENERATED);
                // When any such table exists, the first row's TABLE_NAME is named in the error,
                // and the error is attached to the id property.
                if (!isNull(query.firstRow())) {
                    addValidationError(MessageRepository.fieldPropertyCannotBeUpdatedWhenReferringTableNotInPendingStatus(field.getId().getTrimmedValue(),
                                    query.firstRow().getString("TABLE_NAME")), Field.properties.id);
                }

            }
        }
    }

    public static class ValidateBaseFieldPropertiesWhenRefByAFieldInReadyToGenTable extends
            AbstractCustomValidation<Field> {
        @Override
        public Property[] getValidatedProperties() {
            return new Property[] { Field.properties.dataType, Field.properties.extendedDataType,
                    Field.properties.fieldScale, Field.properties.fieldPrecision, Field.properties.baseFieldId };
        }

        @Override
        public void validateSave(Field field, ChangeDetail changeDetail) {
            // A save whose ChangeDetail reports no DTO change ends here, before the
            // separate-session read and the query.
            if (!changeDetail.hasDTOChanged()) {
                return;
            }

            // A missing stored record, as on an add, ends the check; there is no earlier state
            // that could have changed.
            Field_DTO oldFieldDTO = fetchFieldDtoDiffSession(field.getId());
            // if the field is added, then oldFieldDTO can be null
            if (oldFieldDTO == null) {
                return;
            }

            if ((ObjectUtils.compare(field.getFieldScale(), oldFieldDTO.getFieldScale()) != 0)
                    || (ObjectUtils.compare(field.getFieldPrecision(), oldFieldDTO.getFieldPrecision()) != 0)
                    || (ObjectUtils.compare(field.getDataType(), oldFieldDTO.getDataType()) != 0)
                    || (ObjectUtils.compare(field.getExtendedDataType(), oldFieldDTO.getExtendedDataType()) != 0)
                    || (ObjectUtils.compare(field.getBaseFieldId(), oldFieldDTO.getBaseFieldId()) != 0)) {

                // Verify if any field using the current field as base field is on a table
                // that is not in pending status

                StringBuilder queryString = new StringBuilder();
                // Joining CI_MD_FLD on BASE_FLD_NAME finds the fields whose base is this field and
                // that sit on a table that is ready to generate or generated.
                queryString
                        .append("SELECT TBLFLD.TBL_NAME AS TABLE_NAME, TBLFLD.FLD_NAME AS REF_FIELD_NAME ");
                queryString.append("FROM CI_MD_TBL_FLD TBLFLD, CI_MD_TBL_ADDTL ADDTLATTR, CI_MD_FLD MDFLD ");
                queryString.append("WHERE TBLFLD.FLD_NAME = MDFLD.FLD_NAME AND ");
                queryString.append("MDFLD.BASE_FLD_NAME = :currentFieldName AND ");
                queryString.append("TBLFLD.TBL_NAME = ADDTLATTR.TBL_NAME AND ");
                queryString.append("ADDTLATTR.TBL_GEN_STATUS_FLG IN (:readyToGenerate,:generated)");
                PreparedStatement query = this.createPreparedStatement(queryString.toString(), "get records");
                query.bindId("currentFieldName", field.getId());
                query.bindLookup("readyToGenerate", GenerationStatusLookup.constants.READY_TO_GENERATE);
                query.bindLookup("generated", GenerationStatusLookup.constants.GENERATED);

                if (!isNull(query.firstRow())) {
                    // The message names this field, the first field that uses it as its base, and
                    // that field's table.
                    addValidationError(MessageRepository.fieldPropertyCannotBeUpdatedIfItsABaseFieldToAFieldOnATableNotInPendingStatus(field.getId().getTrimmedValue(),
                            query.firstRow().getString("REF_FIELD_NAME"), query.firstRow().getString("TABLE_NAME")),
                            Field.properties.id);
                }

            }
        }
    }

    public static class ValidateOneFieldAddtlAttrRowExists extends AbstractCustomValidation<Field> {
        @Override
        public Property[] getValidatedProperties() {
            return new Property[] { Field.properties.fieldAdditionalAttributes };
        }

        @Override
        public void validateSave(Field field, ChangeDetail changeDetail) {
            // Deletions skip the row-count check, so a field can be removed together with its
            // rows.
            if (isBeingDeleted())
                return;

            // Exactly one row is required: both zero and two or more rows fail, and the zero case
            // is normally prevented by handleAddOrChange adding a row.
            if (field.getFieldAdditionalAttributes().size() != 1)
                addValidationError(MessageRepository.fieldAdditionalAttributeRowShouldExist(field.getId().getTrimmedValue()), Field.properties.fieldAdditionalAttributes);
        }
    }

}
