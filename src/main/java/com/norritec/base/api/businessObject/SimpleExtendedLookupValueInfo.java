package com.norritec.base.api.businessObject;

import com.norritec.base.api.lookup.F1ExtendedLookupUsageLookup;

import org.dom4j.Document;

/**
 * A value of an extended lookup (a business object whose instances are lookup values).
 */
public interface SimpleExtendedLookupValueInfo {

  String getValue();

  F1ExtendedLookupUsageLookup getLookupUsage();

  /**
   * @return the description in the user's language
   */
  String fetchLanguageDescription();

  /**
   * @return the value as an instance of its business object
   */
  Document getXMLRepresentation();
}
