package com.norritec.base.domain.migration.dataset.export;

import com.norritec.base.api.GenericBusinessComponent;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.datatypes.IdHelper;
import com.norritec.base.domain.common.businessObject.BusinessObject;
import com.norritec.base.domain.common.maintenanceObject.MaintenanceObject_Id;
import com.norritec.base.domain.migration.MessageRepository;
import com.norritec.base.domain.migration.plan.MigrationPlan;
import com.norritec.base.domain.migration.plan.MigrationPlanInstruction;
import com.norritec.base.domain.migration.plan.MigrationPlanInstructionTreeNode;
import com.norritec.base.support.context.FrameworkSession;
import com.norritec.base.support.context.SessionHolder;
import com.norritec.base.support.migration.traversal.MigrationPlanTraversalProcessor;
import com.norritec.base.support.migration.traversal.MigrationPlanTraversalProcessorFactory;
import com.norritec.base.support.schema.BusinessObjectInfo;
import com.norritec.base.support.schema.MaintenanceObjectInfo;
import com.norritec.base.support.schema.MaintenanceObjectInfoCache;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

/**
 * Helper class that does the work of setting up a data set export.
 */
public class MigrationPlanExportHelper extends GenericBusinessComponent {

  private static final Logger logger = LoggerFactory.getLogger(MigrationPlanExportHelper.class);

  /**
   * Replaced on every createTransactionObjects call; it holds the keys reached during that call
   * only.
   */
  private Set<MigrationObjectKey> objects;

  private final MigrationPlan rootMigPlan;

  private final MigrationExportDataSet dataSet;

  public MigrationPlanExportHelper(MigrationPlan migPlan, MigrationExportDataSet dataSetExport) {
    rootMigPlan = migPlan;
    dataSet = dataSetExport;
  }

  /**
   * Returns every key reached from migrObjKey through the root plan, including objects that were
   * already in the data set. Each call resets the shared set.
   */
  public Set<MigrationObjectKey> createTransactionObjects (MigrationObjectKey migrObjKey){
    objects = new HashSet<MigrationObjectKey>();

    // The starting maintenance object comes from the root plan's primary instruction, not from the
    // key.
    BusinessObject primBO = rootMigPlan.getPrimaryInstruction().getBusinessObject();
    MaintenanceObject_Id moId = primBO.getMaintenanceObject().getId();

    MaintenanceObjectInfo moInfo = MaintenanceObjectInfoCache.getMaintenanceObjectInfo(moId);

    recursivelyProcessPrimaryInstruction(rootMigPlan, moInfo, migrObjKey);

    return objects;
  }


  /**
   * Given a MigrationObjectKey and a MigrationPlan, recursively add the object and all of its supporting data
   * to the set of objects to be replicated.
   * @param migPlan the migration plan whose primary instruction is processed
   * @param moInfo the maintenance object of the entity
   * @param migrObjKey key of the entity in the MigrationPlan's starting point maintenance object
   */
  private void recursivelyProcessPrimaryInstruction(final MigrationPlan migPlan,
      final MaintenanceObjectInfo moInfo,
      final MigrationObjectKey migrObjKey) {
    EntityId entityId = IdHelper.createIdFromPKStrings(moInfo.getPrimaryTableId(), migrObjKey.getPkVals());

    logDebug("Processing primary instruction of migration plan " + migPlan + " for entity " + entityId);

    MigrationPlanInstruction instr = migPlan.getPrimaryInstruction();
    // A mismatch records an error, but processing continues.
    if (!instr.getBusinessObject().getMaintenanceObject().equals(moInfo.getMaintenanceObject())) {
      addError(MessageRepository.entityMoAndInstrMoDontMatch(moInfo.getMaintenanceObject(), entityId, instr));
    }

    BusinessObjectInfo entityBO = getBoCodeToProcessFor(instr.getBusinessObject(), moInfo, migrObjKey);

    if (entityBO != null) {
      MigrationPlanInstructionTreeNode primaryInstrNode = migPlan.getInstructionRelationshipTree();
      createMigrationObjectsForInstruction(entityBO, migrObjKey, moInfo, primaryInstrNode);
    }
  }

  /**
   * Returns the BO info equal to the instruction's BO, found on the entity's BO or one of its
   * ancestors. Returns null when there is no such BO, and callers then skip the entity.
   */
  private BusinessObjectInfo getBoCodeToProcessFor(final BusinessObject instrBO, final MaintenanceObjectInfo moInfo, final MigrationObjectKey migrObjKey) {
    EntityId entityId = IdHelper.createIdFromPKStrings(moInfo.getPrimaryTableId(), migrObjKey.getPkVals());

    BusinessObjectInfo physicalBO = moInfo.getPhysicalBOInfo();
    // When the instruction uses the physical BO, the entity's own BO is never determined.
    if (physicalBO != null && instrBO.getId().equals(physicalBO.getBusinessObjectId())){
      return physicalBO;
    }

    BusinessObjectInfo entityBO = moInfo.determineBusinessObjectInfo(entityId);

    // An error is raised only when neither BO is known. If only the physical BO exists, the walk
    // below ends at once and null is returned with no error.
    if (entityBO == null && physicalBO == null) {
      addError(MessageRepository.businessObjectCannotBeDetermined(moInfo.getMaintenanceObject(), entityId));
    }

    // Walk up the BO hierarchy until the instruction's BO is found
    while (entityBO != null && !instrBO.equals(entityBO.getBusinessObject())) {
      entityBO = entityBO.getParentBusinessObjectInfo();
    }
    return entityBO;
  }

  /**
   * Adds the object to the data set and, if it was newly added, processes its next migration plan and child instructions.
   * @param objBO The Business Object used to process the entity.
   * @param migrObjKey Primary key of the entity being migrated in string format.
   * @param moInfo the maintenance object to process, used for its MO-specific knowledge of how to grab relationships.
   * @param instructionNode The migration plan instruction node to process.
   */
  private void createMigrationObjectsForInstruction(final BusinessObjectInfo objBO,
      final MigrationObjectKey migrObjKey,
      final MaintenanceObjectInfo moInfo,
      final MigrationPlanInstructionTreeNode instructionNode) {

    EntityId entityId = IdHelper.createIdFromPKStrings(moInfo.getPrimaryTableId(), migrObjKey.getPkVals());
    MigrationPlanInstruction instr = instructionNode.getMigrationPlanInstruction();

    // Added before the data set check, so objects already in the data set are still returned.
    objects.add(migrObjKey);

    // Recursion continues only when this reports the object as newly processed. That is what ends
    // the walk when plans or instructions lead back to an object.
    boolean objectNewlyProcessed = dataSet.addObjectToDataSet(moInfo, entityId, migrObjKey, objBO.getBusinessObjectId(), instr.getId());

    if (objectNewlyProcessed) {
      // The next plan is handled first, then the child instructions. The same key and MO info are
      // passed on, so the next plan's primary instruction must use the same maintenance object or
      // the check above raises an error.
      processNextMigrationPlan(instr, moInfo, migrObjKey);

      processChildInstructions(instructionNode, migrObjKey);
    }
  }

  private void processNextMigrationPlan(final MigrationPlanInstruction instr, final MaintenanceObjectInfo moInfo,
      final MigrationObjectKey migObjKey) {
    MigrationPlan nextPlan = instr.fetchNextMigrationPlan();
    if (nextPlan == null) {
      return;
    }
    recursivelyProcessPrimaryInstruction(instr.fetchNextMigrationPlan(), moInfo, migObjKey);
  }

  private void processChildInstructions(final MigrationPlanInstructionTreeNode parentInstrNode,
      final MigrationObjectKey migObjKey) {
    MigrationPlanInstructionTreeNode childInstrNode;
    MigrationPlanInstruction instr = parentInstrNode.getMigrationPlanInstruction();

    for(Iterator<MigrationPlanInstructionTreeNode> itInstrNodes = parentInstrNode.getChildren().iterator();itInstrNodes.hasNext();){
      childInstrNode = itInstrNodes.next();
      createChildObjectsforInstruction(migObjKey, instr, childInstrNode);
    }
  }

  private void createChildObjectsforInstruction(final MigrationObjectKey parentObjKey,
      final MigrationPlanInstruction parentInstr,
      final MigrationPlanInstructionTreeNode childInstrNode){
    MigrationPlanInstruction childInstr = childInstrNode.getMigrationPlanInstruction();

    // A processor is chosen for each parent and child instruction pair. It decides which child
    // keys follow from the parent key.
    MigrationPlanTraversalProcessor processor = MigrationPlanTraversalProcessorFactory.createTraversalProcessor(parentInstr, childInstr);
    MaintenanceObjectInfo childMOInfo = MaintenanceObjectInfoCache.getRequiredMaintenanceObjectInfo(childInstr.getBusinessObject().getMaintenanceObject().getId());

    for (MigrationObjectKey childKey : processor.getChildObjectKeys(parentObjKey)) {
      BusinessObjectInfo entityBO = getBoCodeToProcessFor(childInstr.getBusinessObject(), childMOInfo, childKey);
      // Child entities whose BO is not the child instruction's BO, or a descendant of it, are
      // skipped.
      if (entityBO != null) {
        createMigrationObjectsForInstruction(entityBO, childKey, childMOInfo, childInstrNode);
      }
    }
  }

  private static boolean shouldDebug() {
    // Tracing follows the request's standard-out trace flag. The session must be a
    // FrameworkSession.
    return (((FrameworkSession) SessionHolder.getSession()).getRequestContext()).traceStandardOut();
  }
  private static void logDebug(final String message) {
    if (!shouldDebug()) {
      return;
    }
    // Logged at info level so the message appears whenever tracing is on.
    logger.info(message);
  }
}
