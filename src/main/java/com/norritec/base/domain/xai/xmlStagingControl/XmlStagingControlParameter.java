/*
 * Describes one parameter row that belongs to an XmlStagingControl. The interface gives read
 * access to the id parts, the parameter value and a DTO. The nested EntityProperties holder
 * declares one typed property per mapped column, and these properties are used to build
 * Conditions. The static properties instance is the root holder. lookOnParentXmlStagingControl
 * opens a holder for the parent through the xmlStagingControlId reference, which is passed with
 * its primary-key flag set.
 */
package com.norritec.base.domain.xai.xmlStagingControl;

import com.norritec.base.api.CompositeKeyedBusinessEntity;
import com.norritec.base.api.Property;
import com.norritec.base.api.Versioned;
import com.norritec.base.api.changehandling.Condition;
import com.norritec.base.api.changehandling.IdProperty;
import com.norritec.base.api.changehandling.ManyToOnePropertyValue;
import com.norritec.base.api.changehandling.StringProperty;
import com.norritec.base.api.changehandling.VersionProperty;
import com.norritec.base.support.api.OwnedChildEntity;
import com.norritec.base.support.api.SinglePropertyStaticMetadata;
import com.norritec.base.support.changehandlers.PropertyHolder;

public interface XmlStagingControlParameter extends CompositeKeyedBusinessEntity<XmlStagingControlParameter>, OwnedChildEntity<XmlStagingControlParameter>, Versioned {
	
	/**
	 * This is the single shared root holder, built through the private constructor with a null
	 * referencing property. Holders made with the public constructor are instead tied to the
	 * reference they were reached through.
	 */
	public static EntityProperties properties = new EntityProperties();
	
	public XmlStagingControlParameter_Id getId();
	
	public XmlStagingControl fetchIdXmlStagingControl();
	
	public String fetchIdStagingControlParameter();
	
	public String getXmlStagingControlParameterValue();
	
	public XmlStagingControlParameter_DTO getDTO();
	
	public static class EntityProperties extends PropertyHolder<XmlStagingControlParameter> {
		public EntityProperties(Property<XmlStagingControlParameter> referencingProperty) {
			super(referencingProperty);
		}
		
		private EntityProperties() {
			super(null);
		}
		
		@Override
		public String getEntityName() {
			return "xmlStagingControlParameter";
		}
		
		/**
		 * Returns a copy, so callers cannot overwrite or reorder the shared array. ALL_PROPERTIES
		 * is declared last because field initializers run in textual order. A property declared
		 * after it would sit in the array as null.
		 */
		public final Property[] getAllProperties() {
			return ALL_PROPERTIES.clone();
		}
		
		/**
		 * The arguments are the holder, the property name, space-padded table and column names, a
		 * flag (false here, true for stagingControlParameter), a size of 50, and 0. Keep the
		 * padding as given, because getReferencedTableName returns the table name unpadded.
		 */
		public final StringProperty xmlStagingControlParameterValue = new StringProperty(new SinglePropertyStaticMetadata(this, "xmlStagingControlParameterValue", "CI_XML_STGCTL_P               ", "XML_STG_CTL_PVAL              ", false, 50, 0));
		
		public final IdProperty<XmlStagingControlParameter> id = new IdProperty(this, "CI_XML_STGCTL_P               ", "CI_CXT977P0 ", "F1  ");
		
		public final StringProperty stagingControlParameter = new StringProperty(new SinglePropertyStaticMetadata(this, "stagingControlParameter", "CI_XML_STGCTL_P               ", "XML_STG_CTL_PARM              ", true, 18, 0));
		
		/**
		 * This reference to the owning XmlStagingControl uses the parent's ReferenceProperty type.
		 * Its trailing flags mark it as a primary-key part (true) and as required (false for
		 * optional).
		 */
		public final XmlStagingControl.EntityProperties.ReferenceProperty xmlStagingControlId = new XmlStagingControl.EntityProperties.ReferenceProperty(this, "xmlStagingControlId", "CI_XML_STGCTL_P               ", "CI_C0049311 ", "F1  ", true, false);
		
		/**
		 * Other entities declare this type when they reference this one. It adds change detection
		 * on top of ReferencePropertyValue.
		 */
		public static class ReferenceProperty extends ReferencePropertyValue {
			public ReferenceProperty(PropertyHolder holder, String propertyName, String tableName, String dbName, String owner, boolean isInPK, boolean isOptional) {
				super(holder, propertyName, tableName, dbName, owner, isInPK, isOptional);
			}
			
			private ReferencePropertyValue oldValue;
			
			/**
			 * Creates the old-value companion on first use, with the same holder, names, owner and
			 * flags, then returns the same cached object on every later call.
			 */
			public ReferencePropertyValue getOldValue() {
				if (oldValue == null)
					oldValue = new ReferencePropertyValue(getPropertyHolder(), getPropertyName(), getTableName(), getDbName(), getOwner(), isPKForeignKeyProperty(), isOptionalFKProperty());
				return this.oldValue;
			}
			
			/**
			 * Builds a Condition rather than evaluating one: the current reference equal to its
			 * old value, negated.
			 */
			public Condition wasChanged() {
				return isEqualTo(getOldValue()).not();
			}
			
			/**
			 * This object stands for the new version. The old-value companion is a plain
			 * ReferencePropertyValue, which does not override these two methods.
			 */
			public boolean isOldVersion() {
				return false;
			}
			
			public boolean isNewVersion() {
				return true;
			}
		}
		
		public final XmlStagingControl.EntityProperties lookOnParentXmlStagingControl() {
			return new XmlStagingControl.EntityProperties(this.xmlStagingControlId);
		}
		
		public static class ReferencePropertyValue extends ManyToOnePropertyValue<XmlStagingControlParameter> {
			public ReferencePropertyValue(PropertyHolder holder, String propertyName, String tableName, String dbName, String owner, boolean isInPK, boolean isOptional) {
				super(holder, propertyName, tableName, dbName, owner, isInPK, isOptional);
			}
			
			/**
			 * Both overloads only accept a reference of this type or this entity's Id, so
			 * comparisons with unrelated keys fail to compile. Both delegate to privateEqualTo.
			 */
			public Condition isEqualTo(ReferencePropertyValue value) {
				return privateEqualTo(value);
			}
			
			public Condition isEqualTo(XmlStagingControlParameter_Id id) {
				return privateEqualTo(id);
			}
			
			public String getReferencedTableName() {
				// Unpadded, unlike the table names passed to the metadata constructors.
				return "CI_XML_STGCTL_P";
			}
		}
		
		public final VersionProperty version = new VersionProperty(this, "CI_XML_STGCTL_P               ");
		
		private final Property[] ALL_PROPERTIES = new Property[] { this.xmlStagingControlParameterValue, this.stagingControlParameter, this.xmlStagingControlId, this.id, this.version };
	}
}
