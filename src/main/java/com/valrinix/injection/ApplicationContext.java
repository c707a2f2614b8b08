package com.valrinix.injection;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

// Qualifier annotation for Application context objects
@Qualifier
@Retention(RetentionPolicy.RUNTIME)
public @interface ApplicationContext {}
