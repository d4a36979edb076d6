/*
 * Declares the receiver response entity, whose key parts are reached through fetchIdXaiSender,
 * fetchIdReceiver and fetchIdOnEvent, together with its property metadata for change handling.
 * EntityProperties has one static shared instance, and further instances are made when another
 * entity navigates to a response. Each property records table CI_XAI_RCVR_RSP and its column
 * codes, and ALL_PROPERTIES collects them for getAllProperties. The lookOnParent methods build the
 * sender or receiver property holder tied to this entity's reference property, so conditions can
 * walk from a response to its parents. ReferenceProperty and ReferencePropertyValue let other
 * entities refer to a response and compare its old and new values.
 */
package com.norritec.base.domain.xai.xaiReceiver;

import com.norritec.base.api.CompositeKeyedBusinessEntity;
import com.norritec.base.api.Property;
import com.norritec.base.api.Versioned;
import com.norritec.base.api.changehandling.Condition;
import com.norritec.base.api.changehandling.IdProperty;
import com.norritec.base.api.changehandling.LookupProperty;
import com.norritec.base.api.changehandling.ManyToOnePropertyValue;
import com.norritec.base.api.changehandling.VersionProperty;
import com.norritec.base.api.lookup.OnEventLookup;
import com.norritec.base.domain.xai.xaiSender.XaiSender;
import com.norritec.base.support.api.OwnedChildEntity;
import com.norritec.base.support.api.SinglePropertyStaticMetadata;
import com.norritec.base.support.changehandlers.PropertyHolder;

public abstract interface XaiReceiverResponse
  extends CompositeKeyedBusinessEntity<XaiReceiverResponse>,
  OwnedChildEntity<XaiReceiverResponse>, Versioned {
  /**
   * Shared holder built through the private constructor, so it has no referencing property.
   */
  public static final EntityProperties properties = new EntityProperties();

  public abstract XaiReceiverResponse_Id getId();

  public abstract XaiSender fetchIdXaiSender();

  public abstract XaiReceiver fetchIdReceiver();

  public abstract OnEventLookup fetchIdOnEvent();

  public abstract XaiReceiverResponse_DTO getDTO();

  public static class EntityProperties extends PropertyHolder<XaiReceiverResponse> {
    /**
     * Used when navigating from another entity, which passes its own reference property here.
     */
    public EntityProperties(Property<XaiReceiverResponse> referencingProperty) {
      super(referencingProperty);
    }

    private EntityProperties() {
      super(null);
    }

    public String getEntityName() {
      return "xaiReceiverResponse";
    }

    public final Property[] getAllProperties() {
      // Returns a copy, so callers cannot replace or reorder entries of the array shared by this
      // holder.
      return ALL_PROPERTIES.clone();
    }

    public final XaiSender.EntityProperties lookOnParentXaiSender() {
      // The sender holder made here is tied to xaiSenderId, so its properties are reached through
      // a response's sender reference.
      return new XaiSender.EntityProperties(xaiSenderId);
    }

    public final XaiReceiver.EntityProperties lookOnParentReceiver() {
      return new XaiReceiver.EntityProperties(receiverId);
    }

    public final IdProperty<XaiReceiverResponse> id = new IdProperty(this,
      "CI_XAI_RCVR_RSP               ", "CI_CXC969P0 ", "F1  ");
    public final LookupProperty<OnEventLookup> onEvent = new LookupProperty(
      new SinglePropertyStaticMetadata(this, "onEvent", "CI_XAI_RCVR_RSP               ",
        "ON_EVENT_FLG                  ", true, 4, 0));
    /**
     * Both references are flagged as part of the primary key and as not optional.
     */
    public final XaiSender.EntityProperties.ReferenceProperty xaiSenderId = new XaiSender.EntityProperties.ReferenceProperty(
      this, "xaiSenderId", "CI_XAI_RCVR_RSP               ", "CI_C0049291 ", "F1  ", true,
      false);
    public final XaiReceiver.EntityProperties.ReferenceProperty receiverId = new XaiReceiver.EntityProperties.ReferenceProperty(
      this, "receiverId", "CI_XAI_RCVR_RSP               ", "CI_C0049290 ", "F1  ", true, false);
    public final VersionProperty version = new VersionProperty(this, "CI_XAI_RCVR_RSP               ");

    /**
     * Field initializers run in textual order, so every property above is already set when this
     * array is built; moving the line above them would fill it with nulls.
     */
    private final Property[] ALL_PROPERTIES = { onEvent, xaiSenderId, receiverId, id, version };

    /**
     * Reference to a response as seen from another entity. It stands for the new value and creates
     * a twin value object for the old one when first needed.
     */
    public static class ReferenceProperty extends XaiReceiverResponse.EntityProperties.ReferencePropertyValue {
      private XaiReceiverResponse.EntityProperties.ReferencePropertyValue oldValue;

      public ReferenceProperty(PropertyHolder holder, String propertyName, String tableName,
        String dbName, String owner, boolean isInPK, boolean isOptional) {
        super(holder, propertyName, tableName, dbName, owner, isInPK, isOptional);
      }

      public XaiReceiverResponse.EntityProperties.ReferencePropertyValue getOldValue() {
        // Built on first call from this property's own metadata and reused afterwards.
        if (this.oldValue == null) {
          this.oldValue = new XaiReceiverResponse.EntityProperties.ReferencePropertyValue(
            getPropertyHolder(), getPropertyName(), getTableName(), getDbName(), getOwner(),
            isPKForeignKeyProperty(), isOptionalFKProperty());
        }
        return this.oldValue;
      }

      public Condition wasChanged() {
        // A change means the value differs from the old one, for example a reference moved from
        // one response key to another.
        return isEqualTo(getOldValue()).not();
      }

      /**
       * Always the new side of a comparison; the old side is the object returned by getOldValue.
       */
      public boolean isOldVersion() {
        return false;
      }

      public boolean isNewVersion() {
        return true;
      }
    }

    /**
     * Offers equality conditions against another reference value or directly against a response
     * key.
     */
    public static class ReferencePropertyValue extends ManyToOnePropertyValue<XaiReceiverResponse> {
      public ReferencePropertyValue(PropertyHolder holder, String propertyName, String tableName,
        String dbName, String owner, boolean isInPK, boolean isOptional) {
        super(holder, propertyName, tableName, dbName, owner, isInPK, isOptional);
      }

      public Condition isEqualTo(XaiReceiverResponse.EntityProperties.ReferencePropertyValue other) {
        return privateEqualTo(other);
      }

      public Condition isEqualTo(XaiReceiverResponse_Id id) {
        return privateEqualTo(id);
      }

      public String getReferencedTableName() {
        // The table name here is unpadded, unlike the padded names passed in the metadata above.
        return "CI_XAI_RCVR_RSP";
      }
    }
  }
}
