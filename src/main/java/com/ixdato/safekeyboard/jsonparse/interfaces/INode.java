/*
 * Lets an element report the node it belongs under through getParent.
 */
package com.ixdato.safekeyboard.jsonparse.interfaces;

public interface INode {

    public INode getParent();
}
