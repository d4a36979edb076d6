/*
 * Puts message rows into an in-memory session whose request language is FRA. It reads them back
 * through a repository of category 11, using the message factory registered in that session. The
 * tests check language choice, %n substitution, customer overrides, and the messages given when a
 * row or a translation is missing.
 */
package com.norritec.base.domain.common.message;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.norritec.base.api.service.RequestContext;
import com.norritec.base.domain.Fakes;
import com.norritec.base.domain.InMemorySession;
import com.norritec.shared.common.ServerMessage;

import java.math.BigInteger;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * A message repository's message is read in the session's language and its %n placeholders are
 * filled with the parameters, in order.
 */
class ServerMessageFactory_ImplTest {

	/**
	 * Also expected back as the category of every message read.
	 */
	private static final int CATEGORY = 11;

	/**
	 * Shared by all tests; message() keys its rows by this repository's category so getMessage
	 * finds them.
	 */
	private static final AbstractMessageRepository REPOSITORY = new AbstractMessageRepository(CATEGORY) {
	};

	private InMemorySession session;

	@BeforeEach
	void openSession() {
		RequestContext requestContext = RequestContext.buildSystemRequestContext();
		// The language is set before the session opens; with only an ENG row present, the result
		// is the missing-language message.
		requestContext.setLanguageCode("FRA");
		session = InMemorySession.open(requestContext);
		session.register(ServerMessageFactory.class, new ServerMessageFactory_Impl());
	}

	@AfterEach
	void closeSession() {
		session.close();
	}

	private Message_Language message(int number, String language, String text) {
		return MessageRows.put(session, REPOSITORY.getMessageCategory(), number, language, text);
	}

	private static String text(int number, String... values) {
		// Returns only the text, with each value added as a raw string in the order given.
		return REPOSITORY.getMessage(number, parameters(values)).getMessageText();
	}

	@Test
	void messageIsTakenInTheSessionLanguageWithItsParametersFilledIn() {
		message(100, "ENG", "Field %1 of %2 is wrong");
		message(100, "FRA", "Le champ %1 de %2 est faux");
		// Both ENG and FRA rows exist, so FRA is chosen. "%1" becomes NAME and "%2" becomes
		// CI_PER.
		ServerMessage result = REPOSITORY.getMessage(100, parameters("NAME", "CI_PER"));
		assertEquals("Le champ NAME de CI_PER est faux", result.getMessageText());
		assertEquals("Delivered description", result.getLongDescription());
		assertEquals(BigInteger.valueOf(CATEGORY), result.getCategory());
		assertEquals(BigInteger.valueOf(100), result.getNumber());
	}

	@Test
	void placeholderOneLeavesElevenAndValuesAreTakenLiterally() {
		message(101, "FRA", "%1-%11");
		// With eleven values, "%11" becomes k, not a followed by a literal 1, so a longer
		// placeholder is not matched by its "%1" prefix.
		assertEquals("a-k", text(101, "a", "b", "c", "d", "e", "f", "g", "h", "i", "j", "k"));
		message(102, "FRA", "Path %1");
		// The backslashes and "$1" come out unchanged, so a value is not read as a replacement
		// pattern.
		assertEquals("Path C:\\dir\\$1", text(102, "C:\\dir\\$1"));
	}

	@Test
	void emptyValuesAndPlaceholdersWithoutValueAreRemovedWithOneFollowingSpace() {
		message(103, "FRA", "A %1 B %2 C %3.");
		// In "A %1 B %2 C %3.", the empty %1 is removed with its following space, giving "A B". %2
		// becomes x. %3 has no value and is removed; no space follows it, so "C ." stays.
		assertEquals("A B x C .", text(103, "", "x"));
	}

	@Test
	void customerTextAndDescriptionOverrideTheDeliveredOnes() {
		Message_Language row = message(104, "FRA", "Delivered %1");
		// Sets the row's override fields directly; the result must show both instead of the
		// delivered text and description.
		Fakes.set(row, "customerSpecificMessageText", "Custom %1");
		Fakes.set(row, "longDescriptionOverride", "Custom description");
		ServerMessage result = REPOSITORY.getMessage(104, parameters("v"));
		assertEquals("Custom v", result.getMessageText());
		assertEquals("Custom description", result.getLongDescription());
	}

	@Test
	void missingMessageOrTranslationStillGivesAMessage() {
		// Message 105 has no row at all, and message 106 has only an ENG row in an FRA session.
		// Each still returns a message, told apart by its long description.
		assertEquals("<non-existent>", REPOSITORY.getMessage(105).getLongDescription());
		message(106, "ENG", "English only");
		assertEquals("<non-existent language>", REPOSITORY.getMessage(106).getLongDescription());
	}

	private static MessageParameters parameters(String... values) {
		MessageParameters parameters = new MessageParameters();
		for (String each : values) {
			parameters.addRawString(each);
		}
		return parameters;
	}
}
