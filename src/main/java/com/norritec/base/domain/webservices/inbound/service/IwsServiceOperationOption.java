/*
 * Declares the operation-option entity, whose composite key combines the parent operation, an
 * option type, a sequence number and a customization owner, and whose other data are a text value
 * and a version. The nested EntityProperties holder describes each persisted property as a
 * change-handling property object with table and column metadata. The static properties field is
 * the root holder, and the public constructor takes a referencing property instead.
 * lookOnParentIwsServiceOperation leads from here to the parent operation's holder.
 */
package com.norritec.base.domain.webservices.inbound.service;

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
import com.norritec.base.api.lookup.IwsOperationOptionFlagLookup;
import com.norritec.base.support.api.OwnedChildEntity;
import com.norritec.base.support.api.SinglePropertyStaticMetadata;
import com.norritec.base.support.changehandlers.PropertyHolder;

import java.math.BigInteger;

public interface IwsServiceOperationOption
		extends
			CompositeKeyedBusinessEntity<IwsServiceOperationOption>,
			OwnedChildEntity<IwsServiceOperationOption>,
			SystemData,
			Versioned {

	public IwsServiceOperationOption_Id getId();

	public IwsServiceOperation fetchIdIwsServiceOperation();

	public IwsOperationOptionFlagLookup fetchIdIwsOperationOptionType();

	public BigInteger fetchIdSequence();

	public CustomizationOwnerLookup fetchIdCustomizationOwner();

	public String getIwsOperationOptionValue();

	@Override
	public IwsServiceOperationOption_DTO getDTO();

	@Override
	public CustomizationOwnerLookup getCustomizationOwner();
	
    /**
     * Root holder built with the private constructor, so it has no referencing property.
     */
    public static final EntityProperties properties = new EntityProperties();

    public static class EntityProperties extends PropertyHolder<IwsServiceOperationOption> {
        public EntityProperties(final Property<IwsServiceOperationOption> referencingProperty) {
            super(referencingProperty);
        }

        private EntityProperties() {
            super(null);
        }

        @Override
        public String getEntityName() {
            return "iwsServiceOperationOption";
        }

        @Override
        public final Property[] getAllProperties() {
            // Returns a copy, so callers cannot replace entries in the shared array.
            return ALL_PROPERTIES.clone();
        }

        /**
         * The boolean is false here and true for the type, sequence and owner, the three simple
         * properties of IwsServiceOperationOption_Id; 32000 is also the length the DTO enforces on
         * this value.
         */
        public final StringProperty iwsOperationOptionValue = 
        	new StringProperty(
        		new SinglePropertyStaticMetadata(
		        		this,
		                "iwsOperationOptionValue",
		                "F1_IWS_SVC_OPER_OPT           ",
		                "IWS_OPR_OPT_VAL               ",
		                false,
		                32000, 0));

        public final IdProperty<IwsServiceOperationOption> id =
            new IdProperty<IwsServiceOperationOption>(this, "F1_IWS_SVC_OPER_OPT           ", "F1C905P0    ", "F1  ");

		public final LookupProperty<IwsOperationOptionFlagLookup> iwsOperationOptionType = 
			new LookupProperty<IwsOperationOptionFlagLookup>(
				new SinglePropertyStaticMetadata(
        			this,
					"iwsOperationOptionType", 
					"F1_IWS_SVC_OPER_OPT           ", 
					"IWS_OPR_OPT_FLG               ",
					true,  
					4, 0));

		public final IntegerProperty sequence = 
			new IntegerProperty(
				new SinglePropertyStaticMetadata(
					this,
					"sequence",
					"F1_IWS_SVC_OPER_OPT           ",
					"SEQ_NUM                       ",
					true,  
					3, 0));

        public final LookupProperty<CustomizationOwnerLookup> customizationOwner = 
        	new LookupProperty<CustomizationOwnerLookup>(
       			new SinglePropertyStaticMetadata(
       					this,
						"customizationOwner",
						"F1_IWS_SVC_OPER_OPT           ",
						"OWNER_FLG                     ",
						true,  
						4, 0));

		/**
		 * Link to the parent operation, built from IwsServiceOperation's own ReferenceProperty
		 * with isPK true and isFKOptional false, matching the parent's place in
		 * IwsServiceOperationOption_Id.
		 */
		public final IwsServiceOperation.EntityProperties.ReferenceProperty iwsServiceOperationId= 
				new IwsServiceOperation.EntityProperties.ReferenceProperty (
						this,
						"iwsServiceOperationId",	
						"F1_IWS_SVC_OPER_OPT           ",
						"F1C905R01   ", 
						"F1  ",
						true, 
						false);			
		
		public final IwsServiceOperation.EntityProperties lookOnParentIwsServiceOperation(){
			// Creates a new parent holder on each call, with this link as its referencing
			// property.
			return new IwsServiceOperation.EntityProperties(iwsServiceOperationId);
		}
		
		public final VersionProperty version = 
			new VersionProperty(this, "F1_IWS_SVC_OPER_OPT           ");

	    /**
	     * Declared after every field it lists, because instance initialisers run in textual order
	     * and an earlier placement would be rejected as an illegal forward reference.
	     */
	    private final Property[] ALL_PROPERTIES=
	    {iwsOperationOptionValue, iwsOperationOptionType, sequence, customizationOwner, iwsServiceOperationId, id, version};
    
       /**
        * Reference type that other holders can use to point at an option, mirroring how
        * iwsServiceOperationId uses the operation's ReferenceProperty.
        */
       public static class ReferenceProperty extends ReferencePropertyValue {
            private ReferencePropertyValue oldValue;

            public ReferenceProperty(final PropertyHolder propertyHolder, final String name,
                    final String baseTableName, final String databaseName, final String dbOwner, final boolean isPK, final boolean isFKOptional) {
            	super(propertyHolder, name, baseTableName, databaseName, dbOwner, isPK, isFKOptional);
            }

            public ReferencePropertyValue getOldValue() {
                // Built once on first use with the same holder, name, table, database name, owner
                // and key flags, then reused.
                if (oldValue == null) {
                    oldValue = new ReferencePropertyValue(getPropertyHolder(), getPropertyName(), getTableName(), getDbName(), getOwner(), isPKForeignKeyProperty(), isOptionalFKProperty());
                }
                return oldValue;
            }

            public Condition wasChanged() {
                // Yields a condition that holds when the current reference differs from the old
                // one, by negating equality with getOldValue.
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

        public static class ReferencePropertyValue extends ManyToOnePropertyValue<IwsServiceOperationOption> {

            public ReferencePropertyValue(final PropertyHolder propertyHolder, final String name, final String baseTableName,
                    final String databaseName, final String dbOwner, final boolean isPK, final boolean isFKOptional) {
                super(propertyHolder, name, baseTableName, databaseName, dbOwner, isPK, isFKOptional);
            }

            /**
             * Both overloads hand off to privateEqualTo, comparing against another reference value
             * or a concrete option id.
             */
            public Condition isEqualTo(final ReferencePropertyValue other) {
                return privateEqualTo(other);
            }

            public Condition isEqualTo(final IwsServiceOperationOption_Id id) {
                return privateEqualTo(id);
            }

            @Override
            public String getReferencedTableName() {
                // The same table is named here without the trailing spaces used in the metadata
                // strings above, so renaming it means changing both.
                return "F1_IWS_SVC_OPER_OPT";
            }
        }

    }

}
