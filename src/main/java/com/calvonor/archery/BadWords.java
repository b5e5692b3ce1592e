/*
 * Filters player text with two static helpers: one masks whole swear words from a fixed list and
 * the other cuts text to a length, and the name dialog runs them in that order.
 */
package com.calvonor.archery;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Cleans text that players send to each other.
 */
public class BadWords {

	/**
	 * The \b on each side allows only whole words, so "SHITTY" is kept.
	 */
	private static final Pattern WORDS = Pattern.compile(
			"\\b(fuck|fucking|shit|bitch|asshole|bastard|cunt|dick|damn|crap)\\b", Pattern.CASE_INSENSITIVE);

	/**
	 * Masks each swear word, whatever its case, with one '*' a letter, and trims the spaces at
	 * both ends, e.g. "Shit happens " gives "**** happens".
	 */
	public static String fixString(String text) {
		Matcher matcher = WORDS.matcher(text);
		StringBuffer result = new StringBuffer();
		while (matcher.find())
			matcher.appendReplacement(result, matcher.group().replaceAll(".", "*"));
		matcher.appendTail(result);
		return result.toString().trim();
	}

	/**
	 * The text cut to at most max characters.
	 */
	public static String getChangedString(String text, int max) {
		// A negative max makes substring throw.
		return text.length() > max ? text.substring(0, max) : text;
	}
}
