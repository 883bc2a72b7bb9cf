package ads.adapter;

/**
 * 应用资源常量
 * 存储应用中使用的各种资源ID
 */
public final class ResourceIds {

    public static final int ID_7F0C0025 = 2131492901;
    public static final int ID_7F0C0027 = 2131492903;
    public static final int ID_7F0C0026 = 2131492902;
}
