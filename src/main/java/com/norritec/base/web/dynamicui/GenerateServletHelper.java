package com.norritec.base.web.dynamicui;

import com.norritec.base.api.service.RequestContext;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.base.support.context.ContextHolder;
import com.norritec.base.support.context.Session;
import com.norritec.base.support.context.SessionExecutable;
import com.norritec.base.support.context.SessionHolder;
import com.norritec.base.web.common.ServletHelper;
import com.norritec.base.web.common.WebStringUtilities;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.io.IOException;
import java.io.Writer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Helper methods to support the generation of the MD XML DOMs.
 * <p/>
 * It generates all the pages defined by one template, given by the 'template' request parameter.
 * <p>
 * The pages are limited by the start and end parameters. These
 * are program names. All programs with >= "start" and < "end" will be processed.
 * 
 */
public final class GenerateServletHelper {
	private static Logger logger = LoggerFactory.getLogger(GenerateServletHelper.class);

	private ServletContext _servletContext;
	private RequestContext _requestContext;
	private List<String> successful;
	private Map<String, String> errors;
	private String template;
	private String startName;
	private String endName;

	/**
	 * Private, no default constructor
	 */
	private GenerateServletHelper() {
	}

	/**
	 * This will generate the dynamic page metadata XML for the requested template.
	 */
	protected static void generateMultiple(ServletContext servletContext, HttpServletRequest request,
			HttpServletResponse response) throws IOException {
		// Each call gets its own instance because the request parameters and the result lists are
		// held in fields.
		GenerateServletHelper newMe = new GenerateServletHelper();
		newMe.privateGenerateMultiple(servletContext, request, response);
	}

	/**
	 * Generates all of the Documents
	 */
	private void privateGenerateMultiple(ServletContext servletContext, HttpServletRequest request,
			HttpServletResponse response) throws IOException {

		_servletContext = servletContext;
		_requestContext = (RequestContext) ServletHelper.getRequestContext(request);

		successful = new ArrayList<String>();
		errors = new HashMap<String, String>();
		// A missing start or end parameter is only left out of the log message; the value is still
		// bound to the query as given.
		template = request.getParameter("template");
		startName = request.getParameter("start");
		endName = request.getParameter("end");

		// this has a timing cost, but we want to know the time cost when generating
		long begin = System.currentTimeMillis();

		// indicate the actual work
		String message = "Generating MD XML files for template " + template;
		if (startName != null)
			message = message + " starting from program name '" + startName + "'";
		if (endName != null)
			message = message + " until program name '" + endName + "'";
		logger.info(message);

		// the execute() below runs in a read-only session.
		SessionExecutable executable = new SessionExecutable() {
			@Override
			public Object execute() throws Exception {
				processPrograms(getSession());
				return null;
			}
		};
		// Every program is processed inside this read-only session, and the lists are complete
		// before displayResults reads them.
		executable.doInReadOnlySession(_requestContext);

		// this is the actual timing cost
		long elapsed = System.currentTimeMillis() - begin;
		logger.info("Done " + message + " time = " + elapsed + " ms");

		displayResults(response, elapsed);
	}

	/**
	 * This is called to process all the programs to be generated.
	 * <p>
	 * This may fail on an individual basis and the failures will not affect one another.
	 * </p>
	 */
	private void processPrograms(Session session) {
		List<SQLResultRow> components = getProgramComponents(session);

		for (SQLResultRow each : components) {

			// get the various fields of a program list item
			String programID = each.getString("PROG_COM_ID").trim();
			String programName = each.getString("PROG_COM_NAME").trim();
			String templateCode = each.getString("TMPL_CD").trim();
			String location = each.getString("URL_PATH").trim();
			String locationOwner = each.getString("OWNER_FLG").trim();
			String templateSourceFile = each.getString("TMPL_SRC_FILE");

			// Each program has its own try, so one failure is recorded and the loop moves on.
			// Errors are keyed by program name, so a repeated name keeps only its last message.
			try {
				generateProgramXML(programID, programName, templateCode, location, locationOwner, templateSourceFile);
				successful.add(programName);
			} catch (Exception e) {
				errors.put(programName, e.getMessage());
			}
		}
	}

	/**
	 * Get all of the program component records needed to generate.
	 */
	private List<SQLResultRow> getProgramComponents(Session session) {
		// Only programs owned by the system owner with the requested template are selected, and
		// IDs starting with ZZ are skipped. The name range is half-open: start "A" and end "C"
		// include "AB" and "BZ" but not "C" or "CA". Rows come back ordered by program ID.
		PreparedStatement statement = SessionHolder
				.getSession()
				.createPreparedStatement(
					"select PROG_COM_ID, PROG_COM_NAME, "
							+ "prg.TMPL_CD, URL_PATH,  loc.OWNER_FLG, tmpl.TMPL_SRC_FILE "
							+ "from CI_MD_PRG_COM prg, CI_MD_PRG_LOC loc, CI_MD_TMPL tmpl "
							+ " where prg.LOC_ID = loc.LOC_ID and prg.TMPL_CD = tmpl.TMPL_CD "
							+ "and PROG_COM_ID not like 'ZZ%' and prg.OWNER_FLG =:sysOwner "
							+ "and prg.TMPL_CD = :template "
							+ "and PROG_COM_NAME >= :startName and  PROG_COM_NAME < :endName "
							+ "order by PROG_COM_ID ");
		try {
			statement.bindString("template", template, "TMPL_CD");
			statement.bindString("sysOwner", ContextHolder.getContext().getSystemOwnerString(), "OWNER_FLG");
			statement.bindString("startName", startName, "PROG_COM_NAME");
			statement.bindString("endName", endName, "PROG_COM_NAME");

			return statement.list();
		} finally {
			// The statement is closed even when binding or listing throws.
			if (statement != null)
				statement.close();
		}
	}

	/**
	 * Generates the metadata XML for one program component.
	 */
	private void generateProgramXML(String programID, String programName, String templateCode, String location,
			String locationOwner, String templateSourceFile) {
		// this initializes everything
		MetaDataHolder metaData = MetaDataHolder.forProgramListItem(_servletContext, _requestContext, programID,
			programName, templateCode, location, locationOwner, templateSourceFile);

		// create the metadata from the service
		metaData.devCreateFromServiceInSession();
	}

	/**
	 * Writes the Javascript object back to the response.
	 */
	private void displayResults(HttpServletResponse response, long elapsed) throws IOException {
		Writer writer = response.getWriter();
		// "S" only when no program failed; an empty range also gives "S" with both lists empty.
		String code = errors.keySet().isEmpty() ? "S" : "E";

		// The response body is a JavaScript statement that declares cdxResponse, not a bare JSON
		// object.
		writer.write("var cdxResponse={resultCode: '" + code + "', \n");
		writer.write("  successful: [");

		Iterator<String> iter = successful.iterator();
		while (iter.hasNext()) {
			writer.write("'" + iter.next() + "'");
			// A separator is written only when another element follows, so no list ends with a
			// trailing comma.
			if (iter.hasNext())
				writer.write(", ");
		}
		writer.write("\n          ],\n");

		writer.write("  failed: [");
		Iterator errorIter = errors.entrySet().iterator();
		while (errorIter.hasNext()) {
			Map.Entry entry = (Map.Entry) errorIter.next();
			String progCom = (String) entry.getKey();
			// Exception messages can contain quotes or line breaks, so they are escaped before
			// going inside the quoted literal.
			String errorText = WebStringUtilities.asJavaScriptLiteral((String) entry.getValue());
			writer.write("{program: '" + progCom + "', message: '" + errorText + "'}\n");
			if (errorIter.hasNext())
				writer.write(",");
		}
		writer.write("\n          ],\n");

		writer.write("  elapsedTime: " + elapsed + "  }");

	}

}
