/*
 * Describes an XML upload staging record: request and response XML, a status lookup, creation and
 * completion timestamps, a retry count, a process signature, and its links to other records. The
 * nested EntityProperties holder declares one typed property per mapped column for building
 * Conditions. The static properties instance is the root holder, and the lookOn methods open
 * holders for XmlStagingControl, XaiNotificationDownload and ApplicationService through the
 * matching reference properties. The required staging-control reference is returned as an entity.
 * The two optional references offer both an Id getter and a fetch method. fetchException reaches
 * an XmlUploadException, whose key includes a reference back to this record.
 */
package com.norritec.base.domain.xai.xmlUpload;

import com.norritec.base.api.Property;
import com.norritec.base.api.SessionManagedEntity;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.Versioned;
import com.norritec.base.api.changehandling.Condition;
import com.norritec.base.api.changehandling.DateTimeProperty;
import com.norritec.base.api.changehandling.IdProperty;
import com.norritec.base.api.changehandling.IntegerProperty;
import com.norritec.base.api.changehandling.LookupProperty;
import com.norritec.base.api.changehandling.ManyToOnePropertyValue;
import com.norritec.base.api.changehandling.StringProperty;
import com.norritec.base.api.changehandling.VersionProperty;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.api.lookup.XaiUploadStagingStatusLookup;
import com.norritec.base.domain.security.applicationService.ApplicationService;
import com.norritec.base.domain.security.applicationService.ApplicationService_Id;
import com.norritec.base.domain.xai.xaiNotificationDownload.XaiNotificationDownload;
import com.norritec.base.domain.xai.xaiNotificationDownload.XaiNotificationDownload_Id;
import com.norritec.base.domain.xai.xmlStagingControl.XmlStagingControl;
import com.norritec.base.support.api.SinglePropertyStaticMetadata;
import com.norritec.base.support.changehandlers.PropertyHolder;

import java.math.BigInteger;

public interface XmlUpload extends SimpleKeyedBusinessEntity<XmlUpload>, SessionManagedEntity , Versioned{

	public static EntityProperties properties = new EntityProperties();
	
	public XmlUpload_Id getId();
	
	public DateTime getCompletedDatetime();
	
	public DateTime getCreationDateTime();

	/**
	 * Returned as BigInteger, while the matching retryCount property is an IntegerProperty
	 * declared with a size of 3.
	 */
	public BigInteger getRetryCount();
	
	public String getXmlRequest();
	
	public String getXmlResponse();
	
	public XaiUploadStagingStatusLookup getXaiUploadStagingStatus();
	
	public String getProcessSignature();
		
	public XmlStagingControl getXmlStagingControl();
	
	public XaiNotificationDownload_Id getXaiNotificationDownloadId();

	public XaiNotificationDownload fetchXaiNotificationDownload();

	public ApplicationService_Id getApplicationServiceId();

	public ApplicationService fetchApplicationService();
	
	public XmlUpload_DTO getDTO();
	
	public XmlUploadException fetchException();
	
	public static class EntityProperties extends PropertyHolder<XmlUpload> {
		/**
		 * Used when another entity navigates here, passing the reference property that leads to
		 * this record. The private constructor below serves only the static root instance.
		 */
		public EntityProperties(Property<XmlUpload> referencingProperty) {
			super(referencingProperty);
		}
		
		private EntityProperties() {
			super(null);
		}
		
		@Override
		public String getEntityName() {
			return "xmlUpload";
		}
		
		/**
		 * Returns a copy, so the shared array cannot be altered by callers. ALL_PROPERTIES must
		 * stay below every property it lists, since initializers run top to bottom and a later
		 * field would appear as null.
		 */
		public final Property[] getAllProperties() {
			return ALL_PROPERTIES.clone();
		}
		
		public final DateTimeProperty completedDatetime = new DateTimeProperty(new SinglePropertyStaticMetadata(this, "completedDatetime", "CI_XML_STGUP                  ", "COMPLETE_DTTM                 ", false, 26, 0));

		public final DateTimeProperty creationDateTime = new DateTimeProperty(new SinglePropertyStaticMetadata(this, "creationDateTime", "CI_XML_STGUP                  ", "CRE_DTTM                      ", false, 26, 0));
		
		public final IntegerProperty retryCount = new IntegerProperty(new SinglePropertyStaticMetadata(this, "retryCount", "CI_XML_STGUP                  ", "RETRY_COUNT                   ", false, 3, 0));
		
		/**
		 * xmlRequest and xmlResponse are both declared with a size of 1073741824, which is 2^30.
		 * The other text columns here use 30 or less.
		 */
		public final StringProperty xmlRequest = new StringProperty(new SinglePropertyStaticMetadata(this, "xmlRequest", "CI_XML_STGUP                  ", "XML_REQUEST                   ", false, 1073741824, 0));
		
		public final StringProperty xmlResponse = new StringProperty(new SinglePropertyStaticMetadata(this, "xmlResponse", "CI_XML_STGUP                  ", "XML_RESPONSE                  ", false, 1073741824, 0));
		
		/**
		 * Constructed as a raw LookupProperty. The XaiUploadStagingStatusLookup type comes only
		 * from the field declaration, so it is not checked when the object is built.
		 */
		public final LookupProperty<XaiUploadStagingStatusLookup> xaiUploadStagingStatus  = new LookupProperty(new SinglePropertyStaticMetadata(this, "xaiUploadStagingStatus", "CI_XML_STGUP                  ", "XML_STG_STATUS_FLG            ", false, 2, 0));
		
		public final StringProperty processSignature  = new StringProperty(new SinglePropertyStaticMetadata(this, "processSignature", "CI_XML_STGUP                  ", "PROC_SIGN                     ", false, 30, 0));
	
		/**
		 * Required and not a key part (both flags false). In XmlStagingControlParameter the same
		 * kind of reference is a key part. getXmlStagingControl returns the referenced entity
		 * directly.
		 */
		public final XmlStagingControl.EntityProperties.ReferenceProperty xmlStagingControlId = new XmlStagingControl.EntityProperties.ReferenceProperty(this, "xmlStagingControlId", "CI_XML_STGUP                  ", "CI_C0049539 ", "F1  ", false, false);
		
		/**
		 * Optional (last flag true). The interface exposes the key through
		 * getXaiNotificationDownloadId and loads the entity separately with
		 * fetchXaiNotificationDownload. applicationServiceId below follows the same pattern.
		 */
		public final XaiNotificationDownload.EntityProperties.ReferenceProperty xaiNotificationDownloadId = new XaiNotificationDownload.EntityProperties.ReferenceProperty(this, "xaiNotificationDownloadId", "CI_XML_STGUP                  ", "CI_C15A20024", "F1  ", false, true);

		public final ApplicationService.EntityProperties.ReferenceProperty applicationServiceId = new ApplicationService.EntityProperties.ReferenceProperty(this, "applicationServiceId", "CI_XML_STGUP                  ", "CI_C0049538 ", "F1  ", false, true);

		public final IdProperty<XmlUpload> id = new IdProperty(this, "CI_XML_STGUP                  ", "CI_CXT813P0 ", "F1  ");
	
		/**
		 * Each lookOn method returns a new holder of the referenced entity's properties, rooted at
		 * the matching reference here. Conditions on the referenced record's columns are written
		 * through that holder. A fresh holder is created on every call.
		 */
		public final XmlStagingControl.EntityProperties lookOnXmlStagingControl() {
			return new XmlStagingControl.EntityProperties(this.xmlStagingControlId);
		}
		
		public final XaiNotificationDownload.EntityProperties lookOnXaiNotificationDownload(){
			return new XaiNotificationDownload.EntityProperties(this.xaiNotificationDownloadId);
		}
		
		public final ApplicationService.EntityProperties lookOnApplicationService(){
			return new ApplicationService.EntityProperties(this.applicationServiceId);
		}
		
		/**
		 * Other entities use this type to reference an XmlUpload, for example xmlUploadStagingId
		 * in XmlUploadException.
		 */
		public static class ReferenceProperty extends ReferencePropertyValue {
			public ReferenceProperty(PropertyHolder holder, String propertyName, String tableName, String dbName, String owner, boolean isInPK, boolean isOptional) {
				super(holder, propertyName, tableName, dbName, owner, isInPK, isOptional);
			}
			
			private ReferencePropertyValue oldValue;
			
			/**
			 * Creates the old-value companion lazily with identical metadata and flags, and reuses
			 * it afterwards.
			 */
			public ReferencePropertyValue getOldValue() {
				if (oldValue == null)
					oldValue = new ReferencePropertyValue(getPropertyHolder(), getPropertyName(), getTableName(), getDbName(), getOwner(), isPKForeignKeyProperty(), isOptionalFKProperty());
				return this.oldValue;
			}
			
			/**
			 * Produces a Condition meaning "current reference differs from its old value". Nothing
			 * is compared at call time.
			 */
			public Condition wasChanged() {
				return isEqualTo(getOldValue()).not();
			}
			
			/**
			 * Marks this object as the new version. The old-value companion does not override
			 * these methods.
			 */
			public boolean isOldVersion() {
				return false;
			}
			
			public boolean isNewVersion() {
				return true;
			}
		}
	
		public static class ReferencePropertyValue extends ManyToOnePropertyValue<XmlUpload> {
			public ReferencePropertyValue(PropertyHolder holder, String propertyName, String tableName, String dbName, String owner, boolean isInPK, boolean isOptional) {
				super(holder, propertyName, tableName, dbName, owner, isInPK, isOptional);
			}
			
			/**
			 * Both overloads only accept an XmlUpload reference or XmlUpload_Id, and both delegate
			 * to privateEqualTo.
			 */
			public Condition isEqualTo(ReferencePropertyValue value) {
				return privateEqualTo(value);
			}
			
			public Condition isEqualTo(XmlUpload_Id id) {
				return privateEqualTo(id);
			}
			
			public String getReferencedTableName() {
				return "CI_XML_STGUP";
			}
		}
		
		public final VersionProperty version = new VersionProperty(this, "CI_XML_STGUP                  ");		
	
		/**
		 * Lists twelve entries: seven columns, three references, then id and version. A new
		 * property must be added here, or getAllProperties will not report it.
		 */
		private final Property[] ALL_PROPERTIES = new Property[] {
			this.completedDatetime, this.creationDateTime, this.retryCount,
			this.xmlRequest, this.xmlResponse, this.xaiUploadStagingStatus,
			this.processSignature,this.xmlStagingControlId,this.xaiNotificationDownloadId,
			this.applicationServiceId, this.id, this.version
		};
	}
}
