package com.norritec.base.web.services;

import com.norritec.base.common.StringBufferStream;
import com.norritec.base.common.WriteStream;
import com.norritec.base.support.service.metainfo.MetaInformation;
import com.norritec.base.support.service.metainfo.MetaInformationRepository;
import com.norritec.base.web.common.WebStringUtilities;

/**
 * Writes the meta information of a service (its header and body fields) as a JavaScript
 * declaration for a page: <code>oraMetaInfo['SERVICE'] = {name: 'SERVICE', header: [...], body:
 * [...]};</code>, each field described as PropertyMetaInfoToJavaScriptArrayMapper writes it,
 * declaring the page wide oraMetaInfo object when the page has none yet.
 */
public final class MetaInfoTagHelper {

    static final String META_INFO = "oraMetaInfo";

    private MetaInfoTagHelper() {
    }

    /**
     * @return the declaration of the service's meta information
     */
    public static String retrieveMetaInfoString(String service) {
        StringBufferStream stream = new StringBufferStream();
        printMetaInfo(stream, META_INFO, service, MetaInformationRepository.getMetaInformation(service));
        return stream.toString();
    }

    /**
     * Writes the declaration of the meta information of the service in the page wide object.
     */
    public static void printMetaInfo(WriteStream stream, String object, String service, MetaInformation metaInfo) {
        String name = WebStringUtilities.asJavaScriptLiteral(service);
        stream.print("\nif(!" + object + ") {var " + object + " = {};}\n");
        stream.print(object + "['" + name + "'] = {name: '" + name + "', header: ");
        if (metaInfo.getHeader() == null) {
            stream.print("[]");
        } else {
            PropertyMetaInfoToJavaScriptArrayMapper.print(stream, metaInfo.getHeader());
        }
        stream.print(", body: ");
        PropertyMetaInfoToJavaScriptArrayMapper.print(stream, metaInfo.getBody());
        stream.print("};\n");
    }
}
