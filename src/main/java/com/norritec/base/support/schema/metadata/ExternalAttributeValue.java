package com.norritec.base.support.schema.metadata;

import com.norritec.base.support.schema.metadata.constants.ISchemaAttributeValue;
import com.norritec.shared.common.LoggedException;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

/**
 * The value of an attribute of another namespace on a schema node. The raw value is null when the
 * node does not carry the attribute.
 */
public class ExternalAttributeValue {

  private static final Logger logger = LoggerFactory.getLogger(ExternalAttributeValue.class);

  private final String namespaceURI;

  private final String name;

  private final String rawValue;

  public ExternalAttributeValue(String namespaceURI, String name, String rawValue) {
    this.namespaceURI = namespaceURI;
    this.name = name;
    this.rawValue = rawValue;
  }

  public String getNamespaceURI() {
    return namespaceURI;
  }

  public String getName() {
    return name;
  }

  public String getRawValue() {
    return rawValue;
  }

  /**
   * @return the constant of the enumeration whose attribute value is the raw value (ignoring case
   *         and surrounding blanks), or null when there is no raw value
   */
  public <E extends Enum<E> & ISchemaAttributeValue> E getEnumeratedValue(Class<E> enumeration) {
    if (rawValue == null) {
      return null;
    }
    String trimmed = rawValue.trim();
    for (E each : enumeration.getEnumConstants()) {
      if (each.attributeValue().equalsIgnoreCase(trimmed)) {
        return each;
      }
    }
    throw LoggedException.raised(logger, "Invalid value '" + rawValue + "' for attribute " + name + " of namespace "
        + namespaceURI + "; expected one of " + java.util.Arrays.toString(enumeration.getEnumConstants()));
  }

  @Override
  public String toString() {
    return "{" + namespaceURI + "}" + name + "=" + rawValue;
  }
}
