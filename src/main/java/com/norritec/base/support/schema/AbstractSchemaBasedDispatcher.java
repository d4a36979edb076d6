/*
 * Runs add, delete and update of an entity through a page service, using the schema and service
 * metadata held in an info object. Add converts the request XML into a new page body and hands it
 * to the subclass's addBody. Delete builds a header from the request, reads the stored body,
 * applies any request version and deletes that body. Update reads the stored body with all its
 * list rows, merges the request into it and hands the result to updateBody. Each log step writes
 * only when standard-out tracing is on in the session's request context.
 */
package com.norritec.base.support.schema;

import com.norritec.base.api.service.AbstractBody;
import com.norritec.base.api.service.CommitPolicy;
import com.norritec.base.api.service.Header;
import com.norritec.base.api.service.PageBody;
import com.norritec.base.api.service.PageHeader;
import com.norritec.base.api.service.RequestContext;
import com.norritec.base.api.service.ServiceDispatcher;
import com.norritec.base.api.service.ServiceExecutionPolicy;
import com.norritec.base.domain.AppLog;
import com.norritec.base.support.context.FrameworkSession;
import com.norritec.base.support.context.SessionHolder;
import com.norritec.base.support.schema.metadata.SchemaMD;
import com.norritec.base.support.service.cobol.ListContinuation;
import com.norritec.base.support.service.metainfo.PageField;
import com.norritec.shared.common.Dom4JHelper;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.math.BigInteger;
import java.util.Set;
import java.util.concurrent.Callable;

import org.dom4j.Document;

public abstract class AbstractSchemaBasedDispatcher<T extends AbstractServiceBasedSchemaInfo> {

	private final Logger logger = LoggerFactory.getLogger(AbstractSchemaBasedDispatcher.class);

	private final ServiceExecutionPolicy servicePolicy;

	protected AbstractSchemaBasedDispatcher(boolean checkSecurity, boolean mustFlush) {
		// The first policy argument is always false here; the security check comes from the
		// constructor, and mustFlush picks FLUSH over DONT_FLUSH as the commit policy.
		servicePolicy = new ServiceExecutionPolicy(false, checkSecurity,
				(mustFlush ? CommitPolicy.FLUSH : CommitPolicy.DONT_FLUSH));
	}

	protected abstract String getSchemaTypeName();

	protected boolean includeGroupParentsInXMLStorage() {
		return true;
	}

	protected abstract boolean isForMaintenanceObject(T info);

	protected final ServiceExecutionPolicy getServicePolicy() {
		return servicePolicy;
	}

	/**
	 * Adds an entity, retrieving service and schema information from the
	 * passed in info.
	 */
	protected final Document addViaPageService(T info, Document request, String responseRootName) {
		SchemaMD schema = info.getSchemaMD();
		// The cast requires the info's service metadata to be a page service; any other kind
		// throws a ClassCastException.
		PageField serviceMD = (PageField) info.getServiceMD();
		logStart(info, request, "add");
		// The subclass's maintenance-object flag for this info is passed on to the conversion.
		PageBody body = RequestToBodyMapper.convert(request, info, this.isForMaintenanceObject(info));
		logConvertedBody(info, body);
		return addBody(info, schema, serviceMD, body, responseRootName, request);
	}

	/**
	 * Deletes an entity, retrieving service and schema information from
	 * the passed in info.
	 */
	protected final void deleteViaPageService(T info, Document request) {
		SchemaMD schema = info.getSchemaMD();
		PageField serviceMD = (PageField) info.getServiceMD();
		logStart(info, request, "delete");
		PageHeader header = RequestToHeaderMapper.convert(request, schema, serviceMD);
		logConvertedHeader(info, header);
		// Delete acts on the body read back by the header's key, not on a body built from the
		// request, so the request supplies only the key and, below, the version.
		PageBody body = ServiceDispatcher.readItemInSession(serviceMD.getServiceName(), header,
				SessionHolder.getSession().getRequestContext(), getServicePolicy());

		logExistingBody(info, body);

		// When the request carries a version it replaces the VERSION value of the read body; with
		// no version the read value is kept.
		BigInteger version = ExtractVersionSchemaVisitor.extractVersion(request, schema, serviceMD);
		if (version != null) {
			body.put("VERSION", version);
			if (shouldDebug()) {
				logger.info("Using request version " + version + "in body");
			}
		}

		ServiceDispatcher.deleteItemInSession(serviceMD.getServiceName(), body, SessionHolder.getSession().getRequestContext(),
				getServicePolicy());
		logDeleteSucceeded("delete");
	}

	/**
	 * Updates an entity, retrieving service and schema information from
	 * the passed in info.
	 */
	protected final Document updateViaPageService(T info, Document request, String responseRootName,
			Set<String> disallowedTableFieldsForUpdate, boolean isReplace) {
		SchemaMD schema = info.getSchemaMD();
		PageField serviceMD = (PageField) info.getServiceMD();
		logStart(info, request, "update");
		PageHeader header = RequestToHeaderMapper.convert(request, schema, serviceMD);
		// The stored body is read first so the request is merged into it rather than standing
		// alone as the new body.
		PageBody body = readForUpdate(info, serviceMD, request, header);
		logExistingBody(info, body);
		// Masking follows the execution policy, and isReplace is passed through unchanged to the
		// merger.
		PageBody convertedBody = RequestAndBodyToBodyMerger.convert(request, info, body,
				disallowedTableFieldsForUpdate, this.isForMaintenanceObject(info),
				getServicePolicy().shouldApplySchemaBasedMasking(), isReplace);
		logMergedBody(info, convertedBody);
		return updateBody(info, schema, serviceMD, header, convertedBody, responseRootName, request);
	}

	/**
	 * Updates an entity without replacing it.
	 */
	protected final Document updateViaPageService(T info, Document request, String responseRootName,
			Set<String> disallowedTableFieldsForUpdate) {
		// Fixes isReplace to false, so the merge runs in its non-replacing mode.
		return updateViaPageService(info, request, responseRootName, disallowedTableFieldsForUpdate, false);
	}

	protected PageBody readForUpdate(final T info, final PageField serviceMD, Document request, final PageHeader header) {
		// The read and list fetching run through doWithoutSideEffects on the session.
		return (PageBody) getSession().doWithoutSideEffects(new Callable<PageBody>() {

			public PageBody call() {
				logConvertedHeader(info, header);
				PageBody result = ServiceDispatcher.readItemInSession(serviceMD.getServiceName(), header,
						getSession().getRequestContext(), getServicePolicy());
				
				RequestContext requestContext = getSession().getRequestContext();
				// The caller's get-all setting is saved here so it can be put back after the
				// forced full read.
				boolean originalGetAll = requestContext.getAll();
				// Forcing get-all makes the list continuation below fetch every list row, so the
				// body handed to the merge and update is complete.
				requestContext.forceGetAll();
				// Ensure that we read all list data so that we can safely pass this modified body back
				// to general update.
				ListContinuation.processPageBodyInSession(serviceMD, result, requestContext);
				// Restores the caller's setting so later reads in the same request context use
				// their own get-all choice.
				requestContext.setGetAll(originalGetAll);
				return result;
			}
		});
	}

	protected abstract Document addBody(T info, SchemaMD schema, PageField serviceMD, PageBody body,
			String responseRootName, Document request);

	protected abstract Document updateBody(T info, SchemaMD schema, PageField serviceMD, PageHeader header,
			PageBody body, String responseRootName, Document request);



	protected final boolean shouldDebug() {
		// Every log method below returns at once unless this is true, so tracing costs nothing
		// when it is off.
		return (getSession().getRequestContext().traceStandardOut());
	}

	protected final FrameworkSession getSession() {
		return (FrameworkSession) SessionHolder.getSession();
	}

	protected final void logStart(T info, Document request, String action) {
		if (!shouldDebug()) {
			return;
		}
		AppLog.logger.info("Performing " + action + " of " + getSchemaTypeName() + " " + info.getName()
				+ "' (service='" + info.getServiceMD().getServiceName() + "'), with input request \n"
				+ Dom4JHelper.safePrettyPrint(request));
	}

	protected void logDeleteSucceeded(String info) {
		if (!shouldDebug()) {
			return;
		}
		// Only the action name passed in, such as "delete", is logged with the success note.
		AppLog.logger.info(info + " succeeded.");
	}

	protected final void logResultXML(T info, Document result, String action) {
		if (!shouldDebug()) {
			return;
		}
		// Pretty-prints the result document; the info and action arguments are not used in the
		// message.
		AppLog.logger.info("Converted to result " + getSchemaTypeName() + " document \n"
				+ Dom4JHelper.safePrettyPrint(result));
	}

	protected final void logConvertedHeader(T info, Header header) {
		if (!shouldDebug()) {
			return;
		}
		AppLog.logger.info("Converted request to page header:" + header.toString());
	}

	protected final void logConvertedBody(T info, AbstractBody body) {
		if (!shouldDebug()) {
			return;
		}
		AppLog.logger.info("Converted request to page body: " + body.toString());
	}

	protected final void logMergedBody(T info, AbstractBody convertedBody) {
		if (!shouldDebug()) {
			return;
		}
		AppLog.logger.info("Merged request and existing page body: " + convertedBody.toString());
	}

	protected final void logExistingBody(T info, AbstractBody body) {
		if (!shouldDebug()) {
			return;
		}
		AppLog.logger.info("Existing body: " + body.toString());
	}
}
