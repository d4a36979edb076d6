/*
 * Lists the log messages of a batch thread. The query binds the batch instance from the header's
 * SCHEDULER_ID and adds it as a named result. The row hook reads it back with the message sequence
 * to load the message log. From that log it fills severity, message text and, when present,
 * primary id information.
 */
package com.norritec.base.domain.batch.batchRun;

import com.norritec.base.api.BindableQuery;
import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.QueryResultRow;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.ListHeader;
import com.norritec.base.domain.batch.BatchMessages;
import com.norritec.base.domain.common.message.MessageLog;
import com.norritec.base.domain.common.message.MessageLog_Id;
import com.norritec.shared.common.ServerMessage;

import java.math.BigInteger;

/*
 * List method overrides for batch thread message
 */
public class ThreadMessageListInquiry extends ThreadMessageListInquiry_Gen {
	@Override
	protected void afterPopulateElement_MSG_LOG(DataElement targetElement, BusinessEntity sourceEntity) {
		QueryResultRow row = getCurrentListQueryResultRow();
		BigInteger batchInstance = row.getInteger("batchInstance");
		BigInteger messageSequence = row.getInteger("ml.id.messageSequence");

		// The message log is keyed by batch instance plus message sequence, both read from the
		// current query row.
		MessageLog messageLog = new MessageLog_Id(batchInstance, messageSequence).getEntity();
		ServerMessage serverMessage = messageLog.toServerMessage();

		targetElement.put(STRUCTURE.list_MSG_LOG.MSG_SEVERITY_DESCR,
				messageLog.getMessageSeverity().toLocalizedString());

		targetElement.put(STRUCTURE.list_MSG_LOG.MSG_DESCR_SHORT, serverMessage.getMessageText());

		// A call sequence of the form "~name:value" carries the primary id of the failing record
		String callSeq = serverMessage.getCallSequence();
		// Example: "~ACCT_ID:12:3" gives name ACCT_ID and value "12:3", since the split limit of 2
		// keeps later colons in the value. "~ACCT_ID" gives an empty value. Other call sequences
		// leave CALL_SEQ unset.
		if (callSeq != null && callSeq.startsWith("~")) {
			String[] parts = callSeq.substring(1).split("\\:", 2);
			String idName = parts[0];
			String idValue = parts.length > 1 ? parts[1] : "";
			String primaryIdInfo = BatchMessages.primaryIdInfo(idName, idValue).getMessageText();
			targetElement.put(STRUCTURE.list_MSG_LOG.CALL_SEQ, primaryIdInfo);
		}
	}

	@Override
	protected void bindListQuery_MSG_LOG(BindableQuery query, BusinessEntity parentEntity) {
		ListHeader header = getHeader();
		// The cast assumes the header stores SCHEDULER_ID as a BigInteger.
		BigInteger batchInstance = (BigInteger) header.get("SCHEDULER_ID");
		query.bindBigInteger("batchInstance", batchInstance);
		// The row hook reads this column back under the name "batchInstance", so the two names
		// must match.
		query.addResult("batchInstance", "ml.id.batchInstance");

	}

}
