/*
 * Declares the contract for a mobile data terminal type record, with interval settings, an XML
 * data area, a GPS lookup, two business object references, characteristics, language descriptions,
 * a DTO and its deployment types. A shared static EntityProperties holder describes each persisted
 * property by logical name, table and column, and getAllProperties exposes them as a copy. The
 * nested ReferenceProperty and ReferencePropertyValue classes let other entities declare a foreign
 * key to this type and build conditions that compare it. Characteristics ties this holder to the
 * characteristic entity's holder. The lookOn methods give business object properties reached
 * through a reference.
 */
package com.norritec.base.domain.mobile.mdt.mdtType;

import com.norritec.base.api.LocaleDependentBusinessEntity;
import com.norritec.base.api.Property;
import com.norritec.base.api.SessionManagedEntity;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.Versioned;
import com.norritec.base.api.businessObject.BusinessObjectInstance;
import com.norritec.base.api.changehandling.ChildCollectionProperty;
import com.norritec.base.api.changehandling.Condition;
import com.norritec.base.api.changehandling.IdProperty;
import com.norritec.base.api.changehandling.IntegerProperty;
import com.norritec.base.api.changehandling.LookupProperty;
import com.norritec.base.api.changehandling.ManyToOnePropertyValue;
import com.norritec.base.api.changehandling.StringProperty;
import com.norritec.base.api.changehandling.VersionProperty;
import com.norritec.base.api.changehandling.XMLTypeProperty;
import com.norritec.base.api.lookup.F1GpsSupportedLookup;
import com.norritec.base.domain.common.businessObject.BusinessObject;
import com.norritec.base.domain.common.businessObject.BusinessObject_Id;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.mobile.deploymentType.F1DeploymentType;
import com.norritec.base.support.api.SinglePropertyStaticMetadata;
import com.norritec.base.support.changehandlers.PropertyHolder;

import java.math.BigInteger;
import java.util.List;

import org.w3c.dom.Document;

/**
 * Contains mobile data terminal type details.
 **/
public interface F1MobileDataTerminalType extends SimpleKeyedBusinessEntity<F1MobileDataTerminalType>, SessionManagedEntity, LocaleDependentBusinessEntity<F1MobileDataTerminalType>, Versioned {
	/**
	 * Root holder built with the private constructor, so it has no referencing property; code that
	 * reaches these properties through a foreign key builds a new EntityProperties with the public
	 * constructor instead, as lookOnParentF1MdtType in the characteristic entity does.
	 */
	public static EntityProperties  properties = new EntityProperties();


	public F1MobileDataTerminalType_Id getId();
	public BigInteger getF1GpsSyncInterval();
	public BigInteger getF1SyncTimeOut();
	public Document getBusinessObjectXMLDataArea();
	public BigInteger getF1AsyncInterval();
	public BigInteger getF1GpsLogInterval();
	public BigInteger getF1AttachmentStorageSize();
	public F1GpsSupportedLookup getF1GpsSupported();
	public String getAttachmentSizeClass();
	public BusinessObject getBusinessObject();
	public BusinessObject_Id getF1MobileDataTerminalBusinessObjectId();
	public BusinessObject fetchF1MobileDataTerminalBusinessObject();
	public F1MobileDataTerminalTypeCharacteristics getCharacteristics();
	
	public List getSortedCharacteristicsOfType(
			CharacteristicType characteristicType);
	@Override
	public F1MobileDataTerminalType_DTO getDTO();
	public F1MobileDataTerminalType_Language fetchLanguageEntity();
	public String fetchLanguageDescription();
	public String fetchLanguageLongDescription();
	public BusinessObjectInstance getBOInstance();
	public List<F1DeploymentType> retreiveDeploymentTypes();
	/**
	 * Each public final field pairs a logical property name with a table and column name, padded
	 * with trailing spaces as written, so conditions can refer to a field object rather than a raw
	 * column name.
	 */
	public static class EntityProperties
		extends
			com.norritec.base.support.changehandlers.PropertyHolder<F1MobileDataTerminalType> {
		public EntityProperties(Property<F1MobileDataTerminalType> referencingProperty) {
			super(referencingProperty);
		}
		private EntityProperties() {
			super(null);
		}
		public String getEntityName() { return "f1MobileDataTerminalType"; }
		/**
		 * Returning a clone means a caller that reorders or overwrites entries leaves
		 * ALL_PROPERTIES untouched, though the copy is shallow and still shares the property
		 * objects.
		 */
		public final Property [] getAllProperties() { return ALL_PROPERTIES.clone(); } 

		public final IntegerProperty f1GpsSyncInterval =
			new IntegerProperty(new SinglePropertyStaticMetadata(this,"f1GpsSyncInterval","F1_MDT_TYPE                   ","F1_GPS_SYNC_INTVL             ", false, 3, 0));
		public final IntegerProperty f1SyncTimeOut =
			new IntegerProperty(new SinglePropertyStaticMetadata(this,"f1SyncTimeOut","F1_MDT_TYPE                   ","F1_SYNC_CALL_TIMEOUT          ", false, 4, 0));
		public final XMLTypeProperty businessObjectXMLDataArea =
			new XMLTypeProperty(new SinglePropertyStaticMetadata(this,"businessObjectXMLDataArea","F1_MDT_TYPE                   ","BO_XML_DATA_AREA              ", false, 1<<30, 0));
		public final IntegerProperty f1AsyncInterval =
			new IntegerProperty(new SinglePropertyStaticMetadata(this,"f1AsyncInterval","F1_MDT_TYPE                   ","F1_ASYNC_INTVL                ", false, 3, 0));
		public final IntegerProperty f1GpsLogInterval =
			new IntegerProperty(new SinglePropertyStaticMetadata(this,"f1GpsLogInterval","F1_MDT_TYPE                   ","F1_GPS_LOG_INTVL              ", false, 3, 0));
		public final IntegerProperty f1AttachmentStorageSize =
			new IntegerProperty(new SinglePropertyStaticMetadata(this,"f1AttachmentStorageSize","F1_MDT_TYPE                   ","F1_ATTACHMENT_STORAGE_SIZE    ", false, 10, 0));
		public final LookupProperty<F1GpsSupportedLookup> f1GpsSupported =
			new LookupProperty<F1GpsSupportedLookup>(new SinglePropertyStaticMetadata(this,"f1GpsSupported","F1_MDT_TYPE                   ","F1_GPS_SUPPORTED_FLG          ", false, 4, 0));
		public final StringProperty attachmentSizeClass =
			new StringProperty(new SinglePropertyStaticMetadata(this,"attachmentSizeClass","F1_MDT_TYPE                   ","F1_ATTACHMENT_SIZE_XFLG       ", false, 254, 0));
		public final BusinessObject.EntityProperties.ReferenceProperty businessObjectId =
			new BusinessObject.EntityProperties.ReferenceProperty(this, "businessObjectId","F1_MDT_TYPE                   ","F1M728R2    ","F1  ", false, false);
		public final BusinessObject.EntityProperties.ReferenceProperty f1MobileDataTerminalBusinessObjectId =
			new BusinessObject.EntityProperties.ReferenceProperty(this, "f1MobileDataTerminalBusinessObjectId","F1_MDT_TYPE                   ","F1M728R1    ","F1  ", false, true);
		/**
		 * Both language descriptions map to F1_MDT_TYPE_L rather than F1_MDT_TYPE, and they are
		 * the only properties here that pass an extra true argument to their metadata.
		 */
		public final StringProperty languageDescription =
			new StringProperty(new SinglePropertyStaticMetadata(this,"languageDescription","F1_MDT_TYPE_L                 ","DESCR                         ", false, 60, 0, true));
		public final StringProperty languageLongDescription =
			new StringProperty(new SinglePropertyStaticMetadata(this,"languageLongDescription","F1_MDT_TYPE_L                 ","DESCRLONG                     ", false, 4000, 0, true));
		/**
		 * Child collection stored on F1_MDT_TYPE_CHAR, whose childProperties returns the
		 * characteristic entity's shared holder.
		 */
		public final Characteristics characteristics =
			new Characteristics(this, "characteristics","F1_MDT_TYPE_CHAR              ");
		public final IdProperty<F1MobileDataTerminalType> id =
			new IdProperty<F1MobileDataTerminalType>(this, "F1_MDT_TYPE                   ","F1M728P0    ","F1  ");
		public final VersionProperty version =
			new VersionProperty(this, "F1_MDT_TYPE                   ");
		/**
		 * Each call builds a new BusinessObject holder keyed on businessObjectId, so business
		 * object properties are addressed relative to this type's reference; the next method does
		 * the same through f1MobileDataTerminalBusinessObjectId.
		 */
		public final BusinessObject.EntityProperties lookOnBusinessObject() {
			return new BusinessObject.EntityProperties(businessObjectId);
		}
		public final BusinessObject.EntityProperties lookOnF1MobileDataTerminalBusinessObject() {
			return new BusinessObject.EntityProperties(f1MobileDataTerminalBusinessObjectId);
		}
		/**
		 * Field initializers run in textual order, so this array must stay declared after every
		 * property it lists; placed above them it would hold nulls. It contains all 15 declared
		 * properties, with f1MobileDataTerminalBusinessObjectId listed after characteristics
		 * rather than in declaration order.
		 */
		private final Property [] ALL_PROPERTIES = { 
			f1GpsSyncInterval,
			f1SyncTimeOut,
			businessObjectXMLDataArea,
			f1AsyncInterval,
			f1GpsLogInterval,
			f1AttachmentStorageSize,
			f1GpsSupported,
			attachmentSizeClass,
			businessObjectId,
			languageDescription,
			languageLongDescription,
			characteristics,
			f1MobileDataTerminalBusinessObjectId,
			id,
			version
		};
		/**
		 * Used by other entities to declare a foreign key to this type, as the characteristic
		 * entity does with f1MdtTypeId; the instance stands for the current value and getOldValue
		 * supplies the companion for the prior value.
		 */
		public static class ReferenceProperty extends ReferencePropertyValue{
			private ReferencePropertyValue oldValue;
			public ReferenceProperty(PropertyHolder propertyHolder, String propertyName, String tableName, String dbName, String owner, boolean isPK, boolean isOptional){
				super(propertyHolder, propertyName, tableName, dbName, owner, isPK, isOptional);
			}
			/**
			 * Creates the old value on the first call with the same holder, names and key flags,
			 * then caches it, so later calls and every wasChanged condition share one instance.
			 */
			public ReferencePropertyValue getOldValue() {
				if(this.oldValue == null){
					this.oldValue = new ReferencePropertyValue(
					getPropertyHolder(), getPropertyName(), getTableName(), getDbName(), getOwner(), isPKForeignKeyProperty(), isOptionalFKProperty());
				}
				return this.oldValue;
			}
			/**
			 * The condition holds when the current reference differs from the old one, built by
			 * negating the equality condition.
			 */
			public Condition wasChanged() {
				return isEqualTo(getOldValue()).not();
			}
			/**
			 * This class always reports as the new version; the cached old value is a plain
			 * ReferencePropertyValue without these overrides.
			 */
			public boolean isOldVersion() {
				return false;
			}
			public boolean isNewVersion() {
				return true;
			}
		}
		/**
		 * Base for both current and old reference values; the two isEqualTo overloads compare
		 * against another reference value or a concrete id, both through privateEqualTo.
		 */
		public static class ReferencePropertyValue extends ManyToOnePropertyValue<F1MobileDataTerminalType> {
			public ReferencePropertyValue(PropertyHolder propertyHolder, String propertyName, String tableName, String dbName, String owner, boolean isPK, boolean isOptional){
				super(propertyHolder, propertyName, tableName, dbName, owner, isPK, isOptional);
			}
			/**
			 * Returns the table name unpadded, unlike the table names passed into the metadata.
			 */
			public String getReferencedTableName() {return "F1_MDT_TYPE";}
			public Condition isEqualTo(ReferencePropertyValue other){
				return privateEqualTo(other);
			}
			public Condition isEqualTo(F1MobileDataTerminalType_Id id){
				return privateEqualTo(id);
			}
		}
		public static class Characteristics extends ChildCollectionProperty{
			Characteristics(PropertyHolder propertyHolder, String propertyName, String childTable) {
				super(propertyHolder, propertyName, childTable);
			}
			public F1MobileDataTerminalTypeCharacteristic.EntityProperties childProperties(){
				return F1MobileDataTerminalTypeCharacteristic.properties;
			}
			/**
			 * Gives the same typed child holder to code that only knows PropertyHolder.
			 */
			public PropertyHolder getAbstractChildProperties(){
				return childProperties();
			}
		}
	}
}
