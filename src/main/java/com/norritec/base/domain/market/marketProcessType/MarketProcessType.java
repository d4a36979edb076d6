/*
 * Declares the market process type entity as an interface together with its static property
 * metadata, which queries and change-handling conditions are built from. `EntityProperties` maps
 * each property to a table and column. It exposes nested reference types that other entities use
 * to hold foreign keys to this type. It also exposes child-collection properties that lead to the
 * characteristic and event metadata. A single root instance is kept in `properties`, and extra
 * holders are created when navigating to a referenced business object. The getters declared below
 * are the read contract that implementing entity classes must fulfil.
 */
package com.norritec.base.domain.market.marketProcessType;

import com.norritec.base.api.LocaleDependentBusinessEntity;
import com.norritec.base.api.Property;
import com.norritec.base.api.SessionManagedEntity;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.Versioned;
import com.norritec.base.api.changehandling.ChildCollectionProperty;
import com.norritec.base.api.changehandling.Condition;
import com.norritec.base.api.changehandling.IdProperty;
import com.norritec.base.api.changehandling.LookupProperty;
import com.norritec.base.api.changehandling.ManyToOnePropertyValue;
import com.norritec.base.api.changehandling.StringProperty;
import com.norritec.base.api.changehandling.VersionProperty;
import com.norritec.base.api.changehandling.XMLTypeProperty;
import com.norritec.base.api.lookup.MarketProcessTypeCategoryLookup;
import com.norritec.base.api.lookup.MarketProcessTypeStatusLookup;
import com.norritec.base.domain.common.businessObject.BusinessObject;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.support.api.SinglePropertyStaticMetadata;
import com.norritec.base.support.changehandlers.PropertyHolder;

import java.util.List;

import org.w3c.dom.Document;

/**
 * @BusinessEntity
 * Market Process Type entity, with its characteristics and events.
 */
public interface MarketProcessType extends SimpleKeyedBusinessEntity<MarketProcessType>, SessionManagedEntity, LocaleDependentBusinessEntity<MarketProcessType>, Versioned { 
	
	/**
	 * Holds one typed property object per column or child collection. A holder is either the root
	 * in `properties` or a view reached through another entity's foreign key.
	 */
	public static class EntityProperties extends PropertyHolder<MarketProcessType> {

		/**
		 * Used when this entity is reached through a foreign key:
		 * `MarketProcessTypeCharacteristic.lookOnParentMarketProcessType` passes its
		 * `marketProcessTypeId` here, so the properties are addressed relative to that reference.
		 */
		public EntityProperties(Property<MarketProcessType> referencingProperty) {
			super(referencingProperty);
		}

		/**
		 * Builds the root holder with no referencing property; only the static `properties` field
		 * below uses it.
		 */
		private EntityProperties() {
			super(null);
		}

		@Override
		public final Property[] getAllProperties() {
			// Returns a copy of the array, so a caller that reorders or overwrites entries cannot
			// change what later callers get.
			return ALL_PROPERTIES.clone();
		}

		/**
		 * Foreign-key property that another entity declares to point at a market process type. It
		 * adds change detection against the prior value.
		 */
		public static class ReferenceProperty extends ReferencePropertyValue {

			private ReferencePropertyValue oldValue;

			public ReferenceProperty(PropertyHolder propertyHolder, String propertyName, String tableName, String dbName, String owner, boolean isInPK, boolean isOptional) {
				super(propertyHolder, propertyName, tableName, dbName, owner, isInPK, isOptional);
			}

			/**
			 * Generates lazily the temporary data context for the anterior value of
			 * row referenced by foreign key stored in the same table.
			 * 
			 * @return ReferencePropertyValue this anterior value
			 */
			public ReferencePropertyValue getOldValue() {
				// The prior-value object is created on first use with the same holder, name,
				// table, column, owner and key/optional flags as this property, then reused for
				// every later call on this instance.
				if(oldValue == null)
					oldValue = new ReferencePropertyValue(getPropertyHolder(), getPropertyName(), getTableName(), getDbName(), getOwner(), isPKForeignKeyProperty(), isOptionalFKProperty());
				return oldValue;
			}

			/**
			 * Returns the ChangeHandling condition that checks whether the value of this
			 * foreign key was changed
			 */
			public Condition wasChanged() {
				// Builds a condition that holds when the current key differs from the value
				// returned by `getOldValue`. Calling it also creates that old value if it does not
				// exist yet.
				return isEqualTo(getOldValue()).not();
			}
			
			/**
			 * This property itself always reports the new version. The prior value is reached only
			 * through `getOldValue`.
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
		 * Reference value whose referenced table is this entity's table. Both the plain value and
		 * `ReferenceProperty` resolve foreign keys to `F1_MKTPROC_TYPE`.
		 */
		public static class ReferencePropertyValue extends ManyToOnePropertyValue<MarketProcessType> {

			/** Constructor */

			public ReferencePropertyValue(PropertyHolder propertyHolder, String propertyName, String tableName, String dbName, String owner, boolean isInPK, boolean isOptional) {
				super(propertyHolder, propertyName, tableName, dbName, owner, isInPK, isOptional);
			}

			/**
			 * Two overloads compare against another reference value or a concrete id. Both
			 * delegate to `privateEqualTo` and return a condition rather than evaluating it.
			 */
			public Condition isEqualTo(MarketProcessType.EntityProperties.ReferencePropertyValue other) {
				return privateEqualTo(other);
			}

			public Condition isEqualTo(MarketProcessType_Id id) {
				return privateEqualTo(id);
			}

			@Override
			public String getReferencedTableName() {
				return "F1_MKTPROC_TYPE";
			}
		}

		public static class Characteristics extends ChildCollectionProperty {

			/** Constructor */
			Characteristics(PropertyHolder parentPropertyHolder, String propertyName, String tableName) {
				super(parentPropertyHolder, propertyName, tableName);
			}

			/**
			 * The metadata for {@link MarketProcessTypeCharacteristics}.
			 *
			 * @return EntityProperties for the child entity type
			 */
			public MarketProcessTypeCharacteristic.EntityProperties childProperties() {
				// Returns the shared static root holder of the child type, not a new holder tied
				// to this collection.
				return MarketProcessTypeCharacteristic.properties;
			}
			
			@Override
			public PropertyHolder getAbstractChildProperties(){
				// Lets generic change-handling code that only knows `ChildCollectionProperty`
				// reach the child metadata.
				return childProperties();
			}
		}
		
		/**
		 * Child collection of event rows; it is built the same way as `Characteristics`, with the
		 * event child's root holder.
		 */
		public static class Events extends ChildCollectionProperty {

			/** Constructor */
			Events(PropertyHolder parentPropertyHolder, String propertyName, String tableName) {
				super(parentPropertyHolder, propertyName, tableName);
			}
			
			/**
			 * The metadata for {@link MarketProcessTypeEvents}.
			 *
			 * @return EntityProperties for the child entity type
			 */
			public MarketProcessTypeEvent.EntityProperties childProperties() {
				return MarketProcessTypeEvent.properties;
			}
			
			@Override
			public PropertyHolder getAbstractChildProperties() {
				return childProperties();
			}
		}

		/**
		 * Each simple property gets metadata naming this holder, the property name, and its table
		 * and column. The strings are space-padded and passed exactly as written.
		 */
		public final LookupProperty<MarketProcessTypeCategoryLookup> marketProcessTypeCategory = new LookupProperty<MarketProcessTypeCategoryLookup>(new SinglePropertyStaticMetadata(this, "marketProcessTypeCategory", "F1_MKTPROC_TYPE               ", "MKTPROC_TYPE_CAT_FLG          ", false, 4, 0));
		public final XMLTypeProperty businessObjectXMLDataArea = new XMLTypeProperty(new SinglePropertyStaticMetadata(this, "businessObjectXMLDataArea", "F1_MKTPROC_TYPE               ", "BO_XML_DATA_AREA              ", false, 1073741824, 0));
		public final LookupProperty<MarketProcessTypeStatusLookup> marketProcessTypeStatus = new LookupProperty<MarketProcessTypeStatusLookup>(new SinglePropertyStaticMetadata(this, "marketProcessTypeStatus", "F1_MKTPROC_TYPE               ", "MKTPROCTYP_STAT_FLG           ", false, 4, 0));
		/**
		 * Two separate references to business objects, each with its own column constant;
		 * `lookOnMarketProcessBO` and `lookOnBusinessObject` navigate through them.
		 */
		public final BusinessObject.EntityProperties.ReferenceProperty marketProcessBOId = new BusinessObject.EntityProperties.ReferenceProperty(this, "marketProcessBOId", "F1_MKTPROC_TYPE               ", "F1C761R02   ", "F1  ", false, false);
		public final BusinessObject.EntityProperties.ReferenceProperty businessObjectId = new BusinessObject.EntityProperties.ReferenceProperty(this, "businessObjectId", "F1_MKTPROC_TYPE               ", "F1C761R01   ", "F1  ", false, false);
		/**
		 * Unlike the other columns, this description is mapped to a separate table from the
		 * entity's main table, and its metadata carries an extra flag.
		 */
		public final StringProperty languageDescription = new StringProperty (new SinglePropertyStaticMetadata(this,  "languageDescription", "F1_MKTPROC_TYPE_L             ", "DESCR100                      ", false, 100, 0, true));
		public final Characteristics characteristics = new Characteristics(this, "characteristics", "F1_MKTPROC_TYPE_CHAR          ");
		public final Events events = new Events(this, "events", "F1_MKTPROC_TYPE_EVT           ");
		public final IdProperty<MarketProcessType> id = new IdProperty<MarketProcessType>(this,  "F1_MKTPROC_TYPE               ", "F1C761P0    ", "F1  ");
		public final VersionProperty version = new VersionProperty(this,  "F1_MKTPROC_TYPE               "); 

		/**
		 * Returns a fresh `BusinessObject` holder on each call, rooted at the chosen reference, so
		 * conditions on the business object's properties follow that foreign key.
		 */
		public final BusinessObject.EntityProperties lookOnMarketProcessBO() {
			return new BusinessObject.EntityProperties(marketProcessBOId);
		}

		public final BusinessObject.EntityProperties lookOnBusinessObject() {
			return new BusinessObject.EntityProperties(businessObjectId);
		}

		/**
		 * Declared after all the fields it lists. Java runs instance initializers in textual
		 * order, so moving this above them would fill the array with nulls.
		 */
		private final Property[] ALL_PROPERTIES =
			new Property[] {

			marketProcessTypeCategory,
			businessObjectXMLDataArea,
			marketProcessTypeStatus,
			marketProcessBOId,
			businessObjectId,
			languageDescription,
			characteristics,
			events,
			id,
			version,
		};

		@Override
		public String getEntityName() {

			return "marketProcessType";
		}

	} // EntityProperties

	/**
	 * Root metadata shared by all callers. Per-reference views are created separately through the
	 * public constructor.
	 */
	public static final EntityProperties properties = new EntityProperties();

	public MarketProcessType_Id getId();

	/**
	 * Identifies the type of market process.
	 *
	 * @Foreign_Key MarketProcessTypeCategoryLookup.
	 *
	 */
	public MarketProcessTypeCategoryLookup getMarketProcessTypeCategory();

	/**
	 * XML data area of the business object.
	 */
	public Document getBusinessObjectXMLDataArea();

	/**
	 * Status of the market process type.
	 *
	 * @Foreign_Key MarketProcessTypeStatusLookup.
	 *
	 */
	public MarketProcessTypeStatusLookup getMarketProcessTypeStatus();

	/**
	 * The market process business object.
	 *
	 * @Foreign_Key BusinessObject.
	 *
	 */
	public BusinessObject getMarketProcessBO();

	/**
	 * The business object.
	 *
	 * @Foreign_Key BusinessObject.
	 *
	 */
	public BusinessObject getBusinessObject();

	/**
	 * Returns the child collection of MarketProcessTypeCharacteristic.
	 *
	 */
	public MarketProcessTypeCharacteristics getCharacteristics();

	/**
	 * List all children of this entity's characteristics associated with the specified characteristic type
	 */
	public List getSortedCharacteristicsOfType(CharacteristicType characteristicType);

	/**
	 * Returns the child collection of MarketProcessTypeEvent.
	 *
	 */
	public MarketProcessTypeEvents getEvents();

	@Override
	public MarketProcessType_DTO getDTO();

	public MarketProcessType_Language fetchLanguageEntity();

	public String fetchLanguageDescription();
}
