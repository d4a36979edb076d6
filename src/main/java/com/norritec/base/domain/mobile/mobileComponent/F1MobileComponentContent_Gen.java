package com.norritec.base.domain.mobile.mobileComponent;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.SimpleEntityList;
import com.norritec.base.api.lookup.CustomizationOwnerLookup;
import com.norritec.base.support.api.AbstractBusinessEntity;

import java.util.List;

/**
 * Base entity class. Its accessors throw until generated persistence code overrides them. The
 * abstract methods carry the derived rules for content type flags, file name, directory path and
 * content type settings, as implemented in F1MobileComponentContent_Impl.
 */
public abstract class F1MobileComponentContent_Gen extends AbstractBusinessEntity<F1MobileComponentContent> {

	/**
	 * Returns a reference to this object that has the same type as this class.
	 * 
	 * @return this object
	 */
	protected F1MobileComponentContent thisEntity() {
		// The cast succeeds only when the concrete subclass also implements
		// F1MobileComponentContent; otherwise it throws ClassCastException.
		return (F1MobileComponentContent) this;
	}

	/**
	 * Access the <code>Id</code> of an instance.
	 */
	public F1MobileComponentContent_Id getId() {
		// Calling any of these accessors on an instance that the persistence layer has not
		// overridden fails at runtime.
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	/**
	 * CustomizationOwner
	 * <p>
	 * The identifier of the customization owner of the entity.
	 */
	public CustomizationOwnerLookup getCustomizationOwner() {
		// The entity's owner may differ from its parent component's owner; the change handler
		// decides when that is allowed.
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	/**
	 * Business Object Data Area
	 */
	public String getBusinessObjectDataArea() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	/**
	 * API Version
	 */
	public String getF1ApiVersion() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	/**
	 * Set this instance to the state specified by the <code>DataTransferObject</code>.
	 */
	public void setDTO(F1MobileComponentContent_DTO lowestDto) {
		// Both setDTO overloads must be overridden, since the generic one at the end of this class
		// throws as well.
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	/**
	 * Returns a <code>DataTransferObject</code> that contains the state of this instance.
	 */
	public F1MobileComponentContent_DTO getDTO() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	/**
	 * This method should be implemented in subclasses with the following implementation: return
	 * getId().getF1ContentType().is____();
	 */
	public abstract boolean isCss();

	/**
	 * This method should be implemented in subclasses with the following implementation: return
	 * getId().getF1ContentType().is____();
	 */
	public abstract boolean isHtml();

	/**
	 * This method should be implemented in subclasses with the following implementation: return
	 * getId().getF1ContentType().is____();
	 */
	public abstract boolean isPlugIns();

	/**
	 * This method should be implemented in subclasses with the following implementation: return
	 * getId().getF1ContentType().is____();
	 */
	public abstract boolean isUiJavaScript();

	/**
	 * This method should be implemented in subclasses with the following implementation: return
	 * getId().getF1ContentType().is____();
	 */
	public abstract boolean isJavaScript();

	/**
	 * This method should be implemented in subclasses with the following implementation: return
	 * isJavaScript() || isUiJavaScript();
	 */
	public abstract boolean isAnyJavaScript();

	/**
	 * This method should be implemented in subclasses with the following implementation: return
	 * getId().getF1ComponentName().getMobileComponentType();
	 */
	public abstract MobileComponentType getMobileComponentType();

	/**
	 * This method should be implemented in subclasses with the following implementation: return
	 * getMobileComponentType().retrieveContentType(getId().getF1ContentType()).get();
	 */
	public abstract MobileContentType getMobileContentType();

	/**
	 * This method should be implemented in subclasses with the following implementation: String fileName =
	 * getMobileContentType().defaultFileName; if (getMobileContentType().shouldPrefixFileNameWithOwner) { fileName =
	 * getParentOwner().trimmedValue() + fileName; } if (!fileName.isEmpty()) { return fileName; }
	 * 
	 * return getParentComponentName() + "." + getFileExtension();
	 */
	public abstract String getFileName();

	/**
	 * This method should be implemented in subclasses with the following implementation: return
	 * getMobileComponentType().getComponentTypeCode() + getMobileContentType().contentType.trimmedValue();
	 */
	public abstract String getComponentTypeContentTypeKey();

	/**
	 * This method should be implemented in subclasses with the following implementation: return
	 * getMobileContentType().isStoredInSharedFile;
	 */
	public abstract boolean isStoredInSharedFile();

	/**
	 * This method should be implemented in subclasses with the following implementation: return
	 * getMobileContentType().canBeExtended();
	 */
	public abstract boolean canBeExtended();

	/**
	 * This method should be implemented in subclasses with the following implementation: return
	 * getMobileContentType().isOverwritable();
	 */
	public abstract boolean isOverwritable();

	/**
	 * This method should be implemented in subclasses with the following implementation: return
	 * getMobileContentType().excludeFromMainProcessing;
	 */
	public abstract boolean excludeFromMainProcessing();

	/**
	 * This method should be implemented in subclasses with the following implementation: CustomizationOwnerLookup owner
	 * = getCustomizationOwner(); if (canBeExtended() || isOverwritable()) { owner = getParentOwner(); } return
	 * getWWWFolderDirectory() + owner.trimmedValue().toLowerCase() + getMobileContentType().getFolder();
	 */
	public abstract String getDirectoryPath();

	/**
	 * This method should be implemented in subclasses with the following implementation: if (wwwFolderDirectory == null)
	 * { wwwFolderDirectory = getMobileApplicationRootDirectory() + File.separator + "www" + File.separator; } return
	 * wwwFolderDirectory;
	 */
	public abstract String getWWWFolderDirectory();

	/**
	 * Sets this instance to the state specified by the <code>DataTransferObject</code>.
	 */
	public void setDTO(DataTransferObject<F1MobileComponentContent> dto) {
		// Generic counterpart of the typed setDTO above; the two are separate overrides.
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

	/**
	 * This method returns all lists that refer to this entity.
	 */
	public List<SimpleEntityList<F1MobileComponentContent>> getOwningLists() {
		// Returns the lists that refer to this entity; throws until overridden.
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}

}
