package com.norritec.base.domain.statistics;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.changehandling.AbstractChangeHandler;
import com.norritec.base.api.changehandling.AbstractCustomValidation;
import com.norritec.base.api.changehandling.CustomRule;
import com.norritec.base.api.changehandling.DecimalProperty;
import com.norritec.base.api.changehandling.IntegerProperty;
import com.norritec.base.api.changehandling.ValidationRule;
import com.norritec.base.api.lookup.RetentionModeFlagLookup;
import com.norritec.base.api.maintenanceObject.BOBasedMaintenanceObjectCHandlerHelper;
import com.norritec.base.domain.common.maintenanceObject.MaintenanceObject_Id;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.math.BigInteger;

/**
 * <p>
 * Change handler for the Statistics business entity.
 * </p>
 */
public class Statistics_CHandler extends AbstractChangeHandler<Statistics> {

 public static final Logger logger = LoggerFactory.getLogger(Statistics_CHandler.class);
 
 /**
  * All prepare, add and change handling goes through this helper, bound to maintenance object
  * F1-STATS.
  */
 private final BOBasedMaintenanceObjectCHandlerHelper<Statistics> helper = new BOBasedMaintenanceObjectCHandlerHelper<Statistics>(new MaintenanceObject_Id("F1-STATS"), Statistics.properties,  Statistics.properties.lookOnBusinessObject());
    
     /**
     *  Add, change and validation handling is delegated to the
     * BOBasedMaintenanceObjectCHandlerHelper.
     */
       @Override
      public void prepareToAdd(final DataTransferObject<Statistics> newAbstractDTO) {
            // The cast requires the incoming DTO to be a Statistics_DTO.
            Statistics_DTO newDTO = (Statistics_DTO) newAbstractDTO;    
       helper.prepareToAdd(newDTO);
    }
    
        @Override
     public void handleAddOrChange(final Statistics businessEntity, final DataTransferObject<Statistics> oldDTO) {
      helper.handleAddOrChange(businessEntity, oldDTO);
    }
 
    @Override
    public void prepareToChange(Statistics unchangedEntity, final DataTransferObject<Statistics> newDTO) {
          helper.prepareToChange(unchangedEntity, newDTO);
    }

    @Override
    public ValidationRule[] getValidationRules() {
          // The two custom rules are passed to the helper rather than returned directly.
          return helper.getValidationRules(
                new ValidationRule[] {
                            validateSnapshotHoursNotLessThanZero(),
                            validateRetentionDaysNotLessThanZero()
                    });
    }

 /**
  * This static method returns a new instance of a rule that provides validation for adds and changes of the Snapshot
  * Hours element. It uses the implementation class:
  * ValidateSnapshotHoursNotLessThanZero
  */
 static public ValidationRule validateSnapshotHoursNotLessThanZero() {
  return new CustomRule("Statistics: Snapshot Hours must not be less than zero.", "Statistics cannot be saved if Snapshot Frequency Hours is less than zero.",
    ValidateSnapshotHoursNotLessThanZero.class);
 }

 /**
  * This validation implementation class checks that the snapshot hours is not less than zero. If it is, a
  * validation error is added.
  */
 static public class ValidateSnapshotHoursNotLessThanZero extends AbstractCustomValidation<Statistics> {
  @Override
  public DecimalProperty[] getValidatedProperties() {
   return new DecimalProperty[] { Statistics.properties.snapshotFrequencyHours };
  }

  @Override
  public void validateAddOrChange(final Statistics changedBusinessEntity, final DataTransferObject oldDTO) {
   BigDecimal snapshotFrequencyHours = changedBusinessEntity.getSnapshotFrequencyHours();

   // If the hours is not null and is less than zero, add a validation error.
   if (notNull(snapshotFrequencyHours) && (snapshotFrequencyHours.compareTo(BigDecimal.ZERO) == -1)) {
    addValidationError(MessageRepository.snapshotHoursMustNotBeLessThanZero(),
      Statistics.properties.snapshotFrequencyHours);
   }
  }
 }

 /**
  * This static method returns a new instance of a rule that provides validation for adds and changes of the Retention
  * Days element. It uses the implementation class:
  * ValidateRetentionDaysGreaterThanZero
  */
 static public ValidationRule validateRetentionDaysNotLessThanZero() {
  // The check behind this rule rejects values below one, and only in historical snapshot mode.
  return new CustomRule("Statistics: Retention Days must be greater than zero.", "Statistics cannot be saved if Retention Days is less than zero.",
    ValidateRetentionDaysGreaterThanZero.class);
 }

 /**
  * This validation implementation class checks that the retention days is greater than zero when the retention
  * mode is historical snapshot. If it is not, a validation error is added.
  */
 static public class ValidateRetentionDaysGreaterThanZero extends AbstractCustomValidation<Statistics> {
  @Override
  public IntegerProperty[] getValidatedProperties() {
   return new IntegerProperty[] { Statistics.properties.retentionDays };
  }

  @Override
  public void validateAddOrChange(final Statistics changedBusinessEntity, final DataTransferObject oldDTO) {
   BigInteger retentionDays = changedBusinessEntity.getRetentionDays();

   // In historical snapshot mode, if the days is not null and is less than one, add a validation error.
   if (changedBusinessEntity.getRetentionMode().equals(RetentionModeFlagLookup.constants.HISTORICAL_SNAPSHOT) && notNull(retentionDays) && (retentionDays.compareTo(BigInteger.ONE) == -1)) {
    addValidationError(MessageRepository.retentionDaysMustBeGreaterThanZero(),
      Statistics.properties.retentionDays);
   }
  }
 }

}
