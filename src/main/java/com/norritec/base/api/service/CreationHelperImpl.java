/*
 * Implements the abstract creation helper by returning the framework's concrete classes for each
 * API interface; most methods only construct an object, and a few fill it in or convert their
 * arguments first. The context field is the only state: setContext stores it, and getContext reads
 * it once and falls back to a static adapter over ContextHolder. Message creation turns each
 * parameter's type text into a lookup before adding it. Errors and warnings accept only
 * ServerMessage instances, because they cast what they receive.
 */
package com.norritec.base.api.service;

import com.norritec.base.api.ApplicationCache;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.LookupHelper;
import com.norritec.base.api.installation.IInstallationProductMetadata;
import com.norritec.base.api.installation.InstallationProductMetadata;
import com.norritec.base.api.lookup.MessageParameterTypeLookup;
import com.norritec.base.domain.common.message.MessageParameters;
import com.norritec.base.support.context.ApplicationContext;
import com.norritec.base.support.context.ContextHolder;
import com.norritec.base.support.context.SimpleAppContext;
import com.norritec.base.support.context.ThreadlocalStorage;
import com.norritec.base.web.common.CurrencyRepository;
import com.norritec.base.web.common.FieldMetaData;
import com.norritec.base.web.common.ICurrencyRepository;
import com.norritec.base.web.common.IFieldMetaData;
import com.norritec.base.web.common.RemoteServiceInvocationStrategy;
import com.norritec.base.web.common.ServiceInvocationStrategy;
import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.common.ApplicationWarning;
import com.norritec.shared.common.IServerMessage;
import com.norritec.shared.common.OUAFApplicationError;
import com.norritec.shared.common.OUAFApplicationWarning;
import com.norritec.shared.common.ServerMessage;
import com.norritec.shared.common.ServerMessageParameter;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The creation helper of the framework: it makes the framework's own headers, bodies, lists,
 * request contexts and messages. The start of each program registers it (CreationHelper.setInstance)
 * and hands it the client tier's context; a program that sets none (service bean, batch) gets the
 * process's application context.
 */
public class CreationHelperImpl extends CreationHelper {

    /**
     * Volatile so that a context set by one thread at start is seen by the threads that later call
     * getContext. It stays null until setContext is called, and setting null again brings back the
     * application-context fallback.
     */
    private volatile SimpleAppContext context;

    @Override
    public IPageHeader newPageHeader() {
        return new PageHeader();
    }

    @Override
    public IListHeader newListHeader() {
        return new ListHeader();
    }

    @Override
    public IRequestContext newRequestContext() {
        return new RequestContext();
    }

    @Override
    public IRequestContext buildSystemRequestContext() {
        // Uses RequestContext's static builder, not the plain constructor that newRequestContext
        // uses.
        return RequestContext.buildSystemRequestContext();
    }

    @Override
    public ISearchHeader newSearchHeader() {
        return new SearchHeader();
    }

    @Override
    public IPageBody newPageBody() {
        return new PageBody();
    }

    @Override
    public IServerMessage newServerMessage() {
        return new ServerMessage();
    }

    /**
     * A message with its category, number and parameters (each value with its message parameter
     * type, when it has one), and no prime keys.
     */
    @Override
    public IServerMessage newServerMessage(BigInteger megCategoryNum, BigInteger megNumder,
            List<ServerMessageParameter> serverMessages) {
        ServerMessage message = new ServerMessage();
        message.setCategory(megCategoryNum);
        message.setNumber(megNumder);
        // Parameters are built even when the list is null, so the message always carries a
        // parameter object, which may be empty.
        MessageParameters parameters = new MessageParameters();
        if (serverMessages != null) {
            for (ServerMessageParameter each : serverMessages) {
                // A parameter without a type gets a null lookup; otherwise its type text is
                // resolved to the MessageParameterTypeLookup instance for that value.
                MessageParameterTypeLookup type = each.getType() == null ? null
                        : LookupHelper.getLookupInstance(MessageParameterTypeLookup.class, each.getType());
                // addRawParameter is called once per parameter, in the order of the given list.
                parameters.addRawParameter(each.getValue(), type);
            }
        }
        message.setMessageParameters(parameters);
        // An empty map rather than null, so later code that reads or adds prime keys always gets a
        // map.
        message.setPrimeKeys(new HashMap<String, String>());
        return message;
    }

    @Override
    public OUAFApplicationError newApplicationError(IServerMessage errorMessage) {
        // The cast requires a ServerMessage; any other IServerMessage implementation fails here
        // with ClassCastException.
        return new ApplicationError((ServerMessage) errorMessage);
    }

    @Override
    public OUAFApplicationWarning newApplicationWarning(List<IServerMessage> warningMessages) {
        // Sized to the input; a null list fails with NullPointerException on size().
        List<ServerMessage> messages = new ArrayList<ServerMessage>(warningMessages.size());
        for (IServerMessage each : warningMessages) {
            // Each element is cast as in newApplicationError, so every warning message must be a
            // ServerMessage.
            messages.add((ServerMessage) each);
        }
        return new ApplicationWarning(messages);
    }

    @Override
    public IListBody newListBody() {
        return new ListBody();
    }

    @Override
    public IItemList<? extends IListBody> newItemList() {
        ItemList<ListBody> list = new ItemList<ListBody>();
        // A fresh ArrayList is set on each call, so every returned list starts empty and shares no
        // storage with another.
        list.setList(new ArrayList<ListBody>());
        return list;
    }

    @Override
    public ISearchList<? extends IListBody> newSearchList() {
        return new SearchList<ListBody>();
    }

    @Override
    public IItemList<? extends IListBody> newItemList(String metaInfoKey) {
        ItemList<ListBody> list = new ItemList<ListBody>();
        list.setList(new ArrayList<ListBody>());
        // Differs from newItemList() only by recording the key that names the service whose meta
        // information the list follows.
        list.setMetaInfoKey(metaInfoKey);
        return list;
    }

    @Override
    public ISearchList<? extends IListBody> newSearchList(String metaInfoKey) {
        // Passes the key to SearchList's constructor instead of setting it afterwards, as
        // newItemList(String) does.
        return new SearchList<ListBody>(metaInfoKey);
    }

    /**
     * The arguments are, in order, the field's name, data type, extended data type, signed switch,
     * precision and scale.
     */
    @Override
    public IFieldMetaData newFieldMetaData(String name, String displayFieldNameKey,
            String messageCategoryKey, boolean isRequired, long size, int decimals) {
        return new FieldMetaData(name, displayFieldNameKey, messageCategoryKey, isRequired, size,
                decimals);
    }

    @Override
    public IFieldMetaData newFieldMetaData(String fieldName) {
        return new FieldMetaData(fieldName);
    }

    /**
     * Calls services through the service dispatcher of the process (local in the application,
     * remote in a client tier).
     */
    @Override
    public ServiceInvocationStrategy newServiceInvocationStrategy() {
        return new RemoteServiceInvocationStrategy();
    }

    @Override
    public void setContext(SimpleAppContext context) {
        this.context = context;
    }

    /**
     * The context set at start, or else the process's application context.
     */
    @Override
    public SimpleAppContext getContext() {
        // Read into a local once, so the null check and the return see the same value even if
        // another thread calls setContext between them.
        SimpleAppContext result = context;
        return result == null ? APPLICATION_CONTEXT : result;
    }

    /**
     * A product without its installation option; the certificate description is not kept.
     */
    @Override
    public IInstallationProductMetadata newInstallationProductMetadata(String customizationOwner,
            String productName, String releaseId, String releaseIdSuffix, String buildNumber,
            String patchNumber, String productStatus, BigInteger installationSeq,
            Boolean displayPatchOrCustomizationOwner, String certificateDescription) {
        // The arguments are reordered for the constructor: the installation option comes first as
        // null, the product status moves after the display flag, and the certificate description
        // is not passed. Bool.valueOf converts the Boolean flag to the framework's Bool type.
        return new InstallationProductMetadata(null, customizationOwner, productName, releaseId,
                releaseIdSuffix, buildNumber, patchNumber, installationSeq,
                Bool.valueOf(displayPatchOrCustomizationOwner), productStatus);
    }

    @Override
    public IInstallationProductMetadata newInstallationProductMetadata(String installationOptionId,
            String customizationOwner, String productName, String releaseId,
            String releaseIdSuffix, String buildNumber, String patchNumber,
            BigInteger installationSeq, Boolean displayPatchOrCustomizationOwner) {
        // Same constructor, this time with the option id given and null in the last place, where
        // the other overload puts the product status.
        return new InstallationProductMetadata(installationOptionId, customizationOwner,
                productName, releaseId, releaseIdSuffix, buildNumber, patchNumber, installationSeq,
                Bool.valueOf(displayPatchOrCustomizationOwner), null);
    }

    @Override
    public void clearThreadStorage() {
        // Delegates to ThreadlocalStorage only; none of this helper's own state, including the
        // context field, is reset.
        ThreadlocalStorage.clearThreadStorage();
    }

    /**
     * The process's application context (ContextHolder) as a simple context, read on each call so
     * that a context created later is the one used.
     */
    private static final SimpleAppContext APPLICATION_CONTEXT = new SimpleAppContext() {

        private ApplicationContext applicationContext() {
            // Looked up on each call instead of being kept, so an application context created
            // after this class is loaded is still found.
            ApplicationContext result = ContextHolder.getContext();
            if (result == null) {
                // Every adapter method except getCurrencyRepoInstance goes through this lookup, so
                // each one fails with this exception while no application context exists.
                throw new IllegalStateException("No application context has been created");
            }
            return result;
        }

        @Override
        public void registerCache(ApplicationCache cache) {
            // Cache registration, unregistration and flushing pass straight through to the current
            // application context.
            applicationContext().registerCache(cache);
        }

        @Override
        public void unregisterCache(ApplicationCache cache) {
            applicationContext().unregisterCache(cache);
        }

        @Override
        public void flushCache(String cacheName) {
            applicationContext().flushCache(cacheName);
        }

        @Override
        public void flushCaches(String... cacheNames) {
            applicationContext().flushCaches(cacheNames);
        }

        @Override
        public void flushAllCaches() {
            applicationContext().flushAllCaches();
        }

        @Override
        public String getSystemOwnerString() {
            // Also read from the current application context on every call.
            return applicationContext().getSystemOwnerString();
        }

        @Override
        public ICurrencyRepository getCurrencyRepoInstance() {
            // Does not go through applicationContext(), so it does not need an application context
            // to exist.
            return CurrencyRepository.getInstance();
        }
    };
}
