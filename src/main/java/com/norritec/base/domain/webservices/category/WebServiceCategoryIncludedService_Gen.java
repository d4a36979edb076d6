package com.norritec.base.domain.webservices.category;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.SimpleEntityList;
import com.norritec.base.api.lookup.CustomizationOwnerLookup;
import com.norritec.base.domain.common.maintenanceObject.MaintenanceObject;
import com.norritec.base.support.api.AbstractBusinessEntity;

import java.util.List;

@SuppressWarnings("unused")
public abstract class WebServiceCategoryIncludedService_Gen extends AbstractBusinessEntity<WebServiceCategoryIncludedService> {
	
	/**
	 * Cast the entity to WebServiceCategoryIncludedService.
	 * 
	 * @return	A cast instance of the entity.
	 */
	protected WebServiceCategoryIncludedService thisEntity() {
		// The cast only succeeds because concrete subclasses such as
		// WebServiceCategoryIncludedService_Per also implement WebServiceCategoryIncludedService.
		return (WebServiceCategoryIncludedService) this;
	}
	
	/**
	 * This method should be overridden by generated persistence code.
	 * @return The id of the entity
	 */
	@SuppressWarnings("unchecked")
	public WebServiceCategoryIncludedService_Id getId() {
		// With no override, asking for the id fails at once instead of quietly giving back null.
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	/**
	* This method should be overridden by generated persistence code.<br>
	* @return java.lang.String
	* <p>
	* Business name: Primary Key Value 1<br>
	*/
	public String getPrimaryKeyValue1() {
	
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}
	
	/**
	* This method should be overridden by generated persistence code.<br>
	* @return CustomizationOwnerLookup
	* <p>
	* Business name: Customization Owner<br>
	*/
	public CustomizationOwnerLookup getCustomizationOwner() {
	
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}
	
	/**
	* This method should be overridden by generated persistence code.<br>
	* @return MaintenanceObject
	* <p>
	* Business name: Maintenance Object<br>
	*/
	public MaintenanceObject getMaintenanceObject() {
	
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}
	
	/**
	 * Copy the entity's persistent values from the DTO.
	 * This method should be overridden by generated persistence code.
	 * 
	 * @param dto	dto
	 */
	public void setDTO(WebServiceCategoryIncludedService_DTO dto) {
	
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}
	
	/**
	 * Return a new DTO object containing the persistent values of the entity.
	 * This method should be overridden by generated persistence code.
	 */
	@Override
	public WebServiceCategoryIncludedService_DTO getDTO() {
	
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}
	
	/**
	 * Set the entity's values from the supplied DTO.
	 * This method should be overridden by generated persistence code.
	 * 
	 * @param	dto
	 */
	@Override
	public void setDTO( DataTransferObject<WebServiceCategoryIncludedService> dto) {
	
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	
	/**
	 * Get the SimpleEntityLists that this object is a member of.
	 * This method should be overridden by generated persistence code.
	 * 
	 * @return a list of lists that this object is a member of.
	 */
	public List<SimpleEntityList<WebServiceCategoryIncludedService>> getOwningLists() {
	
		// WebServiceCategoryIncludedService_Per overrides this as final.
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

}
