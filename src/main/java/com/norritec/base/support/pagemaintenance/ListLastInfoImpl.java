package com.norritec.base.support.pagemaintenance;

import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.service.Header;
import com.norritec.base.api.service.ListHeader;
import com.norritec.base.api.service.ListLastInfo;
import com.norritec.base.support.context.SessionHolder;
import com.norritec.shared.common.LoggedException;
import com.norritec.shared.common.StringUtilities;
import com.norritec.shared.common.deserialization.XMLDeserialization;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;
import com.thoughtworks.xstream.XStream;
import com.thoughtworks.xstream.converters.Converter;

import java.io.Serializable;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * This object contains information about the last query for a given list
 */
public class ListLastInfoImpl implements ListLastInfo, Serializable {
  
  
  private static XStream xstream = XMLDeserialization.initializeJavaReflectionDomDriver();

  private static final Logger logger = LoggerFactory.getLogger(ListLastInfoImpl.class);
  
  /**
   * Static block used to register the converter that reads and writes Lookup objects
   * during XML serialization and deserialization.
   */
  static {

    Converter lookupConverter = new XStreamLookupConverter();
    xstream.registerConverter(lookupConverter);
    xstream.aliasType("Lookup", Lookup.class);
  }

  /**
   * This is the ID of the parent entity of this list.
   */
  private EntityId id;

  /**
   * This is a Map of values associated with this list.
   */
  private Map<String, Object> lastValues = new HashMap<String, Object>();

  /**
   * This is the input header used with the last query for this list
   */
  private Header inputHeader;
  
  /**
   * This is the list header of the last query for this list.
   */
  private ListHeader filteredListHeader;  
  
  public ListLastInfoImpl() {
    super();
  }

  /**
   * This method retrieves the parent entity for this list
   * 
   * @return the parent entity
   */
  public BusinessEntity getParent() {
    return SessionHolder.getSession().get(id);
  }

  /**
   * This method returns all possible keys that values can be stored at in this list last info object.
   */

  public Collection<String> getKeys() {
    return Collections.unmodifiableCollection(lastValues.keySet());
  }

  /**
   * This method gets the last value stored under the given name
   * 
   * @param name the name of the field you want to get
   * @return the stored value, or null if none is stored
   */
  public Object getValue(String name) {
    return lastValues.get(name);
  }
  
  /**
   * This method sets the parent ID of this object
   * 
   * @param anId
   */
  public void setParentId(EntityId anId) {
    this.id = anId;
  }
  
  /**
   * This method sets the last value for a list
   * 
   * @param name
   * @param value
   */
  public void addLastValue(String name, Object value) {
    this.lastValues.put(name, value);
  }
  
  /**
   * This method turns this object into XML
   * 
   * @return an XML formatted string
   */
  public String toXmlString() {
    return xstream.toXML(this);
  }
  
  /**
   * This method instantiates a new ListLastInfoImpl object based on XML.
   * 
   * @param lastInfo the XML of the object
   * @return a new ListLastInfoImpl object
   */
  public static ListLastInfoImpl fromXMLString(String lastInfo) {
    if (StringUtilities.isBlankOrNull(lastInfo)) {
      return null;
    }

    try {
      return (ListLastInfoImpl) xstream.fromXML(lastInfo);

    } catch (Exception e) {
      throw LoggedException.wrap(logger, "Error deserializing xml file.", e);
    }
  }
  
  /**
   * This method sets the input header
   * 
   * @param abstractInputHeader
   */
  public void setInputHeader(Header abstractInputHeader) {
    this.inputHeader = abstractInputHeader;
  }
  
  /**
   * This method returns the input header for this object
   * 
   * @return the inputHeader
   */
  public Header getInputHeader() {
    return this.inputHeader;
  }  
  
  /** 
   * this method sets the filtered list header
   * 
   * @param filteredListHeader
   */  
  public void setFilteredListHeader(ListHeader filteredListHeader) {
    this.filteredListHeader = filteredListHeader;
  }
  
  /**
   * This method returns the filtered list header for this object
   * 
   * @return the filteredListHeader
   */
  public ListHeader getFilteredListHeader() {
    return this.filteredListHeader;
  }
  
  
  /**
   * This method turns the object into a String
   */
  public String toString() {
    StringBuffer buffer = new StringBuffer("ListLastInfo:\n");
    buffer.append("\tparentId: " + id);
    buffer.append("\n");
    buffer.append("\tlastValues: ");
    Iterator iter = lastValues.entrySet().iterator();
    while (iter.hasNext()) {
      Map.Entry entry = (Map.Entry) iter.next();
      String key = (String) entry.getKey();
      Object value = entry.getValue();
      buffer.append(key);
      buffer.append(" : ");
      buffer.append(value);
      if (iter.hasNext()) {
        buffer.append(", ");
      }
    }
    buffer.append("\n");
    buffer.append("\tinputHeader: " + inputHeader);
    buffer.append("\n");    
    buffer.append("\tfilteredListHeader: " + filteredListHeader);
    buffer.append("\n");     
    return buffer.toString();
  }

}
