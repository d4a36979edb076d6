/*
 * Declares the inbound market message data entity, which is keyed by its owning message and a
 * market data type, is versioned, and holds an XML document. The nested EntityProperties describes
 * each property with its table and column so it can take part in change-handling conditions.
 * ReferenceProperty and ReferencePropertyValue let other entities point at this one, and
 * ReferenceProperty keeps a separate old value so that wasChanged can compare the two.
 */
package com.norritec.base.domain.market.inboundMarketMessage;

import com.norritec.base.api.CompositeKeyedBusinessEntity;
import com.norritec.base.api.Property;
import com.norritec.base.api.Versioned;
import com.norritec.base.api.changehandling.Condition;
import com.norritec.base.api.changehandling.IdProperty;
import com.norritec.base.api.changehandling.LookupProperty;
import com.norritec.base.api.changehandling.ManyToOnePropertyValue;
import com.norritec.base.api.changehandling.VersionProperty;
import com.norritec.base.api.changehandling.XMLTypeProperty;
import com.norritec.base.api.lookup.MarketDataTypeLookup;
import com.norritec.base.support.api.OwnedChildEntity;
import com.norritec.base.support.api.SinglePropertyStaticMetadata;
import com.norritec.base.support.changehandlers.PropertyHolder;

public interface InboundMarketMessageData extends
    CompositeKeyedBusinessEntity<InboundMarketMessageData>, OwnedChildEntity<InboundMarketMessageData>,
    Versioned {

  public InboundMarketMessageData_Id getId();

  /**
   * This shared root instance has no referencing property, because the private constructor passes
   * null.
   */
  public static final EntityProperties properties = new EntityProperties();

  public static class EntityProperties extends PropertyHolder<InboundMarketMessageData>{
    /**
     * Used when another entity's property leads to this one, in the way lookOnParentMarketMessage
     * does for the message.
     */
    public EntityProperties(Property<InboundMarketMessageData> referencingProperty) {
      super(referencingProperty);
    }

    private EntityProperties() {
      super(null);
    }

    public String getEntityName() {
      return "inboundMarketMessageData";
    }

    /**
     * @return the properties as an array for this class.  note that the properties from
     * super entity are not returned.
     */
    public final Property[] getAllProperties(){
      // A copy is returned so that callers cannot alter the shared array.
      return ALL_PROPERTIES.clone();
    }

    /**
     * Stands for the new-value side of a reference. The old-value side is a plain
     * ReferencePropertyValue, created lazily with the same holder, names and flags, and then
     * reused.
     */
    public static class ReferenceProperty extends ReferencePropertyValue {
      private ReferencePropertyValue oldValue;
      public ReferenceProperty(PropertyHolder holder, String propertyName, String tableName, String dbName, String owner,
          boolean isInPK, boolean isOptional) {
        super(holder, propertyName, tableName, dbName, owner, isInPK, isOptional);
      }

      public ReferencePropertyValue getOldValue() {
        if (oldValue == null) {
          oldValue = new ReferencePropertyValue(getPropertyHolder(), getPropertyName(), getTableName(), getDbName(), getOwner(), isPKForeignKeyProperty(), isOptionalFKProperty());
        }
        return oldValue;
      }

      public Condition wasChanged() {
        // Builds a condition that is true when the current reference differs from the old one.
        return isEqualTo(getOldValue()).not();
      }

      /**
       * This side reports itself as the new version, never the old one.
       */
      public boolean isOldVersion(){
        return false;
      }

      public boolean isNewVersion(){
        return true;
      }
    }

    public static class ReferencePropertyValue extends ManyToOnePropertyValue<InboundMarketMessageData> {
      public ReferencePropertyValue(PropertyHolder holder, String propertyName, String tableName, String dbName, String owner,
          boolean isInPK, boolean retrieveEntityWhenUsedAsPK) {
        super(holder, propertyName, tableName, dbName, owner, isInPK, retrieveEntityWhenUsedAsPK);
      }

      /**
       * Both overloads hand the comparison to privateEqualTo, against either another reference
       * value or a concrete id.
       */
      public Condition isEqualTo(ReferencePropertyValue other) {
        return privateEqualTo(other);
      }

      public Condition isEqualTo(InboundMarketMessageData_Id id) {
        return privateEqualTo(id);
      }

      public String getReferencedTableName() {
        return "F1_MKTMSG_IN_DATA";
      }

    }

    /**
     * The XML document is described as living in the MKT_MSG_DATA column of the entity's table.
     */
    public final XMLTypeProperty marketMessageData = new XMLTypeProperty(
        new SinglePropertyStaticMetadata(this, "marketMessageData", "F1_MKTMSG_IN_DATA             ", "MKT_MSG_DATA                  ", false, 2000, 0));

    public final IdProperty<InboundMarketMessageData> id = new IdProperty<InboundMarketMessageData>(this, "F1_MKTMSG_IN_DATA             ", "F1T761P0    ", "F1  ");

    /**
     * The market data type is a lookup in the MKT_DATA_TYPE_FLG column and is one of the two parts
     * of the key.
     */
    public final LookupProperty<MarketDataTypeLookup> marketDataType = new LookupProperty<MarketDataTypeLookup>(
        new SinglePropertyStaticMetadata(this, "marketDataType", "F1_MKTMSG_IN_DATA             ", "MKT_DATA_TYPE_FLG             ", true, 4, 0));

    /**
     * Each call builds a fresh set of message properties that is reached through marketMessageId,
     * so conditions can test fields of the parent message.
     */
    public final InboundMarketMessage.EntityProperties lookOnParentMarketMessage() {
      return new InboundMarketMessage.EntityProperties(marketMessageId);
    }

    /**
     * Declared with its key flag set, matching the marketMessageId entry that the id class lists
     * as its many-to-one key part.
     */
    public final InboundMarketMessage.EntityProperties.ReferenceProperty marketMessageId = new InboundMarketMessage.EntityProperties.ReferenceProperty(this, "marketMessageId" , "F1_MKTMSG_IN_DATA             ", "F1T761R01   ", "F1  ", true, false);

    public final VersionProperty version = new VersionProperty(this, "F1_MKTMSG_IN_DATA             ");

    /**
     * This field must stay below the properties it lists, because Java initializes instance fields
     * in textual order. Placed higher, the array would hold nulls.
     */
    private final Property[] ALL_PROPERTIES = new Property[] {
        marketMessageData,
        marketDataType,
        marketMessageId,
        id,
        version,
    };
  }

  /**
   * Both fetchId methods return the parts of the composite key: the owning message and the data
   * type.
   */
  public InboundMarketMessage fetchIdMarketMessage();

  public MarketDataTypeLookup fetchIdMarketDataType();

  /**
   * @return the value for the "marketMessageData" property
   */
  public org.w3c.dom.Document getMarketMessageData();

  public InboundMarketMessageData_DTO getDTO();
}
