package com.norritec.base.domain.market.marketProcessEvent;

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
import com.norritec.base.api.changehandling.LookupProperty;
import com.norritec.base.api.changehandling.ManyToOnePropertyValue;
import com.norritec.base.api.changehandling.StringProperty;
import com.norritec.base.api.changehandling.VersionProperty;
import com.norritec.base.api.changehandling.XMLTypeProperty;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.api.lookup.MarketExecutionTypeLookup;
import com.norritec.base.domain.common.businessObject.BusinessObject;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.market.marketProcess.MarketProcess;
import com.norritec.base.domain.market.marketProcess.MarketProcess_Id;
import com.norritec.base.support.api.SinglePropertyStaticMetadata;
import com.norritec.base.support.changehandlers.PropertyHolder;

import java.math.BigInteger;
import java.util.List;

import org.w3c.dom.Document;

/**
 * Schema Business Name: Market Process Event
 */
public interface MarketProcessEvent extends SimpleKeyedBusinessEntity<MarketProcessEvent>,SessionManagedEntity,Versioned {

  /**
   * Root property holder for this entity, built with the private constructor so it has no
   * referencing property. Child collections and queries start from this shared instance.
   */
  @SuppressWarnings("hiding")
  static final EntityProperties properties = new EntityProperties();

  public MarketProcessEvent_Id getId();

  public String getStatusReason();

  public String getStatus();

  public DateTime getStatusDateTime();

  public Date getIlmDate();

  public Bool getIsEligibleForArchiving();

  public DateTime getCreationDateTime();

  /**
   * Mapped to BO_XML_DATA_AREA with a declared length of 1073741824, which is 2^30.
   */
  public Document getBusinessObjectXMLDataArea();

  public String getMarketRegistrationNumber();

  public MarketExecutionTypeLookup getMarketExecutionType();

  public String getMarketMessageId();

  public BigInteger getSequence();

  public BusinessObject getBusinessObject();

  public MarketProcess_Id getMarketProcessId();

  public MarketProcess fetchMarketProcess();

  public MarketProcessEventCharacteristics getCharacteristics();

  public List getSortedCharacteristicsOfType(CharacteristicType characteristicType);

  public MarketProcessEventLogs getLogs();

  public MarketProcessEventRelatedObjects getRelatedObjects();

  @Override
  public MarketProcessEvent_DTO getDTO();

  /**
   * Schema Business Name: Market Process Event
   */
  public static class EntityProperties extends PropertyHolder<MarketProcessEvent> {

    /**
     * Builds a holder reached through another entity's reference to this one.
     * MarketProcessEventCharacteristic.lookOnParentMarketProcessEvent does this with its
     * marketProcessEventId.
     */
    public EntityProperties(Property<MarketProcessEvent> referencingProperty) {
      super(referencingProperty);
    }

    /**
     * Don't allow public construction.
     */
    private EntityProperties() {
      // A null referencing property marks the root holder; only the static properties field is
      // built this way.
      super(null);
    }

    /**
     * @return the simple name of the entity.
     */
    @Override
    public String getEntityName() {
      return "marketProcessEvent";
    }

    /**
     * @return All of the properties for the instantiating subclass
     */
    @Override
    public final Property[] getAllProperties() {
      // Hands out a copy so callers cannot replace or reorder entries in the holder's own array.
      return ALL_PROPERTIES.clone();
    }

    /**
     * Schema Business Name: Status Reason Code
     */
    public final StringProperty statusReason =
        new StringProperty(new SinglePropertyStaticMetadata(this, "statusReason",
            "F1_MKTPROC_EVT                ", "BO_STATUS_REASON_CD           ", false, 30,
            0));

    /**
     * Schema Business Name: Status
     */
    public final StringProperty status =
        new StringProperty(new SinglePropertyStaticMetadata(this, "status",
            "F1_MKTPROC_EVT                ", "BO_STATUS_CD                  ", false, 12, 0));

    /**
     * Schema Business Name: Status Updated Date/Time
     */
    public final DateTimeProperty statusDateTime =
        new DateTimeProperty(new SinglePropertyStaticMetadata(this, "statusDateTime",
            "F1_MKTPROC_EVT                ", "STATUS_UPD_DTTM               ", false, 26, 0));

    /**
     * Schema Business Name: ILM Date
     */
    public final DateProperty ilmDate =
        new DateProperty(new SinglePropertyStaticMetadata(this, "ilmDate",
            "F1_MKTPROC_EVT                ", "ILM_DT                        ", false, 10, 0));

    /**
     * Schema Business Name: Eligible for Archiving
     */
    public final BooleanProperty isEligibleForArchiving =
        new BooleanProperty(new SinglePropertyStaticMetadata(this, "isEligibleForArchiving",
            "F1_MKTPROC_EVT                ", "ILM_ARCH_SW                   ", false, 1, 0));

    /**
     * Schema Business Name: Creation Date/Time
     */
    public final DateTimeProperty creationDateTime =
        new DateTimeProperty(new SinglePropertyStaticMetadata(this, "creationDateTime",
            "F1_MKTPROC_EVT                ", "CRE_DTTM                      ", false, 26, 0));

    /**
     * Schema Business Name: XML Data Area
     */
    public final XMLTypeProperty businessObjectXMLDataArea =
        new XMLTypeProperty(new SinglePropertyStaticMetadata(this, "businessObjectXMLDataArea",
            "F1_MKTPROC_EVT                ", "BO_XML_DATA_AREA              ", false, 1073741824,
            0));

    /**
     * Schema Business Name: Market Registration Number
     */
    public final StringProperty marketRegistrationNumber =
        new StringProperty(new SinglePropertyStaticMetadata(this, "marketRegistrationNumber",
            "F1_MKTPROC_EVT                ", "MKT_REG_NBR                   ", false, 30, 0));

    /**
     * Schema Business Name: Market Execution Type
     */
    public final LookupProperty<MarketExecutionTypeLookup> marketExecutionType =
        new LookupProperty<MarketExecutionTypeLookup>(new SinglePropertyStaticMetadata(this,
            "marketExecutionType", "F1_MKTPROC_EVT                ", "MKT_EXEC_TYPE_FLG             ",
            false, 4, 0));

    /**
     * Schema Business Name: Market Message ID
     */
    public final StringProperty marketMessageId =
        new StringProperty(new SinglePropertyStaticMetadata(this, "marketMessageId",
            "F1_MKTPROC_EVT                ", "MKTMSG_ID                     ", false, 14, 0));

    /**
     * Schema Business Name: Sequence
     */
    public final IntegerProperty sequence =
        new IntegerProperty(new SinglePropertyStaticMetadata(this, "sequence",
            "F1_MKTPROC_EVT                ", "SEQNO                         ", false, 5, 0));

    /**
     * Schema Business Name: Business Object Name
     */
    public final BusinessObject.EntityProperties.ReferenceProperty businessObjectId =
        new BusinessObject.EntityProperties.ReferenceProperty(this, "businessObjectId",
            "F1_MKTPROC_EVT                ", "F1T776R01   ", "F1  ", false, false);

    /**
     * Schema Business Name: Market Process ID
     */
    public final MarketProcess.EntityProperties.ReferenceProperty marketProcessId =
        new MarketProcess.EntityProperties.ReferenceProperty(this, "marketProcessId",
            "F1_MKTPROC_EVT                ", "F1T776R02   ", "F1  ", false, true);

    /**
     * Schema Business Name: Market Process Event Characteristic
     * <p>
     * Rolls up the set of characteristic entities that are children of this entity.
     */
    public static class Characteristics extends ChildCollectionProperty {

      /**
       * Package-private, so only the holder in this file creates the collection, passing its
       * blank-padded child table name.
       */
      Characteristics(PropertyHolder holder, String propertyName, String tableName) {

        super(holder, propertyName, tableName);
      }

      /**
       * Returns an entity properties object for the requested related entity.
       */
      public MarketProcessEventCharacteristic.EntityProperties childProperties() {
        // Always the child's single static holder, so every instance of this collection shares it.
        return MarketProcessEventCharacteristic.properties;
      }

      /**
       * Returns the property used for looking on children.
       */
      @Override
      public PropertyHolder getAbstractChildProperties() {
        // Untyped view for the framework. It delegates so both methods return the same holder.
        return childProperties();
      }
    }

    /**
     * Rows of F1_MKTPROC_EVT_CHAR owned by this event; the key of each child row includes this
     * event.
     */
    public final Characteristics characteristics =
        new Characteristics(this, "characteristics", "F1_MKTPROC_EVT_CHAR           ");

    /**
     * Schema Business Name: Mkt Process Event Log
     * <p>
     * Rolls up the set of log entities that are children of this entity.
     */
    public static class Logs extends ChildCollectionProperty {

      Logs(PropertyHolder holder, String propertyName, String tableName) {

        super(holder, propertyName, tableName);
      }

      /**
       * Returns an entity properties object for the requested related entity.
       */
      public MarketProcessEventLog.EntityProperties childProperties() {
        return MarketProcessEventLog.properties;
      }

      /**
       * Returns the property used for looking on children.
       */
      @Override
      public PropertyHolder getAbstractChildProperties() {
        return childProperties();
      }
    }

    /**
     * Log rows for this event, held in the child table named here.
     */
    public final Logs logs = new Logs(this, "logs", "F1_MKTPROC_EVT_LOG            ");

    /**
     * Schema Business Name: Mkt Process Event Related Object
     * <p>
     * Rolls up the set of related object entities that are children of this entity.
     */
    public static class RelatedObjects extends ChildCollectionProperty {

      RelatedObjects(PropertyHolder holder, String propertyName, String tableName) {

        super(holder, propertyName, tableName);
      }

      /**
       * Returns an entity properties object for the requested related entity.
       */
      public MarketProcessEventRelatedObject.EntityProperties childProperties() {
        return MarketProcessEventRelatedObject.properties;
      }

      /**
       * Returns the property used for looking on children.
       */
      @Override
      public PropertyHolder getAbstractChildProperties() {
        return childProperties();
      }
    }

    public final RelatedObjects relatedObjects =
        new RelatedObjects(this, "relatedObjects", "F1_MKTPROC_EVT_REL_OBJ        ");

    /**
     * Schema Business Name: Market Process Event ID
     */
    public final IdProperty<MarketProcessEvent> id =
        new IdProperty<MarketProcessEvent>(this, "F1_MKTPROC_EVT                ", "F1T776P0    ",
            "F1  ");

    /**
     * Schema Business Name: Version
     */
    public final VersionProperty version =
        new VersionProperty(this, "F1_MKTPROC_EVT                ");

    /**
     * Returns a new holder on each call that navigates through businessObjectId, so conditions
     * built on it address the properties of the referenced business object.
     */
    public final BusinessObject.EntityProperties lookOnBusinessObject() {
      return new BusinessObject.EntityProperties(this.businessObjectId);
    }

    /**
     * Same pattern for the market process, navigating through marketProcessId.
     */
    public final com.norritec.base.domain.market.marketProcess.MarketProcess.EntityProperties lookOnMarketProcess() {
      return new com.norritec.base.domain.market.marketProcess.MarketProcess.EntityProperties(
          this.marketProcessId);
    }

    /**
     * Must stay below every field it lists. Instance initializers run in textual order, so moving
     * it higher would fill the array with nulls. A new property needs its field above this line
     * and an entry here.
     */
    private final Property[] ALL_PROPERTIES = { statusReason, status, statusDateTime, ilmDate,
        isEligibleForArchiving, creationDateTime, businessObjectXMLDataArea,
        marketRegistrationNumber, marketExecutionType, marketMessageId, sequence, businessObjectId,
        characteristics, logs, relatedObjects, marketProcessId, id, version };

    /**
     * Reference Property.
     *
     * This reference property supports logical references to this entity by gathering all the
     * plumbing necessary for that support in one place, including an additional special new/old
     * version ("this was the old value") property that is useful in posted change handlers.
     */
    public static class ReferenceProperty extends ReferencePropertyValue {

      public ReferenceProperty(PropertyHolder holder, String propertyName, String tableName,
          String dbName, String owner, boolean isInPK, boolean isOptional) {
        super(holder, propertyName, tableName, dbName, owner, isInPK, isOptional);
      }

      /**
       * Created on first use and then reused. It copies this property's holder, name, table,
       * column, owner and flags, so it addresses the same reference. As a plain
       * ReferencePropertyValue it lacks the version overrides below.
       */
      private ReferencePropertyValue oldValue;

      public ReferencePropertyValue getOldValue() {
        if (this.oldValue == null) {
          this.oldValue = new ReferencePropertyValue(this.getPropertyHolder(), this.getPropertyName(),
              this.getTableName(), this.getDbName(),
              this.getOwner(), this.isPKForeignKeyProperty(), this.isOptionalFKProperty());
        }
        return this.oldValue;
      }

      /**
       * True when the current reference differs from the one held in the old-value copy. The class
       * comment names posted change handlers as the place for this.
       */
      public Condition wasChanged() {
        return this.isEqualTo(this.getOldValue()).not();
      }

      /**
       * This property always stands for the current value; the old-value copy relies on the
       * inherited answers instead.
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

    /**
     * Property Value defining a reference property to this entity.
     */
    public static class ReferencePropertyValue extends ManyToOnePropertyValue<MarketProcessEvent> {

      public ReferencePropertyValue(PropertyHolder holder, String propertyName, String tableName,
          String dbName, String owner, boolean isInPK, boolean isOptional) {
        super(holder, propertyName, tableName, dbName, owner, isInPK, isOptional);
      }

      /**
       * Unpadded table name, unlike the blank-padded names in the property metadata.
       */
      @Override
      public String getReferencedTableName() {
        return "F1_MKTPROC_EVT";
      }

      /**
       * Condition matching this reference to another reference to this entity, as wasChanged does
       * with the old value.
       */
      public Condition isEqualTo(ReferencePropertyValue otherReference) {
        return this.privateEqualTo(otherReference);
      }

      /**
       * Condition matching this reference to one given event id.
       */
      public Condition isEqualTo(MarketProcessEvent_Id instanceId) {
        return this.privateEqualTo(instanceId);
      }

    }
  }
}
