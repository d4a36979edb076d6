/*
 * Describes a row belonging to an analytics table as a composite-keyed, owned child entity
 * interface plus its property-metadata holder. A single static EntityProperties instance holds one
 * property object per column. AnalyticsTable.EntityProperties.Fields returns this same instance as
 * its child properties, tying the parent's fields collection to these definitions. Reference
 * properties point at Field, BusinessObject and the parent AnalyticsTable, and the lookOn methods
 * turn each one into a holder for conditions on the referenced entity.
 */
package com.norritec.base.domain.common.analyticsTable;

import com.norritec.base.api.CompositeKeyedBusinessEntity;
import com.norritec.base.api.Property;
import com.norritec.base.api.SystemData;
import com.norritec.base.api.Versioned;
import com.norritec.base.api.changehandling.BooleanProperty;
import com.norritec.base.api.changehandling.Condition;
import com.norritec.base.api.changehandling.IdProperty;
import com.norritec.base.api.changehandling.IntegerProperty;
import com.norritec.base.api.changehandling.LookupProperty;
import com.norritec.base.api.changehandling.ManyToOnePropertyValue;
import com.norritec.base.api.changehandling.StringProperty;
import com.norritec.base.api.changehandling.VersionProperty;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.lookup.AggregationRuleLookup;
import com.norritec.base.api.lookup.CustomizationOwnerLookup;
import com.norritec.base.api.lookup.FieldTypeFlagLookup;
import com.norritec.base.api.lookup.ProcessingOptionLookup;
import com.norritec.base.domain.common.businessObject.BusinessObject;
import com.norritec.base.domain.common.businessObject.BusinessObject_Id;
import com.norritec.base.domain.database.field.Field;
import com.norritec.base.domain.database.field.Field_Id;
import com.norritec.base.support.api.OwnedChildEntity;
import com.norritec.base.support.api.SinglePropertyStaticMetadata;
import com.norritec.base.support.changehandlers.PropertyHolder;

import java.math.BigInteger;

/**
 * Analytics Table Field
 *
 */
public interface AnalyticsTableField extends
	CompositeKeyedBusinessEntity<AnalyticsTableField>, OwnedChildEntity<AnalyticsTableField>,
	SystemData,
	Versioned	{

	/**
	 * The root holder is built once through the private constructor, and
	 * AnalyticsTable.EntityProperties.Fields.childProperties returns this same object.
	 */
	public final static EntityProperties properties = new EntityProperties();

	/** Returns the value of the id property. */
	public AnalyticsTableField_Id getId();

	/** Returns the value of the idAnalyticsTable property. */
	public AnalyticsTable fetchIdAnalyticsTable();

	/** Returns the value of the idSequence property. */
	public BigInteger fetchIdSequence();

	/** Returns the value of the aggregationRule property. */
	public AggregationRuleLookup getAggregationRule();

	/** Returns the value of the degenerate property. */
	public Bool getDegenerate();

	/** Returns the value of the fieldTypeFlag property. */
	public FieldTypeFlagLookup getFieldTypeFlag();

	/** Returns the value of the internal property. */
	public Bool getInternal();

	/** Returns the value of the calculationExpression property. */
	public String getCalculationExpression();

	/** Returns the value of the hideTime property. */
	public Bool getHideTime();

	/** Returns the value of the processingOption property. */
	public ProcessingOptionLookup getProcessingOption();

	/** Returns the value of the displaySequence property. */
	public BigInteger getDisplaySequence();

	/** Returns the value of the customizationOwner property. */
	public CustomizationOwnerLookup getCustomizationOwner();

	/** Returns the value of the elementName property. */
	public String getElementName();

	/** Returns the value of the logicalDmName property. */
	public String getLogicalDmName();

	/** Returns the value of the fieldId property. */
	public Field getField();

	/** Returns the value of the bucketConfigurationBOId property. */
	public BusinessObject_Id getBucketConfigurationBOId();

	/** Returns the business object referenced by the bucketConfigurationBOId property. */
	public BusinessObject fetchBucketConfigurationBO();

	/** Returns the value of the overrideFieldNameId property. */
	public Field_Id getOverrideFieldNameId();

	/** Returns the field referenced by the overrideFieldNameId property. */
	public Field fetchOverrideFieldName();

	/** Gets a data transfer object based on this business object. */
	public AnalyticsTableField_DTO getDTO();

	/**
	 * The set of properties that any entity managed by AnalyticsTableField contains.
	 *
	 */
	public static class EntityProperties extends PropertyHolder<AnalyticsTableField> {
		/**
		 * Reference type for holders that point at an analytics table field: it is the
		 * current-value side and keeps a lazily built previous-value twin, matching the pattern in
		 * AnalyticsTable.
		 */
		public static class ReferenceProperty
				extends ReferencePropertyValue {
		
			public ReferenceProperty(PropertyHolder holder, String propertyName, String tableName, String dbName,
					String owner, boolean pkForeignKey, boolean optionalFKeyProperty) {
				super(holder, propertyName, tableName, dbName, owner, pkForeignKey, optionalFKeyProperty);
			}

			/**
			 * On first call it copies this property's holder, name, table, column, owner and both
			 * key flags into a new ReferencePropertyValue and caches it, so later calls and
			 * conditions share one old-value object.
			 */
			public ReferencePropertyValue getOldValue() {
				if (oldValue == null) {
					oldValue = new ReferencePropertyValue(getPropertyHolder(), getPropertyName(), getTableName(),
							getDbName(), getOwner(), isPKForeignKeyProperty(), isOptionalFKProperty());
				}
				return oldValue;
			}

			/**
			 * Negates isEqualTo against the cached old value, giving a condition that holds only
			 * when the reference changed.
			 */
			public Condition wasChanged() {
				return isEqualTo(getOldValue()).not();
			}

			/**
			 * These fixed flags mark this object as the new-value side, while the cached twin
			 * keeps whatever ManyToOnePropertyValue reports.
			 */
			@Override
			public boolean isOldVersion() {
				return false;
			}

			@Override
			public boolean isNewVersion() {
				return true;
			}

			/**
			 * Stays null until getOldValue first runs.
			 */
			private ReferencePropertyValue oldValue;
		}
		
		/**
		 * Narrows equality to another reference of this kind or an AnalyticsTableField_Id; both
		 * overloads delegate to privateEqualTo.
		 */
		public static class ReferencePropertyValue
			extends ManyToOnePropertyValue<AnalyticsTableField> {

			public ReferencePropertyValue(PropertyHolder holder, String propertyName, String tableName, String dbName,
					String owner, boolean pkForeignKey, boolean optionalFKeyProperty) {
				super(holder, propertyName, tableName, dbName, owner, pkForeignKey, optionalFKeyProperty);
			}

			public Condition isEqualTo(ReferencePropertyValue other) {
				return privateEqualTo(other);
			}

			public Condition isEqualTo(AnalyticsTableField_Id id) {
				return privateEqualTo(id);
			}

			/**
			 * A plain table name, without the padding used in the metadata strings below.
			 */
			public String getReferencedTableName() {
				return "F1_MD_BI_TBL_FLD";
			}
		}
		/**
		 * A null referencing property marks the root holder; being private, only the static
		 * properties field is built this way.
		 */
		private EntityProperties() {
			super(null);
		}

		/**
		 * Used when navigation reaches this entity through a reference held by another holder.
		 */
		public EntityProperties(Property<AnalyticsTableField> referencingProperty) {
			super(referencingProperty);
		}

		/**
		 * Each lookOn call builds a new holder around the matching reference, so conditions on the
		 * returned properties apply to the referenced entity, here the Field named by fieldId.
		 */
		public final Field.EntityProperties lookOnField() {
			return new Field.EntityProperties(fieldId);
		}

		public final BusinessObject.EntityProperties lookOnBucketConfigurationBO() {
			return new BusinessObject.EntityProperties(bucketConfigurationBOId);
		}

		/**
		 * Returns a Field holder like lookOnField, but wraps overrideFieldNameId instead of
		 * fieldId, so conditions built on the two apply to different references.
		 */
		public final Field.EntityProperties lookOnOverrideFieldName() {
			return new Field.EntityProperties(overrideFieldNameId);
		}

		/**
		 * Navigates up to the owning analytics table through analyticsTableId, the counterpart of
		 * AnalyticsTable.EntityProperties.fields going down.
		 */
		public final AnalyticsTable.EntityProperties lookOnParentAnalyticsTable() {
			return new AnalyticsTable.EntityProperties(analyticsTableId);
		}

		public String getEntityName() {
			return "analyticsTableField";
		}

		/**
		 * Returns a copy so callers cannot change the shared list; the property objects inside are
		 * shared, not copied.
		 */
		public final Property[] getAllProperties() {
			return ALL_PROPERTIES.clone();
		}

		public final LookupProperty<AggregationRuleLookup> aggregationRule = new LookupProperty<AggregationRuleLookup>(new SinglePropertyStaticMetadata(this, "aggregationRule", "F1_MD_BI_TBL_FLD              ", "F1_AGG_RULE_FLG               ", false, 4, 0));
		/**
		 * This is a BooleanProperty while getDegenerate returns Bool; internal and hideTime follow
		 * the same pairing.
		 */
		public final BooleanProperty degenerate = new BooleanProperty(new SinglePropertyStaticMetadata(this, "degenerate", "F1_MD_BI_TBL_FLD              ", "F1_DEGENERATE_SW              ", false, 1, 0));
		public final LookupProperty<FieldTypeFlagLookup> fieldTypeFlag = new LookupProperty<FieldTypeFlagLookup>(new SinglePropertyStaticMetadata(this, "fieldTypeFlag", "F1_MD_BI_TBL_FLD              ", "F1_BI_FLD_TYPE_FLG            ", false, 4, 0));
		public final BooleanProperty internal = new BooleanProperty(new SinglePropertyStaticMetadata(this, "internal", "F1_MD_BI_TBL_FLD              ", "F1_INTERNAL_SW                ", false, 1, 0));
		public final StringProperty calculationExpression = new StringProperty(new SinglePropertyStaticMetadata(this, "calculationExpression", "F1_MD_BI_TBL_FLD              ", "F1_CALC_EXP                   ", false, 4000, 0));
		public final BooleanProperty hideTime = new BooleanProperty(new SinglePropertyStaticMetadata(this, "hideTime", "F1_MD_BI_TBL_FLD              ", "F1_HIDE_TIME_SW               ", false, 1, 0));
		public final LookupProperty<ProcessingOptionLookup> processingOption = new LookupProperty<ProcessingOptionLookup>(new SinglePropertyStaticMetadata(this, "processingOption", "F1_MD_BI_TBL_FLD              ", "F1_PROC_OPT_FLG               ", false, 4, 0));
		public final IntegerProperty displaySequence = new IntegerProperty(new SinglePropertyStaticMetadata(this, "displaySequence", "F1_MD_BI_TBL_FLD              ", "F1_DISP_SEQ_NUM               ", false, 3, 0));
		public final LookupProperty<CustomizationOwnerLookup> customizationOwner = new LookupProperty<CustomizationOwnerLookup>(new SinglePropertyStaticMetadata(this, "customizationOwner", "F1_MD_BI_TBL_FLD              ", "OWNER_FLG                     ", false, 4, 0));
		public final StringProperty elementName = new StringProperty(new SinglePropertyStaticMetadata(this, "elementName", "F1_MD_BI_TBL_FLD              ", "BI_ELEM_NAME                  ", false, 60, 0));
		public final StringProperty logicalDmName = new StringProperty(new SinglePropertyStaticMetadata(this, "logicalDmName", "F1_MD_BI_TBL_FLD              ", "LOGICAL_DM_NAME               ", false, 60, 0));
		/**
		 * fieldId passes false for the last flag, while bucketConfigurationBOId and
		 * overrideFieldNameId pass true. The interface matches this: getField returns a Field
		 * directly, but the other two getters return Id values and have separate fetch methods.
		 */
		public final Field.EntityProperties.ReferenceProperty fieldId = new Field.EntityProperties.ReferenceProperty(this, "fieldId", "F1_MD_BI_TBL_FLD              ", "F1C770R02   ", "F1  ", false, false);
		public final BusinessObject.EntityProperties.ReferenceProperty bucketConfigurationBOId = new BusinessObject.EntityProperties.ReferenceProperty(this, "bucketConfigurationBOId", "F1_MD_BI_TBL_FLD              ", "F1C770R04   ", "F1  ", false, true);
		public final Field.EntityProperties.ReferenceProperty overrideFieldNameId = new Field.EntityProperties.ReferenceProperty(this, "overrideFieldNameId", "F1_MD_BI_TBL_FLD              ", "F1C770R03   ", "F1  ", false, true);
		public final IdProperty<AnalyticsTableField> id = new IdProperty<AnalyticsTableField>(this, "F1_MD_BI_TBL_FLD              ", "F1C770P0    ", "F1  ");
		/**
		 * The only property here with true as the fifth metadata argument, where every other one
		 * passes false.
		 */
		public final IntegerProperty sequence = new IntegerProperty(new SinglePropertyStaticMetadata(this, "sequence", "F1_MD_BI_TBL_FLD              ", "SEQ_NUM                       ", true, 3, 0));
		/**
		 * Uses AnalyticsTable's ReferenceProperty, so a change of parent link can be tested with
		 * wasChanged. It is the only reference here that passes true for pkForeignKey.
		 */
		public final AnalyticsTable.EntityProperties.ReferenceProperty analyticsTableId = new AnalyticsTable.EntityProperties.ReferenceProperty(this, "analyticsTableId", "F1_MD_BI_TBL_FLD              ", "F1C770R01   ", "F1  ", true, false);
		public final VersionProperty version = new VersionProperty(this, "F1_MD_BI_TBL_FLD              ");

		/**
		 * Must follow the property declarations because instance initializers run top to bottom;
		 * listed earlier, it would hold nulls. It holds all eighteen property fields, placing id
		 * after analyticsTableId rather than in declaration order.
		 */
		private final Property[] ALL_PROPERTIES = { aggregationRule,
			degenerate,
			fieldTypeFlag,
			internal,
			calculationExpression,
			hideTime,
			processingOption,
			displaySequence,
			customizationOwner,
			elementName,
			logicalDmName,
			fieldId,
			bucketConfigurationBOId,
			overrideFieldNameId,
			sequence,
			analyticsTableId,
			id,
			version
		};
	}
}
