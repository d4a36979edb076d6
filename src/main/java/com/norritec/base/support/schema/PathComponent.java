package com.norritec.base.support.schema;

/**
 * One step of a path through a schema or a schema instance, linked to the step above it: a node
 * name and, for a row of a list, the row's position (1 for the first row). A path is written as
 * the steps from the top, such as {@code group/list[2]/field}.
 */
public final class PathComponent {

  private final PathComponent parent;

  private final String name;

  private final int rowNumber;

  private PathComponent(PathComponent parent, String name, int rowNumber) {
    this.parent = parent;
    this.name = name;
    this.rowNumber = rowNumber;
  }

  /**
   * @return the step of the node below the given step (which is null at the top)
   */
  public static PathComponent child(PathComponent parent, String name) {
    return new PathComponent(parent, name, 0);
  }

  /**
   * @return the step of a list row below the given step
   * @param rowNumber the row's position, from 1
   */
  public static PathComponent row(PathComponent parent, String name, int rowNumber) {
    return new PathComponent(parent, name, rowNumber);
  }

  public PathComponent getParent() {
    return parent;
  }

  public String getName() {
    return name;
  }

  /**
   * @return the row's position (from 1), or 0 for a step that is not a list row
   */
  public int getRowNumber() {
    return rowNumber;
  }

  /**
   * @return the path of the given step, "" for none
   */
  public static String toPath(PathComponent component) {
    return component == null ? "" : component.toString();
  }

  /**
   * @return the path of the given step with a further name below it
   */
  public static String toPath(PathComponent component, String name) {
    String path = toPath(component);
    return path.length() == 0 ? name : path + '/' + name;
  }

  @Override
  public String toString() {
    StringBuilder result = new StringBuilder();
    if (parent != null) {
      result.append(parent.toString()).append('/');
    }
    result.append(name);
    if (rowNumber > 0) {
      result.append('[').append(rowNumber).append(']');
    }
    return result.toString();
  }
}
