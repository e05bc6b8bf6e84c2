// Stand-in for com.gavin.com.library.listener.GroupListener (StickyDecoration), written from the app's callers.
package com.gavin.com.library.listener;

/** Names the group of each adapter position; null means the item has no group header. */
public interface GroupListener {
    String getGroupName(int position);
}
