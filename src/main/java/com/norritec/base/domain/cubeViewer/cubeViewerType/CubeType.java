/*
 * Declares the cube type entity contract: XML data area and view configuration documents;
 * references to a business service, two business objects, a content zone and a foreign key
 * reference; language-dependent descriptions; and two methods that return a PreparedStatement
 * built from SQL pieces. The nested EntityProperties holds one metadata property per stored column
 * and ties each property name to a table and column name. The shared static instance is built with
 * no referencing property. The lookOn methods build a new holder rooted at one of the reference
 * properties. ReferenceProperty and ReferencePropertyValue let conditions test a reference to a
 * cube type for equality or change.
 */
package com.norritec.base.domain.cubeViewer.cubeViewerType;

import com.norritec.base.api.LocaleDependentBusinessEntity;
import com.norritec.base.api.Property;
import com.norritec.base.api.SessionManagedEntity;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.Versioned;
import com.norritec.base.api.changehandling.Condition;
import com.norritec.base.api.changehandling.IdProperty;
import com.norritec.base.api.changehandling.ManyToOnePropertyValue;
import com.norritec.base.api.changehandling.StringProperty;
import com.norritec.base.api.changehandling.VersionProperty;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.domain.common.businessObject.BusinessObject;
import com.norritec.base.domain.common.businessService.BusinessService;
import com.norritec.base.domain.common.foreignKeyReference.ForeignKeyReference;
import com.norritec.base.domain.common.foreignKeyReference.ForeignKeyReference_Id;
import com.norritec.base.domain.portal.contentZone.ContentZone;
import com.norritec.base.support.api.SinglePropertyStaticMetadata;
import com.norritec.base.support.changehandlers.PropertyHolder;

import java.util.List;
import java.util.Map;

import org.w3c.dom.Document;

public interface CubeType extends SimpleKeyedBusinessEntity<CubeType>, SessionManagedEntity, LocaleDependentBusinessEntity<CubeType>,
		Versioned {
	/**
	 * Root instance, made through the private constructor, so it has no referencing property.
	 */
	public static final EntityProperties properties = new EntityProperties();

	public CubeType_Id getId();

	public Document getBusinessObjectXMLDataArea();

	public Document getViewConfiguration();

	public BusinessService getBusinessService();

	public BusinessObject getCubeViewerBusinessObject();

	public BusinessObject getBusinessObject();

	public ContentZone getZone();

	public ForeignKeyReference_Id getForeignKeyReferenceId();

	public ForeignKeyReference fetchForeignKeyReference();

	public CubeType_DTO getDTO();

	public CubeType_Language fetchLanguageEntity();

	public String fetchLanguageDescription();

	public String fetchLanguageLongDescription();

	/**
	 * Returns a PreparedStatement from caller-supplied pieces. The join conditions come as a map
	 * from String to String, while the select list, where condition and group by are plain text.
	 */
	public PreparedStatement generateStatement(
		String selectElements, 
		Map<String, String> eqJoinConditionMap, 
		String whereCondition, 
		String groupBy);

	/**
	 * Takes free-form SQL and a list of aliases and returns a PreparedStatement. How the two
	 * combine is left to the implementation.
	 */
	public PreparedStatement insertGTT(
		String freeFormSQL, 
		List<String> xmlAliasList);

	public static class EntityProperties extends PropertyHolder<CubeType> {

		/**
		 * Public constructor that roots the holder at a referencing property, as the lookOn
		 * methods below do for their own target entities.
		 */
		public EntityProperties(Property<CubeType> referencingProperty) {
			super(referencingProperty);
		}

		/**
		 * Only the static properties instance uses this constructor, passing null to mark the
		 * root.
		 */
		private EntityProperties() {
			super(null);
		}

		public String getEntityName() {
			return "cubeType";
		}

		/**
		 * Returns a copy, so callers cannot replace or reorder entries in the shared array.
		 */
		public final Property[] getAllProperties() {
			return ALL_PROPERTIES.clone();
		}

		/**
		 * The table and column names are passed padded with spaces, exactly as they stand.
		 */
		public final com.norritec.base.api.changehandling.XMLTypeProperty businessObjectXMLDataArea = new com.norritec.base.api.changehandling.XMLTypeProperty(
			new SinglePropertyStaticMetadata(
				this, 
				"businessObjectXMLDataArea", 
				"F1_CUBE_TYPE                  ", 
				"BO_XML_DATA_AREA              ", 
				false, 
				1073741824, 
				0));

		public final com.norritec.base.api.changehandling.XMLTypeProperty viewConfiguration = new com.norritec.base.api.changehandling.XMLTypeProperty(
			new SinglePropertyStaticMetadata(
				this, 
				"viewConfiguration", 
				"F1_CUBE_TYPE                  ", 
				"VIEW_DATA                     ", 
				false, 
				2000, 
				0));

		public final BusinessService.EntityProperties.ReferenceProperty businessServiceId = new BusinessService.EntityProperties.ReferenceProperty(
			this, 
			"businessServiceId", 
			"F1_CUBE_TYPE                  ", 
			"F1C747R04   ", 
			"F1  ", 
			false, 
			false);

		public final BusinessObject.EntityProperties.ReferenceProperty cubeViewerBusinessObjectId = new BusinessObject.EntityProperties.ReferenceProperty(
			this, 
			"cubeViewerBusinessObjectId", 
			"F1_CUBE_TYPE                  ", 
			"F1C747R02   ", 
			"F1  ", 
			false, 
			false);

		public final BusinessObject.EntityProperties.ReferenceProperty businessObjectId = new BusinessObject.EntityProperties.ReferenceProperty(
			this, 
			"businessObjectId", 
			"F1_CUBE_TYPE                  ", 
			"F1C747R01   ", 
			"F1  ", 
			false, 
			false);

		public final ContentZone.EntityProperties.ReferenceProperty zoneId = new ContentZone.EntityProperties.ReferenceProperty(
			this, 
			"zoneId", 
			"F1_CUBE_TYPE                  ", 
			"F1C747R03   ", 
			"F1  ", 
			false, 
			false);

		/**
		 * Unlike the other four references, this one passes true as its last flag.
		 */
		public final ForeignKeyReference.EntityProperties.ReferenceProperty foreignKeyReferenceId = new ForeignKeyReference.EntityProperties.ReferenceProperty(
			this, 
			"foreignKeyReferenceId", 
			"F1_CUBE_TYPE                  ", 
			"F1C747R05   ", 
			"F1  ", 
			false, 
			true);

		/**
		 * Both description columns live in F1_CUBE_TYPE_L rather than F1_CUBE_TYPE, and they take
		 * one more boolean argument than the other column properties.
		 */
		public final StringProperty languageDescription = new StringProperty(
			new SinglePropertyStaticMetadata(
				this, 
				"languageDescription", 
				"F1_CUBE_TYPE_L                ", 
				"DESCR100                      ", 
				false, 
				100, 
				0, 
				true));

		public final StringProperty languageLongDescription = new StringProperty(
			new SinglePropertyStaticMetadata(
				this, 
				"languageLongDescription", 
				"F1_CUBE_TYPE_L                ", 
				"DESCRLONG                     ", 
				false, 
				4000, 
				0, 
				true));

		public final IdProperty<CubeType> id = new IdProperty<CubeType>(
			this, 
			"F1_CUBE_TYPE                  ", 
			"F1C747P0    ", 
			"F1  ");

		public final VersionProperty version = new VersionProperty(
			this, 
			"F1_CUBE_TYPE                  ");

		/**
		 * Each call returns a new holder rooted at businessServiceId rather than a cached one.
		 */
		public final BusinessService.EntityProperties lookOnBusinessService() {
			return new BusinessService.EntityProperties(businessServiceId);
		}

		public final BusinessObject.EntityProperties lookOnCubeViewerBusinessObject() {
			return new BusinessObject.EntityProperties(cubeViewerBusinessObjectId);
		}

		public final BusinessObject.EntityProperties lookOnBusinessObject() {
			return new BusinessObject.EntityProperties(businessObjectId);
		}

		public final ContentZone.EntityProperties lookOnZone() {
			return new ContentZone.EntityProperties(zoneId);
		}

		public final ForeignKeyReference.EntityProperties lookOnForeignKeyReference() {
			return new ForeignKeyReference.EntityProperties(foreignKeyReferenceId);
		}

		/**
		 * Must stay after all the property fields, because Java runs field initializers in textual
		 * order and moving it up would fill the array with nulls. getAllProperties returns the
		 * entries in this order.
		 */
		private final Property[] ALL_PROPERTIES = { businessObjectXMLDataArea, viewConfiguration, businessServiceId, cubeViewerBusinessObjectId, businessObjectId, zoneId,
				languageDescription, languageLongDescription, foreignKeyReferenceId, id, version };

		/**
		 * The value object for the current state of a reference. getOldValue supplies the paired
		 * value it is compared against.
		 */
		public static class ReferenceProperty extends ReferencePropertyValue {

			private ReferencePropertyValue oldValue;

			public ReferenceProperty(PropertyHolder holder, String propertyName, String tableName, String dbName, String owner, boolean isInPK, boolean isOptional) {
				super(holder, propertyName, tableName, dbName, owner, isInPK, isOptional);
			}

			public ReferencePropertyValue getOldValue() {
				// Built once, on the first call, from this property's own metadata and then
				// reused, so every wasChanged condition compares against the same old-value
				// object.
				if (oldValue == null) {
					oldValue = new ReferencePropertyValue(getPropertyHolder(), getPropertyName(), getTableName(), getDbName(), getOwner(), isPKForeignKeyProperty(),
							isOptionalFKProperty());
				}
				return oldValue;
			}

			/**
			 * Negates the equality condition, so it holds when the current reference differs from
			 * the old value.
			 */
			public Condition wasChanged() {
				return isEqualTo(getOldValue()).not();
			}

			/**
			 * This object reports itself as the new version. The old value from getOldValue is a
			 * plain ReferencePropertyValue without these overrides.
			 */
			public boolean isOldVersion() {
				return false;
			}

			public boolean isNewVersion() {
				return true;
			}
		}

		/**
		 * Both isEqualTo overloads delegate to privateEqualTo: one compares against another
		 * reference value, the other against a fixed CubeType_Id.
		 */
		public static class ReferencePropertyValue extends ManyToOnePropertyValue<CubeType> {

			public ReferencePropertyValue(PropertyHolder holder, String propertyName, String tableName, String dbName, String owner, boolean isInPK, boolean isOptional) {
				super(holder, propertyName, tableName, dbName, owner, isInPK, isOptional);
			}

			public Condition isEqualTo(ReferencePropertyValue other) {
				return privateEqualTo(other);
			}

			public Condition isEqualTo(CubeType_Id id) {
				return privateEqualTo(id);
			}

			/**
			 * Unpadded table name, unlike the space-padded names in the metadata above.
			 */
			public String getReferencedTableName() {
				return "F1_CUBE_TYPE";
			}
		}
	}
}
