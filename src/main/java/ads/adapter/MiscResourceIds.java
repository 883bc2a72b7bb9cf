package ads.adapter;

/**
 * 资源ID集合
 */
public final class MiscResourceIds {
    
    public static final int ID_7F0901D1 = 2131296721;
    public static final int ID_7F0901F1 = 2131296753;
    public static final int ID_7F090619 = 2131297817;
    public static final int ID_7F090058 = 2131296344;
    public static final int ID_7F090623 = 2131297827;
    public static final int ID_7F0901B1 = 2131296689;
    public static final int ID_7F0901BC = 2131296700;
    public static final int ID_7F090149 = 2131296585;
}
