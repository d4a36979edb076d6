package com.norritec.base.support.schema.metadata;

import java.io.Serializable;

/**
 * One step of a schema path: the node name, an optional predicate (the text between square
 * brackets) and the '+' add directive, which asks for a new list element.
 * <p>
 * For example "list+" is the node "list" with the add directive, and "list[code='A']" is the node
 * "list" with the predicate "code='A'".
 */
public class SchemaPathNodeNameAndPredicate implements Serializable {

  private final String name;

  private final String predicate;

  private final boolean addListElement;

  public SchemaPathNodeNameAndPredicate(String name, String predicate, boolean addListElement) {
    this.name = name;
    this.predicate = predicate;
    this.addListElement = addListElement;
  }

  /**
   * Parses one path step, such as "name", "name+" or "name[predicate]".
   */
  public static SchemaPathNodeNameAndPredicate parse(String step) {
    String text = step.trim();
    String predicate = null;
    int open = text.indexOf('[');
    if (open >= 0 && text.endsWith("]")) {
      predicate = text.substring(open + 1, text.length() - 1).trim();
      text = text.substring(0, open).trim();
    }
    boolean add = false;
    if (text.endsWith("+")) {
      add = true;
      text = text.substring(0, text.length() - 1).trim();
    }
    return new SchemaPathNodeNameAndPredicate(text, predicate, add);
  }

  public String getName() {
    return name;
  }

  /**
   * @return the predicate without its square brackets, or null when the step has none
   */
  public String getPredicate() {
    return predicate;
  }

  public boolean shouldAddListElement() {
    return addListElement;
  }

  @Override
  public String toString() {
    return name + (addListElement ? "+" : "") + (predicate == null ? "" : "[" + predicate + "]");
  }
}
