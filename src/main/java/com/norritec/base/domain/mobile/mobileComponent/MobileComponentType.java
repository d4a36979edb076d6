package com.norritec.base.domain.mobile.mobileComponent;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.api.lookup.F1ContentTypeLookup;
import com.norritec.base.support.context.SessionHolder;

import java.util.List;
import java.util.Optional;

/**
 * @uiName Mobile Component Type
 * @priceable false
 * @desiredAPIOperations Read
 */
public interface MobileComponentType extends com.norritec.base.api.BusinessComponent {

    /**
     * @return boolean
     * @uiName Is Business Object
     */
    public boolean isBusinessObject();

    /**
     * @return boolean
     * @uiName Is BO Enter PlugIn
     */
    public boolean isBOEnterPlugIn();

    /**
     * @return boolean
     * @uiName Is BO Post Processing PlugIn
     */
    public boolean isBOPostProcessingPlugIn();

    /**
     * @return boolean
     * @uiName Is Common Library
     */
    public boolean isCommonLibrary();

    /**
     * @return boolean
     * @uiName Is Product Configuration
     */
    public boolean isProductConfiguration();

    /**
     * @return boolean
     * @uiName Is Message to Device
     */
    public boolean isMessageToDevice();

    /**
     * @return boolean
     * @uiName Is User Interface Page
     */
    public boolean isUserInterfacePage();

    /**
     * @return boolean
     * @uiName Is User Interface Section
     */
    public boolean isUserInterfaceSection();

    /**
     * @return boolean
     * @uiName Is Service
     */
    public boolean isService();

    /**
     * @return boolean
     * @uiName Is Themes
     */
    public boolean isThemes();

    /**
     * @uiName Contains Type
     */
    public boolean containsType(F1ContentTypeLookup type);

    /**
     * @return String
     * @uiName Description
     */
    public String getDescription();

    /**
     * @return String
     * @uiName Mobile Component Type Code
     */
    public String getComponentTypeCode();

    /**
     * @return MobileContentType
     * @uiName Retrieve Content Type
     * @required
     */
    public Optional<MobileContentType> retrieveContentType(F1ContentTypeLookup type);

    /**
     * @uiName Set Mobile Component Type
     */
    public void setMobileComponentType(String theValue);

    /**
     * @return MobileContentType
     * @uiName Valid Content Types
     */
    public List<MobileContentType> validContentTypes();

    /**
     * The nested class contains the factory method for the MobileComponentType
     *
     */
    static class Factory {

        /**
         * 
         * @return A reference to a MobileComponentType
         */
        public static MobileComponentType newInstance() {
            // Obtained from the session rather than constructed directly. setMobileComponentType
            // must be called before the type or description queries, since they read the entity it
            // loads.
            return SessionHolder.getSession().getBusinessComponent(MobileComponentType.class);
        }

    }

}
