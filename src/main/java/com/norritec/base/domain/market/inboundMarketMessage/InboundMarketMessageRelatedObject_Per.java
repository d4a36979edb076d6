package com.norritec.base.domain.market.inboundMarketMessage;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.SimpleEntityList;
import com.norritec.base.api.datatypes.Id;
import com.norritec.base.api.lookup.MarketRelatedObjectTypeLookup;
import com.norritec.base.domain.common.maintenanceObject.MaintenanceObject;
import com.norritec.base.domain.common.maintenanceObject.MaintenanceObject_Id;
import com.norritec.base.support.api.FrameworkBusinessEntity;
import com.norritec.base.support.api.PersistenceStrategy;
import com.norritec.base.support.context.FrameworkSession;
import com.norritec.shared.common.EntityIsArchivedError;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

/**
 * Implementation class for inboundMarketMessageRelatedObject
 */
public class InboundMarketMessageRelatedObject_Per extends InboundMarketMessageRelatedObject_Impl implements InboundMarketMessageRelatedObject, FrameworkBusinessEntity<InboundMarketMessageRelatedObject>
{
	/**
	 * Freshness info is stored at construction, so it exists before any getter runs
	 * verifyFreshState.
	 */
	public InboundMarketMessageRelatedObject_Per()
	{
		storePersistentFreshnessInfo(this);	
	}

	/**
	 * <p>
	 * The compound id consisting of marketMessage, marketRelatedObjectType, sequence
	 * </p>
	 * @return InboundMarketMessageRelatedObject_Id
	 */
	@Override
	public InboundMarketMessageRelatedObject_Id getId() {

		return (InboundMarketMessageRelatedObject_Id) getPrivateId();
	}

	/**
	 * Sets the Id property.
	 * @param newId - instance of InboundMarketMessageRelatedObject_Id.
	 */
	public void setId( InboundMarketMessageRelatedObject_Id newId ) {
		setPrivateId(newId);
	}

	// Normal Fields

	private String primaryKeyValue1;
	private String primaryKeyValue3;
	private String primaryKeyValue5;
	private String primaryKeyValue2;
	private String primaryKeyValue4;

	// Many-to-one Foreign Keys as Attributes

	private MaintenanceObject_Id _id_maintenanceObject;

	// Foreign Keys as Entities

	private MaintenanceObject maintenanceObject;

	// Normal Fields

	/**
	 * <p>
	 * The value of the first field to use in the primary key.
	 * </p>
	 * @return String
	 */
	@Override
	public String getPrimaryKeyValue1() {
		// Getters check freshness before reading; the setters below do not.
		verifyFreshState();
		return primaryKeyValue1;
	}

	/**
	 * Sets the PrimaryKeyValue1 property.
	 * @param value - instance of java.lang.String.
	 */
	public void setPrimaryKeyValue1( String value ) 
	{
		
		// Sets the field only; no freshness check and no version change.
		primaryKeyValue1 = value;
	}

	/**
	 * <p>
	 * The value of the third field to use in the primary key.
	 * </p>
	 * @return String
	 */
	@Override
	public String getPrimaryKeyValue3() {
		verifyFreshState();
		return primaryKeyValue3;
	}

	/**
	 * Sets the PrimaryKeyValue3 property.
	 * @param value - instance of java.lang.String.
	 */
	public void setPrimaryKeyValue3( String value ) 
	{
		
		primaryKeyValue3 = value;
	}

	/**
	 * <p>
	 * The value of the fifth field to use in the primary key.
	 * </p>
	 * @return String
	 */
	@Override
	public String getPrimaryKeyValue5() {
		verifyFreshState();
		return primaryKeyValue5;
	}

	/**
	 * Sets the PrimaryKeyValue5 property.
	 * @param value - instance of java.lang.String.
	 */
	public void setPrimaryKeyValue5( String value ) 
	{
		
		primaryKeyValue5 = value;
	}

	/**
	 * <p>
	 * The value of the second field to use in the primary key.
	 * </p>
	 * @return String
	 */
	@Override
	public String getPrimaryKeyValue2() {
		verifyFreshState();
		return primaryKeyValue2;
	}

	/**
	 * Sets the PrimaryKeyValue2 property.
	 * @param value - instance of java.lang.String.
	 */
	public void setPrimaryKeyValue2( String value ) 
	{
		
		primaryKeyValue2 = value;
	}

	/**
	 * <p>
	 * The value of the fourth field to use in the primary key.
	 * </p>
	 * @return String
	 */
	@Override
	public String getPrimaryKeyValue4() {
		verifyFreshState();
		return primaryKeyValue4;
	}

	/**
	 * Sets the PrimaryKeyValue4 property.
	 * @param value - instance of java.lang.String.
	 */
	public void setPrimaryKeyValue4( String value ) 
	{
		
		primaryKeyValue4 = value;
	}

	// Many-to-one Associations 

	/**
	 * <p>
	 * This is the maintenance objects that uniquely identifies the related object record.
	 * </p>
	 * @return MaintenanceObject
	 */
	@Override
	public MaintenanceObject getMaintenanceObject() {
		verifyFreshState();
		return maintenanceObject;
	}

	/**
	 * Sets the MaintenanceObject property.
	 * @param theValue - instance of MaintenanceObject.
	 */
	public void setMaintenanceObject( MaintenanceObject theValue ) {

		// Keeps _id_maintenanceObject in step with the entity; a null value clears both.
		maintenanceObject = theValue;
		if (theValue == null) {
			_id_maintenanceObject = null;
		}
		else {
			_id_maintenanceObject = theValue.getId();
		}
	}

	/**
	 * Calls setDTOEtc.
	 */
	@Override
	public void setDTO(DataTransferObject<InboundMarketMessageRelatedObject> dto)
	{
		// All DTO handling goes through setDTOEtc.
		setDTOEtc(dto);
	}

	/**
	 * Gets instances of required DTO.
	 * @return InboundMarketMessageRelatedObject_DTO
	 */
	@Override
	public InboundMarketMessageRelatedObject_DTO getDTO()
	{
		// Built from the fields, so it reflects the state before any pending DTO is applied.
		verifyFreshState();
		InboundMarketMessageRelatedObject_DTO dto = new InboundMarketMessageRelatedObject_DTO();
		dto.setId(getId());
		dto.setPrimaryKeyValue1(primaryKeyValue1);
		dto.setPrimaryKeyValue3(primaryKeyValue3);
		dto.setPrimaryKeyValue5(primaryKeyValue5);
		dto.setPrimaryKeyValue2(primaryKeyValue2);
		dto.setPrimaryKeyValue4(primaryKeyValue4);
		dto.setVersion(getVersion());

		// Passes the id rather than the entity, so an archived maintenance object, held here as
		// null, still keeps its id in the DTO.
		dto.setMaintenanceObjectId(_id_maintenanceObject);

		return dto;
	}

	/**
	 *  Returns the entity name.
	 */
	@Override
	public String entityName()
	{
		return "inboundMarketMessageRelatedObject";
	}

	/**
	 * Returns the id property of the entity
	 * @return com.norritec.base.domain.market.inboundMarketMessage.InboundMarketMessage
	 */
	@Override
	public InboundMarketMessage fetchIdMarketMessage()
	{
		// Requires an id; getId() is null after a DTO with a null or null-valued id has been
		// applied.
		return getId().getMarketMessage();
	}

	/**
	 * Returns the id property of the entity
	 * @return com.norritec.base.api.lookup.MarketRelatedObjectTypeLookup
	 */
	@Override
	public MarketRelatedObjectTypeLookup fetchIdMarketRelatedObjectType()
	{
		return getId().getMarketRelatedObjectType();
	}

	/**
	 * Returns the id property of the entity
	 * @return java.math.BigInteger
	 */
	@Override
	public BigInteger fetchIdSequence()
	{
		return getId().getSequence();
	}

	/**
	 * Gets lists to contain this entity.
	 * @return List<SimpleEntityList<InboundMarketMessageRelatedObject>>
	 */
	@Override
	public final List<SimpleEntityList<InboundMarketMessageRelatedObject>> getOwningLists()
	{
		List<SimpleEntityList<InboundMarketMessageRelatedObject>> owners = 
			new ArrayList<SimpleEntityList<InboundMarketMessageRelatedObject>>();
		// With no parent message the result is an empty list, never null.
		InboundMarketMessage myInboundMarketMessage = getId().getMarketMessage();
		if (myInboundMarketMessage != null)
		{
			// Only the parent's related objects list owns this entity.
			owners.add(myInboundMarketMessage.getRelatedObjects());
		}
		return owners;
	}

	/**
	 * Calls the middle methods then sets new values from dto and calls last methods.
	 * @param newDto - instance of DataTransferObject<InboundMarketMessageRelatedObject>.
	 */
	@Override
	public DataTransferObject<InboundMarketMessageRelatedObject> setAbstractDTOValues( DataTransferObject<InboundMarketMessageRelatedObject> newDto ) 
	{
		InboundMarketMessageRelatedObject_DTO dto 		= (InboundMarketMessageRelatedObject_DTO) newDto;
		Id			id			= getPrivateId();
		// Both a missing id and a null-valued id count as an add.
		boolean     beingAdded  = id == null || id.isNull();
		verifyFreshState();
		InboundMarketMessageRelatedObject_DTO oldDTO      = null;
		FrameworkSession  frameworkSession = (FrameworkSession)getSession();
		// Adds and sessions with change handling disabled yield no old DTO, so the caller gets
		// null.
		if (beingAdded || frameworkSession.isChangeHandlingDisabled())
		{
		 	oldDTO = null;
		} 
		else 
		{
			// we must do this before we change the entity, since we can't now differentiate the "before" and "after" states later (might be the same object, depending)
			oldDTO = getDTO();
		}
		// Read once, so the middle step and the check below use the same strategy.
		PersistenceStrategy existingPersistenceStrategy = getPersistenceStrategy();
		privateSetAbstractDTOValuesMiddle(beingAdded, InboundMarketMessageRelatedObject_Id.NULL, dto, existingPersistenceStrategy);
		Id proposedId = dto.getId();
		if (existingPersistenceStrategy.shouldSetInternalValuesFromSetDto())
		{
			// A null-valued proposed id is stored as null, so a later call again treats the entity
			// as being added.
			id = (  proposedId==null || proposedId.isNull() ? null : proposedId );
			setPrivateId(id);

			primaryKeyValue1 = dto.getPrimaryKeyValue1();
			primaryKeyValue3 = dto.getPrimaryKeyValue3();
			primaryKeyValue5 = dto.getPrimaryKeyValue5();
			primaryKeyValue2 = dto.getPrimaryKeyValue2();
			primaryKeyValue4 = dto.getPrimaryKeyValue4();

			_id_maintenanceObject = dto.getMaintenanceObjectId();
			// The id is checked before the entity is fetched from the DTO.
			validateForeignKeyExists(_id_maintenanceObject);

			// An archived maintenance object is kept as no entity.
			try 
			{
				maintenanceObject = dto.fetchMaintenanceObject();
			} 
			catch(EntityIsArchivedError error)
			{
				// Only the entity is cleared; _id_maintenanceObject keeps the id from the DTO.
				maintenanceObject = null;
			}

			// Applied last, after every field from the DTO is set.
			touchVersion(dto.getVersion());
		}
		return oldDTO;
	}

}
