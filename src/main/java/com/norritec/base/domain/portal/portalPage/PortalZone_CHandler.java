/*
 * Change handler that supplies the validation rules for portal zones, built from the property
 * descriptors on PortalZone.properties. Three rules are declarative restrictions on the two
 * sequences and the refresh period. The other two are custom rules naming a nested validation
 * class: one checks layout against rows and width, the other checks the height percentage against
 * the height mode.
 */
package com.norritec.base.domain.portal.portalPage;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.Property;
import com.norritec.base.api.changehandling.AbstractChangeHandler;
import com.norritec.base.api.changehandling.AbstractCustomValidation;
import com.norritec.base.api.changehandling.CustomRule;
import com.norritec.base.api.changehandling.RestrictRule;
import com.norritec.base.api.changehandling.ValidationRule;
import com.norritec.base.api.lookup.PortalZoneWidthLookup;
import com.norritec.base.api.lookup.ZoneLayoutLookup;
import com.norritec.base.api.lookup.ZoneRowsLookup;
import com.norritec.base.domain.StandardMessages;

import java.math.BigInteger;

public class PortalZone_CHandler extends AbstractChangeHandler {
  public PortalZone_CHandler() {
    super();
  }

  // Returns the validations to run for this entity.
  public ValidationRule[] getValidationRules() {
    // All five rules are returned in a new array on each call, in this order.
    return new ValidationRule[] {
       validateNonNegativeDefaultSequence(),
       validateNonNegativeOverrideSequence(),
       validateRefreshPeriod(),
       validateZoneLayoutRowField(),
       validateMaxHeightPctField()

    };
  }
  
  /**
   * The two sequence rules restrict sortSequence and sortSequenceOvrd through
   * valueMustBeNonNegative, each under its own rule name.
   */
  public static ValidationRule validateNonNegativeDefaultSequence() {
    return RestrictRule.valueMustBeNonNegative("PortalZone:PositiveSortSequence", "Default Sequence must be non negative.",
      PortalZone.properties.sortSequence, StandardMessages.fieldMustBeGreaterThanZeroError());
  }
   

  public static ValidationRule validateNonNegativeOverrideSequence() {
    return RestrictRule.valueMustBeNonNegative("PortalZone:PositiveSortSequenceOverride", "Override Sequence must be non negative.",
      PortalZone.properties.sortSequenceOvrd, StandardMessages.fieldMustBeGreaterThanZeroError());
  }
   
  public static ValidationRule validateRefreshPeriod() {
    final BigInteger minRefreshPeriod = BigInteger.valueOf(15L);
    final BigInteger maxRefreshPeriod = BigInteger.valueOf(3600L);
    final BigInteger defaultPeriod = BigInteger.valueOf(0L);
    // Valid when the period lies between the two bounds or equals zero, so 0 and 60 pass while 10
    // fails; zero is the only value allowed below the minimum.
    return RestrictRule.validWhenConditionTrue("PortalZone:RefreshPeriod", 
       "Refresh Period should be between 15 and 3600 seconds", 
       PortalZone.properties.zoneRefreshPeriod,
       PortalZone.properties.zoneRefreshPeriod.isBetween(minRefreshPeriod, maxRefreshPeriod).or(PortalZone.properties.zoneRefreshPeriod.isEqualTo(defaultPeriod)), 
       StandardMessages.refreshPeriodMustBeBetween(PortalZone.properties.zoneRefreshPeriod, minRefreshPeriod, maxRefreshPeriod));
  }
  
  /**
   * This validation has been added to validate the zone layout field with Rows Field.
   *
   * @return ValidationRule
   */
  public static ValidationRule validateZoneLayoutRowField() {
    return new CustomRule("PortalZone : validateZoneLayoutRowField",
      "validating layout and row field values",
      ValidateZoneLayoutRowField.class);
  }

  /**
   * This class has been created to validate the zone layout field with Rows Field.
   *
   */
  public static class ValidateZoneLayoutRowField extends AbstractCustomValidation<PortalZone> {

    @Override
    public Property[] getValidatedProperties() {
      // Only zoneRows is declared here, though the check also reads layout and width.
      return new Property[]{PortalZone.properties.zoneRows};
    }

    @Override
    public void validateAddOrChange(PortalZone portalZone, DataTransferObject<PortalZone> oldDTO) {
      ZoneRowsLookup zoneRows = portalZone.getZoneRows();
      ZoneLayoutLookup zoneLayout = portalZone.getZoneLayout();
      PortalZoneWidthLookup width = portalZone.getPortalZoneWidth();
      // With full width a zone may use at most one row: a set rows value other than one, or a set
      // layout other than row 1, adds an error on zoneId naming the parent content zone's id
      // value.
      if (width != null && width.isFull() && ((!zoneRows.isBlankLookupValue() && !zoneRows.isOne())
          || (!zoneLayout.isBlankLookupValue() && !zoneLayout.isRow1()))) {
        addValidationError(StandardMessages.portalZoneLayoutOrRowCanBeSetToMax1(portalZone.fetchIdZone()
          .getId().getIdValue()), PortalZone.properties.zoneId);
      }
      // Checked independently of the width test, so one call can add two errors. Both values are
      // trimmed and parsed as integers; rows 3 with layout 2 fails on zoneRows, while rows 2 with
      // layout 3, or equal values, pass.
      if (!zoneLayout.isBlankLookupValue() && !zoneRows.isBlankLookupValue()) {
        if (Integer.parseInt(zoneRows.trimmedValue()) > Integer.parseInt(zoneLayout.trimmedValue())) {
          addValidationError(StandardMessages.portalZoneRowshouldBeLessThanLayout(portalZone.fetchIdZone()
            .getId().getIdValue()),
            PortalZone.properties.zoneRows);
        }
      }
    }
}

  /**
   * This validation has been added to validate the zone max height percentage field.
   *
   * @return ValidationRule
   */
  public static ValidationRule validateMaxHeightPctField() {
    return new CustomRule("PortalZone : validateMaxHeightPctField",
      "validating max height percentage value",
      ValidateMaxHeightPctField.class);
  }

  /**
   * This class has been created to validate the zone max height percentage field.
   */
  public static class ValidateMaxHeightPctField extends AbstractCustomValidation<PortalZone> {

    @Override
    public Property[] getValidatedProperties() {
      // Only maxHeightPct is declared, though the zone height mode also decides whether it is
      // checked.
      return new Property[]{PortalZone.properties.maxHeightPct};
    }

    @Override
    public void validateAddOrChange(PortalZone portalZone, DataTransferObject<PortalZone> oldDTO) {
      int maxHeightPct = portalZone.getMaxHeightPct().intValue();
      // Only limited or fixed heights need a percentage from 10 to 100 inclusive: 5 or 101 fails,
      // 10 and 100 pass; other height modes skip the range test.
      if ((portalZone.getPortalZoneHeight().isLimited() || portalZone.getPortalZoneHeight().isFixed())
          && (maxHeightPct < 10 || maxHeightPct > 100))
        addValidationError(StandardMessages.maxHeightPctMustBeWithinRange(portalZone.fetchIdZone()
          .getId().getIdValue()), PortalZone.properties.maxHeightPct);
    }
  }

}
