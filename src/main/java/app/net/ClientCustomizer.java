package app.net;

import okhttp3.OkHttpClient;

/** 客户端自定义器。*/
public interface ClientCustomizer {
  // ================================================================================
  // 操作方法
  // ================================================================================

  /**
   * 自定义 HTTP 客户端配置。
   *
   * @param builder 客户端构建器。
   */
  void customize(OkHttpClient.Builder builder);
}
