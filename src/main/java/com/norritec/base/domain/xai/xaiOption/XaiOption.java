package com.norritec.base.domain.xai.xaiOption;

import com.norritec.base.api.Property;
import com.norritec.base.api.SessionManagedEntity;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.Versioned;
import com.norritec.base.api.changehandling.Condition;
import com.norritec.base.api.changehandling.ManyToOnePropertyValue;
import com.norritec.base.api.changehandling.StringProperty;
import com.norritec.base.api.changehandling.VersionProperty;
import com.norritec.base.support.api.SinglePropertyStaticMetadata;
import com.norritec.base.support.changehandlers.PropertyHolder;

/**
 * XAI option is used to store XAI option lookup and the associated values (URL address to the location etc..).
 */
public interface XaiOption
	extends
		SimpleKeyedBusinessEntity<com.norritec.base.domain.xai.xaiOption.XaiOption>,
		SessionManagedEntity,
		Versioned {
	/**
	 * Shared holder for this entity's properties, built through the private constructor with no
	 * referencing property.
	 */
	EntityProperties properties = new EntityProperties();
	
	public XaiOption_Id getId();
	
	public String getValue();
	
	public XaiOption_DTO getDTO();
	
	/**
	 * This class holds {@link Property} objects related to the {@link XaiOption_Id} ID class
	 * and provides an API to interact with {@link Property} objects.
	 * 
	 * Allows the creation of {@link Condition} objects for use in {@link QueryBuilder}s.
	 */
	static class EntityProperties
		extends
			PropertyHolder<XaiOption> {
		/**
		 * Creates a child property for the passed-in parent property.
		 * 
		 * @param referencingProperty The parent property.
		 */
		public EntityProperties(Property<XaiOption> referencingProperty) {
			// Used when this entity is reached through a reference held by another entity.
			super(referencingProperty);
		}
		
		private EntityProperties() {
			super(null);
		}
		
		@Override
		public String getEntityName() {
			return "xaiOption";
		}
		
		@Override
		public final Property[] getAllProperties() {
			// Returns a fresh copy on each call so callers cannot replace entries in the shared
			// array; the Property objects are still shared.
			return ALL_PROPERTIES.clone();
		}
		
		public final StringProperty value =
			new StringProperty(new SinglePropertyStaticMetadata(this, "value",
				"CI_XAI_OPTION                 ", "OPTION_VALUE                  ", false, 250, 0));
		
		/**
		 * @return A reference to the ID property on the associated PropertyHolder
		 */
		public final com.norritec.base.api.changehandling.IdProperty<com.norritec.base.domain.xai.xaiOption.XaiOption> id =
			new com.norritec.base.api.changehandling.IdProperty<com.norritec.base.domain.xai.xaiOption.XaiOption>(this,
				"CI_XAI_OPTION                 ", "CI_CXC950P0 ", "F1  ");
		
		/**
		 * The version property for this {@link Versioned} object.
		 */
		public final VersionProperty version =
			new VersionProperty(this, "CI_XAI_OPTION                 ");
		
		/**
		 * All the properties of {@link XaiOption} in no particular order. Includes properties from its
		 * associated {@link PropertyHolder} objects.
		 */
		private final Property[] ALL_PROPERTIES = { value, id, version };
		
		/**
		 * A reference to an XAI option that also tracks its old value.
		 */
		public static class ReferenceProperty
			extends
				ReferencePropertyValue {
			private ReferencePropertyValue oldValue;
			
			/**
			 * Constructs a new {@link ReferenceProperty} for the specified parameters.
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
		 * A reference value on the XAI option entity.
		 */
		public static class ReferencePropertyValue
			extends
				ManyToOnePropertyValue<XaiOption> {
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
				// Both overloads delegate to privateEqualTo; one compares with another reference,
				// the other with an id value.
				return privateEqualTo(referenceValue);
			}
			
			/**
			 * @return A {@link Condition} representing whether this property matches the value of the specified
			 *         {@link XaiOption_Id}
			 */
			public Condition isEqualTo(XaiOption_Id object) {
				return privateEqualTo(object);
			}
			
			@Override
			public String getReferencedTableName() {
				// The bare table name, unlike the space-padded name passed to the property
				// constructors above.
				return "CI_XAI_OPTION";
			}
		}
	}
	
}
