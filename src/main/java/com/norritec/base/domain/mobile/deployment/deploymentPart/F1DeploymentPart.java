/*
 * Interface of a deployment part, the parent of deployment items, together with a metadata tree
 * that describes its properties. The shared properties instance lists each property with its table
 * and column, so change-handling conditions can be built against it. The item collection links to
 * the item metadata, and the business object reference can be followed to that entity's
 * properties. The methods expose the part's key, owner, business object data, item list, DTO and
 * language texts.
 */
package com.norritec.base.domain.mobile.deployment.deploymentPart;

import com.norritec.base.api.Property;
import com.norritec.base.api.SessionManagedEntity;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.SystemData;
import com.norritec.base.api.Versioned;
import com.norritec.base.api.businessObject.BusinessObjectInstance;
import com.norritec.base.api.lookup.CustomizationOwnerLookup;
import com.norritec.base.domain.common.businessObject.BusinessObject;
import com.norritec.base.domain.mobile.deploymentType.F1DeploymentType;

/**
 * Entity Interface for F1DeploymentPart
 *
 * Represents a piece of code, data, configuration that should sync to a mobile device.
 * 
 */
public interface F1DeploymentPart extends SimpleKeyedBusinessEntity<F1DeploymentPart>, SessionManagedEntity,
       com.norritec.base.api.LocaleDependentBusinessEntity<F1DeploymentPart>, SystemData, Versioned {

    /**
     * As an interface field this is implicitly public, static and final, so every caller shares
     * one metadata instance.
     */
    EntityProperties properties = new EntityProperties();

    public F1DeploymentPart_Id getId();

    @Override
    public com.norritec.base.api.lookup.CustomizationOwnerLookup getCustomizationOwner();

    public org.w3c.dom.Document getBusinessObjectXMLDataArea();

	public com.norritec.base.domain.common.businessObject.BusinessObject getBusinessObject();

    /**
     * This is the item collection that F1DeploymentItem_Per reports as its owning list.
     */
    public F1DeploymentPartF1DeploymentItems getF1DeploymentItems();

    @Override
    public F1DeploymentPart_DTO getDTO();

	F1DeploymentPart_Language fetchLanguageEntity();
	String fetchLanguageDescription();
	String fetchLanguageLongDescription();


	public static class EntityProperties extends com.norritec.base.support.changehandlers.PropertyHolder <F1DeploymentPart>
	{

        /**
         * This constructor is used when these properties are reached through a property of another
         * entity; the private constructor below builds the root instance with no referencing
         * property.
         */
        public EntityProperties(Property<F1DeploymentPart> referencingProperty) {
            super(referencingProperty);
        }

        private EntityProperties() {
            super(null);
        }


		@Override
		public String getEntityName() {
			return "f1DeploymentPart";
		}
	    
		@Override
		public final Property[] getAllProperties() {
		    // A copy is returned so callers cannot reorder or replace entries in the shared array.
		    return ALL_PROPERTIES.clone();
		}

	    public final com.norritec.base.api.changehandling.LookupProperty<CustomizationOwnerLookup> customizationOwner = new com.norritec.base.api.changehandling.LookupProperty<CustomizationOwnerLookup>(new com.norritec.base.support.api.SinglePropertyStaticMetadata(this, "customizationOwner",
                "F1_DEPLOYMENT_PART            ", 
                "OWNER_FLG                     ",
                false, 4, 0));    

    public final com.norritec.base.api.changehandling.XMLTypeProperty businessObjectXMLDataArea = new com.norritec.base.api.changehandling.XMLTypeProperty(new com.norritec.base.support.api.SinglePropertyStaticMetadata(this, "businessObjectXMLDataArea",
                "F1_DEPLOYMENT_PART            ", 
                "BO_XML_DATA_AREA              ",
                false, 1073741824, 0)); 
    
    /**
     * A new BusinessObject property tree is started on each call, anchored on this part's business
     * object reference, so conditions can reach the referenced business object's properties.
     */
    public final BusinessObject.EntityProperties lookOnBusinessObject(){
        return new BusinessObject.EntityProperties(this.businessObjectId);
    }
    
    /**
     * This reference always reports itself as the new value; its old counterpart is created on
     * first request and then reused.
     */
    public static class ReferenceProperty extends ReferencePropertyValue{
        private ReferencePropertyValue oldValue;
        
        public ReferenceProperty(com.norritec.base.support.changehandlers.PropertyHolder holder, String propertyName, String tableName, String dbName, String owner, boolean isInPK, boolean isOptional)
        {
            super(holder, propertyName, tableName, dbName, owner, isInPK, isOptional);
        }
        
        @Override
        public boolean isNewVersion(){
            return true;
        }
        
        @Override
        public boolean isOldVersion(){
            return false;
        }
        
        public ReferencePropertyValue getOldValue(){
            if(oldValue == null){
                oldValue = new ReferencePropertyValue(getPropertyHolder(), getPropertyName(), getTableName(), getDbName(), getOwner(), isPKForeignKeyProperty(), isOptionalFKProperty());
            }
            return oldValue;
        }

        /**
         * The condition holds when the current reference differs from the old one, and is built by
         * negating an equality condition.
         */
        public com.norritec.base.api.changehandling.Condition wasChanged() {
            return isEqualTo(getOldValue()).not();
        }
    }
    
    
    public static class ReferencePropertyValue extends com.norritec.base.api.changehandling.ManyToOnePropertyValue <F1DeploymentPart>
	{
        public ReferencePropertyValue(com.norritec.base.support.changehandlers.PropertyHolder holder, String propertyName, String tableName, String dbName, String owner, boolean isInPK, boolean isOptional)
        {
            super(holder, propertyName, tableName, dbName, owner, isInPK, isOptional);
        }
        
        /**
         * The two overloads compare either with another reference value or with a fixed part id.
         */
        public com.norritec.base.api.changehandling.Condition isEqualTo(ReferencePropertyValue other){
            return privateEqualTo(other);
        }
        
        public com.norritec.base.api.changehandling.Condition isEqualTo(F1DeploymentPart_Id id){
            return privateEqualTo(id);
        }
        
        @Override
        public String getReferencedTableName() {
            return "F1_DEPLOYMENT_PART";
        }
	}
    
	    /**
	     * The business object link uses BusinessObject's own reference property class and is
	     * marked neither as part of the key nor as optional.
	     */
	    public final BusinessObject.EntityProperties.ReferenceProperty businessObjectId = new BusinessObject.EntityProperties.ReferenceProperty(this, "businessObjectId",
                "F1_DEPLOYMENT_PART            ", 
                "F1M715R1    ", 
                "F1  ", 
                false, false);   


	    /**
	     * Both language texts are mapped to the language table rather than to the main part table.
	     */
	    public final com.norritec.base.api.changehandling.StringProperty languageDescription = new com.norritec.base.api.changehandling.StringProperty(new com.norritec.base.support.api.SinglePropertyStaticMetadata(this, "languageDescription",
                "F1_DEPLOYMENT_PART_L          ", 
                "DESCR                         ",
                false, 60, 0,
                true));	     


	    public final com.norritec.base.api.changehandling.StringProperty languageLongDescription = new com.norritec.base.api.changehandling.StringProperty(new com.norritec.base.support.api.SinglePropertyStaticMetadata(this, "languageLongDescription",
                "F1_DEPLOYMENT_PART_L          ", 
                "DESCRLONG                     ",
                false, 4000, 0,
                true));	     


	    /**
	     * This child collection of items is stored in the item table, and its childProperties lead
	     * to the item metadata.
	     */
	    public final F1DeploymentItems f1DeploymentItems = new F1DeploymentItems(this, "f1DeploymentItems",
	                    "F1_DEPLOYMENT_ITEM            ");


        public final com.norritec.base.api.changehandling.IdProperty<F1DeploymentPart> id = new com.norritec.base.api.changehandling.IdProperty<F1DeploymentPart>
                    (this, "F1_DEPLOYMENT_PART            ", "F1M715P0    ", "F1  ");
        public final com.norritec.base.api.changehandling.VersionProperty version = new com.norritec.base.api.changehandling.VersionProperty(this, "F1_DEPLOYMENT_PART            ");
        
        /**
         * Field initializers run in textual order, so this array must stay after every property it
         * lists; if moved earlier, it would hold nulls. Its order is the order that
         * getAllProperties reports.
         */
        private final Property[] ALL_PROPERTIES =
		{
			customizationOwner,
			businessObjectXMLDataArea,
			businessObjectId,
			languageDescription,
			languageLongDescription,
			f1DeploymentItems,
			id,
			version
		};


		public static class F1DeploymentItems extends com.norritec.base.api.changehandling.ChildCollectionProperty {
		    F1DeploymentItems(com.norritec.base.support.changehandlers.PropertyHolder holder, String propertyName, String tableName){
		        super(holder, propertyName, tableName);
		    }
		
		    /**
		     * This returns the item interface's shared metadata instance, not one anchored on this
		     * collection.
		     */
		    public F1DeploymentItem.EntityProperties childProperties() {
		        return F1DeploymentItem.properties;
		    }
		
		    @Override
		    public com.norritec.base.support.changehandlers.PropertyHolder getAbstractChildProperties() {
		        return childProperties();
		    }
		    
		}
	}


    public BusinessObjectInstance getBOInstance();

    public java.util.List<F1DeploymentType> retreiveDeploymentTypes();
}
