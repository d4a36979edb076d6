/*
 * Supplies the maintenance behaviour for an inbound service record: on read it fills the display
 * descriptions (adapter, service name, JDBC connection, schema info) and a WSDL address; on add it
 * sets starting values; and on field changes it recomputes descriptions or defaults fields from a
 * request schema file. Changing the staging upload type clears the parameter list and sets
 * PARMS_COLL_DELETED. afterChangeRoot later reads that flag to remove the stored parameters, so
 * the flag is the state that links the two steps. Schema files are loaded only from the directory
 * holding the CDxUserMaintenance schema, with the version inserted into the file name.
 */
package com.norritec.base.domain.xai.xaiInService;

import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.LookupHelper;
import com.norritec.base.api.lookup.SearchTypeLookup;
import com.norritec.base.api.lookup.StagingFileTypeLookup;
import com.norritec.base.api.lookup.TransactionTypeLookup;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.ItemList;
import com.norritec.base.common.NullHelper;
import com.norritec.base.domain.common.metaDataService.MetaDataService;
import com.norritec.base.domain.common.metaDataService.MetaDataService_Id;
import com.norritec.base.domain.common.schema.Schema;
import com.norritec.base.domain.xai.xaiAdapter.XaiAdapter;
import com.norritec.base.domain.xai.xaiAdapter.XaiAdapter_Id;
import com.norritec.base.domain.xai.xaiJdbcConnection.XaiJdbcConnection;
import com.norritec.base.support.context.SessionHolder;
import com.norritec.base.support.xaiui.W3CToMSSchemaConverter;
import com.norritec.base.support.xaiui.XaiSchemaRepository;
import com.norritec.shared.common.ServerMessage;
import com.norritec.shared.common.StringUtilities;
import com.norritec.shared.common.XMLParserHelper;
import com.norritec.shared.environ.ApplicationProperties;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.io.File;
import java.io.IOException;
import java.util.List;

import javax.xml.transform.TransformerConfigurationException;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactoryConfigurationError;

import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.Element;
import org.dom4j.io.SAXReader;

public class XaiInServiceMaintenance extends XaiInServiceMaintenance_Gen {

    private final static Logger logger = LoggerFactory.getLogger(XaiInServiceMaintenance.class);
    /**
     * Base address for the WSDL links built in afterReadRoot; it is set once, when the class
     * loads.
     */
    private static String xaiURL = null;
    static {
        try {
            xaiURL = ApplicationProperties.getProperty("ouaf.xai.XAIServerURL");
        } catch (Exception e) {
            // Any failure reading the property falls back to this placeholder address rather than
            // failing class loading.
            xaiURL = "http://host:port/spl/XAIApp/xaiserver";
        }
    }

    @Override
    protected void afterReadRoot(DataElement targetElement, XaiInService sourceXaiInService) {
        // Get the Adapter Description. We'll need to look up the description based on our Id.
        XaiAdapter xaiAdapter = sourceXaiInService.getXaiAdapter();
        // Each description below is written as an empty string when the referenced entity is
        // absent, so the output field is always present.
        if (xaiAdapter != null) {
            targetElement.put(STRUCTURE.ADAPTER_DESCR, xaiAdapter.fetchLanguageDescription());
        } else {
            targetElement.put(STRUCTURE.ADAPTER_DESCR, "");
        }

        MetaDataService xaiService = sourceXaiInService.fetchServiceName();
        if (xaiService != null) {
            targetElement.put(STRUCTURE.SVC_NAME_DESCR, xaiService.fetchLanguageDescription());
        } else {
            targetElement.put(STRUCTURE.SVC_NAME_DESCR, "");
        }

        XaiJdbcConnection xaiJdbcConnection = sourceXaiInService.fetchXaiJdbcConnection();
        if (xaiJdbcConnection != null) {
            targetElement.put(STRUCTURE.JDBC_CON_DESCR, xaiJdbcConnection.fetchLanguageDescription());
        } else {
            targetElement.put(STRUCTURE.JDBC_CON_DESCR, "");
        }

        // Schema Info
        Schema schema = sourceXaiInService.fetchSchema();
        if (schema != null) {
            targetElement.put(STRUCTURE.SCHEMA_INFO, schema.getInfo());
        } else {
            targetElement.put(STRUCTURE.SCHEMA_INFO, "");
        }
        // A WSDL address is offered only when the service has a non-blank name and either a schema
        // id or a non-blank request schema; for example, a service named X gives xaiURL +
        // "/X?WSDL".
        if (StringUtilities.notEmptyOrBlank(sourceXaiInService.getXaiInServiceName())
                && (NullHelper.notNull(sourceXaiInService.getSchemaId()) || StringUtilities.notEmptyOrBlank(sourceXaiInService
                        .getRequestSchema()))) {
            targetElement.put(STRUCTURE.WSDL_URL, xaiURL + "/" + sourceXaiInService.getXaiInServiceName() + "?WSDL");
        }
    }

    private final static int FILE_PROTOCOL_LENGTH = "file:/// ".length() - 1;

    @Override
    void defaultForSTGUP_TYPE(DataElement data) {
        XaiInService_DTO dto = (XaiInService_DTO) data.getPrimaryRow();
        // The warning check only runs when warnings are enabled, but the clearing of the list and
        // the setting of the flag below happen on every change of the type.
        if (areWarningsEnabled()) {
            warnWouldLoseServiceParameters(dto);
        }
        data.newList(STRUCTURE.list_XAI_SVC_PARMS.name);
        // afterChangeRoot reads this flag and removes every stored parameter, so the cleared list
        // is also applied to the entity and not only to the screen data.
        data.put(STRUCTURE.PARMS_COLL_DELETED, Bool.TRUE);
    }

    private void warnWouldLoseServiceParameters(XaiInService_DTO dto) {
        XaiInService xaiInSrv = dto.getEntity();

        // A null entity means the record is new and has no stored parameters to lose, so no
        // warning is needed.
        if (xaiInSrv == null) {
            return;
        }

        StagingFileTypeLookup newStgupType = dto.getStagingFileType();
        StagingFileTypeLookup originalStgupType = xaiInSrv.getStagingFileType();

        // A warning is raised only when the stored type is a database extract, the new type
        // differs from it, and the entity still holds parameters.
        if (originalStgupType.isDatabaseExtract() && (!newStgupType.equals(originalStgupType))) {
            if (!xaiInSrv.getParameters().isEmpty()) {
                ServerMessage message = MessageRepository.aiipParamDeleteWarning();
                addWarning(message);
            }
            return;
        }
    }

    @Override
    protected DataElement defaultForAdd(DataElement item) {
        XaiInService_DTO dto = (XaiInService_DTO) item.getPrimaryRow();

        // A new service starts with the adapter id "Base", active, and transaction type READ; the
        // adapter description is looked up from that id.
        dto.setXaiAdapterId(new XaiAdapter_Id("Base"));
        XaiAdapter xaiAdapter = dto.fetchXaiAdapter();
        if (xaiAdapter != null) {
            item.put(STRUCTURE.ADAPTER_DESCR, xaiAdapter.fetchLanguageDescription());
        } else {
            item.put(STRUCTURE.ADAPTER_DESCR, "");
        }
        dto.setIsActive(Bool.TRUE);
        dto.setTransactionType(TransactionTypeLookup.constants.READ);
        return item;
    }

    @Override
    protected void afterChangeRoot(DataElement sourceElement, XaiInService targetXaiInService) {
        // If XAI Service parameters have been deleted, remove all parameters.

        Bool isDelete = sourceElement.get(STRUCTURE.PARMS_COLL_DELETED);
        // The flag is set by defaultForSTGUP_TYPE when the staging upload type changes.
        if (isDelete.isTrue()) {
            targetXaiInService.getParameters().removeAll();
        }

        // The parameters are removed before the superclass step runs.
        super.afterChangeRoot(sourceElement, targetXaiInService);
    }

    /*
     * Defaults the root level fields and the service parameters from the request schema file entered by the user,
     * read in schema version 4.2.0 from the schema directory.
     */

    @Override
    void defaultForRequestSchema(DataElement data) {
        XaiInService_DTO dto = (XaiInService_DTO) data.getPrimaryRow();

        String filename = dto.getRequestSchema();

        // A blank or null file name leaves every field untouched.
        if (StringUtilities.isBlankOrNull(filename)) {
            return;
        }

        String version = "4.2.0";
        Element schemaRoot;
        try {
            schemaRoot = getMSSchemaRoot(filename, version);
        } catch (Exception e) {
            logger.error("Error trying to default for request schema '" + filename + "' and version '" + version
                    + "'", e);
            return;
        }
        // Root fields are defaulted first because they set the service name id that the
        // description lookup below depends on.
        defaultRootLevelFieldsFromSchema(dto, schemaRoot);
        defaultParametersFromSchema(data, schemaRoot);

        // Services Name
        MetaDataService xaiService = dto.fetchServiceName();
        data.put(STRUCTURE.SVC_NAME_DESCR, (isNull(xaiService) ? "" : xaiService.fetchLanguageDescription()));
    }

    private void defaultParametersFromSchema(DataElement data, Element schemaRoot) {
        // The parameters come from the ElementType named Request, wherever it sits in the
        // converted schema.
        Element requestElementType = (Element) schemaRoot
                .selectSingleNode("//*[local-name()='ElementType' and @name='Request']");
        if (requestElementType == null) {
            return;
        }
        ItemList<DataElement> list = data.getList(STRUCTURE.list_XAI_SVC_PARMS.name);
        if (list == null) {
            list = data.newList(STRUCTURE.list_XAI_SVC_PARMS.name);
        }

        // Each attribute child adds one new parameter row to whatever the list already holds. Its
        // id pairs an empty in-service id with the attribute's type value.
        List<Element> params = (List) requestElementType.selectNodes("*[local-name()='attribute']");
        for (Element paramElement : params) {
            DataElement element = list.newDataElement();
            XaiServiceParameter_DTO paramDto = (XaiServiceParameter_DTO) element.getPrimaryRow();
            // A new list element may arrive without a primary row, so one is created and attached.
            if (paramDto == null) {
                paramDto = new XaiServiceParameter_DTO();
                element.addRow(paramDto);
            }
            paramDto.setId(new XaiServiceParameter_Id(new XaiInService_Id(""), paramElement.valueOf("@type")));
        }
    }

    private void defaultRootLevelFieldsFromSchema(XaiInService_DTO dto, Element schemaRoot) {
        // The first ElementType found is treated as the root type, and its three
        // BizTalkServer-namespace property elements are read by their name attribute.
        Element rootElementType = (Element) schemaRoot.selectSingleNode("//*[local-name()='ElementType'][1]");
        if (rootElementType == null) {
            return;
        }
        // valueOf returns an empty string when no property matches, so a missing property gives
        // empty ids and lookup values rather than an exception.
        String appSvcString = rootElementType
                .valueOf("*[local-name()='property' and namespace-uri()='urn:schemas-microsoft-com:BizTalkServer' and @name='cisServiceName'] ");
        dto.setServiceNameId(new MetaDataService_Id(appSvcString));

        String transactionTypeString = rootElementType
                .valueOf("*[local-name()='property' and namespace-uri()='urn:schemas-microsoft-com:BizTalkServer' and @name='transactionType'] ");
        dto.setTransactionType(LookupHelper.getLookupInstance(TransactionTypeLookup.class, transactionTypeString));

        String searchTypeString = rootElementType
                .valueOf("*[local-name()='property' and namespace-uri()='urn:schemas-microsoft-com:BizTalkServer' and @name='searchType'] ");
        dto.setSearchType(LookupHelper.getLookupInstance(SearchTypeLookup.class, searchTypeString));

    }

    private Element getMSSchemaRoot(String filename, String version) throws DocumentException,
            TransformerFactoryConfigurationError, TransformerConfigurationException, TransformerException {
        Document doc = getSchema(filename, version);
        // The loaded schema goes through the converter before its root element is returned to the
        // callers.
        doc = W3CToMSSchemaConverter.unsafeConditionallyConvertToMSSchema(doc);
        Element schemaRoot = doc.getRootElement();
        return schemaRoot;
    }

    private Document getSchema(String filename, String version) throws DocumentException {
        String cookieString = SessionHolder.getSession().getRequestContext().getCookieString();

        // The schema file of a known service is only used to locate the schema directory.
        String schemaFilename = XaiSchemaRepository.getSchemaFileNameForServiceAndVersion("CDxUserMaintenance",
                cookieString);

        String schemaDir = schemaFilename.substring(FILE_PROTOCOL_LENGTH, schemaFilename.lastIndexOf('/'));

        // The version is inserted before the extension: "Foo.xml" with version 4.2.0 gives
        // dir/Foo.V4.2.0.xml, and "Foo" with no extension gives dir/Foo.V4.2.0.
        int dotXMLIndex = filename.indexOf(".xml");
        if (dotXMLIndex == -1) {
            dotXMLIndex = filename.indexOf(".xsd");
        }
        String rootFilename = filename;
        if (dotXMLIndex > -1) {
            rootFilename = filename.substring(0, dotXMLIndex);
        }
        String fullFilename = schemaDir + "/" + rootFilename;
        if (StringUtilities.notEmptyOrBlank(version)) {
            fullFilename += ".V" + version;
        }

        // This check uses > 0, not > -1, so a name beginning with ".xml" gets an empty root name
        // and no extension.
        if (dotXMLIndex > 0) {
            fullFilename += filename.substring(dotXMLIndex);
        }

        File url = new File(fullFilename);
        try {
            // The file is read only if its resolved path lies under the schema directory;
            // otherwise a DocumentException is thrown, which defaultForRequestSchema logs.
            if (!isInsideDirectory(new File(schemaDir), url)) {
                throw new DocumentException("Schema file '" + filename + "' is not in the schema directory");
            }
        } catch (IOException e) {
            throw new DocumentException("Unable to resolve schema file '" + filename + "': " + e.getMessage());
        }
        SAXReader reader = XMLParserHelper.getSAXReader();
        Document doc = reader.read(url);
        return doc;
    }

    private static boolean isInsideDirectory(File dir, File file) throws IOException {
        // Canonical paths resolve ".." and links before the comparison. The trailing separator
        // stops "/schemas" from matching "/schemas2/file".
        String base = dir.getCanonicalPath();
        if (!base.endsWith(File.separator)) {
            base += File.separator;
        }
        return file.getCanonicalPath().startsWith(base);
    }

    @Override
    void defaultForSCHEMA_INFO(DataElement data) {
        XaiInService_DTO xaiInServiceDTO = (XaiInService_DTO) data.getPrimaryRow();
        Schema schema = xaiInServiceDTO.fetchSchema();
        // Recomputed whenever the schema changes, using the same empty-string rule as
        // afterReadRoot.
        data.put(STRUCTURE.SCHEMA_INFO, (isNull(schema) ? "" : schema.getInfo()));
    }

    @Override
    void defaultForADAPTER(DataElement data) {
        XaiInService_DTO xaiInServiceDTO = (XaiInService_DTO) data.getPrimaryRow();
        XaiAdapter_Id adapterId = xaiInServiceDTO.getXaiAdapterId();
        // Unlike afterReadRoot, the adapter id is assumed to be non-null here; only a missing
        // entity gives an empty description.
        XaiAdapter adapter = adapterId.getEntity();
        data.put(STRUCTURE.ADAPTER_DESCR, (isNull(adapter) ? "" : adapter.fetchLanguageDescription()));
    }
}
