/*
 * Identifies one language entry of a tree node by pairing the parent node's id with a language,
 * both given either as entities or as ids. The parent entity sits in a transient field, so Java
 * serialization keeps only parentId. When the id was built from ids, getParent loads the parent
 * from that id on its first call.
 */
package com.norritec.base.domain.uiTrees;

import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.domain.common.language.Language;
import com.norritec.base.domain.common.language.Language_Id;

public class TreeNode_LanguageId extends com.norritec.base.api.datatypes.LanguageObjectId<com.norritec.base.domain.uiTrees.TreeNode_Language> {
   private volatile com.norritec.base.domain.uiTrees.TreeNode_Id parentId;
   private transient volatile com.norritec.base.domain.uiTrees.TreeNode parent;

   TreeNode_LanguageId() {
      super();
   }

   public TreeNode_LanguageId(com.norritec.base.domain.uiTrees.TreeNode theParent, Language theLanguage) {
      this.setParent(theParent);
      this.setLanguage(theLanguage);
   }

   public TreeNode_LanguageId(com.norritec.base.domain.uiTrees.TreeNode_Id theParentId, Language_Id theLanguageId) {
      this.setParentId(theParentId);
      this.setLanguageId(theLanguageId);
   }

   public EntityId getAbstractParentId() {
      return parentId;
   }

   public com.norritec.base.domain.uiTrees.TreeNode_Id getParentId() {
      return parentId;
   }

   public com.norritec.base.domain.uiTrees.TreeNode getParent() {
      // Loads the parent only once, when no entity was supplied; later calls return the cached
      // object.
      if (parent == null) {
         parent = this.parentId.getEntity();
      }

      return parent;
   }

   private void setParentId(com.norritec.base.domain.uiTrees.TreeNode_Id theParentId) {
      this.parentId = theParentId;
   }

   private void setParent(com.norritec.base.domain.uiTrees.TreeNode newParent) {
      this.parent = newParent;
      // Taking the id from the entity keeps getParentId and getAbstractParentId consistent with
      // the cached parent.
      this.parentId = newParent.getId();
   }

}
