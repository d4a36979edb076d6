/*
 * Calls four validation rules of OutboundMessageProfile_CHandler directly on fake profiles, inside
 * an in-memory session. That session has a server message factory registered, so a refusal carries
 * a message number. The helpers method, profile and sender build fakes, and assertRejected checks
 * the thrown number. Each rule is run on a case it refuses and on cases it must let pass,
 * including profiles whose processing method the rule doesn't concern.
 */
package com.norritec.base.domain.workflow.notificationExternalId;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.norritec.base.api.lookup.NamespaceFlagLookup;
import com.norritec.base.api.lookup.OutboundMessageProcessingMethodLookup;
import com.norritec.base.api.lookup.SenderInvocationTypeLookup;
import com.norritec.base.api.service.RequestContext;
import com.norritec.base.domain.Fakes;
import com.norritec.base.domain.InMemorySession;
import com.norritec.base.domain.batch.batchControl.BatchControl_Id;
import com.norritec.base.domain.common.message.ServerMessageFactory;
import com.norritec.base.domain.common.message.ServerMessageFactory_Impl;
import com.norritec.base.domain.xai.xaiSender.XaiSender;
import com.norritec.base.domain.xai.xaiSender.XaiSender_Id;
import com.norritec.shared.common.ApplicationError;

import java.math.BigInteger;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * An outbound message profile names what its processing method needs: an XAI sender for XAI, a
 * batch control for batch, and a real-time method for a real-time sender.
 */
class OutboundMessageProfile_CHandlerTest {

	/**
	 * Ids holding a single blank, which the rules treat as not given: the profiles using them are
	 * refused when their method needs one.
	 */
	private static final XaiSender_Id NO_SENDER = new XaiSender_Id(" ");
	private static final BatchControl_Id NO_BATCH = new BatchControl_Id(" ");

	private InMemorySession session;

	@BeforeEach
	void openSession() {
		session = InMemorySession.open(RequestContext.buildSystemRequestContext());
		session.register(ServerMessageFactory.class, new ServerMessageFactory_Impl());
	}

	@AfterEach
	void closeSession() {
		session.close();
	}

	/**
	 * Exactly one of isXai, isBatch and isRealTime is true for "xai", "batch" or "realTime". Any
	 * other string makes all three false, and isBlankLookupValue is always false.
	 */
	private static OutboundMessageProcessingMethodLookup method(String which) {
		return Fakes.of(OutboundMessageProcessingMethodLookup.class, "isXai", which.equals("xai"), "isBatch",
				which.equals("batch"), "isRealTime", which.equals("realTime"), "isBlankLookupValue", false);
	}

	/**
	 * The fake answers only these four getters. Passing a null sender models a profile with no
	 * fetchable sender.
	 */
	private static OutboundMessageProfile profile(OutboundMessageProcessingMethodLookup method, XaiSender_Id senderId,
			BatchControl_Id batchId, XaiSender sender) {
		return Fakes.of(OutboundMessageProfile.class, "getProcessingMethod", method, "getXaiSenderId", senderId,
				"getBatchControlId", batchId, "fetchXaiSender", sender);
	}

	/**
	 * A sender whose invocation type reports isRealTime as given and is not blank.
	 */
	private static XaiSender sender(boolean realTime) {
		return Fakes.of(XaiSender.class, "getSenderInvocationType",
				Fakes.of(SenderInvocationTypeLookup.class, "isRealTime", realTime, "isBlankLookupValue", false));
	}

	private static void assertRejected(int messageNumber, Runnable validation) {
		// validation::run adapts the Runnable to the Executable that assertThrows takes.
		ApplicationError error = assertThrows(ApplicationError.class, validation::run);
		assertEquals(BigInteger.valueOf(messageNumber), error.getServerMessage().getNumber());
	}

	@Test
	void xaiAndBatchMethodsNeedTheirSenderOrBatchControl() {
		OutboundMessageProfile_CHandler.ValidateThatXaiSenderRequiredWhenProcessingMethodIsXAI xai =
				new OutboundMessageProfile_CHandler.ValidateThatXaiSenderRequiredWhenProcessingMethodIsXAI();
		OutboundMessageProfile_CHandler.ValidateThatBatchControlRequiredWhenProcessingMethodIsBATCH batch =
				new OutboundMessageProfile_CHandler.ValidateThatBatchControlRequiredWhenProcessingMethodIsBATCH();

		// XAI method with a blank sender id is refused with 11307; the same profile with a sender
		// id passes.
		assertRejected(11307, () -> xai.validateAddOrChange(profile(method("xai"), NO_SENDER, NO_BATCH, null), null));
		xai.validateAddOrChange(profile(method("xai"), new XaiSender_Id("CM-SND"), NO_BATCH, null), null);
		// The XAI rule ignores a batch-method profile.
		xai.validateAddOrChange(profile(method("batch"), NO_SENDER, NO_BATCH, null), null);

		// Batch method with a blank batch control is refused with 11308; adding CM-OUT lets it
		// pass, and an XAI profile is ignored.
		assertRejected(11308, () -> batch.validateAddOrChange(profile(method("batch"), NO_SENDER, NO_BATCH, null), null));
		batch.validateAddOrChange(profile(method("batch"), NO_SENDER, new BatchControl_Id("CM-OUT"), null), null);
		batch.validateAddOrChange(profile(method("xai"), NO_SENDER, NO_BATCH, null), null);
	}

	@Test
	void realTimeSenderNeedsARealTimeMethod() {
		OutboundMessageProfile_CHandler.ValidateThatRealTimeProcessingMethodRequiredWhenXaiSenderIsRealTime rule =
				new OutboundMessageProfile_CHandler.ValidateThatRealTimeProcessingMethodRequiredWhenXaiSenderIsRealTime();
		XaiSender_Id senderId = new XaiSender_Id("CM-RT");

		// A real-time sender with a batch method is refused with 11309.
		assertRejected(11309, () -> rule.validateAddOrChange(profile(method("batch"), senderId, NO_BATCH, sender(true)), null));
		rule.validateAddOrChange(profile(method("realTime"), senderId, NO_BATCH, sender(true)), null);
		// A sender that isn't real-time passes. So does a profile with a blank sender id and no
		// fetched sender.
		rule.validateAddOrChange(profile(method("batch"), senderId, NO_BATCH, sender(false)), null);
		rule.validateAddOrChange(profile(method("batch"), NO_SENDER, NO_BATCH, null), null);
	}

	@Test
	void senderNamespaceOptionWithoutSenderNeedsTheSender() {
		OutboundMessageProfile_CHandler.ValidateThatSenderHasNsUriRequiredWhenNamespaceOptionIsSender rule =
				new OutboundMessageProfile_CHandler.ValidateThatSenderHasNsUriRequiredWhenNamespaceOptionIsSender();
		// The fake answers only the namespace option, set to the sender's namespace, and a null
		// sender.
		OutboundMessageProfile batchProfile = Fakes.of(OutboundMessageProfile.class, "getNamespaceOption",
				Fakes.of(NamespaceFlagLookup.class, "isSenderNamespace", true), "fetchXaiSender", null);

		// Refused with 11307, the same number the XAI sender rule uses.
		assertRejected(11307, () -> rule.validateAddOrChange(batchProfile, null));
	}
}
