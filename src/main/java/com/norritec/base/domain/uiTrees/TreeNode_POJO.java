package com.norritec.base.domain.uiTrees;

/**
 * Persistence mirror of TreeNode. Lookups are held as HibernatePOJOLookup and references as POJO
 * ids rather than entities. The setters store values unchecked: there is no length limit and no
 * upper-casing here, unlike TreeNode_DTO and TreeNode_Id.
 */
public class TreeNode_POJO {
   /**
    * Identifier of the entity.
    */
   private com.norritec.base.domain.uiTrees.TreeNode_POJO_Id id;

   /**
    * Format of the node text.
    */
   private String nodeTextFormat;

   /**
    * Name of the parent node.
    */
   private String parentNodeName;

   /**
    * Sequence number of the node.
    */
   private java.math.BigInteger sequence;

   /**
    * Broadcast setting of the node.
    */
   private com.norritec.base.support.api.HibernatePOJOLookup allowBroadcast;

   /**
    * Whether the node is initially expanded.
    */
   private com.norritec.base.support.api.HibernatePOJOLookup initiallyExpanded;

   /**
    * Context menu usage of the node.
    */
   private com.norritec.base.support.api.HibernatePOJOLookup contextMenuUsage;

   /**
    * Navigation setting of the node.
    */
   private com.norritec.base.support.api.HibernatePOJOLookup allowNodeNavigation;

   /**
    * Customization owner of the record.
    */
   private com.norritec.base.support.api.HibernatePOJOLookup customizationOwner;

   /**
    * The context menu associated with the node
    */
   private com.norritec.base.domain.common.menu.Menu_POJO_Id contextMenuId;

   /**
    * Field used as the node text label.
    */
   private com.norritec.base.domain.database.field.Field_POJO_Id nodeTextLabelId;

   /**
    * Display icon of the node.
    */
   private com.norritec.base.domain.common.displayIcon.DisplayIcon_POJO_Id displayIconId;

   /**
    * algorithm entries for this entity
    */
   private java.util.Set algorithms = new java.util.HashSet();

   /**
    * Version of the entity.
    */
   public long version;

   /**
    * This attribute determines the LanguageEntities associated with this business 
    * object. 
    */
   public java.util.Set languageEntities;

   /**
    * The no-argument constructor.
    */
   public TreeNode_POJO() {
      // Nothing is set beyond the field initializers. algorithms starts as an empty HashSet, while
      // languageEntities, id and the lookups start null.
      super ();
   }

   /**
    * Returns the id field of the entity
    * @return TreeNode_POJO_Id
    */
   public com.norritec.base.domain.uiTrees.TreeNode_POJO_Id getId() {
      return this.id;
   }
   
   /**
    * Sets the id field of the entity
    * @param newId TreeNode_POJO_Id
    */
   public void setId(com.norritec.base.domain.uiTrees.TreeNode_POJO_Id newId) {
      this.id = newId;
   }

   /**
    * Returns the nodeTextFormat field of the entity
    * @return String
    */
   public String getNodeTextFormat() {
      return this.nodeTextFormat;
   }

   /**
    * Sets the nodeTextFormat field of the entity
    * @param value String
    */
   public void setNodeTextFormat(String value) {
      this.nodeTextFormat = value;
   }

   /**
    * Returns the parentNodeName field of the entity
    * @return String
    */
   public String getParentNodeName() {
      return this.parentNodeName;
   }

   /**
    * Sets the parentNodeName field of the entity
    * @param value String
    */
   public void setParentNodeName(String value) {
      this.parentNodeName = value;
   }

   /**
    * Returns the sequence field of the entity
    * @return BigInteger
    */
   public java.math.BigInteger getSequence() {
      return this.sequence;
   }

   /**
    * Sets the sequence field of the entity
    * @param value BigInteger
    */
   public void setSequence(java.math.BigInteger value) {
      this.sequence = value;
   }

   /**
    * Returns the allowBroadcast field of the entity
    * @return HibernatePOJOLookup
    */
   public com.norritec.base.support.api.HibernatePOJOLookup getAllowBroadcast() {
      return this.allowBroadcast;
   }

   /**
    * Sets the allowBroadcast field of the entity
    * @param value HibernatePOJOLookup
    */
   public void setAllowBroadcast(com.norritec.base.support.api.HibernatePOJOLookup value) {
      this.allowBroadcast = value;
   }

   /**
    * Returns the initiallyExpanded field of the entity
    * @return HibernatePOJOLookup
    */
   public com.norritec.base.support.api.HibernatePOJOLookup getInitiallyExpanded() {
      return this.initiallyExpanded;
   }

   /**
    * Sets the initiallyExpanded field of the entity
    * @param value HibernatePOJOLookup
    */
   public void setInitiallyExpanded(com.norritec.base.support.api.HibernatePOJOLookup value) {
      this.initiallyExpanded = value;
   }

   /**
    * Returns the contextMenuUsage field of the entity
    * @return HibernatePOJOLookup
    */
   public com.norritec.base.support.api.HibernatePOJOLookup getContextMenuUsage() {
      return this.contextMenuUsage;
   }

   /**
    * Sets the contextMenuUsage field of the entity
    * @param value HibernatePOJOLookup
    */
   public void setContextMenuUsage(com.norritec.base.support.api.HibernatePOJOLookup value) {
      this.contextMenuUsage = value;
   }

   /**
    * Returns the allowNodeNavigation field of the entity
    * @return HibernatePOJOLookup
    */
   public com.norritec.base.support.api.HibernatePOJOLookup getAllowNodeNavigation() {
      return this.allowNodeNavigation;
   }

   /**
    * Sets the allowNodeNavigation field of the entity
    * @param value HibernatePOJOLookup
    */
   public void setAllowNodeNavigation(com.norritec.base.support.api.HibernatePOJOLookup value) {
      this.allowNodeNavigation = value;
   }

   /**
    * Returns the customizationOwner field of the entity
    * @return HibernatePOJOLookup
    */
   public com.norritec.base.support.api.HibernatePOJOLookup getCustomizationOwner() {
      return this.customizationOwner;
   }

   /**
    * Sets the customizationOwner field of the entity
    * @param value HibernatePOJOLookup
    */
   public void setCustomizationOwner(com.norritec.base.support.api.HibernatePOJOLookup value) {
      this.customizationOwner = value;
   }

   /**
    * Returns the contextMenuId field of the entity
    * @return Menu_POJO_Id
    */
   public com.norritec.base.domain.common.menu.Menu_POJO_Id getContextMenuId() {
      return this.contextMenuId;
   }
   
   /**
    * Sets the contextMenuId field of the entity
    * @param newId Menu_POJO_Id
    */
   public void setContextMenuId(com.norritec.base.domain.common.menu.Menu_POJO_Id newId) {
      this.contextMenuId = newId;
   }

   /**
    * Returns the nodeTextLabelId field of the entity
    * @return Field_POJO_Id
    */
   public com.norritec.base.domain.database.field.Field_POJO_Id getNodeTextLabelId() {
      return this.nodeTextLabelId;
   }
   
   /**
    * Sets the nodeTextLabelId field of the entity
    * @param newId Field_POJO_Id
    */
   public void setNodeTextLabelId(com.norritec.base.domain.database.field.Field_POJO_Id newId) {
      this.nodeTextLabelId = newId;
   }

   /**
    * Returns the displayIconId field of the entity
    * @return DisplayIcon_POJO_Id
    */
   public com.norritec.base.domain.common.displayIcon.DisplayIcon_POJO_Id getDisplayIconId() {
      return this.displayIconId;
   }
   
   /**
    * Sets the displayIconId field of the entity
    * @param newId DisplayIcon_POJO_Id
    */
   public void setDisplayIconId(com.norritec.base.domain.common.displayIcon.DisplayIcon_POJO_Id newId) {
      this.displayIconId = newId;
   }

   /**
    * Returns the algorithms field of the entity
    * @return java.util.Set
    */
   public java.util.Set getAlgorithms() {
      // Returns the live set itself, not a copy, so changes made through it change this object.
      return this.algorithms;
   }

   /**
    * Sets the algorithms field of the entity
    * <p>
    * @param newSet Set
    */
   public void setAlgorithms(java.util.Set newSet) {
      // Replaces the set reference without copying it. Null is accepted.
      this.algorithms = newSet;
   }

   /**
    * Get the version of the entity when it was read.
    * @return long
    */
   public long getVersion() {
      return this.version;
   }

   /**
    * Set the version of the entity when it was read.
    * @param newVersion long
    */
   public void setVersion(long newVersion) {
      this.version = newVersion;
   }

   /**
    * Returns the languageEntities field of the entity
    * @return java.util.Set
    */
   public java.util.Set getLanguageEntities() {
      // Null until setLanguageEntities is called, because the field has no initializer.
      return this.languageEntities;
   }

   /**
    * Sets the languageEntities field of the entity
    * <p>
    * @param newLanguageEntities Set
    */
   public void setLanguageEntities(java.util.Set newLanguageEntities) {
      // Stores the given set itself, not a copy.
      this.languageEntities = newLanguageEntities;
   }

   /**
    * Return a description of this entity.
    * @return String
    */
   public String toString() {
      // The text is "Entity: " followed by the id's own toString.
      return "Entity: " + this.id.toString();
   }

}
