/*
 * Declares a final ConfigBase subclass with no state of its own, built through a no-argument
 * constructor or the gsonConfig factory.
 */
package config.gson.context;

import config.ConfigBase;

/** 应用上下文 GSON 配置。*/
public final class ContextGsonConfig extends ConfigBase {
  // ================================================================================
  // 构造方法
  // ================================================================================

  /** 构造方法。*/
  public ContextGsonConfig () { }

  // ================================================================================
  // 类静态方法和辅助方法
  // ================================================================================

  /**
   * 创建应用配置对象。
   * @return 创建的应用配置对象。
   */
  public static ContextGsonConfig gsonConfig ()
  {
    // Each call returns a new instance; nothing is cached or shared.
    return new ContextGsonConfig ();
  }
}
