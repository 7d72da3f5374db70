package com.evvemex.visualglow.adapter.multi;

import com.evvemex.visualglow.bean.ItemBean;
import com.evvemex.visualglow.bean.ProcessBean;

/**
 * One project row of a barber's project list: the project, its service kind, whether the row opens
 * its kind's group (showProject, shows the kind's name) and whether it closes it (last).
 */
public class ProjectMultiBean {
    private ItemBean itemBean;
    private ProcessBean processBean;
    private boolean showProject;
    private boolean last;

    public ItemBean getItemBean() {
        return itemBean;
    }

    public void setItemBean(ItemBean itemBean) {
        this.itemBean = itemBean;
    }

    public ProcessBean getProcessBean() {
        return processBean;
    }

    public void setProcessBean(ProcessBean processBean) {
        this.processBean = processBean;
    }

    public boolean isShowProject() {
        return showProject;
    }

    public void setShowProject(boolean showProject) {
        this.showProject = showProject;
    }

    public void setLast(boolean last) {
        this.last = last;
    }
}
