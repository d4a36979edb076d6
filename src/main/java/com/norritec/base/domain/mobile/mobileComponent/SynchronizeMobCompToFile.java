package com.norritec.base.domain.mobile.mobileComponent;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.support.context.SessionHolder;

/**
 * Business component that helps get the content of a mobile component (from all
 * implementation layers) and writes them into file(s). A mobile component may
 * have more than one contents of the same content type, coming from different
 * implementation layers.The content is then merged based on the actual content
 * type and overwrite and extention definition.
 * 
 */
public interface SynchronizeMobCompToFile extends BusinessComponent {
    /**
     * Merges the content of a mobile component by first getting the mobile component 
     * contents from all the implementation layers defined in the implementation stack.
     * The contents are merged based on the defined content type, overwrite and can extend.
     * The merged content is then written to the target file. If there are more than 
     * one content types defined within the mobile component, they will be written on the 
     * same target file as long as the target directory path is same.
     */
    public void synchronizeMobileComponentToFile();
    
    // Getters and Setters for Mobile Component Name
    public String getMobileComponentName();
    /**
     * The implementation resolves this name to an entity lazily and caches it, so it must be set
     * before synchronizeMobileComponentToFile runs and not changed afterwards on the same
     * instance.
     */
    public void setMobileComponentName(String mobileComponentName);

    // Getters and Setters for Indicating getting only current owner content
    public Boolean getCurrentOwnOnly();
    /**
     * The implementation unboxes this flag while looping over contents, so leaving it null makes
     * synchronization throw NullPointerException.
     */
    public void setCurrentOwnOnly(Boolean currentOwnOnly);

    /**
     * Factory class for retrieving the appropriate implementation class
     */
    public static class Factory {
        /**
         * Returns an instance of the appropriate implementation class
         * 
         * @return An instance of the {@link SynchronizeMobCompToFile} business
         *         component
         */
        public static SynchronizeMobCompToFile newInstance() {
            // The implementation is obtained through the current session rather than constructed
            // directly, so an active session is required.
            return SessionHolder.getSession().getBusinessComponent(SynchronizeMobCompToFile.class);
        }
    }

}
