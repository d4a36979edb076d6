package com.norritec.base.domain.migration.dataset;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.SimpleEntityList;
import com.norritec.base.api.datatypes.Id;
import com.norritec.base.domain.database.table.Table;
import com.norritec.base.support.api.FrameworkBusinessEntity;
import com.norritec.base.support.api.PersistenceStrategy;
import com.norritec.base.support.context.FrameworkSession;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

/**
 * Persistence class of Migration Data Set Table.
 *
 * @see     MigrationDataSetTable_POJO
 */
public class MigrationDataSetTable_Per extends MigrationDataSetTable_Impl implements MigrationDataSetTable, FrameworkBusinessEntity<MigrationDataSetTable>  {
 
    /// CLOVER:OFF
 
    /**
     * The table structure.
     */
    private String tableStructure;
 
    /**
     * The number of rows in the table or 0 when nothing was migrated from that table.
     */
    private BigInteger recordCount;
    
    /// CLOVER:ON
 
    /**
     *  Default constructor.
     */
    public MigrationDataSetTable_Per() {
        // Done at construction, before any getter calls verifyFreshState.
        storePersistentFreshnessInfo(this);
    }
 
    /**
     * Gets the ID for this instance.
     */
    @Override
    public MigrationDataSetTable_Id getId() {
        return (MigrationDataSetTable_Id)getPrivateId();
    }
    
    /**
     * Sets the ID for this instance. Normally, this method should not be called
     * from application code.
     */
    public void setId(MigrationDataSetTable_Id newId) {
        setPrivateId(newId);
    }
 
    /**
     * Gets the table structure.
     */
    @Override
    public String getTableStructure() {
 
       // Getters check freshness first; the setters below do not, so writes are not guarded the
       // same way.
       verifyFreshState();
        return this.tableStructure;
    }
 
    /**
     * Sets the table structure.
     */
    public void setTableStructure(String value) {
        this.tableStructure = value;
 
    }
 
    /**
     * Gets the number of rows in the table or 0 when nothing was migrated from that table.
     */
    @Override
    public BigInteger getRecordCount() {
 
       verifyFreshState();
        return this.recordCount;
    }
 
    /**
     * Sets the number of rows in the table or 0 when nothing was migrated from that table.
     */
    public void setRecordCount(BigInteger value) {
        this.recordCount = value;
 
    }
 
    /**
     * Method for setting the DTO of id type MigrationDataSetTable_Id.  
     * Locally set the values found in the DTO (i.e. this object will represent what 
     * was in the database and/or the DTO).
     */
    @Override
    public void setDTO(DataTransferObject<MigrationDataSetTable> dto) {
 
        setDTOEtc(dto);
    }
 
    /**
     * Gets the DTO associated with this instance.
     */
    @Override
    public MigrationDataSetTable_DTO getDTO() {
 
 
        verifyFreshState();
 
        // Built new on every call from the current fields, so later edits to the returned DTO
        // leave this entity unchanged.
        MigrationDataSetTable_DTO dto = new MigrationDataSetTable_DTO();
 
 
        dto.setId(getId());
        dto.setTableStructure(this.tableStructure);
        dto.setRecordCount(this.recordCount);
        dto.setVersion(getVersion());
 
        return dto;
 
    }
 
     /**
     * Method giving the name of the entity to which this instance belongs.
     */
    @Override
    public String entityName() {
 
 
        return "migrationDataSetTable";
 
    }
 
 
    /**
     * Method for fetching the associated MigrationDataSet_Id reference.
     */
     @Override
     public MigrationDataSet fetchIdMigrationDataSet() {
 
      return getId().getMigrationDataSet();
    }
 
    /**
     * Method for fetching the associated Table_Id reference.
     */
     @Override
     public Table fetchIdTable() {
 
      return getId().getTable();
    }
 
    
    /**
     * This overrides the getOwningLists() in the BusinessEntity class and tells
     * framework which list(s) reference this instance.
     */
    @Override
    public final List<SimpleEntityList<MigrationDataSetTable>> getOwningLists() {
    	List<SimpleEntityList<MigrationDataSetTable>> owners = 
    		new ArrayList<SimpleEntityList<MigrationDataSetTable>>();
 
             // The parent is read from the composite id; when it is null the returned list is
             // empty and no parent list owns this row.
             MigrationDataSet  myMigrationDataSet = this.getId().getMigrationDataSet();		
            if (myMigrationDataSet != null) {
                owners.add(myMigrationDataSet.getTableStructures());		
    		}
 
        return owners;
    }
    
    /**
     * This is called by the framework.  Do not call it directly.
     */
    @Override
    @SuppressWarnings("unchecked")
    public DataTransferObject<MigrationDataSetTable> setAbstractDTOValues(
            DataTransferObject<MigrationDataSetTable> newDto) {
 
        DataTransferObject<MigrationDataSetTable> oldDTO;
        MigrationDataSetTable_DTO dto = (MigrationDataSetTable_DTO) newDto;
 
        Id id = getPrivateId();
 
        // An id that is null or holds a null value means the row is being added.
        boolean beingAdded = (id == null || id.isNull());
 
        this.verifyFreshState();
 
        // get the old DTO, unless it is being added or change handling has been disabled
 		FrameworkSession frameworkSession = (FrameworkSession) getSession();
		// oldDTO must be taken before the fields are overwritten below, because getDTO reads the
		// current fields. It stays null on add or when change handling is disabled.
		if (beingAdded || frameworkSession.isChangeHandlingDisabled()) {
            oldDTO = null;
        } else {
            oldDTO = (DataTransferObject<MigrationDataSetTable>) getDTO();
        }
 
        PersistenceStrategy persistenceStrategy = this.getPersistenceStrategy();
        
        // call middle generation method
        privateSetAbstractDTOValuesMiddle(beingAdded, MigrationDataSetTable_Id.NULL, dto, persistenceStrategy);
 
        // set the DTO values onto the entity
 
 
        Id proposedId = dto.getId();
 
        // The id, fields and version are copied from the DTO only when the persistence strategy
        // asks for it; otherwise the entity keeps its values.
        if (persistenceStrategy.shouldSetInternalValuesFromSetDto()){
 
            // A null-valued proposed id is stored as null, so the check at the top of this method
            // reads the entity as being added.
            id = (proposedId == null || proposedId.isNull()) ? null: proposedId;
            setPrivateId(id);
 
            this.tableStructure = dto.getTableStructure();
            this.recordCount = dto.getRecordCount();
 
            touchVersion(dto.getVersion());
        }
 
        // The pre-change DTO for change handling, or null in the add and disabled cases above.
        return oldDTO;
    }
    
 
}
