/*
 * Deployment environments; AppConfig selects its IAM and IDP URLs by these.
 */
package com.rk.android.library.entity;

public enum AppEnvEnum {
    STAGE,
    DEMO,
    PRODUCT;
}
