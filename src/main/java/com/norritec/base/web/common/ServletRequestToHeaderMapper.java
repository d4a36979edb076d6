package com.norritec.base.web.common;

import com.norritec.base.api.service.IHeader;
import com.norritec.base.support.service.metainfo.DateTimeField;
import com.norritec.base.support.service.metainfo.FieldVisitor;
import com.norritec.base.support.service.metainfo.IHeaderField;
import com.norritec.base.support.service.metainfo.SingletonField;
import com.norritec.base.support.service.metainfo.StringField;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.servlet.ServletRequest;
import javax.servlet.http.HttpServletRequest;

/**
 * Copies the request params into the header of a page service invocation. A single instance can only map a single
 * request.
 */
public final class ServletRequestToHeaderMapper extends FieldVisitor {

  private ServletRequestToHeaderMapper() {
    super();
  }

  /**
   * Copies the request params into the header of a page service invocation.
   * 
   * @param aHeader - the header of the service invocation
   * @param headerField - the header type for the service invocation
   * @param aRequest - the servlet request
   */
  public static void populate(final IHeader aHeader, final IHeaderField headerField, final HttpServletRequest aRequest) {
    // A fresh instance per call, because the header and request are held in fields; a shared
    // instance would mix two requests.
    ServletRequestToHeaderMapper newMe = new ServletRequestToHeaderMapper();
    newMe.privatePopulate(aHeader, headerField, aRequest);
  }

  @Override
  public void visitSingleton(final SingletonField field) {
    String name = field.getName();
    String value = request.getParameter(name);
    header.put(name, field.convertStringToWebType(value));
  }

  @Override
  public void visitDateTime(final DateTimeField aField) {
    String stringValue = request.getParameter(aField.getName());
    // Only a 10-character value counts as date-only and gets midnight appended, making 19
    // characters. Any other length is stored unchanged. A missing parameter is stored as null.
    if (stringValue != null && stringValue.length() == 10) {
      // Reformat date-only values for correct conversion into an internal DateTimeValue.
      stringValue += " 00:00:00";
    }
    header.put(aField.getName(), stringValue);
  }

  /**
   * Converts a unicode "%uHHHH" literal character (where HHHH represents a four digit hexadecimal char) into its proper
   * character since escape and unescape on the javascript side can encode characters greater than 0xFF which can cause
   * an exception to occur. {@inheritDoc}
   */
  public void visitString(final StringField field) {
    String name = field.getName();
    String encodedValue = request.getParameter(name);
    // A missing parameter leaves the header untouched, unlike the singleton and date-time
    // visitors, which always put an entry.
    if (encodedValue == null) {
      return;
    }
    Matcher matcher = LITERAL_UNICODE_CHAR_PATTERN.matcher(encodedValue);
    StringBuffer buffer = new StringBuffer();
    // Each "%uHHHH" run becomes the single char with that code, e.g. "%u00E9" becomes the char
    // 0xE9.
    while (matcher.find()) {
      int intValue = Integer.parseInt(matcher.group(1), HEX_RADIX);
      char[] character = { (char) intValue };
      matcher.appendReplacement(buffer, new String(character));
    }
    matcher.appendTail(buffer);
    String decodedValue = buffer.toString();
    header.put(name, decodedValue);
  }

  private void privatePopulate(final IHeader aHeader, final IHeaderField headerField,
      final HttpServletRequest aRequest) {
    header = aHeader;
    request = aRequest;
    visit(headerField);
  }

  private IHeader header;
  private ServletRequest request;
  /**
   * Matches exactly four uppercase hex digits; "%u00e9" or "%u0E9" stay as literal text.
   */
  private static final Pattern LITERAL_UNICODE_CHAR_PATTERN = Pattern.compile("%u([\\dA-F]{4})");
  private static final int HEX_RADIX = 16;
}
