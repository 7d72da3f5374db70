package com.evvemex.visualglow.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * The layout of a base.BaseActivity screen: the base sets it as the content view and fills the
 * screen's View fields with the views whose ids are the fields' names.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface InjectRes {
    int value();
}
