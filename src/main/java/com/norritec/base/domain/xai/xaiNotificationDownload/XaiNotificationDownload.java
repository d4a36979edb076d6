package com.norritec.base.domain.xai.xaiNotificationDownload;

import com.norritec.base.api.CompositeKeyedBusinessEntity;
import com.norritec.base.api.Property;
import com.norritec.base.api.SessionManagedEntity;
import com.norritec.base.api.Versioned;
import com.norritec.base.api.changehandling.Condition;
import com.norritec.base.api.changehandling.LookupProperty;
import com.norritec.base.api.changehandling.ManyToOnePropertyValue;
import com.norritec.base.api.changehandling.StringProperty;
import com.norritec.base.api.changehandling.VersionProperty;
import com.norritec.base.api.lookup.XaiDownloadStatusLookup;
import com.norritec.base.domain.workflow.notificationDownload.NotificationDownload;
import com.norritec.base.domain.xai.xaiRouteType.XaiRouteType;
import com.norritec.base.support.api.SinglePropertyStaticMetadata;
import com.norritec.base.support.changehandlers.PropertyHolder;

/**
 * XAI notification download record (CI_XAI_DWN), keyed by XAI route type and download staging, holding the
 * download status and the request and response XML.
 */
public interface XaiNotificationDownload
	extends
		CompositeKeyedBusinessEntity<com.norritec.base.domain.xai.xaiNotificationDownload.XaiNotificationDownload>,
		SessionManagedEntity,
		Versioned {
	/**
	 * Shared holder for this entity's properties, built through the private constructor with no
	 * referencing property.
	 */
	EntityProperties properties = new EntityProperties();
	
	public XaiNotificationDownload_Id getId();
	
	public XaiRouteType fetchIdXaiRouteType();
	
	public NotificationDownload fetchIdDownloadStaging();
	
	public XaiDownloadStatusLookup getXaiDownloadStatus();
	
	public String getXmlResponse();
	
	public String getXmlRequest();
	
	public XaiNotificationDownload_DTO getDTO();
	
	public String getInfo();
	
	/**
	 * This class holds {@link Property} objects related to the {@link XaiNotificationDownload_Id} ID class
	 * and provides an API to interact with {@link Property} objects.
	 * 
	 * Allows the creation of {@link Condition} objects for use in {@link QueryBuilder}s.
	 */
	static class EntityProperties
		extends
			PropertyHolder<XaiNotificationDownload> {
		/**
		 * Creates a child property for the passed-in parent property.
		 * 
		 * @param referencingProperty The parent property.
		 */
		public EntityProperties(Property<XaiNotificationDownload> referencingProperty) {
			// Used when this entity is reached through a reference held by another entity, as the
			// lookOnParent methods here do for the two parents.
			super(referencingProperty);
		}
		
		private EntityProperties() {
			super(null);
		}
		
		@Override
		public String getEntityName() {
			return "xaiNotificationDownload";
		}
		
		@Override
		public final Property[] getAllProperties() {
			// Returns a fresh copy on each call so callers cannot replace entries in the shared
			// array; the Property objects themselves are shared, not copied.
			return ALL_PROPERTIES.clone();
		}
		
		public final LookupProperty<XaiDownloadStatusLookup> xaiDownloadStatus =
			new LookupProperty<XaiDownloadStatusLookup>(new SinglePropertyStaticMetadata(this,
				"xaiDownloadStatus", "CI_XAI_DWN                    ", "XAI_DWN_STAT_FLG              ", false, 4, 0));
		
		public final StringProperty xmlResponse =
			new StringProperty(new SinglePropertyStaticMetadata(this, "xmlResponse",
				"CI_XAI_DWN                    ", "XML_RESPONSE                  ", false, 1073741824, 0));
		
		public final StringProperty xmlRequest =
			new StringProperty(new SinglePropertyStaticMetadata(this, "xmlRequest",
				"CI_XAI_DWN                    ", "XML_REQUEST                   ", false, 1073741824, 0));
		
		/**
		 * @return A reference to the ID property on the associated PropertyHolder
		 */
		public final com.norritec.base.api.changehandling.IdProperty<com.norritec.base.domain.xai.xaiNotificationDownload.XaiNotificationDownload> id =
			new com.norritec.base.api.changehandling.IdProperty<com.norritec.base.domain.xai.xaiNotificationDownload.XaiNotificationDownload>(this,
				"CI_XAI_DWN                    ", "CI_CXT400P0 ", "F1  ");
		
		/**
		 * A reference to an XAI notification download that also tracks its old value.
		 */
		public static class ReferenceProperty
			extends
				ReferencePropertyValue {
			private ReferencePropertyValue oldValue;
			
			/**
			 * Constructs a new {@link ReferenceProperty}for the specified parameters.
			 * 
			 * @param propertyHolder The holder of this reference.
			 * @param propertyName The name of the link.
			 * @param tableName The name of the table that contains data for the property.
			 * @param fieldName The name of the field on the table that is keyed to this property.
			 * @param owner The owner of the table that this property references.
			 * @param isInPK True if the field bound to this property is in the table's primary key.
			 * @param isOptional True if the reference is optional.
			 */
			public ReferenceProperty(PropertyHolder propertyHolder, String propertyName, String tableName,
					String fieldName, String owner, boolean isInPK, boolean isOptional) {
				super(propertyHolder, propertyName, tableName, fieldName, owner, isInPK, isOptional);
			}
			
			/**
			 * @return The old value of this property. If there has been no change, then this will be same as the new
			 *         value.
			 */
			public ReferencePropertyValue getOldValue() {
				if (oldValue == null) {
					// Built only on the first call, from this property's own holder, name, table,
					// column, owner and key flags, then reused on later calls.
					oldValue = new ReferencePropertyValue(getPropertyHolder(), getPropertyName(), getTableName(),
						getDbName(), getOwner(), isPKForeignKeyProperty(), isOptionalFKProperty());
				}
				return oldValue;
			}
			
			/**
			 * @return True if the property was changed.
			 */
			public Condition wasChanged() {
				// The condition holds when the current reference differs from the old value
				// returned by getOldValue.
				return isEqualTo(getOldValue()).not();
			}
			
			@Override
			public boolean isOldVersion() {
				// This object stands for the new value; the old value is the separate object
				// returned by getOldValue.
				return false;
			}
			
			@Override
			public boolean isNewVersion() {
				return true;
			}
		}
		
		/**
		 * A reference value on the XAI notification download entity.
		 */
		public static class ReferencePropertyValue
			extends
				ManyToOnePropertyValue<XaiNotificationDownload> {
			/**
			 * Creates a new ReferencePropertyValue.
			 * 
			 * @param propertyHolder The property holder associated with this property.
			 * @param name The name of the property.
			 * @param tableName The name of the referencing table.
			 * @param fieldName The name of the field on this property's holder that represents this property's value.
			 * @param owner The owner of the table that this property references.
			 * @param isInPK True if the field bound to this property is in the table's primary key.
			 * @param isOptional True if the reference is optional.
			 */
			public ReferencePropertyValue(PropertyHolder propertyHolder, String name, String tableName,
					String fieldName, String owner, boolean isInPK, boolean isOptional) {
				super(propertyHolder, name, tableName, fieldName, owner, isInPK, isOptional);
			}
			
			/**
			 * @return A {@link Condition} representing whether this property matches the given reference value.
			 */
			public Condition isEqualTo(ReferencePropertyValue referenceValue) {
				// Both overloads delegate to privateEqualTo; this one compares with another
				// reference, the other with an id value.
				return privateEqualTo(referenceValue);
			}
			
			/**
			 * @return An {@link Condition} representing whether this property matches the value of the specified
			 *         {@link XaiNotificationDownload_Id}
			 */
			public Condition isEqualTo(XaiNotificationDownload_Id object) {
				return privateEqualTo(object);
			}
			
			@Override
			public String getReferencedTableName() {
				// The bare table name, unlike the space-padded name passed to the property
				// constructors above.
				return "CI_XAI_DWN";
			}
		}
		
		/**
		 * @return A reference to the parent property
		 */
		public final com.norritec.base.domain.xai.xaiRouteType.XaiRouteType.EntityProperties.ReferenceProperty xaiRouteTypeId =
			new com.norritec.base.domain.xai.xaiRouteType.XaiRouteType.EntityProperties.ReferenceProperty(this,
				"xaiRouteTypeId", "CI_XAI_DWN                    ", "CI_C0049529 ", "F1  ", true, false);
		
		/**
		 * @return A reference to the parent property
		 */
		public final com.norritec.base.domain.workflow.notificationDownload.NotificationDownload.EntityProperties.ReferenceProperty downloadStagingId =
			new com.norritec.base.domain.workflow.notificationDownload.NotificationDownload.EntityProperties.ReferenceProperty(
				this, "downloadStagingId", "CI_XAI_DWN                    ", "CI_C0049528 ", "F1  ", true, false);
		
		/**
		 * The version property for this {@link Versioned} object.
		 */
		public final VersionProperty version =
			new VersionProperty(this, "CI_XAI_DWN                    ");
		
		/**
		 * @return The properties of the parent XAI route type, reached through this entity.
		 */
		public final XaiRouteType.EntityProperties lookOnParentXaiRouteType() {
			// Each call builds a new holder reached through xaiRouteTypeId, so its properties
			// describe the referenced route type.
			return new XaiRouteType.EntityProperties(xaiRouteTypeId);
		}
		
		/**
		 * @return The properties of the parent download staging, reached through this entity.
		 */
		public final NotificationDownload.EntityProperties lookOnParentDownloadStaging() {
			// Each call builds a new holder reached through downloadStagingId, so its properties
			// describe the referenced download staging.
			return new NotificationDownload.EntityProperties(downloadStagingId);
		}
		
		/**
		 * All the properties of {@link XaiNotificationDownload} in no particular order. Includes properties from its
		 * associated {@link PropertyHolder} objects.
		 */
		private final Property[] ALL_PROPERTIES = { xaiDownloadStatus, xmlResponse, xmlRequest, xaiRouteTypeId,
				downloadStagingId, id, version };
	}
	
}
