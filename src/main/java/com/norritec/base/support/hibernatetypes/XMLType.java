/*
 * Stores a DOM Document as text in a column and parses it back, and its static isSupportedType
 * tells XML result columns apart by JDBC type code. Documents are mutable, so equality, hashing
 * and cache forms are all based on serialization: toText renders a Document without the XML
 * declaration, and parse rebuilds one, treating blank text as null. deepCopy and replace clone the
 * node tree so that the entity and Hibernate's snapshot never share a Document. The nullable flag
 * is not consulted.
 */
package com.norritec.base.support.hibernatetypes;

import com.norritec.shared.common.LoggedException;
import com.norritec.shared.common.XMLParserHelper;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.io.Serializable;
import java.io.StringReader;
import java.io.StringWriter;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;

import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.hibernate.HibernateException;
import org.hibernate.engine.spi.SessionImplementor;
import org.hibernate.type.TextType;
import org.w3c.dom.Document;
import org.xml.sax.InputSource;

/**
 * XML columns: maps a column holding an XML document as text to a DOM Document (a blank column
 * reads as null), and tells which JDBC type codes of result columns hold XML.
 */
public class XMLType extends NullableType {

  private static final Logger logger = LoggerFactory.getLogger(XMLType.class);

  /** Type code reported for XMLTYPE columns by drivers that do not use Types.SQLXML. */
  static final int VENDOR_XML_TYPE = 2007;

  /**
   * Declared to Hibernate as CLOB, while reads and writes go through TextType as text.
   */
  private static final int[] SQL_TYPES = {Types.CLOB};

  /**
   * True when a result column of the given JDBC type code holds XML.
   */
  public static boolean isSupportedType(int sqlType) {
    return sqlType == Types.SQLXML || sqlType == VENDOR_XML_TYPE;
  }

  @Override
  public int[] sqlTypes() {
    return SQL_TYPES;
  }

  @Override
  public Class returnedClass() {
    return Document.class;
  }

  @Override
  public Object nullSafeGet(ResultSet rs, String[] names, SessionImplementor session, Object owner)
      throws HibernateException, SQLException {
    // A null or all-whitespace column reads as null; any other text must be well-formed XML, or
    // the read fails.
    return parse(TextType.INSTANCE.nullSafeGet(rs, names[0], session));
  }

  @Override
  public void privateNullSafeSet(PreparedStatement st, Object value, int index, SessionImplementor session)
      throws HibernateException, SQLException {
    // A null value becomes null in toText and is written as SQL null.
    TextType.INSTANCE.nullSafeSet(st, toText(value), index, session);
  }

  @Override
  public boolean equals(Object first, Object second) throws HibernateException {
    if (first == second) {
      return true;
    }
    if (first == null || second == null) {
      return false;
    }
    // Distinct documents are equal when they serialize to the same text, so each comparison
    // serializes both of them.
    return toText(first).equals(toText(second));
  }

  @Override
  public int hashCode(Object value) throws HibernateException {
    // Hashes the same serialized text that equals compares, so documents that are equal also hash
    // equally.
    return value == null ? 0 : toText(value).hashCode();
  }

  @Override
  public Object deepCopy(Object value) throws HibernateException {
    // cloneNode(true) copies the whole tree, so later edits to the entity's document show up as
    // differences from the snapshot.
    return value == null ? null : ((Document) value).cloneNode(true);
  }

  @Override
  public boolean isMutable() {
    // Returning true makes Hibernate take snapshots through deepCopy and detect changes through
    // equals.
    return true;
  }

  @Override
  public Serializable disassemble(Object value) throws HibernateException {
    // The cache holds the serialized String, and assemble parses it back into a new Document.
    return toText(value);
  }

  @Override
  public Object assemble(Serializable cached, Object owner) throws HibernateException {
    return parse((String) cached);
  }

  @Override
  public Object replace(Object original, Object target, Object owner) throws HibernateException {
    // merge receives a copy of the original instead of the same instance.
    return deepCopy(original);
  }

  private static Document parse(String text) {
    // Example: "" or "  \n" returns null without calling the parser.
    if (text == null || text.trim().length() == 0) {
      return null;
    }
    try {
      // Each call creates a new DocumentBuilder from the factory that XMLParserHelper supplies.
      return XMLParserHelper.getDocumentBuilderFactory().newDocumentBuilder()
          .parse(new InputSource(new StringReader(text)));
    } catch (Exception e) {
      throw LoggedException.wrap(logger, "Unable to parse the XML of a column", e);
    }
  }

  private static String toText(Object value) {
    if (value == null) {
      return null;
    }
    try {
      Transformer transformer = XMLParserHelper.getTransformerFactory().newTransformer();
      // Leaving out the declaration keeps the stored and compared text free of a leading <?xml
      // ...?> line.
      transformer.setOutputProperty(OutputKeys.OMIT_XML_DECLARATION, "yes");
      StringWriter writer = new StringWriter();
      // A value that is not a Document fails the cast here, and the catch below wraps that failure
      // too.
      transformer.transform(new DOMSource((Document) value), new StreamResult(writer));
      return writer.toString();
    } catch (Exception e) {
      throw LoggedException.wrap(logger, "Unable to write the XML of a column", e);
    }
  }
}
