package app.ui.lazy;

public final class BufferPool {
    public static final int id1 = 2131165781;
    public static final int id2 = 2131165782;
}
