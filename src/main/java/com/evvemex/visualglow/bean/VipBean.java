package com.evvemex.visualglow.bean;

/**
 * <b>类描述：</b>VipBean <br>
 */
public class VipBean extends BaseBean{

	//会员名称
	private String name;
	//会员照片
	private String pic;
	//排序
	private String sort;

}
