/*
 * Persistent form of a migration object algorithm that keeps its processing type, and its
 * algorithm both as an entity and as that entity's id. Readers call verifyFreshState before
 * returning stored values. Both setDTO overloads pass the DTO to setDTOEtc in the base classes.
 * setAbstractDTOValues copies a DTO's key and fields in, and getDTO copies them out, using the
 * algorithm id rather than the entity.
 */
package com.norritec.base.domain.migration.object;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.SimpleEntityList;
import com.norritec.base.api.datatypes.Id;
import com.norritec.base.api.lookup.AlgorithmProcessingTypeLookup;
import com.norritec.base.domain.common.algorithm.Algorithm;
import com.norritec.base.domain.common.algorithm.Algorithm_Id;
import com.norritec.base.support.api.FrameworkBusinessEntity;
import com.norritec.base.support.api.PersistenceStrategy;
import com.norritec.base.support.context.FrameworkSession;
import com.norritec.shared.common.EntityIsArchivedError;

import java.util.ArrayList;
import java.util.List;

/**
 * Persistent algorithm of a migration object (F1_MIGR_OBJ_ALG), a detail of MigrationObject.
 */
public class MigrationObjectAlgorithm_Per extends MigrationObjectAlgorithm_Impl implements MigrationObjectAlgorithm,
    FrameworkBusinessEntity<MigrationObjectAlgorithm> {

    private AlgorithmProcessingTypeLookup algorithmProcessingType;
    /**
     * The algorithm id is kept next to the algorithm entity; getDTO copies the id, not the entity.
     */
    private Algorithm_Id _id_algorithm;
    private Algorithm algorithm;

    public MigrationObjectAlgorithm_Per () {
      // Runs once per instance at construction, before any accessor can call verifyFreshState.
      storePersistentFreshnessInfo( this );
    }

    @Override
    public MigrationObjectAlgorithm_Id getId() {
      return (MigrationObjectAlgorithm_Id) super.getPrivateId();
    }

    public void setId(MigrationObjectAlgorithm_Id newId) {
      super.setPrivateId(newId);
    }

    @Override
    public AlgorithmProcessingTypeLookup getAlgorithmProcessingType() {
      verifyFreshState();
      return this.algorithmProcessingType;
    }

    public void setAlgorithmProcessingType(AlgorithmProcessingTypeLookup value) {
      this.algorithmProcessingType = value;
    }

    @Override
    public Algorithm getAlgorithm() {
      verifyFreshState();
      return this.algorithm;
    }

    /**
     * Keeps _id_algorithm in step with the entity: null clears both, otherwise the id is read from
     * the entity.
     */
    public void setAlgorithm(Algorithm theValue) {
      algorithm = theValue;
      if (theValue == null) {
        _id_algorithm = null;
      } else {
        _id_algorithm = theValue.getId();
      }
    }

    @Override
    public void setDTO(DataTransferObject<MigrationObjectAlgorithm> dto) {
      setDTOEtc(dto);
    }

    @Override
    public void setDTO(MigrationObjectAlgorithm_DTO dto) {
      setDTOEtc(dto);
    }

    @Override
    public MigrationObjectAlgorithm_DTO getDTO() {
        verifyFreshState();
        MigrationObjectAlgorithm_DTO dto = new MigrationObjectAlgorithm_DTO();
        dto.setId(this.getId());
        dto.setAlgorithmProcessingType(this.algorithmProcessingType);
        dto.setVersion(getVersion());
        // Copies the stored id, not the entity, so building the DTO loads nothing from the
        // algorithm.
        dto.setAlgorithmId(_id_algorithm);
        return dto;
    }

    @Override
    public String entityName() {
      return "migrationObjectAlgorithm";
    }

    @Override
    public MigrationObject fetchIdMigrationObject() {
      // Goes through the key, which loads and caches the parent MigrationObject on first use.
      return this.getId().getMigrationObject();
    }

    @Override
    public java.math.BigInteger fetchIdProcessingSequence() {
      return this.getId().getProcessingSequence();
    }

    @Override
    final public List<SimpleEntityList<MigrationObjectAlgorithm>> getOwningLists() {
      List<SimpleEntityList<MigrationObjectAlgorithm>> owners = new ArrayList<SimpleEntityList<MigrationObjectAlgorithm>>();
      // A missing parent leaves the list empty; otherwise the list holds the parent's algorithm
      // list.
      MigrationObject myMigrationObject = this.getId().getMigrationObject();
      if(!(myMigrationObject == null)) {
        owners.add(myMigrationObject.getAlgorithms());
      }
      return owners;
    }

    @Override
    public DataTransferObject<MigrationObjectAlgorithm> setAbstractDTOValues(DataTransferObject<MigrationObjectAlgorithm> newDto) {
      MigrationObjectAlgorithm_DTO dto = (MigrationObjectAlgorithm_DTO)newDto;
      Id id = getPrivateId();
      // A null id or a null key marks a row being added; only an existing row has old values to
      // report.
      boolean beingAdded = id == null || id.isNull();
      verifyFreshState();
      MigrationObjectAlgorithm_DTO oldDTO = null;
      FrameworkSession frameworkSession = (FrameworkSession) this.getSession();
      // The old values are taken before anything changes, and only when change handling is on;
      // otherwise the method returns null.
      if (!beingAdded && !frameworkSession.isChangeHandlingDisabled()) {
        oldDTO = this.getDTO();
      }
      PersistenceStrategy persistenceStrategy = getPersistenceStrategy();
      privateSetAbstractDTOValuesMiddle(beingAdded , MigrationObjectAlgorithm_Id.NULL, dto, persistenceStrategy);
      Id proposedId = dto.getId();
      // When the strategy says not to set internal values, the id and fields stay as they were and
      // only the middle step has run.
      if (persistenceStrategy.shouldSetInternalValuesFromSetDto()) {
        // A null key on the DTO is stored as a null id, not as the NULL instance.
        id = (proposedId == null || proposedId.isNull()) ? null : proposedId;
        setPrivateId(id);
        this.algorithmProcessingType = dto.getAlgorithmProcessingType();
        _id_algorithm = dto.getAlgorithmId();
        validateForeignKeyExists(_id_algorithm);
        try {
          // An archived algorithm leaves the reference null while _id_algorithm keeps its id, so
          // getDTO still reports it.
          algorithm = (_id_algorithm == null || _id_algorithm.isNull()) ? null : _id_algorithm.getEntity();
        }
        catch (EntityIsArchivedError ex) {
          algorithm = null;
        }
        touchVersion(dto.getVersion());
      }
      return oldDTO;
    }
}
