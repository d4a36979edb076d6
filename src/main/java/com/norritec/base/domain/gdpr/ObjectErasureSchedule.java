/*
 * Describes an erasure schedule entity: a read interface over one row that schedules a maintenance
 * object instance, identified by five primary key strings, for erasure, plus a static property
 * catalogue used to build conditions on it. EntityProperties maps each property to its column in
 * the schedule table, with length, scale and optionality, and offers reference and
 * child-collection properties for the business object, maintenance object, status reason and logs.
 * The lookOn methods step from a reference property into the referenced entity's own properties.
 * The nested ReferenceProperty and ReferencePropertyValue let other entities refer to a schedule
 * and test whether that reference changed.
 */
package com.norritec.base.domain.gdpr;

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
import com.norritec.base.api.changehandling.ManyToOnePropertyValue;
import com.norritec.base.api.changehandling.StringProperty;
import com.norritec.base.api.changehandling.VersionProperty;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.domain.common.businessObject.BusinessObject;
import com.norritec.base.domain.common.businessObjectStatusReason.BusinessObjectStatusReason;
import com.norritec.base.domain.common.businessObjectStatusReason.BusinessObjectStatusReason_Id;
import com.norritec.base.domain.common.maintenanceObject.MaintenanceObject;
import com.norritec.base.support.api.SinglePropertyStaticMetadata;
import com.norritec.base.support.changehandlers.PropertyHolder;

/**
 * Erasure schedule of a maintenance object instance. It holds the primary key values of the scheduled object,
 * its business object, its status and the dates of erasure and ILM archiving.
 */
@SuppressWarnings({"unused", "serial" })
public interface ObjectErasureSchedule  extends SimpleKeyedBusinessEntity<ObjectErasureSchedule>, SessionManagedEntity, Versioned
{
	
	// Typed id of the schedule row itself, as opposed to the id of the scheduled instance returned
	// by getReferencedEntityId.
	ObjectErasureSchedule_Id getId();
	
	/**
	 * This is the Primary Key value of each BO object.
	 */
	String getPrimaryKeyValue1();
	
	/** 
	 * Contains the status code of the BO object
	 */
	String getStatus();
	
	/**
	 * This is the Primary Key value of each BO object.
	 */
	String getPrimaryKeyValue5();
	
	/** 
	 * Contains the time of the status on the BO object
	 */
	DateTime getStatusDateTime();
	
	/** 
	 * Contains the date on which the object is to be erased
	 */
	Date getErasureDate();
	
	/** 
	 * Contains the ILM date of the object
	 */
	Date getIlmDate();
	
	/**
	 * This is the Primary Key value of each BO object.
	 */
	String getPrimaryKeyValue2();
	
	/** 
	 * Whether the object is eligible for ILM archiving
	 */
	Bool getIsEligibleForArchiving();
	
	/**
	 * This is the Primary Key value of each BO object.
	 */
	String getPrimaryKeyValue3();
	
	/**
	 * This is the Primary Key value of each BO object.
	 */
	String getPrimaryKeyValue4();
	
	// Required reference; the info algorithm reads status descriptions from this object, or from
	// its parent if it has one.
	BusinessObject getBusinessObject();

	MaintenanceObject getMaintenanceObject();
	
	// Id of the status reason, the only reference property declared optional below;
	// fetchStatusReason returns it in entity form.
	BusinessObjectStatusReason_Id getStatusReasonId();
	
	BusinessObjectStatusReason fetchStatusReason();

	// Child rows kept in the schedule's log association table.
	ObjectErasureScheduleLogs getLogs();

	@Override
	public ObjectErasureSchedule_DTO getDTO();
	
	// Id of the scheduled instance; ObjectErasureScheduleInfoAlgComp_Impl takes its ordered key
	// strings for the description.
	public EntityId getReferencedEntityId();

  // Root catalogue with no referencing property; conditions on a schedule start from this shared
  // instance.
  public static final EntityProperties properties = new EntityProperties(); 
  public static class EntityProperties extends PropertyHolder<ObjectErasureSchedule>
  { 
    /**
     * Used when another entity's properties navigate to a schedule through a reference property,
     * so the conditions built from it follow that reference.
     */
    public EntityProperties(Property<ObjectErasureSchedule> referencingProperty) {
    super(referencingProperty);
  }


    /**
     * Passes null as the referencing property, which marks the root holder; only the static field
     * above creates one.
     */
    private EntityProperties() {
    super(null);
    }

    @Override
    public String getEntityName() {
      return "objectErasureSchedule";
      }

    @Override
    public final Property[] getAllProperties() {
      return ALL_PROPERTIES.clone();
      }

    /**
     * Table and column names are fixed-width padded strings. Each primary key value column allows
     * 254 characters and is declared non-optional, with scale 0.
     */
    public final StringProperty primaryKeyValue1 =
      new StringProperty(
        new SinglePropertyStaticMetadata( 
        this,
        "primaryKeyValue1",
        "F1_ERASURE_SCHED              "/*tableName*/, 
        "PK_VALUE1                     "/*fieldName*/, 
        false /*isOptional*/, 254 /*length*/, 0 /*scale*/ ) );
    /**
     * Status code column, 12 characters long; the info algorithm matches it against the business
     * object's status ids.
     */
    public final StringProperty status =
      new StringProperty(
        new SinglePropertyStaticMetadata( 
        this,
        "status",
        "F1_ERASURE_SCHED              "/*tableName*/, 
        "BO_STATUS_CD                  "/*fieldName*/, 
        false /*isOptional*/, 12 /*length*/, 0 /*scale*/ ) );
    public final StringProperty primaryKeyValue5 =
      new StringProperty(
        new SinglePropertyStaticMetadata( 
        this,
        "primaryKeyValue5",
        "F1_ERASURE_SCHED              "/*tableName*/, 
        "PK_VALUE5                     "/*fieldName*/, 
        false /*isOptional*/, 254 /*length*/, 0 /*scale*/ ) );
    /**
     * Date-time column with length 26, while the two date columns below use length 10.
     */
    public final DateTimeProperty statusDateTime =
      new DateTimeProperty(
        new SinglePropertyStaticMetadata( 
        this,
        "statusDateTime",
        "F1_ERASURE_SCHED              "/*tableName*/, 
        "STATUS_UPD_DTTM               "/*fieldName*/, 
        false /*isOptional*/, 26 /*length*/, 0 /*scale*/ ) );
    public final DateProperty erasureDate =
      new DateProperty(
        new SinglePropertyStaticMetadata( 
        this,
        "erasureDate",
        "F1_ERASURE_SCHED              "/*tableName*/, 
        "ERASURE_DT                    "/*fieldName*/, 
        false /*isOptional*/, 10 /*length*/, 0 /*scale*/ ) );
    public final DateProperty ilmDate =
      new DateProperty(
        new SinglePropertyStaticMetadata( 
        this,
        "ilmDate",
        "F1_ERASURE_SCHED              "/*tableName*/, 
        "ILM_DT                        "/*fieldName*/, 
        false /*isOptional*/, 10 /*length*/, 0 /*scale*/ ) );
    public final StringProperty primaryKeyValue2 =
      new StringProperty(
        new SinglePropertyStaticMetadata( 
        this,
        "primaryKeyValue2",
        "F1_ERASURE_SCHED              "/*tableName*/, 
        "PK_VALUE2                     "/*fieldName*/, 
        false /*isOptional*/, 254 /*length*/, 0 /*scale*/ ) );
    /**
     * Switch column of length 1, mapped to a boolean property.
     */
    public final BooleanProperty isEligibleForArchiving =
      new BooleanProperty(
        new SinglePropertyStaticMetadata( 
        this,
        "isEligibleForArchiving",
        "F1_ERASURE_SCHED              "/*tableName*/, 
        "ILM_ARCH_SW                   "/*fieldName*/, 
        false /*isOptional*/, 1 /*length*/, 0 /*scale*/ ) );
    public final StringProperty primaryKeyValue3 =
      new StringProperty(
        new SinglePropertyStaticMetadata( 
        this,
        "primaryKeyValue3",
        "F1_ERASURE_SCHED              "/*tableName*/, 
        "PK_VALUE3                     "/*fieldName*/, 
        false /*isOptional*/, 254 /*length*/, 0 /*scale*/ ) );
    public final StringProperty primaryKeyValue4 =
      new StringProperty(
        new SinglePropertyStaticMetadata( 
        this,
        "primaryKeyValue4",
        "F1_ERASURE_SCHED              "/*tableName*/, 
        "PK_VALUE4                     "/*fieldName*/, 
        false /*isOptional*/, 254 /*length*/, 0 /*scale*/ ) );
    /**
     * Reference to the business object through the foreign key named in dbName; it is neither part
     * of the primary key nor optional.
     */
    public final BusinessObject.EntityProperties.ReferenceProperty businessObjectId =
      new BusinessObject.EntityProperties.ReferenceProperty(
        this,
        "businessObjectId",
        "F1_ERASURE_SCHED              "/*tableName*/, 
         "F1T756R01   " /*dbName*/, 
         "F1  " /*owner*/,
          false /*isInPK*/,
          false /*isOptional*/);
    public final MaintenanceObject.EntityProperties.ReferenceProperty maintenanceObjectId =
      new MaintenanceObject.EntityProperties.ReferenceProperty(
        this,
        "maintenanceObjectId",
        "F1_ERASURE_SCHED              "/*tableName*/, 
         "F1T756R03   " /*dbName*/, 
         "F1  " /*owner*/,
          false /*isInPK*/,
          false /*isOptional*/);
    /**
     * The only reference with isOptional set to true, so a schedule can be stored without a status
     * reason.
     */
    public final BusinessObjectStatusReason.EntityProperties.ReferenceProperty statusReasonId =
      new BusinessObjectStatusReason.EntityProperties.ReferenceProperty(
        this,
        "statusReasonId",
        "F1_ERASURE_SCHED              "/*tableName*/, 
         "F1T756R02   " /*dbName*/, 
         "F1  " /*owner*/,
          false /*isInPK*/,
          true /*isOptional*/);
    /**
     * Child collection stored in the separate log association table; its child properties come
     * from ObjectErasureScheduleLog.
     */
    public final Logs logs = new Logs( this, "logs", "F1_ERASURE_SCHED_LOG          "/*associationTableName*/);
    /**
     * Primary key property of the schedule table, with its own key field name and owner.
     */
    public final IdProperty<ObjectErasureSchedule> id = new IdProperty<ObjectErasureSchedule>(this, "F1_ERASURE_SCHED              "/*tableName*/, "F1T756P0    "/*fkFieldName*/, "F1  "/*fieldOwner*/);
    /**
     * Version property on the same table, matching the Versioned interface the entity extends.
     */
    public final VersionProperty version = new VersionProperty(this, "F1_ERASURE_SCHED              "/*tableName*/);
    
    /**
     * Builds a new holder on each call, rooted at businessObjectId, so conditions on the business
     * object's fields are joined through this schedule's reference.
     */
    public final BusinessObject.EntityProperties lookOnBusinessObject()
      {
        return new BusinessObject.EntityProperties(this.businessObjectId);
      }

    public final MaintenanceObject.EntityProperties lookOnMaintenanceObject()
    {
      return new MaintenanceObject.EntityProperties(this.maintenanceObjectId);
    }

    public final BusinessObjectStatusReason.EntityProperties lookOnStatusReason()
      {
        return new BusinessObjectStatusReason.EntityProperties(this.statusReasonId);
      }

    /**
     * Declared after every property it lists. Java initialises instance fields in textual order,
     * so moving it above them would fill the array with nulls. It holds 16 entries, including id
     * and version.
     */
    private final Property[] ALL_PROPERTIES = 
        new Property[] { primaryKeyValue1,
        status,
        primaryKeyValue5,
        statusDateTime,
        erasureDate,
        ilmDate,
        primaryKeyValue2,
        isEligibleForArchiving,
        primaryKeyValue3,
        primaryKeyValue4,
        businessObjectId,
        maintenanceObjectId, 
        logs,
        statusReasonId,
        id,
        version
        };
    /**
     * Gives the log collection access to the log entity's static properties, both typed and
     * through the abstract PropertyHolder view.
     */
    public static class Logs extends ChildCollectionProperty {
    Logs(PropertyHolder holder, String propertyName, String tableName) {
      super(holder, propertyName, tableName);
      }

      public ObjectErasureScheduleLog.EntityProperties childProperties() {
        return ObjectErasureScheduleLog.properties;
      }

		@Override
		public PropertyHolder getAbstractChildProperties() {
			return childProperties();
		}


    }

    /**
     * Reference to a schedule held by another entity. It always reports itself as the new version
     * and keeps a lazily made old-value twin for change tests.
     */
    public static class ReferenceProperty
      extends ReferencePropertyValue
      {
        public ReferenceProperty(PropertyHolder holder, String propertyName, String tableName, 
          String dbName, String owner, boolean isInPK, boolean isOptional) {
            super(holder, propertyName, tableName, dbName, owner, isInPK, isOptional);
            }

        private ReferencePropertyValue oldValue;

        /**
         * Creates the old-value twin on the first call from the same holder, name, table, column,
         * owner and key and optional flags, then returns that same object on later calls.
         */
        public ReferencePropertyValue getOldValue() {
        if (oldValue == null) {
          oldValue = new ReferencePropertyValue(getPropertyHolder(), getPropertyName(), getTableName(), getDbName(), getOwner(), isPKForeignKeyProperty(), isOptionalFKProperty());
          }
          return oldValue;
          }

    /**
     * Builds a condition that holds when the current reference differs from the old-value twin;
     * the condition is returned, not evaluated, here.
     */
    public Condition wasChanged() {
    return isEqualTo(getOldValue()).not();
      }

        @Override
        public boolean isOldVersion() 
          {
          return false;
          }

        @Override
        public boolean isNewVersion() 
          {
          return true;
          }
      }


    /**
     * Many-to-one value pointing at a schedule. Equality can be tested against another reference
     * value or against a concrete schedule id.
     */
    public static class ReferencePropertyValue
      extends ManyToOnePropertyValue<ObjectErasureSchedule>
      {
        public ReferencePropertyValue(PropertyHolder holder, String propertyName, String tableName, 
          String dbName, String owner, boolean isInPK, boolean isOptional) {
            super(holder, propertyName, tableName, dbName, owner, isInPK, isOptional);
            }

        public Condition isEqualTo(ReferencePropertyValue referenced)
          {
            return super.privateEqualTo(referenced);
          }
        public Condition isEqualTo(ObjectErasureSchedule_Id referenced)
          {
            return super.privateEqualTo(referenced);
          }

        /**
         * Unpadded table name, unlike the padded names passed to the metadata above.
         */
        @Override
        public String getReferencedTableName()
          {
            return "F1_ERASURE_SCHED";
          }
      }
   }
  }
