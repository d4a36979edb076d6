package com.norritec.base.domain.todo.toDoEntry;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.norritec.base.api.lookup.LogTypeLookup;
import com.norritec.base.api.service.RequestContext;
import com.norritec.base.domain.Fakes;
import com.norritec.base.domain.InMemorySession;
import com.norritec.base.domain.common.message.Message;
import com.norritec.base.domain.common.message.MessageCategory_Id;
import com.norritec.base.domain.common.message.MessageRows;
import com.norritec.base.domain.common.message.Message_Id;
import com.norritec.base.domain.common.message.ServerMessageFactory;
import com.norritec.base.domain.common.message.ServerMessageFactory_Impl;
import com.norritec.base.domain.security.user.User_Id;

import java.math.BigInteger;
import java.util.HashSet;
import java.util.Set;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * What the current To Do shows of an entry: its message with the entry's parameters, and whether
 * users logged details on it; the sequence a new log entry takes; and the message naming the other
 * user already assigned to an entry.
 */
class ToDoEntry_PerTest {

	private InMemorySession session;

	@BeforeAll
	static void lookups() {
		// Initialized once before all tests because log() uses USER_DETAILS and FORWARDED.
		LogTypeLookup.constants.initialize();
	}

	@BeforeEach
	void openSession() {
		RequestContext requestContext = RequestContext.buildSystemRequestContext();
		requestContext.setLanguageCode("ENG");
		session = InMemorySession.open(requestContext);
		// Registered on every session so message text lookups and server messages work inside it.
		session.register(ServerMessageFactory.class, new ServerMessageFactory_Impl());
	}

	@AfterEach
	void closeSession() {
		session.close();
	}

	private static ToDoEntry_Per entry() {
		// Anonymous subclass so the getters can run on an entry built in memory.
		return new ToDoEntry_Per() {
			@Override
			public void verifyFreshState() {
				// read from no database: never stale
			}
		};
	}

	@Test
	void messageTextTakesTheParametersInSequenceOrder() {
		MessageCategory_Id category = new MessageCategory_Id(BigInteger.valueOf(90000));
		// Category 90000, number 100, in ENG, matching the session's language code.
		MessageRows.put(session, category, 100, "ENG", "Bill %1 of account %2 is %3 days late");
		ToDoEntry_Per entry = entry();
		entry.setMessage(Fakes.of(Message.class, "getId", new Message_Id(category, BigInteger.valueOf(100))));
		Set<ToDoMessageParameter> parameters = new HashSet<ToDoMessageParameter>();
		// The parameters go into a HashSet out of order. The text still follows the numeric
		// sequence: 1 gives %1=B-1, 2 gives %2=ACC-7, and 10 gives %3=45.
		parameters.add(parameter(10, "45"));
		parameters.add(parameter(2, "ACC-7"));
		parameters.add(parameter(1, "B-1"));
		entry.setRawMessageParameters(parameters);

		assertEquals("Bill B-1 of account ACC-7 is 45 days late", entry.getMessageText());
	}

	@Test
	void onlyUserDetailsCountAsLogEntriesAndNewOnesFollowTheHighestSequence() {
		ToDoEntry_Per entry = entry();
		// With no history set, the next log sequence is 1.
		assertEquals(BigInteger.ONE, entry.getNextLogEntrySequence());
		Set<ToDoEntryTransactionHistory> logs = new HashSet<ToDoEntryTransactionHistory>();
		logs.add(log(3, LogTypeLookup.constants.USER_DETAILS));
		logs.add(log(7, LogTypeLookup.constants.FORWARDED));
		logs.add(log(5, LogTypeLookup.constants.USER_DETAILS));
		entry.setRawTransactionHistories(logs);

		// Only the two USER_DETAILS rows count; the FORWARDED one does not.
		assertEquals(2, entry.getNumberOfLogEntries());
		// The next sequence is 7+1=8. The highest sequence belongs to the FORWARDED row, so every
		// log type counts toward the next sequence.
		assertEquals(BigInteger.valueOf(8), entry.getNextLogEntrySequence());
	}

	@Test
	void otherUserAlreadyAssignedNamesTheUserThenTheToDo() {
		MessageRows.put(session, new MessageCategory_Id(BigInteger.valueOf(11010)), 11307, "ENG",
				"Other user %1 already assigned to to do %2.");

		// %1 takes the user id and %2 takes the to-do id.
		assertEquals("Other user JSMITH already assigned to to do 12345.", MessageRepository
				.otherUserAlreadyAssigned(new ToDoEntry_Id("12345"), new User_Id("JSMITH")).getMessageText());
	}

	private static ToDoMessageParameter parameter(int sequence, String value) {
		// Fakes answer only the two methods named here.
		return Fakes.of(ToDoMessageParameter.class, "fetchIdSequence", BigInteger.valueOf(sequence),
				"getMessageParameterValue", value);
	}

	private static ToDoEntryTransactionHistory log(int sequence, LogTypeLookup type) {
		return Fakes.of(ToDoEntryTransactionHistory.class, "fetchIdSequence", BigInteger.valueOf(sequence), "getLogType", type);
	}
}
