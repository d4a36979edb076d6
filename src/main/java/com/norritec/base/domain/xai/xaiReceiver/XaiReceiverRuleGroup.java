/*
 * Declares the receiver rule group entity, keyed through fetchIdGroup and fetchIdReceiver and
 * carrying a priority, along with its property metadata for change handling. EntityProperties has
 * one static shared instance, plus further instances created when another entity navigates to a
 * rule group. Each property names table CI_XAI_RCVR_RGRP with its column codes, and ALL_PROPERTIES
 * collects them for getAllProperties. lookOnParentGroup and lookOnParentReceiver return parent
 * property holders tied to this entity's references, so conditions can follow them. The nested
 * reference classes let other entities point to a rule group and compare old against new values.
 */
package com.norritec.base.domain.xai.xaiReceiver;

import com.norritec.base.api.CompositeKeyedBusinessEntity;
import com.norritec.base.api.Property;
import com.norritec.base.api.Versioned;
import com.norritec.base.api.changehandling.Condition;
import com.norritec.base.api.changehandling.IdProperty;
import com.norritec.base.api.changehandling.IntegerProperty;
import com.norritec.base.api.changehandling.ManyToOnePropertyValue;
import com.norritec.base.api.changehandling.VersionProperty;
import com.norritec.base.domain.xai.xaiRuleGroup.XaiRuleGroup;
import com.norritec.base.support.api.OwnedChildEntity;
import com.norritec.base.support.api.SinglePropertyStaticMetadata;
import com.norritec.base.support.changehandlers.PropertyHolder;

import java.math.BigInteger;

public abstract interface XaiReceiverRuleGroup
  extends CompositeKeyedBusinessEntity<XaiReceiverRuleGroup>,
  OwnedChildEntity<XaiReceiverRuleGroup>, Versioned {
  /**
   * Static holder built with no referencing property; navigation from other entities uses the
   * public constructor.
   */
  public static final EntityProperties properties = new EntityProperties();

  public abstract XaiReceiverRuleGroup_Id getId();

  public abstract XaiRuleGroup fetchIdGroup();

  public abstract XaiReceiver fetchIdReceiver();

  public abstract BigInteger getPriority();

  public abstract XaiReceiverRuleGroup_DTO getDTO();

  public static class EntityProperties extends PropertyHolder<XaiReceiverRuleGroup> {
    public EntityProperties(Property<XaiReceiverRuleGroup> referencingProperty) {
      super(referencingProperty);
    }

    private EntityProperties() {
      super(null);
    }

    public String getEntityName() {
      return "xaiReceiverRuleGroup";
    }

    public final Property[] getAllProperties() {
      // Hands out a copy, so changes by callers never reach the array shared by this holder.
      return ALL_PROPERTIES.clone();
    }

    public final XaiRuleGroup.EntityProperties lookOnParentGroup() {
      // Builds the rule group holder on top of groupId, so its properties are read through the
      // group reference.
      return new XaiRuleGroup.EntityProperties(groupId);
    }

    public final XaiReceiver.EntityProperties lookOnParentReceiver() {
      return new XaiReceiver.EntityProperties(receiverId);
    }

    /**
     * Priority is the only non-key value; the group and receiver references below are both key
     * parts and both required.
     */
    public final IntegerProperty priority = new IntegerProperty(new SinglePropertyStaticMetadata(
      this, "priority", "CI_XAI_RCVR_RGRP              ", "PRIORITY                      ", false, 3, 0));
    public final IdProperty<XaiReceiverRuleGroup> id = new IdProperty(this,
      "CI_XAI_RCVR_RGRP              ", "CI_CXC720P0 ", "F1  ");
    public final XaiRuleGroup.EntityProperties.ReferenceProperty groupId = new XaiRuleGroup.EntityProperties.ReferenceProperty(
      this, "groupId", "CI_XAI_RCVR_RGRP              ", "CI_C0050815 ", "F1  ", true, false);
    public final XaiReceiver.EntityProperties.ReferenceProperty receiverId = new XaiReceiver.EntityProperties.ReferenceProperty(
      this, "receiverId", "CI_XAI_RCVR_RGRP              ", "CI_C0050817 ", "F1  ", true, false);
    public final VersionProperty version = new VersionProperty(this, "CI_XAI_RCVR_RGRP              ");

    /**
     * Must stay after the property fields, because initializers run top to bottom and earlier
     * placement would capture nulls.
     */
    private final Property[] ALL_PROPERTIES = { priority, groupId, receiverId, id, version };

    /**
     * Reference to a rule group from another entity. It always acts as the new value, and its old
     * value is a separate object made on demand.
     */
    public static class ReferenceProperty extends XaiReceiverRuleGroup.EntityProperties.ReferencePropertyValue {
      private XaiReceiverRuleGroup.EntityProperties.ReferencePropertyValue oldValue;

      public ReferenceProperty(PropertyHolder holder, String propertyName, String tableName,
        String dbName, String owner, boolean isInPK, boolean isOptional) {
        super(holder, propertyName, tableName, dbName, owner, isInPK, isOptional);
      }

      public XaiReceiverRuleGroup.EntityProperties.ReferencePropertyValue getOldValue() {
        // Created once from the same holder, names and key flags as this property, then cached.
        if (this.oldValue == null) {
          this.oldValue = new XaiReceiverRuleGroup.EntityProperties.ReferencePropertyValue(
            getPropertyHolder(), getPropertyName(), getTableName(), getDbName(), getOwner(),
            isPKForeignKeyProperty(), isOptionalFKProperty());
        }
        return this.oldValue;
      }

      public Condition wasChanged() {
        // True when the current reference differs from the old one, for example after pointing to
        // another rule group key.
        return isEqualTo(getOldValue()).not();
      }

      /**
       * The old side is never this object; getOldValue supplies it.
       */
      public boolean isOldVersion() {
        return false;
      }

      public boolean isNewVersion() {
        return true;
      }
    }

    /**
     * Equality conditions against another reference value or against a rule group key.
     */
    public static class ReferencePropertyValue extends ManyToOnePropertyValue<XaiReceiverRuleGroup> {
      public ReferencePropertyValue(PropertyHolder holder, String propertyName, String tableName,
        String dbName, String owner, boolean isInPK, boolean isOptional) {
        super(holder, propertyName, tableName, dbName, owner, isInPK, isOptional);
      }

      public Condition isEqualTo(XaiReceiverRuleGroup.EntityProperties.ReferencePropertyValue other) {
        return privateEqualTo(other);
      }

      public Condition isEqualTo(XaiReceiverRuleGroup_Id id) {
        return privateEqualTo(id);
      }

      public String getReferencedTableName() {
        // Returns the bare table name, without the trailing spaces used in the metadata strings.
        return "CI_XAI_RCVR_RGRP";
      }
    }
  }
}
