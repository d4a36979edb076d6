package com.norritec.xai.stagingtable;

import com.norritec.mpl.request.IRequest;
import com.norritec.mpl.server.IRequestProcessor;
import com.norritec.mpl.server.MPLServer;
import com.norritec.mpl.server.jdbc.IJDBCConnection;
import com.norritec.mpl.server.jdbc.JDBCConnectionException;
import com.norritec.xai.adapters.batchinterfacesinput.CSVFileRequestSource;
import com.norritec.xai.common.XAI_Exception;
import com.norritec.xai.externalparameters.IExternalParameters;
import com.norritec.xai.schema.SchemaNode;
import com.norritec.xai.server.ServerUtil;
import com.norritec.xai.util.xml.XMLParsingException;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.io.File;
import java.sql.SQLException;
import java.util.function.Supplier;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * An XAI upload service: runs the upload of the file of a staging control record. The staging
 * upload initiator receiver hands it the record as a request
 * {@code <Service><Request runNumber="control record id"/></Service>}; the file's requests are
 * stored in the staging table by an {@link XMLStagingTableUploadController}, and committed.
 */
public class XMLStagingTableUploadAdapter implements IRequestProcessor {

	private static final String CONTROL_STATUS_SQL =
			"select XML_STG_STATUS_FLG from CI_XML_STG_CTL where XML_STG_CTL_ID = ?";
	private static final String STATUS_ERROR = "E";

	private final ServerUtil oServerUtil;
	private final String oJDBCConnectionName;
	private final String oApplicationServiceName;
	private final Supplier<IUploadedXMLRequestSource> oSources;

	/**
	 * @param pJDBCConnectionName the server's connection to the staging tables
	 * @param pApplicationServiceName the application service stored with the staged requests
	 * @param pSources gives a new reader of the upload files (e.g. of CSV files)
	 */
	public XMLStagingTableUploadAdapter(ServerUtil pServerUtil, String pJDBCConnectionName,
			String pApplicationServiceName, Supplier<IUploadedXMLRequestSource> pSources) {
		oServerUtil = pServerUtil;
		oJDBCConnectionName = pJDBCConnectionName;
		oApplicationServiceName = pApplicationServiceName;
		oSources = pSources;
	}

	/**
	 * The upload service as the listener's settings define it: parameters jdbcConnection,
	 * applicationService, requestSchema (the schema layout file of the upload's requests, see
	 * {@link SchemaNode#fromLayout}), stagingFileType (e.g. CSV) and the optional encoding of the
	 * files (UTF-8 when not given).
	 */
	public XMLStagingTableUploadAdapter(IExternalParameters pParameters, MPLServer pServer) throws XMLParsingException {
		this(pServer.getServerUtil(), pParameters.getParameterValue("jdbcConnection"),
				pParameters.getParameterValue("applicationService"),
				csvSources(pServer.getServerUtil(), pParameters));
	}

	private static Supplier<IUploadedXMLRequestSource> csvSources(ServerUtil pServerUtil,
			IExternalParameters pParameters) throws XMLParsingException {
		SchemaNode schema = SchemaNode.fromLayout(pServerUtil.getXMLUtil()
				.getDomDocumentFromUri(new File(pParameters.getParameterValue("requestSchema")).toURI().toString())
				.getDocumentElement());
		String fileType = pParameters.getParameterValue("stagingFileType");
		String encoding = pParameters.getParameterValue("encoding");
		return () -> new CSVFileRequestSource(pServerUtil, schema, null, null, fileType, encoding);
	}

	@Override
	public String process(IRequest pRequest) throws XAI_Exception {
		Element service = MPLServer.getServiceElement(pRequest.getData());
		long runNumber = getRunNumber(service);
		IJDBCConnection jdbcConnection = oServerUtil.getJDBCUtil().getJDBCConnection(oJDBCConnectionName);
		if (jdbcConnection == null) {
			throw new XAI_Exception("JDBC Connection \"" + oJDBCConnectionName + "\" not available.");
		}
		XMLStagingTableUploadController controller = new XMLStagingTableUploadController();
		try (Connection con = jdbcConnection.getConnection()) {
			try {
				controller.init(runNumber, oSources.get(), oApplicationServiceName, oServerUtil::log, con);
				// a file that cannot be opened has already put the control record in error
				if (!STATUS_ERROR.equals(getControlStatus(con, runNumber))) {
					controller.upload();
				}
				con.commit();
			} catch (UploadProcessSevereErrorException | SQLException e) {
				con.rollback();
				throw new XAI_Exception("Upload of control record " + runNumber + " failed: " + e.getMessage(), e);
			}
			return "<" + service.getTagName() + " runNumber=\"" + runNumber + "\" uploaded=\""
					+ controller.getSuccessfullyUploadedRequestCount() + "\" errors=\"" + controller.getErrorRequestCount()
					+ "\"/>";
		} catch (JDBCConnectionException | SQLException e) {
			throw new XAI_Exception("Upload of control record " + runNumber + " failed: " + e.getMessage(), e);
		} finally {
			controller.close();
		}
	}

	private static long getRunNumber(Element pService) throws XAI_Exception {
		for (Node child = pService.getFirstChild(); child != null; child = child.getNextSibling()) {
			if (child.getNodeType() == Node.ELEMENT_NODE) {
				try {
					return Long.parseLong(((Element) child).getAttribute("runNumber").trim());
				} catch (NumberFormatException e) {
					break;
				}
			}
		}
		throw new XAI_Exception("No run number in the " + pService.getTagName() + " request");
	}

	private static String getControlStatus(Connection pCon, long pRunNumber) throws SQLException {
		try (PreparedStatement stmt = pCon.prepareStatement(CONTROL_STATUS_SQL)) {
			stmt.setLong(1, pRunNumber);
			try (ResultSet rs = stmt.executeQuery()) {
				return rs.next() && rs.getString(1) != null ? rs.getString(1).trim() : null;
			}
		}
	}
}
