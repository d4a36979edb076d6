package com.norritec.base.api.service;

import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.support.service.metainfo.IField;
import com.norritec.base.support.service.metainfo.MetaInformation;
import com.norritec.base.support.service.metainfo.MetaInformationRepository;

import java.util.Map;

/**
 * The header of a page service: the key of the page and the action asked for.
 */
public class PageHeader extends Header implements IPageHeader {
  public static final String READ = "R";
  public static final String ADD = "A";
  public static final String CHANGE = "C";
  public static final String DELETE = "D";
  public static final String COPY = "CP";
  public static final String VALIDATE = "V";
  public static final String DEFAULT = "DF";

  private String actionFlag;

  public PageHeader() {
  }

  /**
   * A header with the values of the body's fields that the service's page header names.
   */
  public PageHeader(PageBody body, String serviceName) {
    MetaInformation metaInfo = MetaInformationRepository.safelyGetMetaInformation(serviceName);
    if (metaInfo == null || metaInfo.getHeader() == null) {
      return;
    }
    for (IField each : metaInfo.getHeader().getChildren()) {
      if (each.hasName() && each.getName() != null) {
        put(each.getName(), body.get(each.getName()));
      }
    }
  }

  /**
   * A header with the key values of the id, by their field names.
   */
  public PageHeader(EntityId<?> id, String serviceName) {
    if (id != null) {
      Map<String, Object> values = id.toMap();
      putAll(values);
    }
  }

  @Override
  public String getActionFlag() {
    return actionFlag;
  }

  @Override
  public void setActionFlag(String actionFlag) {
    this.actionFlag = actionFlag;
  }

  public void prepareToRead() {
    setActionFlag(READ);
  }

  public void prepareToAdd() {
    setActionFlag(ADD);
  }

  public void prepareToChange() {
    setActionFlag(CHANGE);
  }

  public void prepareToDelete() {
    setActionFlag(DELETE);
  }

  public void prepareToCopy() {
    setActionFlag(COPY);
  }

  public void prepareToValidate() {
    setActionFlag(VALIDATE);
  }

  public void prepareToDefault() {
    setActionFlag(DEFAULT);
  }

  /**
   * @return a page body holding the values of this header
   */
  public PageBody toPageBody() {
    PageBody body = new PageBody();
    body.putAll(getAttributes());
    return body;
  }

  /**
   * @return a page body holding the values of this header, following the named service
   */
  public PageBody toPageBody(String serviceName) {
    PageBody body = toPageBody();
    body.setMetaInfoKey(serviceName);
    return body;
  }

  public PageHeader asCopy() {
    PageHeader copy = new PageHeader();
    copyInto(copy);
    copy.actionFlag = actionFlag;
    return copy;
  }

  @Override
  public void printOn(StringBuilder output) {
    output.append("  actionFlag: ").append(actionFlag).append('\n');
    super.printOn(output);
  }
}
