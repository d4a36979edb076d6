/*
 * Returns a service's meta-information in two forms, as a dom4j Document parsed from the URL that
 * MetaInformationRepository maps to the trimmed id and as a MetaInformation object from the same
 * repository. It also resolves the application service whose id is the untrimmed id value.
 */
package com.norritec.base.domain.common.metaDataService;

import com.norritec.base.domain.security.applicationService.ApplicationService;
import com.norritec.base.domain.security.applicationService.ApplicationService_Id;
import com.norritec.base.support.service.metainfo.MetaInformation;
import com.norritec.base.support.service.metainfo.MetaInformationRepository;
import com.norritec.shared.common.XMLParserHelper;

import java.net.URL;

import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.io.SAXReader;

public class MetaDataService_Impl extends com.norritec.base.domain.common.metaDataService.MetaDataService_Gen {

    /**
     * Parses the meta-information XML of the service and returns the XML document.
     * 
     * @throws DocumentException
     */
    @Override
    public Document getXMLDocument() throws DocumentException {

        // Both metadata lookups key on the trimmed id value, while
        // fetchCorrespondingApplicationService passes getIdValue as it stands.
        URL metaInfoURL = MetaInformationRepository.getMetaInfoURL(getId().getTrimmedValue());
        SAXReader reader = XMLParserHelper.getSAXReader();
        // A parse failure surfaces as DocumentException from read and propagates to the caller
        // unchanged.
        Document dtd = reader.read(metaInfoURL);
        return dtd;
    }

    @Override
    public MetaInformation getMetaInformation() {
        return MetaInformationRepository.getMetaInformation(getId().getTrimmedValue());
    }

    @Override
    public ApplicationService fetchCorrespondingApplicationService() {
        // The untrimmed value is used here, so the application service id carries the name exactly
        // as this id holds it.
        String serviceName = getId().getIdValue();
        ApplicationService_Id appServiceId = new ApplicationService_Id(serviceName);
        return appServiceId.getEntity();
    }
}
