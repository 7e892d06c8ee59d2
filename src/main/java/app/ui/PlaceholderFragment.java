/*
 * Holds no state and offers only a public no-argument constructor.
 */
package app.ui;

public class PlaceholderFragment {

	public PlaceholderFragment() {
	}
}
