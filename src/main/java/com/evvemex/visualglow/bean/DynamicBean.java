package com.evvemex.visualglow.bean;

/**
 * An activity entry of a shop or stylist page. No caller reads its fields, so none are declared.
 */
public class DynamicBean extends BaseBean {
}
