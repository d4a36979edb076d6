/*
 * Persistent adapter entity. It stores the customization owner and the class reference both as an
 * id and as a loaded entity, and reads its description from the language row. getDTO copies the
 * fields into a new DTO. setAbstractDTOValues applies an incoming DTO in a fixed order: it
 * snapshots the old DTO when updating, runs the framework's middle step, and then, if the
 * persistence strategy allows, copies the id, owner, class reference and version.
 * completeSetAbstractDTO then gives the new DTO this entity's id and pushes the description into
 * the existing language row.
 */
package com.norritec.base.domain.xai.xaiAdapter;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.SessionManagedEntity;
import com.norritec.base.api.datatypes.Id;
import com.norritec.base.api.lookup.CustomizationOwnerLookup;
import com.norritec.base.domain.xai.xaiClass.XaiClass;
import com.norritec.base.domain.xai.xaiClass.XaiClass_Id;
import com.norritec.base.support.api.FrameworkBusinessEntity;
import com.norritec.base.support.api.PersistenceStrategy;
import com.norritec.base.support.context.FrameworkSession;
import com.norritec.shared.common.EntityIsArchivedError;

/**
 * Persistent implementation of the XaiAdapter entity.
 */
public class XaiAdapter_Per extends XaiAdapter_Impl implements XaiAdapter, SessionManagedEntity,
    FrameworkBusinessEntity<XaiAdapter> {

    private CustomizationOwnerLookup customizationOwner;

    /** The backing _id field for the "xaiClass" reference. */
    private XaiClass_Id _id_xaiClass;

    /** The entity backing the "xaiClass" reference. */
    private XaiClass xaiClass;

    public XaiAdapter_Per() {
        super();
        // Runs once per instance, before any accessor calls verifyFreshState.
        storePersistentFreshnessInfo(this);
    }

    @Override
    public XaiAdapter_Id getId() {
        return (XaiAdapter_Id) getPrivateId();
    }

    public void setId(XaiAdapter_Id newId) {
        setPrivateId(newId);
    }

    @Override
    public CustomizationOwnerLookup getCustomizationOwner() {
        verifyFreshState();
        return customizationOwner;
    }

    public void setCustomizationOwner(CustomizationOwnerLookup value) {
        this.customizationOwner = value;
    }

    @Override
    public XaiClass getXaiClass() {
        verifyFreshState();
        return xaiClass;
    }

    public void setXaiClass(XaiClass theValue) {
        this.xaiClass = theValue;
        // Keeps _id_xaiClass in step with xaiClass: a null entity clears both, and any other
        // entity supplies its own id.
        if (theValue == null) {
            this._id_xaiClass = null;
        }
        else {
            this._id_xaiClass = theValue.getId();
        }
    }

    @Override
    public void setDTO(DataTransferObject<XaiAdapter> dto) {
        setDTOEtc(dto);
    }

    @Override
    public XaiAdapter_DTO getDTO() {
        verifyFreshState();
        XaiAdapter_DTO dto = new XaiAdapter_DTO();

        dto.setId(getId());
        dto.setCustomizationOwner(customizationOwner);
        dto.setVersion(getVersion());
        // Copies the stored id, not the entity. A class that was archived, and so left xaiClass
        // null, still keeps its id in the DTO.
        dto.setXaiClassId(_id_xaiClass);
        // Null when no language row is found.
        dto.setLanguageDescription(fetchLanguageDescription());

        return dto;
    }

    @Override
    public String entityName() {
        return "xaiAdapter";
    }

    @Override
    public Class getLanguageEntityIdClass() {
        return XaiAdapter_LanguageId.class;
    }

    @Override
    public XaiAdapter_Language fetchLanguageEntity() {
        verifyFreshState();
        return (XaiAdapter_Language) super.fetchAbstractLanguageEntity();
    }

    @Override
    public void completeSetAbstractDTO(DataTransferObject newDTO, DataTransferObject oldDTO) {
        XaiAdapter_DTO thisNewDTO = (XaiAdapter_DTO) newDTO;
        // The id must be stamped before the row is updated, because XaiAdapter_Language.setDTO
        // keys the row from dto.getId().
        thisNewDTO.setId(getId());
        XaiAdapter_Language languageEntity = fetchLanguageEntity();
        // With no row, no description is written here.
        if (languageEntity != null) {
            // The one-argument setDTO keys the row by the active context language.
            languageEntity.setDTO(thisNewDTO);
        }
        // The superclass step runs only after the id and the language row are settled.
        super.completeSetAbstractDTO(newDTO, oldDTO);
    }

    @Override
    public String fetchLanguageDescription() {
        verifyFreshState();
        XaiAdapter_Language languageEntity = fetchLanguageEntity();
        return languageEntity == null ? null : languageEntity.getDescription();
    }

    @Override
    public void delete() {
        executeDelete();
    }

    @Override
    public DataTransferObject<XaiAdapter> setAbstractDTOValues(DataTransferObject<XaiAdapter> newDto) {
        XaiAdapter_DTO dto = (XaiAdapter_DTO) newDto;
        Id id = (Id) this.getPrivateId();
        // For example, a new XaiAdapter_Per on which setId was never called has a null private id,
        // so beingAdded is true.
        boolean beingAdded = (id == null || id.isNull());
        this.verifyFreshState();
        XaiAdapter_DTO oldDTO = null;
        FrameworkSession frameworkSession = (FrameworkSession) this.getSession();
        // A snapshot is taken only for an existing entity while change handling is on. Otherwise
        // the method returns null.
        if (!beingAdded && !frameworkSession.isChangeHandlingDisabled()) {
            oldDTO = this.getDTO();
        }
        PersistenceStrategy persistenceStrategy = this.getPersistenceStrategy();
        // The framework step gets the adding flag and XaiAdapter_Id.NULL as the null marker. The
        // DTO's id is read only after it returns.
        this.privateSetAbstractDTOValuesMiddle(beingAdded, XaiAdapter_Id.NULL, dto, persistenceStrategy);
        Id proposedId = (Id) dto.getId();
        if (persistenceStrategy.shouldSetInternalValuesFromSetDto()) {
            // A proposed id that is null or reports isNull is stored as null.
            id = (proposedId == null || proposedId.isNull()) ? null : proposedId;
            this.setPrivateId(id);
            this.customizationOwner = dto.getCustomizationOwner();
            this._id_xaiClass = (XaiClass_Id) dto.getXaiClassId();
            // The class id is checked before the entity is fetched from the DTO.
            this.validateForeignKeyExists(this._id_xaiClass);
            try {
                this.xaiClass = dto.fetchXaiClass();
            }
            catch (EntityIsArchivedError error) {
                // An archived class leaves xaiClass null while _id_xaiClass keeps the id.
                // getXaiClass then returns null, but getDTO still carries the id.
                this.xaiClass = null;
            }
            // The version comes from the DTO, so the entity ends with the version the DTO was
            // built from.
            this.touchVersion(dto.getVersion());
        }
        return oldDTO;
    }

}
