package com.norritec.base.domain.web;

import com.norritec.base.support.schema.metadata.mapping.SchemaOutputContext;

/**
 * Output settings of the schema editor: besides the settings of any schema output, whether the
 * include nodes are kept around the included content, whether nodes get the editor's label and id
 * attributes, and whether the data areas that extend a data area are left out.
 * <p>
 * By default none of these is done.
 */
public class SchemaEditorOutputContext extends SchemaOutputContext {

  private boolean keepIncludeNode;

  private boolean addUILabelAttribute;

  private boolean skipExtendingDA;

  public void setKeepIncludeNode(boolean keepIncludeNode) {
    this.keepIncludeNode = keepIncludeNode;
  }

  public boolean shouldKeepIncludeNode() {
    return keepIncludeNode;
  }

  public void setAddUILabelAttribute(boolean addUILabelAttribute) {
    this.addUILabelAttribute = addUILabelAttribute;
  }

  public boolean shouldAddUILabelAttribute() {
    return addUILabelAttribute;
  }

  public void setSkipExtendingDA(boolean skipExtendingDA) {
    this.skipExtendingDA = skipExtendingDA;
  }

  public boolean isSkipExtendingDA() {
    return skipExtendingDA;
  }

  @Override
  protected void copyInto(SchemaOutputContext copy) {
    super.copyInto(copy);
    if (copy instanceof SchemaEditorOutputContext) {
      SchemaEditorOutputContext editorCopy = (SchemaEditorOutputContext) copy;
      editorCopy.keepIncludeNode = keepIncludeNode;
      editorCopy.addUILabelAttribute = addUILabelAttribute;
      editorCopy.skipExtendingDA = skipExtendingDA;
    }
  }
}
