package cn.priridex.vcpro.model;

import java.io.Serializable;

/**
 * Effect : 所有 Model 的  Base 类
 */
public class BaseModel implements Serializable {
}
