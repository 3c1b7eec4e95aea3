/*
 * Declares an empty class with no fields, methods or constructors.
 */
package com.ixdato.safekeyboard.kit;

public class CheckErrorUtil {}
