package com.aldevia.main.models.session.info;

import com.google.gson.Gson;

import java.util.ArrayList;

/**
 * A list row that can group several sessions. The parent shows the session info of its first
 * child, and every added child is flagged as an item child.
 */
public class ExpandableSessionInfo implements IExpandableSessionInfo {

    private boolean isExpanded = false;
    private FullSessionInfo sessionInfo;
    private ArrayList<ExpandableSessionInfo> childList = new ArrayList<>();
    private boolean isItemChild = false;


    /**
     * A row needs at least two children to expand. A group holding a single child is shown as a
     * plain row.
     */
    @Override public boolean isExpandable() {
        return getChildList() != null && getChildList().size() > 1;
    }

    @Override public boolean isExpanded() {
        return isExpanded;
    }

    @Override public void setExpanded(boolean expanded) {
        isExpanded = expanded;
    }

    @Override public void setChildList(ArrayList<ExpandableSessionInfo> list) {
        this.childList = list;
    }

    /**
     * Only the first child added supplies the parent's displayed session info. Later children do
     * not replace it.
     */
    @Override public void addToInfoList(ExpandableSessionInfo item) {

        if (this.childList.isEmpty()) {
            // no items in the childList - > sessionInfo is used, keep min info in this object
            this.setMinSessionInfo(item.getMinSessionInfo());
        }
        item.setIsItemChild(true);
        this.getChildList().add(item);
    }

    /**
     * Wraps the session in a fresh child row. The parent and that child then hold the same
     * FullSessionInfo instance.
     */
    @Override public void addToInfoList(FullSessionInfo sessionInfo) {
        if (this.childList.isEmpty()) {
            // need to add a first item to the childList. so to save the sessionInfo,
            // we create new object and will not use sessionInfo of this object
            this.setMinSessionInfo(sessionInfo);
        }

        //create new object with relavent data
        ExpandableSessionInfo info = new ExpandableSessionInfo();
        info.setMinSessionInfo(sessionInfo);
        this.addToInfoList(info);
    }

    @Override  public ArrayList<ExpandableSessionInfo> getChildList() {
        return this.childList;
    }


    private void setMinSessionInfo(FullSessionInfo sessionInfo) {
        this.sessionInfo = sessionInfo;
    }

    @Override public FullSessionInfo getMinSessionInfo() {
        return sessionInfo;
    }

    public void setIsItemChild(boolean isItemChild) {
        this.isItemChild = isItemChild;
    }

    @Override public boolean isItemChild() {
        return this.isItemChild;
    }

    /**
     * Deep copy made by a JSON round trip, so every field reachable from here must be serializable
     * by Gson. A new Gson instance is created on each call.
     */
    public ExpandableSessionInfo getClone() {
        Gson gson = new Gson();
        String suggestionJson = gson.toJson(this);

        return gson.fromJson(suggestionJson, ExpandableSessionInfo.class);
    }
}
