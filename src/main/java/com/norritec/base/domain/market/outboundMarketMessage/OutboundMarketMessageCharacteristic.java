/*
 * Declares one characteristic row belonging to an outbound market message, stored in its own child
 * table and keyed by the owning message, a characteristic type and a sequence number. The nested
 * EntityProperties maps each value column and key part, following the same pattern as the parent
 * entity. OutboundMarketMessage reaches these rows through its Characteristics collection, which
 * returns the static properties holder declared here. Going the other way,
 * lookOnParentMarketMessage builds a parent holder bound to this row's marketMessageId.
 */
package com.norritec.base.domain.market.outboundMarketMessage;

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
import com.norritec.base.support.changehandlers.PropertyHolder;

import java.math.BigInteger;

/**
 * Child entity with a composite key, owned by a parent entity, versioned and exposed through the
 * shared Characteristic contract.
 */
public interface OutboundMarketMessageCharacteristic extends CompositeKeyedBusinessEntity<OutboundMarketMessageCharacteristic>, OwnedChildEntity<OutboundMarketMessageCharacteristic>, Versioned, Characteristic {
  /**
   * Static root holder returned by the parent's Characteristics.childProperties.
   */
  static final OutboundMarketMessageCharacteristic.EntityProperties properties = new OutboundMarketMessageCharacteristic.EntityProperties();
  
  public OutboundMarketMessageCharacteristic_Id getId();
  
  /**
   * The three fetchId methods correspond to the three key parts marked as primary key below: the
   * parent message, the characteristic type and the sequence.
   */
  public OutboundMarketMessage fetchIdMarketMessage();
  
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
  
  @Override
  public OutboundMarketMessageCharacteristic_DTO getDTO();
  
  /**
   * Column metadata for the characteristic table, built the same way as the parent's holder.
   */
  public static class EntityProperties extends PropertyHolder<OutboundMarketMessageCharacteristic> {
    public EntityProperties(Property<OutboundMarketMessageCharacteristic> referencingProperty) {
      super(referencingProperty);
    }
    
    private EntityProperties() {
      super(null);
    }
    
    @Override
    public String getEntityName() {
      return "outboundMarketMessageCharacteristic";
    }
    
    @Override
    public final Property[] getAllProperties() {
      // Hands out a copy so callers cannot change the shared ALL_PROPERTIES array.
      return ALL_PROPERTIES.clone();
    }
    
    /**
     * Five foreign-key value columns share the same flag and numbers; their Java names use mixed
     * casing (ForeignKey1, FK2, FK3, Fk4, FK5) that callers must match exactly.
     */
    public final StringProperty characteristicValueForeignKey1 = new com.norritec.base.api.changehandling.StringProperty(new com.norritec.base.support.api.SinglePropertyStaticMetadata(this, "characteristicValueForeignKey1", "F1_MKTMSG_OUT_CHAR            ", "CHAR_VAL_FK1                  ", false, 50, 0));
    
    public final StringProperty characteristicValueFK2 = new com.norritec.base.api.changehandling.StringProperty(new com.norritec.base.support.api.SinglePropertyStaticMetadata(this, "characteristicValueFK2", "F1_MKTMSG_OUT_CHAR            ", "CHAR_VAL_FK2                  ", false, 50, 0));
    
    public final StringProperty characteristicValueFK5 = new com.norritec.base.api.changehandling.StringProperty(new com.norritec.base.support.api.SinglePropertyStaticMetadata(this, "characteristicValueFK5", "F1_MKTMSG_OUT_CHAR            ", "CHAR_VAL_FK5                  ", false, 50, 0));
    
    /**
     * Declared with different numbers from the other value columns.
     */
    public final StringProperty characteristicValue = new com.norritec.base.api.changehandling.StringProperty(new com.norritec.base.support.api.SinglePropertyStaticMetadata(this, "characteristicValue", "F1_MKTMSG_OUT_CHAR            ", "CHAR_VAL                      ", false, 16, 0));
    
    /**
     * The ad hoc value column is declared with the largest number among the value columns.
     */
    public final StringProperty adhocCharacteristicValue = new com.norritec.base.api.changehandling.StringProperty(new com.norritec.base.support.api.SinglePropertyStaticMetadata(this, "adhocCharacteristicValue", "F1_MKTMSG_OUT_CHAR            ", "ADHOC_CHAR_VAL                ", false, 254, 0));
    
    public final StringProperty searchCharacteristicValue = new com.norritec.base.api.changehandling.StringProperty(new com.norritec.base.support.api.SinglePropertyStaticMetadata(this, "searchCharacteristicValue", "F1_MKTMSG_OUT_CHAR            ", "SRCH_CHAR_VAL                 ", false, 50, 0));
    
    public final StringProperty characteristicValueFK3 = new com.norritec.base.api.changehandling.StringProperty(new com.norritec.base.support.api.SinglePropertyStaticMetadata(this, "characteristicValueFK3", "F1_MKTMSG_OUT_CHAR            ", "CHAR_VAL_FK3                  ", false, 50, 0));
    
    public final StringProperty characteristicValueFk4 = new com.norritec.base.api.changehandling.StringProperty(new com.norritec.base.support.api.SinglePropertyStaticMetadata(this, "characteristicValueFk4", "F1_MKTMSG_OUT_CHAR            ", "CHAR_VAL_FK4                  ", false, 50, 0));
    
    /**
     * ID property for the composite key, bound to the characteristic table.
     */
    public final IdProperty<OutboundMarketMessageCharacteristic> id = new IdProperty(this, "F1_MKTMSG_OUT_CHAR            ", "F1T783P0    ", "F1  ");
    
    /** Sequence number; part of the primary key. */
    public final IntegerProperty sequence = new com.norritec.base.api.changehandling.IntegerProperty(new com.norritec.base.support.api.SinglePropertyStaticMetadata(this, "sequence", "F1_MKTMSG_OUT_CHAR            ", "SEQ_NUM                       ", true, 3, 0));
    
    /**
     * Passes true for isInPK and false for isOptional, making the parent reference a required part
     * of the key; it uses the ReferenceProperty class nested in OutboundMarketMessage.
     */
    public final com.norritec.base.domain.market.outboundMarketMessage.OutboundMarketMessage.EntityProperties.ReferenceProperty marketMessageId = new com.norritec.base.domain.market.outboundMarketMessage.OutboundMarketMessage.EntityProperties.ReferenceProperty(this, "marketMessageId", "F1_MKTMSG_OUT_CHAR            ", "F1T783R01   ", "F1  ", true, false);
    
    /**
     * Also required and part of the key, through CharacteristicType's own ReferenceProperty.
     */
    public final com.norritec.base.domain.common.characteristicType.CharacteristicType.EntityProperties.ReferenceProperty characteristicTypeId = new com.norritec.base.domain.common.characteristicType.CharacteristicType.EntityProperties.ReferenceProperty(this, "characteristicTypeId", "F1_MKTMSG_OUT_CHAR            ", "F1T783R02   ", "F1  ", true, false);
    
    /**
     * Version column of the characteristic table.
     */
    public final VersionProperty version = new VersionProperty(this, "F1_MKTMSG_OUT_CHAR            ");
    
    /**
     * Uses the parent's public constructor, so conditions built from the result step through
     * marketMessageId into the parent's columns.
     */
    public final com.norritec.base.domain.market.outboundMarketMessage.OutboundMarketMessage.EntityProperties lookOnParentMarketMessage() {
      return new com.norritec.base.domain.market.outboundMarketMessage.OutboundMarketMessage.EntityProperties(marketMessageId);
    }
    
    public final com.norritec.base.domain.common.characteristicType.CharacteristicType.EntityProperties lookOnParentCharacteristicType() {
      return new com.norritec.base.domain.common.characteristicType.CharacteristicType.EntityProperties(characteristicTypeId);
    }
    
    /**
     * Must follow every field it lists, or it captures nulls, since instance fields initialize in
     * textual order.
     */
    private final Property[] ALL_PROPERTIES = new Property[] {characteristicValueForeignKey1, characteristicValueFK2, characteristicValueFK5, characteristicValue, adhocCharacteristicValue, searchCharacteristicValue, characteristicValueFK3, characteristicValueFk4, sequence, marketMessageId, characteristicTypeId, id, version};
    
    /**
     * Reference to an outbound market message characteristic that can also be
     * compared with its value before the current change.
     */
    public static class ReferenceProperty extends ReferencePropertyValue {
      /**
       * Null until first requested, then reused for every later comparison.
       */
      private ReferencePropertyValue oldValue;
      
      public ReferenceProperty(PropertyHolder holder, String propertyName, String tableName, String dbName, String owner, boolean isInPK, boolean isOptional) {
        super(holder, propertyName, tableName, dbName, owner, isInPK, isOptional);
      }
      
      // Lazily builds the pre-change view of the same column.
      public ReferencePropertyValue getOldValue() {
        // Created once with the same holder, name, table, column, owner and key flags as this
        // property.
        if (oldValue == null) {
          oldValue = new ReferencePropertyValue(getPropertyHolder(), getPropertyName(), getTableName(), getDbName(), getOwner(), this.isPKForeignKeyProperty(), this.isOptionalFKProperty());
        }
        
        return oldValue;
      }
      
      /**
       * Holds when the current reference is not equal to the cached pre-change value.
       */
      public Condition wasChanged() {
        return isEqualTo(getOldValue()).not();
      }
      
      @Override
      public boolean isOldVersion() {
        return false;
      }
      
      @Override
      public boolean isNewVersion() {
        return true;
      }
    }
    
    /**
     * Reference to this child entity, comparable only with another such reference or with its
     * composite ID type.
     */
    public static class ReferencePropertyValue extends ManyToOnePropertyValue<OutboundMarketMessageCharacteristic> {
      public ReferencePropertyValue(PropertyHolder holder, String propertyName, String tableName, String dbName, String owner, boolean isInPK, boolean isOptional) {
        super(holder, propertyName, tableName, dbName, owner, isInPK, isOptional);
      }
      
      /**
       * Both overloads delegate to the inherited privateEqualTo.
       */
      public Condition isEqualTo(OutboundMarketMessageCharacteristic.EntityProperties.ReferencePropertyValue other) {
        return privateEqualTo(other);
      }
      
      public Condition isEqualTo(OutboundMarketMessageCharacteristic_Id id) {
        return privateEqualTo(id);
      }
      
      @Override
      public String getReferencedTableName() {
        return "F1_MKTMSG_OUT_CHAR";
      }
    }
  }
}
