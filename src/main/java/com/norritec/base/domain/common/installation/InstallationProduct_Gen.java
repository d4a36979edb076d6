package com.norritec.base.domain.common.installation;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.SimpleEntityList;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.api.lookup.CustomizationOwnerLookup;
import com.norritec.base.api.lookup.ProductStatusLookup;
import com.norritec.base.api.lookup.ProductTypeLookup;
import com.norritec.base.support.api.AbstractBusinessEntity;

import java.math.BigInteger;
import java.util.List;

/**
 * Entity: Installation Products  Entity for storing the products that are installed
 */
@SuppressWarnings("serial")
public abstract class InstallationProduct_Gen extends AbstractBusinessEntity<InstallationProduct> {
	/**
	 * The cast holds only for subclasses that also implement InstallationProduct, as
	 * InstallationProduct_Per does.
	 */
	protected InstallationProduct thisEntity() {
		return (InstallationProduct) this;
	}

	/**
	 * Gets the ID.
	 */
	public InstallationProduct_Id getId() {
		// Every accessor in this class throws. A concrete subclass must override each one, or the
		// call fails at runtime with UnsupportedOperationException.
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	/**
	 * Gets the Release Sequence ID property value.
	 */
	public String getReleaseId() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	/**
	 * Gets the Status Code property value.
	 */
	public String getStatus() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	/**
	 * Gets the Updated Date/Time property value.
	 */
	public DateTime getUpdateDateTime() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	/**
	 * Gets the Sort Sequence property value.
	 */
	public BigInteger getSortSequence() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	/**
	 * Gets the Build Number property value.
	 */
	public String getBuildNbr() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	/**
	 * Gets the Patch Number property value.
	 */
	public String getPatchNumber() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	/**
	 * Gets the Display on Query Zoom Box? property value.
	 */
	public Bool getCanDisplay() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	/**
	 * Gets the Product Name property value.
	 */
	public String getProductName() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	/**
	 * Gets the Release ID Suffix property value.
	 */
	public String getReleaseIdSuffix() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	/**
	 * Gets the Product Type Flag property value.
	 */
	public ProductTypeLookup getProductType() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	/**
	 * Gets the Supported Status property value.
	 */
	public ProductStatusLookup getProductStatus() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	/**
	 * Sets the data transfer object to be used by this entity.
	 */
	public void setDTO(InstallationProduct_DTO lowestDto) {
		// Typed overload, separate from the generic setDTO below. Overriding one does not cover
		// the other.
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	/**
	 * Returns the most-derived DTO instance.  NOTE: The DTO may be shared; clients must not
	 * modify it or any of its contents.
	 */
	@Override
	public InstallationProduct_DTO getDTO() {
		// Overridden in InstallationProduct_Per, where each call builds a fresh DTO.
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	/**
	 * Returns the Customization ID property.
	 */
	public abstract CustomizationOwnerLookup getCustomizationOwner();

	/**
	 * Sets the data transfer object to be used by this entity.
	 */
	@Override
	public void setDTO(DataTransferObject<InstallationProduct> dto) {
		// InstallationProduct_Per overrides this and delegates to setDTOEtc.
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	/**
	 * Returns the generated SimpleEntityLists to which this entity might belong.  If the framework creates
	 * this entity because data is being returned from a query, it will add this entity to the appropriate
	 * SimpleEntityLists.
	 * 
	 * The application should treat this as read-only; if it modifies the array or any of the values inside
	 * it, the system will fail in unpredictable ways.
	 */
	public List<SimpleEntityList<InstallationProduct>> getOwningLists() {
		// InstallationProduct_Per returns the parent Installation's products list, or an empty
		// list when there is no parent.
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

}
