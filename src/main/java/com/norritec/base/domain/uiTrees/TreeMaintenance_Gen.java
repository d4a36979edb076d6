package com.norritec.base.domain.uiTrees;

import com.norritec.base.api.BindableQuery;
import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.SimpleEntityList;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.lookup.ApplyHeaderStyleLookup;
import com.norritec.base.api.lookup.BroadcastNodeLookup;
import com.norritec.base.api.lookup.ContextMenuUsageLookup;
import com.norritec.base.api.lookup.CustomizationOwnerLookup;
import com.norritec.base.api.lookup.InitiallyExpandLookup;
import com.norritec.base.api.lookup.NodeNavigationLookup;
import com.norritec.base.api.lookup.TreeNodeSystemEventLookup;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.ItemList;
import com.norritec.base.api.service.ListLastInfo;
import com.norritec.base.support.pagemaintenance.EntityPageMaintenance;
import com.norritec.base.support.service.constants.BigIntegerRowField;
import com.norritec.base.support.service.constants.LookupRowField;
import com.norritec.base.support.service.constants.StringHeaderField;
import com.norritec.base.support.service.constants.StringRowField;
import com.norritec.shared.environ.DataElementDefinition;
import com.norritec.shared.environ.ListDefinition;
import com.norritec.shared.environ.ServiceListConstant;

import java.util.Map;

/**
 * This class is the superclass for maintenance with Tree as its root entity.
 */
abstract class TreeMaintenance_Gen extends EntityPageMaintenance<Tree> {

  /**
   * This interface is empty, so no default values are declared for this maintenance.
   */
  public interface DEFAULTS {
  }

  /**
   * These are field-name constants for the data elements of this maintenance. The quoted strings
   * are the keys the fields are found by. The Java constant names can be renamed freely; the
   * strings cannot be changed without changing the data they address.
   */
  public interface STRUCTURE {

    public interface HEADER {

      /**
       * The header carries only the tree code.
       */
      static StringHeaderField TREE_CD = new StringHeaderField("TREE_CD");
    }

    public interface list_TREE_NODE {

      /**
       * This string must equal the "TREE_NODE" literal in every dispatcher. Otherwise node hooks
       * would end in invalidList.
       */
      static ServiceListConstant name = new ServiceListConstant("TREE_NODE");// name of the list

      static StringRowField NODE_NAME = new StringRowField("NODE_NAME");
      static LookupRowField<BroadcastNodeLookup, BroadcastNodeLookup> BROADCAST_NODE_FLG = new LookupRowField<>(
          "BROADCAST_NODE_FLG");
      static StringRowField CONTEXT_MENU_NAME = new StringRowField("CONTEXT_MENU_NAME");
      static LookupRowField<ContextMenuUsageLookup, ContextMenuUsageLookup> CTXT_MENU_USAGE_FLG = new LookupRowField<>(
          "CTXT_MENU_USAGE_FLG");
      static StringRowField DESCR100 = new StringRowField("DESCR100");
      static StringRowField DISP_ICON_CD = new StringRowField("DISP_ICON_CD");
      static LookupRowField<InitiallyExpandLookup, InitiallyExpandLookup> INITIALLY_EXPAND_FLG = new LookupRowField<>(
          "INITIALLY_EXPAND_FLG");
      static LookupRowField<NodeNavigationLookup, NodeNavigationLookup> NODE_NAVIGATION_FLG = new LookupRowField<>(
          "NODE_NAVIGATION_FLG");
      static StringRowField NODE_TEXT_FORMAT = new StringRowField("NODE_TEXT_FORMAT");
      static StringRowField NODE_TEXT_LABEL = new StringRowField("NODE_TEXT_LABEL");
      static LookupRowField<CustomizationOwnerLookup, CustomizationOwnerLookup> OWNER_FLG = new LookupRowField<>(
          "OWNER_FLG");
      static StringRowField PARENT_NODE_NAME = new StringRowField("PARENT_NODE_NAME");
      static BigIntegerRowField SEQNO = new BigIntegerRowField("SEQNO");
      static StringRowField TREE_CD = new StringRowField("TREE_CD");
      static BigIntegerRowField VERSION = new BigIntegerRowField("VERSION");
    }

    public interface list_TREE_NODE_ALG {

      /**
       * This string must equal the "TREE_NODE_ALG" literal in every dispatcher. Otherwise
       * algorithm hooks would end in invalidList.
       */
      static ServiceListConstant name = new ServiceListConstant("TREE_NODE_ALG");// name of the list

      static StringRowField ALG_CD = new StringRowField("ALG_CD");
      static StringRowField NODE_NAME = new StringRowField("NODE_NAME");
      static LookupRowField<CustomizationOwnerLookup, CustomizationOwnerLookup> OWNER_FLG = new LookupRowField<>(
          "OWNER_FLG");
      static BigIntegerRowField SEQ_NUM = new BigIntegerRowField("SEQ_NUM");
      static StringRowField TREE_CD = new StringRowField("TREE_CD");
      static LookupRowField<TreeNodeSystemEventLookup, TreeNodeSystemEventLookup> TREE_NODE_SEVT_FLG = new LookupRowField<>(
          "TREE_NODE_SEVT_FLG");
      static BigIntegerRowField VERSION = new BigIntegerRowField("VERSION");
    }

    /**
     * The root fields sit directly in STRUCTURE, outside HEADER. TREE_CD is declared separately in
     * the header, in the root, and in each list, and each constant must carry the same string.
     */
    static StringRowField BUS_OBJ_CD = new StringRowField("BUS_OBJ_CD");
    static StringRowField DESCR100 = new StringRowField("DESCR100");
    static LookupRowField<ApplyHeaderStyleLookup, ApplyHeaderStyleLookup> APPLY_HEADER_STYLE_FLG = new LookupRowField<>(
        "APPLY_HEADER_STYLE_FLG");
    static LookupRowField<CustomizationOwnerLookup, CustomizationOwnerLookup> OWNER_FLG = new LookupRowField<>(
        "OWNER_FLG");
    static StringRowField TREE_CD = new StringRowField("TREE_CD");
    static BigIntegerRowField VERSION = new BigIntegerRowField("VERSION");
  }

  /*
   * -- Entity root hooks --
   */

  /**
   * This method is called after reading an entity.
   *
   * @param targetElement The data element to populate
   * @param treeSourceEntity The entity to read from
   */
  protected void afterReadRoot(DataElement targetElement, Tree treeSourceEntity) {
    /* Override to inspect/change values read from the Tree entity */
  }

  /**
   * After this method is called, changed data is copied to the given entity.
   *
   * @param changedDataElement The data element to read
   * @param changedEntityDTO The entity DTO that has the changed values
   * @param originalTreeEntity The original entity just before it is changed
   */
  protected void beforeChangeRoot(DataElement changedDataElement, Tree_DTO changedEntityDTO,
      Tree originalTreeEntity) {
    /*
     * Override to inspect/change data in the DTO before changing the entity or to inspect the
     * original data before the entity is changed
     */
  }

  /**
   * This method is called after the Tree entity is changed.
   *
   * @param changedDataElement The data element to read
   * @param targetTreeEntity The entity that has changed
   */
  protected void afterChangeRoot(DataElement changedDataElement, Tree targetTreeEntity) {
    /*
     * Override to inspect/change data after changing the entity
     */
  }

  /**
   * This method is called before adding a new entity for the Tree type.
   *
   * @param newDataElement The data element being added
   * @param newTreeEntityDTO The new DTO for the entity
   */
  protected void beforeAddRoot(DataElement newDataElement, Tree_DTO newTreeEntityDTO) {
    /*
     * Override to inspect/change data prior to adding this entity.
     */
  }

  /**
   * This method is called after adding a new entity.
   *
   * @param newDataElement The data element for the new entity
   * @param newTreeEntity The new entity
   */
  protected void afterAddRoot(DataElement newDataElement, Tree newTreeEntity) {
    /* Override to capture entity values once they are added */
  }

  /**
   * This method is called before deleting the entity.
   *
   * @param sourceElement The data element about to be deleted
   * @param targetEntity The entity about to be deleted
   */
  protected void aboutToDeleteRoot(DataElement sourceElement, Tree targetEntity) {
    /*
     * Override to act before the Tree is deleted.
     */
  }

  /**
   * This method implements copying entity values from the original entity to the new entity. The
   * default copy behavior is to copy all writable values from the original entity to the new
   * entity.
   *
   * @param original The original entity to copy values from
   * @param newIdFields The key for the new entity
   * @param newId The new entity ID
   * @param childDefinition The child list copy definition
   * @return The new entity
   */
  protected Tree copyEntityRoot(Tree original, java.util.Map<String, Object> newIdFields,
      Tree_Id newId, DataElementDefinition childDefinition) {
    // This is the default root copy: all arguments go to the base class copy unchanged. An
    // override that still wants the default copy can call this through super.
    return super.privateCopyEntity(original, newIdFields, newId, childDefinition);
  }

  /*
   * -- Entity child list hooks --
   */

  /**
   * This method is called after the TREE_NODE list is populated.
   *
   * @param targetList the populated list
   * @param sourceTreeNodes the tree nodes the list was read from
   * @param sourceTree the tree owning the nodes
   */
  protected void afterPopulateList_TREE_NODE(ItemList<DataElement> targetList,
      TreeNodes sourceTreeNodes, Tree sourceTree) {
    /*
     * Override to inspect/change the populated list.
     */
  }

  /**
   * This method implements copying entity values from the original entity to the new entity. The
   * default copy behavior is to copy all writable values from the original entity to the new
   * entity.
   *
   * @param originalOwner The original owner of the list
   * @param newOwner The new owner of the list
   * @param newIdFields The key for the new entity
   * @param listDef The list copy definition
   */
  protected void copyList_TREE_NODE(Tree originalOwner, Tree newOwner,
      java.util.Map<String, Object> newIdFields, ListDefinition listDef) {
    // This is the default node list copy, with both owners being Trees. An override that skips
    // this call leaves the new tree without copied nodes from this step.
    super.privateCopyList(originalOwner, newOwner, newIdFields, listDef);
  }

  /**
   * This method is called after a tree node element is populated.
   *
   * @param targetDataElement the populated data element
   * @param sourceTreeNode source tree node to read values
   */
  protected void afterPopulateElement_TREE_NODE(DataElement targetDataElement,
      TreeNode sourceTreeNode) {
    /*
     * Override to inspect/change the populated element.
     */
  }

  /**
   * This method is called before changed data is copied to the given entity.
   *
   * @param sourceDataElement source tree node data element to read
   * @param changedDTO Entity DTO that has changed values
   * @param originalTreeNode target tree node to copy values
   */
  protected void beforeChangeElement_TREE_NODE(DataElement sourceDataElement,
      TreeNode_DTO changedDTO, TreeNode originalTreeNode) {
    /*
     * Override to inspect/change data in the DTO before changing the entity or to inspect the
     * original data before the entity is changed
     */
  }

  /**
   * This method is called before adding a new tree node.
   *
   * @param sourceDataElement source tree node data element to read
   * @param newTreeNodeDTO new entity DTO
   */
  protected void beforeAddElement_TREE_NODE(DataElement sourceDataElement,
      TreeNode_DTO newTreeNodeDTO) {
    /*
     * Override to inspect/change data prior to adding this entity.
     */
  }

  /**
   * This method is called after the tree node entity is changed.
   *
   * @param sourceDataElement source tree node data element to read
   * @param targetTreeNode target tree node that has changed
   */
  protected void afterChangeElement_TREE_NODE(DataElement sourceDataElement,
      TreeNode targetTreeNode) {
    /*
     * Override to inspect/change data after changing the entity
     */
  }

  /**
   * This method is called after the tree node entity is added.
   *
   * @param sourceDataElement source tree node data element to read
   * @param targetTreeNode target tree node that has been added
   */
  protected void afterAddElement_TREE_NODE(DataElement sourceDataElement,
      TreeNode targetTreeNode) {
    /* Override to capture entity values once they are added */
  }

  /**
   * This method is called before deleting the entity.
   *
   * @param sourceElement The data element about to be deleted
   * @param targetEntity The ID of the entity about to be deleted
   */
  protected void aboutToDeleteElement_TREE_NODE(DataElement sourceElement,
      TreeNode_Id targetEntity) {
    /*
     * Override to act before the tree node is deleted.
     */
  }

  /**
   * This method implements copying entity values from the original entity to the new entity. The
   * default copy behavior is to copy all writable values from the original entity to the new
   * entity.
   *
   * @param original The original entity to copy values from
   * @param newIdFields The key for the new entity
   * @param newId The new entity ID
   * @param childDefinition The child list copy definition
   * @return The new entity
   */
  protected TreeNode copyEntity_TREE_NODE(TreeNode original,
      java.util.Map<String, Object> newIdFields, TreeNode_Id newId,
      DataElementDefinition childDefinition) {
    // This is the default node copy. The newId given here becomes the copied node's id.
    return super.privateCopyEntity(original, newIdFields, newId, childDefinition);
  }

  /**
   * Binds the query of LIST TREE_NODE.
   *
   * @param query the query to bind
   * @param parentEntity the parent entity
   */
  protected void bindListQuery_TREE_NODE(BindableQuery query, Tree parentEntity) {
    /*
     * You can bind parameters to the list query here
     */
  }

  /**
   * This method is called after the list node changes are saved.
   *
   * @param sourceListElement data element containing list node data that have changed
   * @param treeNodes entity list of the tree nodes
   * @param sourceTree the tree owning the nodes
   */
  protected void afterSaveList_TREE_NODE(ItemList<DataElement> sourceListElement,
      TreeNodes treeNodes, Tree sourceTree) {
    /*
     * The elements and their entities are now persisted. You may perform additional business logic
     * here.
     */
  }

  /**
   * This method is called after the TREE_NODE_ALG list is populated.
   *
   * @param targetList the populated list
   * @param algs the tree node algorithms the list was read from
   * @param sourceNode the tree node owning the algorithms
   */
  protected void afterPopulateList_TREE_NODE_ALG(ItemList<DataElement> targetList,
      TreeNodeAlgorithms algs, TreeNode sourceNode) {
    /*
     * Override to inspect/change the populated list.
     */
  }

  /**
   * This method implements copying entity values from the original entity to the new entity. The
   * default copy behavior is to copy all writable values from the original entity to the new
   * entity.
   *
   * @param originalOwner The original owner of the list
   * @param newOwner The new owner of the list
   * @param newIdFields The key for the new entity
   * @param listDef The list copy definition
   */
  protected void copyList_TREE_NODE_ALG(TreeNode originalOwner, TreeNode newOwner,
      java.util.Map<String, Object> newIdFields, ListDefinition listDef) {
    // This is the default algorithm list copy, with both owners being tree nodes rather than the
    // tree.
    super.privateCopyList(originalOwner, newOwner, newIdFields, listDef);
  }

  /**
   * This method is called after reading a child list entity.
   *
   * @param targetDataElement The data element to populate
   * @param sourceTreeNodeAlgorithm The entity to read from
   */
  protected void afterPopulateElement_TREE_NODE_ALG(DataElement targetDataElement,
      TreeNodeAlgorithm sourceTreeNodeAlgorithm) {
    /*
     * Override to inspect/change the populated element.
     */
  }

  /**
   * This method is called before changed data is copied to the given entity.
   *
   * @param sourceDataElement source tree node algorithm data element to read
   * @param changedDTO Entity DTO that has changed values
   * @param originalTreeNodeAlgorithm target tree node algorithm to copy values
   */
  protected void beforeChangeElement_TREE_NODE_ALG(DataElement sourceDataElement,
      TreeNodeAlgorithm_DTO changedDTO, TreeNodeAlgorithm originalTreeNodeAlgorithm) {
    /*
     * Override to inspect/change data in the DTO before changing the entity or to inspect the
     * original data before the entity is changed
     */
  }

  /**
   * This method is called before adding a new tree node algorithm.
   *
   * @param sourceDataElement source tree node algorithm data element to read
   * @param newTreeNodeAlgorithmDTO new entity DTO
   */
  protected void beforeAddElement_TREE_NODE_ALG(DataElement sourceDataElement,
      TreeNodeAlgorithm_DTO newTreeNodeAlgorithmDTO) {
    /*
     * Override to inspect/change data prior to adding this entity.
     */
  }

  /**
   * This method is called after the tree node algorithm entity is changed.
   *
   * @param sourceDataElement source tree node algorithm data element to read
   * @param targetTreeNodeAlgorithm target tree node algorithm that has changed
   */
  protected void afterChangeElement_TREE_NODE_ALG(DataElement sourceDataElement,
      TreeNodeAlgorithm targetTreeNodeAlgorithm) {
    /*
     * Override to inspect/change data after changing the entity
     */
  }

  /**
   * This method is called after the tree node algorithm entity is added.
   *
   * @param sourceDataElement source tree node algorithm data element to read
   * @param targetTreeNodeAlgorithm target tree node algorithm that has been added
   */
  protected void afterAddElement_TREE_NODE_ALG(DataElement sourceDataElement,
      TreeNodeAlgorithm targetTreeNodeAlgorithm) {
    /* Override to capture entity values once they are added */
  }

  /**
   * This method is called before deleting the entity.
   *
   * @param sourceElement The data element about to be deleted
   * @param targetEntity The ID of the entity about to be deleted
   */
  protected void aboutToDeleteElement_TREE_NODE_ALG(DataElement sourceElement,
      TreeNodeAlgorithm_Id targetEntity) {
    /*
     * Override to act before the tree node algorithm is deleted.
     */
  }

  /**
   * This method implements copying entity values from the original entity to the new entity. The
   * default copy behavior is to copy all writable values from the original entity to the new
   * entity.
   *
   * @param original The original entity to copy values from
   * @param newIdFields The key for the new entity
   * @param newId The new entity ID
   * @param childDefinition The child list copy definition
   * @return The new entity
   */
  protected TreeNodeAlgorithm copyEntity_TREE_NODE_ALG(TreeNodeAlgorithm original,
      java.util.Map<String, Object> newIdFields, TreeNodeAlgorithm_Id newId,
      DataElementDefinition childDefinition) {
    // This is the default algorithm copy, done with the given TreeNodeAlgorithm_Id.
    return super.privateCopyEntity(original, newIdFields, newId, childDefinition);
  }

  /**
   * Binds the query of LIST TREE_NODE_ALG.
   *
   * @param query the query to bind
   * @param parentEntity the parent entity
   */
  protected void bindListQuery_TREE_NODE_ALG(BindableQuery query, TreeNode parentEntity) {
    /*
     * You can bind parameters to the list query here
     */
  }

  /**
   * This method is called after the list node algorithm changes are saved.
   *
   * @param sourceListElement data element containing list node algorithm data that have changed
   * @param algEntities entity list of the tree node algorithms
   * @param sourceTreeNode the tree node owning the algorithms
   */
  protected void afterSaveList_TREE_NODE_ALG(ItemList<DataElement> sourceListElement,
      TreeNodeAlgorithms algEntities, TreeNode sourceTreeNode) {
    /*
     * The elements and their entities are now persisted. You may perform additional business logic
     * here.
     */
  }

  /**
   * This method is called after reading the entity
   *
   * @param targetElement data element to read the values
   * @param sourceEntity source entity to read values
   */
  @Override
  protected final void afterReadRoot(DataElement targetElement, BusinessEntity sourceEntity) {
    // The cast selects the Tree overload; without it this final method would call itself. A
    // non-Tree entity fails here with ClassCastException before any subclass code runs.
    afterReadRoot(targetElement, (Tree) sourceEntity);
  }

  /**
   * This method is called before the entity is updated.
   *
   * @param changedDataElement source changed data element to get values
   * @param changedEntityDTO new DTO containing values that have changed
   * @param originalEntity original source entity
   */
  @Override
  protected final void beforeChangeRoot(DataElement changedDataElement,
      DataTransferObject changedEntityDTO, BusinessEntity originalEntity) {
    // Both casts are needed to reach the typed hook. The DTO must be a Tree_DTO and the entity a
    // Tree.
    beforeChangeRoot(changedDataElement, (Tree_DTO) changedEntityDTO, (Tree) originalEntity);
  }

  /**
   * This method is called after the entity is updated.
   *
   * @param sourceElement source data element containing data that has changed
   * @param updatedEntity updated entity with values after the change
   */
  @Override
  protected final void afterChangeRoot(DataElement sourceElement, BusinessEntity updatedEntity) {
    // This final bridge exists so subclasses override only the Tree-typed hook. The cast is what
    // keeps the call from recursing into this method.
    afterChangeRoot(sourceElement, (Tree) updatedEntity);
  }

  /**
   * This method is called before the new entity is added.
   *
   * @param sourceDataElement data element to get the values to add
   * @param newEntityDTO new DTO containing values to add
   */
  @Override
  protected final void beforeAddRoot(DataElement sourceDataElement,
      DataTransferObject newEntityDTO) {
    // The DTO must be a Tree_DTO. Dropping the cast would make this call resolve to this same
    // final method.
    beforeAddRoot(sourceDataElement, (Tree_DTO) newEntityDTO);
  }

  /**
   * This method is called after the new entity has been added.
   *
   * @param sourceDataElement data element to get the values to add
   * @param persistedEntity new entity after committing the data
   */
  @Override
  protected final void afterAddRoot(DataElement sourceDataElement, BusinessEntity persistedEntity) {
    // This runs after the add, with the persisted entity. The cast forwards it to the Tree-typed
    // hook.
    afterAddRoot(sourceDataElement, (Tree) persistedEntity);
  }

  /**
   * This method is called just before the entity is deleted
   *
   * @param sourceDataElement data element of the entity about to be deleted
   * @param persistedEntity entity about to be deleted
   */
  @Override
  protected final void aboutToDeleteRoot(DataElement sourceDataElement,
      BusinessEntity persistedEntity) {
    // The entity is still present at this point. The cast forwards it to the Tree-typed hook
    // before deletion.
    aboutToDeleteRoot(sourceDataElement, (Tree) persistedEntity);
  }

  /**
   * This method implements copying entity values from the original entity to the new entity. The
   * default copy behavior is to copy all writable values from the original entity to the new
   * entity.
   *
   * @param original original entity
   * @param keyOverrides key overrides
   * @param id new entity id
   * @param childDef elements in the children list of given entity
   */
  @Override
  protected final Tree copyEntityRoot(Tree original,
      java.util.Map<String, Object> keyOverrides, EntityId<? super Tree> id,
      DataElementDefinition childDef) {
    // The id arrives typed as an EntityId of some supertype of Tree and must actually be a
    // Tree_Id, or the cast throws. This method is final, so subclasses change root copying through
    // the Tree_Id overload.
    return copyEntityRoot(original, keyOverrides, (Tree_Id) id, childDef);
  }

  /**
   * This method is called after populating the list. The calls are dispatched to the methods
   * with the list names appended.
   *
   * @param sourceListName name of the list to populate the list
   * @param targetDataElement data element to target each item of the list
   * @param sourceEntityList entity list to map each item of the list
   * @param parentEntity parent entity that contains the list
   */
  @Override
  protected final void afterPopulateList(String sourceListName,
      ItemList<DataElement> targetDataElement, SimpleEntityList sourceEntityList,
      BusinessEntity parentEntity) {
    // The name must match exactly, including case. Calling equals on the literal means a null name
    // falls through to invalidList instead of throwing NullPointerException. Every dispatcher
    // below uses the same two literals, and these must stay equal to the ServiceListConstant names
    // in STRUCTURE.
    if ("TREE_NODE".equals(sourceListName)) {
      // The arguments still have the static types SimpleEntityList and BusinessEntity. That
      // selects the private bridge, which casts them and calls the overridable typed hook.
      afterPopulateList_TREE_NODE(targetDataElement, sourceEntityList, parentEntity);
    } else if ("TREE_NODE_ALG".equals(sourceListName)) {
      afterPopulateList_TREE_NODE_ALG(targetDataElement, sourceEntityList, parentEntity);
    } else {
      invalidList(sourceListName);
    }
  }

  /**
   * This method is called after populating each element in to the list. The calls are dispatched
   * to the methods with the list names appended.
   *
   * @param targetDataElement source data element of an item in the list
   * @param sourceListName name of the list
   * @param sourceEntity source entity of an item in the list
   */
  @Override
  protected final void afterPopulateElement(DataElement targetDataElement, String sourceListName,
      BusinessEntity sourceEntity) {
    // The same two literals decide which typed element hook runs. Any other name, including null,
    // goes to invalidList.
    if ("TREE_NODE".equals(sourceListName)) {
      afterPopulateElement_TREE_NODE(targetDataElement, sourceEntity);
    } else if ("TREE_NODE_ALG".equals(sourceListName)) {
      afterPopulateElement_TREE_NODE_ALG(targetDataElement, sourceEntity);
    } else {
      invalidList(sourceListName);
    }
  }

  /**
   * This method is called before the list element is updated. The calls are dispatched to the
   * methods with the list names appended.
   *
   * @param changedDataElement source data element that has changed values
   * @param sourceListName name of the list with the changed element
   * @param changedElementDTO new DTO containing values that have changed
   * @param originalEntity original source entity
   */
  @Override
  protected final void beforeChangeElement(DataElement changedDataElement, String sourceListName,
      DataTransferObject changedElementDTO, BusinessEntity originalEntity) {
    // The DTO and original entity are cast in the chosen bridge. A TREE_NODE element must carry a
    // TreeNode_DTO, and an algorithm element a TreeNodeAlgorithm_DTO.
    if ("TREE_NODE".equals(sourceListName)) {
      beforeChangeElement_TREE_NODE(changedDataElement, changedElementDTO, originalEntity);
    } else if ("TREE_NODE_ALG".equals(sourceListName)) {
      beforeChangeElement_TREE_NODE_ALG(changedDataElement, changedElementDTO, originalEntity);
    } else {
      invalidList(sourceListName);
    }
  }

  /**
   * This method is called before the list element is added. The calls are dispatched to the
   * methods with the list names appended.
   *
   * @param newElement data element to map the values to add
   * @param listName name of the list
   * @param newElementDTO new DTO containing values to add
   */
  @Override
  protected final void beforeAddElement(DataElement newElement, String listName,
      DataTransferObject newElementDTO) {
    // The new DTO's type must match the list name, or the bridge's cast throws ClassCastException.
    if ("TREE_NODE".equals(listName)) {
      beforeAddElement_TREE_NODE(newElement, newElementDTO);
    } else if ("TREE_NODE_ALG".equals(listName)) {
      beforeAddElement_TREE_NODE_ALG(newElement, newElementDTO);
    } else {
      invalidList(listName);
    }
  }

  /**
   * This method is called after the list element is updated. The calls are dispatched to the
   * methods with the list names appended.
   *
   * @param changedDataElement source data element that has updated values
   * @param entityName name of the list with the updated element
   * @param updatedEntity updated entity with values after the change
   */
  @Override
  protected final void afterChangeElement(DataElement changedDataElement, String entityName,
      BusinessEntity updatedEntity) {
    // Despite its name, entityName holds a list name and is compared against the same list
    // literals.
    if ("TREE_NODE".equals(entityName)) {
      afterChangeElement_TREE_NODE(changedDataElement, updatedEntity);
    } else if ("TREE_NODE_ALG".equals(entityName)) {
      afterChangeElement_TREE_NODE_ALG(changedDataElement, updatedEntity);
    } else {
      invalidList(entityName);
    }
  }

  /**
   * This method is called after the list element is added. The calls are dispatched to the
   * methods with the list names appended.
   *
   * @param newElement data element to target the added values
   * @param entityName name of the list with the added element
   * @param newEntity new entity after committing the data
   */
  @Override
  protected final void afterAddElement(DataElement newElement, String entityName,
      BusinessEntity newEntity) {
    // As with changes, entityName is a list name here. An unknown value ends in invalidList.
    if ("TREE_NODE".equals(entityName)) {
      afterAddElement_TREE_NODE(newElement, newEntity);
    } else if ("TREE_NODE_ALG".equals(entityName)) {
      afterAddElement_TREE_NODE_ALG(newElement, newEntity);
    } else {
      invalidList(entityName);
    }
  }

  /**
   * This method is called just before the list element is deleted. The calls are dispatched to
   * the methods with the list names appended.
   *
   * @param deleteElement data element for the entity about to be deleted
   * @param listName name of the list with the deleted element
   * @param entityToDelete ID of the entity about to be deleted
   */
  @Override
  protected final void aboutToDeleteElement(DataElement deleteElement, String listName,
      EntityId entityToDelete) {
    // The id arrives as an untyped EntityId. The bridge casts it to TreeNode_Id or
    // TreeNodeAlgorithm_Id, so an id of the other kind throws ClassCastException.
    if ("TREE_NODE".equals(listName)) {
      aboutToDeleteElement_TREE_NODE(deleteElement, entityToDelete);
    } else if ("TREE_NODE_ALG".equals(listName)) {
      aboutToDeleteElement_TREE_NODE_ALG(deleteElement, entityToDelete);
    } else {
      invalidList(listName);
    }
  }

  /**
   * This method implements copying entity values from the original entity to the new entity. The
   * default copy behavior is to copy all writable values from the original entity to the new
   * entity. The calls are dispatched to the methods with the list names appended.
   *
   * @param original The original entity to copy values from
   * @param keyOverrides The key for the new entity
   * @param newId The new entity ID
   * @param childDefinition The child list copy definition
   * @param listName name of the list
   * @return The new entity
   */
  @Override
  protected final <E extends BusinessEntity> E copyEntity(E original,
      java.util.Map<String, Object> keyOverrides, EntityId<E> newId,
      DataElementDefinition childDefinition, String listName) {
    // Each matching branch returns directly, so only an unknown name reaches the null return
    // below.
    if ("TREE_NODE".equals(listName)) {
      return copyEntity_TREE_NODE(original, keyOverrides, newId, childDefinition);
    } else if ("TREE_NODE_ALG".equals(listName)) {
      return copyEntity_TREE_NODE_ALG(original, keyOverrides, newId, childDefinition);
    } else {
      invalidList(listName);
    }
    // This is reached only when the name matches neither list and invalidList returns normally. In
    // that case the caller receives null.
    return null;
  }

  /**
   * Binds the query of a list. The calls are dispatched to the methods with the list names
   * appended.
   *
   * @param listName name of the list
   * @param query the query to bind
   * @param parentEntity the parent entity
   */
  @Override
  protected final void bindListQuery(String listName, BindableQuery query,
      BusinessEntity parentEntity) {
    // The query is handed on unchanged. The typed hooks only add bindings and receive the parent
    // already cast.
    if ("TREE_NODE".equals(listName)) {
      bindListQuery_TREE_NODE(query, parentEntity);
    } else if ("TREE_NODE_ALG".equals(listName)) {
      bindListQuery_TREE_NODE_ALG(query, parentEntity);
    } else {
      invalidList(listName);
    }
  }

  /**
   * Called to copy the list to the new owner entity. The calls are dispatched to the methods with
   * the list names appended.
   *
   * @param originalOwner Instance of the original owner
   * @param newOwner Instance of the new owner.
   * @param allObjectIds the key fields of the new owner
   * @param furtherCopyDefinition definition of the list to copy
   * @param listName name of the list
   */
  @Override
  protected final void copyList(BusinessEntity originalOwner, BusinessEntity newOwner,
      java.util.Map<String, Object> allObjectIds, ListDefinition furtherCopyDefinition,
      String listName) {
    // The node list is copied with Tree owners and the algorithm list with TreeNode owners. The
    // name chooses which casts are applied.
    if ("TREE_NODE".equals(listName)) {
      copyList_TREE_NODE(originalOwner, newOwner, allObjectIds, furtherCopyDefinition);
    } else if ("TREE_NODE_ALG".equals(listName)) {
      copyList_TREE_NODE_ALG(originalOwner, newOwner, allObjectIds, furtherCopyDefinition);
    } else {
      invalidList(listName);
    }
  }

  /**
   * This method is called after the list is saved. The calls are dispatched to the methods with
   * the list names appended.
   *
   * @param listName name of the list
   * @param sourceList list of items of the save operation
   * @param persistedEntityList entity list for the persisted entities
   * @param owner owner entity of the list
   */
  @Override
  protected final void afterSaveList(String listName, ItemList<DataElement> sourceList,
      SimpleEntityList persistedEntityList, BusinessEntity owner) {
    // This runs after the list's entities are persisted. The name selects which typed save hook
    // sees them.
    if ("TREE_NODE".equals(listName)) {
      afterSaveList_TREE_NODE(sourceList, persistedEntityList, owner);
    } else if ("TREE_NODE_ALG".equals(listName)) {
      afterSaveList_TREE_NODE_ALG(sourceList, persistedEntityList, owner);
    } else {
      invalidList(listName);
    }
  }

  /**
   * No list of this maintenance is created here; every list name is rejected as invalid.
   *
   * @param sourceList list of items with new data
   * @param targetElement parent data element of the list
   * @param targetEntity Entity containing the list
   * @param sourceDetail Definition of the list for the source maintenance
   * @param lastInfo Additional information about the last modified rows
   */
  @Override
  protected final void createList(ItemList<DataElement> sourceList, DataElement targetElement,
      BusinessEntity targetEntity, DataElementDefinition sourceDetail, ListLastInfo lastInfo) {
    // The reported name is the incoming item list's own name, not its parent element's.
    String listName = sourceList.getName();
      // Every list reaching this method is rejected, whatever its name or contents.
      invalidList(listName);

  }

  /**
   * No list of this maintenance is saved here; every list name is rejected as invalid.
   *
   * @param listName of the list that is being saved
   * @param targetElement parent data element of the list
   * @param targetEntity Entity containing the list
   * @param sourceDetail Definition of the list for the source maintenance
   * @param newEntities the list to save
   */
  @Override
  protected final void saveList(String listName, DataElement targetElement,
      BusinessEntity targetEntity, DataElementDefinition sourceDetail,
      ItemList<DataElement> newEntities) {
      // The name is passed on as received. Both known list names are rejected here as well.
      invalidList(listName);

  }

  /**
   * This method is called after populating the TREE_NODE list.
   *
   * @param targetDataElement data element to target each item of the list
   * @param sourceEntityList entity list to map each item of the list
   * @param parentEntity parent entity that contains the list
   */
  private void afterPopulateList_TREE_NODE(ItemList<DataElement> targetDataElement,
      SimpleEntityList sourceEntityList, BusinessEntity parentEntity) {
    // The casts select the typed protected overload instead of this private one. Without them the
    // call resolves back to this same method and recurses until the stack overflows. The nodes
    // list is always owned by a Tree, so the parent is cast to Tree.
    afterPopulateList_TREE_NODE(targetDataElement, (TreeNodes) sourceEntityList,
        (Tree) parentEntity);
  }

  /**
   * Copies the TREE_NODE list to the new owner.
   *
   * @param originalOwner The original owner of the list
   * @param newOwner The new owner of the list
   * @param keyOverrides The key for the new entity
   * @param childDefinition The list copy definition
   */
  private void copyList_TREE_NODE(BusinessEntity originalOwner, BusinessEntity newOwner,
      java.util.Map<String, Object> keyOverrides, ListDefinition childDefinition) {
    copyList_TREE_NODE((Tree) originalOwner, (Tree) newOwner, keyOverrides, childDefinition);
  }

  /**
   * This method is called after reading a child list entity.
   *
   * @param targetDataElement The data element to populate
   * @param sourceEntity The entity to read from
   */
  private void afterPopulateElement_TREE_NODE(DataElement targetDataElement,
      BusinessEntity sourceEntity) {
    afterPopulateElement_TREE_NODE(targetDataElement, (TreeNode) sourceEntity);
  }

  /**
   * This method is called before the data element is updated.
   *
   * @param changedDataElement source changed data element to get values
   * @param changedDTO new DTO containing values that have changed
   * @param originalEntity original source entity
   */
  private void beforeChangeElement_TREE_NODE(DataElement changedDataElement,
      DataTransferObject changedDTO, BusinessEntity originalEntity) {
    beforeChangeElement_TREE_NODE(changedDataElement, (TreeNode_DTO) changedDTO,
        (TreeNode) originalEntity);
  }

  /**
   * This method is called before the new data element is added.
   *
   * @param sourceDataElement data element to get the values to add
   * @param newTreeNodeDTO new DTO containing values to add
   */
  private void beforeAddElement_TREE_NODE(DataElement sourceDataElement,
      DataTransferObject newTreeNodeDTO) {
    beforeAddElement_TREE_NODE(sourceDataElement, (TreeNode_DTO) newTreeNodeDTO);
  }

  /**
   * This method is called after the data element is updated.
   *
   * @param sourceDataElement source changed data element to get values
   * @param updatedEntity changed source entity
   */
  private void afterChangeElement_TREE_NODE(DataElement sourceDataElement,
      BusinessEntity updatedEntity) {
    afterChangeElement_TREE_NODE(sourceDataElement, (TreeNode) updatedEntity);
  }

  /**
   * This method is called after the new data element is added.
   *
   * @param sourceDataElement data element to get the values to add
   * @param newTreeNodeEntity new entity after committing the data
   */
  private void afterAddElement_TREE_NODE(DataElement sourceDataElement,
      BusinessEntity newTreeNodeEntity) {
    afterAddElement_TREE_NODE(sourceDataElement, (TreeNode) newTreeNodeEntity);
  }

  /**
   * This method implements copying entity values from the original entity to the new entity. The
   * default copy behavior is to copy all writable values from the original entity to the new
   * entity.
   *
   * @param original The original entity to copy values from
   * @param keyOverrides The key for the new entity
   * @param newId The new entity ID
   * @param childDefinition The child list copy definition
   * @return The new entity
   */
  private <E extends BusinessEntity> E copyEntity_TREE_NODE(E original,
      java.util.Map<String, Object> keyOverrides, EntityId<E> newId,
      DataElementDefinition childDefinition) {
    // Because of erasure, the cast back to E is not checked here. A list name that does not fit
    // the entity type shows up only where the caller uses the result.
    return (E) copyEntity_TREE_NODE((TreeNode) original, keyOverrides, (TreeNode_Id) newId,
        childDefinition);
  }

  /**
   * This method is called just before the data element is deleted.
   *
   * @param deleteDataElement data element to delete
   * @param entityToDelete ID of the entity to be deleted
   */
  private void aboutToDeleteElement_TREE_NODE(DataElement deleteDataElement,
      EntityId entityToDelete) {
    aboutToDeleteElement_TREE_NODE(deleteDataElement, (TreeNode_Id) entityToDelete);
  }

  /**
   * Binds the query of LIST TREE_NODE.
   *
   * @param query the query to bind
   * @param parentEntity the parent entity
   */
  private void bindListQuery_TREE_NODE(BindableQuery query, BusinessEntity parentEntity) {
    bindListQuery_TREE_NODE(query, (Tree) parentEntity);
  }

  /**
   * This method is called after the TREE_NODE list is saved.
   *
   * @param sourceList list of items of the save operation
   * @param persistedEntityList entity list of the tree nodes
   * @param owner owner entity of the list
   */
  private void afterSaveList_TREE_NODE(ItemList<DataElement> sourceList,
      SimpleEntityList persistedEntityList, BusinessEntity owner) {
    afterSaveList_TREE_NODE(sourceList, (TreeNodes) persistedEntityList, (Tree) owner);
  }

  /**
   * This method is called after populating the TREE_NODE_ALG list.
   *
   * @param targetDataElement data element to target each item of the list
   * @param sourceEntityList entity list to map each item of the list
   * @param parentEntity parent entity that contains the list
   */
  private void afterPopulateList_TREE_NODE_ALG(ItemList<DataElement> targetDataElement,
      SimpleEntityList sourceEntityList, BusinessEntity parentEntity) {
    // TREE_NODE_ALG items belong to a tree node, not to the tree, so the parent is cast to
    // TreeNode. Passing the Tree here would throw ClassCastException before the hook runs.
    afterPopulateList_TREE_NODE_ALG(targetDataElement, (TreeNodeAlgorithms) sourceEntityList,
        (TreeNode) parentEntity);
  }

  /**
   * Copies the TREE_NODE_ALG list to the new owner.
   *
   * @param originalOwner The original owner of the list
   * @param newOwner The new owner of the list
   * @param keyOverrides The key for the new entity
   * @param childDefinition The list copy definition
   */
  private void copyList_TREE_NODE_ALG(BusinessEntity originalOwner, BusinessEntity newOwner,
      java.util.Map<String, Object> keyOverrides, ListDefinition childDefinition) {
    // Algorithms are copied per node, so both owners must be TreeNode instances. The casts also
    // keep this call from binding back to this private overload and recursing.
    copyList_TREE_NODE_ALG((TreeNode) originalOwner, (TreeNode) newOwner, keyOverrides,
        childDefinition);
  }

  /**
   * This method is called after reading a child list entity.
   *
   * @param targetDataElement The data element to populate
   * @param sourceEntity The entity to read from
   */
  private void afterPopulateElement_TREE_NODE_ALG(DataElement targetDataElement,
      BusinessEntity sourceEntity) {
    afterPopulateElement_TREE_NODE_ALG(targetDataElement, (TreeNodeAlgorithm) sourceEntity);
  }

  /**
   * This method is called before the data element is updated.
   *
   * @param changedDataElement source changed data element to get values
   * @param changedDTO new DTO containing values that have changed
   * @param originalEntity original source entity
   */
  private void beforeChangeElement_TREE_NODE_ALG(DataElement changedDataElement,
      DataTransferObject changedDTO, BusinessEntity originalEntity) {
    beforeChangeElement_TREE_NODE_ALG(changedDataElement, (TreeNodeAlgorithm_DTO) changedDTO,
        (TreeNodeAlgorithm) originalEntity);
  }

  /**
   * This method is called before the new data element is added.
   *
   * @param sourceDataElement data element to get the values to add
   * @param newTreeNodeAlgorithmDTO new DTO containing values to add
   */
  private void beforeAddElement_TREE_NODE_ALG(DataElement sourceDataElement,
      DataTransferObject newTreeNodeAlgorithmDTO) {
    beforeAddElement_TREE_NODE_ALG(sourceDataElement, (TreeNodeAlgorithm_DTO) newTreeNodeAlgorithmDTO);
  }

  /**
   * This method is called after the data element is updated.
   *
   * @param sourceDataElement source changed data element to get values
   * @param updatedEntity changed source entity
   */
  private void afterChangeElement_TREE_NODE_ALG(DataElement sourceDataElement,
      BusinessEntity updatedEntity) {
    afterChangeElement_TREE_NODE_ALG(sourceDataElement, (TreeNodeAlgorithm) updatedEntity);
  }

  /**
   * This method is called after the new data element is added.
   *
   * @param sourceDataElement data element to get the values to add
   * @param newTreeNodeAlgorithmEntity new entity after committing the data
   */
  private void afterAddElement_TREE_NODE_ALG(DataElement sourceDataElement,
      BusinessEntity newTreeNodeAlgorithmEntity) {
    afterAddElement_TREE_NODE_ALG(sourceDataElement, (TreeNodeAlgorithm) newTreeNodeAlgorithmEntity);
  }

  /**
   * This method implements copying entity values from the original entity to the new entity. The
   * default copy behavior is to copy all writable values from the original entity to the new
   * entity.
   *
   * @param original The original entity to copy values from
   * @param keyOverrides The key for the new entity
   * @param newId The new entity ID
   * @param childDefinition The child list copy definition
   * @return The new entity
   */
  private <E extends BusinessEntity> E copyEntity_TREE_NODE_ALG(E original,
      java.util.Map<String, Object> keyOverrides, EntityId<E> newId,
      DataElementDefinition childDefinition) {
    // As with the node copy, the result is handed back as E without a runtime check. The original
    // must be a TreeNodeAlgorithm and the id a TreeNodeAlgorithm_Id, or the casts throw.
    return (E) copyEntity_TREE_NODE_ALG((TreeNodeAlgorithm) original, keyOverrides,
        (TreeNodeAlgorithm_Id) newId, childDefinition);
  }

  /**
   * This method is called just before the data element is deleted.
   *
   * @param deleteDataElement data element to delete
   * @param entityToDelete ID of the entity to be deleted
   */
  private void aboutToDeleteElement_TREE_NODE_ALG(DataElement deleteDataElement,
      EntityId entityToDelete) {
    aboutToDeleteElement_TREE_NODE_ALG(deleteDataElement, (TreeNodeAlgorithm_Id) entityToDelete);
  }

  /**
   * Binds the query of LIST TREE_NODE_ALG.
   *
   * @param query the query to bind
   * @param parentEntity the parent entity
   */
  private void bindListQuery_TREE_NODE_ALG(BindableQuery query, BusinessEntity parentEntity) {
    // The algorithm list query is bound against its owning TreeNode, not the Tree. Without the
    // cast this call would resolve to itself.
    bindListQuery_TREE_NODE_ALG(query, (TreeNode) parentEntity);
  }

  /**
   * This method is called after the TREE_NODE_ALG list is saved.
   *
   * @param sourceList list of items of the save operation
   * @param persistedEntityList entity list of the tree node algorithms
   * @param owner owner entity of the list
   */
  private void afterSaveList_TREE_NODE_ALG(ItemList<DataElement> sourceList,
      SimpleEntityList persistedEntityList, BusinessEntity owner) {
    // The owner of a saved algorithm list is a TreeNode and the persisted list must be
    // TreeNodeAlgorithms. A mismatch fails here with ClassCastException.
    afterSaveList_TREE_NODE_ALG(sourceList, (TreeNodeAlgorithms) persistedEntityList,
        (TreeNode) owner);
  }
}
