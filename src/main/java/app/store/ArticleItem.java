package app.store;

import com.google.flatbuffers.Table;

import java.nio.ByteBuffer;

/**
 * An element of ArticleRecord's item vector (slot 10), bound to its table; nothing reads its fields yet.
 */
public final class ArticleItem extends Table {

    public final ArticleItem init(int i, ByteBuffer byteBuffer) {
        __reset(i, byteBuffer);
        return this;
    }
}
