/*
 * Declares the contract for a characteristic attached to a performance target type. Each
 * characteristic is keyed by the parent type, a characteristic type and a sequence number. Its
 * query metadata is carried in the nested EntityProperties, which builds one typed property object
 * per stored column, all bound to the same table string, and gathers them in an array that
 * getAllProperties hands out as a copy. Nested reference classes let other entities build
 * conditions that compare a foreign key against this entity's key, including checks for a changed
 * reference. The shared properties constant is what the change handler passes to its
 * characteristic-value validation rule.
 */
package com.norritec.base.domain.serviceLevelAgreement.performanceTargetType;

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

/**
 * @BusinessComponent
 * @BusinessEntity
 */
public interface PerformanceTargetTypeCharacteristic		extends CompositeKeyedBusinessEntity<PerformanceTargetTypeCharacteristic>, OwnedChildEntity<PerformanceTargetTypeCharacteristic>, Versioned, Characteristic {

  /**
   * Holds the property descriptors used to build conditions on this entity. When created with a
   * referencing property, it describes this entity as reached through that reference, the same way
   * the lookOnParent methods below do for the parent types.
   */
  public static class EntityProperties extends PropertyHolder<PerformanceTargetTypeCharacteristic> {

    public EntityProperties(Property<PerformanceTargetTypeCharacteristic> referencingProperty) {
      super(referencingProperty);
    }
    /**
     * Used only for the interface's properties constant, which is not reached through any
     * reference, so null is passed.
     */
    private EntityProperties() {
      super(null);
    }
    public String getEntityName() {
      return "performanceTargetTypeCharacteristic";
    }
    /**
     * Returns a clone so callers can reorder or overwrite entries without altering this holder's
     * internal array.
     */
    public final Property[] getAllProperties(){
      return ALL_PROPERTIES.clone();
    }

    public final StringProperty characteristicValue = new StringProperty(new SinglePropertyStaticMetadata(this, "characteristicValue", "F1_PERF_TGT_TYPE_CHAR         ","CHAR_VAL                      ",false,16,0));

    public final StringProperty adhocCharacteristicValue = new StringProperty(new SinglePropertyStaticMetadata(this, "adhocCharacteristicValue", "F1_PERF_TGT_TYPE_CHAR         ","ADHOC_CHAR_VAL                ",false,254,0));

    public final StringProperty characteristicValueForeignKey1 = new StringProperty(new SinglePropertyStaticMetadata(this, "characteristicValueForeignKey1", "F1_PERF_TGT_TYPE_CHAR         ","CHAR_VAL_FK1                  ",false,50,0));

    public final StringProperty characteristicValueFK3 = new StringProperty(new SinglePropertyStaticMetadata(this, "characteristicValueFK3", "F1_PERF_TGT_TYPE_CHAR         ","CHAR_VAL_FK3                  ",false,50,0));

    public final StringProperty characteristicValueFk4 = new StringProperty(new SinglePropertyStaticMetadata(this, "characteristicValueFk4", "F1_PERF_TGT_TYPE_CHAR         ","CHAR_VAL_FK4                  ",false,50,0));

    public final StringProperty characteristicValueFK5 = new StringProperty(new SinglePropertyStaticMetadata(this, "characteristicValueFK5", "F1_PERF_TGT_TYPE_CHAR         ","CHAR_VAL_FK5                  ",false,50,0));

    public final StringProperty searchCharacteristicValue = new StringProperty(new SinglePropertyStaticMetadata(this, "searchCharacteristicValue", "F1_PERF_TGT_TYPE_CHAR         ","SRCH_CHAR_VAL                 ",false,50,0));

    public final StringProperty characteristicValueFK2 = new StringProperty(new SinglePropertyStaticMetadata(this, "characteristicValueFK2", "F1_PERF_TGT_TYPE_CHAR         ","CHAR_VAL_FK2                  ",false,50,0));

    public final IdProperty<PerformanceTargetTypeCharacteristic> id = new IdProperty<PerformanceTargetTypeCharacteristic>(this, "F1_PERF_TGT_TYPE_CHAR         " ,"F1C692P0    " ,"F1  ");

    /**
     * Sequence is the only simple property built with true. It is also the only simple key part
     * that the Id class reports through getSimpleProperties.
     */
    public final IntegerProperty sequence = new IntegerProperty(new SinglePropertyStaticMetadata(this, "sequence", "F1_PERF_TGT_TYPE_CHAR         ","SEQ_NUM                       ",true,3,0));

    /**
     * Value side of a many-to-one reference to this entity. Other holders use it to compare a
     * foreign key either with another reference or with a concrete composite Id.
     */
    public static class ReferencePropertyValue extends ManyToOnePropertyValue<PerformanceTargetTypeCharacteristic> {

      public ReferencePropertyValue(PropertyHolder holder, String propertyName, String tableName, String dbName,String owner, boolean isInPK, boolean isOptional) {
        super(holder, propertyName, tableName, dbName, owner, isInPK, isOptional);
      }

      public Condition isEqualTo(ReferencePropertyValue other) {
        return privateEqualTo(other);
      }

      public Condition isEqualTo(PerformanceTargetTypeCharacteristic_Id id) {
        return privateEqualTo(id);
      }

      @Override
      public String getReferencedTableName() {
        return "F1_PERF_TGT_TYPE_CHAR" ;
      }
    }
    /**
     * Current-value reference. It lazily creates a matching value object for the previous state,
     * so that wasChanged can compare the two.
     */
    public static class ReferenceProperty extends ReferencePropertyValue {
      private ReferencePropertyValue oldValue;

	  public ReferenceProperty(PropertyHolder holder, String propertyName, String tableName, String dbName,String owner, boolean isInPK, boolean isOptional) {
	    super(holder, propertyName, tableName, dbName, owner, isInPK, isOptional);
	  }

      /**
       * Built on first call from this property's own holder, name, table, column, owner and key
       * flags, then cached, so repeated calls return the same object.
       */
      public ReferencePropertyValue getOldValue() {
        if (oldValue == null) {
          oldValue = new ReferencePropertyValue(getPropertyHolder(), getPropertyName(), getTableName(), getDbName(),getOwner(), isPKForeignKeyProperty(), isOptionalFKProperty());
        }
        return oldValue;
      }

      /**
       * Holds when the current reference differs from the cached old value. It is built by
       * negating the equality condition rather than through a separate inequality.
       */
      public Condition wasChanged() {
        return isEqualTo(getOldValue()).not();
      }

      /**
       * This class always reports itself as the new version, while the object returned by
       * getOldValue is a plain ReferencePropertyValue.
       */
      public boolean isOldVersion() {
        return false;
      }

      public boolean isNewVersion() {
        return true;
      }
    }


	  /**
	   * Returns a fresh descriptor set for the parent type, reached through
	   * performanceTargetTypeId. The field is read only when the method is called, after
	   * initialization, so declaring the method above the field does no harm.
	   */
	  public final PerformanceTargetType.EntityProperties lookOnParentPerformanceTargetType(){
        return new PerformanceTargetType.EntityProperties(performanceTargetTypeId);
      }
    public final PerformanceTargetType.EntityProperties.ReferenceProperty performanceTargetTypeId = new PerformanceTargetType.EntityProperties.ReferenceProperty(this, "performanceTargetTypeId", "F1_PERF_TGT_TYPE_CHAR         ","F1C692R1    ","F1  ",true,false);

	  public final CharacteristicType.EntityProperties lookOnParentCharacteristicType(){
        return new CharacteristicType.EntityProperties(characteristicTypeId);
      }
    public final CharacteristicType.EntityProperties.ReferenceProperty characteristicTypeId = new CharacteristicType.EntityProperties.ReferenceProperty(this, "characteristicTypeId", "F1_PERF_TGT_TYPE_CHAR         ","F1C692R2    ","F1  ",true,false);

    public final VersionProperty version = new VersionProperty(this, "F1_PERF_TGT_TYPE_CHAR         ");

    /**
     * Must stay below every property field. Instance initializers run in textual order, so an
     * array built earlier would capture nulls. It lists thirteen entries, including id and
     * version.
     */
    private final Property[] ALL_PROPERTIES = {
      characteristicValue, adhocCharacteristicValue, characteristicValueForeignKey1, characteristicValueFK3, characteristicValueFk4, characteristicValueFK5, searchCharacteristicValue, characteristicValueFK2, sequence, performanceTargetTypeId, characteristicTypeId, id, version
    };

  }

  /**
   * Interface fields are implicitly public static final, so this single holder is shared by every
   * user. It is built with the private constructor.
   */
  EntityProperties properties = new EntityProperties();

  PerformanceTargetTypeCharacteristic_Id getId();

  public PerformanceTargetType fetchIdPerformanceTargetType();

  public CharacteristicType fetchIdCharacteristicType();

  public BigInteger fetchIdSequence();

  public String getCharacteristicValue();

  public String getAdhocCharacteristicValue();

  public String getCharacteristicValueForeignKey1();

  public String getCharacteristicValueFK3();

  public String getCharacteristicValueFk4();

  public String getCharacteristicValueFK5();

  public String getSearchCharacteristicValue();

  public String getCharacteristicValueFK2();

  public PerformanceTargetTypeCharacteristic_DTO getDTO();
}
