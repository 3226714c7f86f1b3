/*
 * Holds a GetGroupsResponseGroups for JAX-RPC out or in-out parameters.
 */
package com.LorraTec.holders;

import com.LorraTec.GetGroupsResponseGroups;

public final class GetGroupsResponseGroupsHolder implements javax.xml.rpc.holders.Holder{
    public GetGroupsResponseGroups value;

    /**
     * Leaves value null, ready for the call to fill.
     */
    public GetGroupsResponseGroupsHolder() {
    }

    public GetGroupsResponseGroupsHolder(GetGroupsResponseGroups value) {
        this.value = value;
    }
}
