package com.norritec.base.domain.mobile.mobileComponent;

import com.norritec.base.api.lookup.F1ContentTypeLookup;
import com.norritec.base.api.lookup.F1MobileContentExtensionLookup;

import java.io.File;

/**
 * Defines/Specifies the content type definition for a particular @see MobileComponentType
 * for example content types like HTML, CSS, JavaScript, strings etc.. are part of
 * MobileComponentType 
 */
public class MobileContentType {
    /**
     * Content type lookup 
     */
    public F1ContentTypeLookup contentType;
    /** 
     * Equivalent template source to be used in {=getSetting} 
     */
    public String templateSource;
    /** 
     * Folder name with relative path below the current products business Object directory 
     */
    public String folder; 
    /**
     * Allows the specified type of content  to be extended by other layers 
     */
    public F1MobileContentExtensionLookup extensionFlag;
    /**
     * Content type reside in a shared file like strings or constants
     */
    public boolean isStoredInSharedFile = false;
    /**
     * If the file name cannot be derived then the default to be used
     */
    public String defaultFileName = "";
    /**
     * Should only the content within current owner to be processed
     * if there is only one unique content at any given layers
     * The files are grouped by customizationOwner e.g.,
     * All files from current owner are concatenated in one Step 
     * All files from Global owner are concatenated in one Step 
     * All files from CI owner are concatenated in one Step
     * All files from SPL owner are concatenated in one Step 
     */
    public boolean shouldPrefixFileNameWithOwner = false;
    
    /**
     * if the extension type referred is just for the current mobile component 
     * but the value will be uses by other general methods without referring to
     * or combining other content type if any
     */
    public boolean excludeFromMainProcessing = false;

    /**
     * Only the four core attributes are set here; the shared-file, default-name, owner-prefix and
     * exclusion flags keep their field defaults (false or empty) unless assigned afterwards.
     */
    public MobileContentType(F1ContentTypeLookup theType, String theTemplate, String theFolder, F1MobileContentExtensionLookup anExtensionFlag)
    {
        contentType = theType;
        templateSource = theTemplate;
        folder = theFolder;
        extensionFlag = anExtensionFlag;
    }
    
    /**
     * The three extension checks delegate to extensionFlag, so an instance built with a null flag
     * throws NullPointerException on any of them.
     */
    public boolean canBeExtended()
    {
        return extensionFlag.isExtensionAllowed();
    }
    
    public boolean isOverwritable()
    {
        return extensionFlag.isOverwritable();
    }
    
    public boolean extentionNotAllowed()
    {
        return extensionFlag.isExtensionNotAllowed();
    }
    
    public String getDescription()
    {
        return contentType.getLookupValue().fetchLanguageDescription();
    }
    
    /**
     * Method to get the folder of the particular content type
     * 
     * @return the folder, prefixed with a file separator unless it already starts with one
     */
    public String getFolder() {
        String fileSeparator = File.separator;
        // An empty folder makes substring throw StringIndexOutOfBoundsException, so folder must
        // hold at least one character.
        String firstCharacter = folder.substring(0, 1);
        // Either slash counts as a leading separator on any platform. Example: "js" becomes "/js"
        // on Unix, while "/js" or "\js" is returned as is.
        if (firstCharacter.equals("/") || firstCharacter.equals("\\"))
            fileSeparator = "";

        return fileSeparator + folder;
    }
}
