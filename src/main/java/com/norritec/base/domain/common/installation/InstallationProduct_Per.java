/*
 * Holds the persistent state of one installation product in private fields and connects it to the
 * framework's DTO exchange. Each getter first calls verifyFreshState, while setters write their
 * field with no check. getDTO copies the fields out into a new DTO, and setAbstractDTOValues
 * copies a DTO back in and returns the prior state. Parent lookups and the owning list are derived
 * from the composite id, and getCustomizationOwner wraps the inherited call with interceptor
 * notifications.
 */
package com.norritec.base.domain.common.installation;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.SimpleEntityList;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.api.datatypes.Id;
import com.norritec.base.api.lookup.CustomizationOwnerLookup;
import com.norritec.base.api.lookup.ProductStatusLookup;
import com.norritec.base.api.lookup.ProductTypeLookup;
import com.norritec.base.support.api.FrameworkBusinessEntity;
import com.norritec.base.support.api.PersistenceStrategy;
import com.norritec.base.support.context.BusinessMethodInterceptorRegistry;
import com.norritec.base.support.context.FrameworkSession;
import com.norritec.base.support.context.SessionHolder;
import com.norritec.base.support.interception.BusinessMethodInterceptor;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

/**
 * This class has the default persistence logic for the business entity
 * InstallationProduct.
 */
@SuppressWarnings({ "serial", "unused" })
public class InstallationProduct_Per extends InstallationProduct_Impl
		implements InstallationProduct, FrameworkBusinessEntity<InstallationProduct> {

	/* PROPERTY FIELDS */
	private String releaseId;

	private String status;

	private DateTime updateDateTime;

	private BigInteger sortSequence;

	private String buildNbr;

	private String patchNumber;

	private Bool canDisplay;

	private String productName;

	private String releaseIdSuffix;

	private ProductTypeLookup productType;

	private ProductStatusLookup productStatus;

	/* CONSTRUCTOR */
	public InstallationProduct_Per() {
		super();
		// Runs after super() so the freshness info is stored for this instance before any getter
		// calls verifyFreshState.
		this.storePersistentFreshnessInfo(this);
	}

	/* GETTERS */
	public InstallationProduct_Id getId() {
		// The id is kept by the base class as a generic Id and cast on the way out.
		return (InstallationProduct_Id) this.getPrivateId();
	}

	public void setId(InstallationProduct_Id newId) {
		this.setPrivateId(newId);
	}

	public String getReleaseId() {
		// Every property getter follows this pattern: verify freshness first, then return the raw
		// field.
		this.verifyFreshState();
		return releaseId;
	}

	public void setReleaseId(String newValue) {
		// Writes the field directly, so the DTO setters' length limits are not applied on this
		// path.
		this.releaseId = newValue;
	}

	public String getStatus() {
		this.verifyFreshState();
		return status;
	}

	public void setStatus(String newValue) {
		this.status = newValue;
	}

	public DateTime getUpdateDateTime() {
		this.verifyFreshState();
		return updateDateTime;
	}

	public void setUpdateDateTime(DateTime newValue) {
		this.updateDateTime = newValue;
	}

	public BigInteger getSortSequence() {
		this.verifyFreshState();
		return sortSequence;
	}

	public void setSortSequence(BigInteger newValue) {
		this.sortSequence = newValue;
	}

	public String getBuildNbr() {
		this.verifyFreshState();
		return buildNbr;
	}

	public void setBuildNbr(String newValue) {
		this.buildNbr = newValue;
	}

	public String getPatchNumber() {
		this.verifyFreshState();
		return patchNumber;
	}

	public void setPatchNumber(String newValue) {
		this.patchNumber = newValue;
	}

	public Bool getCanDisplay() {
		this.verifyFreshState();
		return canDisplay;
	}

	public void setCanDisplay(Bool newValue) {
		this.canDisplay = newValue;
	}

	public String getProductName() {
		this.verifyFreshState();
		return productName;
	}

	public void setProductName(String newValue) {
		this.productName = newValue;
	}

	public String getReleaseIdSuffix() {
		this.verifyFreshState();
		return releaseIdSuffix;
	}

	public void setReleaseIdSuffix(String newValue) {
		this.releaseIdSuffix = newValue;
	}

	public ProductTypeLookup getProductType() {
		this.verifyFreshState();
		return productType;
	}

	public void setProductType(ProductTypeLookup newValue) {
		this.productType = newValue;
	}

	public ProductStatusLookup getProductStatus() {
		this.verifyFreshState();
		return productStatus;
	}

	public void setProductStatus(ProductStatusLookup newValue) {
		this.productStatus = newValue;
	}

	public void setDTO(DataTransferObject<InstallationProduct> dto) {
		setDTOEtc(dto);
	}

	public InstallationProduct_DTO getDTO() {
		this.verifyFreshState();
		// A new DTO is built on each call; copying releaseId, buildNbr, patchNumber, productName
		// and releaseIdSuffix through its setters applies their length limits, so an over-long
		// field value is handled on the way out.
		InstallationProduct_DTO dto = new InstallationProduct_DTO();
		dto.setId(this.getId());

		dto.setReleaseId(this.releaseId);
		dto.setStatus(this.status);
		dto.setUpdateDateTime(this.updateDateTime);
		dto.setSortSequence(this.sortSequence);
		dto.setBuildNbr(this.buildNbr);
		dto.setPatchNumber(this.patchNumber);
		dto.setCanDisplay(this.canDisplay);
		dto.setProductName(this.productName);
		dto.setReleaseIdSuffix(this.releaseIdSuffix);
		dto.setProductType(this.productType);
		dto.setProductStatus(this.productStatus);

		// The version comes from the base class, not from a field of this class.
		dto.setVersion(this.getVersion());
		return dto;
	}

	public String entityName() {
		return "installationProduct";
	}

	/* ACCESSORS TO OWNING PARENTS */
	public Installation fetchIdInstallationOption() {

		// The parent installation and the customization owner are both parts of the composite id,
		// so these fetches read the id and never a separate field.
		return this.getId().getInstallationOption();
	}

	public CustomizationOwnerLookup fetchIdCustomizationOwner() {

		return this.getId().getCustomizationOwner();
	}

	/* Owning List Logic */
	public final List<SimpleEntityList<InstallationProduct>> getOwningLists() {
		//Table is Related with installation on field Installation Options (InstallationOption).
		List<SimpleEntityList<InstallationProduct>> owners = new ArrayList<>();
		// The only possible owner is the parent installation's products list; when the id yields
		// no installation, an empty list is returned.
		Installation myInstallation = this.getId().getInstallationOption();

		if (myInstallation != null) {
			owners.add(myInstallation.getProducts());
		}

		return owners;
	}

	public DataTransferObject<InstallationProduct> setAbstractDTOValues(DataTransferObject<InstallationProduct> newDto) {
		// Casts the incoming DTO, so a DTO of another entity type fails here with a
		// ClassCastException.
		InstallationProduct_DTO dto = (InstallationProduct_DTO) newDto;
		Id id = this.getPrivateId();
		// A missing id or a null id marks an entity that is being added, for example one that was
		// never stored.
		boolean beingAdded = (id == null) || (id.isNull());
		this.verifyFreshState();
		InstallationProduct_DTO oldDTO = null;
		FrameworkSession frameworkSession = (FrameworkSession) this.getSession();

		// The previous snapshot is taken only for an existing entity while change handling is on;
		// in every other case the method returns null.
		if (!beingAdded && !frameworkSession.isChangeHandlingDisabled()) {
			oldDTO = getDTO();
		}

		PersistenceStrategy persistenceStrategy = this.getPersistenceStrategy();
		// The shared base step runs before any field is copied, with the add flag, the NULL id
		// constant, the DTO and the strategy.
		privateSetAbstractDTOValuesMiddle(beingAdded, InstallationProduct_Id.NULL, dto, persistenceStrategy);
		Id proposedId = dto.getId();

		// When the strategy declines, the fields and the id stay unchanged, but the old snapshot
		// is still returned.
		if (persistenceStrategy.shouldSetInternalValuesFromSetDto()) {
			// A null or null-valued proposed id is stored as plain null, so the next call again
			// sees the entity as being added.
			id = ((proposedId == null) || (proposedId.isNull())) ? null : proposedId;
			this.setPrivateId(id);

			this.releaseId = dto.getReleaseId();
			this.status = dto.getStatus();
			this.updateDateTime = dto.getUpdateDateTime();
			this.sortSequence = dto.getSortSequence();
			this.buildNbr = dto.getBuildNbr();
			this.patchNumber = dto.getPatchNumber();
			this.canDisplay = dto.getCanDisplay();
			this.productName = dto.getProductName();
			this.releaseIdSuffix = dto.getReleaseIdSuffix();
			this.productType = dto.getProductType();
			this.productStatus = dto.getProductStatus();

			touchVersion(dto.getVersion());
		}

		return oldDTO;
	}

	public CustomizationOwnerLookup getCustomizationOwner() {
		BusinessMethodInterceptor interceptor = BusinessMethodInterceptorRegistry.get(
				"installationProduct_getCustomizationOwner()");
		FrameworkSession session = (FrameworkSession) SessionHolder.getSession();

		// The notification is sent before the inherited call, and the finally block sends the
		// matching return notification even if that call throws.
		session.notifyBusinessMethodIntercepted(interceptor);

		try {
			return super.getCustomizationOwner();
		} finally {
			session.notifyBusinessMethodReturned(interceptor);
		}
	}

}
