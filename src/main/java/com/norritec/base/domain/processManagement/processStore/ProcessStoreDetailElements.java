/*
 * Declares the contract of a process store detail element, whose three-part key is a process
 * store, a characteristic type and a sequence, together with EntityProperties, the column metadata
 * that describes how each value is stored. EntityProperties builds one property object per column,
 * recording the table name, the column name, a flag, a length and a scale, and gathers all of them
 * in ALL_PROPERTIES. The shared constant properties is the root holder, built with no referencing
 * property. The lookOnParent methods build the parent's holder from a reference property, so that
 * conditions can follow the link from a detail row to its process store or characteristic type.
 */
package com.norritec.base.domain.processManagement.processStore;

import com.norritec.base.api.CompositeKeyedBusinessEntity;
import com.norritec.base.api.Property;
import com.norritec.base.api.Versioned;
import com.norritec.base.api.changehandling.Condition;
import com.norritec.base.api.changehandling.IdProperty;
import com.norritec.base.api.changehandling.IntegerProperty;
import com.norritec.base.api.changehandling.ManyToOnePropertyValue;
import com.norritec.base.api.changehandling.StringProperty;
import com.norritec.base.api.changehandling.VersionProperty;
import com.norritec.base.domain.common.characteristicType.Characteristic;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.support.api.OwnedChildEntity;
import com.norritec.base.support.api.SinglePropertyStaticMetadata;
import com.norritec.base.support.changehandlers.PropertyHolder;

import java.math.BigInteger;

public interface ProcessStoreDetailElements
  extends CompositeKeyedBusinessEntity<ProcessStoreDetailElements>, OwnedChildEntity<ProcessStoreDetailElements>, Versioned, Characteristic {
  /**
   * Instances are either the root holder, whose referencing property is null, or a holder reached
   * from another entity through one of that entity's reference properties.
   */
  class EntityProperties extends PropertyHolder<ProcessStoreDetailElements> {
    /**
     * Used only by the interface constant properties, which makes it the single root holder.
     */
    private EntityProperties() {
      super(null);
    }

    public EntityProperties(Property<ProcessStoreDetailElements> referencingProperty) {
      super(referencingProperty);
    }

    @Override
    public String getEntityName() {
      return "processStoreDetailElements";
    }

    /**
     * The array is cloned so that a caller cannot reorder or overwrite the holder's own list of
     * properties.
     */
    public final Property[] getAllProperties() {
      return ALL_PROPERTIES.clone();
    }

    /**
     * The arguments are the property name, the padded table name, the padded column name, a flag,
     * a maximum length of 50 and a scale of 0; among the simple properties, only sequence passes
     * true for the flag.
     */
    public final StringProperty characteristicValueForeignKey1 = new StringProperty(
        new SinglePropertyStaticMetadata(this, "characteristicValueForeignKey1",
        "F1_PROC_STORE_DTL_ELEMENTS    ", "CHAR_VAL_FK1                  ", false, 50, 0));

    public final StringProperty characteristicValueFK2 = new StringProperty(
        new SinglePropertyStaticMetadata(this, "characteristicValueFK2",
        "F1_PROC_STORE_DTL_ELEMENTS    ", "CHAR_VAL_FK2                  ", false, 50, 0));

    public final StringProperty characteristicValueFK5 = new StringProperty(
        new SinglePropertyStaticMetadata(this, "characteristicValueFK5",
        "F1_PROC_STORE_DTL_ELEMENTS    ", "CHAR_VAL_FK5                  ", false, 50, 0));

    /**
     * This column is 16 long, while the other characteristic value columns are 50 long and the
     * adhoc value is 254 long.
     */
    public final StringProperty characteristicValue = new StringProperty(
        new SinglePropertyStaticMetadata(this, "characteristicValue",
        "F1_PROC_STORE_DTL_ELEMENTS    ", "CHAR_VAL                      ", false, 16, 0));

    public final StringProperty adhocCharacteristicValue = new StringProperty(
        new SinglePropertyStaticMetadata(this, "adhocCharacteristicValue",
        "F1_PROC_STORE_DTL_ELEMENTS    ", "ADHOC_CHAR_VAL                ", false, 254, 0));

    public final StringProperty searchCharacteristicValue = new StringProperty(
        new SinglePropertyStaticMetadata(this, "searchCharacteristicValue",
        "F1_PROC_STORE_DTL_ELEMENTS    ", "SRCH_CHAR_VAL                 ", false, 50, 0));

    public final StringProperty characteristicValueFK3 = new StringProperty(
        new SinglePropertyStaticMetadata(this, "characteristicValueFK3",
        "F1_PROC_STORE_DTL_ELEMENTS    ", "CHAR_VAL_FK3                  ", false, 50, 0));

    public final StringProperty characteristicValueFk4 = new StringProperty(
        new SinglePropertyStaticMetadata(this, "characteristicValueFk4",
        "F1_PROC_STORE_DTL_ELEMENTS    ", "CHAR_VAL_FK4                  ", false, 50, 0));

    /**
     * The key property covers the whole composite key, whose parts are listed by
     * ProcessStoreDetailElements_Id.
     */
    public final IdProperty<ProcessStoreDetailElements> id = new IdProperty<ProcessStoreDetailElements>(this,"F1_PROC_STORE_DTL_ELEMENTS    ", "F1T748P0    ", "F1  ");
    /**
     * Pairs the current reference with a lazily built copy that stands for the previous value, so
     * that rules can test whether a reference pointing at this entity has changed.
     */
    public static class ReferenceProperty extends ReferencePropertyValue {
      private ReferencePropertyValue oldValue;
    
      public ReferenceProperty(PropertyHolder holder, String propertyName, String tableName,
        String dbName, String owner, boolean isInPK, boolean isOptional) {
        super(holder, propertyName, tableName, dbName, owner, isInPK, isOptional);
      }
    
      /**
       * Built on first use with the same holder, names and key flags as this property, then cached
       * in oldValue so that later calls return the same object.
       */
      public ReferencePropertyValue getOldValue() {
        if (oldValue == null)
          oldValue = new ReferencePropertyValue(this.getPropertyHolder(), getPropertyName(),
        getTableName(), getDbName(), getOwner(), isPKForeignKeyProperty(), isOptionalFKProperty());
        return oldValue;
      }
    
      /**
       * Holds when the current value is not equal to the cached old value from getOldValue.
       */
      public Condition wasChanged() {
        return isEqualTo(getOldValue()).not();
      }
    
      /**
       * Always false here, while isNewVersion is always true, marking this object as the
       * current-value side of the pair.
       */
      public boolean isOldVersion() {
        return false;
      }
    
      public boolean isNewVersion() {
        return true;
      }
    }

    /**
     * This is the only simple property that passes true for the flag, matching the sequence part
     * of the key.
     */
    public final IntegerProperty sequence = new IntegerProperty(new SinglePropertyStaticMetadata(this,
     "sequence", "F1_PROC_STORE_DTL_ELEMENTS    ", "SEQ_NUM                       ", true, 3, 0));
    /**
     * Both reference properties pass true for isInPK and false for isOptional, so the process
     * store and the characteristic type are required parts of the key.
     */
    public final com.norritec.base.domain.processManagement.processStore.ProcessStore.EntityProperties.ReferenceProperty
    processStoreId =
    new ProcessStore.EntityProperties.ReferenceProperty(this, "processStoreId", "F1_PROC_STORE_DTL_ELEMENTS    ", "F1T748R01   ", "F1  ", true, false);

    public final com.norritec.base.domain.common.characteristicType.CharacteristicType.EntityProperties.ReferenceProperty
    characteristicTypeId =
    new CharacteristicType.EntityProperties.ReferenceProperty(this, "characteristicTypeId", "F1_PROC_STORE_DTL_ELEMENTS    ", "F1T748R02   ", "F1  ", true, false);
    /**
     * Each call returns a new holder that is rooted at processStoreId, so conditions built from it
     * are reached through this entity's reference.
     */
    public final com.norritec.base.domain.processManagement.processStore.ProcessStore.EntityProperties lookOnParentProcessStore() {
      return new ProcessStore.EntityProperties(processStoreId);
    }

    public final com.norritec.base.domain.common.characteristicType.CharacteristicType.EntityProperties lookOnParentCharacteristicType() {
      return new CharacteristicType.EntityProperties(characteristicTypeId);
    }

    /**
     * Backs the Versioned contract; it is listed in ALL_PROPERTIES with the other properties.
     */
    public final VersionProperty version = new VersionProperty(this,
     "F1_PROC_STORE_DTL_ELEMENTS    ");
    /**
     * A many-to-one value that points at this entity, and it can be compared either with another
     * such value or with a concrete key.
     */
    public static class ReferencePropertyValue extends ManyToOnePropertyValue<ProcessStoreDetailElements> {
      public ReferencePropertyValue(PropertyHolder holder, String propertyName, String tableName,
        String dbName, String owner, boolean isInPK, boolean isOptional) {
        super(holder, propertyName, tableName, dbName, owner, isInPK, isOptional);
      }
    
      /**
       * Both overloads pass their argument to the inherited privateEqualTo.
       */
      public Condition isEqualTo(ReferencePropertyValue sourceProperty) {
        return privateEqualTo(sourceProperty);
      }
    
      public Condition isEqualTo(ProcessStoreDetailElements_Id compParam) {
        return privateEqualTo(compParam);
      }
    
      /**
       * Unlike the table names in the metadata above, this name has no trailing spaces.
       */
      public String getReferencedTableName() {
        return "F1_PROC_STORE_DTL_ELEMENTS";
      }
    }

    /**
     * Instance fields are set up in the order they appear, so this array must stay below every
     * property it lists, or it would capture nulls.
     */
    private final Property[] ALL_PROPERTIES = new Property[] {characteristicValueForeignKey1, characteristicValueFK2, characteristicValueFK5, characteristicValue, adhocCharacteristicValue, searchCharacteristicValue, characteristicValueFK3, characteristicValueFk4, sequence, processStoreId, characteristicTypeId, id, version};
  }

  /**
   * Interface fields are implicitly public, static and final, so this is one shared holder built
   * with the private constructor.
   */
  ProcessStoreDetailElements.EntityProperties properties = new ProcessStoreDetailElements.EntityProperties();

  /**
   * Returns the composite key; the fetchId methods below return its three parts one at a time.
   */
  ProcessStoreDetailElements_Id getId();

  public ProcessStore fetchIdProcessStore();
  public CharacteristicType fetchIdCharacteristicType();
  public BigInteger fetchIdSequence();
  public String getCharacteristicValueForeignKey1();
  public String getCharacteristicValueFK2();
  public String getCharacteristicValueFK5();
  public String getCharacteristicValue();
  public String getAdhocCharacteristicValue();
  public String getSearchCharacteristicValue();
  public String getCharacteristicValueFK3();
  public String getCharacteristicValueFk4();
  ProcessStoreDetailElements_DTO getDTO();
}
