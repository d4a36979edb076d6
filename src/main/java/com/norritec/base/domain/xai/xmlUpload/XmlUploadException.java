/*
 * Describes an exception recorded against an XmlUpload. It holds a calling-program sequence,
 * comments, an object id, a creation time, review state, a message, a user, an optional reviewing
 * user, and a child collection of parameters. The interface gives read access and a DTO. The
 * nested EntityProperties holder maps each column to a typed property for building Conditions. Its
 * Parameters property links to the XmlUploadExceptionParameter child rows. xmlUploadStagingId, the
 * reference to the owning upload, is passed with its primary-key flag set, and
 * lookOnParentXmlUploadStaging navigates to that parent.
 */
package com.norritec.base.domain.xai.xmlUpload;

import com.norritec.base.api.CompositeKeyedBusinessEntity;
import com.norritec.base.api.Property;
import com.norritec.base.api.SessionManagedEntity;
import com.norritec.base.api.Versioned;
import com.norritec.base.api.changehandling.BooleanProperty;
import com.norritec.base.api.changehandling.ChildCollectionProperty;
import com.norritec.base.api.changehandling.Condition;
import com.norritec.base.api.changehandling.DateProperty;
import com.norritec.base.api.changehandling.DateTimeProperty;
import com.norritec.base.api.changehandling.IdProperty;
import com.norritec.base.api.changehandling.ManyToOnePropertyValue;
import com.norritec.base.api.changehandling.StringProperty;
import com.norritec.base.api.changehandling.VersionProperty;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.domain.common.message.Message;
import com.norritec.base.domain.security.user.User;
import com.norritec.base.domain.security.user.User_Id;
import com.norritec.base.support.api.SinglePropertyStaticMetadata;
import com.norritec.base.support.changehandlers.PropertyHolder;

public interface XmlUploadException extends CompositeKeyedBusinessEntity<XmlUploadException>, SessionManagedEntity, Versioned {
	
	public static EntityProperties properties = new EntityProperties();
	
	public XmlUploadException_Id getId();
	
	public XmlUpload fetchIdXmlUploadStaging();	
	
	public String getCallingProgramSequence();
	
	public String getComments();
	
	public DateTime getCreationDateTime();
	
	public String getObjectId();
	
	public Bool getIsReviewed();
	
	public Date getReviewedDate();
	
	public Message getMessage();
	
	public User getUser();
	
	public User_Id getReviewUserId();

	public User fetchReviewUser();
	
	public XmlUploadExceptionParameters getParameters();
	
	public XmlUploadException_DTO getDTO();
	
	public static class EntityProperties extends PropertyHolder<XmlUploadException> {
		/**
		 * Used for navigation from a referencing property. The private constructor below is called
		 * only for the static root holder.
		 */
		public EntityProperties(Property<XmlUploadException> referencingProperty) {
			super(referencingProperty);
		}
		
		private EntityProperties() {
			super(null);
		}
		
		@Override
		public String getEntityName() {
			return "xmlUploadException";
		}
		
		/**
		 * Returns a copy of the shared array. ALL_PROPERTIES is declared last so that every field
		 * it lists is already initialized when the array is built.
		 */
		public final Property[] getAllProperties() {
			return ALL_PROPERTIES.clone();
		}
		
		/**
		 * callingProgramSequence and comments share a size of 254. objectId below is declared with
		 * 30.
		 */
		public final StringProperty callingProgramSequence = new StringProperty(new SinglePropertyStaticMetadata(this, "callingProgramSequence", "CI_XML_STGUP_EX               ", "CALL_SEQ                      ", false, 254, 0));

		public final StringProperty comments = new StringProperty(new SinglePropertyStaticMetadata(this, "comments", "CI_XML_STGUP_EX               ", "COMMENTS                      ", false, 254, 0));

		public final DateTimeProperty creationDateTime = new DateTimeProperty(new SinglePropertyStaticMetadata(this, "creationDateTime", "CI_XML_STGUP_EX               ", "CRE_DTTM                      ", false, 26, 0));
		
		public final StringProperty objectId = new StringProperty(new SinglePropertyStaticMetadata(this, "objectId", "CI_XML_STGUP_EX               ", "OBJ_ID                        ", false, 30, 0));

		/**
		 * isReviewed is a column of size 1 read as Bool. reviewedDate is a date of size 10. The
		 * code shown sets no link between the two values.
		 */
		public final BooleanProperty isReviewed = new BooleanProperty(new SinglePropertyStaticMetadata(this, "isReviewed", "CI_XML_STGUP_EX               ", "REVIEW_COMP                   ", false, 1, 0));
		
		public final DateProperty reviewedDate = new DateProperty(new SinglePropertyStaticMetadata(this, "reviewedDate", "CI_XML_STGUP_EX               ", "REVIEW_DT                     ", false, 10, 0));
		
		/**
		 * messageId and userId are required (both flags false), and getMessage and getUser return
		 * the entities. reviewUserId is optional, so it is read as an Id through getReviewUserId
		 * and loaded with fetchReviewUser.
		 */
		public final Message.EntityProperties.ReferenceProperty messageId = new Message.EntityProperties.ReferenceProperty(this, "messageId", "CI_XML_STGUP_EX               ", "CI_C0050333 ", "F1  ", false, false);
		
		public final User.EntityProperties.ReferenceProperty userId = new User.EntityProperties.ReferenceProperty(this, "userId", "CI_XML_STGUP_EX               ", "CI_C0050334 ", "F1  ", false, false);
		
		public final User.EntityProperties.ReferenceProperty reviewUserId = new User.EntityProperties.ReferenceProperty(this, "reviewUserId", "CI_XML_STGUP_EX               ", "CI_C0050335 ", "F1  ", false, true);
		
		/**
		 * Child collection tied to the table passed as parentTable. It is listed in ALL_PROPERTIES
		 * alongside the column properties.
		 */
		public final Parameters parameters = new Parameters(this, "parameters", "CI_XML_STGUPEXP               ");
		
		public final IdProperty<XmlUploadException> id = new IdProperty(this, "CI_XML_STGUP_EX               ", "CI_CXT814P0 ", "F1  ");
		
		public final Message.EntityProperties lookOnMessage() {
			return new Message.EntityProperties(this.messageId);
		}
		
		public final User.EntityProperties lookOnUser() {
			return new User.EntityProperties(this.userId);
		}
		
		public final User.EntityProperties lookOnReviewUser() {
			return new User.EntityProperties(this.reviewUserId);
		}
		
		public static class Parameters extends ChildCollectionProperty {
			/**
			 * Package-private, so only code in this package can create the collection property.
			 */
			Parameters(PropertyHolder holder, String name, String parentTable) {
				super(holder, name, parentTable);
			}
			
			/**
			 * Returns the shared static XmlUploadExceptionParameter.properties root holder rather
			 * than a new one. getAbstractChildProperties hands back that same object typed as a
			 * plain PropertyHolder.
			 */
			public XmlUploadExceptionParameter.EntityProperties childProperties() {
				return XmlUploadExceptionParameter.properties;
			}
			
			public PropertyHolder getAbstractChildProperties() {
				return childProperties();
			}
		}
		
		public static class ReferenceProperty extends ReferencePropertyValue {
			public ReferenceProperty(PropertyHolder holder, String propertyName, String tableName, String dbName, String owner, boolean isInPK, boolean isOptional) {
				super(holder, propertyName, tableName, dbName, owner, isInPK, isOptional);
			}
			
			private ReferencePropertyValue oldValue;
			
			/**
			 * Creates the old-value companion once, with the same metadata and key and optional
			 * flags, then returns the cached instance.
			 */
			public ReferencePropertyValue getOldValue() {
				if (oldValue == null)
					oldValue = new ReferencePropertyValue(getPropertyHolder(), getPropertyName(), getTableName(), getDbName(), getOwner(), isPKForeignKeyProperty(), isOptionalFKProperty());
				return this.oldValue;
			}
			
			/**
			 * Builds the Condition "not equal to the old value", which is evaluated wherever the
			 * Condition is used.
			 */
			public Condition wasChanged() {
				return isEqualTo(getOldValue()).not();
			}
			
			/**
			 * This object is the new version. The old-value companion is a plain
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
		 * Reference to the owning XmlUpload. The flags make it a primary-key part (true) and
		 * required (false), so every exception row is keyed under its upload.
		 */
		public final XmlUpload.EntityProperties.ReferenceProperty xmlUploadStagingId = new XmlUpload.EntityProperties.ReferenceProperty(this, "xmlUploadStagingId", "CI_XML_STGUP_EX               ", "CI_C0050332 ", "F1  ", true, false);
		
		public final XmlUpload.EntityProperties lookOnParentXmlUploadStaging() {
			return new XmlUpload.EntityProperties(this.xmlUploadStagingId);
		}
		
		public static class ReferencePropertyValue extends ManyToOnePropertyValue<XmlUploadException> {
			public ReferencePropertyValue(PropertyHolder holder, String propertyName, String tableName, String dbName, String owner, boolean isInPK, boolean isOptional) {
				super(holder, propertyName, tableName, dbName, owner, isInPK, isOptional);
			}
			
			/**
			 * Only references of this type or an XmlUploadException_Id are accepted, and both
			 * overloads go through privateEqualTo.
			 */
			public Condition isEqualTo(ReferencePropertyValue value) {
				return privateEqualTo(value);
			}
			
			public Condition isEqualTo(XmlUploadException_Id id) {
				return privateEqualTo(id);
			}
			
			public String getReferencedTableName() {
				return "CI_XML_STGUP_EX";
			}
		}
		
		public final VersionProperty version = new VersionProperty(this, "CI_XML_STGUP_EX               ");
		
		/**
		 * Thirteen entries, including the parameters collection, the parent reference, id and
		 * version.
		 */
		private final Property[] ALL_PROPERTIES = new Property[] { this.callingProgramSequence, this.comments, this.creationDateTime, this.objectId, this.isReviewed, this.reviewedDate, this.messageId, this.userId, this.parameters, this.reviewUserId, this.xmlUploadStagingId, this.id, this.version };
	}
}
