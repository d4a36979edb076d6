package com.norritec.base.domain.standards.formatconversions;

import com.oracle.ouaf.formatconversions.ConverterMode;
import com.oracle.ouaf.formatconversions.ElementChangingVisitor;
import com.oracle.ouaf.formatconversions.ExternalToInternalVisitor;
import com.oracle.ouaf.formatconversions.InternalToExternalVisitor;
import com.oracle.ouaf.formatconversions.OuafLocalToStandardVisitor;
import com.oracle.ouaf.formatconversions.OuafStandardToLocalVisitor;
import com.norritec.base.api.lookup.SchemaTypeLookup;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.PageHeader;
import com.norritec.base.domain.common.schema.Schema;
import com.norritec.base.domain.common.schema.Schema_Id;
import com.norritec.base.domain.webservices.inbound.MessageRepository;
import com.norritec.base.support.schema.metadata.SchemaMD;
import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.common.Dom4JHelper;
import com.norritec.shared.common.LoggedException;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.io.IOException;
import java.io.StringWriter;

import org.dom4j.Document;
import org.dom4j.Visitor;
import org.dom4j.io.OutputFormat;
import org.dom4j.io.XMLWriter;

/**
 * Service for converting date time elements in a document between external and OUAF formats.
 * <p>
 * The service expects as parameters a schema name and type, a conversion mode, options and an XML
 * document. The date time data within the document is converted according to the schema.
 * </p>
 */
public class DateTimeConverterService extends
DateTimeConverterService_Gen {

  /**
   * Logger for the schema lookup failures below, and for request and result tracing when the debug
   * option is set.
   */
  private static final Logger logger = LoggerFactory
      .getLogger(DateTimeConverterService.class);

  /**
   * The read service which does the actual DATETIME conversion.
   */
  @Override
  protected DataElement read(PageHeader header) throws ApplicationError {
    DataElement root = new DataElement();
    String xml = header.getString(STRUCTURE.HEADER.DOCUMENT);
    String schemaName = header.getString(STRUCTURE.HEADER.SCHEMA_NAME);
    // Parsed before the try block, so an unknown or missing mode name fails with the enum's own
    // exception and is not wrapped as a date-time conversion error. The options parsing on the
    // next line is outside the try for the same reason.
    ConverterMode mode = ConverterMode.valueOf(header.getString(STRUCTURE.HEADER.MODE));
    ElementChangingVisitor.Options options = new ElementChangingVisitor.Options().parse(header.getString(STRUCTURE.HEADER.OPTIONS));
    try {

      Document doc = Dom4JHelper.parseText(xml);
      // The expanded schema document is what the visitors walk. The parsed instance document is
      // modified in place.
      Document schemaDoc = getSchema(schemaName, header.get(STRUCTURE.HEADER.SCHEMA_TYPE_FLG));
      // Stays null if the mode is none of the four handled below.
      Document converted = null;
      if (options.isDebug()) {
        logger.info("Converting dateTimeElements with mode " + mode + ", options " + options
            + "\n" + xml);
      }
      if (mode.equals(ConverterMode.XSD_TO_OUAF)) {
        converted = convertElementsToInternalFormats(schemaDoc, doc, options);
      } else if (mode.equals(ConverterMode.OUAF_TO_XSD)) {
        converted = convertElementsFromInternalFormats(schemaDoc, doc, options);
      } else if (mode.equals(ConverterMode.OUAF_LOCAL_TO_STANDARD)) {
        converted = convertOuafLocalTimeToStandardTime(schemaDoc, doc);
      } else if (mode.equals(ConverterMode.OUAF_STANDARD_TO_LOCAL)) {
        converted = convertOuafStandardTimeToLocalTime(schemaDoc, doc);
      }

      String newDoc = null;
      // Compact XML is produced only when pretty printing is off and a result exists. Otherwise
      // the pretty printer is used.
      if (!options.isPrettyPrint() && converted != null) {
        newDoc = converted.asXML();
      } else {
        newDoc = formatXML(converted);
      }
      if (options.isDebug()) {
        logger.info("Converted dateTimeElements with mode " + mode + ", options " + options
            + " to \n" + newDoc);
      }
      root.put(STRUCTURE.CONVERTED_DOC, newDoc);
    } catch (ApplicationError e) {
      throw e;
    } catch (Exception e) {
      // Any other failure, such as unparseable input XML or a write error, is reported as a
      // conversion error naming the mode.
      throw new ApplicationError(MessageRepository.dateTimeConversionError(mode, e));
    }
    return root;
  }

  /**
   * Pretty prints without trimming or padding text, so element values such as date-times keep
   * their exact characters. The XML declaration is left out, and surrounding whitespace is trimmed
   * from the result.
   */
  private String formatXML(Document doc) throws IOException {
    OutputFormat format = OutputFormat.createPrettyPrint();
    format.setTrimText(false);
    format.setPadText(false);
    format.setSuppressDeclaration(true);
    format.setNewLineAfterDeclaration(false);
    StringWriter stringWriter = new StringWriter();
    XMLWriter writer = new XMLWriter(stringWriter, format);
    writer.write(doc);

    writer.close();
    return stringWriter.toString().trim();
  }

  private Document getSchema(String schemaName, SchemaTypeLookup schemaType) {
    // Checked before the key is built, so a missing name gives a clear error.
    if (schemaName == null) {
      throw LoggedException.raised(logger, "Schema name is null");
    }
    Schema schema = null;
    Schema_Id id = new Schema_Id(schemaName, schemaType);
    schema = id.getEntity();
    if (schema == null) {
      throw LoggedException.raised(logger, "no schema found for " + schemaName);
    }
    SchemaMD schemaMD = schema.getSchemaMD();
    // Metadata may not be cached yet. In that case it is parsed from the schema definition, and a
    // null result after parsing is still an error.
    if (schemaMD == null) {
      // A definition that can't be parsed raises its own error.
      schemaMD = schema.parseSchemaMD();
    }
    if (schemaMD == null) {
      throw LoggedException.raised(logger, "can't acquire SchemaMD for schema " + schema.getId());
    }
    return schemaMD.toExpandedXMLDocument(false);
  }

  /**
   * Accepts a schema and an instance document and reformats dateTime elements within it from XSD
   * format to OUAF format.
   */
  public static Document convertElementsToInternalFormats(Document schema, Document xmlDoc, ElementChangingVisitor.Options compliance) {
    if ((xmlDoc != null) && (xmlDoc.getRootElement() != null) && (schema != null)) {
      Visitor visitor = new ExternalToInternalVisitor(xmlDoc.getRootElement(), compliance);
      schema.accept(visitor);
    }
    return xmlDoc;
  }

  /**
   * Accepts a schema and an instance document and reformats dateTime elements within it from OUAF
   * format to XSD format.
   */
  public static Document convertElementsFromInternalFormats(Document schema, Document xmlDoc, ElementChangingVisitor.Options compliance) {
    if ((xmlDoc != null) && (xmlDoc.getRootElement() != null) && (schema != null)) {
      Visitor visitor = new InternalToExternalVisitor(xmlDoc.getRootElement(), compliance);
      schema.accept(visitor);
    }
    return xmlDoc;
  }

  /**
   * Accepts a schema and an instance document and converts dateTime elements within it from OUAF
   * local time to standard time.
   */
  @Deprecated
  public static Document convertOuafLocalTimeToStandardTime(Document schema, Document xmlDoc) {
    if ((xmlDoc != null) && (xmlDoc.getRootElement() != null) && (schema != null)) {
      Visitor visitor = new OuafLocalToStandardVisitor(xmlDoc.getRootElement());
      schema.accept(visitor);
    }
    return xmlDoc;
  }

  /**
   * Accepts a schema and an instance document and converts dateTime elements within it from OUAF
   * standard time to local time.
   */
  @Deprecated
  public static Document convertOuafStandardTimeToLocalTime(Document schema, Document xmlDoc) {
    if ((xmlDoc != null) && (xmlDoc.getRootElement() != null) && (schema != null)) {
      Visitor visitor = new OuafStandardToLocalVisitor(xmlDoc.getRootElement());
      schema.accept(visitor);
    }
    return xmlDoc;
  }
}
