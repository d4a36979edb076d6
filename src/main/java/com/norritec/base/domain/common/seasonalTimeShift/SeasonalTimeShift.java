/*
 * Declares the seasonal time shift entity, which has a simple id, a version, a description held in
 * a language table, and a collection of seasonal shift children. The nested EntityProperties class
 * lists these properties with their tables and columns, and the static `properties` instance is
 * the root holder for building conditions. The SeasonalShifts collection property links this
 * holder to the child entity's own static holder, so navigation and change handling can step from
 * parent to children. The reference classes let another entity point at a seasonal time shift and
 * compare or detect changes to that link.
 */
package com.norritec.base.domain.common.seasonalTimeShift;

import com.norritec.base.api.LocaleDependentBusinessEntity;
import com.norritec.base.api.Property;
import com.norritec.base.api.SessionManagedEntity;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.Versioned;
import com.norritec.base.api.changehandling.ChildCollectionProperty;
import com.norritec.base.api.changehandling.Condition;
import com.norritec.base.api.changehandling.IdProperty;
import com.norritec.base.api.changehandling.ManyToOnePropertyValue;
import com.norritec.base.api.changehandling.StringProperty;
import com.norritec.base.api.changehandling.VersionProperty;
import com.norritec.base.support.api.SinglePropertyStaticMetadata;
import com.norritec.base.support.changehandlers.PropertyHolder;

/**
  *
  *@AMType Entity
  *@AMName SeasonalTimeShift
  *@AMDescription This business object is used to maintain all attributes of each seasonal time shift.
  *@AMTitle Seasonal Time Shift
  */
public interface SeasonalTimeShift extends
  SimpleKeyedBusinessEntity<SeasonalTimeShift>,
  SessionManagedEntity,
  LocaleDependentBusinessEntity<SeasonalTimeShift>,
  Versioned {

  /**
   * Built with the private constructor and a null property, so it is the root holder for this
   * entity, not one chained from a reference.
   */
  public static SeasonalTimeShift.EntityProperties properties = new SeasonalTimeShift.EntityProperties();

  /**
    *
    *@AMLabel Seasonal Time Shift ID
    */
  public SeasonalTimeShift_Id getId();

  /**
    *
    *@AMLabel Seasonal Shift
    */
  public SeasonalTimeShiftSeasonalShifts getSeasonalShifts();

/**
 * Narrows the inherited return type to this entity's own DTO class.
 */
@Override
public SeasonalTimeShift_DTO getDTO();

  /**
    * Language row of this seasonal time shift.
    */
  public SeasonalTimeShift_Language fetchLanguageEntity();

  /**
    * Description taken from the language row.
    */
  public String fetchLanguageDescription();

  /**
    *
    *@AMType Reference
    *@AMClass com.norritec.base.domain.common.seasonalTimeShift.SeasonalTimeShift
    *@AMCaption x-svc-SeasonalTimeShift_CXC650P0.F1-LookUpActionGroup
    */
  public static class EntityProperties extends PropertyHolder<SeasonalTimeShift> {
    public EntityProperties(Property<SeasonalTimeShift> property) { super(property); }
    private EntityProperties() { super(null); }
    public String getEntityName() { return "seasonalTimeShift"; }
    /**
     * The clone keeps callers from altering the shared array of properties.
     */
    public final Property[] getAllProperties() { return ALL_PROPERTIES.clone(); }
    /**
     * Mapped to a different table than the id and version, the one that holds the language rows,
     * which is where fetchLanguageDescription takes its text.
     */
    public final StringProperty languageDescription = new StringProperty(new SinglePropertyStaticMetadata(this, "languageDescription", "CI_SEAS_TM_SHIFT_L            ", "DESCR                         ", false, 60, 0, true));
    /**
     * Backed by the same table that SeasonalShift uses for its id, which links this collection to
     * the child rows.
     */
    public final SeasonalTimeShift.EntityProperties.SeasonalShifts seasonalShifts = new SeasonalTimeShift.EntityProperties.SeasonalShifts(this, "seasonalShifts", "CI_SEAS_SHIFT                 ");
    public final IdProperty<SeasonalTimeShift> id = new IdProperty(this, "CI_SEAS_TM_SHIFT              ", "CI_CXC650P0 ", "F1  ");
    public final VersionProperty version = new VersionProperty(this, "CI_SEAS_TM_SHIFT              ");

    /**
     * Must follow the field initializers it lists; Java runs them in textual order, and placing
     * this array earlier would fill it with nulls.
     */
    private final Property[] ALL_PROPERTIES = new Property[]{languageDescription, seasonalShifts, id, version};
    public static class ReferenceProperty extends ReferencePropertyValue {
      /**
       * Filled lazily on the first getOldValue call and reused afterwards.
       */
      private SeasonalTimeShift.EntityProperties.ReferencePropertyValue oldValue;
      public ReferenceProperty(PropertyHolder holder, String pName, String pTable, String pDbName, String pOwner, boolean isInPK, boolean optionalFK) {
        super(holder, pName, pTable, pDbName, pOwner, isInPK, optionalFK);
      }
      /**
       * Builds a plain value object from this property's holder, name, table, column, owner and
       * key flags the first time, then returns the cached one.
       */
      public SeasonalTimeShift.EntityProperties.ReferencePropertyValue getOldValue() {
        if (oldValue == null) {
          oldValue = new SeasonalTimeShift.EntityProperties.ReferencePropertyValue(this.getPropertyHolder(), this.getPropertyName(), this.getTableName(), this.getDbName(), this.getOwner(), this.isPKForeignKeyProperty(), this.isOptionalFKProperty());
        }
        return oldValue;
      }
      /**
       * True only when the current reference differs from the value that getOldValue supplies.
       */
      public com.norritec.base.api.changehandling.Condition wasChanged() { return this.isEqualTo(getOldValue()).not(); }
      public boolean isOldVersion() { return false; }
      public boolean isNewVersion() { return true; }
    }
    public static class ReferencePropertyValue extends ManyToOnePropertyValue<SeasonalTimeShift> {
      public ReferencePropertyValue(PropertyHolder holder, String pName, String pTable, String pDbName, String pOwner, boolean isInPK, boolean optionalFK) { super(holder, pName, pTable, pDbName, pOwner, isInPK, optionalFK); }
      /**
       * Both overloads delegate to privateEqualTo, accepting either another reference property or
       * an id.
       */
      public Condition isEqualTo(SeasonalTimeShift.EntityProperties.ReferencePropertyValue reference) { return privateEqualTo(reference); }
      public Condition isEqualTo(SeasonalTimeShift_Id reference) { return privateEqualTo(reference); }
      public String getReferencedTableName() { return "CI_SEAS_TM_SHIFT"; }
    }
    /**
     * The constructor is package-private, so instances come only from holders in this package,
     * such as the `seasonalShifts` field.
     */
    public static class SeasonalShifts extends ChildCollectionProperty {
      SeasonalShifts(PropertyHolder parentHolder, String pName, String pTable) { super(parentHolder, pName, pTable); }
      /**
       * Returns SeasonalShift's shared root holder, not one chained from this collection, so child
       * conditions are built on that static instance.
       */
      public SeasonalShift.EntityProperties childProperties() { return SeasonalShift.properties; }
      /**
       * Exposes the same holder through the untyped accessor that generic change-handling code can
       * call.
       */
      public PropertyHolder getAbstractChildProperties() { return childProperties(); }
    }
  }

}
