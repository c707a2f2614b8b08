/*
 * One-method callback that receives a name String from its caller.
 */
package com.valrinix.callback;

public interface ChangeNameCallback {
    void changeName(String name);

}
