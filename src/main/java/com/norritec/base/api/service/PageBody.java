package com.norritec.base.api.service;

import com.norritec.shared.common.Dom4JHelper;

import org.dom4j.Document;

/**
 * The body of a page service.
 */
public class PageBody extends AbstractBody implements IPageBody {
  public PageBody() {
  }

  public PageBody(String metaInfoKey) {
    setMetaInfoKey(metaInfoKey);
  }

  @Override
  public Document toXML() {
    return DynamicAttributeObjectToXMLConverter.execute(this);
  }

  @Override
  public String toXMLString() {
    return Dom4JHelper.safePrettyPrint(toXML().getRootElement());
  }

  public void prepareToAdd() {
    prepareLists(ListBody.ADD);
  }

  public void prepareToChange() {
    prepareLists(ListBody.CHANGE);
  }

  public void prepareToDelete() {
    prepareLists(ListBody.DELETE);
  }

  /**
   * Gives every entry of every list, nested lists included, the action flag, unless it already
   * has one.
   */
  private void prepareLists(String actionFlag) {
    for (ItemList<ListBody> each : getLists().values()) {
      each.prepareEntries(actionFlag);
    }
  }
}
