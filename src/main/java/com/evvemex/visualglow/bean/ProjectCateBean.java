/*
 * Holds one process with its name and id, an int is_fix and a list of ProjectBean. It does not
 * extend BaseBean, so it is not Serializable, and the list is stored and returned by reference.
 */
package com.evvemex.visualglow.bean;

import java.util.List;

public class ProjectCateBean {

    private String process_name;
    private String process_id;
    private int is_fix;
    private List<ProjectBean> projects;

    public String getProcess_name() {
        return process_name;
    }

    public void setProcess_name(String process_name) {
        this.process_name = process_name;
    }

    public List<ProjectBean> getProjects() {
        return projects;
    }

    public void setProjects(List<ProjectBean> projects) {
        this.projects = projects;
    }

    public String getProcess_id() {
        return process_id;
    }

    public void setProcess_id(String process_id) {
        this.process_id = process_id;
    }

    public int getIs_fix() {
        return is_fix;
    }

    public void setIs_fix(int is_fix) {
        this.is_fix = is_fix;
    }
}
