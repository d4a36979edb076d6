package com.norritec.base.domain.uiTrees;

import com.norritec.base.api.datatypes.LookupHelper;
import com.norritec.base.api.lookup.BroadcastNodeLookup;
import com.norritec.base.api.lookup.ContextMenuUsageLookup;
import com.norritec.base.api.lookup.CustomizationOwnerLookup;
import com.norritec.base.api.lookup.InitiallyExpandLookup;
import com.norritec.base.api.lookup.NodeNavigationLookup;
import com.norritec.base.domain.common.displayIcon.DisplayIcon;
import com.norritec.base.domain.common.displayIcon.DisplayIcon_Id;
import com.norritec.base.domain.common.menu.Menu;
import com.norritec.base.domain.common.menu.Menu_Id;
import com.norritec.base.domain.database.field.Field;
import com.norritec.base.domain.database.field.Field_Id;
import com.norritec.base.support.impl.AbstractDataTransferObject;

/**
 * Transfer object for a TreeNode's field values. It implements Versioned so the version read with
 * the entity travels with the data.
 */
public class TreeNode_DTO extends AbstractDataTransferObject<com.norritec.base.domain.uiTrees.TreeNode> implements com.norritec.base.api.Versioned {
   private long version;

   private String nodeTextFormat;

   private String parentNodeName;

   private java.math.BigInteger sequence;

   private com.norritec.base.api.lookup.BroadcastNodeLookup allowBroadcast;

   private com.norritec.base.api.lookup.InitiallyExpandLookup initiallyExpanded;

   private com.norritec.base.api.lookup.ContextMenuUsageLookup contextMenuUsage;

   private com.norritec.base.api.lookup.NodeNavigationLookup allowNodeNavigation;

   private com.norritec.base.api.lookup.CustomizationOwnerLookup customizationOwner;

   private Menu_Id contextMenuId;

   private Field_Id nodeTextLabelId;

   private DisplayIcon_Id displayIconId;

   private String language_description;

   /**
    * Constructs a TreeNode_DTO.
    */
   public TreeNode_DTO() {
      // Defaults are never null for the strings, the sequence or the lookups: strings start empty,
      // the sequence starts at zero and each lookup starts as its empty-value instance. The three
      // id fields start null, so the fetch methods return null until they are set.
      nodeTextFormat = "";
      parentNodeName = "";
      sequence = java.math.BigInteger.ZERO;
      allowBroadcast = LookupHelper.getLookupInstance(BroadcastNodeLookup.class, "");
      initiallyExpanded = LookupHelper.getLookupInstance(InitiallyExpandLookup.class, "");
      contextMenuUsage = LookupHelper.getLookupInstance(ContextMenuUsageLookup.class, "");
      allowNodeNavigation = LookupHelper.getLookupInstance(NodeNavigationLookup.class, "");
      customizationOwner = LookupHelper.getLookupInstance(
         CustomizationOwnerLookup.class, "");
      language_description = "";
   }

   /**
    * Returns the name of the entity this class represents.
    */
   public String entityName() {
      return "treeNode";
   }

   /**
    * Returns the identifier of this entity.
    */
   public com.norritec.base.domain.uiTrees.TreeNode_Id getId() {
      // The cast assumes the id held by the base class is always a TreeNode_Id.
      return (com.norritec.base.domain.uiTrees.TreeNode_Id) getAbstractId();
   }

   /**
    * Get the version of the entity when it was read.
    */
   public long getVersion() {
      return version;
   }

   /**
    * Set the version of the entity when it was read.
    */
   public void setVersion(long newVersion) {
      version = newVersion;
   }

   /**
    * Get the nodeTextFormat field of the entity.
    */
   public String getNodeTextFormat() {
      return nodeTextFormat;
   }

   /**
    * Set the nodeTextFormat field of the entity.
    * @param value Java type: String, Length: 2000.
    */
   public void setNodeTextFormat(String value) {
      // The value goes through modifyVarCharString with a 2000-character limit. parentNodeName, by
      // contrast, is stored exactly as given.
      this.nodeTextFormat = modifyVarCharString("nodeTextFormat", value, 2000);
   }

   /**
    * Get the parentNodeName field of the entity.
    */
   public String getParentNodeName() {
      return parentNodeName;
   }

   /**
    * Set the parentNodeName field of the entity.
    * @param value Java type: String.
    */
   public void setParentNodeName(String value) {
      // No length check or formatting is applied here.
      this.parentNodeName = value;
   }

   /**
    * Get the sequence field of the entity.
    */
   public java.math.BigInteger getSequence() {
      return sequence;
   }

   /**
    * Set the sequence field of the entity.
    * @param value Java type: java.math.BigInteger.
    */
   public void setSequence(java.math.BigInteger value) {
      // Null is accepted and replaces the zero default.
      this.sequence = value;
   }

   /**
    * Get the allowBroadcast field of the entity.
    */
   public BroadcastNodeLookup getAllowBroadcast() {
      return allowBroadcast;
   }

   /**
    * Set the allowBroadcast field of the entity.
    */
   public void setAllowBroadcast(BroadcastNodeLookup value) {
      // Null replaces the empty-value lookup set by the constructor. The same holds for the other
      // lookup setters.
      this.allowBroadcast = value;
   }

   /**
    * Get the initiallyExpanded field of the entity.
    */
   public InitiallyExpandLookup getInitiallyExpanded() {
      return initiallyExpanded;
   }

   /**
    * Set the initiallyExpanded field of the entity.
    */
   public void setInitiallyExpanded(InitiallyExpandLookup value) {
      this.initiallyExpanded = value;
   }

   /**
    * Get the contextMenuUsage field of the entity.
    */
   public ContextMenuUsageLookup getContextMenuUsage() {
      return contextMenuUsage;
   }

   /**
    * Set the contextMenuUsage field of the entity.
    */
   public void setContextMenuUsage(ContextMenuUsageLookup value) {
      this.contextMenuUsage = value;
   }

   /**
    * Get the allowNodeNavigation field of the entity.
    */
   public NodeNavigationLookup getAllowNodeNavigation() {
      return allowNodeNavigation;
   }

   /**
    * Set the allowNodeNavigation field of the entity.
    */
   public void setAllowNodeNavigation(NodeNavigationLookup value) {
      this.allowNodeNavigation = value;
   }

   /**
    * Get the customizationOwner field of the entity.
    */
   public CustomizationOwnerLookup getCustomizationOwner() {
      return customizationOwner;
   }

   /**
    * Set the customizationOwner field of the entity.
    */
   public void setCustomizationOwner(CustomizationOwnerLookup value) {
      this.customizationOwner = value;
   }

   /**
    * Get the contextMenuId field of the entity.
    */
   public Menu_Id getContextMenuId() {
      return contextMenuId;
   }

   /**
    * Set the contextMenuId field of the entity.
    * @param theValue Java type: Menu_Id.
    */
   public void setContextMenuId(Menu_Id theValue) {
      this.contextMenuId = theValue;
   }

    /**
     * Fetch the contextMenu field of the entity.
     * <p>
     * @return The entity found for this key.
     */
    public Menu fetchContextMenu() {
      Menu_Id id = this.getContextMenuId();

      // A missing id and an id holding a null value are treated alike: both return null without
      // resolving an entity.
      if ((id == null) || (id.isNull())) {
         return null;
      } else {
         return id.getEntity();
      }
   }

   /**
    * Get the nodeTextLabelId field of the entity.
    */
   public Field_Id getNodeTextLabelId() {
      return nodeTextLabelId;
   }

   /**
    * Set the nodeTextLabelId field of the entity.
    * @param theValue Java type: Field_Id.
    */
   public void setNodeTextLabelId(Field_Id theValue) {
      this.nodeTextLabelId = theValue;
   }

    /**
     * Fetch the nodeTextLabel field of the entity.
     * <p>
     * @return The entity found for this key.
     */
    public Field fetchNodeTextLabel() {
      Field_Id id = this.getNodeTextLabelId();

      // Same null rule as fetchContextMenu.
      if ((id == null) || (id.isNull())) {
         return null;
      } else {
         return id.getEntity();
      }
   }

   /**
    * Get the displayIconId field of the entity.
    */
   public DisplayIcon_Id getDisplayIconId() {
      return displayIconId;
   }

   /**
    * Set the displayIconId field of the entity.
    * @param theValue Java type: DisplayIcon_Id.
    */
   public void setDisplayIconId(DisplayIcon_Id theValue) {
      this.displayIconId = theValue;
   }

    /**
     * Fetch the displayIcon field of the entity.
     * <p>
     * @return The entity found for this key.
     */
    public DisplayIcon fetchDisplayIcon() {
      DisplayIcon_Id id = this.getDisplayIconId();

      // Same null rule as fetchContextMenu.
      if ((id == null) || (id.isNull())) {
         return null;
      } else {
         return id.getEntity();
      }
   }

   /**
    * Get the language_description field of the entity.
    */
   public String getLanguageDescription() {
      return language_description;
   }

   /**
    * Set the language_description field of the entity.
    * @param value Java type: String, Length: 100.
    */
   public void setLanguageDescription(String value) {
      // The value goes through modifyVarCharString with a 100-character limit. This is the text
      // copied into the language row by TreeNode_Language.setDTO.
      this.language_description = modifyVarCharString("language_description", value, 100);
   }

   /**
    * Creates an instance of New Entity.
    */
   public com.norritec.base.domain.uiTrees.TreeNode newEntity() {
      // The returned entity is built by the base class.
      return abstractNewEntity();
   }

}
