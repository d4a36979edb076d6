/*
 * Contract for a deployment item whose id joins a parent deployment part and a sequence number. It
 * also carries five primary key value strings, a customization owner and a maintenance object
 * reference. The nested EntityProperties lists the metadata of every property (name, table,
 * column, a flag, length and scale) for use in query and change-handling conditions. Its
 * ReferencePropertyValue and ReferenceProperty classes let other entities' properties point at an
 * item, compare against an item id and detect a changed reference.
 */
package com.norritec.base.domain.mobile.deployment.deploymentPart;

import com.norritec.base.api.CompositeKeyedBusinessEntity;
import com.norritec.base.api.Property;
import com.norritec.base.api.SystemData;
import com.norritec.base.api.Versioned;
import com.norritec.base.api.changehandling.Condition;
import com.norritec.base.api.changehandling.IdProperty;
import com.norritec.base.api.changehandling.IntegerProperty;
import com.norritec.base.api.changehandling.LookupProperty;
import com.norritec.base.api.changehandling.ManyToOnePropertyValue;
import com.norritec.base.api.changehandling.StringProperty;
import com.norritec.base.api.changehandling.VersionProperty;
import com.norritec.base.api.lookup.CustomizationOwnerLookup;
import com.norritec.base.domain.common.maintenanceObject.MaintenanceObject;
import com.norritec.base.support.api.OwnedChildEntity;
import com.norritec.base.support.api.SinglePropertyStaticMetadata;
import com.norritec.base.support.changehandlers.PropertyHolder;

import java.math.BigInteger;

public interface F1DeploymentItem extends CompositeKeyedBusinessEntity<F1DeploymentItem>
, OwnedChildEntity<F1DeploymentItem>, SystemData, Versioned
{

    /**
     * Root holder with no referencing property, created through the private constructor; holders
     * reached through another entity's reference use the public constructor instead.
     */
    EntityProperties properties = new EntityProperties();

    /**
     * Composite id; F1DeploymentItem_CHandler builds it from the parent deployment part and a
     * sequence number.
     */
    F1DeploymentItem_Id getId();

    /**
     * The ID deployment part property
     */
    F1DeploymentPart fetchIdF1DeploymentPart();



    /**
     * Sequence half of the composite id, assigned by F1DeploymentItem_CHandler when a new item
     * arrives without one.
     */
    java.math.BigInteger fetchIdSequence();

    /**
     * The primary key value 1
     */
    String getPrimaryKeyValue1(); 

    /**
     * The customization owner
     */
    CustomizationOwnerLookup getCustomizationOwner(); 

    /**
     * The primary key value 3
     */
    String getPrimaryKeyValue3(); 

    /**
     * The primary key value 5
     */
    String getPrimaryKeyValue5(); 

    /**
     * The primary key value 2
     */
    String getPrimaryKeyValue2(); 

    /**
     * The primary key value 4
     */
    String getPrimaryKeyValue4(); 

    /**
     * The maintenance object reference
     */
    MaintenanceObject getMaintenanceObject();
    /**
     * DTO with the item's values; see F1DeploymentItem_DTO for defaults and string limits.
     */
    F1DeploymentItem_DTO getDTO();

    class EntityProperties extends PropertyHolder<F1DeploymentItem> {

        @Override
        public String getEntityName() {
            return "f1DeploymentItem";
        }

        /**
         * Used when navigating to this entity through a reference property of another entity, so
         * conditions built here are tied to that path.
         */
        public EntityProperties(Property<F1DeploymentItem> referencingProperty)
        {
            super(referencingProperty);
        }

        private EntityProperties() {
            super(null);
        }

        public final Property[] getAllProperties()
        {
            // A clone keeps callers from replacing entries in the shared array; the Property
            // objects themselves are not copied.
            return ALL_PROPERTIES.clone();
        }

        /**
         * The length 254 matches the limit F1DeploymentItem_DTO passes to modifyVarCharString for
         * each primary key value.
         */
        public final StringProperty primaryKeyValue1 = new StringProperty(new SinglePropertyStaticMetadata(this, "primaryKeyValue1", "F1_DEPLOYMENT_ITEM            ", "PK_VALUE1                     ", false, 254, 0));
        public final LookupProperty<CustomizationOwnerLookup> customizationOwner = new LookupProperty(new SinglePropertyStaticMetadata(this, "customizationOwner", "F1_DEPLOYMENT_ITEM            ", "OWNER_FLG                     ", false, 4, 0));
        public final StringProperty primaryKeyValue3 = new StringProperty(new SinglePropertyStaticMetadata(this, "primaryKeyValue3", "F1_DEPLOYMENT_ITEM            ", "PK_VALUE3                     ", false, 254, 0));
        public final StringProperty primaryKeyValue5 = new StringProperty(new SinglePropertyStaticMetadata(this, "primaryKeyValue5", "F1_DEPLOYMENT_ITEM            ", "PK_VALUE5                     ", false, 254, 0));
        public final StringProperty primaryKeyValue2 = new StringProperty(new SinglePropertyStaticMetadata(this, "primaryKeyValue2", "F1_DEPLOYMENT_ITEM            ", "PK_VALUE2                     ", false, 254, 0));
        public final StringProperty primaryKeyValue4 = new StringProperty(new SinglePropertyStaticMetadata(this, "primaryKeyValue4", "F1_DEPLOYMENT_ITEM            ", "PK_VALUE4                     ", false, 254, 0));
        public final MaintenanceObject.EntityProperties.ReferenceProperty maintenanceObjectId = new MaintenanceObject.EntityProperties.ReferenceProperty(this, "maintenanceObjectId", "F1_DEPLOYMENT_ITEM            ", "F1T717R2    ", "F1  ", false, false);
        /**
         * Sequence is the only plain property with the flag set to true, and the only one with
         * length 3.
         */
        public final IntegerProperty sequence = new IntegerProperty(new SinglePropertyStaticMetadata(this, "sequence", "F1_DEPLOYMENT_ITEM            ", "SEQ_NUM                       ", true, 3, 0));
        
        public final IdProperty<F1DeploymentItem> id = new IdProperty(this, "F1_DEPLOYMENT_ITEM            ", "F1T717P0    ", "F1  "
        );

        public final VersionProperty version = new VersionProperty(this, "F1_DEPLOYMENT_ITEM            "
        );

        public final MaintenanceObject.EntityProperties lookOnMaintenanceObject()
        {
        	// Each call builds a new holder linked through maintenanceObjectId, so conditions on
        	// the maintenance object's properties follow this reference.
        	return new MaintenanceObject.EntityProperties(maintenanceObjectId);
        }
        
        public final F1DeploymentPart.EntityProperties lookOnParentF1DeploymentPart()
        {
        	return new F1DeploymentPart.EntityProperties(f1DeploymentPartId);
        }
        /**
         * This field can follow lookOnParentF1DeploymentPart because that method only runs after
         * construction. It must, however, precede ALL_PROPERTIES, since field initialisers run in
         * textual order.
         */
        public final F1DeploymentPart.EntityProperties.ReferenceProperty f1DeploymentPartId = new F1DeploymentPart.EntityProperties.ReferenceProperty(this, "f1DeploymentPartId", "F1_DEPLOYMENT_ITEM            ", "F1T717R1    ", "F1  ", true, false);

        /**
         * Declared after every property it lists; placed earlier, it would capture null entries
         * because those fields would not yet be initialised.
         */
        private final Property[] ALL_PROPERTIES = new Property[]{primaryKeyValue1,customizationOwner,primaryKeyValue3,primaryKeyValue5,primaryKeyValue2,primaryKeyValue4,maintenanceObjectId,sequence,f1DeploymentPartId,id,version};

        /**
         * Value of a property in another entity that refers to a deployment item; both isEqualTo
         * overloads delegate to privateEqualTo, one comparing with another reference value and one
         * with a concrete item id.
         */
        public static class ReferencePropertyValue extends ManyToOnePropertyValue<F1DeploymentItem>
        {
        	public ReferencePropertyValue(PropertyHolder propHolder, String propName, String tabName, String colNames, String owner, boolean isPKComp, boolean isOptionalFK)
        	{
        		super(propHolder, propName, tabName, colNames, owner, isPKComp, isOptionalFK);
        	}
        	public Condition isEqualTo(F1DeploymentItem.EntityProperties.ReferencePropertyValue obj)
        	{
        		return this.privateEqualTo(obj);
        	}
        	
        	public Condition isEqualTo(F1DeploymentItem_Id obj)
        	{
        		return this.privateEqualTo(obj);
        	}
        	
        	@Override
			public String getReferencedTableName() {
				// Unlike the table names passed into property metadata, this name carries no
				// trailing padding.
				return "F1_DEPLOYMENT_ITEM";
			}
        }
        
        public static class ReferenceProperty extends ReferencePropertyValue
        {
        	public ReferenceProperty(PropertyHolder propHolder, String propName, String tabName, String colNames, String owner, boolean isPKComp, boolean isOptionalFK)
        	{
        		super(propHolder, propName, tabName, colNames, owner, isPKComp, isOptionalFK);
        	}
        	
        	/**
        	 * Created on first use from this property's own metadata and reused afterwards.
        	 */
        	private ReferencePropertyValue oldValue;
        	
        	public ReferencePropertyValue getOldValue()
        	{
        		if(oldValue == null)
        			oldValue = new ReferencePropertyValue(this.getPropertyHolder(), this.getPropertyName(), this.getTableName(), this.getDbName(), this.getOwner(), this.isPKForeignKeyProperty(), this.isOptionalFKProperty());
        		return oldValue;
        	}
        	
        	public Condition wasChanged()
        	{
        		// True when the current reference differs from the old one, built as the negation
        		// of the equality condition.
        		return this.isEqualTo(this.getOldValue()).not();
        	}
        	
        	public boolean isOldVersion()
        	{
        		// A ReferenceProperty always stands for the new value; the old value is reached
        		// through getOldValue.
        		return false;
        	}
        	
        	public boolean isNewVersion()
        	{
        		return true;
        	}
	    }
    }
}
