package com.evnenor.liuxuemm.db;

/**
 * 数据库实体基类
 */
public abstract class EntityBase {
}
