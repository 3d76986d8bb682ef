/*
 * Declares an empty abstract type with no members or state, usable only through subclasses.
 */
package com.syterel.com.android.migym.ui.bookit.main;

public abstract class BookItMainBase {
}
