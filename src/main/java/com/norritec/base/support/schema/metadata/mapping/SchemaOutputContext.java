package com.norritec.base.support.schema.metadata.mapping;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Settings for writing schema metadata back out as XML: whether included schemas (and the data
 * areas that extend a data area) are expanded in place, whether the mapping attributes (and the
 * private fields) are written, and which other namespaces' attributes and elements are copied.
 * <p>
 * By default nothing is expanded, mapping information is written and no other namespace is
 * copied.
 */
public class SchemaOutputContext {

  private boolean expand = false;

  private boolean includeMappingInfo = true;

  /**
   * Namespace URIs to copy, by the prefix to write them with.
   */
  private final Map<String, String> namespaceURIsByPrefix = new LinkedHashMap<String, String>();

  /**
   * @param shouldExpand whether included schemas are written in place of their include nodes
   * @param shouldIncludeMappingInfo whether mapping attributes and private fields are written
   */
  public void shouldExpand(boolean shouldExpand, boolean shouldIncludeMappingInfo) {
    this.expand = shouldExpand;
    this.includeMappingInfo = shouldIncludeMappingInfo;
  }

  public boolean shouldExpand() {
    return expand;
  }

  public boolean includeMappingInfo() {
    return includeMappingInfo;
  }

  /**
   * Asks for the attributes and elements of the given namespace to be copied, qualified with the
   * given prefix.
   */
  public void includeContentFromExternalNamespaceURI(String prefix, String namespaceURI) {
    namespaceURIsByPrefix.put(prefix, namespaceURI);
  }

  /**
   * @return the namespace URIs to copy, by prefix
   */
  public Map<String, String> includeContentFromNamespaceURIs() {
    return namespaceURIsByPrefix;
  }

  /**
   * @return a new context of the same class with the same settings; subclasses with settings of
   *         their own copy them in {@link #copyInto(SchemaOutputContext)}
   */
  public SchemaOutputContext createCopy() {
    SchemaOutputContext copy;
    try {
      copy = getClass().getDeclaredConstructor().newInstance();
    } catch (ReflectiveOperationException e) {
      copy = new SchemaOutputContext();
    }
    copyInto(copy);
    return copy;
  }

  protected void copyInto(SchemaOutputContext copy) {
    copy.expand = expand;
    copy.includeMappingInfo = includeMappingInfo;
    copy.namespaceURIsByPrefix.putAll(namespaceURIsByPrefix);
  }
}
