/*
 * Declares the inbound market message entity as an interface of getters plus a nested metadata
 * holder that ties values to columns of the F1_MKTMSG_IN table. The shared properties instance is
 * built once with no referencing property. It holds one typed descriptor per column, six
 * child-collection properties that each name a child table, and four reference properties for
 * linked entities; getAllProperties hands them out as a copied array. The nested ReferenceProperty
 * and ReferencePropertyValue types let other entities point at this one and build a Condition on
 * whether that link changed.
 */
package com.norritec.base.domain.market.inboundMarketMessage;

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
import com.norritec.base.domain.common.businessObject.BusinessObject;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.market.marketMessageType.F1MarketMessageType;
import com.norritec.base.domain.market.marketMessageType.F1MarketMessageType_Id;
import com.norritec.base.domain.market.marketProcess.MarketProcess;
import com.norritec.base.domain.market.marketProcess.MarketProcess_Id;
import com.norritec.base.domain.workflow.notificationExternalId.NotificationExternalId;
import com.norritec.base.domain.workflow.notificationExternalId.NotificationExternalId_Id;
import com.norritec.base.support.api.SinglePropertyStaticMetadata;
import com.norritec.base.support.changehandlers.PropertyHolder;

import java.util.List;

/**
 * This entity is used to receive inbound market messages which are either external messages provided by the Market Operator or
 * by a Market Participant
 *
 */
public interface InboundMarketMessage extends SimpleKeyedBusinessEntity<InboundMarketMessage>, SessionManagedEntity,
	Versioned {

	/**
	 * Narrows the key to InboundMarketMessage_Id, the same type that
	 * ReferencePropertyValue.isEqualTo accepts when a condition compares a reference against a
	 * concrete key.
	 */
	public InboundMarketMessage_Id getId();

	/**
	 * From Summary - This should reference a lookup value with the Market Message Status Domain
	 *
	 */
	public String getStatus();

	/**
	 * References the Market Operator Type instance that manages the Market Process which the Inbound Message must be processed by. 
	 *
	 */
	public String getMarketOrganization();

	/**
	 * The Market Participant that sent the message to the system
	 *
	 */
	public String getMarketParticipant();

	/**
	 * The actual effective date time of the activity
	 *
	 */
	public DateTime getActualEffectiveDateTime();

	/**
	 * When was the status last changed
	 *
	 */
	public DateTime getStatusDateTime();

	/**
	 * Used to indicate the market service type that the message is responding to.
	 *
	 */
	public String getMarketServiceType();

	/**
	 * The date when the entity is eligible for archiving
	 *
	 */
	public Date getIlmDate();

	/**
	 * The date time the entry will be treated as effective for admin purposes
	 *
	 */
	public DateTime getCalculatedEffectiveDateTime();

	/**
	 * Determines if this entity is eligible for archiving
	 *
	 */
	public Bool getIsEligibleForArchiving();

	/**
	 * The effective date time as communicated on the market message
	 *
	 */
	public DateTime getMarketEffectiveDateTime();

	/**
	 * The actual date time the entity was created
	 *
	 */
	public DateTime getCreationDateTime();

	public String getMarketRegistrationNumber();

	/**
	 * The Market Jurisdiction that defines the localized customisation of this element if it varies from the default defined in the Market Operator
	 *
	 */
	public String getMarketJurisdiction();

	public String getMarketMessageSubType();

	/**
	 * The linked business object that this message impacts
	 *
	 */
	public BusinessObject getBusinessObject();

	/**
	 * This is the related Outbound Market Process that this Inbound Market Message should be responding to.
	 *
	 */
	public MarketProcess_Id getMarketProcessId();

	/**
	 * This is the related Outbound Market Process that this Inbound Market Message should be responding to.
	 *
	 */
	public MarketProcess fetchMarketProcess();

	/**
	 * This is the related Market Message Type that describes how this Inbound Market Message should be treated.
	 *
	 */
	public F1MarketMessageType_Id getMarketMessageTypeId();

	/**
	 * This is the related Market Message Type that describes how this Inbound Market Message should be treated.
	 *
	 */
	public F1MarketMessageType fetchMarketMessageType();

	/**
	 * Returns only the id; fetchNotificationExternal returns the linked entity itself, in the same
	 * way as the getMarketProcessId and fetchMarketProcess pair above.
	 */
	public NotificationExternalId_Id getNotificationExternalId();

	public NotificationExternalId fetchNotificationExternal();

	/**
	 * The collection getters below have counterpart ChildCollectionProperty fields in
	 * EntityProperties (characteristics, externalReferences and so on), and each of those fields
	 * names its own child table.
	 */
	public InboundMarketMessageCharacteristics getCharacteristics();

	/**
	 * Returns a raw List, so callers must cast its elements; this signature does not fix the
	 * element type.
	 */
	public List getSortedCharacteristicsOfType(CharacteristicType characteristicType);

	public InboundMarketMessageExternalReferences getExternalReferences();

	public InboundMarketMessageMessageDetails getMessageDetails();

	public InboundMarketMessageIdentifiers getIdentifiers();

	public InboundMarketMessageLogs getLogs();

	public InboundMarketMessageRelatedObjects getRelatedObjects();

	/**
	 * Covariant override that narrows the DTO type to InboundMarketMessage_DTO.
	 */
	@Override
	public InboundMarketMessage_DTO getDTO();

	/**
	 * Shared root holder, built through the private constructor, so its referencing property is
	 * null. Interface fields are implicitly static and final, so this instance is created once,
	 * when the interface initializes. Code that navigates here from another entity instead gets a
	 * new holder from that entity's lookOn method.
	 */
	public static final InboundMarketMessage.EntityProperties properties = new InboundMarketMessage.EntityProperties();

	/**
	 * Holds the descriptors for every column, child table and reference of the entity. It exists
	 * either as the root singleton or as a view reached through a reference property.
	 */
	public static class EntityProperties extends PropertyHolder<InboundMarketMessage> {

		/**
		 * Called by other entities' lookOn methods; for example,
		 * InboundMarketMessageCharacteristic.lookOnParentMarketMessage passes its marketMessageId
		 * here, so the returned holder is reached through that reference.
		 */
		public EntityProperties(Property<InboundMarketMessage> referencingProperty) {
			super(referencingProperty);
		}

		/**
		 * Private, so the static properties field is the only holder created without a referencing
		 * property.
		 */
		private EntityProperties() {
			super(null);
		}

		@Override
		public String getEntityName() {
			return "inboundMarketMessage";
		}

		@Override
		public final Property[] getAllProperties() {
			// Returns a copy, so callers can reorder or overwrite entries without touching the
			// shared array. The copy is shallow, so the property objects themselves are still
			// shared.
			return ALL_PROPERTIES.clone();
		}

		/**
		 * Each column property passes this holder, its property name, the table name and its
		 * column name to SinglePropertyStaticMetadata. The table name carries trailing spaces
		 * here, as it does in every declaration of this holder.
		 */
		public final StringProperty status = new StringProperty(new SinglePropertyStaticMetadata(this, "status",
			"F1_MKTMSG_IN                  ", "BO_STATUS_CD                  ", false, 12, 0));

		public final StringProperty marketOrganization = new StringProperty(new SinglePropertyStaticMetadata(this,
			"marketOrganization", "F1_MKTMSG_IN                  ", "MKT_ORG                       ", false, 30, 0));

		public final StringProperty marketParticipant = new StringProperty(new SinglePropertyStaticMetadata(this,
			"marketParticipant", "F1_MKTMSG_IN                  ", "MKT_PARTCPT                   ", false, 30, 0));

		public final DateTimeProperty actualEffectiveDateTime = new DateTimeProperty(new SinglePropertyStaticMetadata(
			this, "actualEffectiveDateTime", "F1_MKTMSG_IN                  ", "ACTUAL_EFFDTTM                ", false,
				26, 0));

		public final DateTimeProperty statusDateTime = new DateTimeProperty(new SinglePropertyStaticMetadata(this,
			"statusDateTime", "F1_MKTMSG_IN                  ", "STATUS_UPD_DTTM               ", false, 26, 0));

		public final StringProperty marketServiceType = new StringProperty(new SinglePropertyStaticMetadata(this,
			"marketServiceType", "F1_MKTMSG_IN                  ", "MKT_SVC_TYPE                  ", false, 30, 0));

		public final DateProperty ilmDate = new DateProperty(new SinglePropertyStaticMetadata(this, "ilmDate",
			"F1_MKTMSG_IN                  ", "ILM_DT                        ", false, 10, 0));

		public final DateTimeProperty calculatedEffectiveDateTime = new DateTimeProperty(
			new SinglePropertyStaticMetadata(this, "calculatedEffectiveDateTime", "F1_MKTMSG_IN                  ",
				"CALC_EFFDTTM                  ", false, 26, 0));

		public final BooleanProperty isEligibleForArchiving = new BooleanProperty(new SinglePropertyStaticMetadata(this,
			"isEligibleForArchiving", "F1_MKTMSG_IN                  ", "ILM_ARCH_SW                   ", false, 1, 0));

		public final DateTimeProperty marketEffectiveDateTime = new DateTimeProperty(new SinglePropertyStaticMetadata(
			this, "marketEffectiveDateTime", "F1_MKTMSG_IN                  ", "MSG_EFFDTTM                   ", false,
				26, 0));

		public final DateTimeProperty creationDateTime = new DateTimeProperty(new SinglePropertyStaticMetadata(this,
			"creationDateTime", "F1_MKTMSG_IN                  ", "CRE_DTTM                      ", false, 26, 0));

		public final StringProperty marketRegistrationNumber = new StringProperty(new SinglePropertyStaticMetadata(this,
			"marketRegistrationNumber", "F1_MKTMSG_IN                  ", "MKT_REG_NBR                   ", false, 30,
				0));

		public final StringProperty marketJurisdiction = new StringProperty(new SinglePropertyStaticMetadata(this,
			"marketJurisdiction", "F1_MKTMSG_IN                  ", "MKT_JURIS                     ", false, 30, 0));

		public final StringProperty marketMessageSubType = new StringProperty(new SinglePropertyStaticMetadata(this,
			"marketMessageSubType", "F1_MKTMSG_IN                  ", "MKTMSG_SUB_TYPE               ", false, 30, 0));

		/**
		 * businessObjectId is the first of four reference properties; each one comes from the
		 * target entity's own ReferenceProperty type. businessObjectId is the only one whose last
		 * argument is false; marketProcessId, marketMessageTypeId and notificationExternalId pass
		 * true.
		 */
		public final BusinessObject.EntityProperties.ReferenceProperty businessObjectId = new BusinessObject.EntityProperties.ReferenceProperty(this, "businessObjectId",
			"F1_MKTMSG_IN                  ", "F1T759R01   ", "F1  ", false, false);

		/**
		 * Child collection over F1_MKTMSG_IN_CHAR. Its childProperties returns
		 * InboundMarketMessageCharacteristic.properties, and that holder's marketMessageId
		 * reference points back at this entity.
		 */
		public final Characteristics characteristics = new Characteristics(this, "characteristics",
			"F1_MKTMSG_IN_CHAR             ");

		public final ExternalReferences externalReferences = new ExternalReferences(this, "externalReferences",
			"F1_MKTMSG_IN_EXT_REF          ");

		public final MessageDetails messageDetails = new MessageDetails(this, "messageDetails",
			"F1_MKTMSG_IN_DATA             ");

		public final Identifiers identifiers = new Identifiers(this, "identifiers", "F1_MKTMSG_IN_ID               ");

		public final Logs logs = new Logs(this, "logs", "F1_MKTMSG_IN_LOG              ");

		public final RelatedObjects relatedObjects = new RelatedObjects(this, "relatedObjects",
			"F1_MKTMSG_IN_REL_OBJ          ");

		public final MarketProcess.EntityProperties.ReferenceProperty marketProcessId = new MarketProcess.EntityProperties.ReferenceProperty(this, "marketProcessId",
			"F1_MKTMSG_IN                  ", "F1T759R03   ", "F1  ", false, true);

		public final F1MarketMessageType.EntityProperties.ReferenceProperty marketMessageTypeId = new F1MarketMessageType.EntityProperties.ReferenceProperty(this, "marketMessageTypeId",
			"F1_MKTMSG_IN                  ", "F1T759R04   ", "F1  ", false, true);

		public final NotificationExternalId.EntityProperties.ReferenceProperty notificationExternalId = new NotificationExternalId.EntityProperties.ReferenceProperty(this, "notificationExternalId",
			"F1_MKTMSG_IN                  ", "F1T759R02   ", "F1  ", false, true);

		/**
		 * Key property; unlike the column properties, it takes the table name directly rather than
		 * through a SinglePropertyStaticMetadata.
		 */
		public final IdProperty<InboundMarketMessage> id = new IdProperty<InboundMarketMessage>(this,
			"F1_MKTMSG_IN                  ", "F1T759P0    ", "F1  ");

		public final VersionProperty version = new VersionProperty(this, "F1_MKTMSG_IN                  ");

		/**
		 * Each lookOn method builds a new holder for the target entity, rooted at the matching
		 * reference property, so conditions built from it follow that link. Every call returns a
		 * new instance.
		 */
		public final BusinessObject.EntityProperties lookOnBusinessObject() {
			return new BusinessObject.EntityProperties(businessObjectId);
		}

		public final MarketProcess.EntityProperties lookOnMarketProcess() {
			return new MarketProcess.EntityProperties(marketProcessId);
		}

		public final F1MarketMessageType.EntityProperties lookOnMarketMessageType() {
			return new F1MarketMessageType.EntityProperties(marketMessageTypeId);
		}

		public final NotificationExternalId.EntityProperties lookOnNotificationExternal() {
			return new NotificationExternalId.EntityProperties(notificationExternalId);
		}

		/**
		 * Must stay below every field it lists. Java rejects a simple-name forward reference in a
		 * field initializer, and instance initializers run in textual order. It holds 26 entries,
		 * one for each descriptor declared above; a new property left out of it will be missing
		 * from getAllProperties.
		 */
		private final Property[] ALL_PROPERTIES = {status, marketOrganization, marketParticipant,
			actualEffectiveDateTime, statusDateTime, marketServiceType, ilmDate, calculatedEffectiveDateTime,
			isEligibleForArchiving, marketEffectiveDateTime, creationDateTime, marketRegistrationNumber,
			marketJurisdiction, marketMessageSubType, businessObjectId, characteristics, externalReferences,
			messageDetails, identifiers, logs, relatedObjects, marketProcessId, marketMessageTypeId,
			notificationExternalId, id, version};

		/**
		 * The nested collection classes share one shape. Each has a package-private constructor
		 * taking the owning holder, the property name and the child table name. Each
		 * childProperties returns the child entity's static properties, and
		 * getAbstractChildProperties returns that same holder typed as PropertyHolder for generic
		 * callers.
		 */
		public static class Characteristics extends ChildCollectionProperty {

			Characteristics(PropertyHolder refProp, String propertyName, String childDbName) {
				super(refProp, propertyName, childDbName);
			}

			public InboundMarketMessageCharacteristic.EntityProperties childProperties() {
				return InboundMarketMessageCharacteristic.properties;
			}

			@Override
			public PropertyHolder getAbstractChildProperties() {
				return childProperties();
			}

		}

		public static class ExternalReferences extends ChildCollectionProperty {

			ExternalReferences(PropertyHolder refProp, String propertyName, String childDbName) {
				super(refProp, propertyName, childDbName);
			}

			/**
			 * Same pattern as Characteristics, over InboundMarketMessageExtReference.
			 */
			public InboundMarketMessageExtReference.EntityProperties childProperties() {
				return InboundMarketMessageExtReference.properties;
			}

			@Override
			public PropertyHolder getAbstractChildProperties() {
				return childProperties();
			}

		}

		public static class MessageDetails extends ChildCollectionProperty {

			MessageDetails(PropertyHolder refProp, String propertyName, String childDbName) {
				super(refProp, propertyName, childDbName);
			}

			/**
			 * MessageDetails maps to InboundMarketMessageData, not to a type named after the
			 * collection.
			 */
			public InboundMarketMessageData.EntityProperties childProperties() {
				return InboundMarketMessageData.properties;
			}

			@Override
			public PropertyHolder getAbstractChildProperties() {
				return childProperties();
			}

		}

		public static class Identifiers extends ChildCollectionProperty {

			Identifiers(PropertyHolder refProp, String propertyName, String childDbName) {
				super(refProp, propertyName, childDbName);
			}

			public InboundMarketMessageIdentifier.EntityProperties childProperties() {
				return InboundMarketMessageIdentifier.properties;
			}

			@Override
			public PropertyHolder getAbstractChildProperties() {
				return childProperties();
			}

		}

		public static class Logs extends ChildCollectionProperty {

			Logs(PropertyHolder refProp, String propertyName, String childDbName) {
				super(refProp, propertyName, childDbName);
			}

			public InboundMarketMessageLog.EntityProperties childProperties() {
				return InboundMarketMessageLog.properties;
			}

			@Override
			public PropertyHolder getAbstractChildProperties() {
				return childProperties();
			}

		}

		public static class RelatedObjects extends ChildCollectionProperty {

			RelatedObjects(PropertyHolder refProp, String propertyName, String childDbName) {
				super(refProp, propertyName, childDbName);
			}

			public InboundMarketMessageRelatedObject.EntityProperties childProperties() {
				return InboundMarketMessageRelatedObject.properties;
			}

			@Override
			public PropertyHolder getAbstractChildProperties() {
				return childProperties();
			}

		}

		/**
		 * Type that other entities use to reference an inbound market message; it adds change
		 * detection on top of ReferencePropertyValue.
		 */
		public static class ReferenceProperty extends ReferencePropertyValue {

			/**
			 * Snapshot descriptor, created lazily; it stays null until getOldValue is first
			 * called.
			 */
			private ReferencePropertyValue oldValue;

			public ReferenceProperty(PropertyHolder refProp, String propName, String childDbName, String referencedDbName,
				String owningMadDbName, boolean inPK, boolean optFK) {
				super(refProp, propName, childDbName, referencedDbName, owningMadDbName, inPK, optFK);
			}

			/**
			 * On the first call, creates the old-value descriptor from this property's own holder,
			 * name, table, column, owner and key flags. Every later call returns the cached
			 * instance, so wasChanged always compares against the same object.
			 */
			public ReferencePropertyValue getOldValue() {
				if (oldValue == null) {
					oldValue = new ReferencePropertyValue(getPropertyHolder(), getPropertyName(), getTableName(),
						getDbName(), getOwner(), isPKForeignKeyProperty(), isOptionalFKProperty());
				}
				return oldValue;
			}

			/**
			 * Condition that holds when the current reference differs from the old value: equality
			 * with getOldValue(), negated.
			 */
			public Condition wasChanged() {
				return isEqualTo(getOldValue()).not();
			}

			/**
			 * This descriptor stands for the new side of a change; the plain
			 * ReferencePropertyValue kept in oldValue does not override these two methods.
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
		 * Reference value typed to InboundMarketMessage. Its comparisons accept either another
		 * reference value or a concrete key.
		 */
		public static class ReferencePropertyValue extends ManyToOnePropertyValue<InboundMarketMessage> {

			public ReferencePropertyValue(PropertyHolder refProp, String propName, String childDbName, String referencedDbName,
				String owningMadDbName, boolean inPK, boolean optFK) {
				super(refProp, propName, childDbName, referencedDbName, owningMadDbName, inPK, optFK);
			}

			/**
			 * Both overloads delegate to the inherited privateEqualTo, so comparing to a value or
			 * to a key yields the same kind of Condition.
			 */
			public Condition isEqualTo(InboundMarketMessage.EntityProperties.ReferencePropertyValue other) {
				return privateEqualTo(other);
			}

			public Condition isEqualTo(InboundMarketMessage_Id other) {
				return privateEqualTo(other);
			}

			@Override
			public String getReferencedTableName() {
				// Table name without padding, unlike the space-padded form passed to the metadata
				// constructors.
				return "F1_MKTMSG_IN";
			}
		}
	}

}
