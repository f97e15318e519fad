/*
 * Contract for a list entry that holds child session entries, tracks whether it is expanded and
 * exposes one representative FullSessionInfo.
 */
package com.aldevia.main.models.session.info;

import java.util.ArrayList;

public interface IExpandableSessionInfo {
    boolean isExpandable();
    boolean isExpanded();
    void setExpanded(boolean expanded);
    void setChildList(ArrayList<ExpandableSessionInfo> list);
    void addToInfoList(ExpandableSessionInfo item);
    void addToInfoList(FullSessionInfo item);
    ArrayList<ExpandableSessionInfo> getChildList();
    FullSessionInfo getMinSessionInfo();
    boolean isItemChild();

}
