/*
 * Handles changes to performance targets. Add and change preparation, add or change handling, and
 * the base validation rules all go to a helper bound to one maintenance object; two custom rules
 * are then appended. The first runs on save and rejects related-object rows that repeat the same
 * maintenance object and the same five key values, unless all five values are blank. The second
 * runs on add or change. It reads the target's metric business object to get the metric type, then
 * checks that targetValue and targetTime are filled in or left empty to match that type.
 */
package com.norritec.base.domain.serviceLevelAgreement.performanceTarget;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.Property;
import com.norritec.base.api.businessObject.BusinessObjectDispatcher;
import com.norritec.base.api.businessObject.BusinessObjectInstance;
import com.norritec.base.api.changehandling.AbstractChangeHandler;
import com.norritec.base.api.changehandling.AbstractCustomValidation;
import com.norritec.base.api.changehandling.ChangeDetail;
import com.norritec.base.api.changehandling.CustomRule;
import com.norritec.base.api.changehandling.ValidationRule;
import com.norritec.base.api.datatypes.Time;
import com.norritec.base.api.maintenanceObject.BOBasedMaintenanceObjectCHandlerHelper;
import com.norritec.base.domain.common.businessObject.BusinessObject;
import com.norritec.base.domain.common.extendedLookupValue.ExtendedLookupValue_Id;
import com.norritec.base.domain.common.maintenanceObject.MaintenanceObject_Id;
import com.norritec.base.domain.serviceLevelAgreement.MessageRepository;
import com.norritec.shared.common.StringUtilities;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Performance Target
 */
public class PerformanceTarget_CHandler extends AbstractChangeHandler<PerformanceTarget> {

	/**
	 * Blank or null strings are turned into this empty value, so the comparisons below can call
	 * equals without null checks.
	 */
	private static final String BLANK = "";
	/**
	 * The metric type read from the metric business object is compared with these two codes; any
	 * other type passes with no checks.
	 */
	private static final String VALUE_BASE_METRIC = "F1-VALUEBASED";
	private static final String TIME_BASE_METRIC = "F1-TIMEBASED";
	/**
	 * Each handler instance has its own helper, built from the maintenance object id, the entity's
	 * properties and its business object property.
	 */
	private final BOBasedMaintenanceObjectCHandlerHelper<PerformanceTarget> helper = 
			new BOBasedMaintenanceObjectCHandlerHelper<>(new MaintenanceObject_Id("F1-PERFTGT"),
					PerformanceTarget.properties, PerformanceTarget.properties.lookOnBusinessObject());

	@Override
	public void prepareToAdd(DataTransferObject<PerformanceTarget> newDTO) {
		helper.prepareToAdd(newDTO);
	}

	@Override
	public void handleAddOrChange(PerformanceTarget businessEntity, DataTransferObject<PerformanceTarget> oldDTO) {
		helper.handleAddOrChange(businessEntity, oldDTO);
	}

	@Override
	public void prepareToChange(PerformanceTarget unchangedEntity, DataTransferObject<PerformanceTarget> newDTO) {
		helper.prepareToChange(unchangedEntity, newDTO);
	}
	@Override
	public ValidationRule[] getValidationRules() {
		List<ValidationRule> validationRules = new ArrayList<ValidationRule>();
		// The helper's rules come first and this handler's two rules are added after them; a null
		// array from the helper simply adds nothing.
		ValidationRule[] parentValidationRules = this.helper.getValidationRules();
		if (null != parentValidationRules) {
			for (ValidationRule validationRule : parentValidationRules) {
				validationRules.add(validationRule);
			}
		}
		
		validationRules.add(validateNoDuplicateEntitiesPerRelatedObjectType());
		validationRules.add(validateValidTargetFieldByMetricType());
		return validationRules.toArray(new ValidationRule[0]);
	}
	/**
	 * Checks whether the Performance Target has duplicate related objects.
	 */
	public static ValidationRule validateNoDuplicateEntitiesPerRelatedObjectType() {
		// The rule holds a name, a message and the validation class that does the check.
		return new CustomRule("PerformanceTarget:No duplicate entries per related object", 
				"Duplicate entities are not allowed for same category of realted object type.",
				ValidateNoDuplicateEntitiesPerRelatedObjectType.class);

	}
	/**
	 * This validation rule checks the performance target fields against the metric type. 
	 */
	public static ValidationRule validateValidTargetFieldByMetricType() {
		return new CustomRule("PerformanceTarget:Validate Target fields by Metric Type", 
				"Target field value should be populated according to selection of metric type extended lookup.",
				ValidateValidTargetFieldByMetricType.class);

	}
	/**
	 * Custom Rule class to validate the duplicate related objects in the Performance Target.
	 * 
	 * All the details in the section has to be compared against each others for same related object type. 
	 *
	 */
	public static final class ValidateNoDuplicateEntitiesPerRelatedObjectType extends
		AbstractCustomValidation<PerformanceTarget> {

		@Override
		public Property[] getValidatedProperties() {
			
			// These properties are the ones each duplicate error is attached to, because
			// validateSave passes this same list to addValidationError.
			return new Property[] { PerformanceTargetRelatedObject.properties.maintenanceObjectId,
									PerformanceTargetRelatedObject.properties.primaryKeyValue1,
									PerformanceTargetRelatedObject.properties.primaryKeyValue2,
									PerformanceTargetRelatedObject.properties.primaryKeyValue3,
									PerformanceTargetRelatedObject.properties.primaryKeyValue4,
									PerformanceTargetRelatedObject.properties.primaryKeyValue5};
		}
		/**
		 * Compares each details in each section against next details for same 'related object type'.
		 * @param performanceTarget Performance Target to be validated
		 */
		@Override
		public void validateSave(PerformanceTarget performanceTarget, ChangeDetail changeDetail) {
			// A target that is being deleted is not checked for duplicates.
			if (isBeingDeleted())
				return;
			PerformanceTargetRelatedObjects performanceTargetRelatedObjects = performanceTarget.getRelatedObjects();
			PerformanceTargetRelatedObject currentRow;
			// The row number starts at 1 for the first row and is compared with the 1-based
			// counter in isRelatedObjectExists.
			int currentRowNum = 1;
			Iterator<PerformanceTargetRelatedObject> itr = performanceTargetRelatedObjects.iterator();
			// With zero rows or one row the loop body never runs, so no error can be raised.
			currentRow = (itr.hasNext()) ? itr.next() : null;
			while (itr.hasNext()) {
				PerformanceTargetRelatedObject performanceTargetRelatedObject = itr.next();
				// The current row is compared against every row in the list except the one whose
				// position equals currentRowNum.
				if(isRelatedObjectExists(currentRow, currentRowNum, performanceTargetRelatedObjects)){
					List<String> pkValues = new ArrayList<String>();
					populatePKValues(currentRow,pkValues);
					// The message takes the maintenance object id (null when there is none), the
					// type from the composite id, and the five key values with blanks written as
					// empty strings.
					addValidationError(MessageRepository.relatedObjectCannotBeDuplicateForObjectType(
							(currentRow.getMaintenanceObject() == null) ? null : currentRow.getMaintenanceObject().getId(),currentRow.fetchIdPerformanceTargetRelatedObjectType(),
							pkValues),
							getValidatedProperties());
				}
				else{
					// When no match was found, the row just read becomes the next row to check.
					currentRow=performanceTargetRelatedObject;
				}
					currentRowNum++;
			}
		}
		private void populatePKValues(PerformanceTargetRelatedObject relatedObject, List<String> pkValues) {
			// Blank or null keys are stored as empty strings, so the list always holds exactly
			// five entries.
			String pk1Value = (StringUtilities.isBlankOrNull(relatedObject.getPrimaryKeyValue1()))?BLANK:relatedObject.getPrimaryKeyValue1();
			String pk2Value = (StringUtilities.isBlankOrNull(relatedObject.getPrimaryKeyValue2()))?BLANK:relatedObject.getPrimaryKeyValue2();
			String pk3Value = (StringUtilities.isBlankOrNull(relatedObject.getPrimaryKeyValue3()))?BLANK:relatedObject.getPrimaryKeyValue3();
			String pk4Value = (StringUtilities.isBlankOrNull(relatedObject.getPrimaryKeyValue4()))?BLANK:relatedObject.getPrimaryKeyValue4();
			String pk5Value = (StringUtilities.isBlankOrNull(relatedObject.getPrimaryKeyValue5()))?BLANK:relatedObject.getPrimaryKeyValue5();
			pkValues.add(pk1Value);
			pkValues.add(pk2Value);
			pkValues.add(pk3Value);
			pkValues.add(pk4Value);
			pkValues.add(pk5Value);
		}
		private boolean isRelatedObjectExists(PerformanceTargetRelatedObject currentRow, int currentRowNum,PerformanceTargetRelatedObjects performanceTargetRelatedObjects) {
			boolean result = false;
			// The counter is increased on every row, matched or not, so it tracks the row's
			// 1-based position in iteration order.
			int count = 1;
			for (PerformanceTargetRelatedObject performanceTargetRelatedObject : performanceTargetRelatedObjects) {
				if (currentRowNum != count++) {

					// Compare the sections of the two row for equality.
					if (isRelatedObjectEqual(currentRow, performanceTargetRelatedObject)) {
						result = true;
						// The search stops at the first equal row found.
						break;
					}
				}
			}	
			return result;
		}
		
		/**
		 * Compares the details in the two PerformanceTargetRelatedObjects details to verify whether they are equal.
		 */
		private boolean isRelatedObjectEqual(PerformanceTargetRelatedObject currentRow, PerformanceTargetRelatedObject nextRow) {
			// Maintenance objects are compared by trimmed id value, and a missing one counts as
			// the empty string.
			String currentRowMo =(currentRow.getMaintenanceObject() == null)? BLANK
					:currentRow.getMaintenanceObject().getId().getTrimmedValue();

			String nextRowMo = (nextRow.getMaintenanceObject() == null)? BLANK
					:nextRow.getMaintenanceObject().getId().getTrimmedValue();

			String currentRowPk1 = (StringUtilities.isBlankOrNull(currentRow.getPrimaryKeyValue1()))?BLANK: currentRow.getPrimaryKeyValue1();
			String nextRowPk1 = (StringUtilities.isBlankOrNull(nextRow.getPrimaryKeyValue1()))?BLANK: nextRow.getPrimaryKeyValue1();
			String currentRowPk2 = (StringUtilities.isBlankOrNull(currentRow.getPrimaryKeyValue2()))?BLANK: currentRow.getPrimaryKeyValue2();
			String nextRowPk2 = (StringUtilities.isBlankOrNull(nextRow.getPrimaryKeyValue2()))?BLANK: nextRow.getPrimaryKeyValue2();
			String currentRowPk3 = (StringUtilities.isBlankOrNull(currentRow.getPrimaryKeyValue3()))?BLANK: currentRow.getPrimaryKeyValue3();
			String nextRowPk3 = (StringUtilities.isBlankOrNull(nextRow.getPrimaryKeyValue3()))?BLANK: nextRow.getPrimaryKeyValue3();
			String currentRowPk4 = (StringUtilities.isBlankOrNull(currentRow.getPrimaryKeyValue4()))?BLANK: currentRow.getPrimaryKeyValue4();
			String nextRowPk4 = (StringUtilities.isBlankOrNull(nextRow.getPrimaryKeyValue4()))?BLANK: nextRow.getPrimaryKeyValue4();
			String currentRowPk5 = (StringUtilities.isBlankOrNull(currentRow.getPrimaryKeyValue5()))?BLANK: currentRow.getPrimaryKeyValue5();
			String nextRowPk5 = (StringUtilities.isBlankOrNull(nextRow.getPrimaryKeyValue5()))?BLANK: nextRow.getPrimaryKeyValue5();
			
			// Two rows with the same maintenance object and all ten key values blank are not
			// treated as duplicates, so rows that name only a maintenance object may repeat.
			if(currentRowMo.equals(nextRowMo)
					&& BLANK.equals(currentRowPk1) && BLANK.equals(nextRowPk1)
					&& BLANK.equals(currentRowPk2) && BLANK.equals(nextRowPk2) 
					&& BLANK.equals(currentRowPk3) && BLANK.equals(nextRowPk3) 
					&& BLANK.equals(currentRowPk4) && BLANK.equals(nextRowPk4)
					&& BLANK.equals(currentRowPk5) && BLANK.equals(nextRowPk5)){
				return false;
			}
			// For example, object X with keys "A", null, null, null, null and object X with keys
			// "A", "", null, null, null match, because blanks become equal; non-blank keys are
			// compared exactly with String.equals, untrimmed and case-sensitive.
			if(currentRowMo.equals(nextRowMo)
					&& currentRowPk1.equals(nextRowPk1) && currentRowPk2.equals(nextRowPk2) 
					&& currentRowPk3.equals(nextRowPk3) && currentRowPk4.equals(nextRowPk4)
					&& currentRowPk5.equals(nextRowPk5)){
				return true;
			} 
				return false;
		}
	}	
	
	/**
	 * Custom Rule class to validate the target fields by metric type.
	 * When metric type is 'value base' then target value to be populated and target time to be left blank.
	 * When metric type is 'time base' then target time to be populated and target value to be left blank. 
	 *
	 */
	public static final class ValidateValidTargetFieldByMetricType extends
		AbstractCustomValidation<PerformanceTarget> {

		@Override
		public Property[] getValidatedProperties() {
			
			// Both fields get every error from this rule, whichever field caused it.
			return new Property[] { PerformanceTarget.properties.targetValue,
									PerformanceTarget.properties.targetTime};
		}
		/**
		 * Validates the target fields post based on metric type.
		 * @param performanceTarget Performance Target to be validated.
		 */
		@Override
		public void validateAddOrChange(PerformanceTarget performanceTarget, final DataTransferObject oldDTO) {
			String performanceMetric = performanceTarget.getTargetMetric();
			
			// When no metric is set, neither target field is checked.
			if (StringUtilities.isBlankOrNull(performanceMetric)) {
				return; 
			}
			
			BusinessObject metricBO = performanceTarget.getTargetMetricBO();
			// A business object instance is built under the metric BO's trimmed id, given that id
			// as "bo" and the metric as "lookupValue", and read back so that its "metricType"
			// extended lookup can be used.
			BusinessObjectInstance boInstance = BusinessObjectInstance.create(metricBO.getId().getTrimmedValue());
			boInstance.set("bo",metricBO.getId().getTrimmedValue());
			boInstance.set("lookupValue",performanceMetric);
			boInstance = BusinessObjectDispatcher.read(boInstance);
			ExtendedLookupValue_Id extendedLookupValueId = boInstance.getExtendedLookupId("metricType");
			// A missing extended lookup is treated like a blank type, and the method returns
			// without adding errors.
			String metricType = (extendedLookupValueId != null) ? extendedLookupValueId.getValue():BLANK;
			if (StringUtilities.isBlankOrNull(metricType)) {
				return;
			}
			
			// For a value-based metric, a missing value and a filled time are checked on their
			// own, so both errors can be added in one pass.
			if (VALUE_BASE_METRIC.equals(metricType)) {
				BigDecimal targetValue = performanceTarget.getTargetValue();
				if(targetValue==null){
					addValidationError(MessageRepository.targetValueMustBePopulated(),getValidatedProperties());
				}
				Time targetTime = performanceTarget.getTargetTime();
				if(targetTime!=null){
					addValidationError(MessageRepository.targetTimeMustNotBePopulated(),getValidatedProperties());
				}
			} 
			// The two codes differ, so at most one of the two branches runs.
			if (TIME_BASE_METRIC.equals(metricType)) {
				Time targetTime = performanceTarget.getTargetTime();
				if(targetTime==null){
					addValidationError(MessageRepository.targetTimeMustBePopulated(),getValidatedProperties());
				}
				BigDecimal targetValue = performanceTarget.getTargetValue();
				// Only an intValue above zero is rejected; ICU BigDecimal.intValue drops the
				// fraction, so 0, 0.5 and -3 all pass, while 1.2 is rejected.
				if(targetValue!=null && targetValue.intValue()>0){
					addValidationError(MessageRepository.targetValueMustNotBePopulated(),getValidatedProperties());
				}
			}
		}
	}	
}
