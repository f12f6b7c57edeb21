/*
 * Declares no fields, only its serialization id.
 */
package com.rk.android.module_yingji.entity;

import java.io.Serializable;

/**
 *  服务端 单位信息实体
 */
public class SponsorDeptBean implements Serializable {

    public static final long serialVersionUID = 2652576470576895221L;
}
