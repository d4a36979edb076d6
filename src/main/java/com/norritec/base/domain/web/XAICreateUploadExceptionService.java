/*
 * Creates an XAI upload exception record from the item's inbound service id, request and response
 * XML, user id, and a server message carried as XStream XML and turned back into a ServerMessage.
 * The work is passed to the session's XAIUploadExceptionCreator business component. add returns an
 * empty header and read an empty element, so nothing is echoed back.
 */
package com.norritec.base.domain.web;

import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.PageHeader;
import com.norritec.base.domain.xai.xaiInService.XaiInService_Id;
import com.norritec.base.domain.xai.xmlUpload.XAIUploadExceptionCreator;
import com.norritec.base.support.context.SessionHolder;
import com.norritec.shared.common.ServerMessage;
import com.norritec.shared.common.deserialization.XMLDeserialization;
import com.thoughtworks.xstream.XStream;

public class XAICreateUploadExceptionService extends XAICreateUploadExceptionService_Gen {

    /**
     * One XStream instance from the shared deserialization helper is built once for the class and
     * reused on every call.
     */
    private static final XStream XSTREAM = XMLDeserialization.initializeJavaReflectionDomDriver();

    @Override
    protected PageHeader add(DataElement item) {
        String xaiInServiceId = item.get(STRUCTURE.xaiInServiceId);
        String xmlRequest = item.get(STRUCTURE.xmlRequest);
        String xmlResponse = item.get(STRUCTURE.xmlResponse);
        // The cast throws ClassCastException if the XML describes some other type.
        ServerMessage serverMessage = (ServerMessage) XSTREAM.fromXML(item.get(STRUCTURE.F1_SERVER_MESSAGE));
        String userId = item.get(STRUCTURE.userId);

        XAIUploadExceptionCreator xaiUploadExceptionCreator = SessionHolder.getSession().getBusinessComponent(
            XAIUploadExceptionCreator.class);
        xaiUploadExceptionCreator.createUploadException(new XaiInService_Id(xaiInServiceId), xmlRequest, xmlResponse,
            serverMessage, userId);
        return new PageHeader();
    }

    @Override
    protected DataElement read(PageHeader header) {
        return new DataElement();
    }
}
