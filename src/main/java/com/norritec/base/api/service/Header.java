package com.norritec.base.api.service;

import com.norritec.shared.common.LoggedException;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The header of a service call. A header built for a call from outside is a web header; one built
 * inside the server for its own use is internal, and services reject it where a web header is
 * required.
 */
public abstract class Header extends DynamicAttributeObject implements IHeader {
  private static final Logger logger = LoggerFactory.getLogger(Header.class);

  public enum HeaderType {
    WEB, INTERNAL
  }

  private HeaderType headerType = HeaderType.WEB;

  public HeaderType getHeaderType() {
    return headerType;
  }

  public void setHeaderType(HeaderType headerType) {
    this.headerType = headerType;
  }

  public boolean isWeb() {
    return headerType == HeaderType.WEB;
  }

  /**
   * Throws when this header is not a web header.
   */
  public void assertIsWeb() {
    if (!isWeb()) {
      throw LoggedException.raised(logger, "Expected a web header but got a " + headerType
          + " header: " + this);
    }
  }

  /**
   * @return a copy of the values of this header
   */
  public Map<String, Object> asMap() {
    return new LinkedHashMap<>(getAttributes());
  }

  protected void copyInto(Header other) {
    other.putAll(getAttributes());
    other.headerType = headerType;
  }
}
