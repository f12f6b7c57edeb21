package com.rk.android.dongchangfu.entity;

import java.io.Serializable;

/** The data part of an OA reply (OaResult.data); no field of it is read by the app. */
public class OaErrorDesc implements Serializable {

    public static final long serialVersionUID = 1L;
}
