package com.norritec.base.api.batch.file.csv;

import com.norritec.base.api.batch.file.AbstractDocumentToStreamVisitor;
import com.norritec.base.domain.common.schema.Schema_Id;
import com.norritec.base.support.schema.AbstractSchemaInfo;
import com.norritec.base.support.schema.AbstractSchemaInfoCache;
import com.norritec.base.support.schema.metadata.SchemaFieldMD;
import com.norritec.base.support.schema.metadata.SchemaListMD;
import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.common.LoggedException;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import org.dom4j.Element;

/**
 * SchemaVisitor that converts a XML document matching a Schema to the matching CSV fLine. Pretty much
 * the reverse of the {@link DocumentFromCSVVisitor}.
 * 
 *
 */
public final class DocumentToCSVVisitor
    extends AbstractDocumentToStreamVisitor {

  private static final Logger logger = LoggerFactory.getLogger(DocumentToCSVVisitor.class);

  /**
   * One record is built per write call. Each visited field appends exactly one column, in schema
   * visit order.
   */
  private final CSVRecord csvRecord = new CSVRecord();
  private final ToCSVValueConverter valueConverter;

  private DocumentToCSVVisitor(Element in, ToCSVValueConverter valueConverter) {
    super(in);

    this.valueConverter = valueConverter;
  }

  /**
   * Converts the single element from XML to CSV in a CSVRecord
   * to be written in a CSV.
   * @param schemaId to be compared against to ensure the correct transformation is used 
   * @param element containing the node to be converted to CSV
   * @param valueConverter to use to go the value conversions from XML to string
   * @return the converted record to be written in a CSV file
   */
  public static CSVRecord write(Schema_Id schemaId, Element element, ToCSVValueConverter valueConverter) {
    DocumentToCSVVisitor newMe = new DocumentToCSVVisitor(element, valueConverter);
    AbstractSchemaInfo schemaInfo = AbstractSchemaInfoCache.getRequiredSchemaInfo(schemaId);
    newMe.visitTopSchema(schemaInfo.getSchemaMD());
    return newMe.csvRecord;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  protected String getListSizeNameSpaceURI() {
      return "http://oracle.com/CSVFileUpload";
  }
  
  /**
   * {@inheritDoc}
   */
  @Override
  protected void outputVariableListSize(SchemaListMD list, int size) {
    // Written before the list's rows, so the reader can take the size from the prefix column.
    csvRecord.addColumnValue(Long.toString(size));
  }

  /**
   * {@inheritDoc}
   */
  @Override
  protected boolean supportsVariableSizedList(SchemaListMD list) {
      // Uses the same size-prefix check as DocumentFromCSVVisitor.determineSpecificSize, keeping
      // writing and reading symmetric.
      return new CSVSchemaAttributeHelper().doesListHavePrefixColumnAsSize(list);
  }
  
  /**
   * {@inheritDoc}
   */
  @Override
  public void visitInstanceField(SchemaFieldMD field) {
    String xmlValue = getXMLValue(field);
    
    String csvVal = null;
    try {
      
      // Context-aware converters also receive the current element, which is null for padded rows
      // of a fixed-size list.
      if (valueConverter instanceof ToCSVValueConverterWithContext) {
        CSVInputContext context = new CSVInputContext();
        context.element = getElement();
        csvVal = ((ToCSVValueConverterWithContext) valueConverter).xmlToCSV(xmlValue, field, context);
      }
      else {
        csvVal = valueConverter.xmlToCSV(xmlValue, field);
      }
      
    } catch (ApplicationError e) {
      // The column number is 1-based: the count already written plus one.
      logger.error("Error converting column "+(csvRecord.getNumberOfColumns()+1)+" for field " + field + ": " + e.getServerMessage().getMessageText());
      throw e;
    } catch (Exception e) {
      throw LoggedException.wrap(logger, "Error converting column "+(csvRecord.getNumberOfColumns()+1)+" for field " + field, e);
    }
    
    csvRecord.addColumnValue(csvVal);
  }

}
