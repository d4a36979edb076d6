/*
 * Persistent form of one market process relationship, whose composite id holds the owning process,
 * the related process and the relationship type. getDTO gives a snapshot of id and version only,
 * and getOwningLists links the entity to its owner's relationships list. setAbstractDTOValues
 * first reads the current id to tell an add from a change, keeps the old DTO for change handling,
 * runs the superclass middle step, and only when the persistence strategy allows does it replace
 * the id and version from the DTO.
 */
package com.norritec.base.domain.market.marketProcess;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.SimpleEntityList;
import com.norritec.base.api.datatypes.Id;
import com.norritec.base.api.lookup.MarketProcessRelationshipTypeLookup;
import com.norritec.base.support.api.FrameworkBusinessEntity;
import com.norritec.base.support.api.PersistenceStrategy;
import com.norritec.base.support.context.FrameworkSession;

import java.util.ArrayList;
import java.util.List;

public class MarketProcessRelatedProcess_Per extends MarketProcessRelatedProcess_Impl implements MarketProcessRelatedProcess, FrameworkBusinessEntity<MarketProcessRelatedProcess> {

    /**
     * Default constructor.
     */
    public MarketProcessRelatedProcess_Per() {
        super();
        // Record the freshness information as soon as the object is created.
        storePersistentFreshnessInfo(this);
    }

    public MarketProcessRelatedProcess_Id getId() {
        // The private id is held under the general Id type, so it is cast to this entity's
        // composite id. It is null until an id has been set.
        return (MarketProcessRelatedProcess_Id) getPrivateId();
    }

    public void setId(final MarketProcessRelatedProcess_Id newId) {
        setPrivateId(newId);
    }

    public void setDTO(final DataTransferObject<MarketProcessRelatedProcess> dto) {
        setDTOEtc(dto);
    }

    public MarketProcessRelatedProcess_DTO getDTO() {
        // Creates a new DTO holding the id and version of this entity.
        verifyFreshState();
        // Apart from id and version, every field of the new DTO keeps its default value.
        final MarketProcessRelatedProcess_DTO dto = new MarketProcessRelatedProcess_DTO();
        dto.setId(getId());
        dto.setVersion(getVersion());
        return dto;
    }

    public String entityName() {
        return "marketProcessRelatedProcess";
    }


    /**
     * Get the idMarketProcess
     *
     * @return MarketProcess
     */
    public MarketProcess fetchIdMarketProcess() {
        return getId().getMarketProcess();
    }

    /**
     * Get the idRelatedMarketProcess
     *
     * @return MarketProcess
     */
    public MarketProcess fetchIdRelatedMarketProcess() {
        return getId().getRelatedMarketProcess();
    }

    /**
     * Get the idMarketProcessRelationshipType
     *
     * @return MarketProcessRelationshipTypeLookup
     */
    public MarketProcessRelationshipTypeLookup fetchIdMarketProcessRelationshipType() {
        return getId().getMarketProcessRelationshipType();
    }

    /*
     * The owning market process may be null while the entity is being created.
     */
    @Override
    public final List<SimpleEntityList<MarketProcessRelatedProcess>> getOwningLists() {
        final List<SimpleEntityList<MarketProcessRelatedProcess>> owners = new ArrayList<SimpleEntityList<MarketProcessRelatedProcess>>();
        final MarketProcess myMarketProcess = getId().getMarketProcess();
        if (myMarketProcess != null) {
            // There is at most one owner: the relationships list of the market process in the id.
            owners.add(myMarketProcess.getRelationships());
        }
        return owners;
    }

    @Override
    public DataTransferObject<MarketProcessRelatedProcess> setAbstractDTOValues(DataTransferObject<MarketProcessRelatedProcess> newDto) {
        final MarketProcessRelatedProcess_DTO dto = (MarketProcessRelatedProcess_DTO) newDto;
        Id id = getPrivateId();
        // An entity counts as new when it has no id or a null-valued id, so a null-valued id set
        // earlier is still treated as an add.
        final boolean beingAdded = (id == null) || id.isNull();
        verifyFreshState();
        MarketProcessRelatedProcess_DTO oldDTO = null;
        final FrameworkSession frameworkSession = (FrameworkSession) getSession();
        // The old DTO is captured only for a change with change handling on, and before any values
        // are applied. Otherwise it stays null.
        if (!beingAdded && !frameworkSession.isChangeHandlingDisabled()) {
            oldDTO = getDTO();
        }

        PersistenceStrategy persistenceStrategy = getPersistenceStrategy();
        // This call runs before the id is replaced, so it sees the entity's current add or change
        // state.
        privateSetAbstractDTOValuesMiddle(beingAdded, MarketProcessRelatedProcess_Id.NULL, dto,
            persistenceStrategy);


        Id proposedId = dto.getId();

        if (persistenceStrategy.shouldSetInternalValuesFromSetDto()) {

            // A DTO id that is null-valued is stored as null rather than as a null-valued object.
            id = (proposedId != null && !proposedId.isNull()) ? proposedId : null;
            setPrivateId(id);


            touchVersion(dto.getVersion());

        }

        // Callers get null for an add or when change handling is off.
        return oldDTO;
    }

}
