/*
 * Declares the read-only view of an outbound message profile, a child entity that references an
 * outbound message type and a notification external id, together with a metadata holder that
 * describes each of its columns. The shared properties constant is built without a referencing
 * property. The lookOn methods build holders for the referenced entities that carry the reference
 * property they were reached through. ReferenceProperty pairs each reference with a lazily created
 * old value, so wasChanged can be expressed as a condition that compares the two.
 */
package com.norritec.base.domain.workflow.notificationExternalId;

import com.norritec.base.api.CompositeKeyedBusinessEntity;
import com.norritec.base.api.Property;
import com.norritec.base.api.SystemData;
import com.norritec.base.api.Versioned;
import com.norritec.base.api.changehandling.Condition;
import com.norritec.base.api.changehandling.IdProperty;
import com.norritec.base.api.changehandling.LookupProperty;
import com.norritec.base.api.changehandling.ManyToOnePropertyValue;
import com.norritec.base.api.changehandling.StringProperty;
import com.norritec.base.api.changehandling.VersionProperty;
import com.norritec.base.api.lookup.CustomizationOwnerLookup;
import com.norritec.base.api.lookup.DateTimeFormatLookup;
import com.norritec.base.api.lookup.JsonConversionMethodLookup;
import com.norritec.base.api.lookup.NamespaceFlagLookup;
import com.norritec.base.api.lookup.OutboundMessageProcessingMethodLookup;
import com.norritec.base.domain.batch.batchControl.BatchControl;
import com.norritec.base.domain.batch.batchControl.BatchControl_Id;
import com.norritec.base.domain.outboundMessage.outboundMessageType.OutboundMessageType;
import com.norritec.base.domain.xai.xaiSender.XaiSender;
import com.norritec.base.domain.xai.xaiSender.XaiSender_Id;
import com.norritec.base.support.api.OwnedChildEntity;
import com.norritec.base.support.api.SinglePropertyStaticMetadata;
import com.norritec.base.support.changehandlers.PropertyHolder;

/**
 * Only getters and fetch methods are declared, so callers read through this interface; the fetch
 * methods return the related entities behind the id getters.
 */
public interface OutboundMessageProfile extends CompositeKeyedBusinessEntity<OutboundMessageProfile>, OwnedChildEntity<OutboundMessageProfile>, SystemData, Versioned {
  /**
   * Interface fields are implicitly public static final, so this single holder, built by the
   * private constructor with a null referencing property, is shared by every user of the
   * interface.
   */
  EntityProperties properties = new EntityProperties();
  
  OutboundMessageProfile_Id getId();
  
  OutboundMessageType fetchIdType();
  
  NotificationExternalId fetchIdNotificationExternal();
  
  OutboundMessageProcessingMethodLookup getProcessingMethod();
  
  String getOutboundMessageXSL();
  
  String getOutboundMessageResponseXSL();
  
  String getOutboundMessageSchema();
  
  DateTimeFormatLookup getDateTimeFormat();
  
  String getRequestSchemaName();
  
  String getResponseSchemaName();
  
  JsonConversionMethodLookup getJsonConversionMethod();
  
  String getWsdlFileName();
  
  NamespaceFlagLookup getNamespaceOption();
  
  CustomizationOwnerLookup getCustomizationOwner();
  
  XaiSender_Id getXaiSenderId();
  
  XaiSender fetchXaiSender();
  
  BatchControl_Id getBatchControlId();
  
  BatchControl fetchBatchControl();
  
  OutboundMessageProfile_DTO getDTO();
  
  /**
   * Each public field describes one column by its property name, table name and column name, with
   * the strings passed to the metadata exactly as written, trailing blanks included.
   */
  public static class EntityProperties extends PropertyHolder<OutboundMessageProfile> {
    public EntityProperties(Property<OutboundMessageProfile> referencingProperty) {
      super(referencingProperty);
    }
    
    /**
     * Private, so only the interface constant uses the root form without a referencing property;
     * every other holder goes through the public constructor.
     */
    private EntityProperties() {
      super(null);
    }
    
    public String getEntityName() {
      return "outboundMessageProfile";
    }
    
    public final Property[] getAllProperties() {
      // Returns a copy, so a caller can reorder or overwrite the array without changing what later
      // callers receive.
      return (Property[])this.ALL_PROPERTIES.clone();
    }
    
    public final LookupProperty<OutboundMessageProcessingMethodLookup> processingMethod = new LookupProperty(new SinglePropertyStaticMetadata(this, "processingMethod", "F1_EXTSYS_OUTMSG_PROF         ", "OUTMSG_PROC_METH_FLG          ", false, 4, 0));
    
    public final StringProperty outboundMessageXSL = new StringProperty(new SinglePropertyStaticMetadata(this, "outboundMessageXSL", "F1_EXTSYS_OUTMSG_PROF         ", "OUTMSG_XSL                    ", false, 100, 0));
    
    public final StringProperty outboundMessageResponseXSL = new StringProperty(new SinglePropertyStaticMetadata(this, "outboundMessageResponseXSL", "F1_EXTSYS_OUTMSG_PROF         ", "OUTMSG_RESP_XSL               ", false, 100, 0));
    
    public final StringProperty outboundMessageSchema = new StringProperty(new SinglePropertyStaticMetadata(this, "outboundMessageSchema", "F1_EXTSYS_OUTMSG_PROF         ", "OUTMSG_SCHEMA                 ", false, 100, 0));
    
    public final LookupProperty<DateTimeFormatLookup> dateTimeFormat = new LookupProperty(new SinglePropertyStaticMetadata(this, "dateTimeFormat", "F1_EXTSYS_OUTMSG_PROF         ", "DTTM_FORMAT_FLG               ", false, 4, 0));
    
    public final StringProperty requestSchemaName = new StringProperty(new SinglePropertyStaticMetadata(this, "requestSchemaName", "F1_EXTSYS_OUTMSG_PROF         ", "REQ_SCHEMA_NAME               ", false, 30, 0));
    
    public final StringProperty responseSchemaName = new StringProperty(new SinglePropertyStaticMetadata(this, "responseSchemaName", "F1_EXTSYS_OUTMSG_PROF         ", "RES_SCHEMA_NAME               ", false, 30, 0));
    
    public final LookupProperty<JsonConversionMethodLookup> jsonConversionMethod = new LookupProperty(new SinglePropertyStaticMetadata(this, "jsonConversionMethod", "F1_EXTSYS_OUTMSG_PROF         ", "JSON_CONVRSN_METH_FLG         ", false, 4, 0));
    
    public final StringProperty wsdlFileName = new StringProperty(new SinglePropertyStaticMetadata(this, "wsdlFileName", "F1_EXTSYS_OUTMSG_PROF         ", "WSDL_FILE_NAME                ", false, 250, 0));
    
    public final LookupProperty<NamespaceFlagLookup> namespaceOption = new LookupProperty(new SinglePropertyStaticMetadata(this, "namespaceOption", "F1_EXTSYS_OUTMSG_PROF         ", "NAMESPACE_FLG                 ", false, 4, 0));
    
    public final LookupProperty<CustomizationOwnerLookup> customizationOwner = new LookupProperty(new SinglePropertyStaticMetadata(this, "customizationOwner", "F1_EXTSYS_OUTMSG_PROF         ", "OWNER_FLG                     ", false, 4, 0));
    
    /**
     * Reference properties also take a constraint name and an owner code, in place of the length
     * arguments used by the plain columns above.
     */
    public final XaiSender.EntityProperties.ReferenceProperty xaiSenderId = new XaiSender.EntityProperties.ReferenceProperty(this, "xaiSenderId", "F1_EXTSYS_OUTMSG_PROF         ", "F1_CF1013R04", "F1  ", false, true);
    
    public final BatchControl.EntityProperties.ReferenceProperty batchControlId = new BatchControl.EntityProperties.ReferenceProperty(this, "batchControlId", "F1_EXTSYS_OUTMSG_PROF         ", "F1_CF1013R03", "F1  ", false, true);
    
    public final IdProperty<OutboundMessageProfile> id = new IdProperty(this, "F1_EXTSYS_OUTMSG_PROF         ", "F1_CFC013P0 ", "F1  ");
    
    public final OutboundMessageType.EntityProperties.ReferenceProperty typeId = new OutboundMessageType.EntityProperties.ReferenceProperty(this, "typeId", "F1_EXTSYS_OUTMSG_PROF         ", "F1_CF1013R02", "F1  ", true, false);
    
    public final NotificationExternalId.EntityProperties.ReferenceProperty notificationExternalId = new NotificationExternalId.EntityProperties.ReferenceProperty(this, "notificationExternalId", "F1_EXTSYS_OUTMSG_PROF         ", "F1_CF1013R01", "F1  ", true, false);
    
    public final VersionProperty version = new VersionProperty(this, "F1_EXTSYS_OUTMSG_PROF         ");
    
    /**
     * Each call builds a new holder for the sender's columns whose referencing property is
     * xaiSenderId; nothing is cached, so repeated calls return distinct objects.
     */
    public final XaiSender.EntityProperties lookOnXaiSender() {
      return new XaiSender.EntityProperties(this.xaiSenderId);
    }
    
    public final BatchControl.EntityProperties lookOnBatchControl() {
      return new BatchControl.EntityProperties(this.batchControlId);
    }
    
    /**
     * Same pattern for the type reference: a new holder on every call, linked through typeId.
     */
    public final OutboundMessageType.EntityProperties lookOnParentType() {
      return new OutboundMessageType.EntityProperties(this.typeId);
    }
    
    public final NotificationExternalId.EntityProperties lookOnParentNotificationExternal() {
      return new NotificationExternalId.EntityProperties(this.notificationExternalId);
    }
    
    /**
     * Must stay after every field it lists, because field initializers run in textual order and
     * moving this array above them would fill it with nulls. Its order (plain columns, then
     * references, then id and version) is the order getAllProperties returns.
     */
    private final Property[] ALL_PROPERTIES = { this.processingMethod, this.outboundMessageXSL, this.outboundMessageResponseXSL, this.outboundMessageSchema, this.dateTimeFormat, this.requestSchemaName, this.responseSchemaName, this.jsonConversionMethod, this.wsdlFileName, this.namespaceOption, this.customizationOwner, this.xaiSenderId, this.batchControlId, this.typeId, this.notificationExternalId, this.id, this.version };
    
    /**
     * Adds change tracking to the value class: this object stands for the current reference value,
     * and getOldValue supplies the prior one.
     */
    public static class ReferenceProperty extends ReferencePropertyValue {
      /**
       * Created on first use and reused afterwards; it carries the same metadata as this property.
       */
      private OutboundMessageProfile.EntityProperties.ReferencePropertyValue oldValue;
      
      public ReferenceProperty(PropertyHolder holder, String propertyName, String tableName, String dbName, String owner, boolean isInPK, boolean isOptional) {
        super(holder, propertyName, tableName, dbName, owner, isInPK, isOptional);
      }
      
      public OutboundMessageProfile.EntityProperties.ReferencePropertyValue getOldValue() {
        // Built from this property's own holder, name, table, column, owner and flags, so both
        // sides of the comparison refer to the same column.
        if (this.oldValue == null)
          this.oldValue = new OutboundMessageProfile.EntityProperties.ReferencePropertyValue(getPropertyHolder(), getPropertyName(), getTableName(), getDbName(), getOwner(), isPKForeignKeyProperty(), isOptionalFKProperty()); 
        return this.oldValue;
      }
      
      public Condition wasChanged() {
        // Built as a negated equality Condition rather than evaluated here, so the comparison is
        // only described, not performed, by this call.
        return isEqualTo(getOldValue()).not();
      }
      
      /**
       * Together with isNewVersion, marks this object as the current side of the pair; the old
       * side is the separate object returned by getOldValue.
       */
      public boolean isOldVersion() {
        return false;
      }
      
      public boolean isNewVersion() {
        return true;
      }
    }
    
    /**
     * Both isEqualTo overloads build a condition through privateEqualTo, accepting either another
     * reference value or a concrete profile id.
     */
    public static class ReferencePropertyValue extends ManyToOnePropertyValue<OutboundMessageProfile> {
      public ReferencePropertyValue(PropertyHolder holder, String propertyName, String tableName, String dbName, String owner, boolean isInPK, boolean isOptional) {
        super(holder, propertyName, tableName, dbName, owner, isInPK, isOptional);
      }
      
      public Condition isEqualTo(OutboundMessageProfile.EntityProperties.ReferencePropertyValue other) {
        return privateEqualTo(other);
      }
      
      public Condition isEqualTo(OutboundMessageProfile_Id id) {
        return privateEqualTo(id);
      }
      
      public String getReferencedTableName() {
        // Returns the table name without the trailing blanks used in the column metadata above.
        return "F1_EXTSYS_OUTMSG_PROF";
      }
    }
  }
}
