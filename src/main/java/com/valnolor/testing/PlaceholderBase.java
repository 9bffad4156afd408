/*
 * Declares no members; a subclass inherits nothing beyond Object's own methods.
 */
package com.valnolor.testing;

public abstract class PlaceholderBase {

}
