package com.norritec.base.domain.webservices.category;

import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.support.api.AbstractEntityList;
import com.norritec.base.support.context.SessionHolder;

import java.math.BigInteger;
import java.util.Set;

public class WebServiceCategoryIncludedServices_Gen extends AbstractEntityList<WebServiceCategoryIncludedService> implements WebServiceCategoryIncludedServices {
	/**
	 *	Constructor
	 */
	public WebServiceCategoryIncludedServices_Gen(BusinessEntity owner, Set<WebServiceCategoryIncludedService> theSet) {
		super(owner, theSet);
	}
	
	/**
	 * Return the owning WebServiceCategory
	 */
	@Override
	public WebServiceCategory getOwner() {
		return (WebServiceCategory)this.getAbstractOwner();
	}

	/**
	 *	Add a new child built from the DTO, with an id made of the owner and the given sequence
	 */
	@Override
	public WebServiceCategoryIncludedService add(WebServiceCategoryIncludedService_DTO childDTO, BigInteger sequence) {
		// The category part always comes from the owner, so any category in the DTO's id is
		// replaced. The sequence can be null when it comes from add(DataTransferObject).
		WebServiceCategoryIncludedService_Id childId = new WebServiceCategoryIncludedService_Id(this.getOwner().getId(), sequence);
		// The id must be set before newEntity so the entity is created with this key.
		childDTO.setId(childId);
		WebServiceCategoryIncludedService child = childDTO.newEntity();
		this.add(child);
		
		return child;
	}

	/**
	 *	Add a new child built from the DTO, keeping the sequence of the DTO's id if it has one
	 */
	@Override
	public WebServiceCategoryIncludedService add(DataTransferObject dto) {
		WebServiceCategoryIncludedService_DTO childDTO = (WebServiceCategoryIncludedService_DTO)dto;
		
		WebServiceCategoryIncludedService_Id passedChildId = (WebServiceCategoryIncludedService_Id)childDTO.getId();
		// Only the sequence of the passed id is kept. A DTO with no id gives a null sequence.
		BigInteger idValue = (passedChildId == null) ? null : (BigInteger)passedChildId.getSequence();
		WebServiceCategoryIncludedService child = add(childDTO, idValue);
		return child;
	}

	/**
	 *	This add method supports adding anonymous entities
	 */
	@Override
	public boolean add(WebServiceCategoryIncludedService child) {
		return safeAdd(child);
	}

	/**
	 * This remove method supports removing existing or anonymous entities
	 */
	@Override
	public boolean remove(WebServiceCategoryIncludedService child) {
		return safeRemove(child);
	}

	/**
	 * This remove method is for access to entities by Id. It simply fetches the entity and calls remove(entity)
	 */
	@Override
	public boolean remove(WebServiceCategoryIncludedService_Id childId) {
		// The entity is fetched first, and removal then goes through safeRemove like any other
		// remove.
		return this.remove(childId.getEntity());
	}

	/**
	 * This remove method is for access to entities by Id. It simply fetches the entity and calls remove(entity)
	 */
	@Override
	public boolean remove(EntityId anId) {
		return this.remove((WebServiceCategoryIncludedService)anId.getEntity());
	}

	/**
	 *  Create a new, empty child DTO from the current session.
	 */
	@Override
	public WebServiceCategoryIncludedService_DTO newChildDTO() {
		// Needs a session reachable through SessionHolder on the current thread.
		return (WebServiceCategoryIncludedService_DTO)SessionHolder.getSession().createDTO(WebServiceCategoryIncludedService.class);
	}

}
