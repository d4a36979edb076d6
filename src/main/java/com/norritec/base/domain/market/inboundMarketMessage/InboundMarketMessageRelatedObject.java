/*
 * Declares the read contract for a message related object: a child row keyed by its parent inbound
 * market message, a related object type and a sequence, which points at some other record through
 * a maintenance object and up to five key strings. The nested EntityProperties holder describes
 * each stored property with its table and column. The shared properties instance is the root
 * holder used to name properties in validation, and the lookOn methods build further holders
 * chained through a foreign key property. ReferenceProperty and ReferencePropertyValue let
 * conditions compare a reference to this entity against an id or against its earlier value.
 */
package com.norritec.base.domain.market.inboundMarketMessage;

import com.norritec.base.api.CompositeKeyedBusinessEntity;
import com.norritec.base.api.Property;
import com.norritec.base.api.Versioned;
import com.norritec.base.api.changehandling.Condition;
import com.norritec.base.api.changehandling.IdProperty;
import com.norritec.base.api.changehandling.IntegerProperty;
import com.norritec.base.api.changehandling.LookupProperty;
import com.norritec.base.api.changehandling.ManyToOnePropertyValue;
import com.norritec.base.api.changehandling.StringProperty;
import com.norritec.base.api.changehandling.VersionProperty;
import com.norritec.base.api.lookup.MarketRelatedObjectTypeLookup;
import com.norritec.base.domain.common.maintenanceObject.MaintenanceObject;
import com.norritec.base.support.api.OwnedChildEntity;
import com.norritec.base.support.api.SinglePropertyStaticMetadata;
import com.norritec.base.support.changehandlers.PropertyHolder;

import java.math.BigInteger;

public interface InboundMarketMessageRelatedObject extends CompositeKeyedBusinessEntity<InboundMarketMessageRelatedObject>, OwnedChildEntity<InboundMarketMessageRelatedObject>, Versioned {

  /**
   * Interface fields are implicitly public, static and final, so every caller shares this one root
   * holder; the change handler, for example, reports its validation errors against properties.id.
   */
  static EntityProperties properties = new EntityProperties();

  InboundMarketMessageRelatedObject_Id getId();

  InboundMarketMessage fetchIdMarketMessage();

  MarketRelatedObjectTypeLookup fetchIdMarketRelatedObjectType();

  BigInteger fetchIdSequence();

  String getPrimaryKeyValue1();

  String getPrimaryKeyValue3();

  String getPrimaryKeyValue5();

  String getPrimaryKeyValue2();

  String getPrimaryKeyValue4();

  /**
   * The change handler reads the primary table's key field count from this object to decide how
   * many of the five key values may be filled.
   */
  MaintenanceObject getMaintenanceObject();

  @Override
  InboundMarketMessageRelatedObject_DTO getDTO();


  static class EntityProperties extends PropertyHolder<InboundMarketMessageRelatedObject> {
    /**
     * Takes the reference through which this holder is reached, in the same way
     * lookOnMaintenanceObject passes maintenanceObjectId to the maintenance object's holder.
     */
    public EntityProperties(Property<InboundMarketMessageRelatedObject> referencingProperty) {
      super(referencingProperty);
    }

    /**
     * Root holder with no referencing property; it is private, and in this file it is used only
     * for the static properties field.
     */
    private EntityProperties() {
      super(null);
    }

    @Override
    public String getEntityName() {
      return "inboundMarketMessageRelatedObject";
    }

    @Override
    public final Property[] getAllProperties() {
      // Returns a copy, so a caller that overwrites or reorders entries cannot change the shared
      // array that later callers see.
      return ALL_PROPERTIES.clone();
    }

    /**
     * Each key value column is declared with length 254, the same limit the DTO setters pass on;
     * the blank-padded table and column names are kept exactly as written.
     */
    public final StringProperty primaryKeyValue1 = new StringProperty(new SinglePropertyStaticMetadata(this, "primaryKeyValue1", "F1_MKTMSG_IN_REL_OBJ          ", "PK_VALUE1                     ", false, 254, 0));

    public final StringProperty primaryKeyValue3 = new StringProperty(new SinglePropertyStaticMetadata(this, "primaryKeyValue3", "F1_MKTMSG_IN_REL_OBJ          ", "PK_VALUE3                     ", false, 254, 0));

    public final StringProperty primaryKeyValue5 = new StringProperty(new SinglePropertyStaticMetadata(this, "primaryKeyValue5", "F1_MKTMSG_IN_REL_OBJ          ", "PK_VALUE5                     ", false, 254, 0));

    public final StringProperty primaryKeyValue2 = new StringProperty(new SinglePropertyStaticMetadata(this, "primaryKeyValue2", "F1_MKTMSG_IN_REL_OBJ          ", "PK_VALUE2                     ", false, 254, 0));

    public final StringProperty primaryKeyValue4 = new StringProperty(new SinglePropertyStaticMetadata(this, "primaryKeyValue4", "F1_MKTMSG_IN_REL_OBJ          ", "PK_VALUE4                     ", false, 254, 0));

    /**
     * Not one of the composite id parts, since the id holds only the message, the type and the
     * sequence.
     */
    public final MaintenanceObject.EntityProperties.ReferenceProperty maintenanceObjectId = new MaintenanceObject.EntityProperties.ReferenceProperty(this, "maintenanceObjectId", "F1_MKTMSG_IN_REL_OBJ          ", "F1T767R02   ", "F1  ", false, false);

    public final IdProperty<InboundMarketMessageRelatedObject> id = new IdProperty<InboundMarketMessageRelatedObject>(this, "F1_MKTMSG_IN_REL_OBJ          ", "F1T767P0    ", "F1  ");

    /**
     * marketRelatedObjectType, sequence and marketMessageId pass true where the key strings pass
     * false, and these three match the parts of InboundMarketMessageRelatedObject_Id.
     */
    public final LookupProperty<MarketRelatedObjectTypeLookup> marketRelatedObjectType = new LookupProperty<MarketRelatedObjectTypeLookup>(new SinglePropertyStaticMetadata(this, "marketRelatedObjectType", "F1_MKTMSG_IN_REL_OBJ          ", "MKT_REL_OBJ_TYPE_FLG          ", true, 4, 0));

    public final IntegerProperty sequence = new IntegerProperty(new SinglePropertyStaticMetadata(this, "sequence", "F1_MKTMSG_IN_REL_OBJ          ", "SEQNO                         ", true, 5, 0));

    public final InboundMarketMessage.EntityProperties.ReferenceProperty marketMessageId = new InboundMarketMessage.EntityProperties.ReferenceProperty(this, "marketMessageId", "F1_MKTMSG_IN_REL_OBJ          ", "F1T767R01   ", "F1  ", true, false);

    public final VersionProperty version = new VersionProperty(this, "F1_MKTMSG_IN_REL_OBJ          ");

    /**
     * For relationship on Entity FK maintenanceObjectId using FK Name F1T767R02.
     *
     * This particular relationship is required.
     */
    public final MaintenanceObject.EntityProperties lookOnMaintenanceObject() {
      return new MaintenanceObject.EntityProperties(maintenanceObjectId);
    }

    /**
     * For relationship on Entity FK marketMessageId using FK Name F1T767R01.
     *
     * This particular relationship is required.
     */
    public final InboundMarketMessage.EntityProperties lookOnParentMarketMessage() {
      return new InboundMarketMessage.EntityProperties(marketMessageId);
    }

    /**
     * Must stay below every property field: instance initializers run in text order, so moving
     * this array higher would fill it with nulls. The order here is the order getAllProperties
     * hands out.
     */
    private final Property[] ALL_PROPERTIES = new Property[]{
    this.primaryKeyValue1, 
    this.primaryKeyValue3, 
    this.primaryKeyValue5, 
    this.primaryKeyValue2, 
    this.primaryKeyValue4, 
    this.maintenanceObjectId, 
    this.marketRelatedObjectType, 
    this.sequence, 
    this.marketMessageId, 
    this.id, 
    this.version};

    /**
     * A reference to this entity held by another holder. It acts as the new value, and getOldValue
     * supplies a second value with the same metadata that stands for the earlier state.
     */
    public static class ReferenceProperty extends ReferencePropertyValue {

      private ReferencePropertyValue oldValue;

      public ReferenceProperty(final PropertyHolder holder, final String propertyName, final String tableName, final String dbName, final String owner, final boolean isInPK, final boolean isOptional) {
        super(holder, propertyName, tableName, dbName, owner, isInPK, isOptional);
      }

      public ReferencePropertyValue getOldValue() {
        // The old value is created once, on first use, and then reused, so repeated wasChanged
        // calls compare against the same object.
        if (this.oldValue == null) {
          this.oldValue = new ReferencePropertyValue(getPropertyHolder(), getPropertyName(),
              getTableName(), getDbName(), getOwner(), isPKForeignKeyProperty(), isOptionalFKProperty());
        }
      
        return this.oldValue;
      }

      public Condition wasChanged() {
        // Built by negating the equality condition, so it holds when the current reference differs
        // from the old one.
        return isEqualTo(getOldValue()).not();
      }

      @Override
      public boolean isOldVersion() {
        // This object always reports itself as the new version and never as the old one;
        // comparisons against the earlier state go through getOldValue.
        return false;
      }
      
      @Override
      public boolean isNewVersion() {
        return true;
      }
    }

    public static class ReferencePropertyValue extends ManyToOnePropertyValue<InboundMarketMessageRelatedObject> {
      public ReferencePropertyValue(final PropertyHolder holder, final String propertyName, final String tableName, final String dbName, final String owner, final boolean isInPK, final boolean isOptional) {
        super(holder, propertyName, tableName, dbName, owner, isInPK, isOptional);
      }
      
      /**
       * Both overloads delegate to privateEqualTo: one compares with another reference value, the
       * other with a fixed id.
       */
      public Condition isEqualTo(ReferencePropertyValue value) {
        return privateEqualTo(value);
      }
      
      public Condition isEqualTo(InboundMarketMessageRelatedObject_Id id) {
        return privateEqualTo(id);
      }
      
      @Override
      public String getReferencedTableName() {
        // Unpadded table name, unlike the blank-padded names passed in the property metadata
        // above.
        return "F1_MKTMSG_IN_REL_OBJ";
      }
    }
  }
}
