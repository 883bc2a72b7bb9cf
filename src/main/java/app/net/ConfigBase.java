package app.net;

/** 配置数据基类。 */
public class ConfigBase {
  // ================================================================================
  // 类成员属性
  // ================================================================================

  /** 空配置对象。*/
  public static final ConfigBase EMPTY = create ();

  /** 标志位组合。*/
  public        long             flags;

  // ================================================================================
  // 构造方法
  // ================================================================================

  /**
   * 构造方法。
   *
   * @param flags 位标志。
   */
  public ConfigBase(long flags)
  {
    super ();

    this.flags = flags;
  }

  // ================================================================================
  // 操作方法
  // ================================================================================

  /**
   * 添加标志组合的指定标志。
   *
   * @param flag 要添加的标志。
   * @return     返回当前对象。
   */
  public ConfigBase addFlag(int flag) {
    // The int widens to long with sign extension, so addFlag(-1) sets all 64 bits.
    flags |= flag;

    return this;
  }

  /**
   * 确认标志组合中是否含有指定标志。
   *
   * @param flag 要检查的标志。
   * @return     如果含有指定标志返回 true，否则返回 false。
   */
  public boolean hasFlag(int flag) {
    // True only when every bit of flag is set, and a zero flag always gives true. For example,
    // flags 0b0110 gives true for 0b0010 and false for 0b0011.
    return (flags & flag) == flag;
  }

  // ================================================================================
  // 类静态方法和辅助方法
  // ================================================================================

  /**
   * 创建空配置对象。
   *
   * @return 创建的空配置对象。
   */
  public static ConfigBase create()
  {
    // Delegates to empty(), so each call gives a distinct instance with no flags set.
    return empty ();
  }

  /**
   * 创建空配置对象。
   * @return 创建的空配置。
   */
  public static ConfigBase empty ()
  {
    return new ConfigBase (0);
  }
}
