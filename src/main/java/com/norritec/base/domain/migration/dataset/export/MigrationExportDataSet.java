/*
 * Collects the objects picked for a migration export, keyed by MigrationObjectKey, together with
 * the sets of algorithms, maintenance objects and tables they need. addObjectToDataSet is the
 * single entry point. The first time a key is seen, it checks that the entity exists in the
 * database, stores a new MigrationObjectInfo, and walks that maintenance object's table tree into
 * dataSetTables. Later calls with the same key only record instructions not seen before. The
 * algorithms of every new instruction are merged into dataSetAlgs, and the getters return the live
 * sets and map rather than copies.
 */
package com.norritec.base.domain.migration.dataset.export;

import com.norritec.base.api.GenericBusinessComponent;
import com.norritec.base.api.Query;
import com.norritec.base.api.QueryResultRow;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.domain.common.algorithm.Algorithm_Id;
import com.norritec.base.domain.common.businessObject.BusinessObject_Id;
import com.norritec.base.domain.common.maintenanceObject.MaintenanceObjectTableTreeNode;
import com.norritec.base.domain.common.maintenanceObject.MaintenanceObject_Id;
import com.norritec.base.domain.database.field.Field_Id;
import com.norritec.base.domain.database.table.Table_Id;
import com.norritec.base.domain.migration.MessageRepository;
import com.norritec.base.domain.migration.plan.MigrationPlanInstruction;
import com.norritec.base.domain.migration.plan.MigrationPlanInstructionAlgorithm;
import com.norritec.base.domain.migration.plan.MigrationPlanInstruction_Id;
import com.norritec.base.domain.migration.plan.MigrationPlan_Id;
import com.norritec.base.domain.migration.request.MigrationRequest_Id;
import com.norritec.base.support.context.ContextHolder;
import com.norritec.base.support.context.SessionHolder;
import com.norritec.base.support.migration.MigrationAlgorithmReference;
import com.norritec.base.support.schema.MaintenanceObjectInfo;
import com.norritec.base.support.schema.MaintenanceObjectInfoCache;
import com.norritec.base.web.common.FieldMetaData;
import com.norritec.base.web.common.FieldMetaDataRepository;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class MigrationExportDataSet extends GenericBusinessComponent {
  /**
   * Union of the algorithm ids of every new instruction added for any object.
   */
  private final Set<Algorithm_Id        > dataSetAlgs = new HashSet<>();
  /**
   * Also acts as a guard: Set.add returning false for a maintenance object already seen skips
   * walking its table tree again.
   */
  private final Set<MaintenanceObject_Id> moIds       = new HashSet<>();
  private final Set<Table_Id            > dataSetTables = new HashSet<>();
  private final Set<MigrationRequest_Id > migrationRequests = new HashSet<>(); 

  /**
   * Returns true for a new key, or for an existing key given an instruction it did not yet hold.
   * Returns false when the instruction was already recorded for that key, and in that case nothing
   * else changes.
   */
  public boolean addObjectToDataSet(
      MaintenanceObjectInfo moInfo,
      EntityId entityId,
      MigrationObjectKey migObjKey,
      BusinessObject_Id boId,
      MigrationPlanInstruction_Id instrId) {
    
    MigrationObjectInfo migObj = migrObjs.get(migObjKey);
    if (null != migObj) {
      // A duplicate instruction returns false here, so its algorithms are never merged twice.
      boolean isNewInstruction = migObj.addInstruction(instrId);
      if (isNewInstruction) {
        addDataSetAlgorithms(instrId);
      }
      return isNewInstruction;
    } else {
      migObj = new MigrationObjectInfo(migObjKey,boId, instrId);
      // A failed existence check only records an error through addError, so the object is still
      // stored and its tables added below.
      validateObjectExists(moInfo, entityId);
      migrObjs.put(migObjKey, migObj);
      addDataSetAlgorithms(instrId);
      // Tables come from the maintenance object in the key, not from the moInfo argument.
      addDataSetTables(migObjKey.getMaintObjId());
      return true;
    }
  }

  private void addDataSetTables(MaintenanceObject_Id moId) {
    if (moIds.add(moId)) {
      MaintenanceObjectInfo moInfo = MaintenanceObjectInfoCache.getRequiredMaintenanceObjectInfo(moId);
      MaintenanceObjectTableTreeNode node = moInfo.getTableRelationshipTree();
      // The root table is always added; only child tables are filtered for migrateability.
      dataSetTables.add(node.getTableId());
      recursivelyAddChildTableIdsToSet(node);
    }
  }

  private void recursivelyAddChildTableIdsToSet(MaintenanceObjectTableTreeNode node) {
    for (MaintenanceObjectTableTreeNode childNode : node.getChildren()) {
      // Skipping a non-migrateable child also skips its whole subtree, because the recursion never
      // descends into it.
      if (childNode.isTableNonMigrateable()) {
        continue;
      }
      dataSetTables.add(childNode.getTableId());
      recursivelyAddChildTableIdsToSet(childNode);
    }
  }

  /**
   * Check that the object exists before adding.
   */
  private void validateObjectExists(MaintenanceObjectInfo moInfo, EntityId<?> entityId) {
    String entityName = entityId.getEntityName();
    // Upper-cases the first character to form the query's entity name; for example "fooBar"
    // becomes "FooBar". An empty entity name would throw here.
    entityName = entityName.substring(0, 1).toUpperCase() + entityName.substring(1);
    String bindVarName = "key";
    Query<QueryResultRow> query = SessionHolder.getSession()
        .createQuery("from " + entityName + " ent where ent.id = :" + bindVarName, getClass().getSimpleName());
    
    List<Field_Id> pkFields = entityId.metaInfo().getTableMD().getPkFieldIds();
    // A composite key is bound as the whole id; a single-column key is first checked for being a
    // lookup field.
    if (pkFields.size() > 1) { //Composite key?
      query.bindId(bindVarName, entityId);
    }
    else {
      // Assumes at least one primary key field; an empty list would throw on get(0).
      String fieldName = pkFields.get(0).getIdValue().trim();
      FieldMetaData fieldMetaData = FieldMetaDataRepository.getFieldMetaData(fieldName);
      if (fieldMetaData.isLookup()) {
        // For a lookup key, the id is cast to StringId and its value converted to a Lookup before
        // binding, so the query compares against the lookup type.
        Lookup lookupValDiscovered = ContextHolder.getContext().getContainer().getLookupFor(fieldMetaData.getFieldName(), ((StringId)entityId).getIdValue());
        query.bindLookup(bindVarName, lookupValDiscovered);
      }
      else {
        query.bindId(bindVarName, entityId);
      }
    }    
    
    query.addResult("result", "ent.id");
    // A null first row means no entity with that id exists.
    QueryResultRow row = query.firstRow();
    if (row == null) {
      this.addError(MessageRepository.objectDoesNotExistToExport(moInfo.getMaintenanceObject(), entityId));    
    }
  }

  private void addDataSetAlgorithms(MigrationPlanInstruction_Id instrId) {
    for (MigrationPlanInstructionAlgorithm each : instrId.getEntity().getAlgorithms()) {
      dataSetAlgs.add(each.getAlgorithmId()); 
    }
  }

  /**
   * HashMap, so iteration over the stored objects has no defined order.
   */
  private final Map<MigrationObjectKey, MigrationObjectInfo> migrObjs = new HashMap<MigrationObjectKey, MigrationObjectInfo>();

  
  /**
   * Returns the live map; changes made through it affect this data set.
   */
  public Map<MigrationObjectKey, MigrationObjectInfo> getObjects() {
    return migrObjs;
  }
  
  public MigrationObjectInfo getObject(MigrationObjectKey migObjKey) {
    return migrObjs.get(migObjKey);
  }

  
  public boolean isEmpty() {
    return migrObjs.isEmpty();
  }
    
  public Set<Algorithm_Id> getDataSetAlgs() {
    return dataSetAlgs;
  }

  
  public Set<Table_Id> getDataSetTables() {
    return dataSetTables;
  }

  
  public Set<MaintenanceObject_Id> getMoIds() {
    return moIds;
  }

  /**
   * One exported object, holding the instructions that selected it and their algorithms,
   * deduplicated by algorithm id.
   */
  protected static class MigrationObjectInfo {
    private final MigrationObjectKey migObjKey;
    private final BusinessObject_Id boId;
    private final MigrationPlan_Id migrPlanId;
    /**
     * Stays -1 until setTransNumber is called.
     */
    private int transNumber = -1;
    private final Set<MigrationPlanInstruction_Id> instructions;
    /**
     * Left null until an instruction that has algorithms arrives; getAlgorithms treats null as
     * empty.
     */
    private Map<Algorithm_Id, MigrationAlgorithmReference> algorithms;
    
    public MigrationObjectInfo(MigrationObjectKey key,BusinessObject_Id busObjId, MigrationPlanInstruction_Id instructionId) {
      this.migObjKey = key;
      this.boId = busObjId;
      // The plan comes from the first instruction only; later instructions never change it.
      this.migrPlanId = instructionId.getMigrationPlanId(); 
      this.instructions = new HashSet<>();
      addInstruction(instructionId);      
    }
  
    /**
     * Returns false for an instruction already held; otherwise records it and merges its
     * algorithms.
     */
    boolean addInstruction(MigrationPlanInstruction_Id newInstruction) {
      if (this.hasInstructionBeenProcessed(newInstruction)) { return false; }
      this.instructions.add(newInstruction);
      if (!newInstruction.getEntity().getAlgorithms().isEmpty()) {
        if (null == algorithms) {
          algorithms = new HashMap<>();
        }
        addAlgorithmsToList(newInstruction.getEntity());
      }
      return true;
    }

    public boolean hasInstructionBeenProcessed(MigrationPlanInstruction_Id instr) {
      return this.instructions.contains(instr);
    }

    public int getTransNumber() {
      return transNumber;
    }

    /**
     * The Integer is unboxed, so passing null throws a NullPointerException.
     */
    public void setTransNumber(Integer transNumber) {
      this.transNumber = transNumber;
    }

    private void addAlgorithmsToList(MigrationPlanInstruction instruction) {
      for (MigrationPlanInstructionAlgorithm each : instruction.getAlgorithms()) {
        Algorithm_Id algId = each.getAlgorithmId();
        // The first instruction to supply an algorithm id fixes its processing sequence and type;
        // later ones with the same id are ignored.
        if (!algorithms.containsKey(algId)) {
          MigrationAlgorithmReference algRef = new MigrationAlgorithmReference(each.fetchIdProcessingSequence(), algId, each.fetchIdAlgorithmProcessingType());
          algorithms.put(algId, algRef);
        }
      }
    }

    public BusinessObject_Id getBoId() {
      return boId;
    }
    
    
    public MigrationPlan_Id getMigrPlanId() {
      return migrPlanId;
    }

    /**
     * Builds a new list on each call in HashMap order, so callers may sort it without touching the
     * map.
     */
    public List<MigrationAlgorithmReference> getAlgorithms() {
      if (null==algorithms){ return Collections.emptyList(); }
      List<MigrationAlgorithmReference> algList = new ArrayList<>();
      for(Map.Entry<Algorithm_Id, MigrationAlgorithmReference> each: algorithms.entrySet()) {
        algList.add(each.getValue());
      }
      return algList;
    }

    public MigrationObjectKey getKey() {
      return migObjKey;
    }

    @Override
    public String toString() {
      return "MigrationObjectInfo [key=" + migObjKey + ", boId=" + boId + ", migrPlanId=" 
            + migrPlanId + "]";
    }

  }

  /**
   * Returns false when the request was already added.
   */
  public boolean addMigrationRequest(MigrationRequest_Id migrReqId) {
    return this.migrationRequests.add(migrReqId);
  }

}
