/*
 * Gathers, for one field id, where a schema refers to it: paths of plain field and raw nodes,
 * paths of groups and lists stored as XML, and a nested reference set for each list. Each add
 * appends the node name to the path it is given, so that path must end in "/" or be empty; "a/"
 * with field "b" gives "a/b". Duplicate paths are kept, in the order they were added. The getters
 * return read-only views, so later adds show through them.
 */
package com.norritec.base.support.schema;

import com.norritec.base.api.businessObject.SchemaFieldReference;
import com.norritec.base.domain.database.field.Field_Id;
import com.norritec.base.support.schema.metadata.SchemaFieldMD;
import com.norritec.base.support.schema.metadata.SchemaGroupMD;
import com.norritec.base.support.schema.metadata.SchemaListMD;
import com.norritec.base.support.schema.metadata.SchemaRawMD;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The references to a field found in a schema (see {@link SchemaFieldReferenceFinder}). A path
 * given with a node is the path of its container, ending in "/" (or empty at the top).
 */
public class SchemaFieldReferenceImpl implements SchemaFieldReference {

  private final Field_Id fieldId;

  private final List<String> nodePaths = new ArrayList<String>();

  private final List<String> xmlStoredPaths = new ArrayList<String>();

  /**
   * Kept in insertion order. A second add for the same list path replaces the earlier references.
   */
  private final Map<String, SchemaFieldReference> listReferences = new LinkedHashMap<String, SchemaFieldReference>();

  public SchemaFieldReferenceImpl(Field_Id fieldId) {
    this.fieldId = fieldId;
  }

  public void add(String path, SchemaFieldMD field) {
    nodePaths.add(path + field.getName());
  }

  public void add(String path, SchemaRawMD rawMD) {
    nodePaths.add(path + rawMD.getName());
  }

  public void addXMLStored(String path, SchemaGroupMD group) {
    xmlStoredPaths.add(path + group.getName());
  }

  public void addXMLStored(String path, SchemaListMD list) {
    xmlStoredPaths.add(path + list.getName());
  }

  /**
   * @param listPath the path of the list, ending in "/"
   */
  public void addListReferences(String listPath, SchemaListMD list, SchemaFieldReferenceImpl references) {
    // A trailing "/" is dropped so the key is the list's own path: "a/items/" becomes "a/items". A
    // path without it is used as is.
    String key = listPath.endsWith("/") ? listPath.substring(0, listPath.length() - 1) : listPath;
    listReferences.put(key, references);
  }

  @Override
  public Field_Id getFieldId() {
    return fieldId;
  }

  @Override
  public List<String> getNodePaths() {
    return Collections.unmodifiableList(nodePaths);
  }

  @Override
  public List<String> getXMLStoredPaths() {
    return Collections.unmodifiableList(xmlStoredPaths);
  }

  @Override
  public Map<String, SchemaFieldReference> getListReferences() {
    return Collections.unmodifiableMap(listReferences);
  }

  @Override
  public boolean hasAnyReferences() {
    // A list entry counts here even if its nested references are themselves empty.
    return !nodePaths.isEmpty() || !xmlStoredPaths.isEmpty() || !listReferences.isEmpty();
  }

  @Override
  public String toString() {
    return "references to " + fieldId + ": " + nodePaths + " stored " + xmlStoredPaths + " lists " + listReferences;
  }
}
