/*
 * Persistent entity for one content item of a mobile component, identified by a composite id made
 * of the owning component, a content type and a sequence number. The three field getters call
 * verifyFreshState before returning a value, while the setters assign directly. getDTO takes a
 * snapshot of the id, the fields and the version, and setAbstractDTOValues copies a DTO back into
 * the entity and returns the earlier snapshot so callers can see what changed. Each
 * business-method override calls the superclass between an intercepted and a returned notification
 * on the current session, using an interceptor found under an entity-specific key.
 */
package com.norritec.base.domain.mobile.mobileComponent;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.SimpleEntityList;
import com.norritec.base.api.datatypes.Id;
import com.norritec.base.api.lookup.CustomizationOwnerLookup;
import com.norritec.base.api.lookup.F1ContentTypeLookup;
import com.norritec.base.support.api.FrameworkBusinessEntity;
import com.norritec.base.support.api.PersistenceStrategy;
import com.norritec.base.support.context.BusinessMethodInterceptorRegistry;
import com.norritec.base.support.context.FrameworkSession;
import com.norritec.base.support.context.SessionHolder;
import com.norritec.base.support.interception.BusinessMethodInterceptor;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

/**
 *This entity is used to store the mobile component file content.
 */
public class F1MobileComponentContent_Per extends F1MobileComponentContent_Impl implements F1MobileComponentContent, FrameworkBusinessEntity<F1MobileComponentContent> {

    // Persistent instance information
    /**
     * Lookup field referencing {@link CustomizationOwnerLookup}.
     */
    private CustomizationOwnerLookup customizationOwner;
    /**
     * Non-key persistent fields that getDTO copies out and setAbstractDTOValues copies in,
     * alongside customizationOwner.
     */
    private String businessObjectDataArea;
    private String f1ApiVersion;


    /**
     * Construct an instance of the entity.
     */
    public F1MobileComponentContent_Per() {
        // Stores freshness information for this new instance; the getters and getDTO later check
        // it through verifyFreshState.
        storePersistentFreshnessInfo(this);
    }


    /**
     * Return the composite identifier of this entity.
     */
    public F1MobileComponentContent_Id getId() {
        // Returns null when no id has been set, which is the case setAbstractDTOValues treats as
        // an entity being added.
        return (F1MobileComponentContent_Id) getPrivateId();
    }


    /**
     * Set the composite identifier of this entity. 
     */
    public void setId(F1MobileComponentContent_Id newId) {
        setPrivateId(newId);
    }

    /**
     * Returns the 'Customization Owner' field. 
     */
    public CustomizationOwnerLookup getCustomizationOwner() {
        // Reads check freshness, while setCustomizationOwner below writes the field without that
        // check.
        verifyFreshState();
        return customizationOwner;
    }
    
    /**
     * Sets the 'Customization Owner' field. 
     */
    public void setCustomizationOwner(CustomizationOwnerLookup value) {
        // Writes the field only, without freshness checks or old-state capture; DTO-based changes
        // go through setAbstractDTOValues instead.
        customizationOwner = value;
    }


    /**
     * Returns the 'Business Object Data Area' field. 
     */
    public String getBusinessObjectDataArea() {
        verifyFreshState();
        return businessObjectDataArea;
    }
    
    /**
     * Sets the 'Business Object Data Area' field. 
     */
    public void setBusinessObjectDataArea(String value) {
        businessObjectDataArea = value;
    }


    /**
     * Returns the 'F1 API Version' field. 
     */
    public String getF1ApiVersion() {
        verifyFreshState();
        return f1ApiVersion;
    }
    
    /**
     * Sets the 'F1 API Version' field. 
     */
    public void setF1ApiVersion(String value) {
        f1ApiVersion = value;
    }


    /**
     * DTO-based setter method for F1MobileComponentContent.
     */
    public void setDTO(DataTransferObject<F1MobileComponentContent> dto) {
        // Delegates entirely to the inherited setDTOEtc.
        setDTOEtc(dto);
    }

    /**
     * DTO-based getter method for F1MobileComponentContent.
     */
    public F1MobileComponentContent_DTO getDTO() {
        // Builds a new DTO on every call, so the result is a detached snapshot that later changes
        // to this entity do not alter.
        verifyFreshState();
        F1MobileComponentContent_DTO dto = new F1MobileComponentContent_DTO();

        // Populate fields from the primary key id
        dto.setId(getId());
        
        dto.setCustomizationOwner(customizationOwner);
        dto.setBusinessObjectDataArea(businessObjectDataArea);
        dto.setF1ApiVersion(f1ApiVersion);
        // Carries the current version so the snapshot can be compared or reapplied through
        // touchVersion in setAbstractDTOValues.
        dto.setVersion(getVersion());

        return dto;
    }

    /**
     * The name of this entity.
     */
    public String entityName() {
         // The same string is the prefix of every interceptor key used by the overrides below, for
         // example "f1MobileComponentContent_isCss()".
         return "f1MobileComponentContent";
    }

    /**
     * The three fetchId methods each return one part of the composite id: the owning component,
     * the content type and the sequence.
     */
    public F1MobileComponent fetchIdF1ComponentName() {
        return this.getId().getF1ComponentName();
    }

    public F1ContentTypeLookup fetchIdF1ContentType() {
        return this.getId().getF1ContentType();
    }

    public BigInteger fetchIdSequence() {
        return this.getId().getSequence();
    }

    /**
     * Return the lists of the parent entities that contain this child entity.
     */
    public final List<SimpleEntityList<F1MobileComponentContent>> getOwningLists() {
        // The owning component held in the id is the only possible parent, so the result has one
        // list, or none when the id has no component.
        List<SimpleEntityList<F1MobileComponentContent>> owners = new ArrayList<SimpleEntityList<F1MobileComponentContent>>();

        // Add primary parent entity into the list of owners
        F1MobileComponent myF1MobileComponent = getId().getF1ComponentName();
        if (myF1MobileComponent != null) {
            owners.add(myF1MobileComponent.getMobileComponentContents());
        }

        return owners;
    }

    /**
     * Copies the DTO's values into this entity and returns the previous state,
     * or null when the entity is being added or change handling is disabled.
     */
    public DataTransferObject<F1MobileComponentContent> setAbstractDTOValues(DataTransferObject<F1MobileComponentContent> newDto) {
        // The cast requires the concrete content DTO type; any other DataTransferObject
        // implementation causes a ClassCastException here.
        F1MobileComponentContent_DTO dto = (F1MobileComponentContent_DTO) newDto;
        Id id = this.getPrivateId();
        // An entity counts as new when it has no id yet or its id reports isNull, for example
        // right after the constructor ran.
        boolean beingAdded = (id == null) || id.isNull();
        verifyFreshState();
        F1MobileComponentContent_DTO oldDTO = null;
        FrameworkSession frameworkSession = (FrameworkSession)getSession();
        // The old state is captured before any field is touched; a new entity or disabled change
        // handling leaves it null, and null is then returned.
        if (!beingAdded && !frameworkSession.isChangeHandlingDisabled()) {
            oldDTO = getDTO();
        }
        PersistenceStrategy persistenceStrategy = getPersistenceStrategy();
       
        // The shared middle step runs before the key and fields are replaced, and gets the NULL id
        // constant together with the add flag.
        privateSetAbstractDTOValuesMiddle(beingAdded, F1MobileComponentContent_Id.NULL, dto, persistenceStrategy);
                
        // Set primary key field
        Id proposedId = dto.getId();
        // When the strategy declines, neither the id nor the fields change and only the captured
        // old state is returned.
        if (persistenceStrategy.shouldSetInternalValuesFromSetDto()) {
            // A missing or null-valued proposed id becomes a Java null, so a DTO carrying an id
            // that reports isNull leaves the entity without an id.
            id = (proposedId != null) && !proposedId.isNull() ? proposedId : null;
            setPrivateId(id);
      
            // Set non-key persistent fields        
            customizationOwner = dto.getCustomizationOwner();
            businessObjectDataArea = dto.getBusinessObjectDataArea();
            f1ApiVersion = dto.getF1ApiVersion();

            // Applies the DTO's version after the fields, so the version matches the values just
            // copied.
            touchVersion(dto.getVersion());
        }
        return oldDTO;
    }

    /**
     * Every override from here to the end of the class uses the same wrapper and adds no logic of
     * its own beyond calling super.
     */
    @Override
    public boolean isOverwritable() {
        // The key is the entity name joined to the method signature; the result is passed to both
        // session notifications.
        BusinessMethodInterceptor interceptor = BusinessMethodInterceptorRegistry.get(
            "f1MobileComponentContent_isOverwritable()");
        FrameworkSession session = (FrameworkSession)SessionHolder.getSession();
        // The intercepted notification is sent before the try block, so the finally block only
        // runs after it has succeeded.
        session.notifyBusinessMethodIntercepted(interceptor);
        try {
            return super.isOverwritable();
        }
        finally {
            // Runs whether super returns or throws, which keeps each intercepted notification
            // paired with a returned one.
            session.notifyBusinessMethodReturned(interceptor);
        }
    }
    /**
     * Same wrapper as isOverwritable, under the key for excludeFromMainProcessing.
     */
    @Override
    public boolean excludeFromMainProcessing() {
        BusinessMethodInterceptor interceptor = BusinessMethodInterceptorRegistry.get(
            "f1MobileComponentContent_excludeFromMainProcessing()");
        FrameworkSession session = (FrameworkSession)SessionHolder.getSession();
        session.notifyBusinessMethodIntercepted(interceptor);
        try {
            return super.excludeFromMainProcessing();
        }
        finally {
            session.notifyBusinessMethodReturned(interceptor);
        }
    }
    /**
     * Same wrapper, returning the superclass directory path unchanged.
     */
    @Override
    public String getDirectoryPath() {
        BusinessMethodInterceptor interceptor = BusinessMethodInterceptorRegistry.get(
            "f1MobileComponentContent_getDirectoryPath()");
        FrameworkSession session = (FrameworkSession)SessionHolder.getSession();
        session.notifyBusinessMethodIntercepted(interceptor);
        try {
            return super.getDirectoryPath();
        }
        finally {
            session.notifyBusinessMethodReturned(interceptor);
        }
    }
    /**
     * Same wrapper, returning the superclass content type unchanged.
     */
    @Override
    public MobileContentType getMobileContentType() {
        BusinessMethodInterceptor interceptor = BusinessMethodInterceptorRegistry.get(
            "f1MobileComponentContent_getMobileContentType()");
        FrameworkSession session = (FrameworkSession)SessionHolder.getSession();
        session.notifyBusinessMethodIntercepted(interceptor);
        try {
            return super.getMobileContentType();
        }
        finally {
            session.notifyBusinessMethodReturned(interceptor);
        }
    }
    @Override
    public String getFileName() {
        BusinessMethodInterceptor interceptor = BusinessMethodInterceptorRegistry.get(
            "f1MobileComponentContent_getFileName()");
        FrameworkSession session = (FrameworkSession)SessionHolder.getSession();
        session.notifyBusinessMethodIntercepted(interceptor);
        try {
            return super.getFileName();
        }
        finally {
            session.notifyBusinessMethodReturned(interceptor);
        }
    }
    /**
     * The content-kind checks from here on use the same wrapper, each under its own key.
     */
    @Override
    public boolean isCss() {
        BusinessMethodInterceptor interceptor = BusinessMethodInterceptorRegistry.get(
            "f1MobileComponentContent_isCss()");
        FrameworkSession session = (FrameworkSession)SessionHolder.getSession();
        session.notifyBusinessMethodIntercepted(interceptor);
        try {
            return super.isCss();
        }
        finally {
            session.notifyBusinessMethodReturned(interceptor);
        }
    }
    @Override
    public boolean isPlugIns() {
        BusinessMethodInterceptor interceptor = BusinessMethodInterceptorRegistry.get(
            "f1MobileComponentContent_isPlugIns()");
        FrameworkSession session = (FrameworkSession)SessionHolder.getSession();
        session.notifyBusinessMethodIntercepted(interceptor);
        try {
            return super.isPlugIns();
        }
        finally {
            session.notifyBusinessMethodReturned(interceptor);
        }
    }
    @Override
    public boolean isJavaScript() {
        BusinessMethodInterceptor interceptor = BusinessMethodInterceptorRegistry.get(
            "f1MobileComponentContent_isJavaScript()");
        FrameworkSession session = (FrameworkSession)SessionHolder.getSession();
        session.notifyBusinessMethodIntercepted(interceptor);
        try {
            return super.isJavaScript();
        }
        finally {
            session.notifyBusinessMethodReturned(interceptor);
        }
    }
    @Override
    public boolean isAnyJavaScript() {
        BusinessMethodInterceptor interceptor = BusinessMethodInterceptorRegistry.get(
            "f1MobileComponentContent_isAnyJavaScript()");
        FrameworkSession session = (FrameworkSession)SessionHolder.getSession();
        session.notifyBusinessMethodIntercepted(interceptor);
        try {
            return super.isAnyJavaScript();
        }
        finally {
            session.notifyBusinessMethodReturned(interceptor);
        }
    }
    @Override
    public boolean isStoredInSharedFile() {
        BusinessMethodInterceptor interceptor = BusinessMethodInterceptorRegistry.get(
            "f1MobileComponentContent_isStoredInSharedFile()");
        FrameworkSession session = (FrameworkSession)SessionHolder.getSession();
        session.notifyBusinessMethodIntercepted(interceptor);
        try {
            return super.isStoredInSharedFile();
        }
        finally {
            session.notifyBusinessMethodReturned(interceptor);
        }
    }
    /**
     * Same wrapper, returning the superclass folder path unchanged.
     */
    @Override
    public String getWWWFolderDirectory() {
        BusinessMethodInterceptor interceptor = BusinessMethodInterceptorRegistry.get(
            "f1MobileComponentContent_getWWWFolderDirectory()");
        FrameworkSession session = (FrameworkSession)SessionHolder.getSession();
        session.notifyBusinessMethodIntercepted(interceptor);
        try {
            return super.getWWWFolderDirectory();
        }
        finally {
            session.notifyBusinessMethodReturned(interceptor);
        }
    }
    /**
     * Same wrapper, returning the superclass key string unchanged.
     */
    @Override
    public String getComponentTypeContentTypeKey() {
        BusinessMethodInterceptor interceptor = BusinessMethodInterceptorRegistry.get(
            "f1MobileComponentContent_getComponentTypeContentTypeKey()");
        FrameworkSession session = (FrameworkSession)SessionHolder.getSession();
        session.notifyBusinessMethodIntercepted(interceptor);
        try {
            return super.getComponentTypeContentTypeKey();
        }
        finally {
            session.notifyBusinessMethodReturned(interceptor);
        }
    }
    @Override
    public boolean isHtml() {
        BusinessMethodInterceptor interceptor = BusinessMethodInterceptorRegistry.get(
            "f1MobileComponentContent_isHtml()");
        FrameworkSession session = (FrameworkSession)SessionHolder.getSession();
        session.notifyBusinessMethodIntercepted(interceptor);
        try {
            return super.isHtml();
        }
        finally {
            session.notifyBusinessMethodReturned(interceptor);
        }
    }
    /**
     * Same wrapper, returning the superclass component type unchanged.
     */
    @Override
    public MobileComponentType getMobileComponentType() {
        BusinessMethodInterceptor interceptor = BusinessMethodInterceptorRegistry.get(
            "f1MobileComponentContent_getMobileComponentType()");
        FrameworkSession session = (FrameworkSession)SessionHolder.getSession();
        session.notifyBusinessMethodIntercepted(interceptor);
        try {
            return super.getMobileComponentType();
        }
        finally {
            session.notifyBusinessMethodReturned(interceptor);
        }
    }
    @Override
    public boolean isUiJavaScript() {
        BusinessMethodInterceptor interceptor = BusinessMethodInterceptorRegistry.get(
            "f1MobileComponentContent_isUiJavaScript()");
        FrameworkSession session = (FrameworkSession)SessionHolder.getSession();
        session.notifyBusinessMethodIntercepted(interceptor);
        try {
            return super.isUiJavaScript();
        }
        finally {
            session.notifyBusinessMethodReturned(interceptor);
        }
    }
    /**
     * Same wrapper, and the last override; the key ends in canBeExtended().
     */
    @Override
    public boolean canBeExtended() {
        BusinessMethodInterceptor interceptor = BusinessMethodInterceptorRegistry.get(
            "f1MobileComponentContent_canBeExtended()");
        FrameworkSession session = (FrameworkSession)SessionHolder.getSession();
        session.notifyBusinessMethodIntercepted(interceptor);
        try {
            return super.canBeExtended();
        }
        finally {
            session.notifyBusinessMethodReturned(interceptor);
        }
    }
}
