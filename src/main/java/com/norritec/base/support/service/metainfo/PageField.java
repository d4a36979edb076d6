/*
 * Models the top of a page service: its service name, an optional header and a body it creates
 * itself. The service name also serves as the field's name. The page is neither a list nor a
 * search, and a visitor is sent to visitPage. printOn writes the page as "(Page) name", and
 * toString reuses that text.
 */
package com.norritec.base.support.service.metainfo;

/**
 * The top of a page service: its header and body.
 */
public class PageField implements ServiceMetaInfo {
  private final String serviceName;
  private PageHeaderField header;
  /**
   * Created with the page and final, so every page has its body from construction on; the header
   * stays null until setHeader is called.
   */
  private final PageBodyField body = new PageBodyField();

  public PageField(String serviceName) {
    this.serviceName = serviceName;
    // Hands the body this page as its parent.
    body.setParent(this);
  }

  @Override
  public String getServiceName() {
    return serviceName;
  }

  @Override
  public PageHeaderField getHeader() {
    return header;
  }

  public void setHeader(PageHeaderField header) {
    this.header = header;
  }

  @Override
  public PageBodyField getBody() {
    return body;
  }

  @Override
  public String getName() {
    return serviceName;
  }

  @Override
  public boolean hasName() {
    return true;
  }

  @Override
  public boolean isList() {
    return false;
  }

  @Override
  public boolean isSearch() {
    return false;
  }

  @Override
  public void acceptVisitor(IFieldVisitor visitor) {
    visitor.visitPage(this);
  }

  @Override
  public void printOn(StringBuilder out) {
    out.append("(Page) ").append(serviceName);
  }

  @Override
  public String toString() {
    StringBuilder out = new StringBuilder();
    // Delegates to printOn, so a page of service "X" prints as "(Page) X".
    printOn(out);
    return out.toString();
  }
}
