/*
 * Describes the etlMappingControl entity: a record keyed by a target table and a target column. It
 * carries characteristic, source-table, attribute-type, status, creation-time and data-area
 * values, plus a link to a BusinessObject. Besides the read accessors, the interface holds one
 * static properties instance whose typed property objects all name the same table and are gathered
 * in a fixed array for callers that walk every property. Nested reference types let other entities
 * point at this one, compare against an id and test whether such a reference changed.
 */
package com.norritec.base.domain.etlMappingControl;

import com.norritec.base.api.CompositeKeyedBusinessEntity;
import com.norritec.base.api.Property;
import com.norritec.base.api.SessionManagedEntity;
import com.norritec.base.api.Versioned;
import com.norritec.base.api.changehandling.Condition;
import com.norritec.base.api.changehandling.DateTimeProperty;
import com.norritec.base.api.changehandling.IdProperty;
import com.norritec.base.api.changehandling.LookupProperty;
import com.norritec.base.api.changehandling.ManyToOnePropertyValue;
import com.norritec.base.api.changehandling.StringProperty;
import com.norritec.base.api.changehandling.VersionProperty;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.api.lookup.CharacteristicEntityLookup;
import com.norritec.base.domain.common.businessObject.BusinessObject;
import com.norritec.base.support.api.SinglePropertyStaticMetadata;
import com.norritec.base.support.changehandlers.PropertyHolder;

/**
 * This interface is the representation of the EtlMappingControl entity.
 */
public interface EtlMappingControl
	extends
		CompositeKeyedBusinessEntity<EtlMappingControl>,
		SessionManagedEntity, Versioned {

	/**
	 * The composite id; its target table and column are also exposed as plain strings through the
	 * two fetchId methods.
	 */
	public EtlMappingControl_Id getId();

	public String fetchIdTargetTable();

	public String fetchIdTargetColumn();

	public CharacteristicEntityLookup getCharacteristicEntity();

	public String getCharacteristicType();

	public String getCharacteristicSequenceNumber();

	public String getSourceCharacteristicTable();

	public String getSourceChracteristicTableColumn();

	public String getEtlMappingStatus();

	public String getAttributeTypeField();

	public String getAttributeTypeValue();

	public DateTime getCreationDateTime();

	public String getBusinessObjectDataArea();

	/**
	 * Typed as the entity itself, whereas the DTO keeps only a BusinessObject_Id and resolves it
	 * on demand.
	 */
	public BusinessObject getBusinessObject();

	@Override
	public EtlMappingControl_DTO getDTO();

	/**
	 * A single static holder made through the private constructor, so its referencing property is
	 * null; holders reached by navigation from other entities use the public constructor instead.
	 */
	public static EntityProperties properties = new EntityProperties();

	public static class EntityProperties extends PropertyHolder<EtlMappingControl> {

		/**
		 * Used when another entity's reference leads here, in the same way that
		 * lookOnBusinessObject below builds a BusinessObject holder from businessObjectId.
		 */
		public EntityProperties(
				final Property<EtlMappingControl> referencingProperty) {

			super(referencingProperty);

		}

		private EntityProperties() {super(null);}

		@Override

	public String getEntityName() {

		return "etlMappingControl";
		}

@Override

public final Property[] getAllProperties() {

// Returns a copy, so a caller can reorder or overwrite the array without touching the holder's own
// list.
return ALL_PROPERTIES.clone();

}

/**
 * Each property records its Java name, a space-padded table name, a space-padded column name, a
 * flag and two numbers; the strings are passed exactly as written.
 */
public final LookupProperty<CharacteristicEntityLookup> characteristicEntity = new LookupProperty<CharacteristicEntityLookup>(new SinglePropertyStaticMetadata(this, "characteristicEntity", "F1_ETL_MP_CTRL                ","CHAR_ENTITY_FLG               ",false,4,0));

public final StringProperty characteristicType = new StringProperty(new SinglePropertyStaticMetadata(this, "characteristicType", "F1_ETL_MP_CTRL                ","CHAR_TYPE_CD                  ",false,8,0));

public final StringProperty characteristicSequenceNumber = new StringProperty(new SinglePropertyStaticMetadata(this, "characteristicSequenceNumber", "F1_ETL_MP_CTRL                ","CHAR_SEQ_NUM                  ",false,8,0));

public final StringProperty sourceCharacteristicTable = new StringProperty(new SinglePropertyStaticMetadata(this, "sourceCharacteristicTable", "F1_ETL_MP_CTRL                ","SRC_CHAR_TBL                  ",false,30,0));

public final StringProperty sourceChracteristicTableColumn = new StringProperty(new SinglePropertyStaticMetadata(this, "sourceChracteristicTableColumn", "F1_ETL_MP_CTRL                ","SRC_CHAR_TBL_COL              ",false,30,0));

public final StringProperty etlMappingStatus = new StringProperty(new SinglePropertyStaticMetadata(this, "etlMappingStatus", "F1_ETL_MP_CTRL                ","ETL_MAP_STAT_FLG              ",false,30,0));

public final StringProperty attributeTypeField = new StringProperty(new SinglePropertyStaticMetadata(this, "attributeTypeField", "F1_ETL_MP_CTRL                ","F1_BI_TYPE_FLD                ",false,30,0));

public final StringProperty attributeTypeValue = new StringProperty(new SinglePropertyStaticMetadata(this, "attributeTypeValue", "F1_ETL_MP_CTRL                ","F1_BI_TYPE_VALUE              ",false,4,0));

public final DateTimeProperty creationDateTime = new DateTimeProperty(new SinglePropertyStaticMetadata(this, "creationDateTime", "F1_ETL_MP_CTRL                ","CRE_DTTM                      ",false,26,0));

public final StringProperty businessObjectDataArea = new StringProperty(new SinglePropertyStaticMetadata(this, "businessObjectDataArea", "F1_ETL_MP_CTRL                ","BO_DATA_AREA                  ",false,1073741824,0));

public final BusinessObject.EntityProperties.ReferenceProperty businessObjectId =
	new BusinessObject.EntityProperties.ReferenceProperty(this, "businessObjectId","F1_ETL_MP_CTRL                ","F1C688R01   ","F1  ",false,false);

public final IdProperty<EtlMappingControl> id =
	new IdProperty<EtlMappingControl>(this, "F1_ETL_MP_CTRL                ","F1C688P0    ","F1  ");

/**
 * targetTable and targetColumn are the only properties built with true in the flag argument, and
 * they match the two HEADER fields of the maintenance service.
 */
public final StringProperty targetTable = new StringProperty(new SinglePropertyStaticMetadata(this, "targetTable", "F1_ETL_MP_CTRL                ","TARGET_TBL                    ",true,30,0));

public final StringProperty targetColumn = new StringProperty(new SinglePropertyStaticMetadata(this, "targetColumn", "F1_ETL_MP_CTRL                ","TARGET_COL                    ",true,30,0));

public final VersionProperty version = new VersionProperty(this, "F1_ETL_MP_CTRL                ");

/**
 * Builds a new BusinessObject holder on every call, tied to businessObjectId, so a property path
 * can continue into BusinessObject.
 */
public final BusinessObject.EntityProperties lookOnBusinessObject() {
	return new BusinessObject.EntityProperties(businessObjectId);
}
/**
 * Field initializers run top to bottom, so this array must stay after every property it lists or
 * it would hold nulls; it lists all fifteen property fields.
 */
private final Property[] ALL_PROPERTIES =
	{characteristicEntity,characteristicType,characteristicSequenceNumber,sourceCharacteristicTable,sourceChracteristicTableColumn,etlMappingStatus,attributeTypeField,attributeTypeValue,creationDateTime,businessObjectDataArea,businessObjectId,targetTable,targetColumn,id,version,};

/**
 * A reference from another entity to this one, carrying the referencing holder, its property name,
 * table, column, owner, and the key and optional flags.
 */
public static class ReferencePropertyValue extends ManyToOnePropertyValue<EtlMappingControl> {
	public ReferencePropertyValue(final PropertyHolder holder,
			final String propertyName, final String tableName,
			final String dbName, final String owner, final boolean isInPK,
			final boolean isOptional) {
			super(holder, propertyName, tableName, dbName, owner, isInPK, isOptional);
		}

	/**
	 * Two overloads build an equality condition, one against another reference and one against a
	 * plain id.
	 */
	public Condition isEqualTo(final ReferencePropertyValue other) {
			return privateEqualTo(other);
		}

	public Condition isEqualTo(final EtlMappingControl_Id id) {
			return privateEqualTo(id);
		}

	@Override

	public String getReferencedTableName() {

	// Returns the table name without padding, unlike the padded form passed to the property
	// metadata.
	return "F1_ETL_MP_CTRL";
	}
}

public static class ReferenceProperty extends ReferencePropertyValue {
/**
 * Created lazily by the first getOldValue call and reused after that for the life of this
 * property.
 */
private ReferencePropertyValue oldValue;

public ReferenceProperty(final PropertyHolder holder,
							final String propertyName, final String tableName,
							final String dbName, final String owner, final boolean isInPK,
							final boolean isOptional) {
super(holder, propertyName, tableName, dbName, owner, isInPK, isOptional);
}
	public ReferencePropertyValue getOldValue() {
	if (oldValue == null) {
	  // Copies every setting of this property into a plain value object.
	  oldValue = new ReferencePropertyValue(getPropertyHolder(), getPropertyName(), getTableName(),getDbName(), getOwner(), isPKForeignKeyProperty(), isOptionalFKProperty());
	 }
	 return oldValue;
	}

	public Condition wasChanged() {
	// A condition that holds when the reference is not equal to its old value.
	return isEqualTo(getOldValue()).not();
	}

	/**
	 * Always reports itself as the new version, never the old one.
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
	}

}
