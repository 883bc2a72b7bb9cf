package config.gson.core;

import com.google.gson.Gson;

import config.ConfigBase;

/** GSON 配置。 */
public final class GsonConfig extends ConfigBase {
  // ================================================================================
  // 公共构造方法
  // ================================================================================

  /** 构造方法。*/
  public GsonConfig  (Gson gson)
  {
    super ();
  }

  // ================================================================================
  // 类静态方法和辅助方法
  // ================================================================================

  /**
   * 根据默认 GSON 对象创建配置对象。
   *
   * @return 创建的配置对象。
   */
  public static GsonConfig gsonConfig ()
  {
    // Each call builds a new default Gson, so no Gson instance is shared between configs.
    return gsonConfig (new Gson ());
  }

  /**
   * 根据指定 GSON 对象创建配置对象。
   *
   * @param gson GSON 对象。
   * @return     创建的配置对象。
   */
  public static GsonConfig gsonConfig (Gson gson)
  {
    // A null Gson is rejected here before construction, and the message names the parameter.
    if (gson == null) throw new NullPointerException("gson == null");

    return new GsonConfig (gson);
  }
}
