package com.norritec.base.domain.webservices.category;

import com.norritec.base.api.SimpleEntityList;

import java.math.BigInteger;

/**
 * Child list of a category's included services. Each child id is the owner's id plus a sequence.
 */
public interface WebServiceCategoryIncludedServices extends SimpleEntityList<WebServiceCategoryIncludedService> {
	
	/**
	 * Return the owning WebServiceCategory
	 */
	public WebServiceCategory getOwner();

	/**
	 * Creates an empty DTO ready to pass to add.
	 */
	public WebServiceCategoryIncludedService_DTO newChildDTO();
	
	/**
	 *	Add a new child built from the DTO, with an id made of the owner and the given sequence
	 */
	public WebServiceCategoryIncludedService add(WebServiceCategoryIncludedService_DTO childDTO, BigInteger sequence);

	/**
	 *	This add method supports adding anonymous entities
	 */
	public boolean add(WebServiceCategoryIncludedService child);

	/**
	 * This remove method supports removing existing or anonymous entities
	 */
	public boolean remove(WebServiceCategoryIncludedService child);
	
	/**
	 * This remove method is for access to entities by Id.
	 */
	public boolean remove(WebServiceCategoryIncludedService_Id childId);

}
