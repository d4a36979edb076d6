/*
 * Declares the seasonal shift child entity, whose composite id pairs a parent seasonal time shift
 * with an effective date-time and which carries a shift in minutes. The nested EntityProperties
 * class describes each persisted property with its table and column, and the static `properties`
 * instance is the root holder other code uses to build conditions on this entity. The
 * ReferenceProperty and ReferencePropertyValue classes let another entity hold a many-to-one link
 * to this one, compare it with an id or another reference, and tell whether it changed.
 */
package com.norritec.base.domain.common.seasonalTimeShift;

import com.norritec.base.api.CompositeKeyedBusinessEntity;
import com.norritec.base.api.Property;
import com.norritec.base.api.Versioned;
import com.norritec.base.api.changehandling.Condition;
import com.norritec.base.api.changehandling.DateTimeProperty;
import com.norritec.base.api.changehandling.IdProperty;
import com.norritec.base.api.changehandling.IntegerProperty;
import com.norritec.base.api.changehandling.ManyToOnePropertyValue;
import com.norritec.base.api.changehandling.VersionProperty;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.support.api.OwnedChildEntity;
import com.norritec.base.support.api.SinglePropertyStaticMetadata;
import com.norritec.base.support.changehandlers.PropertyHolder;

import java.math.BigInteger;

/**
  *
  *@AMType Entity
  *@AMName SeasonalShift
  *@AMDescription Used to define shift in minutes for each of the effective dated records for Seasonal Time Shift
  *@AMTitle Seasonal Shift
  */
public interface SeasonalShift extends
  CompositeKeyedBusinessEntity<SeasonalShift>,
  OwnedChildEntity<SeasonalShift>,
  Versioned {

  /**
   * Built with the private constructor, which passes a null property, so this holder describes the
   * entity itself rather than one reached through a reference from another entity.
   */
  public static SeasonalShift.EntityProperties properties = new SeasonalShift.EntityProperties();

  /**
    *
    *@AMLabel Seasonal Shift ID
    */
  public SeasonalShift_Id getId();

  /**
    *
    *@AMLabel Seasonal Time Shift
    *@AMIsParent
    *@AMOverrideCaption Seasonal Time Shift
    */
  public SeasonalTimeShift fetchIdSeasonalTimeShift();

  /**
    *
    *@AMLabel Effective Datetime
    */
  public DateTime fetchIdEffectiveDateTime();

  /**
    *
    *@AMLabel Shift in Minutes
    */
  public BigInteger getShiftInMinute();

/**
 * Narrows the inherited return type to this entity's own DTO class.
 */
@Override
public SeasonalShift_DTO getDTO();

  public static class EntityProperties extends PropertyHolder<SeasonalShift> {
    public EntityProperties(Property<SeasonalShift> property) { super(property); }
    private EntityProperties() { super(null); }
    public String getEntityName() { return "seasonalShift"; }
    /**
     * A clone is returned so callers cannot replace or reorder entries in the array the holder
     * keeps.
     */
    public final Property[] getAllProperties() { return ALL_PROPERTIES.clone(); }
    public final IntegerProperty shiftInMinute = new IntegerProperty(new SinglePropertyStaticMetadata(this, "shiftInMinute", "CI_SEAS_SHIFT                 ", "SHIFT_MINUTE                  ", false, 7, 0));
    public final IdProperty<SeasonalShift> id = new IdProperty(this, "CI_SEAS_SHIFT                 ", "CI_CXC651P0 ", "F1  ");
    public final DateTimeProperty effectiveDateTime = new DateTimeProperty(new SinglePropertyStaticMetadata(this, "effectiveDateTime", "CI_SEAS_SHIFT                 ", "EFF_DTTM                      ", true, 26, 0));
    public final SeasonalTimeShift.EntityProperties.ReferenceProperty seasonalTimeShiftId = new SeasonalTimeShift.EntityProperties.ReferenceProperty(this, "seasonalTimeShiftId", "CI_SEAS_SHIFT                 ", "CI_C0050293 ", "F1  ", true, false);
    public final VersionProperty version = new VersionProperty(this, "CI_SEAS_SHIFT                 ");
    /**
     * Each call returns a new parent holder chained on `seasonalTimeShiftId`, so conditions
     * written on the parent's properties are reached through this entity's reference column.
     */
    public final SeasonalTimeShift.EntityProperties lookOnParentSeasonalTimeShift() { return new SeasonalTimeShift.EntityProperties(this.seasonalTimeShiftId); }

    /**
     * Instance field initializers run in textual order, so this array has to stay below the fields
     * it lists; moved above them, it would capture nulls.
     */
    private final Property[] ALL_PROPERTIES = new Property[]{shiftInMinute, effectiveDateTime, seasonalTimeShiftId, id, version };
    public static class ReferenceProperty extends ReferencePropertyValue {
      /**
       * Created lazily by getOldValue and then reused for every later call on the same reference
       * property.
       */
      private SeasonalShift.EntityProperties.ReferencePropertyValue oldValue;
      public ReferenceProperty(PropertyHolder holder, String pName, String pTable, String pDbName, String pOwner, boolean isInPK, boolean optionalFK) {
        super(holder, pName, pTable, pDbName, pOwner, isInPK, optionalFK);
      }
      /**
       * The first call builds a plain value object with the same holder, name, table, column,
       * owner and key flags as this property; later calls return that same object.
       */
      public SeasonalShift.EntityProperties.ReferencePropertyValue getOldValue() {
        if (oldValue == null) {
          oldValue = new SeasonalShift.EntityProperties.ReferencePropertyValue(this.getPropertyHolder(), this.getPropertyName(), this.getTableName(), this.getDbName(), this.getOwner(), this.isPKForeignKeyProperty(), this.isOptionalFKProperty());
        }
        return oldValue;
      }
      /**
       * Negates the equality between the current value and the cached old value, so the condition
       * holds only when the reference differs.
       */
      public com.norritec.base.api.changehandling.Condition wasChanged() { return this.isEqualTo(getOldValue()).not(); }
      /**
       * Marks this object as the new-version side; the old-version side is the separate value
       * object that getOldValue returns.
       */
      public boolean isOldVersion() { return false; }
      public boolean isNewVersion() { return true; }
    }
    public static class ReferencePropertyValue extends ManyToOnePropertyValue<SeasonalShift> {
      public ReferencePropertyValue(PropertyHolder holder, String pName, String pTable, String pDbName, String pOwner, boolean isInPK, boolean optionalFK) { super(holder, pName, pTable, pDbName, pOwner, isInPK, optionalFK); }
      /**
       * Both overloads delegate to privateEqualTo, so a reference can be compared with another
       * reference property or directly with an id.
       */
      public Condition isEqualTo(SeasonalShift.EntityProperties.ReferencePropertyValue reference) { return privateEqualTo(reference); }
      public Condition isEqualTo(SeasonalShift_Id reference) { return privateEqualTo(reference); }
      public String getReferencedTableName() { return "CI_SEAS_SHIFT"; }
    }
  }

}
