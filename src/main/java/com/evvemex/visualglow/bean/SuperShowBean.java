package com.evvemex.visualglow.bean;

/**
 * <b>类描述：</b>悟空秀实体类 <br>
 */
public class SuperShowBean{
}
