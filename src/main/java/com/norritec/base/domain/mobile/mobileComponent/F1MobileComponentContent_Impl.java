/*
 * Supplies the derived behaviour of a mobile component content entity: content-type tests, flags
 * taken from the matching MobileContentType, and the file name and directory path for the content
 * under the mobile application's www folder. Most answers go through getMobileContentType, which
 * looks this row's content type up in its parent component's type. The www folder path is built
 * from an application property on first use and cached per instance.
 */
package com.norritec.base.domain.mobile.mobileComponent;

import com.norritec.base.api.lookup.CustomizationOwnerLookup;
import com.norritec.base.domain.mobile.MessageRepository;
import com.norritec.shared.common.StringUtilities;
import com.norritec.shared.environ.ApplicationProperties;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.io.File;

public class F1MobileComponentContent_Impl extends F1MobileComponentContent_Gen {

	private static final String MOBILE_APPLICATION_DIRECTORY = "com.oracle.ouaf.mobile.appdir";

	private static final String WWW_FOLDER_PATH = "www";

	private static final Logger logger = LoggerFactory.getLogger(F1MobileComponentContent.class);

	private String wwwFolderDirectory = null;

	public boolean isCss() {
		return getId().getF1ContentType().isCss();
	}

	public boolean isHtml() {
		return getId().getF1ContentType().isHtml();
	}

	public boolean isPlugIns() {
		return getId().getF1ContentType().isPlugIns();
	}

	public boolean isUiJavaScript() {
		return getId().getF1ContentType().isUiJavaScript();
	}

	public boolean isJavaScript() {
		return getId().getF1ContentType().isJavaScript();
	}

	public boolean isAnyJavaScript() {
		return isJavaScript() || isUiJavaScript();
	}

	/**
	 * Checks CSS, then HTML, then either JavaScript flavour; any other type gives an empty
	 * extension, and the name built in getFileName then ends in a bare dot.
	 */
	private String getFileExtension() {
		if (this.isCss()) {
			return "css";
		}
		if (this.isHtml()) {
			return "html";
		}
		if (this.isAnyJavaScript()) {
			return "js";
		}
		return "";
	}

	public MobileComponentType getMobileComponentType() {
		return getId().getF1ComponentName().getMobileComponentType();
	}

	public MobileContentType getMobileContentType() {
		// Optional.get throws NoSuchElementException when the component type does not list this
		// content type, so every method below that calls this one needs the type to be listed.
		return getMobileComponentType().retrieveContentType(getId().getF1ContentType()).get();
	}

	/**
	 * A non-empty default name wins, prefixed by the parent component's trimmed owner when the
	 * content type asks for it. The prefix is added even to an empty default, so the result is
	 * then non-empty whenever the owner is. Otherwise the name is built from the component name
	 * and extension: component MyComp with CSS content gives MyComp.css.
	 */
	public String getFileName() {
		String fileName = getMobileContentType().defaultFileName;
		if (getMobileContentType().shouldPrefixFileNameWithOwner) {
			fileName = getParentOwner().trimmedValue() + fileName;
		}
		if (!fileName.isEmpty()) {
			return fileName;
		}

		return getParentComponentName() + "." + this.getFileExtension();
	}

	public String getComponentTypeContentTypeKey() {
		return getMobileComponentType().getComponentTypeCode() + getMobileContentType().contentType.trimmedValue();
	}

	private String getParentComponentName() {
		return getId().getF1ComponentName().getComponentName();
	}

	private CustomizationOwnerLookup getParentOwner() {
		return getId().getF1ComponentName().getCustomizationOwner();
	}

	public boolean isStoredInSharedFile() {
		return getMobileContentType().isStoredInSharedFile;
	}

	public boolean canBeExtended() {
		return getMobileContentType().canBeExtended();
	}

	public boolean isOverwritable() {
		return getMobileContentType().isOverwritable();
	}

	public boolean excludeFromMainProcessing() {
		return getMobileContentType().excludeFromMainProcessing;
	}

	/**
	 * Extendable or overwritable content uses the parent component's owner instead of this row's
	 * own owner, so it shares the component's folder. Example on a Unix path: root /app and owner
	 * "ABC " give /app/www/abc followed by the content type's folder.
	 */
	public String getDirectoryPath() {
		CustomizationOwnerLookup owner = getCustomizationOwner();
		if (canBeExtended() || isOverwritable()) {
			owner = getParentOwner();
		}
		return getWWWFolderDirectory() + owner.trimmedValue().toLowerCase() + getMobileContentType().getFolder();
	}

	/**
	 * Computed once per instance; later calls return the cached string without reading the
	 * property again.
	 */
	public String getWWWFolderDirectory() {

		if (wwwFolderDirectory == null) {
			wwwFolderDirectory = getMobileApplicationRootDirectory() + File.separator + WWW_FOLDER_PATH + File.separator;
		}
		return wwwFolderDirectory;
	}

	/**
	 * A missing or empty property is logged and added as an error on the entity, and the value
	 * read is still returned to the caller.
	 */
	private String getMobileApplicationRootDirectory() {
		String mobileRootDirectory = ApplicationProperties.getNullableProperty(MOBILE_APPLICATION_DIRECTORY);
		if (StringUtilities.isEmptyOrNull(mobileRootDirectory)) {
			logger.error(MessageRepository.couldNotDetermineMobAppDirProperty());
			this.addError(MessageRepository.couldNotDetermineMobAppDirProperty());
		}
		return mobileRootDirectory;
	}

}
