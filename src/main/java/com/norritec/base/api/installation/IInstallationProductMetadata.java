package com.norritec.base.api.installation;

/**
 * Defines what meta data is necessary for a product or patch so that this meta data can be managed
 * within the product.
 * 
 */
public interface IInstallationProductMetadata {

    /**
     * Of the values given to CreationHelper.newInstallationProductMetadata, the sequence and
     * certificate description have no getter here.
     */
    String getCustomizationOwner();

    boolean shouldBeDisplayed();

    String getProductName();

    String getReleaseId();

    String getReleaseIdSuffix();

    String getBuildNumber();

    String getPatchNumber();

    String getProductStatus();

}
