/*
 * Pairs a ProcessBean with a list of ItemBean. The project_list field is declared last and is
 * package-private, so code in this package can reach it without the accessors.
 */
package com.evvemex.visualglow.bean;

import java.util.List;

public class ItemCateBean extends BaseBean {
    private ProcessBean process;

    public ProcessBean getProcess() {
        return process;
    }

    public void setProcess(ProcessBean process) {
        this.process = process;
    }

    public List<ItemBean> getProject_list() {
        return project_list;
    }

    public void setProject_list(List<ItemBean> project_list) {
        this.project_list = project_list;
    }

    List<ItemBean> project_list;
}
