/*
 * Abstract factory that creates request-context, header, body, list, message, field-metadata and
 * installation-metadata objects, so callers never name the implementation classes. One subclass
 * instance is held in a static field: setInstance registers it and getInstance hands it out.
 * Registration must therefore happen before the first getInstance call. The abstract new* and
 * build* methods are then the only way callers reach the concrete types.
 */
package com.norritec.base.api.service;

import com.norritec.base.api.installation.IInstallationProductMetadata;
import com.norritec.base.support.context.SimpleAppContext;
import com.norritec.base.web.common.IFieldMetaData;
import com.norritec.base.web.common.ServiceInvocationStrategy;
import com.norritec.shared.common.IServerMessage;
import com.norritec.shared.common.OUAFApplicationError;
import com.norritec.shared.common.OUAFApplicationWarning;
import com.norritec.shared.common.ServerMessageParameter;

import java.math.BigInteger;
import java.util.List;

/**
 * capsule object to help facilitate decoupling web and business layers
 * 
 * 
 */
public abstract class CreationHelper {

    public CreationHelper() {
        super();
    }

    /**
     * Returns the object most recently passed to setInstance, or null if setInstance has not been
     * called yet.
     */
    public static CreationHelper getInstance() {
        return instance;
    }

    /**
     * Replaces the shared instance for every later getInstance caller; passing null clears it.
     */
    public static void setInstance(CreationHelper newInstance) {
        instance = newInstance;
    }

    public abstract IPageHeader newPageHeader();

    public abstract IListHeader newListHeader();

    public abstract IRequestContext newRequestContext();

    public abstract IRequestContext buildSystemRequestContext();

    public abstract ISearchHeader newSearchHeader();

    public abstract IPageBody newPageBody();

    public abstract IServerMessage newServerMessage();

    public abstract IServerMessage newServerMessage(BigInteger megCategoryNum,
            BigInteger megNumder, List<ServerMessageParameter> serverMessages);

    public abstract OUAFApplicationError newApplicationError(IServerMessage errorMessage);

    public abstract OUAFApplicationWarning newApplicationWarning(
            List<IServerMessage> warningMessages);

    public abstract IListBody newListBody();

    public abstract IItemList<? extends IListBody> newItemList();

    public abstract ISearchList<? extends IListBody> newSearchList();

    /**
     * Same as newItemList() but also takes a meta info key, which IItemList can also receive later
     * through setMetaInfoKey.
     */
    public abstract IItemList<? extends IListBody> newItemList(String metaInfoKey);

    /**
     * Same as newSearchList() but also takes a meta info key, which ISearchList can also receive
     * later through setMetaInfoKey.
     */
    public abstract ISearchList<? extends IListBody> newSearchList(String metaInfoKey);

    public abstract IFieldMetaData newFieldMetaData(String name, String displayFieldNameKey,
            String messageCategoryKey, boolean isRequired, long size, int decimals);

    public abstract IFieldMetaData newFieldMetaData(String fieldName);

    public abstract ServiceInvocationStrategy newServiceInvocationStrategy();

    public abstract void setContext(SimpleAppContext context);

    public abstract SimpleAppContext getContext();

    /**
     * Takes every value that IInstallationProductMetadata exposes, plus an installation sequence,
     * a display flag and a certificate description.
     */
    public abstract IInstallationProductMetadata newInstallationProductMetadata(
            String customizationOwner, String productName, String releaseId,
            String releaseIdSuffix, String buildNumber, String patchNumber, String productStatus,
            BigInteger installationSeq, Boolean displayPatchOrCustomizationOwner,
            String certificateDescription);

    /**
     * The product of an installation option as the installation's product list gives it: without
     * a product status or certificate description.
     */
    public abstract IInstallationProductMetadata newInstallationProductMetadata(
            String installationOptionId, String customizationOwner, String productName,
            String releaseId, String releaseIdSuffix, String buildNumber, String patchNumber,
            BigInteger installationSeq, Boolean displayPatchOrCustomizationOwner);

    public abstract void clearThreadStorage();

    /**
     * Written only by setInstance and read only by getInstance; it has no lock and no volatile
     * modifier.
     */
    private static CreationHelper instance;
}
