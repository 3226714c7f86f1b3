package com.LorraTec;

/**
 * Groups element of a GetGroups response, as carried by GetGroupsResponseGroupsHolder.
 */
public class GetGroupsResponseGroups {
}
