/*
 * Holds the descriptive values of one installed product. The constructor sets them once, and
 * getters expose them. Two helpers interpret stored values: getOwner turns the owner string into a
 * CustomizationOwnerLookup through LookupHelper, and shouldBeDisplayed reads the display flag as a
 * plain boolean.
 */
package com.norritec.base.api.installation;

import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.LookupHelper;
import com.norritec.base.api.lookup.CustomizationOwnerLookup;

import java.math.BigInteger;

import net.jcip.annotations.ThreadSafe;

/**
 * 
 * Immutable description of an installed product.
 * 
 */
@ThreadSafe
public final class InstallationProductMetadata implements IInstallationProductMetadata {

    private final String installationOptionId;
    private final String productName;
    private final String releaseId;
    private final String releaseIdSuffix;
    private final String buildNumber;
    private final String patchNumber;
    private final BigInteger sortSequence;
    private final Bool canDisplay;
    private final String customizationOwnerString;
    private final String productStatus;

    /**
     * Arguments are stored as given, with no null or blank checks. The customization owner is the
     * second parameter, although its field is declared later.
     */
    public InstallationProductMetadata(String installationOptionId,
            String customizationOwner,
            String productName, String releaseId, String releaseIdSuffix,
            String buildNumber,
            String patchNumber, BigInteger sortSequence, Bool canDisplay, String productStatus) {
        super();
        this.installationOptionId = installationOptionId;
        this.customizationOwnerString = customizationOwner;
        this.productName = productName;
        this.releaseId = releaseId;
        this.releaseIdSuffix = releaseIdSuffix;
        this.buildNumber = buildNumber;
        this.patchNumber = patchNumber;
        this.sortSequence = sortSequence;
        this.canDisplay = canDisplay;
        this.productStatus = productStatus;
    }

    public String getProductInstallationId() {
        return installationOptionId;
    }

    public String getCustomizationOwner() {
        return customizationOwnerString;
    }

    public CustomizationOwnerLookup getOwner() {
        // Resolves the lookup from the stored string on each call rather than keeping the result.
        return LookupHelper.getLookupInstance(CustomizationOwnerLookup.class, customizationOwnerString);
    }

    public String getProductName() {
        return productName;
    }

    public String getReleaseId() {
        return releaseId;
    }

    public String getReleaseIdSuffix() {
        return releaseIdSuffix;
    }

    public String getBuildNumber() {
        return buildNumber;
    }

    public String getPatchNumber() {
        return patchNumber;
    }

    public BigInteger getSortSequence() {
        return sortSequence;
    }

    public Bool canDisplay() {
        return canDisplay;
    }

    public boolean shouldBeDisplayed() {
        // A null flag counts as not displayable, while canDisplay returns the null itself.
        return canDisplay == null ? false : canDisplay.isTrue();
    }

    public String getProductStatus() {
        return productStatus;
    }

}
