package com.norritec.base.domain.serviceLevelAgreement.performanceTarget;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.SimpleEntityList;
import com.norritec.base.api.datatypes.Id;
import com.norritec.base.api.lookup.MessageParameterTypeLookup;
import com.norritec.base.support.api.FrameworkBusinessEntity;
import com.norritec.base.support.api.PersistenceStrategy;
import com.norritec.base.support.context.FrameworkSession;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

/**
 * Child entity of the Performance Target Log.  The id of this child consists of the parent PerformanceTargetLog
 * and the sequence number of this message parameter.
 */
public class PerformanceTargetLogParameter_Per
	extends PerformanceTargetLogParameter_Impl
	implements PerformanceTargetLogParameter, FrameworkBusinessEntity<PerformanceTargetLogParameter>

{


	/**
	 * The property values held by this instance.
	 */
	private MessageParameterTypeLookup messageParameterType ;
	private String messageParameterValue ;


	/**
	 * Constructor.
	 */
	public PerformanceTargetLogParameter_Per(){
		// Freshness is recorded at construction. The getters and getDTO check it through
		// verifyFreshState before returning values.
		storePersistentFreshnessInfo(this);
	}

	/**
	 * Return the Id for this instance.
	 */
	@Override
	public PerformanceTargetLogParameter_Id getId() {
		return (PerformanceTargetLogParameter_Id)getPrivateId();
	}
	public void setId(PerformanceTargetLogParameter_Id newId) {
		this.setPrivateId(newId);
	}



	@Override
	public MessageParameterTypeLookup getMessageParameterType() {
		verifyFreshState();
		return messageParameterType;
	}
	public void setMessageParameterType(MessageParameterTypeLookup value) {
	 // The setters assign directly and skip the freshness check that the getters apply.
	 this.messageParameterType = value ;
	}

	@Override
	public String getMessageParameterValue() {
		verifyFreshState();
		return messageParameterValue;
	}
	public void setMessageParameterValue(String value) {
	 this.messageParameterValue = value ;
	}


	/**
	 * Sets this entity's values from the given DTO.
	 */
	@Override
	public void setDTO(DataTransferObject<PerformanceTargetLogParameter> dto){
		setDTOEtc(dto);
	}


	/**
	 * Return the data transfer object of the most specific type applicable for this instance.
	 */
	@Override
	public PerformanceTargetLogParameter_DTO getDTO(){
	 	// After a single freshness check, the fields are copied directly rather than through the
	 	// checking getters.
	 	verifyFreshState();
		PerformanceTargetLogParameter_DTO dto = new PerformanceTargetLogParameter_DTO();
		dto.setId( getId() );
		dto.setMessageParameterType(this.messageParameterType);
		dto.setMessageParameterValue(this.messageParameterValue);
		dto.setVersion(getVersion());
		return dto;
	}


	/**
	 * @return entity name.
	 */
	@Override
	public String entityName(){
		return "performanceTargetLogParameter";
	}

	/**
	 * Fetch the objects referenced by this entity's Id fields.
	 */

	@Override
	public PerformanceTargetLog fetchIdPerformanceTargetLog() {
		return getId().getPerformanceTargetLog();
	}

	@Override
	public BigInteger fetchIdMessageParameterSequence() {
		return getId().getMessageParameterSequence();
	}



	@Override
	public final List<SimpleEntityList<PerformanceTargetLogParameter>> getOwningLists() {
		List<SimpleEntityList<PerformanceTargetLogParameter>> owners = new ArrayList<SimpleEntityList<PerformanceTargetLogParameter>>();

		// The only owning list is the parent log's parameter list. When there is no parent log,
		// the result is an empty list.
		PerformanceTargetLog myPerformanceTargetLog = getId().getPerformanceTargetLog();
		if( myPerformanceTargetLog != null){
			owners.add( myPerformanceTargetLog.getParameters() );
		}
		return owners;
	}


	/**
	 * Populates this instance from the passed in instance which might
	 * be a DTO.
	 */
	@Override
	public DataTransferObject<PerformanceTargetLogParameter> setAbstractDTOValues(DataTransferObject<PerformanceTargetLogParameter>newDto) {
	
		PerformanceTargetLogParameter_DTO dto = (PerformanceTargetLogParameter_DTO)newDto;
		
		Id id = getPrivateId();
		// A null or NULL id means the entity is being added.
		boolean beingAdded = (id == null || id.isNull());
		verifyFreshState();
		PerformanceTargetLogParameter_DTO oldDTO = null;
		FrameworkSession frameworkSession = (FrameworkSession) getSession();
		// Old values are captured only for a change made while change handling is enabled. On an
		// add, oldDTO stays null.
		if(!beingAdded && !frameworkSession.isChangeHandlingDisabled()) {
			oldDTO = this.getDTO();
		}

		PersistenceStrategy persistenceStrategy = getPersistenceStrategy();

		// This runs before any field is overwritten, so it still sees this instance's previous
		// values.
		privateSetAbstractDTOValuesMiddle(beingAdded, PerformanceTargetLogParameter_Id.NULL, dto, persistenceStrategy );

		Id proposedId = dto.getId();

		if( persistenceStrategy.shouldSetInternalValuesFromSetDto() ) {


			// A NULL proposed id is stored as null, never as the NULL constant.
			id = proposedId != null && !proposedId.isNull() ? proposedId : null;
			this.setPrivateId(id);

			messageParameterType = dto.getMessageParameterType();
			messageParameterValue = dto.getMessageParameterValue();


			touchVersion(dto.getVersion());

		}
		// Returns the values from before the change, or null when adding or when change handling
		// is disabled.
		return oldDTO;
	}



}//EOC
