/*
 * Declares the key ring entity. Its getters cover the ring's class, status, timestamps, XML data
 * area, owner and category, its business object, an optional notification external reference, the
 * child keys and logs, and the language descriptions. The nested EntityProperties holds one
 * property descriptor per persisted field, each binding a property name to a table and a column.
 * The static properties instance is the root holder; the public constructor builds a holder that
 * is reached through a referencing property. Keys and Logs describe the two child collections and
 * expose the child entities' own property holders.
 */
package com.norritec.base.domain.cryptography;

import com.norritec.base.api.LocaleDependentBusinessEntity;
import com.norritec.base.api.Property;
import com.norritec.base.api.SessionManagedEntity;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.SystemData;
import com.norritec.base.api.Versioned;
import com.norritec.base.api.changehandling.ChildCollectionProperty;
import com.norritec.base.api.changehandling.Condition;
import com.norritec.base.api.changehandling.DateTimeProperty;
import com.norritec.base.api.changehandling.IdProperty;
import com.norritec.base.api.changehandling.LookupProperty;
import com.norritec.base.api.changehandling.ManyToOnePropertyValue;
import com.norritec.base.api.changehandling.StringProperty;
import com.norritec.base.api.changehandling.VersionProperty;
import com.norritec.base.api.changehandling.XMLTypeProperty;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.api.lookup.CustomizationOwnerLookup;
import com.norritec.base.api.lookup.KeyRingCategoryLookup;
import com.norritec.base.api.lookup.KeyRingClassLookup;
import com.norritec.base.domain.common.businessObject.BusinessObject;
import com.norritec.base.domain.workflow.notificationExternalId.NotificationExternalId;
import com.norritec.base.domain.workflow.notificationExternalId.NotificationExternalId_Id;
import com.norritec.base.support.api.SinglePropertyStaticMetadata;
import com.norritec.base.support.changehandlers.PropertyHolder;

import org.w3c.dom.Document;

public interface CryptographyKeyRing extends
        SimpleKeyedBusinessEntity<CryptographyKeyRing>, SessionManagedEntity,
        LocaleDependentBusinessEntity<CryptographyKeyRing>, SystemData,
        Versioned {

	/**
	 * Root property holder with no referencing property; its fields, such as properties.status,
	 * are used to build typed property paths and conditions for this entity.
	 */
	public static final EntityProperties properties = new EntityProperties();
	/** 
	* This method returns the Id property for the CryptographyKeyRing 
	* entity.
	*  
	*/
	public com.norritec.base.domain.cryptography.CryptographyKeyRing_Id getId();
	/** 
	* This method returns the key ring class for the key ring. 
	*  
	*/
	public com.norritec.base.api.lookup.KeyRingClassLookup getKeyRingClass();
	/** 
	* This method returns the external reference identifier for the key ring. 
	*  
	*/
	public String getExternalReferenceId();
	/** 
	* This method returns the status of the key ring. 
	*  
	*/
	public String getStatus();
	/** 
	* This method returns the creation time stamp of the key ring. 
	*  
	*/
	public DateTime getCreationDateTime();
	/** 
	* This method returns the XML data area for the key ring. 
	*  
	*/
	public Document getBusinessObjectXMLDataArea();
	/** 
	* This method returns the owner flag for the key ring. 
	*  
	*/
	public com.norritec.base.api.lookup.CustomizationOwnerLookup getCustomizationOwner();
	/** 
	* This method returns the latest status change time stamp of the key ring. 
	*  
	*/
	public DateTime getStatusDateTime();
	/** 
	* This method returns the category for the key ring. 
	*  
	*/
	public com.norritec.base.api.lookup.KeyRingCategoryLookup getKeyRingCatFlg();
	/** 
	* This method returns the reference to the business object. 
	*  
	*/
	public BusinessObject getBusinessObject();
	/** 
	* This method returns the reference to the notification external. 
	* This property is optional and can be null.
	*  
	*/
	public NotificationExternalId_Id getNotificationExternalId();
	/** 
	* This method returns the keys for the key ring. 
	* 
	*  
	*/
	public CryptographyKeyRingKeys getKeys();
	/** 
	* This method returns the change logs for the key ring. 
	* 
	*  
	*/
	public CryptographyKeyRingLogs getLogs();
	/** 
	* This method returns a DTO for this instance.
	* 
	*  
	*/
	public com.norritec.base.domain.cryptography.CryptographyKeyRing_DTO getDTO();
	/** 
	* This method returns the CryptographyKeyRing_Language object for this entity.
	*  
	*/
	public com.norritec.base.domain.cryptography.CryptographyKeyRing_Language fetchLanguageEntity();

	/**
	 * Returns the description held in the language table F1_CRYPTO_KEY_RING_L, which the
	 * languageDescription property maps.
	 */
	public String fetchLanguageDescription();

	/**
	 * Returns the long description from the same language table, mapped by
	 * languageLongDescription.
	 */
	public String fetchLanguageLongDescription();
    /** 
    * This method returns the NotificationExternalId Instance referenced by this instance' 
    * notificationExternal.
    * @see #getNotificationExternalId
    *  
    */
    public NotificationExternalId fetchNotificationExternal();

    /**
     * Property descriptors for the key ring; every field below is created during construction and
     * then gathered into ALL_PROPERTIES.
     */
    public static class EntityProperties extends PropertyHolder<CryptographyKeyRing> {        
	    /**
	     * Filled in each constructor after super returns; Java runs the instance field
	     * initializers before the rest of the constructor body, so all 16 entries are non-null,
	     * and both constructors list them in the same order.
	     */
	    private final Property[] ALL_PROPERTIES;
	    /**
	     * Builds a holder reached through another entity's reference property, so paths built from
	     * its fields start at that reference.
	     */
	    public EntityProperties(Property<CryptographyKeyRing> referencingProperty) {
	        super(referencingProperty);
	        ALL_PROPERTIES = new Property[]{
				keyRingClass,
				externalReferenceId,
				status,
				creationDateTime,
				businessObjectXMLDataArea,
				customizationOwner,
				statusDateTime,
				keyRingCatFlg,
				businessObjectId,
				languageDescription,
				languageLongDescription,
				keys,
				logs,
				notificationExternalId,
				id,
				version
			};
	    }
	    /**
	     * Called only for the static properties field, which gives the root holder with a null
	     * referencing property.
	     */
	    private EntityProperties() {
	        super(null);
			ALL_PROPERTIES = new Property[]{
				keyRingClass,
				externalReferenceId,
				status,
				creationDateTime,
				businessObjectXMLDataArea,
				customizationOwner,
				statusDateTime,
				keyRingCatFlg,
				businessObjectId,
				languageDescription,
				languageLongDescription,
				keys,
				logs,
				notificationExternalId,
				id,
				version
			};  
	    }
	    public String getEntityName() {
	        return "cryptographyKeyRing";
	    }
	    /**
	     * Returns a copy, so callers can overwrite entries without changing the holder's own
	     * array; the property objects themselves are shared.
	     */
	    public final Property[] getAllProperties() {
			return ALL_PROPERTIES.clone();
		}
		
		/**
		 * Table and column names are passed space-padded exactly as written; the lookup-typed
		 * fields keyRingClass, customizationOwner and keyRingCatFlg compare against their lookup
		 * constants.
		 */
		public final LookupProperty<KeyRingClassLookup> keyRingClass = new LookupProperty<KeyRingClassLookup>(new SinglePropertyStaticMetadata(this, "keyRingClass", "F1_CRYPTO_KEY_RING            ", "KEY_RING_CLASS_FLG            ", false, 4, 0));
		public final StringProperty externalReferenceId = new StringProperty(new SinglePropertyStaticMetadata(this, "externalReferenceId", "F1_CRYPTO_KEY_RING            ", "EXT_REFERENCE_ID              ", false, 36, 0));
		public final StringProperty status = new StringProperty(new SinglePropertyStaticMetadata(this, "status", "F1_CRYPTO_KEY_RING            ", "BO_STATUS_CD                  ", false, 12, 0));
		public final DateTimeProperty creationDateTime = new DateTimeProperty(new SinglePropertyStaticMetadata(this, "creationDateTime", "F1_CRYPTO_KEY_RING            ", "CRE_DTTM                      ", false, 26, 0));
		public final XMLTypeProperty businessObjectXMLDataArea = new XMLTypeProperty(new SinglePropertyStaticMetadata(this, "businessObjectXMLDataArea", "F1_CRYPTO_KEY_RING            ", "BO_XML_DATA_AREA              ", false, 1073741824, 0));
		public final LookupProperty<CustomizationOwnerLookup> customizationOwner = new LookupProperty<CustomizationOwnerLookup>(new SinglePropertyStaticMetadata(this, "customizationOwner", "F1_CRYPTO_KEY_RING            ", "OWNER_FLG                     ", false, 4, 0));
		public final DateTimeProperty statusDateTime = new DateTimeProperty(new SinglePropertyStaticMetadata(this, "statusDateTime", "F1_CRYPTO_KEY_RING            ", "STATUS_UPD_DTTM               ", false, 26, 0));
		public final LookupProperty<KeyRingCategoryLookup> keyRingCatFlg = new LookupProperty<KeyRingCategoryLookup>(new SinglePropertyStaticMetadata(this, "keyRingCatFlg", "F1_CRYPTO_KEY_RING            ", "KEY_RING_CAT_FLG              ", false, 4, 0));
		/**
		 * Reference to the owning business object; the last argument is false here but true for
		 * notificationExternalId, in line with the getter comment that calls that reference
		 * optional.
		 */
		public final BusinessObject.EntityProperties.ReferenceProperty businessObjectId = new BusinessObject.EntityProperties.ReferenceProperty(this, "businessObjectId", "F1_CRYPTO_KEY_RING            ", "F1C749R01   ", "F1  ", false, false);
		/**
		 * The two language fields point at the language table F1_CRYPTO_KEY_RING_L and pass an
		 * extra true argument, unlike the base-table fields.
		 */
		public final StringProperty languageDescription = new StringProperty(new SinglePropertyStaticMetadata(this, "languageDescription", "F1_CRYPTO_KEY_RING_L          ", "DESCR100                      ", false, 100, 0, true));
		public final StringProperty languageLongDescription = new StringProperty(new SinglePropertyStaticMetadata(this, "languageLongDescription", "F1_CRYPTO_KEY_RING_L          ", "DESCRLONG                     ", false, 4000, 0, true));
		/**
		 * The child collections map to the tables F1_CRYPTO_KEY and F1_CRYPTO_KEY_RING_LOG.
		 */
		public final Keys keys=new Keys(this, "keys", "F1_CRYPTO_KEY                 ");
		public final Logs logs=new Logs(this, "logs", "F1_CRYPTO_KEY_RING_LOG        ");
		public final NotificationExternalId.EntityProperties.ReferenceProperty notificationExternalId = new NotificationExternalId.EntityProperties.ReferenceProperty(this, "notificationExternalId", "F1_CRYPTO_KEY_RING            ", "F1C749R02   ", "F1  ", false, true);
		
		/**
		 * childProperties returns the static root holder of CryptographyKey rather than a holder
		 * built from this collection property.
		 */
		public static class Keys extends ChildCollectionProperty{
			Keys(PropertyHolder holder, String propertyName,
			String tableName) {
				super(holder, propertyName, tableName);
			}
			public CryptographyKey.EntityProperties childProperties(){
				return CryptographyKey.properties;
			}
			/**
			 * Delegates to childProperties, so generic code sees the same holder typed only as
			 * PropertyHolder.
			 */
			public PropertyHolder getAbstractChildProperties(){
				return childProperties();
			}
		}
		public static class Logs extends ChildCollectionProperty{
			Logs(PropertyHolder holder, String propertyName,
			String tableName) {
				super(holder, propertyName, tableName);
			}
			public CryptographyKeyRingLog.EntityProperties childProperties(){
				return CryptographyKeyRingLog.properties;
			}
			/**
			 * Same delegation as in Keys, here returning the log entity's root holder.
			 */
			public PropertyHolder getAbstractChildProperties(){
				return childProperties();
			}
		}
		
		/**
		 * Reference property that points at a key ring and adds a lazily built old value for
		 * change detection.
		 */
		public static class ReferenceProperty extends ReferencePropertyValue{
                private ReferencePropertyValue oldValue;
                public ReferenceProperty(PropertyHolder holder, String propertyName, String tableName, String dbName, String owner, boolean isInPK, boolean isOptional) {
                    super(holder, propertyName, tableName, dbName, owner, isInPK, isOptional);
                }
                
                /**
                 * Built on the first call from this property's own metadata and cached, so later
                 * calls return the same instance.
                 */
                public ReferencePropertyValue getOldValue() {
                	if (oldValue == null) {
                		oldValue = new ReferencePropertyValue(getPropertyHolder(), getPropertyName(), getTableName(), getDbName(), getOwner(), isPKForeignKeyProperty(), isOptionalFKProperty());
                	}
                	return oldValue;
                }
                
                /**
                 * The condition holds when the current value differs from getOldValue, because it
                 * negates isEqualTo.
                 */
                public com.norritec.base.api.changehandling.Condition wasChanged() {
                	return isEqualTo(getOldValue()).not();
                }
                
                /**
                 * This property is the new-version side; the old value object is a plain
                 * ReferencePropertyValue.
                 */
                public boolean isOldVersion() {
                	return false;
                }
                
                public boolean isNewVersion() {
                	return true;
                }
        }

		/**
		 * Both isEqualTo overloads, one for another reference value and one for a key ring id,
		 * delegate to privateEqualTo and return a Condition.
		 */
		public static class ReferencePropertyValue extends ManyToOnePropertyValue<CryptographyKeyRing>{
			public ReferencePropertyValue(PropertyHolder holder, String propertyName, String tableName, String dbName, String owner, boolean isInPK, boolean isOptional) {
				super(holder, propertyName, tableName, dbName, owner, isInPK, isOptional);
			}
			public Condition isEqualTo(ReferencePropertyValue other){
				return privateEqualTo(other);
			}

			public Condition isEqualTo(CryptographyKeyRing_Id id){
				return privateEqualTo(id);
			}

		    /**
		     * Returns the table name without the trailing padding used in the metadata strings.
		     */
		    public String getReferencedTableName() {
				return "F1_CRYPTO_KEY_RING";
		    }
		}

    
        /**
         * Id property on the key ring table; it is listed in ALL_PROPERTIES after the child
         * collections.
         */
        public final IdProperty<CryptographyKeyRing> id = new IdProperty<CryptographyKeyRing>(this,"F1_CRYPTO_KEY_RING            ", "F1C749P0    ", "F1  ");

		/**
		 * Each call builds a new BusinessObject holder rooted at businessObjectId, so paths lead
		 * from the key ring through that reference.
		 */
		public final BusinessObject.EntityProperties lookOnBusinessObject() {
	        return new BusinessObject.EntityProperties(this.businessObjectId);
		}
		
		/**
		 * Each call builds a new holder rooted at the optional notificationExternalId reference.
		 */
		public final NotificationExternalId.EntityProperties lookOnNotificationExternal() {
	        return new NotificationExternalId.EntityProperties(this.notificationExternalId);
		}
		
        /**
         * Version property for the key ring table; it is the last entry in ALL_PROPERTIES.
         */
        public final VersionProperty version = new VersionProperty(this,"F1_CRYPTO_KEY_RING            ");
    }
    
}
