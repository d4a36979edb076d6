/*
 * Stand-in for the database driver's class oracle.xdb.XMLType, which is the maker's own and not
 * taken from a registry. It is an SQLXML value made from a DOM document, which a prepared
 * statement binds with setSQLXML.
 */
package oracle.xdb;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.io.StringReader;
import java.io.StringWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.SQLException;
import java.sql.SQLXML;

import javax.xml.transform.Result;
import javax.xml.transform.Source;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;
import javax.xml.transform.stream.StreamSource;

import org.w3c.dom.Document;

/**
 * An XML value holding a document. It is created with its content, so it can be read but not
 * written again.
 */
public class XMLType implements SQLXML {

  private Document document;

  private XMLType(Document document) {
    this.document = document;
  }

  /**
   * Creates the XML value of the document for the connection.
   */
  public static XMLType createXML(Connection connection, Document document) throws SQLException {
    if (document == null) {
      throw new SQLException("Cannot create an XMLType from a null document");
    }
    return new XMLType(document);
  }

  private Document content() throws SQLException {
    if (document == null) {
      throw new SQLException("The XMLType has been freed");
    }
    return document;
  }

  @Override
  public String getString() throws SQLException {
    StringWriter writer = new StringWriter();
    try {
      TransformerFactory.newInstance().newTransformer().transform(new DOMSource(content()), new StreamResult(writer));
    } catch (TransformerException e) {
      throw new SQLException("Unable to serialize the XML document", e);
    }
    return writer.toString();
  }

  @Override
  public Reader getCharacterStream() throws SQLException {
    return new StringReader(getString());
  }

  @Override
  public InputStream getBinaryStream() throws SQLException {
    return new ByteArrayInputStream(getString().getBytes(StandardCharsets.UTF_8));
  }

  @Override
  @SuppressWarnings("unchecked")
  public <T extends Source> T getSource(Class<T> sourceClass) throws SQLException {
    if (sourceClass == null || sourceClass == DOMSource.class) {
      return (T) new DOMSource(content());
    }
    if (sourceClass == StreamSource.class) {
      return (T) new StreamSource(getCharacterStream());
    }
    throw new SQLException("Unsupported source class " + sourceClass.getName());
  }

  @Override
  public void free() {
    document = null;
  }

  @Override
  public OutputStream setBinaryStream() throws SQLException {
    throw alreadyInitialized();
  }

  @Override
  public Writer setCharacterStream() throws SQLException {
    throw alreadyInitialized();
  }

  @Override
  public void setString(String value) throws SQLException {
    throw alreadyInitialized();
  }

  @Override
  public <T extends Result> T setResult(Class<T> resultClass) throws SQLException {
    throw alreadyInitialized();
  }

  private SQLException alreadyInitialized() {
    return new SQLException("The XMLType already holds its document");
  }
}
