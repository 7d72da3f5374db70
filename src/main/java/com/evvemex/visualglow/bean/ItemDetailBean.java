package com.evvemex.visualglow.bean;

/**
 * A project of a review (AppraiseBean.projectinfo). No caller reads its fields, so none are declared.
 */
public class ItemDetailBean extends BaseBean {
}
