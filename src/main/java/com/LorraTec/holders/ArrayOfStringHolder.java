/*
 * Wraps a String array so a JAX-RPC call can pass it back through an out parameter.
 */
package com.LorraTec.holders;

public final class ArrayOfStringHolder implements javax.xml.rpc.holders.Holder{
    public java.lang.String[] value;

    public ArrayOfStringHolder() {
    }

    public ArrayOfStringHolder(java.lang.String[] value) {
        this.value = value;
    }
}
