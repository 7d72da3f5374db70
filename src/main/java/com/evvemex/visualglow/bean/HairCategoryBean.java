package com.evvemex.visualglow.bean;

/**
 * A hairstyle category of the category list (same fields as HairCateBean).
 */
public class HairCategoryBean extends HairCateBean {
}
