/*
 * Turns an XML schema string into a WebServiceSchemaMD tree. parse reads the text into a dom4j
 * document using the reader from XMLParserHelper. createSchemaMD then checks the root element
 * name. When an internal schema id is given, it wraps the root with the schema metadata cached for
 * that id and lets the wrapper initialize itself from the XML. A DocumentException from reading
 * malformed text propagates to the caller.
 */
package com.norritec.base.support.webService.schema;

import com.norritec.base.domain.common.schema.Schema_Id;
import com.norritec.base.domain.webservices.inbound.service.IwsServiceSchema_Id;
import com.norritec.base.support.context.SessionHolder;
import com.norritec.base.support.schema.AbstractSchemaInfoCache;
import com.norritec.base.support.webService.schema.constants.WebServiceSchemaSpecialElementName;
import com.norritec.shared.common.XMLParserHelper;

import java.io.StringReader;

import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.Element;
import org.dom4j.io.SAXReader;

/**
 * Performs the parsing of the web service XML schema.
 */
public class WebServiceSchemaMDParser {

    /**
     * Parses the web service XML schema and returns the root container of the tree
     * representation, or null when no internal schema id is given.
     */
    public static WebServiceSchemaMD parse( String xmlString,
        IwsServiceSchema_Id id,
        Schema_Id internalSchemaId )
        throws DocumentException {
        WebServiceSchemaMDParser newMe = new WebServiceSchemaMDParser();
        SAXReader reader = XMLParserHelper.getSAXReader();
        // The whole string is parsed into memory before any check, even when internalSchemaId is
        // null and the result will be null.
        Document document = reader.read( new StringReader( xmlString ) );

        return newMe.createSchemaMD( document, id, internalSchemaId );
    }

    private WebServiceSchemaMD createSchemaMD( Document document, IwsServiceSchema_Id id,
            Schema_Id internalSchemaId ) {

        Element top = document.getRootElement();
        String nodeName = top.getName();
        WebServiceSchemaMD schema = null;
        // A root with the wrong name is reported through the session, but this method does not
        // return early, so a tree may still be built from it.
        if (!WebServiceSchemaSpecialElementName.SCHEMA.elementName().equals( nodeName )) {
            SessionHolder.getSession().addError(
                MessageRepository.invalidRootSchemaName( WebServiceSchemaSpecialElementName.SCHEMA
                    .elementName(), nodeName ) );
        } // end if
        if (internalSchemaId != null) {
            schema =
                new WebServiceSchemaMD( id, AbstractSchemaInfoCache
                    .getSchemaInfo( internalSchemaId ).getSchemaMD() );
            schema.initialize( top );
        }
        return schema;
    }

    private WebServiceSchemaMDParser() {
    }

}
