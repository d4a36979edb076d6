package com.norritec.base.support.schema.metadata;

import com.norritec.base.domain.portal.contentZone.ContentZone_Id;
import com.norritec.base.support.schema.metadata.constants.SchemaFieldAttribute;

import java.io.Serializable;

import org.dom4j.Element;

/**
 * The search a field names: the zone that searches ("search", optionally followed after a comma by
 * the zone of a sub-query search), the name the zone knows the field by ("searchField") and the
 * search result that fills the field ("searchOut").
 */
public class SchemaCustomSearchMD implements Serializable {

  private final ContentZone_Id searchZoneId;

  private final ContentZone_Id subQuerySearchZoneId;

  private final String searchField;

  private final String searchOut;

  public SchemaCustomSearchMD(String search, String searchField, String searchOut) {
    int comma = search.indexOf(',');
    if (comma >= 0) {
      searchZoneId = new ContentZone_Id(search.substring(0, comma).trim());
      String subQuery = search.substring(comma + 1).trim();
      subQuerySearchZoneId = subQuery.length() == 0 ? null : new ContentZone_Id(subQuery);
    } else {
      searchZoneId = new ContentZone_Id(search.trim());
      subQuerySearchZoneId = null;
    }
    this.searchField = MappedSchemaNodeMD.trimmedOrNull(searchField);
    this.searchOut = MappedSchemaNodeMD.trimmedOrNull(searchOut);
  }

  public ContentZone_Id getSearchZoneId() {
    return searchZoneId;
  }

  /**
   * @return the zone of the sub-query search, or null
   */
  public ContentZone_Id getSubQuerySearchZoneId() {
    return subQuerySearchZoneId;
  }

  public String getSearchField() {
    return searchField;
  }

  public String getSearchOut() {
    return searchOut;
  }

  void addAttributes(Element element) {
    String search = searchZoneId.getTrimmedValue()
        + (subQuerySearchZoneId == null ? "" : "," + subQuerySearchZoneId.getTrimmedValue());
    element.addAttribute(SchemaFieldAttribute.SEARCH.attributeName(), search);
    if (searchField != null) {
      element.addAttribute(SchemaFieldAttribute.SEARCH_FIELD.attributeName(), searchField);
    }
    if (searchOut != null) {
      element.addAttribute(SchemaFieldAttribute.SEARCH_OUT.attributeName(), searchOut);
    }
  }
}
