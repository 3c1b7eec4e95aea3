/*
 * Declares no methods, so it serves only as a type tag.
 */
package com.ixdato.safekeyboard.jsonparse.interfaces;

public interface IViewContainerBackground {
}
