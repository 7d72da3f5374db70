package com.evvemex.visualglow.bean;

/**
 * A project in a shop's project list, with the grade that does it and its order count.
 */
public class ProjectBean extends BaseBean {
    private ProjectInfoBean project_info;
    private DegreeBean degreee_info;
    private int order_num;

    public ProjectInfoBean getProject_info() {
        return project_info;
    }

    public DegreeBean getDegreee_info() {
        return degreee_info;
    }

    public int getOrder_num() {
        return order_num;
    }
}
