package com.valrinix.injection;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

// Qualifier annotation for Activity context objects
@Qualifier
@Retention(RetentionPolicy.RUNTIME)
public @interface ActivityContext { }
