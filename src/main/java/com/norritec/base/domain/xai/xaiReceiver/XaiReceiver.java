/*
 * Describes the receiver entity for the change-handling layer. The interface lists the entity's
 * accessors, and the nested EntityProperties holder names each scalar column, reference and child
 * collection as a Property object. The static properties field is a root holder built with no
 * referencing property. The lookOn methods build further holders whose referencing property is one
 * of this holder's references, so properties can be reached across a reference. Reference
 * properties create an old value lazily so that wasChanged can compare before and after. The three
 * child collections point at the static holders of their child types.
 */
package com.norritec.base.domain.xai.xaiReceiver;

import com.norritec.base.api.LocaleDependentBusinessEntity;
import com.norritec.base.api.Property;
import com.norritec.base.api.SessionManagedEntity;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.Versioned;
import com.norritec.base.api.changehandling.BooleanProperty;
import com.norritec.base.api.changehandling.ChildCollectionProperty;
import com.norritec.base.api.changehandling.Condition;
import com.norritec.base.api.changehandling.IdProperty;
import com.norritec.base.api.changehandling.IntegerProperty;
import com.norritec.base.api.changehandling.LookupProperty;
import com.norritec.base.api.changehandling.ManyToOnePropertyValue;
import com.norritec.base.api.changehandling.StringProperty;
import com.norritec.base.api.changehandling.TimeProperty;
import com.norritec.base.api.changehandling.VersionProperty;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.Time;
import com.norritec.base.api.lookup.MessageEncodingLookup;
import com.norritec.base.domain.xai.xaiClass.XaiClass;
import com.norritec.base.domain.xai.xaiExecuter.XaiExecuter;
import com.norritec.base.domain.xai.xaiInService.XaiInService;
import com.norritec.base.domain.xai.xaiInService.XaiInService_Id;
import com.norritec.base.domain.xai.xaiJdbcConnection.XaiJdbcConnection;
import com.norritec.base.domain.xai.xaiJdbcConnection.XaiJdbcConnection_Id;
import com.norritec.base.domain.xai.xaiJmsConnection.XaiJmsConnection;
import com.norritec.base.domain.xai.xaiJmsConnection.XaiJmsConnection_Id;
import com.norritec.base.domain.xai.xaiJmsQueue.XaiJmsQueue;
import com.norritec.base.domain.xai.xaiJmsQueue.XaiJmsQueue_Id;
import com.norritec.base.domain.xai.xaiJmsTopic.XaiJmsTopic;
import com.norritec.base.domain.xai.xaiJmsTopic.XaiJmsTopic_Id;
import com.norritec.base.support.api.SinglePropertyStaticMetadata;
import com.norritec.base.support.changehandlers.PropertyHolder;

import java.math.BigInteger;

/**
 * Combines single-id keying, session management, versioning and locale dependency. The language
 * side appears as fetchLanguageEntity, fetchLanguageDescription and the languageDescription
 * property, whose metadata names a different table from the other columns.
 */
public interface XaiReceiver
    extends
        SimpleKeyedBusinessEntity<XaiReceiver>,
        SessionManagedEntity,
        LocaleDependentBusinessEntity<XaiReceiver>,
        Versioned {

  /**
   * Each public field is one Property bound to this holder by passing this into its metadata or
   * constructor. Field order matters because ALL_PROPERTIES is filled from these fields during the
   * same instance initialization.
   */
  public static class EntityProperties
      extends
        PropertyHolder<XaiReceiver> {
    /**
     * Each scalar property pairs a Java property name with a table name and a column name. Those
     * strings are passed space-padded exactly as written, so new properties should copy the form
     * of their neighbours.
     */
    public final BooleanProperty isActive = new BooleanProperty(new SinglePropertyStaticMetadata(this, "isActive", "CI_XAI_RCVR                   ", "ACTIVE_SW                     ", false, 1, 0));
    
    public final IntegerProperty readInterval = new IntegerProperty(new SinglePropertyStaticMetadata(this, "readInterval", "CI_XAI_RCVR                   ", "READ_INTERVAL                 ", false, 5, 0));
    
    public final LookupProperty<MessageEncodingLookup> messageEncoding = new LookupProperty<MessageEncodingLookup>(new SinglePropertyStaticMetadata(this, "messageEncoding", "CI_XAI_RCVR                   ", "MSG_ENCODING_FLG              ", false, 4, 0));
    
    public final TimeProperty startTime = new TimeProperty(new SinglePropertyStaticMetadata(this, "startTime", "CI_XAI_RCVR                   ", "START_TM                      ", false, 15, 0));
    
    public final IntegerProperty duration = new IntegerProperty(new SinglePropertyStaticMetadata(this, "duration", "CI_XAI_RCVR                   ", "DURATION                      ", false, 5, 0));
    
    public final StringProperty scanDirectory = new StringProperty(new SinglePropertyStaticMetadata(this, "scanDirectory", "CI_XAI_RCVR                   ", "SCAN_DIRECTORY                ", false, 100, 0));
    
    public final StringProperty scanFile = new StringProperty(new SinglePropertyStaticMetadata(this, "scanFile", "CI_XAI_RCVR                   ", "SCAN_FILE                     ", false, 100, 0));
    
    public final BooleanProperty isSequentialExecution = new BooleanProperty(new SinglePropertyStaticMetadata(this, "isSequentialExecution", "CI_XAI_RCVR                   ", "SEQ_EXC_SW                    ", false, 1, 0));
    
    /**
     * This reference and xaiClassId are created with partOfKey false and isOptionalFK false. The
     * interface exposes them as entities through getExecuter and getXaiClass rather than as ids.
     */
    public final XaiExecuter.EntityProperties.ReferenceProperty executerId = new XaiExecuter.EntityProperties.ReferenceProperty(this, "executerId", "CI_XAI_RCVR                   ", "CI_C0049287 ", "F1  ", false, false);
    
    public final XaiClass.EntityProperties.ReferenceProperty xaiClassId = new XaiClass.EntityProperties.ReferenceProperty(this, "xaiClassId", "CI_XAI_RCVR                   ", "CI_C0049286 ", "F1  ", false, false);
    
    /**
     * The five references from here on are created with isOptionalFK true. For each of them the
     * interface offers both an id getter and a fetch method instead of a direct entity getter.
     */
    public final XaiJmsTopic.EntityProperties.ReferenceProperty xaiJmsTopicId = new XaiJmsTopic.EntityProperties.ReferenceProperty(this, "xaiJmsTopicId", "CI_XAI_RCVR                   ", "CI_C0049283 ", "F1  ", false, true);
    
    public final XaiJmsQueue.EntityProperties.ReferenceProperty xaiJmsQueueId = new XaiJmsQueue.EntityProperties.ReferenceProperty(this, "xaiJmsQueueId", "CI_XAI_RCVR                   ", "CI_C0049284 ", "F1  ", false, true);
    
    public final XaiJmsConnection.EntityProperties.ReferenceProperty xaiJmsConnectionId = new XaiJmsConnection.EntityProperties.ReferenceProperty(this, "xaiJmsConnectionId", "CI_XAI_RCVR                   ", "CI_C0049282 ", "F1  ", false, true);
    
    public final XaiJdbcConnection.EntityProperties.ReferenceProperty xaiJdbcConnectionId = new XaiJdbcConnection.EntityProperties.ReferenceProperty(this, "xaiJdbcConnectionId", "CI_XAI_RCVR                   ", "CI_C0049281 ", "F1  ", false, true);
    
    public final XaiInService.EntityProperties.ReferenceProperty xaiServiceId = new XaiInService.EntityProperties.ReferenceProperty(this, "xaiServiceId", "CI_XAI_RCVR                   ", "CI_C0049285 ", "F1  ", false, true);
    
    /**
     * Unlike the other scalar columns, this one names a separate table and passes an extra
     * trailing flag. Its value is read back through fetchLanguageDescription.
     */
    public final StringProperty languageDescription = new StringProperty(new SinglePropertyStaticMetadata(this, "languageDescription", "CI_XAI_RCVR_L                 ", "DESCR                         ", false, 60, 0, true));
    
    /**
     * Child collections carry only the child table name. Their element properties come from each
     * child type's static holder, through childProperties below.
     */
    public final XaiReceiver.EntityProperties.Groups groups = new XaiReceiver.EntityProperties.Groups(this, "groups", "CI_XAI_RCVR_RGRP              ");
    
    public final XaiReceiver.EntityProperties.Responses responses = new XaiReceiver.EntityProperties.Responses(this, "responses", "CI_XAI_RCVR_RSP               ");
    
    public final XaiReceiver.EntityProperties.Contexts contexts = new XaiReceiver.EntityProperties.Contexts(this, "contexts", "CI_XAI_RCVR_CTX               ");
    
    /**
     * Primary key property of the receiver. Its id type, XaiReceiver_Id, is what the second
     * isEqualTo overload below accepts.
     */
    public final IdProperty<XaiReceiver> id = new IdProperty<XaiReceiver>(this, "CI_XAI_RCVR                   ", "CI_CXC965P0 ", "F1  ");
    
    public final VersionProperty version = new VersionProperty(this, "CI_XAI_RCVR                   ");
    
    /**
     * Used when navigating: referencingProperty is the reference through which another holder
     * reaches a receiver. An example is receiverId in
     * XaiReceiverContext.EntityProperties.lookOnParentReceiver.
     */
    public EntityProperties(Property<XaiReceiver> referencingProperty) {
      super(referencingProperty);
    }
    
    /**
     * Each lookOn method returns a new holder on every call, rooted at the matching reference
     * field. Properties read from it describe the referenced entity as seen through that
     * reference, not the receiver itself.
     */
    public final XaiExecuter.EntityProperties lookOnExecuter() {
      return new XaiExecuter.EntityProperties(executerId);
    }
    
    public final XaiClass.EntityProperties lookOnXaiClass() {
      return new XaiClass.EntityProperties(xaiClassId);
    }
    
    public final XaiJmsTopic.EntityProperties lookOnXaiJmsTopic() {
      return new XaiJmsTopic.EntityProperties(xaiJmsTopicId);
    }
    
    public final XaiJmsQueue.EntityProperties lookOnXaiJmsQueue() {
      return new XaiJmsQueue.EntityProperties(xaiJmsQueueId);
    }
    
    public final XaiJmsConnection.EntityProperties lookOnXaiJmsConnection() {
      return new XaiJmsConnection.EntityProperties(xaiJmsConnectionId);
    }
    
    public final XaiJdbcConnection.EntityProperties lookOnXaiJdbcConnection() {
      return new XaiJdbcConnection.EntityProperties(xaiJdbcConnectionId);
    }
    
    public final XaiInService.EntityProperties lookOnXaiService() {
      return new XaiInService.EntityProperties(xaiServiceId);
    }
    
    public String getEntityName() {
      return "xaiReceiver";
    }
    
    /**
     * Used only by the static properties field. The null referencing property marks the root
     * holder that navigation starts from.
     */
    private EntityProperties() {
      super(null);
    }
    
    @Override
    public final Property[] getAllProperties() {
      // Returns a copy, so a caller that reorders or overwrites the array cannot change what later
      // callers get.
      return ALL_PROPERTIES.clone();
    }
    
    /**
     * Must stay after every property field, because instance initializers run in text order and an
     * earlier position would store null in the affected slots. Its order differs from the field
     * order: the child collections come before the optional references.
     */
    private final Property[] ALL_PROPERTIES = {
      isActive,
      readInterval,
      messageEncoding,
      startTime,
      duration,
      scanDirectory,
      scanFile,
      isSequentialExecution,
      executerId,
      xaiClassId,
      languageDescription,
      groups,
      responses,
      contexts,
      xaiJmsTopicId,
      xaiJmsQueueId,
      xaiJmsConnectionId,
      xaiJdbcConnectionId,
      xaiServiceId,
      id,
      version
    };
    /**
     * Reference to a receiver as seen from another holder, for example a context's receiverId. On
     * first use it creates a plain value from the same holder, names, owner and flags to stand for
     * the old state, so both sides describe the same column.
     */
    public static class ReferenceProperty extends ReferencePropertyValue {
      public ReferenceProperty(PropertyHolder propertyHolder, String propertyName, String tableName, String dbName, String owner, boolean partOfKey, boolean isOptionalFK) {
        super(propertyHolder, propertyName, tableName, dbName, owner, partOfKey, isOptionalFK);
      }
      private ReferencePropertyValue oldValue;
      public ReferencePropertyValue getOldValue() {
        if (oldValue == null) {
          oldValue = new ReferencePropertyValue(getPropertyHolder(), getPropertyName(), getTableName(), getDbName(), getOwner(), isPKForeignKeyProperty(), isOptionalFKProperty());
        }
        return oldValue;
      }
      /**
       * True when the current reference differs from the old one. It is built by negating the
       * equality of the two values.
       */
      public Condition wasChanged() {
        return isEqualTo(getOldValue()).not();
      }
      /**
       * Fixed answers: this object always stands for the current value, while the object from
       * getOldValue is a plain ReferencePropertyValue.
       */
      public boolean isOldVersion() { return false; }
      public boolean isNewVersion() { return true; }
    }
    
    /**
     * Base value for a many-to-one reference to a receiver. getReferencedTableName returns the
     * receiver table name without the padding used in the property metadata.
     */
    public static class ReferencePropertyValue extends ManyToOnePropertyValue<XaiReceiver> {
      public ReferencePropertyValue(PropertyHolder propertyHolder, String propertyName, String tableName, String dbName, String owner, boolean partOfKey, boolean isOptionalFK) {
        super(propertyHolder, propertyName, tableName, dbName, owner, partOfKey, isOptionalFK);
      }
      public String getReferencedTableName() {
        return "CI_XAI_RCVR";
      }
      
      /**
       * The two overloads compare a reference either with another reference value or with a
       * concrete receiver id. Both delegate to privateEqualTo.
       */
      public Condition isEqualTo(ReferencePropertyValue comparand) {
        return privateEqualTo(comparand);
      }
      
      public Condition isEqualTo(XaiReceiver_Id comparand) {
        return privateEqualTo(comparand);
      }
    }
    /**
     * Groups, Responses and Contexts differ only in the child type. getAbstractChildProperties
     * returns that type's static properties field rather than building a new holder.
     */
    public static class Groups extends ChildCollectionProperty {
      Groups(PropertyHolder propertyHolder, String propertyName, String childTableName) {
        super(propertyHolder, propertyName, childTableName);
      }

      @Override
      public PropertyHolder getAbstractChildProperties() {
        return childProperties();
      }

      /**
       * Typed form of getAbstractChildProperties, so callers reach child properties without a
       * cast.
       */
      public XaiReceiverRuleGroup.EntityProperties childProperties() {
        return XaiReceiverRuleGroup.properties;
      }
    }
    public static class Responses extends ChildCollectionProperty {
      Responses(PropertyHolder propertyHolder, String propertyName, String childTableName) {
        super(propertyHolder, propertyName, childTableName);
      }

      @Override
      public PropertyHolder getAbstractChildProperties() {
        return childProperties();
      }

      public XaiReceiverResponse.EntityProperties childProperties() {
        return XaiReceiverResponse.properties;
      }
    }
    public static class Contexts extends ChildCollectionProperty {
      Contexts(PropertyHolder propertyHolder, String propertyName, String childTableName) {
        super(propertyHolder, propertyName, childTableName);
      }

      @Override
      public PropertyHolder getAbstractChildProperties() {
        return childProperties();
      }

      public XaiReceiverContext.EntityProperties childProperties() {
        return XaiReceiverContext.properties;
      }
    }
  }
  /**
   * Root holder shared by all callers and built once with the private constructor.
   */
  public static final EntityProperties properties = new EntityProperties();
  
  public XaiReceiver_Id getId();
  public Bool getIsActive();
  public BigInteger getReadInterval();
  public MessageEncodingLookup getMessageEncoding();
  public Time getStartTime();
  public BigInteger getDuration();
  public String getScanDirectory();
  public String getScanFile();
  public Bool getIsSequentialExecution();
  public XaiExecuter getExecuter();
  public XaiClass getXaiClass();
  public XaiJmsTopic_Id getXaiJmsTopicId();
  public XaiJmsTopic fetchXaiJmsTopic();
  public XaiJmsQueue_Id getXaiJmsQueueId();
  public XaiJmsQueue fetchXaiJmsQueue();
  public XaiJmsConnection_Id getXaiJmsConnectionId();
  public XaiJmsConnection fetchXaiJmsConnection();
  public XaiJdbcConnection_Id getXaiJdbcConnectionId();
  public XaiJdbcConnection fetchXaiJdbcConnection();
  public XaiInService_Id getXaiServiceId();
  public XaiInService fetchXaiService();
  /**
   * Child collections matching the groups, responses and contexts properties.
   */
  public XaiReceiverGroups getGroups();
  public XaiReceiverResponses getResponses();
  public XaiReceiverContexts getContexts();
  
  @Override
  public XaiReceiver_DTO getDTO();
  public XaiReceiver_Language fetchLanguageEntity();
  public String fetchLanguageDescription();
}
