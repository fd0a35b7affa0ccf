/*
 * Declares an empty class with no fields, methods or behavior.
 */
package app.widget;

public class EmptyMarker {
	
}
