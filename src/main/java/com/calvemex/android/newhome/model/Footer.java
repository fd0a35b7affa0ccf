/*
 * Empty class with no fields or methods, usable only as a type.
 */
package com.calvemex.android.newhome.model;

public class Footer {
}
