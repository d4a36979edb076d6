/*
 * Interface of the outbound message error parameter entity, plus its static metadata holder.
 * EntityProperties declares one property object per column of F1_OUTMSG_ERRPARM, plus the id and
 * the version, and gathers them in ALL_PROPERTIES, which getAllProperties hands out as a copy. The
 * shared static instance has no referencing property. The public constructor builds a holder
 * reached through a reference, which is how lookOnParentOutboundMessage reaches the parent
 * message. The nested reference types let other entities point at a parameter and compare its old
 * and new key.
 */
package com.norritec.base.domain.outboundMessage.outboundMessage;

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
import com.norritec.base.api.lookup.MessageParameterTypeLookup;
import com.norritec.base.support.api.OwnedChildEntity;
import com.norritec.base.support.api.SinglePropertyStaticMetadata;
import com.norritec.base.support.changehandlers.PropertyHolder;

import java.math.BigInteger;

/**
 * A parameter of the error message of an outbound message, in sequence order.
 */
public interface OutboundMessageMessageParameter extends CompositeKeyedBusinessEntity<OutboundMessageMessageParameter>, OwnedChildEntity<OutboundMessageMessageParameter>, Versioned {

  /**
   * Shared holder, built with the private constructor, so its referencing property is null.
   */
  public static final EntityProperties properties = new EntityProperties();


  public OutboundMessageMessageParameter_Id getId();

  public OutboundMessage fetchIdOutboundMessage();

  public BigInteger fetchIdSequence();

  public String getMessageParameterValue();

  public MessageParameterTypeLookup getMessageParameterType();

  @Override
  public OutboundMessageMessageParameter_DTO getDTO();

  public static class EntityProperties extends PropertyHolder<OutboundMessageMessageParameter> {

    public EntityProperties(Property<OutboundMessageMessageParameter> referencingProperty) {
      super(referencingProperty);
    }

    /**
     * Only for the shared static properties instance, which has no referencing property.
     */
    private EntityProperties() {
      super(null);
    }

    @Override
    public String getEntityName() {
      return "outboundMessageMessageParameter";
    }

    /**
     * Returns a copy, so callers cannot replace entries in the shared array.
     */
    @Override
    public final Property[] getAllProperties() {
      return ALL_PROPERTIES.clone();
    }

    /**
     * The boolean argument is true only for sequence, the one simple property that is also part of
     * the composite id. The 2000 here is the same limit the DTO setter applies to the value.
     */
    public final StringProperty messageParameterValue = new StringProperty(new SinglePropertyStaticMetadata(this, "messageParameterValue",
        "F1_OUTMSG_ERRPARM             ", "MSG_PARM_VAL                  ", false, 2000, 0));

    public final LookupProperty<MessageParameterTypeLookup> messageParameterType = new LookupProperty<MessageParameterTypeLookup>(new SinglePropertyStaticMetadata(this, "messageParameterType",
        "F1_OUTMSG_ERRPARM             ", "MSG_PARM_TYP_FLG              ", false, 4, 0));

    public final IntegerProperty sequence = new IntegerProperty(new SinglePropertyStaticMetadata(this, "sequence",
        "F1_OUTMSG_ERRPARM             ", "SEQ_NUM                       ", true, 3, 0));

    /**
     * Points to the owning outbound message, which is the other part of the composite key.
     */
    public final OutboundMessage.EntityProperties.ReferenceProperty outboundMessageId = new OutboundMessage.EntityProperties.ReferenceProperty(this,
        "outboundMessageId", "F1_OUTMSG_ERRPARM             ", "F1_CFT011R01", "F1  ", true, false);

    /**
     * Each call returns a new parent holder whose referencing property is outboundMessageId.
     */
    public final OutboundMessage.EntityProperties lookOnParentOutboundMessage() {
      return new OutboundMessage.EntityProperties(outboundMessageId);
    }

    public final IdProperty<OutboundMessageMessageParameter> id = new IdProperty<OutboundMessageMessageParameter>(this, "F1_OUTMSG_ERRPARM             ", "F1_CFT011P0 ", "F1  ");

    public final VersionProperty version = new VersionProperty(this, "F1_OUTMSG_ERRPARM             ");

    /**
     * Must stay after every property field: field initializers run in textual order.
     */
    private final Property[] ALL_PROPERTIES = {messageParameterValue, messageParameterType, sequence, outboundMessageId, id, version};

    /**
     * A many-to-one value held by another entity that points at a parameter; isEqualTo compares it
     * either with another such value or with a fixed id.
     */
    public static class ReferencePropertyValue extends ManyToOnePropertyValue<OutboundMessageMessageParameter> {
      public ReferencePropertyValue(PropertyHolder holder, String propertyName, String tableName, String dbName, String owner,
          boolean isInPK, boolean isOptional) {
        super(holder, propertyName, tableName, dbName, owner, isInPK, isOptional);
      }

      public Condition isEqualTo(ReferencePropertyValue other) {
        return privateEqualTo(other);
      }

      public Condition isEqualTo(OutboundMessageMessageParameter_Id id) {
        return privateEqualTo(id);
      }

      /**
       * The table name here is not padded, unlike the table names in the column metadata above.
       */
      @Override
      public String getReferencedTableName() {
        return "F1_OUTMSG_ERRPARM";
      }
    }

    /**
     * Adds the old value of the same reference, so wasChanged can test whether the old value
     * differs from the current one.
     */
    public static class ReferenceProperty extends ReferencePropertyValue {
      /**
       * Created on first use and cached for this property instance.
       */
      private ReferencePropertyValue oldValue;

      public ReferenceProperty(PropertyHolder holder, String propertyName, String tableName, String dbName, String owner,
          boolean isInPK, boolean isOptional) {
        super(holder, propertyName, tableName, dbName, owner, isInPK, isOptional);
      }

      public ReferencePropertyValue getOldValue() {
        if (oldValue == null) {
          // Built from this property's own metadata, so both sides of wasChanged describe the same
          // column.
          oldValue = new ReferencePropertyValue(getPropertyHolder(), getPropertyName(), getTableName(), getDbName(), getOwner(),
              isPKForeignKeyProperty(), isOptionalFKProperty());
        }
        return oldValue;
      }

      public Condition wasChanged() {
        return isEqualTo(getOldValue()).not();
      }

      /**
       * This property stands for the new value, and getOldValue supplies the other side.
       */
      @Override
      public boolean isOldVersion() {
        return false;
      }

      @Override
      public boolean isNewVersion() {
        return true;
      }
    }
  }
}
