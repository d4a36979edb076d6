/*
 * Declares the read contract for a fact entity together with a static catalogue of its property
 * metadata. The shared properties instance builds one typed descriptor per column, child
 * collection, foreign key, id and version, each bound to its table and column names.
 * ALL_PROPERTIES gathers them for getAllProperties. Nested reference-property classes let other
 * entities point at a fact and detect changes by comparing the current reference with a lazily
 * created old value. The lookOn methods open a related entity's property holder through this
 * entity's foreign-key property, so conditions can span the relation.
 */
package com.norritec.base.domain.fact.fact;

import com.norritec.base.api.Property;
import com.norritec.base.api.SessionManagedEntity;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.changehandling.ChildCollectionProperty;
import com.norritec.base.api.changehandling.Condition;
import com.norritec.base.api.changehandling.DateTimeProperty;
import com.norritec.base.api.changehandling.IdProperty;
import com.norritec.base.api.changehandling.ManyToOnePropertyValue;
import com.norritec.base.api.changehandling.StringProperty;
import com.norritec.base.api.changehandling.VersionProperty;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.api.lookup.LogEntryTypeLookup;
import com.norritec.base.domain.common.businessObject.BusinessObject;
import com.norritec.base.domain.common.businessObjectStatusReason.BusinessObjectStatusReason;
import com.norritec.base.domain.common.businessObjectStatusReason.BusinessObjectStatusReason_Id;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.security.user.User;
import com.norritec.base.domain.security.user.User_Id;
import com.norritec.base.support.api.SinglePropertyStaticMetadata;
import com.norritec.base.support.changehandlers.PropertyHolder;

import java.util.List;

public interface Fact
		extends
		SimpleKeyedBusinessEntity<Fact>,
		SessionManagedEntity,
		com.norritec.base.api.Versioned {

	/**
	 * Shares the logger instance defined on Fact_Impl.
	 */
	public static final com.norritec.shared.logging.Logger logger = Fact_Impl.logger;
	/**
	 * Single root holder built with the private constructor, so it has no referencing property.
	 */
	public static final EntityProperties properties = new EntityProperties();

	public static class EntityProperties extends PropertyHolder<Fact> {

		/**
		 * Reference to a fact held by another entity; it pairs the current value with an old value
		 * so that changes can be detected.
		 */
		public static class ReferenceProperty extends ReferencePropertyValue {

			public ReferenceProperty(final PropertyHolder propertyHolder, final String propertyName,
					final String tableName, final String dbName, final String owner, final boolean isPrimaryKey,
					final boolean isOptionalFKProperty) {

				super(propertyHolder, propertyName, tableName, dbName, owner, isPrimaryKey, isOptionalFKProperty);

			}

			public ReferencePropertyValue getOldValue() {

				// The old value is built once, on first request, from this property's own metadata
				// and then reused, so later calls return the same object.
				if (this.oldValue == null) {

					this.oldValue = new ReferencePropertyValue(this.getPropertyHolder(), this.getPropertyName(),
							this.getTableName(), this.getDbName(), this.getOwner(), this.isPKForeignKeyProperty(),
							this.isOptionalFKProperty());

				}
				return oldValue;

			}

			private ReferencePropertyValue oldValue;

			/**
			 * The condition holds when the current reference differs from the old value, via
			 * isEqualTo negated.
			 */
			public Condition wasChanged() {

				return this.isEqualTo(this.getOldValue()).not();

			}

			/**
			 * Always answers false here and true from isNewVersion, marking this object as the
			 * current side of the pair; the old side is a plain ReferencePropertyValue.
			 */
			public boolean isOldVersion() {

				return false;

			}

			public boolean isNewVersion() {

				return true;

			}

		}

		/**
		 * Child collection whose element metadata comes from FactCharacteristic.properties; its
		 * constructor is package-private, so only code in this package can create it.
		 */
		public static class Characteristics extends ChildCollectionProperty {

			Characteristics(final PropertyHolder parentProperty, final String propertyName,
					final String childTableName) {

				super(parentProperty, propertyName, childTableName);

			}

			public FactCharacteristic.EntityProperties childProperties() {

				return FactCharacteristic.properties;

			}

			public PropertyHolder getAbstractChildProperties() {

				return childProperties();

			}

		}

		/**
		 * Same pattern as Characteristics, with element metadata taken from FactLog.properties.
		 */
		public static class Logs extends ChildCollectionProperty {

			Logs(final PropertyHolder parentProperty, final String propertyName, final String childTableName) {

				super(parentProperty, propertyName, childTableName);

			}

			public FactLog.EntityProperties childProperties() {

				return FactLog.properties;

			}

			public PropertyHolder getAbstractChildProperties() {

				return childProperties();

			}

		}

		/**
		 * Builds a holder reached through another entity's reference property, the same way the
		 * lookOn methods below open related entities.
		 */
		public EntityProperties(final Property<Fact> referencingProperty) {

			super(referencingProperty);

		}

		@Override
		public String getEntityName() {

			return "fact";

		}

		private EntityProperties() {

			super(null);

		}

		public static class ReferencePropertyValue extends ManyToOnePropertyValue<Fact> {

			public ReferencePropertyValue(final PropertyHolder propertyHolder, final String propertyName,
					final String tableName, final String dbName, final String owner, final boolean isPrimaryKey,
					final boolean isOptionalFKProperty) {

				super(propertyHolder, propertyName, tableName, dbName, owner, isPrimaryKey, isOptionalFKProperty);

			}

			/**
			 * One overload compares with another reference value and the other with a concrete
			 * Fact_Id, and both delegate to privateEqualTo.
			 */
			public Condition isEqualTo(final ReferencePropertyValue targetValue) {

				return privateEqualTo(targetValue);

			}

			public Condition isEqualTo(final Fact_Id otherId) {

				return privateEqualTo(otherId);

			}

			public String getReferencedTableName() {

				return "F1_FACT";

			}

		};

		public final Property[] getAllProperties() {

			// Hands out a copy, so callers cannot replace or reorder entries in the shared array.
			return ALL_PROPERTIES.clone();

		}

		public final StringProperty status = new StringProperty(
				new SinglePropertyStaticMetadata(this, "status", "F1_FACT                       ",
						"BO_STATUS_CD                  ", false, 12, 0));

		public final DateTimeProperty statusDateTime = new DateTimeProperty(
				new SinglePropertyStaticMetadata(this, "statusDateTime", "F1_FACT                       ",
						"STATUS_UPD_DTTM               ", false, 26, 0));

		public final StringProperty factDataArea = new StringProperty(
				new SinglePropertyStaticMetadata(this, "factDataArea", "F1_FACT                       ",
						"FACT_DATA_AREA                ", false, 1073741824, 0));

		public final StringProperty longDescription = new StringProperty(
				new SinglePropertyStaticMetadata(this, "longDescription", "F1_FACT                       ",
						"DESCRLONG                     ", false, 4000, 0));

		/**
		 * The final flag is false here, but true for userId and statusReasonId.
		 */
		public final BusinessObject.EntityProperties.ReferenceProperty businessObjectId = new BusinessObject.EntityProperties.ReferenceProperty(
				this, "businessObjectId", "F1_FACT                       ", "F1_CFC023R05", "F1  ", false, false);

		public final User.EntityProperties.ReferenceProperty userId = new User.EntityProperties.ReferenceProperty(this,
				"userId", "F1_FACT                       ", "F1_CXC301R02", "F1  ", false, true);

		public final com.norritec.base.domain.common.businessObjectStatusReason.BusinessObjectStatusReason.EntityProperties.ReferenceProperty statusReasonId = new com.norritec.base.domain.common.businessObjectStatusReason.BusinessObjectStatusReason.EntityProperties.ReferenceProperty(
				this, "statusReasonId", "F1_FACT                       ", "F1_CXC301R03", "F1  ", false, true);

		final public Characteristics characteristics = new Characteristics(this, "characteristics",
				"F1_FACT_CHAR                  ");

		public final Logs logs = new Logs(this, "logs", "F1_FACT_LOG                   ");

		/**
		 * The key property, bound to the same table as the column descriptors.
		 */
		public final IdProperty<Fact> id = new IdProperty<Fact>(this, "F1_FACT                       ", "F1_CFT030P0 ",
				"F1  ");

		public final VersionProperty version = new VersionProperty(this, "F1_FACT                       ");

		/**
		 * Each call creates a new holder keyed by businessObjectId, so conditions can reach the
		 * business object's own properties.
		 */
		public final com.norritec.base.domain.common.businessObject.BusinessObject.EntityProperties lookOnBusinessObject() {

			return new com.norritec.base.domain.common.businessObject.BusinessObject.EntityProperties(this.businessObjectId);

		}

		public final com.norritec.base.domain.security.user.User.EntityProperties lookOnUser() {

			return new com.norritec.base.domain.security.user.User.EntityProperties(this.userId);

		}

		public final com.norritec.base.domain.common.businessObjectStatusReason.BusinessObjectStatusReason.EntityProperties lookOnStatusReason() {

			return new com.norritec.base.domain.common.businessObjectStatusReason.BusinessObjectStatusReason.EntityProperties(
					this.statusReasonId);

		}

		/**
		 * Must stay declared after every field it lists, because instance initializers run in
		 * textual order; moved above them, the array would hold nulls.
		 */
		private final Property[] ALL_PROPERTIES = new Property[] { this.status, this.statusDateTime, this.factDataArea,
				this.longDescription, this.businessObjectId, this.characteristics, this.logs, this.userId,
				this.statusReasonId, this.id, this.version };

	}

	public Fact_Id getId();

	public String getStatus();

	public DateTime getStatusDateTime();

	public String getFactDataArea();

	public String getLongDescription();

	public BusinessObject getBusinessObject();

	/**
	 * User and status reason are exposed both as ids and through fetch methods, while the business
	 * object is returned directly.
	 */
	public User_Id getUserId();

	public User fetchUser();

	public BusinessObjectStatusReason_Id getStatusReasonId();

	public BusinessObjectStatusReason fetchStatusReason();

	public FactCharacteristics getCharacteristics();

	/**
	 * Returns a raw List, so callers must cast its elements themselves.
	 */
	public List getSortedCharacteristicsOfType(
			CharacteristicType characteristicType);

	public FactLogs getLogs();

	public Fact_DTO getDTO();

	public DateTime getLogCreateDateTime();

	public Bool isStatusTransitionError();

	public FactLog getLatestLogForType(LogEntryTypeLookup logEntryType);

	public String getFactInfo();

}
