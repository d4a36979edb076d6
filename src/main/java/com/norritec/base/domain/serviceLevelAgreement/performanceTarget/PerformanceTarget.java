/*
 * Declares the performance-target entity: read access to its status, target settings, XML data
 * area, references, language texts and child collections, plus a nested metadata holder that
 * describes every persisted property. The shared root holder in `properties` is built once through
 * the private constructor with no referencing property. The lookOn* methods build further holders
 * rooted at one of this entity's reference properties, so conditions can step into a related
 * entity's properties. Reference properties pair a current value with a lazily created old value,
 * so wasChanged can produce a Condition comparing the two.
 */
package com.norritec.base.domain.serviceLevelAgreement.performanceTarget;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.LocaleDependentBusinessEntity;
import com.norritec.base.api.Property;
import com.norritec.base.api.SessionManagedEntity;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.Versioned;
import com.norritec.base.api.changehandling.ChildCollectionProperty;
import com.norritec.base.api.changehandling.Condition;
import com.norritec.base.api.changehandling.DateTimeProperty;
import com.norritec.base.api.changehandling.DecimalProperty;
import com.norritec.base.api.changehandling.IdProperty;
import com.norritec.base.api.changehandling.LookupProperty;
import com.norritec.base.api.changehandling.ManyToOnePropertyValue;
import com.norritec.base.api.changehandling.StringProperty;
import com.norritec.base.api.changehandling.TimeProperty;
import com.norritec.base.api.changehandling.VersionProperty;
import com.norritec.base.api.changehandling.XMLTypeProperty;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.api.datatypes.Time;
import com.norritec.base.api.lookup.DesireResultLookup;
import com.norritec.base.domain.common.businessObject.BusinessObject;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.portal.contentZone.ContentZone;
import com.norritec.base.domain.portal.contentZone.ContentZone_Id;
import com.norritec.base.domain.serviceLevelAgreement.performanceTargetType.PerformanceTargetType;
import com.norritec.base.support.api.SinglePropertyStaticMetadata;
import com.norritec.base.support.changehandlers.PropertyHolder;

import java.util.List;

import org.w3c.dom.Document;

/**
 * Performance Target business entity.
 */
public interface PerformanceTarget extends SimpleKeyedBusinessEntity<PerformanceTarget>, SessionManagedEntity,
		LocaleDependentBusinessEntity<PerformanceTarget>, Versioned {
	/**
	 * Interface fields are implicitly public static final, so this single root holder is shared by
	 * every caller that names PerformanceTarget.properties.
	 */
	EntityProperties properties = new EntityProperties();

	public PerformanceTarget_Id getId();

	public String getStatus();

	public DateTime getStatusDateTime();

	public String getTargetMetric();

	public BigDecimal getTargetValue();

	public Time getTargetTime();

	public DesireResultLookup getDesiredResult();

	public Document getBusinessObjectXMLDataArea();

	public PerformanceTargetType getPerformanceTargetType();

	public BusinessObject getBusinessObject();

	public BusinessObject getTargetMetricBO();

	public ContentZone_Id getRelatedZoneId();

	public ContentZone fetchRelatedZone();

	public PerformanceTargetCharacteristics getCharacteristics();

	public List getSortedCharacteristicsOfType(CharacteristicType characteristicType);

	public PerformanceTargetLogs getLogs();

	public PerformanceTargetRelatedObjects getRelatedObjects();

	@Override
	public PerformanceTarget_DTO getDTO();

	public PerformanceTarget_Language fetchLanguageEntity();

	public String fetchLanguageDescription();

	public String fetchLanguageLongDescription();

	/**
	 * Each property below is an instance field built with `this` as its holder, so every holder
	 * instance (root or lookOn-derived) gets its own set of property objects bound to it.
	 */
	class EntityProperties extends PropertyHolder<PerformanceTarget> {
		/**
		 * Used by other entities' lookOn* methods to describe this entity as seen through one of
		 * their reference properties.
		 */
		public EntityProperties(Property<PerformanceTarget> referencingProperty) {
			super(referencingProperty);
		}

		/**
		 * Private so that the null-referencing root is only ever created once, for the
		 * `properties` field.
		 */
		private EntityProperties() {
			super(null);
		}

		@Override
		public String getEntityName() {
			return "performanceTarget";
		}

		@Override
		public final Property[] getAllProperties() {
			// Returns a copy so a caller that reorders or overwrites entries cannot corrupt the
			// array shared by every later call.
			return ALL_PROPERTIES.clone();
		}

		/**
		 * The table and column names are passed padded with trailing spaces exactly as written;
		 * only getReferencedTableName below uses the unpadded form.
		 */
		public final StringProperty status = new StringProperty(new SinglePropertyStaticMetadata(this, "status",
				"F1_PERF_TGT                   ", "BO_STATUS_CD                  ", false, 12, 0));
		public final DateTimeProperty statusDateTime = new DateTimeProperty(new SinglePropertyStaticMetadata(this,
				"statusDateTime", "F1_PERF_TGT                   ", "STATUS_UPD_DTTM               ", false, 26, 0));
		public final StringProperty targetMetric = new StringProperty(new SinglePropertyStaticMetadata(this,
				"targetMetric", "F1_PERF_TGT                   ", "TARGET_METRIC_XFLG            ", false, 254, 0));
		public final DecimalProperty targetValue = new DecimalProperty(new SinglePropertyStaticMetadata(this,
				"targetValue", "F1_PERF_TGT                   ", "TARGET_VALUE                  ", false, 16, 3));
		public final TimeProperty targetTime = new TimeProperty(new SinglePropertyStaticMetadata(this, "targetTime",
				"F1_PERF_TGT                   ", "TARGET_TIME                   ", false, 15, 0));
		public final LookupProperty<DesireResultLookup> desiredResult = new LookupProperty<>(new SinglePropertyStaticMetadata(this,
				"desiredResult", "F1_PERF_TGT                   ", "DESIRED_RESULT_FLG            ", false, 4, 0));
		public final XMLTypeProperty businessObjectXMLDataArea = new XMLTypeProperty(new SinglePropertyStaticMetadata(this,
				"businessObjectXMLDataArea", "F1_PERF_TGT                   ", "BO_XML_DATA_AREA              ", false,
				1073741824, 0));
		/**
		 * The last two flags map to the isInPK and isOptional constructor parameters, so this
		 * reference is neither part of the key nor optional.
		 */
		public final PerformanceTargetType.EntityProperties.ReferenceProperty performanceTargetTypeId = new PerformanceTargetType.EntityProperties.ReferenceProperty(this,
				"performanceTargetTypeId", "F1_PERF_TGT                   ", "F1C693R01   ", "F1  ", false, false);
		public final BusinessObject.EntityProperties.ReferenceProperty businessObjectId = new BusinessObject.EntityProperties.ReferenceProperty(this,
				"businessObjectId", "F1_PERF_TGT                   ", "F1C693R02   ", "F1  ", false, false);
		public final BusinessObject.EntityProperties.ReferenceProperty targetMetricBOId = new BusinessObject.EntityProperties.ReferenceProperty(this,
				"targetMetricBOId", "F1_PERF_TGT                   ", "F1C693R03   ", "F1  ", false, false);
		/**
		 * The only reference here built with isOptional set to true; the other three pass false.
		 */
		public final ContentZone.EntityProperties.ReferenceProperty relatedZoneId = new ContentZone.EntityProperties.ReferenceProperty(this,
				"relatedZoneId", "F1_PERF_TGT                   ", "F1C693R04   ", "F1  ", false, true);
		/**
		 * These two language texts name a different table than the other columns and pass one
		 * extra true argument to the metadata.
		 */
		public final StringProperty languageDescription = new StringProperty(new SinglePropertyStaticMetadata(this,
				"languageDescription", "F1_PERF_TGT_L                 ", "DESCR100                      ", false, 100,
				0, true));
		public final StringProperty languageLongDescription = new StringProperty(new SinglePropertyStaticMetadata(this,
				"languageLongDescription", "F1_PERF_TGT_L                 ", "DESCRLONG                     ", false,
				4000, 0, true));
		/**
		 * Child collections are named by their child table; the child's own property set comes
		 * from that child type's shared root holder.
		 */
		public final Characteristics characteristics = new Characteristics(this, "characteristics",
				"F1_PERF_TGT_CHAR              ");
		public final Logs logs = new Logs(this, "logs", "F1_PERF_TGT_LOG               ");
		public final RelatedObjects relatedObjects = new RelatedObjects(this, "relatedObjects",
				"F1_PERF_TGT_REL_OBJ           ");
		/**
		 * Id and version take only the holder and table, not per-column metadata like the
		 * properties above.
		 */
		public final IdProperty<PerformanceTarget> id = new IdProperty<>(this, "F1_PERF_TGT                   ",
				"F1C693P0    ", "F1  ");
		public final VersionProperty version = new VersionProperty(this, "F1_PERF_TGT                   ");

		/**
		 * Each call builds a new holder, so two calls return distinct objects that both navigate
		 * through performanceTargetTypeId.
		 */
		public final PerformanceTargetType.EntityProperties lookOnPerformanceTargetType() {
			return new PerformanceTargetType.EntityProperties(performanceTargetTypeId);
		}

		public final BusinessObject.EntityProperties lookOnBusinessObject() {
			return new BusinessObject.EntityProperties(businessObjectId);
		}

		public final BusinessObject.EntityProperties lookOnTargetMetricBO() {
			return new BusinessObject.EntityProperties(targetMetricBOId);
		}

		public final ContentZone.EntityProperties lookOnRelatedZone() {
			return new ContentZone.EntityProperties(relatedZoneId);
		}

		/**
		 * Declared after every property field on purpose: Java runs instance field initializers in
		 * textual order, so placing this array earlier would fill it with nulls.
		 */
		private final Property[] ALL_PROPERTIES = {status, statusDateTime, targetMetric, targetValue, targetTime,
				desiredResult, businessObjectXMLDataArea, performanceTargetTypeId, businessObjectId, targetMetricBOId,
				languageDescription, languageLongDescription, characteristics, logs, relatedObjects, relatedZoneId, id,
				version};

		/**
		 * Characteristics, Logs and RelatedObjects share one pattern: a typed childProperties for
		 * callers who know the child type, and getAbstractChildProperties for code working through
		 * PropertyHolder.
		 */
		public static class Characteristics extends ChildCollectionProperty {
			Characteristics(PropertyHolder holder, String propertyName, String tableName) {
				super(holder, propertyName, tableName);
			}

			/**
			 * Returns the characteristic type's static root holder, not a new holder tied to this
			 * collection.
			 */
			public PerformanceTargetCharacteristic.EntityProperties childProperties() {
				return PerformanceTargetCharacteristic.properties;
			}

			@Override
			public PropertyHolder getAbstractChildProperties() {
				return childProperties();
			}
		}

		public static class Logs extends ChildCollectionProperty {
			Logs(PropertyHolder holder, String propertyName, String tableName) {
				super(holder, propertyName, tableName);
			}

			public PerformanceTargetLog.EntityProperties childProperties() {
				return PerformanceTargetLog.properties;
			}

			@Override
			public PropertyHolder getAbstractChildProperties() {
				return childProperties();
			}
		}

		public static class RelatedObjects extends ChildCollectionProperty {
			RelatedObjects(PropertyHolder holder, String propertyName, String tableName) {
				super(holder, propertyName, tableName);
			}

			public PerformanceTargetRelatedObject.EntityProperties childProperties() {
				return PerformanceTargetRelatedObject.properties;
			}

			@Override
			public PropertyHolder getAbstractChildProperties() {
				return childProperties();
			}
		}

		/**
		 * Other entities use this type for their references to a performance target; for example,
		 * the characteristic child uses it for its perfTargetId key column.
		 */
		public static class ReferenceProperty extends ReferencePropertyValue {
			private ReferencePropertyValue oldValue;

			public ReferenceProperty(PropertyHolder holder, String propertyName, String tableName, String dbName,
					String owner, boolean isInPK, boolean isOptional) {
				super(holder, propertyName, tableName, dbName, owner, isInPK, isOptional);
			}

			/**
			 * Built on first use and cached; it copies this property's holder, name, table,
			 * column, owner and both flags, but is a plain ReferencePropertyValue, so it lacks the
			 * version overrides below.
			 */
			public ReferencePropertyValue getOldValue() {
				if (oldValue == null) {
					oldValue = new ReferencePropertyValue(getPropertyHolder(), getPropertyName(), getTableName(),
							getDbName(), getOwner(), isPKForeignKeyProperty(), isOptionalFKProperty());
				}
				return oldValue;
			}

			/**
			 * Negates equality between the current reference and its cached old-value twin, giving
			 * a Condition that holds when the reference differs.
			 */
			public Condition wasChanged() {
				return isEqualTo(getOldValue()).not();
			}

			/**
			 * Marks this instance as the new side of the comparison; the old-value twin keeps
			 * whatever ManyToOnePropertyValue reports.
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
		 * Carries the typed equality checks; both overloads delegate to privateEqualTo, so
		 * comparing with another reference or with an id goes through the same inherited logic.
		 */
		public static class ReferencePropertyValue extends ManyToOnePropertyValue<PerformanceTarget> {
			public ReferencePropertyValue(PropertyHolder holder, String propertyName, String tableName, String dbName,
					String owner, boolean isInPK, boolean isOptional) {
				super(holder, propertyName, tableName, dbName, owner, isInPK, isOptional);
			}

			public Condition isEqualTo(ReferencePropertyValue other) {
				return privateEqualTo(other);
			}

			public Condition isEqualTo(PerformanceTarget_Id id) {
				return privateEqualTo(id);
			}

			/**
			 * Returned without the trailing padding used in the property metadata strings above.
			 */
			@Override
			public String getReferencedTableName() {
				return "F1_PERF_TGT";
			}
		}
	}
}
