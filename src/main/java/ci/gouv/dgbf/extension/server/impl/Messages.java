/*
 * Collects text messages into a list that is created on first use, then raises them as one
 * RuntimeException. Every add path drops null and blank strings first. Each addIf check reduces to
 * a Boolean passed to addIfTrue. Callers record checks, then call
 * throwRuntimeExceptionIfListNotEmpty to fail with all messages joined.
 */
package ci.gouv.dgbf.extension.server.impl;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

public class Messages implements Serializable {

	private List<String> list;

	/**
	 * Returns quietly when nothing was added. Otherwise it joins the messages, so ["a","b"] with a
	 * null separator becomes "a\r\nb".
	 */
	public void throwRuntimeExceptionIfListNotEmpty(String separator) {
		if(list == null || list.isEmpty())
			return;
		if(separator == null)
			separator = "\r\n";
		throw new RuntimeException(list.stream().collect(Collectors.joining(separator)));
	}	
	
	public void throwRuntimeExceptionIfListNotEmpty() {
		throwRuntimeExceptionIfListNotEmpty(null);
	}	
	
	public Messages add(Collection<String> strings) {
		// An all-blank or empty input comes back as null, so the list stays null instead of
		// becoming empty.
		strings = removeBlank(strings);
		if(strings == null)
			return this;
		if(list == null)
			list = new ArrayList<>();
		list.addAll(strings);
		return this;
	}
	
	public Messages add(String...strings) {
		return add(removeBlank(strings));
	}
	
	/**
	 * Only Boolean.TRUE adds; false and null are ignored. A blank message is still dropped by add.
	 */
	public Messages addIfTrue(Boolean condition,String message) {
		if(Boolean.TRUE.equals(condition))
			add(message);
		return this;
	}

	public Messages addIfBlank(String value,String message) {
		return addIfTrue(isBlank(value), message);
	}
	
	public Messages addIfNull(Object value,String message) {
		return addIfTrue(value == null, message);
	}
	
	public Messages addIfPrimitivesBytesArrayEmpty(byte[] array,String message) {
		return addIfTrue(array == null || array.length == 0, message);
	}
	
	public Messages addIfPatternMatchs(String value,Pattern pattern,String message) {
		return addIfPatternMatchs(value, pattern, message, Boolean.FALSE);
	}
	
	public Messages addIfPatternDoesNotMatch(String value,Pattern pattern,String message) {
		return addIfPatternMatchs(value, pattern, message, Boolean.TRUE);
	}
	
	/**
	 * A null value or pattern adds nothing in either direction. matches() needs the whole string
	 * to match.
	 */
	private Messages addIfPatternMatchs(String value,Pattern pattern,String message,Boolean negate) {
		if(value == null || pattern == null)
			return this;
		Boolean result = pattern.matcher(value).matches();
		if(negate)
			result = !result;
		return addIfTrue(result, message);
	}
	
	public Messages addIfGreaterThan(Integer value,Integer max,String message) {
		if(value == null || max == null)
			return this;
		// The comparison is strict: value 5 with max 5 adds nothing, value 6 adds.
		return addIfTrue(value.intValue() > max.intValue(), message);
	}
	
	private Collection<String> removeBlank(Collection<String> strings) {
		if(strings == null)
			return null;
		strings = strings.stream().filter(string -> !isBlank(string)).collect(Collectors.toList());
		if(strings.isEmpty())
			return null;
		return strings;
	}
	
	private List<String> removeBlank(String...strings) {
		if(strings == null)
			return null;
		List<String> list = null;
		for(String index : strings)
			if(!isBlank(index)) {
				if(list == null)
					list = new ArrayList<>();
				list.add(index);
			}
		return list;
	}
	
	private Boolean isBlank(String string) {
		return string == null || string.isBlank();
	}
	
	/**
	 * Null until a non-blank message is added or setList is called.
	 */
	public List<String> getList() {
		return list;
	}
	
	public Messages setList(List<String> list) {
		this.list = list;
		return this;
	}

}
