/*
 * Validates and prepares mobile component content records. getValidationRules hands back three
 * custom rules, each backed by a nested AbstractCustomValidation. Each one's validateAddOrChange
 * reads the changed entity's composite id (component, content type, sequence) and reports any
 * error against the content type property. prepareToAdd fills in a missing or zero sequence with
 * one more than the highest sequence already stored for the same component and content type.
 */
package com.norritec.base.domain.mobile.mobileComponent;

import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.Property;
import com.norritec.base.api.Query;
import com.norritec.base.api.changehandling.AbstractChangeHandler;
import com.norritec.base.api.changehandling.AbstractCustomValidation;
import com.norritec.base.api.changehandling.CustomRule;
import com.norritec.base.api.changehandling.ValidationRule;
import com.norritec.base.api.lookup.CustomizationOwnerLookup;
import com.norritec.base.api.lookup.F1ContentTypeLookup;
import com.norritec.base.domain.mobile.MessageRepository;

import java.math.BigInteger;
import java.util.List;
import java.util.Optional;

public class F1MobileComponentContent_CHandler extends AbstractChangeHandler<F1MobileComponentContent> {

	/**
	 * Built anew on each call from the three static factories below; each CustomRule pairs the
	 * same description text twice with the validation class that does the check.
	 */
	public ValidationRule[] getValidationRules() {
		return new ValidationRule[] { mobileComponentContentOverridingNotAllowedValidation(), mobileComponentContentTypeIsValid(),
				ownerFlagValidations()
		};
	}

	public static final ValidationRule mobileComponentContentOverridingNotAllowedValidation() {
		return new CustomRule("Mobile Component Content is not allowed to be Overidden for some component types",
				"Mobile Component Content is not allowed to be Overidden for some component types",
				MobileComponentContentOverridingValidations.class);

	}

	public static final ValidationRule mobileComponentContentTypeIsValid() {
		return new CustomRule("Mobile Component Content Type is valid as per component's component type lookup",
				"Mobile Component Content Type is valid as per component's component type lookup", ContentTypeValidValidations.class);

	}

	public static final ValidationRule ownerFlagValidations() {
		return new CustomRule("For same mobile component and content type, owner flag should be unique",
				"For same mobile component and content type, owner flag should be unique", OwnerFLagValidValidations.class);

	}

	@SuppressWarnings({ "rawtypes", "unchecked" })
	public static class MobileComponentContentOverridingValidations extends AbstractCustomValidation {

		public Property[] getValidatedProperties() {
			return new Property[] { F1MobileComponentContent.properties.getReferencingProperty() };
		}

		// Only content whose owner differs from its parent component's owner is checked. It is
		// rejected when the component type lists this content type and marks it as not allowing
		// extension. If the component type does not list the content type, the Optional is empty
		// and this rule raises nothing; ContentTypeValidValidations covers that case.
		public void validateAddOrChange(BusinessEntity changedBusinessEntity, DataTransferObject oldDTO) {

			F1MobileComponentContent mobileComponentContent = (F1MobileComponentContent) changedBusinessEntity;
			F1MobileComponentContent_Id mobCompContentId = (F1MobileComponentContent_Id) mobileComponentContent.getId();
			F1ContentTypeLookup theContentTypeLookup = mobCompContentId.getF1ContentType();
			F1MobileComponent mobileComponent = mobCompContentId.getF1ComponentName();
			CustomizationOwnerLookup currentComponentOwner = mobileComponent.getCustomizationOwner();

			if (!mobileComponentContent.getCustomizationOwner().equals(currentComponentOwner)) {
				MobileComponentType componentType = mobileComponent.getMobileComponentType();
				Optional<MobileContentType> contentTypeDetail = componentType.retrieveContentType(theContentTypeLookup);
				// The isPresent test must come first, since get on an empty Optional throws
				// NoSuchElementException.
				if (contentTypeDetail.isPresent() && contentTypeDetail.get().extentionNotAllowed()) {
					addValidationError(MessageRepository.mobileComponentContentOverridingNotAllowedForSomeContentTypes(),
							F1MobileComponentContent.properties.f1ContentType);
				}
			}

		}

	}

	public static class ContentTypeValidValidations extends AbstractCustomValidation {

		public Property[] getValidatedProperties() {
			return new Property[] { F1MobileComponentContent.properties.getReferencingProperty() };
		}

		/**
		 * Rejects content whose type is not one the parent component's type accepts, going by
		 * MobileComponentType.containsType.
		 */
		public void validateAddOrChange(BusinessEntity changedBusinessEntity, DataTransferObject oldDTO) {

			F1MobileComponentContent mobileComponentContent = (F1MobileComponentContent) changedBusinessEntity;
			F1MobileComponent mobileComponent = mobileComponentContent.getId().getF1ComponentName();
			MobileComponentType componentType = mobileComponent.getMobileComponentType();
			if (!componentType.containsType(mobileComponentContent.getId().getF1ContentType())) {
				addValidationError(MessageRepository.validContentTypesAllowed(), F1MobileComponentContent.properties.f1ContentType);
			}
		}

	}

	@SuppressWarnings({ "rawtypes", "unchecked" })
	public static class OwnerFLagValidValidations extends AbstractCustomValidation {

		public Property[] getValidatedProperties() {
			return new Property[] { F1MobileComponentContent.properties.getReferencingProperty() };
		}

		// Looks for rows that share this row's component, content type and customization owner,
		// selecting the owner column of each match. More than one match raises an error naming the
		// trimmed owner id, the component's id value and the content type's language description.
		public void validateAddOrChange(BusinessEntity changedBusinessEntity, DataTransferObject oldDTO) {

			F1MobileComponentContent mobileComponentContent = (F1MobileComponentContent) changedBusinessEntity;
			F1MobileComponentContent_Id mobCompContentId = mobileComponentContent.getId();
			StringBuilder stringBuilderQuery = new StringBuilder();
			// The statement text is fixed, and every value is bound through a named parameter
			// rather than joined into the string.
			stringBuilderQuery.append("from F1MobileComponentContent content where content.id.f1ComponentName = :mobileComponent "
					+ "AND content.id.f1ContentType= :contentType "
					+ "AND content.customizationOwner= :customizationOwner");

			Query<String> query = createQuery(stringBuilderQuery.toString(), "");

			query.bindEntity("mobileComponent", mobCompContentId.getF1ComponentName());
			query.bindLookup("contentType", mobCompContentId.getF1ContentType());
			query.bindLookup("customizationOwner", mobileComponentContent.getCustomizationOwner());
			query.addResult("ownerFlagSet", "content.customizationOwner");

			List<String> mobileCompContOwnerFlagList = query.list();

			if (mobileCompContOwnerFlagList.size() > 1) {
				addValidationError(
						MessageRepository.ownerFlagAlreadyExist(
								mobileComponentContent.getCustomizationOwner().getLookupValue().fetchIdFieldValue().trim(),
								mobCompContentId.getF1ComponentName().getId().getIdValue(),
								mobCompContentId.getF1ContentType().getLookupValue().fetchLanguageDescription()),
						F1MobileComponentContent.properties.f1ContentType);

			}

		}

	}

	/**
	 * An id is replaced only when its sequence is null or zero; a non-zero sequence given by the
	 * caller is kept. The new id keeps the same component and content type, so only the sequence
	 * changes.
	 */
	public void prepareToAdd(DataTransferObject newDTO) {

		F1MobileComponentContent_DTO mobileComponentContentDto = (F1MobileComponentContent_DTO) newDTO;
		F1MobileComponentContent_Id mobileComponentContentId = mobileComponentContentDto.getId();
		BigInteger bigIntegerSequence = mobileComponentContentId.getSequence();
		if (bigIntegerSequence == null || bigIntegerSequence.equals(BigInteger.ZERO)) {
			F1MobileComponent mobileComponent = mobileComponentContentId.getF1ComponentName();
			F1ContentTypeLookup contentType = mobileComponentContentId.getF1ContentType();
			BigInteger bigIntegerNextSequence = getNextSequence(mobileComponent, contentType);
			F1MobileComponentContent_Id newMobileComponentContentId = new F1MobileComponentContent_Id(mobileComponent, contentType,
					bigIntegerNextSequence);
			mobileComponentContentDto.setId(newMobileComponentContentId);
		}

	}

	/**
	 * Takes MAX of the sequence over rows with the same component and content type, then adds one.
	 * Example: stored sequences 1, 2 and 5 give 6; with no rows, MAX yields null and the result is
	 * 1.
	 */
	private BigInteger getNextSequence(F1MobileComponent mobileComponent, F1ContentTypeLookup mobCompContentType) {
		StringBuilder stringBuilderQuery = new StringBuilder();
		stringBuilderQuery.append("from F1MobileComponentContent content where content.id.f1ComponentName = :mobileComponent "
				+ "and content.id.f1ContentType= :contentType");
		Query query = createQuery(stringBuilderQuery.toString(), "");
		query.bindEntity("mobileComponent", mobileComponent);
		query.bindLookup("contentType", mobCompContentType);
		query.addResult("maxValue", "MAX(content.id.sequence)");
		// firstRow returns the single aggregate value, and the cast expects it to come back as a
		// BigInteger.
		BigInteger bigIntegerResult = (BigInteger) query.firstRow();
		if (bigIntegerResult == null) {
			return BigInteger.ONE;
		}
		return bigIntegerResult.add(BigInteger.ONE);
	}

}
