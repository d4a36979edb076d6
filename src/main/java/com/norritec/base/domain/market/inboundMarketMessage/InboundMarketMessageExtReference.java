package com.norritec.base.domain.market.inboundMarketMessage;

import com.norritec.base.api.CompositeKeyedBusinessEntity;
import com.norritec.base.api.Property;
import com.norritec.base.api.Versioned;
import com.norritec.base.api.changehandling.Condition;
import com.norritec.base.api.changehandling.IdProperty;
import com.norritec.base.api.changehandling.IntegerProperty;
import com.norritec.base.api.changehandling.LookupProperty;
import com.norritec.base.api.changehandling.ManyToOnePropertyValue;
import com.norritec.base.api.changehandling.StringProperty;
import com.norritec.base.api.changehandling.VersionProperty;
import com.norritec.base.api.lookup.MarketReferenceTypeLookup;
import com.norritec.base.support.api.OwnedChildEntity;
import com.norritec.base.support.api.SinglePropertyStaticMetadata;
import com.norritec.base.support.changehandlers.PropertyHolder;

import java.math.BigInteger;

/**
 * An external reference on an Inbound Market Message.
 */
public interface InboundMarketMessageExtReference extends
    CompositeKeyedBusinessEntity<InboundMarketMessageExtReference>,
    
	OwnedChildEntity<InboundMarketMessageExtReference>, Versioned {
    // ==================================================
    // DO NOT EDIT CODE IN THIS BLOCK - MANAGED BY TOOLS
    // ==================================================

    /**
    Exposed primary key class
    @PrimaryKeyAccessor
    */ 
    InboundMarketMessageExtReference_Id getId();


    /**
    * Extra accessor method added for mandatory one to many side
    * @AbstractFetchIdAccessorsEntity
    */
    InboundMarketMessage fetchIdMarketMessage();
    
    
    /**
    * Accessor for the lookup part of the key
    * @AbstractFetchIdAccessorsKey
    */
    MarketReferenceTypeLookup fetchIdMarketReferenceType();

    /**
    * Accessor for the sequence part of the key
    * @AbstractFetchIdAccessorsKey
    */
    BigInteger fetchIdSequence();
    
    /*
        Column property
        @ColumnStandard
    */
    String getExternalReferenceValue();
        
    /**
    * Only used as a transport mechanism between PER and other domain objects such as DTO, DAO or schemas - outsiders should NEVER call this
    * @MethodTypeEntityPerOnly
    */
    @Override
    InboundMarketMessageExtReference_DTO getDTO();
            
    

    // ==============================================================
    // END AREA BLOCK - DO NOT EDIT CODE IN THIS AREA - MANAGED BY TOOLS
    // ==============================================================
    // LEAVE ALL CUSTOM CODE BELOW IN THIS AREA
    
    public static final EntityProperties properties = new EntityProperties();
    
    /**
	 * Property holder of the entity.
	 */
	@SuppressWarnings({"unchecked", "rawtypes"})
	class EntityProperties extends PropertyHolder<InboundMarketMessageExtReference> {
    // ==================================================
    // DO NOT EDIT CODE IN THIS BLOCK - MANAGED BY TOOLS
    // ==================================================
	public EntityProperties(Property<InboundMarketMessageExtReference> referencingProperty)
	{
		super(referencingProperty);
	}

	private EntityProperties()
	{
		super(null);
	}
	
	@Override
	public String getEntityName()
	{
		return "inboundMarketMessageExtReference";
	}

    @Override
    public final Property[] getAllProperties()
    {
    	return ALL_PROPERTIES.clone();
    }
	
    // BEGIN properties
    // ---------------------------------------------------------------------
    // Single Column Accessors using SinglePropertyValue class
    // ---------------------------------------------------------------------
    public final StringProperty externalReferenceValue = new StringProperty(new SinglePropertyStaticMetadata(this, "externalReferenceValue", "F1_MKTMSG_IN_EXT_REF          ", "EXT_REF_VAL                   ", false, 36, 0));
    public final IdProperty<InboundMarketMessageExtReference> id = new IdProperty<>(this, "F1_MKTMSG_IN_EXT_REF          ", "F1T762P0    ", "F1  ");
    public final LookupProperty<MarketReferenceTypeLookup> marketReferenceType = new LookupProperty<>(new SinglePropertyStaticMetadata(this, "marketReferenceType", "F1_MKTMSG_IN_EXT_REF          ", "MKT_REF_TYPE_FLG              ", true, 4, 0));
    public final IntegerProperty sequence = new IntegerProperty(new SinglePropertyStaticMetadata(this, "sequence", "F1_MKTMSG_IN_EXT_REF          ", "SEQNO                         ", true, 5, 0));
    // ---------------------------------------------------------------------
    // Bi-directional Reference Accessors using ReferencePropertyValue class
    // ---------------------------------------------------------------------
    public final InboundMarketMessage.EntityProperties.ReferenceProperty marketMessageId = new InboundMarketMessage.EntityProperties.ReferenceProperty(this, "marketMessageId", "F1_MKTMSG_IN_EXT_REF          ", "F1T762R01   ", "F1  ", true, false);

	public final VersionProperty version = new VersionProperty(this, "F1_MKTMSG_IN_EXT_REF          ");

    // ---------------------------------------------------------------------
    // Bi-directional Child Accessors using ChildPropertyValue class
    // ---------------------------------------------------------------------
    public final InboundMarketMessage.EntityProperties lookOnParentMarketMessage()
    {
    	return new InboundMarketMessage.EntityProperties(marketMessageId);
    }
    // END properties

    // Must follow the property fields it lists, as instance fields are initialized in order
    private final Property[] ALL_PROPERTIES = new Property[] {externalReferenceValue, marketReferenceType, sequence, marketMessageId, id, version};
	
	public static class ReferenceProperty extends ReferencePropertyValue {
        public ReferenceProperty(
            PropertyHolder holder, String propertyName, String tableName, String dbName, String owner,
                boolean isInPK, boolean isOptional) {
            super(holder, propertyName, tableName, dbName, owner, isInPK, isOptional);
        }
        
        
        
        private ReferencePropertyValue oldValue;
      
	    public ReferencePropertyValue getOldValue()
	    {
	        if (oldValue == null) {
	            oldValue = new ReferencePropertyValue(getPropertyHolder(), getPropertyName(), getTableName(), 
	                getDbName(), getOwner(), isPKForeignKeyProperty(), isOptionalFKProperty());
	        }
	        return oldValue;
	    }   

		public Condition wasChanged() {
		    return this.isEqualTo(getOldValue()).not();
	    }


        /**
        Returns true if the metadata is for historical queries
        */
        @Override
        public boolean isOldVersion() {
            return false;
        }

        /**
        Returns true if the metadata is for current values
        */
        @Override
        public boolean isNewVersion() {
            return true;
        }
	}

	public static class ReferencePropertyValue extends ManyToOnePropertyValue<InboundMarketMessageExtReference> {
        public ReferencePropertyValue(
            PropertyHolder holder, String propertyName, String tableName, String dbName, String owner,
                boolean isInPK, boolean isOptional) {
            super(holder, propertyName, tableName, dbName, owner, isInPK, isOptional);
        }
        
        
        // ----------------------------------------------------------------------------
        // Comparisons are made with the isEqualTo methods instead of equals or ==
        // ----------------------------------------------------------------------------
        
        /**
        The isEqualTo returns the condition which covers all columns being equal
        */
        public Condition isEqualTo(InboundMarketMessageExtReference.EntityProperties.ReferencePropertyValue other)    {
        	return privateEqualTo(other);
        }

        public Condition isEqualTo(InboundMarketMessageExtReference_Id id)    {
        	return privateEqualTo(id);
        }

        @Override
        public String getReferencedTableName() {
            return "F1_MKTMSG_IN_EXT_REF";
         }
	}
    
	} // end of class EntityProperties
    

}
