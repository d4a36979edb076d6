package com.norritec.base.support.schema;

import com.norritec.base.support.schema.metadata.MappedSchemaNodeMD;
import com.norritec.base.support.schema.metadata.SchemaFieldMD;
import com.norritec.base.support.schema.metadata.SchemaMDContainer;
import com.norritec.base.support.schema.metadata.SchemaNodeMD;
import com.norritec.base.support.scripting.WrappedDom4JElement;
import com.norritec.shared.common.Dom4JHelper;

import java.util.ArrayList;
import java.util.List;

import org.dom4j.Element;

/**
 * Copies nodes kept in XML storage into the XML a mapper writes: the node's elements, without the
 * private fields inside them, with the values masked when the mapper masks.
 */
public final class XMLStoredToXMLHelper {

  private XMLStoredToXMLHelper() {
  }

  /**
   * Copies the single element of the node (a field or group) from the storage.
   *
   * @param emitEmptyXMLStoredGroups whether a group without an element gets an empty one
   */
  public static void copyElement(IToXMLMapper<?, ?, ?> mapper, MappedSchemaNodeMD theMD, Element storage,
      boolean emitEmptyXMLStoredGroups) {
    Element parent = findStorageParent(mapper, theMD, storage);
    Element element = (parent == null) ? null : Dom4JHelper.getSameNameSpacedElement(parent, theMD.getName());
    if (element == null) {
      if (theMD.isGroup() && emitEmptyXMLStoredGroups) {
        mapper.getTarget().addElement(theMD.getName());
      }
      return;
    }
    copy(mapper, theMD, element);
  }

  /**
   * Copies every element of the node (a list or raw node) from the storage.
   */
  public static void copyElements(IToXMLMapper<?, ?, ?> mapper, MappedSchemaNodeMD theMD, Element storage,
      boolean emitEmptyXMLStoredGroups) {
    Element parent = findStorageParent(mapper, theMD, storage);
    if (parent == null) {
      return;
    }
    for (Element each : Dom4JHelper.getSameNameSpacedElements(parent, theMD.getName())) {
      copy(mapper, theMD, each);
    }
  }

  private static void copy(IToXMLMapper<?, ?, ?> mapper, MappedSchemaNodeMD theMD, Element element) {
    if (theMD.isPrivate()) {
      return;
    }
    Element copy = element.createCopy();
    mapper.getTarget().add(copy);
    prepare(mapper, theMD, copy);
  }

  /**
   * Masks (where the mapper masks) the values of the node's element and removes its private fields.
   */
  public static void prepare(IToXMLMapper<?, ?, ?> mapper, SchemaNodeMD theMD, Element element) {
    if (theMD instanceof SchemaFieldMD) {
      SchemaFieldMD<?> field = (SchemaFieldMD<?>) theMD;
      if (mapper.shouldApplyMasking() && field.mightNeedMasking() && element.getParent() != null) {
        String masked = field.mask(element.getText(), new WrappedDom4JElement(element.getParent()));
        Dom4JHelper.setFormatSensitiveText(element, masked);
      }
      return;
    }
    if (!(theMD instanceof SchemaMDContainer) || theMD.isRaw()) {
      return;
    }
    for (MappedSchemaNodeMD child : ((SchemaMDContainer) theMD).getMappedChildren()) {
      List<Element> elements = new ArrayList<Element>(Dom4JHelper.getSameNameSpacedElements(element, child.getName()));
      for (Element each : elements) {
        if (child.isPrivate()) {
          each.detach();
        } else {
          prepare(mapper, child, each);
        }
      }
    }
  }

  /**
   * @return the element of the storage holding the node (found along the node's groups when the path
   *         is included in the storage), or null when there is none
   */
  private static Element findStorageParent(IToXMLMapper<?, ?, ?> mapper, SchemaNodeMD node, Element storage) {
    if (storage == null || !mapper.getState().getStoredXMLFragmentState().shouldIncludePathInXMLStorage()) {
      return storage;
    }
    List<String> groups = new ArrayList<String>();
    for (SchemaMDContainer each = node.getParent(); each != null && each.isGroup(); each = each.getParent()) {
      groups.add(0, each.getName());
    }
    Element result = storage;
    for (String each : groups) {
      result = Dom4JHelper.getSameNameSpacedElement(result, each);
      if (result == null) {
        return null;
      }
    }
    return result;
  }
}
