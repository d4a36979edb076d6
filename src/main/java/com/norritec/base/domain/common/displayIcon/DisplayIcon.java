package com.norritec.base.domain.common.displayIcon;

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
import com.norritec.base.api.lookup.IconTypeLookup;
import com.norritec.base.support.api.SinglePropertyStaticMetadata;
import com.norritec.base.support.changehandlers.PropertyHolder;

/**
 * A display icon, identified by a code, with an icon type and a URL.
 */
public interface DisplayIcon extends SimpleKeyedBusinessEntity<DisplayIcon>, SessionManagedEntity, LocaleDependentBusinessEntity<DisplayIcon>, SystemData, Versioned {
	
	/**
	* This static object contains the meta data of this entity.  The properties
	* included in this object are used to reference entity properties in
	* methods that are dynamic in nature (such as queries and comparisons).
	*/
	public static final DisplayIcon.EntityProperties properties = new EntityProperties();	
	
	/**
	* Identifies the id of the entity. 
	*/
	public com.norritec.base.domain.common.displayIcon.DisplayIcon_Id getId();	
	
	/**
	* This Display Icon record refers to which type of Icon.
	*/
	public IconTypeLookup getIconType();	
	
	/**
	* Use this field to identify the URL for the Icon.
	*/
	public String getUrl();	
	
	/**
	* Identifies the owner that delivered the record.
	*/
	@Override
	public CustomizationOwnerLookup getCustomizationOwner();
	
	/**
	* Get the DTO copy of the entity.
	*/
	@Override
	public DisplayIcon_DTO getDTO(); 	

	/**
	 * Finds the Language entity for this parent entity and the active context language.
	 */
	public DisplayIcon_Language fetchLanguageEntity();

	/**
	*
	* Returns the <b>description</b> property value from the entity
	 * found for the active loc.
	 *
	 * @return Will return the value or null if no Language entity is found.
	 */
	public String fetchLanguageDescription();

	/**
	 * The EntityProperties object holds the property metadata of the entity, used for
	 * property value access in code. Only a single instance of this object is needed
	 * for any entity.
	 */	
	public static class EntityProperties extends PropertyHolder<DisplayIcon> {
		
		/**
		 * Reference property to a display icon that also exposes its old value.
		*/
		public static class ReferenceProperty extends ReferencePropertyValue{
			/**
			 * Represents the new value of a display icon reference. getOldValue gives the matching
			 * old value.
			 */
			public ReferenceProperty(PropertyHolder propertyHolder, String propertyName, String tableName, String dbName, String owner, boolean isInPK, boolean isOptional){
				super(propertyHolder, propertyName, tableName, dbName, owner, isInPK, isOptional);
			}
	
			private ReferencePropertyValue oldValue;
			
			public ReferencePropertyValue getOldValue(){
				// Created on the first call with the same metadata as this property, then reused.
				if (oldValue == null){
					oldValue = new ReferencePropertyValue(getPropertyHolder(), getPropertyName(), getTableName(), getDbName(), getOwner(), isPKForeignKeyProperty(), isOptionalFKProperty());
				}	
				return oldValue;		
			}		
			
			public Condition wasChanged(){
				// True when the new reference differs from the old one.
				return this.isEqualTo(getOldValue()).not();
			}
	
			@Override
			public boolean isOldVersion(){
				// This class stands for the new version. The plain ReferencePropertyValue from
				// getOldValue stands for the old one.
				return false;
			}
			@Override
			public boolean isNewVersion(){
				return true;
			}
		}
		public static class ReferencePropertyValue extends ManyToOnePropertyValue<DisplayIcon>{
			public ReferencePropertyValue(PropertyHolder propertyHolder, String propertyName, String tableName, String dbName, String owner, boolean isInPK, boolean isOptional){
				super(propertyHolder, propertyName, tableName, dbName, owner, isInPK, isOptional);
			}
			public Condition isEqualTo(ReferencePropertyValue compareValue){
				return super.privateEqualTo(compareValue);
			}
			public Condition isEqualTo(com.norritec.base.domain.common.displayIcon.DisplayIcon_Id compareValue){
				return super.privateEqualTo(compareValue);
			}
			@Override
			public String getReferencedTableName(){
				// The same table named in the property metadata below.
				return "CI_DISP_ICON";
			}
		}
			
		/**
		 * The default constructor passes null as the referencing property.
		 */
		 private EntityProperties(){
		 	// Used for the shared properties instance, which no other entity references.
		 	super(null);
		 }
			
		public EntityProperties(Property<DisplayIcon> referencingProperty){
			super(referencingProperty);
		}
		
		@Override
		public String getEntityName(){
			return "displayIcon";
		}	
		
		/**
		 * Returns a copy of all properties of the entity.
		*/
		@Override
		public final Property[] getAllProperties(){
			// Returns a copy of the array so callers cannot replace or reorder the shared entries.
			// The property objects themselves are shared.
			return ALL_PROPERTIES.clone();
		}
		
		public final LookupProperty<IconTypeLookup> iconType = new LookupProperty<IconTypeLookup>(new SinglePropertyStaticMetadata(this, "iconType", "CI_DISP_ICON                  ", "ICON_TYPE_FLG                 ", false, 4, 0));
		public final StringProperty url = new StringProperty(new SinglePropertyStaticMetadata(this, "url", "CI_DISP_ICON                  ", "URL                           ", false, 254, 0));
		public final LookupProperty<CustomizationOwnerLookup> customizationOwner = new LookupProperty<CustomizationOwnerLookup>(new SinglePropertyStaticMetadata(this, "customizationOwner", "CI_DISP_ICON                  ", "OWNER_FLG                     ", false, 4, 0));
		/**
		 * Read from the language table, not the main table.
		 */
		public final StringProperty languageDescription = new StringProperty(new SinglePropertyStaticMetadata(this, "languageDescription", "CI_DISP_ICON_L                ", "DESCR                         ", false, 60, 0, true));
		public final IdProperty<DisplayIcon> id = new IdProperty<DisplayIcon>(this, "CI_DISP_ICON                  ", "CI_CXC663P0 ", "F1  ");
		public final VersionProperty version = new VersionProperty(this, "CI_DISP_ICON                  ");
		
		/**
		 * Must stay below the fields it lists. Instance fields are set in textual order, so an
		 * earlier declaration would fill the array with nulls.
		 */
		private final Property<?>[] ALL_PROPERTIES = {
			iconType, 
			url, 
			customizationOwner, 
			languageDescription, 
			id, 
			version
		};
		
	}
}
