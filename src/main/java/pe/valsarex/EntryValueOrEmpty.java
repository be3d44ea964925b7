/*
 * Maps a map entry to its value as a string, turning a null value into an empty string; INSTANCE
 * is one shared, stateless copy.
 */
package pe.valsarex;

import com.annimon.stream.function.Function;

import java.util.Map;

public final class EntryValueOrEmpty implements Function {
	public static final EntryValueOrEmpty INSTANCE = new EntryValueOrEmpty();

	@Override
	public final Object apply(Object value) {
		String entryValue = (String)((Map.Entry)value).getValue();

		return (entryValue == null)? "" : entryValue;
	}
}
