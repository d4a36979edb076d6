package com.norritec.base.domain.common.fileIntegrationRecord;

import com.norritec.base.api.lookup.SchemaViewTypeLookup;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.ItemList;
import com.norritec.base.api.service.PageHeader;
import com.norritec.base.domain.StandardMessages;
import com.norritec.base.domain.common.dataArea.DataArea;
import com.norritec.base.domain.common.dataArea.DataArea_Id;
import com.norritec.base.domain.common.schema.SchemaXmlViewer;
import com.norritec.base.domain.database.field.Field;
import com.norritec.base.domain.database.field.Field_Id;
import com.norritec.base.support.schema.metadata.AbstractSchemaIncludeMD;
import com.norritec.base.support.schema.metadata.SchemaGroupMD;
import com.norritec.base.support.schema.metadata.SchemaListMD;
import com.norritec.base.support.schema.metadata.SchemaNodeMD;
import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.common.Dom4JHelper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.dom4j.Document;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;
import org.dom4j.Node;

/**
 * This class retrieves the structure xml and generates the File Integration Record schema structure element.
 * 
 */
public class FileIntegrationRecordSchemaStructureRetrieverService
extends com.norritec.base.domain.common.fileIntegrationRecord.FileIntegrationRecordSchemaStructureRetrieverService_Gen {

  /**
   * These constants are used as the tag names and tag types for the document.
   */
  private static final String LEVEL = "level";
  private static final String RECORDS_LAYOUT = "recordsLayout";
  private static final String SECTION_LAYOUT = "sectionLayout";
  private static final String START_INDEX = "startIndex";
  private static final String DEFAULT_VALUE = "defaultValue";
  private static final String ADDITIONAL_INFORMATION = "additionalInformation";
  private static final String FORMAT = "format";
  private static final String FIELD = "field";
  private static final String NAME = "name";
  private static final String ELEM = "elem";
  private static final String SECTION_NAME = "sectionName";
  private static final String SECTION_LAYOUT_LIST = "SECTION_LAYOUT_LIST";
  private static final String RECORD_LAYOUT_COLL = "RECORD_LAYOUT_LIST";
  private static final int FIRST = 1;
  private static final int STARTING_INDEX = 1;
  private static final int ZERO_VALUE = 0;

  private static final String XPATH_SELECT_ALL = "//*";
  private static final String LIST = "list";
  private static final String DOT_SEPARATOR = ".";

  private static final String DATA_TYPE_IDENTIFIER_VARCHAR = "C";
  private static final String DATA_TYPE_IDENTIFIER_DATE_TIME = "DT";
  private static final String DATA_TYPE_IDENTIFIER_TIME = "T";
  private static final String DATA_TYPE_IDENTIFIER_DATE = "D";
  private static final String DATA_TYPE_IDENTIFIER_NUMERIC = "N";
  private static final String DATA_TYPE_IDENTIFIER_ALPHA = "A";
  private static final String BLANK = "";
  private static final String MAP_FIELD = "mapField";
  private static final String MD_FIELD = "mdField";
  private static final String DEFAULT = "default";
  private static final String GROUP = "group";
  private static final String TYPE = "type";
  private static final String SCHEMA = "schema";

  /**
   * This method will create a collection of records.
   */
  @Override
  protected DataElement read(PageHeader header) throws ApplicationError {
    DataElement dataElement = new DataElement();
    String dataAreaCd = header.get(STRUCTURE.HEADER.DATA_AREA_CD);
    DataArea dataArea = new DataArea_Id(dataAreaCd).getEntity();

    if (isNull(dataArea)) {
      addError(StandardMessages.fieldInvalid(STRUCTURE.HEADER.DATA_AREA_CD));
    }
    // to set the schema name.
    dataElement.put(STRUCTURE.SCHEMA_NAME, dataArea.fetchLanguageDescription());
    // The built document has one recordsLayout per record. Each holds its optional sectionName and
    // its sectionLayout entries.
    Document parsedSchemaDetails = getFileIntegrationRecordDocument(dataArea);

    List<Element> recordLayoutList = Dom4JHelper.selectElements(parsedSchemaDetails.getRootElement(), RECORDS_LAYOUT);
    ItemList<DataElement> recordLayoutItemList = new ItemList(RECORD_LAYOUT_COLL);

    for (Element recordLayout : recordLayoutList) {
      DataElement element = recordLayoutItemList.newDataElement();
      // to set the section name which is extracted from the BO include or directly from BO group.
      element.put(STRUCTURE.list_RECORD_LAYOUT_LIST.SECTION_NAME,
          notNull(recordLayout.selectSingleNode(SECTION_NAME)) ? recordLayout.selectSingleNode(SECTION_NAME).getText()
              : null);

      List<Element> sectionLayoutList = Dom4JHelper.selectElements(recordLayout, SECTION_LAYOUT);
      ItemList<DataElement> sectionLayoutItemList = new ItemList(SECTION_LAYOUT_LIST);

      for (Element sectionLayout : sectionLayoutList) {
        DataElement sectionElement = sectionLayoutItemList.newDataElement();

        sectionElement.put(STRUCTURE.list_SECTION_LAYOUT_LIST.NAME,
            notNull(sectionLayout.selectSingleNode(NAME)) ? sectionLayout.selectSingleNode(NAME).getText() : null);

        sectionElement.put(STRUCTURE.list_SECTION_LAYOUT_LIST.ELEM,
            notNull(sectionLayout.selectSingleNode(ELEM)) ? sectionLayout.selectSingleNode(ELEM).getText() : null);

        sectionElement.put(STRUCTURE.list_SECTION_LAYOUT_LIST.FIELD_NAME,
            notNull(sectionLayout.selectSingleNode(FIELD)) ? sectionLayout.selectSingleNode(FIELD).getText() : null);

        sectionElement.put(STRUCTURE.list_SECTION_LAYOUT_LIST.FORMAT,
            notNull(sectionLayout.selectSingleNode(FORMAT)) ? sectionLayout.selectSingleNode(FORMAT).getText() : null);

        sectionElement
            .put(STRUCTURE.list_SECTION_LAYOUT_LIST.ADDITIONAL_INFO,
                notNull(sectionLayout.selectSingleNode(ADDITIONAL_INFORMATION))
                    ? sectionLayout.selectSingleNode(ADDITIONAL_INFORMATION).getText() : null);

        sectionElement.put(
            STRUCTURE.list_SECTION_LAYOUT_LIST.DEFAULT_VALUE,
            notNull(sectionLayout.selectSingleNode(DEFAULT_VALUE)) ? sectionLayout.selectSingleNode(DEFAULT_VALUE)
                .getText() : null);

        // Every sectionLayout written by addEntry always carries startIndex and level, so these
        // lookups find a node.
        sectionElement.put(STRUCTURE.list_SECTION_LAYOUT_LIST.INDEX, Integer.valueOf(sectionLayout.selectSingleNode(
            START_INDEX).getText()).intValue());

        sectionElement.put(STRUCTURE.list_SECTION_LAYOUT_LIST.LEVEL, Integer.valueOf(sectionLayout
            .selectSingleNode(LEVEL).getText()).intValue());
      }
      // The section list is attached even when it is empty.
      element.addList(sectionLayoutItemList);
    }
    dataElement.addList(recordLayoutItemList);
    return dataElement;
  }

  /**
   * This method will parse through all the schema nodes and create a document which contains the xml structure.
   */
  private Document getFileIntegrationRecordDocument(DataArea dataArea) {
    SchemaXmlViewer viewer = SchemaXmlViewer.Factory.newInstance();
    Document schema = viewer.getDocument(SchemaViewTypeLookup.constants.EXPANDED_SCHEMA.trimmedValue(), dataArea
        .getSchema().fetchIdSchemaName(), dataArea.getSchema().fetchIdSchemaType().trimmedValue());
    Iterator nodeIt = schema.selectNodes(XPATH_SELECT_ALL).iterator();

    Document parsedSchemaDetails = DocumentHelper.createDocument();
    Element root = parsedSchemaDetails.addElement(SCHEMA);
    Element parentNode = root;
    // used to track the levels of the group.
    int xmlLevel = ZERO_VALUE;
    // used to track the index of fields
    int currentStartIndex = STARTING_INDEX;
    boolean isSingleLevel = false;
    List<String> includeDescriptionList = extractIncludeDescription(dataArea);
    // used as an index for descriptions obtained from extractIncludeDescription()
    int includeCount = ZERO_VALUE;

    // this retrieves the first element under the schema root in the document
    Element firstElement = (Element) Dom4JHelper.getElements(schema.getRootElement()).get(ZERO_VALUE);

    // if there is no group at the base level of xml then this creates a default element to hold the fields.
    if (isNull(firstElement.attribute(TYPE))
        || (notNull(firstElement.attribute(TYPE)) && !firstElement.attributeValue(TYPE).equals(GROUP))) {
      parentNode = root.addElement(RECORDS_LAYOUT);
      isSingleLevel = true;
      xmlLevel++;
    }

    String lastGroup = BLANK;
    while (nodeIt.hasNext()) {
      Node curNode = (Node) nodeIt.next();
      switch (curNode.getNodeType()) {
        case Node.ELEMENT_NODE:
          Element curElement = (Element) curNode;
          // To eliminate parsing the main customer Bo schema which is currently a group. This is done so that we do
          // not read extra elements as records.
          if (curElement.getName().equals(SCHEMA)) {
            continue;
          }
          if ((notNull(curElement.attribute(TYPE)) && curElement.attributeValue(TYPE).equals(GROUP))) {
            // This block will create a new record node for every include.
            if (curElement.getParent().getName().equals(SCHEMA) && !isSingleLevel) {
              xmlLevel++;
              parentNode = root.addElement(RECORDS_LAYOUT);
              // this will add the include description.
              if (includeCount < includeDescriptionList.size()) {
                parentNode.addElement(SECTION_NAME).addText(includeDescriptionList.get(includeCount++));
              }
              // for every new section we need to again initialize the index.
              currentStartIndex = STARTING_INDEX;
              continue;
            }

            // A group entry is always written at level 1, and the fields that follow it at level
            // 2.
            if (xmlLevel > 1) {
              xmlLevel = 1;
            }
            lastGroup = curElement.getName();
            currentStartIndex = addEntry(parentNode, curElement, currentStartIndex, xmlLevel);
            if (xmlLevel == 1) {
              xmlLevel++;
            }

          }
          else {
            // if the current element does not belong the group that is being currently operated on then we again need
            // to set the xmlLevel to 1
            if (!curElement.getParent().getName().equals(lastGroup)) {
              xmlLevel = 1;
            }
            currentStartIndex = addEntry(parentNode, curElement, currentStartIndex, xmlLevel);
          }

      }

    }
    return parsedSchemaDetails;
  }

  /**
   * This method will populate the node in the document if the current element either has a mapField, mdField or if the
   * element is of type group else it will just skip the item as it might be of type list.
   */
  private Integer addEntry(Element parentNode, Element curElement, int startIndex, int xmlLevel) {
    // List elements write no entry and do not move the index. Their children are still visited by
    // the caller's iteration.
    if (notNull(curElement.attribute(TYPE)) && curElement.attributeValue(TYPE).equals(LIST)) {
      return startIndex;
    }
    Element sectionLayoutNode = parentNode.addElement(SECTION_LAYOUT);
    int currentStartIndex = startIndex;

    if (notNull(curElement.attribute(TYPE)) && curElement.attributeValue(TYPE).equals(GROUP)) {
      sectionLayoutNode.addElement(ELEM).addText(curElement.getName());
    }

    // mdField wins when both mdField and mapField are present.
    if (notNull(curElement.attribute(MD_FIELD)) || notNull(curElement.attribute(MAP_FIELD))) {
      String fieldName = notNull(curElement.attribute(MD_FIELD)) ? curElement.attributeValue(MD_FIELD) : curElement
          .attributeValue(MAP_FIELD);
      Field curField = new Field_Id(fieldName).getEntity();
      sectionLayoutNode.addElement(NAME).addText(curField.fetchEffectiveLanguageLabel());
      sectionLayoutNode.addElement(ELEM).addText(curElement.getName());

      // && binds tighter than ||, so an element with no type always gets field, format and a width
      // here. A typed element gets them only when it is neither a group nor a list.
      if (isNull(curElement.attribute(TYPE))
          || (notNull(curElement.attribute(TYPE)) && !curElement.attributeValue(TYPE).equals(GROUP))
          && !curElement.attributeValue(TYPE).equals(LIST)) {
        sectionLayoutNode.addElement(FIELD).addText(curField.getId().getIdValue());
        sectionLayoutNode.addElement(FORMAT).addText(getFieldMetaData(curField));
        // Precision minus scale plus scale is just the precision, so the index always advances by
        // the full precision. For example, precision 10 with scale 2 moves the next field from 1
        // to 11.
        int precision = curField.getActiveFieldPrecision().intValue() - curField.getActiveFieldScale().intValue();
        currentStartIndex += precision + curField.getActiveFieldScale().intValue();
      }
      sectionLayoutNode.addElement(ADDITIONAL_INFORMATION).addText(curField.fetchEffectiveLanguageLongDescription());
    }
    if (notNull(curElement.attribute(DEFAULT))) {
      sectionLayoutNode.addElement(DEFAULT_VALUE).addText(curElement.attributeValue(DEFAULT));
    }

    // This records the incoming start position, not the advanced one, so each field starts where
    // the previous one ended.
    sectionLayoutNode.addElement(START_INDEX).addText(String.valueOf(startIndex));
    sectionLayoutNode.addElement(LEVEL).addText(String.valueOf(xmlLevel));
    return currentStartIndex;
  }

  /**
   * This method will return the meta data as per the data type of the field.
   */
  private String getFieldMetaData(Field field) {
    // A null field yields an empty format.
    String fieldMetaData = BLANK;
    if (notNull(field)) {
      String dataTypeIdentifier = BLANK;

      // If the field is marked as Character type. Then we add 'A' as a prefix to precision
      if (field.getActiveDataType().isCharacter()) {
        dataTypeIdentifier = DATA_TYPE_IDENTIFIER_ALPHA;
      }

      // If field is marked as Number type. Then we add 'N' as a prefix to precision
      else if (field.getActiveDataType().isNumber()) {
        dataTypeIdentifier = DATA_TYPE_IDENTIFIER_NUMERIC;
      }

      // If the field is marked as Date type. Then we add 'D' as a prefix to precision
      else if (field.getActiveDataType().isDate()) {
        dataTypeIdentifier = DATA_TYPE_IDENTIFIER_DATE;
      }

      // If the field is marked as Time type. Then we add 'T' as a prefix to precision
      else if (field.getActiveDataType().isTime()) {
        dataTypeIdentifier = DATA_TYPE_IDENTIFIER_TIME;
      }

      // If the field is marked as Date-Time type. Then we add 'DT' as a prefix to precision
      else if (field.getActiveDataType().isDateTime()) {
        dataTypeIdentifier = DATA_TYPE_IDENTIFIER_DATE_TIME;
      }

      // If the field is marked as Varchar2 type. Then we add 'C' as a prefix to precision
      else if (field.getActiveDataType().isVarchar2()) {
        dataTypeIdentifier = DATA_TYPE_IDENTIFIER_VARCHAR;
      }

      if (dataTypeIdentifier.equals(DATA_TYPE_IDENTIFIER_NUMERIC)) {
        if (field.getActiveFieldScale().intValue() > 0) {
          int precision = field.getActiveFieldPrecision().intValue() - field.getActiveFieldScale().intValue();
          // A numeric field with a scale shows integer digits and decimal digits, e.g. precision
          // 10 and scale 2 give N8.2.
          fieldMetaData = dataTypeIdentifier + precision + DOT_SEPARATOR + field.getActiveFieldScale();
        } else {
          // A numeric field without a scale shows only the precision, e.g. N5.
          fieldMetaData = dataTypeIdentifier + field.getActiveFieldPrecision();
        }
      } else {
        // Other types use prefix plus precision, e.g. A10. A type matching none of the checks
        // gives the precision with no prefix.
        fieldMetaData = dataTypeIdentifier + field.getActiveFieldPrecision();
      }

    }
    return fieldMetaData;
  }

  /**
   * This method will extract the include description as a prefix before each group of fields.
   */
  private List<String> extractIncludeDescription(DataArea dataArea) {
    List<String> descriptionList = new ArrayList<String>();

    // Only includes directly inside top-level groups, or inside lists of those groups, are
    // collected. Other includes add no description.
    for (SchemaNodeMD rootNodeMD : dataArea.getSchema().getSchemaMD().getChildren()) {
      // BO level detail move all include of each schema in the group in iteration.
      if (rootNodeMD.isGroup()) {
        SchemaGroupMD groupMD = (SchemaGroupMD) rootNodeMD;
        for (SchemaNodeMD nodeMD : groupMD.getChildren()) {
          if (nodeMD.isInclude()) {

            AbstractSchemaIncludeMD schemaIncludeMD = (AbstractSchemaIncludeMD) nodeMD;
            descriptionList.add(schemaIncludeMD.getIncludedSchemaId().getEntity().getInfo());
          }
          // handling the include inside the list of schema like COA Bo.
          if (nodeMD.isList()) {
            SchemaListMD listMD = (SchemaListMD) nodeMD;
            for (SchemaNodeMD listChildMD : listMD.getChildren()) {
              // Each list child is cast as an include, so such lists must hold only includes.
              AbstractSchemaIncludeMD schemaIncludeMD = (AbstractSchemaIncludeMD) listChildMD;
              descriptionList.add(schemaIncludeMD.getIncludedSchemaId().getEntity().getInfo());
            }
          }

        }
      }
    }
    return descriptionList;
  }
}
