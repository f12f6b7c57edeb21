/*
 * Returns the given string unchanged, null included.
 */
package app.chart2;

public class PassthroughFormatter {
	public String identity(String value) {
		return value;
	}
}
