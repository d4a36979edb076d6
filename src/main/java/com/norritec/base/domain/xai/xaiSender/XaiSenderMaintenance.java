/*
 * Prepares XAI sender data for maintenance. On read, it fills description fields for the sender's
 * XAI class and for any linked JMS connection, queue, topic and JDBC connection, then sets the
 * field enable switches from the class id. A change of XAI class sets the switches and the class
 * description again. A new sender defaults to real-time invocation. Both the read path and the
 * class-change path set the switches through setFieldProtectionBasedOnXAIClass.
 */
package com.norritec.base.domain.xai.xaiSender;

import com.norritec.base.api.BindableQuery;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.lookup.SenderInvocationTypeLookup;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.domain.xai.xaiClass.XaiClass;
import com.norritec.base.domain.xai.xaiClass.XaiClass_Id;
import com.norritec.base.domain.xai.xaiJdbcConnection.XaiJdbcConnection;
import com.norritec.base.domain.xai.xaiJmsConnection.XaiJmsConnection;
import com.norritec.base.domain.xai.xaiJmsQueue.XaiJmsQueue;
import com.norritec.base.domain.xai.xaiJmsTopic.XaiJmsTopic;

public class XaiSenderMaintenance extends XaiSenderMaintenance_Gen {

	/**
	 * Written as the class description when the chosen class id matches no entity, so an earlier
	 * description does not remain.
	 */
	private static final String BLANK = "";

	/**
	 * Each description is written only when its related entity exists; a missing one leaves that
	 * field untouched rather than blanking it.
	 */
	protected void afterReadRoot(DataElement targetElement, XaiSender sourceXaiSender) {

		XaiClass xaiClass = sourceXaiSender.getXaiClass();
		XaiJmsConnection xaiJmsConn = sourceXaiSender.fetchXaiJmsConnection();
		XaiJmsQueue xaiJmsQ = sourceXaiSender.fetchXaiJmsQueue();
		XaiJmsTopic xaiJmsTopic = sourceXaiSender.fetchXaiJmsTopic();
		XaiJdbcConnection xaiJdbcConn = sourceXaiSender.fetchXaiJdbcConnection();

		if (xaiJmsConn != null) {
			targetElement.put(STRUCTURE.XAI_JMS_CON_DESC, xaiJmsConn.fetchLanguageDescription());
		}
		if (xaiClass != null) {
			targetElement.put(STRUCTURE.XAI_CLASS_DESC, xaiClass.fetchLanguageDescription());
		}
		if (xaiJmsQ != null) {
			targetElement.put(STRUCTURE.XAI_JMS_QUEUE_DESC, xaiJmsQ.fetchLanguageDescription());
		}
		if (xaiJmsTopic != null) {
			targetElement.put(STRUCTURE.XAI_JMS_TOPIC_DESC, xaiJmsTopic.fetchLanguageDescription());
		}
		if (xaiJdbcConn != null) {
			targetElement.put(STRUCTURE.XAI_JDBC_CON_DESC, xaiJdbcConn.fetchLanguageDescription());
		}
		// The switches stay unset when the sender has no class, unlike the class-change path,
		// which sets them from the id alone.
		if (xaiClass != null) {
			setFieldProtectionBasedOnXAIClass(targetElement, xaiClass.getId());
		}

	}

	protected void bindListQuery_SNDR_CTXT(BindableQuery query, XaiSender parentEntity) {
		// Limits the context list to rows in the user's active language.
		query.bindEntity("language", this.getActiveContextLanguage());
	}

	/**
	 * The class id is dereferenced without a null check, so this assumes the primary row always
	 * carries one.
	 */
	void defaultForXAI_CLASS(DataElement data) {

		XaiSender_DTO dto = (XaiSender_DTO) data.getPrimaryRow();
		XaiClass_Id xaiClassId = (dto).getXaiClassId();
		XaiClass xaiClass = xaiClassId.getEntity();
		// The switches come from the id itself, so they are set even when the id has no matching
		// class entity.
		setFieldProtectionBasedOnXAIClass(data, xaiClassId);
		data.put(STRUCTURE.XAI_CLASS_DESC, notNull(xaiClass) ? xaiClass.fetchLanguageDescription() : BLANK);
	}

	protected DataElement defaultForAdd(DataElement data) {
		XaiSender_DTO dto = (XaiSender_DTO) data.getPrimaryRow();
		// New senders start as real-time; the user can still change this before saving.
		dto.setSenderInvocationType(SenderInvocationTypeLookup.constants.REAL_TIME);
		return data;
	}

	/**
	 * Enables the connection, queue and topic fields that apply to the sender's XAI class.
	 */
	private void setFieldProtectionBasedOnXAIClass(DataElement data, XaiClass_Id xaiClassId) {

		// Matching is exact and case-sensitive on the trimmed id, and at most one branch can
		// apply. An id that matches none leaves all four switches as they were. For example,
		// "JMSSENDER" enables the connection and queue and disables the topic and JDBC connection.
		final String jmsSender = "JMSSENDER";
		final String tpcSender = "TPCSNDR";
		final String stgSender = "STGSENDER";
		final String realTimeJMSQSender = "RTJMSQSNDR";
		final String realTimeJMSTSender = "RTJMSTSNDR";

		if (xaiClassId.getTrimmedValue().equals(jmsSender)) {
			data.put(STRUCTURE.FW_XAI_JMS_CON_ENABLE_SW, Bool.valueOf(true));
			data.put(STRUCTURE.FW_XAI_JMS_QUE_ENABLE_SW, Bool.valueOf(true));
			data.put(STRUCTURE.FW_XAI_JMS_TOPIC_ENABLE_SW, Bool.valueOf(false));
			data.put(STRUCTURE.FW_XAI_JDBC_CON_ENABLE_SW, Bool.valueOf(false));
		}
		if (xaiClassId.getTrimmedValue().equals(tpcSender)) {
			data.put(STRUCTURE.FW_XAI_JMS_CON_ENABLE_SW, Bool.valueOf(true));
			data.put(STRUCTURE.FW_XAI_JMS_QUE_ENABLE_SW, Bool.valueOf(false));
			data.put(STRUCTURE.FW_XAI_JMS_TOPIC_ENABLE_SW, Bool.valueOf(true));
			data.put(STRUCTURE.FW_XAI_JDBC_CON_ENABLE_SW, Bool.valueOf(false));

		}
		// This is the only class that enables the JDBC connection, and it disables all three JMS
		// switches.
		if (xaiClassId.getTrimmedValue().equals(stgSender)) {
			data.put(STRUCTURE.FW_XAI_JMS_CON_ENABLE_SW, Bool.valueOf(false));
			data.put(STRUCTURE.FW_XAI_JMS_QUE_ENABLE_SW, Bool.valueOf(false));
			data.put(STRUCTURE.FW_XAI_JMS_TOPIC_ENABLE_SW, Bool.valueOf(false));
			data.put(STRUCTURE.FW_XAI_JDBC_CON_ENABLE_SW, Bool.valueOf(true));

		}
		// This gives the same switch pattern as "JMSSENDER".
		if (xaiClassId.getTrimmedValue().equals(realTimeJMSQSender)) {
			data.put(STRUCTURE.FW_XAI_JMS_CON_ENABLE_SW, Bool.valueOf(true));
			data.put(STRUCTURE.FW_XAI_JMS_QUE_ENABLE_SW, Bool.valueOf(true));
			data.put(STRUCTURE.FW_XAI_JMS_TOPIC_ENABLE_SW, Bool.valueOf(false));
			data.put(STRUCTURE.FW_XAI_JDBC_CON_ENABLE_SW, Bool.valueOf(false));

		}
		// This gives the same switch pattern as "TPCSNDR": connection and topic enabled, queue and
		// JDBC disabled.
		if (xaiClassId.getTrimmedValue().equals(realTimeJMSTSender)) {
			data.put(STRUCTURE.FW_XAI_JMS_CON_ENABLE_SW, Bool.valueOf(true));
			data.put(STRUCTURE.FW_XAI_JMS_QUE_ENABLE_SW, Bool.valueOf(false));
			data.put(STRUCTURE.FW_XAI_JMS_TOPIC_ENABLE_SW, Bool.valueOf(true));
			data.put(STRUCTURE.FW_XAI_JDBC_CON_ENABLE_SW, Bool.valueOf(false));

		}
	}

}
