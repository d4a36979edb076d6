package com.norritec.base.domain.webservices.inbound.service;

import com.norritec.base.api.CompositeKeyedBusinessEntity;
import com.norritec.base.api.Property;
import com.norritec.base.api.SystemData;
import com.norritec.base.api.Versioned;
import com.norritec.base.api.changehandling.Condition;
import com.norritec.base.api.changehandling.IdProperty;
import com.norritec.base.api.changehandling.LookupProperty;
import com.norritec.base.api.changehandling.ManyToOnePropertyValue;
import com.norritec.base.api.changehandling.StringProperty;
import com.norritec.base.api.changehandling.VersionProperty;
import com.norritec.base.api.lookup.CustomizationOwnerLookup;
import com.norritec.base.api.lookup.OperationParameterTypeLookup;
import com.norritec.base.support.api.OwnedChildEntity;
import com.norritec.base.support.api.SinglePropertyStaticMetadata;
import com.norritec.base.support.changehandlers.PropertyHolder;

/**
 * IWS Service Operation Parameter represents a parameter which to be passed to the service
 * operation. A parameter collection can be added for operation and each parameter which is
 * a part of database schema can have its value gathered from database.
 */
public interface IwsServiceOperationParameter extends CompositeKeyedBusinessEntity<IwsServiceOperationParameter>, OwnedChildEntity<IwsServiceOperationParameter>, SystemData, Versioned {

	/**
	 * Shared root property holder with no referencing property; the change handler uses it to name
	 * the property it validates.
	 */
	static final EntityProperties properties = new EntityProperties();
	
	/**
	 * Returns the entity's ID component.
	 */
	IwsServiceOperationParameter_Id getId();

	/**
	 * Returns the value of the iwsServiceOperationId key component of this entity's ID.
	 */ 
	com.norritec.base.domain.webservices.inbound.service.IwsServiceOperation fetchIdIwsServiceOperation();

	/**
	 * Returns the value of the parameterExternalReference component of this entity's ID.
	 */ 
	String fetchIdParameterExternalReference();
	/** 
	 * The owner flag of the operation parameter.
	**/
	CustomizationOwnerLookup getCustomizationOwner();
	/** 
	 * This will indicate whether the IWS Service Operation Parameter is an incoming parameter
	 * passed to service operation or an outgoing parameter returned by the service operation.
	**/
	OperationParameterTypeLookup getOperationParameterType();
	/** 
	 * Give the xpath location of the parameter(field) in the database schema.
	 * For simple services xpath is the parameter name.
	**/
	String getParameterSchemaXpath();

	/**
	 * Returns an instance of {@link IwsServiceOperationParameter_DTO} populated from this entity.
	 */
	IwsServiceOperationParameter_DTO getDTO();

	/**
	 * The public constructor builds a holder reached through a referencing property; the private
	 * one exists only for the root instance.
	 */
	public static class EntityProperties extends PropertyHolder<IwsServiceOperationParameter> {

		public EntityProperties(Property<IwsServiceOperationParameter> referencingProperty)
		{
			super(referencingProperty);
		}

		private EntityProperties()
		{
			super(null);
		}

		public String getEntityName() 
		{
			return "iwsServiceOperationParameter";
		}

		/**
		 * A clone is returned so callers cannot replace or reorder entries in the shared array.
		 */
		public final Property<?>[] getAllProperties()
        {
            return ALL_PROPERTIES.clone();
        }
		/**
		 * Table and column names are padded with spaces to a fixed width and are passed with that
		 * padding.
		 */
		public final LookupProperty<CustomizationOwnerLookup>  customizationOwner = new LookupProperty<CustomizationOwnerLookup> (new SinglePropertyStaticMetadata(this, "customizationOwner","F1_IWS_SVC_OPER_PARM          ","OWNER_FLG                     ",false,4,0));
		public final LookupProperty<OperationParameterTypeLookup>  operationParameterType = new LookupProperty<OperationParameterTypeLookup> (new SinglePropertyStaticMetadata(this, "operationParameterType","F1_IWS_SVC_OPER_PARM          ","OPER_PARM_TYPE_FLG            ",false,4,0));
		public final StringProperty  parameterSchemaXpath = new StringProperty (new SinglePropertyStaticMetadata(this, "parameterSchemaXpath","F1_IWS_SVC_OPER_PARM          ","OPER_PARM_XPATH               ",false,254,0));
		public final IdProperty<IwsServiceOperationParameter>  id = new IdProperty<IwsServiceOperationParameter> (this, "F1_IWS_SVC_OPER_PARM          ","F1C918P0    ","F1  ");
		/**
		 * Only the two key components, this one and iwsServiceOperationId, pass true here,
		 * matching the key held by IwsServiceOperationParameter_Id.
		 */
		public final StringProperty  parameterExternalReference = new StringProperty (new SinglePropertyStaticMetadata(this, "parameterExternalReference","F1_IWS_SVC_OPER_PARM          ","PARM_EXT_REF                  ",true,30,0));
		public final com.norritec.base.domain.webservices.inbound.service.IwsServiceOperation.EntityProperties.ReferenceProperty  iwsServiceOperationId = new com.norritec.base.domain.webservices.inbound.service.IwsServiceOperation.EntityProperties.ReferenceProperty(this, "iwsServiceOperationId","F1_IWS_SVC_OPER_PARM          ","F1C918R0    ","F1  ",true,false);

		/**
		 * Each call returns a new holder rooted at iwsServiceOperationId, so conditions can test
		 * the parent operation's properties.
		 */
		public final com.norritec.base.domain.webservices.inbound.service.IwsServiceOperation.EntityProperties lookOnParentIwsServiceOperation()
		{
			return new com.norritec.base.domain.webservices.inbound.service.IwsServiceOperation.EntityProperties(iwsServiceOperationId);
		}
		public final VersionProperty  version = new VersionProperty(this, "F1_IWS_SVC_OPER_PARM          ");

		/**
		 * Field initialisers run in textual order, so this array must stay below every property it
		 * lists; moved higher, it would hold nulls.
		 */
		private final Property<?>[] ALL_PROPERTIES =
			{
		customizationOwner,
		operationParameterType,
		parameterSchemaXpath,
		parameterExternalReference,
		iwsServiceOperationId,
		id,
		version
			};


		/**
		 * Reference value used to build conditions that compare a foreign key against this entity
		 * or its key.
		 */
		public static class ReferencePropertyValue extends ManyToOnePropertyValue<IwsServiceOperationParameter> 
		{
			public ReferencePropertyValue(PropertyHolder<IwsServiceOperationParameter> propertyHolder, String propertyName,
					String tableName, String dbName, String owner, boolean isInPk, boolean isOptionalFKProperty) {
				super(propertyHolder, propertyName, tableName, dbName, owner, isInPk, isOptionalFKProperty);
			}
	
		
			public Condition isEqualTo(EntityProperties.ReferencePropertyValue aRef)
			{
				return privateEqualTo(aRef);
			}
			  
			public Condition isEqualTo(IwsServiceOperationParameter_Id id) 
			{
				return privateEqualTo(id);
			}

			public String getReferencedTableName()
			{
				// Unlike the metadata arguments above, this table name carries no padding.
				return "F1_IWS_SVC_OPER_PARM";
			}
		}

		public static class ReferenceProperty extends ReferencePropertyValue
		{
			private ReferencePropertyValue oldValue; 

			public ReferenceProperty(PropertyHolder<IwsServiceOperationParameter> propertyHolder, String propertyName,
					String tableName, String dbName, String owner, boolean isInPk, boolean isOptionalFKProperty) {
				super(propertyHolder, propertyName, tableName, dbName, owner, isInPk, isOptionalFKProperty);
			}
		
			/**
			 * The old-value holder is created on first use and reused afterwards.
			 */
			public EntityProperties.ReferencePropertyValue getOldValue()
			{
				if(oldValue == null)
				{
					oldValue = new EntityProperties.ReferencePropertyValue(getPropertyHolder(), getPropertyName(), 
							getTableName(), getDbName(), getOwner(), isPKForeignKeyProperty(), isOptionalFKProperty());
				}
				return oldValue;
			}
	
			/**
			 * True when the current reference differs from the old value.
			 */
			public Condition wasChanged()
			{
				return isEqualTo(getOldValue()).not(); 
			}
			
			public boolean isOldVersion()
			{
				return false;
			}
			
			/**
			 * This property always stands for the new version; the old one is reached through
			 * getOldValue.
			 */
			public boolean isNewVersion()
			{
				return true;
			}
		}
	}
}
