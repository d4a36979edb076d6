/*
 * Holds the persisted state of an index and turns it into DTOs and back. Getters call
 * verifyFreshState before reading, while setters write fields directly. The owning table is kept
 * twice, as an entity reference and as its id; setTable and setAbstractDTOValues keep the two in
 * step, and getDTO copies the id. The raw fields set is wrapped lazily in an IndexFields list,
 * which setRawFields refreshes. containsField wraps the inherited scan in session interceptor
 * notifications.
 */
package com.norritec.base.domain.database.table;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.SimpleEntityList;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.Id;
import com.norritec.base.api.lookup.CustomizationOwnerLookup;
import com.norritec.base.domain.database.field.Field;
import com.norritec.base.support.api.EntityList;
import com.norritec.base.support.api.FrameworkBusinessEntity;
import com.norritec.base.support.api.PersistenceStrategy;
import com.norritec.base.support.context.BusinessMethodInterceptorRegistry;
import com.norritec.base.support.context.FrameworkSession;
import com.norritec.base.support.context.SessionHolder;
import com.norritec.base.support.interception.BusinessMethodInterceptor;
import com.norritec.shared.common.EntityIsArchivedError;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

// START OF PERSISTENCE 1
/**
 * Persistent Class.
 * 
 */
public class Index_Per extends Index_Impl implements Index, FrameworkBusinessEntity<Index> {
  private Bool isUnique;

  private CustomizationOwnerLookup customizationOwner;
  /**
   * Id of the owning table; getDTO copies this rather than the entity, so the id survives even
   * when the table reference is null.
   */
  private Table_Id _id_table;
  private Table table;
  private Set<IndexField> fields = new HashSet<IndexField>();

  public Index_Per() {
    // Freshness info is stored at construction, and the getters later check it through
    // verifyFreshState.
    storePersistentFreshnessInfo(this);
  }

  public Index_Id getId() {
    return (Index_Id) getPrivateId();
  }

  public void setId(Index_Id newId) {
    setPrivateId(newId);
  }

  public Bool getIsUnique() {
    verifyFreshState();
    return this.isUnique;
  }

  public void setIsUnique(Bool value) {
    this.isUnique = value;
  }

  public CustomizationOwnerLookup getCustomizationOwner() {
    verifyFreshState();
    return this.customizationOwner;
  }

  public void setCustomizationOwner(CustomizationOwnerLookup value) {
    this.customizationOwner = value;
  }

  public Table getTable() {
    verifyFreshState();
    return table;
  }

  public void setTable(Table theValue) {
    table = theValue;
    // Null clears both the reference and the stored id, keeping them consistent.
    if (theValue == null) {
      _id_table = null;
    } else {
      _id_table = theValue.getId();
    }
  }

  public void setDTO(DataTransferObject<Index> dto) {
    setDTOEtc(dto);
  }

  public Index_DTO getDTO() {
    verifyFreshState();
    Index_DTO dto = new Index_DTO();
    dto.setId(getId());
    dto.setIsUnique(isUnique);
    dto.setCustomizationOwner(customizationOwner);
    dto.setVersion(getVersion());
    dto.setTableId(_id_table);
    return dto;
  }

  public String entityName() {
    return "index";
  }

  private IndexFields fieldsList;

  public IndexFields getFields() {
    verifyFreshState();
    // The wrapper is built once over the current set; later changes to the raw set reach it only
    // through setRawFields.
    if (fieldsList == null) {
      fieldsList = new IndexFields_Gen(this, fields);
    }

    return fieldsList;
  }

  public Set<IndexField> getRawFields() {
    return fields;
  }

  public void setRawFields(Set<IndexField> newSet) {
    fields = newSet;
    // An existing wrapper is pointed at the new set; otherwise getFields would keep returning the
    // stale one.
    if (fieldsList != null) {
      ((EntityList) fieldsList).updateRawList(fields);
    }
  }

  public final List<SimpleEntityList<Index>> getOwningLists() {
    List<SimpleEntityList<Index>> owners = new ArrayList<SimpleEntityList<Index>>();
    Table myTable = getTable();
    if (myTable != null) {
      owners.add(myTable.getIndexes());
    }
    return owners;
  }

  public DataTransferObject<Index> setAbstractDTOValues(DataTransferObject<Index> newDto) {
    Index_DTO dto = (Index_DTO) newDto;
    Id id = getPrivateId();
    boolean beingAdded = id == null || id.isNull();
    verifyFreshState();
    Index_DTO oldDTO = null;
    FrameworkSession frameworkSession = (FrameworkSession) getSession();
    // The old DTO is captured only for existing entities with change handling on; new entities, or
    // a session with handling disabled, return null.
    if (!beingAdded && !frameworkSession.isChangeHandlingDisabled()) {
      oldDTO = getDTO();
    }

    PersistenceStrategy persistenceStrategy = getPersistenceStrategy();
    privateSetAbstractDTOValuesMiddle(beingAdded, Index_Id.NULL, dto, persistenceStrategy);
    Id proposedId = dto.getId();

    if (persistenceStrategy.shouldSetInternalValuesFromSetDto()) {
      // A null or null-valued proposed id is stored as null, so the entity again counts as being
      // added.
      id = (proposedId == null || proposedId.isNull()) ? null : proposedId;
      setPrivateId(id);

      this.isUnique = dto.getIsUnique();

      this.customizationOwner = dto.getCustomizationOwner();

      this._id_table = dto.getTableId();
      validateForeignKeyExists(_id_table);
      try {
        // If the table is archived, the reference becomes null but _id_table still holds the DTO's
        // id.
        table = dto.fetchTable();
      } catch (EntityIsArchivedError error) {
        table = null;
      }

      touchVersion(dto.getVersion());
    }

    return oldDTO;
  }
  
  public boolean containsField(Field field) {
    // The notifications bracket the inherited scan, and the finally block sends the return notice
    // even if the scan throws.
    BusinessMethodInterceptor interceptor = BusinessMethodInterceptorRegistry.get("index_containsField(com.norritec.base.domain.database.field.Field)");
    FrameworkSession session = (FrameworkSession) SessionHolder.getSession();
    session.notifyBusinessMethodIntercepted(interceptor);
    try {
      return super.containsField(field);
    } finally {
      session.notifyBusinessMethodReturned(interceptor);
    }
  }

}
// END OF PERSISTENCE 1
