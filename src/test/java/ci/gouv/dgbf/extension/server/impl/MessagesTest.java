/*
 * Drives the fluent checks of Messages. Each test chains adds, then expects
 * throwRuntimeExceptionIfListNotEmpty to throw a RuntimeException whose message joins the
 * collected texts, by CRLF unless a separator is given.
 */
package ci.gouv.dgbf.extension.server.impl;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.util.List;
import java.util.regex.Pattern;

import org.junit.jupiter.api.Test;

public class MessagesTest {

	@Test
	public void collectedMessagesAreThrownTogether() {
		// "x" is not blank, so only the first four messages are kept, in call order.
		Messages messages = new Messages().addIfBlank(" ", "blank").addIfNull(null, "null").addIfTrue(true, "true")
				.addIfPrimitivesBytesArrayEmpty(new byte[0], "empty").addIfBlank("x", "not blank");
		assertMessage("blank\r\nnull\r\ntrue\r\nempty", messages);
	}

	@Test
	public void blankEntriesAreDroppedAndNothingCollectedThrowsNothing() {
		// Blank, empty and null texts are dropped, and a null condition adds nothing, so this
		// throw call must not throw.
		new Messages().add(" ", null).add(List.of("")).addIfTrue(null, "null").throwRuntimeExceptionIfListNotEmpty();
		assertMessage("a\r\nb", new Messages().add("a", "").add(List.of(" ", "b")));
	}

	@Test
	public void givenSeparatorJoinsMessages() {
		Messages messages = new Messages().add("a", "b");
		assertEquals("a, b", assertThrows(RuntimeException.class, () -> messages.throwRuntimeExceptionIfListNotEmpty(", ")).getMessage());
	}

	@Test
	public void patternsMatchTheWholeValueAndPassOverNull() {
		Pattern pattern = Pattern.compile("a");
		// "ab" does not wholly match "a", so "part" is skipped; the null value adds nothing.
		Messages messages = new Messages().addIfPatternMatchs("ab", pattern, "part").addIfPatternMatchs("a", pattern, "whole")
				.addIfPatternDoesNotMatch("ab", pattern, "no match").addIfPatternDoesNotMatch(null, pattern, "null");
		assertMessage("whole\r\nno match", messages);
	}

	@Test
	public void greaterThanIsStrict() {
		// 10 is not greater than 10, and a null value adds nothing.
		Messages messages = new Messages().addIfGreaterThan(10, 10, "equal").addIfGreaterThan(11, 10, "greater")
				.addIfGreaterThan(null, 10, "null");
		assertMessage("greater", messages);
	}

	/**
	 * Uses the default CRLF separator.
	 */
	private void assertMessage(String expected,Messages messages) {
		assertEquals(expected, assertThrows(RuntimeException.class, messages::throwRuntimeExceptionIfListNotEmpty).getMessage());
	}

}
