package com.norritec.base.domain.mobile.mobileComponent;

import com.norritec.base.api.GenericBusinessComponent;
import com.norritec.base.api.businessObject.BusinessObjectDispatcher;
import com.norritec.base.api.businessObject.BusinessObjectInstance;
import com.norritec.base.api.businessObject.COTSInstanceList;
import com.norritec.base.api.businessObject.COTSInstanceListNode;
import com.norritec.base.api.businessObject.COTSInstanceNode;
import com.norritec.base.api.lookup.F1ContentTypeLookup;
import com.norritec.base.api.lookup.F1MobileContentExtensionLookup;
import com.norritec.base.domain.common.businessObject.BusinessObject_Id;
import com.norritec.base.domain.common.extendedLookupValue.ExtendedLookupValue;
import com.norritec.base.domain.common.extendedLookupValue.ExtendedLookupValue_Id;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

/**
 * <p>
 * Mobile component type backed by an extended lookup value, with its valid content types.
 * </p>
 */
public class MobileComponentType_Impl extends GenericBusinessComponent implements MobileComponentType {

    /**
     * Set by setMobileComponentType. getDescription, getComponentTypeCode and the is... checks all
     * read it, so it must be set first.
     */
    private ExtendedLookupValue mobileComponentTypeEntity;
    /**
     * Read on first use and then reused for every later XPath lookup.
     */
    private BusinessObjectInstance theBusinessObjectInstance;
    /**
     * initializeContentCollection appends rows here. Nothing in this class removes them.
     */
    private List<MobileContentType> mobileContentTypes = new ArrayList<MobileContentType>();

    /**
     * Business object code that forms the first half of the extended lookup value id.
     */
    private static final String MOB_COMP_TYPE_BO = "F1-MobileCompType";
    /**
     * Element names and XPaths within that business object's data.
     */
    private static final String CONTENT_TYPES_GROUP = "validContentTypes";
    private static final String CONTENT_TYPES_LIST = "validContentTypeList";
    private static final String CONTENT_TYPE = "validContentType";
    private static final String EXTENSION_ALLOWED = "isExtensionAllowed";
    private static final String SOURCE_TEMPLATE = "sourceTemplate";
    private static final String FOLDER = "folder";
    /**
     * Type codes compared by isComponentType against the lookup value's id value.
     */
    private static final String F1BO = "F1BO";
    private static final String F1EN = "F1EN";
    private static final String F1PP = "F1PP";
    private static final String F1CL = "F1CL";
    private static final String F1PC = "F1PC";
    private static final String F1TD = "F1TD";
    private static final String F1UI = "F1UI";
    private static final String F1US = "F1US";
    private static final String F1SR = "F1SR";
    private static final String F1TH = "F1TH";

    /**
     * returns true if specifies the BO type
     * 
     * {@inheritDoc}
     * 
     * @see com.norritec.base.domain.mobile.mobileComponent.MobileComponentType#isBusinessObject()
     */
    @Override
    public boolean isBusinessObject() {
        return isComponentType(F1BO);
    }

    /**
     * returns true if specifies the BO Enter Plug-In type
     * 
     * {@inheritDoc}
     * 
     * @see com.norritec.base.domain.mobile.mobileComponent.MobileComponentType#isBOEnterPlugIn()
     */
    @Override
    public boolean isBOEnterPlugIn() {
        return isComponentType(F1EN);
    }

    /**
     * returns true if specifies the BO Post Processing type
     * 
     * {@inheritDoc}
     * 
     * @see com.norritec.base.domain.mobile.mobileComponent.MobileComponentType#isBOPostProcessingPlugIn()
     */
    @Override
    public boolean isBOPostProcessingPlugIn() {
        return isComponentType(F1PP);
    }

    /**
     * returns true if specifies the Common Library type
     * 
     * {@inheritDoc}
     * 
     * @see com.norritec.base.domain.mobile.mobileComponent.MobileComponentType#isCommonLibrary()
     */
    @Override
    public boolean isCommonLibrary() {
        return isComponentType(F1CL);
    }

    /**
     * returns true if specifies the Product Configuration type
     * 
     * {@inheritDoc}
     * 
     * @see com.norritec.base.domain.mobile.mobileComponent.MobileComponentType#isProductConfiguration()
     */
    @Override
    public boolean isProductConfiguration() {
        return isComponentType(F1PC);
    }

    /**
     * returns true if specifies the Message to Device type
     * 
     * {@inheritDoc}
     * 
     * @see com.norritec.base.domain.mobile.mobileComponent.MobileComponentType#isMessageToDevice()
     */
    @Override
    public boolean isMessageToDevice() {
        return isComponentType(F1TD);
    }

    /**
     * returns true if specifies the User Interface Page type
     * 
     * {@inheritDoc}
     * 
     * @see com.norritec.base.domain.mobile.mobileComponent.MobileComponentType#isUserInterfacePage()
     */
    @Override
    public boolean isUserInterfacePage() {
        return isComponentType(F1UI);
    }

    /**
     * returns true if specifies the User Interface Section type
     * 
     * {@inheritDoc}
     * 
     * @see com.norritec.base.domain.mobile.mobileComponent.MobileComponentType#isUserInterfaceSection()
     */
    @Override
    public boolean isUserInterfaceSection() {
        return isComponentType(F1US);
    }

    /**
     * returns true if specifies the Service type
     * 
     * {@inheritDoc}
     * 
     * @see com.norritec.base.domain.mobile.mobileComponent.MobileComponentType#isService()
     */
    @Override
    public boolean isService() {
        return isComponentType(F1SR);
    }

    /**
     * returns true if specifies the Themes type
     * 
     * {@inheritDoc}
     * 
     * @see com.norritec.base.domain.mobile.mobileComponent.MobileComponentType#isThemes()
     */
    @Override
    public boolean isThemes() {
        return isComponentType(F1TH);
    }

    private boolean isComponentType(String compType) {
        // The constant sits on the left, so a null type code gives false rather than throwing.
        return compType.equals(getComponentTypeCode());
    }

    /**
     * returns true if the content type is valid for this component type
     * 
     * {@inheritDoc}
     * 
     * @see com.norritec.base.domain.mobile.mobileComponent.MobileComponentType#containsType()
     */
    @Override
    public boolean containsType(F1ContentTypeLookup type) {

        // Matches on contentType only. An empty list gives false.
        return mobileContentTypes.stream().anyMatch(theType -> theType.contentType.equals(type));
    }

    /**
     * returns the description of extended lookup
     * 
     * {@inheritDoc}
     * 
     * @see com.norritec.base.domain.mobile.mobileComponent.MobileComponentType#getDescription()
     */
    @Override
    public String getDescription() {
        return mobileComponentTypeEntity.fetchLanguageDescription();
    }

    /**
     * returns the lookup field value
     * 
     * {@inheritDoc}
     * 
     * @see com.norritec.base.domain.mobile.mobileComponent.MobileComponentType#getComponentTypeCode()
     */
    @Override
    public String getComponentTypeCode() {
        return mobileComponentTypeEntity.fetchIdValue();
    }

    /**
     * returns a valid content type for this component type
     * 
     * {@inheritDoc}
     * 
     * @see com.norritec.base.domain.mobile.mobileComponent.MobileComponentType#retrieveContentType()
     */
    @Override
    public Optional<MobileContentType> retrieveContentType(F1ContentTypeLookup type) {

        // If two rows share a content type, the first one added wins.
        return mobileContentTypes.stream().filter(theType -> theType.contentType.equals(type)).findFirst();
    }

    /**
     * method to set the mobile component type and intialize content collection
     * 
     * {@inheritDoc}
     * 
     * @see com.norritec.base.domain.mobile.mobileComponent.MobileComponentType#setMobileComponentType()
     */
    @Override
    public void setMobileComponentType(String theValue) {

        // The id pairs the fixed business object code with the given value.
        ExtendedLookupValue_Id theId = new ExtendedLookupValue_Id(new BusinessObject_Id(MOB_COMP_TYPE_BO), theValue);
        mobileComponentTypeEntity = theId.getEntity();

        // Must come after the entity is set, because the business object read is keyed by the
        // entity's id.
        initializeContentCollection();
    }

    @Override
    public List<MobileContentType> validContentTypes() {

        return mobileContentTypes;
    }

    private void initializeContentCollection() {
        COTSInstanceNode typesGroup = this.returnGroupForXPath(CONTENT_TYPES_GROUP);
        if (typesGroup == null)
            return;
        COTSInstanceList typesList = typesGroup.getList(CONTENT_TYPES_LIST);

        for (COTSInstanceListNode aContentTypeRow : typesList) {
            F1ContentTypeLookup theContentType = (F1ContentTypeLookup) aContentTypeRow.getLookup(CONTENT_TYPE);
            F1MobileContentExtensionLookup theExtensionFlag = (F1MobileContentExtensionLookup) aContentTypeRow
                    .getLookup(EXTENSION_ALLOWED);
            String theTemplate = aContentTypeRow.getString(SOURCE_TEMPLATE);
            String theFolder = aContentTypeRow.getString(FOLDER);

            MobileContentType newContentTypeRow = new MobileContentType(theContentType, theTemplate, theFolder,
                    theExtensionFlag);

            // Check for stored in shared file types, set value to indicate so if true
            if (((isBOEnterPlugIn() || isBOPostProcessingPlugIn() || isService()) && theContentType.isJavaScript())
                    || isThemes() && theContentType.isCss()) {
                newContentTypeRow.isStoredInSharedFile = true;

                if (isBOEnterPlugIn() || isBOPostProcessingPlugIn())
                    newContentTypeRow.defaultFileName = "plugins.js";

                if (isService())
                    newContentTypeRow.defaultFileName = "services.js";

                if (isThemes()) {
                    // The name starts with a hyphen, and the flag asks for the owner to be
                    // prefixed in front of it.
                    newContentTypeRow.defaultFileName = "-DefaultTheme.css";
                    newContentTypeRow.shouldPrefixFileNameWithOwner = true;
                }
            }

            // Applied whether or not the row was marked as stored in a shared file.
            if (isProductConfiguration())
                newContentTypeRow.defaultFileName = "config.js";

            // Exclude plug-in content type rows of business object components from main processing
            if (isBusinessObject() && theContentType.isPlugIns())
                newContentTypeRow.excludeFromMainProcessing = true;

            mobileContentTypes.add(newContentTypeRow);
        }
    }

    private BusinessObjectInstance getBOInstance() {

        if (theBusinessObjectInstance != null)
            return theBusinessObjectInstance;

        // The key element is lookupValue, filled with the entity's id value. The business object
        // code comes from the entity's own id.
        theBusinessObjectInstance = getBOInstanceWithPkElement(mobileComponentTypeEntity.getId().getBusinessObjectId(),
                "lookupValue", mobileComponentTypeEntity.fetchIdValue());

        return theBusinessObjectInstance;

    }

    private BusinessObjectInstance getBOInstanceWithPkElement(BusinessObject_Id boId, String primeKeyElementName,
            String keyId) {
        BusinessObjectInstance myBusinessObjectInstance;

        // The business object code and primary key are set on an empty instance. The read then
        // returns a populated instance that replaces it.
        myBusinessObjectInstance = BusinessObjectInstance.create(boId.getIdValue());

        // supply primary key info:
        myBusinessObjectInstance.set("bo", boId.getIdValue());
        myBusinessObjectInstance.set(primeKeyElementName, keyId);

        // finalize the instance, where it is read in as a DOM copy:
        myBusinessObjectInstance = BusinessObjectDispatcher.read(myBusinessObjectInstance);
        return myBusinessObjectInstance;

    }

    private COTSInstanceNode returnGroupForXPath(String xPathString) {
        // Returns null when the XPath matches nothing in the document.
        if (this.hasElementForXPath(xPathString))
            return getBOInstance().getGroupFromPath(xPathString);
        else
            return null;
    }

    private boolean hasElementForXPath(String xPathString) {
        if (getBOInstance() == null)
            return false;

        // Tests the XPath against the root element of the read document.
        return getBOInstance().getDocument().getRootElement().selectSingleNode(xPathString) != null;
    }

}
