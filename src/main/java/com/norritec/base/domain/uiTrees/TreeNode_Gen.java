package com.norritec.base.domain.uiTrees;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.SimpleEntityList;
import com.norritec.base.api.lookup.BroadcastNodeLookup;
import com.norritec.base.api.lookup.ContextMenuUsageLookup;
import com.norritec.base.api.lookup.CustomizationOwnerLookup;
import com.norritec.base.api.lookup.InitiallyExpandLookup;
import com.norritec.base.api.lookup.NodeNavigationLookup;
import com.norritec.base.domain.common.displayIcon.DisplayIcon;
import com.norritec.base.domain.common.displayIcon.DisplayIcon_Id;
import com.norritec.base.domain.common.language.Language;
import com.norritec.base.domain.common.menu.Menu;
import com.norritec.base.domain.common.menu.Menu_Id;
import com.norritec.base.domain.database.field.Field;
import com.norritec.base.domain.database.field.Field_Id;

import java.util.List;

/**
 * The warnings are suppressed because raw Class and DataTransferObject types are used below. Every
 * accessor in this class throws UnsupportedOperationException, so a concrete subclass must
 * override them before an entity can be used; only addLanguageEntity and thisEntity do real work
 * here.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public abstract class TreeNode_Gen extends com.norritec.base.support.api.GenericLocaleDependentBusinessEntity<com.norritec.base.domain.uiTrees.TreeNode> {
   /**
    * Returns this as an entity.
    */
   protected com.norritec.base.domain.uiTrees.TreeNode thisEntity() {
      // The cast assumes every concrete subclass is also a TreeNode. Any other subclass gets a
      // ClassCastException here.
      return (com.norritec.base.domain.uiTrees.TreeNode) this;
   }

   /**
    * Returns the identifier of this entity.
    */
   public com.norritec.base.domain.uiTrees.TreeNode_Id getId() {
      throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
   }

   /**
    * Returns the nodeTextFormat field of the entity.
    * @return Java type: String
    */
   public String getNodeTextFormat() {
      throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
   }

   /**
    * Returns the parentNodeName field of the entity.
    * @return Java type: String
    */
   public String getParentNodeName() {
      throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
   }

   /**
    * Returns the sequence field of the entity.
    * @return Java type: java.math.BigInteger
    */
   public java.math.BigInteger getSequence() {
      throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
   }

   /**
    * Returns the allowBroadcast field of the entity.
    * @return Java type: BroadcastNodeLookup
    */
   public BroadcastNodeLookup getAllowBroadcast() {
      throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
   }

   /**
    * Returns the initiallyExpanded field of the entity.
    * @return Java type: InitiallyExpandLookup
    */
   public InitiallyExpandLookup getInitiallyExpanded() {
      throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
   }

   /**
    * Returns the contextMenuUsage field of the entity.
    * @return Java type: ContextMenuUsageLookup
    */
   public ContextMenuUsageLookup getContextMenuUsage() {
      throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
   }

   /**
    * Returns the allowNodeNavigation field of the entity.
    * @return Java type: NodeNavigationLookup
    */
   public NodeNavigationLookup getAllowNodeNavigation() {
      throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
   }

   /**
    * Returns the customizationOwner field of the entity.
    * @return Java type: CustomizationOwnerLookup
    */
   public CustomizationOwnerLookup getCustomizationOwner() {
      throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
   }

   /**
    * Returns the contextMenuId field of the entity.
    * @return Java type: Menu_Id
    */
   public Menu_Id getContextMenuId() {
      throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
   }

   /**
    * Returns the foreign key, contextMenu, as an entity.
    * @return The entity found for this key.
    */
   public Menu fetchContextMenu() {
      throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
   }

   /**
    * Returns the nodeTextLabelId field of the entity.
    * @return Java type: Field_Id
    */
   public Field_Id getNodeTextLabelId() {
      throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
   }

   /**
    * Returns the foreign key, nodeTextLabel, as an entity.
    * @return The entity found for this key.
    */
   public Field fetchNodeTextLabel() {
      throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
   }

   /**
    * Returns the displayIconId field of the entity.
    * @return Java type: DisplayIcon_Id
    */
   public DisplayIcon_Id getDisplayIconId() {
      throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
   }

   /**
    * Returns the foreign key, displayIcon, as an entity.
    * @return The entity found for this key.
    */
   public DisplayIcon fetchDisplayIcon() {
      throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
   }

   /**
    * Sets the values of this entity from the lowestDto.
    * @param lowestDto Java type: TreeNode_DTO
    */
   public void setDTO(com.norritec.base.domain.uiTrees.TreeNode_DTO lowestDto) {
      // Typed overload. The untyped setDTO further down accepts any DataTransferObject for
      // TreeNode.
      throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
   }

   /**
    * Returns an TreeNode_DTO from this entity.
    * @return Java type: TreeNode_DTO
    */
   public com.norritec.base.domain.uiTrees.TreeNode_DTO getDTO() {
      throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
   }

   /**
    * Algorithms defined on TreeNode algorithm types.
    * @return The generated algorithms implementation.
    */
   public com.norritec.base.domain.uiTrees.TreeNodeAlgorithms getAlgorithms() {
      throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
   }

   /**
    * Returns the associated language entity for the current locale.
    * @return The generated language business object implementation.
    */
   public com.norritec.base.domain.uiTrees.TreeNode_Language fetchLanguageEntity()
         {
      // Returns the language row for the current locale, not for a language given by the caller.
      throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
   }

   /**
    * Returns the class of the language entity's identifier.
    */
   public Class getLanguageEntityIdClass()
         {
      throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
   }

   /**
    * Creates a language entity from provided dto and language and adds it to the 
    * language entities collection.
    * @param language Java type: Language
    * @param dto Java type: DataTransferObject
    */
   public void addLanguageEntity(Language language, 
                                 DataTransferObject dto) {
      // Freshness is checked first, so a stale entity fails before any language row is created or
      // added.
      this.verifyFreshState();

      // The constructor records freshness info for the new row.
      TreeNode_Language languageEntity = new TreeNode_Language();

      // The cast requires a TreeNode_DTO; any other DTO type throws ClassCastException. The row's
      // id is built from dto.getId() and language.getId().
      languageEntity.setDTO((TreeNode_DTO)dto, language);
      // The row is added only after it has been filled. If setDTO throws, the collection is left
      // unchanged.
      this.getLanguageEntities().add(languageEntity);
   }

   /**
    * Returns the foreign key, id.treeCode, as an entity.
    * @return The entity found for this key.
    */
   public com.norritec.base.domain.uiTrees.Tree fetchIdTreeCode() {
      // Resolves the tree part of the composite key, not a separate foreign key column.
      throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
   }

   /**
    * Returns the nodeName field of the entity.
    * @return Java type: String
    */
   public String fetchIdNodeName() {
      throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
   }

   /**
    * Returns the language_description field of the entity.
    * @return Java type: String
    */
   public String fetchLanguageDescription()
  {
      throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
   }

   /**
    * This method should be overridden by generated persistence code.
    * @param dto Java type: DataTransferObject
    */
   public void setDTO(
              DataTransferObject<com.norritec.base.domain.uiTrees.TreeNode>
                 dto) {
      throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
   }

   /**
    * This method should be overridden by generated persistence code.
    * @return Java type: List
    */
   public List<SimpleEntityList<com.norritec.base.domain.uiTrees.TreeNode>> getOwningLists() {
      throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
   }

}
