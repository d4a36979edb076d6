/*
 * Persistent form of a snapshot related object. It stores five primary-key strings and the
 * maintenance object with its id, and it takes its composite key from the private id held by the
 * base class. The key-value and maintenance-object getters call verifyFreshState before returning,
 * while the setters store values directly. getDTO copies the state into a new DTO, and
 * setAbstractDTOValues applies a DTO back and returns the earlier state for change handling.
 * getReferencedEntityId wraps the inherited lookup in the current session's business-method
 * interceptor notices.
 */
package com.norritec.base.domain.statistics.snapshot;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.SimpleEntityList;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.datatypes.Id;
import com.norritec.base.api.lookup.StatisticsSnapshotRelatedObjectTypeLookup;
import com.norritec.base.domain.common.maintenanceObject.MaintenanceObject;
import com.norritec.base.domain.common.maintenanceObject.MaintenanceObject_Id;
import com.norritec.base.support.api.FrameworkBusinessEntity;
import com.norritec.base.support.api.PersistenceStrategy;
import com.norritec.base.support.context.BusinessMethodInterceptorRegistry;
import com.norritec.base.support.context.FrameworkSession;
import com.norritec.base.support.context.SessionHolder;
import com.norritec.base.support.interception.BusinessMethodInterceptor;
import com.norritec.shared.common.EntityIsArchivedError;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

/**
 * Persistence BusinessComponent information for entity: Statistics Snapshot Related Object
 * 
 */
public class StatisticsSnapshotRelatedObject_Per extends StatisticsSnapshotRelatedObject_Impl implements StatisticsSnapshotRelatedObject, FrameworkBusinessEntity<StatisticsSnapshotRelatedObject> {

    
    private String primaryKeyValue1;
    private String primaryKeyValue2;
    private String primaryKeyValue3;
    private String primaryKeyValue4;
    private String primaryKeyValue5;
    /**
     * Id of the maintenance object, kept next to the entity so that the DTO can carry it as a
     * foreign key; setMaintenanceObject and setAbstractDTOValues keep the two in step.
     */
    private MaintenanceObject_Id _id_maintenanceObject;
    private MaintenanceObject maintenanceObject;
    
    /**
     * Records freshness information at construction, before any getter runs verifyFreshState.
     */
    public StatisticsSnapshotRelatedObject_Per( ) {
        super();
        storePersistentFreshnessInfo( this );
    }

	public StatisticsSnapshotRelatedObject_Id getId() {
        return (StatisticsSnapshotRelatedObject_Id) getPrivateId();
    }

    public void setId( StatisticsSnapshotRelatedObject_Id newId ) {
        setPrivateId( newId );
    }

    public String getPrimaryKeyValue1() {
    	verifyFreshState();
        return this.primaryKeyValue1;
    }
    
    public void setPrimaryKeyValue1( String value ) {
        this.primaryKeyValue1 = value;
    }

    public String getPrimaryKeyValue2() {
    	verifyFreshState();
        return this.primaryKeyValue2;
    }
    
    public void setPrimaryKeyValue2( String value ) {
        this.primaryKeyValue2 = value;
    }

    public String getPrimaryKeyValue3() {
    	verifyFreshState();
        return this.primaryKeyValue3;
    }
    
    public void setPrimaryKeyValue3( String value ) {
        this.primaryKeyValue3 = value;
    }

    public String getPrimaryKeyValue4() {
    	verifyFreshState();
        return this.primaryKeyValue4;
    }
    
    public void setPrimaryKeyValue4( String value ) {
        this.primaryKeyValue4 = value;
    }

    public String getPrimaryKeyValue5() {
    	verifyFreshState();
        return this.primaryKeyValue5;
    }
    
    public void setPrimaryKeyValue5( String value ) {
        this.primaryKeyValue5 = value;
    }

    public MaintenanceObject getMaintenanceObject( ) {
    	verifyFreshState();
        return this.maintenanceObject;
    }

    /**
     * Sets the entity and its id together, so a null value clears both.
     */
    public void setMaintenanceObject( MaintenanceObject theValue ) {
		this.maintenanceObject = theValue;
		if ( theValue == null )
		{
			this._id_maintenanceObject = null;
		}
		else
		{
			this._id_maintenanceObject = theValue.getId();
		}
    }

    public void setDTO( DataTransferObject<StatisticsSnapshotRelatedObject> dto ) {
        setDTOEtc( dto );
    }

    /**
     * Runs one freshness check at the top, then fills a new DTO from the fields directly instead
     * of through the checking getters. The maintenance object is carried only as its id.
     */
    public StatisticsSnapshotRelatedObject_DTO getDTO( ) {
		verifyFreshState();
		StatisticsSnapshotRelatedObject_DTO dto = new StatisticsSnapshotRelatedObject_DTO();

		dto.setId( getId() );

		dto.setPrimaryKeyValue1( this.primaryKeyValue1 );
		dto.setPrimaryKeyValue2( this.primaryKeyValue2 );
		dto.setPrimaryKeyValue3( this.primaryKeyValue3 );
		dto.setPrimaryKeyValue4( this.primaryKeyValue4 );
		dto.setPrimaryKeyValue5( this.primaryKeyValue5 );

		dto.setVersion( getVersion() );
        // Foreign key
        dto.setMaintenanceObjectId( _id_maintenanceObject );
        return dto;
    }

    public String entityName() {
        return "statisticsSnapshotRelatedObject";
    }

    /**
     * Reads this part of the key from the current composite id; the two methods below do the same
     * for the type and the sequence.
     */
    public StatisticsSnapshot fetchIdSnapshot()
    {
        return getId().getSnapshot();
    }


    public StatisticsSnapshotRelatedObjectTypeLookup fetchIdStatisticsSnapshotRelatedObjectType()
    {
        return getId().getStatisticsSnapshotRelatedObjectType();
    }
    

    public BigInteger fetchIdSequence()
    {
        return getId().getSequence();
    }
    

	/**
	 * Returns the snapshot's related-object collection as the only owner when the id resolves to a
	 * snapshot, and an empty list otherwise.
	 */
	public final List<SimpleEntityList<StatisticsSnapshotRelatedObject>> getOwningLists() 
	{
		List<SimpleEntityList<StatisticsSnapshotRelatedObject>> owners = new ArrayList<SimpleEntityList<StatisticsSnapshotRelatedObject>>();
		StatisticsSnapshot myStatisticsSnapshot = getId().getSnapshot();
		if ( myStatisticsSnapshot != null )
		{
			owners.add(myStatisticsSnapshot.getRelatedObjects());
		}
		return owners;

	}

	/**
	 * Applies a DTO to this entity, and a null or NULL private id marks the call as an add. For an
	 * existing entity whose session has change handling enabled, the state before the change is
	 * captured as a DTO and returned; otherwise the method returns null. The fields are copied
	 * only when the persistence strategy asks for it.
	 */
	public DataTransferObject<StatisticsSnapshotRelatedObject> setAbstractDTOValues(DataTransferObject<StatisticsSnapshotRelatedObject> newDto)
    {
        StatisticsSnapshotRelatedObject_DTO dto = (StatisticsSnapshotRelatedObject_DTO)newDto;

		Id id = getPrivateId();
		
        boolean beingAdded = id == null || id.isNull(  );
          
        verifyFreshState();
        
        StatisticsSnapshotRelatedObject_DTO oldDTO = null;
        FrameworkSession frameworkSession = (FrameworkSession)getSession();
        if( !beingAdded && !frameworkSession.isChangeHandlingDisabled() )
        {
            oldDTO = getDTO();
        }
        PersistenceStrategy persistenceStrategy = getPersistenceStrategy();
        // Runs before any field is overwritten, with StatisticsSnapshotRelatedObject_Id.NULL as
        // the placeholder key.
        privateSetAbstractDTOValuesMiddle(beingAdded, StatisticsSnapshotRelatedObject_Id.NULL, dto, persistenceStrategy);

		Id proposedId = dto.getId();
		
		if (persistenceStrategy.shouldSetInternalValuesFromSetDto())
		{
			// A missing or NULL proposed id is stored as null, so a DTO that carries
			// StatisticsSnapshotRelatedObject_Id.NULL leaves the entity without an id.
			id = proposedId == null || proposedId.isNull() ? null : proposedId;
			setPrivateId( id );
						this.primaryKeyValue1 = dto.getPrimaryKeyValue1();
						this.primaryKeyValue2 = dto.getPrimaryKeyValue2();
						this.primaryKeyValue3 = dto.getPrimaryKeyValue3();
						this.primaryKeyValue4 = dto.getPrimaryKeyValue4();
						this.primaryKeyValue5 = dto.getPrimaryKeyValue5();
			
			this._id_maintenanceObject = dto.getMaintenanceObjectId();
			// The foreign key is checked before the maintenance object is fetched.
			validateForeignKeyExists( _id_maintenanceObject );
			try
			{
			 // An archived maintenance object leaves the reference empty, while the id taken from
			 // the DTO is kept.
			 this.maintenanceObject = dto.fetchMaintenanceObject();
			} catch (EntityIsArchivedError e)
			{
			 this.maintenanceObject = null;
			}	
			

		// The version is taken from the DTO only on this branch, where the fields are copied.
		touchVersion(dto.getVersion());
	
		}
		return oldDTO;
    }
	
	@Override
	public EntityId getReferencedEntityId() {
		
        // Looks up the interceptor registered under this method's name and notifies the session
        // before and after the inherited lookup. The finally block sends the return notice even
        // when the lookup throws.
        BusinessMethodInterceptor interceptor = BusinessMethodInterceptorRegistry.get(
                "statisticsSnapshotRelatedObject_getReferencedEntityId()");
         
        FrameworkSession session = (FrameworkSession)SessionHolder.getSession();
         
        session.notifyBusinessMethodIntercepted(interceptor);
        try
        {
        	return super.getReferencedEntityId();
        }
        finally
        {
            session.notifyBusinessMethodReturned(interceptor);
        }
	}

}
