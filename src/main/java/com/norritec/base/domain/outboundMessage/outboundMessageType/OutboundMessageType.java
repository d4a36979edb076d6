/*
 * Declares the outbound message type entity contract. Its nested EntityProperties holder defines
 * the property metadata used to build change-handling conditions on this entity. Each property
 * field pairs a property name with a table and a column, so conditions can cover priority, owner,
 * the two business object references, the two language descriptions, id and version. The static
 * properties instance is the root holder. The lookOn methods return BusinessObject holders chained
 * through one of the reference properties, so conditions can reach fields of the referenced
 * business object. The nested reference classes describe a reference to an outbound message type,
 * with conditions that compare it to its old value or to a given id.
 */
package com.norritec.base.domain.outboundMessage.outboundMessageType;

import com.norritec.base.api.LocaleDependentBusinessEntity;
import com.norritec.base.api.Property;
import com.norritec.base.api.SessionManagedEntity;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.SystemData;
import com.norritec.base.api.Versioned;
import com.norritec.base.api.changehandling.Condition;
import com.norritec.base.api.changehandling.IdProperty;
import com.norritec.base.api.changehandling.LookupProperty;
import com.norritec.base.api.changehandling.ManyToOnePropertyValue;
import com.norritec.base.api.changehandling.StringProperty;
import com.norritec.base.api.changehandling.VersionProperty;
import com.norritec.base.api.lookup.CustomizationOwnerLookup;
import com.norritec.base.api.lookup.OutboundMessagePriorityLookup;
import com.norritec.base.domain.common.businessObject.BusinessObject;
import com.norritec.base.domain.common.businessObject.BusinessObject_Id;
import com.norritec.base.support.api.SinglePropertyStaticMetadata;
import com.norritec.base.support.changehandlers.PropertyHolder;

/**
 * Outbound Message Type
 */
public interface OutboundMessageType extends SimpleKeyedBusinessEntity<OutboundMessageType>, SessionManagedEntity, LocaleDependentBusinessEntity<OutboundMessageType>, SystemData, Versioned {
	/**
	 * Root property holder, built through the private constructor with no referencing property;
	 * conditions on this entity start from here.
	 */
	public final static OutboundMessageType.EntityProperties properties =  new OutboundMessageType.EntityProperties();
	
	public OutboundMessageType_Id getId();
	
	/**
	 * Outbound Message Priority
	 */
	public OutboundMessagePriorityLookup getOutboundMessagePriority();
	
	/**
	 * Customization Owner FLG
	 */
	@Override
	public CustomizationOwnerLookup getCustomizationOwner();
	
	/**
	 * The business object and the type business object are two separate references, each with its
	 * own property below and its own DTO field.
	 */
	public BusinessObject getBusinessObject();
	
	public BusinessObject_Id getTypeBusinessObjectId();
	
	public BusinessObject fetchTypeBusinessObject();
	
	/**
	 * Get the data transfer object for the OutboundMessageType type
	 */
	@Override
	public OutboundMessageType_DTO getDTO();
	
	public OutboundMessageType_Language fetchLanguageEntity();
	
	/**
	 * Description
	 */
	public String fetchLanguageDescription();
	
	/**
	 * Long Description
	 */
	public String fetchLanguageLongDescription();
	
	public static class EntityProperties extends PropertyHolder<OutboundMessageType> {	
		@Override
		public String getEntityName() {
			return "outboundMessageType";	
		}	
		
		@Override
		public final Property[] getAllProperties() {
			// Returns a copy, so callers cannot reorder or overwrite the shared array.
			return ALL_PROPERTIES.clone();
		}
	
		/**
		 * Each metadata entry gives the property name, then its table and column; these lookups
		 * and references use the main table, while the two descriptions below use the _L table.
		 */
		public final LookupProperty<OutboundMessagePriorityLookup> outboundMessagePriority = new LookupProperty<OutboundMessagePriorityLookup>(new SinglePropertyStaticMetadata(this,
			"outboundMessagePriority","F1_OUTMSG_TYPE                ", "OUTMSG_PRIOR_FLG              " , false, 4,  0 ));
		public final LookupProperty<CustomizationOwnerLookup> customizationOwner = new LookupProperty<CustomizationOwnerLookup>(new SinglePropertyStaticMetadata(this,
			"customizationOwner","F1_OUTMSG_TYPE                ", "OWNER_FLG                     " , false, 4,  0 ));
		public final BusinessObject.EntityProperties.ReferenceProperty businessObjectId = new BusinessObject.EntityProperties.ReferenceProperty(this, 
				"businessObjectId","F1_OUTMSG_TYPE                ", "F1_CF1011R01" , "F1  " , false,  false);
		public final BusinessObject.EntityProperties.ReferenceProperty typeBusinessObjectId = new BusinessObject.EntityProperties.ReferenceProperty(this, 
				"typeBusinessObjectId","F1_OUTMSG_TYPE                ", "F1_CF1011R02" , "F1  " , false,  true);
		/**
		 * The 60 here and the 4000 below match the limits the DTO setters pass to
		 * modifyVarCharString, so change them together.
		 */
		public final StringProperty languageDescription = new StringProperty(new SinglePropertyStaticMetadata(this,
			"languageDescription","F1_OUTMSG_TYPE_L              ", "DESCR                         " , false, 60, 0, true));
		public final StringProperty languageLongDescription = new StringProperty(new SinglePropertyStaticMetadata(this,
			"languageLongDescription","F1_OUTMSG_TYPE_L              ", "DESCRLONG                     " , false, 4000, 0, true));
		public final IdProperty<com.norritec.base.domain.outboundMessage.outboundMessageType.OutboundMessageType> id = new IdProperty<com.norritec.base.domain.outboundMessage.outboundMessageType.OutboundMessageType>(this, "F1_OUTMSG_TYPE                ", "F1_CF1011P0 ", "F1  ");
		public final VersionProperty version = new VersionProperty(this, "F1_OUTMSG_TYPE                ");
		/**
		 * Builds a fresh BusinessObject holder on each call, rooted at businessObjectId, so
		 * conditions written on it apply to the business object this type references.
		 */
		public final BusinessObject.EntityProperties lookOnBusinessObject() {
			return new BusinessObject.EntityProperties(businessObjectId);
		}
		/**
		 * Same as above, but chained through typeBusinessObjectId.
		 */
		public final BusinessObject.EntityProperties lookOnTypeBusinessObject() {
			return new BusinessObject.EntityProperties(typeBusinessObjectId);
		}
		/**
		 * Used by the properties constant; a null referencing property marks the root holder.
		 */
		private EntityProperties() {
			super(null);
		}
	
		/**
		 * Used when another holder reaches this entity through a reference property.
		 */
		public EntityProperties(Property<OutboundMessageType> referencingProperty) {
			super(referencingProperty);
		}
	
		/**
		 * Must stay after the property fields: instance initializers run in textual order, so
		 * moving it up would fill the array with nulls.
		 */
		@SuppressWarnings("rawtypes")
		private final Property[] ALL_PROPERTIES = {
			outboundMessagePriority,
			customizationOwner,
			businessObjectId,
			languageDescription,
			languageLongDescription,
			typeBusinessObjectId,
			id,
			version,
			};
	
		/**
		 * Current-value side of a reference. isNewVersion returns true and isOldVersion returns
		 * false, which mark it as the new value; getOldValue supplies the matching old side.
		 */
		public static class ReferenceProperty extends ReferencePropertyValue {
			private ReferencePropertyValue oldValue;
			public ReferenceProperty(PropertyHolder holder, String propertyName, String tableName, String dbName, String owner, boolean isInPK, boolean isOptional) {
				super(holder, propertyName, tableName, dbName, owner, isInPK, isOptional);
			}
			
			public ReferencePropertyValue getOldValue() {
				// Built lazily with the same holder, name, table, column, owner and flags, then
				// cached, so repeated wasChanged calls compare against one object.
				if (oldValue == null) {
					oldValue = new ReferencePropertyValue(getPropertyHolder(), getPropertyName(), getTableName(), getDbName(), getOwner(), isPKForeignKeyProperty(), isOptionalFKProperty());
				}
				return oldValue;
			}
			
			/**
			 * Holds when the new reference differs from the old one; it is built by negating
			 * isEqualTo.
			 */
			public Condition wasChanged() {
				return isEqualTo(getOldValue()).not();
			}
			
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
		 * Both isEqualTo overloads delegate to the inherited privateEqualTo, one comparing with
		 * another reference value and one with a plain id.
		 */
		public static class ReferencePropertyValue extends ManyToOnePropertyValue<OutboundMessageType> {
			public ReferencePropertyValue(PropertyHolder holder, String propertyName, String tableName, String dbName, String owner, boolean isInPK, boolean isOptional) {
				super(holder, propertyName, tableName, dbName, owner, isInPK, isOptional);
			}
			public Condition isEqualTo(ReferencePropertyValue other) {
				return privateEqualTo(other);
			}
	
			public Condition isEqualTo(OutboundMessageType_Id id) {
				return privateEqualTo(id);
			}
	
			@Override
			public String getReferencedTableName() {
				return "F1_OUTMSG_TYPE";
			}
		}
	}
}
