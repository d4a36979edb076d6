/*
 * Runs the add and change steps for F1MobileDataTerminal and adds one custom validation. The
 * generic maintenance-object steps go to a helper built for maintenance object F1-MDT.
 * getValidationRules passes that helper an array holding the tag-uniqueness rule. The rule's
 * class, ValidateMdtTagIsUnique, needs a tag whenever a terminal type is set. It then counts the
 * stored terminals that carry the same tag.
 */
package com.norritec.base.domain.mobile.mdt.mdt;

import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.Property;
import com.norritec.base.api.Query;
import com.norritec.base.api.changehandling.AbstractChangeHandler;
import com.norritec.base.api.changehandling.AbstractCustomValidation;
import com.norritec.base.api.changehandling.CustomRule;
import com.norritec.base.api.changehandling.ValidationRule;
import com.norritec.base.api.maintenanceObject.BOBasedMaintenanceObjectCHandlerHelper;
import com.norritec.base.domain.common.maintenanceObject.MaintenanceObject_Id;
import com.norritec.base.domain.mobile.MessageRepository;

public class F1MobileDataTerminal_CHandler extends AbstractChangeHandler<F1MobileDataTerminal> {

	private static final int MAX_ENCRYPTION_KEY_SIZE = 16;

	/**
	 * Each handler instance builds one helper from the maintenance object id, the entity's
	 * property set and its business-object lookup property. All three overrides in this class
	 * route through this helper, so changing its arguments changes add, change and validation
	 * behaviour together.
	 */
	private final BOBasedMaintenanceObjectCHandlerHelper helper = new BOBasedMaintenanceObjectCHandlerHelper(
			new MaintenanceObject_Id("F1-MDT"), F1MobileDataTerminal.properties,
			F1MobileDataTerminal.properties.lookOnBusinessObject());

	@Override
	public void handleAddOrChange(F1MobileDataTerminal unchangedMobileDeviceTerminal,
			DataTransferObject<F1MobileDataTerminal> oldDTO) {
		// Delegates unchanged, so the helper alone decides what happens on add or change.
		helper.handleAddOrChange(unchangedMobileDeviceTerminal, oldDTO);
	}

	@Override
	public void prepareToChange(F1MobileDataTerminal unchangedEntity,
			DataTransferObject<F1MobileDataTerminal> newDTO) {
		helper.prepareToChange(unchangedEntity, newDTO);
	}

	/**
	 * Validates only the referencing property of F1MobileDataTerminal. Errors are raised with
	 * addValidationError instead of being thrown, so both checks below can report on the same
	 * pass.
	 */
	public static class ValidateMdtTagIsUnique extends AbstractCustomValidation {

		@Override
		public Property[] getValidatedProperties() {
			return new Property[] { F1MobileDataTerminal.properties.getReferencingProperty() };
		}

		@Override
		public void validateAddOrChange(BusinessEntity businessentity, DataTransferObject oldDTO) {

			// Any entity that is not an F1MobileDataTerminal passes with no error and no query.
			if (businessentity instanceof F1MobileDataTerminal) {

				F1MobileDataTerminal changedBusinessEntity = (F1MobileDataTerminal)businessentity;
				// A terminal with no type skips both checks, so an empty tag is accepted until a
				// type is set.
				if (notNull(changedBusinessEntity) && notNull(changedBusinessEntity.getF1MdtType())) {
					// A blank or null tag is reported as missing and the uniqueness query is not
					// run.
					if (isBlankOrNull(changedBusinessEntity.getF1MdtTag())) {
						addValidationError(MessageRepository.mdtTagRequired(),
								F1MobileDataTerminal.properties.getReferencingProperty());
					} else {
						String strMdtTag = changedBusinessEntity.getF1MdtTag();
						StringBuilder queryString = new StringBuilder();
						queryString.append("from F1MobileDataTerminal mdt ");
						queryString.append("where mdt.f1MdtTag = :strMdtTag ");
						Query query = createQuery(queryString.toString(), "Look for MDTs with same TAG");
						// Binds the tag through the f1MdtTag property so the parameter gets that
						// property's type instead of being spliced into the query text.
						query.bindStringProperty("strMdtTag", F1MobileDataTerminal.properties.f1MdtTag, strMdtTag);
					
						// A single matching row passes, and two or more raise the error. For
						// example, tag T1 stored on two terminals gives listSize 2 and fails,
						// while T1 on one terminal gives 1 and passes.
						if (query.listSize() > 1) {
							addValidationError(MessageRepository.mdtTagHastoBeUnique(),
									F1MobileDataTerminal.properties.getReferencingProperty());
						}
					}
				}
			}
		}
	}

	/**
	 * Builds a new CustomRule on every call, tying the rule's name and description to
	 * ValidateMdtTagIsUnique, which the framework instantiates by class.
	 */
	public static final ValidationRule mdtTagHasToBeUnique() {
		return new CustomRule(" MDT Tag Has to be Unique", "Unique value is required for MDT Tag",
				ValidateMdtTagIsUnique.class);
	}

	@Override
	public ValidationRule[] getValidationRules() {
		// The helper receives this rule in an array and returns the array the framework uses.
		return helper.getValidationRules(new ValidationRule[] { mdtTagHasToBeUnique() });
	}
}
