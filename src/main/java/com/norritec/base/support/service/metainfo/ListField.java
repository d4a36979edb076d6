package com.norritec.base.support.service.metainfo;

import java.util.ArrayList;
import java.util.List;

import org.dom4j.Element;

/**
 * A list: the top of a list service, or a list inside a page or another list.
 */
public class ListField extends AbstractListField {
  private final String serviceName;
  private final String childTables;
  private final String userGetMore;
  private ListHeaderField header;
  private String parent;

  public ListField(Element element, String serviceName) {
    super(element);
    this.serviceName = serviceName;
    this.childTables = element.attributeValue(Constants.CHILD_TABLES);
    this.userGetMore = element.attributeValue(Constants.USER_GET_MORE);
  }

  @Override
  public String getServiceName() {
    return serviceName;
  }

  @Override
  public ListHeaderField getHeader() {
    return header;
  }

  public void setHeader(ListHeaderField header) {
    this.header = header;
  }

  /**
   * @return the name of the enclosing list, or null for a list at the top
   */
  public String getParent() {
    return parent;
  }

  public void setParent(String parentListName) {
    this.parent = parentListName;
  }

  /**
   * @return the tables named by the child tables attribute, split at commas and blanks; empty when
   *         there is none
   */
  public List<String> getChildTables() {
    List<String> tables = new ArrayList<>();
    if (childTables != null) {
      for (String each : childTables.split("[,\\s]+")) {
        if (!each.isEmpty()) {
          tables.add(each);
        }
      }
    }
    return tables;
  }

  /**
   * @return the service that fills this list
   */
  public String getService() {
    return serviceName;
  }

  /**
   * @return whether the user gets the further entries of the list (rather than the list being read
   *         to its end at once)
   */
  public boolean getUserGetMore() {
    return userGetMore != null && ("true".equalsIgnoreCase(userGetMore.trim()) || "Y".equalsIgnoreCase(userGetMore.trim()));
  }

  @Override
  public void acceptVisitor(IFieldVisitor visitor) {
    visitor.visitList(this);
  }

  @Override
  public void printOn(StringBuilder out) {
    out.append("(List) ").append(getName()).append(" ").append(getSize());
  }
}
