/*
 * Declares the remote message entity: typed read accessors plus a nested metadata holder,
 * EntityProperties, that describes every column, reference and child collection of the
 * F1_REMOTE_MSG table. The static `properties` instance is the root holder, while the public
 * constructor builds holders reached through another entity's reference, which is how the lookOn
 * methods navigate. Field initializers run top to bottom, so ALL_PROPERTIES, declared after every
 * property, sees each one already built. The nested ReferenceProperty and ReferencePropertyValue
 * let other entities point at a remote message and build conditions on that pointer, as the
 * characteristic child does for its parent key. On the interface, get...Id methods return only
 * keys, while fetch methods return the referenced entities.
 */
package com.norritec.base.domain.mobile.remoteMessage;

import com.norritec.base.api.Property;
import com.norritec.base.api.SessionManagedEntity;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.Versioned;
import com.norritec.base.api.businessObject.BusinessObjectInstance;
import com.norritec.base.api.changehandling.BooleanProperty;
import com.norritec.base.api.changehandling.ChildCollectionProperty;
import com.norritec.base.api.changehandling.Condition;
import com.norritec.base.api.changehandling.DateProperty;
import com.norritec.base.api.changehandling.DateTimeProperty;
import com.norritec.base.api.changehandling.IdProperty;
import com.norritec.base.api.changehandling.LookupProperty;
import com.norritec.base.api.changehandling.ManyToOnePropertyValue;
import com.norritec.base.api.changehandling.StringProperty;
import com.norritec.base.api.changehandling.VersionProperty;
import com.norritec.base.api.changehandling.XMLTypeProperty;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.api.lookup.F1DeliveryStateLookup;
import com.norritec.base.api.lookup.F1MessageClassLookup;
import com.norritec.base.api.lookup.F1QueueLookup;
import com.norritec.base.domain.common.businessObject.BusinessObject;
import com.norritec.base.domain.common.businessObject.BusinessObjectStatus;
import com.norritec.base.domain.common.businessObjectStatusReason.BusinessObjectStatusReason;
import com.norritec.base.domain.common.businessObjectStatusReason.BusinessObjectStatusReason_Id;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.maintenanceObject.MaintenanceObject;
import com.norritec.base.domain.common.maintenanceObject.MaintenanceObject_Id;
import com.norritec.base.domain.common.script.Script;
import com.norritec.base.domain.common.script.Script_Id;
import com.norritec.base.domain.mobile.mdt.mdt.F1MobileDataTerminal;
import com.norritec.base.domain.mobile.mdt.mdt.F1MobileDataTerminal_Id;
import com.norritec.base.domain.mobile.mobileComponent.F1MobileComponent;
import com.norritec.base.domain.mobile.mobileComponent.F1MobileComponent_Id;
import com.norritec.base.domain.security.user.User;
import com.norritec.base.support.api.SinglePropertyStaticMetadata;
import com.norritec.base.support.changehandlers.PropertyHolder;

import java.util.List;

import org.w3c.dom.Document;

/**
 * @BusinessEntity
 */
public interface F1RemoteMessage extends SimpleKeyedBusinessEntity<F1RemoteMessage>, SessionManagedEntity, Versioned {
	/**
	 * Returns the entity properties.
	 */
	EntityProperties properties = new EntityProperties();

	/**
	 * Implementation of the EntityProperties class
	 */
	public static class EntityProperties extends PropertyHolder<F1RemoteMessage> {
		/**
		 * Builds a holder reached through referencingProperty, as done by
		 * lookOnParentF1RemoteMessage in the characteristic child, so property conditions can be
		 * expressed as seen from the referencing entity.
		 */
		public EntityProperties(final Property<F1RemoteMessage> referencingProperty) {
			super(referencingProperty);
		}

		/**
		 * Passes null as the referencing property, so this holder is not reached through any
		 * reference; within this code it backs only the static `properties` field.
		 */
		private EntityProperties() {
			super(null);
		}

		@Override
		public String getEntityName() {
			// Logical entity name, distinct from the padded table name used in the column
			// metadata.
			return "f1RemoteMessage";
		}

		@Override
		public final Property[] getAllProperties() {
			// Returns a fresh array so callers cannot reorder or overwrite entries in the shared
			// list; the copy is shallow, so the property objects are still the same instances.
			return ALL_PROPERTIES.clone();
		}

		/**
		 * Field Property: f1DeliveryState.
		 * 
		 * @Required
		 * @AutoName
		 */
		public final LookupProperty<F1DeliveryStateLookup> f1DeliveryState = new LookupProperty<F1DeliveryStateLookup>(
				new SinglePropertyStaticMetadata(this, //
						"f1DeliveryState", //
						"F1_REMOTE_MSG                 ", //
						"F1_DELIVERY_STATE_FLG         ", //
						false, 4, 0));

		/**
		 * Field Property: primaryKeyValue1.
		 * 
		 * @Required
		 * @AutoName
		 */
		public final StringProperty primaryKeyValue1 = new StringProperty(
				new SinglePropertyStaticMetadata(this, //
						"primaryKeyValue1", //
						"F1_REMOTE_MSG                 ", //
						"PK_VALUE1                     ", //
						false, 254, 0));

		/**
		 * Field Property: status.
		 * 
		 * @Optional
		 * @AutoName
		 */
		public final StringProperty status = new StringProperty(
				new SinglePropertyStaticMetadata(this, //
						"status", //
						"F1_REMOTE_MSG                 ", //
						"BO_STATUS_CD                  ", //
						false, 12, 0));

		/**
		 * Field Property: ilmDate.
		 * 
		 * @Optional
		 * @AutoName
		 */
		public final DateProperty ilmDate = new DateProperty(
				new SinglePropertyStaticMetadata(this, //
						"ilmDate", //
						"F1_REMOTE_MSG                 ", //
						"ILM_DT                        ", //
						false, 10, 0));

		/**
		 * Field Property: primaryKeyValue2.
		 * 
		 * @AutoName
		 */
		public final StringProperty primaryKeyValue2 = new StringProperty(
				new SinglePropertyStaticMetadata(this, //
						"primaryKeyValue2", //
						"F1_REMOTE_MSG                 ", //
						"PK_VALUE2                     ", //
						false, 254, 0));

		/**
		 * Field Property: isEligibleForArchiving.
		 * 
		 * @Required
		 * @AutoName
		 */
		public final BooleanProperty isEligibleForArchiving = new BooleanProperty(
				new SinglePropertyStaticMetadata(this, //
						"isEligibleForArchiving", //
						"F1_REMOTE_MSG                 ", //
						"ILM_ARCH_SW                   ", //
						false, 1, 0));

		/**
		 * Field Property: primaryKeyValue3.
		 * 
		 * @AutoName
		 */
		public final StringProperty primaryKeyValue3 = new StringProperty(
				new SinglePropertyStaticMetadata(this, //
						"primaryKeyValue3", //
						"F1_REMOTE_MSG                 ", //
						"PK_VALUE3                     ", //
						false, 254, 0));

		/**
		 * Field Property: businessObjectXMLDataArea.
		 * 
		 * @Optional
		 * @AutoName
		 */
		public final XMLTypeProperty businessObjectXMLDataArea = new XMLTypeProperty(
				new SinglePropertyStaticMetadata(this, //
						"businessObjectXMLDataArea", //
						"F1_REMOTE_MSG                 ", //
						"BO_XML_DATA_AREA              ", //
						false, 1073741824, 0));

		/**
		 * Field Property: primaryKeyValue4.
		 * 
		 * @AutoName
		 */
		public final StringProperty primaryKeyValue4 = new StringProperty(
				new SinglePropertyStaticMetadata(this, //
						"primaryKeyValue4", //
						"F1_REMOTE_MSG                 ", //
						"PK_VALUE4                     ", //
						false, 254, 0));

		/**
		 * Field Property: f1ErrorData.
		 * 
		 * @Optional
		 * @AutoName
		 */
		public final StringProperty f1ErrorData = new StringProperty(
				new SinglePropertyStaticMetadata(this, //
						"f1ErrorData", //
						"F1_REMOTE_MSG                 ", //
						"F1_ERROR_DATA                 ", //
						false, 1073741824, 0));

		/**
		 * Field Property: primaryKeyValue5.
		 * 
		 * @AutoName
		 */
		public final StringProperty primaryKeyValue5 = new StringProperty(
				new SinglePropertyStaticMetadata(this, //
						"primaryKeyValue5", //
						"F1_REMOTE_MSG                 ", //
						"PK_VALUE5                     ", //
						false, 254, 0));

		/**
		 * Field Property: statusDateTime.
		 * 
		 * @AutoName
		 */
		public final DateTimeProperty statusDateTime = new DateTimeProperty(
				new SinglePropertyStaticMetadata(this, //
						"statusDateTime", //
						"F1_REMOTE_MSG                 ", //
						"STATUS_UPD_DTTM               ", //
						false, 26, 0));

		/**
		 * Field Property: f1DeviceMessageId.
		 * 
		 * @Optional
		 * @AutoName
		 */
		public final StringProperty f1DeviceMessageId = new StringProperty(
				new SinglePropertyStaticMetadata(this, //
						"f1DeviceMessageId", //
						"F1_REMOTE_MSG                 ", //
						"F1_DEVICE_MSG_ID              ", //
						false, 254, 0));

		/**
		 * Field Property: f1MessageClass.
		 * 
		 * @Optional
		 * @AutoName
		 */
		public final LookupProperty<F1MessageClassLookup> f1MessageClass = new LookupProperty<F1MessageClassLookup>(
				new SinglePropertyStaticMetadata(this, //
						"f1MessageClass", //
						"F1_REMOTE_MSG                 ", //
						"F1_MSG_CLASS_FLG              ", //
						false, 4, 0));

		/**
		 * Field Property: creationDateTime.
		 * 
		 * @SystemSet
		 * @AutoName
		 */
		public final DateTimeProperty creationDateTime = new DateTimeProperty(
				new SinglePropertyStaticMetadata(this, //
						"creationDateTime", //
						"F1_REMOTE_MSG                 ", //
						"CRE_DTTM                      ", //
						false, 26, 0));

		/**
		 * Field Property: f1Queue.
		 * 
		 * @AutoName
		 */
		public final LookupProperty<F1QueueLookup> f1Queue = new LookupProperty<F1QueueLookup>(
				new SinglePropertyStaticMetadata(this, //
						"f1Queue", //
						"F1_REMOTE_MSG                 ", //
						"F1_QUEUE_FLG                  ", //
						false, 4, 0));

		/**
		 * Field Property: userId.
		 * 
		 * @Required
		 * @AutoName
		 * @ForeignKeyReference(referencedEntity=User)
		 */
		public final User.EntityProperties.ReferenceProperty userId = new User.EntityProperties.ReferenceProperty(this,
				//
				"userId", //
				"F1_REMOTE_MSG                 ", //
				"F1T735R2    ", //
				"F1  ", //
				false, false);

		/**
		 * Each call builds a new User holder whose referencing property is userId, letting callers
		 * describe User columns as reached from this message rather than from the static User
		 * properties.
		 */
		public final User.EntityProperties lookOnUser() {
			return new User.EntityProperties(userId);
		}

		/**
		 * Field Property: businessObjectId.
		 * 
		 * @Required
		 * @AutoName
		 * @ForeignKeyReference(referencedEntity=BusinessObject)
		 */
		public final BusinessObject.EntityProperties.ReferenceProperty businessObjectId = new BusinessObject.EntityProperties.ReferenceProperty(
				this, //
				"businessObjectId", //
				"F1_REMOTE_MSG                 ", //
				"F1T735R1    ", //
				"F1  ", //
				false, false);

		/**
		 * Same pattern as lookOnUser, navigating through businessObjectId, which the javadoc marks
		 * required.
		 */
		public final BusinessObject.EntityProperties lookOnBusinessObject() {
			return new BusinessObject.EntityProperties(businessObjectId);
		}

		/**
		 * Field Property: f1ComponentNameId.
		 * 
		 * @Optional
		 * @AutoName
		 * @ForeignKeyReference(referencedEntity=F1MobileComponent)
		 */
		public final F1MobileComponent.EntityProperties.ReferenceProperty f1ComponentNameId =
				new F1MobileComponent.EntityProperties.ReferenceProperty(
						this, //
						"f1ComponentNameId", //
						"F1_REMOTE_MSG                 ", //
						"F1T735R5    ", //
						"F1  ", //
						false, true);

		/**
		 * Navigates through f1ComponentNameId; unlike userId and businessObjectId, its reference
		 * is built with true as the last flag and the javadoc marks it optional.
		 */
		public final F1MobileComponent.EntityProperties lookOnF1ComponentName() {
			return new F1MobileComponent.EntityProperties(f1ComponentNameId);
		}
		
		/**
		 * Field Property: f1MdtId.
		 * 
		 * @Optional
		 * @AutoName
		 * @ForeignKeyReference(referencedEntity=F1MobileDataTerminal)
		 */
		public final F1MobileDataTerminal.EntityProperties.ReferenceProperty f1MdtId =
				new F1MobileDataTerminal.EntityProperties.ReferenceProperty(
						this, //
						"f1MdtId", //
						"F1_REMOTE_MSG                 ", //
						"F1T735R3    ", //
						"F1  ", //
						false, true);

		/**
		 * Navigates through the optional f1MdtId reference, in the same way as
		 * lookOnF1ComponentName.
		 */
		public final F1MobileDataTerminal.EntityProperties lookOnF1Mdt() {
			return new F1MobileDataTerminal.EntityProperties(f1MdtId);
		}
		
		/**
		 * Field Property: statusReasonId.
		 * 
		 * @Optional
		 * @AutoName
		 * @ForeignKeyReference(referencedEntity=BusinessObjectStatusReason)
		 */
		public final BusinessObjectStatusReason.EntityProperties.ReferenceProperty statusReasonId = new BusinessObjectStatusReason.EntityProperties.ReferenceProperty(
				this, //
				"statusReasonId", //
				"F1_REMOTE_MSG                 ", //
				"F1T735R4    ", //
				"F1  ", //
				false, true);

		/**
		 * Navigates through the optional statusReasonId reference to the status reason's
		 * properties.
		 */
		public final BusinessObjectStatusReason.EntityProperties lookOnStatusReason() {
			return new BusinessObjectStatusReason.EntityProperties(statusReasonId);
		}
		
		/**
		 * Field Property: scriptId.
		 * 
		 * @Optional
		 * @AutoName
		 * @ForeignKeyReference(referencedEntity=Script)
		 */
		public final Script.EntityProperties.ReferenceProperty scriptId = new Script.EntityProperties.ReferenceProperty(
				this, //
				"scriptId", //
				"F1_REMOTE_MSG                 ", //
				"F1T735R6    ", //
				"F1  ", //
				false, true);

		/**
		 * Navigates through the optional scriptId reference to the script's properties.
		 */
		public final Script.EntityProperties lookOnScript() {
			return new Script.EntityProperties(scriptId);
		}
		
		/**
		 * Field Property: maintenanceObjectId.
		 * 
		 * @Optional
		 * @AutoName
		 * @ForeignKeyReference(referencedEntity=MaintenanceObject)
		 */
		public final MaintenanceObject.EntityProperties.ReferenceProperty maintenanceObjectId = new MaintenanceObject.EntityProperties.ReferenceProperty(
				this, //
				"maintenanceObjectId", //
				"F1_REMOTE_MSG                 ", //
				"F1T735R7    ", //
				"F1  ", //
				false, true);

		/**
		 * Navigates through the optional maintenanceObjectId reference to the maintenance object's
		 * properties.
		 */
		public final MaintenanceObject.EntityProperties lookOnMaintenanceObject() {
			return new MaintenanceObject.EntityProperties(maintenanceObjectId);
		}
		/**
		 * Child Properties
		 */

		public static class Characteristics extends ChildCollectionProperty {
			/**
			 * Package-private constructor, so only code in this package can create one; here the
			 * single instance is the characteristics field below.
			 */
			Characteristics(final PropertyHolder holder, final String propertyName, final String tableName) {
				super(holder, propertyName, tableName);
			}

			/**
			 * Returns the child's shared static holder, not one reached through this collection,
			 * so every parent holder gets the same object back.
			 */
			public F1RemoteMessageCharacteristic.EntityProperties childProperties() {
				return F1RemoteMessageCharacteristic.properties;
			}

			/**
			 * Exposes the same child holder through the untyped PropertyHolder API that
			 * ChildCollectionProperty declares.
			 */
			@Override
			public PropertyHolder getAbstractChildProperties() {
				return childProperties();
			}
		}

		/**
		 * Property for child collection: characteristics.
		 * 
		 * @AutoName
		 */
		public final Characteristics characteristics = new Characteristics(this, "characteristics",
				"F1_REMOTE_MSG_CHAR            ");

		/**
		 * Same pattern as Characteristics, for the log child rows stored in F1_REMOTE_MSG_LOG.
		 */
		public static class Logs extends ChildCollectionProperty {
			Logs(final PropertyHolder holder, final String propertyName, final String tableName) {
				super(holder, propertyName, tableName);
			}

			/**
			 * Returns the log entity's shared static holder; it is identical for every parent
			 * holder.
			 */
			public F1RemoteMessageLog.EntityProperties childProperties() {
				return F1RemoteMessageLog.properties;
			}

			/**
			 * Untyped access to the log child holder for code that only knows
			 * ChildCollectionProperty.
			 */
			@Override
			public PropertyHolder getAbstractChildProperties() {
				return childProperties();
			}
		}

		/**
		 * Property for child collection: logs.
		 * 
		 * @AutoName
		 */
		public final Logs logs = new Logs(this, "logs", "F1_REMOTE_MSG_LOG             ");

		/**
		 * Id Property: id.
		 * 
		 * @AutoName
		 */
		public final IdProperty<F1RemoteMessage> id = new IdProperty<F1RemoteMessage>(this, //
				"F1_REMOTE_MSG                 ", //
				"F1T735P0    ", //
				"F1  ");

		/**
		 * Version Property: version.
		 * 
		 * @AutoName
		 */
		public final VersionProperty version = new VersionProperty(this, //
				"F1_REMOTE_MSG                 ");

		/**
		 * Must stay after every property it lists, because instance fields initialize in
		 * declaration order and an earlier position would capture nulls. It holds 27 entries, with
		 * characteristics and logs placed between businessObjectId and f1ComponentNameId rather
		 * than in declaration order. A new property not added here is missing from
		 * getAllProperties.
		 */
		private final Property[] ALL_PROPERTIES = {
				f1DeliveryState,
				primaryKeyValue1,
				status,
				ilmDate,
				primaryKeyValue2,
				isEligibleForArchiving,
				primaryKeyValue3,
				businessObjectXMLDataArea,
				primaryKeyValue4,
				f1ErrorData,
				primaryKeyValue5,
				statusDateTime,
				f1DeviceMessageId,
				f1MessageClass,
				creationDateTime,
				f1Queue,
				userId,
				businessObjectId,
				characteristics,
				logs,
				f1ComponentNameId,
				f1MdtId,
				statusReasonId,
				scriptId,
				maintenanceObjectId,
				id,
				version,
		};

		/**
		 * For References of this Entity.
		 */
		public static class ReferenceProperty extends ReferencePropertyValue {
			/**
			 * Stays null until the first getOldValue call, then holds that one instance for the
			 * life of this property.
			 */
			private ReferencePropertyValue oldValue;

			/**
			 * Passes every argument unchanged; isInPK and isOptional become what
			 * isPKForeignKeyProperty and isOptionalFKProperty report, which getOldValue copies.
			 */
			public ReferenceProperty(final PropertyHolder holder, final String propertyName, final String tableName,
					final String dbName, final String owner, final boolean isInPK, final boolean isOptional) {
				super(holder, propertyName, tableName, dbName, owner, isInPK, isOptional);
			}

			// Lazily creates the property value that stands for the old value of this reference.
			public ReferencePropertyValue getOldValue() {
				// Copies holder, name, table, column, owner and both key flags from this property,
				// so the old-value object describes the same column.
				if (oldValue == null) {
					oldValue = new ReferencePropertyValue(this.getPropertyHolder(), this.getPropertyName(),
							this.getTableName(), this.getDbName(), this.getOwner(), this.isPKForeignKeyProperty(),
							this.isOptionalFKProperty());
				}
				// Later calls return the cached object, so repeated wasChanged calls compare
				// against the same instance.
				return oldValue;
			}

			// Returns a condition comparing this reference with its old value; it holds when the reference has
			// changed.
			public Condition wasChanged() {
				// Goes through getOldValue rather than the field so the old-value object exists
				// before the comparison is built.
				return this.isEqualTo(this.getOldValue()).not();
			}

			@Override
			public boolean isOldVersion() {
				// This object stands for the current value; the one from getOldValue is a plain
				// ReferencePropertyValue and does not carry these overrides.
				return false;
			}

			@Override
			public boolean isNewVersion() {
				// Paired with isOldVersion above: the reference property itself always reports the
				// new version.
				return true;
			}
		}

		/**
		 * For References of this Entity.
		 */
		public static class ReferencePropertyValue extends ManyToOnePropertyValue<F1RemoteMessage> {
			/**
			 * Plain reference to a remote message, also used as the old-value side built by
			 * ReferenceProperty.getOldValue.
			 */
			public ReferencePropertyValue(final PropertyHolder holder, final String propertyName,
					final String tableName, final String dbName, final String owner, final boolean isInPK,
					final boolean isOptional) {
				super(holder, propertyName, tableName, dbName, owner, isInPK, isOptional);
			}

			/**
			 * Narrows privateEqualTo to another reference to this entity, so a reference to a
			 * different entity type does not compile here.
			 */
			public Condition isEqualTo(final ReferencePropertyValue other) {
				return super.privateEqualTo(other);
			}

			/**
			 * Compares the reference with a specific remote message key; only F1RemoteMessage_Id
			 * is accepted.
			 */
			public Condition isEqualTo(final F1RemoteMessage_Id id) {
				return super.privateEqualTo(id);
			}

			@Override
			public String getReferencedTableName() {
				// Returns the table name without the trailing spaces that the padded metadata
				// strings carry.
				return "F1_REMOTE_MSG";
			}
		}

	}

	// ~~~~~~~~~~~~~~ New Strongly Typed Business Object Methods ~~~~~~~~~~~~//

	/**
	 * Field Property: f1DeliveryState.
	 */
	public F1DeliveryStateLookup getF1DeliveryState();

	/**
	 * Field Property: primaryKeyValue1.
	 */
	public String getPrimaryKeyValue1();

	/**
	 * Field Property: status.
	 */
	public String getStatus();

	/**
	 * Field Property: ilmDate.
	 */
	public Date getIlmDate();

	/**
	 * Field Property: primaryKeyValue2.
	 */
	public String getPrimaryKeyValue2();

	/**
	 * Field Property: isEligibleForArchiving.
	 */
	public Bool getIsEligibleForArchiving();

	/**
	 * Field Property: primaryKeyValue3.
	 */
	public String getPrimaryKeyValue3();

	/**
	 * Field Property: businessObjectXMLDataArea.
	 */
	public Document getBusinessObjectXMLDataArea();

	/**
	 * Field Property: primaryKeyValue4.
	 */
	public String getPrimaryKeyValue4();

	/**
	 * Field Property: f1ErrorData.
	 */
	public String getF1ErrorData();

	/**
	 * Field Property: primaryKeyValue5.
	 */
	public String getPrimaryKeyValue5();

	/**
	 * Field Property: statusDateTime.
	 */
	public DateTime getStatusDateTime();

	/**
	 * Field Property: f1DeviceMessageId.
	 */
	public String getF1DeviceMessageId();

	/**
	 * Field Property: f1MessageClass.
	 */
	public F1MessageClassLookup getF1MessageClass();

	/**
	 * Field Property: creationDateTime.
	 */
	public DateTime getCreationDateTime();

	/**
	 * Field Property: f1Queue.
	 */
	public F1QueueLookup getF1Queue();

	/**
	 * Field Property: userId.
	 */
	public User getUser();

	/**
	 * Field Property: businessObjectId.
	 */
	public BusinessObject getBusinessObject();

	/**
	 * Field Property: f1ComponentNameId.
	 */
	public F1MobileComponent_Id getF1ComponentNameId();
	
	/**
	 * Returns the referenced component entity, while getF1ComponentNameId above returns only its
	 * key.
	 */
	public F1MobileComponent fetchF1ComponentName();
	
	/**
	 * Field Property: f1MdtId.
	 */
	public F1MobileDataTerminal_Id getF1MdtId();
	
	/**
	 * Entity counterpart of getF1MdtId.
	 */
	public F1MobileDataTerminal fetchF1Mdt();

	/**
	 * Field Property: statusReasonId.
	 */
	public BusinessObjectStatusReason_Id getStatusReasonId();
	
	/**
	 * Entity counterpart of getStatusReasonId.
	 */
	public BusinessObjectStatusReason fetchStatusReason();


	/**
	 * Field Property: scriptId.
	 */
	public Script_Id getScriptId();
	
	/**
	 * Entity counterpart of getScriptId.
	 */
	public Script fetchScript();
	
	/**
	 * Field Property: maintenanceObjectId.
	 */
	public MaintenanceObject_Id getMaintenanceObjectId();
	
	/**
	 * Entity counterpart of getMaintenanceObjectId.
	 */
	public MaintenanceObject fetchMaintenanceObject();

	/**
	 * Virtual Collection Property: characteristics.
	 */
	public F1RemoteMessageCharacteristics getCharacteristics();

	/**
	 * Declared with a raw List, so callers must cast its elements themselves.
	 */
	public List getSortedCharacteristicsOfType(CharacteristicType type);
	
	/**
	 * Virtual Collection Property: logs.
	 */
	public F1RemoteMessageLogs getLogs();

	/**
	 * Narrows the inherited return type to this entity's own DTO type.
	 */
	@Override
	public F1RemoteMessage_DTO getDTO();
	
	/**
	 * Id Property: id.
	 */
	public F1RemoteMessage_Id getId();

	/**
	 * Unlike the DTO, returns the business object instance view of this message.
	 */
	public BusinessObjectInstance getBOInstance();

	/**
	 * Returns the status entity, while getStatus returns only the status code string.
	 */
	public BusinessObjectStatus getBoStatusEntity();

	/**
	 * The isStatus methods below split into two groups: the first three ask what kind of status
	 * the message is in, and each of the rest asks about one named status.
	 */
	public boolean hasBOStatus();

	/**
	 * Asks whether the current status is a final one.
	 */
	public boolean isStatusFinal();

	/**
	 * Asks whether the current status is an initial one.
	 */
	public boolean isStatusInitial();

	/**
	 * Asks whether the current status is an interim one.
	 */
	public boolean isStatusInterim();

	/**
	 * Checks for the QUEUED status.
	 */
	public boolean isStatusQUEUED();

	/**
	 * Checks for the PENDING status.
	 */
	public boolean isStatusPENDING();

	/**
	 * Checks for the PROCESSED status.
	 */
	public boolean isStatusPROCESSED();

	/**
	 * Checks for the CANCELED status.
	 */
	public boolean isStatusCANCELED();

	/**
	 * Checks for the ERROR status.
	 */
	public boolean isStatusERROR();

}
