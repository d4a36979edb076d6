/*
 * Builds, for one entity, the map of objects a migration plan export would include, keyed by
 * maintenance object and primary-key values. The walk starts at the root plan's primary
 * instruction and moves down the instruction tree, where a traversal processor turns each parent
 * entity into child entity ids. It also follows any next plan chained from an instruction. The
 * object map and the object-to-instruction cross reference are rebuilt on each
 * createTransactionObjects call. The caller's dataSetAlgs set keeps collecting import algorithm
 * ids across calls. An object is expanded only the first time it meets a given instruction, which
 * ends the recursion on repeated paths.
 */
package com.norritec.base.domain.migration.dataset.export;

import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.GenericBusinessComponent;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.datatypes.IdHelper;
import com.norritec.base.api.lookup.AlgorithmProcessingTypeLookup;
import com.norritec.base.domain.common.algorithm.Algorithm_Id;
import com.norritec.base.domain.common.businessObject.BusinessObject;
import com.norritec.base.domain.common.businessObject.BusinessObject_Id;
import com.norritec.base.domain.common.maintenanceObject.MaintenanceObject_Id;
import com.norritec.base.domain.migration.MessageRepository;
import com.norritec.base.domain.migration.plan.MigrationPlan;
import com.norritec.base.domain.migration.plan.MigrationPlanInstruction;
import com.norritec.base.domain.migration.plan.MigrationPlanInstructionAlgorithm;
import com.norritec.base.domain.migration.plan.MigrationPlanInstructionTreeNode;
import com.norritec.base.domain.migration.plan.MigrationPlan_Id;
import com.norritec.base.support.context.FrameworkSession;
import com.norritec.base.support.context.SessionHolder;
import com.norritec.base.support.migration.traversal.MigrationPlanTraversalProcessor;
import com.norritec.base.support.migration.traversal.MigrationPlanTraversalProcessorFactory;
import com.norritec.base.support.schema.BusinessObjectInfo;
import com.norritec.base.support.schema.MaintenanceObjectInfo;
import com.norritec.base.support.schema.MaintenanceObjectInfoCache;
import com.norritec.shared.common.StringUtilities;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.annotation.concurrent.Immutable;

import org.apache.commons.lang.builder.HashCodeBuilder;

public class MigrationPlanExportHelper extends GenericBusinessComponent {

  private static final Logger logger = LoggerFactory.getLogger(MigrationPlanExportHelper.class);
  /**
   * One entry per distinct object found during the current walk; createTransactionObjects replaces
   * it and returns it.
   */
  private Map<MigrationObjectKey, MigrationObjectInfo> objectMap;
  /**
   * For each object key, the instructions it has already been processed under; this is the guard
   * that decides whether to recurse.
   */
  private Map<MigrationObjectKey, Set<MigrationPlanInstruction>> objInstrCrossRef;
  /**
   * The caller's own set, stored by reference, so the import algorithm ids added during the walk
   * show up in the caller's set.
   */
  private Set<Algorithm_Id> dataSetAlgs;

  private final MigrationPlan rootMigPlan;

  /**
   * No walk state is set up here; createTransactionObjects must run first, because it creates the
   * maps the private methods read.
   */
  public MigrationPlanExportHelper(final MigrationPlan migPlan, Set<Algorithm_Id> dataSetAlgs) {
		this.rootMigPlan = migPlan;
    this.dataSetAlgs = dataSetAlgs;
	}

	/**
   * Method createTransactionObjects.
   *
   * @param entityId EntityId
   * @return Map<MigrationObjectKey, MigrationObjectInfo>
   */
  public Map<MigrationObjectKey, MigrationObjectInfo> createTransactionObjects(
      final EntityId entityId) {
    // Fresh maps on each call mean the result holds only objects reached from this entity, and an
    // earlier returned map is not changed by a later call.
    objectMap = new HashMap<MigrationObjectKey, MigrationObjectInfo>();
    objInstrCrossRef = new HashMap<MigrationObjectKey, Set<MigrationPlanInstruction>>();
    // The maintenance object info is taken from the primary instruction's business object, not
    // from the entity itself.
    MigrationPlanInstruction primInstr = rootMigPlan.getPrimaryInstruction();
    BusinessObject primBO = primInstr.getBusinessObject();
    MaintenanceObject_Id moId = primBO.getMaintenanceObject().getId();
    MaintenanceObjectInfo moInfo = MaintenanceObjectInfoCache.getMaintenanceObjectInfo(moId);


    recursivelyProcessPrimaryInstruction(rootMigPlan, moInfo, entityId);

    return objectMap;

  }

  /**
   * Class MigrationObjectKey.
   *
   */
  @Immutable
  public static class MigrationObjectKey {

    /**
     * Two keys match when their maintenance objects are equal and their non-blank, trimmed key
     * values match in order. Blank entries are skipped, so ["A", "", "B"] matches ["A", "B"].
     */
    private final MaintenanceObject_Id maintObj;
    private final List<String> pkVals;
    /**
     * The hash is computed once in the constructor, because the fields are final.
     */
    private final int hashCode;

    MigrationObjectKey(final MaintenanceObject_Id maintenanceObjectId, final List<String> pkVals) {
      this.maintObj = maintenanceObjectId;
      this.pkVals = pkVals;

      HashCodeBuilder builder = new HashCodeBuilder();

      builder.append(maintenanceObjectId);

      // Only trimmed non-blank values go into the hash, the same values equals compares, so ["A ",
      // ""] and ["A"] hash alike.
      List<String> nonnullPkValues = new ArrayList<String>();
      for (String pkVal : pkVals) {
        if (!StringUtilities.isBlankOrNull(pkVal)) {
          nonnullPkValues.add(pkVal.trim());
        }
      }
      builder.append(nonnullPkValues);

      this.hashCode = builder.toHashCode();
    }

    /**
     * Method getMaintObjId.
     *
     * @return MaintenanceObject_Id
     */
    public MaintenanceObject_Id getMaintObjId() {
      return maintObj;
    }

    /**
     * Method getPkVals.
     *
     * @return List<String>
     */
    public List<String> getPkVals() {
      return pkVals;
    }

    /**
     * Method hashCode.
     *
     * @return int
     */
    public int hashCode() {
      return this.hashCode;
    }

    /**
     * Method equals.
     *
     * @param otherObj Object
     *
     * @return boolean
     */
    public boolean equals(final Object otherObj) {
      if (!(otherObj instanceof MigrationObjectKey)) {
        return false;
      }
      MigrationObjectKey otherKey = (MigrationObjectKey) otherObj;
      if (!maintObj.equals(otherKey.maintObj)) {
        return false;
      }
      // loop through the PK values and count the ones that are not blank
      int count = 0;
      for (String pkVal : pkVals) {
        if (!StringUtilities.isBlankOrNull(pkVal)) {

          if (count >= otherKey.pkVals.size()) {
            return false;
          }
          if (StringUtilities.isBlankOrNull(otherKey.pkVals.get(count))) {
            return false;
          }
          if (!otherKey.pkVals.get(count).trim().equals(pkVal.trim())) {
            return false;
          }
          count++;
        }
      }
      // If we have tested all the values in the "other" key return match
      if (count == otherKey.pkVals.size()) {
        return true;
      } else {
        // Make sure the next value in other is blank
        if (StringUtilities.isBlankOrNull(otherKey.pkVals.get(count))) {
          return true;
        } else {
          return false;
        }
      }
    }

    /**
     * Method toString.
     *
     * @return String
     */
    public String toString() {
      // Each value is followed by ", ", including the last one, for example "[mo: A, B, ]".
      StringBuilder keyString = new StringBuilder();
      keyString.append("[" + maintObj + ": ");
      for (String pk : pkVals) {
        keyString.append(pk + ", ");
      }
      keyString.append("]");
      return keyString.toString();
    }

  }

  /**
   * Class MigrationObjectInfo.
   */
  @Immutable
  public static class MigrationObjectInfo {
    /**
     * Holds the business object and migration plan of the first instruction that reached this key.
     */
    private final MigrationObjectKey key;
    /**
     * addAlgorithmsToObject appends to this list in place after the info is put in objectMap.
     */
    private final List<Algorithm_Id> algIds;
    private final BusinessObject_Id boId;
    private final MigrationPlan_Id migrPlanId;

    /**
     * Constructor for MigrationObjectInfo.
     *
     * @param myKey MigrationObjectKey
     * @param boId BusinessObject_Id
     * @param migrPlanId MigrationPlan_Id
     * @param algIds List<Algorithm_Id>
     */
    public MigrationObjectInfo(final MigrationObjectKey myKey, final BusinessObject_Id boId,
        MigrationPlan_Id migrPlanId, List<Algorithm_Id> algIds) {
      key = myKey;
      this.algIds = algIds;
      this.boId = boId;
      this.migrPlanId = migrPlanId;

    }

    /**
     * Method getKey.
     *
     * @return MigrationObjectKey
     */
    public MigrationObjectKey getKey() {
      return key;
    }

    /**
     * Method getAlgIds.
     *
     * @return List<Algorithm_Id>
     */
    public List<Algorithm_Id> getAlgIds() {
      return algIds;
    }


    /**
     * Method getBoId.
     *
     * @return BusinessObject_Id
     */
    public BusinessObject_Id getBoId() {
      return boId;
    }

    /**
     * Method getMigrPlanId.
     *
     * @return MigrationPlan_Id
     */
    public MigrationPlan_Id getMigrPlanId() {
      return migrPlanId;
    }

    /**
     * Method toString.
     *
     * @return String
     */
    public String toString() {
      return "MigrationObjectInfo [key=" + key + ", boId=" + boId + ", migrPlanId=" + migrPlanId + "]";
    }
  }

  private void recursivelyProcessPrimaryInstruction(final MigrationPlan migPlan,
      final MaintenanceObjectInfo moInfo, final EntityId entityId) {

    // Runs both for the root plan and for each plan chained through processNextMigrationPlan. For
    // a chained plan, moInfo and entityId come from the instruction that led here.
    logDebug("Processing primary instruction of migration plan " + migPlan + " for entity " + entityId);

    MigrationPlanInstruction instr = migPlan.getPrimaryInstruction();
    // Validate the entity
    if (!instr.getBusinessObject().getMaintenanceObject().equals(moInfo.getMaintenanceObject())) {
      // The mismatch is reported through addError. This method does not return here itself, so the
      // business object lookup still runs.
      this.addError(MessageRepository.entityMoAndInstrMoDontMatch(moInfo.getMaintenanceObject(), entityId, instr));
    }

    BusinessObjectInfo entityBO = getBoCodeToProcessFor(instr.getBusinessObject(), moInfo, entityId);

    if (entityBO != null) {
      // Processing starts at the root of the plan's instruction tree, which
      // createMigrationObjectsForInstruction expands recursively.
      MigrationPlanInstructionTreeNode primaryInstrNode = migPlan.getInstructionRelationshipTree();
      createMigrationObjectsForInstruction(entityBO, entityId, moInfo, primaryInstrNode);
    }

  }

  private BusinessObjectInfo getBoCodeToProcessFor(final BusinessObject instrBO, final MaintenanceObjectInfo moInfo,
      final EntityId entityId) {
    // The instruction's business object may be the physical business object of the
    // maintenance object or a derived business object.
    // In case of a derived business object, we need to return the BusinessObjectInfo
    // for the derived Business Object.
    BusinessObjectInfo physicalBO = moInfo.getPhysicalBOInfo();
    // Fast path: when the instruction names the maintenance object's physical business object,
    // that info is used without inspecting the entity.
    if (physicalBO != null && instrBO.getId().equals(physicalBO.getBusinessObjectId())) {
      return physicalBO;
    }

    BusinessObjectInfo entityBO = moInfo.determineBusinessObjectInfo(entityId);
    if (entityBO == null && physicalBO == null) {
      // If the maintenance object does not have a physical business object then
      // we should always get valid BO Info from the Entity
      this.addError(MessageRepository.businessObjectCannotBeDetermined(moInfo.getMaintenanceObject(), entityId));
    }
    // Walks up the entity's business object hierarchy until it reaches the instruction's business
    // object. The result is null when no ancestor matches, and the callers then skip the entity.
    while (entityBO != null && !instrBO.equals(entityBO.getBusinessObject())) {
      entityBO = entityBO.getParentBusinessObjectInfo();
    }

    return entityBO;
  }

  private void createMigrationObjectsForInstruction(final BusinessObjectInfo objBO,
      final EntityId<?> entityId, final MaintenanceObjectInfo moInfo,
      final MigrationPlanInstructionTreeNode instructionNode) {

    MigrationPlanInstruction instr = instructionNode.getMigrationPlanInstruction();

    // Validate that the object exists

    validateObjectExists(moInfo, entityId);

    // The key is built from the maintenance object id and the entity's primary-key strings.
    List<String> pkValues = IdHelper.getEntityPKStringValues(entityId);
    MigrationObjectKey objKey = new MigrationObjectKey(moInfo.getMaintenanceObject().getId(),
        pkValues);

    MigrationObjectInfo migObjInfo = objectMap.get(objKey);

    // An object reached by several instructions keeps a single entry. Its business object and plan
    // id come from the first instruction.
    if (migObjInfo == null) {
      migObjInfo = new MigrationObjectInfo(objKey, objBO.getBusinessObjectId(),
          instr.getId().getMigrationPlanId(), new ArrayList<Algorithm_Id>());
      objectMap.put(objKey, migObjInfo);
    }

    // This call must follow the put above, because addAlgorithmsToObject reads the entry back from
    // objectMap.
    boolean bObjectNewlyProcessed = addObjectInstructionReference(instr, objKey);

    // Only recurse when this object has not been processed for this instruction yet
    if (bObjectNewlyProcessed) {
      addAlgorithmsToDataSet(instr);

      processNextMigrationPlan(instr, moInfo, entityId);
      processChildInstructions(instructionNode, entityId);
    }
  }

  private void processNextMigrationPlan(final MigrationPlanInstruction instr,
      final MaintenanceObjectInfo moInfo, final EntityId entityId) {
    // A null next plan ends the chain for this instruction.
    MigrationPlan nextPlan = instr.fetchNextMigrationPlan();
    if (nextPlan == null)
      return;

    // The chained plan is applied to the same entity with the same maintenance object info.
    recursivelyProcessPrimaryInstruction(instr.fetchNextMigrationPlan(), moInfo, entityId);

  }

  private void validateObjectExists(final MaintenanceObjectInfo moInfo, final EntityId<?> entityId) {
    // Any entity id whose getEntity returns null is reported as missing, though the walk goes on.
    BusinessEntity primEntity = entityId.getEntity();
    if (primEntity == null) {
      this.addError(MessageRepository.objectDoesNotExistToExport(moInfo.getMaintenanceObject(), entityId));
    }
  }


  private boolean addObjectInstructionReference(final MigrationPlanInstruction instr,
      final MigrationObjectKey migObjKey) {
    // The instruction set for a key is created lazily on the first visit.
    Set<MigrationPlanInstruction> migObjXref = objInstrCrossRef.get(migObjKey);

    if (migObjXref == null) {
      migObjXref = new HashSet<MigrationPlanInstruction>();
      objInstrCrossRef.put(migObjKey, migObjXref);
    }
    if (migObjXref.contains(instr)) {
      return false; // Object Already processed for this instruction
    }
    migObjXref.add(instr);

    // Import algorithms are attached only on the first visit for this key and instruction pair;
    // later visits return false before reaching here.
    addAlgorithmsToObject(instr, migObjKey);

    return true;

  }

  private void addAlgorithmsToDataSet(final MigrationPlanInstruction instr) {
    // Only IMPORT algorithms are collected, and the set drops duplicate ids.
    List<MigrationPlanInstructionAlgorithm> importAlgs = instr.getAlgorithmsByType(( AlgorithmProcessingTypeLookup.constants.IMPORT));
    for (MigrationPlanInstructionAlgorithm alg : importAlgs) {
      dataSetAlgs.add(alg.getAlgorithmId());
    }
  }

  private void addAlgorithmsToObject(final MigrationPlanInstruction instr,
      final MigrationObjectKey migObjKey) {
    List<MigrationPlanInstructionAlgorithm> importAlgs = instr.getAlgorithmsByType(( AlgorithmProcessingTypeLookup.constants.IMPORT));

    List<Algorithm_Id> algList = objectMap.get(migObjKey).getAlgIds();

    for (MigrationPlanInstructionAlgorithm alg : importAlgs) {
      Algorithm_Id algId = alg.getAlgorithmId();
      // The contains check keeps each id once, in the order it was first seen.
      if (!algList.contains(algId)) {
        algList.add(algId);
      }
    }

  }


  /**
   * Method processChildInstructions.
   *
   * @param parentInstrNode MigrationPlanInstructionTreeNode
   * @param parentEntityId EntityId
   */
  private void processChildInstructions(final MigrationPlanInstructionTreeNode parentInstrNode,
      final EntityId parentEntityId) {

    MigrationPlanInstruction instr = parentInstrNode.getMigrationPlanInstruction();

    // Every child node is applied to the same parent entity. Deeper levels are reached when
    // createMigrationObjectsForInstruction recurses into each child.
    for (MigrationPlanInstructionTreeNode each : parentInstrNode.getChildren()) {
      createChildObjectsforInstruction(parentEntityId, instr, each);
    }
  }

  /**
   * Method createChildObjectsforInstruction.
   *
   * @param parentEntityId EntityId
   * @param parentInstr MigrationPlanInstruction
   * @param childInstrNode MigrationPlanInstructionTreeNode
   */
  private void createChildObjectsforInstruction(final EntityId parentEntityId,
      final MigrationPlanInstruction parentInstr,
      final MigrationPlanInstructionTreeNode childInstrNode) {

    MigrationPlanInstruction childInstr = childInstrNode.getMigrationPlanInstruction();

    // The processor is chosen from the parent and child instruction pair, and it maps the parent
    // entity to the ids of its related child entities.
    MigrationPlanTraversalProcessor processor =
        MigrationPlanTraversalProcessorFactory.createTraversalProcessor(parentInstr, childInstr);

    // Child entities are keyed under the maintenance object of the child instruction's business
    // object.
    MaintenanceObjectInfo childMOInfo =
        MaintenanceObjectInfoCache.getRequiredMaintenanceObjectInfo(childInstr.getBusinessObject().getMaintenanceObject()
            .getId());


    for (EntityId childEntityId : processor.getChildEntityIds(parentEntityId)) {

      BusinessObjectInfo entityBO =
          getBoCodeToProcessFor(childInstr.getBusinessObject(), childMOInfo, childEntityId);

      // Child entities whose business object does not resolve to the child instruction's business
      // object are skipped.
      if (entityBO != null) {
        createMigrationObjectsForInstruction(entityBO, childEntityId, childMOInfo, childInstrNode);
      }
    }

  }



  /**
   * Utility methods for logging.
   */
  private static boolean shouldDebug() {
    // The trace flag comes from the current request context, so debug output can differ per
    // request.
    return ((FrameworkSession) SessionHolder.getSession()).getRequestContext().traceStandardOut();
  }
  
  private static void logDebug(final String message) {
    if (!shouldDebug()) {
      return;
    }
    // Messages are written at info level, and only when the request trace flag is set.
    logger.info(message);
  }
}
