/*
 * Checks that masking keeps word length in any case and skips words that aren't whole, that blanks
 * trim to "", and that cutting touches only longer text.
 */
package com.calvonor.archery;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class BadWordsTest {

	@Test
	public void masksWholeSwearWordsTrimsAndCuts() {
		assertEquals("**** happens", BadWords.fixString("Shit happens"));
		assertEquals("you ***** SHITTY", BadWords.fixString("  you BiTcH SHITTY "));
		assertEquals("", BadWords.fixString("   "));
		assertEquals("abcdefghij", BadWords.getChangedString("abcdefghijkl", 10));
		assertEquals("abc", BadWords.getChangedString("abc", 10));
	}
}
