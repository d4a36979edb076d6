/*
 * Declares the index metadata entity: an index belongs to a table, has a unique switch, an owner
 * and a child collection of fields, and can report whether it contains a given field. The nested
 * EntityProperties maps each property to its column in CI_MD_IDX, or to CI_MD_IDX_FLD for the
 * fields. The static properties instance is the root holder and has no referencing property.
 */
package com.norritec.base.domain.database.table;

import com.norritec.base.api.Property;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.SystemData;
import com.norritec.base.api.Versioned;
import com.norritec.base.api.changehandling.BooleanProperty;
import com.norritec.base.api.changehandling.ChildCollectionProperty;
import com.norritec.base.api.changehandling.Condition;
import com.norritec.base.api.changehandling.IdProperty;
import com.norritec.base.api.changehandling.LookupProperty;
import com.norritec.base.api.changehandling.ManyToOnePropertyValue;
import com.norritec.base.api.changehandling.VersionProperty;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.lookup.CustomizationOwnerLookup;
import com.norritec.base.domain.database.field.Field;
import com.norritec.base.support.api.OwnedChildEntity;
import com.norritec.base.support.api.SinglePropertyStaticMetadata;
import com.norritec.base.support.changehandlers.PropertyHolder;

public interface Index extends SimpleKeyedBusinessEntity<Index>, OwnedChildEntity<Index>, SystemData, Versioned {

  /**
   * The shared root property holder, built with the private constructor and a null referencing
   * property.
   */
  public static Index.EntityProperties properties = new Index.EntityProperties();

  public Index_Id getId();
  
  public Bool getIsUnique();

  public CustomizationOwnerLookup getCustomizationOwner();

  public Table getTable();

  public IndexFields getFields();

  public Index_DTO getDTO();

  public boolean containsField(Field field);

  public static class EntityProperties extends PropertyHolder<Index> {

    /**
     * Builds a holder tied to the property through which Index is reached.
     */
    public EntityProperties(Property<Index> referencingProperty) {
      super(referencingProperty);
    }

    private EntityProperties() {
      super(null);
    }

    public String getEntityName() {
      return "index";
    }

    /**
     * Returns a copy so that callers cannot alter the holder's own array.
     */
    public final Property[] getAllProperties() {
      return ALL_PROPERTIES.clone();
    }

    public final BooleanProperty isUnique = new BooleanProperty(new SinglePropertyStaticMetadata(this, "isUnique",
        "CI_MD_IDX                     ", "UNIQUE_SW                     ", false, 1, 0));

    public final LookupProperty<CustomizationOwnerLookup> customizationOwner = new LookupProperty<CustomizationOwnerLookup>(
        new SinglePropertyStaticMetadata(this, "customizationOwner", "CI_MD_IDX                     ",
            "OWNER_FLG                     ", false, 4, 0));

    /**
     * lookOnTable wraps this reference so that Table properties can be reached through it.
     */
    public final Table.EntityProperties.ReferenceProperty tableId = new Table.EntityProperties.ReferenceProperty(
        this, "tableId", "CI_MD_IDX                     ", "F1C799R01   ", "F1  ", false, false);

    /**
     * The index's fields form a child collection stored in CI_MD_IDX_FLD.
     */
    public final Fields fields = new Fields(this, "fields", "CI_MD_IDX_FLD                 ");

    public final IdProperty<Index> id = new IdProperty<Index>(this, "CI_MD_IDX                     ", "F1C799P0    ",
        "F1  ");

    public final VersionProperty version = new VersionProperty(this, "CI_MD_IDX                     ");

    /**
     * Returns a new Table holder whose properties are reached through tableId, for conditions on
     * the owning table.
     */
    public final Table.EntityProperties lookOnTable() {
      return new Table.EntityProperties(tableId);
    }

    /**
     * Instance fields initialize in declaration order, so this array must stay below the
     * properties it lists; declared earlier, it would capture nulls.
     */
    private final Property[] ALL_PROPERTIES = { isUnique, customizationOwner, tableId, fields, id, version };

    /**
     * childProperties returns the shared IndexField holder, and getAbstractChildProperties exposes
     * that same holder without the specific type.
     */
    public static class Fields extends ChildCollectionProperty {

      Fields(PropertyHolder holder, String propertyName, String tableName) {
        super(holder, propertyName, tableName);
      }

      public IndexField.EntityProperties childProperties() {
        return IndexField.properties;
      }

      public PropertyHolder getAbstractChildProperties() {
        return childProperties();
      }
    }

    /**
     * A reference to an Index held by another holder, which can compare its current value with its
     * old one.
     */
    public static class ReferenceProperty extends ReferencePropertyValue {

      private ReferencePropertyValue oldValue;

      public ReferenceProperty(PropertyHolder holder, String propertyName, String tableName, String dbName,
          String owner, boolean isInPK, boolean isOptional) {
        super(holder, propertyName, tableName, dbName, owner, isInPK, isOptional);
      }

      /**
       * Lazily builds and caches an old-value twin with the same metadata, so wasChanged always
       * compares against one cached instance.
       */
      public ReferencePropertyValue getOldValue() {
        if (oldValue == null) {
          oldValue = new ReferencePropertyValue(getPropertyHolder(), getPropertyName(), getTableName(), getDbName(),
              getOwner(), isPKForeignKeyProperty(), isOptionalFKProperty());
        }
        return oldValue;
      }

      public Condition wasChanged() {
        return isEqualTo(getOldValue()).not();
      }

      /**
       * Reports this property as the new version rather than the old one.
       */
      public boolean isOldVersion() {
        return false;
      }

      public boolean isNewVersion() {
        return true;
      }
    }

    public static class ReferencePropertyValue extends ManyToOnePropertyValue<Index> {
      public ReferencePropertyValue(PropertyHolder holder, String propertyName, String tableName, String dbName,
          String owner, boolean isInPK, boolean isOptional) {
        super(holder, propertyName, tableName, dbName, owner, isInPK, isOptional);
      }

      /**
       * Both overloads delegate to privateEqualTo, accepting either another reference value or an
       * Index_Id.
       */
      public Condition isEqualTo(ReferencePropertyValue other) {
        return privateEqualTo(other);
      }

      public Condition isEqualTo(Index_Id id) {
        return privateEqualTo(id);
      }

      /**
       * Names the referenced table without the padding used in the column metadata strings.
       */
      public String getReferencedTableName() {
        return "CI_MD_IDX";
      }
    }
  }
}
