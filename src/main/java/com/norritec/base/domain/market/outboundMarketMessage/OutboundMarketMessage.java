/*
 * Declares the outbound market message entity: its read-only accessors and a metadata holder
 * describing every persisted column, reference and child table. EntityProperties maps each
 * property name to a table and column, and links the entity to five referenced entities and six
 * child collections. The shared root holder is the static properties instance. The lookOn methods
 * build further holders bound to a reference, so a property path can step from this entity into
 * the one it points at. The nested ReferenceProperty and ReferencePropertyValue classes let other
 * entities point at this one and test whether that pointer changed.
 */
package com.norritec.base.domain.market.outboundMarketMessage;

import com.norritec.base.api.Property;
import com.norritec.base.api.SessionManagedEntity;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.Versioned;
import com.norritec.base.api.changehandling.BooleanProperty;
import com.norritec.base.api.changehandling.ChildCollectionProperty;
import com.norritec.base.api.changehandling.Condition;
import com.norritec.base.api.changehandling.DateProperty;
import com.norritec.base.api.changehandling.DateTimeProperty;
import com.norritec.base.api.changehandling.IdProperty;
import com.norritec.base.api.changehandling.IntegerProperty;
import com.norritec.base.api.changehandling.ManyToOnePropertyValue;
import com.norritec.base.api.changehandling.StringProperty;
import com.norritec.base.api.changehandling.VersionProperty;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.domain.common.businessObject.BusinessObject;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.market.marketMessageType.F1MarketMessageType;
import com.norritec.base.domain.market.marketMessageType.F1MarketMessageType_Id;
import com.norritec.base.domain.market.marketProcess.MarketProcess;
import com.norritec.base.domain.market.marketProcess.MarketProcess_Id;
import com.norritec.base.domain.outboundMessage.outboundMessage.OutboundMessage;
import com.norritec.base.domain.outboundMessage.outboundMessage.OutboundMessage_Id;
import com.norritec.base.domain.workflow.notificationExternalId.NotificationExternalId;
import com.norritec.base.domain.workflow.notificationExternalId.NotificationExternalId_Id;
import com.norritec.base.support.changehandlers.PropertyHolder;

import java.math.BigInteger;
import java.util.List;

/**
 * Entity contract with a simple key, session management and versioning; it declares only getters
 * and fetchers, no setters.
 */
public interface OutboundMarketMessage extends SimpleKeyedBusinessEntity<OutboundMarketMessage>, SessionManagedEntity, Versioned {
  /**
   * Root metadata holder shared by all users of this type; as an interface field it is implicitly
   * public and static, and it is built through the private constructor with no referencing
   * property.
   */
  static final OutboundMarketMessage.EntityProperties properties = new OutboundMarketMessage.EntityProperties();
  
  public OutboundMarketMessage_Id getId();
  
  public String getStatus();
  
  public String getMarketOrganization();
  
  public String getMarketParticipant();
  
  public DateTime getActualEffectiveDateTime();
  
  public DateTime getStatusDateTime();
  
  public String getMarketServiceType();
  
  public Date getIlmDate();
  
  public DateTime getCalculatedEffectiveDateTime();
  
  public Bool getIsEligibleForArchiving();
  
  public BigInteger getResendCount();
  
  public DateTime getMarketEffectiveDateTime();
  
  public DateTime getCreationDateTime();
  
  public String getMarketRegistrationNumber();
  
  public String getMarketJurisdiction();
  
  public String getMarketMessageSubType();
  
  public BusinessObject getBusinessObject();
  
  /**
   * Each of the four references from here on is exposed as an ID getter paired with a fetch method
   * returning the entity, whereas businessObject above has only a single getter returning the
   * entity type.
   */
  public OutboundMessage_Id getOutboundMessageId();
  
  public OutboundMessage fetchOutboundMessage();
  
  public MarketProcess_Id getMarketProcessId();
  
  public MarketProcess fetchMarketProcess();
  
  public F1MarketMessageType_Id getMarketMessageTypeId();
  
  public F1MarketMessageType fetchMarketMessageType();
  
  public NotificationExternalId_Id getNotificationExternalId();
  
  public NotificationExternalId fetchNotificationExternal();
  
  /**
   * The six collection getters below correspond one-to-one to the six ChildCollectionProperty
   * fields in EntityProperties, each backed by its own child table.
   */
  public OutboundMarketMessageCharacteristics getCharacteristics();
  
  /**
   * Returns a raw List filtered to one characteristic type; the element type is not fixed by this
   * signature.
   */
  public List getSortedCharacteristicsOfType(CharacteristicType characteristicType);
  
  public OutboundMarketMessageExternalReferences getExternalReferences();
  
  public OutboundMarketMessageMessageDetails getMessageDetails();
  
  public OutboundMarketMessageIdentifiers getIdentifiers();
  
  public OutboundMarketMessageLogs getLogs();
  
  public OutboundMarketMessageRelatedObjects getRelatedObjects();
  
  /**
   * Redeclared so callers get the entity's own DTO type without casting.
   */
  @Override
  public OutboundMarketMessage_DTO getDTO();
  
  /**
   * Metadata for each property of the entity, used to build conditions against its columns and
   * references; one instance exists per navigation path, either the static root or one bound to a
   * referencing property.
   */
  public static class EntityProperties extends PropertyHolder<OutboundMarketMessage> {
    /**
     * Used when another entity navigates into this one: the referencing property records which
     * foreign key the holder was reached through, as the lookOnParentMarketMessage method of the
     * characteristic entity does with its marketMessageId.
     */
    public EntityProperties(Property<OutboundMarketMessage> referencingProperty) {
      super(referencingProperty);
    }
    
    /**
     * Only for the static root instance; passing null marks the holder as not reached through any
     * reference.
     */
    private EntityProperties() {
      super(null);
    }
    
    @Override
    public String getEntityName() {
      return "outboundMarketMessage";
    }
    
    @Override
    public final Property[] getAllProperties() {
      return ALL_PROPERTIES.clone();
    }
    
    /**
     * Each scalar property is built from static metadata holding this holder, the property name,
     * the table name, the column name, a flag and two numbers; the table and column literals keep
     * their trailing spaces, unlike the bare table name returned by getReferencedTableName.
     */
    public final StringProperty status = new com.norritec.base.api.changehandling.StringProperty(new com.norritec.base.support.api.SinglePropertyStaticMetadata(this, "status", "F1_MKTMSG_OUT                 ", "BO_STATUS_CD                  ", false, 12, 0));
    
    public final StringProperty marketOrganization = new com.norritec.base.api.changehandling.StringProperty(new com.norritec.base.support.api.SinglePropertyStaticMetadata(this, "marketOrganization", "F1_MKTMSG_OUT                 ", "MKT_ORG                       ", false, 30, 0));
    
    public final StringProperty marketParticipant = new com.norritec.base.api.changehandling.StringProperty(new com.norritec.base.support.api.SinglePropertyStaticMetadata(this, "marketParticipant", "F1_MKTMSG_OUT                 ", "MKT_PARTCPT                   ", false, 30, 0));
    
    public final DateTimeProperty actualEffectiveDateTime = new com.norritec.base.api.changehandling.DateTimeProperty(new com.norritec.base.support.api.SinglePropertyStaticMetadata(this, "actualEffectiveDateTime", "F1_MKTMSG_OUT                 ", "ACTUAL_EFFDTTM                ", false, 26, 0));
    
    public final DateTimeProperty statusDateTime = new com.norritec.base.api.changehandling.DateTimeProperty(new com.norritec.base.support.api.SinglePropertyStaticMetadata(this, "statusDateTime", "F1_MKTMSG_OUT                 ", "STATUS_UPD_DTTM               ", false, 26, 0));
    
    public final StringProperty marketServiceType = new com.norritec.base.api.changehandling.StringProperty(new com.norritec.base.support.api.SinglePropertyStaticMetadata(this, "marketServiceType", "F1_MKTMSG_OUT                 ", "MKT_SVC_TYPE                  ", false, 30, 0));
    
    public final DateProperty ilmDate = new com.norritec.base.api.changehandling.DateProperty(new com.norritec.base.support.api.SinglePropertyStaticMetadata(this, "ilmDate", "F1_MKTMSG_OUT                 ", "ILM_DT                        ", false, 10, 0));
    
    public final DateTimeProperty calculatedEffectiveDateTime = new com.norritec.base.api.changehandling.DateTimeProperty(new com.norritec.base.support.api.SinglePropertyStaticMetadata(this, "calculatedEffectiveDateTime", "F1_MKTMSG_OUT                 ", "CALC_EFFDTTM                  ", false, 26, 0));
    
    /**
     * Stored through a BooleanProperty while the getter exposes the platform Bool type.
     */
    public final BooleanProperty isEligibleForArchiving = new com.norritec.base.api.changehandling.BooleanProperty(new com.norritec.base.support.api.SinglePropertyStaticMetadata(this, "isEligibleForArchiving", "F1_MKTMSG_OUT                 ", "ILM_ARCH_SW                   ", false, 1, 0));
    
    /**
     * Described as an IntegerProperty although the getter returns BigInteger.
     */
    public final IntegerProperty resendCount = new com.norritec.base.api.changehandling.IntegerProperty(new com.norritec.base.support.api.SinglePropertyStaticMetadata(this, "resendCount", "F1_MKTMSG_OUT                 ", "MKT_RSND_COUNT                ", false, 3, 0));
    
    public final DateTimeProperty marketEffectiveDateTime = new com.norritec.base.api.changehandling.DateTimeProperty(new com.norritec.base.support.api.SinglePropertyStaticMetadata(this, "marketEffectiveDateTime", "F1_MKTMSG_OUT                 ", "MSG_EFFDTTM                   ", false, 26, 0));
    
    public final DateTimeProperty creationDateTime = new com.norritec.base.api.changehandling.DateTimeProperty(new com.norritec.base.support.api.SinglePropertyStaticMetadata(this, "creationDateTime", "F1_MKTMSG_OUT                 ", "CRE_DTTM                      ", false, 26, 0));
    
    public final StringProperty marketRegistrationNumber = new com.norritec.base.api.changehandling.StringProperty(new com.norritec.base.support.api.SinglePropertyStaticMetadata(this, "marketRegistrationNumber", "F1_MKTMSG_OUT                 ", "MKT_REG_NBR                   ", false, 30, 0));
    
    public final StringProperty marketJurisdiction = new com.norritec.base.api.changehandling.StringProperty(new com.norritec.base.support.api.SinglePropertyStaticMetadata(this, "marketJurisdiction", "F1_MKTMSG_OUT                 ", "MKT_JURIS                     ", false, 30, 0));
    
    public final StringProperty marketMessageSubType = new com.norritec.base.api.changehandling.StringProperty(new com.norritec.base.support.api.SinglePropertyStaticMetadata(this, "marketMessageSubType", "F1_MKTMSG_OUT                 ", "MKTMSG_SUB_TYPE               ", false, 30, 0));
    
    /**
     * Passes false for both isInPK and isOptional, making businessObjectId the only reference on
     * this entity not marked optional; the other four pass false and true.
     */
    public final com.norritec.base.domain.common.businessObject.BusinessObject.EntityProperties.ReferenceProperty businessObjectId = new com.norritec.base.domain.common.businessObject.BusinessObject.EntityProperties.ReferenceProperty(this, "businessObjectId", "F1_MKTMSG_OUT                 ", "F1T782R01   ", "F1  ", false, false);
    
    public final com.norritec.base.domain.outboundMessage.outboundMessage.OutboundMessage.EntityProperties.ReferenceProperty outboundMessageId = new com.norritec.base.domain.outboundMessage.outboundMessage.OutboundMessage.EntityProperties.ReferenceProperty(this, "outboundMessageId", "F1_MKTMSG_OUT                 ", "F1T782R05   ", "F1  ", false, true);
    
    public final com.norritec.base.domain.market.marketProcess.MarketProcess.EntityProperties.ReferenceProperty marketProcessId = new com.norritec.base.domain.market.marketProcess.MarketProcess.EntityProperties.ReferenceProperty(this, "marketProcessId", "F1_MKTMSG_OUT                 ", "F1T782R03   ", "F1  ", false, true);
    
    public final com.norritec.base.domain.market.marketMessageType.F1MarketMessageType.EntityProperties.ReferenceProperty marketMessageTypeId = new com.norritec.base.domain.market.marketMessageType.F1MarketMessageType.EntityProperties.ReferenceProperty(this, "marketMessageTypeId", "F1_MKTMSG_OUT                 ", "F1T782R04   ", "F1  ", false, true);
    
    public final com.norritec.base.domain.workflow.notificationExternalId.NotificationExternalId.EntityProperties.ReferenceProperty notificationExternalId = new com.norritec.base.domain.workflow.notificationExternalId.NotificationExternalId.EntityProperties.ReferenceProperty(this, "notificationExternalId", "F1_MKTMSG_OUT                 ", "F1T782R02   ", "F1  ", false, true);
    
    /**
     * Child collections take only the holder, a property name and the child table; the concrete
     * subclass supplies the child's metadata holder.
     */
    public final OutboundMarketMessage.EntityProperties.Characteristics characteristics = new com.norritec.base.domain.market.outboundMarketMessage.OutboundMarketMessage.EntityProperties.Characteristics(this, "characteristics", "F1_MKTMSG_OUT_CHAR            ");
    
    public final OutboundMarketMessage.EntityProperties.ExternalReferences externalReferences = new com.norritec.base.domain.market.outboundMarketMessage.OutboundMarketMessage.EntityProperties.ExternalReferences(this, "externalReferences", "F1_MKTMSG_OUT_EXT_REF         ");
    
    public final OutboundMarketMessage.EntityProperties.MessageDetails messageDetails = new com.norritec.base.domain.market.outboundMarketMessage.OutboundMarketMessage.EntityProperties.MessageDetails(this, "messageDetails", "F1_MKTMSG_OUT_DATA            ");
    
    public final OutboundMarketMessage.EntityProperties.Identifiers identifiers = new com.norritec.base.domain.market.outboundMarketMessage.OutboundMarketMessage.EntityProperties.Identifiers(this, "identifiers", "F1_MKTMSG_OUT_ID              ");
    
    public final OutboundMarketMessage.EntityProperties.Logs logs = new com.norritec.base.domain.market.outboundMarketMessage.OutboundMarketMessage.EntityProperties.Logs(this, "logs", "F1_MKTMSG_OUT_LOG             ");
    
    public final OutboundMarketMessage.EntityProperties.RelatedObjects relatedObjects = new com.norritec.base.domain.market.outboundMarketMessage.OutboundMarketMessage.EntityProperties.RelatedObjects(this, "relatedObjects", "F1_MKTMSG_OUT_REL_OBJ         ");
    
    /**
     * The ID property carries the main table name, a code string and an owner string, the same
     * owner value passed to every reference property here.
     */
    public final IdProperty<OutboundMarketMessage> id = new IdProperty(this, "F1_MKTMSG_OUT                 ", "F1T782P0    ", "F1  ");
    
    /**
     * Version column of the main table, matching the Versioned contract of the entity.
     */
    public final VersionProperty version = new VersionProperty(this, "F1_MKTMSG_OUT                 ");
    
    /**
     * Each call builds a fresh holder of the target entity whose referencing property is
     * businessObjectId, rather than returning the target's static root holder; the other lookOn
     * methods follow the same pattern with their own reference field.
     */
    public final com.norritec.base.domain.common.businessObject.BusinessObject.EntityProperties lookOnBusinessObject() {
      return new com.norritec.base.domain.common.businessObject.BusinessObject.EntityProperties(businessObjectId);
    }
    
    public final com.norritec.base.domain.outboundMessage.outboundMessage.OutboundMessage.EntityProperties lookOnOutboundMessage() {
      return new com.norritec.base.domain.outboundMessage.outboundMessage.OutboundMessage.EntityProperties(outboundMessageId);
    }
    
    public final com.norritec.base.domain.market.marketProcess.MarketProcess.EntityProperties lookOnMarketProcess() {
      return new com.norritec.base.domain.market.marketProcess.MarketProcess.EntityProperties(marketProcessId);
    }
    
    public final com.norritec.base.domain.market.marketMessageType.F1MarketMessageType.EntityProperties lookOnMarketMessageType() {
      return new com.norritec.base.domain.market.marketMessageType.F1MarketMessageType.EntityProperties(marketMessageTypeId);
    }
    
    public final com.norritec.base.domain.workflow.notificationExternalId.NotificationExternalId.EntityProperties lookOnNotificationExternal() {
      return new com.norritec.base.domain.workflow.notificationExternalId.NotificationExternalId.EntityProperties(notificationExternalId);
    }
    
    /**
     * Must stay below every property field it lists: instance fields initialize in textual order,
     * so moving this array above them would fill it with nulls. A new property also has to be
     * added here, or getAllProperties will not report it.
     */
    private final Property[] ALL_PROPERTIES = new Property[] {status, marketOrganization, marketParticipant, actualEffectiveDateTime, statusDateTime, marketServiceType, ilmDate, calculatedEffectiveDateTime, isEligibleForArchiving, resendCount, marketEffectiveDateTime, creationDateTime, marketRegistrationNumber, marketJurisdiction, marketMessageSubType, businessObjectId, characteristics, externalReferences, messageDetails, identifiers, logs, relatedObjects, outboundMessageId, marketProcessId, marketMessageTypeId, notificationExternalId, id, version};
    
    /**
     * Links this entity to its characteristic rows; childProperties gives the typed holder, while
     * the override hands the same object to generic code as a plain PropertyHolder.
     */
    public static class Characteristics extends ChildCollectionProperty {
      Characteristics(PropertyHolder holder, String propertyName, String tableName) {
        super(holder, propertyName, tableName);
      }
      
      /**
       * Returns the child's shared static root holder, not a holder bound to this collection.
       */
      public OutboundMarketMessageCharacteristic.EntityProperties childProperties() {
        return OutboundMarketMessageCharacteristic.properties;
      }
      
      @Override
      public PropertyHolder getAbstractChildProperties() {
        return childProperties();
      }
    }
    
    /**
     * Same pattern as Characteristics, for external reference rows in their own child table.
     */
    public static class ExternalReferences extends ChildCollectionProperty {
      ExternalReferences(PropertyHolder holder, String propertyName, String tableName) {
        super(holder, propertyName, tableName);
      }
      
      public OutboundMarketMessageExtReference.EntityProperties childProperties() {
        return OutboundMarketMessageExtReference.properties;
      }
      
      @Override
      public PropertyHolder getAbstractChildProperties() {
        return childProperties();
      }
    }
    
    /**
     * Same pattern, for message detail rows whose holder type is OutboundMarketMessageData.
     */
    public static class MessageDetails extends ChildCollectionProperty {
      MessageDetails(PropertyHolder holder, String propertyName, String tableName) {
        super(holder, propertyName, tableName);
      }
      
      public OutboundMarketMessageData.EntityProperties childProperties() {
        return OutboundMarketMessageData.properties;
      }
      
      @Override
      public PropertyHolder getAbstractChildProperties() {
        return childProperties();
      }
    }
    
    /**
     * Same pattern, for identifier rows.
     */
    public static class Identifiers extends ChildCollectionProperty {
      Identifiers(PropertyHolder holder, String propertyName, String tableName) {
        super(holder, propertyName, tableName);
      }
      
      public OutboundMarketMessageIdentifier.EntityProperties childProperties() {
        return OutboundMarketMessageIdentifier.properties;
      }
      
      @Override
      public PropertyHolder getAbstractChildProperties() {
        return childProperties();
      }
    }
    
    /**
     * Same pattern, for log rows.
     */
    public static class Logs extends ChildCollectionProperty {
      Logs(PropertyHolder holder, String propertyName, String tableName) {
        super(holder, propertyName, tableName);
      }
      
      public OutboundMarketMessageLog.EntityProperties childProperties() {
        return OutboundMarketMessageLog.properties;
      }
      
      @Override
      public PropertyHolder getAbstractChildProperties() {
        return childProperties();
      }
    }
    
    /**
     * Same pattern, for related object rows.
     */
    public static class RelatedObjects extends ChildCollectionProperty {
      RelatedObjects(PropertyHolder holder, String propertyName, String tableName) {
        super(holder, propertyName, tableName);
      }
      
      public OutboundMarketMessageRelatedObject.EntityProperties childProperties() {
        return OutboundMarketMessageRelatedObject.properties;
      }
      
      @Override
      public PropertyHolder getAbstractChildProperties() {
        return childProperties();
      }
    }
    
    /**
     * Reference to an outbound market message that can also be compared with
     * its value before the current change.
     */
    public static class ReferenceProperty extends ReferencePropertyValue {
      /**
       * Stays null until getOldValue is first called; afterwards the same instance is reused.
       */
      private ReferencePropertyValue oldValue;
      
      public ReferenceProperty(PropertyHolder holder, String propertyName, String tableName, String dbName, String owner, boolean isInPK, boolean isOptional) {
        super(holder, propertyName, tableName, dbName, owner, isInPK, isOptional);
      }
      
      // Lazily builds the pre-change view of the same column.
      public ReferencePropertyValue getOldValue() {
        // Caching means repeated calls, and therefore repeated wasChanged conditions, compare
        // against one shared old-value object.
        if (oldValue == null) {
          // The copy takes over the holder, name, table, column, owner and both key flags, so it
          // addresses exactly the same column; it is a plain ReferencePropertyValue, which does
          // not carry the version overrides below.
          oldValue = new ReferencePropertyValue(getPropertyHolder(), getPropertyName(), getTableName(), getDbName(), getOwner(), this.isPKForeignKeyProperty(), this.isOptionalFKProperty());
        }
        
        return oldValue;
      }
      
      /**
       * Builds a condition that holds when the current reference differs from its pre-change
       * value, by negating the equality condition.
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
     * Foreign-key view of a reference to this entity; the overloads restrict comparisons to
     * another reference to the same entity type or to its ID type.
     */
    public static class ReferencePropertyValue extends ManyToOnePropertyValue<OutboundMarketMessage> {
      public ReferencePropertyValue(PropertyHolder holder, String propertyName, String tableName, String dbName, String owner, boolean isInPK, boolean isOptional) {
        super(holder, propertyName, tableName, dbName, owner, isInPK, isOptional);
      }
      
      /**
       * Both overloads delegate to the inherited privateEqualTo, differing only in the argument
       * type they accept.
       */
      public Condition isEqualTo(OutboundMarketMessage.EntityProperties.ReferencePropertyValue other) {
        return privateEqualTo(other);
      }
      
      public Condition isEqualTo(OutboundMarketMessage_Id id) {
        return privateEqualTo(id);
      }
      
      @Override
      public String getReferencedTableName() {
        return "F1_MKTMSG_OUT";
      }
    }
  }
}
