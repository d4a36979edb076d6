package com.norritec.base.support.schema.metadata;

import com.norritec.base.domain.common.schema.Schema_Id;
import com.norritec.base.support.context.SessionHolder;
import com.norritec.base.support.schema.metadata.constants.SchemaSpecialElementName;
import com.norritec.shared.common.XMLParserHelper;

import java.io.StringReader;

import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.Element;

/**
 * Parses a schema definition into its metadata. Problems of the definition are added to the
 * session as errors; the metadata is built all the same.
 */
public final class SchemaMDParser {

  private SchemaMDParser() {
  }

  /**
   * @return the metadata of the schema whose definition is the given XML
   * @throws DocumentException when the text is not well-formed XML
   */
  public static SchemaMD parse(String xmlString, Schema_Id schemaId) throws DocumentException {
    Document document = XMLParserHelper.getSAXReader().read(new StringReader(xmlString));
    return parse(document.getRootElement(), schemaId);
  }

  /**
   * @return the metadata of the schema whose definition has the given root element
   */
  public static SchemaMD parse(Element root, Schema_Id schemaId) {
    String rootName = SchemaSpecialElementName.SCHEMA.elementName();
    if (!rootName.equals(root.getName())) {
      SessionHolder.getSession().addError(MessageRepository.schemaRootNodeNameIncorrect(rootName, root.getName()));
    }
    SchemaMD schema = new SchemaMD(schemaId);
    schema.initialize(root);
    return schema;
  }
}
